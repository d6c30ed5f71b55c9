package com.torvonix.android.ralrivex.logic.impl;

import android.content.Context;

import com.torvonix.android.ralrivex.logic.IStrikeLogic;

public class StrikeLogicImpl implements IStrikeLogic {

	private static StrikeLogicImpl instance;

	public static synchronized IStrikeLogic getInstance(Context context) {
		if (instance == null) {
			instance = new StrikeLogicImpl();
		}
		return instance;
	}

	public void enabled(boolean[] hours) {
	}

	public void disabled() {
	}

	public boolean isEnabled() {
		return false;
	}
}
