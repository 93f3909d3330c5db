package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Handles picks in the dialog opened by NewShopAreaDialogClickListener. It closes the dialog,
 * stores the chosen area, sets the label and refreshes.
 */
internal class NewShopAreaItemClickListener(
        private val listener: NewShopAreaDialogClickListener,
        private val parkIdsdialog: AlertDialog
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        parkIdsdialog.dismiss()
        val datas = listener.activity.locationDatas
        // Throws if locationDatas is null when the pick happens. The position indexes the list the
        // adapter was given.
        listener.activity.areaCode = datas!![position].id


        listener.activity.contentView!!.findViewById<TextView>(R.id.new_shop_avatar_btn).text = datas[position].name

        listener.activity.contentView!!.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).autoRefresh()
    }
}
