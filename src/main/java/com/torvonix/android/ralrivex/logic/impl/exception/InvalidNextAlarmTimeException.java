/*
 * Checked exception that carries only a message; addOrEditClock declares it among its exceptions.
 */
package com.torvonix.android.ralrivex.logic.impl.exception;

public class InvalidNextAlarmTimeException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidNextAlarmTimeException(String message) {
		super(message);
	}
}
