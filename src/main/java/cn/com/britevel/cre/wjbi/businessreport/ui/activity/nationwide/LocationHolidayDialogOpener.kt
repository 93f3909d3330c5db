/*
 * Picks a location for the holiday section of the same screen instead of opening another activity.
 * A tap closes the dialog, shows the location name on hoildays_avatar_btn, stores allType 1 and
 * the location id as bucode on the activity, and then starts the hoildays_refreshLayout refresh.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class LocationHolidayDialogOpener(private val activity: BusinessAllActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        val view = View.inflate(activity, R.layout.content_dialog, null)
        val lv_Views = view.findViewById(R.id.lv_carids) as ListView
        lv_Views.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)
        val dialog = AlertDialog.Builder(activity).setView(view).create()
        dialog.show()
        lv_Views.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                dialog.dismiss()
                val all = activity.contentView?.findViewById<TextView>(R.id.hoildays_avatar_btn)
                // Requires the content view to hold hoildays_avatar_btn and locationDatas to be
                // non-null; either missing value makes !! throw.
                all!!.text = activity.locationDatas!![position].name
                // Both activity fields are assigned before autoRefresh is called.
                activity.allType = 1
                activity.bucode = activity.locationDatas!![position].id
                // autoRefresh on SmartRefreshLayout runs its refresh animation and fires the
                // layout's refresh listener. If the layout is absent, !! throws.
                activity.contentView?.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout)!!.autoRefresh()
            }
        }
    }
}
