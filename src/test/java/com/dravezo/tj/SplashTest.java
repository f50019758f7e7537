/*
 * Robolectric tests of the launcher splash activity lsplash, plus the two helpers MainActivityTest
 * reuses to reach the main screen. openSplash starts whichever activity the manifest names as
 * launcher, so a wrong launcher entry fails here first. goOffline clears the active network so
 * that the splash's connectivity check reads offline. The online test relies on the InterstitialAd
 * stub, whose load and close callbacks are posted to the main looper and only run when a test
 * idles it.
 */
package com.dravezo.tj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/** Starts the manifest's launcher activity, as the launcher does. */
	static lsplash openSplash() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is loaded by name from the resolved intent, and asSubclass fails unless it is
		// lsplash or one of its subclasses.
		Class<?> launcher = Class.forName(launch.getComponent().getClassName());
		return (lsplash) Robolectric.buildActivity(launcher.asSubclass(lsplash.class), launch).setup().get();
	}

	static void goOffline() {
		Context context = RuntimeEnvironment.getApplication();
		// A null active network is exactly what ConnectionDetector reports as not connected.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	@Test
	public void launcherStartsSplashWithItsLayout() throws Exception {
		lsplash splash = openSplash();
		assertNotNull(splash.findViewById(R.id.splash));
		assertNotNull(splash.findViewById(R.id.icoall));
	}

	@Test
	public void offlineTapOpensMainAtOnceWithoutToast() throws Exception {
		lsplash splash = openSplash();
		goOffline();
		splash.findViewById(R.id.splash).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void onlineTapShowsToastThenAdThenMain() throws Exception {
		lsplash splash = openSplash();
		splash.findViewById(R.id.splash).performClick();
		assertEquals("يرجى الانتظار الدعايات لا تمثلنا ولكنها مصدر للدخل", ShadowToast.getTextOfLatestToast());
		// Online, the tap only shows the toast and asks for an ad; idling runs the stub ad's
		// posted callbacks, and only after that has MainActivity been started.
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void iconOpensItsOwnStorePageAndOtherIdsNothing() throws Exception {
		lsplash splash = openSplash();
		splash.findViewById(R.id.ico13).performClick();
		Intent intent = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.examplestudio.youarezombi",
				intent.getDataString());
		splash.findViewById(R.id.icog2).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=rotaitme.examplestudio.com",
				shadowOf(splash).getNextStartedActivity().getDataString());
		// A view whose id is not one of the store icons must start nothing.
		splash.btn_ico(splash.findViewById(R.id.splash));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
