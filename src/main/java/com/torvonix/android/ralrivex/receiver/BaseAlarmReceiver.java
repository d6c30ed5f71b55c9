package com.torvonix.android.ralrivex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvonix.android.ralrivex.model.Clock;

import java.util.List;

public class BaseAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}

	protected void onClockAarmed(Context context, long currAlarmTime,
			List<Clock> clocks) {
	}

	protected void onStrikePlay(Context context) {
	}
}
