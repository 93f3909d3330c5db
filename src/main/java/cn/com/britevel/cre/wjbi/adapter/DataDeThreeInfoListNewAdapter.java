/*
 * Builds one ListView row per entry of the first list, showing a category name, one metric chosen
 * by num, and the LflAmount values read from the second and third lists at the same position.
 * getCount uses only the first list, so getView indexes the other two with that position, and they
 * must hold at least as many entries. Row views are inflated once and then reused through a
 * ViewHolder kept in the view's tag. Each bind rewrites the texts it has data for and the
 * background.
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
import cn.com.britevel.cre.wjbi.bean.de.DataDeInfoSecondBean;
import cn.com.britevel.cre.wjbi.utils.UIUtils;

import com.zftlive.android.library.widget.ObserverHScrollView;

import java.util.List;

public class DataDeThreeInfoListNewAdapter extends BaseAdapter {
    private Context instance;
    private List<DataDeInfoSecondBean> chartBean;
    private List<DataDeInfoSecondBean> chartBean2;
    private List<DataDeInfoSecondBean> chartBean3;
    /**
     * Picks the getter for txt2: 1 uses getM18001, 2 uses getM18037, 3 uses getM18035, and any
     * other value never sets txt2.
     */
    private int num;

    public DataDeThreeInfoListNewAdapter(Context instance, List<DataDeInfoSecondBean> chartBean, List<DataDeInfoSecondBean> chartBean2,
                                         List<DataDeInfoSecondBean> chartBean3,int num) {
        this.instance = instance;
        this.chartBean = chartBean;
        this.chartBean2 = chartBean2;
        this.chartBean3 = chartBean3;
        this.num = num;
    }

    @Override
    public int getCount() {
        return chartBean.size();
    }

    @Override
    public Object getItem(int i) {
        // A position at or past the list size returns null instead of calling get.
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
        // Only a fresh row pays for inflation and findViewById; a recycled row gets the same
        // holder back from its tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(instance).inflate(R.layout.activity_data_info_new_adapter, null);
            holder.rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
            holder.txt1 = (TextView) view.findViewById(R.id.txt1);
            holder.txt2 = (TextView) view.findViewById(R.id.txt2);
            holder.txt3 = (TextView) view.findViewById(R.id.txt3);
            holder.txt4 = (TextView) view.findViewById(R.id.txt4);
            //按照如下方式设置自已布局文件中定义的HorizontalScrollView的唯一标识hsv
            final ObserverHScrollView scrollView1= (ObserverHScrollView) view.findViewById(R.id.hsv);
            holder.scrollView = (ObserverHScrollView) view.findViewById(R.id.hsv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        DataDeInfoSecondBean b1 = chartBean.get(i);
        DataDeInfoSecondBean b2 = chartBean2.get(i);
        // A null entry in any of the three lists skips just the fields it feeds, leaving those
        // views as the recycled row had them.
        DataDeInfoSecondBean b3 = chartBean3.get(i);


        if (b1 != null) {
            holder.txt1.setText(b1.getCatName());
            if(num == 1){
                holder.txt2.setText(b1.getM18001());
            }else if(num == 2){
                holder.txt2.setText(b1.getM18037());
            }else if(num == 3){
                holder.txt2.setText(b1.getM18035());
            }

        }
        if (b2 != null) {
            holder.txt3.setText(b2.getLflAmount());}
        if (b3 != null){
            holder.txt4.setText(b3.getLflAmount());
        }
        // Even positions get white and odd ones white40, so position 3 is white40; both branches
        // set a color because a reused view keeps its last one.
        if(i % 2 == 0){
            holder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white));
        }else{
            holder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white40));
        }
        return view;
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
