/*
 * Robolectric tests of where the main, tell-time, clock-setting and alarm screens' buttons lead
 * and what they show. setUp pauses the choreographer, sets the device clock to real time and
 * switches the system to 12-hour mode. saveAlarmAt730 stores one enabled alarm with template type
 * 11 through ClockLogicImpl, which the chime and alarm display and the snooze test read back. The
 * tests cover the network, SD card and clock-app checks behind the download button, the V extra
 * each offer row sends to DownloadActivity, and how Back, the later button and the snooze count
 * interact on AlarmActivity.
 */
package com.ralrivex.works.leowidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.TextView;

import com.torvonix.android.ralrivex.logic.impl.ClockLogicImpl;
import com.torvonix.android.ralrivex.model.Clock;
import com.zd.upload.DataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/** What the main, tell-time, setting and alarm screens show and where their buttons lead. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLinksTest {

	/**
	 * The package the download button looks for; the test installs a package under this name with
	 * a launcher activity.
	 */
	private static final String CLOCK_APP = "com.torvonix.android.ralrivex";

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		ShadowChoreographer.setPaused(true); // the main screen's flower spins for ever
		// Sets the device clock to the real current time, which the date-based assertions compute
		// with Date.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		// 12-hour mode makes the alarm time show with the am string in front.
		Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");
	}

	private static int background(Activity activity, int id) {
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Loop type 3 with a single gap of 27000000 ms (7.5 h after midnight) is a daily 7:30 alarm.
	 * The delay of 300000 ms is a 5-minute snooze, and template type 11 is the key used by
	 * getClockByTID(11).
	 */
	private void saveAlarmAt730() throws Exception {
		Clock clock = new Clock();
		clock.setLoopType(3);
		clock.setTemplateType(11);
		clock.setDelayTime(300000L);
		clock.setEnabled(true);
		clock.setLoopGapValueList(Arrays.asList(27000000L));
		ClockLogicImpl.getInstance(app).addOrEditClock(clock);
	}

	// The hourly chime and the alarm, each on or off, with the alarm time in 12-hour form
	@Test
	public void mainScreenShowsChimeAndAlarmStates() throws Exception {
		saveAlarmAt730();
		LeoWidgetActivity main = Robolectric.buildActivity(LeoWidgetActivity.class).setup().get();
		// With "zt" not yet set to false, the chime indicator shows on, and the label shows
		// ttelltime2.
		assertEquals(R.drawable.on, background(main, R.id.telltime_show));
		assertEquals(app.getString(R.string.ttelltime2), text(main, R.id.timeField));
		assertEquals(R.drawable.on, background(main, R.id.alarm_show));
		// 27000000 ms is shown as am + " 07:30" in 12-hour mode.
		assertEquals(app.getString(R.string.am) + " 07:30", text(main, R.id.timePoint));

		app.getSharedPreferences("idea", 0).edit().putBoolean("zt", false).commit();
		// Turning "zt" off and pressing stop_alarm on the setting screen switches off both the
		// chime and the alarm. A new main screen is built so that it reads the new state.
		Robolectric.buildActivity(ClockSettingActivity.class).setup().get()
				.findViewById(R.id.stop_alarm).performClick();
		main = Robolectric.buildActivity(LeoWidgetActivity.class).setup().get();
		assertEquals(R.drawable.off, background(main, R.id.telltime_show));
		assertEquals(R.drawable.off, background(main, R.id.alarm_show));
		// With no alarm set, the time field holds a single space.
		assertEquals(" ", text(main, R.id.timePoint));
	}

	// No network, no SD card, and the clock app opened when installed
	@Test
	public void mainDownloadChecksNetworkSdCardAndClockApp() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo off = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
		// Both mobile and Wi-Fi are disconnected, so the click must stop at the network check and
		// toast no_net.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, off);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, off);
		LeoWidgetActivity main = Robolectric.buildActivity(LeoWidgetActivity.class).setup().get();
		main.findViewById(R.id.gdownload).performClick();
		assertEquals(app.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());

		NetworkInfo on = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, on);
		// The network is up but the SD card is removed, so the click now stops at the SD check.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		main.findViewById(R.id.gdownload).performClick();
		assertEquals(app.getString(R.string.test_sd), ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Installs a package under CLOCK_APP with a MAIN/LAUNCHER activity, so the package manager
		// can resolve a launch intent for it.
		PackageInfo clockApp = new PackageInfo();
		clockApp.packageName = CLOCK_APP;
		shadowOf(app.getPackageManager()).installPackage(clockApp);
		ComponentName clockMain = new ComponentName(CLOCK_APP, CLOCK_APP + ".Main");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(clockMain);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(clockMain, launcher);
		// Drops any start already queued, so the next read returns the one made by this click.
		nextStarted(main);
		main.findViewById(R.id.gdownload).performClick();
		assertEquals(clockMain, nextStarted(main).getComponent());
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// Opening the clock app records a count of 1 under "tz" for today's date in DataManager's
		// file.
		assertEquals(1, DataManager.getInstance().readFromFile(app, today, "tz"));
	}

	// The offer rows open DownloadActivity with their V; Back from tell-time goes to main
	@Test
	public void rowsOpenTheirOffers() {
		Activity tell = Robolectric.buildActivity(TellTimeActivity.class).setup().get();
		// Pairs of row view id and expected V extra. The default of -1 makes a missing extra fail.
		int[][] tellRows = { { R.id.tvoice, 1 }, { R.id.ttelltime, 3 }, { R.id.tdesign, 0 } };
		for (int[] row : tellRows) {
			tell.findViewById(row[0]).performClick();
			Intent offer = nextStarted(tell);
			assertEquals(DownloadActivity.class.getName(), offer.getComponent().getClassName());
			assertEquals(row[1], offer.getIntExtra("V", -1));
		}
		// Back on the tell-time screen starts the main screen.
		tell.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(LeoWidgetActivity.class.getName(), nextStarted(tell).getComponent().getClassName());

		Activity setting = Robolectric.buildActivity(ClockSettingActivity.class).setup().get();
		int[][] settingRows = { { R.id.linearLayout1, 4 }, { R.id.linearLayout2, 5 }, { R.id.linearLayout3, 6 } };
		for (int[] row : settingRows) {
			setting.findViewById(row[0]).performClick();
			assertEquals(row[1], nextStarted(setting).getIntExtra("V", -1));
		}
	}

	// Back on the ring snoozes, but not once "later" was used
	@Test
	public void backSnoozesUnlessLaterWasUsed() throws Exception {
		saveAlarmAt730();
		// Gives any data source empty media info, so the shadow player accepts whatever the ring
		// screen plays.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		Clock clock = ClockLogicImpl.getInstance(app).getClockByTID(11);
		Intent ring = new Intent(app, AlarmActivity.class).putExtra(AlarmActivity.EXTRA_KEY_CLOCK, clock);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

		// Taken before Back, so a snooze of delayTime (300000 ms) must trigger at least that long
		// after it.
		long before = System.currentTimeMillis();
		Robolectric.buildActivity(AlarmActivity.class, ring).setup().get().onBackPressed();
		assertTrue(alarms.peekNextScheduledAlarm().triggerAtTime >= before + 300000);
		// Back counts as one snooze.
		assertEquals(1, ClockLogicImpl.getInstance(app).getClockByTID(11).getDelayCount());

		// After the later button snoozes (count 2), Back adds no snooze, so the count stays at 2.
		AlarmActivity again = Robolectric.buildActivity(AlarmActivity.class, ring).setup().get();
		again.findViewById(R.id.ib_later).performClick();
		again.onBackPressed();
		assertEquals(2, ClockLogicImpl.getInstance(app).getClockByTID(11).getDelayCount());
	}
}
