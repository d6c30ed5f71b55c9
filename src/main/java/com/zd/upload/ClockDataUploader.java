/*
 * Sends locally counted usage events to a stats server, one HTTP GET per recorded date. UploadData
 * checks that some network is connected and then hands the work to a new background thread, so the
 * caller does not wait on the network. That thread asks DataManager for the distinct dates in the
 * event file, turns each date into one encoded query through MakeURI, and sends it. Only when no
 * request fails are the event file deleted and today stored as the upload day.
 */
package com.zd.upload;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ClockDataUploader {

	/**
	 * Base address ending in the query key; MakeURI appends the URL-encoded record after it.
	 */
	private final String URI = "http://stats.example?p=";
	private Context context;
	private ConnectivityManager connectivityManager;
	private DataManager dataManager = DataManager.getInstance();

	public ClockDataUploader(Context context) {
		this.context = context;
		connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public void UploadData() throws UnsupportedEncodingException {

		Log.i("Test", "no have uplaoded");
		if (IsConnected()) {

			// The requests run off the calling thread; nothing waits for the thread or passes its
			// result back.
			Thread thread = new Thread(new UploadThread());
			thread.start();
		}

	}

	// what's the net status
	private boolean IsConnected() {

		// Scans every network the system reports and stops at the first connected one; with no
		// networks, or none connected, the result is false.
		boolean isConnected = false;

		NetworkInfo[] networkInfos = connectivityManager
				.getAllNetworkInfo();

		for (NetworkInfo networkInfo : networkInfos) {
			isConnected = networkInfo.isConnected();
			if (isConnected) {
				Log.i("Test", "The NetWork Is : connected");
				return true;

			}
		}

		Log.i("Test", String.valueOf(isConnected));
		return isConnected;

	}

	private String MakeURI(String selectedDate) {
		StringBuilder sBuilder = new StringBuilder();
		// The record is pipe-separated key=value pairs, e.g. s=3005|ac=1|c=..|lg=..; the whole
		// string is encoded as one value, so each | becomes %7C and each = becomes %3D.
		sBuilder.append("s=" + dataManager.GetSoftWareID());
		sBuilder.append("|ac=1");
		sBuilder.append("|c=" + dataManager.getCountryCode());
		sBuilder.append("|lg=" + dataManager.getLanguageCode());
		sBuilder.append("|ch=" + dataManager.GetTONGDAOVALUE(context));
		sBuilder.append("|dt=" + selectedDate);
		sBuilder.append("|uuid=" + dataManager.readUUIDFromFile(context));
		// wo and tz carry raw counts for the date, while co, bo, tt and tv below become 1 if
		// counted at least once and 0 otherwise; each readFromFile call re-reads the whole event
		// file.
		sBuilder.append("|wo="
				+ dataManager.readFromFile(context, selectedDate, "wo"));
		sBuilder.append("|tz="
				+ dataManager.readFromFile(context, selectedDate, "tz"));
		sBuilder.append("|co="
				+ (dataManager.readFromFile(context, selectedDate, "co") > 0 ? 1
						: 0));
		sBuilder.append("|bo="
				+ (dataManager.readFromFile(context, selectedDate, "bo") > 0 ? 1
						: 0));
		sBuilder.append("|tt="
				+ (dataManager.readFromFile(context, selectedDate, "tt") > 0 ? 1
						: 0));
		sBuilder.append("|tv="
				+ (dataManager.readFromFile(context, selectedDate, "tv") > 0 ? 1
						: 0));
		// su joins two preference ints with a comma, each 0 when unset, e.g. 1,0.
		sBuilder.append("|su="+dataManager.readIntFromPrefFile(context,UploadSetting.WIDGETEXIST1)+","+dataManager.readIntFromPrefFile(context,UploadSetting.WIDGETEXIST2));
		String uri = sBuilder.toString();
		Log.i("Testuri", uri);
		try {
			uri = URI + URLEncoder.encode(uri, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// On encoding failure the request still goes out, with the base address and no record.
			uri = URI;
		}
		return uri;
	}

	private class UploadThread implements Runnable {

		@Override

		public void run() {

			// A null set (no event file, or a read error) skips everything, while an empty set
			// still reaches the clear-and-mark step below.
			Set<String> dateSet = dataManager.readContainedDate(context);
			boolean isUploadOK = true;

			if (dateSet != null) {
				for (Iterator<String> iterator = dateSet.iterator(); iterator.hasNext();) {
					String selectedDate = iterator.next();

					String uri = MakeURI(selectedDate);

					HttpClient client = new DefaultHttpClient();
					try {

						HttpGet request = new HttpGet(uri);
						HttpResponse response = client.execute(request);
						StatusLine status = response.getStatusLine();
						int statuscode = status.getStatusCode();
						if (!(statuscode < 300 && statuscode >= 200)) {
							Log.i("Test", "upload failed");
							// One failed date keeps the whole file, so the next run sends every
							// date again, including those that already succeeded.
							isUploadOK = false;
						} else {
							Log.i("Test", "upload Ok!");
						}

					} catch (ClientProtocolException e) {
						e.printStackTrace();
						isUploadOK = false;
					} catch (IOException e) {
						e.printStackTrace();
						isUploadOK = false;
					} finally {
						// Closes this client's connections, on failure too; each date gets a new client.
						client.getConnectionManager().shutdown();
					}

				}

				if (isUploadOK) {
					dataManager.ClearData(context);
					dataManager.setUploaded(context);
				}
			}
		}

	}

}
