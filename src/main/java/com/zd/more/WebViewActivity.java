/*
 * Loads MORE_URL into the layout's WebView. The anonymous WebViewClient reveals textErrorView when
 * the load reports an error. Nothing in this activity hides that view again, so once shown it
 * stays visible while the WebView remains on screen.
 */
package com.zd.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralrivex.works.leowidget.R;

/**
 * The more-apps page; textErrorView takes over when it fails to load.
 */
public class WebViewActivity extends Activity {

	public static final String MORE_URL = "http://feeds.example/more.html";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_layout);
		final View textErrorView = findViewById(R.id.textErrorView);
		WebView webView = (WebView) findViewById(R.id.WebView);
		// Installing a WebViewClient also keeps link navigation inside this WebView instead of
		// handing it to a browser.
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				textErrorView.setVisibility(View.VISIBLE);
			}
		});
		webView.loadUrl(MORE_URL);
	}
}
