package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.CategoryPenetrationRate
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeData
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

class BusinessStoreActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View,
        BusinessStoreContract.View {

    lateinit var contentView: View

    private var todayDepartmentView: View? = null

    /**
     * Shared by the header row and the list. It forwards every touch to both horizontal scrollers
     * so header and rows scroll sideways together. It returns false so the touched view still
     * handles the event itself.
     */
    private val mTodayHeadListTouchLinstener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            horizontalScrollView.onTouchEvent(event)
            todayHorizontalScrollView.onTouchEvent(event)
            when (v.id) {
                R.id.today_listView2 -> {
                    horizontalScrollView.onTouchEvent(event)
                    todayHorizontalScrollView.onTouchEvent(event)
                    val mScrollView: ObservableScrollView = findViewById(R.id.today_scrollView_content)
                    mScrollView.onTouchEvent(event)
                }
            }
            return false
        }
    }

    private fun showTodayExcel(data: TodayHomeData?, todayType: Int) {
        var todayExcelData2: ExcelTwoBean? = null
        val todayExcelDataList2 = ArrayList<ExcelTwoBean>()
        var mListView2: ListView? = null
        // Only type 2 builds rows. Any other type hands the adapter an empty list and leaves
        // mListView2 null, so no listener or adapter is attached to a list.
        when (todayType) {
            2 -> {
                val body = data?.categoryTable?.body
                // Null data or a missing body leaves the table empty but still shows the list.
                if (body != null) {
                    for (bodyItem in body) {
                        todayExcelData2 = ExcelTwoBean()
                        //前台页面：中分类
                        todayExcelData2.name = bodyItem.categoryName

                        // Category values go into the generic ExcelTwoBean column fields; the
                        // adapter reads these fields by position.
                        todayExcelData2.stl = bodyItem.penetrationRate
                        todayExcelData2.sdxs = bodyItem.netSales
                        todayExcelData2.o2o = bodyItem.grossProfitRate
                        todayExcelData2.tgxs = bodyItem.netInventory
                        todayExcelData2.ysdc = bodyItem.inventoryDaysOfTurnover
                        todayExcelData2.kdj = bodyItem.customerOrderPrice
                        todayExcelData2.id = bodyItem.categoryCode

                        todayExcelDataList2.add(todayExcelData2)
                    }
                }

                val pullToRefreshListView: PullToRefreshListView = contentView.findViewById(R.id.today_listView2)
                pullToRefreshListView.visibility = View.VISIBLE
                // Reserves 140 px per row, e.g. 5 categories give a minimum height of 700.
                pullToRefreshListView.minimumHeight = todayExcelDataList2.size * 140
                // The pull-to-refresh widget serves only as a plain list here, so pulling does
                // nothing.
                pullToRefreshListView.mode = PullToRefreshBase.Mode.DISABLED
                mListView2 = pullToRefreshListView.refreshableView
            }
        }
        // The header must be clickable to receive the touch stream that drives the shared
        // scrollers.
        contentView.findViewById<View>(R.id.today_head2).isFocusable = true
        contentView.findViewById<View>(R.id.today_head2).isClickable = true
        contentView.findViewById<View>(R.id.today_head2).setOnTouchListener(mTodayHeadListTouchLinstener)

        mTodayAdapter?.setData(todayExcelDataList2, todayType)
        mListView2?.setOnTouchListener(mTodayHeadListTouchLinstener)
        mListView2?.adapter = mTodayAdapter

    }


    /**
     * 部门贡献
     * 设置部门贡献饼状图
     */
    fun showTodayDeparmentChart(categoryPenetrationRate: CategoryPenetrationRate?) {
        var beanList: MutableList<BUDataValueBean>? = null
        var data: MutableList<Float>? = null
        // A fresh layout is inflated on every call. With a null root, the layout's own root layout
        // params are dropped.
        todayDepartmentView = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null)
        val todayDepartmentViewTitle: LinearLayout? = todayDepartmentView?.findViewById(R.id.title_layout)
        todayDepartmentViewTitle?.visibility = View.GONE
        //动态 饼状图 item
        val pieChartItem = todayDepartmentView?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView

        // Clears the container first so repeated calls replace the chart instead of stacking them.
        contentView.findViewById<LinearLayout>(R.id.today_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.today_fragment_layout)
                .addView(todayDepartmentView, 0)

        //给嵌套srcoll 动态设置父view scrollview 优化
        pieChartItem.setParentScrollView(findViewById<ObservableScrollView>(R.id.today_scrollView_content))
        pieChartItem.visibility = View.VISIBLE
        // 饼图名称列表所在的布局
        val pieChartItemLayout = todayDepartmentView?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        val chart = todayDepartmentView?.findViewById<View>(R.id.pie_chart) as PieChart
        beanList = ArrayList<BUDataValueBean>()
        data = ArrayList<Float>()
        val rateData = categoryPenetrationRate?.data
        // Null rate data draws a chart with no slices.
        if (rateData != null) {
            for (item in rateData) {
                var bean: BUDataValueBean? = BUDataValueBean()
                bean?.bu_name = item.text
                bean?.value = item.value
                beanList.add(bean)
                data.add(item.value)
            }

        }
        CommonUtils.showPieChart(chart, CommonUtils.getPieData(
                this@BusinessStoreActivity, pieChartItemLayout, beanList))

    }

}
