/*
 * Handles a pick in the company dialog. It closes the dialog, stores the picked entry's id as the
 * activity's buCode, shows the entry's name on the avatar button and starts an automatic refresh
 * of the refresh layout.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.company

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R

import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class OnlineSalesCompanyItemClickListener(val listener: OnlineSalesCompanyDialogClickListener, val dialog: AlertDialog) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        dialog.dismiss()
        // position indexes locationDatas directly, which matches the adapter built from that same
        // list; locationDatas must be non-null here or !! throws.
        listener.activity.buCode = listener.activity.locationDatas!![position].id
        val avatarBtn = listener.activity.contentView?.findViewById<View>(R.id.online_company_avatar_btn) as TextView
        avatarBtn.text = listener.activity.locationDatas!![position].name
        listener.activity.contentView?.findViewById<SmartRefreshLayout>(R.id.today_online_sales_refreshLayout)?.autoRefresh()
    }
}
