// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the banner, a plain grey bar.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

  public AdView(Context context) {
    super(context);
    setBackgroundColor(Color.DKGRAY);
    setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
  }
}
