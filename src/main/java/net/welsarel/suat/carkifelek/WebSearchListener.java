package net.welsarel.suat.carkifelek;

import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;

// Lets the current player search the web for a clue
// about the current sentence.
final class WebSearchListener implements DialogInterface.OnClickListener {
	
	private ShowSentence activity;
	
	WebSearchListener(ShowSentence activityReference) {
		activity = activityReference;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// This is the standard web search action. The query is the whole current sentence, read
		// from the static field at click time.
		Intent search = new Intent(Intent.ACTION_WEB_SEARCH);
      	search.putExtra(SearchManager.QUERY, ShowSentence.sentence);
      	activity.startActivity(search);
	}

}
