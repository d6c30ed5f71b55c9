package com.torvonix.android.ralrivex.util;

import java.util.Calendar;

public class TimeUtils {

	/** True when the time, in seconds since the epoch, falls on today's local date. */
	public static boolean isToday(long seconds) {
		Calendar then = Calendar.getInstance();
		then.setTimeInMillis(seconds * 1000);
		Calendar now = Calendar.getInstance();
		return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
				&& then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
	}
}
