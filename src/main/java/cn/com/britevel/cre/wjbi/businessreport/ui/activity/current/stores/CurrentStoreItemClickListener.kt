/*
 * Handles a pick from the location dialog in the current view: it records the index, relabels the
 * avatar button, closes the dialog, starts a pull-to-refresh and requests shop data for the picked
 * location.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.utils.Constant
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class CurrentStoreItemClickListener(
    private val listener: CurrentStoreOpenListener,
    private val parkIdsdialog: AlertDialog
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // chooseid stores the list index as text, not the location id: picking the third entry
        // stores "2".
        listener.activity.chooseid = position.toString()
        // Auth levels 5 and 4 show only the location name; any other level prefixes activity.name
        // and a dash, so name "A" with location "B" gives "A-B". Both branches throw if
        // locationDatas is null.
        listener.activity.contentView?.findViewById<TextView>(R.id.current_avatar_btn)!!.setText(
            if (Constant.AUTHLEVEL.CODE == 5 || Constant.AUTHLEVEL.CODE == 4)
                listener.activity.locationDatas!![position].name
            else
                listener.activity.name + '-' + listener.activity.locationDatas!![position].name
        )
        parkIdsdialog.dismiss()
        // The refresh starts before the data request below is sent.
        listener.activity.contentView?.findViewById<SmartRefreshLayout>(R.id.current_refreshLayout)!!.autoRefresh()

        // Type 1 requests by area code and type 2 by the "bizType" intent extra, both with the
        // picked location's id. For any other type, including null, nothing is requested beyond
        // the refresh.
        if (listener.activity.type != null && listener.activity.type == 1)
        {
            listener.activity.mPresenter.requestBuAreaShopData(listener.activity.bucode,
                SPManager.getInstance().user, listener.activity.toadyAreaCode,
                listener.activity.locationDatas!![position].id
            )
        }
        else if (listener.activity.type != null && listener.activity.type == 2)
        {
            listener.activity.mPresenter.requestBuBiztypeShopData(listener.activity.bucode,
                SPManager.getInstance().user,
                listener.activity.intent.getStringExtra("bizType"),
                listener.activity.locationDatas!![position].id
            )
        }

    }
}
