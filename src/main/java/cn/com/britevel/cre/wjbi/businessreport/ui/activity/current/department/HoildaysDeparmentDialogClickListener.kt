/*
 * Department picker for the holidays view. It shows a dialog over the activity's locationDatas and
 * stores the pick in the activity's shared filter fields, using the same Constant.AUTHLEVEL.CODE
 * branch as DeparmentDialogClickListener. It then auto-refreshes hoildays_refreshLayout. Unlike
 * that listener it hides no views first and sets no cancel listener, so closing the dialog without
 * a pick changes nothing and triggers no refresh.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.department

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter
import cn.com.britevel.cre.wjbi.utils.Constant

import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class HoildaysDeparmentDialogClickListener(private val activity: BusinessDeparmentActivity) : View.OnClickListener {


    /**
     * 部门选择点击事件
     */
    override fun onClick(view: View?) {
        val dialogView = View.inflate(activity, R.layout.content_dialog, null)
        val lv = dialogView.findViewById<ListView>(R.id.lv_carids)
        lv.setAdapter(LvCarIdsDailogAdapter(activity, activity.locationDatas))
        val dialog = AlertDialog.Builder(activity).setView(dialogView).create()
        dialog.show()

        lv.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                val name: String?
                if (Constant.AUTHLEVEL.CODE == 7) {
                    // Both branches write categoryCode. bucode and buPosition are written only at
                    // level 7, and chooseid only at other levels, so the fields the branch skips
                    // keep their earlier values.
                    activity.buPosition = i
                    activity.bucode = activity.locationDatas!![i].id
                    activity.categoryCode = Constant.AUTHLEVEL.sAuthBean!!.data.categoryAuth[0].code
                    name = activity.locationDatas!![i].name
                } else {
                    activity.chooseid = i.toString() + ""
                    activity.categoryCode = activity.locationDatas!![i].id
                    name = activity.name + "-" + activity.locationDatas!![i].name
                }
                // The label and refresh go to the hoildays_ views, not to the avatar_btn and
                // refreshLayout ids used by the regular department dialog.
                activity.contentView!!.findViewById<TextView>(R.id.hoildays_avatar_btn).setText(name)
                dialog.dismiss()
                val refreshLayout = activity.contentView!!.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout)
                refreshLayout.autoRefresh()
            }
        })
    }
}
