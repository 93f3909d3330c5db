/*
 * Shows three bar charts that compare today, last week and a year ago for one business unit and
 * department, each with a table view that can replace it. initContentView inflates the layout and
 * then initData reads buCode and deptCode from the launching intent and queues a network request.
 * When the response arrives, requestBUKCZZDataListener decodes it into the three list fields and
 * builds every chart and adapter from them. The click and chart listeners read those same fields
 * later: tapping a bar opens DataDepartmentInfoFiveActivity for that bar's category, and each
 * image button swaps its chart for its list.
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
import cn.com.britevel.cre.wjbi.adapter.DataDeThreeInfoListNewAdapter;
import cn.com.britevel.cre.wjbi.bean.de.DataDeInfoSecondBean;
import cn.com.britevel.cre.wjbi.bean.de.DataDeInfoSecondResult;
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
 * 实时对比
 */
public class DataDepatrmentInfoFourActivity extends BaseActivity {

	/**
	 * The activity itself, set in initData; used as the Context for the adapters and for the
	 * detail-screen intent.
	 */
	private Context instance;
	private View contentView;
	private LoadingDialog dialog;
	private BarChart bar_chart, bar_chart2, bar_chart3;
	private TextView time, part;
	private Intent intent;
	/**
	 * buCodes and deptCode come from the launching intent and are reused for the request and the
	 * detail screen; catCode holds the category of the bar tapped most recently.
	 */
	private String buCodes, deptCode, catCode;
	/**
	 * Start as empty lists in initData and are replaced only by non-empty lists from a response,
	 * so they are never null once initData has run; the three bar builders, the adapters and the
	 * chart tap handlers all read these fields.
	 */
	private List<DataDeInfoSecondBean> todayDataLists, lastWeekDataLists,
			yearagoDataLists;
	private ImageButton channelBtn1, channelBtn2, channelBtn3;
	private RelativeLayout mListviewHeads1, mListviewHeads2, mListviewHeads3;
	private PullToRefreshListView mListView1, mListView2, mListView3;
	/**
	 * true means the table of that section is showing and its chart is hidden; false matches the
	 * state the success callback sets up, where every list and header is GONE.
	 */
	private Boolean isChannel1 = false, isChannel2 = false, isChannel3 = false;

	/**
	 * Each adapter gets all three lists plus a section number (1, 2 or 3) that matches the chart
	 * it sits under.
	 */
	private DataDeThreeInfoListNewAdapter adapter1, adapter2, adapter3;

	/**
	 * 数据层操作切面接口-根据渠道产品组层级获取销售指标,环比、预算对比查询
	 */
	private StateListener requestBUKCZZDataListener = new StateListener() {

		// Runs once the request completes; the loading dialog is closed first, so it also goes
		// away when decoding or chart building throws and the catch shows the failure toast.
		@Override
		public void onRequestSuccess(String object) {
			try {
				if (dialog != null && dialog.isShowing())
					dialog.dismiss();
				// A blank body skips decoding, but the charts below are still drawn from whatever
				// the list fields already hold.
				if (StringUtils.isNoBlankAndNoNull(object)) {
					DataDeInfoSecondResult result = JSON.decode(object,
							DataDeInfoSecondResult.class);
					if (result != null) {
						if (StringUtils.isNoBlankAndNoNull(result.getValues()
								.getDataRange()))
							part.setText("数据范围:"
									+ result.getValues().getDataRange());
						if (StringUtils.isNoBlankAndNoNull(result.getValues()
								.getLastUpdate()))
							time.setText("数据刷新时间："
									+ result.getValues().getLastUpdate());
						// An empty list in the response keeps the previous field value; on a first
						// load that is the empty list from initData, so that chart is drawn with
						// no bars.
						if (result.getValues().getTodayData().size() > 0) {
							todayDataLists = result.getValues().getTodayData();
						}
						if (result.getValues().getLastWeekData().size() > 0) {
							lastWeekDataLists = result.getValues()
									.getLastWeekData();
						}
						if (result.getValues().getYearagoData().size() > 0) {
							yearagoDataLists = result.getValues()
									.getYearagoData();
						}
					}
				}
				
				// Chart 1 plots getM18001 for each category (see getBarData). The marker view is
				// attached after the data, and the layout for the marker is shared by all three
				// charts.
				ChartUtils.showBarChart(DataDepatrmentInfoFourActivity.this,
						bar_chart,
						getBarData(DataDepatrmentInfoFourActivity.this,todayDataLists,lastWeekDataLists,yearagoDataLists),
						null);
				bar_chart.setMarkerView(new MyMarkerView2(
						DataDepatrmentInfoFourActivity.this,
						R.layout.custom_marker_view));
				// The header is made focusable and clickable, so touches on it are handled by the
				// header itself.
				mListviewHeads1.setBackgroundColor(getResources().getColor(
						R.color.table_header));
				mListviewHeads1.setFocusable(true);
				mListviewHeads1.setClickable(true);
				adapter1 = new DataDeThreeInfoListNewAdapter(
						instance, todayDataLists,
						lastWeekDataLists, yearagoDataLists, 1);
				mListView1.setAdapter(adapter1);
				
				// The table starts hidden so the chart is shown first; this matches isChannel1
				// starting as false, which the toggle button relies on.
				mListView1.setVisibility(View.GONE);//默认不显示
				mListviewHeads1.setVisibility(View.GONE);
				// Chart 2 uses the same lists but plots getM18037 (see getBarData2).
				ChartUtils.showBarChart(DataDepatrmentInfoFourActivity.this,
						bar_chart2,
						getBarData2(DataDepatrmentInfoFourActivity.this,todayDataLists,lastWeekDataLists,yearagoDataLists),
						null);
				bar_chart2.setMarkerView(new MyMarkerView2(
						DataDepatrmentInfoFourActivity.this,
						R.layout.custom_marker_view));
				mListviewHeads2.setBackgroundColor(getResources().getColor(
						R.color.table_header));
				mListviewHeads2.setFocusable(true);
				mListviewHeads2.setClickable(true);
				adapter2 = new DataDeThreeInfoListNewAdapter(
						instance, todayDataLists,
						lastWeekDataLists, yearagoDataLists, 2);
				mListView2.setAdapter(adapter2);
				
				mListView2.setVisibility(View.GONE);//默认不显示
				mListviewHeads2.setVisibility(View.GONE);
				// Chart 3 plots getM18035 (see getBarData3); its header and list are set up the
				// same way as sections 1 and 2.
				ChartUtils.showBarChart(DataDepatrmentInfoFourActivity.this,
						bar_chart3,
						getBarData3(DataDepatrmentInfoFourActivity.this,todayDataLists,lastWeekDataLists,yearagoDataLists),
						null);
				bar_chart3.setMarkerView(new MyMarkerView2(
						DataDepatrmentInfoFourActivity.this,
						R.layout.custom_marker_view));
				mListviewHeads3.setBackgroundColor(getResources().getColor(
						R.color.table_header));
				mListviewHeads3.setFocusable(true);
				mListviewHeads3.setClickable(true);
				adapter3 = new DataDeThreeInfoListNewAdapter(
						instance, todayDataLists,
						lastWeekDataLists, yearagoDataLists, 3);
				mListView3.setAdapter(adapter3);
				
				mListView3.setVisibility(View.GONE);//默认不显示
				mListviewHeads3.setVisibility(View.GONE);
			} catch (Exception e) {
				// Also catches a NumberFormatException from Float.parseFloat in the bar builders
				// when a field is not numeric; the screen then stays partly built.
				e.printStackTrace();
				Toast.makeText(DataDepatrmentInfoFourActivity.this, "数据加载失败",
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onLoading() {
		}

		@Override
		public void onRequestError(String error) {
			// Failure path: close the dialog and toast; the list fields and charts keep their
			// earlier state.
			if (dialog != null && dialog.isShowing())
				dialog.dismiss();
			Toast.makeText(DataDepatrmentInfoFourActivity.this, "数据加载失败",
					Toast.LENGTH_SHORT).show();
		}

	};

	@Override
	protected View initContentView() {
		// Views must be looked up before initData sends the request and before initListener
		// attaches handlers to them, because both dereference the view fields.
		contentView = View.inflate(this, R.layout.activity_bu_data_info, null);
		initView(contentView);
		initData();
		initListener();
		return contentView;
	}

	@Override
	protected void initTitle() {
		// These title widgets are fields of BaseActivity; back, comment and menu are shown, and
		// the others are hidden.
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

	/**
	 * Only finds views; the charts are filled later, when the response arrives.
	 */
	protected void initView(View view) {
		time = (TextView) view.findViewById(R.id.time);
		part = (TextView) view.findViewById(R.id.part);
		bar_chart = (BarChart) view.findViewById(R.id.bar_chart);
		bar_chart2 = (BarChart) view.findViewById(R.id.bar_chart2);
		bar_chart3 = (BarChart) view.findViewById(R.id.bar_chart3);
		// 切换view
		channelBtn1 = (ImageButton) view.findViewById(R.id.action_about1);
		mListviewHeads1 = (RelativeLayout) view.findViewById(R.id.head1);
		mListView1 = (PullToRefreshListView) view
				.findViewById(R.id.act_second_list1);

		channelBtn2 = (ImageButton) view.findViewById(R.id.action_about2);
		mListviewHeads2 = (RelativeLayout) view.findViewById(R.id.head2);
		mListView2 = (PullToRefreshListView) view
				.findViewById(R.id.act_second_list2);
		
		channelBtn3 = (ImageButton) view.findViewById(R.id.action_about3);
		mListviewHeads3 = (RelativeLayout) view.findViewById(R.id.head3);
		mListView3 = (PullToRefreshListView) view
				.findViewById(R.id.act_second_list3);
	}


	/**
	 * 初始化变量
	 */
	private void initData() {
		// The dialog is created here because getData calls dialog.show() before the request is
		// queued.
		dialog = new LoadingDialog(this);
		instance = this;
		intent = getIntent();
		if (intent != null) {
			// The incoming extra key is "buCode" (singular), while showIntent passes it on as
			// "buCodes".
			buCodes = (String) intent.getExtras().get("buCode");
			deptCode = (String) intent.getExtras().get("deptCode");
		}
		// These empty lists are what the bar builders receive if no response arrives or a response
		// returns empty lists.
		todayDataLists = new ArrayList<DataDeInfoSecondBean>();
		lastWeekDataLists = new ArrayList<DataDeInfoSecondBean>();
		yearagoDataLists = new ArrayList<DataDeInfoSecondBean>();

		boolean hasConnectedNetwork = CRVUtils.isNetworkAvailable(this);
		if (!hasConnectedNetwork) {
			Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT)
					.show();
		} else {
			// The request is sent only when both codes are non-blank; otherwise nothing is loaded
			// and no chart is ever built.
			if (StringUtils.isNoBlankAndNoNull(buCodes)
					&& StringUtils.isNoBlankAndNoNull(deptCode))
				getData(requestBUKCZZDataListener, buCodes, deptCode);
		}

	}

	/**
	 * 渠道产品组层级获取销售指标,环比、预算对比查询
	 */
	@SuppressWarnings({ "deprecation" })
	private void getData(StateListener requestListener, String buCode,
			String deptCode) {
		// 显示
		dialog.show();

		// All three view getters return null; every visible change is made by the StateListener
		// callbacks passed in here.
		NetResponseStateHelper helper = new NetResponseStateHelper(
				requestListener) {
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
		};

		// The chain is request, then NetResponseListener, then helper, then the requestListener
		// callbacks defined above.
		NetResponseListener listener = new NetResponseListener(helper);
		// buCode and deptCode are concatenated into the query string as given.
		NetRequestExcute excute = new NetRequestExcute(
				"https://bi.example/cn.com.britevel.cre.wjbi/realSearch/getCatSumData"
						+ "?buCode=" + buCode + "&deptCode=" + deptCode,
				listener);
		// Volley runs the request asynchronously, so getData returns right away and the charts are
		// filled later in onRequestSuccess.
		VolleyUtil.getQueue(this).add(excute);
	}

	/**
	 * Builds chart 3 from getM18035. It returns null if any list is null. Otherwise bar i of each
	 * data set sits at x index i. For example, a today list of two beans "A" and "B" with values
	 * "1.5" and "3" gives labels [A, B] and entries (1.5, 0) and (3, 1).
	 */
	public BarData getBarData3(Context context,
			List<DataDeInfoSecondBean> todayList,
			List<DataDeInfoSecondBean> lastWeekList,
			List<DataDeInfoSecondBean> yearagoList) {
		DataDeInfoSecondBean dataBean;
		if (todayList == null) {
			return null;
		}
		if (lastWeekList == null) {
			return null;
		}
		if (yearagoList == null) {
			return null;
		}
		ArrayList<String> xVals = new ArrayList<String>();

		// The x labels come only from todayList, so its size sets the category count; the other
		// two lists are matched to the labels purely by position.
		for (int i = 0; i < todayList.size(); i++) {
			dataBean = todayList.get(i);
			xVals.add(dataBean.getCatName());
		}
		// y轴的数据
		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
		for (int i = 0; i < todayList.size(); i++) {
			yVals1.add(new BarEntry(Float.parseFloat(todayList.get(i)
					.getM18035()), i));
		}
		ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
		for (int i = 0; i < lastWeekList.size(); i++) {
			yVals2.add(new BarEntry(Float.parseFloat(lastWeekList.get(i)
					.getM18035()), i));
		}
		ArrayList<BarEntry> yVals3 = new ArrayList<BarEntry>();
		for (int i = 0; i < yearagoList.size(); i++) {
			yVals3.add(new BarEntry(Float.parseFloat(yearagoList.get(i)
					.getM18035()), i));
		}
		// All three sets carry the same legend label and differ only by colour; the order set1,
		// set2, set3 is today, last week, year ago.
		BarDataSet set1 = new BarDataSet(yVals1, "实际 (千元)");
		set1.setDrawValues(false);
		set1.setColor(context.getResources().getColor(R.color.color_17acb2));

		BarDataSet set2 = new BarDataSet(yVals2, "实际 (千元)");
		set2.setDrawValues(false);
		set2.setColor(context.getResources().getColor(R.color.color_a9dadd));

		BarDataSet set3 = new BarDataSet(yVals3, "实际 (千元)");
		set3.setDrawValues(false);
		set3.setColor(context.getResources().getColor(R.color.color_17acb3));

		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set1);
		dataSets.add(set2);
		dataSets.add(set3);

		BarData data = new BarData(xVals, dataSets);
		return data;
	}

	/**
	 * Same construction as getBarData3, except each bar value is parsed from getM18037.
	 */
	public BarData getBarData2(Context context,
			List<DataDeInfoSecondBean> todayList,
			List<DataDeInfoSecondBean> lastWeekList,
			List<DataDeInfoSecondBean> yearagoList) {
		DataDeInfoSecondBean dataBean;
		if (todayList == null) {
			return null;
		}
		if (lastWeekList == null) {
			return null;
		}
		if (yearagoList == null) {
			return null;
		}
		ArrayList<String> xVals = new ArrayList<String>();

		for (int i = 0; i < todayList.size(); i++) {
			dataBean = todayList.get(i);
			xVals.add(dataBean.getCatName());
		}
		// y轴的数据
		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
		// Float.parseFloat throws on a null or non-numeric string; the exception reaches the catch
		// in onRequestSuccess.
		for (int i = 0; i < todayList.size(); i++) {
			yVals1.add(new BarEntry(Float.parseFloat(todayList.get(i)
					.getM18037()), i));
		}
		ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
		for (int i = 0; i < lastWeekList.size(); i++) {
			yVals2.add(new BarEntry(Float.parseFloat(lastWeekList.get(i)
					.getM18037()), i));
		}
		ArrayList<BarEntry> yVals3 = new ArrayList<BarEntry>();
		for (int i = 0; i < yearagoList.size(); i++) {
			yVals3.add(new BarEntry(Float.parseFloat(yearagoList.get(i)
					.getM18037()), i));
		}
		BarDataSet set1 = new BarDataSet(yVals1, "实际 (千元)");
		set1.setDrawValues(false);
		set1.setColor(context.getResources().getColor(R.color.color_17acb2));

		BarDataSet set2 = new BarDataSet(yVals2, "实际 (千元)");
		set2.setDrawValues(false);
		set2.setColor(context.getResources().getColor(R.color.color_a9dadd));

		BarDataSet set3 = new BarDataSet(yVals3, "实际 (千元)");
		set3.setDrawValues(false);
		set3.setColor(context.getResources().getColor(R.color.color_17acb3));

		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set1);
		dataSets.add(set2);
		dataSets.add(set3);
		BarData data = new BarData(xVals, dataSets);
		return data;
	}

	/**
	 * Same construction as getBarData3, except each bar value is parsed from getM18001; this feeds
	 * the first chart.
	 */
	public BarData getBarData(Context context,
			List<DataDeInfoSecondBean> todayList,
			List<DataDeInfoSecondBean> lastWeekList,
			List<DataDeInfoSecondBean> yearagoList) {
		DataDeInfoSecondBean dataBean;
		if (todayList == null) {
			return null;
		}
		if (lastWeekList == null) {
			return null;
		}
		if (yearagoList == null) {
			return null;
		}
		ArrayList<String> xVals = new ArrayList<String>();

		for (int i = 0; i < todayList.size(); i++) {
			dataBean = todayList.get(i);
			xVals.add(dataBean.getCatName());
		}
		// y轴的数据
		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
		for (int i = 0; i < todayList.size(); i++) {
			yVals1.add(new BarEntry(Float.parseFloat(todayList.get(i)
					.getM18001()), i));
		}
		ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
		for (int i = 0; i < lastWeekList.size(); i++) {
			yVals2.add(new BarEntry(Float.parseFloat(lastWeekList.get(i)
					.getM18001()), i));
		}
		ArrayList<BarEntry> yVals3 = new ArrayList<BarEntry>();
		for (int i = 0; i < yearagoList.size(); i++) {
			yVals3.add(new BarEntry(Float.parseFloat(yearagoList.get(i)
					.getM18001()), i));
		}
		BarDataSet set1 = new BarDataSet(yVals1, "实际 (千元)");
		set1.setDrawValues(false);
		set1.setColor(context.getResources().getColor(R.color.color_17acb2));

		BarDataSet set2 = new BarDataSet(yVals2, "实际 (千元)");
		set2.setDrawValues(false);
		set2.setColor(context.getResources().getColor(R.color.color_a9dadd));

		BarDataSet set3 = new BarDataSet(yVals3, "实际 (千元)");
		set3.setDrawValues(false);
		set3.setColor(context.getResources().getColor(R.color.color_17acb3));

		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set1);
		dataSets.add(set2);
		dataSets.add(set3);
		
		
		// The three data sets are grouped side by side under each x label in the order they were
		// added.
		BarData data = new BarData(xVals, dataSets);
		return data;
	}

	

	/**
	 * Registers three identical chart tap handlers and three toggle buttons; the handlers read
	 * todayDataLists when tapped, not when registered.
	 */
	@SuppressWarnings("deprecation")
	private void initListener() {
		bar_chart
				.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

					@Override
					public void onValueSelected(Entry entry, int dataSetIndex,
							Highlight highlight) {
						// The x index is mapped back to todayDataLists; the guard drops taps
						// beyond it. For example, if last week has 5 entries but today has 4, a
						// bar at index 4 returns here.
						if (entry.getXIndex() >= todayDataLists.size())
							return;
						DataDeInfoSecondBean bean = todayDataLists.get(entry
								.getXIndex());
						// The category is stored in the field and also passed on directly.
						catCode = bean.getCatCode();
						showIntent(catCode);
					}

					@Override
					public void onNothingSelected() {
					}

				});
		bar_chart2
				.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

					@Override
					public void onValueSelected(Entry entry, int dataSetIndex,
							Highlight highlight) {
						// Same mapping as chart 1: the index always resolves against
						// todayDataLists, whichever chart was tapped.
						if (entry.getXIndex() >= todayDataLists.size())
							return;
						DataDeInfoSecondBean bean = todayDataLists.get(entry
								.getXIndex());
						catCode = bean.getCatCode();
						showIntent(catCode);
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
						// Same index guard and lookup as the other two charts.
						if (entry.getXIndex() >= todayDataLists.size())
							return;
						DataDeInfoSecondBean bean = todayDataLists.get(entry
								.getXIndex());
						catCode = bean.getCatCode();
						showIntent(catCode);
					}

					@Override
					public void onNothingSelected() {
					}

				});

		// Swaps between chart and table: the first tap shows the header and list and hides the
		// chart, the next tap reverses it, driven by isChannel1.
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
		// Same toggle for section 2, using isChannel2.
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
		// Same toggle for section 3, using isChannel3.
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
	 * Opens the detail screen only when the category, business unit and department codes are all
	 * non-blank; otherwise the tap does nothing.
	 */
	private void showIntent(String catCode) {
		if (StringUtils.isNoBlankAndNoNull(catCode)
				&& StringUtils.isNoBlankAndNoNull(buCodes)
				&& StringUtils.isNoBlankAndNoNull(deptCode)) {
			Intent mIntent = new Intent();
			// 传递跳转到下一个页面所需要的数据
			mIntent.putExtra("catCode", catCode);
			// Passed under the key "buCodes", which is not the key this screen reads its own value
			// from.
			mIntent.putExtra("buCodes", buCodes);
			mIntent.putExtra("deptCode", deptCode);
			// 设置跳转对象-跳转到指定的界面
			mIntent.setClass(instance, DataDepartmentInfoFiveActivity.class);
			startActivity(mIntent);
		}
	}
}
