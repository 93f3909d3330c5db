/*
 * Click handler that returns the year area scroll view to its top edge. The view is fetched from
 * the activity's content view each time.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area

import android.view.View
import android.widget.ScrollView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

class YearAreaScrollClickListener(private val activity: BusinessAreaActivity) : View.OnClickListener {
    // Scrolls the year area content back to the top.
    override fun onClick(v: View?) {
        // Posted so fullScroll runs after pending layout; !! throws if contentView or the view is
        // absent.
        activity.contentView?.findViewById<ObservableScrollView>(R.id.year_area_scrollView_content)!!.post { activity.contentView?.findViewById<ObservableScrollView>(R.id.year_area_scrollView_content)!!.fullScroll(ScrollView.FOCUS_UP) }
    }
}
