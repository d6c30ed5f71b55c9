/*
 * Checks the successful upload path against a StandIn answering 200. Before each test,
 * files/clockdata gets four of today's events and one event on a fixed past date, and each trigger
 * should send one line per date in file order. The triggers are the alarm scheduled when the
 * widget is enabled, the main screen, the About screen and the upload broadcast. Because the
 * StandIn is shared, its stats accumulate across tests, so each test takes the count it had before
 * triggering and reads only the entries after it.
 */
package com.zd.upload;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.ralrivex.works.leowidget.AboutActivity;
import com.ralrivex.works.leowidget.DownloadActivity;
import com.ralrivex.works.leowidget.LeoWidgetActivity;
import com.ralrivex.works.leowidget.LeoWidgetProvider;
import com.ralrivex.works.leowidget.R;
import com.ralrivex.works.leowidget.StandIn;
import com.ralrivex.works.leowidget.TellTimeActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClockDataUploaderTest {

	private static StandIn standIn;
	private Application app = RuntimeEnvironment.getApplication();
	private File clockdata = new File(app.getFilesDir(), "clockdata");
	/**
	 * Same pattern as the dt field that assertSent expects for today's line.
	 */
	private String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	@BeforeClass
	public static void startStandIn() throws Exception {
		standIn = new StandIn(200);
	}

	@AfterClass
	public static void stopStandIn() throws Exception {
		standIn.stop();
	}

	/** Events today and on 2020-02-03, in files/clockdata. */
	@Before
	public void record() throws Exception {
		// Leaves today at wo=2, tz=1 and co=1; the appended line gives the past date bo=1.
		DataManager dataManager = DataManager.getInstance();
		dataManager.writeToFile(app, "wo");
		dataManager.writeToFile(app, "wo");
		dataManager.writeToFile(app, "tz");
		dataManager.writeToFile(app, "co");
		FileWriter writer = new FileWriter(clockdata, true);
		writer.write("2020-02-03,bo\n");
		writer.close();
	}

	/**
	 * The past date comes first with only bo=1, and today follows with wo=2, tz=1 and co=1. Both
	 * lines share the same fixed prefix and the su=1,0 ending.
	 */
	private void assertSent(List<String> sent) {
		assertTrue(sent.get(0), sent.get(0).matches("s=3005\\|ac=1\\|.*\\|dt=2020-02-03\\|.*"
				+ "\\|wo=0\\|tz=0\\|co=0\\|bo=1\\|tt=0\\|tv=0\\|su=1,0"));
		assertTrue(sent.get(1), sent.get(1).matches("s=3005\\|ac=1\\|.*\\|dt=" + today + "\\|.*"
				+ "\\|wo=2\\|tz=1\\|co=1\\|bo=0\\|tt=0\\|tv=0\\|su=1,0"));
	}

	@Test
	public void enabledWidgetUploadsEachDateOnceADay() throws Exception {
		app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED)
				.setClass(app, LeoWidgetProvider.class));
		// Delivers the enable broadcast so the provider schedules its alarm.
		ShadowLooper.idleMainLooper();
		// The next scheduled alarm's PendingIntent is the upload trigger; sending it by hand
		// stands for the alarm firing.
		PendingIntent upload = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm().operation;
		int before = standIn.stats().size();
		upload.send();
		StandIn.until(() -> !clockdata.exists());
		List<String> sent = standIn.stats();
		assertSent(sent.subList(before, sent.size()));
		assertTrue(DataManager.getInstance().readIsUploaded(app));

		// After a successful upload, a new event and a second alarm must send nothing and keep the
		// file.
		DataManager.getInstance().writeToFile(app, "wo");
		upload.send();
		ShadowLooper.idleMainLooper();
		Thread.sleep(500);
		assertEquals(sent.size(), standIn.stats().size());
		assertTrue(clockdata.exists());
	}

	@Test
	public void mainScreenWithClockAppAndAboutUpload() throws Exception {
		// With WIDGETEXIST1 set to 1 and the clock app's package installed, building the main
		// screen starts an upload.
		DataManager.getInstance().writeIntToPrefFile(app, UploadSetting.WIDGETEXIST1, 1);
		PackageInfo clockApp = new PackageInfo();
		clockApp.packageName = "com.torvonix.android.ralrivex";
		shadowOf(app.getPackageManager()).installPackage(clockApp);
		int before = standIn.stats().size();
		Robolectric.buildActivity(LeoWidgetActivity.class).setup();
		StandIn.until(() -> !clockdata.exists());
		List<String> sent = standIn.stats();
		assertSent(sent.subList(before, sent.size()));

		DataManager.getInstance().writeToFile(app, "bo");
		Robolectric.buildActivity(AboutActivity.class).setup();
		StandIn.until(() -> !clockdata.exists());
		// Only today's bo=1 event was recorded since the last upload, so the first new entry
		// carries it.
		assertTrue(standIn.stats().get(sent.size()).matches(".*\\|dt=" + today + "\\|.*\\|bo=1\\|.*"));
	}

	/**
	 * Builds DownloadActivity from the given offer intent and clicks its try_btn.
	 */
	private void tryOffer(Intent offer) {
		Robolectric.buildActivity(DownloadActivity.class, offer).setup().get()
				.findViewById(R.id.try_btn).performClick();
	}

	// "Try it" records tt on the talking-clock offer and tv on the voices offer, and the upload sends them
	@Test
	public void triedOffersAreUploaded() throws Exception {
		DataManager dataManager = DataManager.getInstance();
		// An offer started with V=0 records neither tt nor tv.
		tryOffer(new Intent(app, DownloadActivity.class).putExtra("V", 0));
		assertEquals(0, dataManager.readFromFile(app, today, "tt") + dataManager.readFromFile(app, today, "tv"));
		Activity tell = Robolectric.buildActivity(TellTimeActivity.class).setup().get();
		tell.findViewById(R.id.ttelltime).performClick();
		// Clicking ttelltime starts the DownloadActivity intent that is then passed to tryOffer.
		tryOffer(shadowOf(tell).getNextStartedActivity());
		assertEquals(1, dataManager.readFromFile(app, today, "tt"));
		tell.findViewById(R.id.tvoice).performClick();
		tryOffer(shadowOf(tell).getNextStartedActivity());
		assertEquals(1, dataManager.readFromFile(app, today, "tv"));

		int before = standIn.stats().size();
		app.sendBroadcast(new Intent("com.android.widget.timeclick.UplaodData"));
		StandIn.until(() -> !clockdata.exists());
		// Index before + 1 skips the past date's line, which is sent first, and lands on today's.
		assertTrue(standIn.stats().get(before + 1).matches(".*\\|dt=" + today + "\\|.*\\|tt=1\\|tv=1\\|.*"));
	}
}
