package at.ner.SolitaireUniversal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.d_2;

import at.ner.SolitaireFreeCell.R;

import p.c_2;

/**
 * Splash screen that opens SuperAppActivity after 100 ms and then closes.
 */
public class LoadingActivity extends d_2 {

	private void startGame() {
		Log.d("App_start", "start super app activity!!!");
		Intent intent = new Intent(this, SuperAppActivity.class);

		// Switches to the game activity with no transition animation.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);
		// The splash closes, so back from the game leaves the app.
		finish();
	}

	/**
	 * Sticky immersive mode: the bars hide and reappear briefly on a swipe. The LAYOUT flags lay
	 * content out as if the bars were hidden, so it does not shift.
	 */
	public static void hideSystemUI(Window window) {
		int flags = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE |
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

		window.getDecorView().setSystemUiVisibility(flags);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		c_2 splashScreen = c_2.c(this);
		// UI flags are applied before super.onCreate and before the layout is set.
		hideSystemUI(getWindow());
		super.onCreate(savedInstanceState);
		splashScreen.d(() -> true);
		setContentView(R.layout.loading_activity);


		// A Handler with no looper binds to the current thread, here the main thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// This method will be executed once the timer is over
				startGame();
			}
		}, 100);
	}
}
