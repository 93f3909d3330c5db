package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.view.MotionEvent
import android.view.View
import android.widget.ListAdapter
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllTimeSlotTable
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllTimeSlotTableBody
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.Data
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

class BusinessAllActivity : BaseActivity(), OnDateSetListener, BusinessAllContract.View, BusinessBaseContract.View {

    lateinit var contentView: View

    /**
     * Returning false leaves the touch unconsumed, so the header and list still run their own
     * scroll and click handling.
     */
    private val mMonthPartHeadDeparmentListTouchLinstener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return false
        }
    }
    /**
     * Same pass-through behaviour as the first listener, used for the second header and list pair.
     */
    private val mMonthPartHeadDeparmentListTouchLinstener2: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return false
        }
    }

    /**
     * Type 1 fills the first list from the inventory turnover table, and type 2 fills the second
     * list from the group purchase table. Any other type changes nothing. A null data or body
     * still switches the views but hands the adapter an empty list. contentView must be
     * initialized before this is called, because the safe calls do not guard a lateinit read.
     */
    fun showMonthPartExcel(data: Data?, type: Int) {
        val list = java.util.ArrayList<ExcelTwoBean>()
        when (type) {
            1 -> {
                var areaInventoryDaysOfTurnoverTable: AllTimeSlotTable? = data?.areaInventoryDaysOfTurnoverTable
                var body: MutableList<AllTimeSlotTableBody>? = areaInventoryDaysOfTurnoverTable?.body
                body?.forEach {
                    val excelTwoBean = ExcelTwoBean()
                    excelTwoBean.name = (it.provCompany)
                    excelTwoBean.zzts = (it.retailInventoryDaysOfTurnover)
                    excelTwoBean.kcje = (it.retailNetInventory)
                    list.add(excelTwoBean)
                }
                // Only one of the two lists is shown at a time. The other is GONE so it takes no
                // layout space.
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.visibility = View.VISIBLE
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.visibility = View.GONE
                // The list reserves 110 px per row, for example 5 rows gives 550 px and an empty
                // list gives 0.
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.minimumHeight = list.size * 110
                // Pull-to-refresh is turned off, so this acts as a plain list.
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.mode = PullToRefreshBase.Mode.DISABLED
                val refreshableView: ListView? = contentView?.findViewById<View>(R.id.month_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.refreshableView
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads)?.isFocusable = true
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads)?.isClickable = true
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads)?.setOnTouchListener(mMonthPartHeadDeparmentListTouchLinstener)
                // The rows are handed to the adapter before it is attached, so the first layout
                // already sees them.
                getMMonthPartExcelAdapter()?.setData(list, type)
                refreshableView?.setOnTouchListener(mMonthPartHeadDeparmentListTouchLinstener)
                refreshableView?.adapter = getMMonthPartExcelAdapter() as ListAdapter?
            }
            2 -> {
                var areaGroupPurchaseAmountTable: AllTimeSlotTable? = data?.areaGroupPurchaseAmountTable
                var body: MutableList<AllTimeSlotTableBody>? = areaGroupPurchaseAmountTable?.body
                body?.forEach {
                    val excelTwoBean = ExcelTwoBean()
                    excelTwoBean.name = (it.provCompany)
                    excelTwoBean.xsje = (it.groupPurchaseAmount)
                    excelTwoBean.mle = (it.groupPurchaseSalesMargin)
                    excelTwoBean.mll = (it.groupPurchaseAmountSalesMarginRate)
                    list.add(excelTwoBean)
                }
                // Mirror of type 1, with the second list visible and the first hidden.
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.visibility = View.VISIBLE
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.visibility = View.GONE
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.minimumHeight = list.size * 110
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.mode = PullToRefreshBase.Mode.DISABLED
                val refreshableView: ListView? = contentView?.findViewById<View>(R.id.month_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.refreshableView
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads2)?.isFocusable = true
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads2)?.isClickable = true
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads2)?.setOnTouchListener(mMonthPartHeadDeparmentListTouchLinstener2)
                getMMonthPartExcelAdapter2()?.setData(list, type)
                refreshableView?.setOnTouchListener(mMonthPartHeadDeparmentListTouchLinstener2)
                refreshableView?.adapter = getMMonthPartExcelAdapter2() as ListAdapter?
            }
        }
    }
}
