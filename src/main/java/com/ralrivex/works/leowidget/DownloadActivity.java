/*
 * Shows a full-screen prompt that offers the app with package ZDCLOCKPACKAGE, with its text chosen
 * by the integer extra "V". The confirm button records a marker through DataManager for some
 * values. It then stops at a toast if no SD card is present or the package is already installed;
 * otherwise it hands url, folder, name and type extras to DownloadService and closes. The cancel
 * button opens the package's market details page through a chooser and closes. A DownloadBroadcast
 * receiver for the "LeoWidgetBroadcast" action is registered in onCreate and removed in onDestroy.
 */
package com.ralrivex.works.leowidget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zd.more.DownloadBroadcast;
import com.zd.more.DownloadService;
import com.zd.upload.DataManager;
import com.zd.upload.UploadSetting;
import com.torvonix.android.ralrivex.util.SDCardUtils;

import java.util.List;

/**
 * Activity of downloading ralrivex apk
 */
public class DownloadActivity extends Activity implements View.OnClickListener {
	/**
	 * Compared against each installed package name in appCheck and appended to the market details
	 * URI in onClick.
	 */
	public static final String ZDCLOCKPACKAGE = "com.torvonix.android.ralrivex";
	private Button cancelButton;
	private TextView tv;
	private Button ok;
	/**
	 * Holds the "V" extra read in onCreate; it picks both the prompt text and the marker written
	 * by writeToFile, and is -1 only before onCreate reads it.
	 */
	private int biaozhi = -1;
	private DownloadBroadcast downloadBroadcast;
	public static final String URL = "https://download.example/app/latest_home.apk";
	@SuppressWarnings("deprecation")
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration at the start of onCreate; each created instance registers
		// once, so there is exactly one receiver to remove here.
		unregisterReceiver(downloadBroadcast);
	}
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("LeoWidgetBroadcast");
		downloadBroadcast = new DownloadBroadcast();
		registerReceiver(downloadBroadcast, intentFilter);
		// Set full-screen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		// Load download_layout
		setContentView(R.layout.download_layout);
		// set custom dialog
		tv = (TextView) findViewById(R.id.ad_words);
		ok = (Button) findViewById(R.id.try_btn);
		cancelButton = (Button) findViewById(R.id.cancel_btn);
		ok.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		// transmission parameters
		Intent intent = getIntent();
		// getExtras() must return a bundle; a bundle without "V" gives getInt's default of 0,
		// which selects the ringtones text.
		biaozhi = intent.getExtras().getInt("V");
		// Values outside 0 to 7 match no case and leave ad_words with whatever text the layout
		// gives it.
		switch (biaozhi) {
		case 0:
			tv.setText(getResources().getString(R.string.ad_words_ringtones));
			break;
		case 1:
			tv.setText(getResources().getString(R.string.ad_words_volume));
			break;
		case 2:
			tv.setText(getResources().getString(R.string.ad_words_ad));
			break;
		case 3:
			tv.setText(getResources().getString(R.string.ad_words_chime));
			break;
		case 4:
			tv.setText(getResources().getString(R.string.ad_words_ringt));
			break;
		case 5:
			tv.setText(getResources().getString(R.string.ad_words_repeat));
			break;
		case 6:
			tv.setText(getResources().getString(R.string.ad_words_snooze));
			break;
		case 7:
			tv.setText(getResources().getString(R.string.ad_words_ringtone));
			break;
		}
	}

	/**
	 * Only values 1 and 3 record a marker, DOWNLOADV and DOWNLOADT respectively; every other value
	 * writes nothing.
	 */
	protected void writeToFile() {
		switch (biaozhi) {
		case 1:
			DataManager.getInstance().writeToFile(this, UploadSetting.DOWNLOADV);
			break;
		case 3:
			DataManager.getInstance().writeToFile(this, UploadSetting.DOWNLOADT);
			break;
		default:
			break;
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.try_btn:
			// Runs before the SD card and install checks, so the marker is recorded even when no
			// download starts.
			writeToFile();
			// Without an SD card the activity shows a toast and stays open, leaving the cancel
			// button usable.
			if (!SDCardUtils.isSdcardExist()) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.test_sd),
						Toast.LENGTH_SHORT).show();
				return;
			}
			// appCheck has already shown its own toast when it returns true, so the activity just
			// closes.
			if (appCheck()) {
				finish();
				return;
			}
			// DownloadService receives the apk url, the folder name "LeoWidget", the file name
			// from the ralrivex string resource and type 1.
			Intent intent = new Intent(DownloadActivity.this,
					DownloadService.class);
			intent.putExtra("url",
					"https://download.example/app/latest_home.apk");
			intent.putExtra("downloadDir", "LeoWidget");
			intent.putExtra("apkName", this.getString(R.string.ralrivex));
			intent.putExtra("type", 1);
			this.startService(intent);
			finish();
			break;
		case R.id.cancel_btn:
			Intent marketIntent = new Intent(Intent.ACTION_VIEW);
			marketIntent.setData(Uri
					.parse("market://details?id=".concat(ZDCLOCKPACKAGE)));
			marketIntent = Intent.createChooser(marketIntent, null);
			startActivity(marketIntent);
			finish();
			break;
		}
	}

	/**
	 * Scans the installed package list from start to end; the first name equal to ZDCLOCKPACKAGE
	 * shows a long toast and returns true, while no match, including an empty list, returns false.
	 */
	private Boolean appCheck() {
		PackageManager pm = getPackageManager();
		List<PackageInfo> packages = pm.getInstalledPackages(0);
		for (int i = 0; i < packages.size(); i++) {
			PackageInfo packageInfo = packages.get(i);
			if (packageInfo.packageName.equals(ZDCLOCKPACKAGE)) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.aleady),
						Toast.LENGTH_LONG).show();
				return true;
			}
		}
		return false;
	}
}
