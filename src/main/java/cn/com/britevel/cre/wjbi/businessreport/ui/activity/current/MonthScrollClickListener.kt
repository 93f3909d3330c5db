/*
 * On click, posts a MonthScrollRunnable to the month scroll view, so the jump to the top runs
 * later on the UI message queue.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

class MonthScrollClickListener(var activity: BusinessUnitActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.contentView?.findViewById<ObservableScrollView>(R.id.month_scrollView_content)!!.post(MonthScrollRunnable(this))

    }
}
