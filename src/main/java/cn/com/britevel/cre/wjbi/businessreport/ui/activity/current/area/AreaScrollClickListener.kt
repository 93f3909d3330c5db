/*
 * Scrolls the activity's content scroll view to its top on a click, by posting an
 * AreaScrollRunnable to run on that view's message queue.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

internal class AreaScrollClickListener(internal val activity: BusinessAreaActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        //将scrollview移动到顶部
        activity.contentView!!.findViewById<ObservableScrollView>(R.id.scrollViewContent)
                .post(AreaScrollRunnable(this))
    }
}
