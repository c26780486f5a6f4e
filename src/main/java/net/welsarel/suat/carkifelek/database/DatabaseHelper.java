/*
 * Creates and versions the SQLite database that stores favorite sentences. It holds one table with
 * an autoincrement id, required sentence text and an optional explanation.
 */
package net.welsarel.suat.carkifelek.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class DatabaseHelper extends SQLiteOpenHelper {
	
	public DatabaseHelper(Context context) {
		super(context, "carkifelek", null, 1);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("create table favori_cumle( _id integer primary key autoincrement, cumle text not null, cumle_explanation text);");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		Log.w(LogTag.class.getName(), "Upgrading db from version" + oldVersion + " to " + newVersion + ", which will destroy all the data");
		
		// Any version change drops the table first, so every saved favorite is lost before the
		// same schema is recreated.
		db.execSQL("DROP TABLE IF EXISTS favori_cumle");
		db.execSQL("create table favori_cumle( _id integer primary key autoincrement, cumle text not null, cumle_explanation text);");
	}

}
