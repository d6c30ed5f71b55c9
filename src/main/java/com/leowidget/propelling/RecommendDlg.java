package com.leowidget.propelling;

import android.app.Dialog;
import android.content.Context;

public class RecommendDlg extends Dialog {

	public RecommendDlg(Context context, FeedsInfo info) {
		super(context);
	}
}
