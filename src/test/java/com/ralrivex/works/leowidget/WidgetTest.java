/*
 * Robolectric tests of the 1x1 and 2x2 widgets. Creating a widget makes its provider start
 * ChangeWidgetImgService. The tests pick up that recorded start and build the service, and each
 * startCommand redraws the widgets and schedules an alarm unit ms later for the next redraw.
 * Broadcasts of the widget actions stand for taps, and a time-change broadcast restarts the
 * redraw. The provider's static counters are reset before each test, so every test starts from the
 * same frame and clothes set.
 */
package com.ralrivex.works.leowidget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
	private Application app;
	private ShadowAppWidgetManager widgets;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		widgets = shadowOf(AppWidgetManager.getInstance(app));
		// These static fields keep their values between tests, so they are set back to 0 here.
		LeoWidgetProvider.index = 0;
		LeoWidgetProvider.index2 = 0;
		LeoWidgetProvider.indexAction = 0;
		LeoWidgetProvider.indexAction2x2 = 0;
	}

	/**
	 * A fixed day with seconds at 0 makes the widget text predictable. TIME_12_24 decides whether
	 * AM/PM is shown.
	 */
	private void setClock(int hour, int minute, String hours12or24) {
		Calendar c = Calendar.getInstance();
		c.set(2024, 5, 1, hour, minute, 0);
		SystemClock.setCurrentTimeMillis(c.getTimeInMillis());
		Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, hours12or24);
	}

	/** The host runs the service the provider asked for, as Android would. */
	private ServiceController<ChangeWidgetImgService> startRecordedService() {
		// Pops the oldest recorded service start. Checking its class confirms that the provider
		// asked for the redraw service. The controller is only created, and each redraw is a
		// separate startCommand.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(ChangeWidgetImgService.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildService(ChangeWidgetImgService.class, started).create();
	}

	/**
	 * The redraw alarm is the scheduled alarm whose PendingIntent targets a service. It is null
	 * when none is scheduled, which redrawStopsWithoutWidgets relies on.
	 */
	private ScheduledAlarm redrawAlarm() {
		for (ScheduledAlarm a : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
			if (shadowOf(a.operation).isService()) {
				return a;
			}
		}
		return null;
	}

	/**
	 * Brackets the command with timestamps: the next redraw must trigger exactly unit ms after it
	 * ran. For example, with unit 200 and a run between 1000 and 1003, the trigger must fall
	 * between 1200 and 1203. unit is read after the command because a command may change it.
	 */
	private void runAndCheckAlarm(ServiceController<ChangeWidgetImgService> service, int startId) {
		long before = System.currentTimeMillis();
		service.startCommand(0, startId);
		long after = System.currentTimeMillis();
		long unit = ChangeWidgetImgService.unit;
		ScheduledAlarm alarm = redrawAlarm();
		assertTrue(alarm.triggerAtTime >= before + unit && alarm.triggerAtTime <= after + unit);
	}

	private int face(int widgetId, int viewId) {
		ImageView iv = (ImageView) widgets.getViewFor(widgetId).findViewById(viewId);
		return shadowOf(iv.getDrawable()).getCreatedFromResId();
	}

	private String text(int widgetId, int viewId) {
		return ((TextView) widgets.getViewFor(widgetId).findViewById(viewId)).getText().toString();
	}

	/**
	 * Idles the main looper so the receivers run before the assertions.
	 */
	private void broadcast(String action) {
		app.sendBroadcast(new Intent(action));
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Both sizes show the time with AM/PM and an animated face; the redraw re-arms itself
	@Test
	public void widgetsShowTimeAndAnimate() {
		setClock(15, 7, "12");
		int big = widgets.createWidget(LeoWidgetProvider2x2.class, R.layout.leowidget2x2);
		ServiceController<ChangeWidgetImgService> service = startRecordedService();
		// Adding a 2x2 widget sets su2 in the "LEO" preferences to 1.
		assertEquals(1, app.getSharedPreferences("LEO", 0).getInt("su2", 0));
		int small = widgets.createWidget(LeoWidgetProvider.class, R.layout.leowidget);
		// The 1x1 start is consumed too. The single controller already redraws both sizes.
		startRecordedService();

		// 15:07 in 12-hour mode shows as 03:07 PM, and both faces start at leoa.
		runAndCheckAlarm(service, 1);
		assertEquals("03:07", text(small, R.id.tvtime));
		assertEquals("PM", text(small, R.id.amPm));
		assertEquals("03:07", text(big, R.id.tvtime2x2));
		assertEquals("PM", text(big, R.id.amPm2x2));
		assertEquals(R.drawable.leoa, face(small, R.id.leoImage));
		assertEquals(R.drawable.leoa, face(big, R.id.leoImage2x2));

		// Set 0 has two frames, so the faces go leoa, leoa1, leoa.
		runAndCheckAlarm(service, 2);
		assertEquals(R.drawable.leoa1, face(small, R.id.leoImage));
		assertEquals(R.drawable.leoa1, face(big, R.id.leoImage2x2));
		runAndCheckAlarm(service, 3);
		assertEquals("the two frames wrap around", R.drawable.leoa, face(small, R.id.leoImage));
	}

	// With no widget left the redraw cancels its own alarm
	@Test
	public void redrawStopsWithoutWidgets() {
		// A redraw with no widgets must leave no redraw alarm scheduled.
		Robolectric.buildService(ChangeWidgetImgService.class,
				new Intent(app, ChangeWidgetImgService.class)).create().startCommand(0, 1);
		assertNull(redrawAlarm());
	}

	// Tap speed toggle and double tap to the next face set (5 wraps to 0)
	@Test
	public void tapsOnTheFaceChangeSpeedAndClothes() {
		int small = widgets.createWidget(LeoWidgetProvider.class, R.layout.leowidget);
		ServiceController<ChangeWidgetImgService> service = startRecordedService();
		for (int i = 1; i <= 15; i++) {
			service.startCommand(0, i); // 30 builds without a tap: slow mode
		}
		// After that many builds without a tap, the redraw slows to 500 ms.
		assertEquals(500L, ChangeWidgetImgService.unit);
		// Starting from the last set shows the double tap wrapping from 5 to 0.
		LeoWidgetProvider.indexAction = 5;

		// One tap speeds the redraw up to 80 ms and keeps the face set.
		broadcast("com.android.widget.leowidget1x1");
		assertEquals(80L, ChangeWidgetImgService.unit);
		runAndCheckAlarm(service, 16);
		assertEquals("one tap keeps the face set", 5, LeoWidgetProvider.indexAction);

		// A second tap counts as a double tap: the unit becomes 200 ms, the set moves from 5 to 0,
		// and the set is saved as clothesIndex 0.
		broadcast("com.android.widget.leowidget1x1");
		assertEquals(200L, ChangeWidgetImgService.unit);
		runAndCheckAlarm(service, 17);
		assertEquals(R.drawable.leoa, face(small, R.id.leoImage));
		assertEquals(0, app.getSharedPreferences("idea", 0).getInt("clothesIndex", -1));
	}

	// A tap on either time opens the main screen with that face set and records "wo"
	@Test
	public void tapOnTheTimeOpensMainScreen() throws Exception {
		// Different values for each size show which counter each time tap copies into
		// clothesIndex.
		LeoWidgetProvider.indexAction = 3;
		LeoWidgetProvider.indexAction2x2 = 4;
		String[] actions = { "com.android.widget.leotimeclick1x1", "com.android.widget.leotimeclick2x2" };
		for (int i = 0; i < 2; i++) {
			broadcast(actions[i]);
			Intent opened = shadowOf(app).getNextStartedActivity();
			assertEquals(LeoWidgetActivity.class.getName(), opened.getComponent().getClassName());
			// An activity started from outside an activity, here from a broadcast, needs
			// FLAG_ACTIVITY_NEW_TASK.
			assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
			assertEquals(3 + i, app.getSharedPreferences("idea", 0).getInt("clothesIndex", -1));
		}
		String data = new String(Files.readAllBytes(new File(app.getFilesDir(), "clockdata").toPath()));
		// Two taps, one from each size, must leave two ",wo" records in clockdata.
		assertEquals(2, data.split(",wo").length - 1);
	}

	// A clock change restarts the redraw, which shows the new time (24-hour: no AM/PM)
	@Test
	public void timeSetRedrawsTheWidget() {
		int small = widgets.createWidget(LeoWidgetProvider.class, R.layout.leowidget);
		// Drops the start made by widget creation, so the next start read is the one caused by the
		// time change.
		shadowOf(app).getNextStartedService();
		setClock(9, 5, "24");
		broadcast(Intent.ACTION_TIME_CHANGED);
		startRecordedService().startCommand(0, 1);
		assertEquals("09:05", text(small, R.id.tvtime));
		// In 24-hour mode the AM/PM view is GONE, not just empty.
		assertEquals(View.GONE, widgets.getViewFor(small).findViewById(R.id.amPm).getVisibility());
	}
}
