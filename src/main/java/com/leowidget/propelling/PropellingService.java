package com.leowidget.propelling;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PropellingService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
