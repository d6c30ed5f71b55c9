/*
 * Drives a home-screen widget in two sizes, 1x1 and 2x2, that shows the current time beside an
 * animated picture. getTimeView and getTimeView2x2 each build a fresh RemoteViews frame holding
 * the time text, an AM/PM label, click intents, and the next frame from one of six picture sets
 * chosen by an index saved under clothesIndex in the "idea" preferences. Taps come back as
 * broadcasts to onReceive: a tap on the time opens LeoWidgetActivity, a tap on the picture changes
 * the unit passed to ChangeWidgetImgService, and two picture taps under 600 ms apart move to the
 * next set. All this state lives in static fields, so every provider instance shares it and it
 * lasts only as long as the process. A repeating alarm, set in onEnabled and cancelled in
 * onDisabled, triggers a data upload.
 */
package com.ralrivex.works.leowidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.Time;
import android.view.View;
import android.widget.RemoteViews;

import com.zd.upload.ClockDataUploader;
import com.zd.upload.DataManager;

import java.io.UnsupportedEncodingException;

public class LeoWidgetProvider extends AppWidgetProvider {
	
	/**
	 * Upload alarm period: 4 h × 60 min × 60 s × 1000 ms = 14,400,000 ms, which still fits in an
	 * int.
	 */
	private static final int UPLOAD_TIME = 4 * 60 * 60 * 1000;
	/**
	 * Action of the alarm broadcast; setAlarmManager and onReceive must use the same string, or
	 * the upload never runs and cancel matches nothing.
	 */
	private static final String UPLOADACTION = "com.android.widget.timeclick.UplaodData";

	/**
	 * Shared by both view builders; each builder calls setToNow before reading it.
	 */
	private static Time time = new Time();
	/**
	 * Number of picture sets, matching the six switch cases and imgFace1 to imgFace6.
	 */
	private static final int TOTALFACES = 6;
	/**
	 * Frame position within the current 1x1 picture set, with index2 doing the same for 2x2; it is
	 * not reset when the set changes, so the frame helpers clamp it.
	 */
	public static int index = 0;
	public static int index2 = 0;
	/**
	 * Next slot of clickImgTime that doubleClick writes, alternating 0 and 1.
	 */
	public static int j = 0;
	private static final String TIME1x1_CLICK_NAME_ACTION = "com.android.widget.leotimeclick1x1";
	private static final String TIME2x2_CLICK_NAME_ACTION = "com.android.widget.leotimeclick2x2";
	private static final String WIDGET1X1_CLICK_ACTION = "com.android.widget.leowidget1x1";
	private static final String WIDGET2X2_CLICK_ACTION = "com.android.widget.leowidget2x2";


	/**
	 * Current picture set (0 to 5) for the 1x1 widget; indexAction2x2 holds it for the 2x2 widget.
	 */
	public static int indexAction = 0;
	public static int indexAction2x2 = 0;
	private static SharedPreferences setting;
	private static SharedPreferences.Editor editor;

	/**
	 * Flipped on each picture tap to choose the unit; actionSlowDown forces both flags to true.
	 */
	private static boolean clickFlag;
	private static boolean clickFlag2x2;
	private static boolean isWidget1x1;
	/**
	 * Times of the last two picture taps in ms; a zero slot means no tap has been recorded there
	 * yet.
	 */
	private static long[] clickImgTime = new long[2];

	/**
	 * Set by a picture tap that completes a double tap, and cleared by the next frame that widget
	 * size builds.
	 */
	private static boolean doubleClick;
	private static boolean doubleClick2x2;

	private DataManager dataManager = DataManager.getInstance();
	private static boolean doubleClickFlag;
	/**
	 * Frames built since the last tap, counted by actionSlowDown and shared by both widget sizes.
	 */
	private static int duration;

	private static int widgetExist1;

	

	/**
	 * Each set is a list of drawable ids played in order as animation frames; the six sets have 2,
	 * 2, 5, 2, 5 and 7 frames.
	 */
	private static int[] imgFace1 = { R.drawable.leoa, R.drawable.leoa1 };

	private static int[] imgFace2 = { R.drawable.leoa, R.drawable.leoa2 };

	private static int[] imgFace3 = { R.drawable.leob01, R.drawable.leob02,
			R.drawable.leob03, R.drawable.leob04, R.drawable.leob05 };

	private static int[] imgFace4 = { R.drawable.leob01, R.drawable.leob };

	private static int[] imgFace5 = { R.drawable.leoc01, R.drawable.leoc02,
			R.drawable.leoc03, R.drawable.leoc04, R.drawable.leoc05 };

	private static int[] imgFace6 = { R.drawable.leod1, R.drawable.leod2,
			R.drawable.leod3, R.drawable.leod4, R.drawable.leod5,
			R.drawable.leod6, R.drawable.leod7 };

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
		// Cancels the upload alarm once the last widget of this provider is removed.
		setAlarmManager(context, false);
	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
		setting = context.getSharedPreferences("idea", Context.MODE_PRIVATE);
		editor = setting.edit();
		// Starts the repeating upload alarm when the first widget is placed.
		setAlarmManager(context, true);
		// su1 = 1 records through DataManager that a widget of this provider is on screen;
		// onDeleted writes 0 when none is left.
		widgetExist1 = 1;
		dataManager.writeIntToPrefFile(context, "su1", widgetExist1);
	}

	 @Override
	public void onDeleted(Context context, int[] appWidgetIds) {

		super.onDeleted(context, appWidgetIds);
		// su1 goes to 0 only when no 1x1 widget is left on the screen.
		if (AppWidgetManager.getInstance(context).getAppWidgetIds(
				new ComponentName(context, LeoWidgetProvider.class)).length == 0) {
			widgetExist1 = 0;
			dataManager.writeIntToPrefFile(context, "su1", widgetExist1);
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

		// Builds no views here; it only starts ChangeWidgetImgService, which is also started on a
		// system time change.
		context.startService(new Intent(context, ChangeWidgetImgService.class));
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		
		System.out.println("update->>>>>>>>>>>>>>>>>>>>>>>>");
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Alarm broadcasts run the uploader only while DataManager reports no upload done; an
		// encoding failure is printed and ignored.
		if(intent.getAction().equals(UPLOADACTION)) {
			if(!dataManager.readIsUploaded(context)) {
				try {
					new ClockDataUploader(context).UploadData();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
		// The base class turns standard widget broadcasts into onUpdate, onEnabled, onDeleted and
		// onDisabled; the custom actions below are handled here.
		super.onReceive(context, intent);
		System.out.println("onrecivei->>>>>>>>>>>>>>>");
		if (intent.getAction().equals(TIME1x1_CLICK_NAME_ACTION)) {
			// Reuses the received intent and changes only its target, so LeoWidgetActivity
			// receives the click action as its action; the current 1x1 set index is saved as
			// clothesIndex before the activity starts.
			intent.setClass(context, LeoWidgetActivity.class);
			setting = context.getSharedPreferences("idea", Context.MODE_PRIVATE);
			editor = setting.edit();
			editor.putInt("clothesIndex", indexAction);
			editor.commit();
			System.out.println("Time1x1cklic!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
					+ editor.commit());
			// A receiver context has no activity task, so the new-task flag is needed to start an
			// activity from it.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			dataManager.writeToFile(context, "wo");
		}

		// Same as the 1x1 time tap, but saves the 2x2 set index under the same shared clothesIndex
		// key.
		if (intent.getAction().equals(TIME2x2_CLICK_NAME_ACTION)) {
			intent.setClass(context, LeoWidgetActivity.class);
			setting = context.getSharedPreferences("idea", Context.MODE_PRIVATE);
			editor = setting.edit();
			editor.putInt("clothesIndex", indexAction2x2);
			editor.commit();
			System.out.println("Time2x2cklic+++++++++++++++++++++++++++++++++++++"
					+ editor.commit());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			dataManager.writeToFile(context, "wo");
		}

		if (intent.getAction().equals(Intent.ACTION_TIME_CHANGED)) {
			context.startService(new Intent(context, ChangeWidgetImgService.class));
			System.out.println("TIME_CHANGED " + time.toString());
		}

		if (intent.getAction().equals(WIDGET1X1_CLICK_ACTION)) {
			System.out.println("isWidget1x1->>>>>>>>>>" + isWidget1x1);
			widget1Click();
		}

		if (intent.getAction().equals(WIDGET2X2_CLICK_ACTION)) {
			widget2Click();

		}
	}

	/**
	 * Records whether this tap completes a double tap, restarts the frame count, and flips
	 * clickFlag to pick the unit: starting from false, a tap makes it true and passes 200, and the
	 * next tap makes it false and passes 80.
	 */
	private void widget1Click() {
		if (doubleClick())
		{
			doubleClick = true;

		} else {
			doubleClick = false;

		}
		System.out.println("doubleCLickOnrecive" + doubleClick);
		duration = 0;
		clickFlag = clickFlag ? false : true;

		if (!clickFlag)
		{
			ChangeWidgetImgService.setUnit(80L);
			System.out.println("10_____onrecivei->>>>>>>>>>>>>>>");
		} else {
			ChangeWidgetImgService.setUnit(200L);
		}
	}
	
	/**
	 * Same as widget1Click for the 2x2 widget, with its own flags but the shared tap times and
	 * frame count, so taps on both sizes within 600 ms also count as a double tap.
	 */
	private void widget2Click()
	{
		if (doubleClick())
		{
			doubleClick2x2 = true;

		} else {
			doubleClick2x2 = false;
		}
		duration = 0;
		clickFlag2x2 = clickFlag2x2 ? false : true;
		if (!clickFlag2x2)
		{
			ChangeWidgetImgService.setUnit(80L);
		} else {
			ChangeWidgetImgService.setUnit(200L);
		}
	}

	/**
	 * Stores now in slot j, moves j on, and compares both slots. Example: taps at 1000 and 1400 ms
	 * put 1000 in slot 0 and 1400 in slot 1, and |1000 − 1400| = 400 < 600 gives true; the very
	 * first tap gives false because slot 1 is still zero, and a third tap at 3000 gives |3000 −
	 * 1400| = 1600, so false.
	 */
	public boolean doubleClick() {
		boolean flag = true;

		long intervals;
		clickImgTime[j] = System.currentTimeMillis();

		intervals = clickImgTime[0] - clickImgTime[1];
		j++;

		if (j == 2) {
			j = 0;
		}
		if (Math.abs(intervals) < 600 && clickImgTime[0] != 0
				&& clickImgTime[1] != 0) {
			System.out.println("doubleclick");
		} else {
			flag = false;
		}
		return flag;
	}

	/**
	 * Builds one complete 2x2 frame from scratch; each call also advances the picture by one frame
	 * and counts toward actionSlowDown.
	 */
	public static RemoteViews getTimeView2x2(Context context) {

		System.out.println("views2x2-------------------------------");

		RemoteViews views2x2 = new RemoteViews(context.getPackageName(),
				R.layout.leowidget2x2);

		Intent intentTimeClick = new Intent();
		intentTimeClick.setAction(TIME2x2_CLICK_NAME_ACTION);
		// Both intents use request code 0 but stay separate PendingIntents because their actions
		// differ.
		PendingIntent pendingTimeIntent = PendingIntent.getBroadcast(context,
				0, intentTimeClick, 0);
		views2x2.setOnClickPendingIntent(R.id.tvtime2x2, pendingTimeIntent);

		Intent intent2x2Click = new Intent(WIDGET2X2_CLICK_ACTION);
		PendingIntent pendingIco2x2Intent = PendingIntent.getBroadcast(context,
				0, intent2x2Click, 0);
		views2x2.setOnClickPendingIntent(R.id.leoImage2x2, pendingIco2x2Intent);

		time.setToNow();
		CharSequence ch = Tools.getInstance().timeFormat(context, time);
		views2x2.setTextViewText(R.id.tvtime2x2, ch);

		// In 12-hour mode timeFormat gives hh:mm with no marker, so the label is added here: hours
		// 0 to 11 show AM and 12 to 23 show PM, e.g. 13:05 shows 01:05 PM.
		if (!android.text.format.DateFormat.is24HourFormat(context)) {
			views2x2.setViewVisibility(R.id.amPm2x2, View.VISIBLE);

			if (time.hour >= 0 && time.hour < 12) {
				views2x2.setTextViewText(R.id.amPm2x2, "AM");
			} else {
				views2x2.setTextViewText(R.id.amPm2x2, "PM");
			}
		} else {
			views2x2.setViewVisibility(R.id.amPm2x2, View.GONE);
		}

		actionSlowDown();

		setting = context.getSharedPreferences("idea", Context.MODE_PRIVATE);
		editor = setting.edit();

		// When clickClothes2x2 is set in the preferences, the stored clothesIndex is taken once
		// and the flag is cleared, so later frames keep the in-memory index.
		if (setting.getBoolean("clickClothes2x2", false)) {
			indexAction2x2 = setting.getInt("clothesIndex", 0);

			editor.putBoolean("clickClothes2x2", false);
			editor.commit();
		}

		System.out.println("setingget->>>>>>>>>>>>>" + indexAction2x2);
		// A pending double tap advances the set once and is then cleared, so one double tap moves
		// exactly one set forward.
		if (doubleClick2x2) {

			indexAction2x2++;

			// Wrapping at TOTALFACES keeps the index inside switch cases 0–5. Adding a face set
			// needs a new case and a new limit.
			if (indexAction2x2 == TOTALFACES) {
				indexAction2x2 = 0;
			}

			editor.putInt("clothesIndex", indexAction2x2);
			editor.commit();
			System.out.println("indexAction2x2========" + indexAction2x2);
			doubleClick2x2 = false;
		}

		// A value outside 0 to 5 matches no case and sets no picture in this frame.
		switch (indexAction2x2) {
		case 0:
			changeAnotherImgs2(imgFace1, views2x2, R.id.leoImage2x2);
			break;
		case 1:
			changeAnotherImgs2(imgFace2, views2x2, R.id.leoImage2x2);
			break;
		case 2:
			changeAnotherImgs2(imgFace3, views2x2, R.id.leoImage2x2);
			break;
		case 3:
			changeAnotherImgs2(imgFace4, views2x2, R.id.leoImage2x2);
			break;
		case 4:
			changeAnotherImgs2(imgFace5, views2x2, R.id.leoImage2x2);
			break;
		case 5:
			changeAnotherImgs2(imgFace6, views2x2, R.id.leoImage2x2);
			break;
		}
		return views2x2;
	}

	public static RemoteViews getTimeView(Context context) {
		RemoteViews views = new RemoteViews(context.getPackageName(),
				R.layout.leowidget);

		Intent intentTimeClick = new Intent(TIME1x1_CLICK_NAME_ACTION);
		PendingIntent pendingTimeIntent = PendingIntent.getBroadcast(context,
				0, intentTimeClick, 0);
		views.setOnClickPendingIntent(R.id.tvtime, pendingTimeIntent);

		Intent intent1x1Click = new Intent(WIDGET1X1_CLICK_ACTION);
		PendingIntent pendingIco1x1Intent = PendingIntent.getBroadcast(context,
				0, intent1x1Click, 0);
		views.setOnClickPendingIntent(R.id.leoImage, pendingIco1x1Intent);

		time.setToNow();
		CharSequence ch = Tools.getInstance().timeFormat(context, time);
		views.setTextViewText(R.id.tvtime, ch);

		if (!android.text.format.DateFormat.is24HourFormat(context)) {
			views.setViewVisibility(R.id.amPm, View.VISIBLE);

			if (time.hour >= 0 && time.hour < 12) {
				views.setTextViewText(R.id.amPm, "AM");
			} else {
				views.setTextViewText(R.id.amPm, "PM");
			}
		} else {
			views.setViewVisibility(R.id.amPm, View.GONE);
		}

		actionSlowDown();
		setting = context.getSharedPreferences("idea", Context.MODE_PRIVATE);
		editor = setting.edit();

		if (setting.getBoolean("clickClothes1x1", false)) {
			indexAction = setting.getInt("clothesIndex", 0);

			editor.putBoolean("clickClothes1x1", false);
			editor.commit();
		}

		if (doubleClick) {
			System.out.println("doubleClickFlag" + doubleClickFlag);
			indexAction++;
			if (indexAction == TOTALFACES) {
				indexAction = 0;
			}

			editor.putInt("clothesIndex", indexAction);
			editor.commit();
			System.out.println("indexAction========" + indexAction);
			doubleClick = false;
		}

		switch (indexAction) {
		case 0:
			changeAnotherImgs(imgFace1, views, R.id.leoImage);
			break;
		case 1:
			changeAnotherImgs(imgFace2, views, R.id.leoImage);
			break;
		case 2:
			changeAnotherImgs(imgFace3, views, R.id.leoImage);
			break;
		case 3:
			changeAnotherImgs(imgFace4, views, R.id.leoImage);
			break;
		case 4:
			changeAnotherImgs(imgFace5, views, R.id.leoImage);
			break;
		case 5:
			changeAnotherImgs(imgFace6, views, R.id.leoImage);
			break;
		}

		return views;
	}

	/**
	 * Shows the current frame of the given set, then advances and wraps to 0 at the end. The first
	 * check covers a switch to a shorter set: at index 5 in the 7-frame imgFace6, moving to the
	 * 2-frame imgFace1 resets to 0 instead of reading past its end.
	 */
	private static void changeAnotherImgs(int[] img, RemoteViews views, int id) {
		
		if(index >= img.length)
		{
			index = 0;
		}
		System.out.println("changeAnotherImgs");
		views.setImageViewResource(id, img[index]);
		index++;
		if (index == img.length) {
			index = 0;
		}
	}
	
	/**
	 * Same as changeAnotherImgs, but uses index2 for the 2x2 widget.
	 */
	private static void changeAnotherImgs2(int[] img, RemoteViews views, int id) {
		
		if(index2 >= img.length)
		{
			index2 = 0;
		}
		System.out.println("changeAnotherImgs");
		views.setImageViewResource(id, img[index2]);
		index2++;
		if (index2 == img.length) {
			index2 = 0;
		}
	}

	/**
	 * On the 30th call since duration was last zeroed, passes 500 and sets both click flags to
	 * true, so the next picture tap on either size flips its flag to false and passes 80.
	 */
	private static void actionSlowDown() {

		duration++;

		if (duration == 30)
		{
			ChangeWidgetImgService.setUnit(500L);
			duration = 0;
			clickFlag = true;
			clickFlag2x2 = true;
		}
	}


	/**
	 * Builds the same upload intent in both cases, so cancel matches the PendingIntent that
	 * setRepeating registered.
	 */
	private void setAlarmManager(Context context, boolean isOpen) {
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent();
		intent.setAction(UPLOADACTION);
		PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		if (isOpen) {
			// An RTC trigger time 10,000 ms after the epoch is already past, so the first alarm
			// fires at once and then every UPLOAD_TIME (4 h); RTC alarms do not wake a sleeping
			// device.
			am.setRepeating(AlarmManager.RTC, 10 * 1000, UPLOAD_TIME, pIntent);
		} else {
			am.cancel(pIntent);
		}
	}
}
