/*
 * Checks the screens that the main menu opens. Menu items are clicked, the implicit intent is
 * resolved through the package manager, and the resolved activity is built with that same intent.
 * Favorites are written through FavoriteDao before the list opens, and the full-screen setting is
 * turned on before ShowSentence is built, so each test depends on the order of its steps.
 */
package net.welsarel.suat.carkifelek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import net.welsarel.suat.carkifelek.database.FavoriteDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

	private static Carkifelek menu() {
		return Robolectric.buildActivity(Carkifelek.class).setup().get();
	}

	/** Opens a menu item of the main menu and starts the activity that its action resolves to. */
	private static <T extends Activity> T openMenuItem(int itemId, Class<T> expected) {
		// A fresh menu is built on each call, so no started intent is left over from another test.
		Carkifelek menu = menu();
		shadowOf(menu).clickMenuItem(itemId);
		Intent intent = shadowOf(menu).getNextStartedActivity();
		// Resolving the intent checks that the manifest maps the item's action to this class, not
		// only that some intent was sent.
		String resolved = menu.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
		assertEquals(expected.getName(), resolved);
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	@Test
	public void favoritesShowNewestFirstWithIconsAndToastTheMeaning() {
		Carkifelek menu = menu();
		// Both rows must be written and the DAO closed before the list activity opens and runs its
		// query.
		FavoriteDao dao = new FavoriteDao(menu).open();
		dao.insertSentence("Göz yummak", "Bir hatayı görmezden gelmek");
		// A null meaning is the case that changes both the icon and the click behaviour below.
		dao.insertSentence("Vakit nakittir", null);
		dao.close();

		menu.findViewById(R.id.buttonFavoriSentence).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		ListView list = Robolectric.buildActivity(FavoriSentenceActivity.class, intent).setup().get().getListView();
		assertEquals(2, list.getAdapter().getCount());
		// The newest row comes first. A row without a meaning gets the red icon and a row with a
		// meaning gets the green one.
		String[] sentences = { "Vakit nakittir", "Göz yummak" };
		int[] icons = { R.drawable.red, R.drawable.green };
		for (int i = 0; i < 2; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(sentences[i], ((TextView) row.findViewById(R.id.label)).getText().toString());
			ImageView icon = (ImageView) row.findViewById(R.id.icon);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}

		// Position 1 is "Göz yummak", the row with a meaning, so a toast shows that meaning.
		list.performItemClick(null, 1, 1);
		assertEquals("Bir hatayı görmezden gelmek", ShadowToast.getTextOfLatestToast());
		list.performItemClick(null, 0, 0);
		// Clicking the row without a meaning adds no toast, so the count stays at 1.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void settingsFullScreenOpensTheGameFullScreen() {
		PreferencesActivity settings = openMenuItem(R.id.itemSettings, PreferencesActivity.class);
		CheckBoxPreference fullScreen = (CheckBoxPreference) settings.findPreference("fullScreenOn");
		// The check box starts unchecked, so this test is what turns full screen on.
		assertFalse(fullScreen.isChecked());
		// CheckBoxPreference saves the new value to shared preferences, and ShowSentence reads it
		// from there when it is created.
		fullScreen.setChecked(true);

		Intent game = new Intent(settings, ShowSentence.class);
		// A settings list built by hand with one player, so the game starts without going through
		// the menu.
		game.putIntegerArrayListExtra("AYARLAR", new ArrayList<Integer>(Arrays.asList(10, 1)));
		ShowSentence shown = Robolectric.buildActivity(ShowSentence.class, game).setup().get();
		// Only the FLAG_FULLSCREEN bit is checked, so other window flags don't affect the result.
		assertTrue((shown.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void aboutShowsTheAboutTextWithLinks() {
		Activity about = openMenuItem(R.id.itemAbout, AboutActivity.class);
		TextView text = (TextView) about.findViewById(R.id.textViewAbout);
		assertEquals(about.getString(R.string.about), text.getText().toString());
		// A non-empty URL list shows that links in the text were made clickable.
		assertTrue(text.getUrls().length > 0);
	}
}
