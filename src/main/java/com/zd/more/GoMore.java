package com.zd.more;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class GoMore {

	/**
	 * An ACTION_VIEW intent for uri that only marketPackage may answer, or null when that app is
	 * not installed.
	 */
	public Intent getMarketIntent(Context context, String marketPackage, String uri) {
		try {
			context.getPackageManager().getPackageInfo(marketPackage, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		intent.setPackage(marketPackage);
		return intent;
	}
}
