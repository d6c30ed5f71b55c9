/*
 * Thrown by delayByUser once MAX_DELAY_COUNT snoozes have run in a row.
 */
package com.torvonix.android.ralrivex.logic.impl.exception;

public class DelayCountOutMaxException extends Exception {

	private static final long serialVersionUID = 1L;

	public DelayCountOutMaxException(String message) {
		super(message);
	}
}
