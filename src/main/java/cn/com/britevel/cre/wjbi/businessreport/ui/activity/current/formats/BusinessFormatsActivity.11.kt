package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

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
import cn.com.britevel.cre.wjbi.businessreport.bean.month.CategoryPenetrationRate
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopNetSale
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.listener.OnDateSetListener

class BusinessFormatsActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, ExcelThreeAdapter.excelOnclicks, BusinessFormatsContract.View, TodayExcelTwoAdapter.excelOnclicks, ExcelTwoAdapter.excelOnclicks {

    /**
     * Shared by both bar-chart methods. Each call points it at the chart in the view it just
     * inflated, so it always refers to the most recent one.
     */
    private var bar_chart: BarChart? = null
    /**
     * Must be assigned before showYearDeparmentChart runs; reading an unassigned lateinit property
     * throws.
     */
    lateinit var contentView: View
    private var todayFormatsView:View?=null
    private var todayDepartmentView:View?=null
    private var todayAreaView:View?=null

    /**
     * 年度业态柱形图，去年和当前数据用不同颜色
     */
    fun showYearFormatChart(bizTypeLastYearNetSale: AreaLastYearNetSale?, bizTypeNetSale:AreaNetSale?) {
        todayFormatsView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        (todayFormatsView?.findViewById<TextView>(R.id.bar_chart_name_txt) as TextView).setText(Constants.xsje)
        bar_chart = todayFormatsView?.findViewById<BarChart>(R.id.bar_chart)
        (todayFormatsView?.findViewById<ImageView>(R.id.bar_chart_column_image_f001f9) as ImageView).setBackgroundResource(R.color.ebb8aa)
        (todayFormatsView?.findViewById<ImageView>(R.id.bar_chart_column_image_00b2f0) as ImageView).setBackgroundResource(R.color.f0d9c1)
        // A null argument or null data leaves the list empty, and the chart is built from whatever
        // the other list holds.
        val areaNetSaleData:ArrayList<BUDataValueBean> = ArrayList()
        if(bizTypeLastYearNetSale!=null){
            bizTypeLastYearNetSale.data?.forEach {
                val bu = BUDataValueBean()
                bu.bu_name = it.text
                bu.value = it.value
                areaNetSaleData.add(bu)
            }
        }
        val areaBUData:ArrayList<BUDataValueBean> = ArrayList()
        if(bizTypeNetSale!=null){
            bizTypeNetSale.data?.forEach {
                val bu = BUDataValueBean()
                bu.bu_name = it.text
                bu.value = it.value
                areaBUData.add(bu)
            }
        }
        // Uses the same two colors as the legend swatches set above. Change them together, or the
        // legend stops matching the bars.
        val barData = CommonUtils.getMonthAndYearBarData(this, areaNetSaleData, areaBUData, R.color.f0d9c1,R.color.ebb8aa)
        CommonUtils.showBarChart(bar_chart, barData, null)
    }

    /**
     * 年度部门饼状图
     */
    fun showYearDeparmentChart(categoryPenetrationRate: CategoryPenetrationRate?) {
        todayDepartmentView =  LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null)
        todayDepartmentView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        // The legend list sits inside the page's ObservableScrollView, so that view is passed in
        // as its parent.
        val pie_chart_name_item_sv = todayDepartmentView?.findViewById<InnerScrollView>(R.id.pie_chart_name_item_sv) as InnerScrollView
        pie_chart_name_item_sv.setParentScrollView(findViewById<ObservableScrollView>(R.id.year_formats_scrollView_content))
        // Clearing first keeps exactly one pie chart in year_fragment_layout when this method is
        // called again.
        contentView.findViewById<LinearLayout>(R.id.year_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.year_fragment_layout).addView(todayDepartmentView,0)
        pie_chart_name_item_sv.visibility = View.VISIBLE
        val pie_chart_name_item_layout = todayDepartmentView?.findViewById<LinearLayout>(R.id.pie_chart_name_item_layout) as LinearLayout
        val pie_chart = todayDepartmentView?.findViewById<PieChart>(R.id.pie_chart) as PieChart

        // The list of names and values drives both the pie slices and the legend rows filled into
        // pie_chart_name_item_layout.
        val bu:ArrayList<BUDataValueBean> = ArrayList()
        val data:ArrayList<Any?> = ArrayList()
        if(categoryPenetrationRate!=null){
            categoryPenetrationRate.data?.forEach {
                val bu1 = BUDataValueBean()
                bu1.bu_name = it.text
                bu1.value = it.value
                bu.add(bu1)
                data.add(it.value)
            }
        }
        CommonUtils.showPieChart(pie_chart, CommonUtils.getPieData(this,pie_chart_name_item_layout,bu))
    }

    /**
     * 年度区域柱形图
     */
    fun showYearAreaChart(areaLastYearNetSale: ShopLastYearNetSale?, areaNetSale: ShopNetSale?) {
        todayAreaView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        (todayAreaView?.findViewById<TextView>(R.id.bar_chart_name_txt) as TextView).text = Constants.xsje
        bar_chart =  todayAreaView?.findViewById<BarChart>(R.id.bar_chart)
        (todayAreaView?.findViewById<ImageView>(R.id.bar_chart_column_image_f001f9) as ImageView).setBackgroundResource(R.color.ead691)
        (todayAreaView?.findViewById<ImageView>(R.id.bar_chart_column_image_00b2f0) as ImageView).setBackgroundResource(R.color.f0eedb)
        val areaNetSaleData:ArrayList<BUDataValueBean> = ArrayList()
        if(areaLastYearNetSale!=null){
            areaLastYearNetSale.data?.forEach {
                val bu = BUDataValueBean()
                bu.bu_name = it.text
                bu.value = it.value
                areaNetSaleData.add(bu)
            }
        }
        val areaBUData:ArrayList<BUDataValueBean> = ArrayList()
        if(areaNetSale!=null){
            areaNetSale.data?.forEach {
                val bu = BUDataValueBean()
                bu.bu_name = it.text
                bu.value = it.value
                areaBUData.add(bu)
            }
        }
        // As in the formats chart, these colors must match the two legend swatches set just above.
        val barData = CommonUtils.getMonthAndYearBarData(this, areaNetSaleData, areaBUData, R.color.f0eedb,R.color.ead691)
        CommonUtils.showBarChart( bar_chart, barData, null)

    }
}
