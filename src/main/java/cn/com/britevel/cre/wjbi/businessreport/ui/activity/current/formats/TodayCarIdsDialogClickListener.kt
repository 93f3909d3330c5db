/*
 * Today-tab counterpart of the location picker: on click it shows a dialog listing the activity's
 * locationDatas and attaches TodayCarIdsItemClickListener to handle a pick.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.app.AlertDialog
import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

/*
 * 今天版块：点击选区
 * */
internal class TodayCarIdsDialogClickListener(val activity: BusinessFormatsActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val parkIdsView = View.inflate(activity, R.layout.content_dialog, null)
        val lvParkIds = parkIdsView.findViewById<ListView>(R.id.lv_carids)
        lvParkIds.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)
        val parkIdsdialog = AlertDialog.Builder(activity).setView(parkIdsView).create()
        parkIdsdialog.show()
        // The listener receives this object and the dialog, so it can reach the activity and
        // dismiss the dialog.
        lvParkIds.onItemClickListener = TodayCarIdsItemClickListener(this,parkIdsdialog)
    }

}
