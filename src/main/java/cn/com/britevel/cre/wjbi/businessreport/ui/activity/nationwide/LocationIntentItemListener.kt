/*
 * Handles taps in a list of the activity's locationDatas. It dismisses the dialog it was built
 * with, then starts BusinessUnitActivity with the index, the whole list, the entry id as bucode,
 * an empty name and intentType 0. It sends no all or time extra and does not touch
 * Constant.AUTHLEVEL.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.BusinessUnitActivity
import org.jetbrains.anko.internals.AnkoInternals

/**
 * The caller builds the dialog and attaches this listener; the listener's only use of the dialog
 * is dismiss().
 */
internal class LocationIntentItemListener(private val activity: BusinessAllActivity, private val dialog: AlertDialog) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        dialog.dismiss()
        // A null locationDatas makes !! throw before anything is launched.
        AnkoInternals.internalStartActivity(
            activity,
            BusinessUnitActivity::class.java,
            arrayOf<Pair<String, Any?>>(
                Pair("position", position),
                Pair("data", activity.locationDatas),
                Pair("bucode", activity.locationDatas!![position].id),
                Pair("name", ""),
                Pair("intentType", 0)
            )
        )
    }
}
