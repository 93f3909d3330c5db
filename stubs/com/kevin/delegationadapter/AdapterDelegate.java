/*
 * Stand-in for DelegationAdapter's AdapterDelegate, written for this project from its callers: makes and
 * binds the view holders of the rows a DelegationAdapter hands to it.
 */
package com.kevin.delegationadapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class AdapterDelegate<T, VH extends RecyclerView.ViewHolder> {

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position, T item);
}
