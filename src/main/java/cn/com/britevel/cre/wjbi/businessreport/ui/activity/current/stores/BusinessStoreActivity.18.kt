package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.CustomerOrderPriceTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelOneBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.current.PassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearCustomerOrderPriceTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearPassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearSalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.jzxiang.pickerview.listener.OnDateSetListener

@Suppress("DEPRECATION", "RedundantCompanionReference", "USELESS_CAST")
class BusinessStoreActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessStoreContract.View {

    /**
     * Must be assigned before showExcel or showSdxsChart runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View



    private var sdxslineView: View? = null
    private var sdxslineChart: LineChart? = null
    private var lineView: View? = null
    private var line_chart: LineChart? = null


    private var barView: View? = null
    private var bar_chart: BarChart? = null


    override fun showExcel(home: HomeData?) {
        val arrayList = ArrayList<ExcelOneBean>()
        val bean = home?.allTimeSlotTable?.body
        // A null home, table or body leaves the list empty, and the adapter is still set below, so
        // the list then shows no rows.
        if (bean != null) {
            for (kbean in bean) {

                // One row per time slot, in the order the body gives them.
                val sBean = ExcelOneBean()
                sBean.name = kbean.hour
                sBean.kdj = kbean.customerOrderPrice
                sBean.sdkl = kbean.passengerFlow
                sBean.sdxs = kbean.salesAmount
                arrayList.add(sBean)
            }

        }
        getMAdapter()?.setData(arrayList)
        // The adapter is attached again on every call.
        contentView.findViewById<ListView>(R.id.listView1).adapter = getMAdapter()


    }

    override fun showKdj(currentCustomerOrderPriceTimeSlot: CustomerOrderPriceTimeSlot?, lastYearCustomerOrderPriceTimeSlot: lastYearCustomerOrderPriceTimeSlot?) {
        val mContext = this

        // The layout must hold line_chart_name_txt, because the non-null TextView cast on the next
        // line throws if findViewById returns null.
        lineView = LayoutInflater.from(mContext).inflate(R.layout.current_line2_chart_layout, null)
        (lineView?.findViewById<View>(R.id.line_chart_name_txt) as TextView).text = "客单价（元）"
        // The nullable cast hands a missing chart to CommonUtils as null rather than throwing.
        line_chart = lineView?.findViewById<View>(R.id.line_chart) as LineChart?

        CommonUtils.showCurrentLine3Chart(line_chart, mContext, currentCustomerOrderPriceTimeSlot, lastYearCustomerOrderPriceTimeSlot)
    }

    override fun showSdklChart(currentPassengerFlowTimeSlot: PassengerFlowTimeSlot?, lastYearPassengerFlowTimeSlot: lastYearPassengerFlowTimeSlot?) {
        val mContext = this
        // The TextView cast on the next line throws if bar_chart_name_txt is missing from this
        // layout.
        barView = LayoutInflater.from(mContext).inflate(R.layout.current_bar_chart_layout, null)
        (barView?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).text = "客流（笔）"
        bar_chart = barView?.findViewById<View>(R.id.bar_chart) as BarChart?
        CommonUtils.showCurrentBarChart(bar_chart, mContext, currentPassengerFlowTimeSlot, lastYearPassengerFlowTimeSlot)
    }

    override fun showSdxsChart(currentSalesAmountTimeSlot: SalesAmountTimeSlot?, lastYearSalesAmountTimeSlot: lastYearSalesAmountTimeSlot?) {
        val mContext = this

        // The TextView cast on the next line throws if line_chart_name_txt is missing from this
        // layout.
        sdxslineView = LayoutInflater.from(mContext).inflate(R.layout.current_line_chart_layout, null)
        (sdxslineView?.findViewById<View>(R.id.line_chart_name_txt) as TextView).text = "销售（千元）"
        sdxslineChart = sdxslineView?.findViewById<View>(R.id.line_chart) as LineChart?
        // Only the sales chart replaces the content of the fragment area
        contentView.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
        // Clearing first keeps repeated calls from stacking charts, so index 0 is the only slot
        // left.
        contentView.findViewById<LinearLayout>(R.id.fragment_layout).addView(sdxslineView, 0)
        CommonUtils.showCurrentLineChart(sdxslineChart, mContext, currentSalesAmountTimeSlot, lastYearSalesAmountTimeSlot)
    }
}
