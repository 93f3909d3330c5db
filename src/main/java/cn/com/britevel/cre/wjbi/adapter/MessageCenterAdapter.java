/*
 * Lists messages, filling each row's title, time and content from a DataBean's getZqjc, getZqzwdjr
 * and getJxfs. The constructor keeps only the Context, and the data list arrives later through
 * setData and is held by reference. getCount, getItem and clear therefore all need setData to have
 * run with a non-null list. clear empties that same list object, which the caller also sees.
 */
package cn.com.britevel.cre.wjbi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.DataBean;

import java.util.List;

public class MessageCenterAdapter extends BaseAdapter {
    private Context instance;
    private List<DataBean> mDataList;

    public MessageCenterAdapter(Context instance) {
        this.instance = instance;
    }

    public void setData(List<DataBean> couponDataArray) {
        // No copy is made, so later changes to the caller's list show up here.
        mDataList = couponDataArray;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        // Positions at or past the end return null.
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
        // Views are looked up only when a row is first inflated; the Model in the tag serves
        // recycled rows.
        if (view == null) {
            model = new Model();
            view = LayoutInflater.from(instance).inflate(R.layout.adapter_message_center, null);
            model.mTitle = (TextView) view.findViewById(R.id.title);
            model.mTime = (TextView) view.findViewById(R.id.time);
            model.mContent = (TextView) view.findViewById(R.id.content);

            view.setTag(model);
        } else {
            model = (Model) view.getTag();
        }
        DataBean b = mDataList.get(i);
        // All three fields are set on every bind, so a recycled row never shows the previous
        // message's text.
        model.mTime.setText(b.getZqzwdjr());
        model.mContent.setText(b.getJxfs());
        model.mTitle.setText(b.getZqjc());

        return view;
    }

    class Model {
        private TextView mTitle = null;
        private TextView mTime = null;
        private TextView mContent = null;
    }
}
