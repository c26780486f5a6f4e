/*
 * Reads and writes rows of the favori_cumle table. open must run before insertSentence,
 * getFavorites or close, because it builds the helper and the writable database they share.
 */
package net.welsarel.suat.carkifelek.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class FavoriteDao {

	private Context context;
	private SQLiteDatabase database;
	private DatabaseHelper helper;

	public FavoriteDao(Context context) {
		this.context = context;
	}

	public FavoriteDao open() {
		this.helper = new DatabaseHelper(context);
		this.database = helper.getWritableDatabase();

		return this;
	}

	public void close() {
		this.helper.close();
	}

	public long insertSentence(String sentence, String explanation) {
		ContentValues values = new ContentValues();
		// A null _id lets SQLite assign the next autoincrement key; insert returns that row id, or
		// -1 on failure.
		values.putNull("_id");
		values.put("cumle", sentence);
		values.put("cumle_explanation", explanation);

		return database.insert("favori_cumle", null, values);
	}

	public Cursor getFavorites() {
		Cursor cursor = database.query("favori_cumle", new String[] { "_id", "cumle", "cumle_explanation" }, null, null, null, null, null);

		if (cursor != null) {
			cursor.moveToFirst();
		}
		
		return cursor;
	}
	
}
