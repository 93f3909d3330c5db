/*
 * Dismisses the dialog, sets the global Constant.AUTHLEVEL.type to 3, then starts
 * BusinessUnitActivity with the tapped position, the full locationDatas list, that row's id as
 * bucode, and the activity's time. It reaches the activity only through the opener passed in, so
 * locationDatas is read at tap time rather than when the dialog was filled.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.BusinessUnitActivity
import cn.com.britevel.cre.wjbi.utils.Constant
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Handles a row click in the dialog opened by LocationYearDialogOpener. The extras match
 * those sent by LocationCurrentDialogOpener.
 */
internal class LocationYearItemListener(val listener: LocationYearDialogOpener, val parkIdsDialog: AlertDialog) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        parkIdsDialog.dismiss()
        Constant.AUTHLEVEL.type = 3
        // The extras come in a different order from LocationCurrentDialogOpener, but intent extras
        // are looked up by key, so only the key names and values must match.
        AnkoInternals.internalStartActivity(listener.activity, BusinessUnitActivity::class.java, arrayOf<Pair<String, Any?>>(
                "position" to position,
                "data" to listener.activity.locationDatas,
                "bucode" to listener.activity.locationDatas!![position].id,
                "name" to "", "all" to "3", "time" to listener.activity.time))
    }

}
