/*
 * Runs from the UI thread queue after TodayScrollClickListener posts it, and calls
 * fullScroll(FOCUS_UP) on the today scroll view to scroll it to the top.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.department

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

internal class TodayScrollRunnable(private val listener: TodayScrollClickListener) : Runnable {

    override fun run() {
        listener.activity.contentView?.findViewById<ObservableScrollView>(R.id.today_scrollView_content)!!.fullScroll(View.FOCUS_UP)
    }
}
