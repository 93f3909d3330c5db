/*
 * Callback reporting a FlowTagLayout's selected positions as a list of Integers.
 */
package cn.com.britevel.cre.wjbi.weight;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
