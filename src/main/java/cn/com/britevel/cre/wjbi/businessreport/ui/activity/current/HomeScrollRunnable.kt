/*
 * Scrolls scrollViewContent to its top. It looks the view up again on each run.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

class HomeScrollRunnable(val listener: HomeScrollClickListener):Runnable{
    override fun run() {
        listener.activity.contentView!!.findViewById<ObservableScrollView>(R.id.scrollViewContent).fullScroll(View.FOCUS_UP)
    }
}
