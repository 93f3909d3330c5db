/*
 * Shows DM list entries in the adapter_search_dm layout, one row per bean with its code, business
 * unit name, start date and end date. The list passed in is held by reference, so clear also
 * empties the caller's list. Rows are inflated once, reused through a Model kept in the view's
 * tag, and striped white and dm_background by position.
 */
package cn.com.britevel.cre.wjbi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.DMListBean;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.utils.UIUtils;

import java.util.List;

public class DMSearchListAdapter extends BaseAdapter
{
	private Context context;
	private List<DMListBean.DMList.Bean> mDataList;

	public DMSearchListAdapter(Context mContext,List<DMListBean.DMList.Bean> mDataList)
	{
		super();
		this.context = mContext;
		this.mDataList=mDataList;
	}

	@Override
	public int getCount()
	{
		return mDataList.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Only the upper bound is checked, so a position past the end yields null rather than an
		// exception.
		if (position < mDataList.size())
		{
			return mDataList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * Does not notify the ListView, so call notifyDataSetChanged afterwards for getCount and
	 * getView to reflect the empty list.
	 */
	public void clear()
	{
		mDataList.clear();
	}
	
	 
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Model model = null;
		// Child views are looked up only for a freshly inflated row. A recycled row supplies its
		// cached Model through getTag.
		if (convertView == null)
		{
			model = new Model();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_search_dm, null);
			model.rl_root=(LinearLayout)convertView.findViewById(R.id.dm_title);
			model.dm_dq = (TextView) convertView.findViewById(R.id.dm_dq);
			model.dm_bu = (TextView) convertView.findViewById(R.id.dm_bu);
			model.dm_stime = (TextView) convertView.findViewById(R.id.dm_starttime);
			model.dm_etime = (TextView) convertView.findViewById(R.id.dm_endtime);
			convertView.setTag(model);
		}
		else
		{
			model = (Model) convertView.getTag();
		}
		// Each field is cleared first and then set only when it is non-empty, so a recycled row
		// does not keep the text it showed before.
		DMListBean.DMList.Bean scl  = mDataList.get(position);
		model.dm_dq.setText("");
		model.dm_bu.setText("");
		model.dm_stime.setText("");
		model.dm_etime.setText("");
		if (!StringUtils.isEmpty(scl.getDmCode()))
        {
            model.dm_dq.setText(scl.getDmCode());
        }
        if (!StringUtils.isEmpty(scl.getBu_name()))
        {
            model.dm_bu.setText(scl.getBu_name());
        }
        if (!StringUtils.isEmpty(scl.getDmStartDate()))
        {
            model.dm_stime.setText(scl.getDmStartDate());
        }
        if (!StringUtils.isEmpty(scl.getDmEndDate()))
        {
            model.dm_etime.setText(scl.getDmEndDate());
        }
		 
		// Stripes depend only on position parity, and both branches set a color, so a recycled row
		// takes the right stripe for its new position.
		if (position % 2 == 0) 
		{
			model.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white));
		} else {
			model.rl_root.setBackgroundColor(UIUtils.getColor(R.color.dm_background));
		}
		 
		return convertView;
	}

	/**
	 * Caches one row's child views. It is stored as the row's tag and read back in getView.
	 */
	class Model
	{

		private TextView dm_dq = null;

		private TextView dm_bu = null;

		private TextView dm_stime = null;

		private TextView dm_etime = null;
		
		private LinearLayout rl_root =null;

	}
}
