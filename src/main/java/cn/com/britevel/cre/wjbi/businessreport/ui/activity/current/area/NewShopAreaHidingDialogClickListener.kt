/*
 * Opens a location-picker dialog like NewShopAreaDialogClickListener, but first hides the page's
 * header, horizontal list, list and more button. It records their visibilities before hiding them.
 * A tap closes the dialog, stores the chosen area code, sets the new-shop label and refreshes.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter
import cn.com.britevel.cre.wjbi.businessreport.weight.HorizontalListView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

internal class NewShopAreaHidingDialogClickListener(private val activity: BusinessAreaActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val datas = activity.locationDatas
        val contentView = View.inflate(activity, R.layout.content_dialog, null)
        val lv = contentView.findViewById<ListView>(R.id.lv_carids)
        lv.adapter = LvCarIdsDailogAdapter(activity, datas)
        // Each view is paired with its current visibility before the GONE writes below. For
        // example, a VISIBLE head3 is stored as (head3, VISIBLE).
        val shown = listOf(R.id.head3, R.id.horizontal_lv, R.id.listView3, R.id.more)
                .map { activity.contentView!!.findViewById<View>(it) }.map { it to it.visibility }
        // 隐藏页面中的表头、横向列表、列表和更多按钮
        activity.contentView!!.findViewById<View>(R.id.head3).visibility = View.GONE
        activity.contentView!!.findViewById<HorizontalListView>(R.id.horizontal_lv).visibility = View.GONE
        activity.contentView!!.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.GONE
        activity.contentView!!.findViewById<ImageView>(R.id.more).visibility = View.GONE
        // The views hidden above get their former visibility back when the dialog is cancelled
        // without a pick.
        val dialog = AlertDialog.Builder(activity).setView(contentView).create()
        // Calling dismiss() in the item listener does not trigger this cancel listener.
        dialog.setOnCancelListener { shown.forEach { (view, vis) -> view.visibility = vis } }
        dialog.show()
        lv.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            dialog.dismiss()
            // The position indexes datas directly, so the adapter's rows must match locationDatas
            // in order.
            activity.areaCode = datas!![position].id
            activity.contentView!!.findViewById<TextView>(R.id.new_shop_avatar_btn).text = datas[position].name

            // areaCode and the label are already updated when this refresh starts.
            activity.contentView!!.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).autoRefresh()
        }
    }
}
