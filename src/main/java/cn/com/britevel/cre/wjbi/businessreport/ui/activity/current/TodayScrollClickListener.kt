/*
 * On click, posts a TodayScrollRunnable to today_scrollView_content, so the jump to the top runs
 * after the click handling finishes.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

class TodayScrollClickListener (val activity: BusinessUnitActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        activity.contentView!!.findViewById<ObservableScrollView>(R.id.today_scrollView_content).post(
                TodayScrollRunnable(this)
        )
    }
}
