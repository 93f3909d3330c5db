/*
 * Reacts to a tap in the horizontal column list by highlighting that item and storing it as
 * choosePositon. It then resets the second sort state, scrolls the header back to its left edge
 * and rebuilds the third table for that position.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area

import android.os.Handler
import android.view.View
import android.widget.AdapterView
import cn.com.britevel.cre.wjbi.R
import com.zftlive.android.library.widget.ObserverHScrollView

class HorizontalItemClickListener(private val activity: BusinessAreaActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.mHorizontalListViewAdapter?.setSelectedPosition(position)
        activity.mHorizontalListViewAdapter?.notifyDataSetChanged()
        activity.choosePositon = position
        activity.initSecondSortStatus()
        // This is posted so the header reset runs after the current click handling, not in the
        // middle of the adapter redraw.
        Handler().post {
            activity.contentView?.findViewById<View>(R.id.head3)!!.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1).scrollTo(0, 0)
        }
        activity.showExcelThree(activity.datas, activity.type, position)
    }
}
