/*
 * A drop-down list adapter for shops, with two display modes set by index. With index 0,
 * setDataList appends a "清空历史搜索" row, and getView draws the last row centred without its icon.
 * With index 1, each row shows "name(code)". setDataList copies the given shops into the adapter's
 * own list, which getCount and getView then read.
 */
package cn.com.britevel.cre.wjbi.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.Shop;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店下拉框
 *
 */
public class ShopInstrumentPanelAdapter extends BaseAdapter {

	protected static final String TAG = "ShopInstrumentPanelAdapter";

	private Context context;
	private LayoutInflater inflater;
	private List<Shop> list;
	/**
	 * Display mode: 1 shows name and code. Any other value uses the history layout, but only 0
	 * appends the clear row.
	 */
	private int index ;

	public ShopInstrumentPanelAdapter(Context context,int index) {
		this.index = index;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Returns this so the call can be chained. The clear row is added to the caller's dataList
	 * itself, before it is copied. Checking the last element first means repeated calls with the
	 * same list never append it twice.
	 */
	public ShopInstrumentPanelAdapter setDataList(List<Shop> dataList) {
		// An empty dataList clears the previous rows.
		if(dataList.size()>0)
		{
			// 历史搜索列表末尾追加"清空历史搜索"项
			if(index == 0 && !"清空历史搜索".equals(dataList.get(dataList.size()-1).shop_name))
			{
				Shop shop = new Shop();
				shop.shop_name = "清空历史搜索";
				dataList.add(shop);
			}


			// The list is created on the first non-empty call. Until then getCount returns 0.
			if (null == list) {
				list = new ArrayList<Shop>();
			}else{
				list.clear();
			}
			list.addAll(dataList);
		}
		else if (list != null)
		{
			list.clear();
		}

		return this;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private class ViewHolder {
		TextView item_shop_tv;
		ImageView item_shop_iv;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		ViewHolder vh = null;
		if (convertView == null) {
			vh = new ViewHolder();
			v = inflater.inflate(R.layout.item_shoppanel, null);
			vh.item_shop_tv = (TextView) v.findViewById(R.id.item_shop_tv);
			vh.item_shop_iv = (ImageView) v.findViewById(R.id.item_shop_iv);

			v.setTag(vh);
		} else {
			v = convertView;
			vh = (ViewHolder) v.getTag();
		}
		if(list != null && list.size() > 0){
			Shop shop = list.get(position);
			if(shop != null){
				if(index == 1)
				{
					// For example, name "A" with code "01" is shown as "A(01)".
					vh.item_shop_tv.setText(shop.shop_name+"("+shop.shop_code+")");
				}
				else
				{

					// In the history layout, the last position is treated as the clear row
					// whatever its content.
					if (position == list.size()-1) {
						vh.item_shop_iv.setVisibility(View.GONE);
						vh.item_shop_tv.setGravity(Gravity.CENTER);
						vh.item_shop_tv.setText(""+shop.shop_name);
					}else
					{
						// The icon and left alignment are reset here because a recycled view may
						// come from the centred last row.
						vh.item_shop_iv.setVisibility(View.VISIBLE);
						vh.item_shop_tv.setGravity(Gravity.LEFT);
						// split("ABCDE") has no regex metacharacters, so it splits on that literal
						// text; "门店ABCDE001" shows as "门店".
						String[] strings = shop.shop_name.split("ABCDE");//这是进行字符串拼接时候的特殊字符写法
						vh.item_shop_tv. setText(""+strings[0]);
					}
				}
			}
		}

		return v;
	}
}
