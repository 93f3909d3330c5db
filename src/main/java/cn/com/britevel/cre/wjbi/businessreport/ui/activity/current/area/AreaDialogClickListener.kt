/*
 * Each tap builds a new area dialog over the activity's current locationDatas.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area

import android.app.AlertDialog
import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

/**
 * Opens the area picker of the real-time page (avatar_layout); AreaItemClickListener handles the
 * pick and closes the dialog.
 */
class AreaDialogClickListener(val activity: BusinessAreaActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Inflated without a parent because AlertDialog.Builder.setView attaches it.
        val dialogView = View.inflate(activity, R.layout.content_dialog, null)
        val listView = dialogView.findViewById<ListView>(R.id.lv_carids)
        listView.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)
        val dialog = AlertDialog.Builder(activity).setView(dialogView).create()
        dialog.show()
        // The listener is attached after show(), but both run in the same main-thread click
        // callback, so no item tap can arrive before it is set.
        listView.onItemClickListener = AreaItemClickListener(this, dialog)
    }
}
