/*
 * Binds a list of chart data beans to rows that show three things: a department name, the raw
 * value, and that value's percentage share of the sum of all values in the list. getView sums
 * every entry's value after removing '%', so each row's share depends on the whole list and not
 * only on that row. Rows are inflated once and then reused through a ViewHolder kept in the view's
 * tag. Even and odd rows get alternating backgrounds.
 */
package cn.com.britevel.cre.wjbi.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.ShopInstrumentPanelDetailChartDataBean;
import cn.com.britevel.cre.wjbi.utils.AppUtils;
import cn.com.britevel.cre.wjbi.utils.UIUtils;

import com.zftlive.android.library.widget.ObserverHScrollView;

import java.text.DecimalFormat;
import java.util.List;

public class DMInfoListAdapter extends BaseAdapter
{
	private Context context;
	/**
	 * Held by reference. getCount, getItem and getView all read this list directly, so changes to
	 * it appear once the owner notifies the adapter.
	 */
	private List<ShopInstrumentPanelDetailChartDataBean> chartBean;

	public DMInfoListAdapter(Context context, List<ShopInstrumentPanelDetailChartDataBean> chartBean)
	{
		super();
		this.context = context;
		this.chartBean = chartBean;
	}

	@Override
	public int getCount()
	{
		return chartBean.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Only the upper bound is checked: a position at or past the end gives null instead of an
		// exception.
		if (position < chartBean.size())
		{
			return chartBean.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		// Row ids are just positions, so an id does not stay with an item when the list changes.
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder;
		// A null convertView means there is no row to reuse, so the layout is inflated and its
		// child views are looked up once and cached in a ViewHolder stored as the tag.
		if (convertView == null)
		{
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_hvscorll_listview_item, null);
			viewHolder.rl_root = (RelativeLayout) convertView.findViewById(R.id.rl_root);
			viewHolder.txt1 = (TextView) convertView.findViewById(R.id.txt1);
			viewHolder.txt2 = (TextView) convertView.findViewById(R.id.txt2);
			viewHolder.txt3 = (TextView) convertView.findViewById(R.id.txt3);
			// 设置滚动容器
			ObserverHScrollView observerScrollView = (ObserverHScrollView) convertView.findViewById(R.id.scrollView);
			viewHolder.scrollView = (ObserverHScrollView) convertView.findViewById(R.id.scrollView);
			convertView.setTag(viewHolder);
		}
		else
		{
			// A reused row carries the ViewHolder set when it was inflated, so no lookups are
			// repeated.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ShopInstrumentPanelDetailChartDataBean scl = chartBean.get(position);
		
		// Total of all values, recomputed for every row drawn. Each value has '%' removed and is
		// parsed as a float, so a non-numeric value throws NumberFormatException.
		float data=0f;
		for(int i=0;i<chartBean.size();i++)
		{
			data=data+Float.parseFloat(chartBean.get(i).getValue().replace("%", "").toString().trim());
		}
		
		DecimalFormat df1 = new DecimalFormat("###,###,###,##0.0");
		for (int i = 0; i < chartBean.size(); i++)
		{
			Float scldate = Float.parseFloat(chartBean.get(i).getValue().replace("%", "").toString().trim());
		}
		
		Float scldate2 = Float.valueOf(scl.getValue().replace("%", "").trim());
		
		if (scl != null)
		{
			viewHolder.txt1.setText(scl.getDept_name());
			viewHolder.txt2.setText(scl.getValue());
			// Share of the total in percent. For values "20%", "30%" and "50%" the total is 100,
			// so the "30%" row gets 30 / 100 * 100 = 30 before AppUtils.round with 1 digit. If the
			// total is 0, the float division gives Infinity or NaN rather than throwing.
			viewHolder.txt3.setText(AppUtils.round(Double.valueOf(scldate2 /data*100), 1) + "%");
		}

		// Even positions get white and odd ones white40. Both branches set a color, so a reused
		// row never keeps the other stripe.
		if (position % 2 == 0)
		{
			viewHolder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white));
		}
		else
		{
			viewHolder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white40));
		}
		return convertView;
	}

	/**
	 * Caches the child views of one inflated row so getView can skip findViewById when the row is
	 * reused.
	 */
	private class ViewHolder
	{
		TextView txt1, txt2, txt3;

		/** 可滚动控件 */
		HorizontalScrollView scrollView;
		RelativeLayout rl_root;
	}
}
