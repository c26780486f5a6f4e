/*
 * Drives the game screen under Robolectric, always starting it the way the main menu does so the
 * intent carries the same settings list. Helpers read the category assets, count letters under
 * Turkish case rules, read background colours and click dialog buttons. The tests read
 * ShowSentence's static sentence and currentPlayer fields directly, and the rules test overwrites
 * sentence after start to control which letters are revealed. Each end, guess and result dialog is
 * found as ShadowAlertDialog's latest dialog.
 */
package net.welsarel.suat.carkifelek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.welsarel.suat.carkifelek.database.FavoriteDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class ShowSentenceTest {

	/**
	 * Runs parallel to LETTER_IDS: character i names the letter of button i. button_i is dotless ı
	 * and button_I is dotted i.
	 */
	private static final String LETTERS = "abcçdefgğhıijklmnoöprsştuüvwxyz";
	private static final int[] LETTER_IDS = { R.id.button_a, R.id.button_b, R.id.button_c, R.id.button_C,
			R.id.button_d, R.id.button_e, R.id.button_f, R.id.button_g, R.id.button_G, R.id.button_h,
			R.id.button_i, R.id.button_I, R.id.button_j, R.id.button_k, R.id.button_l, R.id.button_m,
			R.id.button_n, R.id.button_o, R.id.button_O, R.id.button_p, R.id.button_r, R.id.button_s,
			R.id.button_S, R.id.button_t, R.id.button_u, R.id.button_U, R.id.button_v, R.id.button_w,
			R.id.button_x, R.id.button_y, R.id.button_z };
	/**
	 * Used to leave vowels out when choosing a consonant to play after a spin.
	 */
	private static final String VOWELS = "aeıioöuü";

	/** Starts the game with the intent that the main menu sends for these buttons. */
	private static ActivityController<ShowSentence> start(int categoryButton, int playerButton) {
		Carkifelek menu = Robolectric.buildActivity(Carkifelek.class).setup().get();
		menu.findViewById(categoryButton).performClick();
		menu.findViewById(playerButton).performClick();
		menu.findViewById(R.id.buttonBasla).performClick();
		// The intent the menu's start button sent is the one that launches the game.
		return Robolectric.buildActivity(ShowSentence.class, shadowOf(menu).getNextStartedActivity()).setup();
	}

	/**
	 * Collects every line under an asset path. A path with no children is read as a UTF-8 file
	 * split on newlines, and a folder is walked recursively.
	 */
	private static List<String> assetLines(ShowSentence game, String path) throws IOException {
		String[] children = game.getAssets().list(path);
		List<String> lines = new ArrayList<String>();
		if (children.length == 0) {
			InputStream in = game.getAssets().open(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			lines.addAll(Arrays.asList(out.toString("UTF-8").split("\n")));
		} else {
			for (String child : children) {
				lines.addAll(assetLines(game, path + "/" + child));
			}
		}
		return lines;
	}

	private static String text(ShowSentence game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	private static int color(View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	/**
	 * Counts c in text after Turkish lowercasing, so count("Irmak", 'ı') is 1 and count("İtalya",
	 * 'i') is 1.
	 */
	private static int count(String text, char c) {
		int n = 0;
		// Turkish case rules, as the game uses for these categories: I lowers to ı and İ to i.
		for (char ch : text.toLowerCase(new Locale("tr")).toCharArray()) {
			if (ch == c) {
				n++;
			}
		}
		return n;
	}

	/**
	 * Idling the main looper lets the work posted by the click run before the test asserts: the
	 * dismiss, the next dialog or the started activity.
	 */
	private static AlertDialog clickDialogButton(int which) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void everyCategoryShowsAMaskedSentenceFromItsAsset() throws IOException {
		// Columns: menu button, asset path, category label, and whether English letters are used.
		Object[][] categories = {
				{ R.id.buttonAtasozu, "atasozleri", "ATASÖZÜ", false, true },
				{ R.id.buttonUlkeSehir, "baskent_ulke", "BAŞKENT-ÜLKE", false, false },
				{ R.id.buttonDeyimler, "deyimler", "DEYİM", false, true },
				{ R.id.buttonUlkePara, "ulke_para", "ÜLKE-PARA", false, false },
				{ R.id.buttonIngilizceTurkce, "ingilizce_turkce_atasozu", "İNG ACIKLAMALI ATASÖZÜ", true, true },
				{ R.id.buttonIngilizce, "ingilizce_atasozleri", "İNG. ATASÖZÜ", true, false } };
		for (Object[] category : categories) {
			ShowSentence game = start((Integer) category[0], R.id.button1kisi).get();
			String sentence = ShowSentence.sentence;
			String meaning = ShowSentence.getMeaning();
			// An asset line is the sentence alone, or the sentence and its meaning joined by a
			// colon.
			String line = meaning == null ? sentence : sentence + ":" + meaning;
			assertTrue(line, assetLines(game, (String) category[1]).contains(line));
			// Only idioms and the English proverbs with explanations carry a meaning.
			assertEquals(category[1].equals("deyimler") || category[1].equals("ingilizce_turkce_atasozu"),
					meaning != null);

			String masked = text(game, R.id.textViewKelime);
			int letters = 0;
			for (char c : sentence.toCharArray()) {
				letters += Character.isLetter(c) ? 1 : 0;
			}
			// Every letter of the sentence must be masked by one underscore.
			assertEquals(masked, letters, count(masked, '_'));
			// Spaces show as # except in the two country categories.
			assertEquals(masked, sentence.contains(" ") && !category[1].equals("baskent_ulke")
					&& !category[1].equals("ulke_para"), masked.contains("#"));
			assertEquals(category[2], text(game, R.id.textViewKategorisi));

			boolean english = (Boolean) category[3];
			// English categories show w and hide ç (button_C).
			assertEquals(english, game.findViewById(R.id.button_w).getVisibility() == View.VISIBLE);
			assertEquals(english, game.findViewById(R.id.button_C).getVisibility() == View.GONE);
		}
	}

	@Test
	public void onePlayerRoundEndsAndIsStoredAsFavorite() {
		ActivityController<ShowSentence> controller = start(R.id.buttonDeyimler, R.id.button1kisi);
		ShowSentence game = controller.get();
		// The wake lock is held while the game is resumed and must be released on pause.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		String sentence = ShowSentence.sentence;

		// Clicks each visible letter in order until the end dialog appears. checkedPerformClick
		// fails on a disabled button, so this also shows that one player needs no spin before
		// choosing letters.
		for (int i = 0; i < LETTER_IDS.length && ShadowAlertDialog.getLatestDialog() == null; i++) {
			View button = game.findViewById(LETTER_IDS[i]);
			if (button.getVisibility() == View.VISIBLE) {
				shadowOf(button).checkedPerformClick();
				// Green means the letter occurs in the sentence, with Turkish case folding, and
				// red means it does not.
				boolean inSentence = count(sentence, LETTERS.charAt(i)) > 0;
				assertEquals(LETTERS.charAt(i) + " in " + sentence, inSentence ? Color.GREEN : Color.RED,
						color(button));
			}
		}
		AlertDialog end = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertNotNull(end);
		assertEquals(" >> " + sentence + " : " + ShowSentence.getMeaning(),
				shadowOf(end).getMessage().toString());

		// The neutral button saves the sentence and its meaning as a favorite, in cursor columns 1
		// and 2.
		clickDialogButton(DialogInterface.BUTTON_NEUTRAL);
		FavoriteDao favorites = new FavoriteDao(game).open();
		Cursor cursor = favorites.getFavorites();
		assertEquals(1, cursor.getCount());
		assertEquals(sentence, cursor.getString(1));
		assertEquals(ShowSentence.getMeaning(), cursor.getString(2));
		favorites.close();

		// The positive button starts a web search for the sentence.
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		Intent search = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
		assertEquals(sentence, search.getStringExtra(SearchManager.QUERY));

		// The negative button restarts with the same settings: category 12, one player.
		clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList(12, 1), shadowOf(game).getNextStartedActivity().getIntegerArrayListExtra("AYARLAR"));

		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	/** Spins until the wheel gives a value; a "Pas" must pass the turn. */
	private static void spinToValue(ShowSentence game, int players) {
		Button spin = (Button) game.findViewById(R.id.buttonCevir);
		// Capped at 1000 spins, so a wheel that never gives a value fails instead of hanging. The
		// loop stops once the spin button is disabled.
		for (int i = 0; i < 1000 && spin.isEnabled(); i++) {
			int player = ShowSentence.currentPlayer;
			shadowOf(spin).checkedPerformClick();
			if (spin.isEnabled()) {
				// A "Pas" moves the turn to player % players + 1, so player 3 of 3 passes to
				// player 1.
				assertEquals(player % players + 1, ShowSentence.currentPlayer);
			}
		}
		// After a value is spun, the consonant buttons must be enabled.
		assertTrue(game.findViewById(R.id.button_b).isEnabled());
	}

	@Test
	public void spunConsonantScoresAndMissPassesTheTurn() {
		ShowSentence game = start(R.id.buttonAtasozu, R.id.button3kisi).get();
		int[] markers = { R.id.button1, R.id.button2, R.id.button3, R.id.button4 };
		// With three players the fourth marker is hidden, and letters stay disabled until a spin.
		assertEquals(View.GONE, game.findViewById(R.id.button4).getVisibility());
		assertFalse(game.findViewById(R.id.button_b).isEnabled());
		String sentence = ShowSentence.sentence;
		int hit = -1, miss = -1;
		// Finds the first consonant in the sentence (hit) and the first one missing from it
		// (miss), leaving out w and x. If none exists, the index stays -1 and the LETTER_IDS
		// lookup throws.
		for (int i = 0; i < LETTERS.length(); i++) {
			char c = LETTERS.charAt(i);
			if (VOWELS.indexOf(c) == -1 && c != 'w' && c != 'x') {
				if (count(sentence, c) > 0 && hit == -1) {
					hit = i;
				} else if (count(sentence, c) == 0 && miss == -1) {
					miss = i;
				}
			}
		}

		spinToValue(game, 3);
		int player = ShowSentence.currentPlayer;
		shadowOf((View) game.findViewById(LETTER_IDS[hit])).checkedPerformClick();
		// A correct consonant keeps the turn.
		assertEquals(player, ShowSentence.currentPlayer);
		assertEquals(Color.GREEN, color(game.findViewById(markers[player - 1])));
		String marker = text(game, markers[player - 1]);
		int score = Integer.parseInt(marker.substring(marker.indexOf(':') + 1));
		int occurrences = count(sentence, LETTERS.charAt(hit));
		// The score is the wheel value times the number of occurrences. For example, 'k' twice on
		// a spin of 200 scores 400, and 400 / 2 = 200 must be an item of the wheel list.
		assertEquals(0, score % occurrences);
		ListAdapter wheel = ((ListView) game.findViewById(R.id.listViewWheel)).getAdapter();
		boolean onWheel = false;
		for (int i = 0; i < wheel.getCount(); i++) {
			onWheel |= wheel.getItem(i).equals(Integer.toString(score / occurrences));
		}
		assertTrue(marker, onWheel && score > 0);
		// Letters are disabled again until the next spin.
		assertFalse(game.findViewById(R.id.button_b).isEnabled());

		spinToValue(game, 3);
		player = ShowSentence.currentPlayer;
		shadowOf((View) game.findViewById(LETTER_IDS[miss])).checkedPerformClick();
		// A missed consonant passes the turn. The new player's marker turns green and the old
		// one's red.
		int next = player % 3 + 1;
		assertEquals(next, ShowSentence.currentPlayer);
		assertEquals(Color.GREEN, color(game.findViewById(markers[next - 1])));
		assertEquals(Color.RED, color(game.findViewById(markers[player - 1])));
	}

	/**
	 * Opens the guess dialog, types the answer into its EditText, confirms it, and returns the
	 * result dialog that follows.
	 */
	private static AlertDialog guess(ShowSentence game, String answer) {
		game.findViewById(R.id.buttonBildim).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) shadowOf(dialog).getView()).setText(answer);
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void guessScoresRightAnswerAndPassesTurnOnWrongOne() {
		ShowSentence game = start(R.id.buttonUlkeSehir, R.id.button2kisi).get();
		int player = ShowSentence.currentPlayer;
		AlertDialog result = guess(game, "yanlış cevap");
		assertEquals(" >> Dobrowski, Tutmadi Sanki :)", shadowOf(result).getTitle().toString());
		// Dismissing a wrong-answer result passes the turn, 1 → 2 or 2 → 1.
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		player = player % 2 + 1;
		assertEquals(player, ShowSentence.currentPlayer);

		String sentence = ShowSentence.sentence;
		// An upper-case answer must still count as correct.
		result = guess(game, sentence.toUpperCase());
		int score = player == 1 ? game.score1 : game.score2;
		assertEquals(0, score % sentence.length());
		// The award is the sentence length times some value from 30 up to 229. For a 10-character
		// sentence that is a multiple of 10 from 300 up to 2290.
		assertTrue(score >= sentence.length() * 30 && score < sentence.length() * 230);
		assertEquals("Tebrikler, " + player + ". kisi !", shadowOf(result).getTitle().toString());
		assertTrue(shadowOf(result).getMessage().toString().startsWith(" >> "));

		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
		// Confirming the win finishes the game and restarts it with category 11 and two players.
		assertEquals(Arrays.asList(11, 2), shadowOf(game).getNextStartedActivity().getIntegerArrayListExtra("AYARLAR"));
	}

	@Test
	public void newGameButtonRestartsWithSameSettings() {
		ShowSentence game = start(R.id.buttonIngilizce, R.id.button4kisi).get();
		game.findViewById(R.id.button_yeni).performClick();
		assertTrue(game.isFinishing());
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(ShowSentence.class.getName(), next.getComponent().getClassName());
		// The new-game button keeps category 15 and four players.
		assertEquals(Arrays.asList(15, 4), next.getIntegerArrayListExtra("AYARLAR"));
	}

	@Test
	public void rulesForGuessesLettersAndWinner() {
		ShowSentence game = start(R.id.buttonAtasozu, R.id.button1kisi).get();
		ShowSentence.sentence = "Roma - İtalya";
		// Guesses ignore case, spacing and punctuation and fold Turkish letters to plain ones (İ,
		// ğ, ç and ş match I, g, c and s), but an extra letter still fails.
		assertTrue(ShowSentence.isCorrectGuess("roma italya"));
		assertTrue(ShowSentence.isCorrectGuess("ROMA-ITALYA!"));
		assertFalse(ShowSentence.isCorrectGuess("Roma - İtalyan"));
		ShowSentence.sentence = "Ağaç yaşken eğilir";
		assertTrue(ShowSentence.isCorrectGuess("AGAC YASKEN EGİLİR"));

		ShowSentence.sentence = "Irmak";
		View dotlessI = game.findViewById(R.id.button_i);
		dotlessI.performClick();
		assertEquals(Color.GREEN, color(dotlessI));
		// Runs of spaces are collapsed so that only the order of the masked characters is
		// compared.
		assertEquals("I _ _ _ _", text(game, R.id.textViewKelime).replaceAll("  *", " ").trim());

		ShowSentence.sentence = "Roma - İtalya";
		View dottedI = game.findViewById(R.id.button_I);
		dottedI.performClick();
		assertEquals(Color.GREEN, color(dottedI));
		// The dotted button reveals İ. The dash stays visible and each space shows as #.
		assertEquals("_ _ _ _ # - # İ _ _ _ _ _", text(game, R.id.textViewKelime).replaceAll("  *", " ").trim());

		// Each row lists four scores and the expected winner. A tie goes to the lower player
		// number and all zeros give player 1.
		int[][] scores = { { 0, 0, 0, 0, 1 }, { 300, 500, 500, 0, 2 }, { 0, 0, 0, 700, 4 }, { 900, 0, 900, 0, 1 } };
		for (int[] s : scores) {
			game.score1 = s[0];
			game.score2 = s[1];
			game.score3 = s[2];
			game.score4 = s[3];
			assertEquals(s[4], game.getWinnerNumber());
		}
	}
}
