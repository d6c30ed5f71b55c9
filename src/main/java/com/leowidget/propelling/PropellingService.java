package com.leowidget.propelling;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the recommendation feed on a worker thread, keeps it in the app's files for FeedsInfo,
 * then stops.
 */
public class PropellingService extends Service {

	public static final String FEEDS_URL = "http://feeds.example/feeds.json";
	/** The app's file holding the last feed fetched. */
	public static final String FEEDS_FILE = "feeds.json";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				fetchFeeds();
				stopSelf(startId);
			}
		}).start();
		return START_NOT_STICKY;
	}

	/** Only a whole 200 answer replaces the stored feed. */
	private void fetchFeeds() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(FEEDS_URL)
					.openConnection();
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				byte[] feed = FeedsInfo.readAll(conn.getInputStream());
				FileOutputStream out = openFileOutput(FEEDS_FILE, MODE_PRIVATE);
				out.write(feed);
				out.close();
			}
			conn.disconnect();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
