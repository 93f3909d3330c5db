/*
 * Handles a click that jumps the month content scroll view to the top. It posts
 * MonthScrollToTopRunnable to that view instead of scrolling at once.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

/**
 * 点击月+ 回到顶部
 * [BusinessCategoryActivity.initListener]
 */
class MonthScrollToTopClickListener(val activity: BusinessCategoryActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.contentView?.findViewById<ObservableScrollView>(R.id.month_category_scrollView_content)!!.run {
            // Posting queues the scroll on the view's message queue, so it runs after the current
            // click returns.
            post(MonthScrollToTopRunnable(this@MonthScrollToTopClickListener))
        }
    }

}
