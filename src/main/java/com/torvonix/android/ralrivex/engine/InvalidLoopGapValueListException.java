/*
 * Checked exception ClockLogicImpl throws for an empty or out-of-day loop gap list.
 */
package com.torvonix.android.ralrivex.engine;

public class InvalidLoopGapValueListException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidLoopGapValueListException(String message) {
		super(message);
	}
}
