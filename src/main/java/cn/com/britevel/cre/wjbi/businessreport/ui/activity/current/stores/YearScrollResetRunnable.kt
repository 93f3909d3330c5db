/*
 * Scrolls the horizontal scroll view in the year header back to its left edge once the year
 * selector's click handler has posted it.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.view.View
import cn.com.britevel.cre.wjbi.R
import com.zftlive.android.library.widget.ObserverHScrollView

internal class YearScrollResetRunnable(private val listener: YearHorizontalItemClickListener) : Runnable {

    override fun run() {
        val yearView = listener.activity.contentView?.findViewById<View>(R.id.year_head3)
        // Skips quietly when contentView or the year header is missing.
        if (null != yearView) {
            val horizontalScrollView = yearView.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
            horizontalScrollView?.scrollTo(0, 0)
        }
    }
}
