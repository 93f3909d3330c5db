/*
 * Builds a filter screen that collects four values before asking the server for shop out-of-stock
 * data: a date in yyyyMMdd form, a schedule code (mDq), one or more BU codes and one or more shop
 * codes. The date comes from year, month and day stepper buttons that onClick keeps at or before
 * the server's current date; showTime writes it to mDate. Pressing dqBtn loads the schedule list
 * for that date, and the reply fills both the schedule tags and the BU tags. Shops come from a
 * live text search or from a per-user search history stored in shared preferences. The confirm
 * button sends all four values and, on a usable reply, hands the JSON array to
 * DMBrokenInvoiceActivity through its static dataList before opening it.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.adapter.ShopInstrumentPanelAdapter;
import cn.com.britevel.cre.wjbi.adapter.ShopPanelAdapter;
import cn.com.britevel.cre.wjbi.adapter.TagAdapter;
import cn.com.britevel.cre.wjbi.adapter.TagsAdapter;
import cn.com.britevel.cre.wjbi.bean.DMListBean;
import cn.com.britevel.cre.wjbi.bean.Shop;
import cn.com.britevel.cre.wjbi.bean.ShopInstrumentPanelBean;
import cn.com.britevel.cre.wjbi.fragment.ShopPanelFragment;
import cn.com.britevel.cre.wjbi.manager.SPManager;
import cn.com.britevel.cre.wjbi.net.NetRequestExcute;
import cn.com.britevel.cre.wjbi.net.NetResponseListener;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper.NetState;
import cn.com.britevel.cre.wjbi.utils.CRVUtils;
import cn.com.britevel.cre.wjbi.utils.DateUtil;
import cn.com.britevel.cre.wjbi.utils.LogUtils;
import cn.com.britevel.cre.wjbi.utils.SharePreferencesUtils;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.utils.UIUtils;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.FlowTagLayout;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;
import cn.com.britevel.cre.wjbi.weight.OnTagSelectListener;
import cn.com.britevel.cre.wjbi.weight.PagerSlidingTabStrip;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.arnx.jsonic.JSON;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: DMBrokenInvoiceSearchActivity
 * @Description: 实时数据筛选
 */
public class DMBrokenInvoiceSearchActivity extends BaseActivity implements
		OnClickListener, ViewPager.OnPageChangeListener {

	/**
	 * Feeds the BU FlowTagLayout with distinct BU names; onlyAddAll refills it after each schedule
	 * load.
	 */
	private TagsAdapter<String> mMobileTagAdapter;
	/**
	 * Feeds the schedule FlowTagLayout with the dmCode values collected from the last schedule
	 * reply.
	 */
	private TagAdapter<String> dqTagAdapter;
	private FlowTagLayout buLayout,dqFlowTagLayout;

	private TextView dq, bu, shop, clear;
	private ImageView timeImg, dqImg, buImg, shopImg;
	private LinearLayout dateLayout, dqBtn, BUBtn, shopBtn;
	private Context instance;
	private LoadingDialog dialog;
	private TextView screening_date_year_tv;
	private TextView screening_date_month_tv;
	private TextView screening_date_day_tv;
	private TextView time;
	private ImageButton screening_date_year_plus_btn;
	private ImageButton screening_date_year_sub_btn;
	private ImageButton screening_date_month_plus_btn;
	private ImageButton screening_date_month_sub_btn;
	private ImageButton screening_date_day_plus_btn;
	private ImageButton screening_date_day_sub_btn;
	/**
	 * Last "values" array from the out-of-stock reply, also placed in
	 * DMBrokenInvoiceActivity.dataList before that screen starts.
	 */
	private JSONArray dataLists;

	/**
	 * Schedule codes from the last schedule reply, in reply order. It is cleared at the start of
	 * each successful reply, and the clear button shows it again.
	 */
	List<String> dqList = new ArrayList<>();
	/**
	 * Rows of the last schedule reply; each row supplies one dmCode, one BU code and one BU name.
	 */
	private List<DMListBean.DMList.Bean> dataList;
	/**
	 * Stays null until the first schedule reply arrives, and BUBtn does nothing until then. Each
	 * entry maps "id" to a BU code and "values" to a BU name, which lets a selected name be turned
	 * back into its code.
	 */
	private List<HashMap<String,String>> buList;

	/**
	 * Selected date parts. onClick reads day, month and year back from their TextViews before each
	 * step, so the field and its text stay in step.
	 */
	private int day;
	private int month;
	private int year;
	/**
	 * Server date parts, set in initTime. They are the upper bound that every date step keeps.
	 */
	private int currYear;
	private int currMonth;
	private int currDay;
	/**
	 * Selected BU codes joined with ";" and with no trailing separator. This is one of the four
	 * values the confirm button requires.
	 */
	private String buCodeId;
	private LinearLayout timeBtn;
	/**
	 * Selected date as the eight-digit concatenation of the year, month and day texts. It is
	 * rebuilt on every call to showTime.
	 */
	private String mDate;
	/**
	 * Selected schedule text, taken from the schedule tags; it is blank after a clear.
	 */
	private String mDq;
	/**
	 * Selected shop codes, copied from shopID with its trailing ";" removed, for example
	 * "204313;200930".
	 */
	private String mShop;
	private String mShopName;
	private EditText shop_et;
	private LinearLayout shop_ll_common;
	private LinearLayout shop_ll_result;
	private ListView shop_lv_collection;
	private ListView shop_lv_result;
	private ShopInstrumentPanelAdapter adapter_common;
	private ShopInstrumentPanelAdapter adapter_result;
	/**
	 * Passed to ShopInstrumentPanelAdapter so the history list and the search result list can
	 * build their rows differently.
	 */
	private static final int INDEX_COMMON = 0;
	private static final int INDEX_RESULT = 1;

	private List<Shop> list_common;
	private ImageButton shop_ib_cancel;
	private static final String TITLE = "实时数据";
	private static final String[] commonShopNames = { "上海光新店", "金牛万达店", "廉江大道店",
            "上海静安嘉里OLE店", "北京分钟寺店", "长沙星沙店", "长春南湖店", "东莞塘厦迎宾店" };
	private static final String[] commonShopCodes = { "204313", "200930",
            "204092", "204294", "201565", "204241", "202105", "204120" };
	private RelativeLayout shop_rl_root;
	/**
	 * Display text of every shop picked since the last clear, each entry followed by ",". It grows
	 * with each pick and is reset only by the clear button.
	 */
	private StringBuilder sb = new StringBuilder();
	/**
	 * Codes of every shop picked since the last clear, each followed by ";". mShop is derived from
	 * it after each pick.
	 */
	private StringBuilder shopID = new StringBuilder();
	private View contentView;
	private PagerSlidingTabStrip mTabPageIndicator;
	private ViewPager mViewPager;

	private List<ShopPanelFragment> fragmentList;

	private ShopPanelAdapter mAdapter;

	private FragmentManager mFragmentManager;
	private LinearLayout shopLayout;

	@Override
	protected View initContentView() {
		// The order of the init calls matters. initView must find the views before initData and
		// initListener touch them, and initFragment must fill fragmentList before initIndicator
		// hands it to the pager adapter.
		contentView = View.inflate(this,
				R.layout.activity_dm_brokeninvoice_search, null);
		initView(contentView);
		initData();
		initFragment();
		initIndicator();
		initListener();
		return contentView;
	}

	/**
	 * Looks up every view from the inflated layout and attaches the two shop adapters. The history
	 * panel starts visible and the result panel starts hidden.
	 */
	protected void initView(View v) {
		shop_et = (EditText) v.findViewById(R.id.shop_et);
		shop_ll_common = (LinearLayout) v.findViewById(R.id.shop_ll_common);
		shop_ll_result = (LinearLayout) v.findViewById(R.id.shop_ll_result);
		shop_lv_collection = (ListView) v
				.findViewById(R.id.shop_lv_collection);
		shop_lv_result = (ListView) v.findViewById(R.id.shop_lv_result);
		shop_ll_common.setVisibility(View.VISIBLE);
		shop_ll_result.setVisibility(View.GONE);
		adapter_common = new ShopInstrumentPanelAdapter(this, INDEX_COMMON);
		adapter_result = new ShopInstrumentPanelAdapter(this, INDEX_RESULT);

		shop_lv_result.setAdapter(adapter_result);
		shop_lv_collection.setAdapter(adapter_common);

		shop_ib_cancel = (ImageButton) v.findViewById(R.id.shop_ib_cancel);
		mTabPageIndicator = (PagerSlidingTabStrip) v
				.findViewById(R.id.shop_indicator);
		mViewPager = (ViewPager) v.findViewById(R.id.shop_viewpager);

		shopLayout = (LinearLayout) v.findViewById(R.id.shop_layout);
		dateLayout = (LinearLayout) v.findViewById(R.id.date_layout);
		timeBtn = (LinearLayout) v.findViewById(R.id.date_btn);
		dqBtn = (LinearLayout) v.findViewById(R.id.dq_btn);
		BUBtn = (LinearLayout) v.findViewById(R.id.bu_btn);
		shopBtn = (LinearLayout) v.findViewById(R.id.shop_btn);

		time = (TextView) v.findViewById(R.id.time);
		dq = (TextView) v.findViewById(R.id.dq_txt);
		bu = (TextView) v.findViewById(R.id.bu_txt);
		shop = (TextView) v.findViewById(R.id.shop_txt);
		clear = (TextView) v.findViewById(R.id.clear_btn);

		timeImg = (ImageView) v.findViewById(R.id.date_icon);
		dqImg = (ImageView) v.findViewById(R.id.dq_icon);
		buImg = (ImageView) v.findViewById(R.id.bu_icon);
		shopImg = (ImageView) v.findViewById(R.id.shop_icon);
		screening_date_year_tv = (TextView) v
				.findViewById(R.id.screening_date_year_tv);
		screening_date_month_tv = (TextView) v
				.findViewById(R.id.screening_date_month_tv);
		screening_date_day_tv = (TextView) v
				.findViewById(R.id.screening_date_day_tv);
		screening_date_year_plus_btn = (ImageButton) v
				.findViewById(R.id.screening_date_year_plus_btn);
		screening_date_year_sub_btn = (ImageButton) v
				.findViewById(R.id.screening_date_year_sub_btn);
		screening_date_month_plus_btn = (ImageButton) v
				.findViewById(R.id.screening_date_month_plus_btn);
		screening_date_month_sub_btn = (ImageButton) v
				.findViewById(R.id.screening_date_month_sub_btn);
		screening_date_day_plus_btn = (ImageButton) v
				.findViewById(R.id.screening_date_day_plus_btn);
		screening_date_day_sub_btn = (ImageButton) v
				.findViewById(R.id.screening_date_day_sub_btn);
		buLayout = (FlowTagLayout) v.findViewById(R.id.bu_layout);
		dqFlowTagLayout = (FlowTagLayout) v.findViewById(R.id.dq_layout);
	}






	/**
	 * 初始化显示的Fragment
	 */
	private void initFragment() {
		// Keeps one list instance and refills it with two fresh ShopPanelFragment pages, so
		// calling this again does not stack extra pages.
		if (fragmentList == null) {
			fragmentList = new ArrayList<ShopPanelFragment>();
		}
		// 清除fragment
		fragmentList.clear();
		fragmentList.add(new ShopPanelFragment());
		fragmentList.add(new ShopPanelFragment());
	}

	/**
	 * 初始化tabIndicator
	 */
	private void initIndicator() {
		// Styles the tab strip, with tabs stretched to equal width and a 6-unit indicator, and
		// then binds it to the ViewPager.
		mTabPageIndicator.setShouldExpand(true);
		mTabPageIndicator.setTabWeightOne(true);
		mTabPageIndicator.setIndicatorHeight(6);
		mTabPageIndicator.setIndicatorColor(getResources().getColor(
				R.color.main_color));
		mTabPageIndicator.setDividerColor(getResources().getColor(
				R.color.transparent));
		mTabPageIndicator.setTextSize(UIUtils
				.getDimens(R.dimen.sp14));
		mTabPageIndicator.setTextColor(getResources().getColorStateList(
				R.color.vpi__dark_theme));

		initViewPager();
	}

	/**
	 * 初始化ViewPager
	 */
	private void initViewPager() {
		// The FragmentManager is fetched only once. The adapter reads fragmentList, so
		// initFragment must run first, and setViewPager must follow setAdapter so the strip can
		// read the pages.
		if (mFragmentManager == null) {
			mFragmentManager = getSupportFragmentManager();
		}
		mAdapter = new ShopPanelAdapter(mFragmentManager, fragmentList);

		mViewPager.setAdapter(mAdapter);
		mTabPageIndicator.setViewPager(mViewPager);
		mTabPageIndicator.setOnPageChangeListener(this);
		mTabPageIndicator.notifyDataSetChanged();
	}

	/**
	 * 请求服务器, 获取门店数据
	 */
	protected void getDataFromNet(String result) {
		// Runs on each non-empty edit of the shop search box. It first cancels queued Volley
		// requests tagged with this activity, then sends the search text URL-encoded as UTF-8. The
		// reply arrives in volleySucceed or volleyFailed.
		adapter_result.notifyDataSetChanged();
		VolleyUtil.getQueue(this).cancelAll(this);
		// 去网络获取数据
		try {
			getDateFromVolley("https://api.example:443/cn.com.britevel.cre.wjbi/cascade?shop=true&search="
					+ URLEncoder.encode(result, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取搜索记录
	 * 
	 * @return
	 */
	public List<Shop> getSearchRecord() {

		// Reads this user's history string. Entries are joined by "=haha=" and each entry is name
		// "==count==" count. For example, "A==count==2=haha=B==count==1" gives [A(2), B(1)].
		String record = SharePreferencesUtils.getInstance().getStringValue(
				UIUtils.getContext(),
				SPManager.getInstance().getUser(), "dmSearchRecord");
		List<Shop> records = new ArrayList<Shop>();

		// An empty or missing value gives an empty list. A value that has no "==count==" also
		// gives an empty list.
		if (!TextUtils.isEmpty(record)) {
			if(record.contains("=haha=")) {
				String[] rs = record.split("=haha=");
				for (int i = 0;i<rs.length;i++) {
					if(rs[i].contains("==count==")) {
						String[] rr = rs[i].split("==count==");
						Shop shop = new Shop();
						shop.shop_name = rr[0];
						shop.count = Integer.valueOf(rr[1]);
						records.add(shop);
					}
				}
			}else if(record.contains("==count==")){
				// A single entry has no "=haha=" separator, so it is split directly into name and
				// count.
				String[] rr = record.split("==count==");
				Shop shop = new Shop();
				shop.shop_name = rr[0];
				shop.count = Integer.valueOf(rr[1]);
				records.add(shop);
			}
		}
		return records;
	}

	/**
	 * A failed search goes through setSearchData with null, which empties the result list.
	 */
	@Override
	public void volleyFailed(String result) {
		super.volleyFailed(result);
		setSearchData(null);
	}

	/**
	 * processData returns null for an unusable reply, and setSearchData treats null the same as an
	 * empty list.
	 */
	@Override
	public void volleySucceed(String result) {
		super.volleySucceed(result);
		List<Shop> list = processData(result);
		setSearchData(list);
	}

	/**
	 * 设置搜索返回的数据，用于用户选择。
	 * 
	 * @param list
	 */
	protected void setSearchData(final List<Shop> list) {
		// For a non-empty list the adapter gets the list and the click listener is set; repeating
		// this for each element leaves the same end state. An empty or null list clears the shown
		// results.
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				TextView textView = new TextView(this);
				textView.setTextSize(16);
				textView.setPadding(3, 3, 3, 3);
				textView.setSingleLine();
				textView.setScrollbarFadingEnabled(true);
				adapter_result.setDataList(list);
				adapter_result.notifyDataSetChanged();
				// Each tap adds the tapped shop to the running selection and does not replace it.
				// Tapping the same shop twice appends its code twice.
				shop_lv_result
						.setOnItemClickListener(new OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								// Builds "name(code)". The same text later makes up the first half
								// of the history entry.
								String shopText = list.get(position).shop_name + "("
										+ list.get(position).shop_code + ")";
								sb.append(shopText);
								sb.append(",");
								shopID.append(list.get(position).shop_code);
								shopID.append(";");
								// Only the final ";" is stripped. For example, shopID
								// "204313;200930;" gives mShop "204313;200930".
								mShop = shopID.toString();
								if(mShop.endsWith(";")) {
									mShop = mShop.substring(0,mShop.length()-1);
								}
								mShopName = sb.toString();
								shop.setText("已选择门店："+mShopName);
								// Stores the display text and the code in one history entry,
								// separated by "ABCDE". For example, "Foo(204313)ABCDE204313",
								// which the history click handler splits back into display text
								// and code.
								String name = shopText + "ABCDE"
										+ list.get(position).shop_code;
								if (!TextUtils.isEmpty(name)) {
									saveSearchRecord(name);
								}

							}
						});
			}
		} else {
			adapter_result.setDataList(new ArrayList<Shop>());
			adapter_result.notifyDataSetChanged();
		}
	}

	/**
	 * 保存搜索记录
	 * 
	 * @param result
	 */
	public void saveSearchRecord(String result) {
		// Loads the current history, updates it, writes the whole list back as one string, and so
		// keeps the format getSearchRecord parses.
		List<Shop> records = getSearchRecord();
		boolean isNew = false;
		String mShops = "";
		// isNew starts true only when there is existing history. Any entry whose full string
		// equals result then turns it back to false.
		if (records != null && records.size() > 0) {

			isNew = true;

			for (int i = 0; i < records.size(); i++) {
				Shop shop = records.get(i);

				// A match is replaced in place by a copy whose count is one higher. Its position
				// stays the same, so only new entries move toward the end.
				if (shop != null && ("" + result).equals(shop.shop_name)) {
					Shop shop2 = new Shop();
					shop2.shop_name = result;
					shop2.count = shop.count + 1;
					records.remove(i);
					records.add(i, shop2);
					isNew = false;
				}
			}

			// A string seen for the first time is appended with count 1. The end of the list is
			// the newest position, which initData reverses to show first.
			if (isNew) {
				Shop shop = new Shop();
				shop.shop_name = result;
				shop.count = 1;
				records.add(shop);
			}
		} else {
			records = new ArrayList<Shop>();
			Shop shop = new Shop();
			shop.shop_name = result;
			shop.count = 1;
			records.add(shop);
		}
		// 最多保存10个搜索记录
		if (records.size() > 10) {
			// New entries are appended one at a time, so at most 11 entries exist here. Dropping
			// index 0 removes the oldest entry and keeps 10.
			records.remove(0);
		}
		// Rebuilds the stored string. The first entry has no leading "=haha=" and each later one
		// has one, matching the split in getSearchRecord.
		if (records != null && records.size() > 0) {
			for (int i = 0; i < records.size(); i++) {
				Shop shop = records.get(i);
				if(i==0) {
					mShops += shop.shop_name + "==count==" + shop.count;
				}else {
					mShops += "=haha=" + shop.shop_name + "==count==" + shop.count;
				}
			}
		}
		SharePreferencesUtils.getInstance().save(UIUtils.getContext(),
				SPManager.getInstance().getUser(), "dmSearchRecord", mShops);
	}

	/**
	 * 解析搜索返回的门店数据
	 * 
	 * @param result
	 * @return
	 */
	private List<Shop> processData(String result) {
		// Returns null, not an empty list, when the body is empty, contains the server's SQL error
		// text, has flag false or is not valid JSON. setSearchData clears the shown results for null.
		List<Shop> list = new ArrayList<Shop>();
		if (TextUtils.isEmpty(result)) {
			LogUtils.i("数据为空");
			return null;
		} else if (result.contains("SQL拼接错误") && result.contains("ERROR")) {
			UIUtils.showToastSafe("网络错误");
			return null;
		}
		// The reply nests JSON as strings. "result" holds a JSON text carrying "flag", and "data"
		// holds a JSON text whose "bu" field is an array of groups.
		try {
			JSONObject jsonObject = new JSONObject(result);
			String flag = jsonObject.getString("result");
			JSONObject o = new JSONObject(flag);
			boolean value = o.getBoolean("flag");
			if (value) {
				String data = jsonObject.getString("data");
				JSONObject jsonObject2 = new JSONObject(data);
				// Each ShopInstrumentPanelBean group carries its own shop list. The groups are
				// flattened into one list in reply order, and empty or null groups are skipped.
				String shop = jsonObject2.getString("bu");
				Gson gson = new Gson();
				List<ShopInstrumentPanelBean> bean = gson.fromJson(shop,
						new TypeToken<List<ShopInstrumentPanelBean>>() {
						}.getType());
				if (bean != null && bean.size() > 0) {
					for (int i = 0; i < bean.size(); i++) {
						if (bean.get(i).shop != null
								&& bean.get(i).shop.size() > 0) {
							list.addAll(bean.get(i).shop);
						}
					}
				}
			} else {
				return null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return list;
	}

	/**
	 * Handles the schedule-list reply started by dqBtn. It fills dqList and buList, pushes both
	 * into their tag adapters, and re-enables dqBtn whatever the reply holds.
	 */
	private NetResponseStateHelper.NetState.StateListener requestDataListener = new NetState.StateListener() {

		@Override
		public void onRequestSuccess(String data) {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			// dqList is emptied and buList replaced before parsing, so schedules and BUs from an
			// earlier date never linger. buList becomes non-null here even when the body is empty.
			dqList.clear();
			buList = new ArrayList<>();
			if (!StringUtils.isEmptys(data)) {
				// Decoded with JSONIC into DMListBean. Only the first element of values is used.
				DMListBean dMBean = JSON.decode(data, DMListBean.class);
				if (dMBean != null) {
					if (dMBean.getResult().getFlag()) {
						if (dMBean.getValues().get(0).getData().size() > 0) {
							dataList = dMBean.getValues().get(0).getData();
							for (int index = 0; index < dataList.size(); index++) {
								// Each row adds its dmCode, so dqList holds one entry per row in
								// reply order.
								dqList.add(dataList.get(index).getDmCode());
								// HashMap equality compares contents. A row whose code and name
								// pair is already in buList is therefore skipped, so each pair
								// appears once.
								Map map = new HashMap();
								map.put("id",dataList.get(index).getBu_code());
								map.put("values",dataList.get(index).getBu_name());
								if (!buList.contains(map)) buList.add((HashMap<String, String>) map);
							}
							dqTagAdapter.onlyAddAll(dqList);
							mMobileTagAdapter.onlyAddAll(removeDuplicateWithOrder(buList));
						}
					} else {
						// A reply with flag false sends the user back to the date panel with a
						// toast asking for another date. The lists it then pushes to the adapters
						// are the empty ones cleared above.
						dateLayout.setVisibility(View.VISIBLE);
						buLayout.setVisibility(View.GONE);
						dqFlowTagLayout.setVisibility(View.GONE);
						shopLayout.setVisibility(View.GONE);
						timeBtn.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.bg_title));
						dqBtn.setBackgroundDrawable(getResources()
								.getDrawable(R.color.white));
						BUBtn.setBackgroundDrawable(getResources().getDrawable(
								R.color.white));
						shopBtn.setBackgroundDrawable(getResources()
								.getDrawable(R.color.white));
						timeImg.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.select));
						dqImg.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.unselected));
						buImg.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.unselected));
						shopImg.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.unselected));
						Toast.makeText(instance, "未搜索到相关信息，请重新选择日期",
								Toast.LENGTH_LONG).show();
						dqTagAdapter.onlyAddAll(dqList);
						mMobileTagAdapter.onlyAddAll(removeDuplicateWithOrder(buList));
					}
				}
			}
			// dqBtn was disabled when the request was sent. It is turned back on here so a new
			// date can be loaded.
			dqBtn.setClickable(true);
			dqBtn.setEnabled(true);
		}

		@Override
		public void onRequestError(String errorMsg) {
			LogUtils.i("onRequestError:" + errorMsg);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			dqBtn.setClickable(true);
			dqBtn.setEnabled(true);
		}

		@Override
		public void onLoading() {
		}
	};
	/**
	 * Handles the out-of-stock reply started by the confirm button. A non-empty body is parsed as
	 * JSON and passed to parseData; a body that is not JSON is only logged.
	 */
	private NetResponseStateHelper.NetState.StateListener requestDataListeners = new NetState.StateListener() {

		@Override
		public void onRequestSuccess(String data) {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			// An empty body skips parsing, so neither a toast nor a screen change follows.
			if (!StringUtils.isEmptys(data)) {
				JSONObject object;
				try {
					object = new JSONObject(data);
					parseData(object);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			dqBtn.setClickable(true);
			dqBtn.setEnabled(true);
		}

		@Override
		public void onRequestError(String errorMsg) {
			LogUtils.i("onRequestError:" + errorMsg);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		}

		@Override
		public void onLoading() {
		}
	};

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@SuppressLint("NewApi")
	private void initData() {
		// initTime runs first. It sets currYear, currMonth and currDay, which the date steppers
		// compare against, and it fills mDate.
		initTime();
		// instance is the Context used by every toast, the loading dialog and the network check in
		// this class.
		instance = this;
		dataList = new ArrayList<>();
		dialog = new LoadingDialog(instance);

		// The BU layout gets checked mode 2 and the schedule layout gets mode 1. Each tag listener
		// below turns the checked indexes into text.
		mMobileTagAdapter = new TagsAdapter<>(instance);
		buLayout.setTagCheckedMode(2);
		buLayout.setAdapter(mMobileTagAdapter);

		dqTagAdapter = new TagAdapter<>(this);
		dqFlowTagLayout.setTagCheckedMode(1);
		dqFlowTagLayout.setAdapter(dqTagAdapter);

		// setBackground exists only from API 16 onward, which is why the method carries the
		// TargetApi and NewApi annotations.
		timeImg.setBackground(getResources().getDrawable(R.drawable.select));
		timeBtn.setBackground(getResources().getDrawable(R.drawable.bg_title));


		// 得到数据。 最新的搜索记录排列在第一个
		list_common = getSearchRecord();
		// Stored history ends with the newest entry. Reversing puts the newest entry first, and
		// later taps use this reversed order.
		Collections.reverse(list_common);
		adapter_common.setDataList(list_common);
		adapter_common.notifyDataSetChanged();
		// 首页Item事件监听
		shop_lv_collection.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Tapping the last row clears the stored history and hides the list. Any other row
				// is treated as a shop pick.
				if (list_common.size() - 1 == position) {
					SharePreferencesUtils.getInstance().save(
							UIUtils.getContext(),
							SPManager.getInstance().getUser(), "dmSearchRecord", "");
					shop_lv_collection.setVisibility(View.INVISIBLE);
				}else {
					// Splits a stored "name(code)ABCDEcode" entry. str[0] is the display text
					// appended to sb, and str[1] is the code appended to shopID.
					String[] str = list_common.get(position).shop_name.split("ABCDE");
					sb.append(str[0]);
					sb.append(",");
					shopID.append(str[1]);
					shopID.append(";");
					mShop = shopID.toString();
					if(mShop.endsWith(";")) {
						mShop = mShop.substring(0,mShop.length()-1);
					}
					mShopName = sb.toString();
					shop.setText("已选门店："+mShopName);
				}
			}
		});

		// The clear-text button only empties the box. The text watcher then swaps back to the
		// history panel.
		shop_ib_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				shop_ib_cancel.setVisibility(View.GONE);
				shop_et.setText("");
			}
		});

		shop_et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Non-empty text shows the result panel and the cancel button. Empty text restores
				// the history panel.
				if (s.length() > 0) {
					shop_ib_cancel.setVisibility(View.VISIBLE);
					shop_ll_common.setVisibility(View.GONE);
					shop_ll_result.setVisibility(View.VISIBLE);
				} else {
					shop_ib_cancel.setVisibility(View.GONE);
					shop_ll_common.setVisibility(View.VISIBLE);
					shop_ll_result.setVisibility(View.GONE);
				}
				String result = shop_et.getText().toString();
				// A search is sent on every text change with non-empty input. Clearing the field
				// hides the results, shows the history and sends nothing.
				if (!TextUtils.isEmpty(result)) {
					getDataFromNet(result);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	private void initTime() {
		// DateUtil.serverDate is parsed as yyyyMMdd. The result becomes both the upper bound
		// (curr*) and the initial selection.
		Date date = DateUtil.StringToDate(DateUtil.serverDate, "yyyyMMdd");
		currYear = DateUtil.getYear(date);
		currMonth = DateUtil.getMonth(date);
		currDay = DateUtil.getDay(date);
		year = currYear;
		month = currMonth;
		day = currDay;
		screening_date_year_tv.setText(year + "");
		// The month and day texts are zero-padded to two digits, so the concatenation in showTime
		// always has eight digits. For example, month 3 is written as "03".
		if (currMonth < 10) {
			screening_date_month_tv.setText("0" + currMonth);
		} else {
			screening_date_month_tv.setText(currMonth + "");
		}
		if (currDay < 10) {
			screening_date_day_tv.setText("0" + currDay);
		} else {
			screening_date_day_tv.setText(currDay + "");
		}
		showTime(screening_date_year_tv.getText(),
				screening_date_month_tv.getText(),
				screening_date_day_tv.getText());
	}

	/**
	 * Loads the schedule list for a yyyyMMdd date. Without a network a toast is shown, dqBtn is
	 * enabled again and the loading dialog is never opened. Otherwise the listener dismisses the dialog.
	 */
	private void initMobileData(String date,NetResponseStateHelper.NetState.StateListener listener) {
		if (!CRVUtils.isNetworkAvailable(instance)) {
			Toast.makeText(instance, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT)
					.show();
			dqBtn.setClickable(true);
			dqBtn.setEnabled(true);
		} else {
			dialog.show();
			// The request goes on the shared Volley queue. The NetResponseStateHelper subclass
			// returns no state views, so only the listener callbacks react to the result.
			VolleyUtil.getQueue(this).add(
					new NetRequestExcute("https://api.example:443/cn.com.britevel.cre.wjbi/getdata?measureCode=dmCode&date="+date,
							new NetResponseListener(
									new NetResponseStateHelper(listener) {
										@Override
										public View getLoadingView() {
											return null;
										}

										@Override
										public View getSuccessView() {
											return null;
										}

										@Override
										public View getErrorView() {
											return null;
										}
									})));
		}
	}
	/**
	 * Returns the "values" names of the given maps with repeats removed, keeping the first
	 * occurrence of each. For example, names [A, B, A] give [A, B].
	 */
	public List<String> removeDuplicateWithOrder(List<HashMap<String,String>> preList) {
		Set set = new HashSet();
		List<String> newList = new ArrayList<String> ();
		List<String> maps = new ArrayList<String> ();
		for(int index = 0 ;index<preList.size();index++) {
			maps.add(preList.get(index).get("values"));
		}
		// HashSet.add returns false for a name already seen, and that check is what drops the
		// later copies while keeping the order.
		for (Iterator iter = maps.iterator(); iter.hasNext();) {
			Object element = iter.next();
			if (set.add(element))
				newList.add((String) element);
		}
		maps.clear();
		maps.addAll(newList);
		return maps;
	}

	/**
	 *  获取门店缺货信息
	 *  @param date
	 *  @param dq
	 *  @param bu
	 *  @param shop
	 *  @param listener
	 */
	private void getInfoMessage(String date,String dq,String bu,String shop,NetResponseStateHelper.NetState.StateListener listener) {
		// Sends the four filter values as plain query parameters. bu and shop may be ";"-joined
		// lists. Without a network only a toast appears and no request is sent.
		if (!CRVUtils.isNetworkAvailable(instance)) {
			Toast.makeText(instance, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT)
					.show();
		} else {
			dialog.show();
			// The loading dialog shown here is dismissed by requestDataListeners in both its
			// success and error callbacks.
			VolleyUtil.getQueue(this).add(
					new NetRequestExcute("https://api.example:443/cn.com.britevel.cre.wjbi.base/crv-mobile/dmdata/getShopOutStock?dmDate="+date+"&dmCode="+dq+"&buCode="+bu+"&shopCode="+shop,
							new NetResponseListener(
									new NetResponseStateHelper(listener) {
										@Override
										public View getLoadingView() {
											return null;
										}

										@Override
										public View getSuccessView() {
											return null;
										}

										@Override
										public View getErrorView() {
											return null;
										}
									})));
		}
	}
	private void parseData(JSONObject object) {
		try {
			// optJSONObject returns null when "result" is missing, and the catch below turns the
			// resulting exception into the same toast as a false flag.
			Boolean flag = object.optJSONObject("result").optBoolean("flag");
			if (flag) {
				dataLists = object.getJSONArray("values");
				DMBrokenInvoiceActivity.dataList = dataLists;
				// The array is stored in DMBrokenInvoiceActivity.dataList before the length check.
				// The next screen opens only when the array has more than 3 elements; otherwise
				// the same toast as a false flag appears.
				if(dataLists.length()>3) {
					startActivity(new Intent(instance, DMBrokenInvoiceActivity.class));
				}else {
					Toast.makeText(instance, "没有对应档期", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(instance, "没有对应档期", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			Toast.makeText(instance, "没有对应档期", Toast.LENGTH_LONG).show();
		}

	}

	void initListener() {
		// Confirm requires all four values. Otherwise it toasts only the first missing one,
		// checked in the order date, schedule, BU, shop.
		rightOkBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(!StringUtils.isEmpty(mDate)&&!StringUtils.isEmpty(mDq)&&!StringUtils.isEmpty(buCodeId)&&!StringUtils.isEmpty(mShop)) {
					getInfoMessage(mDate,mDq,buCodeId,mShop,requestDataListeners);
				}else {
					if(StringUtils.isEmpty(mDate)) {
						Toast.makeText(instance, "请选择日期", Toast.LENGTH_LONG).show();
					}else if(StringUtils.isEmpty(mDq)) {
						Toast.makeText(instance, "请选择档期", Toast.LENGTH_LONG).show();
					}else if(StringUtils.isEmpty(buCodeId)) {
						Toast.makeText(instance, "请选择BU", Toast.LENGTH_LONG).show();
					}else if(StringUtils.isEmpty(mShop)) {
						Toast.makeText(instance, "请选择门店", Toast.LENGTH_LONG).show();
					}
				}
			}
		});
		// Resets the selection to its starting state: the date panel is visible, the schedule, BU
		// and shop selections are empty, and the date is back at the server date through initTime.
		clear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dateLayout.setVisibility(View.VISIBLE);
				buLayout.setVisibility(View.GONE);
				dqFlowTagLayout.setVisibility(View.GONE);
				shopLayout.setVisibility(View.GONE);
				// Puts the last loaded schedule codes back into the schedule tags so they are
				// shown again.
				dqTagAdapter.onlyAddAll(dqList);
				mDq = "";
				buCodeId = "";
				mShop = "";
				// Emptying both builders means the next shop pick starts a new list and is not
				// appended to the old one.
				sb.setLength(0);
				shopID.setLength(0);
				timeImg.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.select));
				dqImg.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.unselected));
				buImg.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.unselected));
				shopImg.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.unselected));
				timeBtn.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.bg_title));
				dqBtn.setBackgroundDrawable(getResources().getDrawable(
						R.color.white));
				BUBtn.setBackgroundDrawable(getResources().getDrawable(
						R.color.white));
				shopBtn.setBackgroundDrawable(getResources().getDrawable(
						R.color.white));
				initTime();
				dq.setText("已选档期："+"");
				bu.setText("已选择BU："+"");
				shop.setText("已选门店："+"");
			}
		});

		// Shows the date panel and marks the date tab as selected. The current selection is left
		// unchanged.
		timeBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dateLayout.setVisibility(View.VISIBLE);
				buLayout.setVisibility(View.GONE);
				dqFlowTagLayout.setVisibility(View.GONE);
				shopLayout.setVisibility(View.GONE);
				timeBtn.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.bg_title));
				dqBtn.setBackgroundDrawable(getResources().getDrawable(
						R.color.white));
				BUBtn.setBackgroundDrawable(getResources().getDrawable(
						R.color.white));
				shopBtn.setBackgroundDrawable(getResources().getDrawable(
						R.color.white));
				timeImg.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.select));
				dqImg.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.unselected));
				buImg.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.unselected));
				shopImg.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.unselected));
			}
		});
		// Opens the schedule panel and reloads it for mDate. Both tag adapters are cleared first,
		// so stale schedule and BU tags never show while the request runs.
		dqBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dateLayout.setVisibility(View.GONE);
				buLayout.setVisibility(View.GONE);
				dqFlowTagLayout.setVisibility(View.VISIBLE);
				shopLayout.setVisibility(View.GONE);
				mMobileTagAdapter.clear();
				dqTagAdapter.clear();
				// The button is disabled during the request so repeated taps cannot queue more
				// loads. Every path in initMobileData and requestDataListener turns it back on.
				if(!StringUtils.isEmpty(mDate)) {
					dqBtn.setClickable(false);
					dqBtn.setEnabled(false);
					initMobileData(mDate,requestDataListener);
				}
				dqBtn.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.bg_title));
				timeBtn.setBackgroundDrawable(getResources().getDrawable(
						R.color.white));
				BUBtn.setBackgroundDrawable(getResources().getDrawable(
						R.color.white));
				shopBtn.setBackgroundDrawable(getResources().getDrawable(
						R.color.white));
				timeImg.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.unselected));
				dqImg.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.select));
				buImg.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.unselected));
				shopImg.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.unselected));
			}
		});
		// BU choices exist only after a schedule reply. Before the first reply buList is null and
		// nothing happens. After an empty reply the user is sent to the date panel.
		BUBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(buList!=null) {
					if(buList.size()>0) {
						dateLayout.setVisibility(View.GONE);
						buLayout.setVisibility(View.VISIBLE);
						dqFlowTagLayout.setVisibility(View.GONE);
						shopLayout.setVisibility(View.GONE);
						timeImg.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.unselected));
						dqImg.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.unselected));
						buImg.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.select));
						shopImg.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.unselected));
						BUBtn.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.bg_title));
						timeBtn.setBackgroundDrawable(getResources().getDrawable(
								R.color.white));
						dqBtn.setBackgroundDrawable(getResources().getDrawable(
								R.color.white));
						shopBtn.setBackgroundDrawable(getResources().getDrawable(
								R.color.white));
					}else {
						dateLayout.setVisibility(View.VISIBLE);
						buLayout.setVisibility(View.GONE);
						dqFlowTagLayout.setVisibility(View.GONE);
						shopLayout.setVisibility(View.GONE);
						timeBtn.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.bg_title));
						dqBtn.setBackgroundDrawable(getResources().getDrawable(
								R.color.white));
						BUBtn.setBackgroundDrawable(getResources().getDrawable(
								R.color.white));
						shopBtn.setBackgroundDrawable(getResources().getDrawable(
								R.color.white));
						timeImg.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.select));
						dqImg.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.unselected));
						buImg.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.unselected));
						shopImg.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.unselected));
					}
				}
			}
		});

		shopBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dateLayout.setVisibility(View.GONE);
				buLayout.setVisibility(View.GONE);
				dqFlowTagLayout.setVisibility(View.GONE);
				shopLayout.setVisibility(View.VISIBLE);
				timeImg.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.unselected));
				dqImg.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.unselected));
				buImg.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.unselected));
				shopImg.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.select));
				shopBtn.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.bg_title));
				timeBtn.setBackgroundDrawable(getResources().getDrawable(
						R.color.white));
				BUBtn.setBackgroundDrawable(getResources().getDrawable(
						R.color.white));
				dqBtn.setBackgroundDrawable(getResources().getDrawable(
						R.color.white));
			}
		});

		// The six date stepper buttons share the activity's onClick, which switches on the view
		// id.
		screening_date_year_plus_btn.setOnClickListener(this);
		screening_date_year_sub_btn.setOnClickListener(this);

		screening_date_month_plus_btn.setOnClickListener(this);
		screening_date_month_sub_btn.setOnClickListener(this);

		screening_date_day_plus_btn.setOnClickListener(this);
		screening_date_day_sub_btn.setOnClickListener(this);
		// Joins the text of every checked schedule tag with no separator. The result becomes both
		// the shown text and mDq, and an empty selection leaves mDq unchanged.
		dqFlowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
			@Override
			public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
				if(null!=selectedList && selectedList.size()>0){
					StringBuilder sb = new StringBuilder();
					for(int index : selectedList){
						sb.append(parent.getAdapter().getItem(index));
					}
					dq.setText("已选档期："+sb.toString());
					mDq = sb.toString();
				}
			}
		});
		// Turns the checked BU names back into codes by looking each name up in buList. The names
		// are shown joined by "," and the codes are stored joined by ";".
		buLayout.setOnTagSelectListener(new OnTagSelectListener() {
			@Override
			public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
				if(null!=selectedList && selectedList.size()>0){
					StringBuilder sb = new StringBuilder();
					StringBuilder sbCode = new StringBuilder();

					for(int index : selectedList){
						Object name = parent.getAdapter().getItem(index);
						sb.append(name);
						sb.append(",");
						// Every buList entry whose name matches adds its id. If two codes share a
						// name, both codes are added.
						for (HashMap<String, String> item : buList) {
							if (name != null && name.equals(item.get("values"))) {
								sbCode.append(item.get("id"));
								sbCode.append(";");
							}
						}
					}
					// For example, picking names X and Y with ids 10 and 20 gives "10;20;", which
					// is trimmed to "10;20".
					buCodeId = sbCode.toString();
					if(buCodeId.endsWith(";")) {
						buCodeId = buCodeId.substring(0,buCodeId.length()-1);
					}
					bu.setText("已选择BU："+sb.toString());
				}
			}
		});
	}

	/**
	 * Each date stepper changes one part of the date and keeps the selection within the range it
	 * allows: from year 2000 up to the server date. Each case ends with showTime, which rebuilds
	 * mDate and the label.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.screening_date_day_plus_btn:
			// The day is read back from its TextView, because showTime or a month step may have
			// changed the text.
			day = Integer.parseInt(screening_date_day_tv.getText().toString());
			// In the current month of the current year the day cycles 1..currDay. For example,
			// with currDay 15 the day steps from 15 back to 1.
			if (year == currYear) { // 当前年
				if (month == currMonth) { // 当前月
					if (day != currDay) { // 未到当前日
						day++;
					} else { // 已经达到当前日
						day = 1;
					}
				} else { // 不是当前月
					// In any other month the day wraps after the month's length: 31, 30, or 28/29
					// for February depending on isLeapYear.
					if (month == 1 || month == 3 || month == 5 || month == 7
							|| month == 8 || month == 10 || month == 12) {
						if (day == 31) {
							day = 1;
						} else {
							day++;
						}
					} else if (month == 4 || month == 6 || month == 9
							|| month == 11) {
						if (day == 30) {
							day = 1;
						} else {
							day++;
						}
					} else {
						if (isLeapYear(year)) {
							if (day == 29) {
								day = 1;
							} else {
								day++;
							}
						} else {
							if (day == 28) {
								day = 1;
							} else {
								day++;
							}
						}
					}
				}
			} else { // 不是当前年
				if (month == 1 || month == 3 || month == 5 || month == 7
						|| month == 8 || month == 10 || month == 12) {
					if (day == 31) {
						day = 1;
					} else {
						day++;
					}
				} else if (month == 4 || month == 6 || month == 9
						|| month == 11) {
					if (day == 30) {
						day = 1;
					} else {
						day++;
					}
				} else {
					if (isLeapYear(year)) {
						if (day == 29) {
							day = 1;
						} else {
							day++;
						}
					} else {
						if (day == 28) {
							day = 1;
						} else {
							day++;
						}
					}
				}
			}
			// Days below 10 are zero-padded so mDate keeps its fixed width.
			if (day < 10) {
				screening_date_day_tv.setText("0" + String.valueOf(day));
			} else {
				screening_date_day_tv.setText(String.valueOf(day));
			}
			showTime(screening_date_year_tv.getText(),
					screening_date_month_tv.getText(),
					screening_date_day_tv.getText());
			break;
		case R.id.screening_date_day_sub_btn:
			day = Integer.parseInt(screening_date_day_tv.getText().toString());
			if (year == currYear) { // 当前年
				if (month == currMonth) { // 当前月
					// Stepping down in the current month wraps from 1 up to currDay instead of to
					// the month's end, so a future day is never reached.
					if (day != 1) { // 未到1日
						day--;
					} else { // 已经是1日，回到当前日
						day = currDay;
					}
				} else { // 不是当前月
					// Outside the current month, stepping down from day 1 wraps to the month's
					// last day. For example, April goes from 1 to 30.
					if (month == 1 || month == 3 || month == 5 || month == 7
							|| month == 8 || month == 10 || month == 12) {
						if (day == 1) {
							day = 31;
						} else {
							day--;
						}
					} else if (month == 4 || month == 6 || month == 9
							|| month == 11) {
						if (day == 1) {
							day = 30;
						} else {
							day--;
						}
					} else {
						if (isLeapYear(year)) {
							if (day == 1) {
								day = 29;
							} else {
								day--;
							}
						} else {
							if (day == 1) {
								day = 28;
							} else {
								day--;
							}
						}
					}
				}
			} else { // 不是当前年
				if (month == 1 || month == 3 || month == 5 || month == 7
						|| month == 8 || month == 10 || month == 12) {
					if (day == 1) {
						day = 31;
					} else {
						day--;
					}
				} else if (month == 4 || month == 6 || month == 9
						|| month == 11) {
					if (day == 1) {
						day = 30;
					} else {
						day--;
					}
				} else {
					if (isLeapYear(year)) {
						if (day == 1) {
							day = 29;
						} else {
							day--;
						}
					} else {
						if (day == 1) {
							day = 28;
						} else {
							day--;
						}
					}
				}
			}
			if (day < 10) {
				screening_date_day_tv.setText("0" + String.valueOf(day));
			} else {
				screening_date_day_tv.setText(String.valueOf(day));
			}
			showTime(screening_date_year_tv.getText(),
					screening_date_month_tv.getText(),
					screening_date_day_tv.getText());
			break;
		case R.id.screening_date_month_plus_btn:
			month = Integer.parseInt(screening_date_month_tv.getText()
					.toString());
			// In the current year the month cycles 1..currMonth. From currMonth the next step is
			// 1, so a month after the server month is never selected.
			if (year == currYear) { // 是当前年
				if (month == currMonth) { // 是当前月
					month = 1;
				} else { // 不是当前月
					month++;
				}
				if (month < 10) {
					screening_date_month_tv.setText("0" + String.valueOf(month));
				} else {
					screening_date_month_tv.setText(String.valueOf(month));
				}
				// Landing on currMonth with a day past currDay pulls the day back to currDay. For
				// example, with currDay 10 a day of 25 becomes 10.
				if (month == currMonth) {
					if (day > currDay) {
						day = currDay;
						if (day < 10) {
							screening_date_day_tv.setText("0"
									+ String.valueOf(day));
						} else {
							screening_date_day_tv.setText(String
									.valueOf(day));
						}
					}
				}
			} else { // 不是当前年
				// Past years cycle freely through 1..12. showTime clamps the day to the month
				// length.
				if (month != 12) {
					// For example, 12 wraps to 1 and 5 becomes 6.
					month++;
				} else {
					month = 1;
				}
				if (month < 10) {
					screening_date_month_tv.setText("0" + String.valueOf(month));
				} else {
					screening_date_month_tv.setText(String.valueOf(month));
				}
			}
			showTime(screening_date_year_tv.getText(),
					screening_date_month_tv.getText(),
					screening_date_day_tv.getText());
			break;
		case R.id.screening_date_month_sub_btn:
			month = Integer.parseInt(screening_date_month_tv.getText()
					.toString());
			if (year == currYear) { // 是当前年
				// Stepping down in the current year wraps from January up to currMonth, so a
				// future month is never reached.
				if (month == 1) { // 已是1月，回到当前月
					month = currMonth;
				} else { // 不是1月
					month--;
				}
				// Applies the same currDay limit when the step lands on the current month.
				if (month == currMonth && day > currDay) {
					day = currDay;
					if (day < 10) {
						screening_date_day_tv.setText("0" + String.valueOf(day));
					} else {
						screening_date_day_tv.setText(String.valueOf(day));
					}
				}

				if (month < 10) {
					screening_date_month_tv.setText("0" + String.valueOf(month));
				} else {
					screening_date_month_tv.setText(String.valueOf(month));
				}
			} else { // 不是当前年
				// In a past year the month cycles both ways through 1..12. For example, 1 steps
				// down to 12.
				if (month != 1) {
					month--;
				} else {
					month = 12;
				}
				if (month < 10) {
					screening_date_month_tv.setText("0" + String.valueOf(month));
				} else {
					screening_date_month_tv.setText(String.valueOf(month));
				}
			}
			showTime(screening_date_year_tv.getText(),
					screening_date_month_tv.getText(),
					screening_date_day_tv.getText());
			break;
		case R.id.screening_date_year_plus_btn:
			year = Integer.parseInt(screening_date_year_tv.getText().toString());
			// The year can step up only until it equals currYear. Reaching currYear pulls a month
			// at or past currMonth back to currMonth.
			if (year + 1 <= currYear) {
				year++;
				screening_date_year_tv.setText(String.valueOf(year));
				if (year == currYear) {
					if (month >= currMonth) {
						month = currMonth;
						if (month < 10) {
							screening_date_month_tv.setText("0" + String.valueOf(month));
						} else {
							screening_date_month_tv.setText(String.valueOf(month));
						}
						// The day is limited to currDay only when the month was pulled back to
						// currMonth. An earlier month keeps its day.
						if (day > currDay) {
							day = currDay;
							if (day < 10) {
								screening_date_day_tv.setText("0" + String.valueOf(day));
							} else {
								screening_date_day_tv.setText(String.valueOf(day));
							}
						}
					}
				}
			}
			showTime(screening_date_year_tv.getText(),
					screening_date_month_tv.getText(),
					screening_date_day_tv.getText());
			break;
		case R.id.screening_date_year_sub_btn:
			year = Integer.parseInt(screening_date_year_tv.getText().toString());
			// 2000 is the lowest year the stepper reaches; at that value the step down does
			// nothing.
			if (year - 1 >= 2000) {
				year--;
				screening_date_year_tv.setText(String.valueOf(year));
			}
			showTime(screening_date_year_tv.getText(),
					screening_date_month_tv.getText(),
					screening_date_day_tv.getText());
			break;
		default:
			break;
		}
	}

	/**
	 * Uses the year and month fields for the limit but the passed texts for the output. After
	 * clamping, it rereads the day text so mDate and the label show the clamped value.
	 */
	private void showTime(CharSequence year2, CharSequence month2,
			CharSequence day2) {
		// A day past the end of the month chosen (e.g. 31 after a step to February) is clamped.
		if (day > daysInMonth(year, month)) {
			day = daysInMonth(year, month);
			screening_date_day_tv.setText(String.valueOf(day));
			day2 = screening_date_day_tv.getText();
		}
		// Concatenates the three texts into an eight-digit yyyyMMdd string. That string goes into
		// mDate and is sent as the date in both requests.
		mDate = "" + year2 + month2 + day2;
		time.setText("已选日期："+""+ year2 + "年" + month2 + "月" + day2+"日");
	}

	/**
	 * Gregorian rule: a year is leap when divisible by 4 but not by 100, or when divisible by 400.
	 */
	private boolean isLeapYear(int year) {
		return (year % 4 == 0 && year % 100 != 0 || year % 400 == 0);
	}

	/**
	 * Month 2 gives 29 in a leap year and 28 otherwise. Months 4, 6, 9 and 11 give 30, and every
	 * other month gives 31.
	 */
	private int daysInMonth(int year, int month) {
		if (month == 2) {
			return isLeapYear(year) ? 29 : 28;
		}
		return (month == 4 || month == 6 || month == 9 || month == 11) ? 30 : 31;
	}

	/**
	 * Shows the title and the confirm button and hides the menu. The listener on rightOkBtn is
	 * attached in initListener.
	 */
	@Override
	protected void initTitle() {
		super.initTitle();
		title_name_tv.setVisibility(View.VISIBLE);
		title_name_tv.setText("筛选");
		title_menu_layout.setVisibility(View.GONE);
		rightOkBtn.setVisibility(View.VISIBLE);
	}

	/**
	 * The pager callbacks are required by ViewPager.OnPageChangeListener and do nothing here.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {

	}

}
