package net.welsarel.suat.carkifelek;

import android.content.DialogInterface;

/**
 * Used after a correct answer. Clicking the new-game button starts the next round.
 */
final class NextGameListener implements DialogInterface.OnClickListener {
	private AnswerCheckListener owner; 
	
	NextGameListener(AnswerCheckListener ownerClass) {
		owner = ownerClass;
	}
	
	// Start a new game by clicking the new game button.
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.newGameButton.performClick();
	}
}
