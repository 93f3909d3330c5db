/*
 * Shows a dialog listing the activity's locationDatas when the bound view is clicked. Tapping a
 * row records that row's index and id on the activity, puts its name on the avatar_btn text view,
 * closes the dialog and starts an auto refresh of refreshLayout. It reads and writes the
 * activity's fields directly.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.today.area

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class BusinessAreaTodayChannelClickListener constructor(private val activity: BusinessAreaTodayChannelActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val dialogView = View.inflate(activity, R.layout.content_dialog, null)
        val lv_carids = dialogView.findViewById<ListView>(R.id.lv_carids)
        lv_carids.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)

        val dialog = AlertDialog.Builder(activity)
                .setView(dialogView).create()
        dialog.show()
        // The listener is attached after show(), which is fine because no tap can arrive before
        // the dialog appears.
        lv_carids.onItemClickListener = object :  AdapterView.OnItemClickListener{
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                activity.choose = position
                // The `!!` throws if locationDatas is null when a row is tapped.
                activity.bucode = activity.locationDatas!![position].id
                activity.contentView?.findViewById<TextView>(R.id.avatar_btn)!!.text = activity.locationDatas!![position].name
                dialog.dismiss()
                // bucode and choose are already set when the refresh starts.
                activity.contentView?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.autoRefresh()
            }

        }
    }
}
