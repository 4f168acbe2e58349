/*
 * Wraps the given adapter in a LoopAdapter, which adds the two copies. It keeps the caller's
 * listener apart so that an internal listener can translate positions first. toRealPosition maps
 * pager position p to (p - 1 + n) % n for n slides, so pager 0 is slide n-1 and pager n+1 is slide
 * 0. When scrolling stops on either copy, the internal listener jumps without animation to the
 * same slide's own position.
 */
package com.evrorex.tp005.looppager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewPager that wraps around: its adapter's slides get a copy of the last slide before the first
 * and a copy of the first after the last, and settling on a copy jumps to the slide itself.
 * Listeners are told the slide's own position.
 */
public class LoopViewPager extends ViewPager {
	private PagerAdapter adapter;
	private OnPageChangeListener listener;
	private boolean boundaryCaching;
	/**
	 * Holds the last real position reported, reset to -1 for a new adapter. Because of it, the
	 * jump from a copy to its slide does not report the same slide twice.
	 */
	private int selected = -1;

	public LoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (listener != null) {
					listener.onPageScrolled(toRealPosition(position), positionOffset,
							positionOffsetPixels);
				}
			}

			@Override
			public void onPageSelected(int position) {
				int realPosition = toRealPosition(position);
				if (realPosition != selected && listener != null) {
					listener.onPageSelected(realPosition);
				}
				selected = realPosition;
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// With 4 slides the pager has 6 positions. Coming to rest at 5 jumps to
				// toRealPosition(5) + 1 = 1, and coming to rest at 0 jumps to 3 + 1 = 4.
				int count = getAdapter().getCount();
				int position = getCurrentItem();
				if (state == SCROLL_STATE_IDLE && count > 1 && (position == 0 || position == count - 1)) {
					setCurrentItem(toRealPosition(position) + 1, false);
				}
				if (listener != null) {
					listener.onPageScrollStateChanged(state);
				}
			}
		});
	}

	/** With caching on, the pages next to each end are kept rather than destroyed. */
	public void setBoundaryCaching(boolean boundaryCaching) {
		this.boundaryCaching = boundaryCaching;
	}

	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		this.adapter = adapter;
		selected = -1;
		super.setAdapter(new LoopAdapter());
		// Starts on pager position 1, the first slide, because position 0 is the copy of the last
		// slide.
		setCurrentItem(adapter.getCount() > 1 ? 1 : 0, false);
	}

	private int toRealPosition(int position) {
		int count = adapter.getCount();
		// With one slide or none, no copies are added and positions pass through unchanged.
		return count > 1 ? (position - 1 + count) % count : position;
	}

	private class LoopAdapter extends PagerAdapter {
		private SparseArray<Object> cache = new SparseArray<Object>();

		@Override
		public int getCount() {
			int count = adapter.getCount();
			return count > 1 ? count + 2 : count;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return adapter.isViewFromObject(view, object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// A page that destroyItem kept under caching is handed back instead of being built
			// again. Removing it from the cache lets the next destroy decide afresh.
			Object item = cache.get(position);
			if (item == null) {
				item = adapter.instantiateItem(container, toRealPosition(position));
			}
			cache.remove(position);
			return item;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Positions 0, 1, count-2 and count-1 are the two copies and the slides next to them.
			// With caching on, their objects stay here and the wrapped adapter never destroys
			// them.
			if (boundaryCaching && (position <= 1 || position >= getCount() - 2)) {
				cache.put(position, object);
			} else {
				adapter.destroyItem(container, toRealPosition(position), object);
			}
		}
	}
}
