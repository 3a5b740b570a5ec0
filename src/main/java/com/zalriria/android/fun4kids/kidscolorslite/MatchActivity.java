/*
 * Runs a memory match game: a 4 by 3 grid of face-down buttons hides six pairs of color cards
 * drawn from App.matchImages. A click turns a card through ButtonListener. Once two different
 * cards are up, a one-shot Timer waits 1.6 s and posts to UpdateCardsHandler. On the main thread,
 * the handler either hides a matching pair and plays its color sound, or turns both cards back and
 * deducts points. The static lock guards firstCard and seconedCard between the click path and the
 * handler, and finishGame shows the score after the last pair's sound ends.
 */
package com.zalriria.android.fun4kids.kidscolorslite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MatchActivity extends BaseActivity {

    /**
     * Shared by every grid button; it decodes the grid position from the view id and ignores
     * clicks while two cards wait to be checked.
     */
    class ButtonListener implements OnClickListener {

    	/* (non-Javadoc)
    	 * @see android.view.View.OnClickListener#onClick(android.view.View)
    	 */
    	@Override
    	public void onClick(View v) {
    		synchronized (lock) {
                // Both cards set means a pair is pending on the timer; further clicks are dropped
                // until checkCards clears them.
                if (firstCard == null || seconedCard == null) {
                    int id = v.getId();
                    // Ids are x*100+y, so id 302 decodes to column 3, row 2; this holds while the
                    // row count stays under 100.
                    int x = id / 100;
                    int y = id % 100;
                    playSound(R.raw.hit_wrong);
                    turnCard((Button) v, x, y);
                }
            } // sync
    	}

        /**
         * turnCard
         * 
         * @param button
         * @param x
         * @param y
         */
        private void turnCard(Button button, int x, int y) {
        	// Shows the face image for the matchImages index stored at this grid cell.
        	button.setBackgroundResource(App.matchImages[cards[x][y]].getObjectImageId());
            if (firstCard == null) {
                firstCard = new MatchCard(button, x, y);
            } else {
                // Clicking the already turned first card again does nothing, so it stays face up
                // as the first card.
                if (firstCard.x != x || firstCard.y != y) {
                    seconedCard = new MatchCard(button, x, y);
                    turns++;
                    // A non-daemon timer is made per pair and cancelled inside its own task, so
                    // its thread ends after the single run.
                    final Timer timer = new Timer(false);
                    TimerTask tt = new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                synchronized (lock) {
                                    // The message is handled on the main thread, where the handler
                                    // was created, so views are changed only there.
                                    handler.sendEmptyMessage(0);
                                } // sync
                            } catch (Exception e) {
                                Log.e("E1", e.getMessage());
                            } // catch
                            // The one task is done, so the timer's thread ends.
                            timer.cancel();
                        } // run()
                    }; // new TimerTask
                    // Both faces stay visible for 1600 ms before checkCards runs.
                    timer.schedule(tt, 1600);
                } // if
            } // else
        } // turnCard
    }
	
    /**
     * Created in onCreate, so its messages run on the main thread's looper.
     */
    class UpdateCardsHandler extends Handler {

        public void checkCards() {
            // A match means both cells hold the same matchImages index, which loadCards places
            // exactly twice.
            if (cards[seconedCard.x][seconedCard.y] == cards[firstCard.x][firstCard.y]) {
            	
            	// The completion check runs when the color sound ends, and by then mNumPairs has
            	// already been incremented below; after the sixth pair, 6 == (3*4)/2 and the game
            	// ends.
            	OnCompletionListener callback = new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						// check for completion
						if (mNumPairs == (ROW_COUNT * COL_COUNT) / 2) {
		                	// Show game score screen.
		                	finishGame();
		                }
					}
				};
				
				int soundId = App.matchImages[cards[seconedCard.x][seconedCard.y]].getObjectSoundId();
            	
            	// found match
				playSound(soundId, callback);
                
                // Matched buttons become invisible but keep their layout space, so the grid does
                // not shift.
                firstCard.button.setVisibility(View.INVISIBLE);
                seconedCard.button.setVisibility(View.INVISIBLE);
                
                mNumPairs++;
            } else {
                // wrong guess - remove a point and turn both cards back over
            	mScore = mScore - MISS_POINT;
            	
                // A miss has just subtracted MISS_POINT, so 100 becomes 98 after one miss; both
                // buttons get the back image again.
                seconedCard.button.setBackgroundDrawable(backImage);
                firstCard.button.setBackgroundDrawable(backImage);
                seconedCard.button.setText("");
                firstCard.button.setText("");
            }
            // Clearing both references reopens the grid to clicks.
            firstCard = null;
            seconedCard = null;
	    } // checkCards

        @Override
        public void handleMessage(Message msg) {
            synchronized (lock) {
                checkCards();
            } // sync
        } // handleMessage
    } // UpdateCardsHandler
    
    private static final int PROMO_ACTIVITY = 1;
    private static final String TAG = "Match";
    
    /**
     * Set by newGame, and -1 until the first grid is laid out.
     */
    private static int ROW_COUNT = -1;
    private static int COL_COUNT = -1;
    private static int SCORE = 100;
    private static int MISS_POINT = 2;
    
    /**
     * Static, so it is shared by every instance of this activity.
     */
    private static Object lock = new Object();
    
    private Drawable backImage;
    private ButtonListener buttonListener;
    private int[][] cards;
    private Context context;
    private MatchCard firstCard;
    private MatchCard seconedCard;
    private TableLayout mainTable;
    private UpdateCardsHandler handler;
    private int mCanvasHeight;
    private int mCanvasWidth;
    /**
     * Starts at SCORE and only decreases, by two points per miss.
     */
    private int mScore = SCORE;
    private int mNumPairs = 0;
    
    private FrameLayout mLayout;
    
    /**
     * Counts pairs of different cards turned; newGame resets it.
     */
    int turns;
    
    /**
     * adjustX
     * 
     * @param val
     * @return
     */
    private int adjustX(int val) {
    	// Scales a value from a 480-pixel-wide reference layout: on a 720-pixel-wide screen, 185
    	// becomes 277.
    	return (int) (((float)mCanvasWidth / 480f) * val);
    }
    
    /**
     * adjustY
     * 
     * @param val
     * @return
     */
    private int adjustY(int val) {
    	// Scales against an 858-pixel-high reference: on a 1716-pixel-high screen, 220 becomes
    	// 440.
    	return (int) (((float)mCanvasHeight / 858f) * val);
    }

    /**
     * 
     * @param item
     * @return
     */
	private boolean applyMenuChoice(MenuItem item) {
		// Same menu handling as BaseActivity, which keeps its copy private.
		boolean consumed = true;
    	switch (item.getItemId()) {
    	case R.id.about_menu_item:
    		startActivity(new Intent(this, AboutActivity.class));
    		break;
    	default:
    		consumed = false;
    		break;
    	}
    	return consumed;
	}

	/**
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
    private View createImageButton(int x, int y) {
        Button button = new Button(context);
        button.setBackgroundDrawable(backImage);
        // Encodes column and row into the view id that ButtonListener decodes.
        button.setId(x * 100 + y);
        button.setOnClickListener(buttonListener);
        return button;
    }
    
    /**
     * 
     * @param y
     * @return
     */
    private TableRow createRow(int y) {
        TableRow row = new TableRow(context);
        row.setHorizontalGravity(Gravity.CENTER);
        // Row y holds one button per column, so cells are addressed [x][y], as in cards.
        for (int x = 0; x < COL_COUNT; x++) {
            row.addView(createImageButton(x, y));
        }
        return row;
    }
    
    private void finishGame() {
    	// display score and route back
    	mLayout.setBackgroundResource(R.drawable.test_score);
        // Making the whole frame clickable lets one tap anywhere end the game.
        mLayout.setClickable(true);
    	
        TextView tv = new TextView(context);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(100f);
    	
    	Typeface porky = Typeface.createFromAsset(context.getAssets(), "fonts/porky.ttf");
    	tv.setTypeface(porky);
    	tv.setText(String.valueOf(mScore));
    	
    	LayoutParams lp = new LinearLayout.LayoutParams(
    			LayoutParams.WRAP_CONTENT, // width
    			LayoutParams.WRAP_CONTENT, // height
    			80f); // weight
    	
    	tv.setLayoutParams(lp);
    	tv.setGravity(Gravity.CENTER);
        
    	// Padding places the score over the score image at reference coordinates 185, 220.
    	tv.setPadding(adjustX(185), adjustY(220), 0, 0);
    	
    	mLayout.addView(tv);
    	
        playSound(R.raw.chimes);
    	
    	mLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tap replays the chimes and finishes the activity.
				playSound(R.raw.chimes);
				MatchActivity.this.finish();
			}
		});
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        // A result for the promotion request also closes the game, whatever its result code.
        case PROMO_ACTIVITY:            
            finish();
            break;
        }
    }
    
	/**
	 * Deals a random pair of card images for each pair slot and shuffles them onto the grid.
	 */
	private void loadCards() {
		try {
			// With the 4 by 3 grid, size is 12, so six distinct images are needed from the 13
			// available.
			int size = ROW_COUNT * COL_COUNT;
			Log.i("loadCards()", "size=" + size);
			ArrayList<Integer> list = new ArrayList<Integer>();
			boolean[] loaded = new boolean[(App.matchImages.length)];
			
			for (int i = 0; i < size / 2; i++) {
				// Subtracting 0.10 keeps the floored value at most length-1, giving 0 to 12 for 13
				// images.
				int index = (int) Math.floor(Math.random() * (loaded.length - 0.10));
				// Retries until an unused image is found, which can only end while size/2 does not
				// exceed the image count.
				while (loaded[index] != false) {
					// get a new random number
					index = (int) Math.floor(Math.random() * (loaded.length - 0.10));
				}
				// Each chosen index is added twice, forming a pair.
				list.add(index);
				list.add(index);
				loaded[index] = true;
			}
			
			// Fills cells from last to first, removing one list entry each time, so every listed
			// index lands in exactly one cell.
			for (int i = (size - 1); i >= 0; i--) {
				int index = 0;
				if (i > 0) {
					index = (int) Math.floor(Math.random() * (i - 0.1));
				}

				index = list.remove(index);
				// Cell i maps to column i%COL_COUNT and row i/COL_COUNT; with four columns, i = 11
				// goes to [3][2].
				cards[i % COL_COUNT][i / COL_COUNT] = index;
				Log.i("loadCards()", "card[" + (i % COL_COUNT) + "][" + (i / COL_COUNT) + "]=" + cards[i % COL_COUNT][i / COL_COUNT]);
			}
		} catch (Exception e) {
			// Errors are only logged, and any unfilled cells keep the default value 0.
			Log.e("loadCards()", "" + e);
		}
	}
	
    /**
     * @param c
     * @param r
     */
    private void newGame(int c, int r) {
    	// Counts must be set before the array and rows are built, since createRow and loadCards
    	// read them.
    	ROW_COUNT = r;
    	COL_COUNT = c;

        this.cards = new int[COL_COUNT][ROW_COUNT];
        
        // clear number of pairs
        mNumPairs = 0;

        // Removes two rows from the inflated table and replaces TableRow03's content with a fresh
        // table that holds the grid.
        mainTable.removeView(this.findViewById(R.id.TableRow01));
        mainTable.removeView(this.findViewById(R.id.TableRow02));
        
        TableRow tr = (TableRow) findViewById(R.id.TableRow03);
        tr.removeAllViews();
        
        mainTable = new TableLayout(this.context);
        tr.addView(mainTable);

        for (int y = 0; y < ROW_COUNT; y++) {
            mainTable.addView(createRow(y));
        }

        this.firstCard = null;

        loadCards();

        this.turns = 0;
    }
    
    /* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Created here so it binds to the main thread before any card can be clicked.
        this.handler = new UpdateCardsHandler();
        
		setContentView(R.layout.match);
		
		
        mLayout = (FrameLayout) findViewById(R.id.FrameLayout01);
        mLayout.setOnClickListener(null);
        mLayout.setClickable(false);
        
        Display display = getWindowManager().getDefaultDisplay(); 
        mCanvasWidth = display.getWidth();
        mCanvasHeight = display.getHeight();
        
        // backImage and buttonListener must exist before newGame, because every grid button is
        // created with them.
        this.backImage = getResources().getDrawable(R.drawable.match_closed);
        this.buttonListener = new ButtonListener();
        this.mainTable = (TableLayout) findViewById(R.id.TableLayout03);
        // The grid's rows and buttons are created with this context.
        this.context = this.mainTable.getContext();

        // Four columns and three rows give twelve cards, or six pairs.
        this.newGame(4, 3);
        
        playSound(R.raw.find_the_matching_colors);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Same vibration and menu inflation as the base class.
		Vibrator v = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
    	v.vibrate(30);
    	MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.app_options_menu, menu);
	    return true;
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return applyMenuChoice(item) || super.onOptionsItemSelected(item);
	}
}
