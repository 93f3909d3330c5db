package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.utils.Constant
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Unlike NewShopAreaItemClickListener, it also stores the position in chooseid, and it writes to
 * the holidays views.
 */
internal class HoildaysAreaItemClickListener(
        private val listener: HoildaysAreaDialogClickListener,
        private val parkIdsdialog: AlertDialog
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val activity = listener.activity
        activity.chooseid = position.toString()
        val datas = activity.locationDatas
        activity.areaCode = datas!![position].id
        // For example, buName "East" and area "Store 3" give "East-Store 3".
        activity.contentView!!.findViewById<TextView>(R.id.hoildays_avatar_btn).text = Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.buName + "-" + datas[position].name

        // The dialog closes only after the label is set, so an exception above leaves it open.
        parkIdsdialog.dismiss()

        activity.contentView!!.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).autoRefresh()
    }
}
