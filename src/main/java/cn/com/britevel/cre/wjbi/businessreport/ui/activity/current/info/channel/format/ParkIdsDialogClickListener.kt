/*
 * Opens a list dialog of location entries from the activity when the bound view is clicked. The
 * dialog's items are handled by ParkIdsItemClickListener, which gets this listener and the dialog.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.format

import android.app.AlertDialog
import android.view.View
import android.widget.ListView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

internal class ParkIdsDialogClickListener(val activity: HoildaysChannelFormatActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When intentType is not 0 the click does nothing.
        if (activity.intentType == 0) {
            val view = View.inflate(activity, R.layout.content_dialog, null)
            val lvCarIds: ListView = view.findViewById(R.id.lv_carids) as ListView
            lvCarIds.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)
            val builder = AlertDialog.Builder(activity)
            builder.setView(view)
            val parkIdsDialog = builder.create()
            parkIdsDialog.show()
            // The item listener is attached after show and is given this listener and the dialog,
            // so it can reach the activity and close the dialog.
            lvCarIds.onItemClickListener = ParkIdsItemClickListener(this, parkIdsDialog)
        }
    }

}
