/*
 * Follows the launch path from SplashActivity to MenuActivity and then the main menu's buttons
 * under Robolectric. It covers the entries that the lite build locks and the rating screen that
 * opens when the menu is torn down. Activity starts are read from the shadow application's queue.
 * The paused main looper is advanced by hand, so delayed posts run only when a test moves the
 * clock.
 */
package com.zalriria.android.fun4kids.kidscolorslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;

import com.telrelor.promolib.RatePromoComboActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private Application app;

	@Before
	public void setUp() {
		Sounds.install();
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * Pops the next started intent and returns its target class name, or null when nothing was
	 * started, which lets the locked-button test assert that no screen opened.
	 */
	private String nextStarted() {
		Intent next = shadowOf(app).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	/** The start: the launcher runs until the main menu is on the screen. */
	@Test
	public void launcherReachesTheMenu() {
		assertTrue(app instanceof App);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// At 1900 ms nothing has started yet, and by 2100 ms the splash has sent its intent and is
		// finishing, so the hand-off must fall in that window; peek leaves the queue untouched for
		// the later read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(app).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent main = shadowOf(app).getNextStartedActivity();
		// The splash names no class, only an action built from the package name, so the intent is
		// resolved through the package manager to prove the manifest routes it to MenuActivity.
		assertEquals(app.getPackageName() + ".action.ACTION_MAIN", main.getAction());
		assertTrue(splash.isFinishing());

		ResolveInfo target = app.getPackageManager().resolveActivity(main, PackageManager.MATCH_DEFAULT_ONLY);
		assertEquals(MenuActivity.class.getName(), target.activityInfo.name);
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, main).setup().get();
		assertTrue(menu.findViewById(R.id.test_button).isShown());
	}

	@Test
	public void menuAnimatesAndOpensTestAndMatch() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		// Posted work is run before the monster's background animation is checked as running.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(((AnimationDrawable) menu.findViewById(R.id.monster_image).getBackground()).isRunning());
		assertTrue(Sounds.wasPlayed(R.raw.bells_intro));

		menu.findViewById(R.id.test_button).performClick();
		assertEquals(TestActivity.class.getName(), nextStarted());
		assertTrue(Sounds.wasPlayed(R.raw.intro));
		menu.findViewById(R.id.match_button).performClick();
		assertEquals(MatchActivity.class.getName(), nextStarted());
	}

	@Test
	public void liteBuildLocksGuessLearnAndSoundMatch() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		for (int button : new int[] { R.id.guess_button, R.id.learn_button, R.id.soundmatch_button }) {
			// Toasts and recorded sounds are reset for each button, so each check sees only that
			// button's toast and sound.
			ShadowToast.reset();
			Sounds.played.clear();
			menu.findViewById(button).performClick();
			assertEquals(menu.getString(R.string.unavailable_in_lite), ShadowToast.getTextOfLatestToast());
			assertTrue(Sounds.wasPlayed(R.raw.cute_sound));
			assertNull(nextStarted());
		}
	}

	@Test
	public void leavingTheMenuOpensTheRatingScreen() {
		ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
		// The rating intent is read after finish and the full pause, stop and destroy sequence,
		// and must carry the lite package name, the full version's package name and the lite flag.
		menu.get().finish();
		menu.pause().stop().destroy();
		Intent rating = shadowOf(app).getNextStartedActivity();
		assertEquals(RatePromoComboActivity.class.getName(), rating.getComponent().getClassName());
		assertEquals(App.PACKAGENAME, rating.getStringExtra("packageName"));
		assertEquals(App.FULL_VERSION_PACKAGENAME, rating.getStringExtra("fullVersionPackageName"));
		assertTrue(rating.getBooleanExtra("isLite", false));
	}
}
