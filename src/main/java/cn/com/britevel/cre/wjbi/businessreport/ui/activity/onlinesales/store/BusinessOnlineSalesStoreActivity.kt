/*
 * Shows one O2O store's online sales for a chosen day: header figures, two rate doughnuts, an
 * overall gauge, a channel pie chart, a channel order bar chart and a per-channel table.
 * Everything runs through pull-to-refresh. Startup, picking a store and picking a date each update
 * shopCode or date and call autoRefresh, and the refresh listener asks
 * BusinessOnlineSalesStorePresenter for data with the current user, date and shopCode. The
 * presenter answers through showHomeData, which hands the response to the rendering methods, or
 * through showError; both end the refresh animation. Both presenters are attached at construction
 * and detached in onDestroy, and onPause reports a logout through the base presenter.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.store

import android.app.AlertDialog
import android.view.LayoutInflater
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
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.O2ochannelSaleRatePie
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.OnlineSaleaBean
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.o2oChannelSaleDetail
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.o2oSaleChannelOrderBar
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.OnlineSaleTwoExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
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
import com.zftlive.android.library.widget.ObserverHScrollView
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

/**
 * Implements OnDateSetListener so the date picker's callback lands in onDateSet. It also
 * implements both presenter View contracts, so showHomeData, showError and showuserLogIn receive
 * results here.
 */
class BusinessOnlineSalesStoreActivity : BaseActivity(), OnDateSetListener, BusinessOnlineSalesStoreContract.View,
        BusinessBaseContract.View {

    /**
     * Holds the id from the last showuserLogIn result. onPause passes it to userLogOut, so until
     * that result arrives the initial value is sent.
     */
    var mLoginInId: String? = ""

    /**
     * 获取视图
     */
    internal lateinit var contentView: View

    /**
     * Pie chart view that showDdzbChart inflates afresh on each call and places into
     * online_sales_fragment_layout1.
     */
    var ddzbView: View? = null

    /**
     * Bar chart view that showddsChart inflates again on each call and places into
     * online_sales_fragment_layout2.
     */
    var ddsView: View? = null

    var xsezbView: View? = null

    /**
     * Overall-progress gauge, looked up once in initContentView. showTodayData sets its value, and
     * initListener mirrors its changes into tv_value1.
     */
    var healthyProgressView: DHealthyProgressView? = null

    /**
     * The order matters here: contentView and healthyProgressView must be assigned before initData
     * and initListener, because both look views up through them. initData(0) picks the default
     * store and the server date and starts the first refresh.
     */
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_today_store_online_sales, null)
        healthyProgressView = contentView.findViewById<View>(R.id.ztxs_progress) as DHealthyProgressView
        initData(0)

        initListener()
        return contentView
    }

    /**
     * MVP 层强相关
     */
    val mBasePresenter: BusinessBasePresenter by lazy {
        BusinessBasePresenter()
    }

    val mPresenter: BusinessOnlineSalesStorePresenter by lazy {
        BusinessOnlineSalesStorePresenter()
    }

    /**
     * Runs at construction, before onCreate, so the lazy presenters are created here and attached
     * to this activity; onDestroy detaches both.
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
     * Success callback from the presenter. A NODATA message only adds a toast and rendering still
     * goes on. Each part copes with missing data through safe calls, so the charts and the table
     * are rebuilt empty.
     */
    override fun showHomeData(issue: OnlineSaleaBean?) {

        if (issue?.message.equals("NODATA")) {
            val msg = "数据暂无生成，请稍后"
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }

        // Ends the pull-to-refresh animation that autoRefresh or a manual pull started.
        contentView.findViewById<SmartRefreshLayout>(R.id.today_online_sales_store_refreshLayout)?.finishRefresh()

        //头部
        showTodayData(issue)

        //订单占比
        val o2ochannelSaleRatePie = issue?.data?.o2ochannelSaleRatePie
        showDdzbChart(o2ochannelSaleRatePie)

        //订单数
        val o2oSaleChannelOrderBar = issue?.data?.o2oSaleChannelOrderBar
        showddsChart(o2oSaleChannelOrderBar)

        val o2oSaleChannelSaleValueProportion = issue?.data?.o2oChannelSaleDetail
        showList(o2oSaleChannelSaleValueProportion)

    }

    /**
     * Stores the user may switch between. initData fills it from the auth data and the store
     * dialog lists it; each entry uses only name and id.
     */
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList<ExcelTwoBean>()

    /**
     * Created on first use in showList, which looks up the table header row in contentView, so it
     * must not be touched before initContentView has run. Later calls reuse the adapter and only
     * replace its data.
     */
    val mOnlineSalesAdapter: OnlineSaleTwoExcelAdapter by lazy {
        OnlineSaleTwoExcelAdapter(this, contentView.findViewById<View>(R.id.online_sales_store_part10)
                ?.findViewById<View>(R.id.today_hoildays_head2) as RelativeLayout)
    }

    /**
     * Maps each channel row of the detail body to a table row: the channel name, then order count,
     * cancelled orders, total amount and customer order price in header0 to header3. A null body
     * gives an empty table.
     */
    fun showList(o2oSaleValueTop: o2oChannelSaleDetail?) {

        val excelBeans = ArrayList<ExcelTwoBean>()
        var excelOneBean: ExcelTwoBean?
        if (o2oSaleValueTop?.body != null) {
            for (overview in o2oSaleValueTop?.body!!) {


                excelOneBean = ExcelTwoBean()

                excelOneBean.channelSale = overview.channelName
                excelOneBean.header0 = overview.orderCnt
                excelOneBean.header1 = overview.orderCancelledCnt
                excelOneBean.header2 = overview.orderTotalAmt
                excelOneBean.header3 = overview.customerOrderPrice
                excelBeans.add(excelOneBean!!)

            }
        }

        val listView2 = contentView.findViewById<View>(R.id.online_sales_store_part10)
                ?.findViewById<PullToRefreshListView>(R.id.today_online_sales_listView2)
        //设置列表中listview的高度
        if (listView2 != null) listView2.minimumHeight = excelBeans.size * 130

        // Pulling is turned off, so this list inside the refresh layout scrolls only as a table.
        contentView.findViewById<View>(R.id.online_sales_store_part10)
                ?.findViewById<PullToRefreshListView>(R.id.today_online_sales_listView2)?.mode = PullToRefreshBase.Mode.DISABLED
        val listView = contentView.findViewById<View>(R.id.online_sales_store_part10)
                ?.findViewById<PullToRefreshListView>(R.id.today_online_sales_listView2)?.refreshableView
        // The header and the list share one touch listener, so horizontal drags on either one move
        // the same header scroll view.
        contentView.findViewById<View>(R.id.online_sales_store_part10)
                ?.findViewById<View>(R.id.today_hoildays_head2)?.setOnTouchListener(mTodaysHeadListTouchLinstener)
        mOnlineSalesAdapter.setData(excelBeans)
        listView?.setOnTouchListener(mTodaysHeadListTouchLinstener)
        listView?.adapter = mOnlineSalesAdapter

        contentView.findViewById<View>(R.id.online_sales_store_part10)
                ?.findViewById<View>(R.id.today_hoildays_head2)?.isFocusable = true
        contentView.findViewById<View>(R.id.online_sales_store_part10)
                ?.findViewById<View>(R.id.today_hoildays_head2)?.isClickable = true


    }

    /**
     * 表头的触摸事件转给横向滚动视图
     * 需要所有的listview滑动同步
     */
    val mTodaysHeadListTouchLinstener = View.OnTouchListener { view, motionEvent ->
        contentView.findViewById<View>(R.id.online_sales_store_part10)
                ?.findViewById<View>(R.id.today_hoildays_head2)
                ?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(motionEvent)
        // Returning false leaves the event unconsumed, so the touched list or header still handles
        // its own scrolling and clicks.
        false
    }

    /**
     * Query date sent with each refresh. initData sets it from DateUtil.serverDate, onDateSet sets
     * it from the picker, and showTodayData sets it from the date the server reports.
     */
    var date: String? = null

    /**
     * Built on the first tap of the time chooser and reused after that.
     */
    var mDialogDay: TimePickerDialog? = null

    /**
     * Fills the header block. It returns at once when the response has no data, which leaves the
     * previous figures on screen.
     */
    fun showTodayData(issue: OnlineSaleaBean?) {
        val data = issue?.data
        if (data == null) return
        // Keeps the server's selected date as the next query date, so a later pull refreshes the
        // same day the screen shows.
        date = CommonUtils.StringToDate(issue?.data?.date?.selectDate)

        contentView.findViewById<View>(R.id.online_sales_store_part1)
                ?.findViewById<TextView>(R.id.updateTime)?.text = issue?.data?.date?.selectDate

        contentView.findViewById<View>(R.id.online_sales_store_part1)
                ?.findViewById<TextView>(R.id.ljxs_number)?.text = issue?.data?.o2oTotalSalesAmount?.value
        contentView.findViewById<View>(R.id.online_sales_store_part1)
                ?.findViewById<TextView>(R.id.xskdj_number)?.text = issue?.data?.o2oCustomerOrderPrice?.value
        contentView.findViewById<View>(R.id.online_sales_store_part1)
                ?.findViewById<TextView>(R.id.xskds_number)?.text = issue?.data?.o2oOrderCount?.value
        contentView.findViewById<View>(R.id.online_sales_store_part1)
                ?.findViewById<TextView>(R.id.pjjhsc_number)?.text = issue?.data?.averagePickingTime?.value
        contentView.findViewById<View>(R.id.online_sales_store_part1)
                ?.findViewById<TextView>(R.id.wcdds_number)?.text = issue?.data?.completedOrderCount?.value
        contentView.findViewById<View>(R.id.online_sales_store_part1)
                ?.findViewById<TextView>(R.id.qhdds_number)?.text = issue?.data?.stockoutOrderCount?.value

        // Turns a text like "85.3%" into 85.3f for the doughnut. A value without "%" (such as
        // "--") or a missing rate gives 0f. Text before the "%" that is not a number makes toFloat
        // throw.
        val percent = if (data!!.obeyingContractsRate != null) {
            if (data!!.obeyingContractsRate?.value?.contains("%") == true) {
                data!!.obeyingContractsRate?.value?.substring(0, data!!.obeyingContractsRate?.value!!.length - 1)?.toFloat() ?: 0f
            } else {
                0f
            }
        } else {
            0f
        }
        contentView.findViewById<View>(R.id.online_sales_store_part1)
                ?.findViewById<DoughnutView>(R.id.doughnutView3)?.setValue(percent, R.color.green_cs, R.color.green_cs, "履约率")

        // Same parsing for the stockout rate; for example, "12%" gives 12f on the yellow doughnut.
        val percent1 = if (data!!.stockoutRate != null) {
            if (data!!.stockoutRate?.value?.contains("%") == true) {
                data!!.stockoutRate?.value?.substring(0, data!!.stockoutRate?.value!!.length - 1)?.toFloat() ?: 0f
            } else {
                0f
            }
        } else {
            0f
        }
        contentView.findViewById<View>(R.id.online_sales_store_part1)
                ?.findViewById<DoughnutView>(R.id.doughnutView4)?.setValue(percent1, R.color.yellow_cs, R.color.yellow_cs, "缺货率")

        // Sets up the gauge with beginContinue(false) and an accelerating interpolator before
        // setmValue gives it the overall percent. That percent is parsed like the rates above.
        healthyProgressView?.beginContinue(false)
        healthyProgressView?.setInterpolator(AccelerateInterpolator())
        val percent3 = if (data!!.overallPercent != null) {
            if (issue?.data?.overallPercent?.value?.contains("%") == true) {
                issue?.data!!.overallPercent?.value?.substring(0, issue?.data!!.overallPercent?.value!!.length - 1)?.toFloat() ?: 0f
            } else {
                0f
            }
        } else {
            0f
        }
        healthyProgressView?.setmValue(percent3)

        // "--" means there is no budget figure and is drawn as "0". Any other text goes to the bar
        // unchanged, while channel_xsje_pb_num shows the separate budgetReached text.
        contentView.findViewById<View>(R.id.online_sales_store_part1)
                ?.findViewById<ZzHorizontalProgressBar>(R.id.channel_xsje_pb)?.setProgress(if (issue?.data!!.budgetReachedNum.value == "--") {
            "0"
        } else {
            issue?.data!!.budgetReachedNum.value
        } )
        contentView.findViewById<View>(R.id.online_sales_store_part1)
                ?.findViewById<TextView>(R.id.channel_xsje_pb_num)?.text = issue?.data?.budgetReached?.value

        // The shared section layout is reused here: the pie and bar sections get their titles and
        // the third section is hidden.
        contentView.findViewById<View>(R.id.online_sales_store_part6)
                ?.findViewById<TextView>(R.id.online_sales_fragment_title1)?.text = "· 线上销售额占比 ·"

        contentView.findViewById<View>(R.id.online_sales_store_part6)
                ?.findViewById<TextView>(R.id.online_sales_fragment_title2)?.text = "· 销售渠道订单表现 ·"
        contentView.findViewById<View>(R.id.online_sales_store_part6)
                ?.findViewById<TextView>(R.id.online_sales_fragment_title3)?.visibility = View.GONE
        contentView.findViewById<View>(R.id.online_sales_store_part6)
                ?.findViewById<LinearLayout>(R.id.online_sales_fragment_layout3)?.visibility = View.GONE

    }

    /**
     * The bar chart that showddsChart found last.
     */
    var barChart: BarChart? = null
    //订单占比
    public fun showDdzbChart(o2oChannelOrderRatePie: O2ochannelSaleRatePie?) {

        // Each call inflates a fresh pie layout and replaces whatever layout1 held, so repeated
        // refreshes don't stack charts on top of each other.
        val mInflater = LayoutInflater.from(this)
        ddzbView = mInflater.inflate(R.layout.pie_chart_layout, null)
        ddzbView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        val mScrollView = ddzbView?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView

        contentView.findViewById<View>(R.id.online_sales_store_part6)
                ?.findViewById<LinearLayout>(R.id.online_sales_fragment_layout1)?.removeAllViews()
        contentView.findViewById<View>(R.id.online_sales_store_part6)
                ?.findViewById<LinearLayout>(R.id.online_sales_fragment_layout1)?.addView(ddzbView, 0)
        val layout = ddzbView?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        val pieChart = ddzbView?.findViewById<View>(R.id.pie_chart) as PieChart

        val mData = ArrayList<BUDataValueBean>()
        val mDataTemp = ArrayList<String?>()

        var beans: BUDataValueBean
        // Each channel's text and value become one pie entry. A null pie or a null data list gives
        // an empty chart.
        if (o2oChannelOrderRatePie?.data != null) {
            for (data in o2oChannelOrderRatePie?.data!!) {

                beans = BUDataValueBean()
                beans.bu_name = data.text
                beans.value = data.value
                mData.add(beans)

                mDataTemp.add(data.value)
            }
        }

        // CommonUtils builds the pie data from the entries and the name item layout, then draws it
        // on the pie chart.
        val mPieData = CommonUtils.getPieData(this, layout, mData)
        CommonUtils.showPieChart(pieChart, mPieData)

    }

    // 数据量不固定
    public fun showddsChart(o2oSaleProOrdersCntBar: o2oSaleChannelOrderBar?) {

        // Like showDdzbChart, each call puts a new bar layout in layout2 in place of the previous
        // one.
        val mInflater = LayoutInflater.from(this)
        ddsView = mInflater.inflate(R.layout.current_four_bar_chart_layout, null)

        contentView.findViewById<View>(R.id.online_sales_store_part6)
                .findViewById<LinearLayout>(R.id.online_sales_fragment_layout2)?.removeAllViews()
        contentView.findViewById<View>(R.id.online_sales_store_part6)
                .findViewById<LinearLayout>(R.id.online_sales_fragment_layout2)?.addView(ddsView, 0)
        // The !! throws if the inflated layout has no bar_chart_name_txt.
        ddsView?.findViewById<TextView>(R.id.bar_chart_name_txt)!!.text = "订单数（笔）"
        barChart = ddsView?.findViewById(R.id.bar_chart)

        // Passes the response's bar object, which may be null, straight to CommonUtils to draw.
        CommonUtils.showFourBarCharts(barChart, this, o2oSaleProOrdersCntBar)
    }

    /**
     * Store code sent with each refresh. initData sets it to the first store and the store dialog
     * sets it to the chosen one.
     */
    var shopCode: String? = ""

    private fun initListener() {

        // Switching stores: a dialog lists locationDatas, and choosing row n sets shopCode to that
        // store's id, shows its name on the button and refreshes.
        contentView.findViewById<RelativeLayout>(R.id.today_online_sotre_avatar_layout).setOnClickListener {
            val dialogView = View.inflate(this, R.layout.content_dialog, null)
            val lvCarIds = dialogView?.findViewById(R.id.lv_carids) as ListView
            lvCarIds.adapter = LvCarIdsDailogAdapter(this@BusinessOnlineSalesStoreActivity, locationDatas)
            val dialog = AlertDialog.Builder(this).setView(dialogView).create()
            dialog.show()
            lvCarIds.setOnItemClickListener { _, _, position, _ ->
                dialog.dismiss()
                shopCode = locationDatas!![position].id
                contentView.findViewById<TextView>(R.id.today_online_sotre_avatar_btn).text = locationDatas!![position].name
                //进行自动刷新动作
                contentView.findViewById<SmartRefreshLayout>(R.id.today_online_sales_store_refreshLayout)?.autoRefresh()
            }
        }

        // The only place data is requested: every autoRefresh and every manual pull calls the
        // presenter with the saved user, the current date and shopCode.
        contentView.findViewById<SmartRefreshLayout>(R.id.today_online_sales_store_refreshLayout)?.setOnRefreshListener { refreshlayout ->
            mPresenter.requestTodayAllData(SPManager.getInstance().user, date, shopCode)
        }

        // Shows the gauge value as text; for example, 42 becomes "42.0%".
        healthyProgressView?.setOnValueChangeListener {

            contentView.findViewById<TextView>(R.id.tv_value1)?.text = it.toFloat().toString() + "%"
        }

        contentView.findViewById<RelativeLayout>(R.id.online_sales_choose_time)?.setOnClickListener {

            // The dialog is built only once. Its callback is this activity, so a chosen day
            // arrives in onDateSet.
            if (mDialogDay == null) {
                mDialogDay = TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(this)
                        .setThemeColor(resources.getColor(R.color.main_color))
                        .setWheelItemTextSize(18)
                        .setTitleStringId("选择时间")
                        .build()
            }
            mDialogDay?.show(getSupportFragmentManager(), "day")

        }

    }

    /**
     * A showType of 0 also resets the date to the server date and starts a refresh. Other values
     * only rebuild the store list and the default store.
     */
    private fun initData(showType: Int) {

        // Cleared first so calling initData again does not append the stores a second time.
        locationDatas?.clear()

        var excelOneBean: ExcelTwoBean?
        if (Constant.AUTHLEVEL.sAuthBean.data != null && Constant.AUTHLEVEL.sAuthBean.data.o2oShopList.size > 0) {
            for (shop in Constant.AUTHLEVEL.sAuthBean.data.o2oShopList) {
                excelOneBean = ExcelTwoBean()
                excelOneBean.name = shop.shopName
                excelOneBean.id = shop.shopCode
                locationDatas?.add(excelOneBean)
            }

        }

        // The first O2O store is the default. With an empty or missing list no store is chosen.
        shopCode = locationDatas?.getOrNull(0)?.id
        contentView.findViewById<TextView>(R.id.today_online_sotre_avatar_btn).text = locationDatas?.getOrNull(0)?.name

        if (showType == 0) {
            date = DateUtil.serverDate
            //进行自动刷新动作
            contentView.findViewById<SmartRefreshLayout>(R.id.today_online_sales_store_refreshLayout)?.autoRefresh()
        }
    }


    /**
     * Shows the error text and stops the refresh animation so the user can pull again; the screen
     * keeps what it showed before.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        Toast.makeText(this, "" + errorMsg, Toast.LENGTH_SHORT).show()
        contentView.findViewById<SmartRefreshLayout>(R.id.today_online_sales_store_refreshLayout)?.finishRefresh()
    }

    // 所有日期相关界面更改刷新界面数据
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {

        // Only the date changes here; the refresh that follows keeps the current shopCode.
        date = CommonUtils.getDateToString(millseconds)

        //进行自动刷新动作
        contentView.findViewById<SmartRefreshLayout>(R.id.today_online_sales_store_refreshLayout)?.autoRefresh()

    }

    /**
     * Sets up the title bar: name, comment, home and title button are visible, while share,
     * collection, screening and finish are hidden.
     */
    override fun initTitle() {
        title_name_tv.visibility = View.VISIBLE
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_collection_layout.visibility = View.GONE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE

        title_btn.visibility = View.VISIBLE
    }

    /**
     * Callback from the base presenter; it stores the login id that onPause later sends.
     */
    override fun showuserLogIn(issue: BaseBean?) {
        mLoginInId = issue?.data?.id
    }

    /**
     * The logout is requested before super.onPause and on every pause, not only when the activity
     * finishes.
     */
    override fun onPause() {
        mBasePresenter.userLogOut(mLoginInId)
        super.onPause()
    }
}
