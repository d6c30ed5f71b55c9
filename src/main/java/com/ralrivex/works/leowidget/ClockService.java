/*
 * Service whose creation hands alarm scheduling to the ClockLogicImpl singleton on the application
 * context and keeps that instance as its clock logic.
 */
package com.ralrivex.works.leowidget;

import com.torvonix.android.ralrivex.logic.IClockLogic;
import com.torvonix.android.ralrivex.logic.impl.ClockLogicImpl;
import com.torvonix.android.ralrivex.service.RalriVexBasicService;

public class ClockService extends RalriVexBasicService {

	private IClockLogic mClockLogic; 

	@Override
	public void onCreate() {
		super.onCreate();
		 ClockLogicImpl.getInstance(this.getApplicationContext()).schedule();
		 mClockLogic = ClockLogicImpl.getInstance(this.getApplicationContext());
	}

}
