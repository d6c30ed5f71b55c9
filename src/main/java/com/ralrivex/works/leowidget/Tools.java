/*
 * Helpers for the widget: zero-padded time text, a check for one installed package, and a check
 * for an active or starting wifi or mobile connection.
 */
package com.ralrivex.works.leowidget;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.text.format.Time;

import java.util.List;

public class Tools {
	public static Tools instance;
	/**
	 * Hold the last formatted parts; getInstance hands out one shared object, so each timeFormat
	 * call overwrites them.
	 */
	public String Hour;
	public String Minute;

	public Tools() {
	}

	public static Tools getInstance() {
		if (instance == null) {
			instance = new Tools();
		}
		return instance;
	}

	/**
	 * Pads hour and minute to two digits, so 9:05 gives 09:05 in 24-hour mode; in 12-hour mode the
	 * padded parts go unused and DateFormat's hh:mm turns 13:05 into 01:05 with no AM/PM marker.
	 */
	public CharSequence timeFormat(Context context, Time time) {
		if (time.hour < 10) {
			Hour = "0" + time.hour;
		} else {
			Hour = "" + time.hour;
		}
		
		if (time.minute < 10) {
			Minute = "0" + time.minute;
		} else {
			Minute = "" + time.minute;
		}
		CharSequence ch;
		if (android.text.format.DateFormat.is24HourFormat(context)) {
			ch = Hour + ":" + Minute;
		} else {
			ch = android.text.format.DateFormat.format("hh:mm", time.toMillis(false));
		}
		return ch;
	}

	/**
	 * Scans every installed package for one exact name and returns false when none matches.
	 */
	public static Boolean appCheck(Context context) {
		Boolean flag = false;
		List<PackageInfo> packages = context.getPackageManager()
				.getInstalledPackages(0);
		for (int i = 0; i < packages.size(); i++) {
			PackageInfo packageInfo = packages.get(i);
			if (packageInfo.packageName.equals("com.torvonix.android.ralrivex")) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	 public static boolean hasInternet(Context context)
	    {
	        ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(
	                Context.CONNECTIVITY_SERVICE);

	        // Devices without a given radio (e.g. wifi-only tablets) report no network info for it
	        NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	        NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	        State wifiState = wifiInfo == null ? null : wifiInfo.getState();
	        State mobileState = mobileInfo == null ? null : mobileInfo.getState();

	        // A connecting network also counts as having internet; a null state from a missing
	        // radio never matches.
	        if (wifiState == State.CONNECTED || wifiState == State.CONNECTING ||
	            mobileState == State.CONNECTED || mobileState == State.CONNECTING)
	        {
	            return true;
	        }
	        return false;
	    }
}
