package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.AreaLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.AreaNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.BizTypeLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.BizTypeNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeData
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.github.mikephil.charting.charts.BarChart
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

/**
 * Screen for the current-period business category report: per-area and per-business-type tables
 * plus net-sales bar charts.
 */
class BusinessCategoryActivity : BaseActivity(), OnDateSetListener,BusinessBaseContract.View, BusinessCategoryContract.View {

    private var bar_chart: BarChart? = null
    lateinit var contentView:View
    private var todayAreaView: View? = null
    private var todayFormatsView: View? = null
    private val mTodayHeadListTouchLinstener: View.OnTouchListener

    /**
     * todayType 0 fills the area table and 1 the business-type table; any other value leaves the
     * list empty and binds no list view.
     */
    private fun showTodayExcel(data: TodayHomeData?,todayType:Int){
        var list:  MutableList<ExcelTwoBean> = ArrayList()
        var listview: ListView? = null
        when(todayType){
            0 -> {//片区
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_md))//select status
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_bm))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_yt))
                // A null table or body gives an empty list, which still goes to the adapter.
                data?.areaTable?.body?.let {
                    for(areaBody in it){
                        var excelTwoBean = ExcelTwoBean()
                        excelTwoBean.name= areaBody.areaName
                        excelTwoBean.sdkl = areaBody.passengerFlow
                        excelTwoBean.sdxs = areaBody.netSales
                        excelTwoBean.o2o = areaBody.grossProfitRate
                        excelTwoBean.tgxs = areaBody.netInventory
                        excelTwoBean.ysdc = areaBody.inventoryDaysOfTurnover
                        excelTwoBean.kdj = areaBody.customerOrderPrice
                        excelTwoBean.id =areaBody.areaCode// 片区代码
                        list.add(excelTwoBean)
                    }
                }
                // Only one of the two list views is visible at a time; the other is hidden with
                // GONE.
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.GONE
                // Reserves 140 px per row, so 5 areas give a minimum height of 700 px.
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).minimumHeight = (list.size * 140)
                // The table is display-only; pull-to-refresh is turned off.
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).mode = PullToRefreshBase.Mode.DISABLED
                listview = contentView.findViewById<PullToRefreshListView>( R.id.today_listView2).refreshableView

            }
            1 -> {//业态
                data?.bizTypeTable?.body?.let {
                    for(bizBody in it){
                        var excelTwoBean = ExcelTwoBean()
                        excelTwoBean.name = bizBody.bizTypeName
                        excelTwoBean.sdxs = bizBody.netSales
                        excelTwoBean.o2o = bizBody.grossProfitRate
                        excelTwoBean.tgxs = bizBody.netInventory
                        excelTwoBean.ysdc = bizBody.inventoryDaysOfTurnover
                        excelTwoBean.kdj = bizBody.customerOrderPrice
                        excelTwoBean.id =bizBody.bizType// 业态代码
                        excelTwoBean.sdkl =bizBody.passengerFlow
                        list.add(excelTwoBean)
                    }
                }
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).minimumHeight = (list.size * 140)
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).mode = PullToRefreshBase.Mode.DISABLED
                listview = contentView.findViewById<PullToRefreshListView>( R.id.today_listView5).refreshableView
            }
            else -> {
            }
        }

        // The header and the list share one touch listener so both receive the same gestures.
        contentView.findViewById<View>(R.id.today_head2).isFocusable = true
        contentView.findViewById<View>(R.id.today_head2).isClickable = true
        contentView.findViewById<View>(R.id.today_head2).setOnTouchListener(mTodayHeadListTouchLinstener)
        // The adapter gets its data before it is attached to the list view below.
        mTodayAdapter?.setData(list, todayType);
        if (listview != null) {
            listview?.setOnTouchListener(mTodayHeadListTouchLinstener)
        }
        if (listview != null) {
            listview.adapter = mTodayAdapter;
        }

    }
    /**
     * 今日业态条形图
     */
    fun showTodayFormatChart(bizTypeLastYearNetSale: BizTypeLastYearNetSale?,bizTypeNetSale:BizTypeNetSale?) {
        // Each call inflates a fresh chart layout, and bar_chart now points at its chart.
        todayFormatsView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        (todayFormatsView?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).text = ("销售净额（千元）")
        bar_chart = todayFormatsView?.findViewById<BarChart>(R.id.bar_chart)

        // Clears the container first so only this chart is shown.
        contentView.findViewById<LinearLayout>(R.id.today_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.today_fragment_layout).addView(todayFormatsView, 0)
        // First series: last year's net sales per business type. A null input gives an empty
        // series.
        var bar1DataValueBeanList: MutableList<BUDataValueBean> = ArrayList()
        run {
            var bUDataValueBean: BUDataValueBean
            bizTypeLastYearNetSale?.data?.let {
                for(body in it){
                    bUDataValueBean = BUDataValueBean()
                    bUDataValueBean.bu_name = body.text
                    bUDataValueBean.value = body.value
                    bar1DataValueBeanList.add(bUDataValueBean)
                }
            }
        }
        // Second series: this period's net sales, passed to getBarData after the last-year series.
        var bar2DataValueBeanList: MutableList<BUDataValueBean> = ArrayList()
        run {
            var bUDataValueBean: BUDataValueBean
            bizTypeNetSale?.data?.let {
                for(body in it){
                    bUDataValueBean = BUDataValueBean()
                    bUDataValueBean.bu_name = body.text
                    bUDataValueBean.value =body.value
                    bar2DataValueBeanList.add(bUDataValueBean)
                }
            }
        }
        CommonUtils.showBarChart(bar_chart, CommonUtils.getBarData(this, bar1DataValueBeanList, bar2DataValueBeanList), null)
    }

    /**
     * 今日片区条形图
     */
    fun showTodayAreaChart(areaLastYearNetSale: AreaLastYearNetSale?,areaNetSale: AreaNetSale?) {
        // The area chart view is inflated and filled here but not added to any layout in this
        // method.
        todayAreaView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        (todayAreaView?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).text = ("销售净额（千元）")
        bar_chart = todayAreaView?.findViewById<BarChart>(R.id.bar_chart)

        // Last year's area net sales form the first series; a null input gives an empty series.
        var bar1DataValueBeanList: MutableList<BUDataValueBean> = ArrayList()
        areaLastYearNetSale?.data?.let {
            var bUDataValueBean: BUDataValueBean
            for(body in it){
                bUDataValueBean = BUDataValueBean()
                bUDataValueBean.bu_name = body.text
                bUDataValueBean.value = body.value
                bar1DataValueBeanList.add(bUDataValueBean)
            }
        }
        // Current area net sales form the second series.
        var bar2DataValueBeanList: MutableList<BUDataValueBean> = ArrayList()
        areaNetSale?.data?.let {
            var bUDataValueBean: BUDataValueBean
            for(body in it){
                bUDataValueBean = BUDataValueBean()
                bUDataValueBean.bu_name = body.text
                bUDataValueBean.value =body.value
                bar2DataValueBeanList.add(bUDataValueBean)
            }
        }

        CommonUtils.showBarChart(bar_chart, CommonUtils.getBarData(this, bar1DataValueBeanList, bar2DataValueBeanList), null)
    }
}
