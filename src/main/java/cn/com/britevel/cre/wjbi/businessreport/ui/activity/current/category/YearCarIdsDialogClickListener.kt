/*
 * Opens the second-level category dialog for the year view. It builds a ListView over
 * locationDatas and shows the dialog. It then attaches YearCarIdsItemClickListener, which applies
 * the pick and closes the dialog.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.app.AlertDialog
import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

/**
 * 点击年 弹出二级品类选择框
 * [BusinessCategoryActivity.initListener]
 *
 */
class YearCarIdsDialogClickListener(val activity: BusinessCategoryActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val carIdsView = View.inflate(activity, R.layout.content_dialog, null)
        val lvCarIds = carIdsView.findViewById<ListView>(R.id.lv_carids)
        // The adapter shows the same locationDatas list the item listener indexes by position.
        lvCarIds.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)
        val dialog = AlertDialog.Builder(activity).setView(carIdsView).create()
        dialog.show()
        // The dialog is handed over so the item listener can dismiss it after a pick.
        lvCarIds.onItemClickListener = YearCarIdsItemClickListener(this, dialog)
    }

}
