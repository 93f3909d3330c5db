/*
 * A list adapter that shows one row per NewShopSevenDaysBean: four text fields plus a bar chart
 * drawn from one series in the bean's shopvalue. Call setData before the adapter is attached,
 * because getCount and getView read dataList directly. The codeID passed to the constructor picks
 * the series and its converter: 1 reads getM18004 through getBarData, 2 reads getM18037 through
 * getBarData2, and 3 reads getM18035 through getBarData3. Each converter turns its list into date
 * labels and bars, which ChartUtils.showBarChart then draws on the row's chart.
 */
package cn.com.britevel.cre.wjbi.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.M18004;
import cn.com.britevel.cre.wjbi.bean.M18035;
import cn.com.britevel.cre.wjbi.bean.M18037;
import cn.com.britevel.cre.wjbi.bean.NewShopSevenDaysBean;
import cn.com.britevel.cre.wjbi.chart.ChartUtils;
import cn.com.britevel.cre.wjbi.chart.MyMarkerViewCXJ;
import cn.com.britevel.cre.wjbi.utils.StringUtils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.zftlive.android.library.widget.ObserverHScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新店柱状图列表adapter
 */
public class NewShopHalfYearAdapter extends BaseAdapter{

	/**
	 * Rows in display order. The list is replaced, not copied, by setData, and stays null until
	 * setData is first called.
	 */
	private List<NewShopSevenDaysBean> dataList;
	private LayoutInflater inflater;

	public void setData(List<NewShopSevenDaysBean> dataList) {
		this.dataList = dataList;
	}

	
	private Context instance;
	/**
	 * Chooses the chart series in getView. With any value other than 1, 2 or 3, no chart data is
	 * set for the row.
	 */
	private int codeID;

	/**
	 * @param codeID 1: M18004, 2: M18037, 3: M18035
	 */
	public NewShopHalfYearAdapter(Context context,int codeID) {
		this.instance = context;
		this.codeID=codeID;
		// The inflater is built once from the constructor's context and reused for every row that
		// getView inflates.
		inflater = LayoutInflater.from(instance);
	}


	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// View-holder pattern: a row is inflated and its child views are looked up only once, then
		// cached in the tag so recycled rows skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.new_shop_seven_days_hvscorll_listview_item, null);
			holder = new ViewHolder();
			holder.name = (TextView)convertView.findViewById(R.id.shopName);
			holder.bu = (TextView)convertView.findViewById(R.id.BU);
			holder.no = (TextView)convertView.findViewById(R.id.no);
			holder.time = (TextView)convertView.findViewById(R.id.time);
			holder.chart = (BarChart)convertView.findViewById(R.id.chart);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}

		// If the bean is null, the recycled view is returned unchanged and may still show an
		// earlier shop's data.
		NewShopSevenDaysBean bean = dataList.get(position); 
		if (bean != null) {
			// Any exception here stops the rest of the row from being filled. Fields not yet
			// reached keep the recycled view's content, except the chart, which is cleared.
			try{
				String shopname = bean.getShopname();
				// Each text field is set to an empty string when its value is missing, so a
				// recycled row does not keep the previous shop's text.
				if(!StringUtils.isEmptys(shopname))
				{
					holder.name.setText(shopname);
				}
				else
				{
					holder.name.setText("");
				}
				
				String buname = bean.getBuname();
				String format = bean.getFormat();
				// Both values must be present; if either is missing the field is blank. For
				// example, buname "华北" and format "A" give "华北 A".
				if(!StringUtils.isEmptys(buname)&&!StringUtils.isEmptys(format))
				{
					holder.bu.setText(buname+" "+format);
				}
				else
				{
					holder.bu.setText("");
				}
				
				String shopcode = bean.getShopcode();
				if(!StringUtils.isEmptys(shopcode))
				{
					// For example, shopcode "1001" is shown as "No:1001".
					holder.no.setText("No:"+shopcode);
				}
				else
				{
					holder.no.setText("");
				}
				
				String openDate = bean.getOpenDate();
				if(!StringUtils.isEmptys(openDate))
				{
					// Keeps at most the first 11 characters of openDate.
					holder.time.setText("开业时间:"+openDate.substring(0, Math.min(11, openDate.length())));
				}
				else
				{
					holder.time.setText("");
				}
				
				// bean.getShopvalue() is dereferenced here, so a null shopvalue or series throws
				// into the catch below, which clears the chart.
				switch (codeID) {
				case 1:
					ChartUtils.showBarChart(instance , holder.chart,getBarData(instance,bean.getShopvalue().getM18004()), null);
					break;
				case 2:
					ChartUtils.showBarChart(instance , holder.chart,getBarData2(instance,bean.getShopvalue().getM18037()), null);
					break;
				case 3:
					ChartUtils.showBarChart(instance , holder.chart,getBarData3(instance,bean.getShopvalue().getM18035()), null);
					break;  

				default:
					break;
				}
				

				// A new marker view is created and attached on every bind, after the chart data
				// has been set.
				MyMarkerViewCXJ myMarkerView = new MyMarkerViewCXJ(instance, R.layout.custom_marker_view_tonewshop);
				holder.chart.setMarkerView(myMarkerView);
				
			}catch (Exception e) {
				Log.e("NewShopHalfYearAdapter", "Failed to bind row " + position, e);
				holder.chart.clear();
			}
		}
		return convertView;
	}

	private class ViewHolder {
		TextView name,bu,no,time;
		BarChart chart;

	}



	/**
	 * 监听滑动事件
	 *
	 */
	private class OnScrollChangedListenerImp implements ObserverHScrollView.OnScrollChangedListener {
		ObserverHScrollView mScrollViewArg;

		public OnScrollChangedListenerImp(ObserverHScrollView scrollView) {
			mScrollViewArg = scrollView;
		}

		@Override
		public void onScrollChanged(int l, int t, int oldl, int oldt) {
			// Moves the held scroll view smoothly to the reported offsets (l, t), so it follows
			// whichever view fired the event.
			mScrollViewArg.smoothScrollTo(l, t);
		}
	}

	/**
	 * 设置图表数据
	 */
	public BarData getBarData(Context context,List<M18004> data45) {        

		// Element i supplies x label i (its date) and a bar at x-index i, so labels and bars stay
		// aligned. For example, values "3" and "5" give entries (3, 0) and (5, 1). A value that is
		// not numeric makes Float.parseFloat throw, and that exception is caught in getView.
		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<BarEntry> barEntrys = new ArrayList<BarEntry>();             
		for(int i=0;i<data45.size();i++){            
			xVals.add(data45.get(i).getDate());            
			BarEntry entry = new BarEntry(Float.parseFloat(data45.get(i).getValue()),i);            
          	barEntrys.add(entry);
		}
     
		// One data set with a fixed colour. Per-bar value text is turned off.
		BarDataSet barDataSet = new BarDataSet(barEntrys , "实际 (家)");   
		barDataSet.setDrawValues(false);
		barDataSet.setColor(context.getResources().getColor(R.color.color_17acb2));
      
		ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();       
		barDataSets.add(barDataSet);          
          
		// Pairs the label list with the data set. The number of labels equals the number of
		// entries.
		BarData barData = new BarData(xVals,barDataSets);   
		return barData;
	}
	
	/**
	 * 设置图表数据
	 */
	public BarData getBarData2(Context context,List<M18037> data45) {        

		// Builds the chart data the same way as getBarData, but from M18037 elements; getView uses
		// it when codeID is 2.
		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<BarEntry> barEntrys = new ArrayList<BarEntry>();             
		for(int i=0;i<data45.size();i++){            
			xVals.add(data45.get(i).getDate());            
			BarEntry entry = new BarEntry(Float.parseFloat(data45.get(i).getValue()),i);            
			barEntrys.add(entry);
		}

		BarDataSet barDataSet = new BarDataSet(barEntrys , "实际 (家)");   
		barDataSet.setDrawValues(false);
		barDataSet.setColor(context.getResources().getColor(R.color.color_17acb2));

		ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();       
		barDataSets.add(barDataSet);          

	     BarData barData = new BarData(xVals,barDataSets);   
	     return barData;
	}
	
	/**
	 * 设置图表数据
	 */
	public BarData getBarData3(Context context,List<M18035> data45) {        

		// Builds the chart data the same way as getBarData, but from M18035 elements; getView uses
		// it when codeID is 3.
		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<BarEntry> barEntrys = new ArrayList<BarEntry>();             
		for(int i=0;i<data45.size();i++){            
			xVals.add(data45.get(i).getDate());            
			BarEntry entry = new BarEntry(Float.parseFloat(data45.get(i).getValue()),i);            
			barEntrys.add(entry);
		}

		BarDataSet barDataSet = new BarDataSet(barEntrys , "实际 (家)");   
		barDataSet.setDrawValues(false);
		barDataSet.setColor(context.getResources().getColor(R.color.color_17acb2));

		ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();       
		barDataSets.add(barDataSet);          

	     BarData barData = new BarData(xVals,barDataSets);   
	     return barData;
	}
}
