/*
 * Handles the answer dialog's button: it checks the typed guess through ShowSentence. On a hit it
 * credits the current player and reuses the builder for a win dialog whose button starts a new
 * game. On a miss it shows a dialog whose button passes the turn on.
 */
package net.welsarel.suat.carkifelek;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

// Here is the place that the answers will be checked.

final class AnswerCheckListener implements DialogInterface.OnClickListener {
	private final EditText input;
	private final AlertDialog.Builder dialogBuilder;
	final ShowSentence activity;
	
	AnswerCheckListener(ShowSentence activityReference, EditText editText, AlertDialog.Builder ab) {
		activity = activityReference;
		input = editText;
		dialogBuilder = ab;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		
		boolean answerPositive = ShowSentence.isCorrectGuess(input.getText().toString());
		if(answerPositive) {
			// Points scale with sentence length: a 10-character sentence with randomNumber
			// returning 5 earns 10 * (5 + 30) = 350.
			int playerScore = ShowSentence.sentence.length() * (ShowSentence.randomNumber(activity) + 30);
			// A currentPlayer outside 1 to 4 credits no one.
			switch(ShowSentence.currentPlayer) {
			case 1:
				activity.score1 += playerScore;
				break;
				
			case 2:
				activity.score2 += playerScore;
				break;
				
			case 3:
				activity.score3 += playerScore;
				break;
				
			case 4:
				activity.score4 += playerScore;
				break;
			}
				
			// Notice the player about correct answer and earned scores.
			dialogBuilder.setMessage(" >> " + ShowSentence.getPraiseMessage(activity));
			dialogBuilder.setTitle("Tebrikler, " + activity.getWinnerNumber() + ". kisi !");
			dialogBuilder.setPositiveButton("Yeni Oyun !", new NextGameListener(this));
			dialogBuilder.create().show();
		}
		else {
			dialogBuilder.setTitle(" >> Dobrowski, Tutmadi Sanki :)");
			dialogBuilder.setMessage("Ama oyun devam ediyor...");
			dialogBuilder.setPositiveButton("Devam !", new RetryGameListener(this));
			dialogBuilder.create().show();
		}
	}
}
