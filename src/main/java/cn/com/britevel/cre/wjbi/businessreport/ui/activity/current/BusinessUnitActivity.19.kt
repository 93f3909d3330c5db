package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.CustomerOrderPriceTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelOneBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.current.PassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearCustomerOrderPriceTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearPassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearSalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area.BusinessAreaActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.department.BusinessDeparmentActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats.BusinessFormatsActivity
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessUnitContract
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.jetbrains.anko.startActivity

class BusinessUnitActivity : BaseActivity(), ExcelTwoAdapter.excelOnclicks, TodayExcelTwoAdapter.excelOnclicks, MonthExcelTwoAdapter.excelOnclicks, YearExcelTwoAdapter.excelOnclicks, OnDateSetListener, BusinessBaseContract.View, BusinessUnitContract.View {
    private var sdxslineChart: LineChart? = null
    /**
     * 展示客单价图表
     * customerOrderPriceTimeSlot 今年客单价
     * slot 去年客单价
     */
    fun showKdj(customerOrderPriceTimeSlot: CustomerOrderPriceTimeSlot?, slot: lastYearCustomerOrderPriceTimeSlot?) {
        // The view is inflated with no parent, so layout params from the root are not applied;
        // this method never adds it to the screen.
        lineView = LayoutInflater.from(this).inflate(R.layout.current_line2_chart_layout, null)
        (lineView?.findViewById<View>(R.id.line_chart_name_txt) as TextView).text = "客单价（元）"
        line_chart = lineView?.findViewById<LineChart>(R.id.line_chart)
        CommonUtils.showCurrentLine3Chart(line_chart, this, customerOrderPriceTimeSlot, slot)
    }

    /**
     * 展示客流图表
     * passengerFlowTimeSlot 今年客流量
     * slot 去年客流量
     */
    fun showSdklChart(passengerFlowTimeSlot: PassengerFlowTimeSlot?, slot: lastYearPassengerFlowTimeSlot?) {
        barView = LayoutInflater.from(this).inflate(R.layout.current_bar_chart_layout, null)
        (barView?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).text = "客流（笔）"
        bar_chart = barView?.findViewById(R.id.bar_chart)
        CommonUtils.showCurrentBarChart(bar_chart, this, passengerFlowTimeSlot, slot)
    }

    /**
     * 展示销售额
     * salesAmountTimeSlot 今年销售额
     * slot 去年销售额
     */
    fun showSdxsChart(salesAmountTimeSlot: SalesAmountTimeSlot?, slot: lastYearSalesAmountTimeSlot?) {
        sdxslineView = LayoutInflater.from(this).inflate(R.layout.current_line_chart_layout, null)
        (sdxslineView?.findViewById<View>(R.id.line_chart_name_txt) as TextView).text = "销售（千元）"
        sdxslineChart = sdxslineView?.findViewById<LineChart>(R.id.line_chart)
        // Clearing first makes the sales chart replace whatever fragment_layout held, so repeated
        // refreshes never stack charts.
        contentView.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.fragment_layout).addView(sdxslineView, 0)
        CommonUtils.showCurrentLineChart(sdxslineChart, this, salesAmountTimeSlot, slot)
    }


    private fun showExcel(data: HomeData?) {
        val data6 = ArrayList<ExcelOneBean>()
        // A null data or null table body leaves the list empty, so the adapter is still set and
        // any old rows are cleared.
        data?.allTimeSlotTable?.body?.forEach {
            val excelOneBean = ExcelOneBean()
            excelOneBean.name = it.hour
            excelOneBean.kdj = it.customerOrderPrice
            excelOneBean.sdkl = it.passengerFlow
            excelOneBean.sdxs = it.salesAmount
            data6.add(excelOneBean)
        }
        // If mAdapter is null, setData is skipped and the list gets a null adapter.
        mAdapter?.apply {
            setData(data6)
        }
        contentView.findViewById<ListView>(R.id.listView1).adapter = mAdapter
    }

    /**
     * 请求返回失败业务处理
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
        // Every refresh layout is stopped, not just the one that started the request, so no
        // spinner is left running after a failure.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.month_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.year_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).finishRefresh()
        // Each infoType hides its own section; any value outside 0 to 8 changes no visibility.
        when (infoType) {
            0 -> {
                contentView.findViewById<View>(R.id.current)?.visibility = View.GONE
            }
            1 -> {
                contentView.findViewById<View>(R.id.today)?.visibility = View.GONE
            }
            2 -> {
                contentView.findViewById<View>(R.id.month)?.visibility = View.GONE
            }
            3 -> {
                contentView.findViewById<View>(R.id.year)?.visibility = View.GONE
            }
            // Values 4 to 7 all share the hoildays section.
            4, 5, 6, 7 -> {
                contentView.findViewById<View>(R.id.hoildays)?.visibility = View.VISIBLE
            }
            8 -> {
                contentView.findViewById<View>(R.id.newshop)?.visibility = View.GONE
            }
        }
    }

    private var sdxslineView: View? = null
    /**
     * Starts at 0, so an error before it is set acts on the current section.
     */
    private var infoType: Int = 0
    private var barView: View? = null
    private var lineView: View? = null
    private var bar_chart: BarChart? = null
    private var line_chart: LineChart? = null
    override fun initTitle() {
        title_name_tv.visibility = View.VISIBLE
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_name_tv.text = "营运区经营快报"
        title_collection_layout.visibility = View.GONE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
    }

    private var bucode: String? = null
    private var intentType: Int = 0
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var contentView: View


    /**
     * 跳转对应的页面
     */
    override fun onItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?) {
        // A null type, or any value other than 0, 1 or 2, starts nothing.
        if (type != null) {
            when (type) {
                0 -> //业态业务
                    startActivity<BusinessFormatsActivity>("position" to position, "data" to data, "bucode" to bucode, "name" to contentView.findViewById<TextView>(R.id.avatar_btn).text, "intentType" to intentType)
                1 -> //区域业务
                    startActivity<BusinessAreaActivity>("position" to position, "data" to data, "bucode" to bucode, "name" to contentView.findViewById<TextView>(R.id.avatar_btn).text, "intentType" to intentType)
                2 -> //部门业务
                    startActivity<BusinessDeparmentActivity>("position" to position, "data" to data, "bucode" to bucode, "name" to contentView.findViewById<TextView>(R.id.avatar_btn).text, "intentType" to intentType)
            }
        }
    }
}
