/*
 * Applies a store picked from the month store dialog. It records the index and store id on the
 * activity, labels the month avatar button with the store name, closes the dialog, then starts a
 * refresh of the month store list.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.utils.Constant
import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class MonthStoreItemClickListener(private val listener: MonthStoreOpenListener, private val parkIdsDialog: AlertDialog) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int,
                             id: Long) {
        // chooseid keeps the index as text, e.g. position 2 gives "2".
        listener.activity.chooseid = position.toString() + ""
        val avatar = listener.activity.contentView!!.findViewById<TextView>(R.id.month_store_avatar_btn)
        // At authority levels 4 and 5 the label is the store name alone; at any other level it
        // reads name-store, using the activity's name.
        avatar.text = if (Constant.AUTHLEVEL.CODE != 5
            && Constant.AUTHLEVEL.CODE != 4) {
            listener.activity.name + "-" + listener.activity.locationDatas!![position].name
        } else {
            listener.activity.locationDatas!![position].name
        }
        parkIdsDialog.dismiss()
        // Set before autoRefresh below, so shopCode already holds the picked store when the
        // refresh starts.
        listener.activity.shopCode = listener.activity.locationDatas!![position].id

        listener.activity.contentView!!.findViewById<SmartRefreshLayout>(R.id.month_store_refreshLayout).autoRefresh()
    }
}
