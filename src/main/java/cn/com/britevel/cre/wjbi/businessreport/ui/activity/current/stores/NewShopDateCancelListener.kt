/*
 * Takes the text handed back when the new-shop date dialog closes, stores it as the activity's
 * date and starts a refresh of the new-shop list.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.weight.IDialogCancelListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class NewShopDateCancelListener(private val listener: NewShopDateClickListener) : IDialogCancelListener {

    override fun onDialogCancel(position: Int, text: String) {
        // Assigned before autoRefresh so the refresh starts with the new date.
        listener.activity.date = text
        listener.activity.contentView!!.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).autoRefresh()
    }
}
