package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.utils.Constant
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
* 选择框的点击事件
* @param listener
* @param dialog
*/
internal class CarIdsItemClickListener(private val listener: CarIdsDialogClickListener, private val dialog:AlertDialog) : AdapterView.OnItemClickListener {
    /**
     * Saves the chosen index and id on the activity, updates the button label, closes the dialog,
     * then reloads. activity.name stays the business unit name that the other tabs' labels use.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val activity = listener.activity
        // 选中的位置
        activity.chooseid = position.toString()
        // 位置ID
        activity.bizCode = activity.locationDatas!![position].id
        val tv = activity.contentView!!.findViewById(R.id.hoildays_avatar_btn) as TextView
        // The label joins the business unit name from the loaded auth data and the chosen name
        // with "-", e.g. "A" and "B" give "A-B".
        tv.text = Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.buName + "-" + activity.locationDatas!![position].name
        dialog.dismiss()
        val refresh = activity.contentView!!.findViewById(R.id.hoildays_refreshLayout) as SmartRefreshLayout
        // This runs after bizCode is set, so a reload that reads it sees the new
        // choice.
        refresh.autoRefresh()
    }
}
