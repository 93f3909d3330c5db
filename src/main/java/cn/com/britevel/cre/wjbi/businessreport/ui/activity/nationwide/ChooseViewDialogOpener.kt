/*
 * Shows a dialog of the activity's chooseDatas, and when an entry is tapped it closes the dialog,
 * writes that entry's name into a today_choose label and passes the index to showViewType. The
 * layout, adapter, dialog and listener are all rebuilt on each click.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter

internal class ChooseViewDialogOpener(private val activity: BusinessAllActivity): View.OnClickListener {

    override fun onClick(v: View?) {

        val view = View.inflate(activity, R.layout.content_dialog, null)
        val lv_Views = view.findViewById(R.id.lv_carids) as ListView
        lv_Views.adapter = LvCarIdsDailogAdapter(activity, activity.chooseDatas)
        val dialog = AlertDialog.Builder(activity).setView(view).create()
        dialog.show()
        lv_Views.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                dialog.dismiss()
                // The search covers the whole content view, so the first view with this id found
                // in the hierarchy is the one updated.
                val todayChoose = activity.contentView?.findViewById<TextView>(R.id.today_choose)
                // Requires contentView to contain a today_choose TextView; if it does not, !!
                // throws NullPointerException. The name goes through ?. and may be null.
                todayChoose!!.text = activity.chooseDatas?.get(position)?.name
                activity.showViewType(position)
            }
        }
    }
}
