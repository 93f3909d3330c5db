/*
 * Handles a click that sends the today content scroll view back to the top. It posts
 * TodayScrollToTopRunnable to that view.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

/**
 * 点击当日+ 回到顶部
 * [BusinessCategoryActivity.initListener]
 *
 */
class TodayScrollToTopClickListener(val activity: BusinessCategoryActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.contentView?.findViewById<ObservableScrollView>(R.id.today_scrollView_content)!!.run {
            // The scroll is deferred through the view's queue, so it runs after this click
            // handling returns.
            post(TodayScrollToTopRunnable(this@TodayScrollToTopClickListener))
        }
    }

}
