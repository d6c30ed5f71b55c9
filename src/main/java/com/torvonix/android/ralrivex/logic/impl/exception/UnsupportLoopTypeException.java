/*
 * Thrown by addOrEditClock when an enabled clock's loop type is not daily.
 */
package com.torvonix.android.ralrivex.logic.impl.exception;

public class UnsupportLoopTypeException extends Exception {

	private static final long serialVersionUID = 1L;

	public UnsupportLoopTypeException(String message) {
		super(message);
	}
}
