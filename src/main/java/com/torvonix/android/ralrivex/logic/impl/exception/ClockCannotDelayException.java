/*
 * Thrown by delayByUser when the clock's delay time is zero or less.
 */
package com.torvonix.android.ralrivex.logic.impl.exception;

public class ClockCannotDelayException extends Exception {

	private static final long serialVersionUID = 1L;

	public ClockCannotDelayException(String message) {
		super(message);
	}
}
