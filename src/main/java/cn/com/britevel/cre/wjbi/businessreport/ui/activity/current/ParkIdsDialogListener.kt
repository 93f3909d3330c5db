/*
 * Shows the list dialog over locationDatas for the new-shop view and hands the picked row to a
 * ParkIdsItemClickListener together with the dialog.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.app.AlertDialog
import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R

class ParkIdsDialogListener(var activity: BusinessUnitActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val itemsView = View.inflate(activity, R.layout.content_dialog, null)
        val lv_carids = itemsView.findViewById<ListView>(R.id.lv_carids)
        lv_carids.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)
        val dialog = AlertDialog.Builder(activity).setView(itemsView).create()
        dialog.show()
        // Set after create() because the item listener needs the dialog reference to close it.
        lv_carids.onItemClickListener = ParkIdsItemClickListener(this, dialog)
    }
}
