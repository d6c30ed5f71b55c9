/*
 * Checks how DownloadService behaves when the download request fails. A StandIn built with status
 * 503 is shared by both tests. Before each test, external storage is reported mounted, a
 * DownloadBroadcast listens for DownloadService.ACTION, and the service is created and given one
 * start command. Each test then waits until the service stops itself and checks the toasts, the
 * started activities, the target file and the notifications it left behind.
 */
package com.zd.more;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import com.ralrivex.works.leowidget.R;
import com.ralrivex.works.leowidget.StandIn;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;

import java.io.File;

/** The download server answers 503 here. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

	/**
	 * Static so it is started once before all tests and stopped once after them; both tests share
	 * its 503 answers.
	 */
	private static StandIn standIn;
	private Application app = RuntimeEnvironment.getApplication();
	private ServiceController<DownloadService> service;
	/**
	 * downloadDir and apkName decide where the apk would land; the failure test looks for
	 * downloadDir/apkName.apk under external storage.
	 */
	private final Intent start = new Intent().putExtra("url", "https://download.example/app/latest_home.apk")
			.putExtra("downloadDir", "LeoWidget").putExtra("apkName", "RalrivexClock");

	@BeforeClass
	public static void startStandIn() throws Exception {
		standIn = new StandIn(503);
	}

	@AfterClass
	public static void stopStandIn() throws Exception {
		standIn.stop();
	}

	/** A screen listening, as the main screen and DownloadActivity do, and a download started. */
	@Before
	public void startDownload() {
		// The download target is external storage, so it is reported mounted before the service is
		// created.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Receives what the service broadcasts on DownloadService.ACTION, just as the app's
		// screens do.
		app.registerReceiver(new DownloadBroadcast(), new IntentFilter(DownloadService.ACTION));
		service = Robolectric.buildService(DownloadService.class, start).create();
		// Called directly: the worker's answer waits for the main looper, which stays paused here.
		service.get().onStartCommand(start, 0, 1);
	}

	@Test
	public void failedDownloadSaysSoAndLeavesNothing() throws Exception {
		// The service stopping itself marks the end of the failed download; every check below runs
		// after that.
		StandIn.until(() -> shadowOf(service.get()).isStoppedBySelf());
		assertEquals(app.getString(R.string.download_f), ShadowToast.getTextOfLatestToast());
		// No activity may be started after a failed download.
		assertNull(shadowOf(app).getNextStartedActivity());
		assertFalse(new File(Environment.getExternalStorageDirectory(), "LeoWidget/RalrivexClock.apk").exists());
		// No notification may be left behind once the service has stopped.
		assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications().isEmpty());
	}

	@Test
	public void secondStartWhileDownloadingStartsNothingNew() throws Exception {
		// Start id 2 arrives while the first download is still running.
		service.get().onStartCommand(start, 0, 2);
		StandIn.until(() -> shadowOf(service.get()).isStoppedBySelf());
		assertTrue(ShadowToast.showedToast(app.getString(R.string.download_begin)));
		assertTrue(ShadowToast.showedToast(app.getString(R.string.downloading)));
		// Counts every toast from both starts together.
		assertEquals(3, ShadowToast.shownToastCount());
	}
}
