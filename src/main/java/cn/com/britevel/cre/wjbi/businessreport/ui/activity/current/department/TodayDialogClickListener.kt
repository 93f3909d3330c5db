/*
 * Shows the activity's locationDatas in a dialog through LvCarIdsDailogAdapter. Tapping a row goes
 * to TodayItemClickListener, which applies the choice to the today view.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.department

import android.app.AlertDialog
import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

internal class TodayDialogClickListener(val activity: BusinessDeparmentActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val dialogView = View.inflate(activity, R.layout.content_dialog, null)
        val lv = dialogView.findViewById<ListView>(R.id.lv_carids)!!
        lv.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)
        val dialog = AlertDialog.Builder(activity)
                .setView(dialogView)
                .create()
        dialog.show()
        // This is attached once the dialog exists, because the item listener holds the dialog in
        // order to dismiss it after a pick.
        lv.onItemClickListener = TodayItemClickListener(this, dialog)
    }
}
