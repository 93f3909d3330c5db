/*
 * Opens a new dialog listing the activity's locationDatas each time it is clicked. The item
 * listener receives the dialog so that a pick can dismiss it.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.app.AlertDialog
import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R

class TodayDialogListener(val activity: BusinessUnitActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        val view = View.inflate(activity,R.layout.content_dialog, null);
        val parkIds = view.findViewById<ListView>(R.id.lv_carids);
       parkIds.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)
        val parkIdsdialog = AlertDialog.Builder(activity).setView(view).create()
        parkIdsdialog.show()
        // The listener is attached after show(). It has to be in place before the user can tap an
        // item.
        parkIds.onItemClickListener = TodayItemClickListener(this,parkIdsdialog)
    }
}
