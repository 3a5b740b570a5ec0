/*
 * Main menu screen: it shows a looping frame animation, wires five image buttons and plays an
 * intro sound on creation. Two buttons play a sound and open TestActivity or MatchActivity, while
 * the other three show an unavailable-in-lite toast with a different sound. The options menu
 * vibrates when built and routes the about item through applyMenuChoice. When the activity is
 * really finishing, onDestroy opens RatePromoComboActivity with the package names and a lite flag.
 */
package com.zalriria.android.fun4kids.kidscolorslite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.telrelor.promolib.RatePromoComboActivity;

public class MenuActivity extends BaseActivity {
	/**
	 * Static so the click listeners can use it as the intent context; it is reassigned on each
	 * onCreate, so it refers to the latest menu instance.
	 */
	private static Activity currentActivity;
	private AnimationDrawable animation;
	private AlphaAnimation mAlphaDown, mAlphaUp;

	/**
	 * Apply an option menu item.
	 * 
	 * @param item
	 *            The item to apply.
	 * @return true if the item is handled, false otherwise.
	 */
	private boolean applyMenuChoice(MenuItem item) {
		// Only the about item sets this; any other id returns false so onOptionsItemSelected falls
		// back to the superclass.
		boolean processed = false;

		switch (item.getItemId()) {
		case R.id.about_menu_item:
			startActivity(new Intent(this, AboutActivity.class));
			processed = true;
			break;
		}

		return processed;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		currentActivity = this;
		setContentView(R.layout.main_menu);

		ImageView image = (ImageView) findViewById(R.id.monster_image);
		image.setBackgroundResource(R.anim.menu_anim);
		animation = (AnimationDrawable) image.getBackground();
		// Starting the AnimationDrawable is posted to the view's queue rather than called here,
		// since a frame animation started during onCreate may not run before the view is attached
		// to the window.
		image.post(new Starter());

		mAlphaDown = new AlphaAnimation(1.0f, 0.5f);
		mAlphaUp = new AlphaAnimation(0.5f, 1.0f);
		// A zero duration with fill-after makes each animation jump straight to its end alpha, 0.5
		// or 1.0, and hold it.
		mAlphaDown.setDuration(0);
		mAlphaUp.setDuration(0);
		mAlphaDown.setFillAfter(true);
		mAlphaUp.setFillAfter(true);

		ImageButton testButton = (ImageButton) findViewById(R.id.test_button);
		ImageButton guessButton = (ImageButton) findViewById(R.id.guess_button);
		ImageButton matchButton = (ImageButton) findViewById(R.id.match_button);
		ImageButton learnButton = (ImageButton) findViewById(R.id.learn_button);
		ImageButton soundmatchButton = (ImageButton) findViewById(R.id.soundmatch_button);

		testButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				playSound(R.raw.intro);
				startActivity(new Intent(currentActivity, TestActivity.class));
			}
		});

		guessButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Toast.makeText(MenuActivity.this,
						getString(R.string.unavailable_in_lite),
						Toast.LENGTH_LONG).show();
				playSound(R.raw.cute_sound);
			}
		});

		matchButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				playSound(R.raw.intro);
				startActivity(new Intent(currentActivity, MatchActivity.class));
			}
		});

		learnButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Toast.makeText(MenuActivity.this,
						getString(R.string.unavailable_in_lite),
						Toast.LENGTH_LONG).show();
				playSound(R.raw.cute_sound);
			}
		});

		soundmatchButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Toast.makeText(MenuActivity.this,
						getString(R.string.unavailable_in_lite),
						Toast.LENGTH_LONG).show();
				playSound(R.raw.cute_sound);
			}
		});

		// Plays on every onCreate, including a recreation after a rotation.
		playSound(R.raw.bells_intro);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(30);
		// The 30 ms vibration above runs each time the options menu is created, before it is
		// inflated.
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.app_options_menu, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A recreation, such as a rotation, is not leaving the menu.
		if (!isFinishing()) {
			return;
		}

		// Show the rate/promotion screen when leaving the menu
		Bundle bundle = new Bundle();
		// Both package names and the lite flag travel to the rate/promotion screen as intent
		// extras.
		bundle.putString("packageName", App.PACKAGENAME);
		bundle.putString("fullVersionPackageName", App.FULL_VERSION_PACKAGENAME);
		bundle.putBoolean("isLite", true);

		Intent rating = new Intent(getApplicationContext(), RatePromoComboActivity.class);
		rating.putExtras(bundle);

		startActivityForResult(rating, 0);

		System.gc();
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Short-circuit: the superclass is asked only for items that applyMenuChoice did not
		// handle.
		return applyMenuChoice(item) || super.onOptionsItemSelected(item);
	}

	/**
	 * Posted from onCreate; it only starts the animation field assigned there, so it must not run
	 * before that assignment.
	 */
	class Starter implements Runnable {
		public void run() {
			animation.start();
		}
	}

}
