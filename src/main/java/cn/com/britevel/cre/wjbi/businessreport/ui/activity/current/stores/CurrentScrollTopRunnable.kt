/*
 * Scrolls scrollViewContent to its top with fullScroll(FOCUS_UP) when the posted runnable runs.
 * The !! throws if contentView or that view is missing at that moment.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.widget.ScrollView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

class CurrentScrollTopRunnable(private val listener: CurrentScrollTopClickListener) :
    Runnable {

    override fun run() {
        listener.activity.contentView?.findViewById<ObservableScrollView>(R.id.scrollViewContent)!!.let {
            it.fullScroll(ScrollView.FOCUS_UP)
        }
    }
}
