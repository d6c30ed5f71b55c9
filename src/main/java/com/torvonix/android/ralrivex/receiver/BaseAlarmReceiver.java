/*
 * Dispatches on the intent's action. A clock alarm collects the clocks due at the time it carries
 * and passes them to onClockAarmed, or only reschedules when none are due. A chime alarm plays the
 * strike sound once and then sets the next chime. An override of onClockAarmed that skips super
 * also skips passRing, and then the next clock alarm is never set.
 */
package com.torvonix.android.ralrivex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.torvonix.android.ralrivex.logic.R;
import com.torvonix.android.ralrivex.logic.impl.ClockLogicImpl;
import com.torvonix.android.ralrivex.logic.impl.StrikeLogicImpl;
import com.torvonix.android.ralrivex.model.Clock;

import java.util.List;

/**
 * Receives the clock alarm and the hourly chime alarm that ClockLogicImpl and StrikeLogicImpl set.
 */
public class BaseAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ClockLogicImpl.ACTION_CLOCK_ALARM.equals(action)) {
			// The cast is needed because getInstance returns IClockLogic, and getDueClocks exists
			// only on ClockLogicImpl.
			ClockLogicImpl clockLogic = (ClockLogicImpl) ClockLogicImpl
					.getInstance(context);
			long time = intent.getLongExtra(ClockLogicImpl.EXTRA_ALARM_TIME, 0);
			List<Clock> clocks = clockLogic.getDueClocks(time);
			// When nothing is due at that time, the alarm is set again at the earliest enabled
			// clock.
			if (clocks.isEmpty()) {
				clockLogic.schedule();
			} else {
				onClockAarmed(context, time, clocks);
			}
		} else if (StrikeLogicImpl.ACTION_STRIKE.equals(action)) {
			MediaPlayer player = MediaPlayer.create(context, R.raw.ralrivex_strike);
			if (player != null) {
				// Only this local variable holds the player, so it releases itself when the sound
				// ends.
				player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				player.start();
			}
			// The hook runs before the next chime alarm is set.
			onStrikePlay(context);
			((StrikeLogicImpl) StrikeLogicImpl.getInstance(context)).schedule();
		}
	}

	/** Moves the clocks past this ring (to their next daily time) and reschedules. */
	protected void onClockAarmed(Context context, long currAlarmTime,
			List<Clock> clocks) {
		((ClockLogicImpl) ClockLogicImpl.getInstance(context)).passRing(clocks,
				currAlarmTime);
	}

	/** Called after the chime starts; nothing here. */
	protected void onStrikePlay(Context context) {
	}
}
