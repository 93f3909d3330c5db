/*
 * Opens the branch-company picker on click. It inflates a dialog layout, fills its list from the
 * activity's locationDatas, shows the dialog, and then installs the item listener that handles a
 * pick.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.company

import android.app.AlertDialog
import android.view.View
import android.widget.ListView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

/**
 * 分公司选择
 */
internal class OnlineSalesCompanyDialogClickListener(val activity: BusinessOnlineSalesCompanyActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 弹出分公司选择框
        val dialogView = View.inflate(activity, R.layout.content_dialog, null)
        val lv = dialogView.findViewById<View>(R.id.lv_carids) as ListView
        lv.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)

        val alertDialog = AlertDialog.Builder(activity)
                .setView(dialogView)
                .create()
        alertDialog.show()

        // Gets the created dialog so the item listener can dismiss this same dialog after a pick.
        lv.onItemClickListener = OnlineSalesCompanyItemClickListener(this, alertDialog)
    }
}
