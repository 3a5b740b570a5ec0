/*
 * Drives the colour quiz of TestActivity under Robolectric. It covers a full run of ten questions
 * with some wrong taps, moving between questions by arrow buttons and by horizontal flings, and
 * the score screen. The asked colour is found by matching the question picture's drawable resource
 * against App.testWords. The answers are the TextViews on the ViewFlipper's current page, so every
 * helper reads the live screen, not the activity's fields. Taps advance the paused main looper 600
 * ms so that delayed moves to the next question run.
 */
package com.zalriria.android.fun4kids.kidscolorslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
	private Application app;

	@Before
	public void setUp() {
		Sounds.install();
		app = RuntimeEnvironment.getApplication();
	}

	/** The word that the question's picture shows. */
	private String shownWord(TestActivity quiz) {
		// Robolectric remembers which resource a drawable was created from; a picture that matches
		// no entry of App.testWords fails the test.
		ImageButton picture = (ImageButton) quiz.findViewById(R.id.letter_qu);
		int image = shadowOf(picture.getDrawable()).getCreatedFromResId();
		for (com.zalriria.android.fun4kids.kidscolorslite.Test item : App.testWords) {
			if (item.getImageId() == image) {
				return item.getWord(quiz.getResources());
			}
		}
		throw new AssertionError("no colour picture shown");
	}

	/** The three words on the page that the flipper shows. */
	private List<TextView> options(TestActivity quiz) {
		ViewGroup page = (ViewGroup) ((ViewFlipper) quiz.findViewById(R.id.flipper)).getCurrentView();
		List<TextView> options = new ArrayList<TextView>();
		Set<String> words = new HashSet<String>();
		for (int i = 0; i < page.getChildCount(); i++) {
			options.add((TextView) page.getChildAt(i));
			words.add(options.get(i).getText().toString());
		}
		// Each page must show three different words, one of them the right answer; the set drops
		// duplicates, so two equal options would fail the count.
		assertEquals(3, words.size());
		assertTrue(words.contains(shownWord(quiz)));
		return options;
	}

	/**
	 * Returns the first option whose text equals the shown word when right is true, or the first
	 * one that differs when it is false.
	 */
	private TextView option(TestActivity quiz, boolean right) {
		String word = shownWord(quiz);
		for (TextView option : options(quiz)) {
			if (option.getText().toString().equals(word) == right) {
				return option;
			}
		}
		throw new AssertionError();
	}

	private void tap(TextView option) {
		option.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	/**
	 * Simulates a swipe at y 5 from down, through a move halfway, to up, 10 ms apart; 300 to 50
	 * moves forward to the next question, 50 to 300 moves back.
	 */
	private void fling(TestActivity quiz, float fromX, float toX) {
		ViewGroup flipper = (ViewGroup) quiz.findViewById(R.id.flipper);
		long t = SystemClock.uptimeMillis();
		flipper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 5, 0));
		flipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 5, 0));
		flipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 5, 0));
	}

	@Test
	public void aWholeQuizEndsWithItsScore() {
		TestActivity quiz = Robolectric.buildActivity(TestActivity.class).setup().get();
		Set<String> shown = new HashSet<String>();
		int hits = 0;
		int misses = 0;
		for (int question = 0; question < 10; question++) {
			String word = shownWord(quiz);
			shown.add(word);
			// Questions 1, 4 and 7 first get a wrong tap, which must leave the same question
			// showing; even questions are then answered right, and odd ones are skipped with next.
			if (question % 3 == 1) {
				tap(option(quiz, false));
				misses++;
				assertEquals(word, shownWord(quiz));
			}
			if (question % 2 == 0) {
				tap(option(quiz, true));
				hits++;
				assertTrue(Sounds.wasPlayed(R.raw.check));
			} else {
				quiz.findViewById(R.id.next).performClick();
			}
		}
		// Ten distinct words means no question repeated. Five hits and three misses give 5 * 10 -
		// 3 * 2 = 44.
		assertEquals(10, shown.size());
		Intent score = shadowOf(app).getNextStartedActivity();
		assertEquals(TestScoreActivity.class.getName(), score.getComponent().getClassName());
		assertEquals(hits * 10 - misses * 2, score.getIntExtra("score", -1));
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void arrowsAndFlingsMoveBetweenQuestions() {
		TestActivity quiz = Robolectric.buildActivity(TestActivity.class).setup().get();
		String first = shownWord(quiz);
		quiz.findViewById(R.id.letter_qu).performClick();
		assertTrue(Sounds.wasPlayed(R.raw.what_color_is_this));

		quiz.findViewById(R.id.next).performClick();
		String second = shownWord(quiz);
		assertNotEquals(first, second);
		// options is called only for its checks: after each move the page must still hold three
		// words, including the right one.
		options(quiz);
		quiz.findViewById(R.id.previous).performClick();
		assertEquals(first, shownWord(quiz));
		options(quiz);

		fling(quiz, 300, 50);
		assertEquals(second, shownWord(quiz));
		options(quiz);
		fling(quiz, 50, 300);
		assertEquals(first, shownWord(quiz));

		// Going back from the first question opens the Promotion screen, and a cancelled result
		// from it must make the quiz finish.
		quiz.findViewById(R.id.previous).performClick();
		Intent promotion = shadowOf(app).getNextStartedActivity();
		assertEquals(PromotionActivity.class.getName(), promotion.getComponent().getClassName());
		shadowOf(quiz).receiveResult(promotion, Activity.RESULT_CANCELED, null);
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void scoreScreenShowsTheScoreAndClosesOnATap() {
		Intent intent = new Intent(app, TestScoreActivity.class).putExtra("score", 44);
		TestScoreActivity screen = Robolectric.buildActivity(TestScoreActivity.class, intent).setup().get();
		assertEquals("44", ((TextView) screen.findViewById(R.id.score)).getText().toString());
		assertTrue(Sounds.wasPlayed(R.raw.chimes));
		screen.findViewById(R.id.score_layout).performClick();
		assertTrue(screen.isFinishing());

		// Without a score extra the screen shows 0.
		screen = Robolectric.buildActivity(TestScoreActivity.class).setup().get();
		assertEquals("0", ((TextView) screen.findViewById(R.id.score)).getText().toString());
	}
}
