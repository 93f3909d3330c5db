/*
 * Applies a row picked in the holidays dialog to the activity. It records the index, copies the
 * row's id into a field chosen by Constant.AUTHLEVEL.type, and sets the name and the button label.
 * It then closes the dialog and starts the holidays refresh, after the fields are written.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.utils.Constant
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class HoildaysItemClickListener(private val listener: HoildaysDialogListener, private val dialog: AlertDialog) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Stored as text, so position 2 becomes "2". It is set on every pick, even when type
        // matches no branch below.
        listener.activity.chooseid = position.toString()
        // For a type other than 0, 5, 6 or 7, only chooseid changes; the dialog still closes and
        // the refresh still runs.
        when {
            Constant.AUTHLEVEL.type == 0 -> {
                // position indexes locationDatas directly, which lines up with the rows because
                // the adapter was built from this property; a null list throws here.
                listener.activity.bucode = listener.activity.locationDatas!![position].id
                listener.activity.name = listener.activity.locationDatas!![position].name
                listener.activity.contentView?.findViewById<TextView>(R.id.hoildays_avatar_btn)!!.text = listener.activity.locationDatas!![position].name
            }
            Constant.AUTHLEVEL.type == 5 -> {
                listener.activity.areaCode = listener.activity.locationDatas!![position].id
                listener.activity.name = listener.activity.locationDatas!![position].name
                // The label joins the first shopAuth entry's buName and the name with a bare
                // hyphen: buName "A" and name "B" give "A-B". An empty shopAuth list throws.
                listener.activity.contentView?.findViewById<TextView>(R.id.hoildays_avatar_btn)!!.text = Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].buName+
                        "-"+listener.activity.name
            }
            Constant.AUTHLEVEL.type == 6 -> {
                listener.activity.categoryCode = listener.activity.locationDatas!![position].id
                listener.activity.name = listener.activity.locationDatas!![position].name
                listener.activity.contentView?.findViewById<TextView>(R.id.hoildays_avatar_btn)!!.text = Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].buName+
                        "-"+ listener.activity.name
            }
            Constant.AUTHLEVEL.type == 7 -> {
                listener.activity.shopCode = listener.activity.locationDatas!![position].id
                listener.activity.name = listener.activity.locationDatas!![position].name
                // Unlike types 5 and 6, this uses spaced hyphens and adds the first area's
                // areaName, giving "A - X - B".
                listener.activity.contentView?.findViewById<TextView>(R.id.hoildays_avatar_btn)!!.text = Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].buName+
                        " - "+Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList[0].areaName+
                        " - "+ listener.activity.name
            }
        }
        dialog.dismiss()
        listener.activity.contentView?.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout)!!.autoRefresh()
    }
}
