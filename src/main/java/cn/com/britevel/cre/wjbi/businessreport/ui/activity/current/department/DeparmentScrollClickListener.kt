/*
 * Scrolls the activity's scrollViewContent back to its top when clicked. The scroll is posted to
 * the view's queue instead of running at once, so it runs after work already queued on the UI
 * thread. The view is looked up again inside the Runnable.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.department

import android.view.View

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

//定位按钮
internal class DeparmentScrollClickListener(private val activity: BusinessDeparmentActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val contentLayout = activity.contentView!!.findViewById<ObservableScrollView>(R.id.scrollViewContent)
        contentLayout.post(object : Runnable {
            override fun run() {
                activity.contentView!!.findViewById<ObservableScrollView>(R.id.scrollViewContent).fullScroll(View.FOCUS_UP)
            }
        })
    }
}
