/*
 * On click, builds a new dialog listing the activity's locationDatas and shows it. It wires a
 * YearStoreItemClickListener to the list, so a pick updates the year store view.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.app.AlertDialog
import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

internal class YearStoreOpenListener(val activity: BusinessStoreActivity) : View.OnClickListener {

    override fun onClick(v: View) {

        // Opens nothing when type is 3; a null type or any other value shows the dialog.
        if (activity.type == null || (activity.type != 3)) {
            val content_view = View.inflate(activity,
                R.layout.content_dialog, null)
            val lv_carids = content_view
                .findViewById<ListView>(R.id.lv_carids)
            lv_carids
                .setAdapter(LvCarIdsDailogAdapter(activity, activity.locationDatas))
            val parkIdsDialog = AlertDialog.Builder(activity)
                .setView(content_view)
                .create()
            parkIdsDialog.show()

            // Gets the dialog so the item listener can dismiss it once a store is chosen.
            lv_carids.onItemClickListener = YearStoreItemClickListener(this, parkIdsDialog)
        }
    }
}
