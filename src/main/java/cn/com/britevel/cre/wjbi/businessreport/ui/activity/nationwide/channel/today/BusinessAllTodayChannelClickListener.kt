/*
 * Handles a click by showing an AlertDialog whose ListView lists the activity's locationDatas
 * through LvCarIdsDailogAdapter. Picking a row is handled by
 * BusinessAllTodayChannelItemClickListener, which gets this listener and the dialog so it can
 * reach the activity and dismiss the dialog.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.today

import android.app.AlertDialog
import android.view.View
import android.widget.ListView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

/**
 * Description:点击后弹出列表选择对话框
 */
class BusinessAllTodayChannelClickListener(val activity: BusinessAllTodayChannelActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val view = View.inflate(activity, R.layout.content_dialog, null)
        val lvCarIds = view.findViewById<View>(R.id.lv_carids) as ListView
        lvCarIds.adapter =
            LvCarIdsDailogAdapter(activity, activity.locationDatas)
        val dialog = AlertDialog.Builder(activity)
            .setView(view)
            .create()

        dialog.show()
        lvCarIds.onItemClickListener =
            BusinessAllTodayChannelItemClickListener(this, dialog)
    }

}
