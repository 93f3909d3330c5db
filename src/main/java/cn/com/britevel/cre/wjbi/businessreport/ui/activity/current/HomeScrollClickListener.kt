package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

class HomeScrollClickListener(val activity: BusinessUnitActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        // This is the same scroll-to-top as TodayScrollClickListener, but for scrollViewContent, and it is
        // posted to run after the click.
        activity.contentView!!.findViewById<ObservableScrollView>(R.id.scrollViewContent).post(
                HomeScrollRunnable(this)
        )
    }
}
