/*
 * Checks the main menu's two jobs. Picked buttons are shown in red and the rest in black, the
 * start button sends those choices to ShowSentence as an integer list, and the exit button
 * finishes the menu.
 */
package net.welsarel.suat.carkifelek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarkifelekTest {

	@Test
	public void startSendsPickedSettingsAndExitFinishes() {
		Carkifelek menu = Robolectric.buildActivity(Carkifelek.class).setup().get();
		menu.findViewById(R.id.button3kisi).performClick();
		menu.findViewById(R.id.buttonDeyimler).performClick();
		menu.findViewById(R.id.buttonBasla).performClick();

		// Only the last player button and the last category button clicked should be red, so each
		// group works as a single choice.
		int[] red = { R.id.button3kisi, R.id.buttonDeyimler };
		int[] black = { R.id.button1kisi, R.id.button2kisi, R.id.button4kisi, R.id.buttonAtasozu,
				R.id.buttonUlkeSehir, R.id.buttonUlkePara, R.id.buttonIngilizceTurkce, R.id.buttonIngilizce };
		for (int id : red) {
			assertEquals(Color.RED, ((Button) menu.findViewById(id)).getCurrentTextColor());
		}
		for (int id : black) {
			assertEquals(Color.BLACK, ((Button) menu.findViewById(id)).getCurrentTextColor());
		}

		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(ShowSentence.class.getName(), started.getComponent().getClassName());
		// The list holds the category code first (12 for Deyimler) and the player count second
		// (3). The game tests expect the same order.
		assertEquals(Arrays.asList(12, 3), started.getIntegerArrayListExtra("AYARLAR"));

		menu.findViewById(R.id.buttonCikis).performClick();
		assertTrue(menu.isFinishing());
	}
}
