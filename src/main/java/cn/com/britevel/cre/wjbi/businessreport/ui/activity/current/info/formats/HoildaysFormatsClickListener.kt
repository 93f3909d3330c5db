/*
 * On click, when the activity's intentType is 0, shows a dialog listing the activity's
 * locationDatas and hands item clicks to HoildaysFormatsItemClickListener; any other intentType
 * does nothing.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.formats

import android.app.AlertDialog
import android.view.View
import android.widget.ListView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

internal class HoildaysFormatsClickListener(internal val activity: HoildaysFormatsActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val intentType = activity.intentType
        if (intentType == 0) {
            val view = View.inflate(activity, R.layout.content_dialog, null)
            val lvCarids = view.findViewById<ListView>(R.id.lv_carids)

            lvCarids.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)
            val dialog = AlertDialog.Builder(activity).setView(view).create()
            dialog.show()
            // The same dialog instance that was just shown is passed along with this listener, so
            // item handling works with the dialog on screen.
            lvCarids.onItemClickListener = HoildaysFormatsItemClickListener(this, dialog)
        }

    }

}
