/*
 * Fills one row per time slice from the first list, showing the slice label and either M18001 or
 * M18037 depending on num. It also shows the LflAmount from the second and third lists at the same
 * index. getCount counts only the first list, so the other two must be at least that long for
 * getView's lookups. Views are inflated once, cached in a ViewHolder set as the view tag, and
 * reused.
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
import cn.com.britevel.cre.wjbi.bean.DataInfoBean;
import cn.com.britevel.cre.wjbi.utils.UIUtils;

import com.zftlive.android.library.widget.ObserverHScrollView;

import java.util.List;

public class DataInfoListNewAdapter extends BaseAdapter {
    private Context instance;
    private List<DataInfoBean> chartBean;
    private List<DataInfoBean> chartBean2;
    private List<DataInfoBean> chartBean3;
    /**
     * Compared as a string: "1" selects getM18001 for txt2 and every other value selects
     * getM18037. num must not be null, since getView calls equals on it.
     */
    private String num;

    public DataInfoListNewAdapter(Context instance, List<DataInfoBean> chartBean,List<DataInfoBean> chartBean2,
                                  List<DataInfoBean> chartBean3, String num) {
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
        // Past-the-end positions give null instead of calling get.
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
        // New rows are inflated and their views looked up once; recycled rows reuse the holder
        // from the tag.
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
        DataInfoBean b1 = chartBean.get(i);
        DataInfoBean b2 = chartBean2.get(i);
        // Each list is read at the same position, and a null entry skips only the columns that
        // list supplies.
        DataInfoBean b3 = chartBean3.get(i);

        if (b1 != null) {
            holder.txt1.setText(b1.getTimeSlice());
            if(num.equals("1")){
                holder.txt2.setText(b1.getM18001());
            }else{
                holder.txt2.setText(b1.getM18037());
            }

        }
        if (b2 != null) {
            holder.txt3.setText(b2.getLflAmount());}
        if (b3 != null){
            holder.txt4.setText(b3.getLflAmount());
        }
        // Even positions are white and odd ones white40, set on every bind because reused views
        // keep their last color.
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
