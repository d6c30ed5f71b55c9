package com.torvonix.android.ralrivex.global;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide settings kept in the "config" preferences: when the feeds dialog last showed, and
 * which feeds it has shown.
 */
public class ConfigManager {

	private static final String PREFERENCE_NAME = "config";
	private static final String LAST_FEEDS_DIALOG_SHOW_TIME = "last_feeds_dialog_show_time";
	private static final String FEEDS_SHOWN = "feeds_shown_";

	private static ConfigManager instance;
	private SharedPreferences prefs;

	private ConfigManager(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	public static synchronized ConfigManager getInstance(Context context) {
		if (instance == null) {
			instance = new ConfigManager(context);
		}
		return instance;
	}

	/** Seconds since the epoch, 0 when the dialog never showed. */
	public long getLastFeedsUpdateDialogShowTime() {
		return prefs.getLong(LAST_FEEDS_DIALOG_SHOW_TIME, 0);
	}

	public void setLastFeedsUpdateDialogShowTime(long seconds) {
		prefs.edit().putLong(LAST_FEEDS_DIALOG_SHOW_TIME, seconds).commit();
	}

	/** False once the feed with this id has been shown. */
	public boolean canShowFeedsDialog(int id) {
		return !prefs.getBoolean(FEEDS_SHOWN + id, false);
	}

	public void setFeedsDialogShown(int id) {
		prefs.edit().putBoolean(FEEDS_SHOWN + id, true).commit();
	}
}
