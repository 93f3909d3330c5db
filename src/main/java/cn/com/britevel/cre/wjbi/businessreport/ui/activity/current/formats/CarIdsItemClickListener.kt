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
     * Saves the chosen index, id and name on the activity, updates the button label, closes the
     * dialog, then reloads.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val activity = listener.activity
        // 选中的位置
        activity.chooseid = position.toString()
        // 位置ID
        activity.bizCode = activity.locationDatas!![position].id
        // 位置名称
        activity.name = activity.locationDatas!![position].name
        val tv = activity.contentView!!.findViewById(R.id.hoildays_avatar_btn) as TextView
        // The label joins the business unit name from the loaded auth data and the chosen name
        // with "-", e.g. "A" and "B" give "A-B".
        tv.text = Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.buName + "-" + activity.name
        dialog.dismiss()
        val refresh = activity.contentView!!.findViewById(R.id.hoildays_refreshLayout) as SmartRefreshLayout
        // This runs after bizCode and name are set, so a reload that reads them sees the new
        // choice.
        refresh.autoRefresh()
    }
}
