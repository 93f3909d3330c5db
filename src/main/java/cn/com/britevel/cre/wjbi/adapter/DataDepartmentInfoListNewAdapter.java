/*
 * Fills one ListView row per business unit from the first list with its name and one metric picked
 * by num, and adds the LflAmount of the second and third lists at the same position. The row count
 * comes from the first list alone, so the other two lists must be at least as long, or getView's
 * get calls throw IndexOutOfBoundsException. Inflated rows are cached with a ViewHolder in the
 * view tag and reused. Each bind sets the alternating background again.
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
import cn.com.britevel.cre.wjbi.bean.DataBuInfoBean;
import cn.com.britevel.cre.wjbi.utils.UIUtils;

import com.zftlive.android.library.widget.ObserverHScrollView;

import java.util.List;

public class DataDepartmentInfoListNewAdapter extends BaseAdapter {
    private Context instance;
    private List<DataBuInfoBean> chartBean;
    private List<DataBuInfoBean> chartBean2;
    private List<DataBuInfoBean> chartBean3;
    /**
     * num 1 shows getM18001 in txt2, 2 shows getM18037, 3 shows getM18035, and other values leave
     * txt2 unset.
     */
    private int num;

    public DataDepartmentInfoListNewAdapter(Context instance, List<DataBuInfoBean> chartBean,List<DataBuInfoBean> chartBean2,
                                            List<DataBuInfoBean> chartBean3,int num) {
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
        // Positions past the end give null rather than an exception from get.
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
        // The layout is inflated and its children looked up only when there is no view to reuse.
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
        DataBuInfoBean b1 = chartBean.get(i);
        DataBuInfoBean b2 = chartBean2.get(i);
        // Each list is read at position i, and a null entry there skips only its own columns.
        DataBuInfoBean b3 = chartBean3.get(i);


        if (b1 != null) {
            holder.txt1.setText(b1.getBuName());
            if(num == 1){
                holder.txt2.setText(b1.getM18001());
            }else if (num == 2){
                holder.txt2.setText(b1.getM18037());
            }else if (num == 3){
                holder.txt2.setText(b1.getM18035());
            }

        }
        if (b2 != null) {
            holder.txt3.setText(b2.getLflAmount());
        }
        if (b3 != null){
            holder.txt4.setText(b3.getLflAmount());
        }
        // Position parity picks the color: 0, 2 and 4 are white, while 1, 3 and 5 are white40, so
        // adjacent rows differ even after recycling.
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
