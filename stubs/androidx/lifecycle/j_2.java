// Stand-in for AndroidX's Lifecycle (obfuscated name j_2): a adds an observer, and each event
// b_2 calls the observer's methods annotated with v_2 for it.
package androidx.lifecycle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class j_2 {

  /** Lifecycle event. */
  public enum b_2 { ON_START, ON_STOP }

  private final List<m_2> observers = new ArrayList<>();

  /** Adds an observer. */
  public void a(m_2 observer) {
    observers.add(observer);
  }

  void handle(b_2 event) {
    for (m_2 observer : observers) {
      for (Method method : observer.getClass().getDeclaredMethods()) {
        v_2 on = method.getAnnotation(v_2.class);
        if (on == null || on.value() != event) {
          continue;
        }
        try {
          method.setAccessible(true);
          method.invoke(observer);
        } catch (ReflectiveOperationException e) {
          throw new RuntimeException(e);
        }
      }
    }
  }
}
