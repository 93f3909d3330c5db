/*
 * Callback for a tap on one tag view in a FlowTagLayout, with its position.
 */
package cn.com.britevel.cre.wjbi.weight;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
