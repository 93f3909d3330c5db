/*
 * Handles taps on the today view's horizontal list: it selects and redraws the position, shows the
 * today table for todayData at that index, and stores it in choosePositon. It then queues a header
 * scroll reset and reinitializes sort status for the today header.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.os.Handler
import android.view.View
import android.widget.AdapterView
import cn.com.britevel.cre.wjbi.R

class TodayHorizontalItemClickListener(val activity: BusinessStoreActivity) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.mHorizontalListViewAdapter?.setSelectedPosition(position)
        activity.mHorizontalListViewAdapter?.notifyDataSetChanged()
        activity.showTodayExcelThree(activity.todayData, position)
        activity.choosePositon = position
        // choosePositon is already updated here, before the posted reset runs once this handler
        // returns.
        Handler().post(TodayScrollResetRunnable(this))
        // The header passed in is today_head3 found under store_today, or null if either lookup
        // fails.
        activity.run {
            initSortStatus(contentView?.findViewById<View>(R.id.store_today)
                ?.findViewById(R.id.today_head3)) }

    }
}
