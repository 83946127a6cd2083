/*
 * Activity that the notifications open; its onCreate only defers to LoadingActivity's.
 */
package at.ner.SolitaireFreeCell;

import android.os.Bundle;

import at.ner.SolitaireUniversal.LoadingActivity;

public class AppActivityFreeCell extends LoadingActivity  {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
