// Stand-in for AndroidX's ProcessLifecycleOwner (obfuscated name w_2, h() = get): follows the
// application's activities; ON_START when the first one starts, ON_STOP when the last one stops.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

public class w_2 implements Application.ActivityLifecycleCallbacks {
  private static w_2 owner;

  private final Application application;
  private final j_2 lifecycle = new j_2();
  private int started;

  private w_2(Application application) {
    this.application = application;
    application.registerActivityLifecycleCallbacks(this);
  }

  /** The process's owner, made for the running application. */
  public static synchronized w_2 h() {
    Application application = ActivityThread.currentApplication();
    if (owner == null || owner.application != application) {
      owner = new w_2(application);
    }
    return owner;
  }

  public j_2 getLifecycle() {
    return lifecycle;
  }

  @Override
  public void onActivityStarted(Activity activity) {
    if (started++ == 0) {
      lifecycle.handle(j_2.b_2.ON_START);
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
    if (--started == 0) {
      lifecycle.handle(j_2.b_2.ON_STOP);
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityResumed(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}
}
