/*
 * Plays one round of the sound-match game under Robolectric, with the data that the app's
 * SoundMatchActivity subclass fills in. The round's sound is recorded as an android.resource URI,
 * not as a raw file descriptor. The test expects the blue group's pictures on screen and every one
 * of them to hide on a tap, after which the activity finishes.
 */
package com.zalriria.android.fun4kids.kidscolorslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SoundMatchTest {

	@Before
	public void setUp() {
		Sounds.install();
	}

	@Test
	public void oneRoundShowsTheBluePicturesAndEndsWhenAllAreFound() {
		SoundMatchActivity game = Robolectric.buildActivity(SoundMatchActivity.class).setup().get();
		assertTrue(Sounds.played.contains(
				DataSource.toDataSource("android.resource://" + App.PACKAGENAME + "/" + R.raw.blue)));

		// The content view's first child is the grid the game built, holding one ImageButton per
		// item of the group.
		ViewGroup grid = (ViewGroup) game.findViewById(android.R.id.content);
		grid = (ViewGroup) grid.getChildAt(0);
		Set<Integer> pictures = new HashSet<Integer>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			pictures.add(shadowOf(((ImageButton) grid.getChildAt(i)).getDrawable()).getCreatedFromResId());
		}
		Set<Integer> blue = new HashSet<Integer>();
		// Relies on group_blue_1 to group_blue_8 having consecutive resource ids, which gives the
		// eight expected pictures.
		for (int id = R.drawable.group_blue_1; id <= R.drawable.group_blue_8; id++) {
			blue.add(id);
		}
		assertEquals(blue, pictures);

		for (int i = 0; i < grid.getChildCount(); i++) {
			// Each tap must hide its picture, and the game may finish only after the last one is
			// found.
			assertFalse(game.isFinishing());
			grid.getChildAt(i).performClick();
			assertEquals(View.INVISIBLE, grid.getChildAt(i).getVisibility());
		}
		assertTrue(game.isFinishing());
	}
}
