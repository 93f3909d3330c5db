/*
 * Handles a pick in the dialog that TodayDialogListener opens. The chosen position indexes
 * locationDatas, which supplies bucode and name. The entry's name is shown on today_avatar_btn,
 * the dialog is dismissed, and autoRefresh is started on today_refreshLayout.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class TodayItemClickListener(val listener: TodayDialogListener,
                                                          val parkIdsdialog: AlertDialog):AdapterView.OnItemClickListener{
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        listener.activity.setChoose(position)
        listener.activity.bucode = listener.activity.locationDatas!![position].id
        val carCode: TextView = listener.activity.contentView!!.findViewById<TextView>(R.id.today_avatar_btn)
        carCode.text = listener.activity.locationDatas!![position].name
        listener.activity.name = listener.activity.locationDatas!![position].name
        parkIdsdialog.dismiss()
        // Runs after bucode and name are set, so a reload that reads them gets the new selection.
        listener.activity.contentView!!.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).autoRefresh()
    }
}
