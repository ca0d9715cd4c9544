/*
 * Hosts a single WebView, with JavaScript and DOM storage on, that loads the URL passed under the
 * "url" extra. createIntent builds an intent carrying that extra.
 */
package com.cytemex.counter.newcpu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens one link from the news page in its own WebView.
 */
public class CpuWebActivity extends Activity {
	private static final String EXTRA_URL = "url";

	public static Intent createIntent(Context context, String url) {
		return new Intent(context, CpuWebActivity.class).putExtra(EXTRA_URL, url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		// With a plain WebViewClient set, tapped links load inside this WebView instead of being
		// handed to another app.
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		setContentView(webView);
		// The URL comes only from the intent, so callers build it with createIntent to match the
		// key.
		webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
	}
}
