package at.ner.SolitaireUniversal;

import android.app.Application;
import android.util.Log;

/** Application that sets up the app open ad manager. */
public class SuperApplication extends Application {

  /**
   * The static reference keeps the manager alive for the whole process.
   */
  private static AppOpenManager appOpenManager;

  @Override
  public void onCreate() {
    super.onCreate();

    // Created once per process, before any activity starts.
    appOpenManager = new AppOpenManager(this);
    Log.d("appopentest","onCreate in Application");

  }
}
