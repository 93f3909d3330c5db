/*
 * Applies a today-tab location pick: it stores the position and entry id on the activity, relabels
 * today_avatar_btn, dismisses the dialog and auto-refreshes today_refreshLayout.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class TodayCarIdsItemClickListener(val listener: TodayCarIdsDialogClickListener,val parkIdsdialog: AlertDialog) : AdapterView.OnItemClickListener{
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Shares chooseid and bizType with the current-tab listener, so a pick on either tab
        // overwrites the other tab's selection.
        listener.activity.chooseid = position.toString()
        listener.activity.contentView!!.findViewById<TextView>(R.id.today_avatar_btn)
                .text = listener.activity.name + '-' + listener.activity.locationDatas!![position].name
        parkIdsdialog.dismiss()
        listener.activity.bizType = listener.activity.locationDatas!![position].id
        listener.activity.contentView!!.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).autoRefresh()
    }

}
