/*
 * Shows a real-time overview for one shop: it reads organisation codes from the launching Intent,
 * requests time-slice data over Volley, and draws it as two grouped bar charts (values from
 * getM18001 and getM18037) and a payment-type pie chart, each paired with a table that can take
 * its place. Setup runs initContentView → initView → initData → initListener, and initData or the
 * shop picker calls getData, whose response reaches requestBUKCZZDataListener, which rebuilds
 * every chart and adapter from the three time-series lists and payinfoLists. The title screening
 * action calls getBu, whose listener opens actionAlertDialog, and picking a shop reruns getData
 * for that shop. getBu and getData show the shared loading dialog, and whichever listener callback
 * runs dismisses it.
 */
package cn.com.britevel.cre.wjbi.activity.data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.activity.BaseActivity;
import cn.com.britevel.cre.wjbi.adapter.DataBuFourAdapter;
import cn.com.britevel.cre.wjbi.adapter.DataInfoListAdapter;
import cn.com.britevel.cre.wjbi.adapter.DataInfoListNewAdapter;
import cn.com.britevel.cre.wjbi.bean.DataInfoBean;
import cn.com.britevel.cre.wjbi.bean.DataInfoResult;
import cn.com.britevel.cre.wjbi.bean.PayInfoBean;
import cn.com.britevel.cre.wjbi.bean.de.DataBuFourBean;
import cn.com.britevel.cre.wjbi.bean.de.DataBuFourResult;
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
 * 实时概览
 * 
 */
public class DataInfoFiveActivity extends BaseActivity {
	/**
	 * The activity itself, set in initData and used as the Context for the shop picker, so it must
	 * be assigned before actionAlertDialog runs.
	 */
	private Context instance;
	private Intent intent;
	private View contentView;
	/**
	 * True while the payment table is shown in place of the pie chart; channelBtn flips it and
	 * requestBUKCZZDataListener resets it to false when it shows the pie again.
	 */
	private Boolean isChannel = false;
	/**
	 * True while table 2 replaces bar_chart; the shop picker resets it.
	 */
	private Boolean isChannel2 = false;
	/**
	 * True while table 3 replaces bar_chart2; the shop picker resets it.
	 */
	private Boolean isChannel3 = false;
	private LoadingDialog dialog;// 弹出框

	/**
	 * Codes from the Intent extras; shopCode is only used for the first load, because the picker
	 * passes the chosen shop straight to getData without storing it.
	 */
	private String buCode;
	private String bigAreaCode;
	private String areaCode;
	private String shopCode;

	private TextView time;
	private TextView part;
	private BarChart bar_chart;// 柱状图
	private BarChart bar_chart2;// 柱状图
	private PieChart pie_chart;// 饼图
	private PullToRefreshListView mListView;
	private PullToRefreshListView mListView2;
	private PullToRefreshListView mListView3;
	private LinearLayout pieLegendLayout;// 添加饼图图例的layout
	private RelativeLayout mListviewHeads;
	private RelativeLayout mListviewHeads2;
	private RelativeLayout mListviewHeads3;
	private Button buBtn;// 部
	private Button departmentBtn;// 部门

	private ImageButton channelBtn;
	private ImageButton channelBtn2;
	private ImageButton channelBtn3;
	private LinearLayout nameLayout;// 饼图图标说明的layout
	private DataInfoListAdapter adapter;
	private DataInfoListNewAdapter adapter2;
	private DataInfoListNewAdapter adapter3;
	/**
	 * Hold the latest non-empty series from the server; the success listener swaps in the decoded
	 * lists by reference, and the adapters and charts are built from these same references.
	 */
	private List<DataInfoBean> todayDataLists;
	private List<DataInfoBean> lastWeekDataLists;
	private List<DataInfoBean> yearagoDataLists;
	private List<PayInfoBean> payinfoLists;
	/**
	 * Shop list from the last getBu response, shown by the picker and indexed by the clicked
	 * position.
	 */
	private List<DataBuFourBean> buList;
	private TextView txt1;//柱形说明,第一个
	private TextView txt2;//柱形说明,第二个

	@Override
	protected View initContentView() {
		// initView must run first because initData and initListener use the view fields it fills.
		contentView = View.inflate(this, R.layout.activity_data_info, null);
		initView(contentView);
		initData();
		initListener();
		return contentView;
	}

	protected void initView(View contentView) {
		time = (TextView) contentView.findViewById(R.id.time);
		part = (TextView) contentView.findViewById(R.id.part);
		bar_chart = (BarChart) contentView.findViewById(R.id.bar_chart);
		bar_chart2 = (BarChart) contentView.findViewById(R.id.bar_chart2);
		pie_chart = (PieChart) contentView.findViewById(R.id.pie_chart);
		pieLegendLayout = (LinearLayout) contentView
				.findViewById(R.id.pie_chart_name_item_layout);
		channelBtn = (ImageButton) contentView
				.findViewById(R.id.action_about);
		nameLayout = (LinearLayout) contentView.findViewById(R.id.charts);
		mListviewHeads = (RelativeLayout) contentView
				.findViewById(R.id.listviewheads);
		mListView = (PullToRefreshListView) contentView
				.findViewById(R.id.realtime_table);
		buBtn = (Button) contentView.findViewById(R.id.bu);
		departmentBtn = (Button) contentView.findViewById(R.id.deparment);
		channelBtn2 = (ImageButton) contentView.findViewById(R.id.action_about2);
		mListviewHeads2 = (RelativeLayout) contentView
				.findViewById(R.id.listviewheads2);
		mListView2 = (PullToRefreshListView) contentView
				.findViewById(R.id.realtime_table2);
		channelBtn3 = (ImageButton) contentView.findViewById(R.id.action_about3);
		mListviewHeads3 = (RelativeLayout) contentView
				.findViewById(R.id.listviewheads3);
		mListView3 = (PullToRefreshListView) contentView
				.findViewById(R.id.realtime_table3);
		txt1=(TextView) contentView.findViewById(R.id.bar_chart_unit_txt);
		txt2=(TextView) contentView.findViewById(R.id.bar_chart_unit_txt2);
	}

	@SuppressWarnings("unchecked")
	private void initData() {
		// Unit captions for the two bar charts: the first chart shows amounts and the second shows
		// visitor counts.
		txt1.setText("收银金额（元）");
		txt2.setText("客流量（人次）");
		dialog = new LoadingDialog(this);
		instance = this;
		intent = this.getIntent();
		departmentBtn.setVisibility(View.GONE);
		buBtn.setVisibility(View.GONE);

		if (intent != null) {
			// All four codes come from the extras as Strings; a missing key leaves that field
			// null.
			buCode = (String) intent.getExtras().get("buCode");
			bigAreaCode = (String) intent.getExtras().get("bigAreaCode");
			areaCode = (String) intent.getExtras().get("areaCode");
			shopCode = (String) intent.getExtras().get("shopCode");
		}
		// The lists are created before the network check, so even after the offline return below
		// they are non-null for the picker's clear() calls and for chart building.
		todayDataLists = new ArrayList<DataInfoBean>();
		lastWeekDataLists = new ArrayList<DataInfoBean>();
		yearagoDataLists = new ArrayList<DataInfoBean>();
		payinfoLists = new ArrayList<PayInfoBean>();
		buList = new ArrayList<DataBuFourBean>();
		if (!CRVUtils.isNetworkAvailable(DataInfoFiveActivity.this)) {
			Toast.makeText(this, "当前网络不可用，请检查网络设置。",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The first load happens only when all four codes are non-blank; otherwise the screen
		// stays empty until a shop is chosen through the screening action.
		if (StringUtils.isNoBlankAndNoNull(buCode)
				&& StringUtils.isNoBlankAndNoNull(bigAreaCode)
				&& StringUtils.isNoBlankAndNoNull(areaCode)
				&& StringUtils.isNoBlankAndNoNull(shopCode)) {
			getData(requestBUKCZZDataListener, buCode, bigAreaCode, areaCode,
					shopCode);
		}
	}

	@Override
	protected void titleScreeningClick() {
		// 如果没有网络
		if (!CRVUtils.isNetworkAvailable(DataInfoFiveActivity.this)) {
			Toast.makeText(DataInfoFiveActivity.this, "当前网络不可用，请检查网络设置。",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The picker dialog opens only once the shop list has arrived, from requestBUDataListener.
		getBu(requestBUDataListener);
	}

	/**
	 * 弹框显示信息()
	 */
	protected void actionAlertDialog(final List<DataBuFourBean> buList) {
		// Inflates the shop list layout and shows it in an AlertDialog; a tap on a row starts a
		// reload for that shop.
		LayoutInflater inflater = (LayoutInflater) instance
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(
				R.layout.activity_bu_view,
				(ViewGroup) findViewById(R.id.layout_myview));
		ListView listview = (ListView) layout.findViewById(R.id.mylistview);
		DataBuFourAdapter adapter = new DataBuFourAdapter(instance, buList);
		listview.setAdapter(adapter);
		AlertDialog.Builder builder = new AlertDialog.Builder(instance);
		builder.setView(layout);
		final AlertDialog alertDialog = builder.create();
		alertDialog.show();
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long id) {
				// Clearing the lists first means that any series the new response leaves empty is
				// drawn as empty instead of keeping the previous shop's values.
				alertDialog.dismiss();
				todayDataLists.clear();
				lastWeekDataLists.clear();
				yearagoDataLists.clear();
				payinfoLists.clear();
				// Only the shop code comes from the clicked row; the bu, big-area and area codes
				// stay as they were.
				getData(requestBUKCZZDataListener, buCode, bigAreaCode,
						areaCode, buList.get(position).getShopCode());
				// Returns both bar-chart pairs to chart view; the pie pair is reset by the success
				// listener instead.
				isChannel2 = false;
				isChannel3 = false;
				mListView2.setVisibility(View.GONE);
				mListviewHeads2.setVisibility(View.GONE);
				mListView3.setVisibility(View.GONE);
				mListviewHeads3.setVisibility(View.GONE);
				bar_chart2.setVisibility(View.VISIBLE);
				bar_chart.setVisibility(View.VISIBLE);

			}

		});

	}

	private NetResponseStateHelper.NetState.StateListener requestBUDataListener = new NetResponseStateHelper.NetState.StateListener() {

		@Override
		public void onRequestSuccess(String result) {
			try {
				if (null != dialog && dialog.isShowing()) {
					dialog.dismiss();
				}
				// A blank body, a null decode or an empty values list opens no picker, so the user
				// sees nothing beyond the dismissed loading dialog.
				if (StringUtils.isNoBlankAndNoNull(result)) {
					DataBuFourResult bufourResult = JSON.decode(result,
							DataBuFourResult.class);
					if (bufourResult != null) {
						if (bufourResult.getValues().size() > 0) {
							buList = bufourResult.getValues();
							actionAlertDialog(buList);
						}
					}

				}

			} catch (Exception e) {
				// Decode failures and null nested values end here and only produce a toast.
				e.printStackTrace();
				Toast.makeText(DataInfoFiveActivity.this, "数据加载失败",
						Toast.LENGTH_SHORT).show();
			}

		}

		@Override
		public void onRequestError(String result) {
			// On a failed request the loading dialog is closed and the screen keeps its current
			// state.
			if (null != dialog && dialog.isShowing()) {
				dialog.dismiss();
			}
		}

		@Override
		public void onLoading() {

		}

	};
	private NetResponseStateHelper.NetState.StateListener requestBUKCZZDataListener = new NetResponseStateHelper.NetState.StateListener() {

		@Override
		public void onRequestSuccess(String result) {
			try {
				if (null != dialog && dialog.isShowing()) {
					dialog.dismiss();
				}
				if (StringUtils.isNoBlankAndNoNull(result)) {
					DataInfoResult infoResult = JSON.decode(result,
							DataInfoResult.class);
					if (infoResult != null) {
						// A blank data range or update time leaves the previous label text in
						// place.
						if (StringUtils.isNoBlankAndNoNull(infoResult
								.getValues().getDataRange())) {
							part.setText("数据范围:"
									+ infoResult.getValues().getDataRange());
						}
						if (StringUtils.isNoBlankAndNoNull(infoResult
								.getValues().getLastUpdate())) {
							time.setText("数据刷新时间："
									+ infoResult.getValues().getLastUpdate());
						}

						// Each list is replaced only when the response has entries, so an empty
						// series keeps the current list: the initial empty list, or the one
						// cleared by the picker.
						if (infoResult.getValues().getTodayData().size() > 0) {
							todayDataLists = infoResult.getValues()
									.getTodayData();
						}
						if (infoResult.getValues().getLastWeekData().size() > 0) {
							lastWeekDataLists = infoResult.getValues()
									.getLastWeekData();
						}
						if (infoResult.getValues().getYearagoData().size() > 0) {
							yearagoDataLists = infoResult.getValues()
									.getYearagoData();

						}
						if (infoResult.getValues().getPayData().getPayInfo()
								.size() > 0) {
							payinfoLists = infoResult
									.getValues().getPayData().getPayInfo();
						}
					}

				}
				/**
				 * 柱状图显示
				 */
				ChartUtils.showBarChart(DataInfoFiveActivity.this, bar_chart,
						getBarData(DataInfoFiveActivity.this, todayDataLists,
								lastWeekDataLists, yearagoDataLists), null);
				
				// 自定义 MarkerView
				MyMarkerView2 mv = new MyMarkerView2(
						DataInfoFiveActivity.this,
						R.layout.custom_marker_view);
				// Everything from the bar chart onward also runs when the body was blank,
				// redrawing from the current lists; a parse error inside getBarData or getBarData2
				// falls through to the catch below.
				bar_chart.setMarkerView(mv);
				
				mListviewHeads2.setBackgroundColor(getResources().getColor(
						R.color.table_header));
				mListviewHeads2.setFocusable(true);
				mListviewHeads2.setClickable(true);
				// Each adapter is rebuilt with the current list references and starts hidden
				// behind its chart; the last argument selects the mode used by this table ("1"
				// here, "2" for table 3).
				adapter2 = new DataInfoListNewAdapter(DataInfoFiveActivity.this,
						todayDataLists, lastWeekDataLists, yearagoDataLists,"1");
				mListView2.setAdapter(adapter2);
				// 隐藏表格
				mListView2.setVisibility(View.GONE);
				mListviewHeads2.setVisibility(View.GONE);
				
				// The second chart uses getBarData2, so it plots the getM18037 values of the same
				// three lists.
				ChartUtils
						.showBarChart(
								DataInfoFiveActivity.this,
								bar_chart2,
								getBarData2(DataInfoFiveActivity.this,
										todayDataLists, lastWeekDataLists,
										yearagoDataLists), null);
				
				// 自定义 MarkerView
				MyMarkerView2 mv2 = new MyMarkerView2(
						DataInfoFiveActivity.this,
						R.layout.custom_marker_view);
				bar_chart2.setMarkerView(mv2);
				
				mListviewHeads3.setBackgroundColor(getResources().getColor(
						R.color.table_header));
				mListviewHeads3.setFocusable(true);
				mListviewHeads3.setClickable(true);
				adapter3 = new DataInfoListNewAdapter(DataInfoFiveActivity.this,
						todayDataLists, lastWeekDataLists, yearagoDataLists,"2");
				mListView3.setAdapter(adapter3);
				// 隐藏表格
				mListView3.setVisibility(View.GONE);
				mListviewHeads3.setVisibility(View.GONE);

				/**
				 * 显示饼图
				 */
				ChartUtils.showPieChart(
						pie_chart,
						getPieData(DataInfoFiveActivity.this, pieLegendLayout,
								payinfoLists));

				// The payment table is built from payinfoLists, the same list that supplies the
				// pie slices.
				mListviewHeads.setBackgroundColor(getResources().getColor(
						R.color.table_header));
				mListviewHeads.setFocusable(true);
				mListviewHeads.setClickable(true);
				adapter = new DataInfoListAdapter(DataInfoFiveActivity.this,
						payinfoLists);
				mListView.setAdapter(adapter);
				// 隐藏表格
				mListView.setVisibility(View.GONE);
				mListviewHeads.setVisibility(View.GONE);
				pie_chart.setVisibility(View.VISIBLE);
				nameLayout.setVisibility(View.VISIBLE);
				// Matches the pie being visible again; isChannel2 and isChannel3 are left as they
				// are here.
				isChannel = false;
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(DataInfoFiveActivity.this, "数据加载失败",
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onRequestError(String result) {
			if (null != dialog && dialog.isShowing()) {
				dialog.dismiss();
			}
		}

		@Override
		public void onLoading() {

		}

	};

	/**
	 * Opens the loading dialog, which the listener closes, then queues a shop-list request
	 * through Volley.
	 */
	private void getBu(NetResponseStateHelper.NetState.StateListener listener) {
		// The URL passes only the three area-level codes, and the response is a shop list that
		// requestBUDataListener hands to the picker.
		dialog.show();
		NetResponseListener requestListener = new NetResponseListener(
				new NetResponseStateHelper(listener) {

					@Override
					public View getErrorView() {
						return null;
					}

					@Override
					public View getLoadingView() {
						return null;
					}

					@Override
					public View getSuccessView() {
						return null;
					}

				});
		String url = "https://bi-server.example/app/search/orglist/shop"
				+ "?buCode=" + buCode + "&bigAreaCode=" + bigAreaCode
				+ "&areaCode=" + areaCode;
		NetRequestExcute chaRequest = new NetRequestExcute(url,
				requestListener);
		VolleyUtil.getQueue(DataInfoFiveActivity.this).add(chaRequest);
	}

	private void getData(NetResponseStateHelper.NetState.StateListener listener,
			String buCode, String bigAreaCode, String areaCode, String shopCode) {
		// The loading dialog is shown before queueing; the listener's success or error callback
		// dismisses it.
		dialog.show();
		NetResponseListener requestListener = new NetResponseListener(
				new NetResponseStateHelper(listener) {

					@Override
					public View getErrorView() {
						return null;
					}

					@Override
					public View getLoadingView() {
						return null;
					}

					@Override
					public View getSuccessView() {
						return null;
					}

				});
		// The codes are joined into the query string as given, so a null parameter appears
		// literally as "null".
		String url = "https://bi-server.example/app/realSearch/shopTimeSlice"
				+ "?buCode=" + buCode + "&bigAreaCode=" + bigAreaCode
				+ "&areaCode=" + areaCode + "&shopCode=" + shopCode;
		NetRequestExcute chaRequest = new NetRequestExcute(url,
				requestListener);
		VolleyUtil.getQueue(DataInfoFiveActivity.this).add(chaRequest);
	}

	/**
	 * 柱状图
	 * 
	 * @param context
	 * @param todays
	 * @param lastWeeks
	 * @param yearagos
	 * @return
	 */
	public BarData getBarData(Context context, List<DataInfoBean> todays,
			List<DataInfoBean> lastWeeks, List<DataInfoBean> yearagos) {
		// A null list returns null, which is then passed to ChartUtils.showBarChart.
		if (todays == null) {
			return null;
		}
		if (lastWeeks == null) {
			return null;
		}
		if (yearagos == null) {
			return null;
		}
		// X labels come only from todays, and each BarEntry uses its list index as x; for example,
		// with three today slices the labels sit at 0 to 2, and lastWeek entry 1 is drawn in the
		// second slot beside today's entry 1.
		ArrayList<String> xValues = new ArrayList<String>();
		for (DataInfoBean data : todays) {
			xValues.add(data.getTimeSlice());
		}
		 ArrayList<BarEntry> today = new ArrayList<BarEntry>();
         for(int i=0 ; i<todays.size();i++){
      	 // Float.parseFloat throws NumberFormatException on non-numeric text and
      	 // NullPointerException on null, and the listener's catch turns either into the
      	 // load-failure toast.
      	 today.add(new BarEntry(Float.parseFloat(todays.get(i).getM18001()),i ));
         }
       ArrayList<BarEntry> lastWeek = new ArrayList<BarEntry>();
         for(int i=0 ; i<lastWeeks.size();i++){
      	 lastWeek.add(new BarEntry(Float.parseFloat(lastWeeks.get(i).getM18001()),i ));
         }
      ArrayList<BarEntry> yearago = new ArrayList<BarEntry>();
         for(int i=0 ; i<yearagos.size();i++){
      	 yearago.add(new BarEntry(Float.parseFloat(yearagos.get(i).getM18001()),i ));
         }
//		 BarDataSet如果有多条数据呈现，为多种颜色，带图例说明
//		 BarDataSet如果只有一条数据呈现，为一种颜色，不带图例说明
		BarDataSet set1 = new BarDataSet(today, "实际 (千元)");
		// Set order today, last week, year ago fixes the bar order within each group; the three
		// sets differ only by colour.
		set1.setDrawValues(false);//不显示bar点上的数据
		set1.setColor(context.getResources().getColor(R.color.color_17acb2));
		BarDataSet set2 = new BarDataSet(lastWeek, "实际 (千元)");
		set2.setDrawValues(false);
		set2.setColor(context.getResources().getColor(R.color.color_a9dadd));
		BarDataSet set3 = new BarDataSet(yearago, "实际 (千元)");
		set3.setDrawValues(false);
		set3.setColor(context.getResources().getColor(R.color.color_17acb3));
		   ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
	        dataSets.add(set1);
	        dataSets.add(set2);
	        dataSets.add(set3);
	        // BarData pairs the label list with the three sets; the sets can be longer or shorter
	        // than the label list, since each is sized by its own list.
	        BarData data = new BarData(xValues, dataSets);
	        return data;
	}
	/**
	 * 柱状图
	 * 
	 * @param context
	 * @param todays
	 * @param lastWeeks
	 * @param yearagos
	 * @return
	 */
	public BarData getBarData2(Context context, List<DataInfoBean> todays,
			List<DataInfoBean> lastWeeks, List<DataInfoBean> yearagos) {
		// Same layout and colours as getBarData, but every value is parsed from getM18037 and the
		// result feeds bar_chart2.
		if (todays == null) {
			return null;
		}
		if (lastWeeks == null) {
			return null;
		}
		if (yearagos == null) {
			return null;
		}
		ArrayList<String> xValues = new ArrayList<String>();
		for (DataInfoBean data : todays) {
			xValues.add(data.getTimeSlice());
		}
		 ArrayList<BarEntry> today = new ArrayList<BarEntry>();
          for(int i=0 ; i<todays.size();i++){
       	 // Parsing behaves as in getBarData: a bad value throws and is caught by the response
       	 // listener.
       	 today.add(new BarEntry(Float.parseFloat(todays.get(i).getM18037()),i ));
          }
        ArrayList<BarEntry> lastWeek = new ArrayList<BarEntry>();
          for(int i=0 ; i<lastWeeks.size();i++){
       	 lastWeek.add(new BarEntry(Float.parseFloat(lastWeeks.get(i).getM18037()),i ));
          }
       ArrayList<BarEntry> yearago = new ArrayList<BarEntry>();
          for(int i=0 ; i<yearagos.size();i++){
       	 yearago.add(new BarEntry(Float.parseFloat(yearagos.get(i).getM18037()),i ));
          }

		BarDataSet set1 = new BarDataSet(today, "实际 (千元)");
		set1.setDrawValues(false);
		set1.setColor(context.getResources().getColor(R.color.color_17acb2));
		BarDataSet set2 = new BarDataSet(lastWeek, "实际 (千元)");
		set2.setDrawValues(false);
		set2.setColor(context.getResources().getColor(R.color.color_a9dadd));
		BarDataSet set3 = new BarDataSet(yearago, "实际 (千元)");
		set3.setDrawValues(false);
		set3.setColor(context.getResources().getColor(R.color.color_17acb3));
		   ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
	        dataSets.add(set1);
	        dataSets.add(set2);
	        dataSets.add(set3);
	        BarData data = new BarData(xValues, dataSets);
	        return data;
	}

	/**
	 * 获取饼图
	 * 
	 * @param context
	 * @param layout
	 * @param payInfoLists
	 * @return
	 */
	public PieData getPieData(Context context, LinearLayout layout,
			List<PayInfoBean> payInfoLists) {

		// The three lists stay index-aligned, so slice i, legend row i and colour i describe the
		// same payment type.
		ArrayList<Integer> colors = new ArrayList<Integer>();// 区域颜色
		ArrayList<String> legendNames = new ArrayList<String>();// 图例说明
		ArrayList<Entry> entrys = new ArrayList<Entry>();// 数值

		// Every entry is a share of the total. For example, amounts 300 and 100 give a sum of 400,
		// so the shares are 75.0% and 25.0%. If every amount is zero, the sum is 0 and each share
		// is shown as 0.
		float sum = 0;
		int red = 0, green = 0, blue = 0;
		for (int i = 0; i < payInfoLists.size(); i++) {
			// 计算总支出金额
			sum += Float.parseFloat(payInfoLists.get(i).getM18001());
		}
		// Formats with grouping and one decimal, for example 75 → "75.0" and 1234.56 → "1,234.6".
		DecimalFormat df = new DecimalFormat("###,###,###,##0.0");
		for (int i = 0; i < payInfoLists.size(); i++) {

			// 计算每一项支出所占比例
			float tmp = sum == 0 ? 0 : Float.parseFloat(payInfoLists.get(i).getM18001()) / sum
					* 100;
			legendNames.add(payInfoLists.get(i).getPayTypeName() + " "
					+ df.format(tmp) + "%");// 图例说明

			// The entry holds the percentage, not the amount, so slice sizes and legend text use
			// the same number.
			Entry entry = new Entry(tmp, i);// entry为 PieData

			entrys.add(entry);

			// Each channel is drawn from 3 to 254, so colours are picked again on every load and
			// can differ between refreshes.
			red = (int) (Math.random() * 252 + 3);
			green = (int) (Math.random() * 252 + 3);
			blue = (int) (Math.random() * 252 + 3);

			// 区域颜色
			colors.add(Color.rgb(red, green, blue));
		}

		// 添加饼图图例的说明
		layout.removeAllViews();
		// The layout is emptied just before this loop, so repeated loads replace the legend
		// instead of appending to it.
		for (int i = 0; i < legendNames.size(); i++) {
			View view = LayoutInflater.from(context).inflate(
					R.layout.pie_chart_legend_item_layout, null);
			View v = view.findViewById(R.id.pie_chart_legend_color_v);

			v.setBackgroundColor(colors.get(i));
			TextView textView = (TextView) view
					.findViewById(R.id.pie_chart_legend_name_txt);
			textView.setText(legendNames.get(i));
			layout.addView(view);
		}
		PieDataSet dataSet = new PieDataSet(entrys, "");// 饼图数据
		dataSet.setSliceSpace(0);// 分隔线
		dataSet.setDrawValues(false);// 不显示数字
		dataSet.setColors(colors);// 区域对应的颜色
		// Sets the tap highlight shift to the density scale; for example, a 480 dpi screen gives
		// 480 / 160 = 3.0.
		dataSet.setSelectionShift(context.getResources().getDisplayMetrics().densityDpi / 160f);
		// legendNames also serve as the slice labels, so labels match the legend text with
		// percentages.
		PieData pieData = new PieData(legendNames, dataSet);

		return pieData;

	}

	private void initListener() {
		// Each of the three buttons toggles one pair: here the payment table replaces the pie
		// chart and its legend, and a second tap restores them.
		channelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!isChannel) {
					isChannel = true;
					mListView.setVisibility(View.VISIBLE);
					mListviewHeads.setVisibility(View.VISIBLE);
					pie_chart.setVisibility(View.GONE);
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
		// Toggles table 2 against bar_chart, the chart built from getM18001.
		channelBtn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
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
		// Toggles table 3 against bar_chart2, the chart built from getM18037.
		channelBtn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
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

	@Override
	protected void initTitle() {
		// Shows back, title, screening, comment and menu areas and hides finish, collection and
		// share; the screening area is where titleScreeningClick is reached.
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
}
