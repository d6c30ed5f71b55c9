/*
 * Drives the alarm and hourly chime through their screens with clicks. Results are read from
 * Robolectric shadows: scheduled alarms from ShadowAlarmManager, every MediaPlayer created through
 * the create listener, the clock and strike state from ClockLogicImpl and StrikeLogicImpl, and
 * today's counters through DataManager. Firing an alarm means sending its PendingIntent and idling
 * the main looper so that whatever it starts runs. The clock with template id 11 is the one the
 * setting screen saves. Expected trigger times come from next().
 */
package com.ralrivex.works.leowidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.format.Time;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.torvonix.android.ralrivex.logic.impl.ClockLogicImpl;
import com.torvonix.android.ralrivex.logic.impl.StrikeLogicImpl;
import com.torvonix.android.ralrivex.model.Clock;
import com.zd.upload.DataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The alarm setting, ring and hourly chime, run through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobsTest {

	private Application app;
	private ShadowAlarmManager alarms;
	/**
	 * Collects each player as it is created, so the last element is the newest one.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Forces 24-hour mode, so the hour wheel's value is the hour of day; for example 7 means
		// 07:00.
		Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
		// AlarmActivity reads android's clock; the engine reads real time.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		// Gives every data source empty media info, so players can be set up and started without
		// real media.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(shadow));
		alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	/** The next time of day at hour:minute after now. */
	static long next(int hour, int minute, int days) {
		// Example: at 08:00, asking for 7:30 gives today's 7:30. That time is not after now, so it
		// moves to tomorrow, and days = 1 moves it one day further.
		long now = System.currentTimeMillis();
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(now);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		// A time equal to now also counts as past and moves to the next day.
		if (c.getTimeInMillis() <= now) {
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTimeInMillis();
	}

	private ClockSettingActivity okAt(int hh, int mm) {
		ClockSettingActivity setting = Robolectric.buildActivity(ClockSettingActivity.class).setup().get();
		((NumberPicker) setting.findViewById(R.id.hh)).setValue(hh);
		((NumberPicker) setting.findViewById(R.id.mm)).setValue(mm);
		setting.findViewById(R.id.ok).performClick();
		return setting;
	}

	/**
	 * Counters are stored per day under a yyyy-MM-dd key in the default locale and time zone.
	 */
	private int recorded(String key) {
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		return DataManager.getInstance().readFromFile(app, today, key);
	}

	@Test
	public void settingOkSchedulesAndStopAlarmCancels() {
		assertTrue(okAt(7, 30).isFinishing());
		Clock clock = ClockLogicImpl.getInstance(app).getClockByTID(11);
		assertTrue(clock.isEnabled());
		// Saved as milliseconds after midnight: 7 * 3600000 + 30 * 60000 = 27000000.
		assertEquals(Arrays.asList(27000000L), clock.getLoopGapValueList());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertEquals(next(7, 30, 0), alarm.triggerAtTime);

		ClockSettingActivity again = Robolectric.buildActivity(ClockSettingActivity.class).setup().get();
		again.findViewById(R.id.stop_alarm).performClick();
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		assertFalse(ClockLogicImpl.getInstance(app).getClockByTID(11).isEnabled());
	}

	// A screen opened before another one saved the alarm can't save its own clock beside it.
	@Test
	public void okThatCannotSaveKeepsTheScreenOpen() {
		// Opened before okAt saves, so its own later OK has to deal with an alarm another screen
		// has already saved.
		ClockSettingActivity first = Robolectric.buildActivity(ClockSettingActivity.class).setup().get();
		okAt(7, 30);
		// Pops the service start from the successful save, so the assertNull below sees only what
		// the first screen started.
		assertEquals(ClockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		first.findViewById(R.id.ok).performClick();
		assertFalse(first.isFinishing());
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void alarmRingsThenLaterAndStop() throws Exception {
		okAt(7, 30);
		// Sends the alarm's PendingIntent, then idles the main looper so the receiver and anything
		// it starts run.
		alarms.getNextScheduledAlarm().operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(AlarmActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(11, ((Clock) started.getSerializableExtra(AlarmActivity.EXTRA_KEY_CLOCK)).getTemplateType());
		// Moved past this ring even before anyone answers.
		assertEquals(next(7, 30, 1), alarms.peekNextScheduledAlarm().triggerAtTime);

		// Built from the recorded intent so the ring screen receives the clock extra.
		ActivityController<AlarmActivity> ringScreen = Robolectric.buildActivity(AlarmActivity.class, started).setup();
		AlarmActivity ring = ringScreen.get();
		ShadowMediaPlayer player = players.get(players.size() - 1);
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
		assertEquals(AudioManager.STREAM_ALARM, player.getTheAudioStreamType());
		// The player's source is a resource uri whose last segment is the raw resource id.
		assertTrue(player.getSourceUri().toString().endsWith("/" + R.raw.ralrivex_alarm));
		// A ring adds one to today's "co" counter.
		assertEquals(1, recorded("co"));

		// Time taken before and after the click: the snooze must be 300000 ms, five minutes, after
		// some moment between the two.
		long before = System.currentTimeMillis();
		ring.findViewById(R.id.ib_later).performClick();
		long later = alarms.peekNextScheduledAlarm().triggerAtTime;
		assertTrue(later >= before + 300000 && later <= System.currentTimeMillis() + 300000);
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
		// The next_time label is computed from Android's clock, set in setUp, so the expected text
		// is that clock plus five minutes as HH:mm.
		Time androidNow = new Time();
		androidNow.setToNow();
		Calendar shown = Calendar.getInstance();
		shown.setTimeInMillis(androidNow.toMillis(false) + 300000);
		assertEquals(app.getString(R.string.next_ring) + String.format("%02d:%02d",
				shown.get(Calendar.HOUR_OF_DAY), shown.get(Calendar.MINUTE)),
				((TextView) ring.findViewById(R.id.next_time)).getText().toString());

		ring.findViewById(R.id.ib_stop).performClick();
		// Stopping drops the snooze and schedules the daily 7:30 again at its next occurrence from
		// now.
		assertEquals(next(7, 30, 0), alarms.peekNextScheduledAlarm().triggerAtTime);
		assertTrue(ring.isFinishing());
		// Destroying the ring screen must unregister its TIME_TICK receiver, which the next line
		// checks.
		ringScreen.destroy();
		assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_TIME_TICK)).isEmpty());
	}

	@Test
	public void tellTimeTogglesChimeThatRingsAndRecords() throws Exception {
		// Finds the next whole hour from 8 to 21. For example, 10:20 gives 11:00, while 21:40
		// skips 22 to 7 and gives 08:00 the next day.
		Calendar hour = Calendar.getInstance();
		hour.set(Calendar.MINUTE, 0);
		hour.set(Calendar.SECOND, 0);
		hour.set(Calendar.MILLISECOND, 0);
		do {
			hour.add(Calendar.HOUR_OF_DAY, 1);
		} while (hour.get(Calendar.HOUR_OF_DAY) < 8 || hour.get(Calendar.HOUR_OF_DAY) > 21);

		// The label read before each click. Each click flips the chime: on, off, on.
		String[] shown = { app.getString(R.string.enable), app.getString(R.string.disabled),
				app.getString(R.string.enable) };
		for (int i = 0; i < shown.length; i++) {
			TellTimeActivity tell = Robolectric.buildActivity(TellTimeActivity.class).setup().get();
			assertEquals(shown[i], ((TextView) tell.findViewById(R.id.choose_txt)).getText().toString());
			tell.findViewById(R.id.telltime_choose).performClick();
			boolean on = i != 1;
			assertEquals(on, StrikeLogicImpl.getInstance(app).isEnabled());
			// The default !on makes a missing preference fail, so the stored value must really
			// match the state.
			assertEquals(on, app.getSharedPreferences("idea", Context.MODE_PRIVATE).getBoolean("zt", !on));
			// Exactly one alarm while the chime is on, and none while it is off.
			assertEquals(on ? 1 : 0, alarms.getScheduledAlarms().size());
		}
		ShadowAlarmManager.ScheduledAlarm chime = alarms.getNextScheduledAlarm();
		assertEquals(hour.getTimeInMillis(), chime.triggerAtTime);

		chime.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowMediaPlayer player = players.get(players.size() - 1);
		assertEquals(R.raw.ralrivex_strike, player.getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
		assertEquals(1, recorded("bo"));
		// After chiming, one alarm is still scheduled, for a later hour.
		assertEquals(1, alarms.getScheduledAlarms().size());
	}
}
