/*
 * Shows the about screen: puts the about string resource into the layout's text view at 16sp in
 * green, then has Linkify turn any web addresses, email addresses, phone numbers or map addresses
 * in it into tappable links.
 */
package net.welsarel.suat.carkifelek;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.widget.TextView;

public class AboutActivity extends Activity {

	private TextView aboutView;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.about);
        aboutView = (TextView) findViewById(R.id.textViewAbout);
        
        String aboutText = getResources().getString(R.string.about);
        aboutView.setText(aboutText);
        // Scaled pixels, so the size follows the user's font-scale setting.
        aboutView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        aboutView.setTextColor(Color.GREEN);
        Linkify.addLinks(aboutView, Linkify.ALL);
    }
}
