package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.annotation.SuppressLint
import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelOneBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.Data
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

class BusinessAllActivity  : BaseActivity(), OnDateSetListener, BusinessAllContract.View, BusinessBaseContract.View {

    lateinit var contentView: View

    /**
     * Copies a list's horizontal scroll offset onto its matching header, with vertical offset
     * fixed at 0. It runs only on touch events, so scrolling after the last event, such as a
     * fling, is not copied. It returns false so the touched view still handles the gesture itself.
     */
    private val mMonthHeadListTouchLinstener = View.OnTouchListener { v, event ->
        when (v.id) {
            R.id.hoildays_head2, R.id.two_head_listView -> {
                // Touching the second header or two_head_listView moves hold_days_head, not
                // hold_days_head2.
                contentView.findViewById<View>(R.id.hold_days_head).scrollTo(contentView.findViewById<View>(R.id.two_head_listView).scrollX, 0)
            }

            R.id.hoildays_head, R.id.one_head_listView -> {
                // Touching the first header or one_head_listView moves hold_days_head2.
                contentView.findViewById<View>(R.id.hold_days_head2).scrollTo(contentView.findViewById<View>(R.id.one_head_listView).scrollX, 0)

            }

            R.id.hoildays_head3, R.id.three_head_listView -> {
                contentView.findViewById<View>(R.id.hold_days_head3).scrollTo(contentView.findViewById<View>(R.id.three_head_listView).scrollX, 0)

            }

        }
        false
    }


    /**
     * Null data, a null table or a null body all give an empty list. The adapter is still
     * attached, so earlier rows are cleared.
     */
    fun showExcel(data: Data?) {
        val list = ArrayList<ExcelOneBean>()
        if (data != null) {
            val allTimeSlotTable = data.allTimeSlotTable
            if (allTimeSlotTable != null) {
                if (allTimeSlotTable.body != null) {
                    for (row in allTimeSlotTable.body!!) {
                        val bean = ExcelOneBean()
                        bean.name = row.hour
                        bean.kdj = row.customerOrderPrice
                        bean.sdkl = row.passengerFlow
                        bean.sdxs = row.salesAmount
                        list.add(bean)
                    }
                }
            }
        }
        // If mAdapter is null, no data is set and the list gets a null adapter.
        mAdapter?.setData(list)
        contentView.findViewById<ListView>(R.id.listView1).adapter = mAdapter

    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    fun showTwoExcel(data: Data?, type: Int) {
        val list = ArrayList<ExcelTwoBean>()
        var listView: ListView? = null
        when (type) {
        //业态表
            0 -> {
                if (data != null) {


                    val bizTypeTable = data.bizTypeTable
                    if (bizTypeTable != null) {
                        if (bizTypeTable.body != null) {
                            for (row in bizTypeTable.body!!) {
                                val bean = ExcelTwoBean()
                                bean.name = row.bizTypeName
                                bean.id = row.bizType
                                bean.sdkl = row.passengerFlow
                                bean.kdj = row.customerOrderPrice
                                bean.ztje = row.netSales
                                bean.ztys = row.netSalesBudgetReached
                                bean.lsje = row.retailSalesAmount
                                bean.lsys = row.retailSalesAmountReached
                                bean.tgxs = row.groupPurchaseAmount
                                bean.pfxs = row.wholesaleSalesAmount
                                list.add(bean)
                            }
                        }
                    }
                }

                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).visibility = View.GONE

                // Reserves 110 px per row, so 5 rows give 550 px and an empty list gives 0.
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).minimumHeight = list.size * 110
                // Pull-to-refresh is turned off, so this list only displays rows.
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).refreshableView

            }
        //类别表
            1 -> {
                if (data != null) {
                    val categoryTable = data.categoryTable
                    if (categoryTable != null) {
                        if (categoryTable.body != null) {
                            for (row in categoryTable.body!!) {
                                val bean = ExcelTwoBean()
                                // Category rows also fill stl, but leave lsys, tgxs and pfxs at
                                // the bean's defaults.
                                bean.ztys = row.netSalesBudgetReached
                                bean.ztje = row.netSales
                                bean.name = row.categoryName
                                bean.id = row.categoryCode
                                bean.stl = row.penetrationRate
                                bean.kdj = row.customerOrderPrice
                                bean.sdkl = row.passengerFlow
                                bean.lsje = row.retailSalesAmount
                                list.add(bean)
                            }
                        }
                    }
                }
                // Exactly one of the three list views stays visible, the one matching type.
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).visibility = View.GONE


                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).minimumHeight = list.size * 110
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).refreshableView

            }
        //省公司表
            2 -> {

                if (data != null) {
                    val provTable = data.provTable
                    if (provTable != null) {
                        if (provTable.body != null) {
                            for (row in provTable.body!!) {
                                val bean = ExcelTwoBean()
                                bean.name = row.provCompany
                                bean.id = row.provCompanyCode
                                bean.sdkl = row.passengerFlow
                                bean.kdj = row.customerOrderPrice
                                // Province rows take salesAmount and budgetReached for the same
                                // columns that other tables fill from netSales.
                                bean.ztje = row.salesAmount
                                bean.ztys = row.budgetReached
                                bean.lsje = row.retailSalesAmount
                                bean.lsys = row.retailSalesAmountReached
                                bean.tgxs = row.groupPurchaseAmount
                                bean.pfxs = row.wholesaleSalesAmount
                                list.add(bean)
                            }
                        }
                    }
                }


                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).visibility = View.GONE


                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).minimumHeight = list.size * 110
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).refreshableView

            }
        }
        // Only hoildays_head2 gets the listener here, whatever the type. Making it clickable means
        // its own touch handling consumes ACTION_DOWN, so later move events still reach the
        // listener.
        contentView.findViewById<View>(R.id.hoildays_head2).isFocusable = true
        contentView.findViewById<View>(R.id.hoildays_head2).isClickable = true
        contentView.findViewById<View>(R.id.hoildays_head2).setOnTouchListener(mMonthHeadListTouchLinstener)
        // Data is set before the adapter is attached, so the list draws the new rows at once.
        mHoildayAdapter?.setData(list, type)
        listView?.setOnTouchListener(mMonthHeadListTouchLinstener)
        listView?.adapter = mHoildayAdapter
    }
}
