/*
 * Shows one shop's real-time report screen: a title bar with back, collect, annotate and menu
 * actions, a header of shop facts and dates, and either department tabs or three bar charts.
 * onCreate builds the views, then initData fetches the page data for the "shop_code" intent extra,
 * and requestDataListeners fills the header and picks tabs or charts from the reply. The collect
 * action posts the shop to the user's favourites, but only once a loaded reply has set shopName.
 * The annotate action saves a PNG snapshot of the shop layout to external storage and opens
 * PostilActivity with that file's name and a pen colour.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.AllShopInfoBean;
import cn.com.britevel.cre.wjbi.bean.MenuItem;
import cn.com.britevel.cre.wjbi.bean.ValuesBean;
import cn.com.britevel.cre.wjbi.chart.ChartUtils;
import cn.com.britevel.cre.wjbi.fragment.NewsFragment;
import cn.com.britevel.cre.wjbi.manager.SPManager;
import cn.com.britevel.cre.wjbi.net.NetRequestExcute;
import cn.com.britevel.cre.wjbi.net.NetResponseListener;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper;
import cn.com.britevel.cre.wjbi.system.SystemBarTintManager;
import cn.com.britevel.cre.wjbi.utils.CRVUtils;
import cn.com.britevel.cre.wjbi.utils.LogUtils;
import cn.com.britevel.cre.wjbi.utils.SimpleLunarCalendar;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.utils.SystemUtils;
import cn.com.britevel.cre.wjbi.utils.UIUtils;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.CategoryTabStrip;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;
import cn.com.britevel.cre.wjbi.weight.MenuPopup;
import cn.com.britevel.cre.wjbi.weight.SubmitDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.mikephil.charting.charts.HorizontalBarChart;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.arnx.jsonic.JSON;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopInfoActivity extends FragmentActivity {
	private View view;
	private LoadingDialog mLoadingDialog;
	protected SystemBarTintManager tintManager;
	protected RelativeLayout rl_title_root;
	private LinearLayout ll_root;
	protected RelativeLayout title_back_layout;
	protected RelativeLayout title_finish_layout;
	protected TextView title_name_tv;
	protected LinearLayout title_screening_layout;
	protected LinearLayout title_collection_layout;
	protected LinearLayout title_comment_layout;
	protected LinearLayout title_share_layout;
	protected LinearLayout title_menu_layout;
	private TextView mName;
	private TextView mNo;
	private TextView mBU;
	private TextView mFormat;
	private TextView mOpenTime;
	private TextView mUpdateTime;
	private TextView mWeek;
	private TextView mOldTime;
	private Context instance;
	private LoadingDialog dialog;
	private MyPagerAdapter adapter;
	private CategoryTabStrip tabs;
	private List<HashMap<String, String>> catalog;
	private ViewPager pager;
	private LinearLayout charts;
	private HorizontalBarChart chart1;
	private HorizontalBarChart chart2;
	private HorizontalBarChart chart3;
	private ImageView lines;
	private RelativeLayout tabRal;
	private LinearLayout container_fl;
	private String shopName;
	private String shopcode;
	private MenuPopup menuPopup;

	/**
	 * Order matters: initViews must run before initData, because initTitle and the data request
	 * use the title and content views, and before initListener, which attaches click handlers to
	 * those same fields.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before setContentView, or the platform throws when
		// the content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		setContentView(R.layout.activity_shop_info);
		// 适配4.4以上版本沉浸式状态栏
		if (SystemUtils.getOSVersionSDKINT() >= 19) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setNavigationBarTintEnabled(true);
			tintManager.setTintColor(UIUtils.getColor(R.color.main_color));
			rl_title_root = (RelativeLayout) findViewById(R.id.rl_title_root);
			rl_title_root.setVisibility(View.VISIBLE);
			ll_root = (LinearLayout) findViewById(R.id.ll_root);
			int statusHeight = getStatusBarHeight();
			ll_root.setPadding(0, statusHeight, 0, 0);
		}
		initViews();
		initData();
		initListener();
	}

	// 点击完成按钮/
	protected void titleFinishClick() {
		animFinish();
	}

	// 右侧菜单

	protected void titleMenuClick(View view) {
		menuPopup = new MenuPopup(this, 0, 0);
		menuPopup.addAction(new MenuItem(this, "我的收藏",
				R.drawable.menu_item_collection, true));
		menuPopup.addAction(new MenuItem(this, "通知中心",
				R.drawable.menu_item_notice_ic, true));
		menuPopup.addAction(new MenuItem(this, "个人设置",
				R.drawable.menu_item_setting_ic, true));

		menuPopup
				.setItemOnClickListener(new MenuPopup.OnItemOnClickListener() {
					@Override
					public void onItemClick(MenuItem item, int position) {
						startMenuPop(position);
					}
				});
		menuPopup.setShowRightPoint(false);
		menuPopup.show(view);
	}

	/**
	 * The position is the index of the tapped entry in titleMenuClick's popup; any other value
	 * starts nothing.
	 */
	protected void startMenuPop(int position) {
		switch (position) {
		case 0:
			Intent intent = new Intent(this, MyCollectionActivity.class);
			startActivity(intent);
			break;
		case 1:
			Intent i = new Intent(this, MessageCenterActivity.class);
			startActivity(i);
			break;
		case 2:
			Intent intent_2 = new Intent(this, SettingActivity.class);
			startActivity(intent_2);
			break;
		}
	}

	// 点击筛选按钮/

	protected void titleScreeningClick() {

	}

	// 点击批注按钮/

	protected void titleCommentClick(View v) {
		menuPopup = new MenuPopup(this, 0, 0);
		menuPopup.addAction(new MenuItem(this, "红笔批注",
				R.drawable.comment_red, true));
		menuPopup.addAction(new MenuItem(this, "黄笔批注",
				R.drawable.comment_yellow, true));
		menuPopup.addAction(new MenuItem(this, "蓝笔批注",
				R.drawable.comment_blue, true));

		menuPopup
				.setItemOnClickListener(new MenuPopup.OnItemOnClickListener() {
					@Override
					public void onItemClick(MenuItem item, int position) {
						switch (position) {
						case 0:
							setStrokeColorInBase("red");
							break;
						case 1:
							setStrokeColorInBase("yellow");
							break;
						case 2:
							setStrokeColorInBase("blue");
							break;
						}
					}
				});
		menuPopup.setShowRightPoint(false);
		menuPopup.show(v);
	}

	/**
	 * The current time makes the name unique per tap, and btnClick writes the snapshot to external
	 * storage root as "wjbi_<name>.png", so PostilActivity can rebuild the path from the "name"
	 * extra alone.
	 */
	protected void setStrokeColorInBase(String color) {
		String name = "img" + System.currentTimeMillis();
		btnClick(container_fl, name);
		File snapshot = new File(Environment.getExternalStorageDirectory()
				+ "/wjbi_" + name + ".png");
		// A file that is absent or zero bytes long means the capture or the write failed; in that
		// case the toast shows, storage permission is asked for, and the annotation screen does
		// not open.
		if (!snapshot.exists() || snapshot.length() == 0) {
			Toast.makeText(this, "截图保存失败", Toast.LENGTH_SHORT).show();
			// Only PostilActivity asked for storage access, and it no longer opens on a failed save.
			ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
			return;
		}
		Intent i = new Intent(this, PostilActivity.class);
		i.putExtra("color", color);
		i.putExtra("name", name);
		startActivity(i);
	}

	/**
	 * Copies whatever v currently draws into a bitmap through the drawing cache and compresses it
	 * to a PNG at path_file; failures are only logged, so the caller has to check the file itself.
	 */
	protected void btnClick(View v, String name) {
		SimpleDateFormat formatrer = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss",
				Locale.US);

		String path_str = Environment.getExternalStorageDirectory() + "/wjbi";
		String path_file = Environment.getExternalStorageDirectory()
				+ "/wjbi_" + name + ".png";

		File file = new File(path_str);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		v.setDrawingCacheEnabled(true);
		v.buildDrawingCache();
		final int screenWidth = getWindowManager().getDefaultDisplay()
				.getWidth();
		final int screenHeight = getWindowManager().getDefaultDisplay()
				.getHeight();
		int statusBarHeight = 0;
		// Reads the platform's internal status bar dimension id by reflection; if any step throws,
		// statusBarHeight stays 0.
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Bitmap cache = v.getDrawingCache();
		// A copy of the cache bitmap is taken first so the image still exists after
		// destroyDrawingCache releases the cache; a view that has not been laid out yet can give a
		// null cache, which ends the method with no file.
		Bitmap bitmap = cache != null ? Bitmap.createBitmap(cache) : null;
		v.destroyDrawingCache();
		if (null != bitmap) {
			LogUtils.e("bitmap got!");
		} else {
			LogUtils.e("bitmap is NULL!");
			return;
		}
		FileOutputStream out = null;
		String fileName = path_file;
		try {
			out = new FileOutputStream(fileName);
			if (out != null) {
				// PNG is lossless, so the quality argument of 100 has no effect on the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				LogUtils.e("file" + fileName + " output done.");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	// 分享按钮点击/

	protected void titleShareClick() {

	}

	// 点击收藏按钮/

	protected void titleCollectionClick() {
		final SubmitDialog submitDialog = new SubmitDialog(this,
				"确认收藏此报表？", "确认收藏", "取消");
		submitDialog.setOnOkClick(new SubmitDialog.OnOkClick() {
			@Override
			public void onOkClick() {
				titleCollection();
			}
		});
		submitDialog.showSubmitDialog();
	}

	/**
	 * shopName is set only after a successful data reply, so before then tapping confirm does
	 * nothing; for shop code "A12" the sort key sent is "401A12".
	 */
	private void titleCollection() {
		if (!TextUtils.isEmpty(shopName)) {
			collectionData("401" + shopcode, shopcode, "门店实时数据(" + shopName
					+ ")", "门店实时数据");
		}
	}

	/**
	 * Only shopValue and key2 are URL-encoded; sort and key1 go into the query string as given. If
	 * encoding throws, the raw text is sent instead.
	 */
	public void collectionData(String sort, String key1, String key2,
			String shopValue) {
		try {
			shopValue = URLEncoder.encode(shopValue, "UTF-8");
			key2 = URLEncoder.encode(key2, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (!CRVUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT)
					.show();
		} else {
			// The field is replaced on every call, and the reply handlers below dismiss whichever
			// dialog the field holds at that time.
			mLoadingDialog = new LoadingDialog(this);
			mLoadingDialog.show();
			String url = "https://bi-gateway.example:443/cn.com.britevel.cre.wjbi/user?method=insert&userId="
					+ SPManager.getInstance().getUser()
					+ "&sort="
					+ sort
					+ "&shopValue=" + shopValue + "&key1=" + key1 + "&key2=" + key2;
			StringRequest stringRequest = new StringRequest(url,
					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							LogUtils.e("" + response);
							if (mLoadingDialog != null) {
								mLoadingDialog.dismiss();
							}
							try {
								// The reply's "result" member is itself a JSON string, so it is
								// parsed a second time to read "flag"; a reply in any other shape
								// only logs the exception, and no toast appears.
								JSONObject object = new JSONObject(response);
								String result = object.getString("result");
								JSONObject jsonObject = new JSONObject(result);
								boolean flag = jsonObject.getBoolean("flag");
								if (flag) {
									UIUtils.showToastSafe("收藏成功");
								} else {
									UIUtils.showToastSafe("收藏失败");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							LogUtils.e(error.getMessage());
							if (mLoadingDialog != null) {
								mLoadingDialog.dismiss();
							}
							UIUtils.showToastSafe("收藏失败");
						}
					}) {

				@Override
				public Map<String, String> getHeaders() throws AuthFailureError {
					Map<String, String> headers = new HashMap<>();
					headers.put("X-SMP-APPCID", SPManager.getInstance()
							.getAppCID());
					headers.put("Authorization", SPManager.getInstance()
							.getBase());
					return headers;
				}
			};
			// The "insert" tag lets the cancel listener below drop this request from the shared
			// queue when the user backs out of the loading dialog.
			stringRequest.setTag("insert");
			mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					VolleyUtil.getQueue(ShopInfoActivity.this).cancelAll("insert");
				}
			});
			// Allows 20 seconds per attempt, with Volley's default retry count and backoff
			// multiplier.
			stringRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000,
					DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
					DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
			VolleyUtil.getQueue(this).add(stringRequest);
		}
	}

	// 监听事件/

	private void initListener() {

		title_back_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				titleBackClick();
			}
		});

		// Tapping the title text behaves the same as the back button.
		title_name_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				titleBackClick();
			}
		});

		title_finish_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				titleFinishClick();
			}
		});

		title_screening_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				titleScreeningClick();
			}
		});

		title_collection_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				titleCollectionClick();
			}
		});

		title_comment_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				titleCommentClick(view);
			}
		});

		title_share_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				titleShareClick();
			}
		});

		title_menu_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				titleMenuClick(view);
			}
		});

	}

	/**
	 * getIdentifier returns 0 when the platform has no such dimension, so the method then returns
	 * 0 and no padding is added.
	 */
	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	// 初始化界面控件/

	private void initViews() {

		title_back_layout = (RelativeLayout) findViewById(R.id.title_back_layout);
		title_finish_layout = (RelativeLayout) findViewById(R.id.title_finish_layout);
		title_name_tv = (TextView) findViewById(R.id.title_name_tv);
		title_screening_layout = (LinearLayout) findViewById(R.id.title_screening_layout);
		title_collection_layout = (LinearLayout) findViewById(R.id.title_collection_layout);
		title_comment_layout = (LinearLayout) findViewById(R.id.title_comment_layout);
		title_share_layout = (LinearLayout) findViewById(R.id.title_share_layout);
		title_menu_layout = (LinearLayout) findViewById(R.id.title_menu_layout);

		mName = (TextView) findViewById(R.id.shopname);
		mNo = (TextView) findViewById(R.id.shop_tv_cod);
		mBU = (TextView) findViewById(R.id.shop_tv_bu);
		mFormat = (TextView) findViewById(R.id.shop_tv_format);
		mOpenTime = (TextView) findViewById(R.id.shop_tv_start_date);
		mUpdateTime = (TextView) findViewById(R.id.shop_tv_date);
		mWeek = (TextView) findViewById(R.id.shop_tv_week);
		mOldTime = (TextView) findViewById(R.id.shop_tv_chinese_calendar);
		tabs = (CategoryTabStrip) findViewById(R.id.category_strip);
		pager = (ViewPager) findViewById(R.id.view_pager);
		charts = (LinearLayout) findViewById(R.id.charts);
		chart1 = (HorizontalBarChart) findViewById(R.id.chart1);
		chart2 = (HorizontalBarChart) findViewById(R.id.chart2);
		chart3 = (HorizontalBarChart) findViewById(R.id.chart3);
		lines = (ImageView) findViewById(R.id.icon_category);
		tabRal = (RelativeLayout) findViewById(R.id.category_layout);
		container_fl = (LinearLayout) findViewById(R.id.shop_ll_root);

	}

	/**
	 * instance is set here because the loading dialog and ChartUtils both need a Context. With no
	 * shop code, no request is made, and the screen keeps the empty adapter and the hidden tabs,
	 * pager and tab icon.
	 */
	private void initData() {
		initTitle();
		instance = ShopInfoActivity.this;
		dialog = new LoadingDialog(instance);
		shopcode = this.getIntent().getStringExtra("shop_code");
		if (!StringUtils.isEmptys(shopcode)) {
			initMessage(shopcode, requestDataListeners);
		}
		// This first adapter has no catalog entries, so getCount is 0 and getItem, which would
		// need the bean, is never called; a real adapter replaces it once a department reply
		// arrives.
		adapter = new MyPagerAdapter(getSupportFragmentManager());
		pager.setAdapter(adapter);
		tabs.setViewPager(pager);
		tabRal.setVisibility(View.GONE);
		pager.setVisibility(View.GONE);
		lines.setVisibility(View.GONE);
	}

	/**
	 * Builds three lists of three string values each, always in the order year-ago, last-week,
	 * today. A missing period or a blank value becomes "0", so each chart gets exactly three bars.
	 */
	private void showChart(ValuesBean values) {
		List<String> entriesCount1 = new ArrayList<String>();
		List<String> entriesCount2 = new ArrayList<String>();
		List<String> entriesCount3 = new ArrayList<String>();

		if (values.getYearago() != null) {
			if (!StringUtils.isEmptys(values.getYearago().getM18001())) {
				entriesCount1.add(values.getYearago().getM18001().toString()
						.trim());
			} else {
				entriesCount1.add(String.valueOf(0));
			}
			if (!StringUtils.isEmptys(values.getYearago().getM18037())) {
				entriesCount2.add(values.getYearago().getM18037().toString()
						.trim());
			} else {
				entriesCount2.add(String.valueOf(0));
			}
			if (!StringUtils.isEmptys(values.getYearago().getM18035())) {
				entriesCount3.add(values.getYearago().getM18035().toString()
						.trim());
			} else {
				entriesCount3.add(String.valueOf(0));
			}
		} else {
			entriesCount1.add(String.valueOf(0));
			entriesCount2.add(String.valueOf(0));
			entriesCount3.add(String.valueOf(0));
		}

		if (values.getLastweek() != null) {
			if (!StringUtils.isEmptys(values.getLastweek().getM18001())) {
				entriesCount1.add(values.getLastweek().getM18001().toString()
						.trim());
			} else {
				entriesCount1.add(String.valueOf(0));
			}
			if (!StringUtils.isEmptys(values.getLastweek().getM18037())) {
				entriesCount2.add(values.getLastweek().getM18037().toString()
						.trim());
			} else {
				entriesCount2.add(String.valueOf(0));
			}
			if (!StringUtils.isEmptys(values.getLastweek().getM18035())) {
				entriesCount3.add(values.getLastweek().getM18035().toString()
						.trim());
			} else {
				entriesCount3.add(String.valueOf(0));
			}
		} else {
			entriesCount1.add(String.valueOf(0));
			entriesCount2.add(String.valueOf(0));
			entriesCount3.add(String.valueOf(0));
		}

		if (values.getToday() != null) {
			if (!StringUtils.isEmptys(values.getToday().getM18001())) {
				entriesCount1.add(values.getToday().getM18001().toString()
						.trim());
			} else {
				entriesCount1.add(String.valueOf(0));
			}
			if (!StringUtils.isEmptys(values.getToday().getM18037())) {
				entriesCount2.add(values.getToday().getM18037().toString()
						.trim());
			} else {
				entriesCount2.add(String.valueOf(0));
			}
			if (!StringUtils.isEmptys(values.getToday().getM18035())) {
				entriesCount3.add(values.getToday().getM18035().toString()
						.trim());
			} else {
				entriesCount3.add(String.valueOf(0));
			}
		} else {
			entriesCount1.add(String.valueOf(0));
			entriesCount2.add(String.valueOf(0));
			entriesCount3.add(String.valueOf(0));
		}

		// The last argument tells ChartUtils which of the three charts it is drawing.
		ChartUtils.showLineCharts(instance, chart1, entriesCount1, 1);
		ChartUtils.showLineCharts(instance, chart2, entriesCount2, 2);
		ChartUtils.showLineCharts(instance, chart3, entriesCount3, 3);
	}

	/**
	 * Pages come from the catalog list: each entry holds an "id" and a display "values" string,
	 * and the first entry is the "全部" tab.
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {

		private List<HashMap<String, String>> catalogs = new ArrayList<HashMap<String, String>>();
		AllShopInfoBean bean;

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * Called before the adapter is set on the pager, so getCount and getItem already see the
		 * final catalog and bean.
		 */
		private void setData(List<HashMap<String, String>> catalogs, AllShopInfoBean bean) {
			this.catalogs = catalogs;
			this.bean = bean;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return catalogs.get(position).get("values");
		}

		@Override
		public int getCount() {
			return catalogs.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Every fragment gets the full catalog and the shop's values, plus its position, so it
			// can find its own department entry.
			return NewsFragment.newInstance(position, catalogs, shopcode,
					bean.getValues());
		}

	}

	/**
	 * Shows back, title, collect, annotate and menu, and hides finish, screening and share, which
	 * is why titleScreeningClick and titleShareClick are never reached.
	 */
	protected void initTitle() {
		title_back_layout.setVisibility(View.VISIBLE);
		title_finish_layout.setVisibility(View.GONE);
		title_name_tv.setVisibility(View.VISIBLE);
		title_name_tv.setText("实时数据");
		title_screening_layout.setVisibility(View.GONE);
		title_collection_layout.setVisibility(View.VISIBLE);
		title_comment_layout.setVisibility(View.VISIBLE);
		title_share_layout.setVisibility(View.GONE);
		title_menu_layout.setVisibility(View.VISIBLE);
	}

	/**
	 * Blank or missing fields are shown as empty text, so a reply with gaps never leaves text from
	 * an earlier load on screen.
	 */
	private void initViewContent(AllShopInfoBean bean) {
		if (!StringUtils.isEmptys(bean.getShopName())) {
			mName.setText(bean.getShopName());
		} else {
			mName.setText("");
		}
		if (!StringUtils.isEmptys(bean.getShopCode())) {
			mNo.setText(bean.getShopCode());
		} else {
			mNo.setText("");
		}
		if (!StringUtils.isEmptys(bean.getBuName())) {
			mBU.setText(bean.getBuName());
		} else {
			mBU.setText("");
		}
		if (!StringUtils.isEmptys(bean.getFormatName())) {
			mFormat.setText(bean.getFormatName());
		} else {
			mFormat.setText("");
		}
		if (!StringUtils.isEmptys(bean.getOpenDate())) {
			// Keeps the first 11 characters of the open date. A shorter string throws, and the
			// caller's catch then ends the success handling before shopName is set.
			mOpenTime.setText(bean.getOpenDate().substring(0, 11));
		} else {
			mOpenTime.setText("");
		}
		if (!StringUtils.isEmptys(bean.getLastUpdate())) {
			mUpdateTime.setText(bean.getLastUpdate());

			// If parsing fails, the update time stays on screen but the weekday and lunar fields
			// keep their earlier text.
			SimpleDateFormat format = new SimpleDateFormat(
					"yyyy-MM-dd hh:mm:ss", Locale.CHINESE);
			Date date = null;
			try {
				date = format.parse(bean.getLastUpdate());
				SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日报表E",
						Locale.CHINESE);
				String result = sdf2.format(new Date(date.getTime()));
				// The day-of-week text after the "报表" marker loses any "周" and gets "星期" added in
				// front, so a short form such as "周一" is shown as "星期一".
				String[] s = result.split("报表");
				mWeek.setText("星期" + s[1].replace("周", ""));

				SimpleLunarCalendar lunarCalendar = new SimpleLunarCalendar(
						date.getTime());
				String shu = lunarCalendar.getDateStringAndFestival();
				mOldTime.setText(shu);
			} catch (ParseException e) {
				e.printStackTrace();
			}

		} else {
			mUpdateTime.setText("");
			mWeek.setText("");
			mOldTime.setText("");
		}
	}

	/**
	 * Created as a field initialiser, so it already exists when onCreate reaches initMessage. It
	 * first dismisses the loading dialog, then decodes the reply with JSONIC into AllShopInfoBean.
	 * An empty reply or an undecodable bean stops processing, and a false result flag shows the
	 * server message and closes the screen.
	 */
	private NetResponseStateHelper.NetState.StateListener requestDataListeners = new NetResponseStateHelper.NetState.StateListener() {

		@Override
		public void onRequestSuccess(String response) {
			AllShopInfoBean bean = null;
			try {
				LogUtils.i("获取门店实时数据响应数据：" + response);
				if (dialog != null) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
				if (StringUtils.isEmptys(response)) {
					return;
				}
				bean = JSON.decode(response, AllShopInfoBean.class);
				if (bean == null) {
					return;
				}
				// A reply with no result object throws here and lands in the catch, which only
				// dismisses the dialog and logs the error.
				if (!bean.getResult().getFlag()) {
					Toast.makeText(ShopInfoActivity.this,
							bean.getResult().getMsg(), Toast.LENGTH_SHORT)
							.show();
					finish();
					return;
				}
				initViewContent(bean);
				shopName = bean.getShopName();
			} catch (Exception e1) {
				if (dialog != null) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
				e1.printStackTrace();
				return;
			}

			try {
				// Department shops get tabs; any other shop gets the three charts, but only when
				// it has values, and otherwise the content area stays hidden.
				if (bean.getIsdept()) {
					tabRal.setVisibility(View.VISIBLE);
					pager.setVisibility(View.VISIBLE);
					lines.setVisibility(View.VISIBLE);
					// The list starts with an "全部" entry with id "000", then adds one entry per
					// department, so two departments give three tabs.
					catalog = new ArrayList<HashMap<String, String>>();
					HashMap<String, String> bm = new HashMap<String, String>();
					bm.put("id", "000");
					bm.put("values", "全部");
					catalog.add(bm);
					for (int i = 0; i < bean.getDept().size(); i++) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("id", bean.getDept().get(i).getDeptCode());
						map.put("values", bean.getDept().get(i).getDeptName());
						catalog.add(map);
					}
					// A new adapter is needed because the one from initData was built with no
					// catalog, and tabs.setViewPager is called again so the strip picks up the new
					// titles.
					adapter = new MyPagerAdapter(getSupportFragmentManager());
					adapter.setData(catalog, bean);
					pager.setAdapter(adapter);
					tabs.setViewPager(pager);
				} else {
					if (bean.getValues() != null) {
						lines.setVisibility(View.GONE);
						tabRal.setVisibility(View.GONE);
						pager.setVisibility(View.GONE);
						charts.setVisibility(View.VISIBLE);
						showChart(bean.getValues());
					}

				}
			} catch (Exception e) {
			}

		}

		@Override
		public void onRequestError(String ex) {
			if (dialog != null) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		}

		@Override
		public void onLoading() {

		}

	};

	/**
	 * Shows the loading dialog that both listener callbacks dismiss, then queues a page-data
	 * request for the shop. The helper's view getters return null, so the listener's callbacks are
	 * the only reaction to the reply.
	 */
	private void initMessage(String shopcode,
			final NetResponseStateHelper.NetState.StateListener mStateListener) {
		if (!CRVUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT)
					.show();
		} else {
			dialog.show();
			String initMessageUrl = "https://bi-gateway.example:443/cn.com.britevel.cre.wjbi/pagedata?pageCode=TaPosSum&shopCode="
					+ shopcode;
			NetResponseListener netResponseListener = new NetResponseListener(
					new NetResponseStateHelper(mStateListener) {
						@Override
						public View getLoadingView() {
							return null;
						}

						@Override
						public View getErrorView() {
							return null;
						}

						@Override
						public View getSuccessView() {
							return null;
						}
					});
			NetRequestExcute request = new NetRequestExcute(initMessageUrl,
					netResponseListener);
			VolleyUtil.getQueue(this).add(request);
		}
	}

	// 点击返回按钮/

	protected void titleBackClick() {
		animFinish();
	}

	/**
	 * The back button, the title text and the finish button all end up here.
	 */
	public void animFinish() {
		scrollToFinishActivity();
	}

	// 界面finish事件

	public void scrollToFinishActivity() {
		finish();
		// Called right after finish so that the slide-in-left and slide-out-right animations
		// replace the default close transition.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

}
