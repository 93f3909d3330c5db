/*
 * Scrolls horizontalScrollView1 inside head3 back to its left edge. If either view is not found,
 * the null-checked lookups do nothing.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.view.View
import cn.com.britevel.cre.wjbi.R
import com.zftlive.android.library.widget.ObserverHScrollView

class HeadScrollResetRunnable(private val listener: HorizontalItemClickListener) : Runnable {
    override fun run() {
        listener.activity.contentView?.findViewById<View>(R.id.head3)?.run {
            findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.run {
                scrollTo(0, 0)
            }
        }
    }

}
