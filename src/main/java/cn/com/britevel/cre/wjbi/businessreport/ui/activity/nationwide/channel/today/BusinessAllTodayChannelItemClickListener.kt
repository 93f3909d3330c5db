/*
 * When a row is picked, this listener dismisses the dialog and shortens the activity's time
 * according to mType. It then starts BusinessAreaTodayChannelActivity with the position, the full
 * locationDatas, that row's id as bucode, the time and mType.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.today

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView

import cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.today.area.BusinessAreaTodayChannelActivity

import org.jetbrains.anko.startActivity

/**
 * Description:按类型截取时间后跳转到区域页面
 */
class BusinessAllTodayChannelItemClickListener(private val listener: BusinessAllTodayChannelClickListener, private val parkIdsdialog: AlertDialog) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        parkIdsdialog.dismiss()
        // With mType 2, time keeps at most its first 6 characters, so an 8-character value becomes
        // 6 characters while shorter ones stay as they are. The result is written back to the
        // activity, so later picks start from it.
        if (listener.activity.mType == 2) {
            listener.activity.time =
                if (listener.activity.time!!.length > 6) listener.activity.time?.substring(
                    0,
                    6
                ) else listener.activity.time

        } else if (listener.activity.mType == 3) {
            // mType 3 keeps at most 4 characters; any other mType leaves time unchanged.
            listener.activity.time =
                if (listener.activity.time!!.length > 4) listener.activity.time?.substring(
                    0,
                    4
                ) else listener.activity.time
        }
        listener.activity.startActivity<BusinessAreaTodayChannelActivity>(
            "position" to position,
            "data" to listener.activity.locationDatas,
            "bucode" to listener.activity.locationDatas!![position].id,
            "time" to listener.activity.time,
            "mType" to listener.activity.mType
        )
    }
}
