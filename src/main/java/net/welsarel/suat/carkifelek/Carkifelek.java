/*
 * Start menu of the game: the player picks a player count and a sentence category, each kept as an
 * int field, then starts the ShowSentence screen or opens the favorites list. Every button click
 * goes to one onClick, which updates the selection and then repaints the category and player
 * buttons so the chosen ones show red. The options menu opens the settings and about screens by
 * intent action. The selection lives only in this activity's fields and is handed over as an
 * intent extra on start.
 */
package net.welsarel.suat.carkifelek;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.Iterator;

public class Carkifelek extends Activity implements View.OnClickListener {
	private Button onePlayerButton;
	private Button twoPlayerButton;
	private Button threePlayerButton;
	private Button fourPlayerButton;
	private Button proverbButton;
	private Button idiomButton;
	private Button countryCityButton;
	private Button countryCurrencyButton;
	private Button englishTurkishButton;
	private Button englishButton;
	private Button favoriteSentenceButton;
	private Button startButton;
	private Button exitButton;
	
	/**
	 * Category codes run 10 to 15; onClick and resetButtonColors must agree on which button each
	 * code belongs to.
	 */
	private int selectedCategory = 10; // Proverb category is selected by default.
	private int selectedPlayer = 1; // Select 1 player option as a default.
	
	/**
	 * Raw lists of the buttons to reset to black; they are filled in onCreate, which must happen
	 * before resetButtonColors walks them.
	 */
	private ArrayList categoryButtons = new ArrayList();
	private ArrayList playerButtons = new ArrayList();
	
    /**
     * Repaints the selection: every category and player button is first set to black, then the one
     * matching selectedCategory and the one matching selectedPlayer are set red; all sizes stay
     * 12sp, so only colour marks the choice.
     */
    private void resetButtonColors() {
		Iterator categoryButtonIterator = categoryButtons.iterator();
		while(categoryButtonIterator.hasNext()) {
			Button categoryButton = (Button) categoryButtonIterator.next();
			categoryButton.setTextColor(Color.BLACK);	
			categoryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);  // Change font size (SP).
		}
	
		// A code with no case here leaves every category button black.
		switch(selectedCategory) {
		case 10:
			this.proverbButton.setTextColor(Color.RED);
			this.proverbButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			break;
			
		case 11:
			this.countryCityButton.setTextColor(Color.RED);
			this.countryCityButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			break;
			
		case 12:
			this.idiomButton.setTextColor(Color.RED);
			this.idiomButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			break;
			
		case 13:
			this.countryCurrencyButton.setTextColor(Color.RED);
			this.countryCurrencyButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			break;
			
		case 14:
			this.englishTurkishButton.setTextColor(Color.RED);
			this.englishTurkishButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			break;
		
		case 15:
			this.englishButton.setTextColor(Color.RED);
			this.englishButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			break;
		}
		
		//
		// Player Buttons.
		//
		
		Iterator playerButtonsIterator = this.playerButtons.iterator();
		// Same black-then-red pass for the player count buttons.
		while(playerButtonsIterator.hasNext()) {
			Button playerButton = (Button) playerButtonsIterator.next();
			playerButton.setTextColor(Color.BLACK);
			playerButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		}
	
		// A selectedPlayer outside 1 to 4 leaves all player buttons black.
		switch(selectedPlayer) {
		case 1:
			this.onePlayerButton.setTextColor(Color.RED);
			this.onePlayerButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			break;
			
		case 2:
			this.twoPlayerButton.setTextColor(Color.RED);
			this.twoPlayerButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			break;
			
		case 3:
			this.threePlayerButton.setTextColor(Color.RED);
			this.threePlayerButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			break;
			
		case 4:
			this.fourPlayerButton.setTextColor(Color.RED);
			this.fourPlayerButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			break;
		}
	}
	
	/**
	 * Buttons are told apart by view id; a click on start, exit or favorites leaves both
	 * selections unchanged but still ends in the repaint below.
	 */
	public void onClick(View button) {
		if(button.getId() == this.onePlayerButton.getId()) {
			selectedPlayer = 1;
		}
		else if(button.getId() == this.twoPlayerButton.getId()) {
			selectedPlayer = 2;
		}
		else if(button.getId() == this.threePlayerButton.getId()) {
			selectedPlayer = 3;	
		}
		else if(button.getId() == this.fourPlayerButton.getId()) {
			selectedPlayer = 4;	
		}
		else if(button.getId() == this.proverbButton.getId()) {
			selectedCategory = 10;
		}
		else if(button.getId() == this.englishButton.getId()) {
			selectedCategory = 15;
		}
		else if(button.getId() == this.countryCityButton.getId()) {
			selectedCategory = 11;
		}
		else if(button.getId() == this.countryCurrencyButton.getId()) {
			selectedCategory = 13;
		}
		else if(button.getId() == this.idiomButton.getId()) {
			selectedCategory = 12;
		}
		else if(button.getId() == this.englishTurkishButton.getId()) {
			selectedCategory = 14;
		}
		else if(button.getId() == this.startButton.getId()) {
			// The category goes in at index 0 and the player count at index 1, autoboxed to
			// Integer for putIntegerArrayListExtra.
			ArrayList choosenSettings = new ArrayList();
			choosenSettings.add(selectedCategory);
			choosenSettings.add(selectedPlayer);
			Intent intent = new Intent(this, ShowSentence.class);
			intent.putIntegerArrayListExtra("AYARLAR", choosenSettings);
			startActivity(intent);
		}
		else if(button.getId() == this.exitButton.getId()) {
			// finish closes this menu; control still falls through to the repaint below.
			this.finish();
		}
		else if(button.getId() == this.favoriteSentenceButton.getId()) {
			startActivity(new Intent(this, FavoriSentenceActivity.class));
		}
		
		// Reset button colors and fonts.
		resetButtonColors();
	}
	
    /**
     * Builds the menu: looks up every button, requests an ad, registers this activity as click
     * handler for all buttons, fills the two repaint lists and paints the default selection of
     * proverbs and one player.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking portrait also means rotation never recreates the activity, which would otherwise
        // reset the selection to the defaults.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.carkifelek);
        
        onePlayerButton = (Button) findViewById(R.id.button1kisi);             // Button for one player.
        twoPlayerButton = (Button) findViewById(R.id.button2kisi);             // Button for two player.
        threePlayerButton = (Button) findViewById(R.id.button3kisi);           // Button for three player.
        fourPlayerButton = (Button) findViewById(R.id.button4kisi);            // Button for four player.
        proverbButton = (Button) findViewById(R.id.buttonAtasozu); 	 		   // Button for Proverb category. 
        englishButton = (Button) findViewById(R.id.buttonIngilizce);           // Button for English.
        idiomButton = (Button) findViewById(R.id.buttonDeyimler);              // Button for idioms.
        englishTurkishButton = (Button) findViewById(R.id.buttonIngilizceTurkce);   // Button for English-Turkish.
        countryCityButton = (Button) findViewById(R.id.buttonUlkeSehir);     // Button for country city.
        countryCurrencyButton = (Button) findViewById(R.id.buttonUlkePara);  // Button for country currency.
        favoriteSentenceButton = (Button) findViewById(R.id.buttonFavoriSentence); // Button for favorite sentences.
        startButton = (Button) findViewById(R.id.buttonBasla);
        exitButton = (Button) findViewById(R.id.buttonCikis);
        
        // The banner view from the layout is asked to load an ad with a default request.
        AdView adView = (AdView)this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest());
        
        // All thirteen buttons share one listener, this activity, and onClick separates them by
        // id.
        onePlayerButton.setOnClickListener(this);
        twoPlayerButton.setOnClickListener(this);
        threePlayerButton.setOnClickListener(this);
        fourPlayerButton.setOnClickListener(this);
        proverbButton.setOnClickListener(this);
        englishButton.setOnClickListener(this);
        idiomButton.setOnClickListener(this);
        englishTurkishButton.setOnClickListener(this);
        countryCityButton.setOnClickListener(this);
        countryCurrencyButton.setOnClickListener(this);
        favoriteSentenceButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        
        // Category buttons.
        categoryButtons.add(proverbButton); // Atasozu
        // The favorites, start and exit buttons are left out of these lists, so their colour is
        // never changed.
        categoryButtons.add(idiomButton);     // Deyim
        categoryButtons.add(englishTurkishButton); // Ingilizce Teturkce Sozluk
        categoryButtons.add(countryCityButton);     // Ulkeler Sehirler
        categoryButtons.add(countryCurrencyButton); // Ulke PB
        categoryButtons.add(englishButton); // Ingilizce Ingilizce sozluk
    
        // Player buttons.
        playerButtons.add(onePlayerButton);
        playerButtons.add(twoPlayerButton);
        playerButtons.add(threePlayerButton);
        playerButtons.add(fourPlayerButton);
      
        // Reset button colors.
        resetButtonColors();
	}
	
    /**
     * Inflates the options menu from the menu resource; returning true lets it be shown.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
    	MenuInflater menuInflater = getMenuInflater();
    	menuInflater.inflate(R.menu.menu, menu);
    	return true;
    }
    
    /**
     * Opens the settings or about screen through an implicit intent on a custom action string,
     * which the manifest must map to an activity; other items do nothing.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
    	super.onOptionsItemSelected(item);
    	
    	switch(item.getItemId()) {
    	
    	case R.id.itemSettings:
    		startActivity(new Intent("net.welsarel.suat.carkifelek.PREFERENCES"));
    		break;
    		
    	case R.id.itemAbout:
    		startActivity(new Intent("net.welsarel.suat.carkifelek.ABOUT_ACTIVITY"));
    		break;
    	}
    	return false;
    }
}
