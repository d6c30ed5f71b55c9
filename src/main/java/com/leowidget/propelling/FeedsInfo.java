package com.leowidget.propelling;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * One recommendation, as PropellingService stores it:
 * {"id":1,"title":"..","detail":"..","url":"..","limit_time":0}.
 */
public class FeedsInfo {

	private int id;
	private String title;
	private String detail;
	private String url;
	/** Milliseconds since the epoch after which the feed is stale; 0 for no limit. */
	private long limit_time;

	/** The stored feed, or null when there is none or it can't be read. */
	public static FeedsInfo getFeedsDialogInfoFromFile(Context context) {
		try {
			JSONObject json = new JSONObject(new String(readAll(context
					.openFileInput(PropellingService.FEEDS_FILE)), "UTF-8"));
			FeedsInfo info = new FeedsInfo();
			info.id = json.getInt("id");
			info.title = json.getString("title");
			info.detail = json.getString("detail");
			info.url = json.getString("url");
			info.limit_time = json.getLong("limit_time");
			return info;
		} catch (IOException e) {
			return null;
		} catch (JSONException e) {
			return null;
		}
	}

	/** Reads the stream to its end and closes it. */
	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		while ((count = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, count);
		}
		in.close();
		return bytes.toByteArray();
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDetail() {
		return detail;
	}

	public String getUrl() {
		return url;
	}

	public long getLimit_time() {
		return limit_time;
	}
}
