/*
 * Full-screen alarm that starts ringing when launched with a Clock in its intent, and lets the
 * user stop or snooze it. It shows the current time, redrawn each minute by a TIME_TICK receiver.
 * Stop, back and leaving the screen all halt playback and re-enable the keyguard. Stop also
 * finishes the clock through ClockLogicImpl, while snooze and a back press before any snooze call
 * delayByUser. The device's 12/24-hour setting decides how hours are shown.
 */
package com.ralrivex.works.leowidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zd.upload.DataManager;
import com.torvonix.android.ralrivex.engine.InvalidLoopGapValueListException;
import com.torvonix.android.ralrivex.logic.impl.AlarmAlertWakeLock;
import com.torvonix.android.ralrivex.logic.impl.AlarmPlayLogicImpl;
import com.torvonix.android.ralrivex.logic.impl.ClockLogicImpl;
import com.torvonix.android.ralrivex.logic.impl.exception.ClockCannotDelayException;
import com.torvonix.android.ralrivex.logic.impl.exception.DelayCountOutMaxException;
import com.torvonix.android.ralrivex.model.Clock;
import com.torvonix.android.ralrivex.model.MediaSettings;

public class AlarmActivity extends BaseActivity{

	public static final String EXTRA_KEY_CLOCK = "extra_key_clock";

	private Button ib_later;// 稍后提醒

	private Button ib_stop;// 关闭闹钟提醒

	private ClockLogicImpl clockLogicImpl;// 用于限用或关闭提醒的逻辑

	private TextView timeH;

	private TextView timeM;

	AlarmPlayLogicImpl alarmPlayLogicImpl;

	private AlarmAlertWakeLock alarmAlertWakeLock;// 屏幕唤醒

	private Clock clock;
	
	// 下一次闹钟的时间
	private TextView textView;
	
	/**
	 * Stays true until the snooze button is used, so a back press snoozes at most once per screen;
	 * after a snooze, back only silences.
	 */
	private boolean isBackLater; // 返回键效果
	
	final String ACTION = Intent.ACTION_TIME_TICK;// 广播镭平变量

	private MyBroadcastReceiver tickReceiver = new MyBroadcastReceiver();
	
	// 中午时段
	private TextView am_or_pm;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		isBackLater = true;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_layout);
		DataManager.getInstance().writeToFile(this, "co");
		// 获取控件
		ib_later = (Button) findViewById(R.id.ib_later);
		ib_stop = (Button) findViewById(R.id.ib_stop);
		
		timeH = (TextView) findViewById(R.id.time_h);
		timeM = (TextView) findViewById(R.id.time_m);
		am_or_pm = (TextView) findViewById(R.id.am_or_pm);
		
		Time time_n = new Time();
		time_n.setToNow();
		int minute_n = time_n.minute;
		int hour_n = time_n.hour;
		
		// changeNum_H also shows or hides the AM/PM label, so am_or_pm must be looked up before
		// this call.
		timeH.setText(changeNum_H(hour_n));
		timeM.setText(changeNum(minute_n));

		clockLogicImpl = (ClockLogicImpl) ClockLogicImpl
				.getInstance(AlarmActivity.this);
		clock = (Clock) getIntent().getSerializableExtra(EXTRA_KEY_CLOCK);
		
		alarmPlayLogicImpl = AlarmPlayLogicImpl
				.getInstance(getApplicationContext());
		alarmAlertWakeLock = new AlarmAlertWakeLock(AlarmActivity.this);
		// Stop, snooze, back and onStop each call enableKeyguard to reverse this.
		alarmAlertWakeLock.disableKeyguard(AlarmActivity.this);

		MediaSettings mediaSettings = new MediaSettings();
		mediaSettings.setVolumeValue(80);
		mediaSettings.setSilentRing(true);
		
		IntentFilter intentFilter = new IntentFilter(ACTION);
		// TIME_TICK arrives once a minute and only reaches receivers registered at runtime, so the
		// clock face stays current; onDestroy unregisters it.
		getApplicationContext().registerReceiver(tickReceiver, intentFilter);

		alarmPlayLogicImpl.play(R.raw.ralrivex_alarm, mediaSettings);

		ib_stop.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alarmPlayLogicImpl.stop();
				clockLogicImpl.finishClock(clock);
				alarmAlertWakeLock.enableKeyguard();
				finish();
			}
		});

		ib_later.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// Snooze failures are only printed; playback still stops and the next-ring
					// text is still shown.
					clockLogicImpl.delayByUser(clock);
				} catch (ClockCannotDelayException e1) {
					e1.printStackTrace();
				} catch (InvalidLoopGapValueListException e1) {
					e1.printStackTrace();
				} catch (DelayCountOutMaxException e) {
					e.printStackTrace();
				}
				
				alarmPlayLogicImpl.stop();
				alarmAlertWakeLock.enableKeyguard();
				
				
				// The next ring shown is now plus five minutes, the 300000 ms delay
				// ClockSettingActivity stores. For example, 23:57 gives minute 62, which wraps to
				// hour 0 and minute 2.
				Time time_next = new Time();
				time_next.setToNow();
				int hour_n = time_next.hour;
				int minute_n = time_next.minute+5;
				if(minute_n>59){
					minute_n = minute_n-60;
					hour_n = hour_n+1;
					if(hour_n>=24){
						hour_n = hour_n-24;
					}
				}
				textView = (TextView) findViewById(R.id.next_time);
				textView.setText(getResources().getString(R.string.next_ring)+changeNumH(hour_n)+":"+changeNum(minute_n));
				// Disabling the button blocks a second snooze on the same screen.
				ib_later.setClickable(false);
				ib_later.setBackgroundResource(R.drawable.later_disable);
				isBackLater = false;
			}

		});

	}

	@Override
	public void onBackPressed() {
		alarmPlayLogicImpl.stop();
		if(isBackLater){
			try {
				clockLogicImpl.delayByUser(clock);// 点返回当后退处理延迟处理
			} catch (ClockCannotDelayException e) {
				e.printStackTrace();
			} catch (InvalidLoopGapValueListException e) {
				e.printStackTrace();
			} catch (DelayCountOutMaxException e) {
				e.printStackTrace();
			}
		}
		alarmAlertWakeLock.enableKeyguard();
		super.onBackPressed();
	}

	@Override
	protected void onStop() {
		super.onStop();
		alarmPlayLogicImpl.stop();
		alarmAlertWakeLock.enableKeyguard();
		// Leaving the screen, for example with the home key, silences the alarm and closes it.
		finish();
	}

	@Override
	protected void onDestroy() {
		// The receiver was registered on the application context, so it must be unregistered on
		// that same context.
		getApplicationContext().unregisterReceiver(tickReceiver);
		super.onDestroy();
	}

	
	/**
	 * Pads one-digit values with a leading zero: 7 gives "07", and 42 stays "42".
	 */
	public static String changeNum(int hour_n){
		String hour_s = ""+hour_n;
		if(hour_n<10){
			hour_s = "0"+hour_n;
		}
		return hour_s;
	}
	
	/**
	 * In 12-hour mode, prefixes the hour with the AM or PM string: 0 becomes AM 12, 9 AM 09, 12 PM
	 * 12 (through 24 - 12), and 13 PM 01. In 24-hour mode it only pads.
	 */
	public String changeNumH(int hour_n){
		String hour_s = changeNum(hour_n);
		if(!DateFormat.is24HourFormat(this)){
			
			if(hour_n>=0 && hour_n<12){
				if(hour_n==0){
					hour_n=12;
				}
				hour_s = getResources().getString(R.string.am)+changeNum(hour_n);// 半夜12点为0点
			}else{
				if(hour_n==12){
					hour_n=24;
				}
				hour_s = getResources().getString(R.string.pm)+changeNum(hour_n-12);// 12点为12点
			}
		}
		return hour_s;

	}
	
	// 中午时段
	public String changeNum_H(int hour_n){
		String hour_s = changeNum(hour_n);
		if(!DateFormat.is24HourFormat(this)){
			am_or_pm.setVisibility(View.VISIBLE);
			if(hour_n>=0 && hour_n<12){
				am_or_pm.setText(getResources().getString(R.string.am));
				if(hour_n==0){
					hour_n=12;
				}
				hour_s = changeNum(hour_n);// 半夜12点为0点
			}else{
				am_or_pm.setText(getResources().getString(R.string.pm));
				if(hour_n==12){
					hour_n=24;
				}
				hour_s = changeNum(hour_n-12);// 12点为12点
			}
		}else{
			am_or_pm.setVisibility(View.GONE);
		}
		return hour_s;

	}
	
	/**
	 * 广播镭平
	 *
	 */
	public class MyBroadcastReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// Re-reads the time on each tick and redraws both fields.
			Time time = new Time();
			time.setToNow();
			int hour_n = time.hour;
			int minute_n = time.minute;
			timeH.setText(changeNum_H(hour_n));
			timeM.setText(changeNum(minute_n));
		}
		
	}
	
}
