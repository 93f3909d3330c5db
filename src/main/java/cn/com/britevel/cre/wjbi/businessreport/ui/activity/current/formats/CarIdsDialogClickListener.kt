/*
 * Opens a dialog listing the activity's locationDatas when the selector button is tapped; a row
 * tap goes to CarIdsItemClickListener, which reaches the activity through this listener.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.app.AlertDialog
import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

/**
 * 选择按钮的点击事件，弹出位置列表
 * @param activity
 */
internal class CarIdsDialogClickListener(val activity: BusinessFormatsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 自定义布局
        val view = View.inflate(activity, R.layout.content_dialog, null)
        // 获取布局中的 lv_carids 控件
        val lv_carsids = view.findViewById(R.id.lv_carids) as ListView

        lv_carsids.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)
        // 创建Builder
        val builder = AlertDialog.Builder(activity).setView(view)
        // 使用builder创建dialog
        val dialog = builder.create()
        // The row listener is set after show(), but both happen in this main-thread callback, so
        // no row tap is handled before it is attached.
        dialog.show()
        // 设置listView点击事件
        lv_carsids.onItemClickListener = CarIdsItemClickListener(this,dialog)
    }
}
