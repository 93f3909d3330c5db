/*
 * Shows one business unit's department figures as three bar charts, each paired with a hidden
 * table that a button swaps in. initContentView inflates the layout, binds the views, reads buCode
 * from the launching intent and, when the network is up and buCode is not blank, queues one HTTP
 * request through Volley while a loading dialog shows. The success callback decodes the JSON into
 * the lists from getTodayData, getLastWeekData and getYearagoData, builds each chart from one
 * numeric field of those lists and gives the same lists to three adapters. Tapping a bar opens
 * DataDepartmentInfoThreeActivity for the department at that bar's x position.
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
import cn.com.britevel.cre.wjbi.adapter.DataDeInfoListNewAdapter;
import cn.com.britevel.cre.wjbi.bean.de.DataDeInfoBean;
import cn.com.britevel.cre.wjbi.bean.de.DataDeInfoResult;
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

/**
 * Fields are filled in initView and initData and read later by the network callback and the
 * listeners; each numbered chart, button, header and list belong together as one group.
 */
public class DataDepartmentInfoSecondActivity extends BaseActivity{
	private View contentView; // 内容视图
	private TextView time, part;
	private Intent intent;
	private BarChart bar_chart, bar_chart2, bar_chart3;
	/**
	 * These start empty in initData and are replaced by a decoded list only when that list has at
	 * least one element, so they are never null when the charts and adapters are built.
	 */
	private List<DataDeInfoBean> todayDataLists, lastWeekDataLists,
			yearagoDataLists;
	/**
	 * buCode comes from the intent extra "buCode"; deptCode holds the department code of the last
	 * tapped bar.
	 */
	private String buCode, deptCode;
	private LoadingDialog dialog;

	private PullToRefreshListView mListView1, mListView2, mListView3; // 列表
	private DataDeInfoListNewAdapter adapter1, adapter2, adapter3; // 适配器
	/**
	 * Same object as this; used as the Context for the adapters and for the next screen's Intent.
	 */
	private Context instance;
	private ImageButton channelBtn1, channelBtn2, channelBtn3;
	private RelativeLayout mListviewHeads1, mListviewHeads2, mListviewHeads3;
	/**
	 * false means the group's chart is showing and true means its header and list are showing; the
	 * matching channel button flips it.
	 */
	private Boolean isChannel1 = false, // 记录是否切换频道
			isChannel2 = false, isChannel3 = false;

	/**
	 * Order matters: initView must bind the views before initListener attaches listeners to them,
	 * and before the request queued in initData can call back into them.
	 */
	@Override
	protected View initContentView() {
		contentView = View.inflate(this, R.layout.activity_bu_data_info, null);
		initView(contentView);
		initData();
		initListener();
		return contentView;
	}

	protected void initView(View view) {
		time = (TextView) view.findViewById(R.id.time);
		part = (TextView) view.findViewById(R.id.part);
		bar_chart = (BarChart) view.findViewById(R.id.bar_chart);
		bar_chart2 = (BarChart) view.findViewById(R.id.bar_chart2);
		bar_chart3 = (BarChart) view.findViewById(R.id.bar_chart3);
		channelBtn1 = (ImageButton) view.findViewById(R.id.action_about1);
		mListviewHeads1 = (RelativeLayout) view.findViewById(R.id.head1);
		mListView1 = (PullToRefreshListView) view.findViewById(R.id.listView1);
		channelBtn2 = (ImageButton) view.findViewById(R.id.action_about2);
		mListviewHeads2 = (RelativeLayout) view.findViewById(R.id.head2);
		mListView2 = (PullToRefreshListView) view.findViewById(R.id.listView2);

		channelBtn3 = (ImageButton) view.findViewById(R.id.action_about3);
		mListviewHeads3 = (RelativeLayout) view.findViewById(R.id.head3);
		mListView3 = (PullToRefreshListView) view.findViewById(R.id.listView3);
	}

	/*
	 * 初始化数据
	 */
	private void initData() {
		dialog = new LoadingDialog(this);
		instance = this;
		intent = getIntent();
		if (intent != null) {
			// When the key is absent from the extras, get returns null, so buCode stays null and
			// the blank check below skips the request.
			buCode = (String) intent.getExtras().get("buCode");
		}
		todayDataLists = new ArrayList<DataDeInfoBean>();
		lastWeekDataLists = new ArrayList<DataDeInfoBean>();
		yearagoDataLists = new ArrayList<DataDeInfoBean>();
		// Offline or with a blank buCode no request is sent, no dialog appears and the charts stay
		// empty.
		if (CRVUtils.isNetworkAvailable(this)) {
			if (StringUtils.isNoBlankAndNoNull(buCode)) {
				getData(requestBUKCZZDataListener, buCode); // 请求部门汇总数据
			}
		} else {
			Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
		}
	}

	/*
	 * 请求部门汇总数据
	 */
	private void getData(NetResponseStateHelper.NetState.StateListener stateListener, String buCode) {
		// The dialog is shown before the request is queued and is closed in onRequestSuccess or
		// onRequestError.
		dialog.show();
		// All three view getters return null; the helper here only carries stateListener into the
		// response listener.
		NetResponseStateHelper netResponseStateHelper = new NetResponseStateHelper(
				stateListener) {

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
		};
		NetResponseListener netResponseListener = new NetResponseListener(
				netResponseStateHelper);
		NetRequestExcute netRequestExcute = new NetRequestExcute(
				"https://bi.example/cn.com.britevel.cre.wjbi/realSearch/getDeptSumData?buCode="
						+ buCode, netResponseListener);
		// Volley runs the request asynchronously, so this method returns right after queueing and
		// the listener is called later.
		VolleyUtil.getQueue(this).add(netRequestExcute);
	}

	/*
	 * 请求部门汇总数据监听
	 */
	private NetResponseStateHelper.NetState.StateListener requestBUKCZZDataListener = new NetResponseStateHelper.NetState.StateListener() {

		// Nothing to do here; getData has already shown the dialog.
		@Override
		public void onLoading() {

		}

		@Override
		public void onRequestSuccess(String requestData) {

			try {
				// Dismissing first keeps the dialog from staying open when the parsing below
				// throws.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				if (StringUtils.isNoBlankAndNoNull(requestData)) {
					// Any exception from here on, such as a null getValues(), a null list in the
					// reply or a number Float.parseFloat cannot read, skips the rest and shows the
					// failure toast from the catch block.
					DataDeInfoResult dataDeptInfoResult = JSON.decode(
							requestData, DataDeInfoResult.class);
					if (dataDeptInfoResult != null) {
						// The range and refresh-time labels are only overwritten when the reply
						// holds non-blank text for them.
						if (StringUtils.isNoBlankAndNoNull(dataDeptInfoResult
								.getValues().getDataRange()))
							part.setText("数据范围:"
									+ dataDeptInfoResult.getValues()
											.getDataRange());
						if (StringUtils.isNoBlankAndNoNull(dataDeptInfoResult
								.getValues().getLastUpdate()))
							time.setText("数据刷新时间："
									+ dataDeptInfoResult.getValues()
											.getLastUpdate());
						// A list is replaced only if non-empty; an empty list in the reply leaves
						// the field holding its current list.
						if (dataDeptInfoResult.getValues().getTodayData()
								.size() > 0) {
							todayDataLists = dataDeptInfoResult.getValues()
									.getTodayData();
						}
						if (dataDeptInfoResult.getValues().getLastWeekData()
								.size() > 0) {
							lastWeekDataLists = dataDeptInfoResult.getValues()
									.getLastWeekData();
						}
						if (dataDeptInfoResult.getValues().getYearagoData()
								.size() > 0) {
							yearagoDataLists = dataDeptInfoResult.getValues()
									.getYearagoData();
						}

					}
				}
				// bar_chart is built from field M18001 of every record; getBarData cannot return
				// null here because none of the three fields can be null at this point.
				ChartUtils.showBarChart(
						DataDepartmentInfoSecondActivity.this,
						bar_chart,
						getBarData(DataDepartmentInfoSecondActivity.this,
								todayDataLists, lastWeekDataLists,
								yearagoDataLists), null);
				bar_chart
						.setMarkerView(new MyMarkerView2(
								DataDepartmentInfoSecondActivity.this,
								R.layout.custom_marker_view));
				// The header gets the table colour and is made clickable, but header and list are
				// hidden right after, so the chart shows first, matching isChannel1 being false.
				mListviewHeads1.setBackgroundColor(getResources().getColor(
						R.color.table_header));
				mListviewHeads1.setFocusable(true);
				mListviewHeads1.setClickable(true);
				// The adapter receives the same three list objects as the chart; the final 1 is
				// the only argument that differs from adapter2 and adapter3.
				adapter1 = new DataDeInfoListNewAdapter(instance,
						todayDataLists, lastWeekDataLists, yearagoDataLists,1);
				mListView1.setAdapter(adapter1);
				mListView1.setVisibility(View.GONE);
				mListviewHeads1.setVisibility(View.GONE);

				//bar_chart2
				ChartUtils.showBarChart(
						DataDepartmentInfoSecondActivity.this,
						bar_chart2,
						getBarData2(DataDepartmentInfoSecondActivity.this,
								todayDataLists, lastWeekDataLists,
								yearagoDataLists), null);
				// Together with the chart call above, the second group repeats the first using
				// field M18037 and adapter argument 2.
				bar_chart2
						.setMarkerView(new MyMarkerView2(
								DataDepartmentInfoSecondActivity.this,
								R.layout.custom_marker_view));
				mListviewHeads2.setBackgroundColor(getResources().getColor(
						R.color.table_header));
				mListviewHeads2.setFocusable(true);
				mListviewHeads2.setClickable(true);
				adapter2 = new DataDeInfoListNewAdapter(instance,
						todayDataLists, lastWeekDataLists, yearagoDataLists,2);
				mListView2.setAdapter(adapter2);
				mListView2.setVisibility(View.GONE);
				mListviewHeads2.setVisibility(View.GONE);

				//bar_chart3
				ChartUtils.showBarChart(
						DataDepartmentInfoSecondActivity.this,
						bar_chart3, getBarData3(
								DataDepartmentInfoSecondActivity.this,
								todayDataLists, lastWeekDataLists, yearagoDataLists), null);
				// The third group repeats the pattern with field M18035 and adapter argument 3.
				bar_chart3
						.setMarkerView(new MyMarkerView2(
								DataDepartmentInfoSecondActivity.this,
								R.layout.custom_marker_view));
				mListviewHeads3.setBackgroundColor(getResources().getColor(
						R.color.table_header));
				mListviewHeads3.setFocusable(true);
				mListviewHeads3.setClickable(true);
				adapter3 = new DataDeInfoListNewAdapter(instance,
						todayDataLists, lastWeekDataLists, yearagoDataLists,3);
				mListView3.setAdapter(adapter3);
				mListView3.setVisibility(View.GONE);
				mListviewHeads3.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(DataDepartmentInfoSecondActivity.this, "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
			}

		}

		@Override
		public void onRequestError(String errorMsg) {
			// The error path only closes the dialog and shows the toast; charts and lists keep
			// whatever they showed before.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			Toast.makeText(DataDepartmentInfoSecondActivity.this,
					"数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
		}
	};



	/**
	 * Works exactly like getBarData but reads getM18035 from each record; returns null if any list
	 * is null.
	 */
	public BarData getBarData3(Context mContext,
			List<DataDeInfoBean> todayDataLists,
			List<DataDeInfoBean> lastWeekDataLists,
			List<DataDeInfoBean> yearagoDataLights) {

		if (todayDataLists == null)
			return null;
		if (lastWeekDataLists == null)
			return null;
		if (yearagoDataLights == null)
			return null;

		ArrayList<String> xValues = new ArrayList<String>();
		for (DataDeInfoBean dataDeInfoBean : todayDataLists) {
			xValues.add(dataDeInfoBean.getDeptName());
		}

		ArrayList<BarEntry> yValues1 = new ArrayList<BarEntry>();
		for (int i = 0; i < todayDataLists.size(); i++) {
			float current =Float.parseFloat(todayDataLists.get(i).getM18035()) ;
			yValues1.add(new BarEntry(current, i));
		}

		ArrayList<BarEntry> yValues2 = new ArrayList<BarEntry>();
		for (int i = 0; i < lastWeekDataLists.size(); i++) {
			float current = Float.parseFloat(lastWeekDataLists.get(i).getM18035()) ;
			yValues2.add(new BarEntry(current, i));
		}

		ArrayList<BarEntry> yValues3 = new ArrayList<BarEntry>();
		for (int i = 0; i < yearagoDataLights.size(); i++) {
			float current = Float.parseFloat(yearagoDataLights.get(i).getM18035()) ;
			yValues3.add(new BarEntry(current, i));
		}

		// create 3 DataSets
		BarDataSet set1;

		set1 = new BarDataSet(yValues1, "实际 (千元)");
		set1.setDrawValues(false);
		set1.setColor(mContext.getResources().getColor(R.color.color_17acb2));

		BarDataSet set2;

		set2 = new BarDataSet(yValues2, "实际 (千元)");
		set2.setDrawValues(false);

		set2.setColor(mContext.getResources().getColor(R.color.color_a9dadd));

		BarDataSet set3;

		set3 = new BarDataSet(yValues3, "实际 (千元)");
		set3.setDrawValues(false);
		set3.setColor(mContext.getResources().getColor(R.color.color_17acb3));
		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set1);
		dataSets.add(set2);
		dataSets.add(set3);

		BarData data = new BarData(xValues, dataSets);
		return data;
	}

	/**
	 * Works exactly like getBarData but reads getM18037 from each record; returns null if any list
	 * is null.
	 */
	public BarData getBarData2(Context mContext,
							  List<DataDeInfoBean> todayDataLists,
							  List<DataDeInfoBean> lastWeekDataLists,
							  List<DataDeInfoBean> yearagoDataLights) {

		if (todayDataLists == null)
			return null;
		if (lastWeekDataLists == null)
			return null;
		if (yearagoDataLights == null)
			return null;

		ArrayList<String> xValues = new ArrayList<String>();
		for (DataDeInfoBean dataDeInfoBean : todayDataLists) {
			xValues.add(dataDeInfoBean.getDeptName());
		}

		ArrayList<BarEntry> yValues1 = new ArrayList<BarEntry>();
		for (int i = 0; i < todayDataLists.size(); i++) {
			float current =Float.parseFloat(todayDataLists.get(i).getM18037()) ;
			yValues1.add(new BarEntry(current, i));
		}

		ArrayList<BarEntry> yValues2 = new ArrayList<BarEntry>();
		for (int i = 0; i < lastWeekDataLists.size(); i++) {
			float current = Float.parseFloat(lastWeekDataLists.get(i).getM18037()) ;
			yValues2.add(new BarEntry(current, i));
		}

		ArrayList<BarEntry> yValues3 = new ArrayList<BarEntry>();
		for (int i = 0; i < yearagoDataLights.size(); i++) {
			float current = Float.parseFloat(yearagoDataLights.get(i).getM18037()) ;
			yValues3.add(new BarEntry(current, i));
		}

		// create 3 DataSets
		BarDataSet set1;

		set1 = new BarDataSet(yValues1, "实际 (千元)");
		set1.setDrawValues(false);
		set1.setColor(mContext.getResources().getColor(R.color.color_17acb2));

		BarDataSet set2;

		set2 = new BarDataSet(yValues2, "实际 (千元)");
		set2.setDrawValues(false);

		set2.setColor(mContext.getResources().getColor(R.color.color_a9dadd));

		BarDataSet set3;

		set3 = new BarDataSet(yValues3, "实际 (千元)");
		set3.setDrawValues(false);
		set3.setColor(mContext.getResources().getColor(R.color.color_17acb3));
		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set1);
		dataSets.add(set2);
		dataSets.add(set3);

		BarData data = new BarData(xValues, dataSets);
		return data;
	}
	/**
	 * Builds grouped bars whose x labels are today's department names in list order and whose
	 * three data sets hold getM18001 from the today, last-week and year-ago lists, in that order,
	 * so dataSetIndex 0, 1 and 2 refer to those lists.
	 */
	public BarData getBarData(Context mContext,
			List<DataDeInfoBean> todayDataLists,
			List<DataDeInfoBean> lastWeekDataLists,
			List<DataDeInfoBean> yearagoDataLights) {

		if (todayDataLists == null)
			return null;
		if (lastWeekDataLists == null)
			return null;
		if (yearagoDataLights == null)
			return null;

		// Labels come only from todayDataLists, so the x axis has as many labelled slots as
		// today's list has records.
		ArrayList<String> xValues = new ArrayList<String>();
		for (DataDeInfoBean dataDeInfoBean : todayDataLists) {
			xValues.add(dataDeInfoBean.getDeptName());
		}

		// Entry i gets x index i, pairing it with label i; for example today records A "12.5" and
		// B "3" give entries (12.5, 0) and (3, 1), drawn over labels A and B.
		ArrayList<BarEntry> yValues1 = new ArrayList<BarEntry>();
		for (int i = 0; i < todayDataLists.size(); i++) {
			// Float.parseFloat throws NumberFormatException on text it cannot read and
			// NullPointerException on null; the caller runs this inside the try of
			// onRequestSuccess.
			float current =Float.parseFloat(todayDataLists.get(i).getM18001()) ;
			yValues1.add(new BarEntry(current, i));
		}

		ArrayList<BarEntry> yValues2 = new ArrayList<BarEntry>();
		// Each list is indexed on its own, so if last week has more records than today, its extra
		// entries get x indexes that have no label.
		for (int i = 0; i < lastWeekDataLists.size(); i++) {
			float current = Float.parseFloat(lastWeekDataLists.get(i).getM18001()) ;
			yValues2.add(new BarEntry(current, i));
		}

		ArrayList<BarEntry> yValues3 = new ArrayList<BarEntry>();
		for (int i = 0; i < yearagoDataLights.size(); i++) {
			float current = Float.parseFloat(yearagoDataLights.get(i).getM18001()) ;
			yValues3.add(new BarEntry(current, i));
		}

		// create 3 DataSets
		BarDataSet set1;

		// All three sets carry the same legend label and differ only in colour;
		// setDrawValues(false) hides the numbers above the bars.
		set1 = new BarDataSet(yValues1, "实际 (千元)");
		set1.setDrawValues(false);
		set1.setColor(mContext.getResources().getColor(R.color.color_17acb2));

		BarDataSet set2;

		set2 = new BarDataSet(yValues2, "实际 (千元)");
		set2.setDrawValues(false);

		set2.setColor(mContext.getResources().getColor(R.color.color_a9dadd));

		BarDataSet set3;

		set3 = new BarDataSet(yValues3, "实际 (千元)");
		set3.setDrawValues(false);
		set3.setColor(mContext.getResources().getColor(R.color.color_17acb3));
		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set1);
		dataSets.add(set2);
		dataSets.add(set3);

		// This BarData constructor matches each entry to a label in xValues by the entry's x
		// index.
		BarData data = new BarData(xValues, dataSets);
		return data;
	}

	private void initListener() {
		bar_chart
				.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
					@Override
					public void onValueSelected(Entry entry, int dataSetIndex,
							Highlight highlight) {
						// A bar from any data set at x index i maps to today's record i; for
						// example with 3 records today, a last-week bar at index 3 fails this
						// check and is ignored, while index 1 opens the department of record 1.
						if (entry.getXIndex() >= todayDataLists.size())
							return;
						deptCode = todayDataLists.get(entry.getXIndex())
								.getDeptCode();
						showIntent(deptCode);
					}

					@Override
					public void onNothingSelected() {

					}
				});

		// Same mapping as bar_chart: the x index selects a record in todayDataLists.
		bar_chart2
				.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
					@Override
					public void onValueSelected(Entry entry, int dataSetIndex,
							Highlight highlight) {
						if (entry.getXIndex() >= todayDataLists.size())
							return;
						deptCode = todayDataLists.get(entry.getXIndex())
								.getDeptCode();
						showIntent(deptCode);
					}

					@Override
					public void onNothingSelected() {

					}
				});
		bar_chart3
				.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
					@Override
					public void onValueSelected(Entry entry, int dataSetIndex,
							Highlight highlight) {
						if (entry.getXIndex() >= todayDataLists.size())
							return;
						deptCode = todayDataLists.get(entry.getXIndex())
								.getDeptCode();
						showIntent(deptCode);
					}

					@Override
					public void onNothingSelected() {

					}
				});
		// Each click flips group 1 between chart and table: the first click shows header and list
		// and hides the chart, the next restores the chart.
		channelBtn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isChannel1) {
					isChannel1 = true;

					mListView1.setVisibility(View.VISIBLE);
					mListviewHeads1.setVisibility(View.VISIBLE);
					bar_chart.setVisibility(View.GONE);

				} else {
					isChannel1 = false;
					mListView1.setVisibility(View.GONE);
					mListviewHeads1.setVisibility(View.GONE);
					bar_chart.setVisibility(View.VISIBLE);

				}
			}
		});
		// Same toggle as group 1, driven by isChannel2.
		channelBtn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isChannel2) {
					isChannel2 = true;
					mListView2.setVisibility(View.VISIBLE);
					mListviewHeads2.setVisibility(View.VISIBLE);
					bar_chart2.setVisibility(View.GONE);

				} else {
					isChannel2 = false;
					mListView2.setVisibility(View.GONE);
					mListviewHeads2.setVisibility(View.GONE);
					bar_chart2.setVisibility(View.VISIBLE);

				}
			}
		});
		// Same toggle as group 1, driven by isChannel3.
		channelBtn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isChannel3) {
					isChannel3 = true;
					mListView3.setVisibility(View.VISIBLE);
					mListviewHeads3.setVisibility(View.VISIBLE);
					bar_chart3.setVisibility(View.GONE);

				} else {
					isChannel3 = false;
					mListView3.setVisibility(View.GONE);
					mListviewHeads3.setVisibility(View.GONE);
					bar_chart3.setVisibility(View.VISIBLE);

				}
			}
		});
	}

	/**
	 * Starts the next screen only when both codes are non-blank, passing buCode under the extra
	 * key "buCodes".
	 */
	private void showIntent(String deptCode) {
		if (StringUtils.isNoBlankAndNoNull(deptCode)
				&& StringUtils.isNoBlankAndNoNull(buCode)) {
			Intent intent = new Intent();
			intent.putExtra("deptCode", deptCode);
			intent.putExtra("buCodes", buCode);
			intent.setClass(instance, DataDepartmentInfoThreeActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Shows the back button, the title text, the comment and the menu areas, and hides the finish,
	 * screening, collection and share areas.
	 */
	@Override
	protected void initTitle() {
		title_back_layout.setVisibility(View.VISIBLE);
		title_finish_layout.setVisibility(View.GONE);
		title_name_tv.setVisibility(View.VISIBLE);
		title_name_tv.setText("实时对比");
		title_screening_layout.setVisibility(View.GONE);
		title_collection_layout.setVisibility(View.GONE);
		title_comment_layout.setVisibility(View.VISIBLE);
		title_share_layout.setVisibility(View.GONE);
		title_menu_layout.setVisibility(View.VISIBLE);
	}
}
