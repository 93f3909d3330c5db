/*
 * Shows the sales figures for the period whose id arrives in the intent's "data" extra. initData
 * fetches them, and requestDataListener parses the JSON into DMInfoResult. The callback fills the
 * progress bars and text fields, builds the BU tab pager and the daily actual-versus-budget chart
 * in mChart, and caches per-BU and per-department rows. Tapping a day bar filters the BU rows by
 * that date into mChart2; tapping a BU bar then filters department rows by BU code and the stored
 * date into the pie chart and list. The three buttons switch sections through channelBackground,
 * and channelBtn swaps the pie for the list.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.adapter.DMInfoListAdapter;
import cn.com.britevel.cre.wjbi.bean.DMInfoResult;
import cn.com.britevel.cre.wjbi.bean.DateBuDeptSalesList;
import cn.com.britevel.cre.wjbi.bean.DateBuSalesList;
import cn.com.britevel.cre.wjbi.bean.DateSalesList;
import cn.com.britevel.cre.wjbi.bean.ShopInstrumentPanelDetailChartDataBean;
import cn.com.britevel.cre.wjbi.chart.ChartUtils;
import cn.com.britevel.cre.wjbi.chart.ChartYAxisValueFormatterNoZero;
import cn.com.britevel.cre.wjbi.chart.MyMarkerViewCXJ;
import cn.com.britevel.cre.wjbi.fragment.DMSCLTitleFragment;
import cn.com.britevel.cre.wjbi.net.NetRequestExcute;
import cn.com.britevel.cre.wjbi.net.NetResponseListener;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper;
import cn.com.britevel.cre.wjbi.utils.CRVUtils;
import cn.com.britevel.cre.wjbi.utils.Constant;
import cn.com.britevel.cre.wjbi.utils.LogUtils;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.utils.UIUtils;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.CategoryTabStrip;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;
import cn.com.britevel.cre.wjbi.weight.SpringProgressView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.arnx.jsonic.JSON;

/**
 * The fields are shared state between the network callback and the chart listeners. Lists filled
 * by a successful response are read later by taps, so the tap handlers only find rows after a
 * response has arrived.
 */
public class DMInfoActivity extends BaseActivity {
	private View contentView;
	private ImageButton channelBtn;
	/**
	 * True while the department breakdown is shown as a list instead of the pie. Flipped by
	 * channelBtn and read again when a new BU bar is tapped, so the chosen mode survives new
	 * selections.
	 */
	private Boolean isChannel = false;// 是否以列表形式显示
	BarChart mChart;
	BarChart mChart2;
	PieChart mChart3;
	private PullToRefreshListView mListView;
	private DMInfoListAdapter msListAdapter;
	private RelativeLayout mListviewHeads;

	private Button DMXSBtn;
	private Button DMDHBtn;
	private Button DMSCLBtn;

	private SpringProgressView progressView;
	private SpringProgressView progressViewSecond;
	private SpringProgressView progressViewThird;

	private LinearLayout klpieLegendLayout;
	private LinearLayout mchart3layout;
	private LinearLayout nameLayout;
	private TextView title1;
	private TextView title2;
	private TextView title3;
	private TextView title4;
	private TextView title5;

	/**
	 * One map per BU, with "id" holding the BU code and "values" the tab label. It is assigned
	 * only inside the success callback, so it stays null until then; channelBackground(3) reads
	 * its size.
	 */
	private List<HashMap<String, String>> catalog;
	private String mDqId;
	private String mTime;
	/**
	 * Department rows for the BU bar tapped last. The list is cleared and refilled on every
	 * mChart2 tap, and the same list object is handed to the pie builder and to DMInfoListAdapter.
	 */
	List<ShopInstrumentPanelDetailChartDataBean> chartBean8;
	/**
	 * chartBean1 holds daily actual sales and chartBean2 daily budget values. Both are appended in
	 * the same order as the mChart x axis, so a bar's x index is also an index into chartBean1.
	 */
	private List<ShopInstrumentPanelDetailChartDataBean> chartBean1;
	private List<ShopInstrumentPanelDetailChartDataBean> chartBean2;
	/**
	 * chartBean3 and chartBean4 hold per-BU actual and budget rows for every date, and chartBean5
	 * holds per-department actual rows. They are filtered by date and BU code when bars are
	 * tapped.
	 */
	private List<ShopInstrumentPanelDetailChartDataBean> chartBean3;
	private List<ShopInstrumentPanelDetailChartDataBean> chartBean4;
	private List<ShopInstrumentPanelDetailChartDataBean> chartBean5;

	private TextView beginTime;// 档期开始时间
	private TextView endTime;// 档期结束时间

	private TextView beginContent;// 正当日期时间
	private TextView YGContent;// 员工销售达成率

	private TextView DHLTxt;
	private TextView DHSTxt;
	private TextView MDSTxt;
	private TextView LSLTxt;

	private TextView jeTxt;
	private TextView kcjeTxt;
	private TextView sclTxt;

	private LinearLayout dhFirst;
	private LinearLayout dhSecond;
	private LinearLayout sclLayout;
	private LinearLayout buttonlayout;

	private Context instance;
	private LoadingDialog dialog;
	/**
	 * Full date string of the day bar tapped in mChart, in the same form as the cached rows'
	 * dates. It is set by the mChart listener and read by the mChart2 listener to keep department
	 * rows to that day.
	 */
	private String chooseTime;

	private CategoryTabStrip tab;
	private ViewPager pager;
	private ImageView lines;
	private RelativeLayout tabRal;
	private MyPagerAdapter adapter;
	/**
	 * Flags for initChart3 and initChart4. TAG1 divides both series by 1000, TAG4 draws only the
	 * first series, and any other value draws both series unscaled.
	 */
	private static final int TAG1 = 11;
	private static final int TAG2 = 22;
	private static final int TAG3 = 33;
	private static final int TAG4 = 44;
	private static final int TAG5 = 55;
	private static final int COUNT = 9;
	/**
	 * Typeface loaded from the assets by the chart builders and applied to the axis labels.
	 */
	private Typeface tf1;

	/**
	 * initView must run before initData and initListener, because both of those use the widget
	 * fields it looks up.
	 */
	@Override
	protected View initContentView() {
		contentView = View.inflate(this, R.layout.activity_dm_info, null);
		initView(contentView);
		initData();
		initListener();
		return contentView;
	}

	/**
	 * Looks up every widget from the inflated layout and sets title2's wording from the signed-in
	 * role's BU name.
	 */
	protected void initView(View view) {
		mListviewHeads = (RelativeLayout) view.findViewById(R.id.table_head);
		nameLayout = (LinearLayout) view.findViewById(R.id.bar_chart_name_txt);
		mListView = (PullToRefreshListView) view.findViewById(R.id.instrument_panel_bar_chart_name_listview);
		channelBtn = (ImageButton) view.findViewById(R.id.action_about);
		mChart = (BarChart) view.findViewById(R.id.chart1);
		mChart2 = (BarChart) view.findViewById(R.id.chart2);
		mChart3 = (PieChart) view.findViewById(R.id.pie_chart3);
		dhSecond = (LinearLayout) view.findViewById(R.id.dh_second);
		dhFirst = (LinearLayout) view.findViewById(R.id.dh_first);
		sclLayout = (LinearLayout) view.findViewById(R.id.scllayout);
		progressView = (SpringProgressView) view.findViewById(R.id.spring_progress_view);
		progressViewSecond = (SpringProgressView) view.findViewById(R.id.spring_progress_view_second);
		progressViewThird = (SpringProgressView) view.findViewById(R.id.spring_progress_view_seconds);
		DMXSBtn = (Button) view.findViewById(R.id.dmxs);
		DMDHBtn = (Button) view.findViewById(R.id.dmdh);
		DMSCLBtn = (Button) view.findViewById(R.id.dmscl);
		beginTime = (TextView) view.findViewById(R.id.begin_times);
		endTime = (TextView) view.findViewById(R.id.end_times);
		beginContent = (TextView) view.findViewById(R.id.begin_content);

		YGContent = (TextView) view.findViewById(R.id.content);
		DHLTxt = (TextView) view.findViewById(R.id.dhl);
		DHSTxt = (TextView) view.findViewById(R.id.dhs);
		MDSTxt = (TextView) view.findViewById(R.id.mds);
		LSLTxt = (TextView) view.findViewById(R.id.lsl);
		jeTxt = (TextView) view.findViewById(R.id.je);
		kcjeTxt = (TextView) view.findViewById(R.id.kcje);
		sclTxt = (TextView) view.findViewById(R.id.scl);

		tab = (CategoryTabStrip) view.findViewById(R.id.category_strips);
		pager = (ViewPager) view.findViewById(R.id.view_pager);
		lines = (ImageView) view.findViewById(R.id.icon_category);
		tabRal = (RelativeLayout) view.findViewById(R.id.category_layout);
		buttonlayout = (LinearLayout) view.findViewById(R.id.zcxl_chart_tab_layout);
		klpieLegendLayout = (LinearLayout) view.findViewById(R.id.pie_chart_name_item_layout);

		title3 = (TextView) view.findViewById(R.id.chart_tv_title3);
		title2 = (TextView) view.findViewById(R.id.chart_tv_title2);
		LogUtils.i("bu名称：" + Constant.ROLEINFO.BUNAME);
		// The two named BU values get a title naming that BU; any other BU name, including null,
		// gets the generic title about each BU.
		if (TextUtils.equals("JV华东", Constant.ROLEINFO.BUNAME)) {
			title2.setText("该档期内JV华东销售达成情况");
		} else if (TextUtils.equals("JV东北", Constant.ROLEINFO.BUNAME)) {
			title2.setText("该档期内JV东北销售达成情况");
		} else {
			title2.setText("该档期内各BU销售达成情况");
		}
		title1 = (TextView) view.findViewById(R.id.chart_tv_title);
		title4 = (TextView) view.findViewById(R.id.chart_tv_titles);
		title5 = (TextView) view.findViewById(R.id.chart_tv_title2s);
		mchart3layout = (LinearLayout) view.findViewById(R.id.item_shop3);
	}

	/**
	 * Creates the loading dialog and empty chart lists, sets the progress scales, and starts the
	 * request when the intent carries a period id.
	 */
	private void initData() {
		instance = this;
		dialog = new LoadingDialog(instance);
		chartBean1 = new ArrayList<ShopInstrumentPanelDetailChartDataBean>();
		chartBean2 = new ArrayList<ShopInstrumentPanelDetailChartDataBean>();
		chartBean3 = new ArrayList<ShopInstrumentPanelDetailChartDataBean>();
		chartBean4 = new ArrayList<ShopInstrumentPanelDetailChartDataBean>();
		chartBean5 = new ArrayList<ShopInstrumentPanelDetailChartDataBean>();
		chartBean8 = new ArrayList<ShopInstrumentPanelDetailChartDataBean>();

		// The first two bars take percent numbers on a 0–100 scale. The third takes the raw
		// sell-through fraction, so its maximum is 1.
		progressView.setMaxCount(100.0F);
		progressViewSecond.setMaxCount(100.0F);
		progressViewThird.setMaxCount(1.0F);

		mDqId = getIntent().getStringExtra("data");
		mTime = getIntent().getStringExtra("time");
		// Without an id nothing is requested and the page keeps its empty layout.
		if (!StringUtils.isEmpty(mDqId)) {
			title_name_tv.setText("查询档期:" + mDqId + "档");
			getDMData(mDqId, requestDataListener);
		}

		// The section buttons and tab divider stay hidden until a response fills the page.
		buttonlayout.setVisibility(View.GONE);
		lines.setVisibility(View.GONE);

	}

	/**
	 * Shows one section and hides the others: 1 is the daily sales chart, 2 the two 到货 blocks, 3
	 * the sell-through block with BU tabs. The chosen button is highlighted in color_48bdcf and
	 * the other two turn black; any other flag changes nothing.
	 */
	@SuppressLint("ResourceAsColor")
	private void channelBackground(int flag) {
		switch (flag) {
		case 1:
			DMXSBtn.setTextColor(getResources().getColor(R.color.color_48bdcf));
			DMDHBtn.setTextColor(getResources().getColor(R.color.black));
			DMSCLBtn.setTextColor(getResources().getColor(R.color.black));
			dhSecond.setVisibility(View.GONE);
			dhFirst.setVisibility(View.GONE);
			sclLayout.setVisibility(View.GONE);
			tabRal.setVisibility(View.GONE);
			pager.setVisibility(View.GONE);
			lines.setVisibility(View.GONE);
			title1.setVisibility(View.VISIBLE);
			title4.setVisibility(View.VISIBLE);
			mChart.setVisibility(View.VISIBLE);
			title2.setVisibility(View.GONE);
			title3.setVisibility(View.GONE);
			title5.setVisibility(View.GONE);
			mChart2.setVisibility(View.GONE);
			mchart3layout.setVisibility(View.GONE);
			break;
		case 2:
			DMXSBtn.setTextColor(getResources().getColor((R.color.black)));
			DMDHBtn.setTextColor(getResources().getColor(R.color.color_48bdcf));
			DMSCLBtn.setTextColor(getResources().getColor(R.color.black));
			dhSecond.setVisibility(View.VISIBLE);
			dhFirst.setVisibility(View.VISIBLE);
			sclLayout.setVisibility(View.GONE);
			tabRal.setVisibility(View.GONE);
			pager.setVisibility(View.GONE);
			lines.setVisibility(View.GONE);
			title1.setVisibility(View.GONE);
			mChart.setVisibility(View.GONE);
			title2.setVisibility(View.GONE);
			title3.setVisibility(View.GONE);
			title4.setVisibility(View.GONE);
			title5.setVisibility(View.GONE);
			mChart2.setVisibility(View.GONE);
			mchart3layout.setVisibility(View.GONE);
			break;
		case 3:
			DMXSBtn.setTextColor(getResources().getColor(R.color.black));
			DMDHBtn.setTextColor(getResources().getColor(R.color.black));
			DMSCLBtn.setTextColor(getResources().getColor(R.color.color_48bdcf));
			// This case needs catalog, which only a successful response sets. The BU tab strip and
			// pager appear only when at least one BU entry exists.
			if (catalog.size() > 0) {
				tabRal.setVisibility(View.VISIBLE);
				pager.setVisibility(View.VISIBLE);
				lines.setVisibility(View.VISIBLE);
			} else {
				tabRal.setVisibility(View.GONE);
				pager.setVisibility(View.GONE);
				lines.setVisibility(View.GONE);
			}
			sclLayout.setVisibility(View.VISIBLE);
			dhSecond.setVisibility(View.GONE);
			dhFirst.setVisibility(View.GONE);
			title1.setVisibility(View.GONE);
			mChart.setVisibility(View.GONE);
			title2.setVisibility(View.GONE);
			title3.setVisibility(View.GONE);
			title4.setVisibility(View.GONE);
			title5.setVisibility(View.GONE);
			mChart2.setVisibility(View.GONE);
			mchart3layout.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Checks connectivity, shows the dialog, and queues a GET on the shared Volley queue. The
	 * reply reaches requestDataListener through NetResponseListener. Without a network it only
	 * shows a toast, and the dialog is never shown.
	 */
	private void getDMData(String get_deptid, NetResponseStateHelper.NetState.StateListener listener) {
		if (CRVUtils.isNetworkAvailable(instance)) {
			dialog.show();
			// The helper is built with requestDataListener. Its view getters all return null, so
			// no state views are swapped in while loading.
			NetResponseListener responseListener = new NetResponseListener(new NetResponseStateHelper(requestDataListener) {

				@Override
				public View getSuccessView() {
					return null;
				}

				@Override
				public View getLoadingView() {
					return null;
				}

				@Override
				public View getErrorView() {
					return null;
				}
			});
			// When the intent carried a time, it is appended as the date query parameter;
			// otherwise the period id alone selects the data.
			if (!StringUtils.isEmpty(mTime)) {
				VolleyUtil.getQueue(this).add(new NetRequestExcute("https://mv.example:443/cn.com.britevel.cre.wjbi.base/bi-mobile/dmdata/info/" + get_deptid + "?date=" + mTime, responseListener));
			} else {
				VolleyUtil.getQueue(this).add(new NetRequestExcute("https://mv.example:443/cn.com.britevel.cre.wjbi.base/bi-mobile/dmdata/info/" + get_deptid, responseListener));
			}

		} else {
			Toast.makeText(instance, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Receives the period response and drives the page. On success it fills every widget and
	 * cache; on error it only logs and closes the dialog.
	 */
	private NetResponseStateHelper.NetState.StateListener requestDataListener = new NetResponseStateHelper.NetState.StateListener() {
		@Override
		public void onLoading() {
		}

		@Override
		public void onRequestSuccess(String result) {
			// The dialog is dismissed before any parsing, so it closes even when the body is empty
			// or the method returns early.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			if (!StringUtils.isEmptys(result)) {
				DMInfoResult bean = JSON.decode(result, DMInfoResult.class);
				// A body without a result object leaves the page as it was, with no message.
				if (bean == null || bean.getResult() == null) {
					return;
				}
				if (bean.getValues() != null) {
					if (bean.getValues().getData() != null) {
						if (!"".equals(bean.getValues().getData())) {
							if (bean.getValues().getData().getHeader() != null) {
								String T = bean.getValues().getData().getHeader().getDateExecutionRate();
								// The rate is expected to end in one suffix character that is
								// dropped before parsing; for example "45%" becomes 45 on the
								// 0–100 bar.
								float current = Float.valueOf(T.substring(0, T.length() - 1));
								progressView.setCurrentCount(current);

								// Formatting and re-parsing today with the same pattern drops the
								// time of day, so dt2 is today at midnight and is comparable with
								// the period end date.
								DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
								Date dt1 = null;
								Date dt2 = null;
								try {
									dt1 = df.parse(bean.getValues().getData().getHeader().getDmEndDate());
									dt2 = df.parse(df.format(new Date()));
								} catch (ParseException e) {
									e.printStackTrace();
								}
								// True when today is before the period end date. The label then
								// shows the current time as month and day; otherwise it shows the
								// period-end wording.
								boolean flag = compareDate(dt2, dt1);
								String month = "";
								if (flag) {
									month = getMonth(bean.getValues().getData().getHeader().getCurrentTime());
								} else {
									month = "档期末";
								}
								beginContent.setText(month + "," + "第" + bean.getValues().getData().getHeader().getCurrentDays() + "天," + bean.getValues().getData().getHeader().getDateExecutionRate());
								String YG = bean.getValues().getData().getHeader().getSaleExecutionRate();
								YGContent.setText(YG);
								// Same single-suffix stripping as the date rate, driving the
								// second bar.
								float YGs = Float.valueOf(YG.substring(0, YG.length() - 1));
								progressViewSecond.setCurrentCount(YGs);
								beginTime.setText(getMonth(bean.getValues().getData().getHeader().getDmStartDate()));
								endTime.setText(getMonth(bean.getValues().getData().getHeader().getDmEndDate()));

								if (bean.getValues().getData().getOos() != null) {
									if (bean.getValues().getData().getOos().getCoverStoreAmount() != null) {
										if (!"".equals(bean.getValues().getData().getOos().getCoverStoreAmount())) {
											MDSTxt.setText(bean.getValues().getData().getOos().getCoverStoreAmount());
										}
									}
									if (bean.getValues().getData().getOos().getOosAmount() != null) {
										if (!"".equals(bean.getValues().getData().getOos().getOosAmount())) {
											// getData multiplies by 100 and rounds to a whole
											// percent; for example "0.256" is shown as "26%".
											DHSTxt.setText(getData(bean.getValues().getData().getOos().getOosAmount()));
										}
									}
									if (bean.getValues().getData().getOos().getOosLevel() != null) {
										if (!"".equals(bean.getValues().getData().getOos().getOosLevel())) {
											DHLTxt.setText(getData(bean.getValues().getData().getOos().getOosLevel()));
										}
									}
									if (bean.getValues().getData().getOos().getRetailRate() != null) {
										if (!"".equals(bean.getValues().getData().getOos().getRetailRate())) {
											LSLTxt.setText(getData(bean.getValues().getData().getOos().getRetailRate()));
										}
									}
								}

								if (bean.getValues().getData().getSaleRate() != null) {
									if (!"".equals(bean.getValues().getData().getSaleRate())) {
										if (bean.getValues().getData().getSaleRate().getSellThroughRate() != null) {
											if (!"".equals(bean.getValues().getData().getSaleRate().getSellThroughRate())) {
												// getDatas keeps one decimal; for example "0.6234"
												// is shown as "62.3%".
												sclTxt.setText(getDatas(bean.getValues().getData().getSaleRate().getSellThroughRate()));
											}
										}
										if (bean.getValues().getData().getSaleRate().getSellThroughRate() != null) {
											if (!"".equals(bean.getValues().getData().getSaleRate().getSellThroughRate())) {
												// The raw fraction drives the third bar directly,
												// since that bar's maximum is 1; for example 0.6
												// fills it to 60%.
												float YGSL = Float.valueOf(bean.getValues().getData().getSaleRate().getSellThroughRate());
												progressViewThird.setCurrentCount(YGSL);
											}
										}
										if (bean.getValues().getData().getSaleRate().getNetSales() != null) {
											if (!"".equals(bean.getValues().getData().getSaleRate().getNetSales())) {
												jeTxt.setText(bean.getValues().getData().getSaleRate().getNetSales());
											}
										}
										// 库存金额
										if (bean.getValues().getData().getSaleRate().getInventoryAmount() != null) {
											if (!"".equals(bean.getValues().getData().getSaleRate().getInventoryAmount())) {
												kcjeTxt.setText(bean.getValues().getData().getSaleRate().getInventoryAmount());
											}
										}
									}
								}
								// Every section is made visible first, then channelBackground(1)
								// hides all but the daily sales chart, so the page opens on the
								// sales tab with the buttons shown.
								buttonlayout.setVisibility(View.VISIBLE);
								tabRal.setVisibility(View.VISIBLE);
								pager.setVisibility(View.VISIBLE);
								lines.setVisibility(View.VISIBLE);
								dhSecond.setVisibility(View.VISIBLE);
								dhFirst.setVisibility(View.VISIBLE);
								sclLayout.setVisibility(View.VISIBLE);
								channelBackground(1);
								catalog = new ArrayList<HashMap<String, String>>();

								// Builds one tab entry per BU in response order. A BU named "ALL"
								// gets the label "汇总"; other names are used unchanged.
								for (int i = 0; i < bean.getValues().getData().getSaleRate().getBuInfo().size(); i++) {
									Map map = new HashMap();

									map.put("id", bean.getValues().getData().getSaleRate().getBuInfo().get(i).getBuCode());
									if (bean.getValues().getData().getSaleRate().getBuInfo().get(i).getBuName().equals("ALL")) {
										map.put("values", "汇总");
									} else {
										map.put("values", bean.getValues().getData().getSaleRate().getBuInfo().get(i).getBuName());
									}

									catalog.add((HashMap<String, String>) map);
								}

								// A new adapter is created for each response and receives both the
								// tab list and the whole result, so each tab's fragment reads its
								// data from the bean.
								adapter = new MyPagerAdapter(getSupportFragmentManager());
								adapter.setData(catalog, bean);
								pager.setAdapter(adapter);
								tab.setViewPager(pager);

								List<DateSalesList> dataList = bean.getValues().getData().getSale().getDateSales();
								List<DateBuSalesList> belist = bean.getValues().getData().getSale().getDateBuSales();
								List<DateBuDeptSalesList> deptlist = bean.getValues().getData().getSale().getDateBuDeptSales();

								// Each date adds one actual row and one budget row at the same
								// index, keeping the two series aligned bar for bar.
								for (int a = 0; a < dataList.size(); a++) {
									ShopInstrumentPanelDetailChartDataBean detail = new ShopInstrumentPanelDetailChartDataBean();
									ShopInstrumentPanelDetailChartDataBean detail1 = new ShopInstrumentPanelDetailChartDataBean();
									detail.setDate(dataList.get(a).getDate());
									detail.setValue(dataList.get(a).getActualSales());
									detail1.setDate(dataList.get(a).getDate());
									detail1.setValue(dataList.get(a).getEstimateValue());
									chartBean1.add(detail);
									chartBean2.add(detail1);
								}
								// TAG5 draws both series unscaled, with x labels taken from the
								// dates.
								initChart3(mChart, chartBean1, chartBean2, TAG5);

								// Caches per-BU rows with code, date and name. They are drawn only
								// after a day bar is tapped.
								for (int b = 0; b < belist.size(); b++) {
									ShopInstrumentPanelDetailChartDataBean detail = new ShopInstrumentPanelDetailChartDataBean();
									ShopInstrumentPanelDetailChartDataBean detail1 = new ShopInstrumentPanelDetailChartDataBean();
									detail.setBuCode(belist.get(b).getBuCode());
									detail.setDate(belist.get(b).getDate());
									detail.setValue(belist.get(b).getActualSales());
									detail.setDept_name(belist.get(b).getBuName());
									detail1.setBuCode(belist.get(b).getBuCode());
									detail1.setDate(belist.get(b).getDate());
									detail1.setValue(belist.get(b).getEstimateValue());
									detail1.setDept_name(belist.get(b).getBuName());
									chartBean3.add(detail);
									chartBean4.add(detail1);

								}
								// Department rows carry only actual sales and no budget. The
								// mChart2 listener filters them by BU code and date.
								for (int c = 0; c < deptlist.size(); c++) {
									ShopInstrumentPanelDetailChartDataBean detail = new ShopInstrumentPanelDetailChartDataBean();
									detail.setBuCode(deptlist.get(c).getBuCode());
									detail.setDate(deptlist.get(c).getDate());
									detail.setValue(deptlist.get(c).getActualSales());
									detail.setDept_name(deptlist.get(c).getDeptName());
									chartBean5.add(detail);
								}

							}
						}
					}
				} else {
					// When the result has no values object, every data section is hidden and a
					// no-data toast is shown.
					dhSecond.setVisibility(View.GONE);
					dhFirst.setVisibility(View.GONE);
					sclLayout.setVisibility(View.GONE);
					tabRal.setVisibility(View.GONE);
					pager.setVisibility(View.GONE);
					lines.setVisibility(View.GONE);
					buttonlayout.setVisibility(View.GONE);
					title1.setVisibility(View.GONE);
					mChart.setVisibility(View.GONE);
					Toast.makeText(instance, "暂无数据", Toast.LENGTH_LONG).show();
				}
			}
		}

		@Override
		public void onRequestError(String msg) {
			LogUtils.i("onRequestError:" + msg);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	};

	/**
	 * Formats a date with the given SimpleDateFormat pattern; a new formatter is built on each
	 * call.
	 */
	public String formatDateTime(Date mDate, String Type) {
		SimpleDateFormat format;
		format = new SimpleDateFormat(Type);
		return format.format(mDate);
	}

	/**
	 * 比较两个日期大小，dat1 早于 dat2 时返回 true，否则（含比较失败）返回 false
	 */
	public boolean compareDate(Date dat1, Date dat2) {
		// Both dates are formatted as zero-padded yyyy-MM-dd, so comparing the strings gives
		// calendar order. A null date makes the format call throw; the exception is caught and the
		// method returns false.
		boolean flag = false;
		try {
			String date1 = formatDateTime(dat1, "yyyy-MM-dd");
			String date2 = formatDateTime(dat2, "yyyy-MM-dd");

			if (date1.compareTo(date2) < 0) {
				flag = true;
			} else {
				flag = false;
			}
		} catch (Exception e) {
			System.out.println("比较失败，原因：" + e.getMessage());
		}
		return flag;
	}

	/**
	 * Builds a grouped bar chart for the rows of one day. X labels are department or BU names,
	 * with actual bars in color_17acb2 and budget bars in color_a9dadd.
	 */
	@SuppressWarnings("deprecation")
	private void initChart4(BarChart mLineChart, List<ShopInstrumentPanelDetailChartDataBean> chartBean, List<ShopInstrumentPanelDetailChartDataBean> chartBean2, int flag) {

		String[] names = { "实际", "预算" };
		mLineChart.setDescription("");
		mLineChart.setPinchZoom(false);
		mLineChart.setDrawBarShadow(false);
		mLineChart.setDrawGridBackground(false);
		mLineChart.setTouchEnabled(true);
		mLineChart.setDragEnabled(true);
		mLineChart.setScaleEnabled(false);
		MyMarkerViewCXJ mv = new MyMarkerViewCXJ(this, R.layout.custom_marker_view);
		mLineChart.setMarkerView(mv);

		// 定义x轴
		ArrayList<String> xValues = new ArrayList<String>();
		long systemTime = System.currentTimeMillis();

		// One x label per row in list order, so a bar's x index maps back to the row with the same
		// index.
		for (int i = 0; i < chartBean.size(); i++) {
			if (chartBean != null) {
				xValues.add(chartBean.get(i).getDept_name());
			}

		}

		ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
		ArrayList<BarEntry> yValues2 = new ArrayList<BarEntry>();
		try {
			for (int i = 0; i < chartBean.size(); i++) {
				float val = 0;
				// Values may carry a percent sign, which is removed before parsing. With TAG1,
				// "1500" becomes 1.5.
				if (flag == TAG1) {
					val = Float.valueOf(chartBean.get(i).getValue().replace("%", "")) / 1000;

				} else {
					val = Float.valueOf(chartBean.get(i).getValue().replace("%", ""));

				}
				/** 添加节点数据[y轴数据] **/
				yValues.add(new BarEntry(val, i));
			}

			// The second series reads chartBean2 at the same indexes as chartBean, so both lists
			// must be aligned and equally long.
			if (flag != TAG4) {
				for (int j = 0; j < chartBean.size(); j++) {
					float val2 = 0;
					if (flag == TAG1) {
						val2 = Float.valueOf(chartBean2.get(j).getValue().replace("%", "")) / 1000;
						// Negative budget values are drawn as zero; for example "-5" becomes 0.
						// The actual series keeps negative values.
						if (val2 <= 0) {
							val2 = 0;
						}
					} else {
						val2 = Float.valueOf(chartBean2.get(j).getValue().replace("%", ""));
						if (val2 <= 0) {
							val2 = 0;
						}
					}

					yValues2.add(new BarEntry(val2, j));
				}
			}
		} catch (Exception e) {
		}

		BarDataSet barDataSet = new BarDataSet(yValues, names[0]);// 创建柱状数据集1
		barDataSet.setColor(UIUtils.getColor(R.color.color_17acb2));

		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(barDataSet); // 添加第一组柱状数据
		if (flag != TAG4) {
			BarDataSet barDataSet2 = new BarDataSet(yValues2, names[1]);// 创建柱状数据集2
			barDataSet2.setColor(UIUtils.getColor(R.color.color_a9dadd));
			dataSets.add(barDataSet2);
		}
		// The two data sets share the one x label list, so bars are drawn in groups of actual and
		// budget per label.
		BarData data = new BarData(xValues, dataSets);
		data.setGroupSpace(80f);
		data.setValueTypeface(tf1);

		mLineChart.setData(data);
		mLineChart.invalidate();

		// Loads the asset typeface into the shared field used by the axis calls below.
		tf1 = Typeface.createFromAsset(this.getAssets(), "OpenSans-Regular.ttf");

		// Value labels on top of the bars are switched off; tapping a bar shows the marker view
		// instead.
		for (BarDataSet setset : mLineChart.getBarData().getDataSets()) {
			setset.setDrawValues(false);
		}

		Legend l = mLineChart.getLegend();
		l.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);

		XAxis xAxis = mLineChart.getXAxis();
		xAxis.setTypeface(tf1);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

		xAxis.setDrawGridLines(false);
		xAxis.setTextSize(6f);

		YAxis leftAxis = mLineChart.getAxisLeft();
		leftAxis.setTypeface(tf1);
		ChartYAxisValueFormatterNoZero valueFormatter = new ChartYAxisValueFormatterNoZero();
		leftAxis.setValueFormatter(valueFormatter);

		leftAxis.setDrawGridLines(true);
		leftAxis.setSpaceTop(30f);
		// Up to eight y labels, not forced to an exact count. The formatter object is the same one
		// set above.
		leftAxis.setLabelCount(8, false);

		leftAxis.setValueFormatter(valueFormatter);
		leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		leftAxis.setSpaceTop(15f);

		YAxis rightAxis = mLineChart.getAxisRight();
		rightAxis.setEnabled(false);

		// Bars grow upward over 1800 ms.
		mLineChart.animateY(1800);

	}

	/**
	 * Builds the daily bar chart the same way as initChart4, but the x labels come from each row's
	 * date.
	 */
	@SuppressWarnings("deprecation")
	private void initChart3(BarChart mLineChart, List<ShopInstrumentPanelDetailChartDataBean> chartBean, List<ShopInstrumentPanelDetailChartDataBean> chartBean2, int flag) {

		String[] names = { "实际", "预算" };
		mLineChart.setDescription("");
		mLineChart.setPinchZoom(false);
		mLineChart.setDrawBarShadow(false);
		mLineChart.setDrawGridBackground(false);
		mLineChart.setTouchEnabled(true);
		mLineChart.setDragEnabled(true);
		mLineChart.setScaleEnabled(false);
		MyMarkerViewCXJ mv = new MyMarkerViewCXJ(this, R.layout.custom_marker_view);
		mLineChart.setMarkerView(mv);

		// 定义x轴
		ArrayList<String> xValues = new ArrayList<String>();
		long systemTime = System.currentTimeMillis();

		for (int i = 0; i < chartBean.size(); i++) {
			if (chartBean != null) {
				String T = chartBean.get(i).getDate();
				// Uses the last four characters of the date as month and day; for example a date
				// ending "0315" gives "03/15". The date string must be at least four characters
				// long.
				String T1 = T.substring(T.length() - 4, T.length() - 2);
				String T2 = T.substring(T.length() - 2, T.length());
				xValues.add(T1 + "/" + T2);
			} else {
				xValues.add(0, "" + new SimpleDateFormat("MM/dd", Locale.CHINESE).format(new Date(systemTime)));
				systemTime -= 86400000; // 减一天
			}

		}

		ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
		ArrayList<BarEntry> yValues2 = new ArrayList<BarEntry>();
		try {
			for (int i = 0; i < chartBean.size(); i++) {
				float val = 0;
				if (flag == TAG1) {
					val = Float.valueOf(chartBean.get(i).getValue().replace("%", "")) / 1000;

				} else {
					val = Float.valueOf(chartBean.get(i).getValue().replace("%", ""));

				}
				/** 添加节点数据[y轴数据] **/
				yValues.add(new BarEntry(val, i));
			}

			// Same value rules as initChart4: the percent sign is stripped, TAG1 divides by 1000,
			// negative budgets become zero, and TAG4 skips the budget series.
			if (flag != TAG4) {
				for (int j = 0; j < chartBean.size(); j++) {
					float val2 = 0;
					if (flag == TAG1) {
						val2 = Float.valueOf(chartBean2.get(j).getValue().replace("%", "")) / 1000;
						if (val2 <= 0) {
							val2 = 0;
						}
					} else {
						val2 = Float.valueOf(chartBean2.get(j).getValue().replace("%", ""));
						if (val2 <= 0) {
							val2 = 0;
						}
					}

					yValues2.add(new BarEntry(val2, j));
				}
			}
		} catch (Exception e) {
		}

		BarDataSet barDataSet = new BarDataSet(yValues, names[0]);// 创建柱状数据集1
		barDataSet.setColor(UIUtils.getColor(R.color.color_17acb2));

		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(barDataSet); // 添加第一组柱状数据
		if (flag != TAG4) {
			BarDataSet barDataSet2 = new BarDataSet(yValues2, names[1]);// 创建柱状数据集2
			barDataSet2.setColor(UIUtils.getColor(R.color.color_a9dadd));
			dataSets.add(barDataSet2);
		}
		BarData data = new BarData(xValues, dataSets);
		data.setGroupSpace(80f);
		data.setValueTypeface(tf1);

		mLineChart.setData(data);
		mLineChart.invalidate();

		tf1 = Typeface.createFromAsset(this.getAssets(), "OpenSans-Regular.ttf");

		for (BarDataSet setset : mLineChart.getBarData().getDataSets()) {
			setset.setDrawValues(false);
		}

		Legend l = mLineChart.getLegend();
		l.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);

		XAxis xAxis = mLineChart.getXAxis();
		xAxis.setTypeface(tf1);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

		xAxis.setDrawGridLines(false);
		xAxis.setTextSize(6f);

		YAxis leftAxis = mLineChart.getAxisLeft();
		leftAxis.setTypeface(tf1);
		ChartYAxisValueFormatterNoZero valueFormatter = new ChartYAxisValueFormatterNoZero();
		leftAxis.setValueFormatter(valueFormatter);

		leftAxis.setDrawGridLines(true);
		leftAxis.setSpaceTop(30f);
		leftAxis.setLabelCount(8, false);

		leftAxis.setValueFormatter(valueFormatter);
		leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		leftAxis.setSpaceTop(15f);

		YAxis rightAxis = mLineChart.getAxisRight();
		rightAxis.setEnabled(false);

		mLineChart.animateY(1800);

	}

	/**
	 * Registers this page for the title bar's collection action, with the period id prefixed by
	 * "501" as its key.
	 */
	@Override
	protected void titleCollection() {
		if (!TextUtils.isEmpty(mDqId)) {
			collectionData("501" + mDqId, mDqId, "查询档期" + "(" + mDqId + ")", "查询档期");
		}
	}

	/**
	 * 将小数转换为百分比字符串（最多一位小数）
	 * */
	public String getDatas(String value) {
		// The integer part keeps at most three digits, so a fraction of 12.5 (1250%) would show
		// only its last three digits.
		NumberFormat percentNumFormat = NumberFormat.getPercentInstance();
		percentNumFormat.setMaximumIntegerDigits(3);// 百分比里的最大整数
		percentNumFormat.setMaximumFractionDigits(1); // 百分比里的小数部分
		String str = percentNumFormat.format(Double.valueOf(value));
		return str;

	}

	/**
	 * Same as getDatas but rounds to a whole percent.
	 */
	public String getData(String value) {
		NumberFormat percentNumFormat = NumberFormat.getPercentInstance();
		percentNumFormat.setMaximumIntegerDigits(3);// 百分比里的最大整数
		percentNumFormat.setMaximumFractionDigits(0); // 百分比里的小数部分
		String str = percentNumFormat.format(Double.valueOf(value));
		return str;

	}

	/**
	 * Expects a yyyy-MM-dd string and returns its month and day as MM月dd日. Shorter input throws
	 * StringIndexOutOfBoundsException.
	 */
	private String getMonth(String month) {
		String result = month.substring(5, 7) + "月" + month.substring(8, 10) + "日";
		return result;
	}

	/**
	 * Shows the back, title, collection, comment and menu areas of the shared title bar and hides
	 * finish, screening and share.
	 */
	@Override
	protected void initTitle() {
		title_back_layout.setVisibility(View.VISIBLE);
		title_finish_layout.setVisibility(View.GONE);
		title_name_tv.setVisibility(View.VISIBLE);
		title_screening_layout.setVisibility(View.GONE);
		title_collection_layout.setVisibility(View.VISIBLE);
		title_comment_layout.setVisibility(View.VISIBLE);
		title_share_layout.setVisibility(View.GONE);
		title_menu_layout.setVisibility(View.VISIBLE);
	}

	/**
	 * Wires the list toggle, the two chart drill-down taps and the three section buttons. It runs
	 * once from initContentView.
	 */
	private void initListener() {
		channelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Switching to list mode hides the pie and its name row. Switching back reverses
				// that; the data stays as it is.
				if (!isChannel) {
					isChannel = true;
					mListView.setVisibility(View.VISIBLE);
					mListviewHeads.setVisibility(View.VISIBLE);
					mChart3.setVisibility(View.GONE);
					nameLayout.setVisibility(View.GONE);
				} else {
					isChannel = false;
					mListView.setVisibility(View.GONE);
					mListviewHeads.setVisibility(View.GONE);
					mChart3.setVisibility(View.VISIBLE);
					nameLayout.setVisibility(View.VISIBLE);
				}
			}
		});

		// Tapping a day bar finds every BU row for that day and draws them in mChart2. The
		// connectivity check only decides between drawing and a toast; no request is made here.
		mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

			@SuppressWarnings("unchecked")
			@Override
			public void onValueSelected(Entry entry, int dataSetIndex, Highlight h) {

				if (CRVUtils.isNetworkAvailable(DMInfoActivity.this)) {
					String time = mChart.getXValue(entry.getXIndex());
					// 年份取自所选柱子对应的完整日期
					String fullDate = chartBean1.get(entry.getXIndex()).getDate();
					String T1 = fullDate.substring(0, fullDate.length() - 4) + time.replace("/", "").toString().trim();
					chooseTime = T1;
					List<ShopInstrumentPanelDetailChartDataBean> chartBean6 = new ArrayList<ShopInstrumentPanelDetailChartDataBean>();
					List<ShopInstrumentPanelDetailChartDataBean> chartBean7 = new ArrayList<ShopInstrumentPanelDetailChartDataBean>();
					chartBean6.clear();
					chartBean7.clear();
					// The BU actual and budget lists are filtered separately. initChart4 then
					// pairs them by position, relying on both lists holding the BUs in the same
					// order for each date.
					for (int i = 0; i < chartBean3.size(); i++) {
						if (chartBean3.get(i).getDate().equals(chooseTime)) {
							chartBean6.add(chartBean3.get(i));
						}
					}
					for (int j = 0; j < chartBean4.size(); j++) {
						if (chartBean4.get(j).getDate().equals(chooseTime)) {
							chartBean7.add(chartBean4.get(j));
						}
					}
					// If the day has no BU rows, mChart2 keeps its previous contents and stays as
					// it was.
					if (chartBean6.size() > 0 && chartBean7.size() > 0) {
						title2.setVisibility(View.VISIBLE);
						title5.setVisibility(View.VISIBLE);
						mChart2.setVisibility(View.VISIBLE);
						initChart4(mChart2, chartBean6, chartBean7, TAG5);
					}

				} else {
					Toast.makeText(DMInfoActivity.this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
				}

			}

			@Override
			public void onNothingSelected() {
			}
		});

		// Tapping a BU bar finds that BU's code by name, then shows its department rows for
		// chooseTime as a pie and a list. chooseTime must already be set by an earlier mChart tap.
		mChart2.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

			@SuppressWarnings("unchecked")
			@Override
			public void onValueSelected(Entry entry, int dataSetIndex, Highlight h) {

				if (CRVUtils.isNetworkAvailable(DMInfoActivity.this)) {
					String DP = mChart2.getXValue(entry.getXIndex());
					title3.setText(DP + "DM销售按部门占比");
					title3.setVisibility(View.VISIBLE);
					// 点击后，获取BU的key查询部门信息
					String code_bu = null;
					// The loop has no break, so when several rows share the name, the code of the
					// last one wins. With no match the code stays null and no department row
					// matches.
					for (int i = 0; i < chartBean3.size(); i++) {
						if (chartBean3.get(i).getDept_name().equals(DP)) {
							code_bu = chartBean3.get(i).getBuCode();
						}
					}
					// 拿到BU的code，查询部门的bucode去比较
					chartBean8.clear();
					for (int i = 0; i < chartBean5.size(); i++) {
						if (chartBean5.get(i).getBuCode().equals(code_bu) && chartBean5.get(i).getDate().equals(chooseTime)) {
							chartBean8.add(chartBean5.get(i));
						}
					}
					// The legend is cleared before the match check, so a tap with no department
					// rows leaves an empty legend next to the old pie.
					klpieLegendLayout.removeAllViews();
					if (chartBean8.size() > 0) {
						mchart3layout.setVisibility(View.VISIBLE);
						ChartUtils.showPieChart(mChart3, getPieData(DMInfoActivity.this, klpieLegendLayout, chartBean8));
						mListviewHeads.setFocusable(true);
						mListviewHeads.setClickable(true);
						mListviewHeads.setBackgroundColor(getResources().getColor(R.color.table_header));

						msListAdapter = new DMInfoListAdapter(instance, chartBean8);
						mListView.setAdapter(msListAdapter);
						// The list visibility follows the mode chosen with channelBtn.
						if (isChannel) {
							mListView.setVisibility(View.VISIBLE);
							mListviewHeads.setVisibility(View.VISIBLE);
						} else {
							mListView.setVisibility(View.GONE);
							mListviewHeads.setVisibility(View.GONE);
						}
					}
				} else {
					Toast.makeText(DMInfoActivity.this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onNothingSelected() {
			}
		});
		// The three buttons only switch visible sections through channelBackground; none of them
		// reloads data.
		DMXSBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				channelBackground(1);
			}
		});
		DMDHBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				channelBackground(2);
			}
		});

		DMSCLBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				channelBackground(3);
			}
		});

	}

	/**
	 * Turns department rows into pie slices sized by each row's share of the total. It also adds
	 * one legend row per slice to the passed layout.
	 */
	private PieData getPieData(Context context, LinearLayout klpieLegendLayout, List<ShopInstrumentPanelDetailChartDataBean> chartBean2) {

		ArrayList<Integer> colors = new ArrayList<Integer>();
		ArrayList<String> xValues = new ArrayList<String>();
		ArrayList<Entry> yValues = new ArrayList<Entry>();

		klpieLegendLayout.setVisibility(View.VISIBLE);
		// Sums the values after removing percent signs. If the total is zero, every share below
		// becomes NaN or infinite.
		float mc = 0.0f;
		for (int i = 0; i < chartBean2.size(); i++) {
			mc += Float.parseFloat(chartBean2.get(i).getValue().replace("%", "").toString().trim());

		}
		xValues.clear();
		String str = "###,###,###,##0.0";
		DecimalFormat df = new DecimalFormat(str);

		for (int i = 0; i < chartBean2.size(); i++) {
			// Each share is value divided by total, times 100; for example values 30 and 10 give
			// 75.0 and 25.0, labelled with one decimal.
			float val_temp = (Float.parseFloat(chartBean2.get(i).getValue().replace("%", "").toString().trim()) / mc) * 100;

			xValues.add(chartBean2.get(i).getDept_name() + " " + df.format(val_temp) + "%");
			yValues.add(new Entry(val_temp, i));
			// Each channel is random in 3–254, so slice colors change on every call; the same
			// color list feeds both the slices and the legend.
			int color2 = Color.rgb((int) (Math.random() * 252) + 3, (int) (Math.random() * 252) + 3, (int) (Math.random() * 252) + 3);
			colors.add(color2);
		}

		// Legend rows are added in slice order, each with its color swatch and its
		// name-and-percent text.
		for (int i = 0; i < xValues.size(); i++) {
			// 为每个扇区添加一条图例
			View view_legend_item = LayoutInflater.from(this).inflate(R.layout.pie_chart_legend_item_layout, null);

			View color_v = view_legend_item.findViewById(R.id.pie_chart_legend_color_v);
			color_v.setBackgroundColor(colors.get(i));

			TextView name_txt = (TextView) view_legend_item.findViewById(R.id.pie_chart_legend_name_txt);
			name_txt.setText(xValues.get(i));

			klpieLegendLayout.addView(view_legend_item);
		}

		PieDataSet pieDataSet = new PieDataSet(yValues, "");
		pieDataSet.setSliceSpace(0f); // 扇形的间隔
		pieDataSet.setDrawValues(false); // 不在图上显示数值
		pieDataSet.setColors(colors); // 扇形颜色

		// The selected-slice shift is the screen density factor; for example 480 dpi divided by
		// 160 gives 3.
		float px_temp = context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
		pieDataSet.setSelectionShift(px_temp);
		PieData pieData = new PieData(xValues, pieDataSet);
		return pieData;
	}

	/**
	 * Pages one DMSCLTitleFragment per BU entry and uses each entry's "values" text as the tab
	 * title.
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {

		private List<HashMap<String, String>> catalogs = new ArrayList<HashMap<String, String>>();
		DMInfoResult bean;

		public MyPagerAdapter(FragmentManager mgr) {
			super(mgr);
		}

		/**
		 * Keeps the caller's list and result objects as they are; getCount and the titles follow
		 * that list.
		 */
		private void setData(List<HashMap<String, String>> catalog, DMInfoResult bean) {
			catalogs = catalog;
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
			// Each fragment gets its position, the whole tab list and the whole result, and picks
			// its own BU from them.
			return DMSCLTitleFragment.newInstance(position, catalogs, bean);
		}
	}

}
