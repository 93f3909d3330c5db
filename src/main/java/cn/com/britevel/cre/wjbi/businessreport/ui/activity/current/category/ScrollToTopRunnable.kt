/*
 * Scrolls scrollViewContent to its top with fullScroll(FOCUS_UP), reaching the activity through
 * the listener that posted it.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

internal class ScrollToTopRunnable(private val listener: ScrollToTopClickListener) : Runnable {
    /**
     * The view is looked up again here, so contentView must still be non-null when the post runs.
     */
    override fun run() {
        (listener.activity.contentView!!.findViewById(R.id.scrollViewContent) as ObservableScrollView).fullScroll(View.FOCUS_UP)
    }
}
