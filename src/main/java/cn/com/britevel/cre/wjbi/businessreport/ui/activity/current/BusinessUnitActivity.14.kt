package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.AreaLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.AreaNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.BizTypeLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.BizTypeNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.CategoryPenetrationRate
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessUnitContract
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.listener.OnDateSetListener

class BusinessUnitActivity : BaseActivity(),
        OnDateSetListener, BusinessBaseContract.View, BusinessUnitContract.View, ExcelTwoAdapter.excelOnclicks,
        TodayExcelTwoAdapter.excelOnclicks, MonthExcelTwoAdapter.excelOnclicks, YearExcelTwoAdapter.excelOnclicks {

    /**
     * Shared by the format and area charts, so it refers to whichever of those was built last.
     */
    private var bar_chart: BarChart? = null
    lateinit var contentView: View
    private var todayAreaView: View? = null
    private var todayDepartmentView: View? = null
    private var todayFormatsView: View? = null

    //当日格式
    fun showTodayFormatChart(bagbean: BizTypeLastYearNetSale?, bagbean2: BizTypeNetSale?) {
        // A fresh view is inflated on every call. Because no parent is given, the root's layout_*
        // attributes are ignored when it is added.
        todayFormatsView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        (todayFormatsView?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).text = "销售净额（千元）"
        bar_chart = todayFormatsView?.findViewById(R.id.bar_chart)
        //显示图表
        contentView.findViewById<LinearLayout>(R.id.today_fragment_layout).removeAllViews()
        // The container is emptied first, so each call replaces whatever the today tab showed
        // instead of stacking charts; index 0 puts this chart at the top.
        contentView.findViewById<LinearLayout>(R.id.today_fragment_layout).addView(todayFormatsView, 0)
        val data1 = ArrayList<BUDataValueBean>()
        // A null bean or null data list yields an empty list, which is still passed on to the
        // chart.
        bagbean?.data?.forEach {
            val buDataValueBean = BUDataValueBean()
            buDataValueBean.bu_name = it.text
            buDataValueBean.value = it.value
            data1.add(buDataValueBean)
        }

        val data2 = ArrayList<BUDataValueBean>().apply {
            bagbean2?.data?.forEach {
                val buDataValueBean = BUDataValueBean()
                buDataValueBean.bu_name = it.text
                buDataValueBean.value = it.value
                add(buDataValueBean)
            }
        }
        // The last-year list goes first and the current list second; swapping them would swap the
        // two bar series.
        val barData = CommonUtils.getBarData(this, data1, data2)
        CommonUtils.showBarChart(bar_chart, barData, null)
    }

    //部门
    fun showTodayDeparmentChart(bagbean3: CategoryPenetrationRate?) {
        todayDepartmentView = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null)
        todayDepartmentView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        // These casts throw if the layout lacks the id, since a null view cannot be cast to a
        // non-null type.
        val scrollview = todayDepartmentView?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView
        // Links the legend list to the page's outer scroll view.
        scrollview.setParentScrollView(findViewById<ObservableScrollView>(R.id.today_scrollView_content))
        scrollview.visibility = View.VISIBLE
        val pie_chart_name_item_layout = todayDepartmentView?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        val pie_chart = todayDepartmentView?.findViewById<View>(R.id.pie_chart) as PieChart
        val data = ArrayList<BUDataValueBean>()
        val data2 = ArrayList<Any?>()
        bagbean3?.data?.forEach {
            val buDataValueBean = BUDataValueBean()
            buDataValueBean.bu_name = it.text
            buDataValueBean.value = it.value
            data.add(buDataValueBean)
            data2.add(it.value)
        }
        //图表数据
        val pieData = CommonUtils.getPieData(this, pie_chart_name_item_layout,
                data)
        CommonUtils.showPieChart(pie_chart, pieData)
    }

    //地区
    fun showTodayAreaChart(bagbean: AreaLastYearNetSale?, bagbean2: AreaNetSale?) {
        todayAreaView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        (todayAreaView?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).text = "销售净额（千元）"
        bar_chart = todayAreaView?.findViewById(R.id.bar_chart)
        val data1 = ArrayList<BUDataValueBean>()
        // Same mapping as the format chart: text becomes bu_name and value is copied unchanged.
        bagbean?.data?.forEach {
            val buDataValueBean = BUDataValueBean()
            buDataValueBean.bu_name = it.text
            buDataValueBean.value = it.value
            data1.add(buDataValueBean)
        }
        val data2 = ArrayList<BUDataValueBean>()
        bagbean2?.data?.forEach {
            val buDataValueBean = BUDataValueBean()
            buDataValueBean.bu_name = it.text
            buDataValueBean.value = it.value
            data2.add(buDataValueBean)
        }
        //图表数据
        val barData = CommonUtils.getBarData(this, data1, data2)
        CommonUtils.showBarChart(bar_chart, barData, null)


    }

}
