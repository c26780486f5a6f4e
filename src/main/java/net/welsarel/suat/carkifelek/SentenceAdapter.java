/*
 * Adapter for the favorites list: the inherited ArrayAdapter puts each entry of the activity's
 * sentences array into the row layout's label, and getView then adds a status icon chosen from the
 * parallel translations array.
 */
package net.welsarel.suat.carkifelek;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

final class SentenceAdapter extends ArrayAdapter {
	
	private FavoriSentenceActivity activity;
	
	SentenceAdapter(FavoriSentenceActivity activityReference) {
		super(activityReference, R.layout.row, R.id.label, activityReference.sentences);
		activity = activityReference;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		View view = super.getView(position, convertView, parent);
		
		// Show green icon if exists translation, otherwise red circle.
		ImageView imageView = (ImageView) view.findViewById(R.id.icon);
		// Indexing translations by the adapter's position relies on it running parallel to
		// sentences; an empty string counts the same as null.
		if(activity.translations[position] == null || activity.translations[position].isEmpty()) {
			imageView.setImageResource(R.drawable.red);
		}
		else {
			imageView.setImageResource(R.drawable.green);
		}
		return view; // Return modified view.
	}
}
