package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.PassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearPassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearSalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.jzxiang.pickerview.listener.OnDateSetListener

class BusinessFormatsActivity : BaseActivity(), BusinessBaseContract.View,
        ExcelThreeAdapter.excelOnclicks, BusinessFormatsContract.View,
        ExcelTwoAdapter.excelOnclicks, TodayExcelTwoAdapter.excelOnclicks, OnDateSetListener {

    /**
     * Each call replaces barView and bar_chart with newly inflated instances.
     */
    override fun showSdklChart(sdklData: PassengerFlowTimeSlot?, data: lastYearPassengerFlowTimeSlot?) {
        val context: Context = this
        barView = LayoutInflater.from(context).inflate(R.layout.current_bar_chart_layout, null)
        // The non-null cast throws if the layout lacks this id, while the nullable chart cast
        // below lets a missing chart pass on as null.
        val bar_chart_name_txt = barView?.findViewById<View>(R.id.bar_chart_name_txt) as TextView
        bar_chart_name_txt.text = Constants.kl
        bar_chart = barView?.findViewById<View>(R.id.bar_chart) as BarChart?

        CommonUtils.showCurrentBarChart(bar_chart, context, sdklData, data)

    }

    override fun showSdxsChart(salesAmountTimeSlot: SalesAmountTimeSlot?, data: lastYearSalesAmountTimeSlot?) {
        //此处需要传入两个参数
        val context: Context = this
        // Each call inflates a fresh view with no parent, replacing the previous view and chart
        // references.
        sdxslineView = LayoutInflater.from(context).inflate(R.layout.current_line_chart_layout, null)
        val line_chart_name_txt = sdxslineView?.findViewById<View>(R.id.line_chart_name_txt) as TextView
        line_chart_name_txt.text = Constants.xs

        sdxslineChart = sdxslineView?.findViewById<View>(R.id.line_chart) as LineChart?
        contentView.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.fragment_layout).addView(sdxslineView, 0)
        CommonUtils.showCurrentLineChart(sdxslineChart, context, salesAmountTimeSlot, data)

    }

    /**
     * This must be assigned before showSdxsChart runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View
    private var sdxslineView: View? = null
    private var sdxslineChart: LineChart? = null
    private var barView: View? = null
    private var bar_chart: BarChart? = null

}
