/*
 * Handles a tap in the horizontal category list: it moves the highlight, stores the position,
 * resets the header scroll and redraws the third table for that position.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.os.Handler
import android.view.View
import android.widget.AdapterView

/*
* 分类对应第一项列表点击
* */
internal class CurrentExcelItemClickListener(val activity: BusinessFormatsActivity
) : AdapterView.OnItemClickListener {
    override fun onItemClick(adp: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // 改变高亮
        activity.mHorizontalListViewAdapter?.setSelectedPosition(position)
        activity.mHorizontalListViewAdapter?.notifyDataSetChanged()
        activity.choosePositon = position
        // Posted through a Handler on the calling thread's looper, so the reset runs after this
        // click handling returns.
        Handler().post(CurrentHeadScrollResetRunnable(this))
        activity.showExcelThree(activity.datas, activity.type, position)
        activity.initSecondSortStatus()
    }

}
