/*
 * Scrolls the month scroll view to its top. It finds the view again through the click listener's
 * activity, so a null contentView throws.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

class MonthScrollRunnable(private val listener: MonthScrollClickListener) : Runnable {

    override fun run() {
        listener.activity.contentView?.findViewById<ObservableScrollView>(R.id.month_scrollView_content)!!.fullScroll(View.FOCUS_UP)
    }
}
