/*
 * Handles a pick in the second-level category dialog. It stores the chosen row on the activity
 * reached through the dialog listener, shows it on the avatar_btn label and closes the dialog. It
 * then starts a refresh of refreshLayout.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 选中二级品类后刷新
 */
internal class CarIdsItemClickListener(private val listener: CarIdsDialogClickListener,
                                          private val parkIdsDialog: AlertDialog) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // chooseid keeps the index as text, so row 2 becomes "2".
        listener.activity.chooseid = position.toString()
        listener.activity.contentView!!.findViewById<TextView>(R.id.avatar_btn).text = listener.activity.name + "-" + listener.activity
                .locationDatas!![position].name
        parkIdsDialog.dismiss()
        // This is set before autoRefresh below, so a refresh handler that reads it sees the new
        // code.
        listener.activity.categoryLv2Code = listener.activity.locationDatas!![position].id

        listener.activity.contentView?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.autoRefresh()
    }

}
