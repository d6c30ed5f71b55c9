/*
 * Thrown by addOrEditClock when another saved clock has the same template type.
 */
package com.torvonix.android.ralrivex.logic.impl.exception;

public class UniqueClockException extends Exception {

	private static final long serialVersionUID = 1L;

	public UniqueClockException(String message) {
		super(message);
	}
}
