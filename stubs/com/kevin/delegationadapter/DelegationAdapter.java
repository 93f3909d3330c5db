/*
 * Stand-in for DelegationAdapter's DelegationAdapter, written for this project from its callers: a
 * RecyclerView adapter over ItemData rows; each row is made and bound by the delegate added under the
 * row's tag, which gets the row's data itself.
 */
package com.kevin.delegationadapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DelegationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<AdapterDelegate> mDelegates = new ArrayList<>();
    private final List<String> mTags = new ArrayList<>();
    private final List<ItemData> mItems = new ArrayList<>();

    public void addDelegate(AdapterDelegate delegate, String tag) {
        mDelegates.add(delegate);
        mTags.add(tag);
    }

    public void setDataItems(List<ItemData> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        String tag = mItems.get(position).getTag();
        int type = mTags.indexOf(tag);
        if (type < 0) throw new IllegalStateException("No AdapterDelegate added for tag " + tag);
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mDelegates.get(viewType).onCreateViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mDelegates.get(holder.getItemViewType()).onBindViewHolder(holder, position, mItems.get(position).getData());
    }
}
