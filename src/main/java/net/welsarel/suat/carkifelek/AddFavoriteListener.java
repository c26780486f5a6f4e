/*
 * Dialog button handler that saves the current sentence and its meaning, both read from
 * ShowSentence's static state, through the activity's store, then shows a short confirmation
 * toast.
 */
package net.welsarel.suat.carkifelek;

import android.content.DialogInterface;
import android.widget.Toast;

// Store sentence in the database as a favorite sentence.
final class AddFavoriteListener implements DialogInterface.OnClickListener {

    private ShowSentence activity;
    
    AddFavoriteListener(ShowSentence activityReference) {
    	this.activity = activityReference;
    }
    
	public final void onClick(DialogInterface dialog, int which) {
		activity.store.insertSentence(ShowSentence.sentence, ShowSentence.getMeaning());
		Toast.makeText(activity, "Beğenilere eklendi.", Toast.LENGTH_SHORT).show(); 		
	}
}
