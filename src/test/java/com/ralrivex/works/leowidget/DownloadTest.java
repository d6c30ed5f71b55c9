/*
 * Robolectric tests of DownloadActivity and the DownloadService it starts, against a local StandIn
 * server. They check the offer text chosen by the V extra and the try path from storage check to
 * an APK saved under external storage. They also check the installer intent and final
 * notification, the refusals for missing storage or an installed clock app, the market chooser
 * from cancel, and the main screen's download button with its toasts. Started services are only
 * recorded, so each test pulls the intent and drives DownloadService itself. It then waits through
 * StandIn.until for the worker's result to reach the main thread.
 */
package com.ralrivex.works.leowidget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zd.more.DownloadService;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

	private static StandIn standIn;
	private Application app = RuntimeEnvironment.getApplication();
	/**
	 * Follows DownloadService's naming: external storage/downloadDir/apkName.apk.
	 */
	private File apk = new File(Environment.getExternalStorageDirectory(), "LeoWidget/RalrivexClock.apk");

	@BeforeClass
	public static void startStandIn() throws Exception {
		standIn = new StandIn(200);
	}

	@AfterClass
	public static void stopStandIn() throws Exception {
		standIn.stop();
	}

	private Activity open(int v) {
		return Robolectric.buildActivity(DownloadActivity.class,
				new Intent(app, DownloadActivity.class).putExtra("V", v)).setup().get();
	}

	@Test
	public void showsTheOfferForEachV() {
		// words[v] is the expected offer text for V = v, from 0 to 7.
		int[] words = { R.string.ad_words_ringtones, R.string.ad_words_volume,
				R.string.ad_words_ad, R.string.ad_words_chime, R.string.ad_words_ringt,
				R.string.ad_words_repeat, R.string.ad_words_snooze, R.string.ad_words_ringtone };
		for (int v = 0; v < 8; v++) {
			TextView adWords = (TextView) open(v).findViewById(R.id.ad_words);
			assertEquals(app.getString(words[v]), adWords.getText().toString());
		}
	}

	@Test
	public void tryDownloadsTheClockAppAndOpensTheInstaller() throws Exception {
		// Mounted storage is required for the download to go ahead.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity activity = open(3);
		activity.findViewById(R.id.try_btn).performClick();
		assertTrue(activity.isFinishing());
		ServiceController<DownloadService> service = Robolectric.buildService(
				DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		// The installer starts only after the worker finishes and the handler runs. peek does not
		// remove it, so the next line still gets it.
		StandIn.until(() -> shadowOf(app).peekNextStartedActivity() != null);

		Intent installer = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		assertEquals(apk.getPath(), installer.getData().getPath());
		// The saved file holds 300 * 1024 = 307200 bytes.
		assertEquals(300 * 1024, apk.length());
		Notification notification = shadowOf((NotificationManager) app
				.getSystemService(app.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		// Inflates the notification's RemoteViews so its text and progress can be read.
		View bar = notification.contentView.apply(app, null);
		assertEquals("100%", ((TextView) bar.findViewById(R.id.download_notifybar_progress_text_id))
				.getText().toString());
		assertEquals(100, ((ProgressBar) bar.findViewById(R.id.download_notifybar_progress_id))
				.getProgress());
		// Once the finished url is removed the list is empty, so the service stopped itself.
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
	}

	@Test
	public void tryNeedsAnSdCardAndNoClockApp() {
		// With storage removed, the click only toasts test_sd.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		open(0).findViewById(R.id.try_btn).performClick();
		assertEquals(app.getString(R.string.test_sd), ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		PackageInfo clockApp = new PackageInfo();
		clockApp.packageName = DownloadActivity.ZDCLOCKPACKAGE;
		// Registering the clock package makes the try button toast instead of downloading.
		shadowOf(app.getPackageManager()).installPackage(clockApp);
		Activity activity = open(0);
		activity.findViewById(R.id.try_btn).performClick();
		assertEquals(app.getString(R.string.aleady), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void cancelOpensTheMarketPageInAChooser() {
		Activity activity = open(0);
		activity.findViewById(R.id.cancel_btn).performClick();
		// Read from the activity's shadow because the activity itself started the chooser.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent market = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("market://details?id=com.torvonix.android.ralrivex", market.getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void mainScreenDownloadToastsAndOpensTheInstaller() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.buildActivity(LeoWidgetActivity.class).setup().get()
				.findViewById(R.id.gdownload).performClick();
		Intent start;
		// The main screen also starts other services, so recorded starts are skipped until the
		// DownloadService one.
		do {
			start = shadowOf(app).getNextStartedService();
		} while (!start.getComponent().getClassName().equals(DownloadService.class.getName()));
		assertEquals(LeoWidgetActivity.URL, start.getStringExtra("url"));
		Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
		StandIn.until(() -> shadowOf(app).peekNextStartedActivity() != null);
		// showedToast searches every toast shown, so the earlier "begin" toast is still found. The
		// latest toast is the finished one.
		assertTrue(ShadowToast.showedToast(app.getString(R.string.download_begin)));
		assertEquals(app.getString(R.string.downloadFinished), ShadowToast.getTextOfLatestToast());
		assertEquals(apk.getPath(), shadowOf(app).getNextStartedActivity().getData().getPath());
	}
}
