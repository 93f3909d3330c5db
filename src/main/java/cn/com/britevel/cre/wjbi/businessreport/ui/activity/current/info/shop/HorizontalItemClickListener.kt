/*
 * On a tap in the horizontal list, marks that position as selected, redraws the list, queues a
 * header scroll reset and shows the data for that position.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.shop

import android.os.Handler
import android.view.View
import android.widget.AdapterView
import cn.com.britevel.cre.wjbi.utils.Constant

internal class HorizontalItemClickListener (internal val activity: HoildaysShopActivity) : AdapterView.OnItemClickListener{
    override fun onItemClick(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
        activity.mHorizontalListViewAdapter?.setSelectedPosition(position, Constant.AUTHLEVEL.hoildayTye)
        activity.mHorizontalListViewAdapter?.notifyDataSetChanged()
        // The reset is posted rather than run here, so it runs after this click handler returns.
        Handler().post(HoildaysScrollResetRunnable(this))
        activity.showMonthExcelThree(activity.datas, position)

    }
}
