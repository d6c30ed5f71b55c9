/*
 * Base for the app's screens. It formats today's date with the head_day pattern, removes the title
 * bar, and makes setContentView place each screen's layout inside the shared base layout's body.
 */
package com.ralrivex.works.leowidget;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseActivity extends Activity {
	String formattedDate;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 formattedDate = new SimpleDateFormat(getString(R.string.head_day)).format(new Date());
		 
		// This must run before any content is set; subclasses call super.onCreate before
		// setContentView, which keeps that order.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		
	}

	@Override
	public final void setContentView(int layoutResID) {
		
		super.setContentView(R.layout.base);

		ViewGroup body = (ViewGroup) findViewById(R.id.body);
		LayoutInflater.from(this).inflate(layoutResID, body);
		
	
	}
}
