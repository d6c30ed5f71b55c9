/*
 * Turns a download state broadcast into a short toast. The integer under DownloadService.STATE
 * picks one of five string resources, and a value matching none of the five cases, including the
 * fallback used when the extra is missing, returns without any toast.
 */
package com.zd.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ralrivex.works.leowidget.R;
import com.zd.upload.UploadSetting;

/**
 * Shows DownloadService's state as a toast.
 */
public class DownloadBroadcast extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		int text;
		switch (intent.getIntExtra(DownloadService.STATE,
				UploadSetting.SERVICE_DEFAULT_VALUE)) {
		case UploadSetting.SERVICE_ADD_DOWNLOAD_URL:
			text = R.string.download_begin;
			break;
		case UploadSetting.SERVICE_DOWNLOADING_URL:
			text = R.string.downloading;
			break;
		case UploadSetting.SERVICE_FAIL_DOWNLOAD_URL:
			text = R.string.download_f;
			break;
		case UploadSetting.SERVICE_FINISH_DOWNLOAD_URL:
			text = R.string.downloadFinished;
			break;
		case UploadSetting.SERVICE_FAIL_OF_SDCARD:
			text = R.string.str_sdcard_not_found;
			break;
		// Unrecognised states leave early, so text is always assigned before the toast is built.
		default:
			return;
		}
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
