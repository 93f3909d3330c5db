/*
 * Opens a list dialog over the activity's current locationDatas from the holiday page picker; a
 * new dialog is built on each tap.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area

import android.app.AlertDialog
import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

/**
 * Builds the same dialog as NewShopAreaDialogClickListener, but HoildaysAreaItemClickListener
 * handles the picks.
 */
internal class HoildaysAreaDialogClickListener(internal val activity: BusinessAreaActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        val datas = activity.locationDatas
        // This local view is the dialog's own layout, not the activity's contentView, and it is
        // inflated without a parent because setView attaches it.
        val contentView = View.inflate(activity, R.layout.content_dialog, null);
        val lv = contentView.findViewById<ListView>(R.id.lv_carids)
        lv.adapter = LvCarIdsDailogAdapter(activity, datas)

        val dialog = AlertDialog.Builder(activity).setView(contentView).create()
        dialog.show()
        // Set after show(), but in the same main-thread callback, so no pick can be dispatched
        // before the listener exists.
        lv.onItemClickListener = HoildaysAreaItemClickListener(this, dialog)
    }
}
