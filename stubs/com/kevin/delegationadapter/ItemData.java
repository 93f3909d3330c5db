/*
 * Stand-in for DelegationAdapter's ItemData, written for this project from its callers: one row of a
 * DelegationAdapter, the data to show and the tag of the delegate that shows it.
 */
package com.kevin.delegationadapter;

public class ItemData {
    private final Object mData;
    private final String mTag;

    public ItemData(Object data, String tag) {
        mData = data;
        mTag = tag;
    }

    public Object getData() {
        return mData;
    }

    public String getTag() {
        return mTag;
    }
}
