package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.view.View
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

class BusinessCategoryActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessCategoryContract.View {

    lateinit var contentView: View
    private var datas: HomeData? = null
    /**
     * Returns false, so touches are never consumed and still reach the view's own handling.
     */
    private val mHeadListTouchLinstener2: View.OnTouchListener = View.OnTouchListener { _, _ -> false }

    override fun showHomeData(issue: HomeBean?) {
        // String?.equals is null-safe, so a null issue or message gives false and no toast. The
        // toast only warns: rendering below still runs with whatever data is present.
        if (issue?.message.equals("NODATA")) {
            val toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        // Ends the refresh spinner before rendering, including when the server reports NODATA.
        contentView?.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        shwoPartData(issue?.data)
        CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.button_two))
        CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_one))
        CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_three))
        contentView?.findViewById<TextView>(R.id.excel_title).text = "·  业态累计销售  ·"
        contentView?.findViewById<View>(R.id.head2)?.let {
            it.findViewById<TextView>(R.id.textView1)?.text = "业态"
        }
        contentView?.findViewById<View>(R.id.head3)?.let {
            it.findViewById<TextView>(R.id.textView1)?.text = "门店"
        }
        showSdxsChart(issue?.data?.salesAmountTimeSlot, issue?.data?.lastYearSalesAmountTimeSlot)
        showSdklChart(issue?.data?.passengerFlowTimeSlot, issue?.data?.lastYearPassengerFlowTimeSlot)
        showKdj(issue?.data?.penetrationRateTimeSlot, issue?.data?.lastYearPenetrationRateTimeSlot)
        showExcel(issue?.data)
        showExcelTwo(issue?.data, 1)
        datas = issue?.data
        showExcelThreeTitle(issue?.data, 1)
        // Opens on the business-type table (type 1), first entry (index 0).
        showExcelThree(issue?.data, 1, 0)
    }

    /**
     * type 0 fills listView3 from areaLevel2Table and type 1 fills listView6 from
     * bizTypeLevel2Table, hiding the other list. Any other type collects no rows, leaves listView
     * null and attaches no adapter. index picks the entry of that table.
     */
    fun showExcelThree(data: HomeData?, type: Int, index: Int) {
        val data2 = arrayListOf<ExcelTwoBean>()
        var listView: ListView? = null
        when (type) {
            0 -> {
                data
                        ?.areaLevel2Table
                        ?.get(index)
                        ?.data
                        ?.body
                        ?.forEach {
                            data2.add(
                                    ExcelTwoBean().apply {
                                        name = it.shopName
                                        sdxs = it.salesAmount
                                        sdkl = it.passengerFlow
                                        o2o = it.o2oSalesAmount
                                        tgxs = it.groupPurchaseAmount
                                        ysdc = it.budgetReached
                                        kdj = it.customerOrderPrice
                                    }
                            )
                        }
                contentView?.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.VISIBLE
                contentView?.findViewById<PullToRefreshListView>(R.id.listView6).visibility = View.GONE
                // Minimum height is 140 px per row, so 5 rows give 700 px even before the rows are
                // laid out.
                contentView?.findViewById<PullToRefreshListView>(R.id.listView3).minimumHeight = (data2.size * 140)

                // Pull-to-refresh is turned off on this inner list, so only the page's
                // SmartRefreshLayout refreshes.
                contentView?.findViewById<PullToRefreshListView>(R.id.listView3).mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView?.findViewById<PullToRefreshListView>(R.id.listView3).getRefreshableView()
            }

            1 -> {
                data
                        ?.bizTypeLevel2Table
                        ?.get(index)
                        ?.data
                        ?.body
                        ?.forEach {
                            data2.add(
                                    ExcelTwoBean().apply {
                                        name = it.shopName
                                        sdkl = it.passengerFlow
                                        sdxs = it.salesAmount
                                        o2o = it.o2oSalesAmount
                                        tgxs = it.groupPurchaseAmount
                                        ysdc = it.budgetReached
                                        kdj = it.customerOrderPrice
                                    }
                            )
                        }
                contentView?.findViewById<PullToRefreshListView>(R.id.listView6).visibility = View.VISIBLE
                contentView?.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.GONE
                contentView?.findViewById<PullToRefreshListView>(R.id.listView6).minimumHeight = (data2.size * 140)

                contentView?.findViewById<PullToRefreshListView>(R.id.listView6).mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView?.findViewById<PullToRefreshListView>(R.id.listView6).getRefreshableView()
            }
        }
        // Runs for every type, including when no rows were collected.
        mAdapter3?.setData(data2, type)
        // The header and the list share the same non-consuming touch listener.
        contentView?.findViewById<View>(R.id.head3).isFocusable = true
        contentView?.findViewById<View>(R.id.head3).isClickable = true
        contentView?.findViewById<View>(R.id.head3)
                .setOnTouchListener(mHeadListTouchLinstener2)
        listView
                ?.let {
                    it.setOnTouchListener(mHeadListTouchLinstener2)
                    it.adapter = mAdapter3

                }
    }

}
