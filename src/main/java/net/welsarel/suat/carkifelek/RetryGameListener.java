/*
 * Button handler of the wrong-answer dialog: it reaches ShowSentence through the
 * AnswerCheckListener that created it and calls nextPlayer there.
 */
package net.welsarel.suat.carkifelek;

import android.content.DialogInterface;

final class RetryGameListener implements DialogInterface.OnClickListener {
	
	private AnswerCheckListener owner;
	
	RetryGameListener(AnswerCheckListener ownerClass) {
		owner = ownerClass;
	}
	
	// Pass the turn to the next player.
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.nextPlayer();
	}
}
