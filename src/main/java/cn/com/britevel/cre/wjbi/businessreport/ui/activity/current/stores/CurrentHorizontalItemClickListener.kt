/*
 * Handles taps on the current view's horizontal list: it selects and redraws the tapped position,
 * shows the third table for activity.datas at that position, queues a header scroll reset, and
 * then stores the position and resets secondary sort state.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.os.Handler
import android.view.View
import android.widget.AdapterView

class CurrentHorizontalItemClickListener(val activity: BusinessStoreActivity) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.mHorizontalListViewAdapter?.setSelectedPosition(position)
        activity.mHorizontalListViewAdapter?.notifyDataSetChanged()

        activity.showExcelThree(activity.datas, position)

        // Posting queues the reset on this thread's looper, so it runs only after onItemClick
        // returns.
        Handler().post(CurrentScrollResetRunnable(this))
        activity.choosePositon = position
        activity.initSecondSortStatus()
    }
}
