package com.leowidget.propelling;

import android.content.Context;

public class FeedsInfo {

	private int id;
	private long limit_time;

	public static FeedsInfo getFeedsDialogInfoFromFile(Context context) {
		return null;
	}

	public int getId() {
		return id;
	}

	public long getLimit_time() {
		return limit_time;
	}
}
