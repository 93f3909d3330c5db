/*
 * Scrolls the horizontal scroll view inside the head3 header back to its left edge. If contentView
 * or either child is missing, the call does nothing.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.view.View
import cn.com.britevel.cre.wjbi.R
import com.zftlive.android.library.widget.ObserverHScrollView

class CurrentScrollResetRunnable(private val listener: CurrentHorizontalItemClickListener) :
    Runnable {

    override fun run() {
        listener.activity.contentView?.findViewById<View>(R.id.head3)
            ?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
            ?.scrollTo(0, 0)
    }
}
