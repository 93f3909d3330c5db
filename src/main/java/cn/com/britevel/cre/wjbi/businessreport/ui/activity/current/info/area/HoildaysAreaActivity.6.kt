package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.area

import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.Body
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.CategoryTableBody
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.InfoData
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.shopTableBody
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayExcelTwoAdapter
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

class HoildaysAreaActivity : BaseActivity(), OnDateSetListener, HoildayExcelTwoAdapter.excelOnclicks, HoildaysAreaContract.View {

    lateinit var contentView: View

    private val mMonthHeadListTouchLinstener: View.OnTouchListener

    /**
     * Fills the list for the selected table type (0 shop, 1 business type, 2 category),
     * shows only that list view and binds the adapter to it.
     */
    fun showHoildayExcel(data: InfoData, todayType: Int) {
        var listview: ListView? = null
        var enticle: MutableList<ExcelTwoBean> = ArrayList()
        // Any other todayType fills no rows and leaves listview null, so the adapter gets an empty
        // list but is attached to no list view.
        when (todayType) {
            0 -> {
                // A null table or body yields an empty list; the shop list view is still made
                // visible.
                data.shopTable?.body?.forEach { rep: shopTableBody ->
                    var rep1 = ExcelTwoBean().apply {
                        name = rep.shopName
                        sdkl = rep.passengerFlow
                        // Shop rows fill sdxs from salesAmount, while the other two tables use
                        // netSales.
                        sdxs = rep.salesAmount
                        o2o = rep.grossProfitRate
                        tgxs = rep.netInventory
                        ysdc = rep.inventoryDaysOfTurnover
                        kdj = rep.customerOrderPrice
                        id = rep.shopCode
                    }
                    enticle.add(rep1)
                }
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).visibility=View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).visibility=View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).visibility=View.GONE
                // Reserves 140 px per row, e.g. 12 shops give a minimum height of 1680 px; an
                // empty list gives 0.
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).minimumHeight=enticle.size*140

                // Pull-to-refresh is switched off, so the list only scrolls and never triggers a
                // refresh.
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).mode=PullToRefreshBase.Mode.DISABLED
                listview = contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).refreshableView
            }
            1 -> {
                data.bizTypeTable?.body?.forEach { rep: Body ->
                    var rep1 = ExcelTwoBean().apply {
                        name = rep.bizTypeName
                        sdkl = rep.passengerFlow
                        sdxs = rep.netSales
                        o2o = rep.grossProfitRate
                        tgxs = rep.netInventory
                        ysdc = rep.inventoryDaysOfTurnover
                        kdj = rep.customerOrderPrice
                       id = rep.bizType
                    }
                    enticle.add(rep1)
                }
                // Business type data goes to hoildays_listView3, not hoildays_listView2; category
                // data uses hoildays_listView2.
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).visibility=View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).visibility=View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).visibility=View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).minimumHeight=enticle.size*140

                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).mode=PullToRefreshBase.Mode.DISABLED
                listview = contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).refreshableView
            }
            2 -> {
                data.categoryTable?.body?.forEach { rep: CategoryTableBody ->
                    var rep1 = ExcelTwoBean().apply {
                        name = rep.categoryName
                        // Category rows set stl from penetrationRate and never set sdkl, unlike
                        // the shop and business type rows.
                        stl=rep.penetrationRate
                        sdxs = rep.netSales
                        o2o = rep.grossProfitRate
                        tgxs = rep.netInventory
                        ysdc = rep.inventoryDaysOfTurnover
                        kdj = rep.customerOrderPrice
                        id = rep.categoryCode
                    }
                    enticle.add(rep1)
                }
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).visibility=View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).visibility=View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).visibility=View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).minimumHeight=enticle.size*140

                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).mode=PullToRefreshBase.Mode.DISABLED
                listview = contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).refreshableView
            }
        }
        contentView.findViewById<View>(R.id.hoildays_head2).isFocusable = true
        contentView.findViewById<View>(R.id.hoildays_head2).isClickable = true
        // The extra columns are enabled only for the shop table.
        mHoildayAdapter?.setMoreShow(todayType == 0)
        // The header and the visible list share one touch listener, so a touch on either goes
        // through the same handler.
        contentView.findViewById<View>(R.id.hoildays_head2).setOnTouchListener(mMonthHeadListTouchLinstener)
        mHoildayAdapter?.setData(enticle, todayType)
        mHoildayAdapter?.excelOnclick(this)
        listview?.setOnTouchListener(mMonthHeadListTouchLinstener)
        // The adapter already holds its data and click callback when it is bound here.
        listview?.adapter = mHoildayAdapter
    }

}
