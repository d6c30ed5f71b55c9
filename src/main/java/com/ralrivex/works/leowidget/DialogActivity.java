/*
 * Small menu screen with three rows. The first row only closes it; the other two open
 * DownloadActivity with V set to 0 or 7 and then close the dialog, so back does not return to it.
 */
package com.ralrivex.works.leowidget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class DialogActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_layout);

		findViewById(R.id.linearLayoutD2).setOnClickListener(this);
		findViewById(R.id.linearLayoutD3).setOnClickListener(this);
		findViewById(R.id.linearLayoutD4).setOnClickListener(this);
		
	}

	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.linearLayoutD2:
			finish();
			break;
		case R.id.linearLayoutD3:
			Intent intent = new Intent();
			intent.setClass(this, DownloadActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("V", 0);
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
			break;
		case R.id.linearLayoutD4:
			Intent intent1 = new Intent();
			intent1.setClass(this, DownloadActivity.class);
			Bundle bundle1 = new Bundle();
			bundle1.putInt("V", 7);
			intent1.putExtras(bundle1);
			startActivity(intent1);
			finish();
			break;
		}
	}
}
