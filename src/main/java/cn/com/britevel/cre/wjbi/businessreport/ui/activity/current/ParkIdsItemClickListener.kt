/*
 * Applies a new-shop dialog pick: only bucode and the new-shop button label change, then the
 * new-shop refresh layout refreshes.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ParkIdsItemClickListener(private val listener: ParkIdsDialogListener, private val dialog: AlertDialog) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Closed before the fields are read, unlike the month and year listeners. choose and name
        // keep their old values, and a null locationDatas throws after the dialog is gone.
        dialog.dismiss()
        listener.activity.bucode = listener.activity.locationDatas!![position].id
        listener.activity.contentView?.findViewById<TextView>(R.id.new_shop_avatar_btn)!!.text = listener.activity.locationDatas!![position].name
        listener.activity.contentView?.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout)!!.autoRefresh()
    }
}
