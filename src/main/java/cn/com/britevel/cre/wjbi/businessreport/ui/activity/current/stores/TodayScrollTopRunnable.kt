/*
 * Scrolls today_scrollView_content to its top with fullScroll(FOCUS_UP) when run. The !! throws if
 * contentView or that view is missing at that time.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.widget.ScrollView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

class TodayScrollTopRunnable(private val listener: TodayScrollTopClickListener) :
    Runnable {

    override fun run() {
        listener.activity.contentView?.findViewById<ObservableScrollView>(R.id.today_scrollView_content)!!.let {
            it.fullScroll(ScrollView.FOCUS_UP)
        }
    }
}
