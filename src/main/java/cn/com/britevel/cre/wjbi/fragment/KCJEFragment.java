/*
 * Shows inventory amounts for the measure code as a bar chart and, when a bar is tapped, a pie
 * chart of department shares for that bar. onCreateView calls addBarChart, which requests data
 * through getKCJEData; requestBUKCJEDataListener then parses the response into buDataLists (role
 * levels 3 and 4, a date trend for the user's own BU) or buDataMap (other levels, one bar per BU)
 * and draws the bars. The bar tap handler reads that same list or map, records barClickIndex and
 * onclickTime, and calls addPieChart. addPieChart requests department data, which
 * requestDepartmentKCJENEWDataListener turns into pie slices and legend rows through getPieData. A
 * tap therefore works only after the bar response has filled those fields.
 */
package cn.com.britevel.cre.wjbi.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean;
import cn.com.britevel.cre.wjbi.bean.BaseBean;
import cn.com.britevel.cre.wjbi.bean.DepartmentDataValueBean;
import cn.com.britevel.cre.wjbi.chart.ChartUtils;
import cn.com.britevel.cre.wjbi.chart.ChartYAxisValueFormatterK;
import cn.com.britevel.cre.wjbi.chart.MyMarkerView;
import cn.com.britevel.cre.wjbi.net.NetRequestExcute;
import cn.com.britevel.cre.wjbi.net.NetResponseListener;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper.NetState.StateListener;
import cn.com.britevel.cre.wjbi.utils.CRVUtils;
import cn.com.britevel.cre.wjbi.utils.Constant;
import cn.com.britevel.cre.wjbi.utils.DateUtil;
import cn.com.britevel.cre.wjbi.utils.LogUtils;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.InnerScrollView;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;

import com.android.volley.RequestQueue;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class KCJEFragment extends Fragment {

	/** 父视图 **/
	private View view;
	// 柱状图布局
	private View barView;
	// 饼图布局
	private View pieView;

	// 父布局
	private LinearLayout layout;

	/**
	 * Outer scroll view; it is handed to the legend's InnerScrollView in addPieChart.
	 */
	private ScrollView fragment_scrollview;

	// Toast显示时长
	private int TOAST_SHOW_TIME = 0;
	// 柱状图被点击的区域索引
	private int barClickIndex = -1;
	// 图例布局
	private LinearLayout pieLegendLayout;
	// 进度框
	private LoadingDialog dialog;

	private BarChart bar_chart;
	private PieChart pie_chart;

	// 考核指标编码
	private String measureCode = "M14004";
	/**
	 * Filled only for role levels 3 and 4; one entry per day, in the order the bars are drawn.
	 */
	private List<BUDataValueBean> buDataLists;
	// 不同的指标 考核指标下子节点对象
	private Map<String, List<BUDataValueBean>> buDataMap;
	// 日期
	private String onclickTime;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Created before any request so that both listeners can dismiss it whichever way the
		// request ends.
		dialog = new LoadingDialog(getActivity());
		// 父布局文件加载
		view = inflater.inflate(R.layout.fragment_layout, null);
		// 父布局
		layout = (LinearLayout) view.findViewById(R.id.fragment_layout);
		fragment_scrollview = (ScrollView) view
				.findViewById(R.id.fragment_scrollview);
		// 判断网络
		if (CRVUtils.isNetworkAvailable(getActivity())) {
			// 添加柱状图
			addBarChart(true);
		}

		return view;
	}

	/** 添加柱状图 **/
	@SuppressLint("InflateParams")
	private void addBarChart(boolean flag) {

		// Calls from onCreateView pass true, so a fresh bar layout is always inflated and inserted
		// at position 0 of the parent layout.
		if (barView == null || flag) {
			barView = LayoutInflater.from(getActivity()).inflate(
					R.layout.bar_chart_layout, null);
			// 目标文字
			TextView target_txt = (TextView) barView
					.findViewById(R.id.bar_chart_target_txt);
			target_txt.setVisibility(View.GONE);
			// 单位文字
			((TextView) barView.findViewById(R.id.bar_chart_unit_txt))
					.setText("单位（千元）");
			// Role levels 3 and 4 get a date-trend title; every other level gets the per-BU title.
			// getKCJEData and the listeners branch on the same test.
			if ((Constant.ROLEINFO.ROLELEVEL == 3 || Constant.ROLEINFO.ROLELEVEL == 4)) {
				((TextView) barView.findViewById(R.id.bar_chart_name_txt))
						.setText("显示最近\uff18天库存金额趋势");
			} else {
				((TextView) barView.findViewById(R.id.bar_chart_name_txt))
						.setText("BU库存金额");
			}

			bar_chart = (BarChart) barView.findViewById(R.id.bar_chart);
			bar_chart
					.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

						@Override
						public void onValueSelected(Entry e, int dataSetIndex,
								Highlight h) {
							LogUtils.i("点击了柱状图第" + e.getXIndex() + "个区域");
							// 网络判断
							if (!CRVUtils
									.isNetworkAvailable(getActivity())) {
								// 提示网络错误
								Toast.makeText(getActivity(),
										"当前网络不可用，请检查网络设置。",
										TOAST_SHOW_TIME).show();
							} else {
								// 查询不同部门的结果集
								String value = null;
								String buname = null;
								if (Constant.ROLEINFO.ROLELEVEL == 3 || Constant.ROLEINFO.ROLELEVEL == 4) {
									// The tapped bar's x index is also its position in
									// buDataLists, because getBarData2 creates entry i from list
									// item i.
									value = buDataLists.get(
											e.getXIndex()).getValue();
									buname = buDataLists.get(
											e.getXIndex()).getBu_name();
									// 日期
									onclickTime = buDataLists.get(
											e.getXIndex()).getDate();
								}else {
									// Same index rule as above, but reading the per-BU list stored
									// under measureCode.
									value = buDataMap.get(measureCode).get(
											e.getXIndex()).getValue();
									buname = buDataMap.get(measureCode).get(
											e.getXIndex()).getBu_name();
								}

								// The value is a string that may carry a percent sign, which is
								// stripped before parsing. A bar whose value is 0 shows the "no
								// data" toast instead of a pie chart.
								float floatvalue = Float.valueOf(
										value.replace("%", "")).floatValue();

								if (floatvalue != 0) {
									// Tapping the bar that is already selected does nothing, so
									// the same department request is not sent twice.
									if (e.getXIndex() != barClickIndex) {

										// Must be stored before addPieChart, which reads
										// barClickIndex to pick the BU code for its request.
										barClickIndex = e.getXIndex();
										// 如果饼图布局被添加了就先移除,添加新的
										if (layout.getChildAt(2) != null) {
											// Clears whatever sits at position 2 of the parent
											// layout before the pie chart is requested again.
											layout.removeViewAt(2);
										}
										// 添加饼图
										addPieChart(buname, false);
										// 重置原来的高亮显示
										if (pie_chart != null) {
											// 取消当前缩放的区域
											pie_chart.highlightValues(null);
										}
									}
								} else {
									Toast.makeText(getActivity(),
											"该BU没有实际数据",
											TOAST_SHOW_TIME).show();
								}

							}
						}

						@Override
						public void onNothingSelected() {
							LogUtils.i("没有选中的区域");
						}
					});

			// 添加柱状图布局
			layout.addView(barView, 0);

		}

		// This bean is sent only for role levels other than 3 and 4; getKCJEData builds its own
		// URL for those two levels and ignores it.
		BaseBean baseBean = new BaseBean();
		baseBean.setMeasureCode(measureCode);
		baseBean.setDateLevel(1);
		baseBean.setEndDate(DateUtil.serverDate);
		baseBean.setShopLevel(0);

		getKCJEData(baseBean, requestBUKCJEDataListener);
	}

	/** 添加饼图 **/
	@SuppressLint("InflateParams")
	private void addPieChart(String buName, boolean flag) {

		// The tap handler passes false, so the pie layout is inflated and added only once. Later
		// taps only retitle it and request fresh data.
		if (pieView == null || flag) {

			pieView = LayoutInflater.from(getActivity()).inflate(
					R.layout.pie_chart_layout, null);
			// 隐藏按钮
			ImageButton share_btn = ((ImageButton) pieView
					.findViewById(R.id.action_about));
			share_btn.setVisibility(View.GONE);

			// 隐藏顶部栏和列表
			((RelativeLayout) pieView.findViewById(R.id.populer_topbar))
					.setVisibility(View.GONE);
			((PullToRefreshListView) pieView
					.findViewById(R.id.pull_refresh_list))
					.setVisibility(View.GONE);

			InnerScrollView innerscrollview = (InnerScrollView) pieView
					.findViewById(R.id.pie_chart_name_item_sv);
			// Passes the fragment's outer scroll view to the legend's InnerScrollView.
			innerscrollview.setParentScrollView(fragment_scrollview);
			innerscrollview.setVisibility(View.VISIBLE);
			pieLegendLayout = (LinearLayout) pieView
					.findViewById(R.id.pie_chart_name_item_layout);

			pie_chart = (PieChart) pieView.findViewById(R.id.pie_chart);
			pie_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

				@Override
				public void onValueSelected(Entry e, int dataSetIndex,
						Highlight h) {
					LogUtils.i("点击了饼状图第" + e.getXIndex() + "个区域");
					// 获取被点中的区域
					String selectXName = pie_chart.getXValue(e.getXIndex());
					// 换中心行显示被选中区域的名称
					pie_chart.setCenterText(selectXName.replace(" ", "\n"));
				}

				@Override
				public void onNothingSelected() {
					LogUtils.i("没有选中的区域");
					// Restores the fixed center text once no slice is selected.
					pie_chart.setCenterText("综合指数\n100%");
				}
			});

			// 添加到父布局中
			layout.addView(pieView, 1);

		}
		// 设置饼图名称
		if ((Constant.ROLEINFO.ROLELEVEL == 3 || Constant.ROLEINFO.ROLELEVEL == 4)) {
			((TextView) pieView.findViewById(R.id.pie_chart_name_txt))
					.setText(Constant.ROLEINFO.BUNAME + "各部门占比");
			// For role levels 3 and 4 the request is keyed by the user's BU code and the date of
			// the tapped bar (onclickTime), not by barClickIndex.
			getKCJENEWData(requestDepartmentKCJENEWDataListener);
		} else {
			((TextView) pieView.findViewById(R.id.pie_chart_name_txt))
					.setText(buName + "各部门占比");

			// 请求不同部门的库存金额
			BaseBean baseBean = new BaseBean();
			baseBean.setMeasureCode(measureCode);
			baseBean.setDateLevel(1);
			baseBean.setEndDate(DateUtil.serverDate);
			baseBean.setGoodsLevel(0);
			baseBean.setShopLevel(0);
			// Uses the BU code of the tapped bar; barClickIndex was set just before this call.
			baseBean.setShopValue(buDataMap.get(measureCode).get(barClickIndex)
					.getBu_code());

			// The dialog is shown only on this path; the department listener dismisses it on
			// success or error.
			dialog.show();
			getKCJEData(baseBean, requestDepartmentKCJENEWDataListener);
		}

	}

	/**
	 * Sends the department request for role levels 3 and 4. The helper's success, loading and
	 * error views are all the parent layout, and the result reaches the listener passed in.
	 */
	private void getKCJENEWData(StateListener requestDepartmentKCJENEWDataListener2) {
		NetResponseStateHelper netResponseStateHelper = new NetResponseStateHelper(
				requestDepartmentKCJENEWDataListener2) {

			@Override
			public View getSuccessView() {
				return layout;
			}

			@Override
			public View getLoadingView() {
				return layout;
			}

			@Override
			public View getErrorView() {
				return layout;
			}

		};

		NetResponseListener responseListener = new NetResponseListener(
				netResponseStateHelper);

		// endDate is onclickTime, so the pie shows the departments for the single day whose bar
		// was tapped.
		NetRequestExcute netRequestExcute = new NetRequestExcute("https://bi.example:443/data/getdata?" +
				"&dateLevel=1" + "&measureCode=" + measureCode + "&shopLevel=0" + "&shopValue="
						+ Constant.ROLEINFO.BUCODE + "&endDate=" + onclickTime + "&goodsLevel=0", responseListener);

		RequestQueue requestQueue = VolleyUtil.getQueue(getActivity());
		requestQueue.add(netRequestExcute);
	}

	private StateListener requestDepartmentKCJENEWDataListener = new StateListener() {

		@Override
		public void onLoading() {
			LogUtils.i("onLoading");
		}

		@Override
		public void onRequestSuccess(String response) {
			// Any parsing failure is caught and only printed, leaving the pie chart as it was.
			try {
				LogUtils.i("onRequestSuccess:" + response);
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				JSONObject jsonObject = new JSONObject(response);
				JSONArray jsonArray = jsonObject.optJSONArray("values");
				if (jsonArray != null && jsonArray.length() > 0) {
					// Stays null when no element of "values" carries the current measure code; the
					// chart is then left untouched.
					List<DepartmentDataValueBean> deptDataBeanLists = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						
						JSONObject object = jsonArray.optJSONObject(i);

						Gson gson = new Gson();

						Type type = new TypeToken<List<DepartmentDataValueBean>>() {
						}.getType();
						
						// Only entries whose measureCode matches are parsed; if several match, the
						// last one wins.
						if (TextUtils.equals(object.optString("measureCode"),
								measureCode)) {

							deptDataBeanLists = gson.fromJson(
									object.optJSONArray("data").toString(),
									type);
						}
					}
					// The old legend rows must be removed first, because getPieData only appends
					// rows and they would otherwise pile up.
					if (deptDataBeanLists != null) {
						// 清除图例
						pieLegendLayout.removeAllViews();
						// 显示饼图
						ChartUtils.showPieChart(pie_chart,
								getPieData(getActivity(), pieLegendLayout,
										deptDataBeanLists));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onRequestError(String e) {
			LogUtils.i("onRequestError:" + e);

			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		}

	};
	/**
	 * Sends the bar or department request. Role levels 3 and 4 get a hand-built URL for a date
	 * range; other levels get a query built from baseBean.
	 */
	private void getKCJEData(BaseBean baseBean, StateListener requestBUKCJEDataListener2) {
		NetResponseStateHelper netResponseStateHelper = new NetResponseStateHelper(
				requestBUKCJEDataListener2) {

			@Override
			public View getSuccessView() {
				return layout;
			}

			@Override
			public View getLoadingView() {
				return layout;
			}

			@Override
			public View getErrorView() {
				return layout;
			}

		};

		NetResponseListener responseListener = new NetResponseListener(
				netResponseStateHelper);
		
		if ((Constant.ROLEINFO.ROLELEVEL == 3 || Constant.ROLEINFO.ROLELEVEL == 4)) {
			Date date1 = new Date();
			Date date2 = DateUtil.StringToDate(DateUtil.serverDate, "yyyyMMdd");
			// 计算7天前日期
			date1.setTime(date2.getTime()-7 * 24 * 60 * 60 * 1000);
			NetRequestExcute netRequestExcute = new NetRequestExcute("https://bi.example:443/data/getdata?" +
					"&dateLevel=1" + "&measureCode=" + measureCode + "&shopLevel=0" + "&shopValue=" +
					Constant.ROLEINFO.BUCODE + "&startDate=" + DateUtil.DateToString(date1, "yyyyMMdd") +
							"&endDate=" + DateUtil.serverDate	, responseListener);

			RequestQueue requestQueue = VolleyUtil.getQueue(getActivity());
			requestQueue.add(netRequestExcute);
		}else{
			// The URL is built entirely from the bean's fields by CRVUtils.getRequestParamsString.
			NetRequestExcute netRequestExcute = new NetRequestExcute(CRVUtils.getRequestParamsString(baseBean), responseListener);

			RequestQueue requestQueue = VolleyUtil.getQueue(getActivity());
			requestQueue.add(netRequestExcute);
		}
	}

	/** BU库存金额 **/
	private StateListener requestBUKCJEDataListener = new StateListener() {

		@Override
		public void onLoading() {
			LogUtils.i("onLoading");
		}

		@Override
		public void onRequestSuccess(String response) {
			try {
				LogUtils.i("库存金额:" + response);
				// The dialog is dismissed before parsing, so it closes even if parsing then fails.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}

				JSONObject jsonObject = new JSONObject(response);
				JSONArray jsonArray = jsonObject.optJSONArray("values");

				// The branches mirror getKCJEData: levels 3 and 4 fill buDataLists with one entry
				// per day, other levels fill buDataMap with one entry per BU.
				if ((Constant.ROLEINFO.ROLELEVEL == 3 || Constant.ROLEINFO.ROLELEVEL == 4)) {
					if (jsonArray != null && jsonArray.length() > 0) {
						// 获取考核指标对应子节点
						buDataMap = new HashMap<String, List<BUDataValueBean>>();
						for (int i = 0; i < jsonArray.length(); i++) {
							
							JSONObject object = jsonArray.optJSONObject(i);

							Gson gson = new Gson();

							Type type = new TypeToken<List<BUDataValueBean>>() {
							}.getType();

							if (TextUtils.equals(object.optString("measureCode"),
									measureCode)) {
								
								buDataLists = gson.fromJson(object.optJSONArray("data")
										.toString(), type);
							}
						}
						ChartYAxisValueFormatterK valueFormatter = new ChartYAxisValueFormatterK();
						YAxis leftY = bar_chart.getAxisLeft();
						// Asks for eight left-axis labels without forcing that exact count. Labels
						// go outside the chart with 15% headroom above the tallest bar.
						leftY.setLabelCount(8, false);
						leftY.setValueFormatter(valueFormatter);
						leftY.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
						leftY.setSpaceTop(15f);

						// The tap handler indexes buDataLists by x index, so this list must stay
						// the same object the chart was built from.
						ChartUtils.showBarChart(getActivity(), bar_chart,
								getBarData2(getActivity(), buDataLists),
								valueFormatter);
						// 自定义标识点
						bar_chart.setMarkerView(new MyMarkerView(getActivity(),
								R.layout.custom_marker_view));
					}
				} else {
					if (jsonArray != null && jsonArray.length() > 0) {
						// 获取各个Bu的库存金额
						buDataMap = new HashMap<String, List<BUDataValueBean>>();
						for (int i = 0; i < jsonArray.length(); i++) {
							
							JSONObject object = jsonArray.optJSONObject(i);

							Gson gson = new Gson();

							Type type = new TypeToken<List<BUDataValueBean>>() {
							}.getType();

							if (TextUtils.equals(object.optString("measureCode"),
									measureCode)) {
								
								// Stored under the measure code; the tap handler and addPieChart
								// both look up this same key.
								List<BUDataValueBean> datas =  gson.fromJson(object.optJSONArray("data")
										.toString(), type);
								
								buDataMap.put(object.optString("measureCode"), datas);
							}
						}
						// 显示柱状图
						ChartYAxisValueFormatterK valueFormatter = new ChartYAxisValueFormatterK();
						YAxis leftY = bar_chart.getAxisLeft();
						leftY.setLabelCount(8, false);
						leftY.setValueFormatter(valueFormatter);
						leftY.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
						leftY.setSpaceTop(15f);

						ChartUtils.showBarChart(getActivity(), bar_chart,
								getBarData(getActivity(),
										buDataMap.get(measureCode)),
								valueFormatter);
						// 自定义标识点
						bar_chart.setMarkerView(new MyMarkerView(getActivity(),
								R.layout.custom_marker_view));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				// The fragment may already be detached when the response arrives; getActivity is
				// then null and the toast is skipped.
				if (getActivity() != null) {
					Toast.makeText(getActivity(), "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
				}
			}
		}

		@Override
		public void onRequestError(String e) {
			LogUtils.i("onRequestError:" + e);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		}

	};

	/**
	 * 库存金额 柱状图显示
	 * @param context
	 * @param allDataList
	 * @return
	 */
	public BarData getBarData2(Context context, List<BUDataValueBean> allDataList) {
		// A null list yields null instead of bar data.
		if (allDataList == null) {
			return null;
		}
		
		// X的对应内容
		ArrayList<String> xValues = new ArrayList<String>();

		// Y的对应内容
		ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();

		// x
		for (BUDataValueBean buValueBean : allDataList) {
			// Each server date in yyyyMMdd form is reformatted to MM-dd for the x label, in list
			// order.
			xValues.add(DateUtil.DateToString((DateUtil.StringToDate(buValueBean.getDate(),"yyyyMMdd")), "MM-dd"));
		}
		// y
		for (int i = 0; i < allDataList.size(); i++) {

			// Entry i takes x position i, which keeps bar positions aligned with xValues and with
			// list indices used by the tap handler.
			BarEntry entry = new BarEntry(Float.parseFloat(allDataList.get(i)
					.getValue()), i);
			yValues.add(entry);
		}
		// 实际金额
		BarDataSet practical = new BarDataSet(yValues, "实际 (千元)");
		practical.setDrawValues(false);
		practical.setColor(context.getResources().getColor(
				R.color.color_17acb2));
		// 所有柱形图的集合
		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(practical);

		// XVals, BarDataSet对象
		BarData data = new BarData(xValues, dataSets);

		return data;
	}

	/**
	 * 生成柱状图数据集
	 * 
	 * @param allDataList
	 * @return
	 */
	public BarData getBarData(Context context,
			List<BUDataValueBean> allDataList) {
		// X的对应内容
		ArrayList<String> xValues = new ArrayList<String>();

		// Y的对应内容
		ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();

		ArrayList<BarEntry> yValues1 = new ArrayList<BarEntry>();
		// x
		for (BUDataValueBean bUDataBean : allDataList) {
			// One x label per BU name, in the same order as the entries below.
			xValues.add(bUDataBean.getBu_name());
		}
		// y
		for (int i = 0; i < allDataList.size(); i++) {

			BarEntry entry = new BarEntry(Float.parseFloat(allDataList.get(i)
					.getValue()), i);
			yValues.add(entry);
		}
		// 实际金额
		BarDataSet practical = new BarDataSet(yValues, "实际 (千元)");
		practical.setDrawValues(false);
		practical.setColor(context.getResources().getColor(
				R.color.color_17acb2));
		// 目标金额（未加入集合）
		BarDataSet target = new BarDataSet(yValues1, "目标 (千元)");
		target.setDrawValues(false);
		target.setColor(context.getResources().getColor(R.color.color_a9dadd));
		// 所有柱形图的集合
		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(practical);

		// XVals, BarDataSet对象
		BarData data = new BarData(xValues, dataSets);

		return data;
	}

	/**
	 * 生成饼图数据集
	 * 
	 * @param legendLayout
	 * @param allDataList
	 * 
	 * @return
	 */
	@SuppressLint("InflateParams")
	public PieData getPieData(Context context, LinearLayout legendLayout,
			List<DepartmentDataValueBean> allDataList) {

		ArrayList<Integer> colors = new ArrayList<Integer>();
		// X的对应内容
		ArrayList<String> xValues = new ArrayList<String>();

		// Y的对应内容
		ArrayList<Entry> yValues = new ArrayList<Entry>();

		float yValues_total = 0f;

		// The total is summed first so that each slice can be expressed as a percentage of it.
		for (int i = 0; i < allDataList.size(); i++) {
			yValues_total += Float.parseFloat(allDataList.get(i)
					.getValue());
		}
		// 格式化器
		DecimalFormat format = new DecimalFormat("###,###,###,##0.0");

		for (int i = 0; i < allDataList.size(); i++) {

			// Share in percent: for values 30 and 10 the total is 40, giving 75.0 and 25.0. These
			// become labels like "name 75.0%" through the one-decimal format.
			float yValues_xx = Float.parseFloat(allDataList.get(i).getValue())
					/ yValues_total * 100f;

			// 格式化百分比
			xValues.add(allDataList.get(i).getDept_name() + " "
					+ format.format(yValues_xx) + "%");

			Entry entry = new Entry(yValues_xx, i);
			yValues.add(entry);

			// (int)(Math.random() * 252) gives 0 to 251, so each channel falls between 3 and 254.
			// Colors change on every rebuild, and the legend reads the same list so each row
			// matches its slice.
			colors.add(Color.rgb((int) (Math.random() * 252) + 3,
					(int) (Math.random() * 252) + 3,
					(int) (Math.random() * 252) + 3));

		}

		// y轴的集合
		PieDataSet pieDataSet = new PieDataSet(yValues, "");
		pieDataSet.setSliceSpace(0f);
		pieDataSet.setDrawValues(false);
		pieDataSet.setColors(colors);
		// 点击饼状图时饼图扩大范围
		pieDataSet.setSelectionShift(context.getResources()
				.getDisplayMetrics().densityDpi / 160f);

		PieData pieData = new PieData(xValues, pieDataSet);

		// 根据xValues添加图例
		for (int i = 0; i < xValues.size(); i++) {

			// 图例View
			View legendView = LayoutInflater.from(context).inflate(
					R.layout.pie_chart_legend_item_layout, null);
			// 色块控件
			View colorView = legendView
					.findViewById(R.id.pie_chart_legend_color_v);
			colorView.setBackgroundColor(colors.get(i));

			TextView legendTextView = (TextView) legendView
					.findViewById(R.id.pie_chart_legend_name_txt);
			legendTextView.setText(xValues.get(i));
			legendLayout.addView(legendView);
		}

		return pieData;
	}

	@Override
	public void onStop() {
		// Prints to standard output before delegating; the other lifecycle overrides below only
		// call the superclass.
		System.out.println("onstop");

		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
