/*
 * Robolectric tests of MainActivity's clip player, reached the way a user gets there: each test
 * opens the launcher splash, taps it while offline, and builds MainActivity from the intent the
 * splash started. Each test then clicks views by id and checks the player and playercat fields,
 * the seek bar, and the drawables on the button images. The shadow media player reports that every
 * source lasts DURATION ms. Time moves only when a test idles the main looper, so clip progress
 * and completion happen exactly when the test advances the clock.
 */
package com.dravezo.tj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Length in ms the shadow player reports for every clip; the seek bar's max and the end of the
	 * cat clip are checked against it.
	 */
	private static final int DURATION = 20000;
	private ActivityController<MainActivity> controller;
	private MainActivity main;

	/** Opens the main screen as an offline splash tap does. */
	@Before
	public void openMain() throws Exception {
		// The host's decoder: every clip plays for DURATION ms.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(DURATION, 0));
		// Going offline before the tap makes the splash start MainActivity at once instead of
		// waiting for an ad, so the started intent is there right after the click.
		lsplash splash = SplashTest.openSplash();
		SplashTest.goOffline();
		splash.findViewById(R.id.splash).performClick();
		// setup() runs create, start and resume, so the opening clip is already playing when a
		// test begins.
		controller = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
				.setup();
		main = controller.get();
	}

	/**
	 * Checks that the background was inflated from the given animation resource and has actually
	 * been started, not just assigned.
	 */
	private static void assertAnimation(int drawable, ImageView view) {
		AnimationDrawable animation = (AnimationDrawable) view.getBackground();
		assertEquals(drawable, shadowOf(animation).getCreatedFromResId());
		assertTrue(animation.isRunning());
	}

	/**
	 * Returns the resource id the view's foreground image was created from, so button states are
	 * compared by drawable id.
	 */
	private int imageOf(int id) {
		return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void opensWithCatAnimationAndStartClip() {
		assertAnimation(R.drawable.catplay, (ImageView) main.findViewById(R.id.mainp));
		assertEquals(R.raw.splash, shadowOf(main.player).getSourceResId());
		assertTrue(main.player.isPlaying());
	}

	@Test
	public void tileLoopsItsClipWithItsAnimationAndTheBarFollows() {
		MediaPlayer start = main.player;
		main.findViewById(R.id.aljazrah).performClick();
		assertFalse(start.isPlaying());
		assertAnimation(R.drawable.jazaraxml, (ImageView) main.findViewById(R.id.videoplayer));
		assertEquals(R.raw.aljzrha, shadowOf(main.player).getSourceResId());
		assertTrue(main.player.isPlaying());
		assertTrue(main.player.isLooping());
		SeekBar bar = (SeekBar) main.findViewById(R.id.seek_bar);
		assertEquals(DURATION, bar.getMax());
		// Advancing the main looper 3000 ms moves the shadow clip to 3000 ms and lets the
		// activity's repeating bar update run, so the bar must then show the clip position.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(3000, bar.getProgress());
		assertEquals(R.drawable.pause, imageOf(R.id.btn_play));
		assertEquals(R.drawable.stop, imageOf(R.id.btn_stop));

		MediaPlayer first = main.player;
		main.findViewById(R.id.birds).performClick();
		// A second tile must get a new player rather than reuse the first one.
		assertNotSame(first, main.player);
		assertAnimation(R.drawable.splanime, (ImageView) main.findViewById(R.id.videoplayer));
		assertEquals(R.raw.birds, shadowOf(main.player).getSourceResId());
	}

	@Test
	public void playPausesAndResumes() {
		main.findViewById(R.id.baby).performClick();
		View play = main.findViewById(R.id.btn_play);
		play.performClick();
		assertFalse(main.player.isPlaying());
		assertEquals(R.drawable.play, imageOf(R.id.btn_play));
		play.performClick();
		assertTrue(main.player.isPlaying());
		assertEquals(R.drawable.pause, imageOf(R.id.btn_play));
	}

	@Test
	public void stopStopsTheClipAndBlanksBothButtons() {
		main.findViewById(R.id.alhelo).performClick();
		main.findViewById(R.id.btn_stop).performClick();
		assertFalse(main.player.isPlaying());
		assertEquals(R.drawable.nopic, imageOf(R.id.btn_play));
		assertEquals(R.drawable.nopic, imageOf(R.id.btn_stop));
		MediaPlayer stopped = main.player;
		main.findViewById(R.id.baby).performClick();
		// Once the next tile replaces the stopped player, the old one must be released, which the
		// shadow reports as END.
		assertEquals(State.END, shadowOf(stopped).getState());
	}

	@Test
	public void leavingReleasesTheClipAndStopsTheBar() {
		main.findViewById(R.id.baby).performClick();
		controller.destroy();
		assertEquals(State.END, shadowOf(main.player).getState());
		// After destroy, no run callback may stay queued on seekHandler, so the bar update stops
		// together with the activity.
		assertFalse(main.seekHandler.hasCallbacks(main.run));
	}

	@Test
	public void userDragSeeksTheClip() {
		main.findViewById(R.id.dodeh).performClick();
		SeekBar bar = (SeekBar) main.findViewById(R.id.seek_bar);
		// Calls the bar's listener directly with fromUser true, as a drag would; idling then runs
		// anything the listener posted before the position is read.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 12000, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(12000, main.player.getCurrentPosition());
	}

	@Test
	public void catTapMeowsOnItsOwnPlayer() {
		main.findViewById(R.id.mainp).performClick();
		assertEquals(R.raw.cat1, shadowOf(main.playercat).getSourceResId());
		assertTrue(main.playercat.isPlaying());
		assertTrue(main.player.isPlaying());
		// Idling for the full DURATION lets the cat clip finish; completion must release it, which
		// leaves it in END.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DURATION));
		assertEquals(State.END, shadowOf(main.playercat).getState());
	}
}
