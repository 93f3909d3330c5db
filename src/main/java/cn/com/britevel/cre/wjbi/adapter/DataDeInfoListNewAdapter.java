/*
 * Binds ListView rows to three parallel DataDeInfoBean lists. The first list alone gives the row
 * count and backs getItem. getView reads all three lists at the row's position, filling txt1 with
 * the first entry's getDeptName and txt2 with one of three values chosen by num. txt3 and txt4 get
 * the getLflAmount of the second and third entries. Each row's views are looked up once and cached
 * in a ViewHolder tag.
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
import cn.com.britevel.cre.wjbi.bean.de.DataDeInfoBean;
import cn.com.britevel.cre.wjbi.utils.UIUtils;

import com.zftlive.android.library.widget.ObserverHScrollView;

import java.util.List;

/**
 * 部门 第一级别 列表
 *
 */
public class DataDeInfoListNewAdapter extends BaseAdapter {

	private Context instance;
	/**
	 * The other two lists are read at the same index as this one, so neither may be shorter.
	 */
	private List<DataDeInfoBean> chartBean;
	private List<DataDeInfoBean> chartBean2;
	private List<DataDeInfoBean> chartBean3;
	/**
	 * Set once in the constructor; getView tests it against 1, 2 and 3 to pick the getter for
	 * txt2.
	 */
	private int num;//1上日销售；2当月销售；3当年销售



	public DataDeInfoListNewAdapter(Context context,
			List<DataDeInfoBean> list,List<DataDeInfoBean> list2,List<DataDeInfoBean> list3,int num) {
		this.instance = context;
		this.chartBean = list;
		this.chartBean2 = list2;
		this.chartBean3 = list3;
		this.num = num;
	}

	@Override
	public int getCount() {
		return chartBean.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public Object getItem(int position) {
		// Null comes back for any position not below the size.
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
		// A null convertView triggers inflation and view lookup into a new ViewHolder. Otherwise
		// the holder saved in the reused row's tag is taken as is.
		if (newView == null) {
			mHolder = new ViewHolder();
			holderView = LayoutInflater.from(instance).inflate(
					R.layout.activity_data_info_new_adapter, null);
			mHolder.rl_root = (RelativeLayout) holderView.findViewById(R.id.rl_root);
			mHolder.txt1 = (TextView) holderView.findViewById(R.id.txt1);
			mHolder.txt2 = (TextView) holderView.findViewById(R.id.txt2);
			mHolder.txt3 = (TextView) holderView.findViewById(R.id.txt3);
			mHolder.txt4 = (TextView) holderView.findViewById(R.id.txt4);

			ObserverHScrollView holderScroller = (ObserverHScrollView) holderView
					.findViewById(R.id.scrollViewcommon);
			mHolder.scrollView = (ObserverHScrollView) holderView
					.findViewById(R.id.scrollViewcommon);

			holderView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) holderView.getTag();
		}
		DataDeInfoBean mList = chartBean.get(position);
		DataDeInfoBean mList2 = chartBean2.get(position);
		DataDeInfoBean mList3 = chartBean3.get(position);
		if (mList != null) {
			mHolder.txt1.setText(mList.getDeptName());
			if(num ==1){
				mHolder.txt2.setText(mList.getM18001());
			}else if(num ==2){
				mHolder.txt2.setText(mList.getM18037());
			}else if(num ==3){
				mHolder.txt2.setText(mList.getM18035());
			}
		}
		if (mList2 != null) {
			mHolder.txt3.setText(mList2.getLflAmount());
		}
		
		if (mList3 != null) {
			mHolder.txt4.setText(mList3.getLflAmount());
		}
		// Applied on each bind so that a reused row matches its new index: position 4 is white and
		// position 5 is white40.
		if (position % 2 == 0) {
			mHolder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white));
		} else {
			mHolder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white40));
		}
		
		return holderView;
	}
	

	private class ViewHolder {
		TextView txt1;
		TextView txt2;
		TextView txt3;
		TextView txt4;
		RelativeLayout rl_root;
		HorizontalScrollView scrollView;
	}


}
