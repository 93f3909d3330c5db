/*
 * Opens a dialog listing the activity's locationDatas; tapping a row dismisses the dialog and
 * starts BusinessUnitActivity for that location. Before the launch it sets the global
 * Constant.AUTHLEVEL.type to 3, a value that outlives this dialog. The extras carry the activity's
 * time, the tapped position, the whole list, that row's id as bucode, an empty name and all set to
 * "3".
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.BusinessUnitActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter
import cn.com.britevel.cre.wjbi.utils.Constant
import org.jetbrains.anko.internals.AnkoInternals

internal class LocationCurrentDialogOpener(val activity: BusinessAllActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val content = View.inflate(activity, R.layout.content_dialog, null)
        val cars_lv = content.findViewById(R.id.lv_carids) as ListView
        cars_lv.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)
        val parkIdsDialog = AlertDialog.Builder(activity).setView(content).create()
        parkIdsDialog.show()
        cars_lv.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            parkIdsDialog.dismiss()
            // This is assigned before internalStartActivity, so the value is already in place when
            // the launch begins.
            Constant.AUTHLEVEL.type = 3
            // "position" indexes into "data", so both must describe the same list; for example,
            // position 2 pairs with bucode locationDatas[2].id.
            AnkoInternals.internalStartActivity(activity, BusinessUnitActivity::class.java, arrayOf<Pair<String, Any?>>(
                    "time" to activity.time,
                    "position" to position,
                    "data" to activity.locationDatas,
                    "bucode" to activity.locationDatas!![position].id,
                    "name" to "", "all" to "3"))
        }
    }
}
