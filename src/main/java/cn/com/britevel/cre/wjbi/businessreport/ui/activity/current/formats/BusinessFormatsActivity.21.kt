package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.current.CustomerOrderPriceTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelOneBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearCustomerOrderPriceTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.github.mikephil.charting.charts.LineChart
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

/**
 * Shows the current business report by format, with tables whose columns toggle between ascending
 * and descending sort, and a customer-order-price line chart.
 */
class BusinessFormatsActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View,
        ExcelThreeAdapter.excelOnclicks, BusinessFormatsContract.View, TodayExcelTwoAdapter.excelOnclicks,ExcelTwoAdapter.excelOnclicks {
    /**
     * Lateinit. sortBySecondCond and showExcel look up their views through it, so it must be set
     * before either runs.
     */
    lateinit var contentView : View
    private var lineView: View?=null
    private var line_chart: LineChart?=null//KDJ图表
    /**
     * Selects which sort fields and which table the methods use: 0 the area fields, 1 the shop
     * fields, 2 the department fields. Any other value makes showSort and showSecondSort do
     * nothing. Starts at 2.
     */
    private var type = 2
    /**
     * Every sort order starts as DESC. Each toggle swaps DESC and ASC.
     */
    private var mCurrentDeparmentSort = UrlConstant.DESC // 降序
    private var mCurrentDeparmentYSDCSort = UrlConstant.DESC // 降序
    private var mCurrentDeparmentSecondSort = UrlConstant.DESC // 降序
    private var mCurrentDeparmentYSDCSecondSort = UrlConstant.DESC // 降序
    private var mCurrentShopSort = UrlConstant.DESC // 降序
    private var mCurrentShopYSDCSort = UrlConstant.DESC // 降序
    private var mCurrentShopKLSort = UrlConstant.DESC // 降序
    private var mCurrentAreaYSDCSort = UrlConstant.DESC // 降序
    private var mCurrentAreaSort = UrlConstant.DESC // 降序
    private var mCurrentAreaKLSort = UrlConstant.DESC // 降序

    private var mCurrentAreaYSDCSecondSort = UrlConstant.DESC // 降序
    private var mCurrentAreaSecondSort = UrlConstant.DESC // 降序
    private var mCurrentAreaKLSecondSort = UrlConstant.DESC // 降序

    fun showSort(view: ImageView? ){
        when(type){
            0 ->{
                view?.let {
                    it.setBackground(if (mCurrentAreaSort == UrlConstant.DESC) {
                        resources.getDrawable(R.drawable.paixub)
                    } else {
                        resources.getDrawable(R.drawable.paixua)
                    })
                }
                // The icon above is chosen from the order before this toggle. The YSDC and KL
                // orders flip together with the main order, and all three start as DESC, so they
                // always hold the same value.
                val ascSort = if (mCurrentAreaSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                val ascAreaYSDCSort = if (mCurrentAreaYSDCSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                val ascAreaKLSort = if (mCurrentAreaKLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mCurrentAreaSort = ascSort
                mCurrentAreaYSDCSort = ascAreaYSDCSort
                mCurrentAreaKLSort = ascAreaKLSort

            }
            1 -> {
                view?.let {
                    it.setBackground(if (mCurrentShopSort == UrlConstant.DESC) {
                        resources.getDrawable(R.drawable.paixub)
                    } else {
                        resources.getDrawable(R.drawable.paixua)
                    })
                }
                val ascShopSort = if (mCurrentShopSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                val ascShopYSDCSort = if (mCurrentShopYSDCSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                val ascShopKLSort = if (mCurrentShopKLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mCurrentShopSort = ascShopSort
                mCurrentShopYSDCSort = ascShopYSDCSort
                mCurrentShopKLSort = ascShopKLSort

            }
            2 -> {

                view?.let {
                    it.setBackground(if (mCurrentDeparmentSort == UrlConstant.DESC) {
                        resources.getDrawable(R.drawable.paixub)
                    } else {
                        resources.getDrawable(R.drawable.paixua)
                    })
                }
                // The department branch has no KL order, so only two values flip here.
                val ascSort = if (mCurrentDeparmentSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                val ascSortYSDC = if (mCurrentDeparmentYSDCSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mCurrentDeparmentSort = ascSort
                mCurrentDeparmentYSDCSort = ascSortYSDC
            }
        }
    }

    /**
     * Lateinit, so it must be set before sortBySecondCond is called, or an
     * UninitializedPropertyAccessException is thrown.
     */
    private lateinit var mHeadListTouchLinstener2: View.OnTouchListener
    fun showSecondSort(view: ImageView? ){
        when(type){
            0 -> {
                view?.let {
                    view.setBackground(if (mCurrentAreaSecondSort == UrlConstant.DESC) {
                        resources.getDrawable(R.drawable.paixub)
                    } else {
                        resources.getDrawable(R.drawable.paixua)
                    })
                }
                // The second-column orders are kept apart from those in showSort, so the two
                // columns of the area table toggle on their own.
                val ascAreaSort = if (mCurrentAreaSecondSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                val ascAreaYSDCSort = if (mCurrentAreaYSDCSecondSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                val ascAreaKLSort = if (mCurrentAreaKLSecondSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mCurrentAreaSecondSort = ascAreaSort
                mCurrentAreaYSDCSecondSort = ascAreaYSDCSort
                mCurrentAreaKLSecondSort = ascAreaKLSort
            }
            1 -> {
                view?.let {
                    view.setBackground(if (mCurrentShopSort == UrlConstant.DESC) {
                        resources.getDrawable(R.drawable.paixub)
                    } else {
                        resources.getDrawable(R.drawable.paixua)
                    })
                }
                val ascShopSort = if (mCurrentShopSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                val ascShopYSDCSort = if (mCurrentShopYSDCSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                val ascShopKLSort = if (mCurrentShopKLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mCurrentShopSort = ascShopSort
                mCurrentShopYSDCSort = ascShopYSDCSort
                mCurrentShopKLSort = ascShopKLSort

            }
            2 -> {
                view?.let {
                    view.setBackground(if (mCurrentDeparmentSecondSort == UrlConstant.DESC) {
                        resources.getDrawable(R.drawable.paixub)
                    } else {
                        resources.getDrawable(R.drawable.paixua)
                    })
                }
                val ascSecondSort = if (mCurrentDeparmentSecondSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                val ascSecondYSDCSort = if (mCurrentDeparmentYSDCSecondSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mCurrentDeparmentSecondSort = ascSecondSort
                mCurrentDeparmentYSDCSecondSort = ascSecondYSDCSort

            }
        }

    }
    /**
     * Rebuilds the second table from a sort response. Types 0 and 1 map shop rows into listView3,
     * and type 2 maps second-level category rows into listView6.
     */
    override fun sortBySecondCond(issue: SortBean) {
        var list: ArrayList<ExcelTwoBean> = ArrayList()
        var content: ListView? = null
        when(type){
            0, 1 ->{
              // Null data or null sortTableBody leaves the list empty. The empty list is still
              // passed to mAdapter3, which clears the table instead of keeping old rows.
              issue.data?.let {
                  it.sortTableBody?.let {
                      it.forEach {
                          var excelTwoBean = ExcelTwoBean()
                          excelTwoBean.id = it.shopCode
                          excelTwoBean.name = it.shopName
                          excelTwoBean.sdxs = it.salesAmount
                          excelTwoBean.sdkl = it.passengerFlow
                          excelTwoBean.o2o = it.o2oSalesAmount
                          excelTwoBean.tgxs = it.groupPurchaseAmount
                          excelTwoBean.ysdc = it.budgetReached
                          excelTwoBean.kdj = it.customerOrderPrice
                          list.add(excelTwoBean)

                      }

                  }


              }
                contentView.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.listView6).visibility = View.GONE
                // The minimum height is in pixels and grows by 140 per row, e.g. 12 rows give 1680
                // px.
                contentView.findViewById<PullToRefreshListView>(R.id.listView3).minimumHeight = list.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.listView3).mode = PullToRefreshBase.Mode.DISABLED
                content = contentView.findViewById<PullToRefreshListView>(R.id.listView3).refreshableView

            }
            2 -> {
                issue.data?.let {
                    it.sortTableBody?.let {
                        it.forEach {
                            var excelTwoBean = ExcelTwoBean()
                            excelTwoBean.name = it.categoryLv2Name
                            excelTwoBean.stl = it.penetrationRate
                            excelTwoBean.sdxs = it.salesAmount
                            excelTwoBean.o2o = it.o2oSalesAmount
                            excelTwoBean.tgxs = it.groupPurchaseAmount
                            excelTwoBean.ysdc = it.budgetReached
                            excelTwoBean.kdj = it.customerOrderPrice
                            list.add(excelTwoBean)
                        }
                    }
                }

                // Only one of listView3 and listView6 is visible at a time. Pull-to-refresh is
                // turned off on whichever one is shown.
                contentView.findViewById<PullToRefreshListView>(R.id.listView6).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.listView6).minimumHeight = list.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.listView6).mode = PullToRefreshBase.Mode.DISABLED
                content = contentView.findViewById<PullToRefreshListView>(R.id.listView6).refreshableView
            }
            else -> {
            }
        }

        // For a type other than 0, 1 or 2 the list stays empty and content stays null, so
        // mAdapter3 gets an empty list but is attached to no list view.
        mAdapter3?.setMoreShow(false)
        mAdapter3?.setData(list,type)
        mAdapter3?.excelOnclick(this)
        // The header and the list body share one touch listener. mHeadListTouchLinstener2 must be
        // assigned before this runs, or reading it throws.
        contentView.findViewById<View>(R.id.head3).isFocusable = true
        contentView.findViewById<View>(R.id.head3).isClickable = true
        contentView.findViewById<View>(R.id.head3).setOnTouchListener(mHeadListTouchLinstener2)
        content?.setOnTouchListener(mHeadListTouchLinstener2)
        content?.adapter = mAdapter3

    }



    fun showExcel(data: HomeData?) {
        var excelOneBeans: ArrayList<ExcelOneBean> = ArrayList()
        // Null data, a null allTimeSlotTable or a null body leaves excelOneBeans empty. The empty
        // list still replaces the adapter's rows.
        data?.let {
            it.allTimeSlotTable?.let {
                var beans: ArrayList<ExcelOneBean> = ArrayList()
                it.body?.let {
                    it.forEach {
                        var excel = ExcelOneBean()
                        excel.name = it.hour
                        excel.kdj = it.customerOrderPrice
                        excel.sdkl = it.passengerFlow
                        excel.sdxs = it.salesAmount
                        beans.add(excel)
                    }
                }
                excelOneBeans = beans
            }
        }
        mAdapter?.setData(excelOneBeans)
        // The adapter is reassigned on every call, so listView1 always shows the latest rows.
        contentView.findViewById<ListView>(R.id.listView1).adapter = mAdapter
    }


    /**
     * 管理KDJ动态View
     */
    fun showKdj(customerOrderPriceTimeSlot: CustomerOrderPriceTimeSlot?, slot: lastYearCustomerOrderPriceTimeSlot?) {
        // A new view is inflated on every call with no parent, and it replaces lineView and
        // line_chart. This method does not add the view to any layout.
        lineView = LayoutInflater.from(this).inflate(R.layout.current_line2_chart_layout, null)
        (lineView?.findViewById<View>(R.id.line_chart_name_txt) as TextView).text = Constants.kdj
        line_chart = lineView?.findViewById<LineChart>(R.id.line_chart)
        //设置数据
        CommonUtils.showCurrentLine3Chart(line_chart, this, customerOrderPriceTimeSlot, slot)
    }
}
