/*
 * Applies a pick from the current-tab location dialog: stores the choice on the activity, relabels
 * the header button, closes the dialog and starts a refresh.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class CurrentCarIdsItemClickListener(val listener: CurrentCarIdsDialogClickListener, val parkIdsdialog: AlertDialog) : AdapterView.OnItemClickListener{
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // chooseid holds the list position as text, so position 2 becomes "2", not the entry's id.
        listener.activity.chooseid = position.toString()

        // The label is the activity name, a hyphen, then the entry name, so "X" and "Y" give
        // "X-Y"; contentView and locationDatas must be non-null or !! throws.
        listener.activity.contentView!!.findViewById<TextView>(R.id.avatar_btn)
                .text = listener.activity.name + '-' + listener.activity.locationDatas!![position].name
        parkIdsdialog.dismiss()
        //改变参数
        listener.activity.bizType = listener.activity.locationDatas!![position].id
        listener.activity.contentView!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

}
