/*
 * Lists categories, one row per DataCateBean, with the row's single TextView set from getCatName.
 * The adapter inflates the shared one-column layout once per new row and stores the looked-up
 * TextView in a ViewHolder tag for later reuse.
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
import cn.com.britevel.cre.wjbi.bean.de.DataCateBean;

import java.util.List;

/**
 * 品类列表
 *
 */
public class DataCateAdapter extends BaseAdapter {

	private Context instance;
	private List<DataCateBean> chartBean;

	public DataCateAdapter(Context context,
			List<DataCateBean> FrientLangList) {
		this.instance = context;
		this.chartBean = FrientLangList;
	}

	@Override
	public int getCount() {
		return chartBean.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for any position not below the list size.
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
		// With no view to recycle, the row is inflated and its TextView stored. A reused view is
		// trusted to hold the ViewHolder set here.
		if (newView == null) {
			mHolder = new ViewHolder();
			holderView = LayoutInflater.from(instance).inflate(
					R.layout.activity_bu_adapter, null);
			mHolder.txt1 = (TextView) holderView.findViewById(R.id.txt1);
			holderView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) holderView.getTag();
		}
		// The bean is fetched at the same position the list asked for, and null entries are
		// skipped.
		DataCateBean mList = chartBean.get(position);
		if (mList != null) {
			mHolder.txt1.setText(mList.getCatName());
		}
		return holderView;
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the id.
		return position;
	}

	private class ViewHolder {
		TextView txt1;
	}

}
