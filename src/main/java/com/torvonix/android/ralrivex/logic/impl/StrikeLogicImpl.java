package com.torvonix.android.ralrivex.logic.impl;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.torvonix.android.ralrivex.logic.IStrikeLogic;

import java.util.Calendar;

/**
 * The hourly chime: on/off and its 24 hour flags in the preferences "ralrivex_strike", and one
 * alarm at the next full hour whose flag is true.
 */
public class StrikeLogicImpl implements IStrikeLogic {

	public static final String ACTION_STRIKE = "com.torvonix.android.ralrivex.action.STRIKE";

	private static final String PREFS_NAME = "ralrivex_strike";
	private static final String KEY_ENABLED = "enabled";
	/** 24 characters, '1' for an hour that chimes. */
	private static final String KEY_HOURS = "hours";

	private static StrikeLogicImpl instance;

	private Context context;

	public static synchronized IStrikeLogic getInstance(Context context) {
		if (instance == null) {
			instance = new StrikeLogicImpl();
		}
		// The application context, the same one for the whole process.
		instance.context = context.getApplicationContext();
		return instance;
	}

	public void enabled(boolean[] hours) {
		StringBuilder flags = new StringBuilder();
		for (int i = 0; i < 24; i++) {
			flags.append(hours[i] ? '1' : '0');
		}
		getPrefs().edit().putBoolean(KEY_ENABLED, true)
				.putString(KEY_HOURS, flags.toString()).commit();
		schedule();
	}

	public void disabled() {
		getPrefs().edit().putBoolean(KEY_ENABLED, false).commit();
		schedule();
	}

	public boolean isEnabled() {
		return getPrefs().getBoolean(KEY_ENABLED, false);
	}

	/** Sets the alarm at the next chiming hour, or cancels it when the chime is off. */
	public void schedule() {
		long next = 0;
		if (isEnabled()) {
			next = nextStrikeTime(getPrefs().getString(KEY_HOURS, ""),
					System.currentTimeMillis());
		}
		Intent intent = new Intent(ACTION_STRIKE);
		intent.setPackage(context.getPackageName());
		ClockLogicImpl.setAlarm(context, intent, next);
	}

	/** The next full hour after now whose flag is set, up to a day ahead; 0 when none is. */
	private static long nextStrikeTime(String hours, long now) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(now);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		for (int i = 0; i < 24; i++) {
			calendar.add(Calendar.HOUR_OF_DAY, 1);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			if (hour < hours.length() && hours.charAt(hour) == '1') {
				return calendar.getTimeInMillis();
			}
		}
		return 0;
	}

	private SharedPreferences getPrefs() {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
