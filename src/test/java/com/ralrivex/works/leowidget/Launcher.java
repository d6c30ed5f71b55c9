/*
 * Starts whichever activity the package manager returns as the launch intent, loading its class by
 * name, runs it to the resumed state and prints every visible text in its window. It then adds one
 * 1x1 and one 2x2 widget to the shadow widget manager, runs ChangeWidgetImgService with the first
 * service start that was recorded, and prints the time each widget shows. It asserts nothing, so
 * it fails only when a step throws.
 */
package com.ralrivex.works.leowidget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The launcher's part on the Robolectric host: starts the activity that the manifest marks
 * MAIN/LAUNCHER, adds a 1x1 and a 2x2 widget, and prints what the screen and the widgets show.
 * Run: mvn -B -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The device clock, which android.text.format.Time reads.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());

		// getLaunchIntentForPackage returns null when no activity is marked MAIN/LAUNCHER, and the
		// getComponent call below would then throw.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// The launch intent is passed in, so the activity sees the same intent a real launcher
		// would send.
		Activity screen = Robolectric.buildActivity(main, launch).setup().get();
		StringBuilder texts = new StringBuilder();
		collectTexts(screen.getWindow().getDecorView(), texts);
		System.out.println("== " + main.getSimpleName() + " shows:" + texts);

		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		int id1x1 = widgets.createWidget(LeoWidgetProvider.class, R.layout.leowidget);
		int id2x2 = widgets.createWidget(LeoWidgetProvider2x2.class, R.layout.leowidget2x2);
		// Takes the oldest recorded service start, which came from creating the first widget. Its
		// intent is handed to the service, and startCommand(0, 1) runs one redraw with flags 0 and
		// start id 1.
		Intent service = shadowOf(app).getNextStartedService();
		Robolectric.buildService(ChangeWidgetImgService.class, service).create().startCommand(0, 1);
		System.out.println("== 1x1 widget shows: " + widgetTime(widgets.getViewFor(id1x1), R.id.tvtime, R.id.amPm));
		System.out.println("== 2x2 widget shows: " + widgetTime(widgets.getViewFor(id2x2), R.id.tvtime2x2, R.id.amPm2x2));
	}

	/**
	 * Joins the time with the AM/PM text only when that view is visible: "03:07 PM" in 12-hour
	 * mode, or just "09:05" when AM/PM is gone.
	 */
	private static String widgetTime(View widget, int timeId, int amPmId) {
		TextView amPm = (TextView) widget.findViewById(amPmId);
		return ((TextView) widget.findViewById(timeId)).getText()
				+ (amPm.getVisibility() == View.VISIBLE ? " " + amPm.getText() : "");
	}

	/**
	 * Walks the tree depth first, parent before children. Anything not VISIBLE (GONE or INVISIBLE)
	 * is skipped together with its whole subtree, and each non-empty TextView, buttons included,
	 * adds one indented line.
	 */
	private static void collectTexts(View view, StringBuilder texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append("\n  ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectTexts(group.getChildAt(i), texts);
			}
		}
	}
}
