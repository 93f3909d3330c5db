/*
 * Applies a location picked in the dialog to the activity: it records the position, updates the
 * button label, closes the dialog, sets bizType and then starts a refresh. Every activity access
 * goes through the dialog listener's activity field.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.format

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class ParkIdsItemClickListener(private val clickListener: ParkIdsDialogClickListener,
                                        private val parkIdsDialog: AlertDialog) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The chosen position is stored as text; for example, the third item gives "2".
        clickListener.activity.chooseid = position.toString()
        // contentView and locationDatas are unwrapped with !!, so this throws if either is null.
        val avatarBtn: TextView = clickListener.activity.contentView!!.findViewById(R.id.channel_avatar_btn) as TextView
        val name = clickListener.activity.name
        // The label joins the activity's name and the item's name with a dash; for example,
        // "North" and "Gate A" give "North-Gate A".
        avatarBtn.text = name + "-" + clickListener.activity.locationDatas!![position].name
        parkIdsDialog.dismiss()
        // bizType is set before autoRefresh, so anything that reads it during the refresh sees the
        // new value.
        clickListener.activity.bizType = clickListener.activity.locationDatas!![position].id
        // Reload the channel data for the newly selected business type
        val refreshLayout: SmartRefreshLayout = clickListener.activity.contentView!!.findViewById(R.id.channel_refreshLayout) as SmartRefreshLayout
        refreshLayout.autoRefresh()
    }

}
