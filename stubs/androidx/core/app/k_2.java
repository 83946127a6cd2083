// Stand-in for AndroidX's NotificationCompat (obfuscated name k_2): the builder d_2 and the
// big-text style b_2, over the framework's android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

public class k_2 {

  public static class d_2 {
    private final Notification.Builder builder;

    public d_2(Context context, String channelId) {
      builder = Build.VERSION.SDK_INT >= 26
          ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
    }

    /** Content title. */
    public d_2 j(CharSequence title) { builder.setContentTitle(title); return this; }
    /** Content text. */
    public d_2 i(CharSequence text) { builder.setContentText(text); return this; }
    /** Small icon. */
    public d_2 r(int icon) { builder.setSmallIcon(icon); return this; }
    /** Large icon. */
    public d_2 n(Bitmap icon) { builder.setLargeIcon(icon); return this; }
    /** Ticker. */
    public d_2 t(CharSequence ticker) { builder.setTicker(ticker); return this; }
    /** Auto-cancel. */
    public d_2 f(boolean autoCancel) { builder.setAutoCancel(autoCancel); return this; }
    /** Defaults. */
    public d_2 k(int defaults) { builder.setDefaults(defaults); return this; }
    /** Style. */
    public d_2 s(b_2 style) { builder.setStyle(style.style); return this; }
    /** Priority. */
    public d_2 q(int priority) { builder.setPriority(priority); return this; }
    /** Content intent. */
    public d_2 h(PendingIntent intent) { builder.setContentIntent(intent); return this; }
    /** Ongoing. */
    public d_2 p(boolean ongoing) { builder.setOngoing(ongoing); return this; }
    /** Build. */
    public Notification b() { return builder.build(); }
  }

  /** Big-text style. */
  public static class b_2 {
    final Notification.BigTextStyle style = new Notification.BigTextStyle();

    /** Big text. */
    public b_2 h(CharSequence text) { style.bigText(text); return this; }
  }
}
