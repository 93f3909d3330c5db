/*
 * Jumps today_scrollView_content to its top with fullScroll(FOCUS_UP). It looks the view up again
 * on each run.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

class TodayScrollRunnable (val listener: TodayScrollClickListener):Runnable{
    override fun run() {
        listener.activity.contentView!!.findViewById<ObservableScrollView>(R.id.today_scrollView_content).fullScroll(View.FOCUS_UP)
    }
}
