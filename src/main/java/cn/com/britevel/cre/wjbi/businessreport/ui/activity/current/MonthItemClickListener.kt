/*
 * Applies a month-dialog pick: stores the index as choose, the row's id as bucode and its name in
 * both the label and the name field, then closes the dialog.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MonthItemClickListener(private val listener: MonthDialogListener, private val dialog: AlertDialog) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        listener.activity.choose = position
        listener.activity.bucode = listener.activity.locationDatas!![position].id
        listener.activity.contentView?.findViewById<TextView>(R.id.month_avatar_btn)!!.text = listener.activity.locationDatas!![position].name
        listener.activity.name = listener.activity.locationDatas!![position].name
        dialog.dismiss()
        // Runs after the fields are set, so anything reading them during the refresh sees the new
        // pick; !! throws if contentView or the view is missing.
        listener.activity.contentView?.findViewById<SmartRefreshLayout>(R.id.month_refreshLayout)!!.autoRefresh()
    }
}
