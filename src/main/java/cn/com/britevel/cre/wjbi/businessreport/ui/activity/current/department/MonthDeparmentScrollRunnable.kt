/*
 * Runs after MonthDeparmentScrollClickListener queues it. It finds the month scroll view again
 * through the activity and calls fullScroll(FOCUS_UP), which scrolls it to its top.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.department

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

internal class MonthDeparmentScrollRunnable(private val listener: MonthDeparmentScrollClickListener) : Runnable {

    override fun run() {
        listener.activity.contentView?.findViewById<ObservableScrollView>(R.id.month_deparment_scrollView_content)!!.fullScroll(View.FOCUS_UP)
    }
}
