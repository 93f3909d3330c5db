/*
 * Applies a row picked in the shop dialog to BusinessCurrentShopChannelActivity, then closes the
 * dialog and starts a refresh. The position indexes locationDatas; that entry's id becomes
 * shopCode and the position string becomes chooseid. Unlike the area flow, no name field is
 * stored.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current.shop

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.utils.StringUtils

import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class ShopChannelItemClickListener(private val clickListener: ShopChannelClickListener,
                                           private val dialog: AlertDialog) : AdapterView.OnItemClickListener {


    /**
     * 调用select里列表选项的点击方法。
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        clickListener.activity.chooseid = position.toString()
        clickListener.activity.shopCode = clickListener.activity.locationDatas!![position].id
        // The label gets a leftName prefix only when StringUtils.isNoBlankAndNoNull accepts
        // leftName and Constant.AUTHLEVEL.CODE is neither 4 nor 5. In every other case it shows
        // just the row's name.
        if (StringUtils.isNoBlankAndNoNull(clickListener.activity.leftName)) {
            if (Constant.AUTHLEVEL.CODE == 5 || Constant.AUTHLEVEL.CODE == 4) {
                clickListener.activity.contentView?.findViewById<TextView>(R.id.avatar_btn)!!.setText(clickListener.activity.locationDatas!![position].name)

            } else {
                clickListener.activity.contentView?.findViewById<TextView>(R.id.avatar_btn)!!.setText(clickListener.activity.leftName + "-" + clickListener.activity.locationDatas!![position].name)

            }
        } else {
            clickListener.activity.contentView?.findViewById<TextView>(R.id.avatar_btn)!!.setText(clickListener.activity.locationDatas!![position].name)
        }
        dialog.dismiss()
        // Refresh is started only after the dialog has been dismissed and the label updated.
        clickListener.activity.contentView?.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout)!!.autoRefresh()
    }
}
