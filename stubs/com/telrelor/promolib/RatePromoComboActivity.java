/*
 * Stand-in for the maker's rate-this-app / cross-promotion screen, an app-store service that is
 * not rebuilt here. It only shows which package started it and closes on a tap; it opens no store.
 */
package com.telrelor.promolib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class RatePromoComboActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(getIntent().getStringExtra("packageName"));
		text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setContentView(text);
	}
}
