// Stand-in for the ad service's full-screen ad: the ad service is not rebuilt here. A load answers
// onAdLoaded, and show() answers onAdClosed (a blank ad, shown and closed). Both answer later on the
// main looper, so a listener set after loadAd still hears them.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private AdListener listener = new AdListener();

	public InterstitialAd(Context context) {
	}

	/**
	 * The id is ignored here; the real class requires it before loadAd.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		mainHandler.post(() -> listener.onAdLoaded());
	}

	public void show() {
		mainHandler.post(() -> listener.onAdClosed());
	}
}
