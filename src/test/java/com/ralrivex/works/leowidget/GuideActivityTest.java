/*
 * Robolectric tests for GuideActivity, the five-page guide that the launcher opens. They check
 * that swipes move the page flipper, the dot indicator and the star flipper while staying within
 * the first and last page, that the checkbox writes the "tf" flag in the "idea" preferences and
 * swaps its picture, and that the two buttons open LeoWidgetActivity or the home screen and finish
 * the guide. They also check that a ticked "tf" sends the launch straight to LeoWidgetActivity.
 * The swipe, dots and background helpers turn gestures and views into plain values that the
 * assertions can compare.
 */
package com.ralrivex.works.leowidget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Sends a DOWN at fromX and an UP at toX, 10 ms apart at y 300, straight to onTouchEvent. The
	 * tests expect fromX greater than toX (400 to 100, a leftward swipe) to show the next page and
	 * the reverse to show the previous one.
	 */
	private static void swipe(GuideActivity guide, float fromX, float toX) {
		guide.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		guide.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 300, 0));
	}

	/** The visible dots, left to right: b for the page shown, y for the others. */
	private static String dots(GuideActivity g) {
		// Each row is one indicator position: the ids of its blue dot, its left yellow dot and its
		// right yellow dot. The right yellow ids count down as the rows go right, and the first
		// position has no right yellow dot, so its 0 is skipped by the check below.
		int[][] slots = { { R.id.blue_left1, R.id.yellow_left1, 0 },
				{ R.id.blue_left2, R.id.yellow_left2, R.id.yellow_right4 },
				{ R.id.blue_left3, R.id.yellow_left3, R.id.yellow_right3 },
				{ R.id.blue_left4, R.id.yellow_left4, R.id.yellow_right2 },
				{ R.id.blue_left5, R.id.yellow_left5, R.id.yellow_right1 } };
		StringBuilder sb = new StringBuilder();
		for (int[] slot : slots) {
			StringBuilder s = new StringBuilder();
			for (int i = 0; i < 3; i++) {
				if (slot[i] != 0 && g.findViewById(slot[i]).getVisibility() == View.VISIBLE) {
					s.append(i == 0 ? 'b' : 'y');
				}
			}
			// A position counts only when exactly one of its views is visible. If none or two are
			// shown it gives '?', so "ybyyy" proves that position 2 shows blue alone and every
			// other position shows a single yellow.
			sb.append(s.length() == 1 ? s : "?");
		}
		return sb.toString();
	}

	/**
	 * The resource id that the view's background drawable was created from, read through its
	 * shadow, so the test can tell which picture is set.
	 */
	private static int background(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	// Five pages with their indicators, bounded at both ends
	@Test
	public void swipesMoveThroughFivePages() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ViewFlipper pages = (ViewFlipper) guide.findViewById(R.id.flipper);
		ViewFlipper star = (ViewFlipper) guide.findViewById(R.id.star_over);
		assertEquals(5, pages.getChildCount());
		String[] expected = { "byyyy", "ybyyy", "yybyy", "yyyby", "yyyyb" };
		assertEquals(expected[0], dots(guide));
		// A rightward swipe on page 0 must leave the flipper on page 0.
		swipe(guide, 100, 400);
		assertEquals("no page before the first", 0, pages.getDisplayedChild());
		// Each leftward swipe moves one page and the blue dot one position. After the third swipe
		// the pages show child 3 and the dots read "yyyby".
		for (int page = 1; page < 5; page++) {
			swipe(guide, 400, 100);
			assertEquals(page, pages.getDisplayedChild());
			assertEquals(expected[page], dots(guide));
		}
		// On the last page the star flipper shows its second child, and it goes back to child 0
		// once a swipe returns to page 3.
		assertEquals(1, star.getDisplayedChild());
		swipe(guide, 400, 100);
		assertEquals("no page after the last", 4, pages.getDisplayedChild());
		assertEquals(expected[4], dots(guide));
		swipe(guide, 100, 400);
		assertEquals(3, pages.getDisplayedChild());
		assertEquals(expected[3], dots(guide));
		assertEquals(0, star.getDisplayedChild());
	}

	// The box toggles tf and its picture; turn_main opens main, guide_know goes home
	@Test
	public void buttonsOfTheGuide() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		View box = guide.findViewById(R.id.checkbox);
		// A fresh guide starts unticked, with gougou1.
		assertEquals(R.drawable.gougou1, background(box));
		box.performClick();
		assertTrue(app.getSharedPreferences("idea", 0).getBoolean("tf", false));
		assertEquals(R.drawable.gougou2, background(box));
		box.performClick();
		assertFalse(app.getSharedPreferences("idea", 0).getBoolean("tf", true));
		assertEquals(R.drawable.gougou1, background(box));

		guide.findViewById(R.id.turn_main).performClick();
		assertEquals(LeoWidgetActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// Opening the main screen also finishes the guide, so a new guide is built for the
		// guide_know check.
		assertTrue(guide.isFinishing());

		guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		guide.findViewById(R.id.guide_know).performClick();
		// The guide_know button asks for the home screen: ACTION_MAIN with CATEGORY_HOME.
		Intent home = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(guide.isFinishing());
	}

	// With tf ticked the launcher opens main directly
	@Test
	public void tickedBoxSkipsTheGuide() {
		// commit() writes synchronously, so the flag is stored before onCreate reads it.
		app.getSharedPreferences("idea", 0).edit().putBoolean("tf", true).commit();
		// Only create() is run, so the redirect and the finish are seen as made during creation.
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).create().get();
		assertEquals(LeoWidgetActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	// The guide keeps its flags in private preferences, as apps targeting N must
	@Test
	public void guideOpensWhenTargetingN() {
		// From N on, getSharedPreferences throws a SecurityException for the world-readable or
		// world-writable modes. This test therefore passes only if the guide opens "idea" in
		// private mode.
		app.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		guide.findViewById(R.id.checkbox).performClick();
		assertTrue(app.getSharedPreferences("idea", 0).getBoolean("tf", false));
	}
}
