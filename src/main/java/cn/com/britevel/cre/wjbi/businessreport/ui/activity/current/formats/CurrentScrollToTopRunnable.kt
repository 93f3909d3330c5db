/*
 * Scrolls the current-tab content view to its top with fullScroll(FOCUS_UP), which also moves
 * focus upward; the view is found through the click listener's activity.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

internal class CurrentScrollToTopRunnable(val listener: CurrentScrollToTopClickListener
) : Runnable {
    override fun run() {
        listener.activity.contentView!!.findViewById<ObservableScrollView>(R.id.scrollViewContent)
                .fullScroll(View.FOCUS_UP)
    }

}
