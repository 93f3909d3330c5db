package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.app.AlertDialog
import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R

/**
 * This is the same picker as TodayDialogListener, but its item listener updates avatar_btn and
 * refreshLayout rather than the today_ views.
 */
class HomeDialogListener(val activity: BusinessUnitActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        val view = View.inflate(activity,R.layout.content_dialog, null);
        val parkIds = view.findViewById<ListView>(R.id.lv_carids);
       parkIds.adapter = LvCarIdsDailogAdapter(activity, activity.locationDatas)
        val parkIdsdialog = AlertDialog.Builder(activity).setView(view).create()
        parkIdsdialog.show()
        parkIds.onItemClickListener = HomeItemClickListener(this,parkIdsdialog)
    }
}
