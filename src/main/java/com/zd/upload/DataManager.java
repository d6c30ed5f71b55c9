/*
 * Keeps upload data in two stores: an append-only text file named clockdata in the app's files
 * directory, one line per event made of the formatted current date, a comma and an event key, and
 * the app's LEO shared preferences for the device id, widget flags and last upload day.
 * writeToFile adds events; readContainedDate lists dates and readFromFile, through readCount,
 * counts events per date and key; ClearData deletes the file after an upload. One instance is
 * shared through getInstance, and every file method reassigns the same file field.
 */
package com.zd.upload;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.torvonix.wheelctrl.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

public class DataManager {

	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static DataManager instance = null;
	private File file;

	public static DataManager getInstance() {
		if (instance == null) {
			instance = new DataManager();
		}
		return instance;
	}

	/**
	 * clear data actively
	 * 
	 * @param context
	 */
	public void ClearData(Context context) {
		// Deleting the file discards every counted event; the next writeToFile starts a new one.
		String path = context.getFilesDir() + "/clockdata";
		file = new File(path);
		if (file.exists()) {
			boolean result = file.delete();
			Log.i("Test", "file delete?: " + result);
		}

	}

	public boolean readIsUploaded(Context context) {

		SharedPreferences prefs = context.getSharedPreferences(
				UploadSetting.PREFERENCE_NAME, Context.MODE_PRIVATE);

		// Defaults to -1 when no upload was ever marked; a day of year runs from 1 to 366, so -1
		// never matches.
		int lastUpLoadDate = prefs.getInt(UploadSetting.LASTUPLOADDATE, -1);
		Log.i("Test", "last upload date: " + String.valueOf(lastUpLoadDate));
		return lastUpLoadDate == getNowDate();

	}

	public int getNowDate() {
		// 获取当前日期在一年中的序号
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());

		// Day number within the year in the default time zone, e.g. 32 for the first of February.
		return cal.get(Calendar.DAY_OF_YEAR);
	}

	public void setUploaded(Context context) {

		SharedPreferences prefs = context.getSharedPreferences(
				UploadSetting.PREFERENCE_NAME, Context.MODE_PRIVATE);

		// commit writes synchronously, so the stored day is in place once this returns.
		prefs.edit().putInt(UploadSetting.LASTUPLOADDATE, getNowDate())
				.commit();

	}

	private String getNowDateFormated() {

		// 获取当前的日期，并格式化
		Calendar cal = Calendar.getInstance();
		Date date = new Date(cal.getTimeInMillis());
		// Same pattern as the date field of each event line and of the dt value sent; in this form
		// the TreeSet in readContainedDate sorts dates in time order.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return sDateFormat.format(date);
	}

	public void writeToFile(Context context, String keyName) {

		String path = context.getFilesDir() + "/clockdata";
		file = new File(path);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		try {
			// The true flag appends, so earlier events stay; an IOException only prints its trace
			// and this event is lost.
			BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(
					file, true));
			bufferedWriter.append(getNowDateFormated() + "," + keyName);
			bufferedWriter.newLine();
			bufferedWriter.flush();
			bufferedWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public int readFromFile(Context context, String selectedDate,
			String keyName) {

		int count = 0;
		String path = context.getFilesDir() + "/clockdata";
		file = new File(path);
		// A missing file is created empty and the count stays 0.
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {

				e.printStackTrace();
			}
		} else {

			Log.i("Test", "file exsit");
			try {
				BufferedReader bReader = new BufferedReader(new FileReader(file));

				count = readCount(bReader, selectedDate, keyName);

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

		}

		return count;

	}

	public Set<String> readContainedDate(Context context) {
		String path = context.getFilesDir() + "/clockdata";
		file = new File(path);
		// Returns null when the file was missing and has just been created, or when opening or
		// reading fails; an existing empty file gives an empty set.
		Set<String> dateSet = null;
		if (!file.exists()) {
			try {
				file.createNewFile();
				return null;
			} catch (IOException e) {

				e.printStackTrace();
			}
		} else {

			Log.i("Test", "file exsit");
			try {
				BufferedReader bReader = new BufferedReader(new FileReader(file));
				dateSet = new TreeSet<String>();
				try {
					String temString;
					while ((temString = bReader.readLine()) != null) {
						// The date is the text before the first comma; a line without a comma
						// contributes the whole line.
						String[] strings = temString.split(",");
						if (!dateSet.contains(strings[0])) {
							dateSet.add(strings[0]);
							Log.i("Test", "selectedDate: " + strings[0]);
						}
					}
					bReader.close();
					return dateSet;
				} catch (IOException e) {

					e.printStackTrace();
				}

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

		}

		return null;
	}

	/**
	 * 读取选中日期的keyname的命中个数
	 * 
	 * @param bReader
	 * @param selectedDate
	 * @param keyName
	 * @return
	 */
	private int readCount(BufferedReader bReader, String selectedDate,
			String keyName) {
		int count = 0;

		try {
			String temString;
			while ((temString = bReader.readLine()) != null) {
				String[] strings = temString.split(",");
				// Counts lines whose date and key both match exactly, e.g. two lines of one date
				// ending in ,co and one ending in ,bo give 2 for key co.
				if (strings[0].equals(selectedDate) && strings[1].equals(keyName)) {

					count++;
				}
			}
			bReader.close();
			Log.i("Test", "selectedDate: " + selectedDate + keyName + " count: "
					+ count);
		} catch (IOException e) {

			e.printStackTrace();
		}

		return count;
	}

	public String readUUIDFromFile(Context context) {

		SharedPreferences prefs = context.getSharedPreferences(
				UploadSetting.PREFERENCE_NAME, Context.MODE_PRIVATE);

		// Java evaluates the default argument before the lookup, so getUUID reads the telephony
		// ids and rewrites the stored value on every call.
		return prefs.getString(UploadSetting.UUID, getUUID(context));

	}

	public String getUUID(Context context) {

		String uuidString = null;
		String imei = null;
		String IMSI = null;

		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		imei = telephonyManager.getDeviceId();
		// A null id is replaced by a fixed fifteen-character filler before the two ids are joined.
		if (imei == null) {
			imei = "000000000000000";
		}
		IMSI = telephonyManager.getSubscriberId();
		if (IMSI == null) {
			IMSI = "000000000000000";
		}
		uuidString = imei + IMSI;
		writeUUIDToFile(context, UploadSetting.UUID, uuidString);
		return uuidString;

	}

	public void writeUUIDToFile(Context context, String keyName, String uuidString) {

		SharedPreferences prefs = context.getSharedPreferences(
				UploadSetting.PREFERENCE_NAME, Context.MODE_PRIVATE);

		// The value goes to the shared preferences, not to the event file.
		prefs.edit().putString(keyName, uuidString).commit();

	}

	public int readIntFromPrefFile(Context context, String keyName) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(UploadSetting.PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		// Unset keys read as 0, which MakeURI sends as-is for the su flags.
		return sharedPreferences.getInt(keyName, 0);

	}

	public void writeIntToPrefFile(Context context, String keyName, int data) {

		SharedPreferences prefs = context.getSharedPreferences(
				UploadSetting.PREFERENCE_NAME, Context.MODE_PRIVATE);

		prefs.edit().putInt(keyName, data).commit();

	}

	public boolean isContain(Context context, String keyName) {
		SharedPreferences prefs = context.getSharedPreferences(
				UploadSetting.PREFERENCE_NAME, Context.MODE_PRIVATE);

		return prefs.contains(keyName);
	}

	public void removeFromFile(Context context, String keyName) {
		SharedPreferences prefs = context.getSharedPreferences(
				UploadSetting.PREFERENCE_NAME, Context.MODE_PRIVATE);
		prefs.edit().remove(keyName).commit();
	}

	public String getCountryCode() {

		return Locale.getDefault().getCountry();
	}

	public String getLanguageCode() {

		return Locale.getDefault().getLanguage();
	}

	public int GetSoftWareID() {
		return UploadSetting.SOFTWARE_VALUE;
	}

	public String GetTONGDAOVALUE(Context context) {

		// Comes from the string resource channel, so it can differ per resource set.
		return context.getString(R.string.channel);
	}
	
	
	public String getVersionName(Context context) throws PackageManager.NameNotFoundException {
		PackageManager manager = context.getPackageManager();
		// getPackageInfo throws NameNotFoundException if the package is not found, and it
		// propagates to the caller.
		PackageInfo info = manager.getPackageInfo(context.getPackageName(),
				0);
		return info.versionName;
	}

}
