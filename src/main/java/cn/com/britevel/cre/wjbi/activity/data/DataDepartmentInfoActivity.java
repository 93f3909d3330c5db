/*
 * Shows a per-business-unit comparison screen with three bar charts and a table alternative for
 * each chart. Each chart plots one metric for today, last week and the same period a year ago.
 * Building the content view lays out the widgets, sends one network request and wires the
 * listeners. The success callback decodes the response into three shared lists, which feed the
 * charts, the three table adapters and the bar-tap handlers. Tapping a bar opens a detail screen
 * for that unit, and each header button swaps its chart for its table and back.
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
import cn.com.britevel.cre.wjbi.adapter.DataDepartmentInfoListNewAdapter;
import cn.com.britevel.cre.wjbi.bean.DataBuInfoBean;
import cn.com.britevel.cre.wjbi.bean.DataBuInfoResult;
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
 * 销售数据实时对比界面
 *
 */
public class DataDepartmentInfoActivity extends BaseActivity {
	/**
	 * Filled by the success callback with the refresh time and the data range, and only when the
	 * response carries a non-blank value.
	 */
	private TextView time,part;
	/**
	 * One toggle button per chart; each switches its own chart and table pair.
	 */
	private ImageButton channelBtn1,channelBtn2,channelBtn3;
    private RelativeLayout mListviewHeads1,mListviewHeads2,mListviewHeads3;
	/**
	 * Per-chart toggle state: true while that chart's table and header are showing and the chart
	 * is hidden. Each starts false to match the chart-first layout that the success callback sets
	 * up.
	 */
	private Boolean isChannel1=false,isChannel2=false,isChannel3=false;
	/**
	 * Shown by getData and dismissed by whichever callback answers.
	 */
	private LoadingDialog dialog;
	private PullToRefreshListView mListView1,mListView2,mListView3;
	private DataDepartmentInfoListNewAdapter adapter1,adapter2,adapter3;
	/**
	 * Set to the activity in initData and used as the context for the adapters and the
	 * detail-screen intent.
	 */
	private Context instance;
	private BarChart bar_chart,bar_chart2,bar_chart3;
	private View contentView;
	/**
	 * Code of the unit whose bar was tapped last.
	 */
	private String buCode;

	/**
	 * initView runs first so every view field is set before the request started by initData can
	 * answer. initListener runs last and attaches handlers that read the lists initData creates.
	 */
	@Override
	protected View initContentView() {
		contentView = View.inflate(this, R.layout.activity_bu_data_info, null);
		initView(contentView);
		initData();
		initListener();
		return contentView;
	}
	/**
	 * Binds the widgets of the inflated layout into three groups of chart, button, header and
	 * list. Suffixes 1, 2 and 3 are used, except that the first list and chart ids have no suffix.
	 */
	protected void initView(View view) {
		time = (TextView) view.findViewById(R.id.time);
		part= (TextView) view.findViewById(R.id.part);
		bar_chart = (BarChart) view.findViewById(R.id.bar_chart);
		bar_chart2 = (BarChart) view.findViewById(R.id.bar_chart2);
		bar_chart3 = (BarChart) view.findViewById(R.id.bar_chart3);
		channelBtn1=(ImageButton) view.findViewById(R.id.action_about1);	
		mListviewHeads1=(RelativeLayout) view.findViewById(R.id.head1);
		mListView1 = (PullToRefreshListView) view.findViewById(R.id.listview);
		channelBtn2=(ImageButton) view.findViewById(R.id.action_about2);	
		mListviewHeads2=(RelativeLayout) view.findViewById(R.id.head2);
		mListView2 = (PullToRefreshListView) view.findViewById(R.id.listview2);
		channelBtn3=(ImageButton) view.findViewById(R.id.action_about3);	
		mListviewHeads3=(RelativeLayout) view.findViewById(R.id.head3);
		mListView3 = (PullToRefreshListView) view.findViewById(R.id.listview3);
	}
	
	/**
	 * Each list starts empty, so the charts, adapters and tap handlers get a non-null list even
	 * when the server sends empty arrays. With no network the request is skipped and only a toast
	 * is shown, so no chart is built.
	 */
	private  void initData(){
		dialog = new LoadingDialog(this);
		instance=this;
		todayDataLists=new ArrayList<DataBuInfoBean>();
		lastWeekDataLists=new ArrayList<DataBuInfoBean>();
		yearagoDataLists=new ArrayList<DataBuInfoBean>();
		if (!CRVUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
		} else {
			getData(requestBUKCZZDataListener);
		}
	}
	/**
	 * Shows the loading dialog, then queues the request on the Volley queue that VolleyUtil
	 * supplies. The response reaches the given StateListener through NetResponseStateHelper, whose
	 * three view getters return null here, so no state view is supplied.
	 */
	private void getData(NetResponseStateHelper.NetState.StateListener listener) {
		dialog.show();
		NetResponseListener requestListener = new NetResponseListener(new NetResponseStateHelper(listener) {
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
		String url = "https://bi.example/cn.com.britevel.cre.wjbi/realSearch/searchBuSumData";
		NetRequestExcute request = new NetRequestExcute(url,requestListener);
		VolleyUtil.getQueue(this).add(request);
	}
	/**
	 * Success handler: it dismisses the dialog, decodes the body and refreshes the header texts
	 * and lists, then rebuilds all three chart and table pairs.
	 */
	private NetResponseStateHelper.NetState.StateListener requestBUKCZZDataListener=new NetResponseStateHelper.NetState.StateListener() {
		
		@Override
		public void onRequestSuccess(String str) {
			try {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				// A blank body skips decoding but still falls through to draw the charts from the
				// lists already held, which are empty at first.
				if(StringUtils.isNoBlankAndNoNull(str)){
					DataBuInfoResult result=JSON.decode(str,DataBuInfoResult.class);
					if(result!=null){
						if (StringUtils.isNoBlankAndNoNull(result.getValues().getDataRange())) {
							part.setText("数据范围:"+result.getValues().getDataRange());
						}
						if (StringUtils.isNoBlankAndNoNull(result.getValues().getLastUpdate())) {
							time.setText("数据刷新时间："+result.getValues().getLastUpdate());
						}
						// A list is replaced only when the server's list is non-empty. For
						// example, if today has 5 rows and last week is empty, the week list keeps
						// its previous content, which is empty on the first load.
						if(result.getValues().getTodayData().size()>0){
							todayDataLists=result.getValues().getTodayData();
						}
						if(result.getValues().getLastWeekData().size()>0){
							lastWeekDataLists=result.getValues().getLastWeekData();
						}
						if(result.getValues().getYearagoData().size()>0){
							yearagoDataLists=result.getValues().getYearagoData();
						}
					}
				
				}
				ChartUtils.showBarChart(DataDepartmentInfoActivity.this, bar_chart, getBarData(DataDepartmentInfoActivity.this, todayDataLists, lastWeekDataLists, yearagoDataLists), null);
				
				// Each chart gets its own marker view built from the same custom_marker_view
				// layout.
				MyMarkerView2 mv = new MyMarkerView2(DataDepartmentInfoActivity.this,
                        R.layout.custom_marker_view);
				bar_chart.setMarkerView(mv);
				/***ListView**/
				mListviewHeads1.setBackgroundColor(getResources().getColor(R.color.table_header));
				mListviewHeads1.setFocusable(true);
				mListviewHeads1.setClickable(true);
				// Adapter mode 1, 2 or 3 matches the chart number, and all three adapters share
				// the same three lists.
				adapter1 = new DataDepartmentInfoListNewAdapter(instance, todayDataLists,lastWeekDataLists,yearagoDataLists,1);
				mListView1.setAdapter(adapter1);
				// Tables start hidden so each chart is visible first. The isChannel flags are not
				// changed here.
				mListView1.setVisibility(View.GONE);
				mListviewHeads1.setVisibility(View.GONE);
				
				/***第二个图表**/
				ChartUtils.showBarChart(DataDepartmentInfoActivity.this, bar_chart2, getBarData2(DataDepartmentInfoActivity.this, todayDataLists, lastWeekDataLists, yearagoDataLists), null);
				MyMarkerView2 mv2 = new MyMarkerView2(DataDepartmentInfoActivity.this,
                        R.layout.custom_marker_view);
				bar_chart2.setMarkerView(mv2);
				/***ListView2**/
				mListviewHeads2.setBackgroundColor(getResources().getColor(R.color.table_header));
				mListviewHeads2.setFocusable(true);
				mListviewHeads2.setClickable(true);
				adapter2 = new DataDepartmentInfoListNewAdapter(instance, todayDataLists,lastWeekDataLists,yearagoDataLists,2);
				mListView2.setAdapter(adapter2);
				mListView2.setVisibility(View.GONE);
				mListviewHeads2.setVisibility(View.GONE);
				
				/****第三个图表***/
				ChartUtils.showBarChart(DataDepartmentInfoActivity.this, bar_chart3, getBarData3(DataDepartmentInfoActivity.this, todayDataLists, lastWeekDataLists, yearagoDataLists), null);
				MyMarkerView2 mv3 = new MyMarkerView2(DataDepartmentInfoActivity.this,
                        R.layout.custom_marker_view);
				bar_chart3.setMarkerView(mv3);
				/***ListView3**/
				mListviewHeads3.setBackgroundColor(getResources().getColor(R.color.table_header));
				mListviewHeads3.setFocusable(true);
				mListviewHeads3.setClickable(true);
				adapter3 = new DataDepartmentInfoListNewAdapter(instance, todayDataLists,lastWeekDataLists,yearagoDataLists,3);
				mListView3.setAdapter(adapter3);
				mListView3.setVisibility(View.GONE);
				mListviewHeads3.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(DataDepartmentInfoActivity.this, "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
			}
		}
	
		// The loading dialog is already shown by getData, so nothing is done here.
		@Override
		public void onLoading() {
			
		}
		
		// On a network failure the dialog is dismissed and a toast shown; the lists and charts
		// stay as they were.
		@Override
		public void onRequestError(String str) {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			Toast.makeText(DataDepartmentInfoActivity.this, "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
		}

		
	};
	/**
	 * Shared by the success callback, the adapters and the tap handlers. todayDataLists also
	 * supplies the x-axis labels and the unit codes used for navigation.
	 */
	private List<DataBuInfoBean> todayDataLists;
	private List<DataBuInfoBean> lastWeekDataLists;
	private List<DataBuInfoBean> yearagoDataLists;

	/**
	 * 第三个图表的数据（M18035）
	 */
	public  BarData getBarData3(Context context,List<DataBuInfoBean> todayLists,List<DataBuInfoBean>  weeks,List<DataBuInfoBean> yeargo){
    	 // If any of the three lists is null, the method returns null instead of chart data.
    	 if(todayLists==null)
    		return null;
    	if(weeks==null)
     		return null;
    	 if(yeargo==null)
      		return null;
         // X labels come from today's list only, one per unit, in list order.
         ArrayList<String> xVals = new ArrayList<String>();
         for (DataBuInfoBean bean : todayLists) {
        	 xVals.add(bean.getBuName());
 		}
           ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
           // The bar at position i is Float.parseFloat of that row's M18035 string; for example
           // "12.5" at i = 2 becomes 12.5f at x index 2. A null or non-numeric string throws, and
           // the caller's catch handles it.
           for (int i = 0; i < todayLists.size(); i++) {
               yVals1.add(new BarEntry(Float.parseFloat(todayLists.get(i).getM18035()), i));
           }

           ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
           // Last-week and year-ago bars match the labels by list position only, not by unit code.
           // If weeks has 4 rows and today has 3, the fourth week bar sits at x index 3, which has
           // no label.
           for (int i = 0; i < weeks.size(); i++) {
        	   yVals2.add(new BarEntry(Float.parseFloat(weeks.get(i).getM18035()), i));
           }
           ArrayList<BarEntry> yVals3= new ArrayList<BarEntry>();
           for (int i = 0; i < yeargo.size(); i++) {
        	   yVals3.add(new BarEntry(Float.parseFloat(yeargo.get(i).getM18035()), i));
           }
           // The three sets share one legend text, so only their colors tell them apart: today,
           // last week, then a year ago.
           BarDataSet set1;
           set1 = new BarDataSet(yVals1, "实际 (千元)");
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
   
           // BarData groups the three sets by x index, so each unit shows a cluster of three bars.
           BarData data = new BarData(xVals, dataSets);
          
           return data;
       }

    /**
     * 第二个图表的数据（M18037）
     */
        public  BarData getBarData2(Context context,List<DataBuInfoBean> todayLists,List<DataBuInfoBean>  weeks,List<DataBuInfoBean> yeargo){
        	 // Same steps as getBarData3, but each bar reads M18037 from its row.
        	 if(todayLists==null)
         		return null;
         	if(weeks==null)
          		return null;
          	 if(yeargo==null)
           		return null;
      		/**1.X 轴：BU 名称*/
            ArrayList<String> xVals = new ArrayList<String>();
            for (DataBuInfoBean bean : todayLists) {
           	 xVals.add(bean.getBuName());
	 		}
            /**
             * 2.今日数据
             */
              ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
              for (int i = 0; i < todayLists.size(); i++) {
                  yVals1.add(new BarEntry(Float.parseFloat(todayLists.get(i).getM18037()), i));
              }
              /**
               * 3.上周数据
               */
              ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
              for (int i = 0; i <weeks.size(); i++) {
            	  yVals2.add(new BarEntry(Float.parseFloat(weeks.get(i).getM18037()), i));
              }
              /**
               * 4.去年同期数据
               */
              ArrayList<BarEntry> yVals3= new ArrayList<BarEntry>();
              for (int i = 0; i <yeargo.size(); i++) {
            	  yVals3.add(new BarEntry(Float.parseFloat(yeargo.get(i).getM18037()), i));
              }
              /**
               * 5.赋值
               */
              BarDataSet set1;
              set1 = new BarDataSet(yVals1, "实际 (千元)");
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
     * 第一个图表的数据（M18001）
     */
    public   BarData getBarData(Context context,List<DataBuInfoBean> todayLists,List<DataBuInfoBean>  weeks,List<DataBuInfoBean> yeargo){
    	 // Same steps as getBarData3, but each bar reads M18001 from its row.
    	 if(todayLists==null)
     		return null;
     	if(weeks==null)
      		return null;
      	 if(yeargo==null)
       		return null;
		/**1.X 轴：BU 名称*/
        ArrayList<String> xVals = new ArrayList<String>();
        for (DataBuInfoBean bean : todayLists) {
       	 xVals.add(bean.getBuName());
 		}
        /**
         * 2.今日数据
         */
          ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
          // The loop index is the x index, which ties each bar to the label at the same position
          // in today's list.
          for (int i = 0; i < todayLists.size(); i++) {
              yVals1.add(new BarEntry(Float.parseFloat(todayLists.get(i).getM18001()), i));
          }
          /**
           * 3.上周数据
           */
          ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
          for (int i = 0; i <weeks.size(); i++) {
        	  yVals2.add(new BarEntry(Float.parseFloat(weeks.get(i).getM18001()), i));
          }
          /**
           * 4.去年同期数据
           */
          ArrayList<BarEntry> yVals3= new ArrayList<BarEntry>();
          for (int i = 0; i <yeargo.size(); i++) {
        	  yVals3.add(new BarEntry(Float.parseFloat(yeargo.get(i).getM18001()), i));
          }
          /**
           * 5.赋值
           */
          BarDataSet set1;
          set1 = new BarDataSet(yVals1, "实际 (千元)");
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
     * Registers the chart and button handlers. Chart taps read todayDataLists when the tap
     * happens, so they use whatever the latest success callback stored.
     */
    private void initListener(){
    	bar_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
			
			@Override
			public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
				// Bars from a longer week or year-ago list can have an x index past the end of
				// today's list. For example, with 3 rows today a tap at index 3 is ignored instead
				// of throwing IndexOutOfBoundsException.
				if (e.getXIndex() >= todayDataLists.size())
					return;
				// Whichever of the three bars in a cluster is tapped, the code comes from today's
				// row at that index; dataSetIndex is not used.
				buCode=todayDataLists.get(e.getXIndex()).getBuCode();
				showIntent(buCode);
			}
			
			@Override
			public void onNothingSelected() {
				
			}
		});
    	// Same tap handling for the second chart, still resolving codes from today's list.
    	bar_chart2.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
			
			@Override
			public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
				if (e.getXIndex() >= todayDataLists.size())
					return;
				buCode=todayDataLists.get(e.getXIndex()).getBuCode();
				showIntent(buCode);
			}
			
			@Override
			public void onNothingSelected() {
				
			}
		});
    	// Same tap handling for the third chart.
    	bar_chart3.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
			
			@Override
			public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
				if (e.getXIndex() >= todayDataLists.size())
					return;
				buCode=todayDataLists.get(e.getXIndex()).getBuCode();
				showIntent(buCode);
			}
			
			@Override
			public void onNothingSelected() {
				
			}
		});
    	// Flips between the table (list plus header) and the chart. For example, the first tap
    	// turns the flag from false to true, shows the table and hides the chart; the second tap
    	// reverses this.
    	channelBtn1.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
            if(!isChannel1){
			isChannel1=true;
			mListView1.setVisibility(View.VISIBLE);
			mListviewHeads1.setVisibility(View.VISIBLE);
			bar_chart.setVisibility(View.GONE);
				}else{
	    	 isChannel1=false;
	    	 mListView1.setVisibility(View.GONE);
	    	 mListviewHeads1.setVisibility(View.GONE);
	    	 bar_chart.setVisibility(View.VISIBLE);
	    	}
			}
		});
    	
   	    // Same toggle for the second chart and table pair, using its own flag.
   	    channelBtn2.setOnClickListener(new View.OnClickListener() {			
    			@Override
    			public void onClick(View v) {
                if(!isChannel2){
    			isChannel2=true;
    			mListView2.setVisibility(View.VISIBLE);
    			mListviewHeads2.setVisibility(View.VISIBLE);
    			bar_chart2.setVisibility(View.GONE);
    				}else{
    	    	 isChannel2=false;
    	    	 mListView2.setVisibility(View.GONE);
    	    	 mListviewHeads2.setVisibility(View.GONE);
    	    	 bar_chart2.setVisibility(View.VISIBLE);
    	    	}
    			}
    		});
   	    // Same toggle for the third chart and table pair.
   	    channelBtn3.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
            if(!isChannel3){
			isChannel3=true;
			mListView3.setVisibility(View.VISIBLE);
			mListviewHeads3.setVisibility(View.VISIBLE);
			bar_chart3.setVisibility(View.GONE);
				}else{
	    	 isChannel3=false;
	    	 mListView3.setVisibility(View.GONE);
	    	 mListviewHeads3.setVisibility(View.GONE);
	    	 bar_chart3.setVisibility(View.VISIBLE);
	    	}
			}
		});
   	}
    /**
     * 页面跳转
     * @param buCode2
     */
    private void showIntent(String buCode2) {
		// A null or blank code does nothing; otherwise DataInfoSecondActivity starts with the code
		// under the extra key "buCode".
		if (StringUtils.isNoBlankAndNoNull(buCode2)) {
		Intent intent=new Intent();
		intent.putExtra("buCode", buCode2);
 	   intent.setClass(instance, DataInfoSecondActivity.class);
 	   startActivity(intent);
 	}
	}
	/**
	 * Sets up the title-bar fields inherited from BaseActivity: the back button, the title text,
	 * comment and menu are shown, while finish, screening, collection and share are hidden.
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
