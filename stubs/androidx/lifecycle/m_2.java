// Stand-in for AndroidX's LifecycleObserver (obfuscated name m_2).
package androidx.lifecycle;

public interface m_2 {
}
