/*
 * Opens a picker dialog over the activity's locationDatas and writes the chosen entry into the
 * activity's filter fields. It then sets the label on avatar_btn and triggers the refresh layout's
 * autoRefresh. The listener keeps no state of its own; every value it reads or writes lives on the
 * shared BusinessDeparmentActivity. Which fields change depends on Constant.AUTHLEVEL.CODE, and
 * the label text follows the same branch.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.department

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter
import cn.com.britevel.cre.wjbi.utils.Constant

import com.scwang.smartrefresh.layout.SmartRefreshLayout

//监听筛选条件
internal class DeparmentDialogClickListener(private val activity: BusinessDeparmentActivity) : View.OnClickListener {


    override fun onClick(view: View?) {
        val dialogView = View.inflate(activity, R.layout.content_dialog, null)
        val lv = dialogView.findViewById<ListView>(R.id.lv_carids)
        // The adapter shows locationDatas, and the click handler indexes that same list by
        // position, so row i and locationDatas[i] must refer to the same entry while the dialog is
        // open.
        lv.setAdapter(LvCarIdsDailogAdapter(activity, activity.locationDatas))

        // The table views are hidden as soon as the dialog opens, before any choice; the refresh
        // after a pick, or after the dialog is cancelled without one, shows them again.
        activity.contentView!!.findViewById<View>(R.id.head3).setVisibility(View.GONE);
        activity.contentView!!.findViewById<View>(R.id.horizontal_lv).setVisibility(View.GONE);
        activity.contentView!!.findViewById<View>(R.id.listView3).setVisibility(View.GONE);
        activity.contentView!!.findViewById<View>(R.id.listView6).setVisibility(View.GONE);
        activity.contentView!!.findViewById<View>(R.id.more).setVisibility(View.GONE);

        val dialog = AlertDialog.Builder(activity).setView(dialogView).create()
        dialog.show()
        // The cancel listener fires only on cancel, such as back press or touching outside. The
        // dismiss() in the item handler does not trigger it, so a pick refreshes once through the
        // item handler rather than twice.
        dialog.setOnCancelListener { activity.contentView!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh() }

        lv.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                val name: String?
                if (Constant.AUTHLEVEL.CODE == 7) {
                    // At level 7 the index goes to buPosition and the item id becomes bucode.
                    // categoryCode comes from the first categoryAuth entry of the auth bean, not
                    // from the picked item, and the label is only the item name.
                    activity.buPosition = i
                    activity.bucode = activity.locationDatas!![i].id
                    activity.categoryCode = Constant.AUTHLEVEL.sAuthBean!!.data.categoryAuth[0].code
                    name = activity.locationDatas!![i].name
                } else {
                    // At other levels chooseid holds the index as a string, so position 2 gives
                    // "2". The item id becomes categoryCode, and the label is prefixed with
                    // activity.name, so name "A" and item "B" give "A-B".
                    activity.chooseid = i.toString() + ""
                    activity.categoryCode = activity.locationDatas!![i].id
                    name = activity.name + "-" + activity.locationDatas!![i].name
                }
                activity.contentView!!.findViewById<TextView>(R.id.avatar_btn).setText(name)

                // 关闭弹出窗
                dialog.dismiss()
                val refreshLayout = activity.contentView!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                refreshLayout.autoRefresh()
            }
        })
    }
}
