/*
 * Robolectric tests for the recommendation dialog on the main screen. One test runs the real
 * fetch: a StandIn server hands over a JSON feed, PropellingService saves it, and the next
 * LeoWidgetActivity shows it. The other writes feeds straight into the service's file to check
 * which ids are shown and when. Each test resets the ConfigManager singleton, so the shown-feed
 * record and the last show time start empty. openMain counts every dialog shown so far in the
 * test, so its results are running totals.
 */
package com.leowidget.propelling;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ralrivex.works.leowidget.LeoWidgetActivity;
import com.ralrivex.works.leowidget.R;
import com.ralrivex.works.leowidget.StandIn;
import com.torvonix.android.ralrivex.global.ConfigManager;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PropellingServiceTest {

	private static StandIn standIn;
	private Application app = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void startStandIn() throws Exception {
		standIn = new StandIn(200);
	}

	@AfterClass
	public static void stopStandIn() throws Exception {
		standIn.stop();
	}

	/** Each test is a fresh install: ConfigManager is one per process. */
	@Before
	public void newProcess() {
		// Clears the private static instance by reflection, so the next getInstance builds a new
		// ConfigManager as a fresh process would.
		ReflectionHelpers.setStaticField(ConfigManager.class, "instance", null);
	}

	/**
	 * limitTime is in milliseconds, as the tests use it: 0 or a future time is shown, while a time
	 * already past is not.
	 */
	private static String feed(int id, long limitTime) {
		return "{\"id\":" + id + ",\"title\":\"Night Owl\",\"detail\":\"A clock face for the night\","
				+ "\"url\":\"http://feeds.example/owl\",\"limit_time\":" + limitTime + "}";
	}

	private int openMain() {
		Robolectric.buildActivity(LeoWidgetActivity.class).setup();
		// ShadowDialog keeps every dialog shown during the test, so the size grows across calls
		// instead of counting only this opening.
		return ShadowDialog.getShownDialogs().size();
	}

	@Test
	public void mainScreenFetchesTheFeedAndShowsItOnce() throws Exception {
		Files.write(standIn.feed.toPath(), feed(7, 0).getBytes());
		// On the first open no feed is stored yet, so no dialog appears, but the activity starts
		// PropellingService.
		assertEquals(0, openMain());
		// Robolectric records started services without running them, so the service is built from
		// the recorded intent and started by hand.
		ServiceController<PropellingService> service = Robolectric.buildService(
				PropellingService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		// Waits for the fetch to finish, signalled by the service stopping itself.
		StandIn.until(() -> shadowOf(service.get()).isStoppedBySelf());

		assertEquals(1, openMain());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Night Owl", ((TextView) dialog.findViewById(R.id.recommend_title_id)).getText());
		assertEquals("A clock face for the night",
				((TextView) dialog.findViewById(R.id.recommend_detail_id)).getText());
		// The left button opens the feed url and dismisses the dialog.
		dialog.findViewById(R.id.recommend_btn_left).performClick();
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("http://feeds.example/owl", open.getDataString());
		assertFalse(dialog.isShowing());
		// Still 1 because feed 7 has already been shown and is not offered again.
		assertEquals(1, openMain());
	}

	private void store(int id, long limitTime) throws Exception {
		// Writes the feed file directly in private storage, replacing the previous one and
		// skipping the network fetch.
		FileOutputStream out = app.openFileOutput(PropellingService.FEEDS_FILE, 0);
		out.write(feed(id, limitTime).getBytes());
		out.close();
	}

	private void twoDaysLater() {
		// Sets the last show time two days back, in seconds, so the daily limit no longer blocks a
		// new dialog.
		ConfigManager.getInstance(app).setLastFeedsUpdateDialogShowTime(
				System.currentTimeMillis() / 1000 - 2 * 24 * 3600);
	}

	@Test
	public void showsOnlyUnseenValidFeedsAtMostOnceADay() throws Exception {
		store(10, 0);
		assertEquals(1, openMain());
		// A new id on the same day stays hidden, so the total stays at 1.
		store(11, 0);
		assertEquals(1, openMain());
		twoDaysLater();
		// After the daily limit has passed, id 10 is still refused because it was already shown.
		store(10, 0);
		assertEquals(1, openMain());
		// An expired limit time keeps this feed hidden, and the last show time is left two days
		// back.
		store(12, System.currentTimeMillis() - 60000);
		assertEquals(1, openMain());
		// An unseen id with a future limit time is shown, so the total reaches 2.
		store(13, System.currentTimeMillis() + 60000);
		assertEquals(2, openMain());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
