/*
 * Lists the activity's locationDatas in a dialog. A tap closes the dialog, sets
 * Constant.AUTHLEVEL.type to 1 and starts BusinessUnitActivity for the chosen entry. The shared
 * type is assigned before the start call, and the extras carry the index, the whole list, the
 * entry id as bucode, an empty name, an all flag of "1" and the activity's time.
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

internal class LocationAuthDialogOpener(private val activity: BusinessAllActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        val view = View.inflate(activity, R.layout.content_dialog, null)
        val lv_Views = view.findViewById(R.id.lv_carids) as ListView
        // The adapter and the extras both read locationDatas, so the tapped position also selects
        // the bucode in the extras.
        lv_Views.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)

        val dialog = AlertDialog.Builder(activity).setView(view).create()
        dialog.show()

        lv_Views.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                dialog.dismiss()
                // This value lives on Constant rather than on the activity, so it stays 1 until
                // some other code assigns it again.
                Constant.AUTHLEVEL.type = 1
                // Anko turns each pair into an Intent extra and starts the activity from this
                // context. It throws for value types an Intent cannot hold, so the list passed as
                // "data" must be of such a type. The !! lookup throws if locationDatas is null.
                AnkoInternals.internalStartActivity(
                    activity,
                    BusinessUnitActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        Pair("position", position),
                        Pair("data", activity.locationDatas),
                        Pair("bucode", activity.locationDatas!![position].id),
                        Pair("name", ""),
                        Pair("all", "1"),
                        Pair("time", activity.time)
                    )
                )
            }
        }
    }
}
