/*
 * Runnable that scrolls the horizontal scroll view inside the head3 header back to its left edge,
 * reaching the activity through the owning item listener.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import cn.com.britevel.cre.wjbi.R
import com.zftlive.android.library.widget.ObserverHScrollView

internal class CurrentHeadScrollResetRunnable(val listener: CurrentExcelItemClickListener
) : Runnable {
    override fun run() {
        listener.activity.contentView!!.findViewById<View>(R.id.head3).findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
                .scrollTo(0, 0)
    }

}
