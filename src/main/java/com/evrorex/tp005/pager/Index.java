/*
 * Builds and drives a scrollable home page: a banner carousel with dot indicators, paged category
 * grids, three featured category panels, a product grid, an ad image and a paged article list with
 * a rotating headline, all placed in the header of a pull-to-refresh list. initView finds the
 * views and calls inData, which sends several network requests through setRequst, each with a tag
 * name. onfinish receives each response by that tag, parses the JSON with fastjson into bean lists
 * held in fields, and binds adapters to them. Click handlers and the inner adapters read those
 * same shared lists, so taps and rows depend on the matching response having arrived.
 * Pull-to-refresh reruns inData, and load-more requests the next article page and appends it to
 * the shared list.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.Article.ArticleListBean;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.base.AppAdapter;
import com.evrorex.tp005.base.BasePager;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.base.MyViewPagerAdapter;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.enterprise.EnterpriseBean;
import com.evrorex.tp005.enterprise.StoreAttImglistBean;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.shoppingcart.ShoppingCart;
import com.evrorex.tp005.utils.DateTimeUtil;
import com.evrorex.tp005.utils.Dp2pxUtil;
import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex.tp005.utils.ScreenUtils;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex.tp005.view.HorizontalListView;
import com.evrorex.tp005.view.MyGridView;
import com.evrorex.tp005.view.MyListView;
import com.evrorex.tp005.view.RefreshListView;
import com.evrorex34099yuneb.templte.R;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Listens for the list's refresh and load-more events and for page changes of the banner carousel,
 * whose onPageSelected moves the highlighted dot.
 */
@SuppressWarnings("deprecation")
public class Index extends BasePager implements RefreshListView.OnRefreshListener,
		 LazyViewPager.OnPageChangeListener,
		RefreshListView.OnLoadMoreListener, ViewPager.OnPageChangeListener {
	private ImageButton btn_right;
	private ImageButton saixuan;
	private RefreshListView refresh_lv;
	private View reFview;
	private ArrayList<String> imageUris;
	private MyViewPagerAdapter mygoodPageradapter;
	/**
	 * Index of the banner dot currently highlighted; onPageSelected resets that dot and highlights
	 * the new one, so it tracks the banner's last selected page and starts at 0.
	 */
	private int oldPosition;
	private int currentItem;
	private ImageView fbgy;
	private ImageView fbqg;
	private TextView chongzhi;
	private MyListAdapter myListAdapter;
	private ArrayList<GridView> array;
	private TextView yes;
	private TextView start;
	private TextView end;
	private String moduleid;
	private SxGridViewAdapter sxGridViewAdapter;
	/**
	 * Last position passed to inData; onRefresh reuses it so a refresh keeps the same title.
	 */
	private int mPosition;
	private MyGridView toolsView;
	private ToolsViewAdapter toolsViewAdapter;
	private SharedPrefUtil prefUtil;
	private PopupWindow window1;
	private ImageView guanggao;
	private TextView text;
	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
	private ImageView guanggao2;
	private View view2;
	private HorizontalListView dp_tj;
	private EditText edit;
	private TextView guanggaotitle;
	private int itemid;
	private MyListView defult2List;
	private MyListView hot_goods1;
	private MyListView hot_goods2;
	private LinearLayout lbtext;
	private MyGridView mall_cate;
	private MyGridView index2_goods;
	private List<CateListBean> mallCateList;
	private List<MallBean> mallList;
	private ImageView saixuan1;
	private LinearLayout ll;
	private LoopViewPager loopViewPager;// 顶部广告栏
	private Animation animation;
	private ImageView image;
	private int height;
	private int width;
	// 标题
	private TextView titleText;
	/**
	 * Eight fallback icons indexed by grid position, used by ToolsViewAdapter when a category has
	 * no thumb.
	 */
	private int[] toolsids = { R.drawable.sy_icon1, R.drawable.sy_icon2,
			R.drawable.sy_icon3, R.drawable.sy_icon4,
			 R.drawable.sy_icon5,
			 R.drawable.sy_icon6, R.drawable.sy_icon7, R.drawable.sy_icon8 };

	/**
	 * Sends the mcate category request as soon as the pager is constructed; inData repeats it
	 * later only under the condition checked there.
	 */
	public Index(Context context) {
		super(context);
		cateRequest();
	}

	@SuppressLint("NewApi")
	@Override
	public View initView() {
		// Preferences file whose entries record like state per store user id; MyListAdapter reads
		// keys of the form userid + "dianzan/dp".
		prefUtil = new SharedPrefUtil(context, "dianzan");
		WindowManager wm = ((MainActivity) context).getWindowManager();
		// Screen size is read from the hosting MainActivity's display, so context must be that
		// activity or the cast fails.
		height = wm.getDefaultDisplay().getHeight();
		width = wm.getDefaultDisplay().getWidth();
		View view = View.inflate(context, R.layout.index2, null);
		refresh_lv = (RefreshListView) view.findViewById(R.id.refresh_lv);
		 btn_right = (ImageButton) view.findViewById(R.id.imgv);
		 saixuan = (ImageButton) view.findViewById(R.id.shoucang);
		 titleText = (TextView) view.findViewById(R.id.search);
		image = (ImageView) view.findViewById(R.id.image);
		// The top bar background starts fully transparent and is faded in by the scroll listener
		// set in initRefresh_lv.
		image.setAlpha(0.0f);
		reFview = View.inflate(context, R.layout.pager_index2, null);
		// All page content lives in this header view; the list's own rows come from a zero-row
		// adapter.
		refresh_lv.addHeaderView(reFview);
		toolsView = (MyGridView) view.findViewById(R.id.tools);
		defult2List = (MyListView) reFview.findViewById(R.id.defult2list);
		title = (TextView) reFview.findViewById(R.id.title);
		title1 = (TextView) reFview.findViewById(R.id.title1);
		title2 = (TextView) reFview.findViewById(R.id.title2);
		title3 = (TextView) reFview.findViewById(R.id.title3);
		intro1 = (TextView) reFview.findViewById(R.id.intro1);
		intro2 = (TextView) reFview.findViewById(R.id.intro2);
		intro3 = (TextView) reFview.findViewById(R.id.intro3);
		onclickll1 = (LinearLayout) reFview.findViewById(R.id.onclickll1);
		onclickll2 = (LinearLayout) reFview.findViewById(R.id.onclickll2);
		onclickll3 = (LinearLayout) reFview.findViewById(R.id.onclickll3);
		search = (TextView) view.findViewById(R.id.search);
		viewPager2 = (ViewPager) reFview.findViewById(R.id.myviewpager);
		fbgy = (ImageView) reFview.findViewById(R.id.fbgy);
		fbqg = (ImageView) reFview.findViewById(R.id.fbqg);
		image1 = (ImageView) reFview.findViewById(R.id.image1);
		image2 = (ImageView) reFview.findViewById(R.id.image2);
		image3 = (ImageView) reFview.findViewById(R.id.image3);
		guanggao = (ImageView) reFview.findViewById(R.id.guanggaowei);
		guanggao2 = (ImageView) reFview.findViewById(R.id.guanggaowei2);
		text = (TextView) reFview.findViewById(R.id.text);
		// This second assignment replaces the search view found in the top bar, so the search
		// click handler in setOnclick is attached to the lp view in the header.
		search = (TextView) reFview.findViewById(R.id.lp);
		guanggaotitle = (TextView) reFview.findViewById(R.id.guanggaotitle);
		mall_cate = (MyGridView) reFview.findViewById(R.id.mall_cate);
		index2_goods = (MyGridView) reFview.findViewById(R.id.index2_goods);
		index2_gridview = (MyGridView) reFview.findViewById(R.id.index2_gridview);
		hot_goods1 = (MyListView) reFview.findViewById(R.id.hot_goods1);
		hot_goods2 = (MyListView) reFview.findViewById(R.id.hot_goods2);
		lbtext = (LinearLayout) reFview.findViewById(R.id.lbtext);
		dp_tj = (HorizontalListView) reFview.findViewById(R.id.dp_tj);
		ll = (LinearLayout) reFview.findViewById(R.id.ll);
		saixuan1 = (ImageView) view.findViewById(R.id.saixuan);
		llPoints2 = (LinearLayout) reFview.findViewById(R.id.ll_points2);
		// Order matters: the header views above must be found before initViews sizes the banner,
		// and inData needs titleText and ll to be set.
		initViews(reFview);
		initRefresh_lv();
		inData(mPosition);
		return view;
	}

	private TextView title;
	private TextView title1;
	private TextView title2;
	private TextView title3;
	private TextView intro1;
	private TextView intro2;
	private TextView intro3;
	private LinearLayout onclickll1;
	private LinearLayout onclickll2;
	private LinearLayout onclickll3;

	private TextView search;

	private ViewPager viewPager2;
	private LinearLayout llPoints2;

	private ImageView image1;

	private ImageView image2;

	private ImageView image3;

	private List<CateListBean> mCateList;

	private MyGridView index2_gridview;

	@Override
	public void inData(int position) {
		mPosition = position;
		// Positions 0 to 4 choose one of five title strings; any other position leaves the title
		// text as it was.
		switch (mPosition) {
		case 0:
			String anniu1 = context.getResources().getString(R.string.anniu1);
			titleText.setText(anniu1);
			break;
		case 1:
			String anniu2 = context.getResources().getString(R.string.anniu2);
			titleText.setText(anniu2);
			break;
		case 2:
			String anniu3 = context.getResources().getString(R.string.anniu3);
			titleText.setText(anniu3);
			break;
		case 3:
			String anniu4 = context.getResources().getString(R.string.anniu4);
			titleText.setText(anniu4);
			break;
		case 4:
			String anniu5 = context.getResources().getString(R.string.anniu5);
			titleText.setText(anniu5);
			break;
		}
		// The goods, ad and category class requests run on every call, including each
		// pull-to-refresh.
		GoodsListRequest();
		guangGaoRequest();
		cateClassRequest();
		// The banner request is skipped once the dot container has children, because each lbt
		// response adds one dot per banner entry and repeating it would add duplicate dots.
		if (ll == null || ll.getChildCount() <= 0) {
			lbtRequest();

		}
		// The mcate request is repeated when cateList, which the zxcate response fills, is null or
		// has at most one entry.
		if(cateList == null || cateList.size() <=1){
			cateRequest();
		}
		// The first article page is fetched only while no articles are held, using mCatid as the
		// category and an empty keyword; a refresh does not reload a non-empty list.
		if (artiList == null || artiList.size() <= 0) {
			zxListRequest(mCatid, "");

		}
	}

	private void initRefresh_lv() {
		// A zero-row adapter is set so the ListView shows just its header view while still
		// reporting refresh and load-more events.
		refresh_lv.setAdapter(new BaseAdapter() {

			public View getView(int position, View convertView, ViewGroup parent) {
				return null;
			}

			public long getItemId(int position) {
				return 0;
			}

			public Object getItem(int position) {
				return null;
			}

			public int getCount() {
				return 0;
			}
		});

		refresh_lv.setOnRefreshListener(this);
		refresh_lv.setOnLoadMoreListener(this);
		//监听scrollview
		refresh_lv.setScrollViewListener(new RefreshListView.ScrollViewListener() {
			@SuppressLint("NewApi")
			@Override
			public void onScrollChanged(AbsListView pView, int pFirstVisibleItem,
					int pVisibleItemCount, int pTotalItemCount) {
				// Alpha is the derived scroll distance divided by 500: at 250 px it is 0.5, and at
				// 500 px it reaches 1.
				image.setAlpha(((float) getScrollY())/500);
			}

		});
	}
//顶部导航背景透明渐变
	public int getScrollY() {
        // Estimates scroll distance from the first visible child, treating every row as that
        // child's height and subtracting one row height. Example: first visible position 2, row
        // height 300 and child top -100 give 100 + 600 - 300 = 400. With no child it returns 0.
        View c = refresh_lv.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight() - c.getHeight();
    }
	
	private void initViews(View parentView) {

		imageUris = new ArrayList<String>();

		loopViewPager = (LoopViewPager) parentView.findViewById(R.id.pager);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loopViewPager
				.getLayoutParams();
		// Banner height is screen height divided by 3.15; on a 1920 px screen that is (int) 609.52
		// = 609 px.
		layoutParams.height = (int) (ScreenUtils.getScreenHeight(context) / 3.15f);
		loopViewPager.setLayoutParams(layoutParams);
		// Keeps two pages on each side alive and enables the carousel's boundary caching;
		// selection is reported to this class's onPageSelected.
		loopViewPager.setOffscreenPageLimit(2);
		loopViewPager.setBoundaryCaching(true);
		loopViewPager.setOnPageChangeListener(this);
		// 使用universal-image-loader第三方框架加载图片
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
				context);
		// Image loading config: lowered thread priority, a 50 MB MD5-named disk cache, a LIFO
		// queue so the most recently requested images load first, three threads and a 4 MB
		// frequency-limited memory cache.
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		config.denyCacheImageMultipleSizesInMemory();
		config.discCacheFileNameGenerator(new Md5FileNameGenerator());
		config.discCacheSize(50 * 1024 * 1024); // 50 Mb
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		config.threadPoolSize(3);
		config.writeDebugLogs();
		config.memoryCache(new UsingFreqLimitedMemoryCache(4 * 1024 * 1024)).memoryCacheSize(
				4 * 1024 * 1024);
		// Initializes the process-wide ImageLoader singleton that MyAdapter and GridViewAdapter
		// reach through getInstance.
		ImageLoader.getInstance().init(config.build());
	}

	/**
	 * Requests the ad slot named APP; the tag lbt feeds the banner branch of onfinish.
	 */
	private void lbtRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "APP");
		setRequst(params, "lbt");
	}

	/**
	 * Requests the index_center ad slot; onfinish shows only its first entry, in both ad image
	 * views.
	 */
	private void guangGaoRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "index_center");
		setRequst(params, "guangGao");
	}

	/**
	 * Requests page 1 of module 21 articles, five per page, sorted by top flag and then hits, both
	 * descending; the tag is list1.
	 */
	private void zxListRequest(String catid, String keyword) {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
		params.put("page", "1");
		params.put("catid", catid);
		params.put("kw", keyword);
		params.put("ordertype", "top|hits");
		params.put("orderby", "desc|desc");
		params.put("pagenum", "5");
		setRequst(params, "list1");
	}

	/**
	 * Requests four module 16 items sorted by hits, descending; the response fills the product
	 * grid.
	 */
	private void GoodsListRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "16");
		params.put("page", "1");
		params.put("ordertype", "hits");
		params.put("orderby", "desc");
		params.put("pagenum", "4");
		setRequst(params, "goodsList");
	}

	/**
	 * Requests a further page of five module 21 articles. Unlike the first page, it sorts by top
	 * flag and then add time, and the tag more makes onfinish append rather than replace.
	 */
	private void listMoreRequest(String catid, String page) {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
		params.put("page", page);
		params.put("catid", catid);
		params.put("pagenum", "5");
		params.put("ordertype", "top|addtime");
		params.put("orderby", "desc|desc");
		setRequst(params, "more");
	}

	/**
	 * Requests module 16 columns; the mcate response supplies the three feature panels and the
	 * remaining category grid.
	 */
	private void cateRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("act", "column");
		requestParams.put("mid", "16");
		requestParams.put("ctype", "2");
		setRequst(requestParams, "mcate");
	}

	private List<CateListBean> cateList;

	/**
	 * Requests mall types; the zxcate response builds the paged category grids and their dots.
	 */
	private void cateClassRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("act", "my_type");
		requestParams.put("mname", "mall");
		requestParams.put("ctype", "1");
		setRequst(requestParams, "zxcate");
	}

	/**
	 * Sends a like for the given user id; no onfinish branch matches the aritclezc tag, so its
	 * response only ends the refresh state.
	 */
	private void zcRequest(String itemId) {
		RequestParams params = new RequestParams();
		params.put("act", "clike");
		params.put("mid", "4");
		params.put("itemid", itemId);
		params.put("op", "1");
		setRequst(params, "aritclezc");
	}

	@Override
	public void setOnclick() {
		onclickll1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The panels show categories only once a "mcate" response with at least three
				// entries has set mCateList.
				if (mCateList == null || mCateList.size() < 3) {
					return;
				}
				Intent intent2 = new Intent(context, MallList.class);
				intent2.putExtra("id", mCateList.get(0).catid);
				intent2.putExtra("name", mCateList.get(0).catname);
				context.startActivity(intent2);
			}
		});
		// Grid position arg2 maps to mCateList entry arg2 + 3, because the first three entries
		// fill the panels above; this grid's adapter is set only after mCateList holds at least
		// three.
		index2_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(context, MallList.class);
				intent.putExtra("id", mCateList.get(arg2 + 3).catid);
				intent.putExtra("name", mCateList.get(arg2 + 3).catname);
				context.startActivity(intent);

			}
		});

		onclickll2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCateList == null || mCateList.size() < 3) {
					return;
				}
				Intent intent2 = new Intent(context, MallList.class);
				intent2.putExtra("id", mCateList.get(1).catid);
				intent2.putExtra("name", mCateList.get(1).catname);
				context.startActivity(intent2);
			}
		});
		onclickll3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCateList == null || mCateList.size() < 3) {
					return;
				}
				Intent intent2 = new Intent(context, MallList.class);
				intent2.putExtra("id", mCateList.get(2).catid);
				intent2.putExtra("name", mCateList.get(2).catname);
				context.startActivity(intent2);
			}
		});
		// Opens the product at the tapped position of mallList, the list bound to this grid.
		index2_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(context, MallShow.class);
				intent.putExtra("id", mallList.get(arg2).itemid);
				context.startActivity(intent);
			}
		});
		btn_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, Center_Index.class);
				context.startActivity(intent);
			}
		});
		// 点击最新发布列表
		defult2List.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Exceptions are swallowed, so a tap before the articles arrive does nothing.
				try {
					Intent intent = new Intent(context, ArticleShow.class);
					intent.putExtra("id", artiList.get(arg2).itemid);
					// The catid extra is the first zxcate category when any exist; otherwise it is
					// omitted.
					if (cateList != null && cateList.size() > 0) {
						intent.putExtra("catid", cateList.get(0).catid);
					}
					context.startActivity(intent);
				} catch (Exception e) {
				}
			}
		});
		lbtext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the article whose introduction the ticker is showing, tracked by lbindex;
				// any exception, such as a tap before articles arrive, is swallowed.
				try {
					Intent intent = new Intent(context, ArticleShow.class);
					intent.putExtra("id", artiList.get(lbindex).itemid);
					context.startActivity(intent);
				} catch (Exception e) {
				}
			}
		});
		// 搜索
		search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context, SerchFylist.class);
				context.startActivity(intent);
			}
		});
		saixuan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context, ShoppingCart.class);
				context.startActivity(intent);
			}
		});
	}

	private List<ArticleListBean> artiList;
	private int i = 0;

	private int clickindex = 0;
	private int lbindex = 0;
	private boolean islubo = true;
	private int clickIndex = 0;

	private List<EnterpriseBean> storeList;


	@Override
	protected void onfinish(String content, String threadName) {

		// Each branch matches a tag passed to setRequst. After any branch, including an unmatched
		// tag, onRefreshComplete ends the pull-to-refresh state.
		if (threadName.equals("lbt")) {
			// 幻灯片
			lbtList = JSON.parseArray(content, Def1LbtBean.class);
			if (lbtList != null && lbtList.size() > 0) {
				// One dot per banner entry is appended to ll, with none highlighted until
				// onPageSelected runs; the dot indices must line up with the carousel pages.
				for (Def1LbtBean bean : lbtList) {
					ImageView imageView = new ImageView(context);
					imageView.setBackgroundResource(R.drawable.btn);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.setMargins(10, 0, 0, 0);
					imageView.setLayoutParams(lp);
					ll.addView(imageView);
					ll.setGravity(Gravity.CENTER);
				}
				// The banner adapter gets the application context, so its inflated page views are
				// not tied to the activity.
				loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(),
						lbtList));
			}
		} else if (threadName.equals("guangGao")) {
			guanggaoList = JSON.parseArray(content, Def1LbtBean.class);
			if (guanggaoList != null && guanggaoList.size() > 0) {
				imageLoadUtil.display(guanggaoList.get(0).thumb, guanggao,
						R.drawable.defaultbj);
				imageLoadUtil.display(guanggaoList.get(0).thumb, guanggao2,
						R.drawable.defaultbj);
				guanggaotitle.setText(guanggaoList.get(0).title);

			}

		} else if (threadName.equals("zxcate")) {
			cateList = JSON.parseArray(content, CateListBean.class);
			if (cateList != null && cateList.size() > 0) {
				// Pages hold four categories each: 9 entries give 9 / 4.0 = 2.25, which rounds up
				// to 3 pages.
				double d = cateList.size() / 4.0;
				int PageCount = (int) Math.ceil(d);
				array = new ArrayList<GridView>();
				// One holder is reused and its gv is overwritten on each pass, but array keeps
				// every GridView, and each AppAdapter receives its page index i.
				hoder hoder1 = new hoder();
				for (int i = 0; i < PageCount; i++) {
					hoder1.gv = new GridView(context);
					hoder1.gv.setAdapter(new AppAdapter(context, cateList, i));
					hoder1.gv.setNumColumns(4);
					hoder1.gv.setHorizontalSpacing(1);
					array.add(hoder1.gv);
				}
				mygoodPageradapter = new MyViewPagerAdapter(context, array);
				viewPager2.setAdapter(mygoodPageradapter);
				// 设置指示器
				setpoint(PageCount);
			}
		} else if (threadName.equals("mcate")) {
			mCateList = JSON.parseArray(content, CateListBean.class);
			// At least three entries are needed because setData reads indices 0 to 2 and the grid
			// adapter shows the rest.
			if (mCateList != null  && mCateList.size() >= 3) {
				setData(mCateList);
				IndexGridViewAdapter indexGridViewAdapter =  new IndexGridViewAdapter(mCateList);
				index2_gridview.setAdapter(indexGridViewAdapter);
			}
		} else if (threadName.equals("mallcate")) {
		} else if (threadName.equals("list1")) {
			// 资讯列表
			artiList = JSON.parseArray(content, ArticleListBean.class);
			if (artiList != null && artiList.size() > 0) {
				// 自动轮播
				if (islubo) {
					mHandler.postDelayed(mImageTimerTask, 3000);
					islubo = false;
				}
				gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(
						artiList, context);
				defult2List.setAdapter(gridViewAdapter);
				// Fewer than the requested five articles means there is no further page, so
				// load-more is turned off.
				if (artiList.size() < 5) {
					alertToast("已经到底啦");
					refresh_lv.onLoadMoreComplete();
					refresh_lv.setCanLoadMore(false);
				}
			} else {
				alertToast("已经到底啦");
				refresh_lv.onLoadMoreComplete();
				refresh_lv.setCanLoadMore(false);
			}
		} else if (threadName.equals("more")) {
			List<ArticleListBean> moreList = JSON.parseArray(content,
					ArticleListBean.class);
			// Any count other than five turns off load-more, but the received rows are still
			// appended.
			if (moreList.size() != 5) {
				alertToast("抱歉，暂无相关数据");
				refresh_lv.setCanLoadMore(false);
			}
			// New rows are added to artiList itself, which GridViewAdapter reads directly, so
			// notifyDataSetChanged shows them without a new adapter.
			for (ArticleListBean articleListBean : moreList) {
				artiList.add(articleListBean);
			}
			gridViewAdapter.notifyDataSetChanged();
			refresh_lv.onLoadMoreComplete();

		} else if (threadName.equals("storeList")) {

		} else if (threadName.equals("goodsList")) {
			// 商品列表
			try {
				mallList = JSON.parseArray(content, MallBean.class);
			} catch (Exception e) {
			}
			if (mallList != null && mallList.size() > 0) {
				MallListAdapter mallListAdapter = new MallListAdapter(mallList);
				index2_goods.setAdapter(mallListAdapter);
			}
		}
		refresh_lv.onRefreshComplete();
	}

	/**
	 * Fills the three feature panels from entries 0, 1 and 2; the caller ensures at least three
	 * entries.
	 */
	private void setData(List<CateListBean> mCateList2) {
		title1.setText(mCateList2.get(0).catname);
		title2.setText(mCateList2.get(1).catname);
		title3.setText(mCateList2.get(2).catname);
		intro1.setText(mCateList2.get(0).introduce);
		intro2.setText(mCateList2.get(1).introduce);
		intro3.setText(mCateList2.get(2).introduce);
		imageLoadUtil.displayYuan(mCateList2.get(0).thumb, image1, R.drawable.defaultbj);
		new ImageLoadUtil().displayYuan(mCateList2.get(1).thumb, image2, R.drawable.defaultbj);
		new ImageLoadUtil().displayYuan(mCateList2.get(2).thumb, image3, R.drawable.defaultbj);
	}

	// 显示页面指示器
	private void setpoint(int pageCount) {
		// Old dots are cleared first, so a repeated zxcate response does not stack indicators.
		llPoints2.removeAllViews();
		for (int k = 0; k < pageCount; k++) {
			// 添加小点（点的数量由需要显示多少页决定）
			view2 = new View(context); // 每次循环，都获取一个view

			// Dots are 8 dp square with an 18 px left margin; only the first starts highlighted,
			// to match page 0.
			int dotSize = Dp2pxUtil.dip2px(context, 8.0f);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
			layoutParams.leftMargin = 18;
			view2.setLayoutParams(layoutParams); // 设置view的参数
			// 不可用
			view2.setEnabled(false);
			llPoints2.addView(view2);

			if (k == 0) {
				llPoints2.getChildAt(k).setBackgroundResource(
						R.drawable.btn_cur);
			} else
				llPoints2.getChildAt(k).setBackgroundResource(R.drawable.btn);
		}
		// The listener keeps its own oldPosition, separate from the banner's field, so the two
		// indicators do not disturb each other.
		viewPager2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			private int oldPosition = 0;
			private int currentItem = 0;

			@Override
			public void onPageSelected(int arg0) {
				llPoints2.getChildAt(this.oldPosition).setBackgroundResource(
						R.drawable.btn);
				llPoints2.getChildAt(arg0).setBackgroundResource(
						R.drawable.btn_cur);
				currentItem = arg0;
				oldPosition = arg0;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	private List<Def1LbtBean> lbtList;
	private List<Def1LbtBean> guanggaoList;

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// Un-highlights the previously selected banner dot and highlights the new one; position
		// indexes ll's children, which were added one per banner entry.
		ll.getChildAt(oldPosition).setBackgroundResource(R.drawable.btn);
		ll.getChildAt(position).setBackgroundResource(R.drawable.btn_cur);
		currentItem = position;
		oldPosition = position;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	/**
	 * 幻灯片广告
	 * 
	 */
	private class MyAdapter extends PagerAdapter {
		/**
		 * Holds each live page view: instantiateItem adds it and destroyItem removes it.
		 */
		private ArrayList<View> mAdView = new ArrayList<View>();
		private List<Def1LbtBean> lbtList;
		private Context mContext;
		private DisplayImageOptions mOptions;

		public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
			super();
			this.mContext = context;
			this.lbtList = lbtList;
		}

		@Override
		public int getCount() {
			// One page per banner entry.
			return lbtList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// Pages are keyed by their own view, which instantiateItem returns.
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			String url = lbtList.get(position).getThumb();
			View view = LayoutInflater.from(mContext).inflate(
					R.layout.header_viewpager, null);
			ImageView imageView = (ImageView) view
					.findViewById(R.id.header_imageview);
			// Each banner image gets a click listener with an empty body.
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			ImageLoader.getInstance().displayImage(url, imageView, mOptions);
			// mAdView keeps a reference to every page view until destroyItem removes it.
			mAdView.add(view);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object view) {
			container.removeView((View) view);
			mAdView.remove(view);
		}

	}

	class SxGridViewAdapter<T, Q> extends MyBaseAdapter<T, Q> {
		public SxGridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View view = View.inflate(context, R.layout.sx_gridview_item, null);
			ImageView iv = (ImageView) view.findViewById(R.id.iv);
			RelativeLayout rl_bj = (RelativeLayout) view
					.findViewById(R.id.rl_bj);
			TextView tv = (TextView) view.findViewById(R.id.tv);
			// Labels come from the outer cateList, not from the data passed to the constructor.
			// The cell at clickIndex is drawn as selected, with a border, a visible marker and red
			// text.
			tv.setText(cateList.get(position).name);
			if (position == clickIndex) {
				rl_bj.setBackgroundResource(R.drawable.border);
				iv.setVisibility(View.VISIBLE);
				tv.setTextColor(Color.RED);
			} else {
				rl_bj.setBackgroundResource(R.drawable.shaixuan_drawpict);
				iv.setVisibility(View.GONE);
				tv.setTextColor(context.getResources().getColor(
						R.color.textcolor_gray));
			}
			return view;
		}
	}

	@Override
	public void onRefresh() {
		 // A pull-to-refresh replays inData with the last position, which re-sends its requests.
		 inData(mPosition);
	}

	/**
	 * A plain set of row views shared by several adapters; each adapter fills only the fields its
	 * layout has, and every row gets a new holder.
	 */
	public class viewHolder {
		public TextView tejia;
		public HorizontalListView horizon_list;
		public TextView dianzan;
		public ImageView thumb;
		public TextView price;
		public TextView ind;
		 TextView title;
		public ImageView logo;
		public ImageView store_img;
		public TextView storeName;
		public TextView update;
		public TextView fans;
		public TextView address;
		public TextView zxzx;
		public TextView hits;
		public TextView yishou;
		 TextView time;
		 TextView author;
		 ImageView image;
		 TextView pinglun;
		public LinearLayout ll;
	}

	/**
	 * 热销新闻资讯适配器
	 */
	class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {
		private TextView title;
		private ImageView image;
		private TextView time;
		private TextView author;
		private TextView pinglun;
		private ImageView zhiding;
		private LinearLayout ll;

		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Rows are inflated fresh on each call and read the outer artiList by position, so the
			// list passed to the constructor must be that same list.
			View view = View.inflate(context, R.layout.zx_gridview_item, null);
			image = (ImageView) view.findViewById(R.id.img);
			zhiding = (ImageView) view.findViewById(R.id.zhiding);
			ll = (LinearLayout) view.findViewById(R.id.ll);
			title = (TextView) view.findViewById(R.id.title);
			author = (TextView) view.findViewById(R.id.copyfrom);
			time = (TextView) view.findViewById(R.id.time);
			pinglun = (TextView) view.findViewById(R.id.pinglun);
			pinglun.setText(artiList.get(position).comment);
			// An article without a thumb hides the whole image block.
			if (artiList.get(position).thumb == null || artiList.get(position).thumb.equals("")) {
				ll.setVisibility(View.GONE);
			} else {
				ImageLoader.getInstance().displayImage(
						artiList.get(position).thumb, image, Index.this.mOptions);
				ll.setVisibility(View.VISIBLE);
			}
			
			// Articles whose top equals "1" show the pinned marker instead of the comment count.
			if(artiList.get(position).top.equals("1")){
				zhiding.setVisibility(View.VISIBLE);
				pinglun.setVisibility(View.GONE);
			}else{
				zhiding.setVisibility(View.GONE);
				pinglun.setVisibility(View.VISIBLE);
			}
			
			title.setText(artiList.get(position).title);
			author.setText(artiList.get(position).copyfrom);
			String addtime = artiList.get(position).addtime;
			// 获取当前时间
			long timestamp = System.currentTimeMillis();
			// Age in seconds, since addtime holds seconds since the epoch: 7200 s gives "2小时前",
			// under 60 s gives "刚刚", and 90000 s falls through to a yyyy-MM-dd date.
			long l = (timestamp - Long.parseLong(addtime) * 1000) / 1000;
			if (l < 60) {
				time.setText("刚刚");
			} else if (l >= 60 && l < 3600) {
				// For 60 to 3599 seconds the text is DateTimeUtil.formatTime(l) followed by the
				// minutes suffix.
				String time2 = DateTimeUtil.formatTime(l);
				time.setText(time2 + "分钟前");
			} else if (l >= 3600 && l < 86400) {
				time.setText(l / 3600 + "小时前");
			} else {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String date = sdf.format(new Date(Long.parseLong(addtime) * 1000));
				time.setText(date);
			}
			return view;
		}
	}

	/**
	 * 首页分类适配器
	 * 
	 */
	class MallCateAdapter extends BaseAdapter {
		private List<CateListBean> mList;

		public MallCateAdapter(List<CateListBean> mallCateList) {
			mList = mallCateList;
		}

		@Override
		public int getCount() {
			// Shows at most two categories: five entries give 2, and one entry gives 1.
			return mList.size()<= 2? mList.size():2;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context, R.layout.item_index_mallcate_list,
					null);
			viewHolder.thumb = (ImageView) v.findViewById(R.id.thumb);
			viewHolder.ind = (TextView) v.findViewById(R.id.ind);
			viewHolder.title = (TextView) v.findViewById(R.id.title);
			CateListBean cateBean = mList.get(position);
			if (cateBean != null) {
				imageLoadUtil.display(cateBean.thumb,
						viewHolder.thumb, R.drawable.defaultbj);
				viewHolder.ind.setText(cateBean.introduce);
				viewHolder.title.setText(cateBean.catname);
			}
			return v;
		}

	}

	/**
	 * 首页分类适配器
	 * 
	 */
	class IndexGridViewAdapter extends BaseAdapter {
		private View inflate;
		List<CateListBean> mCateList;
		

		public IndexGridViewAdapter(List<CateListBean> mCateList) {
			this.mCateList = mCateList;
		}

		@Override
		public int getCount() {
			// The first three categories fill the feature panels, so the grid shows the rest: six
			// entries give three cells.
			return mCateList.size()-3;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
		
			// The cell at position p shows entry p + 3. Cells 0 to 2 use one layout; later cells
			// use another layout and a title colour picked by position, with 4 and 5 each getting
			// their own colour and any other position a third.
			if(position < 3){			
				inflate = View.inflate(context, R.layout.item_index__goods_cate2, null);
				ImageView thumb = (ImageView) inflate.findViewById(R.id.thumb2);
				TextView mtitile = (TextView) inflate.findViewById(R.id.mtitile);
				TextView mintro = (TextView) inflate.findViewById(R.id.mintro);			
				mtitile.setText(mCateList.get(position + 3).catname);
				mintro.setText(mCateList.get(position + 3).introduce);			
				imageLoadUtil.display(mCateList.get(position + 3).thumb,
						thumb, R.drawable.defaultbj);
			}else{		
			 inflate = View.inflate(context, R.layout.item_index__goods_cate, null);
				ImageView thumb = (ImageView) inflate.findViewById(R.id.thumb2);
				TextView mtitile = (TextView) inflate.findViewById(R.id.mtitile);
				TextView mintro = (TextView) inflate.findViewById(R.id.mintro);			
				mtitile.setText(mCateList.get(position + 3).catname);
				mintro.setText(mCateList.get(position + 3).introduce);
				if(position == 4){
					mtitile.setTextColor(Color.parseColor("#e43f50"));
				}else if(position == 5){
					mtitile.setTextColor(Color.parseColor("#538db7"));
				}else{
					mtitile.setTextColor(Color.parseColor("#e48712"));
				}
				imageLoadUtil.display(mCateList.get(position + 3).thumb,
						thumb, R.drawable.defaultbj);
			}
			return inflate;
	
		}
	}

	/**
	 * 购物列表适配器
	 * 
	 */
	class MallListAdapter extends BaseAdapter {
		private List<MallBean> mList;

		public MallListAdapter(List<MallBean> mallList) {
			mList = mallList;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context, R.layout.item_index__goods_list2,
					null);
			viewHolder.thumb = (ImageView) v.findViewById(R.id.thumb);
			viewHolder.price = (TextView) v.findViewById(R.id.price);
			viewHolder.title = (TextView) v.findViewById(R.id.title);
			MallBean mallBean = mList.get(position);
			if (mallBean != null) {
				imageLoadUtil.display(mallBean.thumb, viewHolder.thumb,
						R.drawable.defaultbj);
				// The price is shown with a yuan sign prefix.
				viewHolder.price.setText("¥" + mallBean.price);
				viewHolder.title.setText(mallBean.title + "");
			}
			return v;
		}

	}

	/**
	 * 店铺列表适配器
	 * 
	 */
	class MyListAdapter extends BaseAdapter {
		private List<EnterpriseBean> mList;

		public MyListAdapter(List<EnterpriseBean> list) {
			mList = list;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context, R.layout.item_index__store_list,
					null);
			viewHolder.logo = (ImageView) v.findViewById(R.id.storeatt_item_img);
			viewHolder.store_img = (ImageView) v.findViewById(R.id.store_img);
			viewHolder.ll = (LinearLayout) v.findViewById(R.id.ll);
			viewHolder.storeName = (TextView) v.findViewById(R.id.store_name);
			viewHolder.update = (TextView) v.findViewById(R.id.update);
			viewHolder.fans = (TextView) v.findViewById(R.id.fans);
			viewHolder.tejia = (TextView) v.findViewById(R.id.tejia);
			viewHolder.address = (TextView) v.findViewById(R.id.address);
			viewHolder.dianzan = (TextView) v
					.findViewById(R.id.storeatt_item_dianzan_tv);
			// The row position is stored as the tag so the click handler can find its store in
			// mList.
			viewHolder.dianzan.setTag(position);
			ViewGroup.LayoutParams lp = ll.getLayoutParams();
			lp.width = ScreenUtils.getScreenWidth(context)-120;
			ll.setLayoutParams(lp);
			EnterpriseBean enterpriseBean = mList.get(position);
			if (enterpriseBean != null) {
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.logo,
						R.drawable.defaultbj);
				imageLoadUtil.display(enterpriseBean.bgimg, viewHolder.store_img,
						R.drawable.defaultbj);
				viewHolder.storeName.setText(enterpriseBean.company);
				viewHolder.fans.setText(enterpriseBean.fans + "\n粉丝");
				viewHolder.update.setText(DateTimeUtil.getnextFormatDate(enterpriseBean.logintime));
				viewHolder.address.setText(enterpriseBean.area + "|"
						+ enterpriseBean.address);
				viewHolder.tejia.setText(enterpriseBean.new_title);
				List<StoreAttImglistBean> mall_thumb = enterpriseBean.mall_thumb;
				// A non-empty preference under userid + "dianzan/dp" marks the store as already
				// liked and selects the liked icon.
				if(!prefUtil.getString(mList.get(position).userid+"dianzan/dp", "").equals("")){
					Drawable nav_up=context.getResources().getDrawable(R.drawable.dp_zan_sel);
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					viewHolder.dianzan.setCompoundDrawables(nav_up,null,null, null);
				}else{
					Drawable nav_up=context.getResources().getDrawable(R.drawable.zan_pingdefult);
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					viewHolder.dianzan.setCompoundDrawables(nav_up,null,null, null);
				}
				viewHolder.dianzan.setText(mList.get(position).agree);
			}
			viewHolder.dianzan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// On a first like, the shown count becomes agree + 1 and the icon switches;
					// then the like request is sent and itemid records the row.
					int tag = (Integer) v.getTag();
					if(!prefUtil.getString(mList.get(tag).userid+"dianzan/dp", "").equals("")){
						alertToast("您已经赞过");
					}else{
						viewHolder.dianzan.setText(Integer.parseInt(mList.get(tag).agree)+1+"");
						Drawable nav_up=context.getResources().getDrawable(R.drawable.dp_zan_sel);
						nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
						viewHolder.dianzan.setCompoundDrawables(nav_up,null,null, null);
						zcRequest(mList.get(tag).userid);
						itemid=tag;
					}
				}
			});
			return v;
		}
	}

	@Override
	public void onLoadMore() {
		// page starts at 1, so the first load-more asks for page 2 of the current mCatid.
		page++;
		listMoreRequest(mCatid, page + "");
		
	}

	private int page=1;

	private String catid2 = "";

	/**
	 * Bound to the looper of the thread that constructs the pager; it drives the headline ticker.
	 */
	private Handler mHandler = new Handler();
	private Runnable mImageTimerTask = new Runnable() {
		@Override
		public void run() {
			// Stops rescheduling once the hosting activity is destroyed; context must be an
			// Activity.
			if (lbtext != null && !((Activity) context).isDestroyed()) {
				// Cycles lbindex through 0 .. artiList.size()-1 and wraps to 0. The task reposts
				// itself every 3 s until the activity is destroyed.
				if (lbindex < artiList.size() - 1) {
					lbindex++;
				} else {
					lbindex = 0;
				}
				aphltext(lbtext, lbindex);
				mHandler.postDelayed(mImageTimerTask, 3000);// 延迟三秒发消息
			}
		}
	};
	private String mCatid="";
	// 做新闻轮播的效果
	protected void aphltext(View newscontent, final int i) {
		// Plays the first animation on the view and keeps its final frame. When it ends, the text
		// switches to article i's introduction and the second animation plays, so the text changes
		// only while the first animation's end state is showing.
		animation = AnimationUtils.loadAnimation(context, R.anim.anim1to0);
		animation.setFillAfter(true);// 设置完成第一个动画后,保持动画完成后状态，动画结束后，停在那一帧。
		newscontent.startAnimation(animation);

		animation.setAnimationListener(new Animation.AnimationListener() {

			private Animation animation2;

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				newscontent.setVisibility(View.VISIBLE);
				text.setText(artiList.get(i).introduce);
				animation2 = AnimationUtils.loadAnimation(context,
						R.anim.anim0to1);
				newscontent.startAnimation(animation2);
			}
		});

	}

	class ToolsViewAdapter<T, Q> extends MyBaseAdapter<T, Q> {
		private TextPaint tp;

		public ToolsViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View view = View.inflate(context, R.layout.index_tools_item, null);
			TextView name = (TextView) view.findViewById(R.id.name);
			ImageView img = (ImageView) view.findViewById(R.id.img);

			// A missing or empty thumb falls back to toolsids at the same position; otherwise the
			// remote image loads with the default placeholder.
			String thumb = cateList.get(position).thumb;
			if (thumb != null) {
				if (thumb.equals("")) {
					img.setImageResource(toolsids[position]);
				} else {
					Index.this.imageLoadUtil.display(thumb, img, R.drawable.defaultbj);
				}
			} else {
				img.setImageResource(toolsids[position]);
			}
			name.setText(cateList.get(position).catname);
			return view;
		}
	}

	/**
	 * Holds the GridView being built for each zxcate page.
	 */
	class hoder {
		GridView gv;
		GridView gv1;

	}

}
