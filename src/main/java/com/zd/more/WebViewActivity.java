package com.zd.more;

import android.app.Activity;

public class WebViewActivity extends Activity {
}
