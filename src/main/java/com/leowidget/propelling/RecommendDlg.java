/*
 * A dialog built around one FeedsInfo. onCreate fills the title and detail views from it and sends
 * both buttons to onClick. onStart marks the feed's id in ConfigManager. onClick either starts a
 * view intent for the url and then dismisses, or only dismisses.
 */
package com.leowidget.propelling;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralrivex.works.leowidget.R;
import com.torvonix.android.ralrivex.global.ConfigManager;

/**
 * Shows one feed: the left button opens its url, the right one closes. Showing it records its id,
 * so the same feed is not offered again.
 */
public class RecommendDlg extends Dialog implements View.OnClickListener {

	private FeedsInfo info;

	public RecommendDlg(Context context, FeedsInfo info) {
		super(context);
		this.info = info;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView adds content, or Android
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.recommend_dialog_layout);
		((TextView) findViewById(R.id.recommend_title_id)).setText(info.getTitle());
		((TextView) findViewById(R.id.recommend_detail_id)).setText(info.getDetail());
		findViewById(R.id.recommend_btn_left).setOnClickListener(this);
		findViewById(R.id.recommend_btn_right).setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// This runs on every start. After it, canShowFeedsDialog returns false for this id.
		ConfigManager.getInstance(getContext()).setFeedsDialogShown(info.getId());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.recommend_btn_left) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl()));
			// The dialog's context need not be an activity, and starting an activity from outside
			// one needs this flag.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getContext().startActivity(intent);
		}
		// This also runs for the left button, so opening the url closes the dialog too.
		dismiss();
	}
}
