/*
 * Drives a nationwide online-sales dashboard screen: it inflates one layout, asks a presenter for
 * one day's figures and draws each returned section into that layout. A pull-to-refresh on the
 * SmartRefreshLayout starts each load; its listener sends the stored user map and the shared date
 * field to BusinessOnlineSalesAllPresenter. The reply comes back through showHomeData, which fans
 * out to the overview numbers, the channel table, two pie charts, a bar chart and a top-city list,
 * while showError only shows the message and stops the spinner. The date field is written at
 * start-up, by the picker callback and by every reply, and is read on each refresh. Both
 * presenters are attached when the object is constructed and detached in onDestroy, and onPause
 * passes the login id from showuserLogIn to the base presenter's logout call.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.nationwide

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.base.BaseBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelOneBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.O2oChannelOrderRatePie
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.O2oChannelSaleOverview
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.O2oSaleProOrdersCntBar
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.O2oSaleValueTop
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.O2ochannelSaleRatePie
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.OnlineSaleaBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.OnlineSaleExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.OnlineSaleListAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.OnlineSalesAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.HorizontalListView
import cn.com.britevel.cre.wjbi.businessreport.weight.MyListView
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.utils.DateUtil
import cn.com.britevel.cre.wjbi.view.DoughnutView
import cn.com.britevel.cre.wjbi.weight.DHealthyProgressView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView

import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessBasePresenter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zftlive.android.library.widget.ObserverHScrollView
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

/**
 * Implements both contracts' View sides so the two presenters can call back into it, and
 * OnDateSetListener so the date picker reports its choice to onDateSet.
 */
class BusinessOnlineSalesAllActivity : BaseActivity(), OnDateSetListener, BusinessOnlineSalesAllContract.View, BusinessBaseContract.View {

    /**
     * Root of the inflated layout, assigned in initContentView; every section lookup goes through
     * it, so methods that reach into it need initContentView to have run first.
     */
    internal lateinit var contentView: View
    /**
     * Lazy because it needs contentView, which is only assigned in initContentView; its first use
     * is in showExcel, after the layout exists. It is built with the today_hoildays_head4 header
     * row of the channel table.
     */
    val mAdapter: OnlineSaleExcelAdapter by lazy {
        OnlineSaleExcelAdapter(this, contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<View>(R.id.today_hoildays_head4) as RelativeLayout)
    }
    val mOnlineSalesAdapter: OnlineSalesAdapter by lazy { OnlineSalesAdapter(this) }
    /**
     * Replaced by a new adapter on every showExcel call.
     */
    var mListAdapter: OnlineSaleListAdapter? = null
    var healthyProgressView: DHealthyProgressView? = null
    /**
     * Each chart method inflates a fresh layout into one of these fields on every draw, so they
     * always hold the latest chart views.
     */
    var ddzbView: View? = null
    var xsezbView: View? = null
    var ddsView: View? = null
    var mDialogDay: TimePickerDialog? = null
    /**
     * Day sent with every refresh request. initData sets it to the server date, onDateSet sets it
     * to the picked day, and showTodayData overwrites it with the date the reply reports.
     */
    var date: String? = null
    val mBasePresenter: BusinessBasePresenter by lazy {
        BusinessBasePresenter()
    }
    val mPresenter: BusinessOnlineSalesAllPresenter by lazy {
        BusinessOnlineSalesAllPresenter()
    }
    /**
     * Rebuilt by initData with one entry per business unit in the auth data, name taken from
     * buName and id from buCode.
     */
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList()
    var barChart: BarChart? = null

    /**
     * Login id from showuserLogIn, used by onPause; it stays empty until that reply arrives.
     */
    var mLoginInId: String? = ""

    /**
     * Runs at construction, before any lifecycle callback. Its first access also creates the lazy
     * presenters, so both can call back into this view from the first request on.
     */
    init {
        mBasePresenter.attachView(this)
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBasePresenter.detachView()
        mPresenter.detachView()
    }

    /**
     * Turns the picked time in milliseconds into the date string, then triggers a refresh; the
     * refresh listener sends this new date.
     */
    override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
        date = CommonUtils.getDateToString(millseconds)
        contentView.findViewById<View>(R.id.all_onlie_today)?.findViewById<SmartRefreshLayout>(R.id.today_online_sales_refreshLayout)?.autoRefresh()
    }

    /**
     * The layout must be inflated before initData and initListener, because both look up views
     * inside contentView.
     */
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_online_sales_all_unit, null)
        healthyProgressView = contentView?.findViewById<View>(R.id.ztxs_progress) as DHealthyProgressView
        // Type 0 selects the start-up path, which sets the date and starts the first refresh.
        initData(0)
        initListener()
        return contentView
    }




    /**
     * Always rebuilds the business-unit list. Only type 0 also resets the date to the server date
     * and triggers a refresh; any other type leaves both alone.
     */
    private fun initData(type: Int) {
        // Cleared first so that a repeated call does not append the units a second time.
        locationDatas?.clear()
        // Null auth data or an empty o2oBuList leaves the list empty.
        if (Constant.AUTHLEVEL.sAuthBean.data != null && Constant.AUTHLEVEL.sAuthBean.data.o2oBuList.size > 0) {
            Constant.AUTHLEVEL.sAuthBean.data.o2oBuList.forEach {
                var item :ExcelTwoBean = ExcelTwoBean()
                item.name = it.buName
                item.id = it.buCode
                locationDatas?.add(item)
            }
        }

        if (type == 0) {
            date = DateUtil.serverDate
            contentView.findViewById<View>(R.id.all_onlie_today)?.findViewById<SmartRefreshLayout>(R.id.today_online_sales_refreshLayout)?.autoRefresh()
        }
    }


    public override fun showHomeData(issue: OnlineSaleaBean?) {
        // NODATA shows a notice but rendering still goes on, so every section is redrawn from
        // whatever data came back; a reply without data leaves the sections as they were.
        if (issue?.message.equals("NODATA")) {
            Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT).show()
        }
        // Called before the null check, so the refresh spinner stops even when the reply carries
        // no data.
        contentView.findViewById<View>(R.id.all_onlie_today)?.findViewById<SmartRefreshLayout>(R.id.today_online_sales_refreshLayout)?.finishRefresh()
        if (issue?.data == null) return
        //一、电商数据概览
        showTodayData(issue)
        //电商运营
        showExcel(issue)
        //三、电商分渠道订单占比
        showDdzbChart(issue?.data?.o2oChannelOrderRatePie)

        //四、电商分渠道销售额占比
        showXsezbChart(issue?.data?.o2ochannelSaleRatePie)
        //五、电商分渠道订单数
        showddsChart(issue?.data?.o2oSaleProOrdersCntBar)
        //九、电商前十销售额城市
        showList(issue?.data?.o2oSaleValueTop)

    }



    /**
     * Turns each top-city row into an ExcelOneBean: city name, order count into kdj, net sales
     * into sdkl and customer order price into sdx. A null block or body yields an empty list.
     */
    fun  showList(o2oSaleValueTop: O2oSaleValueTop?) {
        var mDatas: ArrayList<ExcelOneBean> = ArrayList()
        o2oSaleValueTop?.body?.forEach {
            var item:ExcelOneBean = ExcelOneBean()
            item.name = it.cityName
            item.kdj = it.orderCnt
            item.sdkl = it.netSales
            item.sdx = it.customerOrderPrice
            mDatas.add(item)
        }
        mOnlineSalesAdapter?.setData(mDatas, 1)
        // The adapter is set on the list again after each data change.
        contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<MyListView>(R.id.online_sales_listView)?.setAdapter(mOnlineSalesAdapter)
    }

    //五、电商分渠道订单数
    fun showddsChart(o2oSaleProOrdersCntBean: O2oSaleProOrdersCntBar?) {
        // Draws the per-channel order-count bar chart into a freshly inflated layout.
        var layoutInflater:LayoutInflater = LayoutInflater.from(this)
        ddsView = layoutInflater.inflate(R.layout.current_bar_chart_layout, null)
        // The container is emptied before the new layout is added at index 0, so repeated
        // refreshes replace the chart instead of stacking copies.
        contentView.findViewById<View>(R.id.all_onlie_today)?.findViewById<LinearLayout>(R.id.online_sales_fragment_layout3)?.removeAllViews()
        contentView.findViewById<View>(R.id.all_onlie_today)?.findViewById<LinearLayout>(R.id.online_sales_fragment_layout3)?.addView(ddsView, 0)

        var nameText:TextView = ddsView?.findViewById<View>(R.id.bar_chart_name_txt) as TextView

        nameText.setText("订单数（千笔）")

        barChart = ddsView?.findViewById<BarChart>(R.id.bar_chart)

        // The layout's hint row is hidden for this chart.
        ddsView?.findViewById<LinearLayout>(R.id.hint)?.visibility = (View.GONE)
        // Building the bars from the data is left to CommonUtils.showOneBarCharts.
        CommonUtils.showOneBarCharts(barChart, this,o2oSaleProOrdersCntBean)

    }
    //四、电商分渠道销售额占比
    fun showXsezbChart(o2ochannelSaleRatePie: O2ochannelSaleRatePie?) {
        // Draws the per-channel sales-share pie into online_sales_fragment_layout2. As with the
        // bar chart, the container is cleared first so each refresh leaves one chart.
        var layoutInflater:LayoutInflater = LayoutInflater.from(this)
        xsezbView = layoutInflater.inflate(R.layout.pie_chart_layout, null)
        xsezbView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = (View.GONE)
        val pieChartNameItemsv = xsezbView?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView
        contentView.findViewById<View>(R.id.all_onlie_today)?.findViewById<LinearLayout>(R.id.online_sales_fragment_layout2)?.removeAllViews()
        contentView.findViewById<View>(R.id.all_onlie_today)?.findViewById<LinearLayout>(R.id.online_sales_fragment_layout2)?.addView(xsezbView, 0)
        val pieChartNameItemLayout = xsezbView?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout

        val pieChart = xsezbView?.findViewById<View>(R.id.pie_chart) as PieChart
        var mDatas: ArrayList<BUDataValueBean> = ArrayList()
        var mData:ArrayList<Any?> = ArrayList()
        // Each slice keeps the row's text as bu_name and its value. A null block or list gives an
        // empty list to getPieData, which also fills the legend container
        // pie_chart_name_item_layout.
        o2ochannelSaleRatePie?.data?.forEach {
            var item:BUDataValueBean = BUDataValueBean()
            item.bu_name = it.text
            item.value = it.value
            mDatas.add(item)
            mData.add(it.value)
        }
        CommonUtils.showPieChart(pieChart,CommonUtils.getPieData(this,pieChartNameItemLayout,mDatas))

    }






    /**
     * Same steps as showXsezbChart, but it draws the per-channel order-share pie into
     * online_sales_fragment_layout1.
     */
    fun showDdzbChart(o2oChannelOrderRatePie: O2oChannelOrderRatePie?){
        var layoutInflater:LayoutInflater = LayoutInflater.from(this)
        ddzbView = layoutInflater.inflate(R.layout.pie_chart_layout, null)
        ddzbView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = (View.GONE)
        val pieChartNameItemsv = ddzbView?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView
        contentView.findViewById<View>(R.id.all_onlie_today)?.findViewById<LinearLayout>(R.id.online_sales_fragment_layout1)?.removeAllViews()
        contentView.findViewById<View>(R.id.all_onlie_today)?.findViewById<LinearLayout>(R.id.online_sales_fragment_layout1)?.addView(ddzbView, 0)
        val pieChartNameItemLayout = ddzbView?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout

        val pieChart = ddzbView?.findViewById<View>(R.id.pie_chart) as PieChart

        var mDatas: ArrayList<BUDataValueBean> = ArrayList()
        var mData:ArrayList<Any?> = ArrayList()
        o2oChannelOrderRatePie?.data?.forEach {
            var item:BUDataValueBean = BUDataValueBean()
            item.bu_name = it.text
            item.value = it.value
            mDatas.add(item)
            mData.add(it.value)
        }
        CommonUtils.showPieChart(pieChart,CommonUtils.getPieData(this,pieChartNameItemLayout,mDatas))
    }


    //二、电商分渠道重点指标完成情况（电商运营）
    fun showExcel(issue: OnlineSaleaBean?) {
        // Fills the channel indicator table, the horizontal overview strip and the table's column
        // titles from one reply.
        var mDatas: ArrayList<ExcelTwoBean> = ArrayList()
        // Number of column headers; it is null when the table or its headers are missing, and the
        // title block at the end is then skipped.
        var headers: Int? = issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.size
        // Copies channelSale and header0 to header9 of each body row. Cells past header9 are not
        // carried over.
        issue?.data?.o2oChannelShopsCoverageRaceTable?.body?.forEach {
            var it2: ExcelTwoBean = ExcelTwoBean()
            it2.channelSale = it.channelSale
            it2.header0 = it.header0
            it2.header1 = it.header1
            it2.header2 = it.header2
            it2.header3 = it.header3
            it2.header4 = it.header4
            it2.header5 = it.header5
            it2.header6 = it.header6
            it2.header7 = it.header7
            it2.header8 = it.header8
            it2.header9 = it.header9
            mDatas.add(it2)
        }
        // Reserves 110 pixels per row as a minimum height; 5 rows ask for 550.
        contentView.findViewById<PullToRefreshListView>(R.id.today_online_sales_listView).minimumHeight = mDatas.size * 110
        // Pull-to-refresh is disabled on this inner list, so only the outer SmartRefreshLayout
        // reloads data.
        contentView.findViewById<PullToRefreshListView>(R.id.today_online_sales_listView).setMode(PullToRefreshBase.Mode.DISABLED)
        val pullView = contentView.findViewById<PullToRefreshListView>(R.id.today_online_sales_listView)
        var listView: ListView? = pullView.getRefreshableView()
        // The header row and the list rows share one touch listener, so a swipe on either one is
        // passed to the header's horizontal scroll view.
        contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<View>(R.id.today_hoildays_head4)?.setOnTouchListener(mTodayHeadListTouchLinstener)
        mAdapter?.setData(mDatas)
        listView?.setOnTouchListener(mTodayHeadListTouchLinstener)
        listView?.setAdapter(mAdapter)

        contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<View>(R.id.today_hoildays_head4)?.setFocusable(true)
        contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<View>(R.id.today_hoildays_head4)?.setClickable(true)
        mListAdapter = OnlineSaleListAdapter(this)
        // A response without an overview list shows an empty strip.
        mListAdapter?.setData(issue?.data?.o2oChannelSaleOverview as? ArrayList<O2oChannelSaleOverview> ?: ArrayList<O2oChannelSaleOverview>())
        contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<HorizontalListView>(R.id.online_sales_listview)?.setAdapter(mListAdapter)

        // header text views textView2..textView9, shown for headers 1..n-1
        val headList: ArrayList<TextView?> = ArrayList()
        headList.add(contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<TextView>(R.id.textView2))
        headList.add(contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<TextView>(R.id.textView3))
        headList.add(contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<TextView>(R.id.textView4))
        headList.add(contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<TextView>(R.id.textView5))
        headList.add(contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<TextView>(R.id.textView6))
        headList.add(contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<TextView>(R.id.textView7))
        headList.add(contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<TextView>(R.id.textView8))
        headList.add(contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<TextView>(R.id.textView9))

        // Header 0 gets no view here. Only counts from 2 to 9 are used: for 4 headers, views 0 to
        // 2 are shown with the text of headers 1 to 3. Other counts leave the titles as they are,
        // and views made visible by an earlier reply stay visible.
        headers?.let {
            if (it>1&&it<10){
                for (index in 0 .. it-2) {
                    headList.get(index)?.visibility = View.VISIBLE
                }
                for (index in 0 .. it-2) {
                    headList.get(index)?.setText(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(index+1)?.text)
                }
            }
        }
    }

    //一、电商数据概览
    fun showTodayData(issue: OnlineSaleaBean?) {
        //当前点击时间  selectDate
        //累计销售额(元)
        //销售客单价
        //销售订单数
        //平均捡货时长
        //完成订单量
        //欠货订单量
        //电商专员门店
        //售门店
        //覆盖率
        //履约率
        //缺货率
        //占预算考核达成率
        //占渠道销售配额达成率
        val data = issue?.data
        // The date reported by the reply replaces the requested one, so the next pull-to-refresh
        // asks for that day.
        date = CommonUtils?.StringToDate(issue?.data?.date?.selectDate)
        // The raw selectDate string is shown as the update time. Each figure below is the value
        // string of its field, set unchanged.
        contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<TextView>(R.id.updateTime)?.setText(issue?.data?.date?.selectDate)
        contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<TextView>(R.id.ljxs_number)?.setText(issue?.data?.o2oTotalSalesAmount?.value)
        contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<TextView>(R.id.xskdj_number)?.setText(issue?.data?.o2oCustomerOrderPrice?.value)
        contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<TextView>(R.id.xskds_number)?.setText(issue?.data?.o2oOrderCount?.value)
        contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<TextView>(R.id.pjjhsc_number)?.setText(issue?.data?.averagePickingTime?.value)
        contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<TextView>(R.id.wcdds_number)?.setText(issue?.data?.completedOrderCount?.value)
        contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<TextView>(R.id.qhdds_number)?.setText(issue?.data?.stockoutOrderCount?.value)
        contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<TextView>(R.id.dqzymds_number)?.setText(issue?.data?.currentOpenShops?.value)
        contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<TextView>(R.id.xsmds_number)?.setText(issue?.data?.o2oShops?.value)
        contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<TextView>(R.id.fgl_number)?.setText(issue?.data?.coverageRace?.value)

        // The percentage strings are parsed by dropping the trailing "%", so "85.5%" becomes
        // 85.5f. A value without "%", a null value or a missing rate object shows 0. A null
        // issue or data throws at data!!.
        contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<DoughnutView>(R.id.doughnutView3)?.setValue(if (data!!.obeyingContractsRate != null && data.obeyingContractsRate?.value?.contains("%") == true) data.obeyingContractsRate.value!!.substring(0, data.obeyingContractsRate!!.value!!.length - 1).toFloat() else 0.0f, R.color.green_cs, R.color.green_cs, "履约率")
        contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<DoughnutView>(R.id.doughnutView4)?.setValue(if (data!!.stockoutRate != null && data.stockoutRate?.value?.contains("%") == true) data.stockoutRate.value!!.substring(0, data.stockoutRate!!.value!!.length - 1).toFloat() else 0.0f, R.color.yellow_cs, R.color.yellow_cs, "缺货率")


        // Stops any running animation and uses an accelerating curve before the new value is set.
        // The value is parsed the same way as the doughnuts above.
        healthyProgressView?.beginContinue(false)
        healthyProgressView?.setInterpolator(AccelerateInterpolator())
        healthyProgressView?.setmValue(if (issue?.data!!.overallPercent != null && issue?.data?.overallPercent?.value?.contains("%") == true) issue?.data!!.overallPercent.value!!.substring(0, issue?.data!!.overallPercent!!.value!!.length - 1).toFloat() else 0.0f)

        // A budgetReachedNum of "--" is sent as "0", so the bar shows empty; any other string is
        // passed through as it is.
        contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<ZzHorizontalProgressBar>(R.id.channel_xsje_pb)?.setProgress(if (issue?.data!!.budgetReachedNum.value.equals("--")) "0" else issue?.data!!.budgetReachedNum.value)
        // budgetReached is shown as text next to the bar.
        contentView?.findViewById<View>(R.id.all_onlie_today)?.findViewById<TextView>(R.id.channel_xsje_pb_num)?.setText(issue?.data?.budgetReached?.value)


    }


    /**
     * Feeds each event to horizontalScrollView1 inside the table header, so dragging the header or
     * the list scrolls the header sideways. Returning false lets the touched view still handle the
     * event itself.
     */
    val mTodayHeadListTouchLinstener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            contentView.findViewById<View>(R.id.all_onlie_today)?.findViewById<View>(R.id.today_hoildays_head4)?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)

            return false
        }
    }

    /**
     * Shows the message and stops the spinner. The sections keep what they showed before.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        Toast.makeText(this, errorMsg + "", Toast.LENGTH_SHORT).show()
        contentView.findViewById<View>(R.id.all_onlie_today)?.findViewById<SmartRefreshLayout>(R.id.today_online_sales_refreshLayout)?.finishRefresh()
    }

    private fun initListener() {
        // The avatar area opens a dialog listener built with this activity.
        contentView.findViewById<RelativeLayout>(R.id.online_sales_avatar_layout).setOnClickListener(BusinessOnlineSalesAllDialogClickListener(this@BusinessOnlineSalesAllActivity))
        // Each refresh reads the current user map again and sends it with the shared date field.
        // The reply arrives in showHomeData or showError.
        contentView.findViewById<View>(R.id.all_onlie_today)?.findViewById<SmartRefreshLayout>(R.id.today_online_sales_refreshLayout)?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                var mRequestMap = SPManager.getInstance().getUser()

                mPresenter.requestTodayAllData(mRequestMap, date)

            }
        })

        healthyProgressView?.setOnValueChangeListener(object : DHealthyProgressView.OnValueChangeListener {
            override fun onValueChange(value: String) {
                // The value must parse as a float and is shown with a percent sign, so "85.5"
                // becomes "85.5%".
                contentView.findViewById<View>(R.id.all_onlie_today)?.findViewById<TextView>(R.id.tv_value1)?.setText("" + value.toFloat() + "%")
            }
        })

        contentView.findViewById<View>(R.id.all_onlie_today)?.findViewById<RelativeLayout>(R.id.online_sales_choose_time)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The picker is built on the first tap and reused after that. It offers year,
                // month and day, and reports back to onDateSet.
                if (mDialogDay == null) {
                    mDialogDay = TimePickerDialog.Builder()
                            .setType(Type.YEAR_MONTH_DAY)
                            .setCallBack(this@BusinessOnlineSalesAllActivity)
                            .setThemeColor(resources.getColor(R.color.main_color))
                            .setWheelItemTextSize(18)
                            .setTitleStringId("选择时间")
                            .build()
                }
                mDialogDay?.show(supportFragmentManager, "day")
            }
        })
    }

    /**
     * Configures the shared title bar: the name, comment, home and title button areas are shown,
     * and share, collection, screening and finish are hidden.
     */
    override fun initTitle() {
        title_name_tv.setVisibility(View.VISIBLE)
        title_comment_layout.setVisibility(View.VISIBLE)
        title_share_layout.setVisibility(View.GONE)
        title_home_layout.setVisibility(View.VISIBLE)
        title_collection_layout.setVisibility(View.GONE)
        title_screening_layout.setVisibility(View.GONE)
        title_finish_layout.setVisibility(View.GONE)
        title_btn.visibility = (View.VISIBLE)
    }




    /**
     * Stores the id from the login reply; a null bean or null data sets it to null.
     */
    override fun showuserLogIn(homeChineseTodayReportBean: BaseBean?) {
        mLoginInId = homeChineseTodayReportBean?.data?.id
    }

    override fun onPause() {
        // Called on every pause, before the superclass call, with whatever id is stored at that
        // moment; before any login reply that is the initial empty string.
        mBasePresenter.userLogOut(mLoginInId)
        super.onPause()
    }
}
