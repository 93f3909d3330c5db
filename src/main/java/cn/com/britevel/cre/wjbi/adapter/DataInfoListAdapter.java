/*
 * Shows one row per payment type with its name, its raw M18001 text, and that value's percentage
 * of the column total. getView strips "%" and surrounding spaces from every entry's M18001 and
 * sums them into sum. It then divides the current row's value by that sum, so each bind walks the
 * whole list. Row views are inflated once and reused through a ViewHolder in the view tag, with
 * white and white40 alternating by position.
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
import cn.com.britevel.cre.wjbi.bean.PayInfoBean;
import cn.com.britevel.cre.wjbi.utils.AppUtils;
import cn.com.britevel.cre.wjbi.utils.UIUtils;

import com.zftlive.android.library.widget.ObserverHScrollView;

import java.text.DecimalFormat;
import java.util.List;

public class DataInfoListAdapter extends BaseAdapter {
    private Context instance;
    /**
     * Held by reference, and every getView reads the list's current contents, so the percentages
     * follow any change made to it.
     */
    private List<PayInfoBean> chartBean;

    public DataInfoListAdapter(Context instance, List<PayInfoBean> list) {
        this.instance = instance;
        this.chartBean = list;
    }

    @Override
    public int getCount() {
        return chartBean.size();
    }

    @Override
    public Object getItem(int i) {
        // Positions at or beyond the size return null.
        if(i < chartBean.size()){
            return chartBean.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Inflation and view lookups happen only for a new row; reused rows take the holder from
        // their tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(instance).inflate(R.layout.activity_data_info_adapter, null);
            holder.rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
            holder.txt1 = (TextView) view.findViewById(R.id.txt1);
            holder.txt2 = (TextView) view.findViewById(R.id.txt2);
            holder.txt3 = (TextView) view.findViewById(R.id.txt3);
            //按照如下方式设置自已布局文件中定义的HorizontalScrollView的唯一标识hsv
            final ObserverHScrollView scrollView1= (ObserverHScrollView) view.findViewById(R.id.hsv);
            holder.scrollView = (ObserverHScrollView) view.findViewById(R.id.hsv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        PayInfoBean b1 = chartBean.get(i);

        //数组求和
        float sum = 0;
        // Every entry's M18001 must parse as a float once "%" and spaces are removed, or
        // Float.parseFloat throws NumberFormatException; for "12.5%" the sum gains 12.5.
        for (int o = 0; o < chartBean.size(); o++) {
            sum += Float.parseFloat(chartBean.get(o).getM18001().replace("%", "").toString().trim());   //总计
        }

        DecimalFormat df1 = new DecimalFormat("###,###,###,##0.0");
        for (int p = 0; p < chartBean.size(); p++) {
            float abc=Float.parseFloat(chartBean.get(p).getM18001().replace("%", "").toString().trim());
        }
        // Share is f2 / sum * 100. With values 30 and 10 the total is 40, so row 0 gets 75, which
        // goes through AppUtils.round(…, 1) before "%" is appended. A total of 0 gives 0.
        Float f2 = (Float.valueOf(b1.getM18001().replace("%", "").trim()));
            if (b1 != null) {
                holder.txt1.setText(b1.getPayTypeName());
                // txt2 shows M18001 exactly as stored, including any "%", while txt3 shows the
                // computed share.
                holder.txt2.setText(b1.getM18001());

                // 本项占总计的百分比
                holder.txt3.setText(AppUtils.round(Double.valueOf(sum == 0 ? 0 : f2 / sum * 100), 1) + "%");
            }
        // Both branches set a color, so a recycled row never keeps the previous position's
        // background.
        if (i % 2 == 0) {
            holder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white));
        } else {
            holder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white40));
        }
        return view;
    }

    private class ViewHolder {
        TextView txt1;
        TextView txt2;
        TextView txt3;
        RelativeLayout rl_root;
        HorizontalScrollView scrollView;
    }
}
