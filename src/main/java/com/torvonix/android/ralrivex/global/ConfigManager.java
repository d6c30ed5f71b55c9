package com.torvonix.android.ralrivex.global;

import android.content.Context;

public class ConfigManager {

	private static ConfigManager instance;

	public static synchronized ConfigManager getInstance(Context context) {
		if (instance == null) {
			instance = new ConfigManager();
		}
		return instance;
	}

	public long getLastFeedsUpdateDialogShowTime() {
		return 0;
	}

	public void setLastFeedsUpdateDialogShowTime(long seconds) {
	}

	public boolean canShowFeedsDialog(int id) {
		return false;
	}
}
