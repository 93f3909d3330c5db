/*
 * Jumps the month content scroll view to its top when run, after MonthScrollToTopClickListener
 * posts it.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

internal class MonthScrollToTopRunnable(private val listener: MonthScrollToTopClickListener) : Runnable {
    override fun run() {
        val scrollView = listener.activity.contentView!!.findViewById(R.id.month_formats_scrollView_content) as ObservableScrollView
        // FOCUS_UP makes fullScroll go to the top.
        scrollView.fullScroll(View.FOCUS_UP)
    }
}
