/*
 * Lists the activity's locationDatas in a dialog. A tap closes the dialog, sets the shared
 * Constant.AUTHLEVEL.type to 8 and starts BusinessUnitActivity for the tapped entry. Unlike the
 * other launchers here that send time, this one passes only the position, the list, the entry id
 * as bucode, an empty name and "1" under all.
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

internal class LocationUnitDialogOpener(private val activity: BusinessAllActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        val view = View.inflate(activity, R.layout.content_dialog, null)
        val lv_Views = view.findViewById(R.id.lv_carids) as ListView
        // The positions reported by taps index into this same locationDatas list when bucode is
        // built.
        lv_Views.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)

        val dialog = AlertDialog.Builder(activity).setView(view).create()
        dialog.show()

        lv_Views.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                dialog.dismiss()
                // Set before the activity starts, and it stays 8 for any later reader until
                // something assigns it again.
                Constant.AUTHLEVEL.type = 8
                // Anko puts each pair into the Intent as an extra. No "time" key is included, and
                // the !! lookup throws if locationDatas is null.
                AnkoInternals.internalStartActivity(
                    activity,
                    BusinessUnitActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        Pair("position", position),
                        Pair("data", activity.locationDatas),
                        Pair("bucode", activity.locationDatas!![position].id),
                        Pair("name", ""),
                        Pair("all", "1")
                    )
                )
            }
        }
    }
}
