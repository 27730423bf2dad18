/*
 * Shows one web page in a WebView: onCreate reads the "url" intent extra, finds the view, enables
 * zoom controls, UTF-8 default text and JavaScript, then loads the page. onDestroy stops loading
 * and clears the cache, history and view before the activity goes away.
 */
package com.tutk.NeoP2PCamGuard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ralbezo.alarmcam.R;

public class Alarm_Webdav_activity extends Activity {

	private WebView alarm_webView;
	private String url;

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_webdav);
		url = this.getIntent().getStringExtra("url");
		findViews();
		LocationViews();
		setListeners();

		WebSettings settings = alarm_webView.getSettings();

		settings.setBuiltInZoomControls(true);// 用户控制缩放

		settings.setDefaultTextEncodingName("utf-8");
		settings.setJavaScriptEnabled(true); // 支持JavaScript

		settings.setLightTouchEnabled(false);
		// Loading comes last, after every setting is applied, so the first page already runs with
		// JavaScript and zoom enabled.
		alarm_webView.loadUrl(url);

	}

	private void findViews() {
		alarm_webView = (WebView) findViewById(R.id.alarm_webView);
	}

	private void LocationViews() {

	}

	private void setListeners() {

	}

	@Override
	protected void onDestroy() {

		alarm_webView.stopLoading();
		alarm_webView.clearCache(true);
		alarm_webView.clearHistory();
		alarm_webView.clearView();
		super.onDestroy();
	}

}
