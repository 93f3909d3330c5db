package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.AreaLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.month.AreaNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.month.BizTypeLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.month.BizTypeNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.month.CategoryPenetrationRate
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessUnitContract
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.listener.OnDateSetListener

class BusinessUnitActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessUnitContract.View,
        ExcelTwoAdapter.excelOnclicks, TodayExcelTwoAdapter.excelOnclicks, MonthExcelTwoAdapter.excelOnclicks, YearExcelTwoAdapter.excelOnclicks  {

    private var bar_chart: BarChart? = null
    lateinit var contentView: View
    private var todayAreaView: View? = null
    private var todayDepartmentView: View? = null
    private var todayFormatsView: View? = null

    /**
     * 本月业态柱状图
     */
    fun showMonthFormatChart (bizTypeLastYearNetSale: BizTypeLastYearNetSale?, bizTypeNetSale: BizTypeNetSale?){
        // With no parent passed, the root layout parameters from the XML are ignored until addView
        // attaches the view.
        todayFormatsView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null);

        (todayFormatsView?.findViewById(R.id.bar_chart_name_txt) as TextView).text = "销售净额（千元）"
        // The bar chart field is shared with the area chart, so it always points at whichever of
        // the two charts was built last.
        bar_chart = todayFormatsView?.findViewById(R.id.bar_chart) as BarChart?
        (todayFormatsView?.findViewById(R.id.rectangle_same_interval_img_month) as ImageView).setBackgroundResource(R.color.b8d9ae)
        (todayFormatsView?.findViewById(R.id.rectangle_same_interval_img_area_except) as ImageView).setBackgroundResource(R.color.dfebdb)
        // Clearing this layout drops whatever was shown before, so the format chart becomes its
        // only child. Any view added to it before this call is removed too.
        contentView.findViewById<LinearLayout>(R.id.month_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.month_fragment_layout).addView(todayFormatsView,0)


        var b1: BUDataValueBean
        var LassYearProfit2 = ArrayList<BUDataValueBean>()
        // A null bean or null data leaves the list empty. The chart is still built and shown.
        if (bizTypeLastYearNetSale != null && bizTypeLastYearNetSale.data != null) {
            for (data in bizTypeLastYearNetSale.data!!) {
                b1 = BUDataValueBean()
                b1.bu_name = data.text
                b1.value = data.value
                LassYearProfit2.add(b1)
            }
        }
        var TodayProfit2 = ArrayList<BUDataValueBean>()
        if (bizTypeNetSale != null && bizTypeNetSale.data != null) {
            for (data in bizTypeNetSale.data!!) {
                b1 = BUDataValueBean()
                b1.bu_name = data.text
                b1.value = data.value
                TodayProfit2.add(b1)
            }
        }
        // Last year's list goes first and this month's second. The two colours are the same ones
        // used for the legend swatches above.
        var d = CommonUtils.getMonthAndYearBarData(this, LassYearProfit2, TodayProfit2, R.color.dfebdb, R.color.b8d9ae)
        CommonUtils.showBarChart(bar_chart, d, null)
    }

    /**
     * 本月部门饼状图
     */
    fun showMonthDeparmentChart(categoryPenetrationRate: CategoryPenetrationRate?) {
        todayDepartmentView = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null);
        todayDepartmentView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        // A cast of a missing view to a non-null type throws here. The layout must therefore
        // contain this scroll view, and likewise the item layout and the pie chart.
        var pie_item_sv = todayDepartmentView?.findViewById(R.id.pie_chart_name_item_sv) as InnerScrollView
        // The outer scroll view is looked up in the activity, not in the inflated view, so it must
        // belong to the current content.
        pie_item_sv.setParentScrollView(findViewById<ObservableScrollView>(R.id.month_scrollView_content))
        pie_item_sv.visibility = View.VISIBLE
        var pie_item_llayout = todayDepartmentView?.findViewById(R.id.pie_chart_name_item_layout) as LinearLayout
        var pie_chart = todayDepartmentView?.findViewById(R.id.pie_chart) as PieChart
        var pd2 = ArrayList<BUDataValueBean>()
        var values = ArrayList<Double?>()
        // Each entry keeps its text and value in order, so slice order follows the data order.
        if (categoryPenetrationRate != null && categoryPenetrationRate.data != null) {
            var b: BUDataValueBean
            for (oldDatas in categoryPenetrationRate.data!!) {
                b = BUDataValueBean()
                b.bu_name = oldDatas.text
                b.value = oldDatas.value
                pd2.add(b)
                values.add(oldDatas.value)
            }
        }
        CommonUtils.showPieChart(pie_chart, CommonUtils.getPieData(this, pie_item_llayout, pd2))
    }
    /**
     * 本月区域柱状图
     */
    fun showMonthAreaChart(areaLastYearNetSale: AreaLastYearNetSale?, areaNetSale: AreaNetSale?){
        todayAreaView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null);

        (todayAreaView?.findViewById(R.id.bar_chart_name_txt) as TextView).text = "销售净额（千元）"
        // This overwrites the bar chart reference set by the format chart method.
        bar_chart = todayAreaView?.findViewById(R.id.bar_chart) as BarChart?
        (todayAreaView?.findViewById(R.id.rectangle_same_interval_img_month) as ImageView).setBackgroundResource(R.color.ebb8aa)
        (todayAreaView?.findViewById(R.id.rectangle_same_interval_img_area_except) as ImageView).setBackgroundResource(R.color.f0d9c1)

        var b1: BUDataValueBean
        var LassYearProfit3 = ArrayList<BUDataValueBean>()
        if (areaLastYearNetSale != null && areaLastYearNetSale.data != null) {
            for (data in areaLastYearNetSale.data!!) {
                b1 = BUDataValueBean()
                b1.bu_name = data.text
                b1.value = data.value
                LassYearProfit3.add(b1)
            }
        }
        var TodayProfit3 = ArrayList<BUDataValueBean>()
        if (areaNetSale != null && areaNetSale.data != null) {
            for (data in areaNetSale.data!!) {
                b1 = BUDataValueBean()
                b1.bu_name = data.text
                b1.value = data.value
                TodayProfit3.add(b1)
            }
        }
        var d = CommonUtils.getMonthAndYearBarData(this, LassYearProfit3, TodayProfit3, R.color.ebb8aa, R.color.f0d9c1)
        CommonUtils.showBarChart(bar_chart, d, null)
    }
}
