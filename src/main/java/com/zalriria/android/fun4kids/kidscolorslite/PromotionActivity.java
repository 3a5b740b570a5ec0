/*
 * Promotion screen with three buttons: two play a sound and open a URI from string resources
 * through an ACTION_VIEW intent, and the third simply finishes the activity.
 */
package com.zalriria.android.fun4kids.kidscolorslite;

import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class PromotionActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promotion);
		// Hardware volume keys adjust the music stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		ImageButton buyFullVersionButton = 
			(ImageButton) findViewById(R.id.buy_full_version_button);
		ImageButton ourOtherAppsButton = 
			(ImageButton) findViewById(R.id.our_other_apps_button);
		ImageButton notNowButton =
			(ImageButton) findViewById(R.id.not_now_button);

		// Forced visible here whatever visibility the layout gives the button.
		buyFullVersionButton.setVisibility(View.VISIBLE);
 
		buyFullVersionButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				playSound(R.raw.correct);
				// ACTION_VIEW lets the system pick the handler for the parsed URI, such as a
				// browser or a store app.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
						(PromotionActivity.this
								.getText(R.string.full_version_uri).toString()))));
			}
		});

		ourOtherAppsButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				playSound(R.raw.correct);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
						PromotionActivity
								.this.getText(R.string.other_apps_uri).toString())));
			}
		});

		notNowButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
