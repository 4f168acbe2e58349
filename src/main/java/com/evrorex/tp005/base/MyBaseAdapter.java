/*
 * Supplies count, item and id from a held list, so subclasses only write getView. The list is kept
 * by reference, so changes to it show after notifyDataSetChanged.
 */
package com.evrorex.tp005.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * An adapter over a list: it counts the list, and subclasses write getView.
 */
public abstract class MyBaseAdapter<T, Q> extends BaseAdapter {
	protected List<T> list;
	protected Context context;

	public MyBaseAdapter(List<T> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
