/*
 * Turns a tapped dialog row into the activity's current selection for the today view, updates the
 * today button text, dismisses the dialog and triggers the today refresh.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.department

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.utils.Constant
import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class TodayItemClickListener(private val listener: TodayDialogClickListener, private val dialog: AlertDialog) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        listener.activity.run {
            val businessName: String?
            if (Constant.AUTHLEVEL.CODE == 7) {
                buPosition = position
                bucode = locationDatas!![position].id
                categoryCode = Constant.AUTHLEVEL.sAuthBean.data.categoryAuth[0].code
                businessName = locationDatas!![position].name
            } else {
                chooseid = position.toString()
                categoryCode = locationDatas!![position].id
                businessName = name + "-" + locationDatas!![position].name
            }
            contentView?.findViewById<TextView>(R.id.today_avatar_btn)!!.text = businessName
            dialog.dismiss()
            // This runs last, after the fields above are set, so the refresh it starts sees the
            // new selection.
            contentView?.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout)!!.autoRefresh()
        }
    }
}
