/*
 * Checked exception that carries only a message; addOrEditClock declares it.
 */
package com.torvonix.android.ralrivex.logic.impl.exception;

public class LunarExeption extends Exception {

	private static final long serialVersionUID = 1L;

	public LunarExeption(String message) {
		super(message);
	}
}
