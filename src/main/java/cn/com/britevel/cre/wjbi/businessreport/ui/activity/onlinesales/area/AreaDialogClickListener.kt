/*
 * Shows a dialog listing the activity's locationDatas when the bound view is clicked. A new dialog
 * and a new AreaItemClickListener are built on every click.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.area

import android.app.AlertDialog
import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

/**
 * 弹出区域选择对话框
 */
internal class AreaDialogClickListener(private val activity: BusinessOnlineSalesAreaActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val parkIdsView = View.inflate(activity, R.layout.content_dialog, null)
        val parkIds = parkIdsView.findViewById<View>(R.id.lv_carids) as ListView
        parkIds.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)

        val parkIdsDialog = AlertDialog.Builder(activity).setView(parkIdsView).create()
        parkIdsDialog.show()

        // The created dialog is passed to the item listener so a tapped row can dismiss it.
        parkIds.setOnItemClickListener(AreaItemClickListener(activity, parkIdsDialog))
    }
}
