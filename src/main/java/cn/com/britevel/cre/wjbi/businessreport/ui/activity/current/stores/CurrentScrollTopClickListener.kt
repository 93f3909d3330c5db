/*
 * On click, posts a CurrentScrollTopRunnable to the scrollViewContent view so the scroll runs
 * later from that view's queue. The !! throws if contentView or that view is absent.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

class CurrentScrollTopClickListener(val activity: BusinessStoreActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        activity.contentView?.findViewById<ObservableScrollView>(R.id.scrollViewContent)!!.let {
            it.post(CurrentScrollTopRunnable(this))
        }
    }
}
