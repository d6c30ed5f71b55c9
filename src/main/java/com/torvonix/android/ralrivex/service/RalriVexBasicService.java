package com.torvonix.android.ralrivex.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the library's services: started, not bound.
 */
public class RalriVexBasicService extends Service {

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
