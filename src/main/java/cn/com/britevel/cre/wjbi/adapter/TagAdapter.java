package cn.com.britevel.cre.wjbi.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds a FlowTagLayout: one rounded tag per item, showing the item's text, drawn highlighted
 * while the layout marks it selected.
 */
public class TagAdapter<T> extends BaseAdapter {

	private final Context mContext;
	private final List<T> mDataList = new ArrayList<T>();

	public TagAdapter(Context context) {
		this.mContext = context;
	}

	/** Replaces the items with the given ones. */
	public void onlyAddAll(List<T> datas) {
		mDataList.clear();
		mDataList.addAll(datas);
		notifyDataSetChanged();
	}

	public void clear() {
		mDataList.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDataList.size();
	}

	@Override
	public T getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tag = convertView instanceof TextView ? (TextView) convertView : newTagView();
		tag.setText(String.valueOf(getItem(position)));
		return tag;
	}

	private TextView newTagView() {
		float density = mContext.getResources().getDisplayMetrics().density;
		TextView tag = new TextView(mContext);
		tag.setGravity(Gravity.CENTER);
		tag.setTextSize(14);
		tag.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
		int[][] states = {{android.R.attr.state_selected}, {}};
		tag.setTextColor(new ColorStateList(states, new int[]{Color.WHITE, Color.parseColor("#666666")}));
		StateListDrawable background = new StateListDrawable();
		background.addState(states[0], roundRect(Color.parseColor("#FD6F47"), density));
		background.addState(states[1], roundRect(Color.parseColor("#F0F0F0"), density));
		tag.setBackground(background);
		return tag;
	}

	private static GradientDrawable roundRect(int color, float density) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		drawable.setCornerRadius(14 * density);
		return drawable;
	}
}
