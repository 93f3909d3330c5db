/*
 * Moves the year store scroll view to its top edge when the posted task runs.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.widget.ScrollView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

internal class YearScrollTopRunnable(private val listener: YearScrollTopClickListener) : Runnable {

    override fun run() {
        // Looks the view up again at run time; throws if contentView is null.
        listener.activity.contentView!!.findViewById<ObservableScrollView>(R.id.year_store_scrollView_content).fullScroll(ScrollView.FOCUS_UP)
    }
}
