/*
 * Scrolls the horizontal scroll view inside the hoildays_head3 header back to 0,0; if the content
 * view, the header or the scroll view is not found, it does nothing.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.shop

import android.view.View
import cn.com.britevel.cre.wjbi.R
import com.zftlive.android.library.widget.ObserverHScrollView

internal class HoildaysScrollResetRunnable(private val listener: HorizontalItemClickListener): Runnable{
    override fun run() {
        val viewBOTTOM = listener.activity.contentView?.findViewById<View>(R.id.hoildays_head3);
        viewBOTTOM?.let {
            val hsv = viewBOTTOM.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
            hsv?.let {
                hsv.scrollTo(0, 0)
            }
        }

    }
}
