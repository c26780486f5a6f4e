/*
 * Runs one round of a letter-guessing game. onCreate reads the category and player count from the
 * launching intent, builds the letter keys and a 30-slot wheel of random values, picks a random
 * line from an asset file and shows it masked. Every click goes through onClick, which handles a
 * letter, a spin, a full guess or a restart, then re-masks the sentence and, once no underscore is
 * left, shows the result dialog. The sentence, category and meanings are static, so the static
 * helpers and the listener classes can read them. With more than one player, setSpinning
 * alternates the spin button and the letter keys; with one player the wheel is hidden and no score
 * is kept.
 */
package net.welsarel.suat.carkifelek;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import net.welsarel.suat.carkifelek.database.FavoriteDao;

/**
 * The activity is itself the click listener for every letter key and for the guess, spin and new
 * game buttons.
 */
public class ShowSentence extends Activity implements OnClickListener {
	/**
	 * Category code from 10 to 15, set from the intent in onCreate; it chooses the asset source,
	 * the masking style and the locale used by lowerCase.
	 */
	static int category = 10;
	/**
	 * Expected to be 1 to 4, since scoreButtons holds four markers and randomInt(playerCount)
	 * indexes it; 1 means solo play with no wheel and no scores.
	 */
	private static int playerCount = 1; 
	/**
	 * Created in onCreate, acquired in onResume and released in onPause.
	 */
	private PowerManager.WakeLock wakeLock;

	/**
	 * One-based index of the player whose marker is green; nextPlayer wraps it back to 1 after
	 * playerCount.
	 */
	public static int currentPlayer = 1;
	public static String sentence = "";
	static String idiomMeaning = "";
	static String englishTranslation = "";

	private boolean spinInProgress = false;
	/**
	 * Last text spun from wheelValues: either the "Pas" literal or the digits of a multiple of
	 * 100, which onClick parses when scoring a consonant.
	 */
	private String wheelValue = "";
	/**
	 * Per-player totals, changed only when a consonant is picked in multiplayer.
	 */
	int score1 = 0, score2 = 0, score3 = 0, score4 = 0;
	/**
	 * Occurrences of the last picked letter in the sentence, recounted on each pick.
	 */
	private int letterCount = 0;

	private Button guessButton, player1Score, player2Score, player3Score, player4Score, buttonA,
			buttonB, buttonC, buttonCcedilla, buttonD, buttonE, buttonF, buttonG, buttonGbreve, buttonH, buttonDotlessI,
			buttonI, buttonJ, buttonK, buttonL, buttonM, buttonN, buttonO, buttonOdiaeresis, buttonP, buttonR, buttonS,
			buttonSCedilla, buttonT, buttonU, buttonUdiaeresis, buttonV, buttonW, buttonX, buttonY, buttonZ,
			spinButton;
	Button newGameButton;

	FavoriteDao store;
	TextView sentenceView;
	private TextView categoryView;
	private ListView wheelList;

	/**
	 * The four player markers in player order, so index = player number - 1.
	 */
	private ArrayList scoreButtons = new ArrayList();
	/**
	 * Order must match alphabet exactly, because onClick maps the button at index i to
	 * alphabet[i]; both hold 31 entries.
	 */
	private ArrayList letterButtons = new ArrayList();
	/**
	 * Letters picked so far, always lower-case entries from alphabet; maskSentence reveals them.
	 */
	private ArrayList<Character> guessedLetters = new ArrayList<Character>();
	/**
	 * Base names of asset files under the folder for categories 10, 15 and 12 respectively, filled
	 * in onCreate.
	 */
	private ArrayList<String> proverbFiles = new ArrayList<String>();
	private ArrayList<String> englishProverbFiles = new ArrayList<String>();
	private ArrayList<String> idiomFiles = new ArrayList<String>();
	private boolean bonusRound = false;
	private Random random = new Random();
	private String capitalFile = "", currencyFile = "", englishTurkishFile = "";
	/**
	 * Thirty wheel slots, filled in onCreate and shown in wheelList.
	 */
	private String[] wheelValues = new String[30];
	private Character[] alphabet = { 'a', 'b', 'c', 'ç', 'd', 'e', 'f', 'g', 'ğ', 'h', 'ı', 'i', 'j', 'k', 'l', 'm',
			'n', 'o', 'ö', 'p', 'r', 's', 'ş', 't', 'u', 'ü', 'v', 'w', 'x', 'y', 'z' };

	/**
	 * Draws from 0 to 199 using the given activity's generator.
	 */
	static int randomNumber(ShowSentence activity) {
		return activity.randomInt(200);
	}

	/**
	 * Returns null for every category other than 12 and 14.
	 */
	static String getMeaning() {
		// explanation shown next to the sentence, only for idioms and english proverbs
		String result;
		switch (category) {
			case 12:
				result = idiomMeaning;
				break;
			case 14:
				result = englishTranslation;
				break;
			default:
				result = null;
				break;
		}
		return result;
	}

	/**
	 * Turkish letters are mapped after Character.toLowerCase, so I, İ, ı and i all end up as i.
	 * Example: "Göz, Kulak!" gives "gozkulak".
	 */
	private static String normalize(String text) {
		// keep only letters, lower case, with turkish letters mapped to plain latin ones
		char[] turkishChars = { 'ç', 'ğ', 'ı', 'ö', 'ş', 'ü' };
		char[] latinChars = { 'c', 'g', 'i', 'o', 's', 'u' };
		StringBuilder strBuilder = new StringBuilder();
		for (char c : text.toCharArray()) {
			char lower = Character.toLowerCase(c);
			if (Character.isLetter(lower)) {
				boolean replaced = false;
				for (int i = 0; i < turkishChars.length; i++) {
					if (turkishChars[i] == lower) {
						strBuilder.append(latinChars[i]);
						replaced = true;
					}
				}
				if (!replaced) {
					strBuilder.append(lower);
				}
			}
		}
		return strBuilder.toString();
	}

	/**
	 * Compares letters only, so case, spaces, punctuation and Turkish marks never matter: "goz
	 * kulak" matches "Göz, Kulak!".
	 */
	static boolean isCorrectGuess(String guess) {
		return normalize(guess).equals(normalize(sentence));
	}

	/**
	 * Counts the underscores and the letters in the displayed text; the " # " space markers are
	 * not letters and are not counted. Example: 3 hidden out of 10 gives 0.3, which is not above
	 * 0.3, so level4 is used.
	 */
	static String getPraiseMessage(ShowSentence activity) {
		// the more letters still hidden, the bigger the praise
		String text = activity.sentenceView.getText().toString();
		int length = 0;
		int hidden = 0;
		for (char c : text.toCharArray()) {
			if (c == '_') {
				hidden++;
			}
			if ((c == '_') || Character.isLetter(c)) {
				length++;
			}
		}
		String[] level1 = { "Üstadsın !", "Paramparca Etti !", "Sen neymissin be abi !", "Eli öpülesi !" };
		String[] level2 = { "Alemde Teksin !", "Ne yaptin öyle !", "Alem oyun görsün !", "Doksana vurdu !" };
		String[] level3 = { "Bu işi kapmış !", "Helal !", "Sen neymissin be abi !", "Olay budur !" };
		String[] level4 = { "Harbi Bildin !", "İyi çıkardın !", "Noktayı koydun !", "Güzel oyun !" };
		String[] level5 = { "Daha iyisi olucak !", "İyi öğrenin bunları :) !", "Dağarcık Gelişiyor !",
				"Daha Iyisi olucak !" };
		// The slot within a tier is drawn before the tier is known, so each tier's four messages
		// are equally likely.
		int index = activity.randomInt(4);
		// The ratio is hidden letters over all letters, shown or hidden. With no letters it is
		// 0/0 = NaN, every comparison is false, and level5 is used.
		double ratio = (double) hidden / length;
		if (ratio > 0.7) {
			return level1[index];
		} else if (ratio > 0.5) {
			return level2[index];
		} else if (ratio > 0.3) {
			return level3[index];
		} else if (ratio > 0.1) {
			return level4[index];
		}
		return level5[index];
	}

	/**
	 * Reads the whole asset into a string, with the buffer sized from available() and filled by
	 * one read, and sets the category label. Categories 10, 12 and 15 pick a random file from
	 * their list inside the matching folder. On an IOException, or for any other category code,
	 * the result is "", and the label is still turned blue.
	 */
	private String loadCategoryText(int category) {
		// load data from related file
		String text = "";
		switch (category) {
			case 10:
				try {
					InputStream is = getAssets().open(
							"atasozleri/" + proverbFiles.get(randomInt(proverbFiles.size())));
					int size = is.available();
					byte[] buffer = new byte[size];
					is.read(buffer);
					is.close();
					// new String(byte[]) decodes with the platform default charset.
					text = new String(buffer);
				} catch (IOException ex) {
					text = "";
					ex.printStackTrace();
				}
				categoryView.setText("ATASÖZÜ");
				break;
			case 11:
				try {
					InputStream is = getAssets().open(capitalFile);
					int size = is.available();
					byte[] buffer = new byte[size];
					is.read(buffer);
					is.close();
					text = new String(buffer);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
				categoryView.setText("BAŞKENT-ÜLKE");
				break;
			case 12:
				try {
					InputStream is = getAssets().open(
							"deyimler/" + idiomFiles.get(randomInt(idiomFiles.size())));
					int size = is.available();
					byte[] buffer = new byte[size];
					is.read(buffer);
					is.close();
					text = new String(buffer);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
				categoryView.setText("DEYİM");
				break;
			case 13:
				try {
					InputStream is = getAssets().open(currencyFile);
					int size = is.available();
					byte[] buffer = new byte[size];
					is.read(buffer);
					is.close();
					text = new String(buffer);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
				categoryView.setText("ÜLKE-PARA");
				break;
			case 14:
				try {
					InputStream is = getAssets().open(englishTurkishFile);
					int size = is.available();
					byte[] buffer = new byte[size];
					is.read(buffer);
					is.close();
					text = new String(buffer);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
				categoryView.setText("İNG ACIKLAMALI ATASÖZÜ");
				break;
			case 15:
				try {
					InputStream is = getAssets().open(
							"ingilizce_atasozleri/" + englishProverbFiles.get(randomInt(englishProverbFiles.size())));
					int size = is.available();
					byte[] buffer = new byte[size];
					is.read(buffer);
					is.close();
					text = new String(buffer);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
				categoryView.setText("İNG. ATASÖZÜ");
				break;
		}
		categoryView.setTextColor(Color.BLUE);
		return text;
	}

	/**
	 * English mode shows the w and x keys and hides the six Turkish-only keys; Turkish mode does
	 * the reverse. onCreate calls it with false and then with true for categories 14 and 15.
	 */
	private void setAlternateKeys(boolean english) {
		if (english) {
			buttonX.setVisibility(View.VISIBLE);
			buttonW.setVisibility(View.VISIBLE);
			buttonCcedilla.setVisibility(View.GONE);
			buttonGbreve.setVisibility(View.GONE);
			buttonDotlessI.setVisibility(View.GONE);
			buttonOdiaeresis.setVisibility(View.GONE);
			buttonSCedilla.setVisibility(View.GONE);
			buttonUdiaeresis.setVisibility(View.GONE);
		} else {
			buttonX.setVisibility(View.GONE);
			buttonW.setVisibility(View.GONE);
			buttonCcedilla.setVisibility(View.VISIBLE);
			buttonGbreve.setVisibility(View.VISIBLE);
			buttonDotlessI.setVisibility(View.VISIBLE);
			buttonOdiaeresis.setVisibility(View.VISIBLE);
			buttonSCedilla.setVisibility(View.VISIBLE);
			buttonUdiaeresis.setVisibility(View.VISIBLE);
		}

	}

	private static String lowerCase(Object text) {
		// Turkish pairs I with ı and İ with i; the English categories 14 and 15 pair I with i.
		return String.valueOf(text).toLowerCase((category == 14) || (category == 15) ? Locale.ENGLISH : new Locale("tr"));
	}

	private boolean hasGuessed(Character letter) {
		boolean result = false;
		for (Character c : guessedLetters) {
			if (lowerCase(letter).equals(lowerCase(c))) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * The bound is exclusive and must be positive, otherwise Random.nextInt throws
	 * IllegalArgumentException.
	 */
	private int randomInt(int i) {
		return random.nextInt(i);
	}

	/**
	 * In categories 10, 12, 14 and 15 a space becomes " # ", and in 11 and 13 it is kept as is; in
	 * all of them an unguessed letter becomes " _ " and any other character is kept. Example: "Az"
	 * with 'a' picked, in category 10, shows "A _ ". An unknown category shows nothing.
	 */
	private void maskSentence() {
		// changes all guessed letters to their actual value
		StringBuilder strBuilder;
		String result;

		// A '+' anywhere in the sentence sets bonusRound and cuts the last two characters off the
		// stored static sentence.
		if (sentence.indexOf("+") != -1) {
			bonusRound = true;
			sentence = sentence.substring(0, sentence.length() - 2);
		}
		Character ch;
		switch (category) {
			case 14:
			case 10:
				strBuilder = new StringBuilder("");
				for (int i = 0; i < sentence.length(); i++) {
					ch = sentence.charAt(i);
					if (ch == ' ') {
						strBuilder.append(" # ");
					} else if (!hasGuessed(ch) && Character.isLetter(ch)) {
						strBuilder.append(" _ ");
					} else {
						strBuilder.append(ch);
					}
				}
				result = strBuilder.toString();
				break;
			case 12:
			case 15:
				strBuilder = new StringBuilder("");
				for (int i = 0; i < sentence.length(); i++) {
					ch = sentence.charAt(i);
					if (ch == ' ') {
						strBuilder.append(" # ");
					} else if (!hasGuessed(ch) && Character.isLetter(ch)) {
						strBuilder.append(" _ ");
					} else {
						strBuilder.append(ch);
					}
				}
				result = strBuilder.toString();
				break;
			case 11:
			case 13:
				strBuilder = new StringBuilder("");
				for (int i = 0; i < sentence.length(); i++) {
					ch = sentence.charAt(i);
					if (!hasGuessed(ch) && Character.isLetter(ch)) {
						strBuilder.append(" _ ");
					} else {
						strBuilder.append(ch);
					}
				}
				result = strBuilder.toString();
				break;
			default:
				result = "";
				break;
		}
		sentenceView.setText(result);
	}

	/**
	 * Has no effect in solo play. In multiplayer, true locks the spin button and opens the letter
	 * keys, and false does the reverse, so a player has to spin before each pick.
	 */
	private void setSpinning(boolean value) {
		if (playerCount != 1) {
			if (value) {
				spinInProgress = true;
				spinButton.setEnabled(false);
				setLetterButtonsEnabled(true);
			} else {
				spinInProgress = false;
				spinButton.setEnabled(true);
				setLetterButtonsEnabled(false);
			}
		}
	}

	/**
	 * Sorts a copy of the scores into ascending order, so scores[3] is the highest, then returns
	 * the first player from 1 to 4 whose score equals it. Ties go to the lowest number. Example:
	 * 300, 500, 500, 0 sorts to 0, 300, 500, 500, and player 2 wins; all zeros give 1.
	 */
	final int getWinnerNumber() {
		int[] scores = { score1, score2, score3, score4 };
		int tmp;
		// bubble sort by score of each player
		for (int i = 0; i < scores.length; i++) {
			for (int j = 0; j < scores.length; j++) {
				if (scores[i] < scores[j]) {
					tmp = scores[i];
					scores[i] = scores[j];
					scores[j] = tmp;
				}
			}
		}
		return (scores[3] == score1) ? 1 : ((scores[3] == score2) ? 2 : ((scores[3] == score3) ? 3 : 4));
	}

	/**
	 * Keys that were already picked stay dead, because onClick cleared their clickable flag and
	 * setEnabled does not change it.
	 */
	private void setLetterButtonsEnabled(boolean value) {
		if (value) {
			for (Button b : (ArrayList<Button>) letterButtons)
				b.setEnabled(true);
		} else {
			for (Button b : (ArrayList<Button>) letterButtons)
				b.setEnabled(false);
		}
	}

	/**
	 * Wraps past playerCount: with 3 players, 3 goes to 4 and then back to 1. All four markers are
	 * recoloured, with green only for the current player.
	 */
	final void nextPlayer() {
		currentPlayer++;

		if (playerCount < currentPlayer) {
			currentPlayer = 1;
		}

		for (int i = 0; i < scoreButtons.size(); i++) {
			if (i == currentPlayer - 1) {
				((Button) scoreButtons.get(i)).setBackgroundColor(Color.GREEN);
			} else {
				((Button) scoreButtons.get(i)).setBackgroundColor(Color.RED);
			}
		}
	}

	/**
	 * A click may be a letter key, the guess button, the new game button or the spin button. After
	 * handling it, the sentence is always re-masked and checked for completion.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		Character letter = '-';

		// w and x are resolved directly; the loop below would give the same letters from their
		// positions in letterButtons.
		if (id == buttonW.getId()) {
			letter = 'w';
		} else if (id == buttonX.getId()) {
			letter = 'x';
		} else {
			for (int i = 0; i < letterButtons.size(); i++) {
				if (id == ((Button) letterButtons.get(i)).getId()) {
					letter = alphabet[i];
					break;
				}
			}
		}

		// '-' is left in place when the click did not come from a letter key.
		if (letter != '-') {
			// Stops the same key from being picked twice in one game.
			v.setClickable(false);

			// The sentence keeps its capitals, so it is lowered by the rules hasGuessed uses.
			if (lowerCase(sentence).indexOf(letter) != -1) {
				v.setBackgroundColor(Color.GREEN);
			} else {
				v.setBackgroundColor(Color.RED);
				nextPlayer();
			}

			// Recorded before the maskSentence call at the end of onClick, so the picked letter is
			// revealed on this click.
			guessedLetters.add(letter);
			letterCount = 0;
			// Uses the same locale rules as hasGuessed: picking 'a' in "Ata" counts 2.
			for (Character ch : sentence.toCharArray()) {
				if (lowerCase(letter).equals(lowerCase(ch))) {
					letterCount++;
				}
			}

			// The picked letter is always lower case, so only the lower-case entries can match;
			// vowels score nothing.
			char[] vowelList = { 'a', 'e', 'i', 'ı', 'o', 'ö', 'u', 'ü', 'A', 'E', 'I', 'İ', 'O', 'Ö', 'U', 'Ü' };
			boolean vowelTest = false;
			for (char c : vowelList) {
				if (c == letter) {
					vowelTest = true;
					break;
				}
			}

			// A consonant adds the wheel value times its count to the current player: a spin of
			// "700" and 3 occurrences add 2100. After a miss the turn has already moved, but
			// letterCount is 0, so nothing is added.
			if ((vowelTest == false) && (playerCount != 1)) {
				switch (currentPlayer) {
					case 1:
						// In multiplayer the letter keys are enabled only after a spin that did
						// not land on "Pas", so wheelValue holds digits here.
						if (wheelValue != "Pas") {
							score1 = score1 + (Integer.valueOf(wheelValue) * letterCount);
						}
						break;
					case 2:
						if (wheelValue != "Pas") {
							score2 = score2 + (Integer.valueOf(wheelValue) * letterCount);
						}
						break;
					case 3:
						if (wheelValue != "Pas") {
							score3 = score3 + (Integer.valueOf(wheelValue) * letterCount);
						}
						break;
					case 4:
						if (wheelValue != "Pas") {
							score4 = score4 + (Integer.valueOf(wheelValue) * letterCount);
						}
						break;
				}

				// All four labels are rewritten, including those of hidden markers.
				player1Score.setText("1 :" + score1);
				player2Score.setText("2 :" + score2);
				player3Score.setText("3 :" + score3);
				player4Score.setText("4 :" + score4);
			}

			// Ends the pick phase: the spin button reopens and the letters lock. After a hit the
			// same player spins again.
			if (playerCount != 1)
				setSpinning(false);
		}

		// Opens a text-entry dialog and passes the field and a second builder to
		// AnswerCheckListener.
		if (v.getId() == guessButton.getId()) {
			final EditText input = new EditText(this);
			AlertDialog.Builder alert = new AlertDialog.Builder(this);

			new AlertDialog.Builder(this)
					.setTitle("Tahmin Ediyorum !?")
					.setView(input)
					.setPositiveButton("Bu Kadar !", new AnswerCheckListener(ShowSentence.this, input, alert))
					.setNegativeButton("Şaşırdım !", new DismissListener(ShowSentence.this))
					.show();
		}

		// Restarts by finishing this activity and launching a fresh one with the same settings
		// under the "AYARLAR" key that onCreate reads; the rest of onClick still runs on this
		// instance.
		if (v.getId() == newGameButton.getId()) {
			finish();
			ArrayList<Integer> gameSettings = new ArrayList<Integer>();
			gameSettings.add(category);
			gameSettings.add(playerCount);

			Intent intent = new Intent(ShowSentence.this, ShowSentence.class);
			intent.putIntegerArrayListExtra("AYARLAR", gameSettings);

			startActivity(intent);
		}

		// Picks a random slot and scrolls the wheel to it. smoothScrollToPosition needs API 8
		// (FROYO), so older versions jump there with setSelection.
		if (v.getId() == spinButton.getId()) {
			int index = randomInt(wheelValues.length);
			wheelValue = wheelValues[index];
			if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO) {
				wheelList.setSelection(index);
			} else {
				wheelList.smoothScrollToPosition(index);
			}

			// Landing on "Pas" passes the turn and keeps the letter keys locked.
			if (wheelValue == "Pas") {
				nextPlayer();
				setSpinning(false);
			} else {
				setSpinning(true);
			}
		}

		maskSentence();

		// No underscore left means every letter is shown; the dialog gives the sentence, plus its
		// meaning for categories 12 and 14, and the winner.
		if (sentenceView.getText().toString().indexOf('_') == -1) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			StringBuilder strBuilder = new StringBuilder(" >> ");
			String result;

			switch (category) {
				case 12:
					result = sentence + " : " + idiomMeaning;
					break;
				case 14:
					result = sentence + " : " + englishTranslation;
					break;
				default:
					result = sentence;
					break;
			}

			String message = strBuilder.append(result).toString();
			builder.setMessage(message)
					.setCancelable(true)
					.setPositiveButton("Neymiş Bu ?!", new WebSearchListener(ShowSentence.this))
					.setNegativeButton("Yeni Oyun", new ReplayClickListener(ShowSentence.this))
					.setNeutralButton("Beğenilere Ekle !", new AddFavoriteListener(ShowSentence.this));

			// In solo play every score stays 0, so the title names player 1.
			String title = "Tebrikler, kazanan: " + getWinnerNumber() + ". kisi !";
			builder.setTitle(title);
			AlertDialog alert = builder.create();
			alert.show();

		}
	}

	/**
	 * Window features are requested before setContentView, as Android requires. The intent must
	 * carry an integer list under "AYARLAR" with the category first and the player count second.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		String sentenceValue = "";
		String[] tmpdata;

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (PreferenceManager.getDefaultSharedPreferences(getBaseContext())
				.getBoolean("fullScreenOn", false))
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen on; it is held only between onResume and onPause.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "ShowSentence");
		setContentView(R.layout.show_sentence);

		ArrayList<Integer> gameSettings = getIntent().getIntegerArrayListExtra("AYARLAR");
		ShowSentence.category = gameSettings.get(0);
		ShowSentence.playerCount = gameSettings.get(1);

		guessButton = (Button) findViewById(R.id.buttonBildim);
		player1Score = (Button) findViewById(R.id.button1);
		player2Score = (Button) findViewById(R.id.button2);
		player3Score = (Button) findViewById(R.id.button3);
		player4Score = (Button) findViewById(R.id.button4);
		buttonA = (Button) findViewById(R.id.button_a);
		buttonB = (Button) findViewById(R.id.button_b);
		buttonC = (Button) findViewById(R.id.button_c);
		buttonCcedilla = (Button) findViewById(R.id.button_C);
		buttonD = (Button) findViewById(R.id.button_d);
		buttonE = (Button) findViewById(R.id.button_e);
		buttonF = (Button) findViewById(R.id.button_f);
		buttonG = (Button) findViewById(R.id.button_g);
		buttonGbreve = (Button) findViewById(R.id.button_G);
		buttonH = (Button) findViewById(R.id.button_h);
		buttonDotlessI = (Button) findViewById(R.id.button_i);
		buttonI = (Button) findViewById(R.id.button_I);
		buttonJ = (Button) findViewById(R.id.button_j);
		buttonK = (Button) findViewById(R.id.button_k);
		buttonL = (Button) findViewById(R.id.button_l);
		buttonM = (Button) findViewById(R.id.button_m);
		buttonN = (Button) findViewById(R.id.button_n);
		buttonO = (Button) findViewById(R.id.button_o);
		buttonOdiaeresis = (Button) findViewById(R.id.button_O);
		buttonP = (Button) findViewById(R.id.button_p);
		buttonR = (Button) findViewById(R.id.button_r);
		buttonS = (Button) findViewById(R.id.button_s);
		buttonSCedilla = (Button) findViewById(R.id.button_S);
		buttonT = (Button) findViewById(R.id.button_t);
		buttonU = (Button) findViewById(R.id.button_u);
		buttonUdiaeresis = (Button) findViewById(R.id.button_U);
		buttonV = (Button) findViewById(R.id.button_v);
		buttonW = (Button) findViewById(R.id.button_w);
		buttonX = (Button) findViewById(R.id.button_x);
		buttonY = (Button) findViewById(R.id.button_y);
		buttonZ = (Button) findViewById(R.id.button_z);
		newGameButton = (Button) findViewById(R.id.button_yeni);
		spinButton = (Button) findViewById(R.id.buttonCevir);

		// add all letter buttons to a list for easy access
		letterButtons.add(buttonA);
		letterButtons.add(buttonB);
		letterButtons.add(buttonC);
		letterButtons.add(buttonCcedilla);
		letterButtons.add(buttonD);
		letterButtons.add(buttonE);
		letterButtons.add(buttonF);
		letterButtons.add(buttonG);
		letterButtons.add(buttonGbreve);
		letterButtons.add(buttonH);
		letterButtons.add(buttonDotlessI);
		letterButtons.add(buttonI);
		letterButtons.add(buttonJ);
		letterButtons.add(buttonK);
		letterButtons.add(buttonL);
		letterButtons.add(buttonM);
		letterButtons.add(buttonN);
		letterButtons.add(buttonO);
		letterButtons.add(buttonOdiaeresis);
		letterButtons.add(buttonP);
		letterButtons.add(buttonR);
		letterButtons.add(buttonS);
		letterButtons.add(buttonSCedilla);
		letterButtons.add(buttonT);
		letterButtons.add(buttonU);
		letterButtons.add(buttonUdiaeresis);
		letterButtons.add(buttonV);
		letterButtons.add(buttonW);
		letterButtons.add(buttonX);
		letterButtons.add(buttonY);
		letterButtons.add(buttonZ);

		// add all markers to a list for easy access
		scoreButtons.add(player1Score);
		scoreButtons.add(player2Score);
		scoreButtons.add(player3Score);
		scoreButtons.add(player4Score);

		sentenceView = (TextView) findViewById(R.id.textViewKelime);
		categoryView = (TextView) findViewById(R.id.textViewKategorisi);
		wheelList = (ListView) findViewById(R.id.listViewWheel);
		store = new FavoriteDao(this);
		store.open();

		setAlternateKeys(false); // default values for keys

		// In solo play the wheel and spin button are hidden, and since setSpinning then does
		// nothing, the letter keys stay enabled for the whole game.
		if (playerCount == 1) {
			wheelList.setVisibility(View.GONE);
			spinButton.setVisibility(View.GONE);
			spinInProgress = true;
		}

		if ((category == 14) || (category == 15))
			setAlternateKeys(true);

		AdView adView = (AdView) this.findViewById(R.id.adViewShowSentence);
		adView.loadAd(new AdRequest());

		// set listeners for all buttons
		for (Button b : (ArrayList<Button>) letterButtons)
			b.setOnClickListener(this);

		newGameButton.setOnClickListener(this);
		spinButton.setOnClickListener(this);
		guessButton.setOnClickListener(this);

		// fill wheel values
		int value;
		// Each slot draws 0 to 89. Multiples of 13 or 21 (0, 13, 21, 26, 39, 42, 52, 63, 65, 78,
		// 84, which is 11 of the 90) become "Pas"; any other value is multiplied by 100, so 47
		// gives "4700". Numeric slots range from 100 to 8900.
		for (int i = 0; i < wheelValues.length; i++) {
			value = randomInt(90);
			if ((value % 13 == 0) || (value % 21 == 0)) {
				wheelValues[i] = "Pas";
			} else
				wheelValues[i] = Integer.toString(value * 100);
		}
		wheelList.setAdapter(new ArrayAdapter<String>(ShowSentence.this,
				android.R.layout.simple_list_item_1, wheelValues));
		wheelList.setCacheColorHint(Color.TRANSPARENT);

		// set deafult values for scoring marker objects
		player1Score.setBackgroundColor(Color.RED);
		player2Score.setBackgroundColor(Color.RED);
		player3Score.setBackgroundColor(Color.RED);
		player4Score.setBackgroundColor(Color.RED);

		// hide markers according to player numbers
		switch (playerCount) {
			case 1:
				player1Score.setVisibility(View.GONE);
				player2Score.setVisibility(View.GONE);
			case 2:
				player3Score.setVisibility(View.GONE);
			case 3:
				player4Score.setVisibility(View.GONE);
				break;
		}

		// select a player index first
		int rnd = randomInt(playerCount);
		((Button) scoreButtons.get(rnd)).setBackgroundColor(Color.GREEN);
		currentPlayer = rnd + 1;

		// Each name must exist as an asset in the folder that loadCategoryText opens for its
		// category.
		proverbFiles.add("a");
		proverbFiles.add("b");
		proverbFiles.add("c");
		proverbFiles.add("d");
		proverbFiles.add("e");
		proverbFiles.add("f");
		proverbFiles.add("g");
		proverbFiles.add("h");
		proverbFiles.add("i");
		proverbFiles.add("ii");
		proverbFiles.add("k");
		proverbFiles.add("l");
		proverbFiles.add("m");
		proverbFiles.add("n");
		proverbFiles.add("o");
		proverbFiles.add("oo");
		proverbFiles.add("p");
		proverbFiles.add("r");
		proverbFiles.add("s");
		proverbFiles.add("ss");
		proverbFiles.add("t");
		proverbFiles.add("u");
		proverbFiles.add("uu");
		proverbFiles.add("v");
		proverbFiles.add("y");
		proverbFiles.add("z");

		englishProverbFiles.add("a");
		englishProverbFiles.add("b");
		englishProverbFiles.add("c");
		englishProverbFiles.add("d");
		englishProverbFiles.add("e");
		englishProverbFiles.add("f");
		englishProverbFiles.add("g");
		englishProverbFiles.add("h");
		englishProverbFiles.add("i");
		englishProverbFiles.add("j");
		englishProverbFiles.add("k");
		englishProverbFiles.add("l");
		englishProverbFiles.add("m");
		englishProverbFiles.add("n");
		englishProverbFiles.add("o");
		englishProverbFiles.add("p");
		englishProverbFiles.add("r");
		englishProverbFiles.add("s");
		englishProverbFiles.add("t");
		englishProverbFiles.add("u");
		englishProverbFiles.add("v");
		englishProverbFiles.add("w");
		englishProverbFiles.add("y");

		idiomFiles.add("a_d");
		idiomFiles.add("b_d");
		idiomFiles.add("cc_d");
		idiomFiles.add("c_d");
		idiomFiles.add("d_d");
		idiomFiles.add("e_d");
		idiomFiles.add("f_d");
		idiomFiles.add("g_d");
		idiomFiles.add("h_d");
		idiomFiles.add("i_d");
		idiomFiles.add("ii_d");
		idiomFiles.add("k_d");
		idiomFiles.add("l_d");
		idiomFiles.add("m_d");
		idiomFiles.add("n_d");
		idiomFiles.add("o_d");
		idiomFiles.add("oo_d");
		idiomFiles.add("p_d");
		idiomFiles.add("r_d");
		idiomFiles.add("s_d");
		idiomFiles.add("ss_d");
		idiomFiles.add("t_d");
		idiomFiles.add("u_d");
		idiomFiles.add("uu_d");
		idiomFiles.add("v_d");
		idiomFiles.add("y_d");
		idiomFiles.add("z_d");

		capitalFile = "baskent_ulke";
		currencyFile = "ulke_para";
		englishTurkishFile = "ingilizce_turkce_atasozu";

		// fill sentenceValue variable
		switch (category) {
			case 10:
			case 11:
			case 13:
			case 15:
				tmpdata = loadCategoryText(category).split("\n");
				sentenceValue = tmpdata[randomInt(tmpdata.length)];
				break;
			case 12:
			case 14:
				tmpdata = loadCategoryText(category).split("\n");
				tmpdata = tmpdata[randomInt(tmpdata.length)].split(":");
				sentenceValue = tmpdata[0];

				if (category == 14)
					englishTranslation = tmpdata[1];
				else
					idiomMeaning = tmpdata[1];
				break;
		}
		// The sentence is set before maskSentence reads it. setSpinning(false) then locks the
		// letter keys in multiplayer until the first spin.
		sentence = sentenceValue; // final value for the sentence
		maskSentence();
		setSpinning(false);
	}

	/**
	 * Closes the FavoriteDao opened in onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (store != null) {
			store.close();
		}
	}

	@Override
	protected void onPause() {
		// let the screen turn off again while away from this activity
		super.onPause();
		// Each release pairs with the acquire in onResume, because the lifecycle always calls
		// onResume before onPause.
		wakeLock.release();
	}

	@Override
	protected void onResume() {
		// hold screen on while in this activity
		super.onResume();
		wakeLock.acquire();
	}
}
