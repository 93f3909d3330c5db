/*
 * Applies a row picked in the area dialog to BusinessCurrentAreaChannelActivity, then closes the
 * dialog and reloads. The clicked position indexes locationDatas; that entry's id and name become
 * areaCode and name, and the position itself is kept as a string in chooseid.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current.area

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R

import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class AreaChannelItemClickListener(private val clickListener: AreaChannelClickListener,
                                            private val dialog: AlertDialog) : AdapterView.OnItemClickListener {


    /**
     * 调用select里列表选项的点击方法。
     */

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        clickListener.activity.chooseid = position.toString()
        clickListener.activity.areaCode = clickListener.activity.locationDatas!![position].id
        clickListener.activity.name =  clickListener.activity.locationDatas!![position].name
        // The button label joins leftName, a dash and the row's name, so leftName "East" with row
        // name "Mall" shows "East-Mall".
        clickListener.activity.contentView?.findViewById<TextView>(R.id.avatar_btn)!!.setText(clickListener.activity.leftName + "-" + clickListener.activity.locationDatas!![position].name)
        dialog.dismiss()
        // Refresh is started last, after every field is updated and the dialog is dismissed.
        clickListener.activity.contentView?.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout)!!.autoRefresh()
    }
}
