/*
 * Scrolls today_horizontalScrollView1 inside the today_head3 header back to its left edge. If any
 * view in the chain is missing, it does nothing.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.view.View
import cn.com.britevel.cre.wjbi.R
import com.zftlive.android.library.widget.ObserverHScrollView

class TodayScrollResetRunnable(private val listener: TodayHorizontalItemClickListener) :
    Runnable {

    override fun run() {
        listener.activity.contentView?.findViewById<View>(R.id.today_head3)
            ?.findViewById<ObserverHScrollView>(R.id.today_horizontalScrollView1)?.scrollTo(0, 0)
    }
}
