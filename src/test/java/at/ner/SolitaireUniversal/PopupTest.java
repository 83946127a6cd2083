/*
 * Calls showPopup as the engine would, presses the dialog's buttons and reads which native calls
 * the engine's library logged. The press helper holds the GL thread during the click, which proves
 * that a button's answer is queued onto the GL thread and not called from the main thread. Tags
 * 150, 9876 and 100 behave in their own ways, and a finishing activity shows no new popup.
 */
package at.ner.SolitaireUniversal;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The engine's popups and how their buttons answer it. */
@RunWith(RobolectricTestRunner.class)
public class PopupTest {
  private SuperAppActivity game;

  @Before
  public void startGame() {
    game = Robolectric.buildActivity(SuperAppActivity.class).setup().get();
  }

  private AlertDialog show(int tag) {
    SuperAppActivity.showPopup(tag, "Head " + tag, "Body", "First", "Second");
    Game.idle();
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  /** Presses a button while the GL thread is held, so only calls queued on it can come later. */
  private List<String> press(int tag, int button) throws InterruptedException {
    AlertDialog dialog = show(tag);
    // Clearing the log first leaves only the calls this press causes.
    ShadowLog.clear();
    CountDownLatch release = new CountDownLatch(1);
    game.runOnGLThread(() -> {
      try {
        release.await();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    });
    dialog.getButton(button).performClick();
    Game.idle();
    // Nothing may be logged yet, because the blocked GL thread has not run the queued call.
    assertTrue(Game.engineCalls().isEmpty());
    release.countDown();
    // Queuing one more task after the release and waiting for it means every call the click queued
    // has run.
    Game.drainGLThread(game);
    return Game.engineCalls();
  }

  @Test
  public void buttonsReachTheEngineOnTheGLThread() throws Exception {
    AlertDialog dialog = show(7);
    assertEquals("Head 7", shadowOf(dialog).getTitle());
    assertEquals("Body", shadowOf(dialog).getMessage());
    assertEquals("First", dialog.getButton(BUTTON_POSITIVE).getText());
    assertEquals("Second", dialog.getButton(BUTTON_NEGATIVE).getText());
    assertTrue(shadowOf(dialog).isCancelable());

    // The positive button sends 0 and the negative button sends 1, each with the popup's tag.
    assertEquals(List.of("nativePushDialogButton(0, 7)"), press(7, BUTTON_POSITIVE));
    assertEquals(List.of("nativePushDialogButton(1, 7)"), press(7, BUTTON_NEGATIVE));
  }

  @Test
  public void specialTags() throws Exception {
    // For tag 150 the positive button opens the app's system settings page instead of answering
    // the engine.
    assertTrue(press(150, BUTTON_POSITIVE).isEmpty());
    Intent settings = shadowOf(game).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    assertEquals("package:at.ner.SolitaireFreeCell", settings.getDataString());
    assertEquals(List.of("nativePushDialogButton(0, 150)"), press(150, BUTTON_NEGATIVE));

    // Tag 9876 hides its positive button, and its negative button sends nothing.
    assertEquals(View.GONE, show(9876).getButton(BUTTON_POSITIVE).getVisibility());
    assertTrue(press(9876, BUTTON_NEGATIVE).isEmpty());

    assertFalse(shadowOf(show(100)).isCancelable());

    Dialog last = ShadowDialog.getLatestDialog();
    game.finish();
    // Once the activity is finishing, showPopup puts up no new dialog, so the latest dialog is
    // still the earlier one.
    assertSame(last, show(7));
  }
}
