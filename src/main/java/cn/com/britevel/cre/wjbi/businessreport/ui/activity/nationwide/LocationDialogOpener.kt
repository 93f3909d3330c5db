/*
 * Lists the activity's locationDatas in a dialog, and a tap opens BusinessUnitActivity for the
 * chosen entry. Before the launch it dismisses the dialog and writes 2 into the shared
 * Constant.AUTHLEVEL.type. The extras hold the position, the full list, the entry's id as bucode,
 * an empty name, "2" under all, and the activity's time.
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

internal class LocationDialogOpener(private val activity: BusinessAllActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        val view = View.inflate(activity, R.layout.content_dialog, null)
        val lv_Views = view.findViewById(R.id.lv_carids) as ListView
        // The adapter and the bucode lookup read the same locationDatas, so position 0 in the
        // dialog sends locationDatas[0].id.
        lv_Views.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)

        val dialog = AlertDialog.Builder(activity).setView(view).create()
        dialog.show()

        lv_Views.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                dialog.dismiss()
                // The assignment comes before internalStartActivity, so the value is already 2
                // when the start call runs.
                Constant.AUTHLEVEL.type = 2
                // Each Pair becomes an Intent extra under its key. The "all" value here is the
                // string "2", not an Int. The !! throws if locationDatas is null.
                AnkoInternals.internalStartActivity(
                    activity,
                    BusinessUnitActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        Pair("position", position),
                        Pair("data", activity.locationDatas),
                        Pair("bucode", activity.locationDatas!![position].id),
                        Pair("name", ""),
                        Pair("all", "2"),
                        Pair("time", activity.time)
                    )
                )
            }
        }
    }
}
