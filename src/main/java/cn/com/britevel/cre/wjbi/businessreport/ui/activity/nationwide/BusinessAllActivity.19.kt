package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.Data
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.lastYearCustomerOrderPriceTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.github.mikephil.charting.charts.BarChart
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

class BusinessAllActivity : BaseActivity(), BusinessBaseContract.View, BusinessAllContract.View, OnDateSetListener {

    lateinit var contentView: View
    private lateinit var mTodayPartHeadDeparmentListTouchLinstener: View.OnTouchListener //区域分布
    private lateinit var mTodayPartHeadDeparmentListTouchLinstener2: View.OnTouchListener //区域分布
    private var barView2: View?=null//绘制毛利额图表


    /**
     * Each call inflates a new chart view and replaces the one held in barView2.
     */
    fun showMleChart(areaSalesMarginRateList: lastYearCustomerOrderPriceTimeSlot) {
        barView2 = LayoutInflater.from(this).inflate(R.layout.current_bar_chart_layout, null)
        (barView2?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).text = "毛利额（千元）"
        (barView2?.findViewById<View>(R.id.bar_chart_actual_txt) as TextView).visibility = View.GONE
        (barView2?.findViewById<View>(R.id.bar_chart_target_txt) as TextView).visibility = View.GONE
        (barView2?.findViewById<View>(R.id.bar_chart_actual) as ImageView).visibility = View.GONE
        (barView2?.findViewById<View>(R.id.bar_chart_target) as ImageView).visibility = View.GONE
        val barChart = barView2?.findViewById<BarChart>(R.id.bar_chart)
        CommonUtils.showTodayBarChart(barChart, this, areaSalesMarginRateList)
    }

    /**
     * Type 1 fills the first list from the inventory turnover table, type 2 fills the second from
     * the group purchase table, and any other type changes nothing. A null data or body leaves an
     * empty list that is still shown.
     */
    fun showTodayPartExcel(data: Data?, type: Int) {
        val chartDataList = ArrayList<ExcelTwoBean>()
        when (type) {
            1 -> {
                data?.areaInventoryDaysOfTurnoverTable?.let {
                    it.body?.let {
                        it.forEach {
                            val chartBean = ExcelTwoBean()
                            chartBean.name = it.provCompany
                            chartBean.zzts = it.retailInventoryDaysOfTurnover
                            chartBean.kcje = it.retailNetInventory
                            chartDataList.add(chartBean)
                        }
                    }

                }
                // Only one of the two lists is visible at a time; the other is hidden.
                contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView2).visibility = View.GONE
                // Minimum height is 110 px per row, so 5 rows give 550 px and an empty table gives
                // 0.
                contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView).minimumHeight = chartDataList.size * 110
                // Pull-to-refresh is turned off; the list only displays rows.
                contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView).mode = PullToRefreshBase.Mode.DISABLED
                val mListView = contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView).refreshableView
                contentView.findViewById<View>(R.id.today_part2_heads).run {
                    isFocusable = true
                    isClickable = true
                    // The header and the rows share one touch listener, so a gesture on either
                    // reaches the same handler.
                    setOnTouchListener(mTodayPartHeadDeparmentListTouchLinstener)
                }
                // Without an adapter the rows are dropped and the list is given a null adapter.
                if (null != mTodayPartExcelAdapter) {
                    mTodayPartExcelAdapter?.setData(chartDataList, type)
                }

                if (mListView != null) {
                    mListView.setOnTouchListener(mTodayPartHeadDeparmentListTouchLinstener)
                    mListView.adapter = mTodayPartExcelAdapter
                }
            }
            2 -> {
                data?.areaGroupPurchaseAmountTable?.let {
                    it.body?.let {
                        it.forEach {
                            val chartBean = ExcelTwoBean()
                            chartBean.name = it.provCompany
                            chartBean.xsje = it.groupPurchaseAmount
                            chartBean.mle = it.groupPurchaseSalesMargin
                            chartBean.mll = it.groupPurchaseAmountSalesMarginRate
                            chartDataList.add(chartBean)
                        }
                    }
                }
                // Mirrors type 1, with the second list, header, listener and adapter.
                contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView2).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView2).minimumHeight = chartDataList.size * 110
                contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView2).mode = PullToRefreshBase.Mode.DISABLED
                val mListView = contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView2).refreshableView
                contentView.findViewById<View>(R.id.today_part2_heads2).run {
                    isFocusable = true
                    isClickable = true
                    setOnTouchListener(mTodayPartHeadDeparmentListTouchLinstener2)
                }
                if (null != mTodayPartExcelAdapter2) {
                    mTodayPartExcelAdapter2?.setData(chartDataList, type)
                }

                if (mListView != null) {
                    mListView.setOnTouchListener(mTodayPartHeadDeparmentListTouchLinstener2)
                    mListView.adapter = mTodayPartExcelAdapter2
                }
            }
            else -> {
            }
        }
    }

}
