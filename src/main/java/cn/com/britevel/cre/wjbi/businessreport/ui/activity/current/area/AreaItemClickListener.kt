/*
 * Handles a tap on a row of the area picker dialog: the row index and the area's id go onto the
 * owner's activity, the area button is relabelled, the dialog closes and a refresh starts.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class AreaItemClickListener(private val owner: AreaDialogClickListener, private val dialog: AlertDialog) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        owner.activity.chooseid = position.toString()
        // For name "North" and a row named "Zone 3", the button reads "North-Zone 3".
        owner.activity.contentView?.findViewById<TextView>(R.id.avatar_btn)!!.text = owner.activity.name + "-" + owner.activity.locationDatas!![position].name
        dialog.dismiss()
        // This is set before autoRefresh so that the reload uses the newly picked area.
        owner.activity.areaCode = owner.activity.locationDatas!![position].id
        owner.activity.contentView?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.autoRefresh()
    }
}
