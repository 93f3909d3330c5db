/*
 * When activity.intentType is 0, a click opens a dialog listing the activity's locationDatas.
 * Picking an entry writes its position into chooseid and its id into categoryCode. It then labels
 * the category button with activity.name, a dash and the entry's name, closes the dialog and
 * starts an automatic refresh of the category list.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.deparment

import android.app.AlertDialog
import android.view.View
import android.widget.ListView
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class HoildaysDeparmentClickListener (private val activity: HoildaysDeparmentActivity): View.OnClickListener {

    override fun onClick(view: View) {
        // For any other intentType the click does nothing.
        if (activity.intentType == 0) {
            val view: View
                view = View.inflate(activity, R.layout.content_dialog, null)
            val lv_carids = view.findViewById<View>(R.id.lv_carids) as ListView
            lv_carids.adapter = LvCarIdsDailogAdapter(activity,activity.locationDatas)
            val dailog = AlertDialog.Builder(activity).setView(view).create()
            dailog.show()
            // 给ListView设置条目单击事件
            lv_carids.setOnItemClickListener { parent, view, position, id ->
                // 点击item不消失，所以这里要查dialog
                activity.chooseid = position.toString()
                // For example, name "Store" and entry name "Toys" give the label "Store-Toys".
                activity.contentView?.findViewById<TextView>(R.id.category_avatar_btn)!!.setText(activity.name+ '-'+activity.locationDatas!![position].name)
                dailog.dismiss()
                activity.categoryCode= activity.locationDatas!![position].id
                // categoryCode is set on the line before, so it already holds the chosen id when
                // the refresh starts.
                activity.contentView?.findViewById<SmartRefreshLayout>(R.id.hoildays_category_refreshLayout)!!.autoRefresh()
            }
        }
    }
}
