/*
 * Opens a dialog that lists the activity's locationDatas and routes item taps to
 * CarIdsItemClickListener. Each click inflates a new layout and builds a new AlertDialog.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.app.AlertDialog
import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

internal class CarIdsDialogClickListener(val activity: BusinessCategoryActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        //全部车架号弹出框
        val content = View.inflate(activity, R.layout.content_dialog, null)
        val lv_carIds = content.findViewById(R.id.lv_carids) as ListView
        lv_carIds.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)
        val dialog = AlertDialog.Builder(activity).setView(content).create()
        dialog.show()
        // The item listener receives both this listener and the dialog created on this click.
        lv_carIds.onItemClickListener = CarIdsItemClickListener(this, dialog)
    }
}
