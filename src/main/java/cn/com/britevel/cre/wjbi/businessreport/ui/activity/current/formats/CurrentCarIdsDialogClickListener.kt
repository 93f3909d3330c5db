/*
 * On click, shows a dialog listing the activity's locationDatas and hands a pick to
 * CurrentCarIdsItemClickListener, which updates the current-tab selection and refreshes it.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.app.AlertDialog
import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

/*
                 * 选区
                 * */
internal class CurrentCarIdsDialogClickListener(val activity: BusinessFormatsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Inflated with no parent because setView on the AlertDialog supplies the container.
        val parkIdsView = View.inflate(activity, R.layout.content_dialog, null)
        val lvParkIds = parkIdsView.findViewById<ListView>(R.id.lv_carids)
        lvParkIds.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)
        val parkIdsdialog = AlertDialog.Builder(activity).setView(parkIdsView).create()
        parkIdsdialog.show()
        /*
        *  选区，选中进行请求数据
        * */
        lvParkIds.onItemClickListener = CurrentCarIdsItemClickListener(this, parkIdsdialog)
    }
}
