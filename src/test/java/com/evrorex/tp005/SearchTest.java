/*
 * Tests the search page SerchFylist and the SearchResult screen, whose five tabs each list one
 * kind of result from the local server. open builds SearchResult with an optional "key" extra and
 * waits until the main list has an adapter or the no-result picture tishi shows. tab clicks a
 * radio button and waits for the row count and, on tabs that have them, the promoted list tg_lv.
 * Rows are read through row, which lays the list out by hand, because a ListView only creates row
 * views during layout. Actions that need an account are tried logged out first and then again
 * after ServerTest.login.
 */
package com.evrorex.tp005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.webkit.WebView;

import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.promotion.MyPromotion;
import com.evrorex.tp005.buy.BuyShow;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.Login;
import com.evrorex.tp005.other.SearchResult;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.sell.MyMessageBox;
import com.evrorex.tp005.sell.SellShow;
import com.evrorex.tp005.shoppingcart.ShoppingCart;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex34099yuneb.templte.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The search page and the search results (SerchFylist, SearchResult), on the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends ServerTest {
	private SearchResult activity;

	/** Opens the results for key (null: no "key" extra) and waits for the goods. */
	private void open(String key) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResult.class);
		if (key != null) {
			intent.putExtra("key", key);
		}
		activity = Robolectric.buildActivity(SearchResult.class, intent).setup().get();
		// Either outcome ends the wait, so a keyword with no results returns as soon as tishi
		// shows.
		waitFor(() -> list(R.id.refresh).getAdapter() != null || visible(R.id.tishi));
	}

	private ListView list(int id) {
		return (ListView) activity.findViewById(id);
	}

	private boolean visible(int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** Taps a tab and waits for its rows, and its promoted rows where it has them. */
	private void tab(int id, int rows, int promoted) {
		activity.findViewById(id).performClick();
		// && binds tighter than ||, so when promoted is 0 the promoted list is not checked at all.
		// Otherwise its adapter may still be null while it loads, and tg_ll must be visible as
		// well.
		waitFor(() -> {
			ListAdapter tg = list(R.id.tg_lv).getAdapter();
			return list(R.id.refresh).getAdapter().getCount() == rows
					&& (promoted == 0 || tg != null && tg.getCount() == promoted && visible(R.id.tg_ll));
		});
	}

	/** The view that row position of the list shows, with its buttons. */
	private View row(int listId, int position) {
		ListView list = list(listId);
		// The list is measured 480 px wide and laid out at its own measured height. getChildAt
		// then counts the row views from the first one shown, which matches the adapter positions
		// while the list is unscrolled.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		list.layout(0, 0, 480, list.getMeasuredHeight());
		return list.getChildAt(position);
	}

	private void search(String keyword) {
		((EditText) activity.findViewById(R.id.et_keyword)).setText(keyword);
		activity.findViewById(R.id.search).performClick();
	}

	private Intent clickRow(int listId, int position) {
		ListView list = list(listId);
		// performItemClick calls the list's item listener as a tap would, with position also
		// passed as the row id.
		list.performItemClick(list, position, position);
		return next(activity);
	}

	private static String title(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int image(View row, int id) {
		// The resource id that the ImageView's drawable came from tells the filled heart from the
		// empty one.
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void searchPageOpensTheGoodsMatchingTheKeyword() {
		SerchFylist page = Robolectric.buildActivity(SerchFylist.class).setup().get();
		((EditText) page.findViewById(R.id.et_keyword)).setText("茶具");
		page.findViewById(R.id.search).performClick();
		Intent intent = next(page);
		assertEquals(SearchResult.class.getName(), intent.getComponent().getClassName());
		assertEquals("茶具", intent.getStringExtra("key"));

		open(intent.getStringExtra("key"));
		RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.main_radio);
		String names = "";
		// The tab labels are joined in order, so the assertion also checks their order.
		for (int i = 0; i < tabs.getChildCount(); i++) {
			names += ((TextView) tabs.getChildAt(i)).getText();
		}
		assertEquals("商城资讯供应采购商家", names);
		// Only the two goods whose titles contain the keyword are listed in the first tab.
		assertEquals(2, list(R.id.refresh).getAdapter().getCount());
		assertEquals("景德镇手绘青花瓷茶具套装 礼盒装", title(row(R.id.refresh, 0), R.id.good_title));
		assertEquals("宜兴紫砂功夫茶具整套 家用办公", title(row(R.id.refresh, 1), R.id.good_title));
	}

	@Test
	public void searchButtonSearchesTheTabAgainAndRefusesABlankKeyword() {
		open("茶具");
		// Spaces alone count as no keyword and are refused with a toast.
		search("   ");
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
		// No result for this keyword hides the list and shows tishi. The next search that has
		// matches must bring the list back and hide tishi again.
		search("潜水艇");
		waitFor(() -> !visible(R.id.refresh));
		assertTrue(visible(R.id.tishi));
		search("保温杯");
		waitFor(() -> visible(R.id.refresh));
		assertEquals(1, list(R.id.refresh).getAdapter().getCount());
		assertTrue(!visible(R.id.tishi));
	}

	@Test
	public void eachTabListsItsRowsNewestFirstWithPromotedRows() {
		// With no "key" extra no keyword narrows the rows, so the tabs list 6 goods, 7 news, 5
		// supply, 6 purchase and 4 store rows.
		open(null);
		assertEquals(6, list(R.id.refresh).getAdapter().getCount());
		tab(R.id.rb_xw, 7, 0);
		assertEquals("春季广交会开幕 外贸订单明显回暖", title(row(R.id.refresh, 0), R.id.title));
		tab(R.id.rb_sell, 5, 2);
		assertEquals("供应优质明前龙井绿茶", title(row(R.id.refresh, 0), R.id.title));
		// A row with no unit counts in 个.
		assertTrue(title(row(R.id.refresh, 2), R.id.money).endsWith("/个"));
		assertTrue(title(row(R.id.refresh, 1), R.id.money).endsWith("/吨"));
		tab(R.id.rb_bug, 6, 2);
		tab(R.id.rb_store, 4, 2);
		assertEquals("佛山美家纺织有限公司", title(row(R.id.refresh, 0), R.id.store_name));
		assertEquals(2, ((android.view.ViewGroup) row(R.id.refresh, 0).findViewById(R.id.horizon_list)).getChildCount());

		// A tab with no rows at all shows the tishi picture.
		open("潜水艇");
		assertTrue(visible(R.id.tishi));
		assertTrue(!visible(R.id.refresh));
	}

	@Test
	public void newsResultsHideTheHintAndAPurchaseTapBeforeItsRowsDoesNothing() {
		// No goods match this keyword but two news items do, so the first tab shows tishi and the
		// news tab brings the list back.
		open("价格");
		assertTrue(visible(R.id.tishi));
		activity.findViewById(R.id.rb_xw).performClick();
		waitFor(() -> visible(R.id.refresh));
		assertEquals(2, list(R.id.refresh).getAdapter().getCount());
		assertTrue(!visible(R.id.tishi));

		// The news rows are still shown while the purchase rows load.
		activity.findViewById(R.id.rb_bug).performClick();
		// The purchase rows have not arrived yet, and tapping row 1 of the news list that is still
		// shown starts no screen.
		assertEquals(null, clickRow(R.id.refresh, 1));
	}

	private static String screen(Intent intent) {
		return intent.getComponent().getClassName();
	}

	@Test
	public void rowsAndPromotedRowsOpenTheirDetailScreens() {
		open(null);
		Intent intent = clickRow(R.id.refresh, 0);
		assertEquals(MallShow.class.getName(), screen(intent));
		assertEquals("101", intent.getStringExtra("id"));
		tab(R.id.rb_xw, 7, 0);
		intent = clickRow(R.id.refresh, 1);
		assertEquals(ArticleShow.class.getName(), screen(intent));
		assertEquals("402", intent.getStringExtra("id"));
		tab(R.id.rb_sell, 5, 2);
		assertEquals(SellShow.class.getName(), screen(clickRow(R.id.refresh, 0)));
		assertEquals("202", clickRow(R.id.tg_lv, 1).getStringExtra("id"));
		tab(R.id.rb_bug, 6, 2);
		intent = clickRow(R.id.refresh, 2);
		assertEquals(BuyShow.class.getName(), screen(intent));
		assertEquals("303", intent.getStringExtra("id"));
		tab(R.id.rb_store, 4, 2);
		intent = clickRow(R.id.refresh, 0);
		assertEquals(EnterpriseShow.class.getName(), screen(intent));
		assertEquals("1003", intent.getStringExtra("id"));
		// Promoted stores come in their own order, so the first row of tg_lv (1001) is not the
		// first row of the main list (1003).
		assertEquals("1001", clickRow(R.id.tg_lv, 0).getStringExtra("id"));
	}

	@Test
	public void goodsFavouriteAsksForLoginThenSendsItAndReloadsTheHeart() {
		open("茶具");
		row(R.id.refresh, 0).findViewById(R.id.good_shoucang).performClick();
		// Logged out, the heart opens Login.
		assertEquals(Login.class.getName(), screen(next(activity)));

		login("test", "123456");
		// After logging in, the row still shows the empty heart until it is tapped again.
		assertEquals(R.drawable.shoucang_pl, image(row(R.id.refresh, 0), R.id.good_shoucang));
		row(R.id.refresh, 0).findViewById(R.id.good_shoucang).performClick();
		// The server now keeps this item as a favourite for the user, and the heart turns to
		// sellshow_like_l once the rows are read back with that mark.
		waitFor(() -> image(row(R.id.refresh, 0), R.id.good_shoucang) == R.drawable.sellshow_like_l);
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.shoucang_pl, image(row(R.id.refresh, 1), R.id.good_shoucang));
	}

	@Test
	public void addToCartPutsTheRowsItemInTheCart() {
		open("茶具");
		// Adding to the cart needs no login, and a new ShoppingCart lists the item, so the cart
		// outlives the result screen.
		row(R.id.refresh, 1).findViewById(R.id.good_addcar).performClick();
		ShoppingCart cart = Robolectric.buildActivity(ShoppingCart.class).setup().get();
		ListView items = (ListView) cart.findViewById(R.id.cart_list);
		assertEquals(1, items.getAdapter().getCount());
		View item = items.getAdapter().getView(0, null, items);
		assertEquals("宜兴紫砂功夫茶具整套 家用办公", title(item, android.R.id.text1));
	}

	@Test
	public void supplyFavouriteFlipsTheHeartAndToastsTheServersMessage() {
		open(null);
		tab(R.id.rb_sell, 5, 2);
		row(R.id.refresh, 0).findViewById(R.id.shoucang).performClick();
		// Unlike the goods heart, the supply heart flips at once, before the server answers. When
		// logged out, the toast that follows is the server's request to log in first.
		assertEquals(R.drawable.sellshow_like_l, background(row(R.id.refresh, 0).findViewById(R.id.shoucang)));
		waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

		login("test", "123456");
		row(R.id.refresh, 1).findViewById(R.id.shoucang).performClick();
		assertEquals(R.drawable.sellshow_like_l, background(row(R.id.refresh, 1).findViewById(R.id.shoucang)));
		waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void purchaseCallDialsTheRowsMobileOrToastsWhenThereIsNone() {
		open(null);
		tab(R.id.rb_bug, 6, 2);
		row(R.id.refresh, 0).findViewById(R.id.boda).performClick();
		Intent call = next(activity);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The tel: URI carries the row's mobile number as it stands.
		assertEquals("tel:13800138001", call.getDataString());
		// Row 2 has no number, so it shows a toast instead, and next confirms that no call was
		// started.
		row(R.id.refresh, 2).findViewById(R.id.boda).performClick();
		assertEquals("暂无电话", ShadowToast.getTextOfLatestToast());
		assertEquals(null, next(activity));
	}

	@Test
	public void storeLikeCountsAtOnceAndIsRememberedOnceTheServerAgrees() {
		open(null);
		tab(R.id.rb_store, 4, 2);
		TextView like = (TextView) row(R.id.refresh, 1).findViewById(R.id.storeatt_item_dianzan_tv);
		assertEquals("5", like.getText().toString());
		like.performClick();
		// The count shows the store's agree value and goes up by one at once, before the server
		// answers. Index 0 of the compound drawables is the left one, which turns into the
		// selected thumb.
		assertEquals("6", like.getText().toString());
		assertEquals(R.drawable.dp_zan_sel, shadowOf(like.getCompoundDrawables()[0]).getCreatedFromResId());
		SharedPrefUtil prefs = new SharedPrefUtil(activity, "dianzan");
		// Once the server accepts the like, the app stores "1" under the store's user id 1002
		// followed by "dianzan/dp". A second tap finds that mark, so it is refused with a toast
		// and the count stays at 6.
		waitFor(() -> "1".equals(prefs.getString("1002dianzan/dp", "")));
		like.performClick();
		assertEquals("您已经赞过", ShadowToast.getTextOfLatestToast());
		assertEquals("6", like.getText().toString());
	}

	@Test
	public void storeChatOpensTheMessageBoxOnTheChatPage() {
		open(null);
		tab(R.id.rb_store, 4, 2);
		row(R.id.refresh, 0).findViewById(R.id.zxzx).performClick();
		Intent intent = next(activity);
		assertEquals(MyMessageBox.class.getName(), screen(intent));
		String url = intent.getStringExtra("url");
		// The chat URL names the store's user, and appauth is empty because nobody is logged in.
		assertEquals("http://localhost:18089/mobile/chat.php?siteid=1&touser=jiafang&appauth=", url);
		// Starting MyMessageBox from that same intent checks that it sets its title and loads
		// exactly that URL into its WebView.
		MyMessageBox box = Robolectric.buildActivity(MyMessageBox.class, intent).setup().get();
		assertEquals("在线咨询", title(box.getWindow().getDecorView(), R.id.title));
		assertEquals(url, shadowOf((WebView) box.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void todaysPromotionAsksForLoginFirst() {
		open(null);
		activity.findViewById(R.id.tg_tv).performClick();
		assertEquals(Login.class.getName(), screen(next(activity)));
		login("test", "123456");
		activity.findViewById(R.id.tg_tv).performClick();
		assertEquals(MyPromotion.class.getName(), screen(next(activity)));
	}
}
