package com.zalriria.android.fun4kids.kidscolorslite;

import android.widget.Button;

/**
 * One turned card of MatchActivity: its button and its grid position.
 */
public class MatchCard {
	public Button button;
	public int x;
	public int y;

	public MatchCard(Button button, int x, int y) {
		this.button = button;
		this.x = x;
		this.y = y;
	}
}
