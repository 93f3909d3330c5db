/*
 * Handles a row tap in the year-choice dialog: it closes the dialog, writes the chosen entry's
 * name into the today_choose TextView inside year_part6, then asks the activity to switch the year
 * view to that position.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R

internal class ChooseYearItemListener(val listener: ChooseYearDialogOpener, val parkIdsDialog: AlertDialog) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        parkIdsDialog.dismiss()
        listener.activity.contentView?.findViewById<View>(R.id.year_part6)?.findViewById<TextView>(R.id.today_choose)?.text = listener.activity.chooseDatas?.get(position)?.name
        listener.activity.showYearViewType(position)
    }
}
