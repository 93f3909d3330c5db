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

class BusinessUnitActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View,
        BusinessUnitContract.View, ExcelTwoAdapter.excelOnclicks, TodayExcelTwoAdapter.excelOnclicks,
        MonthExcelTwoAdapter.excelOnclicks, YearExcelTwoAdapter.excelOnclicks {

    private var bar_chart: BarChart? = null
    private var todayDepartmentView :View? = null
    lateinit var contentView: View
    private var todayFormatsView: View? = null
    private var todayAreaView: View? = null

    /**
     * 年度报告形态图标显示
     */
    fun showYearFormatChart(bizTypeLastYearNetSale: BizTypeLastYearNetSale?, bizTypeNetSale: BizTypeNetSale?) {
        // Inflating with a null parent means the root's layout_params in today_bar_chart_layout
        // are ignored; the container's defaults apply once it is added.
        todayFormatsView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        (todayFormatsView?.findViewById(R.id.bar_chart_name_txt) as TextView).text = "销售净额（千元）"
        // bar_chart is shared with showYearAreaChart, so it always points at whichever chart was
        // built last.
        bar_chart = todayFormatsView?.findViewById<BarChart>(R.id.bar_chart)
        (todayFormatsView?.findViewById(R.id.left_square) as ImageView).setBackgroundResource(R.color.b8d9ae)
        (todayFormatsView?.findViewById(R.id.right_square) as ImageView).setBackgroundResource(R.color.dfebdb)
        // Clearing first leaves this chart as the only child; any chart already shown in
        // year_fragment_layout is dropped. contentView must be assigned before this call or the
        // lateinit access throws.
        contentView.findViewById<LinearLayout>(R.id.year_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.year_fragment_layout).addView(todayFormatsView, 0)
        // A null input or null data skips the loop, leaving an empty list; the chart is still
        // drawn, just without those bars.
        var list = ArrayList<BUDataValueBean>()
        bizTypeLastYearNetSale?.data?.forEach {
            val event = BUDataValueBean()
            event.bu_name = it.text
            event.value = it.value
            list.add(event)
        }
        val listNowWeek = ArrayList<BUDataValueBean>()
        bizTypeNetSale?.data?.forEach {
            val event = BUDataValueBean()
            event.bu_name = it.text
            event.value = it.value
            listNowWeek.add(event)
        }
        // These two colors are the ones set on the right and left legend squares above, so change
        // them together.
        CommonUtils.showBarChart(bar_chart, CommonUtils.getMonthAndYearBarData(this@BusinessUnitActivity, list, listNowWeek, R.color.dfebdb, R.color.b8d9ae), null)
    }

    /**
     * The casts below throw if an id is missing from pie_chart_layout, instead of skipping that
     * view.
     */
    fun showYearDeparmentChart(categoryPenetrationRate: CategoryPenetrationRate?) {
        val infalters = LayoutInflater.from(this)
        todayDepartmentView = infalters.inflate(R.layout.pie_chart_layout, null)
        todayDepartmentView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        (todayDepartmentView?.findViewById(R.id.pie_chart_name_item_sv) as InnerScrollView).apply {
            // findViewById on the activity, not on the inflated view, because
            // year_scrollView_content lives in the activity's layout.
            setParentScrollView(this@BusinessUnitActivity.findViewById<ObservableScrollView>(R.id.year_scrollView_content))
            visibility = View.VISIBLE
            (todayDepartmentView?.findViewById(R.id.pie_chart_name_item_layout) as LinearLayout).let {
                (todayDepartmentView?.findViewById(R.id.pie_chart) as PieChart).let {demo->
                    val lista = ArrayList<BUDataValueBean>()
                    val listPie = ArrayList<Any?>()
                    categoryPenetrationRate?.data?.forEach {
                        val event = BUDataValueBean()
                        event.bu_name = it.text
                        event.value = it.value
                        lista.add(event)
                        listPie.add(it.value)
                    }
                    CommonUtils.showPieChart(demo, CommonUtils.getPieData(this@BusinessUnitActivity, it, lista))
                }
            }
        }
    }

    fun showYearAreaChart(areaLastYearNetSale: AreaLastYearNetSale?, areaNetSale: AreaNetSale?) {
        todayAreaView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        (todayAreaView?.findViewById(R.id.bar_chart_name_txt) as TextView).text = "销售净额（千元）"
        bar_chart = todayAreaView?.findViewById<BarChart>(R.id.bar_chart)
        (todayAreaView?.findViewById(R.id.left_square) as ImageView).setBackgroundResource(R.color.ebb8aa)
        (todayAreaView?.findViewById(R.id.right_square) as ImageView).setBackgroundResource(R.color.f0d9c1)
        var list = ArrayList<BUDataValueBean>()
        areaLastYearNetSale?.data?.forEach {
            val event = BUDataValueBean()
            event.bu_name = it.text
            event.value = it.value
            list.add(event)
        }
        val listNowWeek = ArrayList<BUDataValueBean>()
        areaNetSale?.data?.forEach {
            val event = BUDataValueBean()
            event.bu_name = it.text
            event.value = it.value
            listNowWeek.add(event)
        }
        // Same color pairing as the right and left legend squares set above.
        CommonUtils.showBarChart(bar_chart, CommonUtils.getMonthAndYearBarData(this@BusinessUnitActivity, list, listNowWeek, R.color.f0d9c1, R.color.ebb8aa), null)
    }
}
