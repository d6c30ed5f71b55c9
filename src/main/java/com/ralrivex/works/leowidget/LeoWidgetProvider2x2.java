package com.ralrivex.works.leowidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.zd.upload.DataManager;
import com.zd.upload.UploadSetting;

/**
 * The 2x2 widget. Its taps are handled by LeoWidgetProvider, which the manifest routes them to;
 * here only the redraw service is started and su2 kept.
 */
public class LeoWidgetProvider2x2 extends AppWidgetProvider {

	private DataManager dataManager = DataManager.getInstance();

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
		dataManager.writeIntToPrefFile(context, UploadSetting.WIDGETEXIST2, 1);
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
		// su2 goes to 0 only when no 2x2 widget is left on the screen.
		if (AppWidgetManager.getInstance(context).getAppWidgetIds(
				new ComponentName(context, LeoWidgetProvider2x2.class)).length == 0) {
			dataManager.writeIntToPrefFile(context, UploadSetting.WIDGETEXIST2, 0);
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		context.startService(new Intent(context, ChangeWidgetImgService.class));
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}
}
