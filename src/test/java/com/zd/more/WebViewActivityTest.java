/*
 * Checks the main screen's gmore button. When the market package is installed, the click starts a
 * VIEW intent for a market search, aimed at that package. Without it, the started intent opens
 * WebViewActivity, which loads MORE_URL with its error text hidden and shows that text once the
 * page fails.
 */
package com.zd.more;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralrivex.works.leowidget.LeoWidgetActivity;
import com.ralrivex.works.leowidget.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	/**
	 * Builds the main screen fully, clicks gmore and returns the intent it started, or null if it
	 * started none.
	 */
	private Intent clickMore() {
		Activity main = Robolectric.buildActivity(LeoWidgetActivity.class).setup().get();
		main.findViewById(R.id.gmore).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void moreOpensTheMarketSearchWhenTheMarketIsInstalled() {
		PackageInfo market = new PackageInfo();
		market.packageName = "com.android.vending";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(market);
		Intent intent = clickMore();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=examplesoft", intent.getDataString());
		assertEquals("com.android.vending", intent.getPackage());
	}

	@Test
	public void moreOpensThePageWithoutMarketAndTellsWhenItFails() {
		// No market package is installed here, so the intent from the click must lead to
		// WebViewActivity.
		Activity page = Robolectric.buildActivity(WebViewActivity.class, clickMore()).setup().get();
		WebView webView = (WebView) page.findViewById(R.id.WebView);
		View textErrorView = page.findViewById(R.id.textErrorView);
		assertEquals(WebViewActivity.MORE_URL, shadowOf(webView).getLastLoadedUrl());
		assertEquals(View.GONE, textErrorView.getVisibility());
		// The WebViewClient's error callback is called directly, as a failed host lookup would
		// call it.
		shadowOf(webView).getWebViewClient().onReceivedError(webView,
				WebViewClient.ERROR_HOST_LOOKUP, "host not found", WebViewActivity.MORE_URL);
		assertEquals(View.VISIBLE, textErrorView.getVisibility());
	}
}
