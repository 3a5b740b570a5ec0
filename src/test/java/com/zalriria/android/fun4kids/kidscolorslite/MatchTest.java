/*
 * Plays a whole match game on a 4 by 3 grid of cards under Robolectric. It checks that cards turn,
 * that no third card turns while two are open, that pairs are hidden and misses flip back, and
 * that the final score is 100 minus 2 per miss. A card's face is the resource id its background
 * drawable was created from. The game's pair check runs on a real java.util.Timer, so settle
 * sleeps the wall clock and then drains the paused main looper.
 */
package com.zalriria.android.fun4kids.kidscolorslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatchTest {

	@Before
	public void setUp() {
		Sounds.install();
	}

	private static int face(Button card) {
		return shadowOf(card.getBackground()).getCreatedFromResId();
	}

	/** Lets the 1.6 s java.util.Timer fire, then the match sound play to its end. */
	private static void settle() throws InterruptedException {
		Thread.sleep(1700);
		// idle runs what the timer thread posted to the main thread; idleFor then moves the fake
		// clock past the 500 ms that Sounds gives every clip, so the match sound completes.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	private static void turn(Button a, Button b) throws InterruptedException {
		a.performClick();
		b.performClick();
		settle();
	}

	@Test
	public void aWholeGameEndsWithTheScore() throws InterruptedException {
		MatchActivity game = Robolectric.buildActivity(MatchActivity.class).setup().get();
		assertTrue(Sounds.wasPlayed(R.raw.find_the_matching_colors));
		List<Button> cards = new ArrayList<Button>();
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 4; x++) {
				// Card ids are x * 100 + y, so the card at x 2, y 1 has id 201; the list runs row
				// by row, which puts each pair i, i + 1 in the same row.
				cards.add((Button) game.findViewById(x * 100 + y));
				assertEquals(R.drawable.match_closed, face(cards.get(cards.size() - 1)));
			}
		}

		// Turn the cards two by two and remember what they hold.
		int[] faces = new int[12];
		int misses = 0;
		for (int i = 0; i < 12; i += 2) {
			cards.get(i).performClick();
			cards.get(i + 1).performClick();
			faces[i] = face(cards.get(i));
			faces[i + 1] = face(cards.get(i + 1));
			assertNotEquals(R.drawable.match_closed, faces[i]);
			// A click on a third card while two are open must leave it closed; the last pair, i =
			// 10, has no next card to try.
			if (i < 10) {
				cards.get(i + 2).performClick();
				assertEquals("a third card turned", R.drawable.match_closed, face(cards.get(i + 2)));
			}
			settle();
			// Equal faces mean the first pass happened to open a pair, which must be hidden;
			// otherwise both cards flip back and count as a miss.
			if (faces[i] == faces[i + 1]) {
				assertEquals(View.INVISIBLE, cards.get(i).getVisibility());
			} else {
				misses++;
				assertEquals(R.drawable.match_closed, face(cards.get(i)));
				assertEquals(R.drawable.match_closed, face(cards.get(i + 1)));
			}
		}

		// Then match the pairs that are left.
		FrameLayout frame = (FrameLayout) game.findViewById(R.id.FrameLayout01);
		for (int i = 0; i < 12; i++) {
			for (int j = i + 1; j < 12; j++) {
				// Every pair that is still visible is turned together, and the frame must not yet
				// be clickable, since the closing tap is expected only once the game is over.
				if (faces[i] == faces[j] && cards.get(i).getVisibility() == View.VISIBLE) {
					assertFalse(frame.isClickable());
					turn(cards.get(i), cards.get(j));
					assertEquals(View.INVISIBLE, cards.get(j).getVisibility());
				}
			}
		}

		// The score text is the frame's last child; with two misses it reads 96.
		TextView score = (TextView) frame.getChildAt(frame.getChildCount() - 1);
		assertEquals(String.valueOf(100 - 2 * misses), score.getText().toString());
		assertEquals(R.drawable.test_score, shadowOf(frame.getBackground()).getCreatedFromResId());
		assertTrue(Sounds.wasPlayed(R.raw.chimes));
		frame.performClick();
		assertTrue(game.isFinishing());
	}
}
