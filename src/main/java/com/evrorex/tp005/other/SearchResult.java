/*
 * Shows keyword search results for one category at a time, chosen by a radio group, together with
 * a separate list of promoted entries. The chosen category is kept in mid. A tab change or a tap
 * on search builds request parameters and passes them to setRequst under a thread name. onfinish
 * later receives the reply by that name, parses the JSON into the category's list, attaches an
 * adapter and updates the row counts that decide whether the empty hint shows. Each category has a
 * normal list and a promoted list, and both the adapters and the item-click handlers index them by
 * row position. Favourite and like taps send further requests whose replies also come back through
 * onfinish, and successful likes are remembered in prefUtil.
 */
package com.evrorex.tp005.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.Article.ArticleListBean;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.promotion.MyPromotion;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.base.MyApplication;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.buy.BuyBean;
import com.evrorex.tp005.buy.BuyShow;
import com.evrorex.tp005.domain.TongYongBean;
import com.evrorex.tp005.enterprise.EnterpriseBean;
import com.evrorex.tp005.enterprise.EnterpriseGoodsBean;
import com.evrorex.tp005.enterprise.EnterpriseShow;
import com.evrorex.tp005.enterprise.StoreAttImglistBean;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.sell.MyMessageBox;
import com.evrorex.tp005.sell.SellBean;
import com.evrorex.tp005.sell.SellShow;
import com.evrorex.tp005.utils.DateUtils;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex.tp005.view.HorizontalListView;
import com.evrorex.tp005.view.MyListView;
import com.evrorex34099yuneb.templte.R;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *  搜索结果展示页
 */

public class SearchResult extends BaseActivity implements RadioGroup.OnCheckedChangeListener{


	private MyListView refresh;//搜索结果显示
	//搜索分类
	private RadioGroup main_radio;
	/**
	 * lin1 to lin5 are indicator images for rb_goods, rb_xw, rb_sell, rb_bug and rb_store in turn.
	 * Each case of onCheckedChanged makes exactly one of them visible and the other four
	 * invisible.
	 */
	private ImageView lin1;
	private ImageView lin2;
	private ImageView lin3;
	private ImageView lin4;
	private ImageView lin5;
	private EditText et_keyword;
	private TextView search;
	/**
	 * Only the end of onfinish sets this. It shows when the current mid has no normal rows and no
	 * promoted rows.
	 */
	private ImageView tishi;//提示暂无信息界面
	private MyListView tg_lv;//推荐信息
	private TextView tg_tv;//推广入口
	private LinearLayout tg_ll;//推广信息区域
	/**
	 * Row index of the store whose like was last sent. The "aritclezc" reply uses it together with
	 * mallsc to find the userid to remember.
	 */
	private int itemid;//点赞的下标

	/**
	 * Current category code, compared as a string in every click handler, request and onfinish
	 * branch. Following the labels in onfinish, "16" is mall goods, "5" supply, "6" purchasing,
	 * "21" news and "4" merchants. It starts as "16" to match the rb_goods tab that initView
	 * checks.
	 */
	private String mid="16";
	/**
	 * Set from the "key" intent extra in initData. Each tap on search replaces it with the trimmed
	 * text, and every later tab change reuses it.
	 */
	private String key;//模糊搜索的关键字
	private ZxGridViewAdapter<Object, ArticleListBean> zxAdapter;
	private GridViewAdapter sellAdapter;
	private BuyViewAdapter buyListAdapter;
	private MyStoreListAdapter storeAdapter;
	private MyListAdapter goodsAdapter;
	private TGgridViewAdapter tgsellAdapter;
	private TGBuyViewAdapter tgbuyListAdapter;
	private TGMyStoreListAdapter tgstoreAdapter;
	/**
	 * Lists as last parsed from a "seachResultList" reply; their items are copied into the
	 * matching ...datas list. ZxGridViewAdapter reads zxList directly for its row content.
	 */
	private List<BuyBean> buyList;
	private List<SellBean> sellList;
	private List<EnterpriseBean> mList;
	private List<ArticleListBean> zxList;
	private List<EnterpriseGoodsBean> goodsList;
	/**
	 * Each category has a normal list filled from "seachResultList" and a tg list filled from
	 * "tgResultList". The lists are cleared and refilled in place, so an adapter holding a
	 * reference to one sees the new contents.
	 */
	private List<BuyBean> buydatas;//采购信息数据的展示
	private List<BuyBean> tgbuydatas;//推广采购信息展示数据
	private List<SellBean> selldatas;//供应信息数据的展示
	private List<SellBean> tgselldatas;//推广供应信息的展示
	private List<EnterpriseBean> malldatas;//商家展示数据
	private List<EnterpriseBean> tgmalldatas;//推广商家信息的展示
	private List<EnterpriseGoodsBean> goodsdatas;//商品信息数据的展示
	private List<EnterpriseGoodsBean> tggoodsdatas;//推广商城的信息数据
	private List<ArticleListBean> artdatas;//资讯信息数据的展示
	private List<ArticleListBean> tgartdatas;//推广资讯的信息数据
	private SharedPrefUtil prefUtil;
	/**
	 * Rows last loaded for each category. onfinish adds the normal count and the tg count of the
	 * current mid to decide whether tishi shows.
	 */
	private int goodsnum=0;
	private int mallnum=0;
	private int buynum=0;
	private int sellnum=0;
	private int artnum=0;
	private int tggoodsnum=0;
	private int tgmallnum=0;
	private int tgbuynum=0;
	private int tgsellnum=0;
	private int tgartnum=0;
	/**
	 * Row positions of the last favourite tap and the last add-to-cart tap in MyListAdapter, taken
	 * from the tapped view's tag.
	 */
	private int tagpos;//点击收藏的item
	private int tagadd;//点击加入购物车的item
	/**
	 * Source markers: "pt" when the tap came from a normal row, "tg" when it came from a promoted
	 * row. Of the three, onfinish reads mallsc, to choose between malldatas and tgmalldatas for a
	 * like reply.
	 */
	private String goodssc="pt";//商品收藏来源标识 tg 是推广 pt 是普通
	private String sellsc="pt";//供应信息收藏来源标识 tg 是推广 pt 是普通
	private String mallsc="pt";
	private View reFview;

	/**
	 * Inflates the layout, opens prefUtil and creates all ten display lists. None of these lists
	 * is reassigned afterwards, only cleared and refilled, which lets adapters keep references to
	 * them.
	 */
	protected  void setContentView(){
		setContentView(R.layout.search_result);
		// The "dianzan" store serves two uses. It supplies "appauthid", which is sent as appauth
		// and tested for emptiness before login-only actions, and it holds the per-store like
		// markers that onfinish writes.
		prefUtil = new SharedPrefUtil(context,"dianzan");
		goodsdatas= new ArrayList<EnterpriseGoodsBean>();
		 tggoodsdatas= new ArrayList<EnterpriseGoodsBean>();
		 selldatas= new ArrayList<SellBean>();
		 tgselldatas= new ArrayList<SellBean>();
		 buydatas= new ArrayList<BuyBean>();
		 tgbuydatas= new ArrayList<BuyBean>();
		 malldatas= new ArrayList<EnterpriseBean>();
		tgmalldatas= new ArrayList<EnterpriseBean>();
		artdatas= new ArrayList<ArticleListBean>();
		tgartdatas= new ArrayList<ArticleListBean>();
	}
	protected void initView() {
		refresh = (MyListView) findViewById(R.id.refresh);
		tg_lv = (MyListView) findViewById(R.id.tg_lv);
		tg_tv = (TextView) findViewById(R.id.tg_tv);
		tg_ll = (LinearLayout) findViewById(R.id.tg_ll);

		main_radio = (RadioGroup) findViewById(R.id.main_radio);
		lin1 = (ImageView)findViewById(R.id.lin1);
		lin2 = (ImageView)findViewById(R.id.lin2);
		lin3 = (ImageView)findViewById(R.id.lin3);
		tishi = (ImageView)findViewById(R.id.tishi);
		 et_keyword = (EditText)findViewById(R.id.et_keyword);
		 search = (TextView)findViewById(R.id.search);
		lin4 = (ImageView)findViewById(R.id.lin4);
		lin5 = (ImageView)findViewById(R.id.lin5);
		// rb_goods is checked before the listener is attached, so onCheckedChanged does not run
		// here and initView fires no request. The first requests come from initData.
		main_radio.check(R.id.rb_goods);
		main_radio.setOnCheckedChangeListener(this);
	}

	/**
	 * Wires four listeners: the promotion entry, item taps on each of the two lists, and the
	 * search button.
	 */
	protected void setOnClickListener() {
	//今日推广 点击事件
		tg_tv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// An empty "appauthid" opens Login; otherwise the promotion page opens.
				if (prefUtil.getString("appauthid", "").equals("")) {
					Intent intent = new Intent(context, Login.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(context, MyPromotion.class);
					startActivity(intent);
				}
			}
		});
		// mid decides which normal list the tapped position indexes and which detail screen opens.
		// A position outside that list raises an exception, which is caught and printed, so the
		// tap does nothing.
		refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			
			//item的点击事件
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if(mid.equals("5")){
					try {
						Intent intent =new Intent(context, SellShow.class);
						intent.putExtra("id", selldatas.get(position).itemid);
						startActivity(intent);	
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if(mid.equals("6")){
					try {
						Intent intent =new Intent(context, BuyShow.class);
						intent.putExtra("id", buydatas.get(position).itemid);
						startActivity(intent);	
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if(mid.equals("16")){
					try {
						Intent intent =new Intent(context, MallShow.class);
						intent.putExtra("id", goodsdatas.get(position).itemid);
						context.startActivity(intent);	
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if(mid.equals("21")){
					try {
						Intent intent =new Intent(context, ArticleShow.class);
						intent.putExtra("id", artdatas.get(position).itemid);
						startActivity(intent);	
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if(mid.equals("4")){
					try {
						Intent intent =new Intent(context, EnterpriseShow.class);
						// Stores are opened by userid and every other category by itemid, both
						// under the extra "id".
						intent.putExtra("id", malldatas.get(position).userid);
						startActivity(intent);	
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
			}
		});	
		// Uses the same mid-to-screen mapping as the normal list, but indexes the tg lists.
		tg_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			//推广信息点击事件
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if(mid.equals("5")){
					try {
						Intent intent =new Intent(context, SellShow.class);
						intent.putExtra("id", tgselldatas.get(position).itemid);
						startActivity(intent);	
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if(mid.equals("6")){
					Intent intent =new Intent(context, BuyShow.class);
					intent.putExtra("id", tgbuydatas.get(position).itemid);
					startActivity(intent);	
				}else if(mid.equals("16")){
					try {
						Intent intent =new Intent(context, MallShow.class);
						intent.putExtra("id", tggoodsdatas.get(position).itemid);
						context.startActivity(intent);	
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if(mid.equals("21")){
					try {
						Intent intent =new Intent(context, ArticleShow.class);
						intent.putExtra("id", tgartdatas.get(position).itemid);
						startActivity(intent);	
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if(mid.equals("4")){
					try {
						Intent intent =new Intent(context, EnterpriseShow.class);
						intent.putExtra("id", tgmalldatas.get(position).userid);
						startActivity(intent);	
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});	
		//搜索关键字请求
		search.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The trimmed text becomes the key that later tab switches also use. An empty
				// entry only shows a toast, and a search refetches only the normal results, not
				// the promoted list.
				key = et_keyword.getText().toString().trim();
				if(key==null ||key.equals("")){
					alertToast("请输入关键字");
				}else{
					seachResultRequest(mid,key);
				}
			}
		});
	}
	/**
	 * Must run after initView because it writes into et_keyword. If the "key" extra is missing,
	 * key stays null and the request is still sent with that keyword.
	 */
	protected void initData() {
		key =getIntent().getStringExtra("key");
		if(key!=null)
		et_keyword.setText(key);
		// Promotions are requested only for mid "4", "5" and "6". With mid at its initial "16",
		// only the normal search goes out here.
		if(mid.equals("4")||mid.equals("5")||mid.equals("6")){

			tgResultRequest(mid,key);
		}
		seachResultRequest(mid,key);
	}
	
	//推广信息请求
	private void tgResultRequest(String mid, String keyword) {
		// Asks for promoted entries (act "spread") of category mid that match keyword. The reply
		// arrives in onfinish as "tgResultList", where only mid "4", "5" and "6" are parsed.
		RequestParams params = new RequestParams();
		params.put("act", "spread");
		params.put("mid", mid);
		params.put("type", "7");
		params.put("kw", keyword);
		params.put("appauth", prefUtil.getString("appauthid", ""));
		params.put("msgtypeid", "3");
		setRequst(params, "tgResultList");
	}
	/**
	 * Builds the same parameters that seachResultRequest builds for mid "4". Its mid argument is
	 * not sent.
	 */
	private void storeRequest(String mid, String keyword) {
		RequestParams params = new RequestParams();
		params.put("act", "list_store");
		params.put("page", "1");
		params.put("kw", keyword);
		params.put("ordertype", "addtime");
		params.put("appauth", prefUtil.getString("appauthid", ""));
		params.put("orderby", "desc");
		params.put("msgtypeid", "3");
		params.put("pagenum", "10");
		setRequst(params, "seachResultList");
	}
	/**
	 * Always asks for page 1 with 10 rows, newest first by addtime. Stores use act "list_store"
	 * with no mid parameter, and every other category uses act "list" and passes mid. The reply
	 * comes back as "seachResultList" and replaces the current list rather than extending it.
	 */
	private void seachResultRequest(String mid, String keyword) {
		RequestParams params = new RequestParams();
		if(mid.equals("4")){
			params.put("act", "list_store");
		}else{
			params.put("act", "list");
			params.put("mid", mid);
		}
		params.put("page", "1");
		params.put("kw", keyword);
		params.put("ordertype", "addtime");
		params.put("appauth", prefUtil.getString("appauthid", ""));
		params.put("orderby", "desc");
		params.put("msgtypeid", "3");
		params.put("pagenum", "10");
		setRequst(params, "seachResultList");

	}
	
	/**
	 * 商城收藏接口  走验证
	 */
	protected void shoucangRequest(boolean issc, String itemid) {
		// issc is the row's current favourite state: true adds del=1 so the favourite is removed,
		// false adds it. Goods favourites go under mid "16" and reply as "goodsshoucang", and that
		// reply reloads the search so the icon follows the server.
		RequestParams params = new RequestParams();
		if(issc){
			params.put("del", "1");
		}
		params.put("act", "favorite");
		params.put("mid", "16");
		params.put("appauth", prefUtil.getString("appauthid", ""));
		params.put("itemid", itemid);
		setRequst(params, "goodsshoucang");


	}

	/**
	 * 供应收藏接口, the form the supply rows call: the same del rule for mid "5", answered under
	 * "shoucang". tag is the tapped row.
	 */
	protected void shoucangRequest(int tag, boolean issc, String itemid) {
		// The tag argument is not sent. The caller has already flipped the row's icon locally
		// before this request leaves.
		RequestParams params = new RequestParams();
		if(issc){
			params.put("del", "1");
		}
		params.put("act", "favorite");
		params.put("mid", "5");
		params.put("appauth", prefUtil.getString("appauthid", ""));
		params.put("itemid", itemid);
		setRequst(params, "shoucang");
	}
	
	//请求结果处理
	

	protected void onfinish(String content, String threadname) {
		// Dispatches each reply by the thread name given to setRequst. Every branch keys on mid as
		// it is when the reply arrives.
		if (threadname.equals("seachResultList")) {
			// A reply of six characters or fewer counts as no results; for example "[]" has length
			// 2. Anything longer goes to the JSON parser for the current mid.
			if(content.length()>6){
				refresh.setVisibility(View.VISIBLE);
				if(mid.equals("16")){//商城
					// Clearing and refilling in place keeps the list object the previous adapter
					// holds. A new adapter is still created and attached for every non-empty
					// reply.
					goodsdatas.clear();
					goodsList = JSON.parseArray(content, EnterpriseGoodsBean.class);
					if (goodsList != null) {
						if (goodsList.size() > 0) {
							goodsdatas.addAll(goodsList);
							goodsAdapter = new MyListAdapter();
							Log.e("info", goodsdatas.toString());
							refresh.setAdapter(goodsAdapter);

							// The count recorded here is what the empty-hint check at the end of
							// this method reads.
							goodsnum = goodsList.size();
						} else {
							goodsnum = 0;
						}
					}	else {
						goodsnum = 0;
					}	
				  }else if(mid.equals("5")){//供应
					selldatas.clear();
					sellList = JSON.parseArray(content, SellBean.class);
					if (sellList != null) {
						if (sellList.size() > 0) {
							selldatas.addAll(sellList);
							sellAdapter = new GridViewAdapter(selldatas,context);
							refresh.setAdapter(sellAdapter);
							sellnum = selldatas.size();
						} else {
							sellnum = 0;
						}
					} else {
						sellnum = 0;
					}	
				  }else if(mid.equals("21")){//资讯
					artdatas.clear();
			    	 zxList = JSON.parseArray(content, ArticleListBean.class);
					 if (zxList != null) {
						if (zxList.size() > 0) {
							artdatas.addAll(zxList);
								  zxAdapter = new ZxGridViewAdapter<Object, ArticleListBean>(artdatas,context);
								refresh.setAdapter(zxAdapter);
							artnum = artdatas.size();
						} else {
							artnum = 0;
						}
					} else {
						artnum = 0;
					}	
				}else if(mid.equals("6")){//采购
					buydatas.clear();
			    	 buyList = JSON.parseArray(content, BuyBean.class);
					if (buyList != null) {
						if (buyList.size() > 0) {
							buydatas.addAll(buyList);
							buyListAdapter = new BuyViewAdapter(buydatas, context, 1);
							refresh.setAdapter(buyListAdapter);
							buynum = buydatas.size();
						} else {
							buynum = 0;
						}
					} else {
						buynum = 0;
					}	
				}else if(mid.equals("4")){//商家
					malldatas.clear();
			    	 mList = JSON.parseArray(content, EnterpriseBean.class);
					if (mList != null) {
						if (mList.size() > 0) {
							malldatas.addAll(mList);
							storeAdapter = new MyStoreListAdapter();
							refresh.setAdapter(storeAdapter);
							mallnum = malldatas.size();
						} else {
							mallnum = 0;
						}
					} else {
						mallnum = 0;
					}	
				}
			}else{
				// With no results the list is hidden and every normal count is zeroed, not just
				// the current tab's. Promoted counts keep their values.
				refresh.setVisibility(View.GONE);
				mallnum =0;
				buynum =0;
				artnum=0;
				sellnum =0;
				goodsnum =0;
			}
			
		}else if(threadname.equals("tgResultList")){
			// Promoted replies are parsed only for mid "5", "6" and "4". A parse failure or an
			// empty list hides the promotion area tg_ll, and for any other mid this branch changes
			// nothing.
			if(mid.equals("5")){//供应
				tgselldatas.clear();
				try {
					List<SellBean> sellList = JSON.parseArray(content, SellBean.class);
					if (sellList != null) {
						if (sellList.size() > 0) {
							// The area is shown only when at least one promoted row has arrived.
							// onCheckedChanged hides it again at every tab change.
							tg_ll.setVisibility(View.VISIBLE);
							tgselldatas.addAll(sellList);
							tgsellAdapter = new TGgridViewAdapter();
							tg_lv.setAdapter(tgsellAdapter);
							tgsellnum = sellList.size();
						} else {
							tg_ll.setVisibility(View.GONE);
						}
					}else{
						tg_ll.setVisibility(View.GONE);
					}
				}catch (Exception e){
					e.printStackTrace();
					tg_ll.setVisibility(View.GONE);
				} 	
			} else if(mid.equals("6")){//采购
				tgbuydatas.clear();
				try {
					List<BuyBean> buyList = JSON.parseArray(content, BuyBean.class);
					if (buyList != null) {
						if (buyList.size() > 0) {
							tg_ll.setVisibility(View.VISIBLE);
							tgbuydatas.addAll(buyList);
							tgbuyListAdapter = new TGBuyViewAdapter(tgbuydatas, context, 2);
							tg_lv.setAdapter(tgbuyListAdapter);
							tgbuynum = buyList.size();
						} else {
							tg_ll.setVisibility(View.GONE);
						}
					} else {
						tg_ll.setVisibility(View.GONE);
					}
				}catch (Exception e){
					e.printStackTrace();
					tg_ll.setVisibility(View.GONE);
				}
			}else  if(mid.equals("4")){//商家
					tgmalldatas.clear();
					try {
						 List<EnterpriseBean> mList = JSON.parseArray(content, EnterpriseBean.class);
						if (mList != null) {
							if (mList.size() > 0) {
								tg_ll.setVisibility(View.VISIBLE);
								tgmalldatas.addAll(mList);
								tgstoreAdapter = new TGMyStoreListAdapter(tgmalldatas);
								tg_lv.setAdapter(tgstoreAdapter);
								tgmallnum = mList.size();
							} else {
								tg_ll.setVisibility(View.GONE);
							}
						}
					} catch (Exception e){
						e.printStackTrace();
						tg_ll.setVisibility(View.GONE);
					}		
						
				}	
		}else if (threadname.equals("shoucang")) {
			// Supply favourite reply: the server message is toasted for status "1", "0" or "4".
			// The row was already flipped when tapped and is not reloaded.
			TongYongBean parseObject = JSON.parseObject(content,
					TongYongBean.class);
			if (parseObject != null) {
				if (parseObject.status.equals("1")) {
					alertToast(parseObject.msg);
				} else if (parseObject.status.equals("0")) {
					alertToast(parseObject.msg);
				} else if (parseObject.status.equals("4")) {
					alertToast(parseObject.msg);
				}
			}
			
		}else if(threadname.equals("goodsshoucang")){
			// Goods favourite reply: the message is toasted and, whatever the status, the search
			// is sent again so each row's favourite icon follows the server.
			TongYongBean parseObject = JSON.parseObject(content,TongYongBean.class);
			if(parseObject!=null){
				if(parseObject.status.equals("1")){
					alertToast(parseObject.msg);
					seachResultRequest(mid,key);
				}else{
					alertToast(parseObject.msg);
					seachResultRequest(mid,key);
				}
			}
		}else if(threadname.equals("aritclezc")){
			// Like reply: on status "1", the store's userid plus "dianzan/dp" is stored as "1".
			// Both store adapters read that key to show the liked icon and to refuse another like.
			TongYongBean parseObject =  JSON.parseObject(content,TongYongBean.class);
			if(parseObject.status.equals("1")){
				// mallsc records which adapter sent the like, so that itemid indexes the right
				// list. For example, mallsc "tg" with itemid 2 marks tgmalldatas.get(2).userid.
				if(mallsc.equals("tg")){
					prefUtil.putString(tgmalldatas.get(itemid).userid+"dianzan/dp", "1");
					prefUtil.commit();
				}else{
					prefUtil.putString(malldatas.get(itemid).userid+"dianzan/dp", "1");
					prefUtil.commit();
				}
			}
		}
		
		// This runs after every response, whatever its thread name. The empty hint shows only when
		// both the normal count and the promotion count for the current tab are zero.
		if (mid.equals("16")) {
			// Example: switching to goods primes goodsnum to 1, so the hint stays hidden if the
			// "tgResultList" reply arrives first. A later "[]" search reply sets goodsnum to 0,
			// and with tggoodsnum at 0 the hint shows.
			if(goodsnum+tggoodsnum>0){
				tishi.setVisibility(View.GONE);
			}else{
				tishi.setVisibility(View.VISIBLE);
			}
		}else if (mid.equals("4")) {
			if(mallnum+tgmallnum>0){
				tishi.setVisibility(View.GONE);
			}else{
				tishi.setVisibility(View.VISIBLE);
			}
		}else if (mid.equals("5")) {
			if(sellnum+tgsellnum>0){
				tishi.setVisibility(View.GONE);
			}else{
				tishi.setVisibility(View.VISIBLE);
			}
		}else if (mid.equals("6")) {
			if(buynum+tgbuynum>0){
				tishi.setVisibility(View.GONE);
			}else{
				tishi.setVisibility(View.VISIBLE);
			}
		}else if (mid.equals("21")) {
			if(artnum+tgartnum>0){
				tishi.setVisibility(View.GONE);
			}else{
				tishi.setVisibility(View.VISIBLE);
			}
		}
	
	}


	/**
	 * Each case shows its indicator, sets mid, hides the promotion area, primes the counts and
	 * sends the requests for the new tab. The news tab (rb_xw) sends only the normal search; the
	 * other four tabs also ask for promotions.
	 */
	public  void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_goods:
			lin1.setVisibility(View.VISIBLE);
			lin2.setVisibility(View.INVISIBLE);
			lin3.setVisibility(View.INVISIBLE);
			lin4.setVisibility(View.INVISIBLE);
			lin5.setVisibility(View.INVISIBLE);
			refresh.setDividerHeight(1);
			mid="16";
			// The id is already the checked one, so RadioGroup reports no new change and this call
			// does not re-enter the method.
			main_radio.check(R.id.rb_goods);
			tg_ll.setVisibility(View.GONE);
			// A normal count of 1 and a promoted count of 0 keep the empty hint hidden until the
			// search reply reports the real count.
			goodsnum=1;
			tggoodsnum=0;
			tgResultRequest(mid,key);
			seachResultRequest(mid,key);
			break;
		case R.id.rb_xw:
			refresh.setDividerHeight(1);
			lin1.setVisibility(View.INVISIBLE);
			lin2.setVisibility(View.VISIBLE);
			lin3.setVisibility(View.INVISIBLE);
			lin4.setVisibility(View.INVISIBLE);
			lin5.setVisibility(View.INVISIBLE);
			mid="21";
			artnum=1;
			tgartnum=0;
			main_radio.check(R.id.rb_xw);
			tg_ll.setVisibility(View.GONE);
			seachResultRequest(mid,key);
			break;
		case R.id.rb_sell:
			refresh.setDividerHeight(1);
			lin1.setVisibility(View.INVISIBLE);
			lin2.setVisibility(View.INVISIBLE);
			lin3.setVisibility(View.VISIBLE);
			lin4.setVisibility(View.INVISIBLE);
			lin5.setVisibility(View.INVISIBLE);
			mid="5";
			tg_ll.setVisibility(View.GONE);
			sellnum=1;
			tgsellnum=0;
			main_radio.check(R.id.rb_sell);
			tgResultRequest(mid,key);
			seachResultRequest(mid,key);
			break;
		case R.id.rb_bug:
			// The purchasing list uses a taller divider (10) than the other tabs (1).
			refresh.setDividerHeight(10);
			lin1.setVisibility(View.INVISIBLE);
			lin2.setVisibility(View.INVISIBLE);
			lin3.setVisibility(View.INVISIBLE);
			lin4.setVisibility(View.VISIBLE);
			lin5.setVisibility(View.INVISIBLE);
			mid="6";
			main_radio.check(R.id.rb_bug);
			tg_ll.setVisibility(View.GONE);
			buynum=1;
			tgbuynum=0;
			tgResultRequest(mid,key);
			seachResultRequest(mid,key);
			break;
		case R.id.rb_store:
			refresh.setDividerHeight(1);
			lin1.setVisibility(View.INVISIBLE);
			lin2.setVisibility(View.INVISIBLE);
			lin3.setVisibility(View.INVISIBLE);
			lin4.setVisibility(View.INVISIBLE);
			lin5.setVisibility(View.VISIBLE);
			mid="4";
			mallnum=1;
			tgmallnum=0;
			main_radio.check(R.id.rb_store);
			tg_ll.setVisibility(View.GONE);
			// Both store lists are emptied and their adapters notified before the new requests go
			// out, so any view showing these adapters redraws empty until the replies arrive. An
			// adapter is created and attached only if none exists yet.
			malldatas.clear();
			tgmalldatas.clear();
			if (storeAdapter == null) {
				storeAdapter = new MyStoreListAdapter();
				refresh.setAdapter(storeAdapter);
			} else {
				storeAdapter.notifyDataSetChanged();
			}
			if (tgstoreAdapter == null) {
				tgstoreAdapter = new TGMyStoreListAdapter(tgmalldatas);
				tg_lv.setAdapter(tgstoreAdapter);
			} else {
				tgstoreAdapter.notifyDataSetChanged();
			}
			// The literal "4" equals the mid just set.
			tgResultRequest("4",key);
			seachResultRequest("4",key);

			break;	   
			default:
			break;
		}

	}

	
	/**
	 * Supply rows over the list it is given, selldatas. Every call inflates a fresh view and
	 * ignores convertView, so the widget fields refer to the row built last. Click handlers
	 * therefore recover their row from the view tag, not from these fields.
	 */
	class GridViewAdapter extends BaseAdapter {
		private LinearLayout ll;
		private TextView title;
		private TextView money;
		private TextView qiding;
		private TextView yishou;
		private TextView date;
		private TextView address;
		private TextView pinglun;
		private  ImageView shoucang;
		private String unit;//计量单位
		List<SellBean> listbean;
		private ImageView image;
		private Context context;
		 
		public GridViewAdapter(List<SellBean> rootMdatas,Context context) {
			super();
			this.listbean = rootMdatas;
			this.context=context;
		}

		public int getCount() {
			return listbean.size();
		}

		 
		public Object getItem(int position) {
			return listbean.get(position);
		}

		 
		public long getItemId(int position) {
			return position;
		}

		 
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view=View.inflate(context, R.layout.sell_list_gridview_item_forsearch, null);
			 image=(ImageView) view.findViewById(R.id.img);
			 ll =(LinearLayout) view.findViewById(R.id.ll);
			 title=(TextView) view.findViewById(R.id.title);
			 money=(TextView) view.findViewById(R.id.money);
			 qiding=(TextView) view.findViewById(R.id.qiding);
			 yishou=(TextView) view.findViewById(R.id.yishou);
			 date=(TextView) view.findViewById(R.id.date);
			 address=(TextView) view.findViewById(R.id.address);
			 pinglun=(TextView) view.findViewById(R.id.pinglun);
			shoucang = (ImageView) view.findViewById(R.id.shoucang);
			// The tag carries the row position into the favourite click handler.
			shoucang.setTag(position);
			try {
				pinglun.setText(listbean.get(position).msg3);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// A favorite of "1" shows the liked icon and any other value shows the plain icon.
				// A missing value throws, the exception is caught, and the background is left
				// unset.
				if(listbean.get(position).favorite.equals("1")){
					shoucang.setBackgroundResource(R.drawable.sellshow_like_l);
				}else{
					shoucang.setBackgroundResource(R.drawable.shoucang_s);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			shoucang.setOnClickListener(new View.OnClickListener() {

				
				public void onClick(View v) {
					int tag = (Integer) v.getTag();
					sellsc="pt";//标识为普通 非推广
					try {
						// The local favourite flag is flipped and the list redrawn right after the
						// request is sent, without waiting for the reply.
						if(listbean.get(tag).favorite.equals("1")){
							shoucangRequest(tag,true,listbean.get(tag).itemid);
							listbean.get(tag).setFavorite("0");
							notifyDataSetChanged();
						}else {
							shoucangRequest(tag,false,listbean.get(tag).itemid);
							listbean.get(tag).setFavorite("1");
							notifyDataSetChanged();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				
				}
			});
				// The image area stays visible with or without a thumbnail. Only a non-empty thumb
				// is loaded, with defaultbj as the placeholder.
				if (listbean.get(position).thumb == null || listbean.get(position).thumb.equals("")) {
					ll.setVisibility(View.VISIBLE);
				} else{
				try {
					imageLoadUtil.display(listbean.get(position).thumb, image, R.drawable.defaultbj);
				} catch (Exception e) {
					e.printStackTrace();
				}
						ll.setVisibility(View.VISIBLE);
						}
			title.setText(listbean.get(position).title);
			address.setText(listbean.get(position).area);
			// An empty unit falls back to "个", and so does a missing one, through the caught
			// exception. Example: price "12", unit "" and minamount "5" give "￥12/个" and "5个起订".
			try {
				if(listbean.get(position).unit.equals(""))
					unit="个";
				else
					unit=listbean.get(position).unit;
			} catch (Exception e) {
				e.printStackTrace();
				unit="个";
			}
			money.setText("￥"+listbean.get(position).price+"/"+unit);
			qiding.setText(listbean.get(position).minamount+unit+"起订");
			String addtime= listbean.get(position).addtime;
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			 // addtime is in seconds and is multiplied by 1000 for Date. For example, "86400"
			 // gives 86,400,000 ms, one day after the epoch, formatted as yyyy-MM-dd in the device
			 // time zone. This parse sits outside any try block.
			 Date mdate = new Date(Long.parseLong(addtime)*1000);
		        String formatTime = format.format(mdate);
		        date.setText(formatTime);
			return view;
		}

	}
	
	/**
	 * Purchasing rows over buydatas, built fresh on every call like the supply rows. Each row's
	 * boda button places a phone call to the entry's mobile number.
	 */
	class BuyViewAdapter extends BaseAdapter {
		List<BuyBean> listbean;
		private ImageView image;
		private int pos;
		
		private ImageView shoucang;
		private String unit;
		private TextView title;
		private TextView money;
		private TextView boda;
		private TextView yishou;
		private TextView address;
		private TextView date;
		private TextView pinglun;
		private TextView qiding;
		private TextView xiangqing;
		private LinearLayout ll;
		private Context context;

		public BuyViewAdapter(List<BuyBean> rootMdatas,Context context,int pos) {
			super();
			this.listbean = rootMdatas;
			this.pos = pos;
			this.context = context;
		}

		public int getCount() {
			return listbean.size();
		}

		public Object getItem(int position) {
			return listbean.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view=View.inflate(context, R.layout.buy_list_gridview_item, null);
			 shoucang=(ImageView) view.findViewById(R.id.shoucang);
			ll =(LinearLayout) view.findViewById(R.id.ll);
			title=(TextView) view.findViewById(R.id.title);
			xiangqing=(TextView) view.findViewById(R.id.xiangqing);
			boda=(TextView) view.findViewById(R.id.boda);
			yishou=(TextView) view.findViewById(R.id.yishou);
			date=(TextView) view.findViewById(R.id.date);
			address=(TextView) view.findViewById(R.id.address);
			pinglun=(TextView) view.findViewById(R.id.pinglun);
			// boda's tag holds the row position that the call handler reads.
			boda.setTag(position);
			pinglun.setText(listbean.get(position).msg3);
			title.setText(listbean.get(position).title);
			// Location is area and address joined by "|"; for example, area "A" and address "B"
			// give "A|B".
			address.setText(listbean.get(position).area+"|"+listbean.get(position).address);
			xiangqing.setText(Html.fromHtml("<font color='#909090'>详情说明：")+listbean.get(position).introduce);
			String addtime= listbean.get(position).addtime;
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date mdate = new Date(Long.parseLong(addtime)*1000);
			String formatTime = format.format(mdate);
			date.setText(formatTime);
			boda.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					int tag = (Integer) v.getTag();
					Intent intent = new Intent(Intent.ACTION_CALL);
					String mobile = listbean.get(tag).mobile;
					// An empty mobile only shows the toast. Otherwise ACTION_CALL starts directly
					// with a tel: URI, which on Android needs the CALL_PHONE permission.
					if(mobile.equals("")){
						alertToast("暂无电话");
					}else{
						Uri data = Uri.parse("tel:" + mobile);
						intent.setData(data);
						context.startActivity(intent);
					}
				}
			});
			return view;
		}
	}

	/**
	 * Goods rows, read directly from goodsdatas rather than from a list passed in. Unlike the
	 * other adapters, it reuses convertView through viewHolder.
	 */
	class MyListAdapter extends BaseAdapter{

		public int getCount() {
			Log.e("info", "size--"+goodsdatas.size());
			return goodsdatas.size();

		}

		public Object getItem(int position) {
			return goodsdatas.get(position);

		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			final viewHolder holder;
			if (convertView == null) {
				holder = new viewHolder();
				Log.e("info","pops"+position);
				convertView = View.inflate(SearchResult.this, R.layout.item_good_list_forsearch,null);
				holder.goodsatt_item_img = (ImageView) convertView.findViewById(R.id.goodsatt_item_img);
				holder.good_title = (TextView) convertView.findViewById(R.id.good_title);
				holder.good_price = (TextView) convertView.findViewById(R.id.good_price);
				holder.good_delprice = (TextView) convertView.findViewById(R.id.good_delprice);
				holder.good_shoucang = (ImageView) convertView.findViewById(R.id.good_shoucang);
				holder.good_addcar = (ImageView) convertView.findViewById(R.id.good_addcar);
				holder.good_address = (TextView) convertView.findViewById(R.id.good_address);
				convertView.setTag(holder);
				// Tags are reset on every bind, recycled or new. Otherwise a recycled row's
				// buttons would still point at the position they were first built for.
				holder.good_shoucang.setTag(position);
				holder.good_addcar.setTag(position);
			} else {
				holder = (viewHolder) convertView.getTag();
				holder.good_shoucang.setTag(position);
				holder.good_addcar.setTag(position);
			}
			final EnterpriseGoodsBean enterpriseGoodsBean = goodsdatas.get(position);
			if (enterpriseGoodsBean != null) {
				imageLoadUtil.display(enterpriseGoodsBean.thumb, holder.goodsatt_item_img, R.drawable.defaultbj);
				holder.good_title.setText(enterpriseGoodsBean.title);
				holder.good_price.setText(enterpriseGoodsBean.price);
				try {
					// Here favorite is compared as a number, and 1 shows the liked icon.
					if (enterpriseGoodsBean.favorite==1) {
						holder.good_shoucang.setImageResource(R.drawable.sellshow_like_l);
					} else {
						holder.good_shoucang.setImageResource(R.drawable.shoucang_pl);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				holder.good_shoucang.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						tagpos = (Integer) v.getTag();
						goodssc="pt";//标识为普通 非推广
						// An empty "appauthid" opens Login instead of sending the favourite.
						if(prefUtil.getString("appauthid", "").equals("")){
							Intent intent =new Intent(context,Login.class);
							context.startActivity(intent);
						}else{
							try {
								// The request uses the row's current state. Unlike supply rows,
								// nothing changes locally; the goodsshoucang reply reloads the
								// search, and that updates the icon.
								if (enterpriseGoodsBean.favorite==1) {
									shoucangRequest(true, enterpriseGoodsBean.itemid);
								} else {
									shoucangRequest(false, enterpriseGoodsBean.itemid);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
				holder.good_addcar.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						tagadd = (Integer) v.getTag();
						// Every value is read from the bound bean at tap time, including the name
						// and id of attr1, attr2 and attr3.
						addcart(enterpriseGoodsBean.itemid,enterpriseGoodsBean.title,enterpriseGoodsBean.price,enterpriseGoodsBean.thumb,enterpriseGoodsBean.a1,enterpriseGoodsBean.a2,enterpriseGoodsBean.a3,enterpriseGoodsBean.p1,enterpriseGoodsBean.p2,enterpriseGoodsBean.p3,enterpriseGoodsBean.n1,enterpriseGoodsBean.n2,enterpriseGoodsBean.n3,enterpriseGoodsBean.attr1.name,enterpriseGoodsBean.attr2.name,enterpriseGoodsBean.attr3.name,enterpriseGoodsBean.attr1.id,enterpriseGoodsBean.attr2.id,enterpriseGoodsBean.attr3.id);
					}
				});
			}
				return convertView;
		}
	}

	/**
	 * Widgets of one goods row, stored as the row view's tag so a recycled view skips the
	 * findViewById lookups.
	 */
	class viewHolder {
		public ImageView goodsatt_item_img;
		public TextView good_title;
		public TextView good_price;
		public TextView good_delprice;
		public ImageView good_shoucang;
		public ImageView good_addcar;
		public TextView good_address;
	}

	/**
	 * Store rows over malldatas. Each call builds a new row and a new local holder; the holder
	 * only lets the like handler reach its own row's text view.
	 */
	class MyStoreListAdapter extends BaseAdapter{

		public MyStoreListAdapter()
		{

		}
		
		public int getCount() {
			return malldatas.size();
		}

		public Object getItem(int position) {
			// Returns the position itself, not the EnterpriseBean.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {

			class viewHolder {
				public ImageView logo;
				public HorizontalListView horizon_list;
				public TextView storeName;
				public TextView update;
				public TextView zxzx;
				public TextView tejia;
				public TextView address;
				public TextView hits;
				public TextView dianzan;
			}

			final viewHolder holder = new viewHolder();
			View v = View.inflate(context, R.layout.item_store_list, null);
			holder.logo = (ImageView) v.findViewById(R.id.storeatt_item_img);
			holder.horizon_list = (HorizontalListView) v.findViewById(R.id.horizon_list);
			holder.storeName = (TextView) v.findViewById(R.id.store_name);
			holder.update = (TextView) v.findViewById(R.id.update);
			holder.zxzx = (TextView) v.findViewById(R.id.zxzx);
			holder.tejia = (TextView) v.findViewById(R.id.tejia);
			holder.address = (TextView) v.findViewById(R.id.address);
			holder.hits = (TextView) v.findViewById(R.id.hits);
			holder.dianzan = (TextView) v.findViewById(R.id.storeatt_item_dianzan_tv);
			holder.dianzan.setTag(position);
			holder.zxzx.setTag(position);
			EnterpriseBean enterpriseBean = malldatas.get(position);
			if (enterpriseBean != null) {
				// All field binding sits in one try block. The first failure, such as a
				// non-numeric logintime, leaves the rest of that row's fields unset.
				try {
					imageLoadUtil.display(enterpriseBean.thumb, holder.logo, R.drawable.defaultbj);
					holder.storeName.setText(enterpriseBean.company);
					holder.hits.setText("浏览" + enterpriseBean.hits + "次");
					// logintime is in seconds and is converted to milliseconds for
					// DateUtils.getDiffTime.
					holder.update.setText(DateUtils.getDiffTime(Long.parseLong(enterpriseBean.logintime)*1000));
					holder.address.setText(enterpriseBean.area + "|" + enterpriseBean.address);
					holder.tejia.setText(enterpriseBean.new_title);
					List<StoreAttImglistBean> mall_thumb = enterpriseBean.mall_thumb;
					// The thumbnail strip gets an adapter only when the store has at least one
					// image.
					if (mall_thumb != null && mall_thumb.size() > 0) {
						MyhorListAdapter myhorListAdapter = new MyhorListAdapter(mall_thumb);
						holder.horizon_list.setAdapter(myhorListAdapter);
					}
					// A non-empty value under userid + "dianzan/dp" marks the store as already
					// liked on this device; for example, userid "42" uses the key "42dianzan/dp".
					if(!prefUtil.getString(malldatas.get(position).userid + "dianzan/dp", "").equals("")){
						Drawable nav_up=getResources().getDrawable(R.drawable.dp_zan_sel);
						nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
						holder.dianzan.setCompoundDrawables(nav_up, null, null, null);
					}else{
						Drawable nav_up=getResources().getDrawable(R.drawable.zan_pingdefult);
						nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
						holder.dianzan.setCompoundDrawables(nav_up, null, null, null);
					}
					holder.dianzan.setText(malldatas.get(position).agree);
					} catch (Exception e) {
					e.printStackTrace();
				}
			}
			holder.zxzx.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					int tag = (Integer) v.getTag();
					String appauth = prefUtil.getString("appauthid", "");
					Intent intent = new Intent(context, MyMessageBox.class);
					// Opens the chat page in MyMessageBox. The URL is built from the site and
					// siteid string resources, with the row's username as touser and the current
					// appauth.
					intent.putExtra("url", MyApplication.getInstance().getApplicationContext().getResources().getString(R.string.site) + "mobile/chat.php?siteid=" + MyApplication.getInstance().getApplicationContext().getResources().getString(R.string.siteid) + "&touser=" +malldatas.get(tag).username + "&appauth=" + appauth);
					intent.putExtra("name", "在线咨询");
					startActivity(intent);
				}
			});
			holder.dianzan.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					int tag = (Integer) v.getTag();
					mallsc="pt";
					// A stored marker refuses a second like. Otherwise the count and icon update
					// at once (agree "7" shows "8"), and the marker is written only when the
					// "aritclezc" reply returns status "1".
					if(!prefUtil.getString(malldatas.get(tag).userid + "dianzan/dp", "").equals("")){
						alertToast("您已经赞过");
					}else{
						holder.dianzan.setText((Integer.parseInt(malldatas.get(tag).agree)+1)+"");
						Drawable nav_up=getResources().getDrawable(R.drawable.dp_zan_sel);
						nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
						holder.dianzan.setCompoundDrawables(nav_up, null, null, null);
						zcRequest(malldatas.get(tag).userid);
						// itemid together with mallsc "pt" tells onfinish which row of malldatas
						// to mark.
						itemid=tag;
					}
				}
			});
			return v;
		}
	}
	//点赞 接口
	private void zcRequest(String itemid) {
		// Sends a like (act "clike", op "1") under mid "4" for the store with the given userid,
		// without an appauth value. The reply is handled as "aritclezc".
		RequestParams params = new RequestParams();
		params.put("act", "clike");
		params.put("mid", "4");
		params.put("itemid", itemid);
		params.put("op", "1");
		setRequst(params, "aritclezc");
	}
	/**
	 * A horizontal strip of one store's images. Each entry inflates its own image view and loads
	 * its thumb with defaultbj as the placeholder.
	 */
	class MyhorListAdapter extends BaseAdapter {
		
		List<StoreAttImglistBean> mall_thumb;
		
		public MyhorListAdapter(List<StoreAttImglistBean> mall_thumb) {
			this.mall_thumb = mall_thumb;
		}

		public int getCount() {
			return mall_thumb.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View inflate = View.inflate(context, R.layout.item_img_list, null);
			ImageView item_img = (ImageView) inflate.findViewById(R.id.item_img);
			imageLoadUtil.display(mall_thumb.get(position).thumb, item_img, R.drawable.defaultbj);
			return inflate;
		}
	}
	
	 //资讯gridview适配器
  class ZxGridViewAdapter<Q, T> extends MyBaseAdapter<T, Q>{
	  /**
	   * News rows. Row content comes from the activity's zxList rather than from the constructor's
	   * list. onfinish fills artdatas from that same zxList, so both hold the same items in the
	   * same order.
	   */
	  private ImageView zhiding;
	  private TextView title;
	  private TextView author;
	  private TextView time;
	  private TextView pinglun;
	  private LinearLayout ll;
	  private ImageView image;
	  public ZxGridViewAdapter(List<T> rootMdatas, Context context) {
		  super(rootMdatas,context);
	  }
	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {
		  View view=View.inflate(context, R.layout.zx_gridview_item, null);
		  image=(ImageView) view.findViewById(R.id.img);
		  zhiding = (ImageView) view.findViewById(R.id.zhiding);
		  ll =(LinearLayout) view.findViewById(R.id.ll);
		  title=(TextView) view.findViewById(R.id.title);
		  author=(TextView) view.findViewById(R.id.copyfrom);
		  time=(TextView) view.findViewById(R.id.time);
		  pinglun=(TextView) view.findViewById(R.id.pinglun);
		  pinglun.setText(zxList.get(position).comment);
		  // A missing thumb hides the image area; otherwise the image loads through ImageLoader
		  // with mOptions.
		  if (zxList.get(position).thumb == null || zxList.get(position).thumb.equals("")) {
			  ll.setVisibility(View.GONE);	   	
		  }  else{
			  ImageLoader.getInstance().displayImage(zxList.get(position).thumb, image,mOptions);
			  ll.setVisibility(View.VISIBLE);
		  }
		  // Pinned items (top "1") show the pin icon and hide the comment count; all other items
		  // do the reverse.
		  if(zxList.get(position).top.equals("1")){
			  zhiding.setVisibility(View.VISIBLE);
			  pinglun.setVisibility(View.GONE);
		  }else{
			  zhiding.setVisibility(View.GONE);
			  pinglun.setVisibility(View.VISIBLE);	
		  }
		  title.setText(zxList.get(position).title);
		  author.setText(zxList.get(position).copyfrom);
		  String addtime= zxList.get(position).addtime;
		  SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		  // Same seconds-to-milliseconds conversion as the other list rows.
		  Date date = new Date(Long.parseLong(addtime)*1000);
		  String formatTime = format.format(date);
		  time.setText(formatTime);
		  return view;
	  }
  }
	/**
	 * Promoted purchasing rows over tgbuydatas. Binding and the call button match BuyViewAdapter,
	 * using the buy_list_gridview_item1 layout.
	 */
	class TGBuyViewAdapter extends BaseAdapter {
		List<BuyBean> listbean;
		private ImageView image;
		private int pos;

		private ImageView shoucang;
		private String unit;
		private TextView title;
		private TextView money;
		private TextView boda;
		private TextView yishou;
		private TextView address;
		private TextView date;
		private TextView pinglun;
		private TextView qiding;
		private TextView xiangqing;
		private LinearLayout ll;
		private Context context;

		public TGBuyViewAdapter(List<BuyBean> rootMdatas,Context context,int pos) {
			super();
			this.listbean = rootMdatas;
			this.pos = pos;
			this.context = context;
		}

		public int getCount() {
			return listbean.size();
		}

		public Object getItem(int position) {
			return listbean.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view=View.inflate(context, R.layout.buy_list_gridview_item1, null);
			shoucang=(ImageView) view.findViewById(R.id.shoucang);
			ll =(LinearLayout) view.findViewById(R.id.ll);
			title=(TextView) view.findViewById(R.id.title);
			xiangqing=(TextView) view.findViewById(R.id.xiangqing);
			boda=(TextView) view.findViewById(R.id.boda);
			yishou=(TextView) view.findViewById(R.id.yishou);
			date=(TextView) view.findViewById(R.id.date);
			address=(TextView) view.findViewById(R.id.address);
			pinglun=(TextView) view.findViewById(R.id.pinglun);
			boda.setTag(position);
			pinglun.setText(listbean.get(position).msg3);
			title.setText(listbean.get(position).title);
			address.setText(listbean.get(position).area+"|"+listbean.get(position).address);
			xiangqing.setText(Html.fromHtml("<font color='#909090'>详情说明：")+listbean.get(position).introduce);
			String addtime= listbean.get(position).addtime;
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date mdate = new Date(Long.parseLong(addtime)*1000);
			String formatTime = format.format(mdate);
			date.setText(formatTime);
			// Same rule as the normal purchasing rows: an empty mobile shows a toast, and anything
			// else starts a direct call.
			boda.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					int tag = (Integer) v.getTag();
					Intent intent = new Intent(Intent.ACTION_CALL);
					String mobile = listbean.get(tag).mobile;
					if(mobile.equals("")){
						alertToast("暂无电话");
					}else{
						Uri data = Uri.parse("tel:" + mobile);
						intent.setData(data);
						context.startActivity(intent);
					}
				}
			});
			return view;
		}
	}
	
	//推广gridview适配器
	class TGgridViewAdapter extends BaseAdapter {
		/**
		 * Promoted supply rows. Binding matches GridViewAdapter but uses the
		 * sell_list_gridview_item_forsearch1 layout.
		 */
		private LinearLayout ll;
		private TextView title;
		private TextView money;
		private TextView qiding;
		private TextView yishou;
		private TextView date;
		private TextView address;
		private TextView pinglun;
		private  ImageView shoucang;
		private String unit;//计量单位
		private ImageView image;

		/**
		 * getCount and getItem read tgselldatas at call time, so when onfinish clears that list
		 * the adapter is empty at its next redraw.
		 */
		public int getCount() {
			return tgselldatas.size();
		}

		public Object getItem(int position) {
			return tgselldatas.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			View view=View.inflate(context, R.layout.sell_list_gridview_item_forsearch1, null);
			image=(ImageView) view.findViewById(R.id.img);
			ll =(LinearLayout) view.findViewById(R.id.ll);
			title=(TextView) view.findViewById(R.id.title);
			money=(TextView) view.findViewById(R.id.money);
			qiding=(TextView) view.findViewById(R.id.qiding);
			yishou=(TextView) view.findViewById(R.id.yishou);
			date=(TextView) view.findViewById(R.id.date);
			address=(TextView) view.findViewById(R.id.address);
			pinglun=(TextView) view.findViewById(R.id.pinglun);
			shoucang = (ImageView) view.findViewById(R.id.shoucang);
			shoucang.setTag(position);
			try {
				pinglun.setText(tgselldatas.get(position).msg3);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if(tgselldatas.get(position).favorite.equals("1")){
					shoucang.setBackgroundResource(R.drawable.sellshow_like_l);
				}else{
					shoucang.setBackgroundResource(R.drawable.shoucang_s);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			shoucang.setOnClickListener(new View.OnClickListener() {


				public void onClick(View v) {
					int tag = (Integer) v.getTag();
					// Marks the favourite as coming from a promoted row. The request goes through
					// the same mid "5" favourite call as normal supply rows, and the flag is
					// flipped locally at once.
					sellsc="tg";//标识为推广
					try {
						if(tgselldatas.get(tag).favorite.equals("1")){
							shoucangRequest(tag,true,tgselldatas.get(tag).itemid);
							tgselldatas.get(tag).setFavorite("0");
							notifyDataSetChanged();
						}else {
							shoucangRequest(tag,false,tgselldatas.get(tag).itemid);
							tgselldatas.get(tag).setFavorite("1");
							notifyDataSetChanged();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}


				}
			});
			if (tgselldatas.get(position).thumb == null || tgselldatas.get(position).thumb.equals("")) {
				ll.setVisibility(View.VISIBLE);
			} else{
				try {
					imageLoadUtil.display(tgselldatas.get(position).thumb, image, R.drawable.defaultbj);
				} catch (Exception e) {
					e.printStackTrace();
				}
				ll.setVisibility(View.VISIBLE);
			}
			title.setText(tgselldatas.get(position).title);
			address.setText(tgselldatas.get(position).area);
			try {
				if(tgselldatas.get(position).unit.equals(""))
					unit="个";
				else
					unit=tgselldatas.get(position).unit;
			} catch (Exception e) {
				e.printStackTrace();
				unit="个";
			}
			money.setText("￥"+tgselldatas.get(position).price+"/"+unit);
			qiding.setText(tgselldatas.get(position).minamount+unit+"起订");
			String addtime= tgselldatas.get(position).addtime;
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date mdate = new Date(Long.parseLong(addtime)*1000);
			String formatTime = format.format(mdate);
			date.setText(formatTime);
			return view;
		}

	}
	
	/**
	 * Promoted store rows over the list it is given, which is tgmalldatas in onfinish and
	 * onCheckedChanged. It uses the same layout and handlers as MyStoreListAdapter, but its field
	 * binding has no try block.
	 */
	class TGMyStoreListAdapter extends BaseAdapter{
		private List<EnterpriseBean> mList;
		
		public TGMyStoreListAdapter(List<EnterpriseBean> mList) {
			super();
			this.mList=mList;
		}

		public int getCount() {
			return mList.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			
			class viewHolder {
				public ImageView logo;
				public HorizontalListView horizon_list;
				public TextView storeName;
				public TextView update;
				public TextView zxzx;
				public TextView tejia;
				public TextView address;
				public TextView hits;
				public TextView dianzan;
			}
			
			
			final viewHolder holder = new viewHolder();
			View v = View.inflate(context, R.layout.item_store_list, null);
			holder.logo = (ImageView) v.findViewById(R.id.storeatt_item_img);
			holder.horizon_list = (HorizontalListView) v.findViewById(R.id.horizon_list);
			holder.storeName = (TextView) v.findViewById(R.id.store_name);
			holder.update = (TextView) v.findViewById(R.id.update);
			holder.zxzx = (TextView) v.findViewById(R.id.zxzx);
			holder.tejia = (TextView) v.findViewById(R.id.tejia);
			holder.address = (TextView) v.findViewById(R.id.address);
			holder.hits = (TextView) v.findViewById(R.id.hits);
			holder.dianzan = (TextView) v.findViewById(R.id.storeatt_item_dianzan_tv);
			holder.dianzan.setTag(position);
			holder.zxzx.setTag(position);
			EnterpriseBean enterpriseBean = mList.get(position);
			if (enterpriseBean != null) {
					imageLoadUtil.display(enterpriseBean.thumb, holder.logo, R.drawable.defaultbj);
					holder.storeName.setText(enterpriseBean.company);
					holder.hits.setText("浏览" + enterpriseBean.hits + "次");
					holder.update.setText(DateUtils.getDiffTime(Long.parseLong(enterpriseBean.logintime)*1000));
					holder.address.setText(enterpriseBean.area + "|" + enterpriseBean.address);
					holder.tejia.setText(enterpriseBean.new_title);
					List<StoreAttImglistBean> mall_thumb = enterpriseBean.mall_thumb;
					if (mall_thumb != null && mall_thumb.size() > 0) {
						MyhorListAdapter myhorListAdapter = new MyhorListAdapter(mall_thumb);
						holder.horizon_list.setAdapter(myhorListAdapter);
					}
					// Uses the same per-store like key as the normal store rows, so a store liked
					// in either list shows as liked in both.
					if(!prefUtil.getString(mList.get(position).userid + "dianzan/dp", "").equals("")){
						Drawable nav_up=getResources().getDrawable(R.drawable.dp_zan_sel);
						nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
						holder.dianzan.setCompoundDrawables(nav_up, null, null, null);
					}else{
						Drawable nav_up=getResources().getDrawable(R.drawable.zan_pingdefult);
						nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
						holder.dianzan.setCompoundDrawables(nav_up, null, null, null);
					}
					holder.dianzan.setText(mList.get(position).agree);
			}
			holder.zxzx.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					int tag = (Integer) v.getTag();
					String appauth = prefUtil.getString("appauthid", "");
					Intent intent = new Intent(context, MyMessageBox.class);
					intent.putExtra("url", MyApplication.getInstance().getApplicationContext().getResources().getString(R.string.site) + "mobile/chat.php?siteid=" + MyApplication.getInstance().getApplicationContext().getResources().getString(R.string.siteid) + "&touser=" +mList.get(tag).username + "&appauth=" + appauth);
					intent.putExtra("name", "在线咨询");
					startActivity(intent);
				}
			});
			holder.dianzan.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					int tag = (Integer) v.getTag();
					// mallsc "tg", with itemid set below, makes the like reply mark
					// tgmalldatas.get(itemid). itemid is shared with MyStoreListAdapter, so the
					// last like sent decides which row is marked.
					mallsc="tg";
					if(!prefUtil.getString(mList.get(tag).userid + "dianzan/dp", "").equals("")){
						alertToast("您已经赞过");
					}else{
						holder.dianzan.setText((Integer.parseInt(mList.get(tag).agree)+1)+"");
						Drawable nav_up=getResources().getDrawable(R.drawable.dp_zan_sel);
						nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
						holder.dianzan.setCompoundDrawables(nav_up, null, null, null);
						zcRequest(mList.get(tag).userid);
						itemid=tag;
					}
				}
			});
			return v;
		}
	}


}
