/*
 * Touch handling drives the header: its height follows half the finger's travel from where the
 * pull began, and its height on release decides whether a refresh starts. Scroll state changes
 * drive loading more, and every scroll is passed on to an optional ScrollViewListener. refreshing
 * and loadingMore block repeats until the caller calls the matching complete method.
 */
package com.evrorex.tp005.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull to refresh and load more. Pulling down from the top grows a header; let go
 * past its full height, it calls onRefresh until onRefreshComplete(). When a scroll by the user ends
 * at the bottom and load-more is on, it calls onLoadMore until onLoadMoreComplete().
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	public interface ScrollViewListener {
		void onScrollChanged(AbsListView pView, int pFirstVisibleItem, int pVisibleItemCount,
				int pTotalItemCount);
	}

	private TextView header;
	private int headerHeight;
	/**
	 * The finger's Y where the current pull began, or -1 when no pull is under way.
	 */
	private float downY = -1;
	private boolean refreshing;
	private boolean loadingMore;
	private boolean canLoadMore = true;
	private boolean userScrolled;
	private OnRefreshListener onRefreshListener;
	private OnLoadMoreListener onLoadMoreListener;
	private ScrollViewListener scrollViewListener;

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The full header height is 50 dp in pixels; at a density of 2.0 that is 100 px.
		headerHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		// Added as a header that cannot be selected and has zero height, so it stays hidden until
		// pulled.
		addHeaderView(header, null, false);
		setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
		this.onLoadMoreListener = onLoadMoreListener;
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	public void setCanLoadMore(boolean canLoadMore) {
		this.canLoadMore = canLoadMore;
	}

	public void onRefreshComplete() {
		refreshing = false;
		setHeaderHeight(0);
	}

	public void onLoadMoreComplete() {
		loadingMore = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// A pull starts where the finger is once the list stands at its top.
			if (downY < 0 && getFirstVisiblePosition() == 0) {
				downY = ev.getY();
			}
			// Half the finger's travel, so the finger must move 200 px to open a 100 px header.
			// While downY is -1 the result is ignored by the test below.
			int pull = (int) (ev.getY() - downY) / 2;
			if (downY >= 0 && !refreshing && pull > 0) {
				setHeaderHeight(pull);
				header.setText(pull >= headerHeight ? "松开刷新" : "下拉刷新");
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			downY = -1;
			// The header's height at release stands for the pull, so only a pull that reached full
			// height starts a refresh, and a shorter one collapses.
			if (!refreshing && header.getLayoutParams().height >= headerHeight) {
				refreshing = true;
				// Snaps to exactly full height while refreshing, however far the pull went.
				setHeaderHeight(headerHeight);
				header.setText("正在刷新...");
				if (onRefreshListener != null) {
					onRefreshListener.onRefresh();
				}
			} else if (!refreshing) {
				setHeaderHeight(0);
			}
			break;
		}
		// The event still goes to ListView, so the list scrolls as usual during a pull.
		return super.onTouchEvent(ev);
	}

	private void setHeaderHeight(int height) {
		LayoutParams lp = (LayoutParams) header.getLayoutParams();
		lp.height = height;
		header.setLayoutParams(lp);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
			userScrolled = true;
		} else if (scrollState == SCROLL_STATE_IDLE && userScrolled) {
			userScrolled = false;
			// canScrollList(1) is false when the list cannot scroll further down, that is, when
			// the bottom is showing.
			if (canLoadMore && !loadingMore && onLoadMoreListener != null && !canScrollList(1)) {
				loadingMore = true;
				onLoadMoreListener.onLoadMore();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}
}
