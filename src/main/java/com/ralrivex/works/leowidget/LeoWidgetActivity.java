/*
 * Drives the app's main screen: an animated Leo figure whose frames change once per second, a
 * spinning guide button, a day or night backdrop, and status rows for hourly time-telling and the
 * alarm. onCreate binds the views, starts PropellingService, may show a once-a-day recommendation
 * dialog and may upload clock data. onResume registers the download receiver, restarts the frame
 * cycle and refreshes both status rows from preferences and the clock store; onPause undoes the
 * receiver and the cycle. Clicks and the options menu lead to other activities, the download
 * service, the market or a feedback mail.
 */
package com.ralrivex.works.leowidget;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.leowidget.propelling.FeedsInfo;
import com.leowidget.propelling.PropellingService;
import com.leowidget.propelling.RecommendDlg;
import com.zd.more.DownloadBroadcast;
import com.zd.more.DownloadService;
import com.zd.more.GoMore;
import com.zd.more.WebViewActivity;
import com.zd.upload.ClockDataUploader;
import com.zd.upload.DataManager;
import com.torvonix.android.ralrivex.global.ConfigManager;
import com.torvonix.android.ralrivex.logic.IStrikeLogic;
import com.torvonix.android.ralrivex.logic.impl.ClockLogicImpl;
import com.torvonix.android.ralrivex.logic.impl.StrikeLogicImpl;
import com.torvonix.android.ralrivex.model.Clock;
import com.torvonix.android.ralrivex.util.Env;
import com.torvonix.android.ralrivex.util.SDCardUtils;
import com.torvonix.android.ralrivex.util.TimeUtils;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.List;

@SuppressWarnings("deprecation")
public class LeoWidgetActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Static, so the frame cycle and chooseClothes reach the image bound by the latest onCreate.
	 */
	private static ImageView leoImg;
	/**
	 * Each array holds one outfit's animation frames; changeClothes picks one by the stored
	 * clothesIndex 0 to 5, in declaration order.
	 */
	private static int[] imgFace1 = { R.drawable.leoa, R.drawable.leoa1 };
	private static int[] imgFace2 = { R.drawable.leoa, R.drawable.leoa2 };
	private static int[] imgFace3 = { R.drawable.leob01, R.drawable.leob02,
			R.drawable.leob03, R.drawable.leob04, R.drawable.leob05 };
	private static int[] imgFace4 = { R.drawable.leob01, R.drawable.leob };
	private static int[] imgFace5 = { R.drawable.leoc01, R.drawable.leoc02,
			R.drawable.leoc03, R.drawable.leoc04, R.drawable.leoc05 };
	private static int[] imgFace6 = { R.drawable.leod1, R.drawable.leod2,
			R.drawable.leod3, R.drawable.leod4, R.drawable.leod5,
			R.drawable.leod6, R.drawable.leod7 };
	/**
	 * Shared frame position for whichever outfit array is current; chooseClothes wraps and clamps
	 * it, so it carries over when the outfit changes.
	 */
	private static int index = 0;
	private ImageView dayNightImage;
	private LinearLayout gdownload;
	Clock clock;
	private RelativeLayout tell_time;
	private RelativeLayout clock_alarm;
	private LinearLayout gmore;
	private TextView timeField;
	private TextView timePoint;
	private TextView toRalriVex;
	private TextView date;
	private Time time;
	IStrikeLogic strikeLogic;
	SharedPreferences setting;
	NotificationManager notificationManager;
	Notification notification;
	private ConfigManager mConfigManager;

	// 1: cycle Leo's clothes every second, 2: start the guide flower rotation
	private Handler ImgChangeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message 1 reposts itself after one second, so it keeps running until
			// removeMessages(1) in onPause, onStop or onDestroy, and onResume starts it again.
			// Message 2 is sent once, from onCreate.
			switch (msg.what) {
			case 1:
				changeClothes();
				ImgChangeHandler.sendEmptyMessageDelayed(1, 1000);
				break;
			case 2:
				imageAnimation(flower, getApplicationContext());
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Shows the feeds dialog at most once per day: the stored last-show time is tested with
	 * TimeUtils.isToday. The time is updated only when checkOrShowFeedsDialog actually showed the
	 * dialog, and it is stored in seconds.
	 */
	private boolean checkDialog() {
		boolean show = false;
		if (!TimeUtils.isToday(mConfigManager.getLastFeedsUpdateDialogShowTime())
				&& checkOrShowFeedsDialog()) {
			mConfigManager.setLastFeedsUpdateDialogShowTime(System
					.currentTimeMillis() / 1000);
			show = true;
		}
		return show;
	}

	/**
	 * Returns false when no dialog info is stored. A limit time of 0 means no expiry; any other
	 * value must still be later than the current time in milliseconds. The config manager must
	 * also allow this feed id.
	 */
	private boolean checkOrShowFeedsDialog() {
		boolean show = false;
		FeedsInfo fi = FeedsInfo.getFeedsDialogInfoFromFile(this);
		if (null != fi) {
			long limitTime = fi.getLimit_time();
			if ((0 == limitTime || limitTime > System.currentTimeMillis())
					&& mConfigManager.canShowFeedsDialog(fi.getId())) {
				RecommendDlg rDlg = new RecommendDlg(this, fi);
				rDlg.show();
				show = true;
			}
		}
		return show;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		Intent intent = new Intent(this, PropellingService.class);
		startService(intent);
		mConfigManager = ConfigManager.getInstance(this);
		// checkDialog reads and writes through mConfigManager, so it must run after the line
		// above.
		checkDialog();

		timeField = (TextView) findViewById(R.id.timeField);
		timePoint = (TextView) findViewById(R.id.timePoint);
		time = new Time();
		time.setToNow();

		flower = (ImageView) findViewById(R.id.turn_guide);
		dayNightImage = (ImageView) findViewById(R.id.day_Night);

		leoImg = (ImageView) findViewById(R.id.main_Leo);

		tell_time = (RelativeLayout) findViewById(R.id.tell_time);
		clock_alarm = (RelativeLayout) findViewById(R.id.clock_alarm);
		gdownload = (LinearLayout) findViewById(R.id.gdownload);
		toRalriVex = (TextView) findViewById(R.id.down_or_toRalrivex);
		gmore = (LinearLayout) findViewById(R.id.gmore);

		tell_time.setOnClickListener(this);
		clock_alarm.setOnClickListener(this);
		gdownload.setOnClickListener(this);
		gmore.setOnClickListener(this);

		System.out.println(flower);
		flower.setOnClickListener(this);
		date = (TextView) findViewById(R.id.date);
		date.setText(formattedDate);
		// Uses the time captured when the activity was created, so the backdrop does not switch
		// while the screen stays open.
		changeDayNight();

		// Clock data is uploaded only when the data manager reports no earlier upload and appCheck
		// finds the companion package installed. An encoding failure is only printed.
		if (!dataManager.readIsUploaded(this) && appCheck()) {
			ClockDataUploader cdUploader;
			try {
				cdUploader = new ClockDataUploader(this);
				cdUploader.UploadData();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// The one second delay lets layout finish, so imageAnimation reads the flower's real width
		// and height. Before layout they are 0, and the pivot would sit at the top-left corner.
		ImgChangeHandler.sendEmptyMessageDelayed(2, 1000);

	}

	@Override
	protected void onDestroy() {
		ImgChangeHandler.removeMessages(1);
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		ImgChangeHandler.removeMessages(1);
		super.onStop();
	}

	@Override
	protected void onPause() {
		Log.i(TAG, "LeoWidget on pause");
		// Pairs with registerReceiver in onResume. Each resume creates a fresh DownloadBroadcast,
		// so each registration must be undone here before the next one.
		unregisterReceiver(downloadBroadcast);
		ImgChangeHandler.removeMessages(1);
		super.onPause();
	}

	/**
	 * Labels the download row by whether Tools.appCheck finds the companion app: one text to open
	 * it, the other to download it.
	 */
	private void setText() {
		if (Tools.appCheck(this)) {
			toRalriVex.setText(R.string.tozdclock);
		} else {
			toRalriVex.setText(R.string.gdown);
		}
	}

	/**
	 * Rereads clothesIndex on each one second tick, so a choice saved elsewhere shows on the next
	 * frame. Values outside 0 to 5 leave the current image in place.
	 */
	private void changeClothes() {
		setting = getSharedPreferences("idea", Context.MODE_PRIVATE);
		int index = setting.getInt("clothesIndex", 0);
		switch (index) {
		case 0:
			chooseClothes(imgFace1);
			break;
		case 1:
			chooseClothes(imgFace2);
			break;
		case 2:
			chooseClothes(imgFace3);
			break;
		case 3:
			chooseClothes(imgFace4);
			break;
		case 4:
			chooseClothes(imgFace5);
			break;
		case 5:
			chooseClothes(imgFace6);
			break;
		default:
			break;
		}
	}

	/**
	 * Example: index is 3 from a five-frame outfit and the stored choice switches to imgFace1,
	 * which has two frames. index resets to 0, leoa is shown and index becomes 1. After the last
	 * frame of any array, index returns to 0.
	 */
	private void chooseClothes(int clothes[]) {
		if (index >= clothes.length) {
			index = 0;
		}
		leoImg.setImageResource(clothes[index++]);
		if (index == clothes.length) {
			index = 0;
		}
	}

	public ImageView flower;
	public Animation animation;
	public int width, height;

	/**
	 * The pivot is half the view's width and height, so the image spins about its centre. It makes
	 * one full turn every 3000 ms at constant speed, repeated for Integer.MAX_VALUE cycles.
	 */
	public void imageAnimation(ImageView image, Context context) {
		width = image.getWidth() / 2;
		height = image.getHeight() / 2;
		System.out.println("width" + image.getWidth() / 2 + "height"
				+ image.getHeight() / 2);
		animation = new RotateAnimation(0, 360, width, height);
		animation.setDuration(3000);
		animation.setInterpolator(context, android.R.anim.linear_interpolator);
		animation.setRepeatCount(Integer.MAX_VALUE);
		animation.setRepeatMode(Animation.INFINITE);
		image.startAnimation(animation);

	}

	/**
	 * Day covers hours 7 through 17; hours 6 and 18 and all others count as night.
	 */
	private void changeDayNight() {
		int h = time.hour;
		if (h < 18 && h > 6) {
			dayNightImage.setImageResource(R.drawable.mainleobgday);
		} else {
			dayNightImage.setImageResource(R.drawable.mainleobgnight);
		}

	}

	// menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for every item, including ids not handled below.
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case R.id.item1:
			// item1 clears mainOrNot before opening GuideActivity. commit writes synchronously, so
			// the flag is saved before the guide starts.
			setting = getSharedPreferences("idea", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = setting.edit();
			editor.putBoolean("mainOrNot", false);
			editor.commit();
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), GuideActivity.class);
			startActivity(intent);
			break;
		case R.id.item2:
			sendEmail();
			break;
		case R.id.item3:
			// Opens this app's own details page through the market URI scheme, wrapped in a
			// chooser.
			Intent it = new Intent(Intent.ACTION_VIEW);
			it.setData(Uri.parse("market://details?id=" + getPackageName()));
			it = Intent.createChooser(it, null);
			startActivity(it);
			break;
		case R.id.item4:
			Intent intent2 = new Intent();
			intent2.setClass(getApplicationContext(), AboutActivity.class);
			startActivity(intent2);
			break;
		}
		return true;

	}

	/**
	 * Builds a feedback mail to the support address, with a subject naming the app. The body
	 * starts with three blank lines for the user's text, then the tips string and the ROM, API
	 * level, model, country, IMEI and IMSI, one per line. Reading the device and subscriber IDs
	 * from TelephonyManager needs the phone-state permission.
	 */
	public void sendEmail() {
		String appName = getResources().getString(R.string.guidepage_app);
		Intent mailIntent = new Intent(android.content.Intent.ACTION_SEND);
		mailIntent.setType("plain/text");
		String[] receiver = new String[] { "support@mail.example" };
		mailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, receiver);
		TelephonyManager mTelephonyMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		String imsi = mTelephonyMgr.getSubscriberId();
		String imei = mTelephonyMgr.getDeviceId();
		String tips = getResources().getString(R.string.tips);
		String romInfo = "ROM:" + Env.getRom();
		String apiInfo = "API:" + Env.getSDKLevel();
		String modelInfo = "Model:" + Env.getModels();
		String countryInfo = "Country:" + Env.getCounty(getApplicationContext());
		String imeiInfo = "IMEI:" + imei;
		String imsiInfo = "IMSI:" + imsi;
		mailIntent.putExtra(
				Intent.EXTRA_SUBJECT,
				getString(R.string.str_feedback_default_content_title, appName));
		mailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n" + tips + "\n" + romInfo
				+ "\n" + apiInfo + "\n" + modelInfo + "\n" + countryInfo + "\n"
				+ imeiInfo + "\n" + imsiInfo);
		startActivity(Intent.createChooser(mailIntent,
				getString(R.string.str_select_email_client)));
	}

	private String TAG = "LeoWidget";
	private DownloadBroadcast downloadBroadcast;
	public static final String URL = "https://download.example/files/latest_home.apk";
	/**
	 * One flag per hour of day, indexed 0 to 23, with hours 8 through 21 enabled. onResume passes
	 * it to strikeLogic when hourly telling is on.
	 */
	private boolean[] enabledHours = { false, false, false, false, false,
			false, false, false, true, true, true, true, true, true, true,
			true, true, true, true, true, true, true, false, false };

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.tell_time:

			Intent intent01 = new Intent();
			intent01.setClass(this, TellTimeActivity.class);
			startActivity(intent01);
			break;
		case R.id.clock_alarm:
			Intent intent02 = new Intent();
			intent02.setClass(this, ClockSettingActivity.class);
			startActivity(intent02);
			break;

		case R.id.gdownload:
			// The guards run in order, no network first, then no SD card. Each shows a toast and
			// stops before any launch or download.
			if (!Tools.hasInternet(getApplicationContext())) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.no_net),
						Toast.LENGTH_SHORT).show();
				break;
			}

			if (!SDCardUtils.isSdcardExist()) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.test_sd),
						Toast.LENGTH_SHORT).show();
				break;
			}

			// If the companion app is installed, it is launched and "tz" is recorded through the
			// data manager. Otherwise DownloadService fetches the APK from URL into the LeoWidget
			// folder, with type 1.
			if (Tools.appCheck(this)) {
				Intent mIntent = getPackageManager()
						.getLaunchIntentForPackage("com.torvonix.android.ralrivex");
				startActivity(mIntent);
				dataManager.writeToFile(this, "tz");
			} else {
				Intent serviceIntent = new Intent(LeoWidgetActivity.this,
						DownloadService.class);
				serviceIntent.putExtra("url", URL);
				serviceIntent.putExtra("downloadDir", "LeoWidget");
				serviceIntent.putExtra("apkName", getString(R.string.ralrivex));
				serviceIntent.putExtra("type", 1);
				startService(serviceIntent);
			}
			break;
		case R.id.gmore:
			GoMore gm = new GoMore();
			Intent intent = gm.getMarketIntent(getApplicationContext(),
					"com.android.vending", "market://search?q=examplesoft");

			// Falls back to WebViewActivity when GoMore returns no market intent, so the click
			// always starts an activity.
			if (null == intent) {
				intent = new Intent();
				intent.setClass(this, WebViewActivity.class);
			}

			startActivity(intent);
			break;

		case R.id.turn_guide:
			super.openOptionsMenu();

			break;
		}
	}

	/**
	 * Set when the field is initialised, before onCreate runs, so the upload check in onCreate can
	 * use it.
	 */
	private DataManager dataManager = DataManager.getInstance();

	@Override
	protected void onResume() {

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("LeoWidgetBroadcast");
		downloadBroadcast = new DownloadBroadcast();
		registerReceiver(downloadBroadcast, intentFilter);
		setText();
		// Restarts the frame cycle that onPause stopped.
		ImgChangeHandler.sendEmptyMessageDelayed(1, 1000);

		strikeLogic = StrikeLogicImpl.getInstance(getApplicationContext());
		setting = getSharedPreferences("idea", Context.MODE_PRIVATE);
		// Hourly telling defaults to on when "zt" has never been saved. When it is on, the hour
		// flags are passed to strikeLogic again on each resume.
		Boolean enabled = setting.getBoolean("zt", true);
		if (enabled) {
			strikeLogic.enabled(enabledHours);
			findViewById(R.id.telltime_show).setBackgroundResource(R.drawable.on);
			timeField.setText(getResources().getString(R.string.ttelltime2));
		} else {
			findViewById(R.id.telltime_show).setBackgroundResource(R.drawable.off);
			timeField.setText(" ");
		}

		// The alarm row reflects the clock with TID 11. If there is none, the row's indicator and
		// text are left unchanged.
		clock = ClockLogicImpl.getInstance(this).getClockByTID(11);
		if (null != clock) {
			if (clock.isEnabled()) {
				Calendar c = Calendar.getInstance();

				c.setTimeInMillis(clock.getAlarmTime());
				int h = c.get(Calendar.HOUR_OF_DAY);
				int m = c.get(Calendar.MINUTE);

				// In 12-hour mode, hour 0 shows as AM 12 and hours 1 to 11 as AM. Hour 12 becomes
				// 24, so h minus 12 gives PM 12, and hour 15 shows as PM 3. Each part is formatted
				// by AlarmActivity.changeNum.
				if (DateFormat.is24HourFormat(this)) {
					timePoint.setText(AlarmActivity.changeNum(h) + ":"
							+ AlarmActivity.changeNum(m));
				} else {
					if (h >= 0 && h < 12) {
						if (h == 0) {
							h = 12;
						}
						timePoint.setText(getResources().getString(R.string.am)
								+ " " + AlarmActivity.changeNum(h) + ":"
								+ AlarmActivity.changeNum(m));
					} else {
						if (h == 12) {
							h = 24;
						}
						timePoint.setText(getResources().getString(R.string.pm)
								+ " " + AlarmActivity.changeNum(h - 12) + ":"
								+ AlarmActivity.changeNum(m));

					}
				}
				findViewById(R.id.alarm_show).setBackgroundResource(
						R.drawable.on);
			} else {
				findViewById(R.id.alarm_show).setBackgroundResource(
						R.drawable.off);
				timePoint.setText(" ");
			}
		}
		super.onResume();

	}

	/**
	 * Scans every installed package for the companion package name. It returns true on the first
	 * match and false when none match.
	 */
	private Boolean appCheck() {

		List<PackageInfo> packages = getPackageManager()
				.getInstalledPackages(0);
		Boolean found = false;

		for (int i = 0; i < packages.size(); i++) {
			PackageInfo packageInfo = packages.get(i);
			if (packageInfo.packageName.equals("com.torvonix.android.ralrivex")) {
				found = true;
				break;

			}
		}
		return found;

	}

}
