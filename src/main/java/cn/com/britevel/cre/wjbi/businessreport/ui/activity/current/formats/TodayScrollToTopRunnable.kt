/*
 * Scrolls today_scrollView_content to its top with fullScroll(FOCUS_UP), finding the view through
 * the click listener's activity; contentView must be non-null.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

internal class TodayScrollToTopRunnable(val listener: TodayScrollToTopClickListener
) : Runnable {
    override fun run() {
        listener.activity.contentView!!.findViewById<ObservableScrollView>(R.id.today_scrollView_content)
                .fullScroll(View.FOCUS_UP)
    }

}
