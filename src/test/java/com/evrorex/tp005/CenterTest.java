/*
 * Drives Center_Index, the member's personal centre, and the Login screen through Robolectric
 * against the local server that ServerTest restarts before each test. JUnit makes a new instance
 * for every test method, so each test gets a freshly set-up centre that starts logged out.
 * loginAndComeBack pauses the centre, runs a full Login screen and resumes the centre, then waits
 * until the member's name shows. Taps become the Intent the centre started, and the tests compare
 * its class name and its int extra "flag".
 */
package com.evrorex.tp005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evrorex.tp005.Personal_Center.BrowsingHistory;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.Personal_Center.CompanyProfile.CompanyProfile;
import com.evrorex.tp005.Personal_Center.MyCollection;
import com.evrorex.tp005.Personal_Center.RemainingSum;
import com.evrorex.tp005.Personal_Center.account.AccountControl;
import com.evrorex.tp005.Personal_Center.address.AddressList;
import com.evrorex.tp005.Personal_Center.attention.GoodsAttention;
import com.evrorex.tp005.Personal_Center.attention.StoreAttention;
import com.evrorex.tp005.Personal_Center.myinfo.DynamicManagement;
import com.evrorex.tp005.Personal_Center.myinfo.GoodsManagement;
import com.evrorex.tp005.Personal_Center.myinfo.MyInfomation;
import com.evrorex.tp005.Personal_Center.myinfo.QualificationsManagement;
import com.evrorex.tp005.Personal_Center.mymessage.MineMessage;
import com.evrorex.tp005.Personal_Center.order.MyOrder;
import com.evrorex.tp005.Personal_Center.promotion.MyPromotion;
import com.evrorex.tp005.Personal_Center.publish.MyPublish;
import com.evrorex.tp005.Personal_Center.setting.Setting;
import com.evrorex.tp005.other.Login;
import com.evrorex.tp005.shoppingcart.ShoppingCart;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex34099yuneb.templte.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The personal centre (Center_Index showing Index11) and Login, on the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class CenterTest extends ServerTest {
	private ActivityController<Center_Index> controller = Robolectric.buildActivity(Center_Index.class);
	private Center_Index activity = controller.setup().get();

	/** Logs in through Login and comes back to the centre, which shows the member. */
	private void loginAndComeBack(String username, String password) {
		// Pausing before the login and resuming after it takes the centre through the same
		// lifecycle as a user coming back from Login.
		controller.pause();
		login(username, password);
		controller.resume();
		// Returns only once the name view shows username; with refused credentials the name never
		// changes, so waitFor fails after its 15 s.
		waitFor(() -> text(R.id.center_name_tv).equals(username));
	}

	private TextView view(int id) {
		return (TextView) activity.findViewById(id);
	}

	private String text(int id) {
		return view(id).getText().toString();
	}

	/**
	 * next removes the Intent it returns, so each tap sees only the screen that it started itself,
	 * or null if it started none.
	 */
	private Intent tap(int id) {
		activity.findViewById(id).performClick();
		return next(activity);
	}

	@Test
	public void loggedInItShowsTheMembersNameBadgesAndBalance() {
		loginAndComeBack("test", "123456");
		assertEquals(View.VISIBLE, view(R.id.center_num_dfk).getVisibility());
		assertEquals("2", text(R.id.center_num_dfk));
		assertEquals(View.GONE, view(R.id.center_num_dsh).getVisibility());
		assertEquals("1", text(R.id.center_num_dpj));
		// "1234.56" has 7 characters, which puts it in the band that gets size 10.
		assertEquals("1234.56", text(R.id.center_price_tv));
		// 6 to 7 characters get size 10.
		assertEquals(10f, view(R.id.center_price_tv).getTextSize(), 0.01f);
	}

	@Test
	public void aShortBalanceGetsTheLargerSizeAndZeroBadgesHide() {
		// This member's balance text is shorter than the one above, so it gets size 15, and its
		// zero counts leave those badges GONE.
		loginAndComeBack("demo", "654321");
		assertEquals(View.GONE, view(R.id.center_num_dfk).getVisibility());
		assertEquals("3", text(R.id.center_num_dsh));
		assertEquals(View.GONE, view(R.id.center_num_dpj).getVisibility());
		assertEquals(15f, view(R.id.center_price_tv).getTextSize(), 0.01f);
	}

	@Test
	public void entriesAskForLoginUntilLoggedInAndThenOpenTheirScreens() {
		// Logged out, an order entry opens Login instead of MyOrder, but the cart entry opens
		// ShoppingCart without asking for a login.
		assertEquals(Login.class.getName(), tap(R.id.center_dfk).getComponent().getClassName());
		assertEquals(ShoppingCart.class.getName(), tap(R.id.center_cart_tv).getComponent().getClassName());

		loginAndComeBack("test", "123456");
		// Each row holds a view id, the expected screen and the expected "flag". center_dfk,
		// center_dsh and center_dpj give MyOrder the flags 1, 2 and 3, and center_order gives 0.
		// center_zxzx and center_wdmsg both give MineMessage the flag 1.
		Object[][] entries = { { R.id.center_setting_iv, Setting.class, 0 },
				{ R.id.center_account_ll, AccountControl.class, 0 }, { R.id.center_dfk, MyOrder.class, 1 },
				{ R.id.center_dsh, MyOrder.class, 2 }, { R.id.center_dpj, MyOrder.class, 3 },
				{ R.id.center_order, MyOrder.class, 0 }, { R.id.center_dzgl, AddressList.class, 0 },
				{ R.id.center_zxzx, MineMessage.class, 1 }, { R.id.center_zxjm, MineMessage.class, 2 },
				{ R.id.center_zxly, MineMessage.class, 3 }, { R.id.center_sqzw, MineMessage.class, 4 },
				{ R.id.center_wdmsg, MineMessage.class, 1 }, { R.id.center_spgl, GoodsManagement.class, 0 },
				{ R.id.center_dtgl, DynamicManagement.class, 0 },
				{ R.id.center_zzgl, QualificationsManagement.class, 0 },
				{ R.id.center_gszl, CompanyProfile.class, 0 }, { R.id.center_wdxx, MyInfomation.class, 0 },
				{ R.id.center_wdtg, MyPromotion.class, 0 }, { R.id.center_ye, RemainingSum.class, 0 },
				{ R.id.center_goods_attention_tv, GoodsAttention.class, 0 },
				{ R.id.center_stores_attention_tv, StoreAttention.class, 0 },
				{ R.id.center_lljl_tv, BrowsingHistory.class, 0 },
				{ R.id.center_stores_publish_tv, MyPublish.class, 0 },
				{ R.id.center_wdsc_tv, MyCollection.class, 0 },
				{ R.id.center_cart_tv, ShoppingCart.class, 0 } };
		for (Object[] entry : entries) {
			Intent intent = tap((Integer) entry[0]);
			assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
			// getIntExtra reads a missing extra as 0, so rows that expect 0 also pass when the
			// screen was started with no flag at all.
			assertEquals(entry[2], intent.getIntExtra("flag", 0));
		}
	}

	@Test
	public void loginKeepsTheAppauthidOrToastsTheRefusal() {
		// The server answers a wrong password with status 0, so Login stays open and toasts the
		// server's message, and login returns on that toast.
		assertFalse(login("test", "wrong").isFinishing());
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertTrue(login("test", "123456").isFinishing());
		// The appauthid that the server sent back is kept in the same "dianzan" preferences file
		// where SearchTest looks for a store's like mark.
		assertFalse(new SharedPrefUtil(activity, "dianzan").getString("appauthid", "").isEmpty());
	}
}
