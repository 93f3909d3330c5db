/*
 * Jumps the year content scroll view to its top when run, after YearScrollToTopClickListener posts
 * it.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

internal class YearScrollToTopRunnable(private val listener: YearScrollToTopClickListener) : Runnable {
    override fun run() {
        val scrollView = listener.activity.contentView!!.findViewById(R.id.year_formats_scrollView_content) as ObservableScrollView
        // FOCUS_UP makes fullScroll go to the top.
        scrollView.fullScroll(View.FOCUS_UP)
    }
}
