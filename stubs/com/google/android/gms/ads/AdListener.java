// Stand-in for the ad service's AdListener: the ad service is not rebuilt here. Every callback does
// nothing until the app overrides it.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
