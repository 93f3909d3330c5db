package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelThreeTitleBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.CategoryPenetrationRate
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.current.area.HorizontalListViewAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.HorizontalListView
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

class BusinessStoreActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessStoreContract.View {

    lateinit var contentView: View
    private var date: String? = null
    private var mHorizontalListViewAdapter: HorizontalListViewAdapter? = null
    private var todayDepartmentView: View? = null
    private var yearData: MonthHomeData? = null
    private val mMonthHeadListTouchLinstener: View.OnTouchListener
    private val mMonthHeadListTouchLinstener2: View.OnTouchListener
    private var todayType: Int = 0

    /**
     * 获取到月的excel表格数据
     */
    private fun showMonthExcel(data: MonthHomeData?, todayType: Int) {
        var list :MutableList<ExcelTwoBean> = arrayListOf()
        var listView: ListView? = null
        // Only type 2 fills the list and binds the list view. For any other type, the adapter gets
        // an empty list and listView stays null, so the two listView calls below do nothing.
        if(todayType == 2){
            data?.categoryTable?.body?.forEach {
                var excelTwoBean = ExcelTwoBean()
                excelTwoBean.name = it.categoryName
                excelTwoBean.stl = it.penetrationRate
                excelTwoBean.sdxs = it.netSales
                excelTwoBean.o2o = it.grossProfitRate
                excelTwoBean.tgxs = it.netInventory
                excelTwoBean.ysdc = it.inventoryDaysOfTurnover
                excelTwoBean.kdj = it.customerOrderPrice
                // Only these rows carry the category code as id. The level-2 rows built below
                // leave id unset.
                excelTwoBean.id = it.categoryCode
                list.add(excelTwoBean)

            }
            //显示表格重新布局高度
            contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility = View.VISIBLE
            // The height is fixed in raw pixels at 140 per row, so 5 rows give 700 px and an empty
            // list gives 0.
            contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).minimumHeight = list.size * 140

            // Pull-to-refresh is turned off here, so the table only shows rows.
            contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).mode = PullToRefreshBase.Mode.DISABLED
            listView = contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).refreshableView

        }
        contentView.findViewById<View>(R.id.month_head2).isFocusable = true
        contentView.findViewById<View>(R.id.month_head2).isClickable = true
        // The header and the list rows share one touch listener, so both react to the same
        // gestures.
        contentView.findViewById<View>(R.id.month_head2).setOnTouchListener(mMonthHeadListTouchLinstener)//为标题设置监听
        //适配器
        mMonthAdapter?.setData(list,todayType)

        listView?.setOnTouchListener(mMonthHeadListTouchLinstener)
        listView?.setAdapter(mMonthAdapter)

    }

    /**
     * 月部门销售占比后 占比方式
     */
    @SuppressLint("SetTextI18n")
    fun showMonthDeparmentChart(categoryPenetrationRate: CategoryPenetrationRate?) {
        val mContext: Context = this
        val mInflater = LayoutInflater.from(mContext)
        // Inflated without a parent, so the root's layout params are dropped when it is added to
        // month_fragment_layout.
        todayDepartmentView = mInflater.inflate(R.layout.pie_chart_layout, null)
        todayDepartmentView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        val pie_chart_name_item_sv = todayDepartmentView?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView
        // Old views are cleared first so that calling this again replaces the chart instead of
        // stacking another one.
        contentView.findViewById<LinearLayout>(R.id.month_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.month_fragment_layout).addView(todayDepartmentView, 0)
        // The legend scroll view is given the page's outer scroll view.
        pie_chart_name_item_sv.setParentScrollView(findViewById<ObservableScrollView>(R.id.month_store_scrollView_content))
        pie_chart_name_item_sv.visibility = View.VISIBLE
        val pie_chart_name_item_layout = todayDepartmentView?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        //饼图
        val pieChart = todayDepartmentView?.findViewById<View>(R.id.pie_chart) as PieChart
        val model: MutableList<BUDataValueBean> = mutableListOf()
        val valist = ArrayList<Any?>()
        categoryPenetrationRate?.data?.forEach { data ->
            val bidt = BUDataValueBean()
            bidt.bu_name=(data.text)
            bidt.value=(data.value)//大图上百分比数值
            model.add(bidt)
            valist.add(data.value)
        }
        CommonUtils.showPieChart(pieChart, CommonUtils.getPieData(mContext, pie_chart_name_item_layout, model))
    }

    /**
     * 获取到月的表 品类集合数据
     */
    @SuppressLint("NewApi")
    fun showMonthExcelThreeTitle(data: MonthHomeData?) {
        val list1 = ArrayList<ExcelThreeTitleBean>()
        if (data?.categoryLevel2Table != null) {
            data.categoryLevel2Table?.forEach {
                list1.add(ExcelThreeTitleBean().apply {
                    id = it.code
                    name = it.name
                })
            }
        }
        // A new adapter is created on every call and replaces the one before.
        mHorizontalListViewAdapter = HorizontalListViewAdapter(this)
        mHorizontalListViewAdapter?.setData(list1)
        contentView?.findViewById<HorizontalListView>(R.id.month_horizontal_lv)?.adapter = mHorizontalListViewAdapter
    }

    /**
     * 获取到月的表 二级的数据
     */
    fun showMonthExcelThree(data: MonthHomeData?, i: Int) {
        val list = ArrayList<ExcelTwoBean>()
        //TODO 为什么手动设置
        contentView?.findViewById<View>(R.id.month_head3)?.findViewById<TextView>(R.id.textView1)?.setText("品类")

        // Returns only when the level-2 table exists but is empty. A null table falls through and
        // leaves an empty list, so i must be a valid index whenever the table has entries.
        if (data?.categoryLevel2Table != null && data.categoryLevel2Table?.size == 0) return
        data?.categoryLevel2Table?.get(i)?.data?.body?.forEach {
            val excelTwoBean = ExcelTwoBean()
            excelTwoBean.name = (it.categoryName)
            excelTwoBean.sdxs = (it.netSales)
            excelTwoBean.stl = (it.penetrationRate)
            excelTwoBean.kdj = (it.customerOrderPrice)
            excelTwoBean.o2o = (it.grossProfitRate)
            excelTwoBean.tgxs = (it.netInventory)
            excelTwoBean.ysdc = (it.inventoryDaysOfTurnover)
            list.add(excelTwoBean)

        }
        //显示表格重新布局高度
        contentView.findViewById<PullToRefreshListView>(R.id.month_listView3).visibility = View.VISIBLE
        // Same rule as the month table: 140 px per row, and 0 when there are no rows.
        contentView.findViewById<PullToRefreshListView>(R.id.month_listView3).minimumHeight = list.size * 140

        contentView.findViewById<PullToRefreshListView>(R.id.month_listView3).mode = PullToRefreshBase.Mode.DISABLED
        val listView = contentView.findViewById<PullToRefreshListView>(R.id.month_listView3).refreshableView
        contentView.findViewById<View>(R.id.month_head3).isFocusable = true
        contentView.findViewById<View>(R.id.month_head3).isClickable = true
        contentView.findViewById<View>(R.id.month_head3).setOnTouchListener(mMonthHeadListTouchLinstener2)//为标题设置监听

        // The level-2 table always uses display type 2, whatever todayType is.
        mAdapter5?.setData(list,2)
        listView?.setOnTouchListener(mMonthHeadListTouchLinstener2)
        listView?.setAdapter(mAdapter5)
    }

    override fun showYearData(issue: MonthHomeBean) {
        // NODATA only shows a toast. The rest of the method still runs with whatever data came
        // back.
        if(issue.message.equals("NODATA")){
            Toast.makeText(this,"数据暂无生成，请稍后",Toast.LENGTH_SHORT).show()
        }
        // The refresh spinner is stopped in every case, including NODATA.
        contentView.findViewById<SmartRefreshLayout>(R.id.year_store_refreshLayout).finishRefresh()
        this.date = CommonUtils.StringToDate(issue.data?.date?.selectDate)
        CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.year_btn1))
        showYearPartData(issue)
        showYearDeparmentChart(issue.data?.categoryPenetrationRate)
        showYearExcel(issue.data, todayType)
        // yearData is stored only after the first table is drawn.
        yearData = issue.data
        showYearExcelThreeTitle(issue.data)
        contentView.findViewById<HorizontalListView>(R.id.year_horizontal_lv).visibility = View.VISIBLE
        // Index 0 shows the first level-2 category by default.
        showYearExcelThree(issue.data, 0)
    }
}
