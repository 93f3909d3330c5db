/*
 * Brings the month content to the top on click by posting MonthDeparmentScrollRunnable to its
 * scroll view, so the scroll runs after work already queued on the UI thread.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.department

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

internal class MonthDeparmentScrollClickListener(val activity: BusinessDeparmentActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.contentView?.findViewById<ObservableScrollView>(R.id.month_deparment_scrollView_content)!!.post(MonthDeparmentScrollRunnable(this))
    }
}
