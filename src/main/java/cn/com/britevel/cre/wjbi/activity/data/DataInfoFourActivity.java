/*
 * Shows a real-time overview for one business unit, big area and area, whose codes come from the
 * launching intent. initData requests the time-slice data. requestBUKCZZDataListener stores the
 * returned lists in fields and rebuilds two grouped bar charts, a payment-type pie chart and a
 * hidden table under each chart. The screening title button loads an area list into a dialog;
 * picking an area clears the stored lists, replaces areaCode and requests again. Three image
 * buttons swap each chart for its table, and the store button opens DataBuInfoFourActivity with
 * the current codes.
 */
package cn.com.britevel.cre.wjbi.activity.data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.activity.BaseActivity;
import cn.com.britevel.cre.wjbi.adapter.DataBuThreeAdapter;
import cn.com.britevel.cre.wjbi.adapter.DataInfoListAdapter;
import cn.com.britevel.cre.wjbi.adapter.DataInfoListNewAdapter;
import cn.com.britevel.cre.wjbi.bean.DataInfoBean;
import cn.com.britevel.cre.wjbi.bean.DataInfoResult;
import cn.com.britevel.cre.wjbi.bean.PayInfoBean;
import cn.com.britevel.cre.wjbi.bean.de.DataBuThreeBean;
import cn.com.britevel.cre.wjbi.bean.de.DataBuThreeResult;
import cn.com.britevel.cre.wjbi.chart.ChartUtils;
import cn.com.britevel.cre.wjbi.chart.MyMarkerView2;
import cn.com.britevel.cre.wjbi.net.NetRequestExcute;
import cn.com.britevel.cre.wjbi.net.NetResponseListener;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper.NetState.StateListener;
import cn.com.britevel.cre.wjbi.utils.CRVUtils;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.arnx.jsonic.JSON;

/**
 * 实时数据
 */
public class DataInfoFourActivity extends BaseActivity {

	private TextView time;
	private TextView part;
	/**
	 * These three codes are read from the intent in initData, and all three must be non-blank
	 * before any data request or store navigation happens.
	 */
	private String buCode;
	private String bigAreaCode;
	private String areaCode;
	private Intent intent;
	private BarChart bar_chart;
	private BarChart bar_chart2;
	private PieChart pie_chart;
	private Button buBtn;
	private Button departmentBtn;
	private View contentView;
	private ImageButton channelBtn;
	private ImageButton channelBtn2;
	private ImageButton channelBtn3;
	private PullToRefreshListView mListView;
	private RelativeLayout mListviewHeads;
	private LinearLayout pieLegendLayout;
	private LinearLayout nameLayout;
	private PullToRefreshListView mListView2;
	private PullToRefreshListView mListView3;
	private RelativeLayout mListviewHeads2;
	private RelativeLayout mListviewHeads3;
	
	private DataInfoListAdapter adapter;
	private DataInfoListNewAdapter adapter2;
	private DataInfoListNewAdapter adapter3;
	private Context instance;
	private LoadingDialog dialog;

	/**
	 * The four data lists are shared by the success listener, the chart builders and the table
	 * adapters, and are cleared when a new area is picked.
	 */
	private List<PayInfoBean> payinfoLists;
	private List<DataInfoBean> todayDataLists;
	private List<DataInfoBean> lastWeekDataLists;
	private List<DataInfoBean> yearagoDataLists;
	/**
	 * Each flag records whether its table is showing in place of its chart; false means the chart
	 * is visible.
	 */
	private Boolean isChannel = false;
	private Boolean isChannel2 = false;
	private Boolean isChannel3 = false;

	/**
	 * Holds the area list from the last screening response that had at least one entry.
	 */
	private List<DataBuThreeBean> buList;
	
	/**
	 * The order matters: initView must bind the views before initData sets button text and
	 * visibility, and initListener needs the same bound views.
	 */
	@Override
	protected View initContentView() {
		contentView = View.inflate(this, R.layout.activity_data_info, null);
		initView(contentView);
		initData();
		initListener();
		return contentView;
	}

	@Override
	protected void initTitle() {
		title_back_layout.setVisibility(View.VISIBLE);
		title_finish_layout.setVisibility(View.GONE);
		title_name_tv.setVisibility(View.VISIBLE);
		title_name_tv.setText("实时概览");
		title_screening_layout.setVisibility(View.VISIBLE);
		title_collection_layout.setVisibility(View.GONE);
		title_comment_layout.setVisibility(View.VISIBLE);
		title_share_layout.setVisibility(View.GONE);
		title_menu_layout.setVisibility(View.VISIBLE);
	}

	protected void initView(View contentView2) {
		time = (TextView) contentView2.findViewById(R.id.time);
		part = (TextView) contentView2.findViewById(R.id.part);
		bar_chart = (BarChart) contentView2.findViewById(R.id.bar_chart);
		bar_chart2 = (BarChart) contentView2.findViewById(R.id.bar_chart2);
		pie_chart = (PieChart) contentView2.findViewById(R.id.pie_chart);
		pieLegendLayout = (LinearLayout) contentView2.findViewById(R.id.pie_chart_name_item_layout);
		channelBtn = (ImageButton) contentView2.findViewById(R.id.action_about);
		nameLayout = (LinearLayout) contentView2.findViewById(R.id.charts);
		mListviewHeads = (RelativeLayout)contentView2.findViewById(R.id.listviewheads);
		mListView = (PullToRefreshListView) contentView2.findViewById(R.id.listview);
		buBtn = (Button) contentView2.findViewById(R.id.bu);
		departmentBtn = (Button) contentView2.findViewById(R.id.deparment);
		channelBtn2 = (ImageButton) contentView2.findViewById(R.id.action_about2);
		mListviewHeads2 = (RelativeLayout)contentView2.findViewById(R.id.listviewheads2);
		mListView2 = (PullToRefreshListView) contentView2.findViewById(R.id.listview2);
		channelBtn3 = (ImageButton) contentView2.findViewById(R.id.action_about3);
		mListviewHeads3 = (RelativeLayout)contentView2.findViewById(R.id.listviewheads3);
		mListView3 = (PullToRefreshListView) contentView2.findViewById(R.id.listview3);
	}

	/**
	 * Fills the lists with empty ArrayLists before any request, so the success listener and chart
	 * builders start from non-null lists even when a response lacks a series.
	 */
	private void initData() {
		dialog = new LoadingDialog(this);
		instance=this;
		intent = getIntent();
		departmentBtn.setVisibility(View.GONE);
		buBtn.setText("分门店");
		intent.putExtra("buCodes", buCode);
		if (intent != null) {
			// Each extra is cast to String, so a non-String value under these keys would throw
			// ClassCastException here.
			buCode = (String) intent.getExtras().get("buCode");
			bigAreaCode = (String) intent.getExtras().get("bigAreaCode");
			areaCode = (String) intent.getExtras().get("areaCode");
		}
		
		todayDataLists = new ArrayList<DataInfoBean>();
		lastWeekDataLists = new ArrayList<DataInfoBean>();
		yearagoDataLists = new ArrayList<DataInfoBean>();
		payinfoLists = new ArrayList<PayInfoBean>();
		buList = new ArrayList<DataBuThreeBean>();
		// When there is no network only a toast is shown, and the charts stay empty until an area
		// is picked through the screening button.
		if (!CRVUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT)
					.show();
		} else if (StringUtils.isNoBlankAndNoNull(buCode)
				&& StringUtils.isNoBlankAndNoNull(bigAreaCode)
				&& StringUtils.isNoBlankAndNoNull(areaCode)) {
			getData(requestBUKCZZDataListener, buCode, bigAreaCode, areaCode);
		}
	}

	@Override
	protected void titleScreeningClick() {
		if (!CRVUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT)
					.show();
		} else {
			getBu(requestBUDataListener);
		}
	}
	
	/**
	 * 自定义AlertDialog
	*/
	protected void actionAlertDialog(final List<DataBuThreeBean> buList) {

		LayoutInflater inflater = (LayoutInflater) instance
				.getSystemService(LAYOUT_INFLATER_SERVICE);// 获取LayoutInflater对象
		View layout = inflater.inflate(R.layout.activity_bu_view,
				(ViewGroup) findViewById(R.id.layout_myview));// 获取自定义布局的视图
		ListView myListView = (ListView) layout.findViewById(R.id.mylistview);
		myListView.setAdapter(new DataBuThreeAdapter(instance, buList));

		// 创建AlertDialog
		AlertDialog.Builder builder = new AlertDialog.Builder(instance);
		// 把自定义好的布局set进AlertDialog
		builder.setView(layout);
		final AlertDialog alertDialog = builder.create();
		alertDialog.show();

		myListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The lists are cleared because the success listener only replaces a list when the
				// new one is non-empty; otherwise an area with no data for a series would keep
				// showing the previous area's values.
				alertDialog.dismiss();
				todayDataLists.clear();
				lastWeekDataLists.clear();
				yearagoDataLists.clear();
				payinfoLists.clear();
				// The picked area code is kept in the areaCode field, so showIntent passes it on.
				areaCode = buList.get(position).getAreaCode();
				getData(requestBUKCZZDataListener, buCode, bigAreaCode, areaCode);
				// Only the two bar sections are reset here; the pie section's flag and views are
				// reset by the success listener instead.
				mListView2.setVisibility(View.GONE);
				mListviewHeads2.setVisibility(View.GONE);
				mListView3.setVisibility(View.GONE);
				mListviewHeads3.setVisibility(View.GONE);
				bar_chart2.setVisibility(View.VISIBLE);
				bar_chart.setVisibility(View.VISIBLE);
				isChannel2 = false;
				isChannel3 = false;
			}
		});
    }
	
	/**
	 * 功能：得到数据
	 * @param listener
	 */
	private void getBu(StateListener listener) {
		// The loading dialog shown here is dismissed by requestBUDataListener on success or error.
		dialog.show();
		NetResponseListener response = new NetResponseListener(
				new NetResponseStateHelper(listener) {
					// All three view getters return null.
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
		VolleyUtil.getQueue(this).add(
				new NetRequestExcute("https://bi.example/app/search/orglist/area?buCode=" + buCode + "&bigAreaCode="
						+ bigAreaCode, response));
	}
	
	/**
	 * 功能：得到数据
	 * @param listener
	 */
	private void getData(StateListener listener, String buCode,
			String bigAreaCode, String areaCode) {
		// Shown before queueing; requestBUKCZZDataListener dismisses it in both its success and
		// error paths.
		dialog.show();
		NetResponseListener response = new NetResponseListener(
				new NetResponseStateHelper(listener) {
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
		VolleyUtil.getQueue(this).add(
				new NetRequestExcute(" https://bi.example/app/realSearch/areaTimeSlice?buCode=" + buCode
						+ "&bigAreaCode=" + bigAreaCode + "&areaCode="
						+ areaCode, response));
	}
	
	/**
	 * Handles the area-list response and opens the selection dialog only when at least one area
	 * came back; an empty list shows nothing at all.
	 */
	private StateListener requestBUDataListener = new StateListener() {
		@Override
		public void onRequestSuccess(String json) {
			// 请求成功
			try {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				if (StringUtils.isNoBlankAndNoNull(json)) {
					// Any decoding failure, or a null value list, lands in the catch below and
					// shows the load-failure toast.
					DataBuThreeResult result = JSON.decode(
							json, DataBuThreeResult.class);
					if (result != null && result.getValues().size() > 0) {
						buList = result.getValues();
						actionAlertDialog(buList);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(DataInfoFourActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onRequestError(String error) {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			Toast.makeText(DataInfoFourActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onLoading() {

		}
	};
	
	/**
	 * Handles the time-slice response: it copies the values into fields, then rebuilds every chart
	 * and table from whatever the fields hold.
	 */
	private StateListener requestBUKCZZDataListener = new StateListener() {
		@Override
		public void onRequestSuccess(String json) {
			// 请求成功
			try {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				// With a blank body nothing is decoded, but the charts below are still rebuilt
				// from the current lists.
				if (StringUtils.isNoBlankAndNoNull(json)) {
					DataInfoResult result = JSON.decode(json,
							DataInfoResult.class);
					if (result != null) {
						if (StringUtils.isNoBlankAndNoNull(result.getValues().getDataRange())) {
							part.setText("数据范围:" + result.getValues().getDataRange());
						}
						if (StringUtils.isNoBlankAndNoNull(result.getValues().getLastUpdate())) {
							time.setText("数据刷新时间：" + result.getValues().getLastUpdate());
						}
						// A list is replaced only when the response has entries; an empty series
						// keeps the list already held, which is empty after an area pick.
						if(result.getValues().getTodayData().size()>0){
							todayDataLists=result.getValues().getTodayData();
						}
						if(result.getValues().getLastWeekData().size()>0){
							lastWeekDataLists=result.getValues().getLastWeekData();
						}
						if(result.getValues().getYearagoData().size()>0){
							yearagoDataLists=result.getValues().getYearagoData();
						}
						if(result.getValues().getPayData().getPayInfo().size()>0){
							payinfoLists=result.getValues().getPayData().getPayInfo();
						}
					}
				}
				// The first bar chart is built from the M18001 values and the second from the
				// M18037 values. A parse failure in either builder ends this method in the catch,
				// so later sections are left as they were.
				ChartUtils.showBarChart(DataInfoFourActivity.this, bar_chart, 
						getBarData(DataInfoFourActivity.this,todayDataLists,lastWeekDataLists,yearagoDataLists), null);
				MyMarkerView2 mv = new MyMarkerView2(DataInfoFourActivity.this,R.layout.custom_marker_view);
				// The marker view is attached after showBarChart has given the chart its data.
				bar_chart.setMarkerView(mv);
				mListviewHeads2.setBackgroundColor(getResources().getColor(R.color.table_header));
				mListviewHeads2.setFocusable(true);
				mListviewHeads2.setClickable(true);
				// The new adapters receive the current list objects; the "1" and "2" arguments are
				// passed as they stand to DataInfoListNewAdapter.
				adapter2 = new DataInfoListNewAdapter(instance, todayDataLists,lastWeekDataLists,yearagoDataLists,"1");
				mListView2.setAdapter(adapter2);
				// Each rebuild hides the tables, so every section first appears as a chart.
				mListView2.setVisibility(View.GONE);
				mListviewHeads2.setVisibility(View.GONE);
				
				ChartUtils.showBarChart(DataInfoFourActivity.this, bar_chart2, 
						getBarData2(DataInfoFourActivity.this,todayDataLists,lastWeekDataLists,yearagoDataLists), null);
				MyMarkerView2 mv2 = new MyMarkerView2(DataInfoFourActivity.this,R.layout.custom_marker_view);
				bar_chart2.setMarkerView(mv2);
				mListviewHeads3.setBackgroundColor(getResources().getColor(R.color.table_header));
				mListviewHeads3.setFocusable(true);
				mListviewHeads3.setClickable(true);
				adapter3 = new DataInfoListNewAdapter(instance, todayDataLists,lastWeekDataLists,yearagoDataLists,"2");
				mListView3.setAdapter(adapter3);
				mListView3.setVisibility(View.GONE);
				mListviewHeads3.setVisibility(View.GONE);
				
				ChartUtils.showPieChart(pie_chart,
						getPieData(DataInfoFourActivity.this,pieLegendLayout, payinfoLists));
				mListviewHeads.setBackgroundColor(getResources().getColor(R.color.table_header));
				mListviewHeads.setFocusable(true);
				mListviewHeads.setClickable(true);
				adapter = new DataInfoListAdapter(instance, payinfoLists);
				mListView.setAdapter(adapter);
				mListView.setVisibility(View.GONE);
				mListviewHeads.setVisibility(View.GONE);
				pie_chart.setVisibility(View.VISIBLE);
				nameLayout.setVisibility(View.VISIBLE);
				// Only the pie flag is reset here, to match the pie chart being made visible; the
				// bar flags are reset in the area dialog.
				isChannel = false;
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(DataInfoFourActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onLoading() {

		}

		@Override
		public void onRequestError(String error) {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	};

	/**
	 * Builds pie data and, as a side effect, refills the given legend layout with one row per
	 * payment type. It makes two passes: the first sums the M18001 values, the second turns each
	 * value into its share. A value that fails to parse throws NumberFormatException to the
	 * caller.
	 */
	public PieData getPieData(Context context, LinearLayout pieLegendLayout, List<PayInfoBean> payinfoLists){
	    ArrayList<Integer> colors = new ArrayList<Integer>();
	    ArrayList<String> xVals = new ArrayList<String>();
	    
	    ArrayList<Entry> yVals1 = new ArrayList<Entry>();
	    
	    int min = 3;
	    int max = 255;
	    
	    float total = 0f;
	    
	    for (int i = 0; i < payinfoLists.size(); i++) {
			total += Float.parseFloat(payinfoLists.get(i).getM18001());
	    }
	    
	    // The pattern gives one decimal with grouping separators, so a share of 33.333 is shown as
	    // "33.3" and the label becomes the type name followed by "33.3%".
	    DecimalFormat df1 = new DecimalFormat("###,###,###,##0.0");
	    
	    for (int i = 0; i < payinfoLists.size(); i++) {
	    	float val = Float.parseFloat(payinfoLists.get(i).getM18001());
			// This is the share of the total as a percentage. For example, values 30 and 70 give a
			// total of 100 and slices of 30.0 and 70.0. When every value is 0, each share is 0.
			float f = total == 0f ? 0f : (val / total) * 100.0f;
		    String str=df1.format(f);
		    xVals.add(payinfoLists.get(i).getPayTypeName() + " "+ str + "%");
		    yVals1.add(new Entry(f, i));
		    // Each color component is (int)(Math.random()*252)+3, which falls in 3 to 254, so
		    // slice colors change on every rebuild.
		    int a = (int)(Math.random()*(max-min)) + min;
		    int b = (int)(Math.random()*(max-min)) + min;
		    int c = (int)(Math.random()*(max-min)) + min;
		    colors.add(Color.rgb(a, b, c));
		}
	    
		pieLegendLayout.removeAllViews();
		// Row i uses colors.get(i) and xVals.get(i), the same index as slice i, so each legend row
		// matches its slice color.
		for (int i = 0; i < xVals.size(); i++) {
			View mView = LayoutInflater.from(context).inflate(R.layout.pie_chart_legend_item_layout, null);
			View colorView = mView.findViewById(R.id.pie_chart_legend_color_v);
			colorView.setBackgroundColor(colors.get(i));
			((TextView) mView.findViewById(R.id.pie_chart_legend_name_txt)).setText(xVals.get(i));
			// Rows are appended to pieLegendLayout after the earlier rows are removed.
			pieLegendLayout.addView(mView);
		}
	    
	    PieDataSet pieDataSet = new PieDataSet(yVals1, "");
	    pieDataSet.setSliceSpace(0);
	    // Slice values are not drawn, because the shares already appear in the labels.
	    pieDataSet.setDrawValues(false);
	    pieDataSet.setColors(colors);
	    // The selection shift scales with screen density; for example, 480 dpi gives 480 / 160 =
	    // 3.0.
	    pieDataSet.setSelectionShift(context.getResources().getDisplayMetrics().densityDpi / 160f); //选中态多出的长度
	    PieData pieData = new PieData(xVals, pieDataSet);

	    return pieData;
    }
	
	/**
	 * Same as getBarData but reads getM18037; it returns null when any list is null.
	 */
	public BarData getBarData2(Context context, List<DataInfoBean> todayDataLists, List<DataInfoBean> lastWeekDataLists, List<DataInfoBean> yearagoDataLists) {

		if (todayDataLists == null) {
			return null;
		}
		if (lastWeekDataLists == null) {
			return null;
		}
		if (yearagoDataLists == null) {
			return null;
		}
		// 时间轴数据
		ArrayList<String> xVals = new ArrayList<String>();
		// X-axis labels come only from today's list, and each series places entry i at index i.
		// The three series therefore line up by position, not by matching time slice; for example,
		// with 3 of today's slices and 5 from last week, the last two last-week entries sit past
		// the labels.
		for (DataInfoBean dataBean : todayDataLists) {
			xVals.add(dataBean.getTimeSlice());
		}
		// 今日数据
		ArrayList<BarEntry> yValsList = new ArrayList<BarEntry>();
		float todayM18037;
		for (int i = 0; i < todayDataLists.size(); i++) {
			todayM18037 = Float.parseFloat(todayDataLists.get(i).getM18037());
			yValsList.add(new BarEntry(todayM18037, i));
		}
		
		// 上周数据
		ArrayList<BarEntry> yValsList1 = new ArrayList<BarEntry>();
		float lastWeekM18037;
		for (int i = 0; i < lastWeekDataLists.size(); i++) {
			lastWeekM18037 = Float.parseFloat(lastWeekDataLists.get(i).getM18037());
			yValsList1.add(new BarEntry(lastWeekM18037, i));
		}
		
		// 同期数据
		ArrayList<BarEntry> yValsList2 = new ArrayList<BarEntry>();
		float yearagoM18037;
		for (int i = 0; i < yearagoDataLists.size(); i++) {
			yearagoM18037 = Float.parseFloat(yearagoDataLists.get(i).getM18037());
			yValsList2.add(new BarEntry(yearagoM18037, i));
		}
		
		
		BarDataSet barDataSet = new BarDataSet(yValsList, "实际 (千元)");
		barDataSet.setDrawValues(false);
		barDataSet.setColor(context.getResources().getColor(R.color.color_17acb2));
		
		BarDataSet barDataSet1 = new BarDataSet(yValsList1, "实际 (千元)");
		barDataSet1.setDrawValues(false);
		barDataSet1.setColor(context.getResources().getColor(R.color.color_a9dadd));
		
		BarDataSet barDataSet2 = new BarDataSet(yValsList2, "实际 (千元)");
		barDataSet2.setDrawValues(false);
		barDataSet2.setColor(context.getResources().getColor(R.color.color_17acb3));
		
		// Data sets are added in the order today, last week, year-ago, and that order sets the bar
		// order within each group.
		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(barDataSet);
		dataSets.add(barDataSet1);
		dataSets.add(barDataSet2);
		
		BarData barData = new BarData(xVals, dataSets);

		return barData;
	}
	
	/**
	 * Builds the grouped bar data from the M18001 values of the three series. It returns null when
	 * any list is null, and a value that fails to parse throws NumberFormatException to the
	 * caller.
	 */
	public BarData getBarData(Context context, List<DataInfoBean> todayDataLists, List<DataInfoBean> lastWeekDataLists, List<DataInfoBean> yearagoDataLists) {

		if (todayDataLists == null) {
			return null;
		}
		if (lastWeekDataLists == null) {
			return null;
		}
		if (yearagoDataLists == null) {
			return null;
		}
		// 时间轴数据
		ArrayList<String> xVals = new ArrayList<String>();
		for (DataInfoBean dataBean : todayDataLists) {
			xVals.add(dataBean.getTimeSlice());
		}
		// 今日数据
		ArrayList<BarEntry> yValsList = new ArrayList<BarEntry>();
		float todayM18001;
		for (int i = 0; i < todayDataLists.size(); i++) {
			todayM18001 = Float.parseFloat(todayDataLists.get(i).getM18001());
			yValsList.add(new BarEntry(todayM18001, i));
		}
		
		// 上周数据
		ArrayList<BarEntry> yValsList1 = new ArrayList<BarEntry>();
		float lastWeekM18001;
		for (int i = 0; i < lastWeekDataLists.size(); i++) {
			lastWeekM18001 = Float.parseFloat(lastWeekDataLists.get(i).getM18001());
			yValsList1.add(new BarEntry(lastWeekM18001, i));
		}
		
		// 同期数据
		ArrayList<BarEntry> yValsList2 = new ArrayList<BarEntry>();
		float yearagoM18001;
		for (int i = 0; i < yearagoDataLists.size(); i++) {
			yearagoM18001 = Float.parseFloat(yearagoDataLists.get(i).getM18001());
			yValsList2.add(new BarEntry(yearagoM18001, i));
		}
		
		
		BarDataSet barDataSet = new BarDataSet(yValsList, "实际 (千元)");
		barDataSet.setDrawValues(false);
		barDataSet.setColor(context.getResources().getColor(R.color.color_17acb2));
		
		BarDataSet barDataSet1 = new BarDataSet(yValsList1, "实际 (千元)");
		barDataSet1.setDrawValues(false);
		barDataSet1.setColor(context.getResources().getColor(R.color.color_a9dadd));
		
		BarDataSet barDataSet2 = new BarDataSet(yValsList2, "实际 (千元)");
		barDataSet2.setDrawValues(false);
		barDataSet2.setColor(context.getResources().getColor(R.color.color_17acb3));
		
		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(barDataSet);
		dataSets.add(barDataSet1);
		dataSets.add(barDataSet2);
		
		BarData barData = new BarData(xVals, dataSets);

		return barData;
	}

	/**
	 * Attaches the store button and the three toggle buttons; each toggle flips its own flag and
	 * swaps its chart for its table and header.
	 */
	private void initListener() {
		buBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showIntent();
			}
		});
		channelBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!isChannel) {
					isChannel = true;
					mListView.setVisibility(View.VISIBLE);
					mListviewHeads.setVisibility(View.VISIBLE);
					pie_chart.setVisibility(View.GONE);
					// The pie toggle also hides nameLayout, which holds the legend rows, so the
					// legend disappears together with the pie.
					nameLayout.setVisibility(View.GONE);
				} else {
					isChannel = false;
					mListView.setVisibility(View.GONE);
					mListviewHeads.setVisibility(View.GONE);
					pie_chart.setVisibility(View.VISIBLE);
					nameLayout.setVisibility(View.VISIBLE);
				}
			}
		});
		
		channelBtn2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!isChannel2) {
					isChannel2 = true;
					mListView2.setVisibility(View.VISIBLE);
					mListviewHeads2.setVisibility(View.VISIBLE);
					bar_chart.setVisibility(View.GONE);
				} else {
					isChannel2 = false;
					mListView2.setVisibility(View.GONE);
					mListviewHeads2.setVisibility(View.GONE);
					bar_chart.setVisibility(View.VISIBLE);
				}
			}
		});
		
		channelBtn3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!isChannel3) {
					isChannel3 = true;
					mListView3.setVisibility(View.VISIBLE);
					mListviewHeads3.setVisibility(View.VISIBLE);
					bar_chart2.setVisibility(View.GONE);
				} else {
					isChannel3 = false;
					mListView3.setVisibility(View.GONE);
					mListviewHeads3.setVisibility(View.GONE);
					bar_chart2.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	/**
	 * Starts the store activity only when all three codes are non-blank; areaCode reflects the
	 * last area picked in the dialog, if any.
	 */
	private void showIntent(){
		if(StringUtils.isNoBlankAndNoNull(bigAreaCode) && StringUtils.isNoBlankAndNoNull(buCode) && 
				StringUtils.isNoBlankAndNoNull(areaCode)){
			Intent intent = new Intent();
			intent.putExtra("bigAreaCode", bigAreaCode);
			intent.putExtra("areaCode",areaCode);
			intent.putExtra("buCode",buCode);
			intent.setClass(instance, DataBuInfoFourActivity.class);
			startActivity(intent);
		}
	}
}
