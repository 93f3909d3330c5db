/*
 * Executed from the UI thread queue, it looks up the year scroll view again through the activity
 * and calls fullScroll(FOCUS_UP) to move it to the top.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.department

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

internal class YearDeparmentScrollRunnable(private val listener: YearDeparmentScrollClickListener) : Runnable {

    override fun run() {
        listener.activity.contentView?.findViewById<ObservableScrollView>(R.id.year_deparment_scrollView_content)!!.fullScroll(View.FOCUS_UP)
    }
}
