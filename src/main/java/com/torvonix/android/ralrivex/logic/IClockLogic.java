package com.torvonix.android.ralrivex.logic;

import com.torvonix.android.ralrivex.engine.InvalidLoopGapValueListException;
import com.torvonix.android.ralrivex.logic.impl.exception.InvalidNextAlarmTimeException;
import com.torvonix.android.ralrivex.logic.impl.exception.LunarExeption;
import com.torvonix.android.ralrivex.logic.impl.exception.UniqueClockException;
import com.torvonix.android.ralrivex.logic.impl.exception.UnsupportLoopTypeException;
import com.torvonix.android.ralrivex.model.Clock;

/**
 * The saved clocks and their alarm.
 */
public interface IClockLogic {

	/** The saved clock of that template type, or null. */
	Clock getClockByTID(int templateType);

	/** Saves the clock (its next ring worked out when enabled) and reschedules. */
	void addOrEditClock(Clock clock) throws UnsupportLoopTypeException,
			LunarExeption, InvalidNextAlarmTimeException,
			InvalidLoopGapValueListException, UniqueClockException;

	/** Sets one alarm at the earliest next ring of the enabled clocks, or none. */
	void schedule();
}
