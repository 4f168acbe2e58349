/*
 * Adapts a slice of the whole category list for one grid page, where page index covers list
 * positions index*4 through index*4+3. getCount clips the last page, getItem and getItemId add the
 * page start, and getView inflates a fresh item view each time that shows the category's image and
 * name.
 */
package com.evrorex.tp005.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex34099yuneb.templte.R;

import java.util.List;

/**
 * One page of the category grid: the 4 categories of page index, out of the whole list.
 */
public class AppAdapter extends BaseAdapter {
	private static final int PAGE_SIZE = 4;
	private Context context;
	private List<CateListBean> cateList;
	private int index;

	public AppAdapter(Context context, List<CateListBean> cateList, int index) {
		this.context = context;
		this.cateList = cateList;
		this.index = index;
	}

	@Override
	public int getCount() {
		// For 10 categories, page 2 gets min(4, 10 - 8) = 2 items, so callers should only make
		// pages whose start lies inside the list.
		return Math.min(PAGE_SIZE, cateList.size() - index * PAGE_SIZE);
	}

	@Override
	public Object getItem(int position) {
		return cateList.get(index * PAGE_SIZE + position);
	}

	@Override
	public long getItemId(int position) {
		return index * PAGE_SIZE + position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = View.inflate(context, R.layout.index_tools_item, null);
		CateListBean bean = (CateListBean) getItem(position);
		new ImageLoadUtil().display(bean.thumb, (ImageView) view.findViewById(R.id.img),
				R.drawable.defaultbj);
		((TextView) view.findViewById(R.id.name)).setText(bean.catname);
		return view;
	}
}
