// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the app-open ad. A load delivers a new ad on
// the main thread; show reports shown and then dismissed, or a failure with no activity to show on.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
  public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

  private FullScreenContentCallback callback;

  public abstract static class AppOpenAdLoadCallback {
    public void onAdLoaded(AppOpenAd ad) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}
  }

  public static void load(Context context, String adUnitId, AdRequest request, int orientation,
      AppOpenAdLoadCallback loadCallback) {
    new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new AppOpenAd()));
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  public void show(Activity activity) {
    if (activity == null) {
      callback.onAdFailedToShowFullScreenContent(new AdError("No activity to show the ad on."));
      return;
    }
    callback.onAdShowedFullScreenContent();
    callback.onAdDismissedFullScreenContent();
  }
}
