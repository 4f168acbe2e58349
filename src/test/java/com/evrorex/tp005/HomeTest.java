/*
 * Starts MainActivity, whose home page (Index) loads its sections from the local server, then
 * checks what the page draws and where its taps lead. The @Before waits for every section, so no
 * test starts while a section is still empty. Gestures are replayed by drag as timed MotionEvent
 * sequences, and the main looper is idled between the moves. Screens the page starts are read back
 * through ServerTest.next.
 */
package com.evrorex.tp005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.pager.Index;
import com.evrorex.tp005.shoppingcart.ShoppingCart;
import com.evrorex.tp005.view.MyGridView;
import com.evrorex.tp005.view.MyListView;
import com.evrorex.tp005.view.RefreshListView;
import com.evrorex34099yuneb.templte.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The app's start and the home page (Index), on the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ServerTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// The condition covers every section: both rows of dots, the advert title and the three
		// adapters. A test therefore never starts while one of them has not arrived.
		waitFor(() -> dots(R.id.ll) > 0 && dots(R.id.ll_points2) > 0 && text(R.id.guanggaotitle).length() > 0
				&& adapter(R.id.index2_gridview) != null && adapter(R.id.index2_goods) != null
				&& adapter(R.id.defult2list) != null);
	}

	/**
	 * The cast is unchecked, and the caller's target type picks T, so a wrong id fails with
	 * ClassCastException at the caller's assignment, not here.
	 */
	@SuppressWarnings("unchecked")
	private <T extends View> T view(int id) {
		return (T) activity.findViewById(id);
	}

	private int dots(int id) {
		return ((LinearLayout) view(id)).getChildCount();
	}

	private String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	private ListAdapter adapter(int id) {
		return ((AbsListView) view(id)).getAdapter();
	}

	/**
	 * Returns the resource id that the background drawable was created from. This is how the
	 * current dot (btn_cur) is told apart from the others (btn).
	 */
	private static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void startShowsEverySection() {
		assertEquals(3, dots(R.id.ll));
		assertEquals("品质好货 批发直供", text(R.id.guanggaotitle));
		// 6 categories, 4 a page: the part-filled second page shows too.
		assertEquals(2, ((ViewPager) view(R.id.myviewpager)).getAdapter().getCount());
		assertEquals(2, dots(R.id.ll_points2));
		assertEquals("家居日用", text(R.id.title1));
		assertEquals("纺织面料", text(R.id.title3));
		assertEquals(5, adapter(R.id.index2_gridview).getCount());
		assertEquals(4, adapter(R.id.index2_goods).getCount());
		assertEquals(5, adapter(R.id.defult2list).getCount());
	}

	@Test
	public void bannerDotsFollowTheSlideAndWrap() {
		LoopViewPager pager = view(R.id.pager);
		LinearLayout dots = view(R.id.ll);
		// Item 3 maps to dot 2, because the pager's real slides start at item 1.
		pager.setCurrentItem(3, false);
		assertEquals(R.drawable.btn_cur, background(dots.getChildAt(2)));
		assertEquals(R.drawable.btn, background(dots.getChildAt(0)));
		// Past the last slide comes the first again.
		drag(pager, 300, 50, 10, 50);
		// Robolectric draws no frames: run the settling's last ones.
		pager.computeScroll();
		pager.computeScroll();
		// The drag runs right to left from item 3 to item 4, past the last slide, and the settled
		// pager is back on item 1, which lights dot 0.
		assertEquals(1, pager.getCurrentItem());
		assertEquals(R.drawable.btn_cur, background(dots.getChildAt(0)));
		assertEquals(R.drawable.btn, background(dots.getChildAt(2)));

		ViewPager categories = view(R.id.myviewpager);
		categories.setCurrentItem(1);
		assertEquals(R.drawable.btn_cur, background(((LinearLayout) view(R.id.ll_points2)).getChildAt(1)));
		// Page 1 of the category pager holds the 2 categories that are left over after the first 4
		// of the 6.
		assertEquals(2, ((AbsListView) categories.getChildAt(1)).getAdapter().getCount());
	}

	@Test
	public void tickerShowsTheNextNewsEveryThreeSeconds() {
		// Four seconds of looper time cover one three-second tick, so the ticker has moved on to
		// news row 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(newsIntroduce(1), text(R.id.text));
	}

	@Test
	public void tickerStopsOnceTheActivityIsDestroyed() {
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		// Duration.ZERO means that nothing is left queued on the main looper, so the destroyed
		// activity has no ticker post pending.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}

	@Test
	public void aBannerSlideLeavingThePagerLeavesItsView() {
		LoopViewPager pager = view(R.id.pager);
		int pages = pager.getChildCount();
		// What the pager does as the middle slide leaves its range.
		Object page = pager.getAdapter().instantiateItem(pager, 2);
		pager.getAdapter().destroyItem(pager, 2, page);
		// instantiateItem adds the slide's view and destroyItem must take it away again, so the
		// child count ends where it started.
		assertEquals(pages, pager.getChildCount());
	}

	@Test
	public void aCategoryPanelTappedBeforeItsCategoriesArriveDoesNothing() {
		// This Index is built by hand and has loaded no categories yet. It uses the running
		// activity, so any screen its panels started would show up in next(activity).
		Index index = new Index(activity);
		index.getRootView().findViewById(R.id.onclickll1).performClick();
		index.getRootView().findViewById(R.id.onclickll3).performClick();
		assertEquals(null, next(activity));
	}

	private String newsIntroduce(int i) {
		// Reads the introduce field of news row i, the text that the ticker line is checked
		// against.
		return ((com.evrorex.tp005.Article.ArticleListBean) adapter(R.id.defult2list).getItem(i)).introduce;
	}

	/** A finger moved across the view, as a user does. */
	private void drag(View view, float fromX, float fromY, float toX, float toY) {
		// All events share the same down time and step 100 ms apart, so the whole gesture lasts
		// 1.1 s at a steady speed.
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 100, MotionEvent.ACTION_MOVE,
					fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
			// Idling after each move lets work that the touch handling posted run before the next
			// event arrives.
			shadowOf(Looper.getMainLooper()).idle();
		}
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100, MotionEvent.ACTION_UP, toX, toY, 0));
		// One second of looper time after ACTION_UP lets a fling, a settle or a refresh that was
		// just triggered run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void pullToRefreshReloadsTheSections() {
		ListAdapter goods = adapter(R.id.index2_goods);
		RefreshListView list = view(R.id.refresh_lv);
		// A 100 px pull, too short to start a refresh.
		drag(list, 100, 50, 100, 150);
		// A short pull does nothing.
		assertEquals(goods, adapter(R.id.index2_goods));
		// A 350 px pull starts a refresh, and the reload gives the goods grid a new adapter, which
		// is what the wait checks for.
		drag(list, 100, 50, 100, 400);
		waitFor(() -> adapter(R.id.index2_goods) != goods);
		assertNotSame(goods, adapter(R.id.index2_goods));
	}

	@Test
	public void scrollingToTheBottomLoadsMoreNewsAndFadesInTheTopImage() {
		RefreshListView list = view(R.id.refresh_lv);
		// Each drag moves 300 px upward. The loop stops once the list can scroll no further, or
		// after 30 drags if loading more keeps making it longer.
		for (int i = 0; i < 30 && list.canScrollList(1); i++) {
			drag(list, 100, 400, 100, 100);
		}
		assertTrue(view(R.id.image).getAlpha() > 0);
		// The 5 rows from the start plus 2 from the next page make 7; the latest toast is the one
		// the page shows once no further rows come back.
		waitFor(() -> adapter(R.id.defult2list).getCount() == 7);
		assertEquals("抱歉，暂无相关数据", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tapsOpenTheirScreens() {
		// The first category panel passes its category's id and name to MallList.
		view(R.id.onclickll1).performClick();
		Intent intent = next(activity);
		assertEquals(MallList.class.getName(), intent.getComponent().getClassName());
		assertEquals("11", intent.getStringExtra("id"));
		assertEquals("家居日用", intent.getStringExtra("name"));

		MyGridView grid = view(R.id.index2_gridview);
		grid.performItemClick(grid, 0, 0);
		assertEquals("14", next(activity).getStringExtra("id"));

		MyGridView goods = view(R.id.index2_goods);
		goods.performItemClick(goods, 0, 0);
		intent = next(activity);
		assertEquals(MallShow.class.getName(), intent.getComponent().getClassName());
		assertEquals("103", intent.getStringExtra("id"));

		MyListView news = view(R.id.defult2list);
		// Position 1 is the second news row, and ArticleShow gets both its id and its catid.
		news.performItemClick(news, 1, 1);
		intent = next(activity);
		assertEquals(ArticleShow.class.getName(), intent.getComponent().getClassName());
		assertEquals("404", intent.getStringExtra("id"));
		assertEquals("21", intent.getStringExtra("catid"));

		view(R.id.lbtext).performClick();
		assertEquals("403", next(activity).getStringExtra("id"));
		view(R.id.lp).performClick();
		assertEquals(SerchFylist.class.getName(), next(activity).getComponent().getClassName());
		view(R.id.shoucang).performClick();
		assertEquals(ShoppingCart.class.getName(), next(activity).getComponent().getClassName());
		view(R.id.imgv).performClick();
		assertEquals(Center_Index.class.getName(), next(activity).getComponent().getClassName());
	}
}
