/*
 * Posts TodayScrollRunnable to the today scroll view when clicked, which defers the scroll to the
 * top until the UI thread has handled the work queued before it.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.department

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

internal class TodayScrollClickListener(val activity: BusinessDeparmentActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.contentView?.findViewById<ObservableScrollView>(R.id.today_scrollView_content)!!.post(TodayScrollRunnable(this))
    }
}
