/*
 * Supplies the game data for a sound-matching game whose logic lives in the superclass of the same
 * name. initGameData fills the inherited data map with four groups keyed "a" to "d". Each group is
 * an array of eight entries, and every entry pairs one of the drawables group_blue_1 to
 * group_blue_8 with the raw sound blue. All four groups are built with identical contents, in the
 * same order.
 */
package com.zalriria.android.fun4kids.kidscolorslite;

import android.os.Bundle;

import com.telrelor.games.soundmatch.SoundMatchGameData;

import java.util.HashMap;

public class SoundMatchActivity extends
		com.telrelor.games.soundmatch.SoundMatchActivity {
	@Override
	public void initGameData() {
		// A new map replaces any earlier one, so calling this method twice leaves exactly four
		// groups rather than adding more; a put under an existing key would overwrite it anyway.
		data = new HashMap<String, SoundMatchGameData[]>();

		// Group A

		SoundMatchGameData[] itemGroupA = {
				new SoundMatchGameData(R.drawable.group_blue_1, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_2, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_3, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_4, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_5, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_6, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_7, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_8, R.raw.blue) };

		// Keys are single lowercase letters; a lookup under any other key, such as "A" or "e",
		// finds no group.
		data.put("a", itemGroupA);

		// Group B

		SoundMatchGameData[] itemGroupB = {
				new SoundMatchGameData(R.drawable.group_blue_1, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_2, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_3, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_4, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_5, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_6, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_7, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_8, R.raw.blue) };

		data.put("b", itemGroupB);

		// Group C

		SoundMatchGameData[] itemGroupC = {
				new SoundMatchGameData(R.drawable.group_blue_1, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_2, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_3, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_4, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_5, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_6, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_7, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_8, R.raw.blue) };

		data.put("c", itemGroupC);

		// Group D

		SoundMatchGameData[] itemGroupD = {
				new SoundMatchGameData(R.drawable.group_blue_1, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_2, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_3, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_4, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_5, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_6, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_7, R.raw.blue),
				new SoundMatchGameData(R.drawable.group_blue_8, R.raw.blue) };

		data.put("d", itemGroupD);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Only delegates; initGameData is not called here, so building the data is left to the
		// superclass.
		super.onCreate(savedInstanceState);
	}
}
