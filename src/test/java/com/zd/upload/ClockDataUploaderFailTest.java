/*
 * Checks that a failed upload keeps the recorded tallies. files/clockdata holds two lines: one
 * written through DataManager for today and one appended for a fixed past date. Neither a 503
 * answer nor a server that cannot be reached removes a line or sets the uploaded flag. A later
 * upload, answered with 200, sends both dates with the past one first and deletes the file.
 */
package com.zd.upload;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;

import com.ralrivex.works.leowidget.AboutActivity;
import com.ralrivex.works.leowidget.StandIn;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ClockDataUploaderFailTest {

	private Application app = RuntimeEnvironment.getApplication();
	private File clockdata = new File(app.getFilesDir(), "clockdata");

	/** Events today and on 2020-02-03, in files/clockdata. */
	@Before
	public void record() throws Exception {
		// Adds one line for today, so the file holds two lines once the past date is appended.
		DataManager.getInstance().writeToFile(app, "wo");
		FileWriter writer = new FileWriter(clockdata, true);
		writer.write("2020-02-03,bo\n");
		writer.close();
	}

	@Test
	public void non2xxKeepsTheTallies() throws Exception {
		StandIn standIn = new StandIn(503);
		try {
			app.sendBroadcast(new Intent("com.android.widget.timeclick.UplaodData"));
			// One request per date, so two entries mean both dates were sent.
			StandIn.until(() -> standIn.stats().size() == 2);
			// Gives the uploader time to handle the 503 answers before the file and the flag are
			// checked.
			Thread.sleep(500);
			assertEquals(2, Files.readAllLines(clockdata.toPath()).size());
			assertFalse(DataManager.getInstance().readIsUploaded(app));
		} finally {
			standIn.stop();
		}
	}

	@Test
	public void unreachableServerKeepsTheTalliesForTheNextUpload() throws Exception {
		// No StandIn is running yet, so the upload started by the About screen reaches no server.
		Robolectric.buildActivity(AboutActivity.class).setup();
		Thread.sleep(1000);
		assertEquals(2, Files.readAllLines(clockdata.toPath()).size());
		assertFalse(DataManager.getInstance().readIsUploaded(app));

		StandIn standIn = new StandIn(200);
		try {
			Robolectric.buildActivity(AboutActivity.class).setup();
			// The file is deleted only after a successful upload.
			StandIn.until(() -> !clockdata.exists());
			assertEquals(2, standIn.stats().size());
			// The past date's line comes first in the file and is sent first.
			assertTrue(standIn.stats().get(0).contains("|dt=2020-02-03|"));
		} finally {
			standIn.stop();
		}
	}
}
