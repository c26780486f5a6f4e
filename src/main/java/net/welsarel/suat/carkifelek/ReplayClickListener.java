package net.welsarel.suat.carkifelek;

import android.content.DialogInterface;

// Start a new game by clicking the new game button.
final class ReplayClickListener implements DialogInterface.OnClickListener {

	private ShowSentence activity;
	
	ReplayClickListener(ShowSentence activityReference) {
		activity = activityReference;
	}
	
	/**
	 * Replay goes through the new-game button's own click handler, so both paths behave the same.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		activity.newGameButton.performClick();
	}
}
