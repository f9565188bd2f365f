/*
 * Shows a web page in a WebView, with the top-bar title and the address taken from the starting
 * intent's "title" and "url" extras. It closes itself with RESULT_OK as soon as the page navigates
 * to any address containing "pay_notify". The caller starts it for a result, and leaving any other
 * way, such as with back, keeps the default RESULT_CANCELED.
 */
package com.renvelor.sport;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvelor.sport.base.BaseActivity;

/**
 * 网页（支付宝支付页），到达 pay_notify 回调地址时以 RESULT_OK 返回
 */
public class InterWebActivity extends BaseActivity {

	private WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView triggers BaseActivity.onContentChanged, which initialises the top bar, so
		// the title can be set on the next line.
		setContentView(R.layout.downloadinfo);
		Intent intent = getIntent();
		getTopBarHandler().setMidTitle(intent.getStringExtra("title"));

		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 支付完成后跳转到回调地址
				if (url.contains("pay_notify")) {
					setResult(RESULT_OK);
					finish();
					// Returning true keeps the WebView from loading the callback address itself.
					return true;
				}
				// Every other address returns false, so the WebView loads it normally.
				return false;
			}
		});
		webView.loadUrl(intent.getStringExtra("url"));
	}
}
