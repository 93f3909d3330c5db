/*
 * Shows a dialog listing the activity's chooseDatas, and when an entry is tapped it closes the
 * dialog, puts that entry's name in the month section's today_choose label and passes the tapped
 * index to showMonthViewType. Each click on the owning view inflates a new layout, adapter, dialog
 * and item listener, so no state is kept between openings.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

internal class ChooseDialogOpener(private val activity: BusinessAllActivity): View.OnClickListener {

    override fun onClick(v: View?) {

        val view = View.inflate(activity, R.layout.content_dialog, null)
        val lv_Views = view.findViewById<ListView>(R.id.lv_carids)
        // The adapter gets the activity's current chooseDatas when the dialog opens, and later
        // taps index into that same list.
        lv_Views.adapter = LvCarIdsDailogAdapter(activity, activity.chooseDatas)
        val dialog = AlertDialog.Builder(activity).setView(view).create()
        dialog.show()
        // The listener is attached after show() and keeps a reference to dialog, so a tap can
        // dismiss it.
        lv_Views.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view2: View?, position: Int, id: Long) {
                dialog.dismiss()
                // The lookup goes through the month_part6 container first, so only the
                // today_choose inside that part changes. If either view is missing, the ?. chain
                // skips the update.
                val todayChoose = activity.contentView?.findViewById<View>(R.id.month_part6)
                        ?.findViewById<TextView>(R.id.today_choose)
                todayChoose?.text = activity.chooseDatas?.get(position)?.name

                // The raw list index is handed on, so it must match the order the adapter
                // displays.
                activity.showMonthViewType(position)
            }
        }
    }
}
