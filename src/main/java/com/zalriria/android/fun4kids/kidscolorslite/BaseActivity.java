/*
 * Gives the app's screens sound playback on two reusable MediaPlayer instances and a shared
 * options menu with an About entry. The playSound variants load a raw resource into the first
 * player, and playSound2 loads into the second. The two-sound variant chains them by starting the
 * second clip from the first clip's completion callback. Each load resets its player first, so a
 * new clip on the same player stops the previous one. Any player error resets both players, so
 * later calls start from idle.
 */
package com.zalriria.android.fun4kids.kidscolorslite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.io.IOException;

public class BaseActivity extends Activity {

	/**
	 * Primary player for playSound; it is created once per activity and reused by resetting.
	 */
	private final MediaPlayer mp = new MediaPlayer();
	/**
	 * Secondary player for playSound2 and for the second clip of a chained pair.
	 */
	private final MediaPlayer mp2 = new MediaPlayer();

	/**
	 * applyMenuChoice
	 * 
	 * @param item
	 * @return
	 */
	private boolean applyMenuChoice(MenuItem item) {
		// Only the About item is handled here; returning false lets the caller fall back to the
		// framework.
		boolean consumed = true;
		switch (item.getItemId()) {
		case R.id.about_menu_item:
			startActivity(new Intent(this, AboutActivity.class));
			break;
		default:
			consumed = false;
			break;
		}
		return consumed;
	}
	
    /**
     * Puts both players into the idle state that setDataSource requires.
     */
    private void initPlayers() {
    	mp.reset();
		mp2.reset();
    }
    
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		initPlayers();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Gives a 30 ms vibration each time the menu is built.
		Vibrator v = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
    	v.vibrate(30);
		MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.app_options_menu, menu);
	    return true;
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return applyMenuChoice(item) || super.onOptionsItemSelected(item);
	}

	/**
	 * onPlayerException
	 * 
	 * @param e
	 */
	private void onPlayerException(Throwable e) {
		// The exception itself is discarded; resetting both players leaves them idle for the next
		// playSound.
		releasePlayers();
	}
    
	/**
	 * playSound
	 * 
	 * @param soundId
	 */
    public synchronized void playSound(final int soundId) {
    	playSound(soundId, (OnCompletionListener)null);
    }
    
    /**
     * 
     * @param soundId
     * @param soundId2
     */
    public synchronized void playSound(final int soundId, final int soundId2) {
    	playSound(soundId, soundId2, null);
    }
    
    /**
     * 
     * @param soundId
     * @param soundId2
     * @param listener - an OnCompletionListener to attach to the second sound.
     */
    public void playSound(final int soundId, final int soundId2, final OnCompletionListener listener) {
    	// Wraps the caller's listener: when the first clip ends on mp, the second clip starts on
    	// mp2 with the caller's listener attached there, so that listener fires only after both
    	// clips.
    	OnCompletionListener listener2 = new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				playSound2(soundId2, listener);
			}
		};
		playSound(soundId, listener2);
    }
    
    /**
     * 
     * @param soundId
     * @param listener
     */
    public void playSound(final int soundId, OnCompletionListener listener) {
		playSound(mp, soundId, listener);
    }
    
    /**
     * 
     * @param player
     * @param soundId
     * @param listener
     */
    private void playSound(MediaPlayer player, final int soundId, OnCompletionListener listener) {
    	// The descriptor points into the packaged raw resource at an offset and length, which is
    	// why all three are passed to setDataSource.
    	AssetFileDescriptor afd = getResources().openRawResourceFd(soundId);
		try {
	    	// setDataSource is only legal in the idle state, which reset provides; reset also
	    	// stops any clip still playing on this player.
	    	player.reset();
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			// prepare is synchronous and runs on the calling thread, so the player is ready to
			// start when it returns.
			player.prepare();
			player.start();
			// Set after start, so passing a null listener clears any callback left from an earlier
			// clip on this player.
			player.setOnCompletionListener(listener);
		} catch (IllegalArgumentException e1) {
			onPlayerException(e1);
		} catch (IllegalStateException e1) {
			onPlayerException(e1);
		} catch (IOException e1) {
			onPlayerException(e1);
		}
    }
    
    public synchronized void playSound2(final int soundId) {
    	playSound2(soundId, null);
    }
    
    protected void playSound2(final int soundId, OnCompletionListener listener) {
    	playSound(mp2, soundId, listener);
    }
    
	/**
	 * releasePlayer
	 */
	private void releasePlayer(MediaPlayer player) {
    	// Release the player.
		if (player != null){
			// stop is called only while playing; reset then returns the player to idle so it stays
			// usable.
			if (player.isPlaying()) {
				player.stop();
			}
			player.reset();
		}
    }
    
	private void releasePlayers() {
		releasePlayer(mp);
		releasePlayer(mp2);
	}

}
