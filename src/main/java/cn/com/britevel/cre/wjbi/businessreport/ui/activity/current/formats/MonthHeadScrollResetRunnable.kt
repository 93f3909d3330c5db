/*
 * Scrolls the month table header to its left edge, posted by MonthExcelItemClickListener.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import cn.com.britevel.cre.wjbi.R
import com.zftlive.android.library.widget.ObserverHScrollView

internal class MonthHeadScrollResetRunnable(private val listener:MonthExcelItemClickListener ) : Runnable {
    override fun run() {
        val head : View = listener.activity.contentView!!.findViewById(R.id.month_head2)
        // The same id sits in the today and year heads, so the search starts from month_head2.
        val head_hscroll = head.findViewById(R.id.today_horizontalScrollView1) as ObserverHScrollView
        head_hscroll.scrollTo(0, 0)
    }
}
