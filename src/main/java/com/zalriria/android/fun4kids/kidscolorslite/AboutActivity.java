/*
 * Shows the promotion screen. When the trial flag is set, one button opens the full-version store
 * link. A second button opens the other-apps link, and a third closes the screen. Both link
 * buttons play the shared "correct" clip and then launch an ACTION_VIEW intent.
 */
package com.zalriria.android.fun4kids.kidscolorslite;

import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

public class AboutActivity extends BaseActivity implements OnClickListener {

	/**
	 * Finishes the screen on any click, so the activity itself can act as a dismiss listener; the
	 * buttons below have their own listeners.
	 */
	@Override
	public void onClick(View src) {
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.promotion);
		
		// Volume keys adjust the music stream that playSound uses.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        ImageButton buyFullVersionButton = (ImageButton) findViewById(R.id.buy_full_version_button);
        ImageButton ourOtherAppsButton = (ImageButton) findViewById(R.id.our_other_apps_button);
        ImageButton cancelButton = (ImageButton) findViewById(R.id.not_now_button);
        
        // The buy button is shown and wired only when TRIAL is set; otherwise it keeps the
        // layout's visibility and has no listener.
        if (App.TRIAL) {
        	buyFullVersionButton.setVisibility(View.VISIBLE);
	        buyFullVersionButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					playSound(R.raw.correct);
			        // The link target is read from a string resource, so it changes with resources
			        // rather than code.
			        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getText(R.string.full_version_uri).toString())));
				}
			});
        }
        
        ourOtherAppsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				playSound(R.raw.correct);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getText(R.string.other_apps_uri).toString())));
			}
		});
        
        cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
    }
}
