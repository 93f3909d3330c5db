/*
 * Handles a tap on the month table's horizontal selector. It marks the tapped position in the
 * activity's adapter, redraws the month table for that position, records the position and resets
 * the month header's sort state. It also posts a reset of the header's horizontal scroll.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.os.Handler
import android.view.View
import android.widget.AdapterView
import cn.com.britevel.cre.wjbi.R

internal class MonthHorizontalItemClickListener(val activity: BusinessStoreActivity)
    : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int,
                             id: Long) {
        activity.mHorizontalListViewAdapter?.setSelectedPosition(position)
        activity.mHorizontalListViewAdapter?.notifyDataSetChanged()

        activity.showMonthExcelThree(activity.monthData, position)

        // The reset is posted to the current thread's looper, so it runs on a later pass, after
        // this click handling returns.
        Handler().post(MonthScrollResetRunnable(this))
        activity.choosePositon = position

        val storeMonthView = activity.contentView?.findViewById<View>(R.id.store_month)
        val headView = storeMonthView?.findViewById<View>(R.id.today_head3)
        activity.initSortStatus(headView)
    }
}
