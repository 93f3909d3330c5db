/*
 * Handles a tap on the year table's horizontal selector. It marks the position in the activity's
 * adapter, redraws the year table, records the position, posts a header scroll reset and resets
 * the year header's sort state.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.os.Handler
import android.view.View
import android.widget.AdapterView
import cn.com.britevel.cre.wjbi.R

internal class YearHorizontalItemClickListener(val activity: BusinessStoreActivity)
    : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int,
                             id: Long) {
        // The month listener uses the same adapter field; when it is null, both calls are skipped.
        activity.mHorizontalListViewAdapter?.setSelectedPosition(position)
        activity.mHorizontalListViewAdapter?.notifyDataSetChanged()

        activity.showYearExcelThree(activity.yearData, position)

        activity.choosePositon = position
        //重置表头横向滚动位置
        // Posted rather than run at once, so the header reset happens after this click handling
        // returns.
        Handler().post(YearScrollResetRunnable(this))


        val storeYearView = activity.contentView?.findViewById<View>(R.id.store_year)
        val headView = storeYearView?.findViewById<View>(R.id.today_head3)
        activity.initSortStatus(headView)
    }
}
