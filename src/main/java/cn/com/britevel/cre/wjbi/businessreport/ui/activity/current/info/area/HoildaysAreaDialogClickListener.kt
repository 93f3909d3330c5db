/*
 * Handles a click by showing a dialog that lists the activity's locationDatas, but only when
 * intentType is 0. Picking an item writes the choice back into the activity, relabels the area
 * button, closes the dialog and starts an auto-refresh.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.area

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class HoildaysAreaDialogClickListener(activity: HoildaysAreaActivity) : View.OnClickListener {
    private val activity: HoildaysAreaActivity

    init {
        this.activity = activity
    }

    override fun onClick(v: View) {
            // Any other intentType, including null, makes the click do nothing.
            if (activity.intentType != null && activity.intentType == 0) {
                val view: View = View.inflate(activity, R.layout.content_dialog, null)
                val listView = view.findViewById<ListView>(R.id.lv_carids)
                listView.setAdapter(LvCarIdsDailogAdapter(activity, activity.locationDatas))
                val dialog: AlertDialog = AlertDialog.Builder(activity)
                    .setView(view)
                    .create()
                dialog.show()
                listView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // The list position is stored as text, so picking the third row gives "2".
                        activity.chooseid = position.toString() + ""
                        val textView = activity.contentView?.findViewById<TextView>(R.id.area_avatar_btn)
                        // The label is the activity name, a hyphen and the chosen location's name.
                        // The !! calls need contentView to hold this button and locationDatas to
                        // be non-null.
                        textView!!.setText(activity.name.toString() + "-" + activity.locationDatas!!.get(position).name)
                        dialog.dismiss()

                        // The areaCode is set before autoRefresh is called, so the refresh starts
                        // with the new code already on the activity.
                        activity.areaCode = activity.locationDatas!!.get(position).id
                        activity.contentView?.findViewById<SmartRefreshLayout>(R.id.hoildays_area_refreshLayout)!!.autoRefresh()
                    }
                })
            }
    }
}
