package com.torvonix.wheelctrl;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Hour, minute and AM/PM wheels. 24-hour mode: hour positions 0-23, no AM/PM wheel. 12-hour mode:
 * hour positions 0-11 show 1-12 and the AM/PM wheel shows noonItems. Set_ and Get_ take and give
 * wheel positions; Set_hh goes round, so -1 is the last hour position.
 */
public class HHMM_CtrlForLeo extends LinearLayout {

	private NumberPicker hhWheel;
	private NumberPicker mmWheel;
	private NumberPicker noonWheel;

	public HHMM_CtrlForLeo(Context context, String[] noonItems, int hh, int mm) {
		super(context);
		setGravity(Gravity.CENTER);
		LayoutInflater.from(context).inflate(R.layout.hhmm_ctrl_leo, this, true);
		hhWheel = (NumberPicker) findViewById(R.id.hh);
		mmWheel = (NumberPicker) findViewById(R.id.mm);
		noonWheel = (NumberPicker) findViewById(R.id.noon);

		boolean is24 = DateFormat.is24HourFormat(context);
		String[] hours = new String[is24 ? 24 : 12];
		for (int i = 0; i < hours.length; i++) {
			hours[i] = is24 ? twoDigits(i) : String.valueOf(i + 1);
		}
		setWheel(hhWheel, hours);
		String[] minutes = new String[60];
		for (int i = 0; i < minutes.length; i++) {
			minutes[i] = twoDigits(i);
		}
		setWheel(mmWheel, minutes);
		setWheel(noonWheel, noonItems);
		noonWheel.setVisibility(is24 ? View.GONE : View.VISIBLE);

		Set_hh(hh);
		Set_mm(mm);
	}

	private static void setWheel(NumberPicker wheel, String[] items) {
		wheel.setMinValue(0);
		wheel.setMaxValue(items.length - 1);
		wheel.setDisplayedValues(items);
		// Turned by swipes only, not typed into.
		wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
	}

	private static String twoDigits(int n) {
		return n < 10 ? "0" + n : String.valueOf(n);
	}

	public void Set_hh(int hh) {
		int count = hhWheel.getMaxValue() + 1;
		hhWheel.setValue((hh % count + count) % count);
	}

	public void Set_mm(int mm) {
		mmWheel.setValue(mm);
	}

	public void Set_noon(int noon) {
		noonWheel.setValue(noon);
	}

	public int Get_hh() {
		return hhWheel.getValue();
	}

	public int Get_mm() {
		return mmWheel.getValue();
	}

	public int Get_noon() {
		return noonWheel.getValue();
	}
}
