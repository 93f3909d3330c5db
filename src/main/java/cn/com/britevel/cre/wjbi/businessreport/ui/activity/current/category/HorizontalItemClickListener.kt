/*
 * Switches the selected column of the horizontal list. It redraws the table for that position,
 * resets the header scroll and stores the choice on the activity.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.os.Handler
import android.view.View
import android.widget.AdapterView

/**
 * 切换横向列表选中项，刷新表格并滚回最左
 */
class HorizontalItemClickListener(val activity: BusinessCategoryActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The adapter is updated before the notify call, so the rebind draws the new highlight.
        activity.mHorizontalListViewAdapter?.setSelectedPosition(position);
        activity.mHorizontalListViewAdapter?.notifyDataSetChanged();
        activity.showExcelThree(activity.datas,activity.type, position);
        // A no-argument Handler posts to the current thread's looper, so the scroll reset runs
        // after this click handling returns.
        Handler().post(HeadScrollResetRunnable(this@HorizontalItemClickListener));
        activity.choosePositon = position;
        activity.initSecondSortStatus();
    }

}
