/*
 * Each instance posts as soon as it is constructed and is its own response handler, so callers
 * only create an anonymous subclass that overrides onfinish. The threadName given is handed back
 * unchanged with the answer.
 */
package com.evrorex.tp005.base;

import android.content.Context;

import com.evrorex34099yuneb.templte.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.concurrent.Executors;

import cz.msebera.android.httpclient.Header;

/**
 * The one request to the site's server that BaseActivity and BasePager share: posts the params to
 * site + "mobile/api.php" and hands the answer text to onfinish on the main thread.
 */
abstract class SiteRequest extends TextHttpResponseHandler {
	private static final AsyncHttpClient client = new AsyncHttpClient();
	static {
		// The client's requests share one HttpContext, so they run one at a time.
		client.setThreadPool(Executors.newSingleThreadExecutor());
	}
	private final String threadName;

	SiteRequest(Context context, RequestParams params, String threadName) {
		this.threadName = threadName;
		// The site root comes from the string resource site and is joined directly to the path, so
		// it must end with a slash.
		client.post(context.getResources().getString(R.string.site) + "mobile/api.php", params, this);
	}

	protected abstract void onfinish(String content, String threadName);

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		onfinish(responseString, threadName);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
	}
}
