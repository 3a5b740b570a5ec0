/*
 * Shows the quiz score passed in the score extra, plays a chime on opening, and closes with
 * another chime when the score area is tapped.
 */
package com.zalriria.android.fun4kids.kidscolorslite;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * TestScoreActivity displays the final score from a test to the user
 */
public class TestScoreActivity extends BaseActivity
{
	@Override
	public void onCreate(Bundle icicle) {

		super.onCreate(icicle);
		// Requested before setContentView, which window features require.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.test_score);
		playSound(R.raw.chimes);
		
		LinearLayout scoreLayout = (LinearLayout) findViewById(R.id.score_layout);
		scoreLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				playSound(R.raw.chimes);
			}
		});
		
		// Falls back to 0 when no score extra was sent.
		int score = getIntent().getIntExtra("score", 0);
		((TextView)findViewById(R.id.score)).setText(String.valueOf(score));

	}
}
