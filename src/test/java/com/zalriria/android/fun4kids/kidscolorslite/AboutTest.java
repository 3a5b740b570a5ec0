/*
 * Drives the About screen, the options menu that reaches it and the Promotion screen under
 * Robolectric. Each store button must fire an ACTION_VIEW intent for the URI in its string
 * resource and play the correct clip, and Not now must close the screen. setUp installs the Sounds
 * recorder before any activity is built, so every clip played during the test is recorded. Started
 * intents are read one at a time from the shadow application's queue.
 */
package com.zalriria.android.fun4kids.kidscolorslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
	private Application app;

	@Before
	public void setUp() {
		Sounds.install();
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * Clicks the button, then takes the next queued started intent, which getNextStartedActivity
	 * also removes, so a second call checks the intent of the second click; the intent must be
	 * ACTION_VIEW on the given URI and R.raw.correct must have played.
	 */
	private void assertOpens(Activity screen, int button, int uri) {
		screen.findViewById(button).performClick();
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse(screen.getString(uri)), view.getData());
		assertTrue(Sounds.wasPlayed(R.raw.correct));
	}

	/**
	 * Both menu callbacks must return true, meaning the activity handled them, and the intent the
	 * About selection started is returned for the caller to inspect.
	 */
	private Intent chooseAbout(Activity screen) {
		RoboMenu menu = new RoboMenu(screen);
		assertTrue(screen.onCreateOptionsMenu(menu));
		assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.about_menu_item)));
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void aboutFromTheMenuOffersTheFullVersionAndOtherApps() {
		Intent about = chooseAbout(Robolectric.buildActivity(MenuActivity.class).setup().get());
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());

		AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.buy_full_version_button).getVisibility());
		assertOpens(screen, R.id.buy_full_version_button, R.string.full_version_uri);
		assertOpens(screen, R.id.our_other_apps_button, R.string.other_apps_uri);
		// Opening the store links must leave About running; the screen finishes on the not_now
		// click that follows.
		assertFalse(screen.isFinishing());
		screen.findViewById(R.id.not_now_button).performClick();
		assertTrue(screen.isFinishing());
	}

	/** The quiz, the match game and every other BaseActivity offer About too. */
	@Test
	public void everyScreensOptionsMenuOpensAbout() {
		// The class name is the failure message, so a failing pass names the screen that broke.
		for (Class<? extends Activity> type : new Class[] { TestActivity.class, MatchActivity.class, PromotionActivity.class }) {
			Intent about = chooseAbout(Robolectric.buildActivity(type).setup().get());
			assertEquals(type.getName(), AboutActivity.class.getName(), about.getComponent().getClassName());
		}
	}

	@Test
	public void promotionOffersTheFullVersionOrCloses() {
		PromotionActivity screen = Robolectric.buildActivity(PromotionActivity.class).setup().get();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.buy_full_version_button).getVisibility());
		assertOpens(screen, R.id.buy_full_version_button, R.string.full_version_uri);
		screen.findViewById(R.id.not_now_button).performClick();
		assertTrue(screen.isFinishing());
	}
}
