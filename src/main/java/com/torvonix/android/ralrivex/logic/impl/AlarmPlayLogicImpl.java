package com.torvonix.android.ralrivex.logic.impl;

import android.content.Context;

import com.torvonix.android.ralrivex.model.MediaSettings;

public class AlarmPlayLogicImpl {

	private static AlarmPlayLogicImpl instance;

	public static synchronized AlarmPlayLogicImpl getInstance(Context context) {
		if (instance == null) {
			instance = new AlarmPlayLogicImpl();
		}
		return instance;
	}

	public void play(int rawResId, MediaSettings settings) {
	}

	public void stop() {
	}
}
