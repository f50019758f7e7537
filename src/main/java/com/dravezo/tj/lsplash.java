/*
 * Splash screen that, when tapped, shows a full-screen interstitial ad if a connection is found
 * and then opens MainActivity. displayInterstitial leads to gotonext along every path: after the
 * ad closes, after it fails to load, or at once when offline. Its icon views open fixed web
 * addresses in whichever app handles them. A new interstitial is built on each tap, and its
 * listener shows it as soon as it has loaded.
 */
package com.dravezo.tj;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class lsplash extends ActionBarActivity {
	private InterstitialAd interstitial; // Start Ad full screen 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lsplash);
	}

	
	/**
	 * Hands the address to any app that handles ACTION_VIEW for it; startActivity throws
	 * ActivityNotFoundException if no app does.
	 */
	public void openWebsite(String wsite) {
		Uri uri = Uri.parse(wsite);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);

	}

	/**
	 * Returning true in both branches tells the WebView that the app handled the URL itself,
	 * either by loading it in the view or by passing it to another app.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.contains("site.example")) {
				// This is my web site, so do not override;
				// let
				// my WebView load the page.
				view.loadUrl(url);
			} else
			// Otherwise, the link is not for a page
			// on my
			// site,so launch another Activity that
			// handles URLs.

			{
				Intent i = new Intent(Intent.ACTION_VIEW,
						Uri.parse(url));
				startActivity(i);

			}
			return true;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Tap handler for the splash screen that starts the flow of showing the ad and then
	 * continuing.
	 */
	public void splashrunup(View view) {
		displayInterstitial();
	}

	// ICO

	public void btn_ico(View view) {

		// Each icon id maps to one fixed address, and an id not listed does nothing.
		switch (view.getId()) {
		
		case R.id.icog1:
			openWebsite("https://play.google.com/store/apps/details?id=trainmindspeedly.examplestudio.com");
			break;

		case R.id.icog2:
			openWebsite("https://play.google.com/store/apps/details?id=rotaitme.examplestudio.com");
			break;
		
		case R.id.icog3:
			openWebsite("https://play.google.com/store/apps/details?id=flappyc.examplestudio.com");
			break;
		
		case R.id.icog4:
			openWebsite("https://play.google.com/store/apps/details?id=tj.examplestudio.com");
			break;
			
		case R.id.ico1:
			openWebsite("https://play.google.com/store/apps/details?id=com.examplestudio.adiaas");
			break;

		case R.id.ico2:
			openWebsite("https://play.google.com/store/apps/details?id=com.examplestudio.maqaleb");
			break;
			
		case R.id.ico3:
			openWebsite("https://play.google.com/store/apps/details?id=com.examplestudio.police2016");
			break;
			
		case R.id.ico4:
			openWebsite("https://play.google.com/store/apps/details?id=com.examplestudio.police");
			break;
		case R.id.ico5:
			openWebsite("https://play.google.com/store/apps/details?id=com.examplestudio.kidsstory");
			break;
		
		case R.id.ico6:
			openWebsite("https://play.google.com/store/apps/details?id=com.examplestudio.kashaaf");
			break;

		case R.id.ico7:
			openWebsite("https://play.google.com/store/apps/details?id=com.examplestudio.shaving");
			break;

		case R.id.ico8:
			openWebsite("https://play.google.com/store/apps/details?id=com.examplestudio.elmcmp");
			break;
		case R.id.ico9:
			openWebsite("https://play.google.com/store/apps/details?id=com.examplestudio.wird");
			break;
			
		case R.id.ico10:
			openWebsite("https://play.google.com/store/apps/details?id=com.examplestudio.jean");
			break;
			
		case R.id.ico11:
			openWebsite("https://play.google.com/store/apps/details?id=com.examplestudio.waseatr");
			break;
		
		case R.id.ico12:
			openWebsite("https://play.google.com/store/apps/details?id=com.examplestudio.kidscall");
			break;
		
		case R.id.ico13:
			openWebsite("https://play.google.com/store/apps/details?id=com.examplestudio.youarezombi");
			break;
		
		case R.id.icoall:
			openWebsite("https://play.google.com/store/apps/developer?id=examplestudio");
			break;
	 
		}
	}

	public void displayInterstitial() {
		// The connection check decides between waiting for an ad and moving on to MainActivity
		// straight away.
		if (new ConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
			// The long toast appears before loading starts, so the user sees a message while the
			// ad is fetched.
			Toast.makeText(getBaseContext(),
					"يرجى الانتظار الدعايات لا تمثلنا ولكنها مصدر للدخل",
					Toast.LENGTH_LONG).show();

			// Create the interstitial.
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getString(R.string.ad_unit_idfull));

			// Create ad request.
			AdRequest adRequestfull = new AdRequest.Builder()
			 .addTestDevice("9418FF38C1CCF3E4ADDA5EDFCB0AC6AF")
			.build();

			// Begin loading your interstitial.
			interstitial.loadAd(adRequestfull);

			// Set the AdListener.
			interstitial.setAdListener(new AdListener() {
				// The ad is shown as soon as it loads, and the next screen waits until it is
				// closed.
				public void onAdLoaded() {
					super.onAdLoaded();
					
					interstitial.show();
					
				}

				@Override
				public void onAdClosed() {
					// Closing the ad is the normal way on to MainActivity.
					super.onAdClosed();
					gotonext();

				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					// A failed load also moves on, so a missing ad does not leave the user on the
					// splash screen.
					super.onAdFailedToLoad(errorCode);
					gotonext();
				}

			});

		} else
		{
			gotonext();
		}
	}

	public void gotonext() {
		try {
			// MainActivity is looked up by its full class name; if that lookup fails, the stack
			// trace is printed and the splash screen stays open.
			Intent intent = new Intent(lsplash.this, Class.forName("com.dravezo.tj.MainActivity"));

			startActivity(intent);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
}
