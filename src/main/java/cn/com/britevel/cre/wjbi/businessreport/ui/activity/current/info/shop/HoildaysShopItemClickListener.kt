/*
 * Handles a pick in the shop dialog: it stores the position, relabels the shop button, closes the
 * dialog and refreshes with the picked shop's code.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.shop

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class HoildaysShopItemClickListener (private val listener: HoildaysShopDialogClickListener, private val parkIdsdialog: AlertDialog) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        listener.activity.chooseid = position.toString()
        val st: TextView = listener.activity.contentView!!.findViewById<View>(R.id.shop_avatar_btn) as TextView
        // The label joins the activity's name and the picked item's name with a dash, e.g. "Mall"
        // and "Shop 3" give "Mall-Shop 3"; the !! calls throw if locationDatas or contentView is
        // null.
        st.text = "${listener.activity.name}-${listener.activity.locationDatas!![position].name}"

        parkIdsdialog.dismiss()

        listener.activity.shopCode = listener.activity.locationDatas!![position].id
        // shopCode is assigned before autoRefresh is called, so the refresh sees the new shop.
        listener.activity.contentView!!.findViewById<SmartRefreshLayout>(R.id.hoildays_shop_refreshLayout).autoRefresh()

    }
}
