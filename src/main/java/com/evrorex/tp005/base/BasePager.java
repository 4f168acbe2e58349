/*
 * Base for page objects that build their own view and make server requests, like BaseActivity but
 * for a view that an activity embeds. The constructor calls initView and setOnclick, so these run
 * before the subclass's own constructor body and field initialisers, and must not rely on them.
 * inData reloads on demand, and onfinish receives answers tagged by threadName.
 */
package com.evrorex.tp005.base;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.evrorex.tp005.utils.ImageLoadUtil;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * A page that an activity shows: the constructor builds its view with initView() and then
 * registers its clicks with setOnclick().
 */
public abstract class BasePager implements View.OnClickListener {
	public Context context;
	public ImageLoadUtil imageLoadUtil;
	public DisplayImageOptions mOptions;
	private View view;

	public BasePager(Context context) {
		this.context = context;
		imageLoadUtil = new ImageLoadUtil();
		mOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
		view = initView();
		setOnclick();
	}

	public View getRootView() {
		return view;
	}

	public abstract View initView();

	public abstract void setOnclick();

	public abstract void inData(int position);

	protected abstract void onfinish(String content, String threadName);

	protected void setRequst(RequestParams params, String threadName) {
		new SiteRequest(context, params, threadName) {
			@Override
			protected void onfinish(String content, String threadName) {
				BasePager.this.onfinish(content, threadName);
			}
		};
	}

	public void alertToast(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Pages that register themselves as a click listener override this; the base ignores every
	 * click.
	 */
	@Override
	public void onClick(View v) {
	}
}
