/*
 * Lets the user set or cancel one daily alarm. The time wheel is filled from the stored clock with
 * template 11. OK turns the wheel's hour, minute and noon values into a 24-hour time, saves the
 * clock through ClockLogicImpl and starts ClockService, while stop saves the same clock disabled.
 * Three rows open DownloadActivity, each with a different V extra. The device's 12/24-hour setting
 * picks the wheel background and decides how the wheel hour is read.
 */
package com.ralrivex.works.leowidget;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvonix.android.ralrivex.engine.InvalidLoopGapValueListException;
import com.torvonix.android.ralrivex.logic.impl.ClockLogicImpl;
import com.torvonix.android.ralrivex.logic.impl.exception.InvalidNextAlarmTimeException;
import com.torvonix.android.ralrivex.logic.impl.exception.LunarExeption;
import com.torvonix.android.ralrivex.logic.impl.exception.UniqueClockException;
import com.torvonix.android.ralrivex.logic.impl.exception.UnsupportLoopTypeException;
import com.torvonix.android.ralrivex.model.Clock;
import com.torvonix.wheelctrl.HHMM_CtrlForLeo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClockSettingActivity extends BaseActivity implements
		View.OnClickListener {

	private HHMM_CtrlForLeo ctrl;
	
	private LinearLayout layoutRow1; 
	private LinearLayout layoutRow2;
	private LinearLayout layoutRow3;

	private Button ok;
	
	private Button stop_alarm;

	private TextView date;

	Clock clock;
	int am_pm, hour, minute;
	private String[] noonItems;

	private Boolean appcheck;
	

	Intent launchIntent;
	Bundle extras;

	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_layout);
		       noonItems = getResources().getStringArray(R.array.am_pm);
		       
               launchIntent = new Intent();

              extras = new Bundle();

        	date = (TextView) findViewById(R.id.date_setting);
        	date.setText(formattedDate);
                
               
		// The wheel is built once per activity instance; onRestart reuses it through initTime.
		if (ctrl == null) {
			RelativeLayout ll = (RelativeLayout)findViewById(R.id.time);
			if(DateFormat.is24HourFormat(this)){
				 ll.setBackgroundResource(R.drawable.wheel_bj);
			}else{
				ll.setBackgroundResource(R.drawable.wheel_bj3);
			}
			ctrl = onGetDateView();
			RelativeLayout.LayoutParams lp =
            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			 lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			 ll.addView(ctrl, lp);
			
		}

		// Template id 11 matches setTemplateType(11) on save, so the clock saved here is the one
		// loaded next time; when none is stored, a fresh Clock is used.
		clock = ClockLogicImpl.getInstance(this).getClockByTID(11);
		if (clock == null) {
			clock = new Clock();
		}

		layoutRow1 = (LinearLayout) findViewById(R.id.linearLayout1);
		layoutRow1.setOnClickListener(this);

		layoutRow2 = (LinearLayout) findViewById(R.id.linearLayout2);
		layoutRow2.setOnClickListener(this);

		layoutRow3 = (LinearLayout) findViewById(R.id.linearLayout3);
		layoutRow3.setOnClickListener(this);
		
		

   		ok = (Button) findViewById(R.id.ok);
		ok.setOnClickListener(this);
		
		stop_alarm = (Button) findViewById(R.id.stop_alarm);
		stop_alarm.setOnClickListener(this);


		initTime();

	}

	protected void onRestart() {
		super.onRestart();
		// Resets the wheel to the in-memory clock's time when the screen returns, dropping unsaved
		// wheel moves.
		initTime();
	}

	private void initTime() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(clock.getAlarmTime());
		int hour = calendar.get(Calendar.HOUR_OF_DAY);//这边获取是24小时数据
		int minute = calendar.get(Calendar.MINUTE);
		
		if (DateFormat.is24HourFormat(this)) {
			ctrl.Set_hh(hour);
		}else
		     {
		      ctrl.Set_hh(hour - 1);		
		    }	            
		    ctrl.Set_mm(minute);
			    // Hours 12 to 23 select noon item 1, and hours 0 to 11 select item 0.
			    if(hour >= 12){
				ctrl.Set_noon(1);
				}else{
				ctrl.Set_noon(0);
				}
		

	}

	protected HHMM_CtrlForLeo onGetDateView() {
		return new HHMM_CtrlForLeo(this, noonItems, 7, 30);
	}

	protected void onStart() {
		super.onStart();
		appcheck = Tools.appCheck(this);
	}
	

	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.linearLayout1:
			// The three rows differ only in the V value, 4, 5 or 6, passed to DownloadActivity.
			Intent intent01 = new Intent(ClockSettingActivity.this,
					DownloadActivity.class);
			Bundle bundle01 = new Bundle();
			bundle01.putInt("V", 4);
			intent01.putExtras(bundle01);
			startActivity(intent01);
			break;
		case R.id.linearLayout2:
			Intent intent02 = new Intent(ClockSettingActivity.this,
					DownloadActivity.class);
			Bundle bundle02 = new Bundle();
			bundle02.putInt("V", 5);
			intent02.putExtras(bundle02);
			startActivity(intent02);
			break;
		case R.id.linearLayout3:
			Intent intent03 = new Intent(this, DownloadActivity.class);
			Bundle bundle03 = new Bundle();
			bundle03.putInt("V", 6);
			intent03.putExtras(bundle03);
			startActivity(intent03);
			break;		
		case R.id.ok:			
				Calendar calendar = Calendar.getInstance();// 获取当前时间~
				
				// In 12-hour mode the hour is the wheel value plus one, plus 12 for noon 1. Noon 0
				// with wheel 6 gives 7, and noon 0 with wheel 11 gives 12, turned into 0. Noon 1
				// with wheel 0 gives 13, and noon 1 with wheel 11 gives 24, turned into 12.
				if (DateFormat.is24HourFormat(this)){
				hour = ctrl.Get_hh();
			  }else
			   {
				am_pm = ctrl.Get_noon();
				switch (am_pm) {
				case 0:
					hour = ctrl.Get_hh() + 1;
					if(hour == 12){
						hour = 0;
					}
					break;
				case 1:
					hour = ctrl.Get_hh() + 12 + 1;
					if(hour == 24){
						hour = 12;
					}
					break;
				}
				
			  }
				minute = ctrl.Get_mm();
				
				// Only hour and minute come from the wheel; the date, seconds and milliseconds
				// keep the current values.
				calendar.set(Calendar.HOUR_OF_DAY, hour);
				calendar.set(Calendar.MINUTE, minute);
				
				clock.setAlarmTime(calendar.getTimeInMillis());
				clock.setLoopType(ClockLogicImpl.LOOP_TYPE_DAILY);
				clock.setTemplateType(11);
				// 300000 ms is five minutes, the snooze time AlarmActivity displays.
				clock.setDelayTime(300000L);
				clock.setEnabled(true);						
				List<Long> loopvalueslist = new ArrayList<Long>();
				// The loop value is the time of day in milliseconds: 07:30 gives 7 * 3600000 + 30
				// * 60000 = 27000000.
				loopvalueslist.add((long) hour * 3600 * 1000+minute*60*1000);
				clock.setLoopGapValueList(loopvalueslist);

				// Only a saved clock starts the service and closes the screen; a failure keeps it open.
				try { 
					ClockLogicImpl.getInstance(this).addOrEditClock(clock);

					Intent intent = new Intent();
					intent.setClass(getApplicationContext(), ClockService.class);
					startService(intent);

					finish();
				} catch (UnsupportLoopTypeException e) {
					e.printStackTrace();
				} catch (LunarExeption e) {
					e.printStackTrace();
				} catch (InvalidNextAlarmTimeException e) {
					e.printStackTrace();
				} catch (InvalidLoopGapValueListException e) {
					e.printStackTrace();
				} catch (UniqueClockException e) {
					e.printStackTrace();
				} 
			break;
			
			
		case R.id.stop_alarm:// 取消闹钟按钮
			// Cancelling keeps the clock but saves it disabled; as with OK, a failed save leaves
			// the screen open.
			clock.setEnabled(false);
			try {
				ClockLogicImpl.getInstance(this).addOrEditClock(clock);
				finish();
			} catch (UnsupportLoopTypeException e) {
				e.printStackTrace();
			} catch (LunarExeption e) {
				e.printStackTrace();
			} catch (InvalidNextAlarmTimeException e) {
				e.printStackTrace();
			} catch (InvalidLoopGapValueListException e) {
				e.printStackTrace();
			} catch (UniqueClockException e) {
				e.printStackTrace();
			}
			break;
		}
	}

}
