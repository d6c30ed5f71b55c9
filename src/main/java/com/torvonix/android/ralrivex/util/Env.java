package com.torvonix.android.ralrivex.util;

import android.content.Context;
import android.os.Build;

/**
 * What the device is, for the feedback mail.
 */
public class Env {

	/** The ROM build, e.g. its display id. */
	public static String getRom() {
		return Build.DISPLAY;
	}

	public static int getSDKLevel() {
		return Build.VERSION.SDK_INT;
	}

	public static String getModels() {
		return Build.MODEL;
	}

	/** The country of the device's current locale. */
	public static String getCounty(Context context) {
		return context.getResources().getConfiguration().locale.getCountry();
	}
}
