/*
 * On click, posts a jump to the top of the month store scroll view rather than scrolling at once.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

internal class MonthScrollTopClickListener(val activity: BusinessStoreActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // Throws if contentView is null; the scroll itself runs later from the view's queue.
        val scrollView = activity.contentView!!.findViewById<ObservableScrollView>(R.id.month_store_scrollView_content)
        scrollView.post(MonthScrollTopRunnable(this));
    }

}
