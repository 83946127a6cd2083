/*
 * Follows the launcher intent into LoadingActivity and lets its splash pass after 100 ms. It then
 * builds the SuperAppActivity that was started and checks what onCreate set up: the static handle,
 * prefs, ads, immersive flags and the bottom banner. openGame runs the same splash handoff again
 * for AppActivityFreeCell, the activity a notification tap opens, so both ways in must keep
 * reaching the game the same way.
 */
package at.ner.SolitaireUniversal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import at.ner.SolitaireFreeCell.AppActivityFreeCell;

import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as its launcher does and follows it into the game; the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

  @Test
  public void launcherAndNotificationTargetOpenTheGame() {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof SuperApplication);
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(LoadingActivity.class.getName(), launch.getComponent().getClassName());

    SuperAppActivity game = openGame(Robolectric.buildActivity(LoadingActivity.class, launch).create().get());
    assertSame(game, SuperAppActivity.me);
    assertTrue(game.prefs != null && game.adsInitializeInvoked);
    int immersive = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    assertEquals(immersive, game.getWindow().getDecorView().getSystemUiVisibility() & immersive);
    assertTrue(Game.banner(game) instanceof AdView);
    assertEquals(View.VISIBLE, Game.banner(game).getVisibility());
    // fetchAd's load is answered by a callback posted to the main thread, so the ad only becomes
    // available after the looper runs.
    Game.idle();
    assertTrue(AppOpenManager.me.isAdAvailable());

    openGame(Robolectric.buildActivity(AppActivityFreeCell.class).create().get());
  }

  /** The splash stays on screen; 100 ms later it starts the game with no animation and closes. */
  private static SuperAppActivity openGame(Activity loading) {
    // dispatchOnPreDraw returns true when a listener cancels the draw, which here means the splash
    // still holds the screen.
    assertTrue(loading.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw());
    // After 99 ms nothing has started, and one more millisecond starts the game, which pins the
    // delay at exactly 100 ms.
    ShadowLooper.idleMainLooper(99, TimeUnit.MILLISECONDS);
    assertNull(shadowOf(loading).getNextStartedActivity());
    ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
    Intent next = shadowOf(loading).getNextStartedActivity();
    assertEquals(SuperAppActivity.class.getName(), next.getComponent().getClassName());
    assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
    assertTrue(loading.isFinishing());
    // setup() takes the started intent through create, start and resume, so onCreate runs as it
    // would on a real launch.
    return Robolectric.buildActivity(SuperAppActivity.class, next).setup().get();
  }
}
