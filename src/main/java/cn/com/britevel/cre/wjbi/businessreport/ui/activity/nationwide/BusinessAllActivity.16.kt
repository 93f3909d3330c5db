package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.view.View
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.Data
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

/**
 * The month section switches between three tables by type. Each type shows one header and one
 * list, and hides the others.
 */
class BusinessAllActivity : BaseActivity(), OnDateSetListener, BusinessAllContract.View, BusinessBaseContract.View {

    lateinit var contentView: View
    /**
     * This listener is shared by the business-type header and its list.
     */
    private val mMonthsHeadListTouchLinstener: View.OnTouchListener
    /**
     * This listener is shared by the category header and its list.
     */
    private val mMonthHeadDeparmentListTouchLinstener: View.OnTouchListener

    // Fills the month table by business type (1), by category (2) or the area sales margin table (3)
    // and shows the matching header and list.
    fun showMonthExcel(data: Data?, type: Int) {
        // This list is filled only when the matching table and its body are non-null. Otherwise it
        // stays empty, and the views below are still switched.
        val list = ArrayList<ExcelTwoBean>()
        when (type) {
            1 -> {
                if (data != null && data.bizTypeTable != null && data.bizTypeTable!!.body != null) {
                    val body = data.bizTypeTable!!.body
                    for (x in body!!) {
                        val excelTwoBean = ExcelTwoBean()
                        excelTwoBean.name = x.bizTypeName
                        excelTwoBean.lsje = x.retailSalesAmount
                        excelTwoBean.ztys = x.retailSalesAmountReached
                        excelTwoBean.sdkl = x.retailSalesPassengerFlow
                        excelTwoBean.kdj = x.retailSalesCustomerOrderPrice
                        excelTwoBean.xsje = x.retailSalesOnlineAmount
                        excelTwoBean.xxje = x.retailSalesUnderlineAmount
                        excelTwoBean.kcje = x.netInventory
                        excelTwoBean.zzts = x.inventoryDaysOfTurnover
                        excelTwoBean.tgxs = x.groupPurchaseAmount
                        excelTwoBean.pfxs = x.wholesaleSalesAmount
                        // The business type becomes the row id. Type 2 uses the category code
                        // instead.
                        excelTwoBean.setId(x.bizType)
                        list.add(excelTwoBean)
                    }
                }
                // Only one header and one list of the three month variants stay visible, and the
                // part-2 today views are hidden. A lookup under month_part4 that finds nothing
                // skips the call silently.
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head2)?.setVisibility(View.VISIBLE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head3)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head4)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<TextView>(R.id.today_part2_title)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_part2_heads2)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_part2_heads)?.setVisibility(View.GONE) }

                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView)?.setVisibility(View.VISIBLE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3)?.setVisibility(View.GONE) }
                // The minimum height grows at 110 pixels per row. For example, 6 rows give 660 px,
                // and an empty list gives 0.
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView)?.setMinimumHeight(list.size * 110) }
                // Pull-to-refresh is turned off, so this list only shows rows and never starts a
                // refresh gesture.
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView)?.setMode(PullToRefreshBase.Mode.DISABLED) }
                // This is null if month_part4 or the list is absent. In that case the data below
                // is still handed to the adapter, but no adapter is attached.
                val lv = contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView)?.getRefreshableView() }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head2)?.setFocusable(true) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head2)?.setClickable(true) }
                // The header and the list rows share one touch listener, so both report touches to
                // the same handler.
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head2)?.setOnTouchListener(mMonthsHeadListTouchLinstener) }
                // Data is set before the adapter is attached, so the list's first layout already
                // sees these rows. If data is null or has no table body, an empty list is passed,
                // which clears the previous rows.
                mMonthAdapter?.setData(list, type)
                lv?.setOnTouchListener(mMonthsHeadListTouchLinstener)
                lv?.setAdapter(mMonthAdapter)
            }
            2 -> {
                if (data != null && data.categoryTable != null && data.categoryTable!!.body != null) {
                    val body = data.categoryTable!!.body
                    for (x in body!!) {
                        val excelTwoBean = ExcelTwoBean()
                        excelTwoBean.name = x.categoryName
                        excelTwoBean.lsje = x.retailSalesAmount
                        excelTwoBean.stl = x.penetrationRate
                        excelTwoBean.sdkl = x.retailSalesPassengerFlow
                        excelTwoBean.kdj = x.retailSalesCustomerOrderPrice
                        excelTwoBean.kcje = x.netInventory
                        excelTwoBean.zzts = x.inventoryDaysOfTurnover
                        excelTwoBean.tgxs = x.groupPurchaseAmount
                        excelTwoBean.pfxs = x.wholesaleSalesAmount
                        excelTwoBean.setId(x.categoryCode)
                        list.add(excelTwoBean)
                    }
                }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head2)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head4)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<TextView>(R.id.today_part2_title)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_part2_heads2)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_part2_heads)?.setVisibility(View.GONE) }

                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head3)?.setVisibility(View.VISIBLE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2)?.setVisibility(View.VISIBLE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView)?.setVisibility(View.GONE) }
                // Same sizing rule as type 1, applied to the second list.
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2)?.setMinimumHeight(list.size * 110) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2)?.setMode(PullToRefreshBase.Mode.DISABLED) }
                val lv = contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2)?.getRefreshableView() }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head3)?.setFocusable(true) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head3)?.setClickable(true) }
                // Same as type 1, but the category header and its list share the department
                // listener.
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head3)?.setOnTouchListener(mMonthHeadDeparmentListTouchLinstener) }
                mMonthDeparmentAdapter?.setData(list, type)
                lv?.setOnTouchListener(mMonthHeadDeparmentListTouchLinstener)
                lv?.setAdapter(mMonthDeparmentAdapter)
            }
            3 -> {
                if (data != null && data.areaSalesMarginTable != null && data.areaSalesMarginTable!!.body != null) {
                    val body = data.areaSalesMarginTable!!.body
                    for (x in body!!) {
                        val excelTwoBean = ExcelTwoBean()
                        excelTwoBean.name = x.provCompany
                        // The margin and margin rate go into the kcje and zzts fields, so the
                        // adapter shows them in the columns those fields feed. No id is set for
                        // these rows.
                        excelTwoBean.kcje = x.retailSalesSalesMargin
                        excelTwoBean.zzts = x.retailSalesSalesMarginRate

                        list.add(excelTwoBean)
                    }
                }
                // Unlike types 1 and 2, these lookups search the whole contentView rather than
                // month_part4, and they have no null-safe calls, so a missing id throws here
                // instead of being skipped.
                contentView!!.findViewById<TextView>(R.id.today_part2_title).setVisibility(View.GONE)
                contentView!!.findViewById<View>(R.id.today_part2_heads2).setVisibility(View.GONE)
                contentView!!.findViewById<View>(R.id.today_part2_heads).setVisibility(View.GONE)
                contentView!!.findViewById<View>(R.id.today_hoildays_head2).setVisibility(View.GONE)
                contentView!!.findViewById<View>(R.id.today_hoildays_head3).setVisibility(View.GONE)
                contentView!!.findViewById<View>(R.id.today_hoildays_head4).setVisibility(View.VISIBLE)
                contentView!!.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3).setVisibility(View.VISIBLE)
                contentView!!.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2).setVisibility(View.GONE)
                contentView!!.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView).setVisibility(View.GONE)
                // Same sizing as the other types: 110 pixels per row.
                contentView!!.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3).setMinimumHeight(list.size * 110)
                contentView!!.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3).setMode(PullToRefreshBase.Mode.DISABLED)
                val lv = contentView!!.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3).getRefreshableView()
                mTodayPartExcelAdapter3?.setData(list, type)
                // Type 3 attaches no touch listener to either the header or the list.
                lv?.setAdapter(mTodayPartExcelAdapter3)
            }
            else -> {
            }
        }
    }
}
