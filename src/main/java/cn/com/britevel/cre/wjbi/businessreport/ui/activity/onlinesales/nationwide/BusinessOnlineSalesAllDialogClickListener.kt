/*
 * On click, opens a dialog that lists the activity's locationDatas. Picking a row closes the
 * dialog and starts BusinessOnlineSalesCompanyActivity. That activity receives the row's position,
 * the whole list, the row's id as bucode, the flag all set to "1" and the activity's date. The
 * activity owns the list, and this class reads it twice: once to build the adapter and again when
 * a row is tapped.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.nationwide

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.ListView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.company.BusinessOnlineSalesCompanyActivity

import org.jetbrains.anko.startActivity

class BusinessOnlineSalesAllDialogClickListener(private val activity: BusinessOnlineSalesAllActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val inflate = View.inflate(activity, R.layout.content_dialog, null)
        val listview = inflate.findViewById<ListView>(R.id.lv_carids)
        // A new adapter is built on every click, so each dialog shows the list as it is at that
        // moment.
        listview.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)
        val dialog = AlertDialog.Builder(
                activity
        )
                .setView(inflate)
                .create()
        dialog.show()
        // The dialog is captured here so a tap can dismiss it before navigation starts.
        listview.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            dialog.dismiss()
            activity.startActivity<BusinessOnlineSalesCompanyActivity>(
                    "position" to position,
                    "data" to activity.locationDatas,
                    "bucode" to activity.locationDatas!![position].id,
                    "all" to "1",
                    "date" to activity.date
            )
        }
    }

}
