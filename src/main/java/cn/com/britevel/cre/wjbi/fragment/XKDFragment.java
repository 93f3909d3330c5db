/*
 * Shows yearly new-store counts per BU for measure M18101 as a bar chart, and on a tap loads a
 * second chart of dated counts for the chosen BU. onCreateView starts the first request when
 * online. Its listener fills buDataMap and draws bar_chart, whose bars follow the list order. A
 * tap on a non-zero bar records barClickIndex and calls addBarChart2, which uses that index and
 * buDataMap to build the second request. The second listener draws bar_chart2 with month-day
 * labels, and the loading dialog is shown only for this second request.
 */
package cn.com.britevel.cre.wjbi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean;
import cn.com.britevel.cre.wjbi.bean.BaseBean;
import cn.com.britevel.cre.wjbi.chart.ChartUtils;
import cn.com.britevel.cre.wjbi.chart.MyMarkerView2;
import cn.com.britevel.cre.wjbi.net.NetRequestExcute;
import cn.com.britevel.cre.wjbi.net.NetResponseListener;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper;
import cn.com.britevel.cre.wjbi.utils.CRVUtils;
import cn.com.britevel.cre.wjbi.utils.DateUtil;
import cn.com.britevel.cre.wjbi.utils.LogUtils;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class XKDFragment extends Fragment {

	/**
	 * -1 means no bar has been chosen, so the first tap always counts as a new selection.
	 */
	private int barClickIndex = -1;// 保存上一次点击的柱状图下标
	private BarChart bar_chart, bar_chart2;
	private View view, barView, barView2;
	private LinearLayout layout;
	/**
	 * Holds at most one key, measureCode, whose list is in the same order as the bars of
	 * bar_chart.
	 */
	private Map<String, List<BUDataValueBean>> buDataMap;
	private LoadingDialog dialog;
	/**
	 * Sent in the first request and then used to pick the matching entry out of its response.
	 */
	private String measureCode = "M18101";// 新开店数

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		dialog = new LoadingDialog(getActivity());
		view = inflater.inflate(R.layout.fragment_layout, null);
		layout = (LinearLayout) view.findViewById(R.id.layout);
		// 按BU分区域请求经营分析[新开店]数据
		if (CRVUtils.isNetworkAvailable(getActivity())) {
			// When offline the layout stays empty and no message is shown.
			addBarChart(true);
		}
		return view;
	}

	/**
	 * 根据BU分区域显示经营分析[新开店]图表
	 */
	private void addBarChart(boolean flag) {
		// With flag true a fresh barView is inserted at index 0 each time, and the request below
		// is sent on every call either way.
		if (barView == null || flag) {
			barView = LayoutInflater.from(getActivity()).inflate(R.layout.bar_chart_layout, null);
			((TextView) barView.findViewById(R.id.bar_chart_target_txt)).setVisibility(View.GONE);
			((TextView) barView.findViewById(R.id.bar_chart_unit_txt)).setText("单位（家）");
			((TextView) barView.findViewById(R.id.bar_chart_name_txt)).setText("各BU本年新开店累计情况");
			bar_chart = (BarChart) barView.findViewById(R.id.bar_chart);
			bar_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

				@Override
				public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
					LogUtils.i("点击了柱状图第" + e.getXIndex() + "个区域");
					if (!CRVUtils.isNetworkAvailable(getActivity())) {
						Toast.makeText(getActivity(), "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
					} else {
						// The bar's x index is its position in the list that getBarData drew from,
						// so it picks the same BU. A trailing "%" is stripped before parsing, so
						// "12%" gives 12.
						String buValStr = buDataMap.get(measureCode).get(e.getXIndex()).getValue();
						String bu_name = buDataMap.get(measureCode).get(e.getXIndex()).getBu_name();
						float value = Float.valueOf(buValStr.replace("%", ""));
						// A zero bar only shows a toast. Tapping the already selected bar again
						// does nothing.
						if (value != 0f) {
							if (e.getXIndex() != barClickIndex) {// 第一次点击或者选择其他柱状图区域
								barClickIndex = e.getXIndex();
								if (layout.getChildAt(2) != null) {
									layout.removeViewAt(2);
								}
								// With flag false the second chart is inflated only on the first
								// selection; later selections clear and reuse it.
								addBarChart2(bu_name, false);
							}
						} else {
							Toast.makeText(getActivity(), "该BU没有新开店数据", Toast.LENGTH_SHORT).show();
						}
					}
				}

				@Override
				public void onNothingSelected() {
					LogUtils.i("没有选中的区域");
				}
			});
			layout.addView(barView, 0);
		}

		// CRVUtils.getRequestParamsString turns the measure code and shop level 0 into the request
		// string.
		BaseBean base = new BaseBean();
		base.setMeasureCode(measureCode);
		base.setShopLevel(0);
		getXKDData(base, requestBUXKDDataListener);// 按BU分区域请求经营分析[新开店]数据
	}

	/**
	 * 显示近7天新开店数据
	 */
	private void addBarChart2(String buTxt, boolean flag) {
		// barView2 goes in at index 1, under the first chart. On later calls, clearValues empties
		// the old BU's bars while the new ones load.
		if (barView2 == null || flag) {
			barView2 = LayoutInflater.from(getActivity()).inflate(R.layout.bar_chart_layout, null);
			((TextView) barView2.findViewById(R.id.bar_chart_target_txt)).setVisibility(View.GONE);
			((TextView) barView2.findViewById(R.id.bar_chart_unit_txt)).setText("单位（家）");
			bar_chart2 = (BarChart) barView2.findViewById(R.id.bar_chart);
			layout.addView(barView2, 1);
		} else {
			bar_chart2.clearValues();
		}
		((TextView) barView2.findViewById(R.id.bar_chart_name_txt)).setText(buTxt + "7天新开店情况");
		// barClickIndex must already be set by the tap handler, because it picks the BU code from
		// buDataMap.
		getXKDData2("https://bi.example:443/wjbi/pagedata?pageCode=newShop&buCode="
				+ buDataMap.get(measureCode).get(barClickIndex).getBu_code() + "&date=" + DateUtil.serverDate,
				requestBUXKDDataListener2);
	}

	/**
	 * Expects "values" to be an array of objects, each with a measureCode and a "data" array. If
	 * no entry matches, the map has no list, drawing throws, and the catch shows the load-failure
	 * toast.
	 */
	private NetResponseStateHelper.NetState.StateListener requestBUXKDDataListener = new NetResponseStateHelper.NetState.StateListener() {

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
				LogUtils.i("onRequestSuccess:" + response);
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				JSONObject res = new JSONObject(response);
				JSONArray valuesArr = res.optJSONArray("values");
				if (valuesArr != null && valuesArr.length() > 0) {
					// The map is rebuilt only when "values" is non-empty; an empty answer leaves
					// the previous map and chart as they were.
					buDataMap = new HashMap<String, List<BUDataValueBean>>();
					for (int i = 0; i < valuesArr.length(); i++) {
						JSONObject obj = valuesArr.optJSONObject(i);
						Gson gson = new Gson();
						Type type = new TypeToken<List<BUDataValueBean>>() {
						}.getType();
						if (TextUtils.equals(obj.optString("measureCode"), measureCode)) {
							List<BUDataValueBean> list = gson.fromJson(obj.optJSONArray("data").toString(), type);
							buDataMap.put(measureCode, list);
						}
					}
					ChartUtils.showBarChart(getActivity(), bar_chart,
							getBarData(getActivity(), buDataMap.get(measureCode)), null);
					bar_chart.setScaleMinima(3f, 1f);// 支持缩放范围
					bar_chart.setMarkerView(new MyMarkerView2(getActivity(), R.layout.custom_marker_view));
				}
			} catch (Exception e) {
				e.printStackTrace();
				// getActivity can be null when the response arrives after the fragment has been
				// detached.
				if (getActivity() != null) {
					Toast.makeText(getActivity(), "新开店数据加载失败", Toast.LENGTH_SHORT).show();
				}
			}

		}

	};
	/**
	 * Expects "values" to be a flat array of dated entries. Failures here are only printed and
	 * show no toast.
	 */
	private NetResponseStateHelper.NetState.StateListener requestBUXKDDataListener2 = new NetResponseStateHelper.NetState.StateListener() {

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
				LogUtils.i("onRequestSuccess:" + response);
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				JSONObject res = new JSONObject(response);
				JSONArray valuesArr = res.optJSONArray("values");
				if (valuesArr != null && valuesArr.length() > 0) {
					Gson gson = new Gson();
					Type type = new TypeToken<List<BUDataValueBean>>() {
					}.getType();
					List<BUDataValueBean> list = gson.fromJson(valuesArr.toString(), type);
					ChartUtils.showBarChart(getActivity(), bar_chart2, getBarData2(getActivity(), list), null);
					bar_chart2.setMarkerView(new MyMarkerView2(getActivity(), R.layout.custom_marker_view));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	};

	/**
	 * All three state views are the fragment's layout. No dialog is shown for this request.
	 */
	private void getXKDData(BaseBean base, NetResponseStateHelper.NetState.StateListener stateListener) {
		NetResponseListener listener = new NetResponseListener(new NetResponseStateHelper(stateListener) {

			@Override
			public View getErrorView() {
				return layout;
			}

			@Override
			public View getLoadingView() {
				return layout;
			}

			@Override
			public View getSuccessView() {
				return layout;
			}
		});

		NetRequestExcute stringRequest = new NetRequestExcute(CRVUtils.getRequestParamsString(base), listener);
		VolleyUtil.getQueue(getActivity()).add(stringRequest);
	}

	private void getXKDData2(String param, NetResponseStateHelper.NetState.StateListener stateListener) {
		// Shown before queuing; the second listener dismisses it on success or error.
		dialog.show();
		NetResponseListener listener = new NetResponseListener(new NetResponseStateHelper(stateListener) {

			@Override
			public View getErrorView() {
				return layout;
			}

			@Override
			public View getLoadingView() {
				return layout;
			}

			@Override
			public View getSuccessView() {
				return layout;
			}
		});
		NetRequestExcute stringRequest = new NetRequestExcute(param, listener);
		VolleyUtil.getQueue(getActivity()).add(stringRequest);
	}

	/**
	 * Labels are BU names, and each bar's x index equals its list position. Values are parsed as
	 * they are, with no "%" stripping, so a non-numeric value throws into the caller's catch.
	 */
	public BarData getBarData(Context context, List<BUDataValueBean> list) {
		ArrayList<String> xValues = new ArrayList<String>();// x轴对应得数据
		ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
		// BarEntry构造函数第一个参数为y值，第二个参数为x轴值
		for (int i = 0; i < list.size(); i++) {
			xValues.add(list.get(i).getBu_name());
			yValues.add(new BarEntry(Float.parseFloat(list.get(i).getValue()), i));
		}
		BarDataSet barDataSet1 = new BarDataSet(yValues, "实际 (家)");
		barDataSet1.setDrawValues(false);
		barDataSet1.setColor(context.getResources().getColor(R.color.color_17acb2));
		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(barDataSet1);
		BarData barData = new BarData(xValues, dataSets);
		return barData;
	}

	public BarData getBarData2(Context context, List<BUDataValueBean> list) {
		ArrayList<String> xValues = new ArrayList<String>();// x轴对应得数据
		ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
		// BarEntry构造函数第一个参数为y值，第二个参数为x轴值
		for (int i = 0; i < list.size(); i++) {
			// A date in yyyyMMdd form is relabelled as its month and day in MM-dd form.
			xValues.add(DateUtil.DateToString(DateUtil.StringToDate(list.get(i).getDate(), "yyyyMMdd"), "MM-dd"));
			yValues.add(new BarEntry(Float.parseFloat(list.get(i).getValue()), i));
		}
		BarDataSet barDataSet1 = new BarDataSet(yValues, "实际 (家)");
		barDataSet1.setDrawValues(false);
		barDataSet1.setColor(context.getResources().getColor(R.color.color_17acb2));
		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(barDataSet1);

		BarData barData = new BarData(xValues, dataSets);
		return barData;
	}

	/**
	 * These lifecycle overrides add nothing beyond the super calls and a console print in onStop.
	 */
	@Override
	public void onStop() {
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
