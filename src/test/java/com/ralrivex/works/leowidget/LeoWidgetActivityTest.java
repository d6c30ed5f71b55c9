/*
 * Robolectric tests for LeoWidgetActivity, the main screen. They check that the date text and the
 * day or night picture follow the device clock, that the Leo image steps through the clothes set
 * saved under "clothesIndex" once per second, that the screen opens when targeting N, and where
 * each of the four menu items leads. The choreographer is paused and the main looper is advanced
 * by hand, so the image frames change only when the test moves the clock forward.
 */
package com.ralrivex.works.leowidget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LeoWidgetActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Keeps today's date and the current minutes and seconds, and replaces only the hour.
	 */
	private static void setHour(int hour) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		SystemClock.setCurrentTimeMillis(c.getTimeInMillis());
	}

	/**
	 * The resource id that the ImageView's drawable was created from.
	 */
	private static int picture(LeoWidgetActivity main, int id) {
		return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	// Date, day or night picture by hour, clothes of the saved set changing each second
	@Test
	public void mainScreenShowsDateDayNightAndClothes() {
		ShadowChoreographer.setPaused(true); // frames of the endless flower spin wait for the clock
		setHour(10);
		// Set 2 is the one the test expects to use the leob01 to leob05 frames.
		app.getSharedPreferences("idea", 0).edit().putInt("clothesIndex", 2).commit();
		LeoWidgetActivity main = Robolectric.buildActivity(LeoWidgetActivity.class).setup().get();
		// The date view must show today formatted with the head_day pattern, using the clock that
		// setHour just set.
		assertEquals(new SimpleDateFormat(app.getString(R.string.head_day)).format(new Date()),
				((TextView) main.findViewById(R.id.date)).getText().toString());
		// At hour 10 the background is the day picture.
		assertEquals(R.drawable.mainleobgday, picture(main, R.id.day_Night));

		List<Integer> set = Arrays.asList(R.drawable.leob01, R.drawable.leob02,
				R.drawable.leob03, R.drawable.leob04, R.drawable.leob05);
		// The first frame shown is not fixed, so the test only records its place in the set. The
		// next second must show the following frame, wrapping modulo 5: a first frame of leob05
		// (index 4) is followed by leob01.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		int first = set.indexOf(picture(main, R.id.main_Leo));
		assertTrue(first >= 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(set.get((first + 1) % 5).intValue(), picture(main, R.id.main_Leo));

		setHour(22); // Robolectric's clock only moves forward
		// create() alone is enough for the day or night picture to be set. Going from 10 to 22 on
		// the same day keeps the clock moving forward.
		LeoWidgetActivity night = Robolectric.buildActivity(LeoWidgetActivity.class).create().get();
		assertEquals(R.drawable.mainleobgnight, picture(night, R.id.day_Night));
	}

	// The clothes and chime flags live in private preferences, as apps targeting N must keep them
	@Test
	public void mainScreenOpensWhenTargetingN() {
		ShadowChoreographer.setPaused(true);
		// From N on, world-readable or world-writable preference modes throw a SecurityException,
		// so this passes only if the screen uses private mode.
		app.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		LeoWidgetActivity main = Robolectric.buildActivity(LeoWidgetActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// A frame of the first set; which one depends on the frame counter that earlier screens left.
		assertTrue(Arrays.asList(R.drawable.leoa, R.drawable.leoa1).contains(picture(main, R.id.main_Leo)));
	}

	// The menu opens the guide once more, the feedback mail, the market and About
	@Test
	public void menuItems() {
		LeoWidgetActivity main = Robolectric.buildActivity(LeoWidgetActivity.class).create().get();
		ShadowActivity shadow = shadowOf(main);
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// Gives the telephony shadow known ids, so the feedback body's IMEI and IMSI lines can be
		// matched exactly.
		shadowOf(tm).setDeviceId("356938035643809");
		shadowOf(tm).setSubscriberId("310260000000000");

		// With tf set, a launcher start would skip the guide, as GuideActivityTest shows. Opening
		// it from the menu must still show it: built from the menu's intent, the guide neither
		// finishes nor starts anything.
		app.getSharedPreferences("idea", 0).edit().putBoolean("tf", true).commit();
		shadow.clickMenuItem(R.id.item1);
		Intent guide = shadow.getNextStartedActivity();
		assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
		GuideActivity shown = Robolectric.buildActivity(GuideActivity.class, guide).create().get();
		assertFalse("the guide shows once despite tf", shown.isFinishing());
		assertNull(shadow.getNextStartedActivity());

		shadow.clickMenuItem(R.id.item2);
		// Both the feedback mail and the market link are wrapped in a chooser, and the real intent
		// is read back from EXTRA_INTENT.
		Intent chooser = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("Feedback on Leo Widget", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		// Each field must follow a newline, so each one starts its own line and none of them opens
		// the body.
		for (String line : new String[] { "ROM:" + Build.DISPLAY, "API:" + Build.VERSION.SDK_INT,
				"Model:" + Build.MODEL, "Country:" + app.getResources().getConfiguration().locale.getCountry(),
				"IMEI:356938035643809", "IMSI:310260000000000" }) {
			assertTrue(line, body.contains("\n" + line));
		}

		shadow.clickMenuItem(R.id.item3);
		chooser = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent market = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("market://details?id=com.ralrivex.works.leowidget", market.getDataString());

		// The fourth item opens AboutActivity directly, without a chooser.
		shadow.clickMenuItem(R.id.item4);
		assertEquals(AboutActivity.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());
	}
}
