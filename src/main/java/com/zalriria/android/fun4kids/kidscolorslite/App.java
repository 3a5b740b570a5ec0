/*
 * Holds app-wide constants and content tables that the activities read statically: build and trial
 * flags, package names, 13 color cards for the match game, the color test entries, and raw sound
 * ids for praise and encouragement clips. MatchActivity stores positions in matchImages in its
 * card grid, so reordering that array changes which image and sound a stored index refers to.
 */
package com.zalriria.android.fun4kids.kidscolorslite;

import android.app.Application;

import com.zalriria.android.fun4kids.kidscolorslite.model.ObjectCard;

public final class App extends Application {

	/**
	 * Mirrors the BuildConfig flag, which is false in the shown BuildConfig.
	 */
	public static final boolean DEBUG = BuildConfig.DEBUG;
	public static final boolean IS_LITE = true;
	/**
	 * Evaluates to true because IS_LITE is true; AboutActivity shows the buy button only when this
	 * is set.
	 */
	public static final boolean TRIAL = IS_LITE && true;
	
	/**
	 * Duration in milliseconds.
	 */
	public static final int COMPLETED_PUZZLE_TIME = 1000; // ms

	public static final String PACKAGENAME = "com.zalriria.android.fun4kids.kidscolorslite";
	public static final String FULL_VERSION_PACKAGENAME = "com.zalriria.android.fun4kids.kidscolors";
	
	/**
	 * Match
	 */ 
	public static final ObjectCard[] matchImages = {
		new ObjectCard(R.drawable.c_aqua, R.string.aqua, R.raw.aqua),
		new ObjectCard(R.drawable.c_black, R.string.black, R.raw.black),
		new ObjectCard(R.drawable.c_blue, R.string.blue, R.raw.blue),
		new ObjectCard(R.drawable.c_brown, R.string.brown, R.raw.brown),
		new ObjectCard(R.drawable.c_gold, R.string.gold, R.raw.gold),
		new ObjectCard(R.drawable.c_gray, R.string.gray, R.raw.gray),
		new ObjectCard(R.drawable.c_green, R.string.green, R.raw.green),
		new ObjectCard(R.drawable.c_orange, R.string.orange, R.raw.orange),
		new ObjectCard(R.drawable.c_pink, R.string.pink, R.raw.pink),
		new ObjectCard(R.drawable.c_purple, R.string.purple, R.raw.purple),
		new ObjectCard(R.drawable.c_red, R.string.red, R.raw.red),
		new ObjectCard(R.drawable.c_white, R.string.white, R.raw.white),
		new ObjectCard(R.drawable.c_yellow, R.string.yellow, R.raw.yellow)
	};
	
	/*
	 * Test activity
	 */
	public static final Test[] testWords = {
		new Test(R.string.aqua, R.drawable.k_aqua, R.raw.aqua),
		new Test(R.string.black, R.drawable.k_black, R.raw.black),
		new Test(R.string.blue, R.drawable.k_blue, R.raw.blue),
		new Test(R.string.brown, R.drawable.k_brown, R.raw.brown),
		new Test(R.string.gray, R.drawable.k_gray, R.raw.gray),
		new Test(R.string.green, R.drawable.k_green, R.raw.green),
		new Test(R.string.orange, R.drawable.k_orange, R.raw.orange),
		new Test(R.string.pink, R.drawable.k_pink, R.raw.pink),
		new Test(R.string.purple, R.drawable.k_purple, R.raw.purple),
		new Test(R.string.red, R.drawable.k_red, R.raw.red),
		new Test(R.string.white, R.drawable.k_white, R.raw.white),
		new Test(R.string.yellow, R.drawable.k_yellow, R.raw.yellow),
	};

	/**
	 * Thirteen raw clip ids of praise phrases, so valid indices run from 0 to 12.
	 */
	public static final int[] mSuccessWords = {
			R.raw.excellent,
			R.raw.fantastic,
			R.raw.good_job2,
			R.raw.good_job,
			R.raw.good_work,
			R.raw.great,
			R.raw.great2,
			R.raw.outstanding,
			R.raw.thats_correct,
			R.raw.thats_right2,
			R.raw.superr,
			R.raw.you_did_it,
			R.raw.thats_right3,
	};

	/**
	 * Eleven raw clip ids of encouragement phrases, so valid indices run from 0 to 10.
	 */
	public static final int[] mFailureWords = {
			R.raw.you_will_get_it,
			R.raw.not_quite,
			R.raw.not_quite2,
			R.raw.thats_better_than_ever,
			R.raw.this_is_better_than_ever,
			R.raw.try_again,
			R.raw.try_again2,
			R.raw.you_are_really_learning_alot,
			R.raw.you_are_really_learning_alot2,
			R.raw.you_will_get_it,
			R.raw.you_are_just_about_got_it,
	};
	
}
