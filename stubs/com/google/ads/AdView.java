// Stand-in for the outside ad service's view: the ad SDK is not rebuilt here. It is a plain,
// empty View that layouts can hold, and loadAd shows no ad.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	/**
	 * Passes attrs only to View, so any ad size or unit id set in the layout is ignored, unlike
	 * the SDK view.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
