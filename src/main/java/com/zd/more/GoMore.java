package com.zd.more;

import android.content.Context;
import android.content.Intent;

public class GoMore {

	public Intent getMarketIntent(Context context, String marketPackage, String uri) {
		return null;
	}
}
