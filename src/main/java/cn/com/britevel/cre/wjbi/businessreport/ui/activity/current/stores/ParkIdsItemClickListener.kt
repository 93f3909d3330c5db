/*
 * Applies a store picked from the park list dialog to the holidays view. It records the index and
 * store id, and at authority levels 4 and 5 it also replaces the activity's name with the store
 * name. It then sets the holidays avatar label, closes the dialog and refreshes the holidays list.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.utils.Constant
import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class ParkIdsItemClickListener(private val listener: ParkIdsOpenListener,
                                        private val parkIdsDialog: AlertDialog) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int,
                             id: Long) {
        listener.activity.chooseid = position.toString() + ""
        // position indexes locationDatas directly; this throws if the list is null.
        listener.activity.shopCode = listener.activity.locationDatas!![position].id
        // Unlike the month and year store listeners, this one overwrites the activity's name at
        // these levels.
        if (Constant.AUTHLEVEL.CODE == 5 || Constant.AUTHLEVEL.CODE == 4) {
            listener.activity.name = listener.activity.locationDatas!![position].name
        }
        // At levels 4 and 5 the label is the store name alone; otherwise it reads name-store, with
        // name left unchanged above.
        listener.activity.contentView!!.findViewById<TextView>(R.id.hoildays_avatar_btn).text = if (Constant.AUTHLEVEL.CODE != 5
            && Constant.AUTHLEVEL.CODE != 4) {
            listener.activity.name + "-" + listener.activity.locationDatas!![position].name
        } else {
            listener.activity.locationDatas!![position].name
        }
        parkIdsDialog.dismiss()
        // Runs last so shopCode (and name, at levels 4 and 5) already hold the picked store when the refresh starts.
        listener.activity.contentView!!.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).autoRefresh()
    }
}
