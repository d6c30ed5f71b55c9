/*
 * Tests the rules of ClockLogicImpl and StrikeLogicImpl against the shadow AlarmManager. The alarm
 * tests check which loop types and gap lists are accepted, that a disabled clock is stored as
 * given and not scheduled, that the earliest of several daily times is armed, that only one clock
 * may exist per template type, and that editing a clock reschedules it. They also check that the
 * snooze limit is reset by finishClock and by the next day's ring. A final test checks that the
 * next hourly chime can fall after midnight and that disabling the chime clears its alarm.
 * Expected trigger times are built with the at helper from the current time.
 */
package com.torvonix.android.ralrivex.logic.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import com.torvonix.android.ralrivex.engine.InvalidLoopGapValueListException;
import com.torvonix.android.ralrivex.logic.impl.exception.ClockCannotDelayException;
import com.torvonix.android.ralrivex.logic.impl.exception.DelayCountOutMaxException;
import com.torvonix.android.ralrivex.logic.impl.exception.UniqueClockException;
import com.torvonix.android.ralrivex.logic.impl.exception.UnsupportLoopTypeException;
import com.torvonix.android.ralrivex.model.Clock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class EngineRulesTest {

	/**
	 * One hour in milliseconds; gap values are offsets from midnight.
	 */
	private static final long H = 3600000L;

	private Application app;
	private ClockLogicImpl logic;
	private ShadowAlarmManager alarms;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		logic = (ClockLogicImpl) ClockLogicImpl.getInstance(app);
		alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	/**
	 * Builds an enabled clock with a 5-minute delay whose gap list holds the given times, copied
	 * into an ArrayList.
	 */
	private static Clock daily(int loopType, int tid, Long... times) {
		Clock clock = new Clock();
		clock.setEnabled(true);
		clock.setLoopType(loopType);
		clock.setTemplateType(tid);
		clock.setDelayTime(300000L);
		clock.setLoopGapValueList(new ArrayList<Long>(Arrays.asList(times)));
		return clock;
	}

	/** Today's hour:00 plus days, or from now when hour is -1. */
	private static long at(int hour, int days) {
		// For example, at(7, 1) is tomorrow at 07:00:00.000, and at(-1, 1) is tomorrow at the
		// current hour with minutes and seconds cleared. The day is added after the hour is set.
		Calendar c = Calendar.getInstance();
		if (hour >= 0) {
			c.set(Calendar.HOUR_OF_DAY, hour);
		}
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTimeInMillis();
	}

	@Test
	public void loopChecksAndDisabledClockSavedAsItIs() throws Exception {
		// Loop type 1 with a time is rejected. Loop type 3 rejects an empty list, 24 h and a
		// negative value, so a valid gap lies between 0 and just under 24 h; 0 itself is accepted
		// further below.
		assertThrows(UnsupportLoopTypeException.class, () -> logic.addOrEditClock(daily(1, 11, 7 * H)));
		assertThrows(InvalidLoopGapValueListException.class, () -> logic.addOrEditClock(daily(3, 11)));
		assertThrows(InvalidLoopGapValueListException.class, () -> logic.addOrEditClock(daily(3, 11, 24 * H)));
		assertThrows(InvalidLoopGapValueListException.class, () -> logic.addOrEditClock(daily(3, 11, -1L)));
		// None of the rejected calls stored a clock.
		assertEquals(null, logic.getClockByTID(11));

		// A disabled clock with no times skips these checks: its alarm time of 1234 is kept and
		// nothing is scheduled.
		Clock off = daily(1, 11);
		off.setEnabled(false);
		off.setAlarmTime(1234L);
		logic.addOrEditClock(off);
		assertEquals(1234L, logic.getClockByTID(11).getAlarmTime());
		assertEquals(0, alarms.getScheduledAlarms().size());

		// Two daily times, 1:00 and 23:00: the earlier next one rings.
		logic.addOrEditClock(daily(3, 12, 23 * H, 1 * H));
		long now = System.currentTimeMillis();
		// Each time rings today if it is still ahead, or else tomorrow, and the earlier one wins.
		// At 12:00, 1:00 has passed and moves to tomorrow, so 23:00 today is expected.
		long expected = Math.min(at(1, at(1, 0) > now ? 0 : 1), at(23, at(23, 0) > now ? 0 : 1));
		assertEquals(expected, alarms.peekNextScheduledAlarm().triggerAtTime);
	}

	@Test
	public void oneClockPerTemplateTypeAndEditMovesIt() throws Exception {
		logic.addOrEditClock(daily(3, 11, 7 * H));
		// A second clock with template type 11 is refused.
		assertThrows(UniqueClockException.class, () -> logic.addOrEditClock(daily(3, 11, 8 * H)));

		Clock saved = logic.getClockByTID(11);
		// Editing the saved clock to a gap of 0 moves its alarm to the coming midnight and
		// replaces the old alarm, leaving exactly one.
		saved.setLoopGapValueList(new ArrayList<Long>(Arrays.asList(0L)));
		logic.addOrEditClock(saved);
		assertEquals(at(0, 1), logic.getClockByTID(11).getAlarmTime());
		assertEquals(1, alarms.getScheduledAlarms().size());
		assertEquals(at(0, 1), alarms.peekNextScheduledAlarm().triggerAtTime);
	}

	@Test
	public void snoozeLimitResetByFinishAndDailyRing() throws Exception {
		Clock clock = daily(3, 11, 7 * H);
		// A delay time of 0 means the clock cannot be snoozed at all.
		clock.setDelayTime(0);
		logic.addOrEditClock(clock);
		assertThrows(ClockCannotDelayException.class, () -> logic.delayByUser(clock));

		clock.setDelayTime(300000L);
		logic.addOrEditClock(clock);
		// In both rounds MAX_DELAY_COUNT snoozes pass and the next one throws. Round 0 then resets
		// the count with finishClock, and round 1 resets it with the daily ring.
		for (int round = 0; round < 2; round++) {
			for (int i = 0; i < ClockLogicImpl.MAX_DELAY_COUNT; i++) {
				logic.delayByUser(clock);
			}
			assertThrows(DelayCountOutMaxException.class, () -> logic.delayByUser(clock));
			if (round == 0) {
				logic.finishClock(clock);
			} else {
				// The next day's 7:00 ring is not a snooze: snoozing works again.
				logic.passRing(logic.getDueClocks(Long.MAX_VALUE), at(7, 1));
				assertEquals(at(7, 2), logic.getClockByTID(11).getAlarmTime());
				logic.delayByUser(clock);
			}
		}
	}

	@Test
	public void nextChimeHourCrossesMidnight() {
		// Only the current hour chimes: the next chime is that hour tomorrow, past midnight.
		boolean[] hours = new boolean[24];
		// Only the current hour is enabled, so the next chime is at this hour tomorrow, with
		// minutes and seconds at 0.
		hours[Calendar.getInstance().get(Calendar.HOUR_OF_DAY)] = true;
		StrikeLogicImpl.getInstance(app).enabled(hours);
		assertEquals(at(-1, 1), alarms.peekNextScheduledAlarm().triggerAtTime);

		// Disabling the chime leaves no alarm scheduled.
		StrikeLogicImpl.getInstance(app).disabled();
		assertEquals(0, alarms.getScheduledAlarms().size());
	}
}
