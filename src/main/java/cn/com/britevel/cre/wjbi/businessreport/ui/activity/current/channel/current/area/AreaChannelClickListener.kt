/*
 * Opens a picker dialog listing the activity's locationDatas whenever the bound view is clicked.
 * Each click inflates content_dialog, fills its lv_carids list through LvCarIdsDailogAdapter and
 * shows the dialog. It then passes the dialog and this listener to AreaChannelItemClickListener,
 * which reaches the activity through the public activity property.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current.area

import android.app.AlertDialog
import android.view.View
import android.widget.ListView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

internal class AreaChannelClickListener(val activity: BusinessCurrentAreaChannelActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        var contentView = View.inflate(activity, R.layout.content_dialog, null)
        var listview = contentView.findViewById<View>(R.id.lv_carids) as ListView
        listview.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)
        var alertdDialog = AlertDialog.Builder(activity).setView(contentView).create()
        alertdDialog.show()
        // The item listener gets the dialog so that picking a row can dismiss it.
        //添加listview选中事件
        listview.onItemClickListener = AreaChannelItemClickListener(this, alertdDialog)

    }
}
