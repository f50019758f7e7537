// Stand-in for the ad service's banner: the ad service is not rebuilt here. It is a plain box where
// the banner would be, and a request loads nothing into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Loads nothing here, while the real AdView fetches and shows a banner.
	 */
	public void loadAd(AdRequest request) {
	}
}
