/*
 * Builds the personal-center page of a pager. It inflates a layout, binds its views and sends each
 * tap to a member screen. Every tap except the cart entry first reads "appauthid" from the
 * "dianzan" preferences, and when that value is empty it opens Login instead of the target screen.
 * inData asks for the member summary with that id under the thread name "center", and onfinish
 * fills the avatar, user name, order badges and balance from the JSON reply. initView must run
 * before setOnclick, onClick, inData and onfinish, because they all use the views and prefUtil it
 * assigns.
 */
package com.evrorex.tp005.pager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrorex.tp005.Personal_Center.BrowsingHistory;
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
import com.evrorex.tp005.base.BasePager;
import com.evrorex.tp005.other.Login;
import com.evrorex.tp005.shoppingcart.ShoppingCart;
import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex34099yuneb.templte.R;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

/**
 * Pager that holds the personal center. It gets navigation from the click handlers and data from
 * the "center" request result.
 */
public class Index11 extends BasePager {
	private RelativeLayout center_wdmsg;
	private ImageView back;
	private TextView center_wdsc_tv;
	private TextView center_goods_attention_tv;
	private TextView center_stores_attention_tv;
	private TextView center_stores_publish_tv;
	private LinearLayout center_account_ll;

	/**
	 * Order shortcuts. Each one opens MyOrder with its own "flag" value, and the first three also
	 * have a count badge below.
	 */
	private RelativeLayout center_dfk;
	private RelativeLayout center_dsh;
	private RelativeLayout center_dpj;
	private RelativeLayout center_order;

	/**
	 * Message shortcuts. Each one opens MineMessage with a "flag" from 1 to 4.
	 */
	private RelativeLayout center_zxzx;
	private RelativeLayout center_zxly;
	private RelativeLayout center_sqzw;
	private RelativeLayout center_zxjm;

	private RelativeLayout center_dzgl;
	private RelativeLayout center_spgl;
	private RelativeLayout center_dtgl;
	private RelativeLayout center_zzgl;
	private RelativeLayout center_gszl;
	private RelativeLayout center_wdxx;
	private RelativeLayout center_wdtg;
	private RelativeLayout center_ye;

	private ImageView center_setting_iv;
	private ImageView center_head;
	private TextView center_name_tv;
	private TextView center_price_tv;
	/**
	 * Count badges for unpaid, to-receive and to-review orders. onfinish hides a badge when its
	 * count is "0".
	 */
	private TextView center_num_dfk;
	private TextView center_num_dsh;
	private TextView center_num_dpj;
	private TextView center_cart_tv;
	private TextView center_lljl_tv;// 浏览记录
	/**
	 * Preferences wrapper that holds "appauthid". An empty value means the user is not logged in.
	 */
	private SharedPrefUtil prefUtil;

	public Index11(Context context) {
		super(context);
	}

	@Override
	public View initView() {
		// prefUtil stays null until this line runs, so any click or data callback before initView
		// would fail with a NullPointerException.
		prefUtil = new SharedPrefUtil(context, "dianzan");
		// Inflated with no parent. The returned view becomes the pager's content, and every lookup
		// below searches inside it.
		View mView = View.inflate(context, R.layout.activity_center_index,
				null);
		// Each lookup is cast to the type this class expects. If the layout declares a different
		// widget type for an id, the cast fails at runtime with ClassCastException.
		center_wdmsg = (RelativeLayout) mView.findViewById(R.id.center_wdmsg);
		center_lljl_tv = (TextView) mView.findViewById(R.id.center_lljl_tv);
		back = (ImageView) mView.findViewById(R.id.back);
		center_wdsc_tv = (TextView) mView.findViewById(R.id.center_wdsc_tv);
		center_goods_attention_tv = (TextView) mView
				.findViewById(R.id.center_goods_attention_tv);
		center_stores_attention_tv = (TextView) mView
				.findViewById(R.id.center_stores_attention_tv);
		center_stores_publish_tv = (TextView) mView
				.findViewById(R.id.center_stores_publish_tv);
		center_num_dfk = (TextView) mView.findViewById(R.id.center_num_dfk);
		center_num_dsh = (TextView) mView.findViewById(R.id.center_num_dsh);
		center_num_dpj = (TextView) mView.findViewById(R.id.center_num_dpj);
		center_account_ll = (LinearLayout) mView
				.findViewById(R.id.center_account_ll);
		center_dfk = (RelativeLayout) mView.findViewById(R.id.center_dfk);
		center_dsh = (RelativeLayout) mView.findViewById(R.id.center_dsh);
		center_dpj = (RelativeLayout) mView.findViewById(R.id.center_dpj);
		center_order = (RelativeLayout) mView.findViewById(R.id.center_order);
		center_zxzx = (RelativeLayout) mView.findViewById(R.id.center_zxzx);
		center_zxly = (RelativeLayout) mView.findViewById(R.id.center_zxly);
		center_sqzw = (RelativeLayout) mView.findViewById(R.id.center_sqzw);
		center_zxjm = (RelativeLayout) mView.findViewById(R.id.center_zxjm);
		center_dzgl = (RelativeLayout) mView.findViewById(R.id.center_dzgl);
		center_spgl = (RelativeLayout) mView.findViewById(R.id.center_spgl);
		center_dtgl = (RelativeLayout) mView.findViewById(R.id.center_dtgl);
		center_zzgl = (RelativeLayout) mView.findViewById(R.id.center_zzgl);
		center_gszl = (RelativeLayout) mView.findViewById(R.id.center_gszl);
		center_wdxx = (RelativeLayout) mView.findViewById(R.id.center_wdxx);
		center_wdtg = (RelativeLayout) mView.findViewById(R.id.center_wdtg);
		center_ye = (RelativeLayout) mView.findViewById(R.id.center_ye);
		center_setting_iv = (ImageView) mView
				.findViewById(R.id.center_setting_iv);
		center_head = (ImageView) mView.findViewById(R.id.center_head);
		center_name_tv = (TextView) mView.findViewById(R.id.center_name_tv);
		center_price_tv = (TextView) mView.findViewById(R.id.center_price_tv);
		center_cart_tv = (TextView) mView.findViewById(R.id.center_cart_tv);
		return mView;
	}

	public void goBackindex(View view) {

	}

	/**
	 * Registers this pager as listener on every tappable view. back, the avatar, the name, the
	 * balance and the badges get no listener, so taps on them never reach onClick.
	 */
	@Override
	public void setOnclick() {
		center_wdmsg.setOnClickListener(this);

		center_lljl_tv.setOnClickListener(this);

		center_wdsc_tv.setOnClickListener(this);
		center_goods_attention_tv.setOnClickListener(this);
		center_stores_attention_tv.setOnClickListener(this);
		center_stores_publish_tv.setOnClickListener(this);
		center_account_ll.setOnClickListener(this);
		center_dfk.setOnClickListener(this);
		center_dsh.setOnClickListener(this);
		center_dpj.setOnClickListener(this);
		center_order.setOnClickListener(this);
		center_zxjm.setOnClickListener(this);
		center_zxzx.setOnClickListener(this);
		center_zxly.setOnClickListener(this);
		center_sqzw.setOnClickListener(this);
		center_dzgl.setOnClickListener(this);
		center_setting_iv.setOnClickListener(this);
		center_ye.setOnClickListener(this);
		center_dtgl.setOnClickListener(this);
		center_spgl.setOnClickListener(this);
		center_zzgl.setOnClickListener(this);
		center_gszl.setOnClickListener(this);
		center_wdxx.setOnClickListener(this);
		center_cart_tv.setOnClickListener(this);
		center_wdtg.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Assigned in every case before use. Ids not listed in the switch skip straight to
		// super.onClick.
		Intent intent;
		switch (v.getId()) {
		case R.id.center_setting_iv:// 设置

			// The empty-string default makes a missing key count as logged out. The break inside
			// the if leaves the switch, so the target screen is not started after Login.
			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}

			intent = new Intent(context, Setting.class);
			context.startActivity(intent);
			break;
		case R.id.center_account_ll:// 安全中心

			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}

			intent = new Intent(context, AccountControl.class);
			context.startActivity(intent);
			break;
		case R.id.center_dfk:// 待付款
			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}
			intent = new Intent(context, MyOrder.class);
			// MyOrder flags from this class: 0 for all orders, 1 for unpaid, 2 for to-receive and
			// 3 for to-review.
			intent.putExtra("flag", 1);
			context.startActivity(intent);
			break;
		case R.id.center_dsh:// 待收货
			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}

			intent = new Intent(context, MyOrder.class);
			intent.putExtra("flag", 2);
			context.startActivity(intent);
			break;
		case R.id.center_dpj:// 待评价
			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}

			intent = new Intent(context, MyOrder.class);
			intent.putExtra("flag", 3);
			context.startActivity(intent);
			break;
		case R.id.center_dzgl:// 地址管理

			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}

			intent = new Intent(context, AddressList.class);
			context.startActivity(intent);
			break;
		case R.id.center_order:// 全部订单

			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}

			intent = new Intent(context, MyOrder.class);
			// Flag 0 shows all orders; center_dfk, center_dsh and center_dpj send 1 to 3.
			intent.putExtra("flag", 0);
			context.startActivity(intent);
			break;
		case R.id.center_zxzx:// 最新资讯

			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}

			intent = new Intent(context, MineMessage.class);
			// MineMessage flag 1. center_wdmsg below sends the same value, so both entries open
			// the same view.
			intent.putExtra("flag", 1);
			context.startActivity(intent);
			break;
		case R.id.center_zxjm:// 展览信息

			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}

			intent = new Intent(context, MineMessage.class);
			// Flag 2 for MineMessage. Flags 1 to 4 are set by the four message shortcuts in order.
			intent.putExtra("flag", 2);
			context.startActivity(intent);
			break;
		case R.id.center_zxly:// 陈列信息

			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}

			intent = new Intent(context, MineMessage.class);
			intent.putExtra("flag", 3);
			context.startActivity(intent);
			break;
		case R.id.center_sqzw:// 商家招聘

			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);

				context.startActivity(intent);
				break;
			}

			intent = new Intent(context, MineMessage.class);
			// Flag 4 is the highest MineMessage value sent from this class.
			intent.putExtra("flag", 4);
			context.startActivity(intent);
			break;
		case R.id.center_wdmsg:// 我的信箱

			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}

			// Same extra as center_zxzx above, so this entry leads to MineMessage with flag 1.
			intent = new Intent(context, MineMessage.class);
			intent.putExtra("flag", 1);
			context.startActivity(intent);
			break;

		case R.id.center_spgl:// 展品管理

			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}

			// From here on, each login-gated case starts its screen with no extras.
			intent = new Intent(context, GoodsManagement.class);
			context.startActivity(intent);
			break;
		case R.id.center_dtgl:// 动态管理

			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}

			intent = new Intent(context, DynamicManagement.class);
			context.startActivity(intent);
			break;
		case R.id.center_zzgl:// 资质管理

			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}

			intent = new Intent(context, QualificationsManagement.class);
			context.startActivity(intent);
			break;
		case R.id.center_gszl:// 公司资料

			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}

			intent = new Intent(context, CompanyProfile.class);
			context.startActivity(intent);
			break;
		case R.id.center_wdxx:// 我的信息

			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}

			intent = new Intent(context, MyInfomation.class);
			context.startActivity(intent);
			break;
		case R.id.center_wdtg:// 佣金管理

			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}

			// Starts MyPromotion with no extras once the login check passes.
			intent = new Intent(context, MyPromotion.class);
			context.startActivity(intent);
			break;

		case R.id.center_ye:// 点击余额事件
			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}

			// The balance screen has the same login check. center_price_tv itself has no listener,
			// so only the center_ye row opens it.
			intent = new Intent(context, RemainingSum.class);
			context.startActivity(intent);
			break;

		case R.id.center_goods_attention_tv:// 商品收藏
			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}

			intent = new Intent(context, GoodsAttention.class);
			context.startActivity(intent);

			break;
		case R.id.center_stores_attention_tv:// 商家关注
			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}

			intent = new Intent(context, StoreAttention.class);
			context.startActivity(intent);

			break;

		case R.id.center_lljl_tv:// 浏览记录
			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}

			intent = new Intent(context, BrowsingHistory.class);
			context.startActivity(intent);

			break;
		case R.id.center_stores_publish_tv:// 店铺展示发布记录
			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}

			intent = new Intent(context, MyPublish.class);
			context.startActivity(intent);
			break;
		case R.id.center_wdsc_tv:// 个人收藏
			if (prefUtil.getString("appauthid", "").equals("")) {
				intent = new Intent(context, Login.class);
				context.startActivity(intent);
				break;
			}
			intent = new Intent(context, MyCollection.class);
			context.startActivity(intent);
			break;
		// The cart is the one destination with no login check, so it opens even when "appauthid"
		// is empty.
		case R.id.center_cart_tv:// 购物车
			intent = new Intent(context, ShoppingCart.class);
			context.startActivity(intent);
			break;
		}
		// Runs after every branch, including the Login redirects and ids that match no case, so
		// the base pager sees every click this class receives.
		super.onClick(v);
	}

	/**
	 * The position argument is not used. When "appauthid" is empty no request is sent, and the
	 * header keeps whatever the layout or an earlier reply put in it.
	 */
	@Override
	public void inData(int position) {
		if (!prefUtil.getString("appauthid", "").equals("")) {
			RequestParams params = new RequestParams();
			params.put("act", "member_index");
			// The stored id is read a second time rather than kept from the check above, so both
			// reads come from the same preference key.
			params.put("appauth", prefUtil.getString("appauthid", ""));
			// The "center" name marks this request. onfinish uses the same name to pick out the
			// reply.
			setRequst(params, "center");

		}
	}

	@Override
	protected void onfinish(String content, String threadName) {
		// Results for other thread names are ignored, so only the member_index reply changes these
		// views.
		if (threadName.equals("center")) {
			JSONObject object;
			try {
				// A reply that is not valid JSON, or one missing any key read below, jumps to the
				// empty catch. Views set before the failing key keep their new values, and later
				// ones keep their old values.
				object = new JSONObject(content);
				// Loads the avatar URL into center_head with the display options from
				// ImageLoadUtil.DisplayYuan.
				ImageLoader.getInstance().displayImage(
						object.getString("avatar"), center_head,
						ImageLoadUtil.DisplayYuan());
				center_name_tv.setText(object.getString("username"));// 用户名

				// The badge text is compared as a string. Only exactly "0" hides it, so a count
				// such as "3" shows the badge with "3".
				if (object.getString("pay").equals("0")) {
					center_num_dfk.setVisibility(View.GONE);
				} else {
					center_num_dfk.setVisibility(View.VISIBLE);
					center_num_dfk.setText(object.getString("pay"));
				}
				// Same rule for the to-receive badge: "0" hides it, and any other string is shown
				// as is.
				if (object.getString("receive").equals("0")) {
					center_num_dsh.setVisibility(View.GONE);
				} else {
					center_num_dsh.setVisibility(View.VISIBLE);
					center_num_dsh.setText(object.getString("receive"));
				}

				// The reply key is spelled "commont", and the code reads it under that exact name.
				if (object.getString("commont").equals("0")) {
					center_num_dpj.setVisibility(View.GONE);
				} else {
					center_num_dpj.setVisibility(View.VISIBLE);
					center_num_dpj.setText(object.getString("commont"));

				}

				// Shrink the balance text as the amount gets longer
				if (object.getString("money").length() > 5
						&& object.getString("money").length() < 8) {
					// A 6 or 7 character balance, such as "123.45" with 6 characters, gets size
					// 10. setTextSize with a bare number uses scaled pixels.
					center_price_tv.setTextSize(10);
				} else if (object.getString("money").length() <= 5) {

					// Up to 5 characters, such as "99.00", keeps the largest size of 15.
					center_price_tv.setTextSize(15);
				} else {
					// 8 or more characters, such as "12345.678" with 9 characters, gets the
					// smallest size of 8 so the amount fits.
					center_price_tv.setTextSize(8);
				}
				// The text is set after sizing, so the new size and the new amount appear
				// together.
				center_price_tv.setText(object.getString("money") + "");// 余额

			} catch (Exception e) {

			}

		}
	}
}
