/*
 * Scrolls the horizontal scroll view inside the month header back to its left edge; the month
 * selector's click handler posts it.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.view.View
import cn.com.britevel.cre.wjbi.R
import com.zftlive.android.library.widget.ObserverHScrollView

internal class MonthScrollResetRunnable(private val listener: MonthHorizontalItemClickListener) : Runnable {

    override fun run() {
        val monthView = listener.activity.contentView?.findViewById<View>(R.id.month_head3)
        // Does nothing when contentView is null or the month header is not found.
        if (null != monthView) {
            val horizontalScrollView = monthView.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
            horizontalScrollView?.scrollTo(0, 0)
        }
    }
}
