/*
 * Feeds a horizontally scrolling strip of name labels, one per ExcelThreeTitleBean, and highlights
 * the row at selectedPosition. setData replaces the list and refreshes it. The setSelectedPosition
 * variants only store the index and the optional type that getView reads when a row is rebound.
 * Type "1" gives the highlight colour fd6f47 and any other value gives text_blue; the highlighted
 * row is 16sp and the others are txt_888888 at 14sp.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.adapter.current.area;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelThreeTitleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @ 类名字: HorizontalListViewAdapter
 * @ 功能描述:横向滑动适配器
 **/
public class HorizontalListViewAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Index of the highlighted row, starting at 0 so the first item is highlighted before any
     * selection. It is not bounds-checked, so a value past getCount leaves every row grey at 14sp.
     */
    private int selectedPosition = 0;
    private List<ExcelThreeTitleBean> data = new ArrayList<>();
    private Context mContext;
    /**
     * Highlight style key read in getView. The default empty string takes the text_blue branch,
     * the same as "2" or "4".
     */
    private String type="";

    public HorizontalListViewAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        mContext=context;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * show until setData runs again; a null list makes addAll throw.
     */
    public void setData(ArrayList<ExcelThreeTitleBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Stores the index only. Rows show the change when the hosting view rebinds them, for example
     * after notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setSelectedPosition(int position, String typeTemp) {
        selectedPosition = position;
        type=typeTemp;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.horizontallistview_item, null);
            holder.dateTv = (TextView) convertView.findViewById(R.id.tv_date);
            holder.viewRl = convertView.findViewById(R.id.viewLl);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ExcelThreeTitleBean dataStr = data.get(position);
        holder.dateTv.setText(dataStr.getName());

        if (position == 0) { //第一个默认选中
            if (type.equals("1")) {
                holder.dateTv.setTextColor(mContext.getResources().getColor(R.color.fd6f47));
            } else if (type.equals("2") || type.equals("4")) {
                holder.dateTv.setTextColor(mContext.getResources().getColor(R.color.text_blue));
            } else {
                holder.dateTv.setTextColor(mContext.getResources().getColor(R.color.text_blue));
            }

            holder.dateTv.setTextSize(16);
        } else {
            holder.dateTv.setTextColor(mContext.getResources().getColor(R.color.txt_888888));
            holder.dateTv.setTextSize(14);
        }

        // This check runs for every row and sets both colour and size, so it decides the final
        // look. With selectedPosition 2 and type "1", row 2 shows fd6f47 at 16sp and rows 0, 1 and
        // 3 show txt_888888 at 14sp.
        if (selectedPosition == position) {     //选中后
            if (type.equals("1")) {
                holder.dateTv.setTextColor(mContext.getResources().getColor(R.color.fd6f47));
            } else if (type.equals("2") || type.equals("4")) {
                holder.dateTv.setTextColor(mContext.getResources().getColor(R.color.text_blue));
            } else {
                holder.dateTv.setTextColor(mContext.getResources().getColor(R.color.text_blue));
            }

            holder.dateTv.setTextSize(16);
        } else {
            holder.dateTv.setTextColor(mContext.getResources().getColor(R.color.txt_888888));
            holder.dateTv.setTextSize(14);
        }

        return convertView;
    }

    private class ViewHolder {
        private TextView dateTv;
        private View viewRl;
    }

}
