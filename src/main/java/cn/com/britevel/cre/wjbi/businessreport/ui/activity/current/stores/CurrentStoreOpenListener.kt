/*
 * Opens a dialog listing activity.locationDatas when the current view's location button is
 * clicked, unless type is 3. The dialog is created and shown first, and it is then handed to a
 * CurrentStoreItemClickListener so that a pick can dismiss it.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.app.AlertDialog
import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

class CurrentStoreOpenListener(val activity: BusinessStoreActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // Only type 3 blocks the dialog; a null type still opens it.
        if (activity.type == null || activity.type != 3) {
            val contentView = View.inflate(activity, R.layout.content_dialog, null)
            val lv_carids = contentView.findViewById<ListView>(R.id.lv_carids)
            lv_carids.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)
            val parkIdsdialog = AlertDialog.Builder(activity).setView(contentView).create()
            parkIdsdialog.show()
            // The listener is attached after show(), but it still takes effect before any tap can
            // arrive.
            lv_carids.onItemClickListener = CurrentStoreItemClickListener(this, parkIdsdialog)

        }
    }
}
