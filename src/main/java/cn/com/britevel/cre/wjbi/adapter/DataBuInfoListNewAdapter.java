/*
 * Shows one row per big area, with four columns drawn from three parallel lists of
 * DataBuInfoSecondBean. The first list supplies the area name and a metric chosen by num; the
 * second and third supply their lflAmount at the same position. The row count comes from the first
 * list alone, so the other two must be at least as long or getView's get calls throw. Rows are
 * reused through a ViewHolder kept in the tag and striped white and white40 by position.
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
import cn.com.britevel.cre.wjbi.bean.DataBuInfoSecondBean;
import cn.com.britevel.cre.wjbi.utils.UIUtils;

import com.zftlive.android.library.widget.ObserverHScrollView;

import java.util.List;

public class DataBuInfoListNewAdapter extends BaseAdapter
{
	private Context context;
	private List<DataBuInfoSecondBean> chartBean;
	private List<DataBuInfoSecondBean> chartBean2;
	private List<DataBuInfoSecondBean> chartBean3;
	/**
	 * Selects the metric shown in txt2: 1 uses getM18001, 2 uses getM18037 and 3 uses getM18035.
	 */
	private int num;

	public DataBuInfoListNewAdapter(Context context, List<DataBuInfoSecondBean> chartBean,
			List<DataBuInfoSecondBean> chartBean2, List<DataBuInfoSecondBean> chartBean3, int num)
	{
		super();
		this.context = context;
		this.chartBean = chartBean;
		this.chartBean2 = chartBean2;
		this.chartBean3 = chartBean3;
		this.num = num;

	}

	@Override
	public int getCount()
	{
		// Only the first list sets the count. The second and third lists are indexed with the same
		// positions.
		return chartBean.size();
	}

	@Override
	public Object getItem(int position)
	{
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
		// Inflates the row and caches its four text views and root only when no recycled row is
		// passed in.
		if (convertView == null)
		{
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_data_info_new_adapter, null);
			viewHolder.rl_root = (RelativeLayout) convertView.findViewById(R.id.rl_root);
			viewHolder.txt1 = (TextView) convertView.findViewById(R.id.txt1);
			viewHolder.txt2 = (TextView) convertView.findViewById(R.id.txt2);
			viewHolder.txt3 = (TextView) convertView.findViewById(R.id.txt3);
			viewHolder.txt4 = (TextView) convertView.findViewById(R.id.txt4);
			// 设置滚动容器
			ObserverHScrollView observerScrollView = (ObserverHScrollView) convertView.findViewById(R.id.scrollView);
			viewHolder.scrollView = (ObserverHScrollView) convertView.findViewById(R.id.scrollView);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		DataBuInfoSecondBean dataBuInfo = chartBean.get(position);
		// The same position is read from all three lists, so the lists must line up row for row.
		DataBuInfoSecondBean dataBuInfo2 = chartBean2.get(position);
		DataBuInfoSecondBean dataBuInfo3 = chartBean3.get(position);
		if (dataBuInfo != null)
		{
			viewHolder.txt1.setText(dataBuInfo.getBigAreaName());
			// Any num other than 1, 2 or 3 sets no text on txt2, so a reused row keeps what it
			// showed before.
			if (num == 1)
			{
				viewHolder.txt2.setText(dataBuInfo.getM18001());
			}
			else if (num == 2)
			{
				viewHolder.txt2.setText(dataBuInfo.getM18037());
			}
			else if (num == 3)
			{
				viewHolder.txt2.setText(dataBuInfo.getM18035());
			}
		}
		// A null entry in the second or third list leaves that column as it was.
		if (dataBuInfo2 != null)
		{
			viewHolder.txt3.setText(dataBuInfo2.getLflAmount());
		}

		if (dataBuInfo3 != null)
		{
			viewHolder.txt4.setText(dataBuInfo3.getLflAmount());
		}

		// Even positions are white and odd ones white40. Both branches set a color, so recycled
		// rows match their new position.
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
	 * Caches one row's views and is stored as the row's tag.
	 */
	private class ViewHolder
	{
		TextView txt1, txt2, txt3, txt4;

		/** 可滚动控件 */
		HorizontalScrollView scrollView;
		RelativeLayout rl_root;
	}
}
