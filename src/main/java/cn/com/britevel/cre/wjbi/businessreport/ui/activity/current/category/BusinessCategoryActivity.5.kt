package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.AreaLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.month.AreaNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.month.BizTypeLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.month.BizTypeNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.github.mikephil.charting.charts.BarChart
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView
import java.util.ArrayList

class BusinessCategoryActivity : BaseActivity(), OnDateSetListener,
        BusinessBaseContract.View,
        BusinessCategoryContract.View {
    private var bar_chart: BarChart? = null
    lateinit var contentView: View
    private var todayAreaView: View? = null
    private var todayFormatsView: View? = null
    /**
     * Returns false, so it never consumes a touch and the list and header keep their normal
     * scrolling and click handling.
     */
    private val mMonthHeadListTouchLinstener: View.OnTouchListener = View.OnTouchListener { _, _ -> false }

    /**
     * Fills the month table from either the area table (todayType 0) or the business type table
     * (todayType 1). Any other value leaves the list empty and no list view gets the adapter.
     */
    fun showMonthExcel(data: MonthHomeData?, todayType: Int) {
        var listBean: ExcelTwoBean
        var list=ArrayList<ExcelTwoBean>()
        var view: ListView? = null
        // 0: area table, 1: business type table
        when (todayType) {
            0 -> {

                // A null data, table or body adds no rows, and the chosen list is still shown,
                // empty.
                data?.areaTable?.body?.forEach {
                    listBean=ExcelTwoBean()
                    listBean.name=it.areaName
                    listBean.sdkl=it.passengerFlow
                    listBean.sdxs=it.netSales
                    listBean.o2o=it.grossProfitRate
                    listBean.tgxs=it.netInventory
                    listBean.ysdc=it.inventoryDaysOfTurnover
                    listBean.kdj=it.customerOrderPrice
                    listBean.id=it.areaCode
                    list.add(listBean)
                }
                // Only one of the three month lists is visible at a time. The other two are hidden
                // so they take no space.
                contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).visibility=View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).visibility=View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility=View.GONE
                // Reserves 140 px per row, e.g. 5 rows give 700 px. An empty list gives 0, so no
                // minimum height is imposed.
                contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).minimumHeight=list.size*140
                // Turns pull-to-refresh off, so the list only scrolls.
                contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).mode= PullToRefreshBase.Mode.DISABLED//禁用上拉刷新
                view = contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).refreshableView
            }

            1 ->{

                data?.bizTypeTable?.body?.forEach {
                    listBean=ExcelTwoBean()
                    listBean.name=it.bizTypeName
                    listBean.sdxs=it.netSales
                    listBean.o2o=it.grossProfitRate
                    listBean.tgxs=it.netInventory
                    listBean.ysdc=it.inventoryDaysOfTurnover
                    listBean.kdj=it.customerOrderPrice
                    listBean.id=it.bizType
                    listBean.sdkl=it.passengerFlow
                    list.add(listBean)
                }
                contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility=View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).visibility=View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).visibility=View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).minimumHeight=list.size*140
                contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).mode= PullToRefreshBase.Mode.DISABLED
                view = contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).refreshableView

            }
        }
        contentView.findViewById<View>(R.id.month_head2).isFocusable=true
        contentView.findViewById<View>(R.id.month_head2).isClickable=true
        contentView.findViewById<View>(R.id.month_head2).setOnTouchListener(mMonthHeadListTouchLinstener)

        // The adapter gets the rows and the table type before it is attached below. If
        // mMonthAdapter is null, nothing is set and the list gets a null adapter.
        mMonthAdapter?.setData(list,todayType)
        view?.setOnTouchListener(mMonthHeadListTouchLinstener)
        view?.adapter=mMonthAdapter
    }


    fun showMonthFormatChart(bizTypeLastYearNetSale: BizTypeLastYearNetSale?, bizTypeNetSale: BizTypeNetSale?) {
        // Inflated with no parent, so the chart view is rebuilt on every call and any earlier
        // chart view is dropped.
        todayFormatsView = LayoutInflater.from(this@BusinessCategoryActivity).inflate(R.layout.today_bar_chart_layout, null)

        (todayFormatsView?.findViewById<TextView>(R.id.bar_chart_name_txt) as TextView).text="销售净额（千元）"

        // The field holds whichever chart was built last, format or area.
        bar_chart = todayFormatsView?.findViewById(R.id.bar_chart)

        (todayFormatsView?.findViewById<ImageView>(R.id.blue_small_img) as ImageView).setBackgroundResource(R.color.b8d9ae)
        (todayFormatsView?.findViewById<ImageView>(R.id.yellow_small_img) as ImageView).setBackgroundResource(R.color.dfebdb)
        // This first list is filled from bizTypeLastYearNetSale and the second from
        // bizTypeNetSale. getMonthAndYearBarData takes them in that order, so swapping them swaps
        // the bars and their colors.
        var mCurrentYearMonthFormatBeanList: MutableList<BUDataValueBean?> =ArrayList()
        var bUDataValueBean: BUDataValueBean? = null
        bizTypeLastYearNetSale?.data?.forEach {
            bUDataValueBean= BUDataValueBean()
            bUDataValueBean?.bu_name=it.text
            bUDataValueBean?.value=it.value
            mCurrentYearMonthFormatBeanList.add(bUDataValueBean)
        }
        var mLastYearMonthFormatBeanList: MutableList<BUDataValueBean?> =ArrayList()
        bizTypeNetSale?.data?.forEach {
            bUDataValueBean= BUDataValueBean()
            bUDataValueBean?.bu_name=it.text
            bUDataValueBean?.value=it.value
            mLastYearMonthFormatBeanList.add(bUDataValueBean)
        }

        // Clearing first keeps the container to this one chart. Adding at index 0 puts it at the
        // top.
        contentView.findViewById<LinearLayout>(R.id.month_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.month_fragment_layout).addView(todayFormatsView, 0)
        CommonUtils.showBarChart(bar_chart, CommonUtils.getMonthAndYearBarData(this@BusinessCategoryActivity, mCurrentYearMonthFormatBeanList, mLastYearMonthFormatBeanList, R. color.dfebdb, R.color.b8d9ae), null)
    }

    fun showMonthAreaChart(areaLastYearNetSale: AreaLastYearNetSale?, areaNetSale: AreaNetSale?) {
        todayAreaView = LayoutInflater.from(this@BusinessCategoryActivity).inflate(R.layout.today_bar_chart_layout, null)

        (todayAreaView?.findViewById<TextView>(R.id.bar_chart_name_txt) as TextView).text="销售净额（千元）"

        bar_chart = todayAreaView?.findViewById(R.id.bar_chart)

        (todayAreaView?.findViewById<ImageView>(R.id.blue_small_img) as ImageView).setBackgroundResource(R.color.ebb8aa)
        (todayAreaView?.findViewById<ImageView>(R.id.yellow_small_img) as ImageView).setBackgroundResource(R.color.f0d9c1)
        // This first list is filled from areaLastYearNetSale and the second from areaNetSale, in
        // the order getMonthAndYearBarData takes them.
        var mCurrentYearMonthFormatBeanList: MutableList<BUDataValueBean?> =ArrayList()
        var bUDataValueBean: BUDataValueBean? = null
        areaLastYearNetSale?.data?.forEach {
            bUDataValueBean= BUDataValueBean()
            bUDataValueBean?.bu_name=it.text
            bUDataValueBean?.value=it.value
            mCurrentYearMonthFormatBeanList.add(bUDataValueBean)
        }
        var mLastYearMonthFormatBeanList: MutableList<BUDataValueBean?> =ArrayList()
        areaNetSale?.data?.forEach {
            bUDataValueBean= BUDataValueBean()
            bUDataValueBean?.bu_name=it.text
            bUDataValueBean?.value=it.value
            mLastYearMonthFormatBeanList.add(bUDataValueBean)
        }
        CommonUtils.showBarChart(bar_chart, CommonUtils.getMonthAndYearBarData(this@BusinessCategoryActivity, mCurrentYearMonthFormatBeanList, mLastYearMonthFormatBeanList,  R. color.f0d9c1, R.color.ebb8aa), null)
    }
}
