package com.torvonix.wheelctrl;

import android.content.Context;
import android.widget.LinearLayout;

public class HHMM_CtrlForLeo extends LinearLayout {

	public HHMM_CtrlForLeo(Context context, String[] noonItems, int hh, int mm) {
		super(context);
	}

	public void Set_hh(int hh) {
	}

	public void Set_mm(int mm) {
	}

	public void Set_noon(int noon) {
	}

	public int Get_hh() {
		return 0;
	}

	public int Get_mm() {
		return 0;
	}

	public int Get_noon() {
		return 0;
	}
}
