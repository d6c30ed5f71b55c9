package com.torvonix.android.ralrivex.logic.impl;

import android.content.Context;

import com.torvonix.android.ralrivex.engine.InvalidLoopGapValueListException;
import com.torvonix.android.ralrivex.logic.IClockLogic;
import com.torvonix.android.ralrivex.logic.impl.exception.ClockCannotDelayException;
import com.torvonix.android.ralrivex.logic.impl.exception.DelayCountOutMaxException;
import com.torvonix.android.ralrivex.logic.impl.exception.InvalidNextAlarmTimeException;
import com.torvonix.android.ralrivex.logic.impl.exception.LunarExeption;
import com.torvonix.android.ralrivex.logic.impl.exception.UniqueClockException;
import com.torvonix.android.ralrivex.logic.impl.exception.UnsupportLoopTypeException;
import com.torvonix.android.ralrivex.model.Clock;

public class ClockLogicImpl implements IClockLogic {

	private static ClockLogicImpl instance;

	public static synchronized IClockLogic getInstance(Context context) {
		if (instance == null) {
			instance = new ClockLogicImpl();
		}
		return instance;
	}

	public Clock getClockByTID(int templateType) {
		return null;
	}

	public void addOrEditClock(Clock clock) throws UnsupportLoopTypeException,
			LunarExeption, InvalidNextAlarmTimeException,
			InvalidLoopGapValueListException, UniqueClockException {
	}

	public void schedule() {
	}

	public void finishClock(Clock clock) {
	}

	public void delayByUser(Clock clock) throws ClockCannotDelayException,
			InvalidLoopGapValueListException, DelayCountOutMaxException {
	}
}
