package com.zd.upload;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;

import com.ralrivex.works.leowidget.StandIn;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ClockDataUploaderFailTest {

	private static StandIn standIn;

	@BeforeClass
	public static void startStandIn() throws Exception {
		standIn = new StandIn(503);
	}

	@AfterClass
	public static void stopStandIn() throws Exception {
		standIn.stop();
	}

	@Test
	public void non2xxKeepsTheTallies() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		DataManager.getInstance().writeToFile(app, "wo");
		File clockdata = new File(app.getFilesDir(), "clockdata");
		FileWriter writer = new FileWriter(clockdata, true);
		writer.write("2020-02-03,bo\n");
		writer.close();
		app.sendBroadcast(new Intent("com.android.widget.timeclick.UplaodData"));
		StandIn.until(() -> standIn.stats().size() == 2);
		Thread.sleep(500);
		assertEquals(2, Files.readAllLines(clockdata.toPath()).size());
		assertFalse(DataManager.getInstance().readIsUploaded(app));
	}
}
