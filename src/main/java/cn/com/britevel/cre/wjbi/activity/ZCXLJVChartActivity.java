/*
 * Shows three charts for the user's BU: an eight-day bar chart of inventory amount, an eight-day
 * bar chart of inventory turnover days, and a pie chart of department shares that appears when an
 * amount bar is tapped. initContentView finds the containers and starts both bar requests. Each
 * request goes through NetRequestExcute on the shared Volley queue and reports to a StateListener
 * field, which reads the "values" array, picks the series whose measureCode matches and hands it
 * to ChartUtils. A tapped amount bar stores its date in onclickTime, and the department request
 * then uses that date as its end date. The single LoadingDialog is shown by the turnover request,
 * and every listener dismisses it if it is still showing.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import cn.com.britevel.cre.wjbi.chart.MyMarkerView2;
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

/**
 *库存金额和库存周转图表Activity
 */
public class ZCXLJVChartActivity extends BaseActivity{
	/**
	 * layout holds the turnover chart and is also every request's loading, success and error view;
	 * layout2 holds the amount chart at index 0 and the pie view at index 1; pieLegendLayout
	 * receives the generated legend rows.
	 */
	private LinearLayout layout,layout2,pieLegendLayout;
	private LoadingDialog dialog;
    private BarChart bar_chart2,bar_chart;
    private PieChart pie_chart;
    private View barView2,barView,pieView;
    /**
     * Parsed series for the turnover chart (first) and the amount chart (second); buDataLists2 is
     * indexed by bar position in the tap handler, so its order must match the x indexes built in
     * getBarData2.
     */
    private List<BUDataValueBean> buDataLists,buDataLists2;
    private Map<String,List<BUDataValueBean>> buDataMap,buDataMap2;
    private ScrollView fragment_scrollview;
    /**
     * Each listener compares these codes with every response element's measureCode to pick its
     * series.
     */
    private String measureCode = "M14001";		//指标类型 库存周转天数
    private String measureCode2 = "M14004";		//指标类型 库存金额
    /**
     * Date of the last tapped amount bar, in the yyyyMMdd form the beans carry; it is null until a
     * bar is tapped and is sent as endDate for the department breakdown.
     */
    private String onclickTime;
    
    /**
     * Starts at -1 so the first tap on any bar counts as new; tapping the same bar again skips the
     * reload.
     */
    private int barClickIndex = -1;		//记录库存金额中当前条形图点击的位置
    
	@Override
	protected View initContentView() {
		// initView must run before initData, because addBarJEChart and addBarChart add their
		// inflated views into layout2 and layout, which would still be null otherwise.
		View view = View.inflate(this, R.layout.zcxl_jv_chart_layout, null);
		initView(view);
        initData();
		return view;
	}
	
	/**初始化数据*/
    private void initData() {
    	// Created before any request, since getKCZZData calls show() and each listener dismisses
    	// it.
    	dialog = new LoadingDialog(this);
    	// Without a network only the amount chart is skipped; the turnover chart below is still
    	// inflated and requested.
    	if(!CRVUtils.isNetworkAvailable(this)){
    		Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
    	}else{
    		addBarJEChart(true);	//加载库存金额图表
    	}
    	addBarChart(true);	//加载库存周转天数图表
    }

    protected void initView(View view) {
		layout = (LinearLayout) view.findViewById(R.id.fragment_layout);
		layout2 = (LinearLayout) view.findViewById(R.id.fragment_layout2);
		fragment_scrollview = (ScrollView) view.findViewById(R.id.fragment_scrollview);
    }
    
    /**动态加载饼状图
     * flag:是否需要重新加载view布局
	 */
	private void addPieChart(String titleName,boolean flag) {
		// With flag false an existing pieView is reused and only the title and data are refreshed;
		// the first call always inflates because pieView starts null.
		if(pieView == null || flag){
			//初始化view
			pieView = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null);
			ImageButton action_about = (ImageButton) pieView.findViewById(R.id.action_about);
			action_about.setVisibility(View.GONE);
			RelativeLayout pie_chart_bottom_layout = (RelativeLayout) pieView.findViewById(R.id.pie_chart_bottom_layout);
			pie_chart_bottom_layout.setVisibility(View.GONE);	//隐藏饼状图中的时间控件
			PullToRefreshListView pie_chart_name_item_lv = (PullToRefreshListView) pieView.findViewById(R.id.pie_chart_name_item_lv);
			pie_chart_name_item_lv.setVisibility(View.GONE);
			InnerScrollView pie_chart_name_item_sv = (InnerScrollView) pieView.findViewById(R.id.pie_chart_name_item_sv);
			pie_chart_name_item_sv.setParentScrollView(fragment_scrollview);
			pie_chart_name_item_sv.setVisibility(View.VISIBLE);
			pieLegendLayout = (LinearLayout) pieView.findViewById(R.id.pie_chart_name_item_layout);
			
	
			//==================初始化饼状图==========================
			pie_chart = (PieChart) pieView.findViewById(R.id.pie_chart);
			pie_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
				
				@Override
				public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
					// getPieData builds each x label as "name 12.3%", so replacing spaces puts the
					// name and the percentage on separate lines of the centre text; a space inside
					// a department name also becomes a line break.
					String xValue = pie_chart.getXValue(e.getXIndex());
	                pie_chart.setCenterText(xValue.replace(" ", "\n"));
				}
				
				@Override
				public void onNothingSelected() {
					LogUtils.i("没有选中的区域");
					pie_chart.setCenterText("综合指数" + "\n" + "100%");
				}
			});
			// Inserted at index 1, after the amount chart that addBarJEChart placed at index 0 of
			// layout2.
			layout2.addView(pieView, 1);
		}
		TextView pie_chart_name_txt = (TextView) pieView.findViewById(R.id.pie_chart_name_txt);
		pie_chart_name_txt.setText(Constant.ROLEINFO.BUNAME + "各部门占比");
		// Runs on every call, whether the view was reused or not, so each new tap fetches fresh
		// department data for onclickTime.
		getKCJENEWData(requestDepartmentKCJENEWDataListener);	//加载饼状图数据
	}

	
	/**获取库存金额的部门对比数据*/
	private void getKCJENEWData(StateListener l) {
		// The state helper gets layout for its loading, success and error views, the same
		// container the two bar requests use.
		NetResponseListener requestDataListener = new NetResponseListener(new NetResponseStateHelper(l) {
			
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
		});
		
		
		// Asks for the amount measure per department up to a single end date, the tapped bar's
		// date; no startDate is sent here.
		NetRequestExcute request = new NetRequestExcute("https://bi-server.example:443/cn.com.britevel.cre.wjbi.data/data/getdata?"
		+ "&dateLevel=" + 1 
		+ "&measureCode=" + "M14004" 
		+ "&shopLevel=" + 0 
		+ "&shopValue=" + Constant.ROLEINFO.BUCODE
		+ "&endDate=" + onclickTime 
		+ "&goodsLevel=" + 0, requestDataListener);

		// The response arrives later through the StateListener passed in, which is
		// requestDepartmentKCJENEWDataListener.
		VolleyUtil.getQueue(this).add(request);
	}

	/**加载库存金额图表
	 * flag:是否需要重新加载view布局
	 * */
	@SuppressLint("InflateParams")
	private void addBarJEChart(boolean flag) {
		// Same reuse rule as the pie: flag true or a null barView2 inflates a fresh view and adds
		// it again.
		if(barView2 == null || flag){
			barView2 = LayoutInflater.from(this).inflate(R.layout.bar_chart_layout, null);
			TextView bar_chart_target_txt = (TextView) barView2.findViewById(R.id.bar_chart_target_txt);
			bar_chart_target_txt.setVisibility(View.GONE);
			TextView bar_chart_unit_txt = (TextView) barView2.findViewById(R.id.bar_chart_unit_txt);
			bar_chart_unit_txt.setText("单位（千元）");
			TextView bar_chart_name_txt = (TextView) barView2.findViewById(R.id.bar_chart_name_txt);
			bar_chart_name_txt.setText("显示最近８天库存金额趋势");
			
			bar_chart2 = (BarChart) barView2.findViewById(R.id.bar_chart);
			// Tapping a bar drives the pie chart; the entry's x index maps back into buDataLists2
			// because getBarData2 built entry i from element i.
			bar_chart2.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
				
				@Override
				public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
					LogUtils.i("点击了柱状图第" + e.getXIndex() + "个区域");
					if(CRVUtils.isNetworkAvailable(ZCXLJVChartActivity.this)){
						String value = buDataLists2.get(e.getXIndex()) .getValue();
						String bu_name = buDataLists2.get(e.getXIndex()).getBu_name();
						// Stored before the zero check, so a tap on a zero bar still changes the
						// date the next pie request uses.
						onclickTime = buDataLists2.get(e.getXIndex()).getDate();
						// Strips any "%" before parsing; a value that is still not numeric throws
						// NumberFormatException.
						float parseFloat = Float.valueOf(value.replace("%", "")).floatValue();
						// A zero amount means the BU has no data, so a toast is shown and
						// barClickIndex stays unchanged, which lets a later tap on another bar
						// reload.
						if(parseFloat != 0){
							//点击了不同的柱状图才需要重新加载
							if(e.getXIndex() != barClickIndex){
								barClickIndex = e.getXIndex();
								//先移除之前的饼状图
								if(layout2.getChildAt(2) != null){
									layout2.removeViewAt(2);
								}
								//再加载新的饼状图
								addPieChart(bu_name,false);
								if(pie_chart != null){
									// Clears any slice that was selected on the previous data.
									pie_chart.highlightValues(null);
								}
							}
						}else{
							Toast.makeText(ZCXLJVChartActivity.this, "该BU没有实际数据", Toast.LENGTH_LONG).show();
						}
						
					}else{
						Toast.makeText(ZCXLJVChartActivity.this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_LONG).show();
					}
				}
				
				@Override
				public void onNothingSelected() {
					LogUtils.i("没有选中的区域");
				}
			});
			// Index 0 keeps the amount chart above the pie view, which goes in at index 1.
			layout2.addView(barView2, 0);
			
		}
		
		BaseBean arg1 = new BaseBean();
		arg1.setMeasureCode(measureCode2);
		arg1.setDateLevel(1);
		arg1.setEndDate(DateUtil.serverDate);
		arg1.setShopLevel(0);
		
		// The listener filters the response by measureCode2, so the measure code in the request
		// URL and that field must agree.
		getKCJEData(arg1,requestBUKCJEDataListener);	//获取图表数据
	}

	/**获取库存金额 */
	private void getKCJEData(BaseBean arg1, final StateListener l) {
		NetResponseListener requestDataListener = new NetResponseListener(new NetResponseStateHelper(l) {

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

		});
		
		Date nowDate = new Date();
		// 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in an int, so startDate is seven
		// days before serverDate; if the server counts both ends, the window is eight days,
		// matching the chart title.
		nowDate.setTime(DateUtil.StringToDate(DateUtil.serverDate, "yyyyMMdd").getTime() - 7 * 24 * 60 * 60 * 1000);
		String startDate = DateUtil.DateToString(nowDate, "yyyyMMdd");
		NetRequestExcute requestExcute = new NetRequestExcute("https://bi-server.example:443/cn.com.britevel.cre.wjbi.data/data/getdata?"
				+ "&dateLevel=" + 1 
				+ "&measureCode=" + "M14004" 
				+ "&shopLevel=" + 0 
				+ "&shopValue=" + Constant.ROLEINFO.BUCODE
				+ "&startDate=" + startDate
				+ "&endDate=" + DateUtil.serverDate, requestDataListener);
		
		
		
		// The result arrives at requestBUKCJEDataListener, which fills bar_chart2.
		VolleyUtil.getQueue(this).add(requestExcute);
	}

	/**
	 * 加载库存周转天数图表
	 * flag:是否需要重新加载view布局
	 */
	private void addBarChart(boolean flag) {
		// Same reuse rule as addBarJEChart; this chart gets no tap listener, so it never opens the
		// pie.
		if(barView == null || flag){
			barView = LayoutInflater.from(this).inflate(R.layout.bar_chart_layout, null);
			TextView bar_chart_target_txt = (TextView) barView.findViewById(R.id.bar_chart_target_txt);
			bar_chart_target_txt.setVisibility(View.GONE);
			TextView bar_chart_unit_txt = (TextView) barView.findViewById(R.id.bar_chart_unit_txt);
			bar_chart_unit_txt.setText("单位（天）");
			TextView bar_chart_name_txt = (TextView) barView.findViewById(R.id.bar_chart_name_txt);
			bar_chart_name_txt.setText("最近８天库存周转天数趋势");
			bar_chart = (BarChart) barView.findViewById(R.id.bar_chart);
			// Index 0 of layout, the container that every request's state helper also uses.
			layout.addView(barView, 0);
			
		}
		
		BaseBean arg1 = new BaseBean();
		arg1.setMeasureCode(measureCode);
		arg1.setDateLevel(1);
		arg1.setEndDate(DateUtil.serverDate);
		arg1.setShopLevel(0);
		getKCZZData(arg1,requestBUKCZZDataListener);	//获取图表数据
	}
	
	/**获取库存周转天数数据 */
	private void getKCZZData(BaseBean arg1, final StateListener l) {
		// The only place the dialog is shown; each listener closes it on success or error, so the
		// first response to return closes it.
		dialog.show();
		NetResponseListener requestDataListener = new NetResponseListener(new NetResponseStateHelper(l) {
			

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

		});
		
		Date nowDate = new Date();
		// Same seven-day offset as getKCJEData, so both bar charts cover the same window.
		nowDate.setTime(DateUtil.StringToDate(DateUtil.serverDate, "yyyyMMdd").getTime() - 7 * 24 * 60 * 60 * 1000);
		String startDate = DateUtil.DateToString(nowDate, "yyyyMMdd");
		// M14001 here must equal measureCode, which requestBUKCZZDataListener filters on.
		NetRequestExcute requestExcute = new NetRequestExcute("https://bi-server.example:443/cn.com.britevel.cre.wjbi.data/data/getdata?"
				+ "&dateLevel=" + 1 
				+ "&measureCode=" + "M14001" 
				+ "&shopLevel=" + 0 
				+ "&shopValue=" + Constant.ROLEINFO.BUCODE
				+ "&startDate=" + startDate
				+ "&endDate=" + DateUtil.serverDate, requestDataListener);
		
		
		
		VolleyUtil.getQueue(this).add(requestExcute);
	}
	
    /**生成柱状图数据*/
    public BarData getBarData2(Context context, List<BUDataValueBean> datas) {
    	 // Null input returns null rather than an empty data set; this happens when the listener
    	 // found no matching series.
    	 if(datas == null){
    		 return null;
    	 }
    	ArrayList<String> xValues = new ArrayList<String>();
		for(BUDataValueBean d:datas){
			// Server dates come in as yyyyMMdd and are shown as MM-dd, so the year is dropped from
			// each label.
			xValues.add(DateUtil.DateToString(DateUtil.StringToDate(d.getDate(), "yyyyMMdd"), "MM-dd"));
		}
		ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
		
        for (int i = 0; i < datas.size(); i++) {
        	// Unlike the tap handler, no "%" is stripped here, so values must be plain numbers.
        	float val =  Float.parseFloat(datas.get(i).getValue());
            // Entry i gets x index i, which lets a tapped bar's getXIndex() index back into the
            // same list.
            yValues.add(new BarEntry(val,  i));
        }

        BarDataSet set1 = new BarDataSet(yValues, "实际 (千元)");
        set1.setDrawValues(false);	//设置柱状图不显示Y值
        set1.setColor(context.getResources().getColor(R.color.color_17acb2));

        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);

        BarData barData = new BarData(xValues, dataSets);

        return barData;
    }
    
    /**生成饼状图数据*/
    public PieData getPieData(Context context,LinearLayout pieLegendLayout, List<DepartmentDataValueBean> list) {
    	List<Integer> colorList = new ArrayList<Integer>();
    	List<String> xList = new ArrayList<String>();
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        
        // Total of all department values, used as the denominator for each slice's share.
        float sumVal = 0;
    	//求和，计算百分比用
        for(int i = 0; i < list.size(); i++){
	    	sumVal+= Float.parseFloat(list.get(i).getValue());
		}
        // Grouped with one decimal: 1234.56 formats as 1,234.6, and 5 as 5.0.
        DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.0");
        for(int i = 0; i < list.size(); i++){
        	// Each value becomes its percentage of the sum, e.g. values 30 and 90 give 25.0 and
        	// 75.0; the slice size is this percentage, not the raw value.
        	float val =  ((Float.parseFloat(list.get(i).getValue()))/sumVal) * 100;
        	xList.add(list.get(i).getDept_name() + " " + mFormat.format(val) + "%");	//组织显示的显示带百分比的文字
            yVals1.add(new Entry(val,  i));
            //动态生成随机颜色值
            int r = (int) (Math.random() * 252) + 3;
            int g = (int) (Math.random() * 252) + 3;
            int b = (int) (Math.random() * 252) + 3;
            colorList.add(Color.rgb(r, g, b));
        }
        //生成自定义图例
        for(int i = 0; i < xList.size(); i++){
        	// One legend row per slice, sharing index i with colorList and xList so each row's
        	// colour matches its slice; rows are appended, so callers clear pieLegendLayout first.
        	View legendView = LayoutInflater.from(context).inflate(R.layout.pie_chart_legend_item_layout, null);
        	View legendColorView = legendView.findViewById(R.id.pie_chart_legend_color_v);
        	legendColorView.setBackgroundColor(colorList.get(i));
        	TextView legendNameTxt = (TextView) legendView.findViewById(R.id.pie_chart_legend_name_txt);
        	legendNameTxt.setText(xList.get(i));
        	pieLegendLayout.addView(legendView);
        }
        

        // The label is empty because the legend is built by hand above.
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(0f);
        dataSet.setDrawValues(false);	//设置不显示Y值
        dataSet.setColors(colorList);

        // The highlight offset scales with screen density: 160 dpi gives 1, and 480 dpi gives 3.
        dataSet.setSelectionShift(context.getResources().getDisplayMetrics().densityDpi / 160f);

        PieData pieData = new PieData(xList, dataSet);
        return pieData;
    }
    
    /**库存周转天数对比数据监听器*/
    private StateListener requestBUKCZZDataListener = new StateListener() {
		
		@Override
		public void onRequestSuccess(String is) {
			try {
				LogUtils.i("onRequestSuccess:" + is);
				// Dismissed before parsing, so a parse failure does not leave the dialog on
				// screen.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				// Expects {"values":[{"measureCode":…, "data":[…]}]}; a missing or empty array
				// leaves the chart as it was.
				JSONArray jsonArray = new JSONObject(is).optJSONArray("values");
				if (jsonArray != null && jsonArray.length() > 0) {
					buDataMap = new HashMap<String, List<BUDataValueBean>>();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject obj = jsonArray.optJSONObject(i);
						Gson gson = new Gson();
						Type t = new TypeToken<List<BUDataValueBean>>() {}.getType();
						// Keeps only the element whose code equals measureCode; if several match
						// the last one wins, and if none match buDataLists keeps its earlier
						// value.
						if(TextUtils.equals(obj.optString("measureCode"), measureCode)){
							buDataLists = gson.fromJson(obj.optJSONArray("data").toString(), t);
						}
					}
				
					// Any exception from parsing or drawing is caught below and only printed, so
					// the chart keeps its previous state.
					ChartUtils.showBarChart(ZCXLJVChartActivity.this, bar_chart, getBarData2(ZCXLJVChartActivity.this, buDataLists), null);
					bar_chart.setMarkerView(new MyMarkerView2(ZCXLJVChartActivity.this,R.layout.custom_marker_view));
					
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onRequestError(String msg) {
			// Errors are logged and close the dialog; the chart is left as it was.
			LogUtils.i("onRequestError:" + msg);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}

		}

		@Override
		public void onLoading() {
			LogUtils.i("onLoading");
		}
	};

	/**库存金额对比数据监听器*/
    private StateListener requestBUKCJEDataListener = new StateListener() {
		
		@Override
		public void onRequestSuccess(String is) {
			try {
				LogUtils.i("库存金额:" + is);
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				// Same "values" and measureCode layout as the turnover response, filtered by
				// measureCode2.
				JSONArray jsonArray = new JSONObject(is).optJSONArray("values");
				if (jsonArray != null && jsonArray.length() > 0) {
					buDataMap2 = new HashMap<String, List<BUDataValueBean>>();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject obj = jsonArray.optJSONObject(i);
						Gson gson = new Gson();
						Type t = new TypeToken<List<BUDataValueBean>>() {}.getType();
						if(TextUtils.equals(obj.optString("measureCode"), measureCode2)){
							buDataLists2 = gson.fromJson(obj.optJSONArray("data").toString(), t);
						}
					}
					//设置Y轴的显示样式
					ChartYAxisValueFormatterK formatter = new ChartYAxisValueFormatterK();
					// bar_chart2 was assigned when addBarJEChart inflated barView2, before this
					// request was sent.
					YAxis axisLeft = bar_chart2.getAxisLeft();
					// Requests about eight labels without forcing that exact count.
					axisLeft.setLabelCount(8, false); 	// 设置Y轴的Label数，不强制
					axisLeft.setValueFormatter(formatter);
					axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
					// Leaves 15 percent of the axis range free above the top value.
					axisLeft.setSpaceTop(15f);
					ChartUtils.showBarChart(ZCXLJVChartActivity.this, bar_chart2, getBarData2(ZCXLJVChartActivity.this, buDataLists2), formatter);
					
					// This chart uses MyMarkerView, while the turnover chart uses MyMarkerView2.
					bar_chart2.setMarkerView(new MyMarkerView(ZCXLJVChartActivity.this,R.layout.custom_marker_view));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onRequestError(String msg) {
			LogUtils.i("onRequestError:" + msg);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			
		}

		@Override
		public void onLoading() {
			LogUtils.i("onLoading");
		}
	};
	
	
	/**饼图中各部门库存金额对比数据监听器*/
    private StateListener requestDepartmentKCJENEWDataListener = new StateListener() {
		
		@Override
		public void onRequestSuccess(String is) {
			try {
				LogUtils.i("onRequestSuccess:" + is);
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				JSONObject jo = new JSONObject(is);
				JSONArray jsonArray = jo.optJSONArray("values");
				if (jsonArray != null && jsonArray.length() > 0) {
					// Kept local, unlike the bar series, because the pie data is used once and not
					// stored.
					List<DepartmentDataValueBean> buDataLists3 = null;
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject obj = jsonArray.optJSONObject(i);
						Gson gson = new Gson();
						Type t = new TypeToken<List<DepartmentDataValueBean>>() {}.getType();
						if(TextUtils.equals(obj.optString("measureCode"), measureCode2)){
							buDataLists3 = gson.fromJson(obj.optJSONArray("data").toString(), t);
						}
					}
					
					// The old legend is cleared only when a matching series was found, since
					// getPieData appends rows instead of replacing them.
					if(buDataLists3 != null){
						pieLegendLayout.removeAllViews();
						ChartUtils.showPieChart(pie_chart,getPieData(ZCXLJVChartActivity.this,pieLegendLayout, buDataLists3));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onRequestError(String msg) {
			// Logs and closes the dialog; the pie and legend keep their previous data.
			LogUtils.i("onRequestError:" + msg);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			
		}

		@Override
		public void onLoading() {
			LogUtils.i("onLoading");
		}
	};

	/**初始化标题栏*/
	@Override
	protected void initTitle() {
		// These title controls come from BaseActivity; back, title, comment and menu are shown,
		// and finish, screening, collection and share are hidden.
		title_back_layout.setVisibility(View.VISIBLE);
		title_finish_layout.setVisibility(View.GONE);
		title_name_tv.setVisibility(View.VISIBLE);
		title_name_tv.setText("资产效率");
		title_screening_layout.setVisibility(View.GONE);
		title_collection_layout.setVisibility(View.GONE);
		title_comment_layout.setVisibility(View.VISIBLE);
		title_share_layout.setVisibility(View.GONE);
		title_menu_layout.setVisibility(View.VISIBLE);
	}
	
}
