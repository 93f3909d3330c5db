/*
 * Shows SCLBean rows in the adapter_search_dm layout: a name, two text values, and a third value
 * turned into a percentage. The adapter keeps the list it is given, so clear empties the caller's
 * list as well. getView reuses rows through a Model stored in the tag and alternates white and
 * dm_background stripes. getData is a separate helper that formats a numeric string as a percent.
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
import cn.com.britevel.cre.wjbi.fragment.DMSCLTitleFragment;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.utils.UIUtils;

import java.text.NumberFormat;
import java.util.List;

public class DMSCLListAdapter extends BaseAdapter
{
	private Context context;
	private List<DMSCLTitleFragment.SCLBean> mDataList;

	public DMSCLListAdapter(Context mContext,List<DMSCLTitleFragment.SCLBean> mDataList)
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
	 * Empties the shared list but does not call notifyDataSetChanged, so the caller has to do that
	 * for the ListView to update.
	 */
	public void clear()
	{
		mDataList.clear();
	}
	
	 
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Model model = null;
		// Child views are inflated and cached only when no recycled row is passed in. Otherwise
		// the Model stored as the tag is reused.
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
		// The position is assumed valid here. Unlike getItem, this get has no bounds check.
		DMSCLTitleFragment.SCLBean scl  = mDataList.get(position);
		// Empty fields clear their TextView, so a recycled row does not keep its earlier text
		// there.
		if (!StringUtils.isEmpty(scl.getName()))
        {
            model.dm_dq.setText(scl.getName());
        }
        else
        {
            model.dm_dq.setText("");
        }
        if (!StringUtils.isEmpty(scl.getValuse1()))
        {
            model.dm_bu.setText(scl.getValuse1());
        }
        else
        {
            model.dm_bu.setText("");
        }
        if (!StringUtils.isEmpty(scl.getValuse2()))
        {
            model.dm_stime.setText(scl.getValuse2());
        }
        else
        {
            model.dm_stime.setText("");
        }
        // The third value is read as a fraction and scaled by 100, so "0.25" becomes 25.0 and
        // shows as "25.0%". A value that is not a number throws NumberFormatException.
        if (!StringUtils.isEmpty(scl.getValuse3()))
        {
        	String aa=String.valueOf(Float.valueOf(Float.valueOf(scl.getValuse3())*100));
        	
            model.dm_etime.setText(aa+"%");
        }
        else
        {
        	model.dm_etime.setText("");
        }
		 
		// Even rows are white and odd rows dm_background. Both cases set a color, so recycled rows
		// stay in step with their position.
		if (position % 2 == 0) 
		{
			model.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white));
		} else {
			model.rl_root.setBackgroundColor(UIUtils.getColor(R.color.dm_background));
		}
		 
		return convertView;
	}
	 
	 
	/**
	 * Formats a fraction as a percent string in the default locale, with at most 3 integer digits
	 * and 1 fraction digit. For example, "0.1234" gives 12.3, with the percent sign placed as the
	 * locale dictates. Double.valueOf throws on null or non-numeric input.
	 */
	public String getData(String datas) 
	{
		NumberFormat percentFormat = NumberFormat.getPercentInstance();  
		percentFormat.setMaximumIntegerDigits(3);//小数点前保留几位  
		percentFormat.setMaximumFractionDigits(1);// 小数点后保留几位 
		String result=percentFormat.format(Double.valueOf(datas));
		return result;
	}

	/**
	 * Row view cache stored in the tag. Its private fields are still reachable from the adapter
	 * because this is an inner class.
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
