/*
 * Applies a tapped area row: it closes the dialog, stores the row's id as the activity's areaCode,
 * shows the row's name on the area button, then starts the page's refresh.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.area

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 选中区域后更新区域编码与名称，并刷新数据
 */
internal class AreaItemClickListener(private val activity: BusinessOnlineSalesAreaActivity, private val parkIdsDialog: AlertDialog) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        parkIdsDialog.dismiss()
        // Position indexes the same locationDatas list that the dialog's adapter shows, so the id
        // and the name come from one row.
        activity.areaCode = activity.locationDatas!![position].id
        activity.contentView?.findViewById<TextView>(R.id.online_area_avatar_btn)!!.text = activity.locationDatas!![position].name
        activity.contentView?.let {
            it.findViewById<SmartRefreshLayout>(R.id.today_online_sales_area_refreshLayout)?.autoRefresh()
        }
    }
}
