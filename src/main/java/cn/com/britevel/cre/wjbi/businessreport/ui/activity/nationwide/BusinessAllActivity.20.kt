package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.view.View
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllTimeSlotTable
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.BizTypeTable
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.CategoryTable
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.Data
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

class BusinessAllActivity : BaseActivity(), OnDateSetListener, BusinessAllContract.View,
        BusinessBaseContract.View {

    /**
     * Set on both today_hoildays_head2 and the business-type list, so one listener sees touches
     * from both.
     */
    private val mTodayHeadListTouchLinstener: View.OnTouchListener
    /**
     * Set on both today_hoildays_head3 and the category list.
     */
    private val mTodayHeadDeparmentListTouchLinstener: View.OnTouchListener

    lateinit var contentView: View


    /**
     * Renders one of three tables selected by type: 1 is business type, 2 is category, 3 is area
     * margin. Each branch shows exactly one of today_hoildays_listView, listView2 or listView3
     * with its header, and hides the other two plus every today_part2 view. Any other type changes
     * nothing. Null data, a null table or a null body leaves tableList empty, but the branch still
     * switches views and hands the empty list to its adapter.
     */
    fun showTodayExcel(data: Data?, type: Int) {
        val tableList = ArrayList<ExcelTwoBean>()

        when (type) {
            1 -> {
                //表格1，业态数据
                val departmentTables: BizTypeTable? = data?.bizTypeTable
                if (departmentTables != null) {
                    val tableData = departmentTables.body
                    if (tableData != null) {
                        for (it in tableData) {
                            var table = ExcelTwoBean()
                            table.name = it.bizTypeName
                            table.lsje = it.retailSalesAmount
                            table.ztys = it.retailSalesAmountReached
                            table.sdkl = it.retailSalesPassengerFlow
                            table.kdj = it.retailSalesCustomerOrderPrice
                            table.xsje = it.retailSalesOnlineAmount
                            table.xxje = it.retailSalesUnderlineAmount
                            table.kcje = it.netInventory
                            table.zzts = it.inventoryDaysOfTurnover
                            table.tgxs = it.groupPurchaseAmount
                            table.pfxs = it.wholesaleSalesAmount
                            // bizType becomes the row id. ztys, xsje and xxje are filled only for
                            // this table.
                            table.id = it.bizType
                            tableList.add(table)
                        }
                    }
                }
                var table = contentView.findViewById<View>(R.id.today_hoildays_head2)
                table.visibility = View.VISIBLE

                table = contentView.findViewById<View>(R.id.today_hoildays_head3)
                table.visibility = View.GONE

                table = contentView.findViewById<View>(R.id.today_hoildays_head4)
                table.visibility = View.GONE

                var part2_listView = contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView)
                part2_listView.visibility = View.GONE

                var part2_listView2 = contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)
                part2_listView2.visibility = View.GONE

                var part2_title = contentView.findViewById<TextView>(R.id.today_part2_title)
                part2_title.visibility = View.GONE

                var head_two2 = contentView.findViewById<View>(R.id.today_part2_heads2)
                head_two2.visibility = View.GONE

                var head_two = contentView.findViewById<View>(R.id.today_part2_heads)
                head_two.visibility = View.GONE

                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3).visibility = View.GONE

                // Reserves 110 px per row so the list is tall enough for every row. For example, 4
                // rows give 440 px and an empty list gives 0. This must run after tableList is
                // filled.
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView).minimumHeight = 110 * tableList.size

                // Turns off pull-to-refresh so dragging the list only scrolls the table and never
                // starts a refresh.
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView).mode =
                        PullToRefreshBase.Mode.DISABLED
                var todayList = contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView).refreshableView

                //表头与列表共用同一个触摸监听
                contentView.findViewById<View>(R.id.today_hoildays_head2).isFocusable = true
                contentView.findViewById<View>(R.id.today_hoildays_head2).isClickable = true
                contentView.findViewById<View>(R.id.today_hoildays_head2).setOnTouchListener(mTodayHeadListTouchLinstener)

                // The adapter receives type along with the rows so it knows which table it is
                // rendering. If mTodayAdapter is null, no data is set and the list gets a null
                // adapter.
                mTodayAdapter?.setData(tableList, type)
                todayList?.setOnTouchListener(mTodayHeadListTouchLinstener)
                todayList?.adapter = mTodayAdapter
            }
            2 -> {
                //表格2，分部门数据
                val departmentTables: CategoryTable? = data?.categoryTable
                if (departmentTables != null) {
                    val tableData = departmentTables.body
                    if (tableData != null) {
                        for (it in tableData) {
                            var table = ExcelTwoBean()
                            // Category rows fill stl in place of ztys, xsje and xxje, and use
                            // categoryCode as the row id.
                            table.name = it.categoryName
                            table.lsje = it.retailSalesAmount
                            table.stl = it.penetrationRate
                            table.sdkl = it.retailSalesPassengerFlow
                            table.kdj = it.retailSalesCustomerOrderPrice
                            table.kcje = it.netInventory
                            table.zzts = it.inventoryDaysOfTurnover
                            table.tgxs = it.groupPurchaseAmount
                            table.pfxs = it.wholesaleSalesAmount
                            table.id = it.categoryCode
                            tableList.add(table)
                        }
                    }
                }

                var table1 = contentView.findViewById<View>(R.id.today_hoildays_head2)
                table1.visibility = View.GONE

                var table2 = contentView.findViewById<View>(R.id.today_hoildays_head4)
                table2.visibility = View.GONE

                var part2_listView = contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView)
                part2_listView.visibility = View.GONE

                var part2_listView2 = contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)
                part2_listView2.visibility = View.GONE

                var part2_title = contentView.findViewById<TextView>(R.id.today_part2_title)
                part2_title.visibility = View.GONE

                var head_two2 = contentView.findViewById<View>(R.id.today_part2_heads2)
                head_two2.visibility = View.GONE

                var head_two = contentView.findViewById<View>(R.id.today_part2_heads)
                head_two.visibility = View.GONE

                // Shown before its list is made visible. head2 and head4 are hidden above, so only
                // this header remains.
                contentView.findViewById<View>(R.id.today_hoildays_head3).visibility = View.VISIBLE

                //分部门内容列表
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView).visibility = View.GONE

                // Same 110 px per row rule as the business-type list. For example, 6 categories
                // give 660 px.
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2).minimumHeight = 110 * tableList.size

                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2).mode =
                        PullToRefreshBase.Mode.DISABLED
                var todayList2 = contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2).refreshableView

                //表头与列表共用同一个触摸监听
                contentView.findViewById<View>(R.id.today_hoildays_head3).isFocusable = true
                contentView.findViewById<View>(R.id.today_hoildays_head3).isClickable = true
                contentView.findViewById<View>(R.id.today_hoildays_head3).setOnTouchListener(mTodayHeadDeparmentListTouchLinstener)

                // If mTodayDeparmentAdapter is null, the category list is left with a null
                // adapter.
                mTodayDeparmentAdapter?.setData(tableList, type)
                todayList2?.setOnTouchListener(mTodayHeadDeparmentListTouchLinstener)
                todayList2?.adapter = mTodayDeparmentAdapter


            }
            3 -> {
                //区域毛利数据
                val departmentTables: AllTimeSlotTable? = data?.areaSalesMarginTable
                if (departmentTables != null) {
                    val tableData = departmentTables.body
                    if (tableData != null) {
                        for (it in tableData) {
                            var table = ExcelTwoBean()
                            table.name = it.provCompany
                            // In this table kcje and zzts hold margin amount and margin rate, not
                            // inventory and turnover days as in types 1 and 2. Whatever reads them
                            // for type 3 must treat them that way. No id is set here.
                            table.kcje = it.retailSalesSalesMargin
                            table.zzts = it.retailSalesSalesMarginRate
                            tableList.add(table)
                        }
                    }
                }

                var part2_title = contentView.findViewById<TextView>(R.id.today_part2_title)
                part2_title.visibility = View.GONE

                var head_two2 = contentView.findViewById<View>(R.id.today_part2_heads2)
                head_two2.visibility = View.GONE

                var head_two = contentView.findViewById<View>(R.id.today_part2_heads)
                head_two.visibility = View.GONE

                var table = contentView.findViewById<View>(R.id.today_hoildays_head2)
                table.visibility = View.GONE

                table = contentView.findViewById<View>(R.id.today_hoildays_head3)
                table.visibility = View.GONE

                table = contentView.findViewById<View>(R.id.today_hoildays_head4)
                table.visibility = View.VISIBLE

                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView).visibility = View.GONE

                // Same 110 px per row rule. For example, 3 provincial companies give 330 px.
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3).minimumHeight = 110 * tableList.size

                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3).mode =
                        PullToRefreshBase.Mode.DISABLED
                var todayList3 = contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3).refreshableView

                // This branch sets no touch listener on today_hoildays_head4 or on this list,
                // unlike types 1 and 2.
                mTodayPartExcelAdapter3?.setData(tableList, type)
                todayList3?.adapter = mTodayPartExcelAdapter3
            }
            else -> {
            }
        }
    }
}
