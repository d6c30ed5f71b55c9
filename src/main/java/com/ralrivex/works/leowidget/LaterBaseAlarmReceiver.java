/*
 * Extends BaseAlarmReceiver: after the base handling of an armed alarm it opens AlarmActivity, and
 * when a strike plays it records the "bo" marker through DataManager.
 */
package com.ralrivex.works.leowidget;

import android.content.Context;
import android.content.Intent;

import com.zd.upload.DataManager;
import com.torvonix.android.ralrivex.model.Clock;
import com.torvonix.android.ralrivex.receiver.BaseAlarmReceiver;

import java.util.List;

/**
 * LaterBaseAlarmReceiver of Leo Widget
 * 
 */
@SuppressWarnings("unused")
public class LaterBaseAlarmReceiver extends BaseAlarmReceiver {

	/**
	 * When Clock be armed
	 * 
	 * @param clocks
	 *            clock list
	 */
	@Override
	protected void onClockAarmed(Context context, long currAlarmTime,
			List<Clock> clocks) {

		super.onClockAarmed(context, currAlarmTime, clocks);

		Intent intent = new Intent();
		// Only the first clock is passed on, so clocks must hold at least one entry.
		intent.putExtra("extra_key_clock", clocks.get(0));
		// Needed because a receiver's context is not an activity, and starting an activity from it
		// requires a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(context, AlarmActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onStrikePlay(Context context) {
		DataManager.getInstance().writeToFile(context, "bo");
	}
}
