/*
 * Only declares the three callbacks that a page change listener receives: scrolling, selection and
 * scroll state.
 */
package com.evrorex.tp005.looppager;

/**
 * Of this pager only its page change listener is used.
 */
public class LazyViewPager {

	public interface OnPageChangeListener {
		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		void onPageSelected(int position);

		void onPageScrollStateChanged(int state);
	}
}
