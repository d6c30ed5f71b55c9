package com.torvonix.android.ralrivex.util;

import android.os.Environment;

public class SDCardUtils {

	/** True when external storage is mounted and writable. */
	public static boolean isSdcardExist() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}
}
