/*
 * Opens a dialog that lists locationDatas for today's view. Tapping a row stores its index in
 * chooseid and sets today's button to name-areaName. It then closes the dialog, saves the area id
 * as areaCode and triggers today's refresh layout. A new dialog is built on every click.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class TodayDialogClickListener(private val activity: BusinessAreaActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialogView = View.inflate(activity, R.layout.content_dialog, null)
        val listView = dialogView.findViewById<ListView>(R.id.lv_carids)
        listView.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)
        val dialog = AlertDialog.Builder(activity).setView(dialogView).create()
        dialog.show()
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is stored as "0", the string form of the row index.
                activity.chooseid = position.toString()
                activity.contentView?.findViewById<TextView>(R.id.today_avatar_btn)!!.text = activity.name + "-" + activity.locationDatas!![position].name
                dialog.dismiss()
                // This must come before autoRefresh, or the reload would still use the previous
                // area.
                activity.areaCode = activity.locationDatas!![position].id
                activity.contentView?.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout)!!.autoRefresh()
            }
        }
    }
}
