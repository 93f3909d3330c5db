/*
 * Applies a row picked in the year location dialog: it records the row, relabels the year selector
 * button, closes the dialog and reloads the year view with the row's id as bizType.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class YearCarIdsItemClickListener(private val listener: YearCarIdsDialogClickListener, private val dialog: AlertDialog) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val activity = listener.activity
        // 选中的位置
        activity.chooseid = position.toString()
        val tv = activity.contentView!!.findViewById(R.id.year_formats_avatar_btn) as TextView
        // E.g. name A and row name B give the label A-B.
        tv.text = activity.name + "-" + activity.locationDatas!![position].name
        dialog.dismiss()
        // Set before autoRefresh, so the reload sees the new bizType.
        activity.bizType = activity.locationDatas!![position].id
        val refresh = activity.contentView!!.findViewById(R.id.year_formats_refreshLayout) as SmartRefreshLayout
        refresh.autoRefresh()
    }
}
