/*
 * Handles a tap on a column of the horizontal list. It marks the column selected in the adapter,
 * passes datas, type and the position to showExcelThree, and records the position in
 * choosePositon. It then calls initSecondSortStatus, and a posted task scrolls the head3 header
 * strip back to its left edge.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.department

import android.os.Handler
import android.view.View
import android.widget.AdapterView

import cn.com.britevel.cre.wjbi.R

import com.zftlive.android.library.widget.ObserverHScrollView

internal class HorizontalItemClickListener(private val activity: BusinessDeparmentActivity) : AdapterView.OnItemClickListener {


    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // 改变Item的选中背景颜色
        if (null != activity.mHorizontalListViewAdapter) {
            activity.mHorizontalListViewAdapter!!.setSelectedPosition(position)
            activity.mHorizontalListViewAdapter!!.notifyDataSetChanged()
        }
        activity.showExcelThree(activity.datas, activity.type, position)
        activity.choosePositon = position

        // Handler() binds to the calling thread's looper, which is the UI thread for a click. The
        // scroll therefore runs only after this method returns, after initSecondSortStatus below
        // and after any work already queued.
        Handler().post(object : Runnable {
            override fun run() {
                val view = activity.contentView!!.findViewById<View>(R.id.head3)
                val hsv = view.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
                hsv.scrollTo(0, 0)
            }
        })

        activity.initSecondSortStatus()

    }
}
