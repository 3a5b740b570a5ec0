/*
 * Shows a splash layout with an indeterminate progress spinner, then after two seconds starts the
 * main activity through an implicit action and finishes itself.
 */
package com.zalriria.android.fun4kids.kidscolorslite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class SplashActivity extends Activity {
	/**
	 * Appended to the package name to form the action, for example
	 * "com.zalriria.android.fun4kids.kidscolorslite.action.ACTION_MAIN".
	 */
	private static final String MAIN_ACTIVITY = ".action.ACTION_MAIN";
	/**
	 * Milliseconds before the delayed runnable runs.
	 */
	private static final int SPLASH_TIME = 2000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The window feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.splash);
		setProgressBarIndeterminateVisibility(true);

		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				setProgressBarIndeterminateVisibility(false);
				startActivity(new Intent(getPackageName() + MAIN_ACTIVITY));
				// Finishing removes the splash from the back stack, so Back from the main screen
				// does not return here.
				finish();
			}
		}, SPLASH_TIME);
	}
}
