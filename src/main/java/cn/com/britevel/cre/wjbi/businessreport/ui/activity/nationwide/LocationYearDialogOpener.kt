/*
 * Each click inflates content_dialog, binds locationDatas to its ListView through
 * LvCarIdsDailogAdapter and shows a new AlertDialog.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.app.AlertDialog
import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

/**
 * Same dialog as LocationCurrentDialogOpener, but row clicks go to
 * LocationYearItemListener.
 */
internal class LocationYearDialogOpener(
		val activity: BusinessAllActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val content = View.inflate(activity, R.layout.content_dialog, null)
        val cars_lv = content.findViewById(R.id.lv_carids) as ListView
        cars_lv.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)
        val parkIdsDialog = AlertDialog.Builder(activity).setView(content).create()
        parkIdsDialog.show()
        // The listener receives this opener, which gives it access to the activity, and the dialog
        // it must dismiss.
        cars_lv.onItemClickListener = LocationYearItemListener(this, parkIdsDialog)
    }
}
