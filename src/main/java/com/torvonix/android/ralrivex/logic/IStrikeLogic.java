package com.torvonix.android.ralrivex.logic;

/**
 * Hourly chime: on at the hours whose flag is true, off, and its stored state.
 */
public interface IStrikeLogic {

	/** hours: 24 flags indexed by hour of day. */
	void enabled(boolean[] hours);

	void disabled();

	boolean isEnabled();
}
