/*
 * On each click, inflates content_dialog, fills its ListView from the activity's chooseDatas and
 * shows the list in a new AlertDialog.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.app.AlertDialog
import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

/**
 * Like LocationYearDialogOpener, but it lists chooseDatas and hands clicks to
 * ChooseYearItemListener.
 */
internal class ChooseYearDialogOpener(
		val activity: BusinessAllActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val content = View.inflate(activity, R.layout.content_dialog, null)
        val cars_lv = content.findViewById(R.id.lv_carids) as ListView
        cars_lv.adapter = LvCarIdsDailogAdapter(activity, activity.chooseDatas)
        val parkIdsDialog = AlertDialog.Builder(activity).setView(content).create()
        parkIdsDialog.show()
        // A new dialog and listener are made for each click, and the listener is given this exact
        // dialog so it dismisses the right one.
        cars_lv.onItemClickListener = ChooseYearItemListener(this, parkIdsDialog)
    }
}
