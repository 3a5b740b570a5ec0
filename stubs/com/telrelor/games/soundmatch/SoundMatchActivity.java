/*
 * Replacement for the maker's sound-match game library, which no registry serves; written from its
 * callers. A subclass fills data in initGameData(); one round then shows the pictures of a random
 * group and plays the sound of one of them. A tap on a picture with that sound hides it, a tap on
 * another does nothing, and the activity finishes when every picture with the sound is found.
 */
package com.telrelor.games.soundmatch;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class SoundMatchActivity extends Activity {
	protected HashMap<String, SoundMatchGameData[]> data;
	private final Random random = new Random();
	private int soundId;
	private int remaining;

	public void initGameData() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initGameData();
		List<String> groups = new ArrayList<String>(data.keySet());
		SoundMatchGameData[] group = data.get(groups.get(random.nextInt(groups.size())));
		soundId = group[random.nextInt(group.length)].getSoundId();

		GridLayout grid = new GridLayout(this);
		grid.setColumnCount(4);
		for (final SoundMatchGameData item : group) {
			ImageButton picture = new ImageButton(this);
			picture.setImageResource(item.getImageId());
			if (item.getSoundId() == soundId) {
				remaining++;
			}
			picture.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (item.getSoundId() == soundId && v.getVisibility() == View.VISIBLE) {
						v.setVisibility(View.INVISIBLE);
						if (--remaining == 0) {
							finish();
						}
					}
				}
			});
			grid.addView(picture);
		}
		setContentView(grid);
		MediaPlayer player = MediaPlayer.create(this, soundId);
		if (player != null) {
			player.start();
		}
	}
}
