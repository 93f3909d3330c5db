/*
 * Responds to a click on the category activity, but only when intentType is 0; any other value
 * does nothing. It opens a dialog listing the activity's locationDatas. A row tap goes to
 * HoildaysCategoryItemClickListener, which gets this listener and the dialog so it can reach the
 * activity and close the dialog.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.category

import android.app.AlertDialog
import android.view.View
import android.view.WindowManager
import android.widget.ListView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

class HoildaysCategoryClickListener internal constructor(internal val activity: HoildaysCategoryActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (activity.intentType) {
            0 -> {
                val carIdsdialog = View.inflate(activity, R.layout.content_dialog, null)
                val lvParkIds = carIdsdialog.findViewById<ListView>(R.id.lv_carids)
                lvParkIds.adapter = LvCarIdsDailogAdapter(
                    activity,
                    activity.locationDatas
                )
                val parkIdsdialog = AlertDialog.Builder(activity).setView(carIdsdialog).create()
                parkIdsdialog.show()
                // The size is changed after show(), and the edited attributes are then written
                // back to the window so the new width and height apply.
                val window = parkIdsdialog.window!!
                val p = window.attributes
                p.width = 50   //宽度
                p.height = WindowManager.LayoutParams.MATCH_PARENT   //高度
                parkIdsdialog.window!!.attributes = p     //设置生效
                // The item listener is attached once the dialog exists, because it needs the
                // dialog in order to dismiss it.
                lvParkIds.onItemClickListener =
                    HoildaysCategoryItemClickListener(this, parkIdsdialog)
            }
        }
    }
}
