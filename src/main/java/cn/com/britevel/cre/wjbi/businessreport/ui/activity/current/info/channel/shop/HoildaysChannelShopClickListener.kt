/*
 * Shows a dialog listing the activity's location entries when the selector is clicked. Picking an
 * entry writes the choice back into the activity, updates the channel button label and starts a
 * pull-to-refresh. All shared state lives on the activity: this listener reads intentType,
 * locationDatas and name, and sets chooseid and shopCode.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.shop

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class HoildaysChannelShopClickListener(
        private val activity: HoildaysChannelShopActivity) : View.OnClickListener{
    override fun onClick(view: View) {
        // The dialog opens only when intentType is exactly 0; null or any other value makes the
        // click do nothing.
        if (activity.intentType != null && activity.intentType == 0) {
            val dialogView = View.inflate(activity, R.layout.content_dialog, null)
            val lvCarIds = dialogView.findViewById<ListView>(R.id.lv_carids)
            lvCarIds.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)
            //创建alertDialog对话框
            val alertDialog = AlertDialog.Builder(activity).setView(dialogView).create()
            alertDialog.show()

            // The tapped position indexes locationDatas directly, so that list must keep the same
            // order the adapter was given while the dialog is open.
            lvCarIds.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // chooseid keeps the row index as text, e.g. tapping the third row stores "2".
                    activity.chooseid = position.toString()+""
                    val name = activity.name
                    // The label joins the activity name and the chosen entry's name with a dash,
                    // e.g. "A" and "B" give "A-B".
                    activity.contentView?.findViewById<TextView>(R.id.channel_avatar_btn)!!.text = "$name-${activity.locationDatas!![position].name}"
                    alertDialog.dismiss()

                    activity.shopCode  = activity.locationDatas!![position].id

                    // Runs last so shopCode and chooseid are already updated when the refresh
                    // begins.
                    activity.contentView?.findViewById<SmartRefreshLayout>(R.id.channel_refreshLayout)!!.autoRefresh()
                }
            }
        }
    }
}
