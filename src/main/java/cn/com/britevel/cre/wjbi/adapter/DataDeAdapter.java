/*
 * Shows one text row per DataDeBean with the value of getDeptName. The one TextView in the shared
 * layout is found on first inflation and kept in a ViewHolder tag, so recycled rows are rebound
 * without another lookup.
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
import cn.com.britevel.cre.wjbi.bean.de.DataDeBean;

import java.util.List;

/**
 * 部门 第一级别
 * 
 *
 */
public class DataDeAdapter extends BaseAdapter {

	private Context instance;
	private List<DataDeBean> chartBean;

	public DataDeAdapter(Context context,
			List<DataDeBean> FrientLangList) {
		this.instance = context;
		this.chartBean = FrientLangList;
	}

	@Override
	public int getCount() {
		return chartBean.size();
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions at or above the size give null.
		if (position < chartBean.size()) {
			return chartBean.get(position);
		} else {
			return null;
		}
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View newView, ViewGroup parent) {
		ViewHolder mHolder;
		View holderView = newView;
		// First use of a row inflates the layout and caches txt1. Later uses read the cached
		// holder back from the tag.
		if (newView == null) {
			mHolder = new ViewHolder();
			holderView = LayoutInflater.from(instance).inflate(
					R.layout.activity_bu_adapter, null);
			mHolder.txt1 = (TextView) holderView.findViewById(R.id.txt1);
			holderView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) holderView.getTag();
		}
		// Nothing is written when the entry is null.
		DataDeBean mList = chartBean.get(position);
		if (mList != null) {
			mHolder.txt1.setText(mList.getDeptName());
		}
		return holderView;
	}

	@Override
	public long getItemId(int position) {
		// The item id is just the row index.
		return position;
	}

	private class ViewHolder {
		TextView txt1;
	}

}
