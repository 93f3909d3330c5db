/*
 * Click handler that posts CurrentScrollToTopRunnable onto the scrollViewContent view's queue, so
 * the scroll happens on a later UI pass rather than inside the click.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

/*
* 滚动回到顶部
* */
internal class CurrentScrollToTopClickListener(val activity: BusinessFormatsActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.contentView!!.findViewById<ObservableScrollView>(R.id.scrollViewContent)
                .post(CurrentScrollToTopRunnable(this))
    }

}
