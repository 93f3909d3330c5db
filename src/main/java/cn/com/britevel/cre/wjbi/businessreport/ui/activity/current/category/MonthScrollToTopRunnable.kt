/*
 * Runs the posted month scroll-to-top. It looks up month_category_scrollView_content again and
 * moves it to the top.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

/**
 * 点击月+ 回到顶部
 * [MonthScrollToTopClickListener.onClick]
 */
class MonthScrollToTopRunnable(private val listener: MonthScrollToTopClickListener) : Runnable {
    override fun run() {
        listener.activity.contentView?.findViewById<ObservableScrollView>(R.id.month_category_scrollView_content)!!.run {
            // FOCUS_UP makes fullScroll jump to the top of the content.
            fullScroll(View.FOCUS_UP)
        }
    }

}
