/*
 * Shows a real-time overview for one department. The business-unit and department codes come from
 * the launching intent, and one request is made for time-slice data for that pair. The response
 * fills a summary panel, two grouped bar charts (cashier values from getM18001, customer-flow
 * values from getM18037) and two tables built from the same three lists. The title's screening
 * button fetches a department list into a picker dialog, and picking one replaces deptCode, clears
 * the lists and requests again. Both requests share one LoadingDialog, which is shown before each
 * request and dismissed in its listener's callbacks.
 */
package cn.com.britevel.cre.wjbi.activity.data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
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
import cn.com.britevel.cre.wjbi.adapter.DataDeAdapter;
import cn.com.britevel.cre.wjbi.adapter.DataDeSecondInfoListNewAdapter;
import cn.com.britevel.cre.wjbi.bean.de.DataDeBean;
import cn.com.britevel.cre.wjbi.bean.de.DataDeInSecondInfoBean;
import cn.com.britevel.cre.wjbi.bean.de.DataDeResult;
import cn.com.britevel.cre.wjbi.bean.de.DataDeSecondInfoResult;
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
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.arnx.jsonic.JSON;

/**
 * 部门实时概览界面
 */
public class DataDepartmentInfoThreeActivity extends BaseActivity{
	
	 /**
	  * Receives the response's lastUpdate text. The neighbouring part receives its dataRange text.
	  */
	 private TextView time;
	 private TextView part;
	 private BarChart bar_chart;
	 private BarChart bar_chart2;
	 private LinearLayout pieLegendLayout;
	 private ImageButton channelBtn;
	 private ImageButton channelBtn2;
	 private ImageButton channelBtn3;
	 /**
	  * Shared by getBu and getData, and created in initData before any request, because both
	  * methods call show() on it without a null check.
	  */
	 private LoadingDialog dialog;
	 private LinearLayout nameLayout;
	 private Button buBtn;
	 private Button departmentBtn;
	 private View contentView;
	 /**
	  * True while the second table is shown in place of bar_chart. isChannel3 does the same for
	  * the third table and bar_chart2. Both are flipped by the channel buttons and reset to false
	  * after a department pick.
	  */
	 private Boolean isChannel2 = false;
	 private Boolean isChannel3 = false;
	 //当日汇总数据
	 private TextView updateTime;
	 private TextView sy;
     private TextView kl;
     private TextView kd;
     private TextView stl;
     private PullToRefreshListView mListView2;
     private RelativeLayout mListviewHeads2;
     private PullToRefreshListView mListView3;
     private RelativeLayout mListviewHeads3;
	private DataDeSecondInfoListNewAdapter adapter2;
	private DataDeSecondInfoListNewAdapter adapter3;
	/**
	 * Starts as the intent's "deptCode" extra and is overwritten by a department chosen in the
	 * picker. It is sent with buCode in every data request and forwarded by showIntent.
	 */
	private String deptCode;
	private String buCode;
	/**
	 * The activity itself, assigned in initData. It serves as the Context for the picker dialog,
	 * its inflater and both table adapters.
	 */
	private Context instance;
	/**
	 * Replaced by the decoded department list on each successful picker request. The initial empty
	 * list is never shown.
	 */
	private List<DataDeBean> buList;
	private Intent intent;
	 //数据集合
	 private List<DataDeInSecondInfoBean> todayDataLists;
	 private List<DataDeInSecondInfoBean> lastWeekDataLists;
	 private List<DataDeInSecondInfoBean> yearagoDataLists;
	 
	 
	 /**
	  * initView must run before initData, because initData sets properties on buttons and may
	  * start a request whose callback writes into the found views. initListener comes last, since
	  * it attaches handlers to those same views.
	  */
	 @Override
	protected View initContentView() {
			/*方式二 获取layout布局并加载到直接内容区域*/
			contentView = View.inflate(this, R.layout.activity_de_data_info, null);
			//初始化view
			initView(contentView);
			//初始化数据
			initData();
			//初始化监听
			initListener();
			return contentView;
	}

	/**
	 * Only looks up views. Visibility and content are set later by the listeners and the response
	 * callback.
	 */
	protected void initView(View contentView) {
		time = (TextView)contentView.findViewById(R.id.time);
		part = (TextView)contentView.findViewById(R.id.part);
		bar_chart = (BarChart)contentView.findViewById(R.id.bar_chart);
		bar_chart2 = (BarChart)contentView.findViewById(R.id.bar_chart2);
		pieLegendLayout = (LinearLayout) contentView.findViewById(R.id.pie_chart_name_item_layout);
		channelBtn =(ImageButton) contentView.findViewById(R.id.action_about);
		nameLayout =(LinearLayout) contentView.findViewById(R.id.charts);
		buBtn = (Button)contentView.findViewById(R.id.bu);
		departmentBtn = (Button)contentView.findViewById(R.id.deparment);
		updateTime = (TextView)contentView.findViewById(R.id.times);
		sy = (TextView)contentView.findViewById(R.id.sy);
		kl= (TextView)contentView.findViewById(R.id.kl);
		kd= (TextView)contentView.findViewById(R.id.kd);
		stl= (TextView)contentView.findViewById(R.id.stl);
		channelBtn2 = (ImageButton) contentView.findViewById(R.id.action_about2);
		mListviewHeads2 = (RelativeLayout)contentView.findViewById(R.id.commodity_heads2);
		mListView2 = (PullToRefreshListView)contentView.findViewById(R.id.mListView2);
		channelBtn3 = (ImageButton) contentView.findViewById(R.id.action_about3);
		mListviewHeads3 = (RelativeLayout)contentView.findViewById(R.id.commodity_heads3);
		mListView3 = (PullToRefreshListView)contentView.findViewById(R.id.mListView3);
	}	
	
	
	/**
	 * If the network is unavailable, or either code is blank or null, no request is made. The
	 * charts and tables then keep their layout defaults and the dialog is never shown. The extra
	 * read here is "buCodes", while showIntent writes "buCode".
	 */
	private void initData() {
		dialog = new LoadingDialog(this);
		instance=this;
		intent = getIntent();
		// Hidden here and never shown again, so buBtn, relabelled just below, is the only forward
		// navigation.
		departmentBtn.setVisibility(View.GONE);
		buBtn.setText("分品类");
		if(intent!=null){
			 buCode = (String) intent.getExtras().get("buCodes");
			 deptCode = (String) intent.getExtras().get("deptCode");
		}
		 //数据集合
		 todayDataLists = new ArrayList<DataDeInSecondInfoBean>();
		 lastWeekDataLists = new ArrayList<DataDeInSecondInfoBean>();
		 yearagoDataLists = new ArrayList<DataDeInSecondInfoBean>();
		 buList = new ArrayList<DataDeBean>();
		if (!CRVUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
		}else{
			// Both codes must be non-blank because they are concatenated into the request URL. For
			// example, buCode "B2" and deptCode "D1" give
			// "...deptTimeSliceData?deptCode=D1&buCode=B2".
			if(StringUtils.isNoBlankAndNoNull(buCode)&&(StringUtils.isNoBlankAndNoNull(deptCode))){
				getData(requestBUKCZZDataListener,buCode,deptCode);
			}
		}
	}

	
   @Override
	protected void initTitle() {
		//设置标题栏各按钮的显示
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
	//标题筛选按钮点击事件监听
		@Override
		protected void titleScreeningClick() {
			// When offline, the user only gets a toast and no department list is requested, so the
			// picker cannot open.
			if (!CRVUtils.isNetworkAvailable(this)) {
				Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
			}else{
				getBu(requestBUDataListener);
			}
		}
		//弹出部门选择列表
		protected void actionAlertDialog(final List<DataDeBean> buList) {
			LayoutInflater inflater = (LayoutInflater)instance.getSystemService(LAYOUT_INFLATER_SERVICE);		
			View layout = inflater.inflate(R.layout.activity_bu_view,(ViewGroup) findViewById(R.id.layout_myview));
			ListView mylist = (ListView)layout.findViewById(R.id.mylistview);
			
			DataDeAdapter adapter = new DataDeAdapter(instance,buList);
			
			mylist.setAdapter(adapter);
			final AlertDialog  alertDialog = new AlertDialog.Builder(instance)
												.setView(layout).create();
			alertDialog.show();
			//列表选中点击事件
			mylist.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					alertDialog.dismiss();
					// The lists are cleared before the request because the success handler keeps a
					// list whenever the response's list is empty. Without clearing, a department
					// with no data would be drawn with the previous department's bars.
					todayDataLists.clear();
					lastWeekDataLists.clear();
					yearagoDataLists.clear();
					// The picked department goes into the deptCode field too, so showIntent
					// forwards it. buCode is reused unchanged.
					deptCode = buList.get(position).getDeptCode();
					getData(requestBUKCZZDataListener,buCode,deptCode);
					// Charts are forced back into view because the new response rebuilds them, and
					// the table toggles' isChannel flags are reset with them.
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
		//部门列表回调监听
		private StateListener requestBUDataListener = new StateListener() {
			@Override
			public void onRequestSuccess(String result) {
				try {
					//隐藏dialog
					if(dialog!=null&&dialog.isShowing()){
						dialog.dismiss();
					}
					if (StringUtils.isNoBlankAndNoNull(result)) {
						DataDeResult results =	JSON.decode(result, DataDeResult.class);
						if(results!=null){
							// An empty department list opens no dialog and shows no message. A
							// null value list throws here and lands in the catch block.
							if(results.getValues().size()>0){
								buList=results.getValues();
								actionAlertDialog(buList);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(DataDepartmentInfoThreeActivity.this, "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
				}
			}		
			@Override
			public void onRequestError(String error) {
				// Covers failed requests, so the dialog does not stay up when the server cannot be
				// reached.
				if(dialog!=null&&dialog.isShowing()){
					dialog.dismiss();
				}
				Toast.makeText(DataDepartmentInfoThreeActivity.this, "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onLoading() {
			}
		};
			/**
			 * 请求部门列表
			 */
			private void getBu(StateListener listener) {
				// The dialog is dismissed in the listener's onRequestSuccess or onRequestError.
				dialog.show();
				NetResponseListener netResponseListener = new NetResponseListener(
						new NetResponseStateHelper(listener) {
							// All three views are null, so the helper is used here only to route
							// results to the given StateListener.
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
				String url = "https://mv.example/cn.com.britevel.cre.wjbi/search/orglist/dept";
				VolleyUtil.getQueue(this).add(
						new NetRequestExcute(url, netResponseListener));					
			}
		
		
			/**
			 * 请求网络当日数据
			 */
			private void getData(StateListener listener, String buCode, String deptCode) {
				// This dialog is also dismissed in requestBUKCZZDataListener's onRequestSuccess
				// or onRequestError.
				dialog.show();
				// Built the same way as in getBu. The only differences are the URL and the
				// listener, which is always requestBUKCZZDataListener in this class.
				NetResponseListener netResponseListener = new NetResponseListener(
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
				/*取到当日实时数据*/
				String url =  " https://mv.example/cn.com.britevel.cre.wjbi/realSearch/deptTimeSliceData?deptCode="+ deptCode +"&buCode=" + buCode;
				VolleyUtil.getQueue(this).add(
						new NetRequestExcute(url, netResponseListener));					
			}
		
		  
		  /**
			 * 数据回调监听
			 */
			private StateListener requestBUKCZZDataListener = new StateListener() {
				@Override
				public void onRequestSuccess(String result) {
					try {
						//隐藏dialog
						if(dialog!=null&&dialog.isShowing()){
							dialog.dismiss();
						}
						if (StringUtils.isNoBlankAndNoNull(result)) {
							DataDeSecondInfoResult results =	JSON.decode(result, DataDeSecondInfoResult.class);
							if(results!=null){
								// Each header and summary text is set only when its value is
								// non-blank. A blank value leaves the text from the previous
								// department on screen.
								if(StringUtils.isNoBlankAndNoNull(results.getValues().getDataRange())){
									part.setText("数据范围:"+results.getValues().getDataRange());
								 }
								if(StringUtils.isNoBlankAndNoNull(results.getValues().getLastUpdate())){
					   				time.setText("数据刷新时间："+results.getValues().getLastUpdate());
					   			}
								// A null section throws on size() and is caught below as a load
								// failure. If it throws, the lists and charts stay as they were,
								// or cleared if a pick came just before.
								if(results.getValues().getTodayData().size()>0){
									todayDataLists = results.getValues().getTodayData();
								}
								if(results.getValues().getLastWeekData().size()>0){
									lastWeekDataLists = results.getValues().getLastWeekData();
								}
								if(results.getValues().getYearagoData().size()>0){
									yearagoDataLists = results.getValues().getYearagoData();
								}
								//当日汇总数据
								if(StringUtils.isNoBlankAndNoNull(results.getValues().getTodaySumData().getLastUpdate())){
					   				// Shown with fixed units: 千元 for M18001, 笔 for M18037, 元 for
					   				// M18035, and % for infiltration.
					   				updateTime.setText("截至"+results.getValues().getTodaySumData().getLastUpdate()+"点");
					   			}
								if(StringUtils.isNoBlankAndNoNull(results.getValues().getTodaySumData().getM18001())){
					   				sy.setText("收银："+results.getValues().getTodaySumData().getM18001()+"千元");
					   			}
								if(StringUtils.isNoBlankAndNoNull(results.getValues().getTodaySumData().getM18037())){
					   				kl.setText("客流："+results.getValues().getTodaySumData().getM18037()+"笔");
					   			}
								if(StringUtils.isNoBlankAndNoNull(results.getValues().getTodaySumData().getM18035())){
					   				kd.setText("客单："+results.getValues().getTodaySumData().getM18035()+"元");
					   			}
								if(StringUtils.isNoBlankAndNoNull(results.getValues().getTodaySumData().getInfiltration())){
					   				stl.setText("渗透率："+results.getValues().getTodaySumData().getInfiltration()+"%");
					   			}
							}
						}
						//收银柱状图
						ChartUtils.showBarChart(DataDepartmentInfoThreeActivity.this,bar_chart, getBarData(DataDepartmentInfoThreeActivity.this,todayDataLists,lastWeekDataLists,yearagoDataLists),null);
						bar_chart.setMarkerView(new MyMarkerView2(DataDepartmentInfoThreeActivity.this,R.layout.custom_marker_view));
					    //第一个表格的表头
					    mListviewHeads2.setBackgroundColor(getResources().getColor(R.color.table_header));
					    mListviewHeads2.setFocusable(true);
					    mListviewHeads2.setClickable(true);
					    // The final argument, 1 here and 2 for adapter3, tells the two tables
					    // apart. The first table is paired with bar_chart and the second with
					    // bar_chart2.
					    adapter2 = new DataDeSecondInfoListNewAdapter(instance, todayDataLists, lastWeekDataLists, yearagoDataLists,1);
					    mListView2.setAdapter(adapter2);
					    // The tables are rebuilt hidden, so the new charts are what appears. This
					    // matches isChannel2 and isChannel3 being false after a pick.
					    mListView2.setVisibility(View.GONE);
					    mListviewHeads2.setVisibility(View.GONE);
					    //客流柱状图
					    ChartUtils.showBarChart(DataDepartmentInfoThreeActivity.this,bar_chart2, getBarData2(DataDepartmentInfoThreeActivity.this,todayDataLists,lastWeekDataLists,yearagoDataLists),null);
					    bar_chart2.setMarkerView(new MyMarkerView2(DataDepartmentInfoThreeActivity.this,R.layout.custom_marker_view));
						  //第二个表格的表头
					    mListviewHeads3.setBackgroundColor(getResources().getColor(R.color.table_header));
					    mListviewHeads3.setFocusable(true);
					    mListviewHeads3.setClickable(true);
					    adapter3 = new DataDeSecondInfoListNewAdapter(instance, todayDataLists, lastWeekDataLists, yearagoDataLists, 2);
					    mListView3.setAdapter(adapter3);
					    mListView3.setVisibility(View.GONE);
					    mListviewHeads3.setVisibility(View.GONE);
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(DataDepartmentInfoThreeActivity.this, "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
					}
				}		
				@Override
				public void onRequestError(String error) {
					if(dialog!=null&&dialog.isShowing()){
						dialog.dismiss();
					}
					Toast.makeText(DataDepartmentInfoThreeActivity.this, "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
				}
				@Override
				public void onLoading() {
				}
			};
	  /*
		 * 生成客流柱状图数据
		 * @param todaySumData 当日数据
		 * @param lastWeekData 上周数据
		 * @param yearagoData 去年同期数据
		 * @return 任一集合为null时返回null
		 */
		public BarData getBarData2(Context context,List<DataDeInSecondInfoBean> todaySumData, List<DataDeInSecondInfoBean> lastWeekData,  List<DataDeInSecondInfoBean> yearagoData) {
			if(todaySumData==null){
				return null;
			}
			if(lastWeekData==null){
				return null;
			}
			if(yearagoData==null){
				return null;
			}		
			// x轴的时间段标签
			ArrayList<String> s = new ArrayList<String>();
			for (DataDeInSecondInfoBean dataDePieBean : todaySumData) {
				s.add(dataDePieBean.getTimeSlice());
			}
			ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
			for (int i = 0; i < todaySumData.size(); i++) {
				BarEntry dataDePieBeans = new BarEntry(Float.parseFloat(todaySumData.get(i).getM18037()), i);
				yVals1.add(dataDePieBeans);
			}
			ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
			for (int i = 0; i < lastWeekData.size(); i++) {
				BarEntry dataDePieBeans = new BarEntry(Float.parseFloat(lastWeekData.get(i).getM18037()),i);
				yVals2.add(dataDePieBeans);
			}
			ArrayList<BarEntry> yVals3 = new ArrayList<BarEntry>();
			for (int i = 0; i < yearagoData.size(); i++) {
				BarEntry dataDePieBeans = new BarEntry(Float.parseFloat(yearagoData.get(i).getM18037()),i);
				yVals3.add(dataDePieBeans);
			}
			//设置单位和柱形图的颜色
			BarDataSet set1 = new BarDataSet(yVals1, "实际 (千元)");
			set1.setDrawValues(false);
			set1.setColor(context.getResources().getColor(R.color.color_17acb2));
			BarDataSet set2 = new BarDataSet(yVals2, "实际 (千元)");
			set2.setDrawValues(false);
			set2.setColor(context.getResources().getColor(R.color.color_a9dadd));
			BarDataSet set3 = new BarDataSet(yVals3, "实际 (千元)");
			set3.setDrawValues(false);
			set3.setColor(context.getResources().getColor(R.color.color_17acb3));
			//柱状图的数据集
			ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
			dataSets.add(set1);
			dataSets.add(set2);
			dataSets.add(set3);
			//设置x轴集合
			BarData barData = new BarData(s, dataSets);
			return barData;
		}
		
		/*
		 * 生成收银柱状图数据
		 * @param todaySumData 当日数据
		 * @param lastWeekData 上周数据
		 * @param yearagoData 去年同期数据
		 * @return 任一集合为null时返回null
		 */
		public BarData getBarData(Context context,List<DataDeInSecondInfoBean> todaySumData, List<DataDeInSecondInfoBean> lastWeekData,  List<DataDeInSecondInfoBean> yearagoData) {
			if(todaySumData==null){
				return null;
			}
			if(lastWeekData==null){
				return null;
			}
			if(yearagoData==null){
				return null;
			}		
			// x轴的时间段标签
			ArrayList<String> s = new ArrayList<String>();
			for (DataDeInSecondInfoBean dataDePieBean : todaySumData) {
				s.add(dataDePieBean.getTimeSlice());
			}
			ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
			for (int i = 0; i < todaySumData.size(); i++) {
				// Uses the same index-as-x scheme. If last week has more entries than today has
				// labels, the extra entries get x positions beyond the last label.
				BarEntry dataDePieBeans = new BarEntry(Float.parseFloat(todaySumData.get(i).getM18001()), i);
				yVals1.add(dataDePieBeans);
			}
			
			ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
			for (int i = 0; i < lastWeekData.size(); i++) {
				BarEntry dataDePieBeans = new BarEntry(Float.parseFloat(lastWeekData.get(i).getM18001()),i);
				yVals2.add(dataDePieBeans);
			}
			
			ArrayList<BarEntry> yVals3 = new ArrayList<BarEntry>();
			for (int i = 0; i < yearagoData.size(); i++) {
				BarEntry dataDePieBeans = new BarEntry(Float.parseFloat(yearagoData.get(i).getM18001()),i);
				yVals3.add(dataDePieBeans);
			}
			//设置单位和柱形图的颜色
			BarDataSet set1 = new BarDataSet(yVals1, "实际 (千元)");
			set1.setDrawValues(false);
			set1.setColor(context.getResources().getColor(R.color.color_17acb2));
		    BarDataSet set2 = new BarDataSet(yVals2, "实际 (千元)");
			set2.setDrawValues(false);
			set2.setColor(context.getResources().getColor(R.color.color_a9dadd));
			BarDataSet set3 = new BarDataSet(yVals3, "实际 (千元)");
			set3.setDrawValues(false);
			set3.setColor(context.getResources().getColor(R.color.color_17acb3));
			//柱状图的数据集
			ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
			dataSets.add(set1);
			dataSets.add(set2);
			dataSets.add(set3);
			//设置x轴集合
			BarData barData = new BarData(s, dataSets);
			return barData;
		}
	
	 /**
	  * 设置监听
	  */
	private void initListener() {
        buBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showIntent();
			}

		});
		channelBtn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			
				// This is a two-state toggle. The first tap shows the second table and its header
				// and hides bar_chart, and the next tap reverses it. The flag, not the views'
				// visibility, decides which branch runs.
				if(!isChannel2 ){
					isChannel2 = true;			
					mListView2.setVisibility(View.VISIBLE);
				    mListviewHeads2.setVisibility(View.VISIBLE);
				    bar_chart.setVisibility(View.GONE);
				}else {
					isChannel2=false;
					mListView2.setVisibility(View.GONE);
				    mListviewHeads2.setVisibility(View.GONE);
				    bar_chart.setVisibility(View.VISIBLE);
				}
			}
		});	
        
        channelBtn3.setOnClickListener(new View.OnClickListener() {
 			@Override
 			public void onClick(View v) {
 			
 				// This works like channelBtn2's toggle but pairs the third table with bar_chart2,
 				// so either chart can be swapped without affecting the other.
 				if(!isChannel3 ){
 					isChannel3 = true;			
 					mListView3.setVisibility(View.VISIBLE);
 				    mListviewHeads3.setVisibility(View.VISIBLE);
 				   bar_chart2.setVisibility(View.GONE);
 				}else {
 					isChannel3=false;
 					mListView3.setVisibility(View.GONE);
 				    mListviewHeads3.setVisibility(View.GONE);
 				    bar_chart2.setVisibility(View.VISIBLE);
 				}
 			}
 		});
	}
	
	/**
	 * Nothing happens unless both codes are non-blank, so a tap before a valid intent or pick does
	 * nothing. After a pick, the forwarded deptCode is the picked one.
	 */
	private void showIntent() {
		if((StringUtils.isNoBlankAndNoNull(deptCode))&&(StringUtils.isNoBlankAndNoNull(buCode))){
		//传String 类型数据
		Intent intent =  new Intent();
  		intent.putExtra("deptCode", deptCode);
  		intent.putExtra("buCode", buCode);
		// The next screen receives the codes under the keys "deptCode" and "buCode".
		intent.setClass(instance,DataDepatrmentInfoFourActivity.class );
		startActivity(intent);
		}
	}
  
}
