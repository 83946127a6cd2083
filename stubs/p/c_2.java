// Stand-in for AndroidX's SplashScreen (obfuscated name p.c_2): c installs it on an activity, and
// d keeps it on screen by holding back the activity's drawing while the condition holds.
package p;

import android.app.Activity;

public final class c_2 {

  /** Keep-on-screen condition. */
  public interface a_2 {
    boolean a();
  }

  private final Activity activity;

  private c_2(Activity activity) {
    this.activity = activity;
  }

  /** Installs the splash screen on the activity. */
  public static c_2 c(Activity activity) {
    return new c_2(activity);
  }

  /** Keeps the splash screen on screen while the condition holds. */
  public void d(a_2 condition) {
    activity.getWindow().getDecorView().getViewTreeObserver()
        .addOnPreDrawListener(() -> !condition.a());
  }
}
