package at.ner.SolitaireUniversal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import at.ner.SolitaireFreeCell.AlarmReceiverFreeCell;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLog;

/** What the tests read of the game and its engine stand-in. */
final class Game {

  /** Runs the main thread's due tasks. */
  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Waits until the GL thread has run what was queued on it. */
  static void drainGLThread(SuperAppActivity game) throws InterruptedException {
    CountDownLatch done = new CountDownLatch(1);
    game.runOnGLThread(done::countDown);
    assertTrue(done.await(5, TimeUnit.SECONDS));
  }

  /** The calls that reached the native engine, as its library logged them. */
  static List<String> engineCalls() {
    List<String> calls = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game")) {
      calls.add(item.msg);
    }
    return calls;
  }

  static View banner(SuperAppActivity game) {
    ViewGroup content = game.findViewById(android.R.id.content);
    return content.getChildAt(content.getChildCount() - 1);
  }

  /** Sends the alarm broadcast that the game schedules for a local notification. */
  static void alarm(Context context, Integer id, String title) {
    Intent intent = new Intent(context, AlarmReceiverFreeCell.class)
        .putExtra("title", title).putExtra("message", title + " message");
    if (id != null) {
      intent.putExtra("notification_id", id);
    }
    context.sendBroadcast(intent);
    idle();
  }
}
