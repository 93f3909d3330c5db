/*
 * Applies a row picked in the category dialog to the activity. It records the position and labels
 * the button "name-rowName". It also closes the dialog, stores the row's id and starts a refresh.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.category

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R

import com.scwang.smartrefresh.layout.SmartRefreshLayout

class HoildaysCategoryItemClickListener internal constructor(private val outer: HoildaysCategoryClickListener, private val parkIdsdialog: AlertDialog) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parentView: AdapterView<*>?, v: View?, position: Int, id: Long) {
        outer.activity.chooseid=position.toString()
        val name=outer.activity.contentView!!.findViewById<TextView>(R.id.category_avatar_btn)
        name.text=outer.activity.name+"-"+outer.activity.locationDatas!![position].name
        parkIdsdialog.dismiss()
        // categoryLv2Code is set before autoRefresh is triggered, so any refresh handler that
        // reads it sees the chosen row's id.
        outer.activity.categoryLv2Code = outer.activity.locationDatas!![position].id
        outer.activity.contentView!!.findViewById<SmartRefreshLayout>(R.id.hoildays_category_refreshLayout).autoRefresh()
    }

}
