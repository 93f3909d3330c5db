package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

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
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.github.mikephil.charting.charts.BarChart
import com.jzxiang.pickerview.listener.OnDateSetListener

class BusinessCategoryActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessCategoryContract.View {

    /**
     * Shared by both chart methods, so it refers to the chart of whichever method ran last.
     */
    private var bar_chart: BarChart? = null
    lateinit var contentView: View
    private var todayAreaView: View? = null
    private var todayFormatsView: View? = null

    /**
     * 显示  同比销售图表 按业务类型
     */
    fun showYearFormatChart(bizTypeLastYearNetSale: BizTypeLastYearNetSale?, bizTypeNetSale: BizTypeNetSale?) {
        // Inflated without a parent, so every call builds a fresh view and chart.
        todayFormatsView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        todayFormatsView!!.findViewById<TextView>(R.id.bar_chart_name_txt).text = "销售净额（千元）"
        bar_chart = todayFormatsView!!.findViewById(R.id.bar_chart)
        todayFormatsView!!.findViewById<ImageView>(R.id.bar_chart_class1).setBackgroundResource(R.color.ebb8aa)
        todayFormatsView!!.findViewById<ImageView>(R.id.bar_chart_class2).setBackgroundResource(R.color.f0d9c1)
        // Clearing the container first makes repeated calls replace the chart instead of stacking
        // another one in front of it.
        contentView.findViewById<LinearLayout>(R.id.year_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.year_fragment_layout).addView(todayFormatsView, 0)
        // A null bean or null data list leaves this list empty; the chart is still built from
        // whatever the other list holds.
        val list: MutableList<BUDataValueBean> = mutableListOf()
        bizTypeLastYearNetSale?.data?.forEach {
            val dataValueBean = BUDataValueBean()
            dataValueBean.bu_name = it.text
            dataValueBean.value = it.value
            list.add(dataValueBean)
        }
        val nowlist: MutableList<BUDataValueBean> = java.util.ArrayList()
        bizTypeNetSale?.data?.forEach {
            val dataValueBean = BUDataValueBean()
            dataValueBean.bu_name = it.text
            dataValueBean.value = it.value
            nowlist.add(dataValueBean)
        }
        // Last year's series is drawn in f0d9c1 and this year's in ebb8aa, matching the legend
        // swatches class2 and class1 set above; change both places together.
        CommonUtils.showBarChart(bar_chart, CommonUtils.getMonthAndYearBarData(this, list, nowlist, R.color.f0d9c1, R.color.ebb8aa), null)
    }


    /**
     * 显示  同比销售图表 按地域划分
     */
    fun showYearAreaChart(areaLastYearNetSale: AreaLastYearNetSale?, areaNetSale: AreaNetSale?) {
        todayAreaView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        todayAreaView!!.findViewById<TextView>(R.id.bar_chart_name_txt).text = "销售净额（千元）"
        // Overwrites the chart reference set by showYearFormatChart.
        bar_chart = todayAreaView!!.findViewById(R.id.bar_chart)
        todayAreaView!!.findViewById<ImageView>(R.id.bar_chart_class1).setBackgroundResource(R.color.ebb8aa)
        todayAreaView!!.findViewById<ImageView>(R.id.bar_chart_class2).setBackgroundResource(R.color.f0d9c1)
        // Same null handling as the business-type chart: missing data yields an empty list.
        val list: MutableList<BUDataValueBean> = mutableListOf()
        areaLastYearNetSale?.data?.forEach {
            val dataValueBean = BUDataValueBean()
            dataValueBean.bu_name = it.text
            dataValueBean.value = it.value
            list.add(dataValueBean)
        }
        val nowlist: MutableList<BUDataValueBean> = java.util.ArrayList()
        areaNetSale?.data?.forEach {
            val dataValueBean = BUDataValueBean()
            dataValueBean.bu_name = it.text
            dataValueBean.value = it.value
            nowlist.add(dataValueBean)
        }
        CommonUtils.showBarChart(bar_chart, CommonUtils.getMonthAndYearBarData(this, list, nowlist, R.color.f0d9c1, R.color.ebb8aa), null)
    }


}
