package com.torvonix.android.ralrivex.logic.impl;

import android.app.Activity;
import android.content.Context;

public class AlarmAlertWakeLock {

	public AlarmAlertWakeLock(Context context) {
	}

	public void disableKeyguard(Activity activity) {
	}

	public void enableKeyguard() {
	}
}
