/*
 * A grid adapter over a fixed list of six region buttons, with "全部" first. Tapping a button flips
 * that item's selected flag and calls notifyDataSetChanged, so getView redraws every button's
 * background from its flag. Each flag changes on its own: selecting "全部" does not change the other
 * items.
 */
package cn.com.britevel.cre.wjbi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.ScreeningBUItem;

import java.util.ArrayList;
import java.util.List;

public class ScreeningBUAdapter extends BaseAdapter {
	private Context context;
	private List<ScreeningBUItem> list;
	/**
	 * The list is built here and never replaced, so positions 0 to 5 always map to these regions,
	 * and every item starts unselected.
	 */
	public ScreeningBUAdapter(final Context context){
		this.context = context;
		list = new ArrayList<ScreeningBUItem>();
		list.add(new ScreeningBUItem("全部", false));
		list.add(new ScreeningBUItem("华北", false));
		list.add(new ScreeningBUItem("西北", false));
		list.add(new ScreeningBUItem("东北", false));
		list.add(new ScreeningBUItem("华南", false));
		list.add(new ScreeningBUItem("华中", false));
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private class ViewHolder{
		public Button screening_gridview_item_btn;
	}

	/**
	 * The holder field is overwritten on every getView call, so it is valid only within the
	 * current call.
	 */
	private ViewHolder holder;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView==null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.screening_gridview_item_layout, null);
			holder = new ViewHolder();
			holder.screening_gridview_item_btn		= (Button) convertView.findViewById(R.id.screening_gridview_item_btn);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		final ScreeningBUItem item = list.get(position);
		holder.screening_gridview_item_btn.setText(item.getName());
		// The background is set from the flag on every bind, so a recycled button does not keep
		// the previous item's state.
		if(item.isSelected()) {
			holder.screening_gridview_item_btn.setBackgroundResource(R.drawable.screening_item_bg_sel);
		}else {
			holder.screening_gridview_item_btn.setBackgroundResource(R.drawable.screening_item_bg);
		}
		// The listener is replaced on each bind and captures this position's item, so a tap
		// toggles only that item.
		holder.screening_gridview_item_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(item.isSelected()) {
					item.setSelected(false);
				}else {
					item.setSelected(true);
				}
				notifyDataSetChanged();
			}
		});
		return convertView;
	}
}
