/*
 * Handles a pick from the today view's location dialog: it records the index, relabels
 * today_avatar_btn, closes the dialog, stores the location id and then triggers the today refresh.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.utils.Constant
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class TodayStoreItemClickListener(
    private val listener: TodayStoreOpenListener,
    private val parkIdsdialog: AlertDialog
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Stores the index as text, so the first entry gives "0".
        listener.activity.chooseid = position.toString()
        // Auth levels 5 and 4 show only the location name; other levels show activity.name, a dash
        // and the name, such as "A-B".
        listener.activity.contentView?.findViewById<TextView>(R.id.today_avatar_btn)!!
            .setText(if (Constant.AUTHLEVEL.CODE == 5 || Constant.AUTHLEVEL.CODE == 4)
                listener.activity.locationDatas!![position].name
            else
                listener.activity.name + '-' + listener.activity.locationDatas!![position].name)
        parkIdsdialog.dismiss()
        // Unlike the current-view handler, this one sends no request itself. shopCode is set
        // before autoRefresh, so it is already updated when the refresh starts.
        listener.activity.shopCode = listener.activity.locationDatas!![position].id
        listener.activity.contentView?.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout)!!.autoRefresh()
    }
}
