/*
 * Gives every screen a shared start-up order, a server request helper, a toast helper and the
 * local cart writer. Subclasses must supply setContentView and may override the other hooks and
 * onfinish. setRequst sends params through SiteRequest and routes the answer text back to this
 * activity's onfinish with the threadName tag, so one onfinish can tell several requests apart.
 * addcart reads the cart JSON from one prefs file, updates it and writes it back.
 */
package com.evrorex.tp005.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * onCreate runs setContentView(), initView(), setOnClickListener() and initData() in that order.
 */
public abstract class BaseActivity extends Activity {
	public Context context;
	public ImageLoadUtil imageLoadUtil;
	public DisplayImageOptions mOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before any hook runs, so subclasses and setRequst can use context from
		// setContentView onward.
		context = this;
		imageLoadUtil = new ImageLoadUtil();
		mOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
		setContentView();
		initView();
		setOnClickListener();
		// Runs last, after the views and listeners exist, so it may fill views and send requests.
		initData();
	}

	protected abstract void setContentView();

	protected void initView() {
	}

	protected void setOnClickListener() {
	}

	protected void initData() {
	}

	/**
	 * Does nothing by default. Screens that call setRequst override it and branch on threadName,
	 * the tag passed with that request.
	 */
	protected void onfinish(String content, String threadName) {
	}

	protected void setRequst(RequestParams params, String threadName) {
		new SiteRequest(context, params, threadName) {
			@Override
			protected void onfinish(String content, String threadName) {
				BaseActivity.this.onfinish(content, threadName);
			}
		};
	}

	public void alertToast(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Saves the item to the local cart, the "cart" JSON object of the "shoppingcart" prefs keyed by
	 * itemid, which ShoppingCart lists. Adding an item again replaces its entry.
	 */
	public void addcart(String itemid, String title, String price, String thumb, String a1,
			String a2, String a3, String p1, String p2, String p3, String n1, String n2, String n3,
			String attrName1, String attrName2, String attrName3, String attrId1, String attrId2,
			String attrId3) {
		String[] names = { "itemid", "title", "price", "thumb", "a1", "a2", "a3", "p1", "p2", "p3",
				"n1", "n2", "n3", "attrName1", "attrName2", "attrName3", "attrId1", "attrId2", "attrId3" };
		String[] values = { itemid, title, price, thumb, a1, a2, a3, p1, p2, p3, n1, n2, n3,
				attrName1, attrName2, attrName3, attrId1, attrId2, attrId3 };
		JSONObject item = new JSONObject();
		for (int i = 0; i < names.length; i++) {
			item.put(names[i], values[i]);
		}
		SharedPrefUtil cartUtil = new SharedPrefUtil(context, "shoppingcart");
		// OrderedField keeps entries in insertion order, so ShoppingCart lists items as they were
		// first added; an item put again keeps its first place. A missing key parses "{}" as an
		// empty cart.
		JSONObject cart = JSON.parseObject(cartUtil.getString("cart", "{}"), Feature.OrderedField);
		cart.put(itemid, item);
		cartUtil.putString("cart", cart.toJSONString());
		cartUtil.commit();
	}
}
