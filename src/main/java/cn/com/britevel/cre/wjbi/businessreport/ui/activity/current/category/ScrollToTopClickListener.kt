/*
 * Scrolls the activity's scrollViewContent to the top by posting a ScrollToTopRunnable to that
 * view.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

internal class ScrollToTopClickListener(val activity: BusinessCategoryActivity) : View.OnClickListener {
    /**
     * contentView must be set before any click, since the !! throws if it is null. The scroll is
     * posted rather than run inside onClick.
     */
    override fun onClick(view: View) {
        (activity.contentView!!.findViewById(R.id.scrollViewContent) as ObservableScrollView)
                .post(ScrollToTopRunnable(this))
    }
}
