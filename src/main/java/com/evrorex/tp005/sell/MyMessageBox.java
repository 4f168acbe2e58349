/*
 * Sets the title text and loads the web view's page from the starting intent's extras, once,
 * during creation.
 */
package com.evrorex.tp005.sell;

import android.webkit.WebView;
import android.widget.TextView;

import com.evrorex.tp005.base.BaseActivity;
import com.evrorex34099yuneb.templte.R;

/**
 * Shows the page at the "url" extra, titled with the "name" extra.
 */
public class MyMessageBox extends BaseActivity {

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_my_message_box);
	}

	/**
	 * Runs after setContentView, so both views exist when they are looked up.
	 */
	@Override
	protected void initData() {
		((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("name"));
		((WebView) findViewById(R.id.webview)).loadUrl(getIntent().getStringExtra("url"));
	}
}
