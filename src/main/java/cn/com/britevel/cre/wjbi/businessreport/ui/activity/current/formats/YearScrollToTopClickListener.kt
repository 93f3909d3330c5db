/*
 * Scrolls the year view's content back to its top when the control is tapped, by posting
 * YearScrollToTopRunnable to that scroll view.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

/**
 * 点击回到顶部的控件，滚动到顶部
 * @param activity
 */
internal class YearScrollToTopClickListener(val activity: BusinessFormatsActivity) : View.OnClickListener{
    override fun onClick(p0: View?) {
        val scrollView = activity.contentView!!.findViewById(R.id.year_formats_scrollView_content) as ObservableScrollView
        // The runnable finds the view again when it runs.
        scrollView.post(YearScrollToTopRunnable(this))
    }
}
