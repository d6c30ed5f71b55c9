/*
 * Runs APK downloads requested by start intents. onStartCommand turns away a url already in
 * downloadingUrls or a missing SD card; otherwise it records the url, shows a 0% notification,
 * broadcasts the start and hands a Download to a new thread. Worker threads never touch
 * downloadingUrls or the notification directly: they post messages to the main-looper handler. The
 * handler updates progress, or on a final state drops the url, opens the installer or cancels the
 * notification, broadcasts the state and stops the service once no url is left. A download's
 * notification id is url.hashCode(), so each url owns one notification slot.
 */
package com.zd.more;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.widget.RemoteViews;

import com.ralrivex.works.leowidget.R;
import com.torvonix.android.ralrivex.util.SDCardUtils;
import com.zd.upload.UploadSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the "url" extra into external storage as downloadDir/apkName.apk on a worker thread,
 * with its progress in a notification, and opens the package installer on the finished file. Each
 * state change goes out as a "LeoWidgetBroadcast" with UploadSetting's SERVICE_* value in the
 * "state" extra. Stops itself when no download is left.
 */
public class DownloadService extends Service {

	public static final String ACTION = "LeoWidgetBroadcast";
	public static final String STATE = "state";
	/**
	 * Marks a progress report in Message.what. The handler treats any other what value as the
	 * download's final state.
	 */
	private static final int MSG_PROGRESS = -1;

	private NotificationManager notificationManager;
	/** Urls being downloaded; only the main thread touches it. */
	private List<String> downloadingUrls = new ArrayList<String>();

	/** Takes the workers' reports (progress, finished, failed) on the main thread. */
	private Handler handler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			// Every message comes from Download.run, which always puts itself in obj.
			Download download = (Download) msg.obj;
			if (msg.what == MSG_PROGRESS) {
				download.notifyProgress(msg.arg1);
				return;
			}
			// Removing the url first lets stopIfIdle see an empty list, and lets a later start for
			// the same url download it again.
			downloadingUrls.remove(download.url);
			if (msg.what == UploadSetting.SERVICE_FINISH_DOWNLOAD_URL) {
				// A final notify at 100 replaces the ongoing notification with one that has no
				// FLAG_ONGOING_EVENT, so the user can dismiss it.
				download.notifyProgress(100);
				Intent install = new Intent(Intent.ACTION_VIEW);
				install.setDataAndType(Uri.fromFile(download.file),
						"application/vnd.android.package-archive");
				// Required because the activity is started from a Service context, which has no
				// task of its own.
				install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(install);
			} else {
				// On failure the notification is removed by the same url-hash id that
				// notifyProgress used.
				notificationManager.cancel(download.url.hashCode());
			}
			sendState(msg.what);
			stopIfIdle();
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String url = intent.getStringExtra("url");
		// A url already running gets only a "downloading" broadcast and no second thread.
		// stopIfIdle is not needed because the list is not empty.
		if (downloadingUrls.contains(url)) {
			sendState(UploadSetting.SERVICE_DOWNLOADING_URL);
		} else if (!SDCardUtils.isSdcardExist()) {
			sendState(UploadSetting.SERVICE_FAIL_OF_SDCARD);
			// Stops only when nothing else is downloading, so a refused first request does not
			// leave the service running.
			stopIfIdle();
		} else {
			File dir = new File(Environment.getExternalStorageDirectory(),
					intent.getStringExtra("downloadDir"));
			dir.mkdirs();
			String apkName = intent.getStringExtra("apkName");
			// For example, downloadDir "LeoWidget" and apkName "RalrivexClock" give external
			// storage/LeoWidget/RalrivexClock.apk.
			Download download = new Download(url, new File(dir, apkName + ".apk"), apkName);
			// Recorded before the thread starts, so a repeated start for this url arriving
			// meanwhile is treated as a duplicate.
			downloadingUrls.add(url);
			download.notifyProgress(0);
			sendState(UploadSetting.SERVICE_ADD_DOWNLOAD_URL);
			new Thread(download).start();
		}
		// The system will not recreate the service after killing it, so an interrupted download is
		// not resumed.
		return START_NOT_STICKY;
	}

	private void sendState(int state) {
		Intent intent = new Intent(ACTION);
		intent.putExtra(STATE, state);
		sendBroadcast(intent);
	}

	private void stopIfIdle() {
		if (downloadingUrls.isEmpty()) {
			stopSelf();
		}
	}

	/**
	 * Runs on its own thread and talks to the service only through handler messages.
	 * notifyProgress itself is called only on the main thread: from onStartCommand and from
	 * handleMessage.
	 */
	private class Download implements Runnable {

		private String url;
		private File file;
		private String title;

		Download(String url, File file, String title) {
			this.url = url;
			this.file = file;
			this.title = title;
		}

		/** Shows the download's notification at percent; the bar stays until 100. */
		void notifyProgress(int percent) {
			// A new RemoteViews is built for every call, and notify with the same id replaces the
			// previous notification.
			RemoteViews views = new RemoteViews(getPackageName(),
					R.layout.download_notifybar_layout);
			views.setTextViewText(R.id.download_notifybar_title_id, title);
			views.setTextViewText(R.id.download_notifybar_progress_text_id, percent + "%");
			views.setProgressBar(R.id.download_notifybar_progress_id, 100, percent, false);
			Notification notification = new Notification(R.drawable.icon, title,
					System.currentTimeMillis());
			notification.contentView = views;
			if (percent < 100) {
				notification.flags |= Notification.FLAG_ONGOING_EVENT;
			}
			notificationManager.notify(url.hashCode(), notification);
		}

		/** Reports each new whole percent, then finished, or failed (and drops the part file). */
		@Override
		public void run() {
			// Stays at failure unless the whole body is read. A non-200 response or any
			// IOException therefore reports failure.
			int state = UploadSetting.SERVICE_FAIL_DOWNLOAD_URL;
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					// When the server sends no length, this is -1 and no progress is posted, but a
					// finished download still shows 100% from the handler.
					long length = conn.getContentLength();
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(file);
					try {
						byte[] buffer = new byte[8192];
						long total = 0;
						int percent = 0;
						int count;
						while ((count = in.read(buffer)) != -1) {
							out.write(buffer, 0, count);
							total += count;
							// Posts only when the whole percent rises. With length 307200, reading
							// 8192 bytes gives 819200 / 307200 = 2, and 16384 bytes gives 5, so 3
							// and 4 are never sent. Using long keeps total * 100 from overflowing
							// on large files.
							if (length > 0 && total * 100 / length > percent) {
								percent = (int) (total * 100 / length);
								handler.obtainMessage(MSG_PROGRESS, percent, 0, this).sendToTarget();
							}
						}
						state = UploadSetting.SERVICE_FINISH_DOWNLOAD_URL;
					} finally {
						// Closes both streams even if a read or write throws; the exception still
						// reaches the catch below with state unchanged.
						out.close();
						in.close();
					}
				}
				conn.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (state == UploadSetting.SERVICE_FAIL_DOWNLOAD_URL) {
				// Removes a partial file. When nothing was written, for example after a non-200
				// reply, delete simply finds no file.
				file.delete();
			}
			// The final state travels as Message.what, which the handler then broadcasts.
			handler.obtainMessage(state, this).sendToTarget();
		}
	}
}
