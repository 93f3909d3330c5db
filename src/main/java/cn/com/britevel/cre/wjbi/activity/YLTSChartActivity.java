/*
 * Shows a profit screen that fetches two measure series for each business unit (BU) and draws them
 * as an actual series against a target series. Users with role level 3 or 4 see a line chart for
 * their own BU over recent days, plus a list of the same rows. Other users first see a bar chart
 * of all BUs, and tapping a bar loads the line chart for that BU. Both charts go through
 * getMLData, which shows the loading dialog and queues a request whose response reaches one of two
 * listeners. Each listener parses the "values" array into buDataMap, keyed by measure code, and
 * then builds chart data. The list adapter reads buDataMap directly, so a line response that
 * carries data also redraws the list rows.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean;
import cn.com.britevel.cre.wjbi.bean.BaseBean;
import cn.com.britevel.cre.wjbi.chart.ChartUtils;
import cn.com.britevel.cre.wjbi.chart.ChartYAxisValueFormatterPercent;
import cn.com.britevel.cre.wjbi.chart.MyMarkerView;
import cn.com.britevel.cre.wjbi.chart.MyMarkerView3;
import cn.com.britevel.cre.wjbi.net.NetRequestExcute;
import cn.com.britevel.cre.wjbi.net.NetResponseListener;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper;
import cn.com.britevel.cre.wjbi.utils.CRVUtils;
import cn.com.britevel.cre.wjbi.utils.Constant;
import cn.com.britevel.cre.wjbi.utils.DateUtil;
import cn.com.britevel.cre.wjbi.utils.LogUtils;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.utils.UIUtils;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zftlive.android.library.base.BaseMAdapter;
import com.zftlive.android.library.widget.ObserverHScrollView;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Charts are inserted at index 0 of common_chart_content_ll, so the most recently added chart view
 * sits at the top of the container.
 */
public class YLTSChartActivity extends BaseActivity {

	/**
	 * Both measure codes travel in one request, joined by a pipe; the listeners split the response
	 * back apart by these same two codes and keep only these two.
	 */
	private String measureCode = "M15027|M19015";
	private ScrollView common_chart_content_sv;
	private PullToRefreshListView mListView;
	private BondSearchResultAdapter1 mListAdapter1;
	private RelativeLayout mListviewHead;
	private LoadingDialog dialog;
	private HorizontalScrollView mHorizontalScrollView;
	private LinearLayout layout;
	private View lineView;
	private View barView;
	private BarChart bar_chart;
	private LineChart line_chart;
	/**
	 * Holds the data of the latest response, keyed by measure code; each success listener assigns
	 * a new map instead of clearing it, and getView in the adapter reads rows from whatever map is
	 * current.
	 */
	private Map<String, List<BUDataValueBean>> buDataMap;
	/**
	 * Refers to the map built from the bar response; because the line listener assigns a fresh map
	 * to buDataMap, this one keeps the per-BU rows that tapped bar indexes are resolved against.
	 */
	private Map<String, List<BUDataValueBean>> barDataMap;
	/**
	 * X index of the last bar that loaded a line chart; starting at -1 means the first tap on any
	 * bar always loads, while tapping the same bar again sends no request.
	 */
	private int barClickIndex = -1;
	/**
	 * Page size handed to the adapter's constructor.
	 */
	private int mPerPageCount = 10;
	/**
	 * Read, together with the visible row counts, by the list scroll listener.
	 */
	private int totalRecordCount = 0;
	private boolean isLoadFinished = true;

	@Override
	protected View initContentView() {
		View contentView = View.inflate(this, R.layout.ylts_layout, null);
		dialog = new LoadingDialog(this);
		mListView = (PullToRefreshListView) contentView.findViewById(R.id.actual_data_plv);
		mListviewHead = (RelativeLayout) contentView.findViewById(R.id.rl_listview_head);
		mHorizontalScrollView = (HorizontalScrollView) mListviewHead.findViewById(R.id.sv_sync_header);
		layout = (LinearLayout) $(contentView, R.id.common_chart_content_ll);
		// Without a network neither chart is added, but the list and adapter below are still set
		// up so the returned view is complete.
		if (!CRVUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
		} else {
			// Role levels 3 and 4 get the list and a line chart for their own BU code with an
			// empty name; every other level gets the BU bar chart and no list.
			if (Constant.ROLEINFO.ROLELEVEL == 3 || Constant.ROLEINFO.ROLELEVEL == 4) {
				mListView.setVisibility(View.VISIBLE);
				mListviewHead.setVisibility(View.VISIBLE);
				addLineChart(Constant.ROLEINFO.BUCODE, "", true);
			} else {
				mListView.setVisibility(View.GONE);
				mListviewHead.setVisibility(View.GONE);
				addBarChart(true);
			}
		}
		// The adapter is created after the chart request is queued; the line success listener
		// calls it, so it must exist before any response is delivered.
		mListAdapter1 = new BondSearchResultAdapter1(this, mPerPageCount);
		// Only pulling down from the top of the list is enabled.
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mListView.setOnScrollListener(mListViewScrollListener);
		ListView lv = mListView.getRefreshableView();
		// Touches on the list body are forwarded to the header scroller, so a horizontal swipe
		// over the rows moves the header, and the header in turn moves every row.
		lv.setOnTouchListener(mHeadListTouchLinstener);
		lv.setAdapter(mListAdapter1);
		return contentView;
	}

	@Override
	protected void initTitle() {
		// Shows the back, title, collection, comment and menu controls and hides finish, screening
		// and share.
		title_back_layout.setVisibility(View.VISIBLE);
		title_finish_layout.setVisibility(View.GONE);
		title_name_tv.setVisibility(View.VISIBLE);
		title_name_tv.setText("盈利提升");
		title_screening_layout.setVisibility(View.GONE);
		title_collection_layout.setVisibility(View.VISIBLE);
		title_comment_layout.setVisibility(View.VISIBLE);
		title_share_layout.setVisibility(View.GONE);
		title_menu_layout.setVisibility(View.VISIBLE);
	}

	/**
	 * Inflates the bar chart view on the first call or whenever isFirst is true, puts it at the
	 * top of the container, and wires the tap handler. It then requests both measures at shop
	 * level 0 and date level 1, and requestBUMLDataListener draws the result.
	 */
	private void addBarChart(boolean isFirst) {
		if (barView == null || isFirst) {
			barView = LayoutInflater.from(YLTSChartActivity.this).inflate(R.layout.bar_chart_layout, null);
			TextView bar_chart_unit_txt = (TextView) barView.findViewById(R.id.bar_chart_unit_txt);
			bar_chart_unit_txt.setText("单位（%）");
			TextView bar_chart_name_txt = (TextView) barView.findViewById(R.id.bar_chart_name_txt);
			bar_chart_name_txt.setText("BU销售毛利率");
			bar_chart = (BarChart) $(barView, R.id.bar_chart);
			bar_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

				@Override
				public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
					if (!CRVUtils.isNetworkAvailable(YLTSChartActivity.this)) {
						Toast.makeText(YLTSChartActivity.this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
					} else {
						String buCode = "";
						String buName = "";
						// The bar chart takes its x axis from the longer of the two lists, M15027
						// on a tie, so the same list is read here to find the BU under the tapped
						// index. For example, with 5 M15027 rows and 4 M19015 rows, x index 3 is
						// the fourth M15027 row.
						if (barDataMap.get("M15027").size() >= barDataMap.get("M19015").size()) {
							buCode = barDataMap.get("M15027").get(e.getXIndex()).getBu_code();
							buName = barDataMap.get("M15027").get(e.getXIndex()).getBu_name();
						} else {
							buCode = barDataMap.get("M19015").get(e.getXIndex()).getBu_code();
							buName = barDataMap.get("M19015").get(e.getXIndex()).getBu_name();
						}
						// Re-tapping the bar that already loaded the line chart sends nothing.
						if (e.getXIndex() != barClickIndex) {
							barClickIndex = e.getXIndex();
							// isFirst is false, so an existing line chart view is reused and
							// cleared rather than inflated again.
							addLineChart(buCode, buName, false);
						}
					}
				}

				@Override
				public void onNothingSelected() {
					LogUtils.i("没有选中的区域");
				}
			});
			// Index 0 places the bar chart above anything already in the container.
			layout.addView(barView, 0);
		}
		BaseBean baseBean = new BaseBean();
		baseBean.setMeasureCode(measureCode);
		// Unlike the line request, no shop value or start date is set, so only the end date bounds
		// this request.
		baseBean.setShopLevel(0);
		baseBean.setDateLevel(1);
		baseBean.setEndDate(DateUtil.serverDate);
		getMLData(baseBean, requestBUMLDataListener);
	}

	/**
	 * List adapter whose getView draws each position from buDataMap, pairing the M15027 and M19015
	 * entries at the same index.
	 */
	public class BondSearchResultAdapter1 extends BaseMAdapter {

		public BondSearchResultAdapter1(Activity ctx, int perPageCount) {
			super(ctx, perPageCount);
		}

		@SuppressLint("ResourceAsColor")
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// The header sync listener is registered only when a row view is first inflated; a
			// recycled view keeps the registration it got then.
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_hvscorll_listview_item, null);
				holder = new ViewHolder();
				holder.rl_root = (RelativeLayout) convertView.findViewById(R.id.rl_root);
				holder.txt1 = (TextView) convertView.findViewById(R.id.txt1);
				holder.txt2 = (TextView) convertView.findViewById(R.id.txt2);
				holder.txt3 = (TextView) convertView.findViewById(R.id.txt3);
				holder.txt4 = (TextView) convertView.findViewById(R.id.txt4);
				ObserverHScrollView simplehvScrollViewData = (ObserverHScrollView) convertView.findViewById(R.id.sv_sync_header);
				holder.scrollView = (ObserverHScrollView) convertView.findViewById(R.id.sv_sync_header);
				// The new row's scroller subscribes to the header scroller, so scrolling the
				// header scrolls the row to the same offset.
				ObserverHScrollView sp = (ObserverHScrollView) mListviewHead.findViewById(R.id.sv_sync_header);
				sp.AddOnScrollChangedListener(new OnScrollChangedListenerImp(simplehvScrollViewData));
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			BUDataValueBean bean1 = null;
			BUDataValueBean bean2 = null;
			List<BUDataValueBean> list1 = buDataMap.get("M15027");
			List<BUDataValueBean> list2 = buDataMap.get("M19015");
			// Rows of the two lists are paired by position, not by date; a list that is too short
			// for this position leaves its bean null.
			if (list1 != null && list1.size() > position) {
				bean1 = list1.get(position);
			}
			if (list2 != null && list2.size() > position) {
				bean2 = list2.get(position);
			}
			try {
				// With no M15027 row at this position, bean1 is null, the getter throws, and the
				// outer catch skips every text update for the row.
				String dateStr = bean1.getDate();
				if (!StringUtils.isEmptys(dateStr)) {
					try {
						// Dates arrive as yyyyMMdd and are shown as yyyy-MM-dd; a parse failure
						// leaves txt1 as it was.
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
						Date date;
						date = simpleDateFormat.parse(dateStr);
						SimpleDateFormat simpleFormatter = new SimpleDateFormat("yyyy-MM-dd");
						dateStr = simpleFormatter.format(date);
						holder.txt1.setText(dateStr);
					} catch (Exception e) {
					}
				}
				String buName = bean1.getBu_name();
				if (!StringUtils.isEmptys(buName)) {
					holder.txt2.setText(buName);
				}
				String value1 = bean1.getValue();
				if (!StringUtils.isEmptys(value1)) {
					// A leading minus sign marks a negative value, which is drawn in red; other
					// values use the black text color.
					holder.txt3.setTextColor(value1.startsWith("-") ? getActivity().getResources().getColor(R.color.red) : getActivity().getResources().getColor(R.color.black_txt));
					holder.txt3.setText(StringUtils.addComma(value1));
				}

				// The M19015 column is blanked when there is no value, so a recycled row shows no
				// stale figure there.
				String value2 = bean2 != null ? bean2.getValue() : null;
				if (value2 != null && !StringUtils.isEmptys(value2)) {
					holder.txt4.setTextColor(value2.startsWith("-") ? getActivity().getResources().getColor(R.color.red) : getActivity().getResources().getColor(R.color.black_txt));
					holder.txt4.setText(StringUtils.addComma(value2));
				} else {
					holder.txt4.setText("");
				}
			} catch (Exception e) {
			}
			// Even positions get a white background and odd ones white40, which gives striped
			// rows.
			if (position % 2 == 0) {
				holder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white));
			} else {
				holder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white40));
			}
			return convertView;
		}

		/**
		 * Caches the row's views in the view tag so recycled rows skip the lookups.
		 */
		private class ViewHolder {
			HorizontalScrollView scrollView;
			RelativeLayout rl_root;
			TextView txt1, txt2, txt3, txt4;
		}

		/**
		 * scrollView滑动，同步
		 * 
		 */
		private class OnScrollChangedListenerImp implements ObserverHScrollView.OnScrollChangedListener {
			/**
			 * The row scroller that follows the header.
			 */
			ObserverHScrollView mScrollViewArg;

			/**
			 * 构造函数
			 * 
			 * @param scrollViewar
			 */
			public OnScrollChangedListenerImp(ObserverHScrollView scrollViewar) {
				mScrollViewArg = scrollViewar;
			}

			@Override
			public void onScrollChanged(int l, int t, int oldl, int oldt) {
				// Copies the header's new scroll offset to the row scroller as a smooth scroll.
				mScrollViewArg.smoothScrollTo(l, t);
			}
		}
	}

	private View.OnTouchListener mHeadListTouchLinstener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Passes the same event to the header scroller; returning false leaves the event to
			// the list as well, so vertical scrolling and pull-to-refresh still work.
			mHorizontalScrollView.onTouchEvent(event);
			return false;
		}
	};

	private AbsListView.OnScrollListener mListViewScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// The condition holds when the last row is visible, the record total exceeds the rows
			// loaded, and no load is running.
			if (visibleItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount && totalRecordCount > totalItemCount && isLoadFinished == true) {
			}
		}
	};

	/**
	 * Receives the bar chart response.
	 */
	private NetResponseStateHelper.NetState.StateListener requestBUMLDataListener = new NetResponseStateHelper.NetState.StateListener() {

		@Override
		public void onLoading() {
			LogUtils.i("onLoading");
		}

		@Override
		public void onRequestError(String error) {
			LogUtils.i("onRequestError:" + error);
			// An error only closes the loading dialog; the chart stays as it was.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		}

		@Override
		public void onRequestSuccess(String response) {
			try {
				LogUtils.i("onRequestSuccess:" + response);
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				// The response holds a "values" array in which each element names a measureCode
				// and carries its rows under "data"; Gson turns those rows into a BUDataValueBean
				// list, and any other code is skipped.
				JSONObject jsonObject = new JSONObject(response);
				JSONArray jsonArray = jsonObject.optJSONArray("values");
				// A missing or empty values array leaves both maps and the chart untouched.
				if (jsonArray != null && jsonArray.length() > 0) {
					buDataMap = new HashMap<String, List<BUDataValueBean>>();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject tempJsonObject = jsonArray.optJSONObject(i);
						Gson gson = new Gson();
						Type listType;
						listType = new TypeToken<List<BUDataValueBean>>() {
						}.getType();
						if (TextUtils.equals(tempJsonObject.optString("measureCode"), "M15027")) {
							List<BUDataValueBean> shopDataList = gson.fromJson(tempJsonObject.optJSONArray("data").toString(), listType);
							buDataMap.put(tempJsonObject.optString("measureCode"), shopDataList);
						}
						if (TextUtils.equals(tempJsonObject.optString("measureCode"), "M19015")) {
							List<BUDataValueBean> shopDataList = gson.fromJson(tempJsonObject.optJSONArray("data").toString(), listType);
							buDataMap.put(tempJsonObject.optString("measureCode"), shopDataList);
						}
					}
					// This is the same map object, not a copy, and it survives because later line
					// responses assign a new map to buDataMap.
					barDataMap = buDataMap;
					ChartYAxisValueFormatterPercent percentFormatter = new ChartYAxisValueFormatterPercent();
					// The percent formatter goes on the left axis here because showBarChart
					// formats only the right axis, which it also hides.
					YAxis leftAxis = bar_chart.getAxisLeft();
					leftAxis.setLabelCount(8, false);
					leftAxis.setValueFormatter(percentFormatter);
					leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
					leftAxis.setSpaceTop(15f);
					showBarChart(bar_chart, getBarData(YLTSChartActivity.this, buDataMap.get("M15027"), buDataMap.get("M19015")), percentFormatter);
					// This is set after showBarChart, so this marker replaces the MyMarkerView
					// that showBarChart installs.
					MyMarkerView3 mv = new MyMarkerView3(YLTSChartActivity.this, R.layout.custom_marker_view);
					bar_chart.setMarkerView(mv);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Shows the line chart for one BU code over the days up to the server date. The view is
	 * inflated on the first call or when isFirst is true; later calls reuse it and clear its
	 * values, so the old series is gone until the new response arrives. The title depends on the
	 * role level, and for other levels it names the tapped BU.
	 */
	private void addLineChart(String code, String name, boolean isFirst) {
		if (lineView == null || isFirst) {
			lineView = LayoutInflater.from(YLTSChartActivity.this).inflate(R.layout.line_chart_layout, null);
			TextView line_chart_unit_txt = (TextView) lineView.findViewById(R.id.line_chart_unit_txt);
			line_chart_unit_txt.setText("单位（%）");
			line_chart = (LineChart) $(lineView, R.id.line_chart);
			layout.addView(lineView, 0);
		} else {
			// Values are cleared only when the chart holds some.
			if (line_chart.getValueCount() > 0) {
				line_chart.clearValues();
			}
		}
		if (Constant.ROLEINFO.ROLELEVEL == 3 || Constant.ROLEINFO.ROLELEVEL == 4) {
			TextView line_chart_name_txt = (TextView) lineView.findViewById(R.id.line_chart_name_txt);
			line_chart_name_txt.setText("最近8天销售毛利率实际与预算趋势");
		} else {
			TextView line_chart_name_txt = (TextView) lineView.findViewById(R.id.line_chart_name_txt);
			line_chart_name_txt.setText(name + "销售毛利率与预算毛利率7天滚动趋势");
		}
		BaseBean baseBean = new BaseBean();
		baseBean.setMeasureCode(measureCode);
		baseBean.setDateLevel(1);
		Date date = new Date();
		// The start date is six days before the server date: 6 × 24 × 3600 × 1000 = 518,400,000
		// ms, so with the end date included the request spans seven days. The long suffix on the
		// last factor makes the product a long.
		long ctm = DateUtil.StringToDate(DateUtil.serverDate, "yyyyMMdd").getTime() - 6 * 24 * 3600 * 1000l;
		date.setTime(ctm);
		String startDate = DateUtil.DateToString(date, "yyyyMMdd");
		baseBean.setStartDate(startDate);
		baseBean.setEndDate(DateUtil.serverDate);
		baseBean.setShopLevel(0);
		// The BU code selects whose rows are returned.
		baseBean.setShopValue(code);
		// For role levels 3 and 4, getMLData builds its own query and does not read this bean.
		getMLData(baseBean, requestBUMLDataListener2);
	}

	/**
	 * Receives the line chart response; it also feeds the list.
	 */
	private NetResponseStateHelper.NetState.StateListener requestBUMLDataListener2 = new NetResponseStateHelper.NetState.StateListener() {

		@Override
		public void onLoading() {
			LogUtils.i("onLoading");
		}

		@Override
		public void onRequestError(String error) {
			LogUtils.i("onRequestError:" + error);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		}

		@Override
		public void onRequestSuccess(String response) {
			try {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				// A new map replaces buDataMap before parsing, so barDataMap keeps the bar rows;
				// an empty values array leaves the new map empty and skips the chart and list
				// updates below.
				buDataMap = new HashMap<String, List<BUDataValueBean>>();
				JSONObject jsonObject = new JSONObject(response);
				JSONArray jsonArray = jsonObject.optJSONArray("values");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject tempJsonObject = jsonArray.optJSONObject(i);
						Gson gson = new Gson();
						Type listType;
						listType = new TypeToken<List<BUDataValueBean>>() {
						}.getType();
						if (TextUtils.equals(tempJsonObject.optString("measureCode"), "M15027")) {
							List<BUDataValueBean> shopDataList = gson.fromJson(tempJsonObject.optJSONArray("data").toString(), listType);
							buDataMap.put(tempJsonObject.optString("measureCode"), shopDataList);
						}
						if (TextUtils.equals(tempJsonObject.optString("measureCode"), "M19015")) {
							List<BUDataValueBean> shopDataList = gson.fromJson(tempJsonObject.optJSONArray("data").toString(), listType);
							buDataMap.put(tempJsonObject.optString("measureCode"), shopDataList);
						}
					}
					// The line data pairs the two series by date.
					ChartUtils.showLineChart(line_chart, getLineData(YLTSChartActivity.this, buDataMap.get("M15027"), buDataMap.get("M19015")));
					// Only the M15027 rows are handed to the adapter; getView looks up the M19015
					// value for each position itself.
					mListAdapter1.addItem(buDataMap.get("M15027"));
					mListAdapter1.notifyDataSetChanged();
					// Ends any pull-to-refresh animation the list is showing.
					mListView.onRefreshComplete();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Shows the loading dialog and adds a request to the queue from VolleyUtil; its outcome
	 * reaches listener through the state helper and the response listener. Role levels 3 and 4
	 * always get a fixed query for the logged-in BU code, while other levels send the bean's
	 * parameters.
	 */
	private void getMLData(BaseBean baseBean, NetResponseStateHelper.NetState.StateListener listener) {
		dialog.show();
		// The helper returns the same view for its loading, error and success states.
		NetResponseStateHelper stateHelper = new NetResponseStateHelper(listener) {

			@Override
			public View getLoadingView() {
				return common_chart_content_sv;
			}

			@Override
			public View getErrorView() {
				return common_chart_content_sv;
			}

			@Override
			public View getSuccessView() {
				return common_chart_content_sv;
			}
		};
		NetResponseListener responseListener = new NetResponseListener(stateHelper);
		if (Constant.ROLEINFO.ROLELEVEL == 3 || Constant.ROLEINFO.ROLELEVEL == 4) {
			// Seven days back is 7 × 24 × 3600 × 1000 = 604,800,000 ms, so with the end date
			// included the range covers eight days, the span named in this role's line chart
			// title.
			long ctm = DateUtil.StringToDate(DateUtil.serverDate, "yyyyMMdd").getTime() - 7 * 24 * 3600 * 1000l;
			Date date = new Date();
			date.setTime(ctm);
			VolleyUtil.getQueue(this).add(
					new NetRequestExcute("https://bi-data.example:443/cn.com.britevel.cre.wjbi.data/data/getdata?dateLevel=1&measureCode=M19015%7cM15027&shopLevel=0&shopValue=" + Constant.ROLEINFO.BUCODE + "&startDate=" + DateUtil.DateToString(date, "yyyyMMdd") + "&endDate=" + DateUtil.serverDate,
							responseListener));
		} else {
			VolleyUtil.getQueue(this).add(new NetRequestExcute(CRVUtils.getRequestParamsString(baseBean),
					responseListener));
		}

	}

	/**
	 * Builds grouped bar data with one x label per BU, taken from the longer list (dataList1 on a
	 * tie). The 实际 set always comes from dataList1 and the 目标 set from dataList2, whichever list
	 * leads. Returns null when dataList1 is null or empty.
	 */
	private BarData getBarData(Context context, List<BUDataValueBean> dataList1, List<BUDataValueBean> dataList2) {
		ArrayList<String> xValues = new ArrayList<String>();
		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
		ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
		if (dataList1 != null && dataList1.size() > 0) {
			if (dataList1.size() >= dataList2.size()) {
				for (int i = 0; i < dataList1.size(); i++) {
					xValues.add(dataList1.get(i).getBu_name());
					BarEntry barEntry = null;
					String value1 = dataList1.get(i).getValue();
					// The "%" is stripped before parsing, so "12.5%" becomes 12.5f; the entry's x
					// index is the row position.
					barEntry = new BarEntry(Float.parseFloat(value1.replace("%", "")), i);
					yVals1.add(barEntry);

					int index = -1;
					// Matches rows in the other list by BU code; the loop does not stop early, so
					// with duplicate codes the last match wins.
					for (int j = 0; j < dataList2.size(); j++) {
						if (TextUtils.equals(dataList2.get(j).getBu_code(), dataList1.get(i).getBu_code())) {
							index = j;
						}
					}
					if (index != -1) {
						String value2 = dataList2.get(index).getValue();
						BarEntry barEntry2 = new BarEntry(Float.parseFloat(value2.replace("%", "")), i);
						yVals2.add(barEntry2);
					} else {
						// A BU missing from the other list gets a zero bar, so both sets keep one
						// entry per x index.
						BarEntry barEntry2 = new BarEntry(0.0f, i);
						yVals2.add(barEntry2);
					}
				}
			} else {
				for (int i = 0; i < dataList2.size(); i++) {
					xValues.add(dataList2.get(i).getBu_name());
					BarEntry barEntry = null;
					String value1 = dataList2.get(i).getValue();
					barEntry = new BarEntry(Float.parseFloat(value1.replace("%", "")), i);
					yVals2.add(barEntry);

					int index = -1;
					for (int j = 0; j < dataList1.size(); j++) {
						if (TextUtils.equals(dataList1.get(j).getBu_code(), dataList2.get(i).getBu_code())) {
							index = j;
						}
					}
					if (index != -1) {
						String value2 = dataList1.get(index).getValue();
						BarEntry barEntry2 = new BarEntry(Float.parseFloat(value2.replace("%", "")), i);
						yVals1.add(barEntry2);
					} else {
						BarEntry barEntry2 = new BarEntry(0.0f, i);
						yVals1.add(barEntry2);
					}
				}
			}
			// The 实际 set is listed first and the 目标 set second, each with its own color and no
			// value labels.
			BarDataSet set = new BarDataSet(yVals1, "实际");
			set.setDrawValues(false);
			set.setColor(context.getResources().getColor(R.color.color_17acb2));
			BarDataSet set2 = new BarDataSet(yVals2, "目标");
			set2.setDrawValues(false);
			set2.setColor(context.getResources().getColor(R.color.color_a9dadd));
			ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
			dataSets.add(set);
			dataSets.add(set2);
			BarData data = new BarData(xValues, dataSets);
			return data;
		}
		return null;
	}

	/**
	 * Builds two-line data the same way as getBarData, but the x labels are the rows' dates as
	 * MM-dd and the series are matched by date. Unlike getBarData, it returns data with empty sets
	 * instead of null when dataList1 is null or empty.
	 */
	public LineData getLineData(Context context, List<BUDataValueBean> dataList1, List<BUDataValueBean> dataList2) {
		ArrayList<String> xValues = new ArrayList<String>();
		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		ArrayList<Entry> yVals2 = new ArrayList<Entry>();
		if (dataList1 != null && dataList1.size() > 0) {
			if (dataList1.size() >= dataList2.size()) {
				for (int i = 0; i < dataList1.size(); i++) {
					Date date = DateUtil.StringToDate(dataList1.get(i).getDate(), "yyyyMMdd");
					String day = DateUtil.DateToString(date, "MM-dd");
					xValues.add(day);
					Entry barEntry = null;
					String value1 = dataList1.get(i).getValue();
					// The last character is cut off before parsing, so "8.3%" becomes 8.3f.
					barEntry = new Entry(Float.parseFloat(value1.substring(0, value1.length() - 1)), i);
					yVals1.add(barEntry);
					int index = -1;
					for (int j = 0; j < dataList2.size(); j++) {
						if (TextUtils.equals(dataList2.get(j).getDate(), dataList1.get(i).getDate())) {
							index = j;
						}
					}
					if (index != -1) {
						String value2 = dataList2.get(index).getValue();
						Entry barEntry2 = new Entry(Float.parseFloat(value2.substring(0, value2.length() - 1)), i);
						yVals2.add(barEntry2);
					} else {
						// A date missing from the other list gets a zero point; BarEntry extends
						// Entry, so it fits in this list.
						BarEntry barEntry2 = new BarEntry(0.0f, i);
						yVals2.add(barEntry2);
					}
				}
			} else {
				for (int i = 0; i < dataList2.size(); i++) {
					Date date = DateUtil.StringToDate(dataList2.get(i).getDate(), "yyyyMMdd");
					String day = DateUtil.DateToString(date, "MM-dd");
					xValues.add(day);
					Entry barEntry = null;
					String value1 = dataList2.get(i).getValue();
					barEntry = new Entry(Float.parseFloat(value1.substring(0, value1.length() - 1)), i);
					yVals2.add(barEntry);
					int index = -1;
					for (int j = 0; j < dataList1.size(); j++) {
						if (TextUtils.equals(dataList1.get(j).getDate(), dataList2.get(i).getDate())) {
							index = j;
						}
					}
					if (index != -1) {
						String value2 = dataList1.get(index).getValue();
						Entry barEntry2 = new Entry(Float.parseFloat(value2.substring(0, value2.length() - 1)), i);
						yVals1.add(barEntry2);
					} else {
						BarEntry barEntry2 = new BarEntry(0.0f, i);
						yVals1.add(barEntry2);
					}
				}
			}
		}
		// Both lines share width and circle size and differ only in label and color.
		LineDataSet set1 = new LineDataSet(yVals1, "实际");
		set1.setLineWidth(1.5f);
		set1.setCircleSize(4f);
		LineDataSet set2 = new LineDataSet(yVals2, "目标");
		set2.setLineWidth(1.5f);
		set2.setCircleSize(4f);
		set1.setColor(Color.parseColor("#17acb2"));
		set2.setColor(Color.parseColor("#a9dadd"));
		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		dataSets.add(set1);
		dataSets.add(set2);
		LineData data = new LineData(xValues, dataSets);
		return data;
	}

	/**
	 * Applies the bar chart's look and touch settings, puts in the data, configures the legend and
	 * starts a vertical animation.
	 */
	private void showBarChart(BarChart chart, BarData barData, YAxisValueFormatter percentFormatter) {
		chart.setDrawBorders(false);
		chart.setDescription("");
		chart.setDrawBarShadow(false);
		chart.setDrawValueAboveBar(false);
		chart.setNoDataTextDescription("You need to provide data for the chart.");
		chart.setDrawGridBackground(false);
		chart.setGridBackgroundColor(0x70FFFFFF);
		chart.setTouchEnabled(true);
		chart.setDragEnabled(true);
		chart.setScaleEnabled(true);
		// Overall scaling is on, but scaling on both axes and pinch zoom are off, so the user can
		// only drag.
		chart.setScaleXEnabled(false);
		chart.setScaleYEnabled(false);
		chart.setPinchZoom(false);
		chart.setDragOffsetX(0);
		// A minimum x scale of 2 starts the chart zoomed so that about half the bars are visible;
		// dragging pans to the rest.
		chart.setScaleMinima(2, 1f);
		MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
		chart.setMarkerView(mv);
		XAxis xAxis = chart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawLabels(true);
		// x轴不要网格线
		xAxis.setDrawGridLines(false);
		xAxis.setSpaceBetweenLabels(2);
		// Despite its name this is the right axis; it is formatted and then hidden.
		YAxis leftAxis = chart.getAxisRight();
		leftAxis.setDrawGridLines(false);
		leftAxis.setLabelCount(8, false);
		if (percentFormatter != null) {
			leftAxis.setValueFormatter(percentFormatter);
		}
		leftAxis.setSpaceTop(15f);
		// 隐藏右侧y轴
		leftAxis.setEnabled(false);
		chart.setData(barData);
		Legend legend = chart.getLegend();
		legend.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);
		legend.setForm(Legend.LegendForm.CIRCLE);
		legend.setFormSize(6f);
		legend.setTextColor(Color.BLACK);
		// The legend is styled but then disabled, so it is not shown.
		legend.setEnabled(false);
		// The bars grow in over 2500 ms.
		chart.animateY(2500);
	}

	/**
	 * 收藏盈利提升报表
	 */
	@Override
	protected void titleCollection() {
		// Passes fixed ids and the report name to collectionData.
		collectionData("121", "500", "盈利提升", "盈利提升");
	}

}
