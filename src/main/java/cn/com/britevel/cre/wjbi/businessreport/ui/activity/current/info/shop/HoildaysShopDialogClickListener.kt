/*
 * Opens a picker dialog that lists activity.locationDatas, but only when the activity's intentType
 * is 0; any other value makes a click do nothing.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.shop

import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

internal class HoildaysShopDialogClickListener(internal val activity: HoildaysShopActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.intentType == 0) {
            val viewDailog = View.inflate(activity, R.layout.content_dialog, null)
            val lv = viewDailog.findViewById<View>(R.id.lv_carids) as ListView
            lv.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)
            val dialog = android.app.AlertDialog.Builder(activity).setView(viewDailog).create()
            dialog.show()
            // The item listener receives this listener, which gives it the activity, and the
            // dialog, so that a pick can close the dialog.
            lv.setOnItemClickListener(HoildaysShopItemClickListener(this, dialog));
        }
    }
}
