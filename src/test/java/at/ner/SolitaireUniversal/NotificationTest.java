/*
 * Sends the alarm broadcast three times and reads what NotificationManager then holds: the
 * channel, the title, text and big text, the icons, auto-cancel and the tap target. A
 * notification_id of 1 goes to the daily challenge channel, and with no id the notification is
 * posted under id 0 on the general channel.
 */
package at.ner.SolitaireUniversal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import at.ner.SolitaireFreeCell.AppActivityFreeCell;
import at.ner.SolitaireFreeCell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The alarm's local notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

  @Test
  public void alarmPostsTheNotificationOnItsChannel() {
    Application app = RuntimeEnvironment.getApplication();
    NotificationManager manager = app.getSystemService(NotificationManager.class);

    Game.alarm(app, 1, "Daily");
    Notification daily = shadowOf(manager).getNotification(1);
    assertEquals("freecelldailychallengeID", daily.getChannelId());
    assertEquals("FreeCell Daily Challenge", manager.getNotificationChannel(daily.getChannelId()).getName());
    assertEquals("Daily", daily.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals("Daily message", daily.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    assertEquals("Daily message", daily.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    assertEquals(R.drawable.noticon, daily.getSmallIcon().getResId());
    assertEquals(0xFFFB8C00, daily.getLargeIcon().getBitmap().getPixel(24, 24));
    assertTrue((daily.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    // A tap opens AppActivityFreeCell, which LaunchTest shows handing over to the game.
    assertEquals(AppActivityFreeCell.class.getName(),
        shadowOf(daily.contentIntent).getSavedIntent().getComponent().getClassName());

    Game.alarm(app, null, "Other");
    Notification other = shadowOf(manager).getNotification(0);
    assertEquals("freecellnotificationsID", other.getChannelId());
    assertEquals("FreeCell Notifications", manager.getNotificationChannel(other.getChannelId()).getName());
    // The two channels give the large icon different colours, read at pixel (24, 24).
    assertEquals(0xFF1E88E5, other.getLargeIcon().getBitmap().getPixel(24, 24));

    Game.alarm(app, 1, "Again");
    // Posting id 1 again replaces its notification instead of adding one, so two remain and the
    // newest title wins.
    assertEquals(2, shadowOf(manager).size());
    assertEquals("Again", shadowOf(manager).getNotification(1).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
  }
}
