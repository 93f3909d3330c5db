package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelThreeTitleBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.CategoryPenetrationRate
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.current.area.HorizontalListViewAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.HorizontalListView
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

// This file shows part 11 of 22 of the class BusinessStoreActivity. This part holds the
// year-view helpers that fill the excel lists, the department pie chart and the
// horizontal title list, plus initTitle. It uses these members declared in other parts:
//   val mAdapter6: ExcelThreeAdapter
//   val mYearAdapter: YearExcelTwoAdapter
class BusinessStoreActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessStoreContract.View {
    lateinit var contentView: View
    private var mHorizontalListViewAdapter: HorizontalListViewAdapter? = null
    private var todayDepartmentView: View? = null

    private lateinit var mYearHeadListTouchLinstener: View.OnTouchListener
    private lateinit var mYearHeadListTouchLinstener2: View.OnTouchListener

    //年的一级品类表格
    private fun showYearExcel(data: MonthHomeData?, todayType : Int) {
        var listView: ListView? = null
        var list = ArrayList<ExcelTwoBean?>()
        // Rows are built, and the list view found, only when todayType is 2. For any other value
        // the adapter gets an empty list and listView stays null, so the touch listener and
        // adapter calls on it are skipped.
        if (todayType == 2){
            data?.categoryTable?.body?.let {
                for (it1 in it) {
                    list.add(ExcelTwoBean().apply {
                        name = it1?.categoryName
                        stl = it1?.penetrationRate
                        sdxs = it1?.netSales
                        o2o = it1?.grossProfitRate
                        tgxs = it1?.netInventory
                        ysdc = it1?.inventoryDaysOfTurnover
                        kdj = it1?.customerOrderPrice
                        id = it1?.categoryCode

                    })
                }
            }
            (contentView.findViewById(R.id.year_listView5) as PullToRefreshListView).visibility = View.VISIBLE
            (contentView.findViewById(R.id.year_listView5) as PullToRefreshListView).minimumHeight =
                    list.size * 140
            (contentView.findViewById(R.id.year_listView5) as PullToRefreshListView).mode = PullToRefreshBase.Mode.DISABLED
            // The minimum height set above is 140 px per row, e.g. 5 rows give 700 px, so the list
            // is tall enough for every row inside the outer scroll view.
            listView = (contentView.findViewById(R.id.year_listView5) as PullToRefreshListView).getRefreshableView()

            }
        contentView.findViewById<View>(R.id.year_head2).isFocusable = true
        contentView.findViewById<View>(R.id.year_head2).isClickable = true
        // The header and the list share one touch listener, so a touch on either is handled the
        // same way.
        contentView.findViewById<View>(R.id.year_head2).setOnTouchListener(mYearHeadListTouchLinstener)
        mYearAdapter?.setData(list,todayType)
        listView?.setOnTouchListener(mYearHeadListTouchLinstener)
        listView?.setAdapter(mYearAdapter)
    }
    //年的部门饼图
    fun showYearDeparmentChart(categoryPenetrationRate: CategoryPenetrationRate?) {
        val mContext: Context = this
        val inflater = LayoutInflater.from(mContext)
        // A fresh view is inflated on every call with no parent, and it replaces the previous
        // todayDepartmentView.
        todayDepartmentView = inflater.inflate(R.layout.pie_chart_layout, null)
        todayDepartmentView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        // The layout must contain these ids; a missing view makes the non-null cast throw.
        val nsv = todayDepartmentView?.findViewById<View>(
                R.id.pie_chart_name_item_sv) as InnerScrollView
        // The container is cleared before the new chart is added, so repeated calls replace the
        // chart instead of stacking copies.
        contentView.findViewById<LinearLayout>(R.id.year_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.year_fragment_layout).addView(todayDepartmentView, 0)
        // The inner scroll view is told which outer scroll view holds it.
        nsv.setParentScrollView(findViewById<ObservableScrollView>(
                R.id.year_store_scrollView_content))
        nsv.visibility = View.VISIBLE
        val ll = todayDepartmentView?.findViewById<View>(
                R.id.pie_chart_name_item_layout) as LinearLayout
        val pieChart = todayDepartmentView?.findViewById<View>(R.id.pie_chart) as PieChart

        val buDataValueBeanList = ArrayList<BUDataValueBean>()
        val values = ArrayList<Any?>()

        // With a null argument or null data the chart is built from an empty list.
        categoryPenetrationRate?.let {
            val dataList = categoryPenetrationRate.data
            dataList?.let {
                for (data in dataList) {
                    val buDataValueBean = BUDataValueBean()
                    buDataValueBean.bu_name = data.text
                    buDataValueBean.value = data.value
                    buDataValueBeanList.add(buDataValueBean)
                    values.add(data.value)
                }
            }
        }

        val mPieData = CommonUtils.getPieData(mContext, ll, buDataValueBeanList)
        CommonUtils.showPieChart(pieChart, mPieData)
    }
    //年的三级表格头部
    fun showYearExcelThreeTitle(data: MonthHomeData?) {
        var list = ArrayList<ExcelThreeTitleBean>()
        data?.categoryLevel2Table?.let {
            for(it1 in it){
                list.add(ExcelThreeTitleBean().apply {
                    id = it1?.code
                    name = it1?.name
                })
            }
        }
        // A new adapter is created on every call and replaces the previous one.
        mHorizontalListViewAdapter = HorizontalListViewAdapter(this)

        mHorizontalListViewAdapter?.setData(list)

        (contentView.findViewById<HorizontalListView>(R.id.year_horizontal_lv))?.adapter =
                mHorizontalListViewAdapter
    }
    //年的三级表格
    fun showYearExcelThree(data: MonthHomeData?, position: Int) {
        var list = ArrayList<ExcelTwoBean?>()
        contentView.findViewById<View>(R.id.year_head3)?.findViewById<TextView>(R.id.textView1)?.text = "品类"

        // An empty level-2 table returns early, after the header text is already set. With null
        // data the method goes on and shows an empty list.
        if (data != null && data.categoryLevel2Table?.size == 0) {
            return
        }
        // position must lie within the table's bounds, or get throws.
        data?.categoryLevel2Table?.get(position)?.data?.body?.let {
            for (it1 in it){
                list.add(ExcelTwoBean().apply {
                    name = it1?.categoryName
                    sdxs = it1?.netSales
                    stl = it1?.penetrationRate
                    kdj = it1?.customerOrderPrice
                    o2o = it1?.grossProfitRate
                    tgxs = it1?.netInventory
                    ysdc = it1?.inventoryDaysOfTurnover
                })
            }
        }
        (contentView.findViewById(R.id.year_listView3) as PullToRefreshListView).visibility = View.VISIBLE
        (contentView.findViewById(R.id.year_listView3) as PullToRefreshListView).minimumHeight =
                list.size * 140
        (contentView.findViewById(R.id.year_listView3) as PullToRefreshListView).mode = PullToRefreshBase.Mode.DISABLED
        var listView: ListView? = (contentView.findViewById(R.id.year_listView3) as PullToRefreshListView).getRefreshableView()
        contentView.findViewById<View>(R.id.year_head3).isFocusable = true
        contentView.findViewById<View>(R.id.year_head3).isClickable = true
        // The level-3 header and list share the second touch listener, kept apart from the level-1
        // table's listener.
        contentView.findViewById<View>(R.id.year_head3).setOnTouchListener(mYearHeadListTouchLinstener2)
        // The type is always 2 here, unlike showYearExcel, which passes its todayType on.
        mAdapter6?.setData(list, 2)
        listView?.setOnTouchListener(mYearHeadListTouchLinstener2)
        listView?.setAdapter(mAdapter6)
    }

    /**
     * Only the title, comment and home controls are shown; collection, share, screening and finish
     * are hidden.
     */
    override fun initTitle() {
        title_name_tv.setVisibility(View.VISIBLE)
        title_name_tv.setText("门店")

        title_collection_layout.setVisibility(View.GONE)
        title_comment_layout.setVisibility(View.VISIBLE)
        title_share_layout.setVisibility(View.GONE)
        title_home_layout.setVisibility(View.VISIBLE)
        title_screening_layout.setVisibility(View.GONE)
        title_finish_layout.setVisibility(View.GONE)
    }


}
