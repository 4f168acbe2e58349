/*
 * Reads the cart JSON from the "shoppingcart" prefs, keeps its entries in stored order and shows
 * each entry's title and price in a two-line list item. Each stored entry is a JSON object, which
 * is itself a Map, so it goes straight into the SimpleAdapter.
 */
package com.evrorex.tp005.shoppingcart;

import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex34099yuneb.templte.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists the items that BaseActivity.addcart saved, with their title and price.
 */
public class ShoppingCart extends BaseActivity {

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_shopping_cart);
	}

	@Override
	protected void initData() {
		// An empty or absent cart parses to an empty object, which gives an empty list.
		JSONObject cart = JSON.parseObject(
				new SharedPrefUtil(context, "shoppingcart").getString("cart", "{}"),
				Feature.OrderedField);
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		for (Object item : cart.values()) {
			items.add((JSONObject) item);
		}
		((ListView) findViewById(R.id.cart_list)).setAdapter(new SimpleAdapter(context, items,
				android.R.layout.simple_list_item_2, new String[] { "title", "price" },
				new int[] { android.R.id.text1, android.R.id.text2 }));
	}
}
