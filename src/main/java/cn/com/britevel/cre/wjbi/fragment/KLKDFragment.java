/*
 * Builds a drill-down screen of KL and KD charts: a top chart on each side, a first-level pie for
 * the tapped bar or day, and a second-level pie for the tapped slice. ROLELEVEL 0 to 2 starts from
 * per-BU bar charts whose follow-up requests are built from a BaseBean, while ROLELEVEL 3 and 4
 * starts from eight-day line charts whose follow-ups use date-based query strings. Each add method
 * inflates a view into layout (KL) or layout2 (KD) at a fixed child index and queues a request. A
 * matching listener then parses the JSON into buDataMap, mangementDataMap or deptDataMap, keyed by
 * measure code, and tap handlers read those lists back by chart index. A per-level button re-sends
 * the request and flips a flag, so the next response draws either a pie with a legend or a
 * scrolling list filled by parseData or parseSecondData.
 */
package cn.com.britevel.cre.wjbi.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean;
import cn.com.britevel.cre.wjbi.bean.BaseBean;
import cn.com.britevel.cre.wjbi.bean.DepartmentDataValueBean;
import cn.com.britevel.cre.wjbi.bean.MangementDataValueBean;
import cn.com.britevel.cre.wjbi.chart.ChartUtils;
import cn.com.britevel.cre.wjbi.chart.ChartYAxisValueFormatter1;
import cn.com.britevel.cre.wjbi.chart.ChartYAxisValueFormatterK;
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
import cn.com.britevel.cre.wjbi.weight.InnerScrollView;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zftlive.android.library.base.BaseMAdapter;
import com.zftlive.android.library.widget.ObserverHScrollView;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase;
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

/**
 * 	客流客单趋势与现状
 */
public class KLKDFragment extends Fragment {
	
	
	/**
	 * Shown before each pie-level request and dismissed at the start of every listener's success
	 * and error callbacks, so a response of either kind closes it.
	 */
	private LoadingDialog dialog;
	/**
	 * Index of the last tapped bar in the KL bar chart, -1 before any tap. Tapping the same bar
	 * again is ignored, so the pie below is not reloaded for the BU it already shows.
	 */
	private int klbarClickIndex = -1;
	/**
	 * Same role for the KD bar chart: each tap is compared with it, so a repeat tap on the same BU
	 * sends no request.
	 */
	private int kdbarClickIndex = -1;
	/**
	 * Index of the selected slice in the level-one KL pie, -1 when none. onNothingSelected and a
	 * new bar or day choice reset it.
	 */
	private int klpieClickIndex = -1;
	/**
	 * Selected slice in the first-level KD pie, -1 when none. addKDPieChart2 reads it to pick the
	 * business type code for its department request, and a new bar tap or onNothingSelected resets
	 * it.
	 */
	private int kdpieClickIndex = -1;
	/**
	 * Index of the tapped day in the KL line chart, -1 before the first tap. The KL first-level
	 * slice handler reads the date at this index again, so it must still point into buDataMap's
	 * list for measureCode.
	 */
	private int kllineClickIndex = -1;

	/**
	 * Root inflated in onCreateView and returned from it; every chart view built later is placed
	 * somewhere under it.
	 */
	private View view;
	private BarChart bar_chart, bar_chart2;
	private LineChart line_chart, line_chart2;
	private PieChart kl_pie_chart, kl_pie_chart2, kd_pie_chart, kd_pie_chart2;
	/**
	 * Each pie has its own legend column. getPieData and getPieData2 append one row per slice, so
	 * every listener calls removeAllViews on it first, or the old rows would stay above the new
	 * ones.
	 */
	private LinearLayout kdpieLegendLayout, kdpieLegendLayout2, klpieLegendLayout, klpieLegendLayout2;
	/**
	 * layout holds the KL views and layout2 the KD views, each at fixed child positions: 0 for the
	 * bar or line chart, 1 for the first pie and 2 for the second pie. Tap handlers remove child 2
	 * before inserting a new second pie, and that relies on this order.
	 */
	private LinearLayout layout, layout2;
	/**
	 * Containers of the pie and its legend for levels 1 to 4. A listener hides one of them when
	 * its level's flag asks for the list instead of the pie.
	 */
	private LinearLayout chartsLinea1, chartsLinea2, chartsLinea3, chartsLinea4;
	
	/**
	 * Measure code for the KL side. Each listener keeps only the response entry whose measureCode
	 * equals it and stores that list under it, so an entry with any other code is dropped.
	 * measureCode2 plays the same role for KD.
	 */
	private String measureCode = "M18037";
	private String measureCode2 = "M18035";
	/**
	 * BU code of the last tapped bar, sent as the shop value in the pie requests of its side. It
	 * stays empty until a bar is tapped.
	 */
	private String selectKLBUCode = "";
	private String selectKDBUCode = "";
	
	/**
	 * Top-level lists keyed by measure code: per-BU values for the bar charts or per-day values
	 * for the line charts. Both sides share the map because their codes differ. Tap handlers read
	 * it by chart x index, which matches because the chart entries are built from the list in the
	 * same order.
	 */
	private Map<String, List<BUDataValueBean>> buDataMap;
	/**
	 * Created by the first business-type response and then kept. Each response replaces only the
	 * list of its own measure, and the second-level lookups read it by measure code and slice index.
	 */
	private Map<String, List<MangementDataValueBean>> mangementDataMap;
	/**
	 * Replaced by a new map on every department response, so it only ever holds the latest
	 * second-level list.
	 */
	private Map<String, List<DepartmentDataValueBean>> deptDataMap;
	
	/**
	 * Buttons of the four pie views, numbered by level. Each click re-sends its level's request
	 * and flips the matching chart flag.
	 */
	private ImageButton oneChannelBtn, twoChannelBtn, threeChannelBtn, fourChannelBtn;
	/**
	 * barView2 is filled either by addKDBarChart or by addKDLineChart, depending on ROLELEVEL.
	 * onCreateView starts only one of the two, so on one screen it holds only one kind of chart.
	 */
	private View barView, barView2, lineView, lineView2, klpieView, klpieView2, kdpieView, kdpieView2;
	
	
	// 头部
    private HorizontalScrollView mHorizontalScrollView;
    /**
     * Lists shown in place of a pie: 1 and 2 are the KL first and second levels, 3 and 4 the KD
     * ones. Each pairs with the header and adapter of the same number, and SwitchChart wires them
     * up.
     */
    private PullToRefreshListView mListView1, mListView2, mListView3, mListView4;
    private BondSearchResultAdapter1 mListAdapter1;
    private BondSearchResultAdapter2 mListAdapter2;
    private BondSearchResultAdapter3 mListAdapter3;
    private BondSearchResultAdapter4 mListAdapter4;
    private RelativeLayout mListviewHead1, mListviewHead2, mListviewHead3, mListviewHead4;
    private TextView tvNettoabsatz1, tvNettoabsatz2, tvNettoabsatz3, tvNettoabsatz4;
    private TextView tvNetSalesBudget1, tvNetSalesBudget2, tvNetSalesBudget3, tvNetSalesBudget4;
	
    private int totalRecordCount = 0;// 结果总记录数
    /**
     * Set to true after every parse, also when a parse fails.
     */
    private boolean isLoadFinished = true;
    /**
     * Sum of the row values of the list being filled. It is reset to 0 before every parse and
     * copied into levelValueCounts for that list, which the adapters divide each row by.
     */
    private float valueCount = 0;
    /**
     * List totals indexed by level. Slots 1 to 4 are written by parseData and parseSecondData and
     * read by the adapter of the same number. If a data array is empty, its slot keeps the
     * previous total, because the slot is only written inside the row loop.
     */
    private float[] levelValueCounts = new float[5];
    /**
     * Selects which adapter, header and list a parse fills. Every caller sets it to a value from 1
     * to 4 just before parsing, so it only holds the last parsed level.
     */
    private int level = 0;
    /**
     * Result array of the most recent parse.
     */
    private JSONArray dataLists = new JSONArray();
    /**
     * Passed to each adapter's constructor as its max page count.
     */
    private int mPerPageCount = 10; // 每页的条目数
	private ScrollView fragment_scrollview;
	
	/**
	 * 	各级饼状图是否以列表形式显示
	 */
	private boolean mOneChart = false;
	/**
	 * Flags for levels 2 to 4, with the same meaning as mOneChart: false draws the pie, true shows
	 * the list.
	 */
	private boolean mTwoChart = false; 
	private boolean mThreeChart = false; 
	private boolean mFourChart = false; 
	/**
	 * Date of the tapped line day in yyyyMMdd form, taken from buDataMap. The date-based business
	 * type and category requests send it as their date parameter, so it must be set before they
	 * run.
	 */
	private String onclickTime;
	/**
	 * Window for the line requests, written by addLineChart and addKDLineChart just before each
	 * call.
	 */
	private String startTime;
	private String endTime;
	
	/**
	 * Builds the two containers and starts one pair of top charts chosen by ROLELEVEL. With no
	 * network only a toast is shown, and the returned view holds no charts. A role level outside 0
	 * to 4 also gets no charts.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Created before any chart method runs, because the pie builders call dialog.show.
		dialog = new LoadingDialog(getActivity());
		view = inflater.inflate(R.layout.fragment_layout, null);
		layout = (LinearLayout) view.findViewById(R.id.fragment_layout);
		layout2 = (LinearLayout) view.findViewById(R.id.fragment_layout2);
		// Made visible here because the KD charts are placed in it.
		layout2.setVisibility(View.VISIBLE);
		fragment_scrollview = (ScrollView) view.findViewById(R.id.fragment_scrollview);
		if (!CRVUtils.isNetworkAvailable(getActivity())) {
			Toast.makeText(getActivity(), "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
		} else {
			// Levels 0, 1 and 2 get the same bar charts; the two branches differ only in the
			// values they test.
			if (Constant.ROLEINFO.ROLELEVEL == 0) {
				addKLBarChart(true);
				addKDBarChart(true);
				return view;
			}
			if (Constant.ROLEINFO.ROLELEVEL == 1 || Constant.ROLEINFO.ROLELEVEL == 2) {
				addKLBarChart(true);
				addKDBarChart(true);
				return view;
			}
			// Levels 3 and 4 start from the eight-day line charts, whose taps lead to the
			// date-based pie requests.
			if (Constant.ROLEINFO.ROLELEVEL == 3 || Constant.ROLEINFO.ROLELEVEL == 4) {
				addLineChart(true);
				addKDLineChart(true);
				return view;
			}
		}
		
		return view;
	}
	
	
	
	/**
	 * 	添加最近8天客流情况折线图
	 */
	private void addLineChart(boolean isauto) {
		// On the first call, or whenever isauto is true, the KL line view is inflated. Otherwise
		// the existing view is reused and its old values are cleared before the new data arrives.
		// Either way the method ends by requesting the eight-day window.
		if (lineView == null || isauto) {
			lineView = LayoutInflater.from(getActivity()).inflate(R.layout.line_chart_layout, null);
			((TextView)lineView.findViewById(R.id.line_chart_name_txt)).setText("最近8天客流情况");
			((TextView)lineView.findViewById(R.id.line_chart_actual_txt)).setText("客流（人次）");
			((TextView)lineView.findViewById(R.id.line_chart_target_txt)).setVisibility(View.GONE);
			((TextView)lineView.findViewById(R.id.line_chart_unit_txt)).setVisibility(View.GONE);
			line_chart = (LineChart) lineView.findViewById(R.id.line_chart);
			// A day tap opens the first-level pie for that date. That pie is reused after it is
			// first created, so the slice index is reset afterwards, which lets any slice be
			// tapped again.
			line_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
				
				@Override
				public void onValueSelected(Entry arg0, int arg1, Highlight arg2) {
					if (!CRVUtils.isNetworkAvailable(getActivity())) {
						Toast.makeText(getActivity(), "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
					} else {
						// Here kllineClickIndex holds the tapped day's index, and tapping the same
						// day twice does not reload.
						if (arg0.getXIndex() != kllineClickIndex) {
							kllineClickIndex = arg0.getXIndex();
							// Drops the second-level pie left from the previous day, which sits at
							// child 2. Without this, a stale department pie would stay under the
							// new first-level pie.
							if (layout.getChildAt(2) != null) {
								layout.removeViewAt(2);
							}
							// The date is read from the list the line was drawn from, at the same
							// index, so it matches the tapped point.
							onclickTime = buDataMap.get(measureCode).get(arg0.getXIndex()).getDate();
							// false reuses the existing first-level pie view after its first
							// creation, instead of inflating another view at index 1.
							addKLSecondPieChart(false);
							klpieClickIndex = -1;
						}
					}
					
				}
				
				@Override
				public void onNothingSelected() {
					LogUtils.i("没有选中的区域");
					// Clearing the slice index lets the next tap on any slice reload.
					klpieClickIndex = -1;
					if (kl_pie_chart != null) {
						kl_pie_chart.setCenterText("综合指数\n100%");
					}
				}
			});
			// The line chart takes child 0 of layout, ahead of the pies at 1 and 2.
			layout.addView(lineView, 0);
		} else {
			if (line_chart.getValueCount() > 0) {
				line_chart.clearValues();
			}
		}
		// The window ends on DateUtil.serverDate and starts seven days before it. With server day
		// D, the range is D-7 through D, eight days in all, which matches the chart title.
		Date end = DateUtil.StringToDate(DateUtil.serverDate, "yyyyMMdd");
		Date start = new Date();
		// 7*24*60*60*1000 is 604,800,000 ms, which still fits in an int, so the product does not
		// overflow before it is subtracted from the long time value.
		end.setTime(end.getTime() - 7*24*60*60*1000);
		start.setTime(end.getTime());
		startTime = DateUtil.DateToString(start, "yyyyMMdd");
		endTime = DateUtil.serverDate;
		// requestKLSecondDataListener draws the line when the response arrives. buDataMap is not
		// filled until then, so a tap can only come after it.
		getKLSecondData(requestKLSecondDataListener);
	}
	
	/**
	 * 	添加各业态客流量占比饼状图
	 */
	private void addKLSecondPieChart(boolean isauto){
		// On the line path, inflates the KL first-level pie on first use or when isauto is true,
		// then requests business type shares for onclickTime. Later calls with isauto false keep
		// the same view and only change its title and data.
		if (klpieView == null || isauto) {
			klpieView = LayoutInflater.from(getActivity()).inflate(R.layout.pie_chart_layout, null);
			
			mListviewHead1 = (RelativeLayout) klpieView.findViewById(R.id.listview_head);
            tvNettoabsatz1 = (TextView) mListviewHead1.findViewById(R.id.tv_net_sales);
            tvNetSalesBudget1 = (TextView) mListviewHead1.findViewById(R.id.tv_net_sales_budget);

            // Only the header built most recently is kept here. mHeadListTouchLinstener forwards
            // each list's touches to that list's own header through the view tag.
            mHorizontalScrollView = (HorizontalScrollView) mListviewHead1.findViewById(R.id.hscrollView);
            mListView1 = (PullToRefreshListView) klpieView.findViewById(R.id.mListView);
            
            oneChannelBtn = (ImageButton) klpieView.findViewById(R.id.action_about);
            chartsLinea1= (LinearLayout)klpieView.findViewById(R.id.charts);
            // SwitchChart(1) reads tvNettoabsatz1, tvNetSalesBudget1, mListviewHead1 and
            // mListView1, so it has to come after the lookups above.
            SwitchChart(1);
            
			((InnerScrollView)klpieView.findViewById(R.id.pie_chart_name_item_sv)).setParentScrollView(fragment_scrollview);
			klpieView.findViewById(R.id.pie_chart_name_item_sv).setVisibility(View.VISIBLE);
			klpieLegendLayout = (LinearLayout) klpieView.findViewById(R.id.pie_chart_name_item_layout);
			kl_pie_chart = (PieChart) klpieView.findViewById(R.id.pie_chart);
			kl_pie_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
				
				@Override
				public void onValueSelected(Entry arg0, int arg1, Highlight arg2) {
					LogUtils.i("点击了饼状图第"+arg0.getXIndex()+"个区域");
					if (!CRVUtils.isNetworkAvailable(getActivity())) {
						Toast.makeText(getActivity(), "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
					} else {
						// Only a new slice triggers a request. The index is stored first because
						// addKLSecondPieChart2 reads it to find the business type code.
						if (arg0.getXIndex() != klpieClickIndex) {
							klpieClickIndex = arg0.getXIndex();
							if (layout.getChildAt(2) != null) {
								layout.removeViewAt(2);
							}
							// The slice label comes from getPieData as name, space, share, for
							// example "A 25.0%". Replacing the space puts the name and the share
							// on two lines in the center.
							String pieTxt = kl_pie_chart.getXValue(arg0.getXIndex());
							kl_pie_chart.setCenterText(pieTxt.replace(" ", "\n"));
							// Re-read from the tapped day, so the department request below uses
							// the same date as this pie.
							onclickTime = buDataMap.get(measureCode).get(kllineClickIndex).getDate();
							// The name is the label cut at its last space, so "A B 25.0%" yields
							// "A B", and names that contain spaces stay whole.
							addKLSecondPieChart2(pieTxt.subSequence(0, pieTxt.lastIndexOf(" ")).toString(), true);
						}						
					}
				}
				
				@Override
				public void onNothingSelected() {
					LogUtils.i("没有选中的区域");
					klpieClickIndex = -1;
					kl_pie_chart.setCenterText("综合指数\n100%");
				}
			});
			// The pie takes child 1 of layout, between the line chart and the second-level pie.
			layout.addView(klpieView, 1);
		}
		((TextView)klpieView.findViewById(R.id.pie_chart_name_txt)).setText(Constant.ROLEINFO.BUNAME + "各业态客流量占比");
		// Closed by requestMangementKLSecondDataListener on success or on error.
		dialog.show();
		getKLBIZTYPEata(requestMangementKLSecondDataListener);
		// A new click listener replaces the old one on each call. It re-sends the same request and
		// flips mOneChart; the response handler reads the flag when the answer arrives to choose
		// pie or list.
		oneChannelBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			    if(!mOneChart){
					getKLBIZTYPEata(requestMangementKLSecondDataListener);
			    	mOneChart = true;
			    }else{
					getKLBIZTYPEata(requestMangementKLSecondDataListener);
			    	mOneChart = false;
			    }
				
				
			    
			}
		});
	}
	
	// 按业态请求客流数据
	private void getKLBIZTYPEata(NetResponseStateHelper.NetState.StateListener stateListener){
		// All three state views given to the helper are layout, the KL container.
		NetResponseListener responseListener = new NetResponseListener(
				new NetResponseStateHelper(stateListener) {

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
		// The query carries the tapped date, type=1 and the role's BU code. The answer holds a
		// top-level result array, which requestMangementKLSecondDataListener reads.
		NetRequestExcute requestEntry = new NetRequestExcute(
				"https://bi.example:443/cn.com.britevel.cre.wjbi.data/data/customer/bizType?date="+onclickTime+"&type=1&buCode="+Constant.ROLEINFO.BUCODE,
				responseListener);
		VolleyUtil.getQueue(getActivity()).add(requestEntry);
	}

	/**
	 * Receives the eight-day KL series. It stores the measureCode entry of the result array in
	 * buDataMap, formats the left axis with ChartYAxisValueFormatterK and draws the line. A
	 * missing or empty result array leaves the chart untouched.
	 */
	private NetResponseStateHelper.NetState.StateListener requestKLSecondDataListener =
	        new NetResponseStateHelper.NetState.StateListener() {

	            @Override
	            public void onLoading() {
	            	LogUtils.i("onLoading");

	            }

	            @Override
	            public void onRequestError(String err) {
	            	LogUtils.i("onRequestError:" + err);
	                if (dialog != null && dialog.isShowing()) {
	                    dialog.dismiss();
	                }
	            }

				@Override
				public void onRequestSuccess(String res) {
					try {
						LogUtils.v("onRequestSuccess:" + res);
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
						JSONObject jsonObject = new JSONObject(res);
						
						JSONArray resultArray = jsonObject.optJSONArray("result");
						if (resultArray != null && resultArray.length() > 0) {
							if (buDataMap == null) {
								buDataMap = new HashMap<String, List<BUDataValueBean>>();
							}
							for (int i = 0; i < resultArray.length(); i++) {
								JSONObject valueObj = resultArray.optJSONObject(i);
								// Gson and the list type are rebuilt for every entry, but only an
								// entry whose measureCode matches is converted.
								Gson gson = new Gson();
								Type type = new TypeToken<List<BUDataValueBean>>() {
								}.getType();
								// An entry with another code is skipped, and a later matching
								// entry replaces an earlier one under the same key.
								if (TextUtils.equals(valueObj.optString("measureCode"), measureCode)) {
									List<BUDataValueBean> dataValueLists = gson.fromJson(
											valueObj.optJSONArray("data").toString(), type);
									buDataMap.put(measureCode, dataValueLists);
									
								}
							}
							
							ChartYAxisValueFormatterK formatter = new ChartYAxisValueFormatterK();
				            YAxis leftAxis = line_chart.getAxisLeft();
				            // Eight labels drawn outside the chart, with 15 percent of the range
				            // left free above the highest value.
				            leftAxis.setLabelCount(8, false);
				            leftAxis.setValueFormatter(formatter);
		                    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		                    leftAxis.setSpaceTop(15f);
		                    
							// Draws the list just stored. If no entry matched, whatever list the
							// map already held for this code is drawn; with none, getLineData gets
							// null and the chart has no points.
							ChartUtils.showLineChart(line_chart, getLineData(getActivity(), buDataMap.get(measureCode)));
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

	        };

	 /**
	  * Receives business type shares for the tapped day and draws KL level 1 as a pie or as a
	  * list, chosen by mOneChart. The list is stored in mangementDataMap beside any KD entry.
	  */
	 private NetResponseStateHelper.NetState.StateListener requestMangementKLSecondDataListener =
		        new NetResponseStateHelper.NetState.StateListener() {

		            @Override
		            public void onLoading() {
		            	LogUtils.i("onLoading");

		            }

		            @Override
		            public void onRequestError(String err) {
		            	LogUtils.i("onRequestError:" + err);
		                if (dialog != null && dialog.isShowing()) {
		                    dialog.dismiss();
		                }
		            }

		            @Override
		            public void onRequestSuccess(String res) {
		            	try {
		            		LogUtils.i("onRequestSuccess:" + res);
							if (dialog != null && dialog.isShowing()) {
							    dialog.dismiss();
							}
							
							JSONObject jsonObject = new JSONObject(res);
							
							JSONArray resultArray = jsonObject.optJSONArray("result");
							// get(0) runs before the null check below, so a missing or empty
							// result array throws, and the catch ends the handler with nothing
							// drawn. The dialog has already been closed by then.
							JSONObject resultObject = (JSONObject) resultArray.get(0);
							// The data array is kept as its JSON text; its length decides below
							// whether the list has any rows.
							String dataArray = resultObject.getString("data");
							
							
							
				            if (resultArray != null && resultArray.length() > 0) {
				            	// Created once and kept, so any entry for the other measure
				            	// survives here.
				            	if (mangementDataMap == null) {
				            		mangementDataMap = new HashMap<String, List<MangementDataValueBean>>();
				            	}
				            	for (int i = 0; i < resultArray.length(); i++) {
				            		JSONObject valueObj = resultArray.optJSONObject(i);
				            		Gson gson = new Gson();
				            		Type type = new TypeToken<List<MangementDataValueBean>>() {
				            		}.getType();
				            		if (TextUtils.equals(valueObj.optString("measureCode"), measureCode)) {
					            		List<MangementDataValueBean> dataValueLists = gson.fromJson(
												valueObj.optJSONArray("data").toString(), type);
					            		mangementDataMap.put(measureCode, dataValueLists);
					            		
									}
								}
				            	
				            	
				            	// Pie mode: the chart container is shown, the list and its header
				            	// are hidden, and the legend is rebuilt from the stored list.
				            	if (!mOneChart) {
				            		chartsLinea1.setVisibility(View.VISIBLE);
                                    mListviewHead1.setVisibility(View.GONE);
									mListView1.setVisibility(View.GONE);
									klpieLegendLayout.removeAllViews();
									ChartUtils.showPieChart(kl_pie_chart,
											getPieData(getActivity(),
													klpieLegendLayout,
													mangementDataMap.get(measureCode)));
								}else{
									chartsLinea1.setVisibility(View.GONE);
									// The length test works on the JSON text. An empty array "[]"
									// has length 2, so an answer with no rows hides the list and
									// header, while any array holding a row object is longer than
									// 4 characters.
									if (dataArray == null || dataArray.length() <= 4) {
										mListviewHead1.setVisibility(View.GONE);
										mListView1.setVisibility(View.GONE);
									}else{
										mListviewHead1.setVisibility(View.VISIBLE);
										mListView1.setVisibility(View.VISIBLE);
						                // level and valueCount are set before parsing, because
						                // parseSecondData reads level to pick adapter 1 and adds
						                // each row onto valueCount.
						                level = 1;
						                valueCount = 0;
						            	if (resultArray != null && resultArray.length() > 0) {
						                	parseSecondData(jsonObject);
						            	}
									}
				                }

				            }
							
							
						} catch (Exception e) {
							e.printStackTrace();
						}
		            	
		            }
		        };
	
	/**
	 * Requests the daily series from startTime to endTime for the role's BU code. Both line charts
	 * use it and differ only in the listener, and the measure code that listener keeps.
	 */
	private void getKLSecondData(NetResponseStateHelper.NetState.StateListener stateListener){
		NetResponseListener responseListener = new NetResponseListener(
				new NetResponseStateHelper(stateListener) {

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
		NetRequestExcute requestEntry = new NetRequestExcute(
				"https://bi.example:443/cn.com.britevel.cre.wjbi.data/data/customer?startDate="+startTime+"&endDate="+endTime+"&buCode="+Constant.ROLEINFO.BUCODE,
				responseListener);
		VolleyUtil.getQueue(getActivity()).add(requestEntry);
	}

	/**
	 * Receives department shares for the chosen KL business type on the line path and draws level
	 * 2 as a pie or a list, chosen by mTwoChart.
	 */
	private NetResponseStateHelper.NetState.StateListener requestKLThirdDataListener =
	        new NetResponseStateHelper.NetState.StateListener() {

	            @Override
	            public void onLoading() {
	            	LogUtils.i("onLoading");

	            }

	            @Override
	            public void onRequestError(String err) {
	            	LogUtils.i("onRequestError:" + err);
	                if (dialog != null && dialog.isShowing()) {
	                    dialog.dismiss();
	                }
	            }

	            @Override
	            public void onRequestSuccess(String res) {
	            	try {
	            		LogUtils.i("onRequestSuccess:" + res);
						if (dialog != null && dialog.isShowing()) {
						    dialog.dismiss();
						}
						JSONObject jsonObject = new JSONObject(res);
						
						JSONArray resultArray = jsonObject.optJSONArray("result");
						JSONObject resultObject = (JSONObject) resultArray.get(0);
						String dataArray = resultObject.getString("data");
						
			            if (resultArray != null && resultArray.length() > 0) {
			            	// A new map is made for each response, so the pie and the lookups only
			            	// see the latest department list.
			            	deptDataMap = new HashMap<String, List<DepartmentDataValueBean>>();
			            	for (int i = 0; i < resultArray.length(); i++) {
			            		JSONObject valueObj = resultArray.optJSONObject(i);
			            		Gson gson = new Gson();
			            		Type type = new TypeToken<List<DepartmentDataValueBean>>() {
			            		}.getType();
			            		if (TextUtils.equals(valueObj.optString("measureCode"), measureCode)) {
				            		List<DepartmentDataValueBean> dataValueLists = gson.fromJson(
											valueObj.optJSONArray("data").toString(), type);
				            		deptDataMap.put(measureCode, dataValueLists);
				            		
								}
							}
			            	
			            	
			            	if (!mTwoChart) {
			            		chartsLinea2.setVisibility(View.VISIBLE);
			            		mListviewHead2.setVisibility(View.GONE);
								mListView2.setVisibility(View.GONE);
			            		klpieLegendLayout2.removeAllViews();
			            		ChartUtils.showPieChart(kl_pie_chart2,
			            				getPieData2(getActivity(),
			            						klpieLegendLayout2,
			            						deptDataMap.get(measureCode)));
							}else{
			            		chartsLinea2.setVisibility(View.GONE);
								// As at level 1, a data text of at most 4 characters, such as
								// "[]", counts as no rows and hides the list.
								if (dataArray == null || dataArray.length() <= 4) {
									mListviewHead2.setVisibility(View.GONE);
									mListView2.setVisibility(View.GONE);
								}else{
									 mListviewHead2.setVisibility(View.VISIBLE);
						             mListView2.setVisibility(View.VISIBLE);
						             
						             // Setting level to 2 sends the rows to adapter 2, and their
						             // total to levelValueCounts[2].
						             level = 2;
						             valueCount = 0;
						             if (resultArray != null && resultArray.length() > 0) {
						            	 parseSecondData(jsonObject);
						             }
								}
			                }
			            	
			            
			            }
						
						
					} catch (Exception e) {
						e.printStackTrace();
					}
	            	
	            }
	        };
	
	/**
	 * On the line path, inflates the KL second-level pie and requests the departments of the slice
	 * at klpieClickIndex for onclickTime. Its own slice taps only change the center text and start
	 * no request.
	 */
	private void addKLSecondPieChart2(String MTtxt, boolean isauto){
		if (klpieView2 == null || isauto) {
			klpieView2 = LayoutInflater.from(getActivity()).inflate(R.layout.pie_chart_layout, null);
			
			mListviewHead2 = (RelativeLayout) klpieView2.findViewById(R.id.listview_head);
            tvNettoabsatz2 = (TextView) mListviewHead2.findViewById(R.id.tv_net_sales);
            tvNetSalesBudget2 = (TextView) mListviewHead2.findViewById(R.id.tv_net_sales_budget);

            mHorizontalScrollView = (HorizontalScrollView) mListviewHead2.findViewById(R.id.hscrollView);
            mListView2 = (PullToRefreshListView) klpieView2.findViewById(R.id.mListView);
            
            twoChannelBtn = (ImageButton) klpieView2.findViewById(R.id.action_about);
            chartsLinea2= (LinearLayout)klpieView2.findViewById(R.id.charts);
            SwitchChart(2);

			((InnerScrollView)klpieView2.findViewById(R.id.pie_chart_name_item_sv)).setParentScrollView(fragment_scrollview);
			klpieView2.findViewById(R.id.pie_chart_name_item_sv).setVisibility(View.VISIBLE);
			klpieLegendLayout2 = (LinearLayout) klpieView2.findViewById(R.id.pie_chart_name_item_layout);
			kl_pie_chart2 = (PieChart) klpieView2.findViewById(R.id.pie_chart);
			kl_pie_chart2.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
				
				@Override
				public void onValueSelected(Entry arg0, int arg1, Highlight arg2) {
					LogUtils.i("点击了饼状图第"+arg0.getXIndex()+"个区域");
					String dataTxt = kl_pie_chart2.getXValue(arg0.getXIndex());
					kl_pie_chart2.setCenterText(dataTxt.replace(" ", "\n"));
				}
				
				@Override
				public void onNothingSelected() {
					LogUtils.i("没有选中的区域");
					kl_pie_chart2.setCenterText("综合指数\n100%");
				}
			});
			// Index 2 is free because the caller has just removed the previous second-level pie.
			layout.addView(klpieView2, 2);
		} else {
			// Only reached with isauto false. The slice handler always passes true, so from there
			// the view is rebuilt each time.
			kl_pie_chart2.clearValues();
		}
		((TextView)klpieView2.findViewById(R.id.pie_chart_name_txt)).setText(MTtxt + "各部门客流量占比");
		try {
			dialog.show();
			// The code comes from mangementDataMap at the selected slice, the same list the pie
			// was drawn from. If the lookup throws, the empty catch skips both the request and the
			// button wiring below.
			getKLKDThirdData(mangementDataMap.get(measureCode).get(klpieClickIndex).getMangement_biz_type_code(),requestKLThirdDataListener);
			
			// Same toggle pattern as level 1, using mTwoChart.
			twoChannelBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (!mTwoChart) {
						getKLKDThirdData(mangementDataMap.get(measureCode).get(klpieClickIndex).getMangement_biz_type_code(),requestKLThirdDataListener);
						mTwoChart = true;
					}else{
						getKLKDThirdData(mangementDataMap.get(measureCode).get(klpieClickIndex).getMangement_biz_type_code(),requestKLThirdDataListener);
						mTwoChart = false;
					}
					
					
				}
			});
		} catch (Exception e) {
		}
		
	}
	
	/**
	 * Fills the list of the current level from a response made of a flag and a top-level result
	 * array, whose first element holds the rows under data. It clears the adapter, adds every row
	 * while totalling its value into valueCount and levelValueCounts[level], then notifies the
	 * adapter once.
	 */
	private void parseSecondData(JSONObject jsonObject){
		try {
            // A false or missing flag leaves the list as it was.
            if (jsonObject.optBoolean("flag")) {
                dataLists = jsonObject.getJSONArray("result");
                JSONObject resultObject = (JSONObject) dataLists.get(0);

                // Old rows are dropped first, so a reload does not append to the rows of the
                // previous request.
                if (level == 1) {
                    if (mListAdapter1.getCount() > 0) {
                    	mListAdapter1.clear();
                    }
                } else if (level == 2) {
                    if (mListAdapter2.getCount() > 0) {
                    	mListAdapter2.clear();
                    }
                } else if (level == 3) {
                    if (mListAdapter3.getCount() > 0) {
                    	mListAdapter3.clear();
                    }
                }else if (level == 4) {
                    if (mListAdapter4.getCount() > 0) {
                    	mListAdapter4.clear();
                    }
                }

                JSONArray dataArraysObjectArray = new JSONArray();
                dataArraysObjectArray = resultObject.getJSONArray("data");

                for (int i = 0; i < dataArraysObjectArray.length(); i++) {
                	// Worked total: rows 30, 50 and 20 give 100, so the adapter later shows the
                	// row 50 as 50.0%. A value that is not a number throws, and the catch skips
                	// the notify below.
                	valueCount += Float.parseFloat(dataArraysObjectArray.getJSONObject(i).getString("value"));
                	levelValueCounts[level] = valueCount;
                    switch (level) {
                        case 1: {
                        	mListAdapter1.addItem(dataArraysObjectArray.getJSONObject(i));
                            break;
                        }
                        case 2: {
                        	mListAdapter2.addItem(dataArraysObjectArray.getJSONObject(i));
                            break;
                        }
                        case 3: {
                        	mListAdapter3.addItem(dataArraysObjectArray.getJSONObject(i));
                            break;
                        }
                        case 4: {
                        	mListAdapter4.addItem(dataArraysObjectArray.getJSONObject(i));
                            break;
                        }
                        default:
                            break;
                    }
                }

                // Notifying after the loop means every row's share is drawn against the full total
                // rather than a partial one.
                switch (level) {
                    case 1: {
                        mListviewHead1.setVisibility(View.VISIBLE);
                        mListAdapter1.notifyDataSetChanged();
                        isLoadFinished = true;
                        mListView1.onRefreshComplete();
                        break;
                    }
                    case 2: {
                        mListviewHead2.setVisibility(View.VISIBLE);
                        mListAdapter2.notifyDataSetChanged();
                        isLoadFinished = true;
                        mListView2.onRefreshComplete();
                        break;
                    }
                    case 3: {
                        mListviewHead3.setVisibility(View.VISIBLE);
                        mListAdapter3.notifyDataSetChanged();
                        isLoadFinished = true;
                        mListView3.onRefreshComplete();
                        break;
                    }
                    case 4: {
                        mListviewHead4.setVisibility(View.VISIBLE);
                        mListAdapter4.notifyDataSetChanged();
                        isLoadFinished = true;
                        mListView4.onRefreshComplete();
                        break;
                    }
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // A failed parse still marks loading as finished.
            isLoadFinished = true;

        }
	}
	
	/**
	 * 	折线图数据
	 * @param context
	 * @return
	 */
	public  LineData getLineData(Context context, List<BUDataValueBean> dataVaList) {

		// x轴和y轴的数据
		ArrayList<String> xValues = new ArrayList<String>();   
        ArrayList<Entry> yValues = new ArrayList<Entry>(); 
        // Builds one line data set from the list in order: x labels are the dates and y values are
        // the parsed values at the same index. A null or empty list gives a chart with no points.
        if (dataVaList != null && dataVaList.size() > 0) {
        	for (int i = 0; i < dataVaList.size(); i++) {
        		// Dates arrive as yyyyMMdd and are shown as MM-dd, so only month and day appear on
        		// the axis.
        		String dataStr = DateUtil.DateToString(DateUtil.StringToDate(dataVaList.get(i).getDate(), "yyyyMMdd"), "MM-dd");
        		xValues.add(dataStr);
        		String aimValue = dataVaList.get(i).getValue();
        		// The substring spans the whole text, so the value is parsed as it is. Text that
        		// is not a number throws, and the calling listener's catch stops the draw.
        		yValues.add(new Entry(Float.parseFloat(aimValue.substring(0, aimValue.length())), i));
			}
		}

        LineDataSet kLLineDataSet = new LineDataSet(yValues,  "客流（人次）");
        kLLineDataSet.setLineWidth(1.5f);
        kLLineDataSet.setCircleSize(4f);
        kLLineDataSet.setColor(Color.parseColor("#17acb2"));
        
        
        ArrayList<LineDataSet> allLineDataSet = new ArrayList<LineDataSet>();
        allLineDataSet.add(kLLineDataSet);

        // 创建折线数据
        LineData data = new LineData(xValues, allLineDataSet);

		return data;
	}
	
	/**
	 * 	添加最近8天客单情况折线图
	 */
	private void addKDLineChart(boolean isauto) {
		// Puts the KD line chart in barView2 at child 0 of layout2 and requests the same eight-day
		// window as the KL line; only the listener differs. This chart gets no tap listener, so it
		// leads to no pie.
		if (barView2 == null || isauto) {
			barView2 = LayoutInflater.from(getActivity()).inflate(R.layout.line_chart_layout, null);
			((TextView)barView2.findViewById(R.id.line_chart_name_txt)).setText("最近8天客单情况");
			((TextView)barView2.findViewById(R.id.line_chart_actual_txt)).setText("价格（元）");
			((TextView)barView2.findViewById(R.id.line_chart_target_txt)).setVisibility(View.GONE);
			((TextView)barView2.findViewById(R.id.line_chart_unit_txt)).setVisibility(View.GONE);
			line_chart2 = (LineChart) barView2.findViewById(R.id.line_chart);
			layout2.addView(barView2, 0);
		} else {
			if (line_chart2.getValueCount() > 0) {
				line_chart2.clearValues();
			}
		}
		Date end = DateUtil.StringToDate(DateUtil.serverDate, "yyyyMMdd");
		Date start = new Date();
		// Same window as addLineChart: from seven days before the server date up to the server
		// date, eight days.
		end.setTime(end.getTime() - 7*24*60*60*1000);
		start.setTime(end.getTime());
		startTime = DateUtil.DateToString(start, "yyyyMMdd");
		endTime = DateUtil.serverDate;
		getKLSecondData(requestKDLINEDataListener);
	}
	
	
	/**
	 * Stores the measureCode2 entry of the daily result and draws it with
	 * ChartYAxisValueFormatter1 on the left axis; otherwise it works like the KL line listener.
	 */
	private NetResponseStateHelper.NetState.StateListener requestKDLINEDataListener =
	        new NetResponseStateHelper.NetState.StateListener() {

	            @Override
	            public void onLoading() {
	            	LogUtils.i("onLoading");

	            }

	            @Override
	            public void onRequestError(String err) {
	            	LogUtils.i("onRequestError:" + err);
	                if (dialog != null && dialog.isShowing()) {
	                    dialog.dismiss();
	                }
	            }

				@Override
				public void onRequestSuccess(String res) {
					try {
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
						JSONObject jsonObject = new JSONObject(res);
						
						JSONArray resultArray = jsonObject.optJSONArray("result");
						if (resultArray != null && resultArray.length() > 0) {
							if (buDataMap == null) {
								buDataMap = new HashMap<String, List<BUDataValueBean>>();
							}
							for (int i = 0; i < resultArray.length(); i++) {
								JSONObject valueObj = resultArray.optJSONObject(i);
								Gson gson = new Gson();
								Type type = new TypeToken<List<BUDataValueBean>>() {
								}.getType();
								if (TextUtils.equals(valueObj.optString("measureCode"), measureCode2)) {
									List<BUDataValueBean> dataValueLists = gson.fromJson(
											valueObj.optJSONArray("data").toString(), type);
									buDataMap.put(measureCode2, dataValueLists);
									
								}
							}
							
							ChartYAxisValueFormatter1 formatter = new ChartYAxisValueFormatter1();
				            YAxis leftAxis = line_chart2.getAxisLeft();
				            leftAxis.setLabelCount(8, false);
				            leftAxis.setValueFormatter(formatter);
		                    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		                    leftAxis.setSpaceTop(15f);
		                    
							ChartUtils.showLineChart(line_chart2, getLineData(getActivity(), buDataMap.get(measureCode2)));
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

	        };
	
    /**
	 * 	添加各业态客单占比饼状图
	 */
	private void addKDSecondPieChart(boolean isauto){
		// On the date path, builds the KD first-level pie at child 1 of layout2 and requests
		// business type shares through the getKLKDData overload that takes no bean, which sends
		// type=2 and onclickTime. A slice tap opens addKDPieChart2 with the slice name.
		if (kdpieView == null || isauto) {
			kdpieView = LayoutInflater.from(getActivity()).inflate(R.layout.pie_chart_layout, null);
			
			mListviewHead3 = (RelativeLayout) kdpieView.findViewById(R.id.listview_head);
            tvNettoabsatz3 = (TextView) mListviewHead3.findViewById(R.id.tv_net_sales);
            tvNetSalesBudget3 = (TextView) mListviewHead3.findViewById(R.id.tv_net_sales_budget);

            mHorizontalScrollView = (HorizontalScrollView) mListviewHead3.findViewById(R.id.hscrollView);
            mListView3 = (PullToRefreshListView) kdpieView.findViewById(R.id.mListView);
            
            threeChannelBtn = (ImageButton) kdpieView.findViewById(R.id.action_about);
            chartsLinea3= (LinearLayout)kdpieView.findViewById(R.id.charts);
            SwitchChart(3);

			((InnerScrollView)kdpieView.findViewById(R.id.pie_chart_name_item_sv)).setParentScrollView(fragment_scrollview);
			kdpieView.findViewById(R.id.pie_chart_name_item_sv).setVisibility(View.VISIBLE);
			kdpieLegendLayout = (LinearLayout) kdpieView.findViewById(R.id.pie_chart_name_item_layout);
			kd_pie_chart = (PieChart) kdpieView.findViewById(R.id.pie_chart);
			kd_pie_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
				
				@Override
				public void onValueSelected(Entry arg0, int arg1, Highlight arg2) {
					LogUtils.i("点击了饼状图第"+arg0.getXIndex()+"个区域");
					if (!CRVUtils.isNetworkAvailable(getActivity())) {
						Toast.makeText(getActivity(), "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
					} else {
						// Only a new slice leads to a request, and the old child 2 of layout2 is
						// removed before the new second pie is added.
						if (arg0.getXIndex() != kdpieClickIndex) {
							kdpieClickIndex = arg0.getXIndex();
							if (layout2.getChildAt(2) != null) {
								layout2.removeViewAt(2);
							}
							String pieTxt = kd_pie_chart.getXValue(arg0.getXIndex());
							kd_pie_chart.setCenterText(pieTxt.replace(" ", "\n"));
							
							// The slice name is cut at the last space of its label, as on the KL
							// side.
							addKDPieChart2(pieTxt.subSequence(0, pieTxt.lastIndexOf(" ")).toString(), true);
						}
						
					}
				}
				
				@Override
				public void onNothingSelected() {
					LogUtils.i("没有选中的区域");
					kdpieClickIndex = -1;
					kd_pie_chart.setCenterText("综合指数\n100%");
				}
			});
			layout2.addView(kdpieView, 1);
		}
		((TextView)kdpieView.findViewById(R.id.pie_chart_name_txt)).setText(Constant.ROLEINFO.BUNAME + "各业态客单占比");
		dialog.show();
		// This overload of getKLKDData builds the date query itself instead of using a BaseBean.
		getKLKDData(requesKDDataListener);
		threeChannelBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!mThreeChart) {
					getKLKDData(requesKDDataListener);
					mThreeChart = true;
				}else{
					getKLKDData(requesKDDataListener);
					mThreeChart = false;
				}
				
			}
		});
	}
	
	/**
	 * Handles type=2 business type shares. It stores the measureCode2 entry in mangementDataMap
	 * beside the KL entry and draws level 3 as a pie or a list, chosen by mThreeChart.
	 */
	private NetResponseStateHelper.NetState.StateListener requesKDDataListener =
	        new NetResponseStateHelper.NetState.StateListener() {

	            @Override
	            public void onLoading() {
	            	LogUtils.i("onLoading");

	            }

	            @Override
	            public void onRequestError(String err) {
	            	LogUtils.i("onRequestError:" + err);
	                if (dialog != null && dialog.isShowing()) {
	                    dialog.dismiss();
	                }
	            }

	            @Override
	            public void onRequestSuccess(String res) {
	            	try {
						if (dialog != null && dialog.isShowing()) {
						    dialog.dismiss();
						}
						JSONObject jsonObject = new JSONObject(res);
						
						JSONArray resultArray = jsonObject.optJSONArray("result");
						// As in the other listeners, get(0) throws on a missing or empty array,
						// and the catch ends the handler.
						JSONObject resultObject = (JSONObject) resultArray.get(0);
						String dataArray = resultObject.getString("data");
						
			            if (resultArray != null && resultArray.length() > 0) {
			            	if (mangementDataMap == null) {
			            		mangementDataMap = new HashMap<String, List<MangementDataValueBean>>();
			            	}
			            	for (int i = 0; i < resultArray.length(); i++) {
			            		JSONObject valueObj = resultArray.optJSONObject(i);
			            		Gson gson = new Gson();
			            		Type type = new TypeToken<List<MangementDataValueBean>>() {
			            		}.getType();
			            		if (TextUtils.equals(valueObj.optString("measureCode"), measureCode2)) {
				            		List<MangementDataValueBean> dataValueLists = gson.fromJson(
											valueObj.optJSONArray("data").toString(), type);
				            		mangementDataMap.put(measureCode2, dataValueLists);
				            		
								}
							}
			            	
			            	
			            	if (!mThreeChart) {
			            		chartsLinea3.setVisibility(View.VISIBLE);
		                        mListviewHead3.setVisibility(View.GONE);
								mListView3.setVisibility(View.GONE);
			            		kdpieLegendLayout.removeAllViews();
			            		ChartUtils.showPieChart(kd_pie_chart,
			            				getPieData(getActivity(),
			            						kdpieLegendLayout,
			            						mangementDataMap.get(measureCode2)));
			            	}else{
								chartsLinea3.setVisibility(View.GONE);
								if (dataArray == null || dataArray.length() <= 4) {
									mListviewHead3.setVisibility(View.GONE);
									mListView3.setVisibility(View.GONE);
								}else{
			                        mListviewHead3.setVisibility(View.VISIBLE);
									mListView3.setVisibility(View.VISIBLE);
									if (resultArray != null && resultArray.length() > 0) {
										// Setting level to 3 sends the rows to adapter 3, and
										// their total to levelValueCounts[3].
										level = 3;
										valueCount = 0;
										parseSecondData(jsonObject);
									}
								}
							}
			            	
			            	
			            
			            }
						
						
					} catch (Exception e) {
						e.printStackTrace();
					}
	            	
	            }
	        };
	
	/**
	 * Inflates a KD department pie into the fields and view used by the KL second level
	 * (klpieView2, kl_pie_chart2 and list 2) and adds it at child 2 of layout. It requests type=2
	 * departments for the business type found at klpieClickIndex in the measureCode2 list.
	 */
	private void addKDThirdChart(String MTtxt, boolean isauto){
		if (klpieView2 == null || isauto) {
			klpieView2 = LayoutInflater.from(getActivity()).inflate(R.layout.pie_chart_layout, null);
			
			mListviewHead2 = (RelativeLayout) klpieView2.findViewById(R.id.listview_head);
            tvNettoabsatz2 = (TextView) mListviewHead2.findViewById(R.id.tv_net_sales);
            tvNetSalesBudget2 = (TextView) mListviewHead2.findViewById(R.id.tv_net_sales_budget);

            mHorizontalScrollView = (HorizontalScrollView) mListviewHead2.findViewById(R.id.hscrollView);
            mListView2 = (PullToRefreshListView) klpieView2.findViewById(R.id.mListView);
            
            twoChannelBtn = (ImageButton) klpieView2.findViewById(R.id.action_about);
            chartsLinea2= (LinearLayout)klpieView2.findViewById(R.id.charts);
            SwitchChart(2);

			((InnerScrollView)klpieView2.findViewById(R.id.pie_chart_name_item_sv)).setParentScrollView(fragment_scrollview);
			klpieView2.findViewById(R.id.pie_chart_name_item_sv).setVisibility(View.VISIBLE);
			klpieLegendLayout2 = (LinearLayout) klpieView2.findViewById(R.id.pie_chart_name_item_layout);
			kl_pie_chart2 = (PieChart) klpieView2.findViewById(R.id.pie_chart);
			kl_pie_chart2.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
				
				@Override
				public void onValueSelected(Entry arg0, int arg1, Highlight arg2) {
					LogUtils.i("点击了饼状图第"+arg0.getXIndex()+"个区域");
					String dataTxt = kl_pie_chart2.getXValue(arg0.getXIndex());
					kl_pie_chart2.setCenterText(dataTxt.replace(" ", "\n"));
				}
				
				@Override
				public void onNothingSelected() {
					LogUtils.i("没有选中的区域");
					kl_pie_chart2.setCenterText("综合指数\n100%");
				}
			});
			layout.addView(klpieView2, 2);
		} else {
			kl_pie_chart2.clearValues();
		}
		((TextView)klpieView2.findViewById(R.id.pie_chart_name_txt)).setText(MTtxt + "各部门客单占比");
		try {
			dialog.show();
			// The lookup uses measureCode2's list with the KL slice index. If it throws, the empty
			// catch skips the request and the button wiring.
			getKDThirdData(mangementDataMap.get(measureCode2).get(klpieClickIndex).getMangement_biz_type_code(),requestKDThirdDataListener);
			
			twoChannelBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (!mTwoChart) {
						getKDThirdData(mangementDataMap.get(measureCode2).get(klpieClickIndex).getMangement_biz_type_code(),requestKDThirdDataListener);
						mTwoChart = true;
					}else{
						getKDThirdData(mangementDataMap.get(measureCode2).get(klpieClickIndex).getMangement_biz_type_code(),requestKDThirdDataListener);
						mTwoChart = false;
					}
					
				}
			});
		} catch (Exception e) {
		}
		
	}
	
	/**
	 * Draws level 4 (kd_pie_chart2 or list 4) from a type=2 department response, chosen by
	 * mFourChart. A new deptDataMap is made for each response.
	 */
	private NetResponseStateHelper.NetState.StateListener requestKDThirdDataListener =
	        new NetResponseStateHelper.NetState.StateListener() {

	            @Override
	            public void onLoading() {
	            	LogUtils.i("onLoading");

	            }

	            @Override
	            public void onRequestError(String err) {
	            	LogUtils.i("onRequestError:" + err);
	                if (dialog != null && dialog.isShowing()) {
	                    dialog.dismiss();
	                }
	            }

	            @Override
	            public void onRequestSuccess(String res) {
	            	try {
						LogUtils.i("onRequestSuccess:" + res);
						if (dialog != null && dialog.isShowing()) {
						    dialog.dismiss();
						}
						JSONObject jsonObject = new JSONObject(res);
						
						JSONArray resultArray = jsonObject.optJSONArray("result");
						JSONObject resultObject = (JSONObject) resultArray.get(0);
						String dataArray = resultObject.getString("data");
						
			            if (resultArray != null && resultArray.length() > 0) {
			            	deptDataMap = new HashMap<String, List<DepartmentDataValueBean>>();
			            	for (int i = 0; i < resultArray.length(); i++) {
			            		JSONObject valueObj = resultArray.optJSONObject(i);
			            		Gson gson = new Gson();
			            		Type type = new TypeToken<List<DepartmentDataValueBean>>() {
			            		}.getType();
			            		if (TextUtils.equals(valueObj.optString("measureCode"), measureCode2)) {
				            		List<DepartmentDataValueBean> dataValueLists = gson.fromJson(
											valueObj.optJSONArray("data").toString(), type);
				            		deptDataMap.put(measureCode2, dataValueLists);
				            		
								}
							}
			            	
			            	if (!mFourChart) {
			            		chartsLinea4.setVisibility(View.VISIBLE);
                                mListviewHead4.setVisibility(View.GONE);
								mListView4.setVisibility(View.GONE);
			            		kdpieLegendLayout2.removeAllViews();
			            		ChartUtils.showPieChart(kd_pie_chart2,
			            				getPieData2(getActivity(),
			            						kdpieLegendLayout2,
			            						deptDataMap.get(measureCode2)));
							}else{
								chartsLinea4.setVisibility(View.GONE);
								if (dataArray == null || dataArray.length() <= 4) {
									mListviewHead4.setVisibility(View.GONE);
									mListView4.setVisibility(View.GONE);
								}else{
									 mListviewHead4.setVisibility(View.VISIBLE);
						             mListView4.setVisibility(View.VISIBLE);
						             
						             // Setting level to 4 sends the rows to adapter 4, and their
						             // total to levelValueCounts[4].
						             level = 4;
						             valueCount = 0;
						             if (resultArray != null && resultArray.length() > 0) {
						            	 parseSecondData(jsonObject);
						             }
								}
			                }
			            	
			            
			            }
						
						
					} catch (Exception e) {
						e.printStackTrace();
					}
	            	
	            }
	        };
	
	/**
	 * Category request with type=1 for one business type on onclickTime and the role's BU code.
	 * getKDThirdData below is the same with type=2.
	 */
	private void getKLKDThirdData(String bizTypeCode, NetResponseStateHelper.NetState.StateListener stateListener){
		NetResponseListener responseListener = new NetResponseListener(
				new NetResponseStateHelper(stateListener) {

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
		NetRequestExcute requestEntry = new NetRequestExcute(
				"https://bi.example:443/cn.com.britevel.cre.wjbi.data/data/customer/bizType/category?date="+onclickTime+"&type=1&bizTypeCode="+bizTypeCode+"&buCode="+Constant.ROLEINFO.BUCODE,
				responseListener);
		VolleyUtil.getQueue(getActivity()).add(requestEntry);
	}
	
	/**
	 * Same category request as getKLKDThirdData, with type=2.
	 */
	private void getKDThirdData(String bizTypeCode, NetResponseStateHelper.NetState.StateListener stateListener){
		NetResponseListener responseListener = new NetResponseListener(
				new NetResponseStateHelper(stateListener) {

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
		NetRequestExcute requestEntry = new NetRequestExcute(
				"https://bi.example:443/cn.com.britevel.cre.wjbi.data/data/customer/bizType/category?date="+onclickTime+"&type=2&bizTypeCode="+bizTypeCode+"&buCode="+Constant.ROLEINFO.BUCODE,
				responseListener);
		VolleyUtil.getQueue(getActivity()).add(requestEntry);
	}
	
	/**
	 * 	按业态请求客单数据
	 */
	private void getKLKDData(NetResponseStateHelper.NetState.StateListener stateListener){
		// Sends the business type request with type=2 for onclickTime and the role's BU code. The
		// answer carries a top-level result array, so its listeners use parseSecondData.
		NetResponseListener responseListener = new NetResponseListener(
				new NetResponseStateHelper(stateListener) {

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
		NetRequestExcute requestEntry = new NetRequestExcute(
				"https://bi.example:443/cn.com.britevel.cre.wjbi.data/data/customer/bizType?date="+onclickTime+"&type=2&buCode="+Constant.ROLEINFO.BUCODE,
				responseListener);
		VolleyUtil.getQueue(getActivity()).add(requestEntry);
	}
	
	 /**
	 * 	添加  柱状图	（一级）客流部分 
	 */
	private void addKLBarChart(boolean isauto) {
		// Inflates the KL bar chart at child 0 of layout on the first call or when isauto is true,
		// then requests per-BU values through a BaseBean. A bar tap opens the first-level pie for
		// that BU.
		if (barView == null || isauto) {
			barView = LayoutInflater.from(getActivity()).inflate(R.layout.bar_chart_layout, null);
			
			((TextView)barView.findViewById(R.id.bar_chart_target_txt)).setVisibility(View.GONE);
			((TextView)barView.findViewById(R.id.bar_chart_unit_txt)).setText("单位（千笔）");
			((TextView)barView.findViewById(R.id.bar_chart_name_txt)).setText("各BU客流情况");
			bar_chart = (BarChart) barView.findViewById(R.id.bar_chart);
			bar_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
				
				@Override
				public void onValueSelected(Entry e, int dataSetIndex, Highlight arg2) {
					LogUtils.i("点击了柱状图第"+e.getXIndex()+"个区域");
					if (!CRVUtils.isNetworkAvailable(getActivity())) {
						Toast.makeText(getActivity(), "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
					} else {
						// The value is compared after removing any "%" sign. A zero bar only shows
						// a toast, so no pie is requested for a BU with nothing to split.
						if (Float.valueOf(buDataMap.get(measureCode).get(e.getXIndex()).getValue().replace("%", "")) != 0) {
							if (e.getXIndex() != klbarClickIndex) {
								klbarClickIndex = e.getXIndex();
								// Removes the second-level pie of the previous BU, so it does not
								// stay under the new first-level pie.
								if (layout.getChildAt(2) != null) {
									layout.removeViewAt(2);
								}
								// The BU code is saved before addKLPieChart because that method
								// puts it into the request bean.
								selectKLBUCode = buDataMap.get(measureCode).get(klbarClickIndex).getBu_code();
								
								addKLPieChart(buDataMap.get(measureCode).get(klbarClickIndex).getBu_name(), false);
								// Reset after the call because the first-level pie view is reused.
								// Its old selection would otherwise block a tap on the same slice
								// position for the new BU.
								klpieClickIndex = -1;
							}
						}else{
							Toast.makeText(getActivity(), "该BU没有客流数据", Toast.LENGTH_SHORT).show();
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
		// The KD bar chart sets the same bean fields and changes only the measure code.
		// CRVUtils.getRequestParamsString turns the bean into the request.
		BaseBean baseBean = new BaseBean();
        baseBean.setMeasureCode(measureCode);
        baseBean.setDateLevel(1);
        baseBean.setEndDate(DateUtil.serverDate);
        baseBean.setShopLevel(0);
        
		getKLKDData(baseBean, requestBUKLDataListener);
	}
	
	/**
	 * Handles the per-BU response, which keeps its series in a "values" array instead of "result".
	 * It stores the measureCode entry, sets the left axis and draws the bars, with MyMarkerView
	 * shown on tap.
	 */
	private NetResponseStateHelper.NetState.StateListener requestBUKLDataListener =
	        new NetResponseStateHelper.NetState.StateListener() {

	            @Override
	            public void onLoading() {
	            	LogUtils.i("onLoading");

	            }

	            @Override
	            public void onRequestError(String err) {
	            	LogUtils.i("onRequestError:" + err);
	                if (dialog != null && dialog.isShowing()) {
	                    dialog.dismiss();
	                }
	            }

	            @Override
	            public void onRequestSuccess(String res) {
	            	try {
						LogUtils.v("onRequestSuccess:" + res);
						if (dialog != null && dialog.isShowing()) {
						    dialog.dismiss();
						}
						
						JSONObject jsonObject = new JSONObject(res);
						
						JSONArray resultArray = jsonObject.optJSONArray("values");
						if (resultArray != null && resultArray.length() > 0) {
							if (buDataMap == null) {
								buDataMap = new HashMap<String, List<BUDataValueBean>>();
							}
							for (int i = 0; i < resultArray.length(); i++) {
								JSONObject valueObj = resultArray.optJSONObject(i);
								Gson gson = new Gson();
								Type type = new TypeToken<List<BUDataValueBean>>() {
								}.getType();
								if (TextUtils.equals(valueObj.optString("measureCode"), measureCode)) {
									List<BUDataValueBean> dataValueLists = gson.fromJson(
											valueObj.optJSONArray("data").toString(), type);
									buDataMap.put(measureCode, dataValueLists);
									
								}
							}
							
						
							ChartYAxisValueFormatterK formatter = new ChartYAxisValueFormatterK();
				            YAxis leftAxis = bar_chart.getAxisLeft();
				            leftAxis.setLabelCount(8, false);
				            leftAxis.setValueFormatter(formatter);
		                    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		                    leftAxis.setSpaceTop(15f);

							
							// The same formatter object goes to the axis and to
							// ChartUtils.showBarChart.
							ChartUtils.showBarChart(getActivity(), bar_chart, getBarData(getActivity(), buDataMap.get(measureCode)),formatter);
							bar_chart.setMarkerView(new MyMarkerView(getActivity(), R.layout.custom_marker_view));
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
	            	
	            }
	        };
	
	 /**
	 * 	添加  柱状图	（一级）客单部分  
	 */
	private void addKDBarChart(boolean isauto) {
		// KD counterpart of addKLBarChart, using measureCode2, layout2, kdbarClickIndex and
		// selectKDBUCode.
		if (barView2 == null || isauto) {
			barView2 = LayoutInflater.from(getActivity()).inflate(R.layout.bar_chart_layout, null);
			((TextView)barView2.findViewById(R.id.bar_chart_target_txt)).setVisibility(View.GONE);
			((TextView)barView2.findViewById(R.id.bar_chart_unit_txt)).setText("单位（元）");
			((TextView)barView2.findViewById(R.id.bar_chart_name_txt)).setText("各BU客单情况");
			bar_chart2 = (BarChart) barView2.findViewById(R.id.bar_chart);
			bar_chart2.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
				
				@Override
				public void onValueSelected(Entry e, int dataSetIndex, Highlight arg2) {
					LogUtils.i("点击了柱状图第"+e.getXIndex()+"个区域");
					if (!CRVUtils.isNetworkAvailable(getActivity())) {
						Toast.makeText(getActivity(), "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
					} else {
						// As on the KL side, a zero value only shows a toast and requests no pie.
						if (Float.valueOf(buDataMap.get(measureCode2).get(e.getXIndex()).getValue().replace("%", "")) != 0) {
							if (e.getXIndex() != kdbarClickIndex) {
								kdbarClickIndex = e.getXIndex();
								if (layout2.getChildAt(2) != null) {
									layout2.removeViewAt(2);
								}
								selectKDBUCode = buDataMap.get(measureCode2).get(kdbarClickIndex).getBu_code();
								
								addKDPieChart(buDataMap.get(measureCode2).get(kdbarClickIndex).getBu_name(), false);
								kdpieClickIndex = -1;
							}
						}else{
							Toast.makeText(getActivity(), "该BU没有客单数据", Toast.LENGTH_SHORT).show();
						}
					}
				}
				
				@Override
				public void onNothingSelected() {
					LogUtils.i("没有选中的区域");
				}
			});

			// Appended without an index, while later steps treat children 1 and 2 of layout2 as
			// the pies, so this view is expected to come first.
			layout2.addView(barView2);
		}
		BaseBean baseBean = new BaseBean();
        baseBean.setMeasureCode(measureCode2);
        baseBean.setDateLevel(1);
        baseBean.setEndDate(DateUtil.serverDate);
        baseBean.setShopLevel(0);
        
		getKLKDData(baseBean, requestBUKDDataListener);
	}
	
	/**
	 * KD bars: ChartYAxisValueFormatter1 on the axis, a null formatter passed to showBarChart, and
	 * MyMarkerView3 as the marker.
	 */
	private NetResponseStateHelper.NetState.StateListener requestBUKDDataListener =
	        new NetResponseStateHelper.NetState.StateListener() {

	            @Override
	            public void onLoading() {
	            	LogUtils.i("onLoading");

	            }

	            @Override
	            public void onRequestError(String err) {
	            	LogUtils.i("onRequestError:" + err);
	                if (dialog != null && dialog.isShowing()) {
	                    dialog.dismiss();
	                }
	            }

	            @Override
	            public void onRequestSuccess(String res) {
	            	try {
						LogUtils.i("onRequestSuccess:" + res);
						if (dialog != null && dialog.isShowing()) {
						    dialog.dismiss();
						}
						
						JSONObject jsonObject = new JSONObject(res);
						
						JSONArray resultArray = jsonObject.optJSONArray("values");
						if (resultArray != null && resultArray.length() > 0) {
							if (buDataMap == null) {
								buDataMap = new HashMap<String, List<BUDataValueBean>>();
							}
							for (int i = 0; i < resultArray.length(); i++) {
								JSONObject valueObj = resultArray.optJSONObject(i);
								Gson gson = new Gson();
								Type type = new TypeToken<List<BUDataValueBean>>() {
								}.getType();
								if (TextUtils.equals(valueObj.optString("measureCode"), measureCode2)) {
									List<BUDataValueBean> dataValueLists = gson.fromJson(
											valueObj.optJSONArray("data").toString(), type);
									buDataMap.put(measureCode2, dataValueLists);
									
								}
							}
							
							ChartYAxisValueFormatter1 formatter = new ChartYAxisValueFormatter1();
				            YAxis leftAxis = bar_chart2.getAxisLeft();
				            leftAxis.setLabelCount(8, false);
				            leftAxis.setValueFormatter(formatter);
		                    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		                    leftAxis.setSpaceTop(15f);
		                    
							ChartUtils.showBarChart(getActivity(), bar_chart2, getBarData2(getActivity(), buDataMap.get(measureCode2)),null);
							bar_chart2.setMarkerView(new MyMarkerView3(getActivity(), R.layout.custom_marker_view));
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
	            	
	            }
	        };
	
	/**
	 * 	按请求参数获取客流、客单数据
	 * @param bean
	 * @param stateListener
	 */
	private void getKLKDData(BaseBean bean, NetResponseStateHelper.NetState.StateListener stateListener){
		// Sends whatever query CRVUtils builds from the bean. All helper views are layout, also
		// for KD requests.
		NetResponseListener responseListener = new NetResponseListener(
				new NetResponseStateHelper(stateListener) {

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
		NetRequestExcute requestEntry = new NetRequestExcute(
				CRVUtils.getRequestParamsString(bean),
				responseListener);
		VolleyUtil.getQueue(getActivity()).add(requestEntry);
	}
	
	/**
	 * 	初始化列表表头和适配器
	 * @param timeType
	 */
	private void SwitchChart(int timeType) {
        // Sets up the header, adapter and list of one level from 1 to 4. It must run after that
        // level's header, text and list fields are read from the newly inflated view. Each call
        // makes a new adapter, so the list starts empty.
        switch (timeType) {
            case 1: {
                tvNettoabsatz1.setText("客流量");
                tvNetSalesBudget1.setText("客流量占比");

                mListviewHead1.setFocusable(true);
                mListviewHead1.setClickable(true);
                mListviewHead1.setBackgroundColor(getResources().getColor(R.color.table_header));
                mListviewHead1.setOnTouchListener(mHeadListTouchLinstener);
                // The header starts hidden, and a parse shows it once rows are loaded.
                mListviewHead1.setVisibility(View.GONE);

                mListAdapter1 = new BondSearchResultAdapter1(getActivity(), mPerPageCount);
                mListView1.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mListView1.setOnScrollListener(mListViewScrollListener);

                ListView actualListView = mListView1.getRefreshableView();
                actualListView.setOnTouchListener(mHeadListTouchLinstener);
                // The header's scroller is stored as the tag of both the list and the header.
                // mHeadListTouchLinstener forwards touches on either one to it, and each row
                // follows it through its scroll listener.
                actualListView.setTag(mListviewHead1.findViewById(R.id.hscrollView));
                mListviewHead1.setTag(actualListView.getTag());
                actualListView.setAdapter(mListAdapter1);
                break;
            }
            case 2: {
                tvNettoabsatz2.setText("客流量");
                tvNetSalesBudget2.setText("客流量占比");

                mListviewHead2.setFocusable(true);
                mListviewHead2.setClickable(true);
                mListviewHead2.setBackgroundColor(getResources().getColor(R.color.table_header));
                mListviewHead2.setOnTouchListener(mHeadListTouchLinstener);
                mListviewHead2.setVisibility(View.GONE);

                mListAdapter2 = new BondSearchResultAdapter2(getActivity(), mPerPageCount);
                mListView2.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mListView2.setOnScrollListener(mListViewScrollListener);

                ListView actualListView = mListView2.getRefreshableView();
                actualListView.setOnTouchListener(mHeadListTouchLinstener);
                actualListView.setTag(mListviewHead2.findViewById(R.id.hscrollView));
                mListviewHead2.setTag(actualListView.getTag());
                actualListView.setAdapter(mListAdapter2);
                break;
            }
            
            case 3: {
            	// The KD lists get their own column captions, while the rows come from the same
            	// item layout.
            	tvNettoabsatz3.setText("客单价");
            	tvNetSalesBudget3.setText("客单占比");
            	
            	mListviewHead3.setFocusable(true);
            	mListviewHead3.setClickable(true);
            	mListviewHead3.setBackgroundColor(getResources().getColor(R.color.table_header));
            	mListviewHead3.setOnTouchListener(mHeadListTouchLinstener);
            	mListviewHead3.setVisibility(View.GONE);
            	
            	mListAdapter3 = new BondSearchResultAdapter3(getActivity(), mPerPageCount);
            	mListView3.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            	mListView3.setOnScrollListener(mListViewScrollListener);
            	
            	ListView actualListView = mListView3.getRefreshableView();
            	actualListView.setOnTouchListener(mHeadListTouchLinstener);
            	actualListView.setTag(mListviewHead3.findViewById(R.id.hscrollView));
            	mListviewHead3.setTag(actualListView.getTag());
            	actualListView.setAdapter(mListAdapter3);
            	break;
            }
            
            case 4: {
            	tvNettoabsatz4.setText("客单价");
            	tvNetSalesBudget4.setText("客单占比");
            	
            	mListviewHead4.setFocusable(true);
            	mListviewHead4.setClickable(true);
            	mListviewHead4.setBackgroundColor(getResources().getColor(R.color.table_header));
            	mListviewHead4.setOnTouchListener(mHeadListTouchLinstener);
            	mListviewHead4.setVisibility(View.GONE);
            	
            	mListAdapter4 = new BondSearchResultAdapter4(getActivity(), mPerPageCount);
            	mListView4.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            	mListView4.setOnScrollListener(mListViewScrollListener);
            	
            	ListView actualListView = mListView4.getRefreshableView();
            	actualListView.setOnTouchListener(mHeadListTouchLinstener);
            	actualListView.setTag(mListviewHead4.findViewById(R.id.hscrollView));
            	mListviewHead4.setTag(actualListView.getTag());
            	actualListView.setAdapter(mListAdapter4);
            	break;
            }
            
            default:
                break;
        }
    }
	
	/**
	 * Bars in list order: x labels are BU names and each bar is the parsed value, so bar index i
	 * is list index i, which the tap handler relies on. A null list throws at size(), and the
	 * calling listener's catch stops the draw.
	 */
	private BarData getBarData(Context context, List<BUDataValueBean> dataValueBeans) {
		ArrayList<String> xValues = new ArrayList<String>();   
		ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();   
        for (int i = 0; i < dataValueBeans.size(); i++) {
        	
        	xValues.add(dataValueBeans.get(i).getBu_name());
        	yValues.add(new BarEntry(Float.parseFloat(dataValueBeans.get(i).getValue()), i));   
		}

        
        BarDataSet barValueDataSet = new BarDataSet(yValues, "实际 (千人)");
        barValueDataSet.setDrawValues(false);
        barValueDataSet.setColor(context.getResources().getColor(R.color.color_17acb2));
        
        ArrayList<BarDataSet> allBarDataSet = new ArrayList<BarDataSet>();
        allBarDataSet.add(barValueDataSet);
		return new BarData(xValues, allBarDataSet);
	}
	
	/**
	 * Same as getBarData apart from the data set label.
	 */
	private BarData getBarData2(Context context, List<BUDataValueBean> dataValueBeans) {
		ArrayList<String> xValues = new ArrayList<String>();   
		ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();   
        for (int i = 0; i < dataValueBeans.size(); i++) {
        	
        	xValues.add(dataValueBeans.get(i).getBu_name());
        	yValues.add(new BarEntry(Float.parseFloat(dataValueBeans.get(i).getValue()), i));   
		}
        
        
        BarDataSet barValueDataSet = new BarDataSet(yValues, "实际 (元)");
        barValueDataSet.setDrawValues(false);
        barValueDataSet.setColor(context.getResources().getColor(R.color.color_17acb2));
        
        ArrayList<BarDataSet> allBarDataSet = new ArrayList<BarDataSet>();
        allBarDataSet.add(barValueDataSet);
		return new BarData(xValues, allBarDataSet);
	}
	
	
	
	/**
	 * 	各业态饼状图数据
	 * @return
	 */
    private PieData getPieData(Context context, LinearLayout layout, List<MangementDataValueBean> dataValueBeans) {
    	
    	// Turns the business type list into pie slices of percentage shares, adds a matching
    	// legend row per slice to the given layout, and labels each slice as name, space, share.
    	List<Integer> colors = new ArrayList<Integer>();
    	
        List<String> names = new ArrayList<String>();
        ArrayList<Entry> entrys = new ArrayList<Entry>();
        // Local total that shadows the valueCount field.
        float valueCount = 0;
        // First pass: the total of all values, which the second pass divides by.
        for (int i = 0; i < dataValueBeans.size(); i++) {
        	valueCount += Float.parseFloat(dataValueBeans.get(i).getValue());
		}
        DecimalFormat df3=new DecimalFormat("###,###,###,##0.0");
        for (int i = 0; i < dataValueBeans.size(); i++) {
        	// Each slice is its share of the total. Values 200 and 600 give a total of 800, so
        	// shares of 25.0 and 75.0 with one decimal. A total of 0 gives non-finite floats, not
        	// an exception.
        	float value = (Float.parseFloat(dataValueBeans.get(i).getValue())/valueCount)*100;
        	names.add(dataValueBeans.get(i).getMangement_biz_type_name() + " " + df3.format(value) + "%");
			entrys.add(new Entry(value, i));
    		// Each channel is 3 plus a random fraction of 252, cast to int, so 3 to 254. Colours
    		// change on every redraw, and the legend uses the same list, so legend rows and slices
    		// match.
    		colors.add(Color.rgb((int) (3 + Math.random() * 252),
    						(int) (3 + Math.random() * 252),
    						(int) (3 + Math.random() * 252)));
		}
        
        // One legend row per name, in slice order, with the slice's colour as its swatch.
        for (int i = 0; i < names.size(); i++) {
    		View view = LayoutInflater
    				.from(context)
    				.inflate(
    						R.layout.pie_chart_legend_item_layout,
    						null);
    		view.findViewById(R.id.pie_chart_legend_color_v)
    				.setBackgroundColor(colors.get(i));
    		((TextView) view
    				.findViewById(R.id.pie_chart_legend_name_txt))
    				.setText(names.get(i));
    		layout.addView(view);
    	}
        

        //创建PieDataSet对象
        PieDataSet dataset = new PieDataSet(entrys, "");
        
        //饼块之间的间距
        dataset.setSliceSpace(0f);
        dataset.setDrawValues(false);
        //设置饼块颜色
        dataset.setColors(colors);

        // Selection shift scaled by screen density: densityDpi/160 gives 1 at 160 dpi and 3 at 480
        // dpi.
        dataset.setSelectionShift(context.getResources().getDisplayMetrics().densityDpi / 160.f);
        
        //创建数据集
        PieData mPieData = new PieData(names, dataset);
        return mPieData;
    }
    
    /**
     * Same as getPieData, but each slice is named by dept_name from the department list.
     */
    private PieData getPieData2(Context context, LinearLayout layout, List<DepartmentDataValueBean> dataValueBeans) {
    	
    	List<Integer> colors = new ArrayList<Integer>();
    	
        List<String> names = new ArrayList<String>();
        ArrayList<Entry> entrys = new ArrayList<Entry>();
        float valueCount = 0;
        for (int i = 0; i < dataValueBeans.size(); i++) {
        	valueCount += Float.parseFloat(dataValueBeans.get(i).getValue());
		}
        DecimalFormat df3=new DecimalFormat("###,###,###,##0.0");
        for (int i = 0; i < dataValueBeans.size(); i++) {
        	float value = (Float.parseFloat(dataValueBeans.get(i).getValue())/valueCount)*100;
        	names.add(dataValueBeans.get(i).getDept_name() + " " + df3.format(value) + "%");
			entrys.add(new Entry(value, i));
    		colors.add(Color.rgb((int) (3 + Math.random() * 252),
    						(int) (3 + Math.random() * 252),
    						(int) (3 + Math.random() * 252)));
		}
        
        for (int i = 0; i < names.size(); i++) {
    		View view = LayoutInflater
    				.from(context)
    				.inflate(
    						R.layout.pie_chart_legend_item_layout,
    						null);
    		view.findViewById(R.id.pie_chart_legend_color_v)
    				.setBackgroundColor(colors.get(i));
    		((TextView) view
    				.findViewById(R.id.pie_chart_legend_name_txt))
    				.setText(names.get(i));
    		layout.addView(view);
    	}
        

        //创建PieDataSet对象
        PieDataSet dataset = new PieDataSet(entrys, "");
        
        //饼块之间的间距
        dataset.setSliceSpace(0f);
        dataset.setDrawValues(false);
        //设置饼块颜色
        dataset.setColors(colors);

        dataset.setSelectionShift(context.getResources().getDisplayMetrics().densityDpi / 160.f);
        
        //创建数据集
        PieData mPieData = new PieData(names, dataset);
        return mPieData;
    }
	
	/**
	 * 	添加各BU客流饼状图
	 */
	private void addKLPieChart(String disNameStr, boolean isauto){
		// On the bar path, builds the KL first-level pie for the tapped BU. The view is made once
		// and reused, and each call requests that BU's business type shares through a bean whose
		// shop value is the BU.
		if (klpieView == null || isauto) {
			klpieView = LayoutInflater.from(getActivity()).inflate(R.layout.pie_chart_layout, null);
			
			mListviewHead1 = (RelativeLayout) klpieView.findViewById(R.id.listview_head);
            tvNettoabsatz1 = (TextView) mListviewHead1.findViewById(R.id.tv_net_sales);
            tvNetSalesBudget1 = (TextView) mListviewHead1.findViewById(R.id.tv_net_sales_budget);

            mHorizontalScrollView = (HorizontalScrollView) mListviewHead1.findViewById(R.id.hscrollView);
            mListView1 = (PullToRefreshListView) klpieView.findViewById(R.id.mListView);
            
            oneChannelBtn = (ImageButton) klpieView.findViewById(R.id.action_about);
            chartsLinea1= (LinearLayout)klpieView.findViewById(R.id.charts);
            SwitchChart(1);
            
			((InnerScrollView)klpieView.findViewById(R.id.pie_chart_name_item_sv)).setParentScrollView(fragment_scrollview);
			klpieView.findViewById(R.id.pie_chart_name_item_sv).setVisibility(View.VISIBLE);
			klpieLegendLayout = (LinearLayout) klpieView.findViewById(R.id.pie_chart_name_item_layout);
			kl_pie_chart = (PieChart) klpieView.findViewById(R.id.pie_chart);
			kl_pie_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
				
				@Override
				public void onValueSelected(Entry arg0, int arg1, Highlight arg2) {
					LogUtils.i("点击了饼状图第"+arg0.getXIndex()+"个区域");
					if (!CRVUtils.isNetworkAvailable(getActivity())) {
						Toast.makeText(getActivity(), "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
					} else {
						// Only a new slice triggers a request, and the old department pie at child
						// 2 is removed before the new one is added.
						if (arg0.getXIndex() != klpieClickIndex) {
							klpieClickIndex = arg0.getXIndex();
							if (layout.getChildAt(2) != null) {
								layout.removeViewAt(2);
							}
							String pieTxt = kl_pie_chart.getXValue(arg0.getXIndex());
							kl_pie_chart.setCenterText(pieTxt.replace(" ", "\n"));
							
							// Passes the slice name, cut at the label's last space, as the title
							// prefix of the department pie.
							addKLPieChart2(pieTxt.subSequence(0, pieTxt.lastIndexOf(" ")).toString(), true);
						}
						
					}
				}
				
				@Override
				public void onNothingSelected() {
					LogUtils.i("没有选中的区域");
					klpieClickIndex = -1;
					kl_pie_chart.setCenterText("综合指数\n100%");
				}
			});
			layout.addView(klpieView, 1);
		}
		((TextView)klpieView.findViewById(R.id.pie_chart_name_txt)).setText(disNameStr + "各业态客流量占比");
		// final so the button listener below can re-send the same bean. Later clicks keep asking
		// for this BU until the next bar tap builds a new bean.
		final BaseBean baseBean = new BaseBean();
        baseBean.setMeasureCode(measureCode);
        baseBean.setDateLevel(1);
        baseBean.setEndDate(DateUtil.serverDate);
        baseBean.setShopLevel(0);
        // The BU chosen by the bar tap limits the request to that BU.
        baseBean.setShopValue(selectKLBUCode);
        baseBean.setFormatLevel(0);
        dialog.show();
		getKLKDData(baseBean, requestMangementKLDataListener);
		// A new click listener replaces the old one on each call. It re-sends the request and
		// flips mOneChart, which requestMangementKLDataListener reads when the answer comes back.
		oneChannelBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                if(!mOneChart){
        			getKLKDData(baseBean, requestMangementKLDataListener);
                	mOneChart = true;
                }else{
        			getKLKDData(baseBean, requestMangementKLDataListener);
                	mOneChart = false;
                }
				
			}
		});
	}
	
	/**
	 * Like requestMangementKLSecondDataListener, but for bean responses: the series sit in
	 * "values", and list mode fills list 1 through parseData.
	 */
	private NetResponseStateHelper.NetState.StateListener requestMangementKLDataListener =
	        new NetResponseStateHelper.NetState.StateListener() {

	            @Override
	            public void onLoading() {
	            	LogUtils.i("onLoading");

	            }

	            @Override
	            public void onRequestError(String err) {
	            	LogUtils.i("onRequestError:" + err);
	                if (dialog != null && dialog.isShowing()) {
	                    dialog.dismiss();
	                }
	            }

	            @Override
	            public void onRequestSuccess(String res) {
	            	try {
						LogUtils.i("onRequestSuccess:" + res);
						if (dialog != null && dialog.isShowing()) {
						    dialog.dismiss();
						}
						JSONObject jsonObject = new JSONObject(res);
						
						JSONArray resultArray = jsonObject.optJSONArray("values");
						JSONObject resultObject = (JSONObject) resultArray.get(0);
						String dataArray = resultObject.getString("data");
						
			            if (resultArray != null && resultArray.length() > 0) {
			            	if (mangementDataMap == null) {
			            		mangementDataMap = new HashMap<String, List<MangementDataValueBean>>();
			            	}
			            	for (int i = 0; i < resultArray.length(); i++) {
			            		JSONObject valueObj = resultArray.optJSONObject(i);
			            		Gson gson = new Gson();
			            		Type type = new TypeToken<List<MangementDataValueBean>>() {
			            		}.getType();
			            		if (TextUtils.equals(valueObj.optString("measureCode"), measureCode)) {
				            		List<MangementDataValueBean> dataValueLists = gson.fromJson(
											valueObj.optJSONArray("data").toString(), type);
				            		mangementDataMap.put(measureCode, dataValueLists);
				            		
								}
							}
			            	
			            	
			            	if (!mOneChart) {
			            		chartsLinea1.setVisibility(View.VISIBLE);
			            		mListviewHead1.setVisibility(View.GONE);
								mListView1.setVisibility(View.GONE);
								klpieLegendLayout.removeAllViews();
			            		ChartUtils.showPieChart(kl_pie_chart,
			            				getPieData(getActivity(),
			            						klpieLegendLayout,
			            						mangementDataMap.get(measureCode)));
			            	}else{
								chartsLinea1.setVisibility(View.GONE);
								// A data text of at most 4 characters, such as "[]", means no
								// rows, so the list and header stay hidden.
								if (dataArray == null || dataArray.length() <= 4) {
									mListviewHead1.setVisibility(View.GONE);
									mListView1.setVisibility(View.GONE);
								}else{
									mListviewHead1.setVisibility(View.VISIBLE);
									mListView1.setVisibility(View.VISIBLE);
									if (resultArray != null && resultArray.length() > 0) {
										level = 1;
										valueCount = 0;
										parseData(jsonObject);
									}
								}
			                }
			            	
			            
			            }
						
						
					} catch (Exception e) {
						e.printStackTrace();
					}
	            	
	            }
	        };
	
	/**
	 * 	添加两级饼状图
	 * @param MTtxt
	 * @param isauto
	 */
	private void addKLPieChart2(String MTtxt, boolean isauto){
		// On the bar path, rebuilds the KL department pie at child 2 of layout and requests
		// departments for the selected BU and the business type at klpieClickIndex.
		if (klpieView2 == null || isauto) {
			klpieView2 = LayoutInflater.from(getActivity()).inflate(R.layout.pie_chart_layout, null);

			mListviewHead2 = (RelativeLayout) klpieView2.findViewById(R.id.listview_head);
            tvNettoabsatz2 = (TextView) mListviewHead2.findViewById(R.id.tv_net_sales);
            tvNetSalesBudget2 = (TextView) mListviewHead2.findViewById(R.id.tv_net_sales_budget);

            mHorizontalScrollView = (HorizontalScrollView) mListviewHead2.findViewById(R.id.hscrollView);
            mListView2 = (PullToRefreshListView) klpieView2.findViewById(R.id.mListView);
            
            twoChannelBtn = (ImageButton) klpieView2.findViewById(R.id.action_about);
            chartsLinea2= (LinearLayout)klpieView2.findViewById(R.id.charts);
            SwitchChart(2);

			((InnerScrollView)klpieView2.findViewById(R.id.pie_chart_name_item_sv)).setParentScrollView(fragment_scrollview);
			klpieView2.findViewById(R.id.pie_chart_name_item_sv).setVisibility(View.VISIBLE);
			klpieLegendLayout2 = (LinearLayout) klpieView2.findViewById(R.id.pie_chart_name_item_layout);
			kl_pie_chart2 = (PieChart) klpieView2.findViewById(R.id.pie_chart);
			kl_pie_chart2.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
				
				@Override
				public void onValueSelected(Entry arg0, int arg1, Highlight arg2) {
					LogUtils.i("点击了饼状图第"+arg0.getXIndex()+"个区域");
					String dataTxt = kl_pie_chart2.getXValue(arg0.getXIndex());
					kl_pie_chart2.setCenterText(dataTxt.replace(" ", "\n"));
				}
				
				@Override
				public void onNothingSelected() {
					LogUtils.i("没有选中的区域");
					kl_pie_chart2.setCenterText("综合指数\n100%");
				}
			});
			layout.addView(klpieView2, 2);
		} else {
			kl_pie_chart2.clearValues();
		}
		((TextView)klpieView2.findViewById(R.id.pie_chart_name_txt)).setText(MTtxt + "各部门客流量占比");
		final BaseBean baseBean = new BaseBean();
        baseBean.setMeasureCode(measureCode);
        baseBean.setDateLevel(1);
        baseBean.setEndDate(DateUtil.serverDate);
        baseBean.setShopLevel(0);
        baseBean.setShopValue(selectKLBUCode);
        baseBean.setGoodsLevel(0);
        baseBean.setFormatLevel(0);
        // If the lookup fails, the format value stays unset and the request below is still sent.
        try {
        	baseBean.setFormatValue(mangementDataMap.get(measureCode).get(klpieClickIndex).getMangement_biz_type_code());
		} catch (Exception e) {

		}

        dialog.show();
		// requestDeptKLDataListener draws the result into kl_pie_chart2 or list 2.
		getKLKDData(baseBean, requestDeptKLDataListener);
		
		twoChannelBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!mTwoChart) {
					getKLKDData(baseBean, requestDeptKLDataListener);
					mTwoChart = true;
				}else{
					getKLKDData(baseBean, requestDeptKLDataListener);
					mTwoChart = false;
				}
				
			}
		});
		
	}
	
	/**
	 * Bean-path level 2: makes a new deptDataMap, then draws a pie through getPieData2 or fills
	 * list 2 through parseData, chosen by mTwoChart.
	 */
	private NetResponseStateHelper.NetState.StateListener requestDeptKLDataListener =
	        new NetResponseStateHelper.NetState.StateListener() {

	            @Override
	            public void onLoading() {
	            	LogUtils.i("onLoading");

	            }

	            @Override
	            public void onRequestError(String err) {
	            	LogUtils.i("onRequestError:" + err);
	                if (dialog != null && dialog.isShowing()) {
	                    dialog.dismiss();
	                }
	            }

	            @Override
	            public void onRequestSuccess(String res) {
	            	try {
						LogUtils.i("onRequestSuccess:" + res);
						if (dialog != null && dialog.isShowing()) {
						    dialog.dismiss();
						}
						JSONObject jsonObject = new JSONObject(res);
						
						JSONArray resultArray = jsonObject.optJSONArray("values");
						JSONObject resultObject = (JSONObject) resultArray.get(0);
						String dataArray = resultObject.getString("data");
						
			            if (resultArray != null && resultArray.length() > 0) {
			            	deptDataMap = new HashMap<String, List<DepartmentDataValueBean>>();
			            	for (int i = 0; i < resultArray.length(); i++) {
			            		JSONObject valueObj = resultArray.optJSONObject(i);
			            		Gson gson = new Gson();
			            		Type type = new TypeToken<List<DepartmentDataValueBean>>() {
			            		}.getType();
			            		if (TextUtils.equals(valueObj.optString("measureCode"), measureCode)) {
				            		List<DepartmentDataValueBean> dataValueLists = gson.fromJson(
											valueObj.optJSONArray("data").toString(), type);
				            		deptDataMap.put(measureCode, dataValueLists);
				            		
								}
							}
			            	
			            	
			            	if (!mTwoChart) {
			            		chartsLinea2.setVisibility(View.VISIBLE);
			            		mListviewHead2.setVisibility(View.GONE);
								mListView2.setVisibility(View.GONE);
			            		klpieLegendLayout2.removeAllViews();
			            		ChartUtils.showPieChart(kl_pie_chart2,
			            				getPieData2(getActivity(),
			            						klpieLegendLayout2,
			            						deptDataMap.get(measureCode)));
							}else{
			            		chartsLinea2.setVisibility(View.GONE);
								if (dataArray == null || dataArray.length() <= 4) {
									mListviewHead2.setVisibility(View.GONE);
									mListView2.setVisibility(View.GONE);
								}else{
									 mListviewHead2.setVisibility(View.VISIBLE);
						             mListView2.setVisibility(View.VISIBLE);
						             
						             level = 2;
						             valueCount = 0;
						             if (resultArray != null && resultArray.length() > 0) {
						            	 parseData(jsonObject);
						             }
								}
			                }
			            	
			            
			            }
						
						
					} catch (Exception e) {
						e.printStackTrace();
					}
	            	
	            }
	        };
	/**
	 * 	添加各BU客单饼状图
	 */
    private void addKDPieChart(String disNameStr, boolean isauto){
		// KD counterpart of addKLPieChart on layout2, using measureCode2, selectKDBUCode,
		// kd_pie_chart, list 3 and mThreeChart.
		if (kdpieView == null || isauto) {
			kdpieView = LayoutInflater.from(getActivity()).inflate(R.layout.pie_chart_layout, null);
			
			mListviewHead3 = (RelativeLayout) kdpieView.findViewById(R.id.listview_head);
            tvNettoabsatz3 = (TextView) mListviewHead3.findViewById(R.id.tv_net_sales);
            tvNetSalesBudget3 = (TextView) mListviewHead3.findViewById(R.id.tv_net_sales_budget);

            mHorizontalScrollView = (HorizontalScrollView) mListviewHead3.findViewById(R.id.hscrollView);
            mListView3 = (PullToRefreshListView) kdpieView.findViewById(R.id.mListView);
            
            threeChannelBtn = (ImageButton) kdpieView.findViewById(R.id.action_about);
            chartsLinea3= (LinearLayout)kdpieView.findViewById(R.id.charts);
            SwitchChart(3);

			((InnerScrollView)kdpieView.findViewById(R.id.pie_chart_name_item_sv)).setParentScrollView(fragment_scrollview);
			kdpieView.findViewById(R.id.pie_chart_name_item_sv).setVisibility(View.VISIBLE);
			kdpieLegendLayout = (LinearLayout) kdpieView.findViewById(R.id.pie_chart_name_item_layout);
			kd_pie_chart = (PieChart) kdpieView.findViewById(R.id.pie_chart);
			kd_pie_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
				
				@Override
				public void onValueSelected(Entry arg0, int arg1, Highlight arg2) {
					LogUtils.i("点击了饼状图第"+arg0.getXIndex()+"个区域");
					if (!CRVUtils.isNetworkAvailable(getActivity())) {
						Toast.makeText(getActivity(), "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
					} else {
						if (arg0.getXIndex() != kdpieClickIndex) {
							kdpieClickIndex = arg0.getXIndex();
							if (layout2.getChildAt(2) != null) {
								layout2.removeViewAt(2);
							}
							String pieTxt = kd_pie_chart.getXValue(arg0.getXIndex());
							kd_pie_chart.setCenterText(pieTxt.replace(" ", "\n"));
							
							// The slice name, cut at its last space, becomes the title prefix of
							// the KD department pie.
							addKDPieChart2(pieTxt.subSequence(0, pieTxt.lastIndexOf(" ")).toString(), true);
						}
						
					}
				}
				
				@Override
				public void onNothingSelected() {
					LogUtils.i("没有选中的区域");
					kdpieClickIndex = -1;
					kd_pie_chart.setCenterText("综合指数\n100%");
				}
			});
			layout2.addView(kdpieView, 1);
		}
		((TextView)kdpieView.findViewById(R.id.pie_chart_name_txt)).setText(disNameStr + "各业态客单占比");
		// final for the same reason as on the KL side: the button re-sends this exact bean.
		final BaseBean baseBean = new BaseBean();
        baseBean.setMeasureCode(measureCode2);
        baseBean.setDateLevel(1);
        baseBean.setEndDate(DateUtil.serverDate);
        baseBean.setShopLevel(0);
        baseBean.setShopValue(selectKDBUCode);
        baseBean.setFormatLevel(0);
        dialog.show();
		getKLKDData(baseBean, requestMangementKDDataListener);
		threeChannelBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!mThreeChart) {
        			getKLKDData(baseBean, requestMangementKDDataListener);
					mThreeChart = true;
				}else{
        			getKLKDData(baseBean, requestMangementKDDataListener);
					mThreeChart = false;
				}
				
			}
		});
	}
    
    /**
     * Bean-path level 3: stores the measureCode2 business types in mangementDataMap, then draws
     * kd_pie_chart or fills list 3, chosen by mThreeChart.
     */
    private NetResponseStateHelper.NetState.StateListener requestMangementKDDataListener =
	        new NetResponseStateHelper.NetState.StateListener() {

	            @Override
	            public void onLoading() {
	            	LogUtils.i("onLoading");

	            }

	            @Override
	            public void onRequestError(String err) {
	            	LogUtils.i("onRequestError:" + err);
	                if (dialog != null && dialog.isShowing()) {
	                    dialog.dismiss();
	                }
	            }

	            @Override
	            public void onRequestSuccess(String res) {
	            	try {
						LogUtils.i("onRequestSuccess:" + res);
						if (dialog != null && dialog.isShowing()) {
						    dialog.dismiss();
						}
						JSONObject jsonObject = new JSONObject(res);
						
						JSONArray resultArray = jsonObject.optJSONArray("values");
						JSONObject resultObject = (JSONObject) resultArray.get(0);
						String dataArray = resultObject.getString("data");
						
			            if (resultArray != null && resultArray.length() > 0) {
			            	if (mangementDataMap == null) {
			            		mangementDataMap = new HashMap<String, List<MangementDataValueBean>>();
			            	}
			            	for (int i = 0; i < resultArray.length(); i++) {
			            		JSONObject valueObj = resultArray.optJSONObject(i);
			            		Gson gson = new Gson();
			            		Type type = new TypeToken<List<MangementDataValueBean>>() {
			            		}.getType();
			            		if (TextUtils.equals(valueObj.optString("measureCode"), measureCode2)) {
				            		List<MangementDataValueBean> dataValueLists = gson.fromJson(
											valueObj.optJSONArray("data").toString(), type);
				            		mangementDataMap.put(measureCode2, dataValueLists);
				            		
								}
							}
			            	
			            	
			            	if (!mThreeChart) {
			            		chartsLinea3.setVisibility(View.VISIBLE);
			            		mListviewHead3.setVisibility(View.GONE);
								mListView3.setVisibility(View.GONE);
			            		kdpieLegendLayout.removeAllViews();
			            		ChartUtils.showPieChart(kd_pie_chart,
			            				getPieData(getActivity(),
			            						kdpieLegendLayout,
			            						mangementDataMap.get(measureCode2)));
			            	}else{
								chartsLinea3.setVisibility(View.GONE);
								if (dataArray == null || dataArray.length() <= 4) {
									mListviewHead3.setVisibility(View.GONE);
									mListView3.setVisibility(View.GONE);
								}else{
									 mListviewHead3.setVisibility(View.VISIBLE);
						             mListView3.setVisibility(View.VISIBLE);
						             
						             level = 3;
						             valueCount = 0;
						             if (resultArray != null && resultArray.length() > 0) {
						            	 parseData(jsonObject);
						             }
								}
							}
			            	
			            
			            }
						
						
					} catch (Exception e) {
						e.printStackTrace();
					}
	            	
	            }
	        };
    
	/**
	 * 	添加各部门客单饼状图
	 */
	private void addKDPieChart2(String MTtxt, boolean isauto){
		// Rebuilds the KD department pie at child 2 of layout2 and requests departments for
		// selectKDBUCode and the business type at kdpieClickIndex.
		if (kdpieView2 == null || isauto) {
			kdpieView2 = LayoutInflater.from(getActivity()).inflate(R.layout.pie_chart_layout, null);

			mListviewHead4 = (RelativeLayout) kdpieView2.findViewById(R.id.listview_head);
            tvNettoabsatz4 = (TextView) mListviewHead4.findViewById(R.id.tv_net_sales);
            tvNetSalesBudget4 = (TextView) mListviewHead4.findViewById(R.id.tv_net_sales_budget);

            mHorizontalScrollView = (HorizontalScrollView) mListviewHead4.findViewById(R.id.hscrollView);
            mListView4 = (PullToRefreshListView) kdpieView2.findViewById(R.id.mListView);
            
            fourChannelBtn = (ImageButton) kdpieView2.findViewById(R.id.action_about);
            chartsLinea4= (LinearLayout)kdpieView2.findViewById(R.id.charts);
            SwitchChart(4);

			((InnerScrollView)kdpieView2.findViewById(R.id.pie_chart_name_item_sv)).setParentScrollView(fragment_scrollview);
			kdpieView2.findViewById(R.id.pie_chart_name_item_sv).setVisibility(View.VISIBLE);
			kdpieLegendLayout2 = (LinearLayout) kdpieView2.findViewById(R.id.pie_chart_name_item_layout);
			kd_pie_chart2 = (PieChart) kdpieView2.findViewById(R.id.pie_chart);
			kd_pie_chart2.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
				
				@Override
				public void onValueSelected(Entry arg0, int arg1, Highlight arg2) {
					LogUtils.i("点击了饼状图第"+arg0.getXIndex()+"个区域");
					String dataTxt = kd_pie_chart2.getXValue(arg0.getXIndex());
					kd_pie_chart2.setCenterText(dataTxt.replace(" ", "\n"));
				}
				
				@Override
				public void onNothingSelected() {
					LogUtils.i("没有选中的区域");
					kd_pie_chart2.setCenterText("综合指数\n100%");
				}
			});
			layout2.addView(kdpieView2, 2);
		} else {
			kd_pie_chart2.clearValues();
		}
		((TextView)kdpieView2.findViewById(R.id.pie_chart_name_txt)).setText(MTtxt + "各部门客单占比");
		final BaseBean baseBean = new BaseBean();
        baseBean.setMeasureCode(measureCode2);
        baseBean.setDateLevel(1);
        baseBean.setEndDate(DateUtil.serverDate);
        baseBean.setShopLevel(0);
        baseBean.setShopValue(selectKDBUCode);
        baseBean.setGoodsLevel(0);
        baseBean.setFormatLevel(0);
        try {
        	// Uses the KD slice index on the measureCode2 list. If it fails, the format value
        	// stays unset and the request is still sent.
        	baseBean.setFormatValue(mangementDataMap.get(measureCode2).get(kdpieClickIndex).getMangement_biz_type_code());
		} catch (Exception e) {
		}
        dialog.show();
		getKLKDData(baseBean, requestDeptKDDataListener);
		fourChannelBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {            
				if (!mFourChart) {
        			getKLKDData(baseBean, requestDeptKDDataListener);
					mFourChart = true;
				}else{
        			getKLKDData(baseBean, requestDeptKDDataListener);
					mFourChart = false;
				}
				
			}
		});
		
	}
	
	/**
	 * Bean-path level 4: makes a new deptDataMap, then draws kd_pie_chart2 or fills list 4, chosen
	 * by mFourChart.
	 */
	private NetResponseStateHelper.NetState.StateListener requestDeptKDDataListener =
	        new NetResponseStateHelper.NetState.StateListener() {

	            @Override
	            public void onLoading() {
	            	LogUtils.i("onLoading");

	            }

	            @Override
	            public void onRequestError(String err) {
	            	LogUtils.i("onRequestError:" + err);
	                if (dialog != null && dialog.isShowing()) {
	                    dialog.dismiss();
	                }
	            }

	            @Override
	            public void onRequestSuccess(String res) {
	            	try {
						LogUtils.i("onRequestSuccess:" + res);
						if (dialog != null && dialog.isShowing()) {
						    dialog.dismiss();
						}
						JSONObject jsonObject = new JSONObject(res);
						
						JSONArray resultArray = jsonObject.optJSONArray("values");
						JSONObject resultObject = (JSONObject) resultArray.get(0);
						String dataArray = resultObject.getString("data");
						
			            if (resultArray != null && resultArray.length() > 0) {
			            	deptDataMap = new HashMap<String, List<DepartmentDataValueBean>>();
			            	for (int i = 0; i < resultArray.length(); i++) {
			            		JSONObject valueObj = resultArray.optJSONObject(i);
			            		Gson gson = new Gson();
			            		Type type = new TypeToken<List<DepartmentDataValueBean>>() {
			            		}.getType();
			            		if (TextUtils.equals(valueObj.optString("measureCode"), measureCode2)) {
				            		List<DepartmentDataValueBean> dataValueLists = gson.fromJson(
											valueObj.optJSONArray("data").toString(), type);
				            		deptDataMap.put(measureCode2, dataValueLists);
				            		
								}
							}
			            	
			            	if (!mFourChart) {
			            		chartsLinea4.setVisibility(View.VISIBLE);
			            		mListviewHead4.setVisibility(View.GONE);
								mListView4.setVisibility(View.GONE);
			            		kdpieLegendLayout2.removeAllViews();
			            		ChartUtils.showPieChart(kd_pie_chart2,
			            				getPieData2(getActivity(),
			            						kdpieLegendLayout2,
			            						deptDataMap.get(measureCode2)));
							}else{
			            		chartsLinea4.setVisibility(View.GONE);
								if (dataArray == null || dataArray.length() <= 4) {
									mListviewHead4.setVisibility(View.GONE);
									mListView4.setVisibility(View.GONE);
								}else{
									 mListviewHead4.setVisibility(View.VISIBLE);
						             mListView4.setVisibility(View.VISIBLE);
						             
						             level = 4;
						             valueCount = 0;
						             if (resultArray != null && resultArray.length() > 0) {
						            	 parseData(jsonObject);
						             }
								}
			                }
			            	
			            
			            }
						
						
					} catch (Exception e) {
						e.printStackTrace();
					}
	            	
	            }
	        };
    
	// 解析，装载数据
	private void parseData(JSONObject jsonObject){
		// Fills lists in the same way as parseSecondData, but for answers whose flag sits inside a
		// "result" object and whose rows are in the first element of "values".
		try {
            // optJSONObject gives null when result is not an object, and the call on it then
            // throws into the catch, so such an answer leaves the list unchanged.
            if (jsonObject.optJSONObject("result").optBoolean("flag")) {
                dataLists = jsonObject.getJSONArray("values");
                JSONObject resultObject = (JSONObject) dataLists.get(0);

                if (level == 1) {
                    if (mListAdapter1.getCount() > 0) {
                    	mListAdapter1.clear();
                    }
                } else if (level == 2) {
                    if (mListAdapter2.getCount() > 0) {
                    	mListAdapter2.clear();
                    }
                } else if (level == 3) {
                    if (mListAdapter3.getCount() > 0) {
                    	mListAdapter3.clear();
                    }
                }else if (level == 4) {
                    if (mListAdapter4.getCount() > 0) {
                    	mListAdapter4.clear();
                    }
                }

                JSONArray dataArraysObjectArray = new JSONArray();
                dataArraysObjectArray = resultObject.getJSONArray("data");

                for (int i = 0; i < dataArraysObjectArray.length(); i++) {
                	// The total must be complete before the adapter is notified, because every
                	// row's share is divided by its list's copy of it when drawn.
                	valueCount += Float.parseFloat(dataArraysObjectArray.getJSONObject(i).getString("value"));
                	levelValueCounts[level] = valueCount;
                    switch (level) {
                        case 1: {
                        	mListAdapter1.addItem(dataArraysObjectArray.getJSONObject(i));
                            break;
                        }
                        case 2: {
                        	mListAdapter2.addItem(dataArraysObjectArray.getJSONObject(i));
                            break;
                        }
                        case 3: {
                        	mListAdapter3.addItem(dataArraysObjectArray.getJSONObject(i));
                            break;
                        }
                        case 4: {
                        	mListAdapter4.addItem(dataArraysObjectArray.getJSONObject(i));
                            break;
                        }
                        default:
                            break;
                    }
                }

                switch (level) {
                    case 1: {
                        mListviewHead1.setVisibility(View.VISIBLE);
                        mListAdapter1.notifyDataSetChanged();
                        isLoadFinished = true;
                        mListView1.onRefreshComplete();
                        break;
                    }
                    case 2: {
                        mListviewHead2.setVisibility(View.VISIBLE);
                        mListAdapter2.notifyDataSetChanged();
                        isLoadFinished = true;
                        mListView2.onRefreshComplete();
                        break;
                    }
                    case 3: {
                        mListviewHead3.setVisibility(View.VISIBLE);
                        mListAdapter3.notifyDataSetChanged();
                        isLoadFinished = true;
                        mListView3.onRefreshComplete();
                        break;
                    }
                    case 4: {
                        mListviewHead4.setVisibility(View.VISIBLE);
                        mListAdapter4.notifyDataSetChanged();
                        isLoadFinished = true;
                        mListView4.onRefreshComplete();
                        break;
                    }
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            isLoadFinished = true;

        }
	}
	 /**
	  * Passes each touch to the header scroller of its own list, kept as the view tag, and returns
	  * false, so the list or header still handles the touch itself.
	  */
	 private View.OnTouchListener mHeadListTouchLinstener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            ((View) v.getTag()).onTouchEvent(event);
            return false;
        }
    };
    private AbsListView.OnScrollListener mListViewScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {}

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                int visibleItemCount, int totalItemCount) {
            // True when the last row is visible: with 10 rows and rows 5 to 9 on screen, 5 + 5 =
            // 10.
            if (visibleItemCount > 0 && (firstVisibleItem + visibleItemCount == totalItemCount)) {
                if ((totalRecordCount > totalItemCount) && isLoadFinished) {
                }
            }
        }

    };
    /**
     * Rows of list 1: business type name, the value with thousands separators, and its share of
     * levelValueCounts[1], the total of list 1.
     */
    public class BondSearchResultAdapter1 extends BaseMAdapter {
        public BondSearchResultAdapter1(Activity context, int maxPageCount) {

            super(context, maxPageCount);
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row registers its own scroller with the level-1 header, so scrolling the
            // header sideways moves every row created so far. Recycled rows keep that
            // registration.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_hvscorll_listview_item, null);

                holder = new ViewHolder();
                holder.rl_root = (RelativeLayout) convertView.findViewById(R.id.rl_root);
                holder.txt1 = (TextView) convertView.findViewById(R.id.tv_commodity_name_budget);
                holder.txt2 = (TextView) convertView.findViewById(R.id.tv_net_sales);
                holder.txt3 = (TextView) convertView.findViewById(R.id.tv_net_sales_budget);
                
                ObserverHScrollView scrollView1 = (ObserverHScrollView) convertView.findViewById(R.id.hscrollView);
                holder.scrollView = (ObserverHScrollView) convertView.findViewById(R.id.hscrollView);
                ObserverHScrollView headSrcrollView = (ObserverHScrollView) mListviewHead1.findViewById(R.id.hscrollView);
                headSrcrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(scrollView1));

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            JSONObject wjbi = (JSONObject) getItem(position);
            // Cleared first because rows are recycled; a field skipped below would otherwise keep
            // the previous row's text.
            holder.txt1.setText("");
            holder.txt2.setText("");
            holder.txt3.setText("");

            try {
            	String txt1 = wjbi.optString("mangement_biz_type_name");
            	if (!StringUtils.isEmptys(txt1)) {
            		holder.txt1.setText(txt1);
            	}
            	
            	String txt2 = wjbi.optString("value", "");
            	if (!StringUtils.isEmptys(txt2)) {
            		// Negative values are drawn in red, others in the normal text colour.
            		holder.txt2.setTextColor(txt2.startsWith("-")?getActivity().getResources().getColor(R.color.red):getActivity().getResources().getColor(R.color.black_txt));
            		holder.txt2.setText(StringUtils.addComma(txt2));
            	}
            	
            	// An empty value makes Float.valueOf throw, which leaves the share cell empty from
            	// the clearing above.
            	float txt2F = Float.valueOf(txt2);
            	DecimalFormat df3=new DecimalFormat("###,###,###,###,##0.0");
            	if (!StringUtils.isEmptys(txt2)) {
            		// Worked share: a value of 1500 with a list total of 6000 shows 25.0%. A total
            		// of 0 gives a non-finite result, not an exception.
            		float tempF = (txt2F/levelValueCounts[1])*100;
            		Log.e("==2==", tempF+"");
            		holder.txt3.setText(df3.format(tempF)+"%");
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

        private class ViewHolder {
            RelativeLayout rl_root;
            TextView txt1, txt2, txt3;
            HorizontalScrollView scrollView;
        }

        /**
         * Mirrors the header scroller's position onto one row's scroller each time the header
         * scrolls.
         */
        private class OnScrollChangedListenerImp implements ObserverHScrollView.OnScrollChangedListener {
            ObserverHScrollView mScrollViewArg;

            public OnScrollChangedListenerImp(ObserverHScrollView scrollViewar) {
                mScrollViewArg = scrollViewar;
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mScrollViewArg.smoothScrollTo(l, t);
            }
        };
    }
    /**
     * Same as adapter 1, but for list 2: dept_name is the row name and levelValueCounts[2] the
     * total.
     */
    public class BondSearchResultAdapter2 extends BaseMAdapter {
        public BondSearchResultAdapter2(Activity context, int maxPageCount) {

            super(context, maxPageCount);
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_hvscorll_listview_item, null);

                holder = new ViewHolder();
                holder.rl_root = (RelativeLayout) convertView.findViewById(R.id.rl_root);
                holder.txt1 = (TextView) convertView.findViewById(R.id.tv_commodity_name_budget);
                holder.txt2 = (TextView) convertView.findViewById(R.id.tv_net_sales);
                holder.txt3 = (TextView) convertView.findViewById(R.id.tv_net_sales_budget);
                
                ObserverHScrollView scrollView1 = (ObserverHScrollView) convertView.findViewById(R.id.hscrollView);
                holder.scrollView = (ObserverHScrollView) convertView.findViewById(R.id.hscrollView);
                // Rows of list 2 follow the level-2 header's scroller.
                ObserverHScrollView headSrcrollView = (ObserverHScrollView) mListviewHead2.findViewById(R.id.hscrollView);
                headSrcrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(scrollView1));

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            JSONObject wjbi = (JSONObject) getItem(position);
            holder.txt1.setText("");
            holder.txt2.setText("");
            holder.txt3.setText("");

            try {
            	String txt1 = wjbi.optString("dept_name");
            	if (!StringUtils.isEmptys(txt1)) {
            		holder.txt1.setText(txt1);
            	}
            	
            	String txt2 = wjbi.optString("value", "");
            	if (!StringUtils.isEmptys(txt2)) {
            		holder.txt2.setTextColor(txt2.startsWith("-")?getActivity().getResources().getColor(R.color.red):getActivity().getResources().getColor(R.color.black_txt));
            		holder.txt2.setText(StringUtils.addComma(txt2));
            	}
            	
            	float txt2F = Float.valueOf(txt2);
            	DecimalFormat df3=new DecimalFormat("###,###,###,###,##0.0");
            	if (!StringUtils.isEmptys(txt2)) {
            		// Worked share: a value of 300 with a total of 1200 shows 25.0%.
            		float tempF = (txt2F/levelValueCounts[2])*100;
            		Log.e("==2==", tempF+"");
            		holder.txt3.setText(df3.format(tempF)+"%");
            	}
            	
    		} catch (Exception e) {
    		}

            if (position % 2 == 0) {
                holder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white));
            } else {
                holder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white40));
            }
            return convertView;
        }

        private class ViewHolder {
            RelativeLayout rl_root;
            TextView txt1, txt2, txt3;
            HorizontalScrollView scrollView;
        }

        private class OnScrollChangedListenerImp implements ObserverHScrollView.OnScrollChangedListener {
            ObserverHScrollView mScrollViewArg;

            public OnScrollChangedListenerImp(ObserverHScrollView scrollViewar) {
                mScrollViewArg = scrollViewar;
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mScrollViewArg.smoothScrollTo(l, t);
            }
        };
    }
    
    /**
     * Same as adapter 1, but for list 3: mangement_biz_type_name is the row name and
     * levelValueCounts[3] the total.
     */
    public class BondSearchResultAdapter3 extends BaseMAdapter {
        public BondSearchResultAdapter3(Activity context, int maxPageCount) {
            
        	super(context, maxPageCount);
        }
        
        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	ViewHolder holder = null;
        	if (convertView == null) {
        		convertView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_hvscorll_listview_item, null);
        		
        		holder = new ViewHolder();
        		holder.rl_root = (RelativeLayout) convertView.findViewById(R.id.rl_root);
        		holder.txt1 = (TextView) convertView.findViewById(R.id.tv_commodity_name_budget);
        		holder.txt2 = (TextView) convertView.findViewById(R.id.tv_net_sales);
        		holder.txt3 = (TextView) convertView.findViewById(R.id.tv_net_sales_budget);
        		
        		ObserverHScrollView scrollView1 = (ObserverHScrollView) convertView.findViewById(R.id.hscrollView);
        		holder.scrollView = (ObserverHScrollView) convertView.findViewById(R.id.hscrollView);
        		// Rows of list 3 follow the level-3 header's scroller.
        		ObserverHScrollView headSrcrollView = (ObserverHScrollView) mListviewHead3.findViewById(R.id.hscrollView);
        		headSrcrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(scrollView1));
        		
        		convertView.setTag(holder);
        	} else {
        		holder = (ViewHolder) convertView.getTag();
        	}
        	
        	JSONObject wjbi = (JSONObject) getItem(position);
        	holder.txt1.setText("");
        	holder.txt2.setText("");
        	holder.txt3.setText("");
        	
        	try {
        		String txt1 = wjbi.optString("mangement_biz_type_name");
        		if (!StringUtils.isEmptys(txt1)) {
        			holder.txt1.setText(txt1);
        		}
        		
        		String txt2 = wjbi.optString("value", "");
        		if (!StringUtils.isEmptys(txt2)) {
        			holder.txt2.setTextColor(txt2.startsWith("-")?getActivity().getResources().getColor(R.color.red):getActivity().getResources().getColor(R.color.black_txt));
        			holder.txt2.setText(StringUtils.addComma(txt2));
        		}
        		
        		float txt2F = Float.valueOf(txt2);
        		DecimalFormat df3=new DecimalFormat("###,###,###,###,##0.0");
        		if (!StringUtils.isEmptys(txt2)) {
        			// Divides by the level-3 total, which parseData or parseSecondData wrote
        			// before notifying.
        			float tempF = (txt2F/levelValueCounts[3])*100;
            		Log.e("==2==", tempF+"");
        			holder.txt3.setText(df3.format(tempF)+"%");
        		}
        		
        	} catch (Exception e) {
        	}
        	
        	if (position % 2 == 0) {
        		holder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white));
        	} else {
        		holder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white40));
        	}
        	return convertView;
        }
        
        private class ViewHolder {
        	RelativeLayout rl_root;
        	TextView txt1, txt2, txt3;
        	HorizontalScrollView scrollView;
        }
        
        private class OnScrollChangedListenerImp implements ObserverHScrollView.OnScrollChangedListener {
        	ObserverHScrollView mScrollViewArg;
        	
        	public OnScrollChangedListenerImp(ObserverHScrollView scrollViewar) {
        		mScrollViewArg = scrollViewar;
        	}
        	
        	@Override
        	public void onScrollChanged(int l, int t, int oldl, int oldt) {
        		mScrollViewArg.smoothScrollTo(l, t);
        	}
        };
    }
    
    
    /**
     * Same as adapter 1, but for list 4: dept_name is the row name and levelValueCounts[4] the
     * total.
     */
    public class BondSearchResultAdapter4 extends BaseMAdapter {
        public BondSearchResultAdapter4(Activity context, int maxPageCount) {
            
        	super(context, maxPageCount);
        }
        
        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	ViewHolder holder = null;
        	if (convertView == null) {
        		convertView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_hvscorll_listview_item, null);
        		
        		holder = new ViewHolder();
        		holder.rl_root = (RelativeLayout) convertView.findViewById(R.id.rl_root);
        		holder.txt1 = (TextView) convertView.findViewById(R.id.tv_commodity_name_budget);
        		holder.txt2 = (TextView) convertView.findViewById(R.id.tv_net_sales);
        		holder.txt3 = (TextView) convertView.findViewById(R.id.tv_net_sales_budget);
        		
        		ObserverHScrollView scrollView1 = (ObserverHScrollView) convertView.findViewById(R.id.hscrollView);
        		holder.scrollView = (ObserverHScrollView) convertView.findViewById(R.id.hscrollView);
        		// Rows of list 4 follow the level-4 header's scroller.
        		ObserverHScrollView headSrcrollView = (ObserverHScrollView) mListviewHead4.findViewById(R.id.hscrollView);
        		headSrcrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(scrollView1));
        		
        		convertView.setTag(holder);
        	} else {
        		holder = (ViewHolder) convertView.getTag();
        	}
        	
        	JSONObject wjbi = (JSONObject) getItem(position);
        	holder.txt1.setText("");
        	holder.txt2.setText("");
        	holder.txt3.setText("");
        	
        	try {
        		String txt1 = wjbi.optString("dept_name");
        		if (!StringUtils.isEmptys(txt1)) {
        			holder.txt1.setText(txt1);
        		}
        		
        		String txt2 = wjbi.optString("value", "");
        		if (!StringUtils.isEmptys(txt2)) {
        			holder.txt2.setTextColor(txt2.startsWith("-")?getActivity().getResources().getColor(R.color.red):getActivity().getResources().getColor(R.color.black_txt));
        			holder.txt2.setText(StringUtils.addComma(txt2));
        		}
        		
        		float txt2F = Float.valueOf(txt2);
        		DecimalFormat df3=new DecimalFormat("###,###,###,###,##0.0");
        		if (!StringUtils.isEmptys(txt2)) {
        			// Divides by the level-4 total; an empty level-4 answer leaves the previous
        			// total in that slot.
        			float tempF = (txt2F/levelValueCounts[4])*100;
            		Log.e("==2==", tempF+"");
        			holder.txt3.setText(df3.format(tempF)+"%");
        		}
        		
        	} catch (Exception e) {
        	}
        	
        	if (position % 2 == 0) {
        		holder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white));
        	} else {
        		holder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white40));
        	}
        	return convertView;
        }
        
        private class ViewHolder {
        	RelativeLayout rl_root;
        	TextView txt1, txt2, txt3;
        	HorizontalScrollView scrollView;
        }
        
        private class OnScrollChangedListenerImp implements ObserverHScrollView.OnScrollChangedListener {
        	ObserverHScrollView mScrollViewArg;
        	
        	public OnScrollChangedListenerImp(ObserverHScrollView scrollViewar) {
        		mScrollViewArg = scrollViewar;
        	}
        	
        	@Override
        	public void onScrollChanged(int l, int t, int oldl, int oldt) {
        		mScrollViewArg.smoothScrollTo(l, t);
        	}
        };
    }
    @Override
	public void onStop() {
		super.onStop();
	};
	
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
