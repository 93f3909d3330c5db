/*
 * Lists collected items, showing each CollectionBean's key2 in a single time text view. The list
 * is passed in by reference through setData after construction. getCount, getItem and clear
 * therefore need a non-null list set first, and clear removes entries from the caller's own list.
 * Row views are inflated once and reused through the Model stored as the view tag.
 */
package cn.com.britevel.cre.wjbi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.CollectionBean;
import cn.com.britevel.cre.wjbi.utils.StringUtils;

import java.util.List;

public class MyCollectionAdapter extends BaseAdapter {
    private Context instance;
    private List<CollectionBean> mDataList;

    public MyCollectionAdapter(Context instance) {
        this.instance = instance;
    }

    public void setData(List<CollectionBean> couponDataArray) {
        // Keeps the caller's list itself rather than a copy.
        mDataList = couponDataArray;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for positions at or past the size.
        if (i < mDataList.size()) {
            return mDataList.get(i);
        }
        return null;
    }

    public void clear() {
        mDataList.clear();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Model model = null;
        // Only a new row is inflated and has its text view found; a recycled row gets its Model
        // from the tag.
        if (view == null) {
            model = new Model();
            view = LayoutInflater.from(instance).inflate(R.layout.adapter_my_collection, null);
            model.mTime = (TextView) view.findViewById(R.id.time);

            view.setTag(model);
        } else {
            model = (Model) view.getTag();
        }
        CollectionBean b = mDataList.get(i);
        // An empty key2 clears the text, so a recycled row shows blank.
        if(!StringUtils.isEmpty(b.key2)){
            model.mTime.setText(b.key2);
        } else {
            model.mTime.setText("");
        }


        return view;
    }

    class Model {
        private TextView mTime = null;
    }
}
