package com.ralrivex.works.leowidget;

import static org.junit.Assert.assertTrue;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs stubs/StubServer.java (the stats, download and feeds stand-in) as its own process. */
public class StandIn {

	public final File feed;
	private final File log;
	private final Process process;

	/** Starts it answering every request with status, and waits until it listens. */
	public StandIn(int status) throws Exception {
		File dir = Files.createTempDirectory("standin").toFile();
		File apk = new File(dir, "latest_home.apk");
		Files.write(apk.toPath(), new byte[300 * 1024]);
		feed = new File(dir, "feeds.json");
		log = new File(dir, "stats.log");
		File out = new File(dir, "out.txt");
		process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-Dstatus=" + status, "-Dlog=" + log, "-Dkeystore=target/stub-tls.p12", "stubs/StubServer.java",
				apk.getPath(), feed.getPath()).redirectErrorStream(true).redirectOutput(out).start();
		String said = "";
		for (int i = 0; i < 300 && process.isAlive() && !said.contains("listening"); i++) {
			Thread.sleep(100);
			said = new String(Files.readAllBytes(out.toPath()));
		}
		assertTrue("stand-in did not start: " + said, said.contains("listening"));
	}

	/** The decoded p of each stats GET so far. */
	public List<String> stats() {
		try {
			return log.exists() ? Files.readAllLines(log.toPath()) : new ArrayList<String>();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void stop() throws Exception {
		process.destroy();
		process.waitFor();
	}

	/** Runs the main looper until done holds, for at most 10 s. */
	public static void until(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(50);
		}
		ShadowLooper.idleMainLooper();
		assertTrue(done.getAsBoolean());
	}
}
