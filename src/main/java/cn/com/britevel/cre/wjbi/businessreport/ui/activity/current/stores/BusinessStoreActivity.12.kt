package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelThreeTitleBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.current.area.HorizontalListViewAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.HorizontalListView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView
import java.util.ArrayList

class BusinessStoreActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessStoreContract.View {

    private var date: String? = null
    private var todayData: TodayHomeData? = null
    private var datas: HomeData? = null

    override fun showHomeData(issue: HomeBean?) {
        // String?.equals gives false on a null message, so only an explicit "NODATA" shows the
        // toast, and the page still renders whatever data came with it.
        if (issue?.message.equals("NODATA"))
            Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT).show()
        // The refresh spinner is stopped before any rendering, so it ends even if later drawing
        // fails.
        contentView?.findViewById<SmartRefreshLayout>(R.id.current_refreshLayout)!!.finishRefresh()
        shwoPartData(issue?.data)
        var salesAmountTimeSlot = issue?.data?.salesAmountTimeSlot
        var lastYearSalesAmountTimeSlot = issue?.data?.lastYearSalesAmountTimeSlot
        showSdxsChart(salesAmountTimeSlot, lastYearSalesAmountTimeSlot)

        var passengerFlowTimeSlot = issue?.data?.passengerFlowTimeSlot
        var lastYearPassengerFlowTimeSlot = issue?.data?.lastYearPassengerFlowTimeSlot
        showSdklChart(passengerFlowTimeSlot, lastYearPassengerFlowTimeSlot)

        var customerOrderPriceTimeSlot = issue?.data?.customerOrderPriceTimeSlot
        var lastYearCustomerOrderPriceTimeSlot = issue?.data?.lastYearCustomerOrderPriceTimeSlot
        //客单价
        showKdj(customerOrderPriceTimeSlot, lastYearCustomerOrderPriceTimeSlot)
        showExcel(issue?.data)
        showExcelTwo(issue?.data)

        // The data is kept so another category can be shown later without a reload; the table
        // starts on category 0.
        datas = issue?.data
        showExcelThreeTitle(issue?.data)
        showExcelThree(issue?.data, 0)

    }

    override fun showTodayShopData(issue: TodayHomeBean?) {
        contentView?.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout)!!.finishRefresh()
        date = CommonUtils.StringToDate(issue?.data?.date?.selectDate)
        // Both today tables get the same first-column title.
        contentView?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.textView1)?.text = "品类"
        contentView?.findViewById<View>(R.id.today_head3)?.findViewById<TextView>(R.id.textView1)?.text = "品类"
        showBUpartData(issue)
        //部类店铺渗透率
        val categoryPenetrationRate = issue?.data?.categoryPenetrationRate
        showTodayDeparmentChart(categoryPenetrationRate)
        showTodayExcel(issue?.data,todayType)
        // The data is kept for switching categories in the third table, as on the current page.
        todayData = issue?.data
        showTodayExcelThreeTitle(issue?.data)
        showTodayExcelThree(issue?.data, 0)

    }

    var todayType:Int=0
    fun showTodayExcelThreeTitle(data: TodayHomeData?) {

        var excelThreeTitleBean: ExcelThreeTitleBean
        val list = ArrayList<ExcelThreeTitleBean>()
        // A null data or category table fails here through !!; an empty table hides the tab strip
        // instead.
        if (data?.categoryLevel2Table?.size!! > 0) {

            data?.categoryLevel2Table?.forEach {
                excelThreeTitleBean = ExcelThreeTitleBean()
                excelThreeTitleBean.id = it.code
                excelThreeTitleBean.name = it.name
                list.add(excelThreeTitleBean)
            }

            contentView?.findViewById<HorizontalListView>(R.id.shop_horizontal_lv)!!.visibility = View.VISIBLE
            contentView?.findViewById<ImageView>(R.id.shop_more)!!.visibility = View.GONE

            // A new adapter is built on every refresh, replacing the old tab list.
            mHorizontalListViewAdapter = HorizontalListViewAdapter(this)
            mHorizontalListViewAdapter?.setData(list)
            contentView?.findViewById<HorizontalListView>(R.id.shop_horizontal_lv)?.adapter = mHorizontalListViewAdapter
        } else {
            contentView?.findViewById<HorizontalListView>(R.id.shop_horizontal_lv)!!.visibility = View.GONE
        }

    }

    fun showTodayExcelThree(data: TodayHomeData?, i: Int) {
        val list = ArrayList<ExcelTwoBean>()
        var excelTwoBean: ExcelTwoBean
        // This size check keeps get(i) safe for i = 0 only; any other i must be below the table
        // size.
        if (data?.categoryLevel2Table?.size!! > 0) {

            data?.categoryLevel2Table?.get(i)?.data?.body?.forEach {
                excelTwoBean = ExcelTwoBean()
                excelTwoBean.name = it.categoryName
                //销售金额
                excelTwoBean.sdxs = it.netSales
                //渗透率
                excelTwoBean.stl = it.penetrationRate
                excelTwoBean.kdj = it.customerOrderPrice
                excelTwoBean.o2o = it.grossProfitRate
                excelTwoBean.tgxs = it.netInventory
                excelTwoBean.ysdc = it.inventoryDaysOfTurnover

                list.add(excelTwoBean)
            }

            contentView?.findViewById<PullToRefreshListView>(R.id.today_listView3)!!.visibility = View.VISIBLE

            // The height grows with the row count, 140 px per row, e.g. 5 rows give 700 px.
            contentView?.findViewById<PullToRefreshListView>(R.id.today_listView3)!!.minimumHeight = list.size * 140

            // Pull-to-refresh on the inner list is turned off; today_refreshLayout handles
            // refresh.
            contentView?.findViewById<PullToRefreshListView>(R.id.today_listView3)!!.mode = PullToRefreshBase.Mode.DISABLED
            var navigator = contentView?.findViewById<PullToRefreshListView>(R.id.today_listView3)!!.refreshableView
            contentView?.findViewById<View>(R.id.today_head3)!!.isFocusable = true
            contentView?.findViewById<View>(R.id.today_head3)!!.isClickable = true
            // The header and the list rows share one touch listener.
            contentView?.findViewById<View>(R.id.today_head3)!!.setOnTouchListener(this.mTodayHeadListTouchLinstener2)
            getMAdapter4()?.setData(list,2)
            navigator?.setOnTouchListener(this.mTodayHeadListTouchLinstener2)
            navigator?.adapter = getMAdapter4()

        } else {
            contentView?.findViewById<PullToRefreshListView>(R.id.today_listView3)!!.visibility = View.GONE
        }
    }

    private var mHorizontalListViewAdapter:HorizontalListViewAdapter?=null

}
