/*
 * Shows each DataBuFourBean's shop name as a single text row in the activity_bu_adapter layout.
 * Rows are inflated once, then reused through a ViewHolder kept in the view's tag. getCount,
 * getItem and getView all read the list passed to the constructor.
 */
package cn.com.britevel.cre.wjbi.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.de.DataBuFourBean;

import java.util.List;

public class DataBuFourAdapter extends BaseAdapter
{
	private Context context;
	private List<DataBuFourBean> chartBean;

	public DataBuFourAdapter(Context context, List<DataBuFourBean> chartBean)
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
		// Only the upper bound is checked, so a position past the end returns null.
		if (position < chartBean.size())
		{
			return chartBean.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder;
		// Inflates and caches the text view only when no recycled row is passed in.
		if (convertView == null)
		{
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_bu_adapter, null);
			viewHolder.txt1 = (TextView) convertView.findViewById(R.id.txt1);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		DataBuFourBean dataBuFour = chartBean.get(position);
		
		// A null entry leaves txt1 unchanged, so a reused row would still show the shop name from
		// its earlier position.
		if (dataBuFour != null)
		{
			viewHolder.txt1.setText(dataBuFour.getShopName());

		}

		return convertView;
	}

	/**
	 * Holds the single text view of one row.
	 */
	private class ViewHolder
	{
		TextView txt1;
	}
}
