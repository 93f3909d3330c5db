/*
 * Handles a click on the area button: when the activity's intentType is 0 it opens a dialog
 * listing the activity's locationDatas and hands that dialog to an item listener, which applies
 * the pick and dismisses it.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.area

import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter
import android.app.AlertDialog

internal class HoildaysChannelAreaClickListener(val activity: HoildaysChannelAreaActivity) : View.OnClickListener {
    override fun onClick(v: View?) {

        // Any other intentType leaves the click without effect.
        if (activity.intentType == 0) {
            val dialogView = View.inflate(activity, R.layout.content_dialog, null)

            val lv = dialogView.findViewById<View>(R.id.lv_carids) as ListView
            lv.setAdapter(LvCarIdsDailogAdapter(activity, activity.locationDatas))

            val parkIdsdialog = AlertDialog.Builder(activity).setView(dialogView).create()
            parkIdsdialog.show()

            lv.setOnItemClickListener(HoildaysChannelAreaItemClickListener(this, parkIdsdialog))

        }
    }

}
