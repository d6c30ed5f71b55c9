/*
 * disableKeyguard puts lock-screen and screen-on flags on the given activity's window and takes
 * one bright wake lock. enableKeyguard clears those flags and releases the lock. The instance
 * holds the activity and the lock between the two calls.
 */
package com.torvonix.android.ralrivex.logic.impl;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;
import android.view.WindowManager;

/**
 * Wakes the screen and shows an activity over the lock screen while an alarm rings.
 */
public class AlarmAlertWakeLock {

	private static final int WINDOW_FLAGS = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
			| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
			| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

	private Context context;

	private Activity activity;

	private PowerManager.WakeLock wakeLock;

	public AlarmAlertWakeLock(Context context) {
		this.context = context;
	}

	@SuppressWarnings("deprecation")
	public void disableKeyguard(Activity activity) {
		this.activity = activity;
		activity.getWindow().addFlags(WINDOW_FLAGS);
		// A second call before enableKeyguard keeps the existing lock, so a single release still
		// balances it.
		if (wakeLock == null) {
			PowerManager powerManager = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			// ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired, instead of only
			// keeping it on.
			wakeLock = powerManager.newWakeLock(
					PowerManager.SCREEN_BRIGHT_WAKE_LOCK
							| PowerManager.ACQUIRE_CAUSES_WAKEUP,
					"ralrivex:alarm");
			// There is no timeout, so the lock is held until enableKeyguard releases it.
			wakeLock.acquire();
		}
	}

	/** Undoes disableKeyguard; does nothing when called again. */
	public void enableKeyguard() {
		if (activity != null) {
			activity.getWindow().clearFlags(WINDOW_FLAGS);
			activity = null;
		}
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
	}
}
