/*
 * Applies a pick from the area dialog: it stores the index as chooseid and that area's id as
 * areaCode on the activity, relabels the button, closes the dialog and triggers the refresh
 * layout's auto refresh last.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.area

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class HoildaysChannelAreaItemClickListener(private val listener: HoildaysChannelAreaClickListener, private val parkIdsdialog: AlertDialog) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, i: Int, l: Long) {

        listener.activity.chooseid = i.toString()

        // The label joins the activity name and the area name with a hyphen, so East and North
        // give East-North.
        listener.activity.contentView?.findViewById<TextView>(R.id.channel_avatar_btn)!!.text = listener.activity.name + '-' + listener.activity.locationDatas!![i].name;
        parkIdsdialog.dismiss()

        listener.activity.areaCode = listener.activity.locationDatas!!.get(i).id
        listener.activity.contentView?.findViewById<SmartRefreshLayout>(R.id.channel_refreshLayout)!!.autoRefresh()
    }

}
