/*
 * Builds the settings screen from the preferences XML resource and keeps no state of its own,
 * because PreferenceActivity saves each preference's value when it changes.
 */
package net.welsarel.suat.carkifelek;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Answers the main menu's action net.welsarel.suat.carkifelek.PREFERENCES. Its check box stores
 * the key fullScreenOn, which ShowSentence reads to open full screen.
 */
public class PreferencesActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
