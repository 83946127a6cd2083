/*
 * Posts a local notification when this broadcast arrives, taking notification_id, title and
 * message from the intent's extras. The id selects one of two channel and large-icon pairs, and it
 * is also the id the notification is posted under. Tapping the notification opens
 * AppActivityFreeCell. On API 26 and later the channel is created before posting, because a
 * notification needs an existing channel there.
 */
package at.ner.SolitaireFreeCell;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.k_2;

public class AlarmReceiverFreeCell extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    String message, title;
    Log.i("localnotis", "onReceive local noti");

    // A missing extra gives 0, which falls into the else branch below and uses the general
    // notifications channel.
    int id = intent.getIntExtra("notification_id", 0);


    title = intent.getStringExtra("title");
    message = intent.getStringExtra("message");
    Log.i("others", "Test message: " + title);
    Log.i("others", "Test message: " + message);

    Intent notificationIntent = new Intent(context, AppActivityFreeCell.class);

    PendingIntent pendingIntent;
    // From API 31 a PendingIntent must state whether it is mutable, so FLAG_IMMUTABLE is added
    // only on those versions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      // Request code 0 with FLAG_UPDATE_CURRENT means every notification from this receiver shares
      // one PendingIntent to the same activity.
      pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
    }
    else {
      pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    String channelID;
    String channelName;
    Bitmap icon;
    // Only id 1 gets the daily challenge channel and icon. Every other id, including 0, gets the
    // general ones.
    if(id == 1) {
      icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.localnotib);
      channelID = "freecelldailychallengeID";
      channelName = "FreeCell Daily Challenge";

    }
    else {
      icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.localnotia);
      channelID = "freecellnotificationsID";
      channelName = "FreeCell Notifications";
    }

    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Without a NotificationManager nothing is posted and the broadcast is dropped.
    if (notificationManager == null)
      return;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

      NotificationChannel channel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_DEFAULT);

      channel.enableVibration(false);
      channel.enableLights(false);
      // Creating a channel whose id already exists is allowed, so this can run on every broadcast.
      notificationManager.createNotificationChannel(channel);
    }

    k_2.d_2 mBuilder = new k_2.d_2(context, channelID);
    mBuilder.j(title);
    mBuilder.i(message);
    mBuilder.r(R.drawable.noticon);

    mBuilder.n(icon);
    mBuilder.t(message);
    mBuilder.f(true);
    mBuilder.k(Notification.DEFAULT_ALL);

    mBuilder.s(new k_2.b_2().h(message));
    mBuilder.q(Notification.PRIORITY_DEFAULT);
    mBuilder.h(pendingIntent);
    mBuilder.p(false);
    // Posting again under the same id replaces the earlier notification, so at most one is shown
    // per id.
    notificationManager.notify(id, mBuilder.b());
  }

}
