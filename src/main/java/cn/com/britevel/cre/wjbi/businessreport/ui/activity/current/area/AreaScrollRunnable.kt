package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

/**
 * Posted by AreaScrollClickListener. It looks the scroll view up again at run time and
 * does not keep a reference to it.
 */
internal class AreaScrollRunnable(private val listener: AreaScrollClickListener) : Runnable {
    override fun run() {
        listener.activity.contentView!!.findViewById<ObservableScrollView>(R.id.scrollViewContent)
                .fullScroll(View.FOCUS_UP)// 滚动到顶部
    }
}
