package at.ner.SolitaireUniversal;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game activity. The engine calls its static methods and implements its native ones.
 */
public class SuperAppActivity extends Cocos2dxActivity {

  public static SuperAppActivity me = null;

  /**
   * The engine's UserDefault store, where the game writes "interNowAvailable".
   */
  public SharedPreferences prefs;

  public boolean adsInitializeInvoked = false;
  /**
   * Set by the game's purchase and interstitial code.
   */
  public boolean adsDisabled = false;
  public boolean afterInterstitialShown = false;
  public boolean interstitialIsOpen = false;

  private AdView adView;

  public native void nativePushDialogButton(int button, int tag);

  public native void nativeClosePausePopup();

  public native void nativeCalculateLocalNotifications();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    me = this;
    prefs = getSharedPreferences("Cocos2dxPrefsFile", MODE_PRIVATE);
    LoadingActivity.hideSystemUI(getWindow());

    MobileAds.initialize(this);
    adsInitializeInvoked = true;
    AppOpenManager.me.fetchAd();

    if (!adsDisabled) {
      adView = new AdView(this);
      addContentView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
  }

  /**
   * Called by the engine to show a popup; the presses go back through nativePushDialogButton.
   */
  public static void showPopup(int tag, String head, String body, String cancelButton,
      String otherButton) {
    me.runOnUiThread(new PopupRunnable(me, tag, head, body, cancelButton, otherButton));
  }

  public void hideAds() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (adView != null) {
          adView.setVisibility(View.GONE);
        }
      }
    });
  }

  public void openGlobalAppSettings() {
    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", getPackageName(), null)));
  }

  /**
   * Removes the shown local notifications.
   */
  public void cancelLocalNotification() {
    ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
  }
}
