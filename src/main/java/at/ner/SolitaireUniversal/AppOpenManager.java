/*
 * Loads and shows one app open ad, driven by activity callbacks and by the ON_START and ON_STOP
 * events it observes. ON_STOP stamps appClosed and asks native code to reschedule local
 * notifications. ON_START compares that stamp with the current time and, after more than 3 seconds
 * away, posts showAdIfAvailable. fetchAd holds at most one ad, and an ad loaded 4 or more hours
 * ago counts as unavailable. When a shown ad is dismissed or fails to show, the reference is
 * cleared and another load starts. Every path checks SuperAppActivity.me, whose flags can block
 * both loading and showing.
 */
package at.ner.SolitaireUniversal;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.j_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.w_2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/** Loads and shows app open ads. */
public class AppOpenManager implements m_2, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * The constructor overwrites this value, so loads use the one set there.
     */
    private static String adUnitID =  "ca-app-pub-0000000000000000/0000000000";

    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Null until a load succeeds, and null again after the ad is dismissed or fails to show, which
     * makes isAdAvailable false.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Stops a second load while one is in flight. Both load callbacks clear it.
     */
    private boolean isLoadingAd = false;
    /**
     * Set on the UI thread just before show and cleared on dismissal or show failure. While it is
     * true, onActivityStarted leaves currentActivity unchanged.
     */
    public boolean isShowingAd = false;
    private long loadTime = 0;
    private final SuperApplication myApplication;
    /**
     * The activity passed to show. It is set on start and on resume, and cleared when any activity
     * is destroyed.
     */
    private Activity currentActivity;
    /**
     * appClosed is stamped at every ON_STOP and compared at the next ON_START to measure time spent
     * in the background.
     */
    private Date appClosed = null;
    private Date appOpened = null;

    /**
     * Points at the most recently constructed instance.
     */
    public static AppOpenManager me = null;
    /**
     * Constructor.
     */
    public AppOpenManager(SuperApplication myApplication) {
        me = this;
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        w_2.h().getLifecycle().a(this);
        adUnitID =  "ca-app-pub-0000000000000000/1111111111";
    }

    /**
     * Request an ad.
     */
    public void fetchAd() {
        // Loading needs SuperAppActivity to exist with ads initialized and not disabled. A load
        // already in flight or a fresh ad already held makes this a no-op, so repeated calls are
        // harmless.
        if(SuperAppActivity.me == null || !SuperAppActivity.me.adsInitializeInvoked
                || SuperAppActivity.me.adsDisabled || isLoadingAd || isAdAvailable()) {
            return;
        }

        isLoadingAd = true;
        AdRequest request = getAdRequest();

        AppOpenAd.load(myApplication, adUnitID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        appOpenAd = ad;
                        isLoadingAd = false;
                        // The 4-hour freshness window starts when loading finishes, not when it
                        // was requested.
                        loadTime = (new Date()).getTime();

                        Log.d(LOG_TAG, "Open App Ad Loaded!!");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.
                        isLoadingAd = false;
                        // A failed load is not retried here. The next attempt comes from
                        // showAdIfAvailable or after a dismissal.
                        Log.d(LOG_TAG, "Open App Ad Failed to Load!!");
                    }
                });

    }

    /**
     * Utility method to check if ad was loaded more than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: an ad loaded 3 hours ago gives 10,800,000 ms, which is below 4 × 3,600,000 =
        // 14,400,000, so it still counts as fresh.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }
    @Override
    public void onActivityStarted(Activity activity) {
        if(isShowingAd == false) {
            currentActivity = activity;
        }
    }

    @v_2(j_2.b_2.ON_START)
    protected void onMoveToForeground() {
      // No ad is tried while an interstitial is open or has just been shown.
      if(SuperAppActivity.me != null && !SuperAppActivity.me.afterInterstitialShown
              && !SuperAppActivity.me.interstitialIsOpen) {
        SharedPreferences prefs = SuperAppActivity.me.prefs;
        // An empty or missing interNowAvailable value skips both the ad and the notification
        // cancellation below.
        if(prefs != null && !prefs.getString("interNowAvailable", "").equals("")) {

          try {
            // appClosed is null until the first ON_STOP, so a cold start shows no ad. Stopped at
            // 10:00:00 and started at 10:00:05 gives abs(-5) = 5 s, which is over 3, so the ad is
            // tried 50 ms later.
            if (appClosed != null) {
              appOpened = new Date();
              long difference =  (appClosed.getTime() - appOpened.getTime()) / 1000L;
              difference = Math.abs(difference);

              Log.d(LOG_TAG, "onStart seconds: " + difference);
              if (difference > 3) {

                // Show the ad after a short delay
                new Handler(Looper.getMainLooper()).postDelayed(
                        new Runnable() {
                          @Override
                          public void run() {
                            AppOpenManager.this.showAdIfAvailable();
                          }
                        },
                        50);

              }
            }
             // This runs after the appClosed check, so qualifying foregrounds cancel pending local
             // notifications even on a cold start.
             if (SuperAppActivity.me != null) {
              Log.d(LOG_TAG, "onStart cancel notis" );
              SuperAppActivity.me.cancelLocalNotification();
            }
          }
          catch(NullPointerException e) {}
        }

      }
      Log.d(LOG_TAG, "onStart");
    }

    @v_2(j_2.b_2.ON_STOP)
    public void onStop() {
      Log.d(LOG_TAG, "onStop");
      // This is the stamp that the next ON_START measures against.
      appClosed = new Date();

      // Reschedule local notifications
      if(Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27 && SuperAppActivity.me != null){
        Log.d(LOG_TAG, "onStop create new notis!!");
        SuperAppActivity.me.nativeCalculateLocalNotifications();
      }

    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {

        Log.d(LOG_TAG, "Try to show App Open ad 0.");
        if(SuperAppActivity.me == null
                || !SuperAppActivity.me.adsInitializeInvoked || SuperAppActivity.me.adsDisabled) {
            return;
        }
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd || !isAdAvailable()) {
            Log.d(LOG_TAG, "Can not show ad.");
            fetchAd();
            return;
        }

        Log.d(LOG_TAG, "Will show ad.");

        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null;
                        isShowingAd = false;

                        // Starts loading the next ad right away, so a later foreground can have
                        // one ready.
                        fetchAd();
                        if(SuperAppActivity.me != null) {
                            Log.d(LOG_TAG, "Hide banners in appopenmanager closed");
                            SuperAppActivity.me.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on the GL thread because it calls into native code.
                                    SuperAppActivity.me.nativeClosePausePopup();
                                }
                            });
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent" + adError.getMessage());
                        // Cleans up the same way as a dismissal but does not close the pause
                        // popup.
                        appOpenAd = null;
                        isShowingAd = false;

                        fetchAd();
                    }



                    @Override
                    public void onAdShowedFullScreenContent() { }
                };
        if(SuperAppActivity.me != null) {
            Log.d(LOG_TAG, "Hide banners in appopenmanager");
            // Banners are hidden and the pause popup is closed before the fullscreen ad appears.
            SuperAppActivity.me.hideAds();
            SuperAppActivity.me.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    SuperAppActivity.me.nativeClosePausePopup();
                }
            });
        }
        // The flag and the show both happen inside this UI-thread runnable. If SuperAppActivity.me
        // is null, nothing is shown and the held ad is kept.
        if(SuperAppActivity.me != null)
        SuperAppActivity.me.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        isShowingAd = true;
                        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                        // Shows on whichever activity was last recorded by the start, resume or
                        // destroy callbacks.
                        appOpenAd.show(currentActivity);
                    }
                });
    }

    /**
     * Creates and returns ad request.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the target whichever activity was destroyed.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
       // Unlike onActivityStarted, this updates the target even while an ad is showing.
       currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityStopped(Activity activity) {}

}
