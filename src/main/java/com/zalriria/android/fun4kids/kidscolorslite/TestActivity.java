/*
 * Runs a picture quiz over a fixed number of questions. initializeTest fills mOptions once with
 * random word indices, and two rows of option TextViews inside a ViewFlipper take turns showing a
 * question: even questions go into mCurrentLetters and odd ones into mNextLetters. Swipes, the
 * arrow buttons and correct answers all go through moveScreenLeft or moveScreenRight, which refill
 * both rows and flip. A tap on an option plays that word's sound, and once it finishes
 * giveFeedback counts a hit or a miss. Moving past the last question sends the score to
 * TestScoreActivity, and moving back from the first opens PromotionActivity.
 */
package com.zalriria.android.fun4kids.kidscolorslite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.Random;

/**
 * Runs a quiz: shows a picture and a set of word options, and lets the
 * user tap the matching word. Swipes or the arrow buttons move between
 * questions; at the end the score is shown.
 */

public class TestActivity extends BaseActivity implements View.OnLongClickListener
{
	/**
	 * Points for each correct tap; MISSED_SCORE is subtracted for each wrong tap in showScore.
	 */
	private static final int CORRECT_SCORE = 10;
	/**
	 * Minimum horizontal travel of a swipe, in density-independent pixels; onFling turns it into
	 * pixels.
	 */
	private static final float DISTANCE_DIP = 16;
	private static final String FONT = "fonts/porky.ttf";
	private static final int MISSED_SCORE = 2;
	/**
	 * Largest vertical travel, in dp, that a swipe may have and still count as horizontal.
	 */
	private static final float PATH_DIP = 40;
	/**
	 * Request code for PromotionActivity; onActivityResult closes this screen when that request
	 * returns.
	 */
	private static final int PROMO_ACTIVITY = 1;
	private static final Random randomGenerator = new Random();
	private static final int SUB_ACTIVITY = 0;
	private static int NUMBER_OF_OPTIONS = 3;
	private static int NUMBER_OF_QUESTIONS = 10;
	private static final int TEXTSIZE = 30;
	/**
	 * Shared word list; every index stored in mOptions points into it.
	 */
	public static Test[] mWords = App.testWords;
	private Animation inToLeft;
	private Animation inToRight;
	private LinearLayout mCurrentLayout;
	private TextView[] mCurrentLetters;
	private GestureDetector mGestureDetector;
	View.OnTouchListener mGestureListener;
	private ImageButton mLetterQuestion;
	/**
	 * Parity of the question numbers kept in mCurrentLetters: with 0, even questions go there and
	 * odd ones into mNextLetters.
	 */
	private int mMode = 0;
	private int mMissed = 0;
	private LinearLayout mNextLayout;
	private TextView[] mNextLetters;
	/*
	 * One row per question: the option word indices followed by the
	 * index of the correct word in the last column
	 */
	private int[][] mOptions = new int[NUMBER_OF_QUESTIONS][NUMBER_OF_OPTIONS+1];
	/**
	 * Counts correct taps, while mMissed counts every wrong tap, including repeated misses on the
	 * same question.
	 */
	private int mHit = 0;
	private int mScore = 0;
	private int minScaledVelocity;
	private Animation outToLeft;
	private Animation outToRight;
	private ViewFlipper myFlipper;
	private int mCurrentQuestion = 0;

	private boolean applyMenuChoice(MenuItem item) {

		// Only the About item is handled here; returning false for any other item lets
		// onOptionsItemSelected pass it to the superclass.
		switch(item.getItemId()) {
		case R.id.about_menu_item:
			startActivity(new Intent(this, AboutActivity.class));
			return true;
		}
		return false;

	}

	private void clickResponse (final int index) {

		// Feedback is given from the completion callback, so it runs after the tapped word's sound
		// ends.
		playSound(mWords[index].getSoundId(), new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				giveFeedback(index);
			}
		});

	}

	private void giveFeedback (int letterIndex) {

		// letterIndex is a word index, not a button slot, and it is correct when it equals the
		// word stored in the row's last column.
		if (letterIndex == mOptions[mCurrentQuestion][NUMBER_OF_OPTIONS]) {
			/*
			 * Correct answer
			 */
			mHit++;
			
			// Subtracting 0.1 keeps the product below the array length, so the floor is a valid
			// index: with 4 words, random()*3.9 stays below 3.9 and floors to 0 through 3.
			int responseIndex = (int) Math.floor(Math.random()*(App.mSuccessWords.length-0.1));
			playSound(R.raw.check, App.mSuccessWords[responseIndex]);

			try {
				// Pauses for one second before advancing and blocks the calling thread while it
				// waits.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			// Advances along the same path as a left swipe, so a correct answer on the last
			// question ends the quiz.
			nextQuestion();
		} else {
			mMissed++;
			int responseIndex = (int) Math.floor(Math.random()*(App.mFailureWords.length-0.1));
			// A miss leaves the question on screen so the child can tap again.
			playSound(App.mFailureWords[responseIndex]);
		}

	}

	private void initializeLetters () {

		// Each row has exactly three views, and updateQuestion indexes them up to
		// NUMBER_OF_OPTIONS, so the two counts must match.
		mCurrentLetters = new TextView[] {
				initTextView((TextView)mCurrentLayout.findViewById(R.id.option0), TEXTSIZE, FONT),
				initTextView((TextView)mCurrentLayout.findViewById(R.id.option1), TEXTSIZE, FONT),
				initTextView((TextView)mCurrentLayout.findViewById(R.id.option2), TEXTSIZE, FONT)
		};

		mNextLetters = new TextView[] {
				initTextView((TextView)mNextLayout.findViewById(R.id.option0), TEXTSIZE, FONT),
				initTextView((TextView)mNextLayout.findViewById(R.id.option1), TEXTSIZE, FONT),
				initTextView((TextView)mNextLayout.findViewById(R.id.option2), TEXTSIZE, FONT)
		};

		/*
		 * Assign onClickListeners to each TextView
		 */
		for (int i=0; i<mCurrentLetters.length; i++) {

			final int index = i;
			mCurrentLetters[index].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The slot index is captured, but the word is looked up from mCurrentQuestion
					// at tap time, so the same listener serves whichever question the row is
					// showing.
					clickResponse(mOptions[mCurrentQuestion][index]);
					shakeView(v);

				}

			});

		}

		for (int i=0; i<mNextLetters.length; i++) {

			final int index = i;
			mNextLetters[index].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					clickResponse(mOptions[mCurrentQuestion][index]);
					shakeView(v);

				}

			});

		}

	}

	private void initializeTest () {

		Random r = new Random();
		int optionSelection;
		// Marks words already used as a shown word, so no picture repeats across questions.
		boolean usedState[] = new boolean[TestActivity.mWords.length];

		for (int i=0; i<NUMBER_OF_QUESTIONS; i++) {

			int correctOptionIndex = r.nextInt(NUMBER_OF_OPTIONS);
			// The retry loop ends only while unused words remain, so mWords needs at least
			// NUMBER_OF_QUESTIONS entries.
			int shownWordIndex = r.nextInt(TestActivity.mWords.length);
			while (usedState[shownWordIndex]) shownWordIndex = r.nextInt(TestActivity.mWords.length);
			usedState[shownWordIndex] = true;
			mOptions[i][NUMBER_OF_OPTIONS] = shownWordIndex;
			mOptions[i][correctOptionIndex] = shownWordIndex;
			// Reset for each question: wrong options must differ from each other and from the
			// right word, but they may reuse words from other questions, so mWords needs at least
			// NUMBER_OF_OPTIONS entries.
			boolean[] usedAnswer = new boolean[mWords.length];
			usedAnswer[shownWordIndex] = true;

			/*
			 * Generate each of the possible answers so that they do not 
			 * contain duplicates
			 */
			for (int j=0; j<NUMBER_OF_OPTIONS; j++) {

				// The correct slot was already filled above.
				if (j == correctOptionIndex) continue;
				optionSelection = r.nextInt(TestActivity.mWords.length);
				while (usedAnswer[optionSelection]) optionSelection = r.nextInt(TestActivity.mWords.length);
				usedAnswer[optionSelection] = true;
				mOptions[i][j] = optionSelection;

			}

		}

	}

	private void initializeViews () {

		// Threshold that onFling compares the horizontal fling speed against.
		minScaledVelocity = ViewConfiguration.get(this).getScaledMinimumFlingVelocity();

		ImageButton rightButton = (ImageButton) findViewById (R.id.next);
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The right arrow goes forward; moveScreenLeft slides the pages to the left.
				moveScreenLeft();
			}
		});

		ImageButton leftButton = (ImageButton) findViewById (R.id.previous);
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The left arrow goes back, and on the first question it opens PromotionActivity
				// instead.
				moveScreenRight();
			}
		});

		mLetterQuestion = (ImageButton) findViewById (R.id.letter_qu);
		mLetterQuestion.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				playQuestion();
				shakeView(v);
			}

		});

		inToLeft = AnimationUtils.loadAnimation(this, R.anim.intoleft);
		outToLeft = AnimationUtils.loadAnimation(this, R.anim.outtoleft);
		inToRight = AnimationUtils.loadAnimation(this, R.anim.intoright);
		outToRight = AnimationUtils.loadAnimation(this, R.anim.outtoright);
		mGestureDetector = new GestureDetector(new SwipeGestureDetector());
		mGestureListener = new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				return mGestureDetector.onTouchEvent(event);

			}

		};
		myFlipper = ((ViewFlipper) findViewById(R.id.flipper));
		registerForContextMenu(myFlipper);
		myFlipper.setOnTouchListener(mGestureListener);
		
		mCurrentLayout = (LinearLayout) findViewById(R.id.current_options);
		mNextLayout = (LinearLayout) findViewById(R.id.next_options);

		// Must come after the two layout lookups above, because initializeLetters searches inside
		// those layouts.
		initializeLetters();

	}

	private TextView initTextView(TextView tv, int textSize, String font) {

		tv.setTextSize(textSize);
		// Loads the typeface from assets on every call, once for each of the six option views.
		tv.setTypeface(Typeface.createFromAsset(getAssets(), font));
		return tv;

	}

	public void moveScreenLeft() {

		int oldQuestion = mCurrentQuestion;
		myFlipper.setInAnimation(inToLeft);
		myFlipper.setOutAnimation(outToLeft);
		mCurrentQuestion++;
		// Moving past the last question ends the quiz.
		if (mCurrentQuestion >= NUMBER_OF_QUESTIONS) {

			/*
			 * Past the last question, so show the score
			 */
			showScore();

		} else {

			// The parity test keeps even questions in mCurrentLetters: going from 1 to 2 writes 1
			// into mNextLetters and 2 into mCurrentLetters, while going from 0 to 1 writes 1 into
			// mNextLetters.
			if (mCurrentQuestion != 0 && mCurrentQuestion%2 == mMode) {

				updateQuestion(oldQuestion, mNextLetters);
				updateQuestion(mCurrentQuestion, mCurrentLetters);
				myFlipper.showPrevious();

			} else {

				updateQuestion(mCurrentQuestion, mNextLetters);
				updateQuestion(oldQuestion, mCurrentLetters);
				myFlipper.showNext();

			}

			// Shows the picture for the new current question.
			setCurrentQuestion();

		}

	}

	public void moveScreenRight() {

		int oldQuestion = mCurrentQuestion;

		// Going back from the first question opens the promotion screen, and its result closes
		// this one in onActivityResult.
		if (mCurrentQuestion == 0) {

			startActivityForResult(new Intent(this, PromotionActivity.class), PROMO_ACTIVITY);

		} else {

			mCurrentQuestion--;
			myFlipper.setInAnimation(inToRight);
			myFlipper.setOutAnimation(outToRight);

			// After the decrement the index is at most one below the last question, and the parity
			// test puts even questions back into mCurrentLetters: going from 3 to 2 writes 2 there
			// and 3 into mNextLetters.
			if (mCurrentQuestion != mOptions.length-1 && mCurrentQuestion%2 == mMode) {

				updateQuestion(mCurrentQuestion, mCurrentLetters);
				updateQuestion(oldQuestion, mNextLetters);
				myFlipper.showPrevious();

			} else {

				updateQuestion(mCurrentQuestion, mNextLetters);
				updateQuestion(oldQuestion, mCurrentLetters);
				myFlipper.showNext();

			}

			setCurrentQuestion();

		}

	}

	public void nextQuestion () {

		moveScreenLeft();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case PROMO_ACTIVITY:
			// Any return from the promotion screen ends the quiz, whatever its result code.
			finish(); 
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setVolumeControlStream (AudioManager.STREAM_MUSIC);

		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.test);

		// Views and listeners come first, then the question table, and both must exist before
		// updateQuestion runs.
		initializeViews();
		initializeTest();

		/*
		 * Fill in the options of the first two questions
		 */
		updateQuestion(mCurrentQuestion, mCurrentLetters);
		// Question 1 goes into the other row before the first move, which matches the even/odd
		// split used when moving.
		updateQuestion(mCurrentQuestion+1, mNextLetters);

		playSound(R.raw.tap_the_screen);

		setCurrentQuestion();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		((Vibrator)getSystemService(Context.VIBRATOR_SERVICE)).vibrate(30L);

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.app_options_menu, menu);
		return true;

	}

	@Override
	public boolean onLongClick(View v) {

		((Vibrator)getSystemService(Context.VIBRATOR_SERVICE)).vibrate(30L);
		// Returning false leaves the long click unconsumed after the short vibration.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		return applyMenuChoice(item) || super.onOptionsItemSelected(item);

	}

	public void playQuestion() {

		playSound(R.raw.what_color_is_this);

	}

	public void previousQuestion () {

		moveScreenRight();

	}

	public void setCurrentQuestion () {

		// Finds the correct word through the last column of the current row and shows its image on
		// the question button.
		mLetterQuestion.setImageResource(mWords[mOptions[mCurrentQuestion][NUMBER_OF_OPTIONS]].getImageId());

	}

	private void shakeView(View v) {

		Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
		v.startAnimation(animation);

	}

	private void showScore () {

		Intent finalScore = new Intent(this, TestScoreActivity.class);
		// Misses cost points, so the result can be negative: 7 hits and 4 misses give 70 - 8 = 62,
		// while 0 hits and 3 misses give -6.
		mScore = mHit*CORRECT_SCORE - mMissed*MISSED_SCORE;
		// TestScoreActivity reads this key back.
		finalScore.putExtra("score", mScore);
		startActivity(finalScore);
		finish();

	}

	private void updateQuestion  (int questionIndex, TextView[] letters) {

		for (int i=0; i<NUMBER_OF_OPTIONS; i++) {

			// Only slots 0 to NUMBER_OF_OPTIONS-1 are shown; the last column holds the answer and
			// is not displayed.
			int wordIndex = mOptions[questionIndex][i];
			letters[i].setText(mWords[wordIndex].getWord(getResources()));

		}

	}

	private class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			boolean result = false;

			/*
			 * Make sure the swipe is horizontal enough and the distance covered
			 * is at least as large as DISTANCE_DIP
			 */
			double verticalPath = Math.abs(e1.getY() - e2.getY());
			double horizontalPath = Math.abs(e1.getX() - e2.getX());

			DisplayMetrics metrics = getResources().getDisplayMetrics();
			// Converts dp to pixels with rounding: at density 2.0, 16 dp gives 32.5 pixels and 40
			// dp gives 80.5.
			float distanceTestDip = (DISTANCE_DIP * metrics.density + 0.5f);
			float pathTestDip = (PATH_DIP * metrics.density + 0.5f);

			// A fling is accepted only when vertical travel stays within PATH_DIP, horizontal
			// travel exceeds DISTANCE_DIP and horizontal speed beats the system minimum.
			if (!(verticalPath > pathTestDip) && horizontalPath > distanceTestDip && Math.abs(velocityX) > minScaledVelocity)
			{
				// A negative velocity means the finger moved left, which goes forward; a rightward
				// fling goes back.
				if (velocityX < 0) moveScreenLeft();
				else moveScreenRight();

				result = true;

			}
			return result;

		}
	}
}
