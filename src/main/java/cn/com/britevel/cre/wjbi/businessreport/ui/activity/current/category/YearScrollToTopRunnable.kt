/*
 * Runs the posted year scroll-to-top. It finds year_category_scrollView_content and moves it to
 * the top.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

/**
 * 点击年+ 回到顶部
 * [YearScrollToTopClickListener.onClick]
 *
 */
class YearScrollToTopRunnable(private val listener: YearScrollToTopClickListener) : Runnable {
    override fun run() {
        listener.activity.contentView?.findViewById<ObservableScrollView>(R.id.year_category_scrollView_content)!!.run {
            // FOCUS_UP makes fullScroll jump to the top of the content.
            fullScroll(View.FOCUS_UP)
        }
    }

}
