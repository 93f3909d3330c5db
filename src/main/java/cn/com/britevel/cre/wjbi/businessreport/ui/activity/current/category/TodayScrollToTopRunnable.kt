/*
 * Runs the posted today scroll-to-top. It finds today_scrollView_content again and jumps it to the
 * top.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

/**
 * 点击当日+ 回到顶部
 * [TodayScrollToTopClickListener.onClick]
 *
 */
class TodayScrollToTopRunnable(private val listener: TodayScrollToTopClickListener) : Runnable {
    override fun run() {
        // The view is looked up again at run time, not taken from the click listener.
        listener.activity.contentView?.findViewById<ObservableScrollView>(R.id.today_scrollView_content)!!.run {
            fullScroll(View.FOCUS_UP)
        }
    }

}
