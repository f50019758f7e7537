/*
 * Plays one looping audio clip at a time while a frame animation runs beside it, with a seek bar
 * that follows the clip and can move it. onCreate starts an intro animation and clip. btn_storyv
 * swaps in the clip and animation for the tapped view and starts a once-a-second seek bar refresh
 * through seekHandler and run. btn_play and btn_stop then act on whatever the shared player field
 * holds at that moment, so every handler works on the most recently chosen clip.
 */
package com.dravezo.tj;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends ActionBarActivity {
	
	/**
	 * The images of these views are switched between the pause, play, stop and nopic pictures to
	 * show the playback state; they are not disabled or hidden.
	 */
	ImageView play_button,stop_button;
	ImageView videoplayer;
	/**
	 * player holds the current main clip and is replaced by btn_storyv, while playercat is used
	 * only for the short sound in catclic and is overwritten on each tap.
	 */
	MediaPlayer player,playercat;
	SeekBar seekBar;
	
	/**
	 * Created while the activity is being built on the main thread, so run and its seek bar
	 * updates execute on the UI thread.
	 */
	Handler seekHandler = new Handler();
	/**
	 * Posted again by seekUpdation every second, so once started the seek bar keeps following the
	 * player position until onDestroy removes it.
	 */
	Runnable run = new Runnable() {

		@Override
		public void run() {
			seekUpdation();
			
		}
	};
	/**
	 * Binds the views, loads a banner ad, starts the intro animation and clip, and installs the
	 * seek bar listener; the seek bar max is not set here, so it keeps its existing value until
	 * btn_storyv sets it from a clip's duration.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		// The request registers one test device so that device gets test ads.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("9418FF38C1CCF3E4ADDA5EDFCB0AC6AF").build();
		mAdView.loadAd(adRequest);
		play_button = (ImageView) findViewById(R.id.btn_play);
		stop_button = (ImageView) findViewById(R.id.btn_stop);
		seekBar = (SeekBar) findViewById(R.id.seek_bar);
		
		
		// mainpic
				ImageView catplay =(ImageView) findViewById(R.id.mainp);
				catplay.setBackgroundResource(R.drawable.catplay);
				// The cast holds only if the catplay drawable is an animation list; any other
				// drawable type throws ClassCastException here.
				AnimationDrawable frameAnimation =(AnimationDrawable) catplay.getBackground();
				 frameAnimation.start();
				// mainmusic
					
					player = MediaPlayer.create(this, R.raw.splash);
					player.start();	 	
				
				 seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						
						
					}
					
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
						
						
					}
					
					// Progress is treated as milliseconds because btn_storyv sets the max to the
					// clip duration, so dragging to 30000 seeks to 30 s; updates from seekUpdation
					// arrive with fromUser false and do not seek again.
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
						if(player!=null && fromUser){
							player.seekTo(progress);
							if(player.getCurrentPosition()==seekBar.getMax()){
							}
						}
						else if(player==null && fromUser){
							seekBar.setProgress(0);
						}
						
					}
				});
	}

	/**
	 * Copies the player position in milliseconds into the seek bar, then posts run for one second
	 * later, which calls back here, so the refresh repeats every second until onDestroy removes
	 * it.
	 */
	public void seekUpdation(){
		
		
		seekBar.setProgress(player.getCurrentPosition());
		seekHandler.postDelayed(run, 1000);
	}

	protected void onDestroy() {
		// Pending updates are removed before release so no queued run reads the player after it is
		// freed.
		seekHandler.removeCallbacks(run);
		player.release();
		super.onDestroy();
	}
	
	// Handling the music Stuff
	public void btn_storyv(View view) {
		// The previous clip is stopped if playing and released here, before player is reassigned below.
		if(player.isPlaying()){
			player.stop();
		}
		player.release();
		videoplayer =(ImageView) findViewById(R.id.videoplayer);
		// The splash animation is the default background; cases that set no drawable, such as
		// birds or bloon, keep it.
		videoplayer.setBackgroundResource(R.drawable.splanime);
		// Each case pairs a view id with one raw clip and, in most cases, its own animation
		// drawable.
		switch (view.getId()) {
		case R.id.baby:
			videoplayer.setBackgroundResource(R.drawable.mamaxml);
			player = MediaPlayer.create(this, R.raw.baby);
			break;

		case R.id.samiilaah:
			videoplayer.setBackgroundResource(R.drawable.sameyanime);
			player = MediaPlayer.create(this, R.raw.samiilaah);
			break;
		case R.id.aljazrah:
			videoplayer.setBackgroundResource(R.drawable.jazaraxml);
			player = MediaPlayer.create(this, R.raw.aljzrha);
			break;
			
		case R.id.harami:
			videoplayer.setBackgroundResource(R.drawable.haramy);
			player = MediaPlayer.create(this, R.raw.harami);
			break;

		
		case R.id.eshrabh:
			videoplayer.setBackgroundResource(R.drawable.haleepxml);
			player = MediaPlayer.create(this, R.raw.eshrabh);
			break;
		case R.id.bdabda:
			videoplayer.setBackgroundResource(R.drawable.bdabdaxml);
			player = MediaPlayer.create(this, R.raw.bdabda);
			break;
		case R.id.birds:
			player = MediaPlayer.create(this, R.raw.birds);
			break;
			
		case R.id.bloon:
			player = MediaPlayer.create(this, R.raw.bloon);
			break;
			
		case R.id.hrboo:
			player = MediaPlayer.create(this, R.raw.hrboo);
			break;
			
		case R.id.numbers:
			player = MediaPlayer.create(this, R.raw.numbers);
			break;
		
		case R.id.ramdan:
			player = MediaPlayer.create(this, R.raw.ramdan);
			break;
			
		case R.id.rawda:
			player = MediaPlayer.create(this, R.raw.rawda);
			break;
						
		case R.id.amoharami:
			videoplayer.setBackgroundResource(R.drawable.haramy);
			player = MediaPlayer.create(this, R.raw.amohrami);
			break;
		case R.id.amara:
			videoplayer.setBackgroundResource(R.drawable.amaraxml);
			player = MediaPlayer.create(this, R.raw.amara);
			break;
			
		case R.id.bndoora:
			player = MediaPlayer.create(this, R.raw.bndoora);
			break;
			
		case R.id.arnab:
			videoplayer.setBackgroundResource(R.drawable.arnabxml);
			player = MediaPlayer.create(this, R.raw.arnab);
			break;
						
		case R.id.anany:
			videoplayer.setBackgroundResource(R.drawable.ananixml);
			player = MediaPlayer.create(this, R.raw.anany);
			break;
			
		case R.id.cat:
			videoplayer.setBackgroundResource(R.drawable.catplay);
			player = MediaPlayer.create(this, R.raw.cat);
			break;
			
		case R.id.hmedoo:
			videoplayer.setBackgroundResource(R.drawable.hamedoxml);
			player = MediaPlayer.create(this, R.raw.hmedoo);
			break;
						
		case R.id.dodeh:
			videoplayer.setBackgroundResource(R.drawable.dodaxml);
			player = MediaPlayer.create(this, R.raw.dodeh);
			break;
			
		case R.id.eead:
			player = MediaPlayer.create(this, R.raw.eead);
			break;
			
		case R.id.yaostaz:
			videoplayer.setBackgroundResource(R.drawable.yaostazxml);
			player = MediaPlayer.create(this, R.raw.yaostaz);
			break;
		case R.id.dftry:
			videoplayer.setBackgroundResource(R.drawable.daftaryxml);
			player = MediaPlayer.create(this, R.raw.dftry);
			break;
			
		case R.id.alhelo:
			videoplayer.setBackgroundResource(R.drawable.alheloxml);
			player = MediaPlayer.create(this, R.raw.alhelo);
			break;
	
		}
		 // Whichever drawable ends up as the background must be an animation list for this cast to
		 // succeed.
		 AnimationDrawable frameAnimationvp =(AnimationDrawable) videoplayer.getBackground();
		 frameAnimationvp.start();
		player.start();
		// Looping repeats the clip, so getDuration is the length of one pass and the seek bar
		// spans 0 to that length; a 90000 ms clip gives a max of 90000.
		player.setLooping(true);
		seekBar.setMax(player.getDuration());
		seekUpdation();

		// The pause icon shows that a clip is now playing, and the stop icon is made visible
		// again.
		play_button.setImageResource(R.drawable.pause);
		stop_button.setImageResource(R.drawable.stop);

	}

	/**
	 * Pausing and starting the same player keeps its position, and the icon always shows the
	 * action the next tap will take.
	 */
	public void btn_play(View view) {

		
		if (player.isPlaying()) {
			player.pause();
			play_button.setImageResource(R.drawable.play);
		} else {
			player.start();
			play_button.setImageResource(R.drawable.pause);
		}
	}
	public void catclic(View view) {
		
		// Each tap creates and starts a separate player for this sound, apart from the main
		// player, which is released when the sound ends.
		playercat = MediaPlayer.create(this, R.raw.cat1);
		// Releasing on completion frees each short-lived player once its sound ends, because the
		// field no longer refers to it after the next tap.
		playercat.setOnCompletionListener(MediaPlayer::release);
		playercat.start();
		
	}

	public void btn_stop(View view) {

		// Only a playing clip is stopped, and prepared again so play can restart it, but both
		// branches hide the play and stop buttons.
		if (player.isPlaying()) {
			player.stop();
			player.prepareAsync();
			play_button.setImageResource(R.drawable.nopic);
			stop_button.setImageResource(R.drawable.nopic);
		}	
		else 
		{	play_button.setImageResource(R.drawable.nopic);
			stop_button.setImageResource(R.drawable.nopic);
		}
	
	 
	}
	
	
	
}
