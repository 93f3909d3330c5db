/*
 * Today-tab click handler that posts TodayScrollToTopRunnable onto today_scrollView_content's
 * queue, so the scroll runs on a later UI pass.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

/*
 * 今天版块，回到顶部
 * */
internal class TodayScrollToTopClickListener(val activity: BusinessFormatsActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.contentView!!.findViewById<ObservableScrollView>(R.id.today_scrollView_content)
                .post(TodayScrollToTopRunnable(this))
    }

}
