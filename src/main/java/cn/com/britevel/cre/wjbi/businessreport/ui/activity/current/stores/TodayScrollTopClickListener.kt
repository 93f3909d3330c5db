/*
 * On click, posts a TodayScrollTopRunnable to the today_scrollView_content view so the scroll runs
 * later from its queue. The !! throws if contentView or that view is absent.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

class TodayScrollTopClickListener(val activity: BusinessStoreActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        activity.contentView?.findViewById<ObservableScrollView>(R.id.today_scrollView_content)!!.let {
            it.post(TodayScrollTopRunnable(this))
        }
    }
}
