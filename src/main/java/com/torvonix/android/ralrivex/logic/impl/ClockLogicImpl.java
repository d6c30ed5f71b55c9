package com.torvonix.android.ralrivex.logic.impl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.torvonix.android.ralrivex.engine.InvalidLoopGapValueListException;
import com.torvonix.android.ralrivex.logic.IClockLogic;
import com.torvonix.android.ralrivex.logic.impl.exception.ClockCannotDelayException;
import com.torvonix.android.ralrivex.logic.impl.exception.DelayCountOutMaxException;
import com.torvonix.android.ralrivex.logic.impl.exception.InvalidNextAlarmTimeException;
import com.torvonix.android.ralrivex.logic.impl.exception.LunarExeption;
import com.torvonix.android.ralrivex.logic.impl.exception.UniqueClockException;
import com.torvonix.android.ralrivex.logic.impl.exception.UnsupportLoopTypeException;
import com.torvonix.android.ralrivex.model.Clock;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The clocks, kept as a serialized list in the app's private file "clocks", and the one alarm
 * that rings the earliest of them.
 */
public class ClockLogicImpl implements IClockLogic {

	public static final String ACTION_CLOCK_ALARM = "com.torvonix.android.ralrivex.action.CLOCK_ALARM";

	/** The ring time (ms) the clock alarm carries. */
	public static final String EXTRA_ALARM_TIME = "alarm_time";

	/** Every day at each time of day (ms after midnight) of the loop gap list. */
	public static final int LOOP_TYPE_DAILY = 3;

	/**
	 * Snoozes allowed in a row; one more is a DelayCountOutMaxException. finishClock and the
	 * next daily ring start the count again.
	 */
	public static final int MAX_DELAY_COUNT = 3;

	private static final long DAY = 24L * 3600 * 1000;

	private static final String FILE_NAME = "clocks";

	private static ClockLogicImpl instance;

	private Context context;

	public static synchronized IClockLogic getInstance(Context context) {
		if (instance == null) {
			instance = new ClockLogicImpl();
		}
		// The application context, the same one for the whole process.
		instance.context = context.getApplicationContext();
		return instance;
	}

	public Clock getClockByTID(int templateType) {
		for (Clock clock : load()) {
			if (clock.getTemplateType() == templateType) {
				return clock;
			}
		}
		return null;
	}

	public void addOrEditClock(Clock clock) throws UnsupportLoopTypeException,
			LunarExeption, InvalidNextAlarmTimeException,
			InvalidLoopGapValueListException, UniqueClockException {
		if (clock.isEnabled()) {
			if (clock.getLoopType() != LOOP_TYPE_DAILY) {
				throw new UnsupportLoopTypeException("loop type "
						+ clock.getLoopType());
			}
			List<Long> values = clock.getLoopGapValueList();
			if (values == null || values.isEmpty()) {
				throw new InvalidLoopGapValueListException("no loop gap value");
			}
			for (Long value : values) {
				if (value < 0 || value >= DAY) {
					throw new InvalidLoopGapValueListException("loop gap value "
							+ value);
				}
			}
			clock.setAlarmTime(nextRing(clock, System.currentTimeMillis()));
		}
		List<Clock> clocks = load();
		int index = -1;
		int maxId = 0;
		for (int i = 0; i < clocks.size(); i++) {
			Clock saved = clocks.get(i);
			if (saved.getId() == clock.getId()) {
				index = i;
			} else if (saved.getTemplateType() == clock.getTemplateType()) {
				throw new UniqueClockException("template type "
						+ clock.getTemplateType());
			}
			maxId = Math.max(maxId, saved.getId());
		}
		clock.setDelayCount(0);
		if (index < 0) {
			clock.setId(maxId + 1);
			clocks.add(clock);
		} else {
			clocks.set(index, clock);
		}
		save(clocks);
		schedule();
	}

	public void schedule() {
		long next = 0;
		for (Clock clock : load()) {
			if (clock.isEnabled() && (next == 0 || clock.getAlarmTime() < next)) {
				next = clock.getAlarmTime();
			}
		}
		Intent intent = new Intent(ACTION_CLOCK_ALARM);
		intent.setPackage(context.getPackageName());
		intent.putExtra(EXTRA_ALARM_TIME, next);
		setAlarm(context, intent, next);
	}

	/** This ring is over: the next one is the next day's time. */
	public void finishClock(Clock clock) {
		List<Clock> clocks = load();
		Clock saved = find(clocks, clock.getId());
		if (saved == null) {
			return;
		}
		saved.setDelayCount(0);
		saved.setAlarmTime(nextRing(saved, System.currentTimeMillis()));
		save(clocks);
		schedule();
	}

	/** Rings again the clock's delay time after now. */
	public void delayByUser(Clock clock) throws ClockCannotDelayException,
			InvalidLoopGapValueListException, DelayCountOutMaxException {
		if (clock.getDelayTime() <= 0) {
			throw new ClockCannotDelayException("no delay time");
		}
		List<Clock> clocks = load();
		Clock saved = find(clocks, clock.getId());
		if (saved == null) {
			return;
		}
		if (saved.getDelayCount() >= MAX_DELAY_COUNT) {
			throw new DelayCountOutMaxException(MAX_DELAY_COUNT
					+ " snoozes in a row");
		}
		saved.setDelayCount(saved.getDelayCount() + 1);
		saved.setAlarmTime(System.currentTimeMillis() + clock.getDelayTime());
		save(clocks);
		schedule();
	}

	/** The enabled clocks whose ring is due at that time. */
	public List<Clock> getDueClocks(long time) {
		List<Clock> due = new ArrayList<Clock>();
		for (Clock clock : load()) {
			if (clock.isEnabled() && clock.getAlarmTime() <= time) {
				due.add(clock);
			}
		}
		return due;
	}

	/**
	 * Moves the clocks that rang at that time on to their next daily time and reschedules, so the
	 * next ring is set even if nobody answers. A daily ring (not a snooze) resets the snooze count.
	 */
	public void passRing(List<Clock> rung, long time) {
		List<Clock> clocks = load();
		long after = Math.max(time, System.currentTimeMillis());
		for (Clock clock : rung) {
			Clock saved = find(clocks, clock.getId());
			if (saved == null) {
				continue;
			}
			if (saved.getLoopGapValueList().contains(timeOfDay(time))) {
				saved.setDelayCount(0);
			}
			saved.setAlarmTime(nextRing(saved, after));
			clock.setAlarmTime(saved.getAlarmTime());
			clock.setDelayCount(saved.getDelayCount());
		}
		save(clocks);
		schedule();
	}

	/** The first time after that instant that is one of the clock's daily times. */
	private static long nextRing(Clock clock, long after) {
		long next = 0;
		for (Long value : clock.getLoopGapValueList()) {
			long v = value;
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(after);
			calendar.set(Calendar.HOUR_OF_DAY, (int) (v / 3600000));
			calendar.set(Calendar.MINUTE, (int) (v / 60000 % 60));
			calendar.set(Calendar.SECOND, (int) (v / 1000 % 60));
			calendar.set(Calendar.MILLISECOND, (int) (v % 1000));
			if (calendar.getTimeInMillis() <= after) {
				calendar.add(Calendar.DAY_OF_MONTH, 1);
			}
			if (next == 0 || calendar.getTimeInMillis() < next) {
				next = calendar.getTimeInMillis();
			}
		}
		return next;
	}

	private static Long timeOfDay(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		return Long.valueOf(calendar.get(Calendar.HOUR_OF_DAY) * 3600000L
				+ calendar.get(Calendar.MINUTE) * 60000L
				+ calendar.get(Calendar.SECOND) * 1000L
				+ calendar.get(Calendar.MILLISECOND));
	}

	/**
	 * Sets the broadcast's alarm at time, exact and waking where the system has that (API 19 on
	 * makes set() inexact); cancels it when time is 0.
	 */
	static void setAlarm(Context context, Intent intent, long time) {
		PendingIntent operation = PendingIntent.getBroadcast(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		if (time == 0) {
			alarmManager.cancel(operation);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, operation);
		} else {
			alarmManager.set(AlarmManager.RTC_WAKEUP, time, operation);
		}
	}

	private static Clock find(List<Clock> clocks, int id) {
		for (Clock clock : clocks) {
			if (clock.getId() == id) {
				return clock;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private List<Clock> load() {
		File file = context.getFileStreamPath(FILE_NAME);
		if (!file.exists()) {
			return new ArrayList<Clock>();
		}
		try {
			ObjectInputStream in = new ObjectInputStream(
					context.openFileInput(FILE_NAME));
			try {
				return (List<Clock>) in.readObject();
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return new ArrayList<Clock>();
	}

	private void save(List<Clock> clocks) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(
					context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE));
			try {
				out.writeObject(new ArrayList<Clock>(clocks));
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
