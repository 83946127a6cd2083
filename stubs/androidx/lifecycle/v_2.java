// Stand-in for AndroidX's OnLifecycleEvent annotation (obfuscated name v_2): marks an observer's
// method that j_2 calls on the given event.
package androidx.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface v_2 {
  j_2.b_2 value();
}
