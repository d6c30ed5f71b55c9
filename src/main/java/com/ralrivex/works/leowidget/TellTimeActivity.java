/*
 * Screen that switches a strike feature on or off through IStrikeLogic, and opens DialogActivity
 * or DownloadActivity with a mode number from three other buttons. Each toggle also writes the new
 * state as the boolean zt in the "idea" preferences, and onResume shows the action the toggle
 * button will take next.
 */
package com.ralrivex.works.leowidget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvonix.android.ralrivex.logic.IStrikeLogic;
import com.torvonix.android.ralrivex.logic.impl.StrikeLogicImpl;

public class TellTimeActivity extends BaseActivity implements View.OnClickListener{
	private TextView date;
	private ImageView chooseImg;
	private TextView ctextView;
	private IStrikeLogic strikeLogic;
	private SharedPreferences setting;
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Back opens LeoWidgetActivity and still goes through the normal back handling, which
		// closes this screen.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Intent intent = new Intent(TellTimeActivity.this, LeoWidgetActivity.class);
			startActivity(intent);
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.telltime_layout);


		date = (TextView) findViewById(R.id.date_tell_time);
		date.setText(formattedDate);
		chooseImg = (ImageView) findViewById(R.id.choose_img);
		ctextView = (TextView) findViewById(R.id.choose_txt);
		strikeLogic = StrikeLogicImpl.getInstance(getApplicationContext());
		findViewById(R.id.telltime_choose).setOnClickListener(this);
		turnview();
	}

	public void turnview(){
		findViewById(R.id.ttelltime).setOnClickListener(this);
		findViewById(R.id.tvoice).setOnClickListener(this);
		findViewById(R.id.tdesign).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.telltime_choose:
			// Writes zt before the logic call and then finishes, so the new label appears only on
			// the next visit.
			if(strikeLogic.isEnabled()){
				setting = getSharedPreferences("idea", Context.MODE_PRIVATE);
				
				SharedPreferences.Editor editor = setting.edit();
				editor.putBoolean("zt", false);
				editor.commit();
				strikeLogic.disabled();
			}else{
				setting = getSharedPreferences("idea", Context.MODE_PRIVATE);
				
				SharedPreferences.Editor editor = setting.edit();
				editor.putBoolean("zt", true);
				editor.commit();
				strikeLogic.enabled(enabledHours);
			}
			finish();
			break;
		case R.id.tdesign:
			// When ContextUit.isChinese() is true this opens DialogActivity; otherwise it opens
			// DownloadActivity with V = 0, while tvoice passes 1 and ttelltime passes 3.
			if (ContextUit.isChinese() == true) {
				Intent intent = new Intent();
				intent.setClass(this, DialogActivity.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.setClass(this, DownloadActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("V", 0);
				intent.putExtras(bundle);
				startActivity(intent);
	
			}

			break;
		case R.id.tvoice:
			Intent intent1 = new Intent();
			intent1.setClass(this, DownloadActivity.class);
			Bundle bundle1 = new Bundle();
			bundle1.putInt("V", 1);
			intent1.putExtras(bundle1);
			startActivity(intent1);
			break;
		case R.id.ttelltime:
			Intent intent = new Intent();
			intent.setClass(this, DownloadActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("V", 3);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		default:
			break;
	}

	}
	/**
	 * 24 entries, of which entries 8 through 21 (14 of them) are true; passed unchanged to
	 * IStrikeLogic.enabled.
	 */
	private boolean enabledHours[] = {false, false, false, false, false, false, false,
			false, true, true, true, true, true, true, true, true, true, true, true,
			true, true, true, false, false};
	@Override
	protected void onResume() {
		// Label and image name the action the button will take: disabled when the feature is on,
		// enable when it is off.
		if(strikeLogic.isEnabled()){
			ctextView.setText(getResources().getString(R.string.disabled));
			chooseImg.setBackgroundResource(R.drawable.disabled);
		}else{
			ctextView.setText(getResources().getString(R.string.enable));
			chooseImg.setBackgroundResource(R.drawable.enable);
		}
		super.onResume();
	}
}
