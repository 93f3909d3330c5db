/*
 * Shows one area's shops compared across three periods, as three bar charts, each with a table
 * view the user can switch to. initData reads buCode, bigAreaCode and areaCode from the launching
 * intent and sends one summary request through Volley. The success callback fills the today,
 * last-week and year-ago lists and builds all three charts and table adapters from them. Each
 * chart plots a different value field of the beans. The lists and codes are shared fields: the
 * chart tap listeners map a bar back to a shop in todayDataLists and hand the codes to the next
 * screen. initView must run before initData, because initData and the response callback write into
 * the views it finds.
 */
package cn.com.britevel.cre.wjbi.activity.data;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.activity.BaseActivity;
import cn.com.britevel.cre.wjbi.adapter.DataBuInfoThreeListNewAdapter;
import cn.com.britevel.cre.wjbi.bean.DataBuInfoFourBean;
import cn.com.britevel.cre.wjbi.bean.DataBuInfoFourResult;
import cn.com.britevel.cre.wjbi.chart.ChartUtils;
import cn.com.britevel.cre.wjbi.chart.MyMarkerView2;
import cn.com.britevel.cre.wjbi.net.NetRequestExcute;
import cn.com.britevel.cre.wjbi.net.NetResponseListener;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper;
import cn.com.britevel.cre.wjbi.utils.CRVUtils;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.arnx.jsonic.JSON;

public class DataBuInfoFourActivity extends BaseActivity {
	private View contentView;
	private TextView part,time;
	private BarChart bar_chart,bar_chart2,bar_chart3;
	private PullToRefreshListView mListView1,mListView2,mListView3;
	private DataBuInfoThreeListNewAdapter adapter1,adapter2,adapter3;
	private ImageButton channelBtn1,channelBtn2,channelBtn3;
	private Context instance;
	private LoadingDialog dialog;
	/**
	 * One flag per section, true while that section shows its table and hides its chart. They
	 * start false, which matches the chart-first state the response callback sets up.
	 */
	private Boolean isChannel1 = false;
	private Boolean isChannel2 = false;
	private Boolean isChannel3 = false;
	private RelativeLayout mListviewHeads1,mListviewHeads2,mListviewHeads3;
	/**
	 * Created as empty lists in initData, so the charts and adapters can still be built when the
	 * response lacks a period. Each is replaced only when the response brings a non-empty list for
	 * it.
	 */
	private List<DataBuInfoFourBean> todayDataLists,lastWeekDataLists,yearagoDataLists;
	private Intent intent;
	private TextView txt1,txt2;

	/**
	 * The first three are taken from the launching intent and passed unchanged into the request
	 * URL and on to the next screen. shopCode holds the shop from the most recent bar tap.
	 */
	private String buCode,bigAreaCode,areaCode,shopCode;
	@Override
	protected View initContentView() {
		// The order matters: the views must be looked up before initData sets text and starts the
		// request, and before initListener attaches handlers to them.
		contentView = View.inflate(this, R.layout.activity_bu_data_info, null);
		initView(contentView);
		initData();
		initListener();
		return contentView;
	}

	protected void initView(View views) {
		time = (TextView) views.findViewById(R.id.time);
		part = (TextView) views.findViewById(R.id.part);
		bar_chart = (BarChart) views.findViewById(R.id.bar_chart);
		bar_chart2 	= (BarChart) views.findViewById(R.id.bar_chart2);
		bar_chart3 	= (BarChart) views.findViewById(R.id.bar_chart3);
		channelBtn1 = (ImageButton) views.findViewById(R.id.action_about1);
		mListviewHeads1 = (RelativeLayout) views.findViewById(R.id.head1);
		mListView1 = (PullToRefreshListView) views.findViewById(R.id.listView1);
		channelBtn2 = (ImageButton) views.findViewById(R.id.action_about2);
		mListviewHeads2 = (RelativeLayout) views.findViewById(R.id.head2);
		mListView2 = (PullToRefreshListView) views.findViewById(R.id.listView2);
		channelBtn3 = (ImageButton) views.findViewById(R.id.action_about3);
		mListviewHeads3 = (RelativeLayout) views.findViewById(R.id.head3);
		mListView3 = (PullToRefreshListView) views.findViewById(R.id.listView3);
		txt1 = (TextView) views.findViewById(R.id.bar_chart_unit_txt);
		txt2 = (TextView) views.findViewById(R.id.bar_chart_unit_txt2);
	}

	private void initData() {
		//bar_chart_unit_txt
		txt1.setText("收银金额（元）");
		txt2.setText("客流量（人次）");
		dialog = new LoadingDialog(this);
		instance = this;
		intent = getIntent();
		// Only the three area-level codes are read here. If any is null or blank, the request
		// below is skipped and the screen stays empty with no message.
		if(intent != null){
			buCode = (String) intent.getExtras().get("buCode");
			bigAreaCode = (String) intent.getExtras().get("bigAreaCode");
			areaCode = (String) intent.getExtras().get("areaCode");
		}
		todayDataLists = new ArrayList<>();
		lastWeekDataLists = new ArrayList<>();
		yearagoDataLists = new ArrayList<>();
		// With no network only a toast is shown; no request is queued and the loading dialog is
		// never opened.
		if (!CRVUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
		} else {
			if (StringUtils.isNoBlankAndNoNull(buCode)&&StringUtils.isNoBlankAndNoNull(bigAreaCode)&&StringUtils.isNoBlankAndNoNull(areaCode)) {
				getData(requestBUKCZZDataListener,buCode,bigAreaCode,areaCode);
			}
		}
	}

	/**
	 * 请求门店汇总数据
	 */
	private void getData(final NetResponseStateHelper.NetState.StateListener netState,
						 final String buCode,final String bigAreaCode,final String areaCode) {
		//展示对话框
		dialog.show();
		// This screen supplies no views to the helper, so results reach it only through the
		// callbacks of the passed netState.
		NetResponseListener mListener = new NetResponseListener(
				new NetResponseStateHelper(netState) {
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
		NetRequestExcute request = new NetRequestExcute("https://mv.example/cn.com.britevel.cre.wjbi/realSearch/searchShopSumData?buCode="+buCode+"&bigAreaCode="+bigAreaCode+"&areaCode="+areaCode, mListener);
		// The dialog shown above stays open until onRequestSuccess or onRequestError dismisses it.
		VolleyUtil.getQueue(this).add(request);

	}
	/**
	 * 门店汇总数据请求监听
	 */
	private NetResponseStateHelper.NetState.StateListener requestBUKCZZDataListener = new NetResponseStateHelper.NetState.StateListener() {
		@Override
		public void onRequestSuccess(String response) {
			// Any exception in this block, such as a parse failure or a non-numeric value, is
			// caught below and reported with a single toast. Views filled before the failure keep
			// their new content.
			try {
				//关闭对话框
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				DataBuInfoFourResult results = null;
				if (StringUtils.isNoBlankAndNoNull(response)) {
					results = JSON.decode(response, DataBuInfoFourResult.class);
					if (results != null) {
						// getValues() is dereferenced in every check, so a decoded result without
						// values throws and ends in the failure toast.
						if (StringUtils.isNoBlankAndNoNull(results.getValues().getDataRange())) {
							part.setText("数据范围:"+results.getValues().getDataRange());
						}
						if (StringUtils.isNoBlankAndNoNull(results.getValues().getLastUpdate())) {
							time.setText("数据刷新时间："+results.getValues().getLastUpdate());
						}
						// A zero-size list leaves the field unchanged, so a period missing from
						// this response keeps the empty initial list.
						if (results.getValues().getTodayData().size()>0){
							todayDataLists = results.getValues().getTodayData();
						}
						if (results.getValues().getLastWeekData().size()>0){
							lastWeekDataLists = results.getValues().getLastWeekData();
						}
						if (results.getValues().getYearagoData().size()>0){
							yearagoDataLists = results.getValues().getYearagoData();
						}
					}
				}

				// The charts are built even when the response was blank, from whatever the fields
				// hold. With three empty lists, getBarData returns data sets that have no entries.
				ChartUtils.showBarChart(DataBuInfoFourActivity.this, bar_chart ,getBarData(DataBuInfoFourActivity.this,todayDataLists, lastWeekDataLists, yearagoDataLists),null);
				//开启图表的标记
				bar_chart.setMarkerView(new MyMarkerView2(DataBuInfoFourActivity.this, R.layout.custom_marker_view));

				// The header rows get the table header colour and become focusable and clickable,
				// but they are hidden a few lines below. They appear only when a channel button
				// switches that section to its table.
				mListviewHeads1.setBackgroundColor(getResources().getColor(R.color.table_header));
				mListviewHeads1.setFocusable(true);
				mListviewHeads1.setClickable(true);
				// All three adapters get the same three lists and differ only in the last
				// argument, 1, 2 or 3, matching the chart they sit beside.
				adapter1 = new DataBuInfoThreeListNewAdapter(instance,todayDataLists,lastWeekDataLists,yearagoDataLists,1);
				mListView1.setAdapter(adapter1);
				// Each table starts hidden behind its chart, consistent with its isChannel flag
				// being false.
				mListView1.setVisibility(View.GONE);
				mListviewHeads1.setVisibility(View.GONE);

				ChartUtils.showBarChart(DataBuInfoFourActivity.this, bar_chart2,getBarData2(DataBuInfoFourActivity.this,todayDataLists, lastWeekDataLists, yearagoDataLists),null);
				//开启图表的标记
				bar_chart2.setMarkerView(new MyMarkerView2(DataBuInfoFourActivity.this, R.layout.custom_marker_view));
				mListviewHeads2.setBackgroundColor(getResources().getColor(R.color.table_header));
				mListviewHeads2.setFocusable(true);
				mListviewHeads2.setClickable(true);
				adapter2 = new DataBuInfoThreeListNewAdapter(instance,todayDataLists,lastWeekDataLists,yearagoDataLists,2);
				mListView2.setAdapter(adapter2);
				mListView2.setVisibility(View.GONE);
				mListviewHeads2.setVisibility(View.GONE);

				ChartUtils.showBarChart(DataBuInfoFourActivity.this, bar_chart3,getBarData3(DataBuInfoFourActivity.this,todayDataLists, lastWeekDataLists, yearagoDataLists),null);
				//开启图表的标记
				bar_chart3.setMarkerView(new MyMarkerView2(DataBuInfoFourActivity.this, R.layout.custom_marker_view));
				mListviewHeads3.setBackgroundColor(getResources().getColor(R.color.table_header));
				mListviewHeads3.setFocusable(true);
				mListviewHeads3.setClickable(true);
				adapter3 = new DataBuInfoThreeListNewAdapter(instance,todayDataLists,lastWeekDataLists,yearagoDataLists,3);
				mListView3.setAdapter(adapter3);
				mListView3.setVisibility(View.GONE);
				mListviewHeads3.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(DataBuInfoFourActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onRequestError(String errCode) {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		}

		@Override
		public void onLoading() {
		}
	};

	/**
	 * Builds the third chart's data the same way as getBarData, but from getM18035 of each bean.
	 */
	public BarData getBarData3(Context context, List<DataBuInfoFourBean> todayDataLists, List<DataBuInfoFourBean> lastWeekDataLists, List<DataBuInfoFourBean> yearagoDataLists) {
		if (todayDataLists == null) {
			return null;
		}
		if (lastWeekDataLists == null) {
			return null;
		}
		if (yearagoDataLists == null) {
			return null;
		}

		ArrayList<String> xVals = new ArrayList<String>();

		for (DataBuInfoFourBean item : todayDataLists) {
			xVals.add(item.getShopName());
		}

		String legend = "实际 (千元)";
		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

		// The x index i ties each bar to position i in its list. The tap listeners rely on this to
		// find the shop in todayDataLists. Float.parseFloat throws on a null or non-numeric value,
		// and the response callback catches that.
		for (int i = 0; i < todayDataLists.size(); i++) {
			yVals1.add(new BarEntry(Float.parseFloat(todayDataLists.get(i).getM18035()), i));
		}
		ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();

		for (int i = 0; i < lastWeekDataLists.size(); i++) {
			yVals2.add(new BarEntry(Float.parseFloat(lastWeekDataLists.get(i).getM18035()), i));
		}
		ArrayList<BarEntry> yVals3 = new ArrayList<BarEntry>();

		for (int i = 0; i < yearagoDataLists.size(); i++) {
			yVals3.add(new BarEntry(Float.parseFloat(yearagoDataLists.get(i).getM18035()), i));
		}

		BarDataSet barTrueDataSet = new BarDataSet(yVals1, legend);
		barTrueDataSet.setDrawValues(false);
		barTrueDataSet.setColor(context.getResources().getColor(R.color.color_17acb2));

		BarDataSet barFalseDataSet = new BarDataSet(yVals2, legend);
		barFalseDataSet.setDrawValues(false);
		barFalseDataSet.setColor(context.getResources().getColor(R.color.color_a9dadd));

		BarDataSet barFalseDataSet2 = new BarDataSet(yVals3, legend);
		barFalseDataSet2.setDrawValues(false);
		barFalseDataSet2.setColor(context.getResources().getColor(R.color.color_17acb3));

		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(barTrueDataSet);
		dataSets.add(barFalseDataSet);
		dataSets.add(barFalseDataSet2);
		return new BarData(xVals, dataSets);
	}

	/**
	 * Builds the second chart's data the same way as getBarData, but from getM18037 of each bean.
	 */
	public BarData getBarData2(Context context, List<DataBuInfoFourBean> todayDataLists, List<DataBuInfoFourBean> lastWeekDataLists, List<DataBuInfoFourBean> yearagoDataLists) {
		if (todayDataLists == null) {
			return null;
		}
		if (lastWeekDataLists == null) {
			return null;
		}
		if (yearagoDataLists == null) {
			return null;
		}

		ArrayList<String> xVals = new ArrayList<String>();

		for (DataBuInfoFourBean item : todayDataLists) {
			xVals.add(item.getShopName());
		}

		String legend = "实际 (千元)";
		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

		for (int i = 0; i < todayDataLists.size(); i++) {
			yVals1.add(new BarEntry(Float.parseFloat(todayDataLists.get(i).getM18037()), i));
		}
		ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();

		for (int i = 0; i < lastWeekDataLists.size(); i++) {
			yVals2.add(new BarEntry(Float.parseFloat(lastWeekDataLists.get(i).getM18037()), i));
		}
		ArrayList<BarEntry> yVals3 = new ArrayList<BarEntry>();

		for (int i = 0; i < yearagoDataLists.size(); i++) {
			yVals3.add(new BarEntry(Float.parseFloat(yearagoDataLists.get(i).getM18037()), i));
		}

		BarDataSet barTrueDataSet = new BarDataSet(yVals1, legend);
		barTrueDataSet.setDrawValues(false);
		barTrueDataSet.setColor(context.getResources().getColor(R.color.color_17acb2));

		BarDataSet barFalseDataSet = new BarDataSet(yVals2, legend);
		barFalseDataSet.setDrawValues(false);
		barFalseDataSet.setColor(context.getResources().getColor(R.color.color_a9dadd));

		BarDataSet barFalseDataSet2 = new BarDataSet(yVals3, legend);
		barFalseDataSet2.setDrawValues(false);
		barFalseDataSet2.setColor(context.getResources().getColor(R.color.color_17acb3));

		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(barTrueDataSet);
		dataSets.add(barFalseDataSet);
		dataSets.add(barFalseDataSet2);
		return new BarData(xVals, dataSets);
	}

	/**
	 * Returns null if any list is null. Otherwise the x labels are the shop names from
	 * todayDataLists in order, and each period becomes one BarDataSet of getM18001 values, added
	 * as today, last week, year ago. Example: today values "12.5" and "8" for shops A and B, last
	 * week "10" and "9", year ago "7" and "6". That gives labels [A, B] and the sets
	 * (12.5,0),(8,1), then (10,0),(9,1), then (7,0),(6,1).
	 */
	public BarData getBarData(Context context, List<DataBuInfoFourBean> todayDataLists, List<DataBuInfoFourBean> lastWeekDataLists, List<DataBuInfoFourBean> yearagoDataLists) {
		if (todayDataLists == null) {
			return null;
		}
		if (lastWeekDataLists == null) {
			return null;
		}
		if (yearagoDataLists == null) {
			return null;
		}

		// Only today's list supplies labels, so a bar at index i in any set sits under today's
		// shop i. The three period lists line up by position, not by shop code.
		ArrayList<String> xVals = new ArrayList<String>();

		for (DataBuInfoFourBean item : todayDataLists) {
			xVals.add(item.getShopName());
		}

		// All three data sets share this single legend text. Their colours tell the periods apart:
		// color_17acb2, color_a9dadd and color_17acb3.
		String legend = "实际 (千元)";
		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

		for (int i = 0; i < todayDataLists.size(); i++) {
			yVals1.add(new BarEntry(Float.parseFloat(todayDataLists.get(i).getM18001()), i));
		}
		ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();

		for (int i = 0; i < lastWeekDataLists.size(); i++) {
			yVals2.add(new BarEntry(Float.parseFloat(lastWeekDataLists.get(i).getM18001()), i));
		}
		ArrayList<BarEntry> yVals3 = new ArrayList<BarEntry>();

		for (int i = 0; i < yearagoDataLists.size(); i++) {
			yVals3.add(new BarEntry(Float.parseFloat(yearagoDataLists.get(i).getM18001()), i));
		}

		// Values are not drawn on the bars; the marker view attached after the chart is built is
		// what shows a tapped value.
		BarDataSet barTrueDataSet = new BarDataSet(yVals1, legend);
		barTrueDataSet.setDrawValues(false);
		barTrueDataSet.setColor(context.getResources().getColor(R.color.color_17acb2));

		BarDataSet barFalseDataSet = new BarDataSet(yVals2, legend);
		barFalseDataSet.setDrawValues(false);
		barFalseDataSet.setColor(context.getResources().getColor(R.color.color_a9dadd));

		BarDataSet barFalseDataSet2 = new BarDataSet(yVals3, legend);
		barFalseDataSet2.setDrawValues(false);
		barFalseDataSet2.setColor(context.getResources().getColor(R.color.color_17acb3));

		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(barTrueDataSet);
		dataSets.add(barFalseDataSet);
		dataSets.add(barFalseDataSet2);

		return new BarData(xVals, dataSets);
	}

	private void initListener() {
		bar_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
			@Override
			public void onValueSelected(Entry entry, int dataSetIndex, Highlight highlight) {
				// The x index is read as a position in todayDataLists whichever of the three data
				// sets was tapped. An index past its end, possible when another period list is
				// longer, is ignored.
				int pos = entry.getXIndex();
				if (pos >= todayDataLists.size())
					return;
				shopCode = todayDataLists.get(pos).getShopCode();
				showIntent(shopCode);
			}

			@Override
			public void onNothingSelected() {

			}
		});

		// Same mapping as the first chart: the second chart's bars also share their x positions
		// with todayDataLists.
		bar_chart2.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
			@Override
			public void onValueSelected(Entry entry, int dataSetIndex, Highlight highlight) {
				int pos = entry.getXIndex();
				if (pos >= todayDataLists.size())
					return;
				shopCode = todayDataLists.get(pos).getShopCode();
				showIntent(shopCode);
			}

			@Override
			public void onNothingSelected() {

			}
		});

		// Same mapping for the third chart, so a tap on any chart opens the same shop for the same
		// x position.
		bar_chart3.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
			@Override
			public void onValueSelected(Entry entry, int dataSetIndex, Highlight highlight) {
				int pos = entry.getXIndex();
				if (pos >= todayDataLists.size())
					return;
				shopCode = todayDataLists.get(pos).getShopCode();
				showIntent(shopCode);
			}

			@Override
			public void onNothingSelected() {

			}
		});
		// Each button flips its own section between chart and table. The flag records which one is
		// showing, and the header row is shown or hidden together with the list.
		channelBtn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isChannel1 == false){
					isChannel1 = true;
					mListView1.setVisibility(View.VISIBLE);
					mListviewHeads1.setVisibility(View.VISIBLE);
					bar_chart.setVisibility(View.GONE);
				}else{
					isChannel1 = false;
					mListView1.setVisibility(View.GONE);
					mListviewHeads1.setVisibility(View.GONE);
					bar_chart.setVisibility(View.VISIBLE);
				}
			}
		});

		channelBtn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isChannel2 == false){
					isChannel2 = true;
					mListView2.setVisibility(View.VISIBLE);
					mListviewHeads2.setVisibility(View.VISIBLE);
					bar_chart2.setVisibility(View.GONE);
				}else{
					isChannel2 = false;
					mListView2.setVisibility(View.GONE);
					mListviewHeads2.setVisibility(View.GONE);
					bar_chart2.setVisibility(View.VISIBLE);
				}
			}
		});

		channelBtn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isChannel3 == false){
					isChannel3 = true;
					mListView3.setVisibility(View.VISIBLE);
					mListviewHeads3.setVisibility(View.VISIBLE);
					bar_chart3.setVisibility(View.GONE);
				}else{
					isChannel3 = false;
					mListView3.setVisibility(View.GONE);
					mListviewHeads3.setVisibility(View.GONE);
					bar_chart3.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * Opens DataInfoFiveActivity with the three area codes and the given shop code. If any of the
	 * four is null or blank, nothing happens and no message is shown.
	 */
	private void showIntent(String shopCodes){
		if (StringUtils.isNoBlankAndNoNull(bigAreaCode) && StringUtils.isNoBlankAndNoNull(buCode) && StringUtils.isNoBlankAndNoNull(shopCodes) && StringUtils.isNoBlankAndNoNull(areaCode)) {
			Intent intent = new Intent();
			intent.putExtra("bigAreaCode",bigAreaCode);
			intent.putExtra("areaCode",areaCode);
			intent.putExtra("buCode",buCode);
			intent.putExtra("shopCode",shopCodes);
			intent.setClass(instance, DataInfoFiveActivity.class);
			startActivity(intent);
		}
	}

	@Override
	protected void initTitle() {
		title_back_layout.setVisibility(View.VISIBLE);//设置返回按钮是否显示
		title_finish_layout.setVisibility(View.GONE);//设置取消按钮是否显示
		title_name_tv.setVisibility(View.VISIBLE);//设置是否显示界面名称
		title_name_tv.setText("实时对比");//设置界面名称

		title_screening_layout.setVisibility(View.GONE);//设置筛选按钮是否显示
		title_collection_layout.setVisibility(View.GONE);// 设置收藏布局是否显示
		title_comment_layout.setVisibility(View.VISIBLE);// 设置回复布局是否显示
		title_share_layout.setVisibility(View.GONE);// 设置分享布局是否显示
		title_menu_layout.setVisibility(View.VISIBLE);//设置菜单布局是否显示
	}
}
