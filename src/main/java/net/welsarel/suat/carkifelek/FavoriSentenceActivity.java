/*
 * Lists the saved favorite sentences: onCreate opens the FavoriteDao, copies each cursor row into
 * a Sentence, reverses that list and splits it into parallel sentences and translations arrays
 * that SentenceAdapter reads. A tap on a row toasts that entry's explanation, and onDestroy closes
 * the store. List position p means the same entry in reversedEntries and both arrays.
 */
package net.welsarel.suat.carkifelek;

import android.app.ListActivity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import net.welsarel.suat.carkifelek.database.FavoriteDao;
import net.welsarel.suat.carkifelek.model.Sentence;

public class FavoriSentenceActivity extends ListActivity {
	
	/**
	 * Built at field init with this activity as context; it is opened in onCreate.
	 */
	private FavoriteDao store = new FavoriteDao(this); // Prepare database storage.
	private ArrayList entries = new ArrayList();                  // Entries from database.
	private ArrayList reversedEntries = new ArrayList();          // Entries from database in revered order.
	
	public String[] sentences;
	public String[] translations;
	
	private Cursor cursor;
	
	// Get only sentences in the array entries.
	private String[] getSentences() {
		// Array slot i is filled from the i-th reversed entry, keeping it aligned with list
		// positions.
		String[] value = new String[reversedEntries.size()];
		int i = 0;
		Iterator iterator = reversedEntries.iterator();
		while(iterator.hasNext()) {
			Sentence sentence = (Sentence) iterator.next();
			value[i] = sentence.sentence;
			++i;
		}
		return value;
	}
	
	// Get only translations in the array entries.
	private String[] getTranslations() {
		String[] value = new String[reversedEntries.size()];
		int i = 0;
		Iterator iterator = reversedEntries.iterator();
		while(iterator.hasNext()) {
			Sentence sentence = (Sentence) iterator.next();
			value[i] = sentence.explanation;
			++i;
		}
		return value;
	}
	
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
        store.open();  // Open database.
        
        this.cursor = store.getFavorites();  // Get sentence cursor.
        // Lets the activity manage the cursor over its lifecycle.
        this.startManagingCursor(cursor); 	
        this.cursor.moveToFirst();

    	while(!this.cursor.isAfterLast()) {
    		// Column 0 is read and discarded; column 1 is the sentence text, column 2 its
    		// translation.
    		this.cursor.getInt(0);
    		String sentence = this.cursor.getString(1);
    		String translation = this.cursor.getString(2);
    		Sentence sn =  new Sentence(sentence, translation);
    		this.entries.add(sn);
    		this.cursor.moveToNext();
    	}
    	
    	reversedEntries = new ArrayList(this.entries);
    	Collections.reverse(reversedEntries); // Revers the entries.
    	
    	sentences = getSentences();
    	translations = getTranslations();
    	
        // Must come after the arrays are built, because SentenceAdapter's constructor reads
        // sentences and its getView reads translations.
        setListAdapter(new SentenceAdapter(this));
    }
    
    protected void onDestroy() {
    	super.onDestroy();
    	if(store != null) {
    		store.close();
    	}
    }
        
    protected void onListItemClick(ListView listView, View view, int position, long id) {
       super.onListItemClick(listView, view, position, id);
       
       // Get selected entry.
       Sentence sentence = (Sentence) reversedEntries.get(position);
       
       // Only a null explanation is skipped; an empty string still reaches makeText.
       if(sentence.explanation != null) {
    	   Toast.makeText(getApplicationContext(), 
    			          sentence.explanation, Toast.LENGTH_LONG).show();
       }
    }	

}
