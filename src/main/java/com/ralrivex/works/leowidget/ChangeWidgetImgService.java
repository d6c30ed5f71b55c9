/*
 * Redraws both widget sizes each time it is started, then uses AlarmManager to start itself again
 * after unit milliseconds, 500 by default. The result is a loop that ends once neither widget kind
 * has any instance placed.
 */
package com.ralrivex.works.leowidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

public class ChangeWidgetImgService extends Service {

	/**
	 * Static, so setUnit changes the delay for the next scheduling in every instance.
	 */
	public static long unit;
	
	@Override
	public void onCreate() {
		setUnit(500L);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static void setUnit(long time) {
		unit = time;
		
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		
		//小部件更新的实现 这边想做2*2和4*2两个不同大小的小部件
		AppWidgetManager manager = AppWidgetManager.getInstance(this);
		RemoteViews views = LeoWidgetProvider.getTimeView(this);
		RemoteViews views2X2 = LeoWidgetProvider.getTimeView2x2(this);
		int[] appIds = manager.getAppWidgetIds(new ComponentName(this,LeoWidgetProvider.class));
		int[] app2x2Ids = manager.getAppWidgetIds(new ComponentName(this,LeoWidgetProvider2x2.class));
		manager.updateAppWidget(appIds, views);
		manager.updateAppWidget(app2x2Ids, views2X2);
		
		long now = System.currentTimeMillis();
		System.out.println("now");
		// The same request code and intent make the cancel below match the alarm just set.
		PendingIntent pintent = PendingIntent.getService(this, 0, intent, 0);
		AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
		
		alarm.set(AlarmManager.RTC_WAKEUP, now + unit, pintent);
		System.out.println("update...");
		
		// With no widgets placed, the alarm set above is cancelled and the loop stops.
		if(appIds.length == 0&&app2x2Ids.length == 0){
			alarm.cancel(pintent);
			System.out.println("stop!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
		}
		
	}
}
