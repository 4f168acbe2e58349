/*
 * Pages through a fixed list of grids that are already built. Each grid is added to the pager's
 * container when the pager needs it and removed when the pager drops it.
 */
package com.evrorex.tp005.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

/**
 * Shows each grid as one page.
 */
public class MyViewPagerAdapter extends PagerAdapter {
	private List<GridView> array;

	public MyViewPagerAdapter(Context context, List<GridView> array) {
		this.array = array;
	}

	@Override
	public int getCount() {
		return array.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page object is the grid itself, so a view matches only its own object.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(array.get(position));
		return array.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
