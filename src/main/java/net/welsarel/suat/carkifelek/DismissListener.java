/*
 * An empty-bodied dialog button listener built with a ShowSentence reference; a click changes no
 * game state or score.
 */
package net.welsarel.suat.carkifelek;

import android.content.DialogInterface;

// Does nothing; the dialog just closes.
final class DismissListener implements DialogInterface.OnClickListener {
	
	private ShowSentence activity;
	
	DismissListener(ShowSentence activityReference) {
		activity = activityReference;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
	}
}
