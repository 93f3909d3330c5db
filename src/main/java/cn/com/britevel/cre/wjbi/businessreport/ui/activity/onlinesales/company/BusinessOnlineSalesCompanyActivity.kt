/*
 * Shows one day's online sales report for a single business unit, with a unit selector and a date
 * picker. initContentView inflates the layout, then initData builds the unit list from the intent
 * or from the auth data, sets date and buCode, and starts a refresh. The refresh listener passes
 * the current user, date and buCode to mPresenter.requestTodayAllData. showHomeData takes a loaded
 * report and fills the headline figures, two scrollable tables, two pie charts, a bar chart and a
 * city list, while showError only shows a toast; both stop the refresh spinner. Picking a unit or
 * a date changes buCode or date and starts another refresh, and each report also rewrites date.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.company

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.base.BaseBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.O2oChannelOrderRatePie
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.O2oChannelSaleOverview
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.O2oSaleProOrdersCntBar
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.O2oSaleValueTop
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.O2ochannelSaleRatePie
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.OnlineSaleaBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.OnlineSaleExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.OnlineSaleListAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.OnlineSaleTwoExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.HorizontalListView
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
 * Acts as the view for two presenters: BusinessBasePresenter, which stores a login id and logs out
 * on pause, and BusinessOnlineSalesCompanyPresenter, which loads the report. The fields date,
 * buCode, choose and locationDatas are shared by the selector, the date picker, initData and the
 * refresh listener, and they decide what the next request asks for.
 */
class BusinessOnlineSalesCompanyActivity : BaseActivity(), OnDateSetListener,BusinessBaseContract.View ,BusinessOnlineSalesCompanyContract.View{

    /**
     * Lazy, but the init block below touches it during construction, so it is created together
     * with the activity rather than on first use.
     */
    val mPresenter by lazy { BusinessOnlineSalesCompanyPresenter() }
    val mBasePresenter by lazy { BusinessBasePresenter() }
    /**
     * Set only in initContentView. Every findViewById in this class, and the lazy adapters, read
     * it, so none of them may run before initContentView has returned.
     */
    internal lateinit var contentView: View
    /**
     * Built on the first tap of the date row and kept afterwards, so later taps show the same
     * dialog with its last selected date.
     */
    var mDialogDay: TimePickerDialog? = null
    var mListAdapter: OnlineSaleListAdapter? = null
    /**
     * Filled by showuserLogIn and sent to userLogOut in onPause. It stays at its empty start value
     * until showuserLogIn runs.
     */
    var mLoginInId:String?="" //用户登录idd
    /**
     * The bar chart layout is inflated again for each report and replaces the previous one in its
     * container, so this always points to the latest copy.
     */
    var ddsView: View? = null//返回的柱状图
    var xsezbView: View? = null//返回的饼图
    var ddzbView: View? = null
    /**
     * Looked up in initContentView before initListener runs, because initListener attaches its
     * value listener to this view.
     */
    var healthyProgressView: DHealthyProgressView? = null

    /**
     * Units offered by the selector. Each item carries the unit name in name and its code in id,
     * and choose indexes into this list.
     */
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList()//列表赋值
    /**
     * Index of the selected unit. It starts at 0, so the first unit is used unless the intent
     * supplies a position or the user picks another.
     */
    var choose: Int? = 0
    /**
     * Date sent with each request. initData, the date picker and every loaded report overwrite it,
     * and the request reads whatever value is current when the refresh fires.
     */
    var date: String?=null
    /**
     * Code of the selected unit sent with each request. It becomes null when the unit list is
     * empty.
     */
    var buCode: String?=""

    //---Today's Excel
    val mAdapter by lazy {
        // Adapter for the channel coverage table. The header passed in is the same RelativeLayout
        // that mTodayHeadListTouchLinstener forwards touches to. Because it reads contentView, it
        // must first be touched after initContentView, which showExcel ensures.
        OnlineSaleExcelAdapter(this, contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<View>(R.id.today_hoildays_head4) as RelativeLayout)
    }

    val mOnlineSalesAdapter by lazy {
        // Adapter for the city ranking table, built the same way from the part9 header. One
        // instance is reused for every report, and showList only hands it new rows.
        OnlineSaleTwoExcelAdapter(this, contentView.findViewById<View>(R.id.online_sales_company_part9)?.findViewById<View>(R.id.today_hoildays_head2) as RelativeLayout)
    }

    /**
     * Runs during construction, before any lifecycle callback, so both presenters hold this view
     * before the first request can be made.
     */
    init {
        mBasePresenter.attachView(this)
        mPresenter.attachView(this)
    }

    /**
     * Detaches both presenters after the base class has finished its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBasePresenter.detachView()
        mPresenter.detachView()
    }

    /**
     * Order matters here: contentView must exist before healthyProgressView can be found, and
     * initData(0) both fills the selector label and asks the refresh layout to refresh.
     * initListener then wires the refresh listener, the selector, the picker and the progress
     * view.
     */
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_today_company_online_sales, null)
        healthyProgressView= contentView.findViewById<View>(R.id.ztxs_progress) as DHealthyProgressView
        initData(0)
        initListener()
        return contentView
    }


    /**
     * Wires the unit selector, the pull-to-refresh request, the progress readout and the date
     * picker. All of them act only through the shared fields and autoRefresh.
     */
    private fun initListener() {
        //拿到标题的切换
        contentView.findViewById<RelativeLayout>(R.id.online_company_avatar_layout).setOnClickListener {
            // A unit with a null name is listed as an empty string, so the list of names keeps the
            // same positions as locationDatas.
            val names = locationDatas?.map { it.name ?: "" }?.toTypedArray<CharSequence>() ?: arrayOf()
            AlertDialog.Builder(this)
                    .setItems(names) { _, which ->
                        choose = which
                        // which is a position from the list just built from locationDatas, so it
                        // indexes the same item whose name was tapped.
                        buCode = locationDatas!![which].id
                        contentView.findViewById<TextView>(R.id.online_company_avatar_btn).text = locationDatas!![which].name
                        // Starts a refresh rather than calling the presenter directly, so the
                        // request made by the refresh listener picks up the new buCode.
                        contentView.findViewById<SmartRefreshLayout>(R.id.today_online_sales_refreshLayout)?.autoRefresh()
                    }
                    .show()
        }
        // Every refresh, whether pulled by hand or started by autoRefresh, sends the current user
        // from SPManager together with the date and buCode fields as they are at that moment.
        contentView.findViewById<SmartRefreshLayout>(R.id.today_online_sales_refreshLayout)?.setOnRefreshListener { refreshLayout ->
            mPresenter.requestTodayAllData(SPManager.getInstance().user, date, buCode)
        }

        healthyProgressView?.setOnValueChangeListener(object : DHealthyProgressView.OnValueChangeListener {
            override fun onValueChange(value: String) {
                // The value is parsed to a float and printed again, so "12" is shown as "12.0%". A
                // value that is not a number throws NumberFormatException here.
                contentView.findViewById<TextView>(R.id.tv_value1)?.text = java.lang.Float.valueOf(value).toString() + "%"
            }
        })

        //日期
        contentView.findViewById<RelativeLayout>(R.id.online_sales_choose_time)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The dialog is built only once. This activity is registered as its callback, so
                // onDateSet receives the chosen time.
                if (mDialogDay == null) {
                    mDialogDay = TimePickerDialog.Builder()
                            .setType(Type.YEAR_MONTH_DAY)
                            .setCallBack(this@BusinessOnlineSalesCompanyActivity)
                            .setThemeColor(resources.getColor(R.color.main_color))
                            .setWheelItemTextSize(18)
                            .setTitleStringId("选择时间")
                            .build()
                }
                // Shown through the support fragment manager under the tag "day".
                mDialogDay?.show(supportFragmentManager, "day")
            }
        })
    }

    /**
     *
     * date picker callback
     * @param timePickerDialog
     * @param millseconds
     */
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        // The picked time in milliseconds is turned into the request date string by CommonUtils.
        // The refresh that follows sends it along with the current buCode.
        date = CommonUtils.getDateToString(millseconds)
        contentView.findViewById<SmartRefreshLayout>(R.id.today_online_sales_refreshLayout)?.autoRefresh()
    }


    /**
     * Empties and rebuilds the unit list and sets date, buCode and choose. Only isRefresh 0 starts
     * a refresh afterwards; any other value just fills the fields and the label.
     */
    private fun initData(isRefresh: Int) {
        locationDatas?.clear()
        val intent = intent
        // When the caller passes "all" equal to "1", the date, the unit code, the unit list and
        // the selected position all come from the intent. Otherwise they are derived from the auth
        // data.
        if (intent?.getStringExtra("all") == "1") {
            date = intent?.getStringExtra("time")
            buCode = intent?.getStringExtra("bucode")
            date = intent?.getStringExtra("date")
            // Replaces the list that was cleared above with the caller's list, so later selector
            // taps show the caller's units.
            locationDatas = intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
            // Defaults to 0 when the intent has no "position".
            choose = intent?.getIntExtra("position", 0)

        } else {
            // Without caller data the request starts from the server date held by DateUtil.
            date = DateUtil.serverDate
            if (Constant.AUTHLEVEL.sAuthBean.data != null) {

                // Each o2o unit becomes one selector item, with buName as the name and buCode as
                // the id, in the order the auth data lists them.
                val o2oBuList = Constant.AUTHLEVEL.sAuthBean.data.o2oBuList
                // With no o2o units, locationDatas stays empty, and no unit is chosen below.
                if (o2oBuList.isNotEmpty()) {
                    for (o2oBuListBean in Constant.AUTHLEVEL.sAuthBean.data.o2oBuList) {
                        val excelTwoBean = ExcelTwoBean()
                        excelTwoBean.name=(o2oBuListBean.buName)
                        excelTwoBean.id=(o2oBuListBean.buCode)
                        locationDatas?.add(excelTwoBean)
                    }
                }
            }

            // getOrNull keeps an empty list from throwing. buCode is then null and the request
            // goes out without a unit.
            buCode =  locationDatas?.getOrNull(choose!!)?.id
        }


        // Shows the selected unit's name on the selector button, or nothing if choose is outside
        // the list.
        contentView.findViewById<TextView>(R.id.online_company_avatar_btn).text = locationDatas?.getOrNull(choose!!)?.name
        // 0 刷新
        when (isRefresh) {
            // autoRefresh triggers the refresh listener, which sends the request with the fields
            // set above.
            0 -> contentView.findViewById<SmartRefreshLayout>(R.id.today_online_sales_refreshLayout)?.autoRefresh()
        }

    }




    /**
     * Fills the city ranking table from the o2oSaleValueTop rows. A null body gives an empty
     * table.
     */
    fun showList(o2oSaleValueTop: O2oSaleValueTop?) {


        val excelTwoBeans = ArrayList<ExcelTwoBean>()

        if (o2oSaleValueTop?.body != null){
            o2oSaleValueTop?.body?.forEach{ body ->
                val excelTwoBean = ExcelTwoBean()
                // The city name goes into the row's label column, and header0 to header2 take
                // order count, net sales and customer order price, in that order.
                excelTwoBean.channelSale=(body.cityName)

                excelTwoBean.header0=(body.orderCnt)
                excelTwoBean.header1=(body.netSales)
                excelTwoBean.header2=(body.customerOrderPrice)
                excelTwoBeans.add(excelTwoBean)
            }
        }
        // Minimum height is 130 pixels per row, for example 5 rows give 650, so the list can show
        // its rows inside the outer scrolling page.
        contentView.findViewById<View>(R.id.online_sales_company_part9)?.findViewById<PullToRefreshListView>(R.id.today_online_sales_listView2)?.setMinimumHeight(excelTwoBeans.size * 130)
        // Pull-to-refresh is turned off on the inner list. Refreshing is left to the outer
        // SmartRefreshLayout.
        contentView.findViewById<View>(R.id.online_sales_company_part9)?.findViewById<PullToRefreshListView>(R.id.today_online_sales_listView2)?.setMode(PullToRefreshBase.Mode.DISABLED)
        val lv2 =contentView.findViewById<View>(R.id.online_sales_company_part9)?.findViewById<PullToRefreshListView>(R.id.today_online_sales_listView2)?.refreshableView

        // The header and the list below both send their touches to the header's horizontal scroll
        // view, so horizontal drags on either one move the same scroll view.
        contentView.findViewById<View>(R.id.online_sales_company_part9)?.findViewById<View>(R.id.today_hoildays_head2)?.setOnTouchListener(mTodaysHeadListTouchLinstener)

        // Data is set on the single lazy adapter before it is attached. The same instance is
        // reassigned to the list on every report.
        mOnlineSalesAdapter.setData(excelTwoBeans)


        lv2?.setOnTouchListener(mTodaysHeadListTouchLinstener)
        lv2?.adapter = mOnlineSalesAdapter

        // Making the header focusable and clickable lets it receive touch events for the scroll
        // forwarding above.
        contentView.findViewById<View>(R.id.online_sales_company_part9)?.findViewById<View>(R.id.today_hoildays_head2)?.setFocusable(true)
        contentView.findViewById<View>(R.id.online_sales_company_part9)?.findViewById<View>(R.id.today_hoildays_head2)?.setClickable(true)

    }
    /**
     * 填充数据
     */
    override fun showHomeData(issue: OnlineSaleaBean?) {

        // "NODATA" only adds a toast. Rendering still goes on below with whatever the response
        // holds.
        when(issue?.message){
            "NODATA"->{
                val toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
                toast.show()
            }

        }
        // The spinner is stopped before the views are filled, so it also stops when one of the
        // show methods below fails.
        contentView.findViewById<SmartRefreshLayout>(R.id.today_online_sales_refreshLayout)?.finishRefresh()
        // Only showTodayData returns early when data is null. The table, chart and list methods
        // that follow still run with null input and clear or empty their views.
        showTodayData(issue)

        // Fills the coverage table and its header texts, and also rebuilds the channel overview
        // list.
        showExcel(issue)


        // Each pie chart gets its own container in part6 and rebuilds it from scratch.
        showDdzbChart(issue?.data?.o2oChannelOrderRatePie)

        showXsezbChart(issue?.data?.o2ochannelSaleRatePie)

        // The bar chart replaces the content of part6's third container.
        showddsChart(issue?.data?.o2oSaleProOrdersCntBar)
        // Filled last, from o2oSaleValueTop.
        showList(issue?.data?.o2oSaleValueTop)


    }


    /**
     * 表格加载的数据
     */
    fun showExcel(issue: OnlineSaleaBean?) {
        // Number of header cells, or null when the table or its headers are missing. The when
        // block at the end of this method uses it to decide how many header texts to show.
        val html_heads = issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.size

        val excelTwoBeans = ArrayList<ExcelTwoBean>()
        // Each body row is copied field by field, so a row can carry a label and up to ten value
        // columns, header0 to header9.
        issue?.data?.o2oChannelShopsCoverageRaceTable?.body?.forEach{ body ->
            val excelTwoBean = ExcelTwoBean()

            excelTwoBean.channelSale=(body.channelSale)
            excelTwoBean.header0=(body.header0)
            excelTwoBean.header1=(body.header1)
            excelTwoBean.header2=(body.header2)
            excelTwoBean.header3=(body.header3)
            excelTwoBean.header4=(body.header4)
            excelTwoBean.header5=(body.header5)
            excelTwoBean.header6=(body.header6)
            excelTwoBean.header7=(body.header7)
            excelTwoBean.header8=(body.header8)
            excelTwoBean.header9=(body.header9)
            excelTwoBeans.add(excelTwoBean)
        }




        //-----------------让控件的高度去适应里面的内容------------
        contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<PullToRefreshListView>(R.id.today_online_sales_listView)?.setMinimumHeight(excelTwoBeans.size * 110)
        // Pull-to-refresh is turned off here too, so only the outer layout refreshes the page.
        contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<PullToRefreshListView>(R.id.today_online_sales_listView)?.setMode(PullToRefreshBase.Mode.DISABLED)
        val lv =contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<PullToRefreshListView>(R.id.today_online_sales_listView)?.refreshableView

        //表头监听滚动
        contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<View>(R.id.today_hoildays_head4)?.setOnTouchListener(mTodayHeadListTouchLinstener)

        // The rows go to the single lazy adapter, which was given the part3 header when it was
        // built.
        mAdapter.setData(excelTwoBeans)
        // Touches on the list rows go to the header's scroll view through
        // mTodayHeadListTouchLinstener, the same listener set on the header just above.
        lv?.setOnTouchListener(mTodayHeadListTouchLinstener)
        lv?.adapter = mAdapter
        contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<View>(R.id.today_hoildays_head4)?.setFocusable(true)
        contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<View>(R.id.today_hoildays_head4)?.setClickable(true)


        // A new adapter is made for each response. A null o2oChannelSaleOverview shows as an empty
        // list.
        mListAdapter = OnlineSaleListAdapter(this)
        // The elvis supplies an empty list when the overview is null, and the cast only turns the
        // result into the ArrayList that setData takes.
        mListAdapter?.setData((issue?.data?.o2oChannelSaleOverview ?: ArrayList<O2oChannelSaleOverview>()) as ArrayList<O2oChannelSaleOverview>)
        // The new adapter replaces the one from the previous report on the horizontal list in
        // part5.
        contentView.findViewById<View>(R.id.online_sales_company_part5)?.findViewById<HorizontalListView>(R.id.online_sales_listview)?.adapter = mListAdapter

        // For n headers, from 2 to 9, textView2 up to textView n are made visible and get headers
        // 1 to n-1; for example, 4 headers fill textView2, textView3 and textView4 with headers 1,
        // 2 and 3. headers[0] is never written here. Any other count, including null, changes
        // nothing, and nothing in this method hides a header view again.
        when {


            html_heads == 2 -> {
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView2)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView2)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(1)?.text)

            }
            html_heads == 3 -> {
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView2)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView3)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView2)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(1)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView3)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(2)?.text)

            }
            html_heads == 4 -> {
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView2)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView3)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView4)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView2)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(1)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView3)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(2)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView4)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(3)?.text)
            }
            html_heads == 5 -> {
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView2)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView3)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView4)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView5)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView2)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(1)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView3)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(2)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView4)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(3)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView5)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(4)?.text)
            }
            html_heads == 6 -> {
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView2)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView3)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView4)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView5)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView6)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView2)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(1)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView3)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(2)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView4)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(3)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView5)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(4)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView6)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(5)?.text)
            }
            html_heads == 7 -> {
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView2)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView3)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView4)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView5)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView6)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView7)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView2)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(1)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView3)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(2)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView4)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(3)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView5)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(4)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView6)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(5)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView7)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(6)?.text)
            }
            html_heads == 8 -> {
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView2)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView3)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView4)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView5)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView6)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView7)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView8)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView2)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(1)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView3)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(2)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView4)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(3)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView5)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(4)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView6)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(5)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView7)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(6)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView8)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(7)?.text)
            }
            html_heads == 9 -> {
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView2)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView3)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView4)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView5)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView6)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView7)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView8)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView9)?.visibility = View.VISIBLE

                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView2)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(1)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView3)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(2)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView4)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(3)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView5)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(4)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView6)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(5)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView7)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(6)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView8)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(7)?.text)
                contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<TextView>(R.id.textView9)?.text=(issue?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(8)?.text)
            }
        }

    }



    /**
     * 标题的处理
     */
    fun showTodayData(issue: OnlineSaleaBean?) {

        // 更新时间
        val o2oBaseInfo = issue?.data
        // With no data, none of the part1 or part2 figures, the doughnuts or the progress bars are
        // touched, and date keeps its previous value.
        if (o2oBaseInfo == null) return
        // The date the server reports is turned back into a request date by CommonUtils, so the
        // next refresh asks for the date that was actually shown.
        date = CommonUtils.StringToDate(issue?.data?.date?.selectDate)
        contentView.findViewById<View>(R.id.online_sales_company_part1)?.findViewById<TextView>(R.id.updateTime)?.text=(issue?.data?.date?.selectDate)
        // Each headline figure is shown exactly as the server sent it, with no formatting or unit
        // added here.
        contentView.findViewById<View>(R.id.online_sales_company_part1)?.findViewById<TextView>(R.id.ljxs_number)?.text=(issue?.data?.o2oTotalSalesAmount?.value)
        contentView.findViewById<View>(R.id.online_sales_company_part1)?.findViewById<TextView>(R.id.xskdj_number)?.text=(issue?.data?.o2oCustomerOrderPrice?.value)
        contentView.findViewById<View>(R.id.online_sales_company_part1)?.findViewById<TextView>(R.id.xskds_number)?.text=(issue?.data?.o2oOrderCount?.value)
        contentView.findViewById<View>(R.id.online_sales_company_part1)?.findViewById<TextView>(R.id.pjjhsc_number)?.text=(issue?.data?.averagePickingTime?.value)
        contentView.findViewById<View>(R.id.online_sales_company_part1)?.findViewById<TextView>(R.id.wcdds_number)?.text=(issue?.data?.completedOrderCount?.value)
        contentView.findViewById<View>(R.id.online_sales_company_part1)?.findViewById<TextView>(R.id.qhdds_number)?.text=(issue?.data?.stockoutOrderCount?.value)

        // Part2 shows the current open shop count, the online shop count and the coverage rate,
        // again as raw strings.
        contentView.findViewById<View>(R.id.online_sales_company_part2)?.findViewById<TextView>(R.id.dqzymds_number)?.text=(issue?.data?.currentOpenShops?.value)
        contentView.findViewById<View>(R.id.online_sales_company_part2)?.findViewById<TextView>(R.id.xsmds_number)?.text=(issue?.data?.o2oShops?.value)
        contentView.findViewById<View>(R.id.online_sales_company_part2)?.findViewById<TextView>(R.id.fgl_number)?.text=(issue?.data?.coverageRace?.value)

        // The doughnut can be missing from the layout. The safe call below then skips drawing it,
        // although the rate is still parsed.
        var doughnutView3 = contentView.findViewById<View>(R.id.online_sales_company_part1)?.findViewById<DoughnutView>(R.id.doughnutView3)
        var b = 0f
        // The response data is present here. A value with "%" has its last character dropped
        // before parsing, so "92.5%" gives 92.5. This assumes "%" is the last character. A null
        // value, or one without "%", such as "--", leaves 0.
        o2oBaseInfo!!.obeyingContractsRate?.value.let {
            if (it != null) {
                if (it.contains("%")) {
                    // Parsing happens only after the contains check. A string with "%" but nothing
                    // numeric before it, such as "abc%", throws NumberFormatException.
                    b = it.substring(0, it.length - 1).toFloat()
                }
            }
        }
        // The same colour resource is passed twice. The label is the fixed text shown with the
        // doughnut.
        doughnutView3?.setValue(b, R.color.green_cs, R.color.green_cs, "履约率")

        var doughnutView4 = contentView.findViewById<View>(R.id.online_sales_company_part1)?.findViewById<DoughnutView>(R.id.doughnutView4)
        // Stockout rate, parsed exactly like the rate above: "3.4%" gives 3.4, and any value
        // without "%" gives 0.
        var a = 0f
        o2oBaseInfo!!.stockoutRate?.value.let {
            if (it != null) {
                if (it.contains("%")) {
                    a = it.substring(0, it.length - 1).toFloat()
                }
            }
        }
        doughnutView4?.setValue(a, R.color.yellow_cs, R.color.yellow_cs, "缺货率")

        // The animation settings are applied before setmValue, so the interpolator is in place
        // when the new value arrives.
        healthyProgressView?.beginContinue(false)
        healthyProgressView?.setInterpolator(AccelerateInterpolator())

        var value=""
        var f = 0f
        // The response and its data are present here. The percent string is handled the same way:
        // "78.2%" gives 78.2, and anything without "%" gives 0.
        var overallPercent1 = issue!!.data!!.overallPercent?.value
        if (overallPercent1 != null) {
            if (overallPercent1!!.contains("%")) {
                 value = overallPercent1.substring(0, overallPercent1.length - 1);
                 f = value.toFloat()
            }
        }

        // Passes the parsed percent, or 0 when there was none. The value listener registered in
        // initListener writes its readout into tv_value1.
        healthyProgressView?.setmValue(f)

        // "--" is the server's empty placeholder and is drawn as zero progress. Any other string
        // is handed to the bar unchanged.
        if (issue!!.data!!.budgetReachedNum.value == "--") {
            contentView.findViewById<View>(R.id.online_sales_company_part1)?.findViewById<ZzHorizontalProgressBar>(R.id.channel_xsje_pb)?.setProgress("0")
        } else {
            contentView.findViewById<View>(R.id.online_sales_company_part1)?.findViewById<ZzHorizontalProgressBar>(R.id.channel_xsje_pb)?.setProgress(issue!!.data!!.budgetReachedNum.value)
        }
        // The text beside the bar comes from budgetReached, while the bar itself reads
        // budgetReachedNum.
        contentView.findViewById<View>(R.id.online_sales_company_part1)?.findViewById<TextView>(R.id.channel_xsje_pb_num)?.text=(issue?.data?.budgetReached?.value)
        // The title of part6's third chart is a fixed text, set again on every report.
        contentView.findViewById<View>(R.id.online_sales_company_part6)?.findViewById<TextView>(R.id.online_sales_fragment_title3)?.text = ("· 城市线上销售订单数 ·")
    }

     /**
      * Holds the bar chart of the most recent showddsChart call. It is reassigned each time that
      * method inflates a new layout.
      */
     var barChart: BarChart? = null


    /**
     * 订单占比图:饼状图
     */
    fun showDdzbChart(o2oChannelOrderRatePie: O2oChannelOrderRatePie?) {

        // A fresh pie layout is inflated for every report, and the container is emptied before it
        // is added, so only the newest chart is shown.
        var inflater = LayoutInflater.from(this)
        //动态生成饼状图的布局
        ddzbView = inflater.inflate(R.layout.pie_chart_layout, null)
        // The pie layout's own title row is hidden, because part6 already carries the section
        // titles.
        ddzbView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility=(View.GONE)
        //底部的详细信息变量
        val scrollView = ddzbView?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView

        contentView.findViewById<View>(R.id.online_sales_company_part6)?.findViewById<LinearLayout>(R.id.online_sales_fragment_layout1)?.removeAllViews()
        contentView.findViewById<View>(R.id.online_sales_company_part6)?.findViewById<LinearLayout>(R.id.online_sales_fragment_layout1)?.addView(ddzbView, 0)
        // The legend layout is handed to getPieData together with the entries, so the legend is
        // built from the same list as the chart slices.
        val layout = ddzbView?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        val pieChart = ddzbView?.findViewById<View>(R.id.pie_chart) as PieChart

        val bu_dataList = ArrayList<BUDataValueBean>()
        val value = ArrayList<Any?>()
        // Every slice becomes one BUDataValueBean, text as its name and value as its value, in the
        // order the server sent them. Null data gives an empty list.
        if (o2oChannelOrderRatePie?.data != null) {
            o2oChannelOrderRatePie.data?.forEach { data ->
                val bu_dataInfo = BUDataValueBean()
                bu_dataInfo.bu_name=(data.text)
                bu_dataInfo.value=(data.value)
                bu_dataList.add(bu_dataInfo)
                value.add(data.value)
            }
        }
        // getPieData builds the chart data from the entries and the legend layout, and
        // showPieChart draws it on this layout's chart.
        CommonUtils.showPieChart(pieChart, CommonUtils.getPieData(this@BusinessOnlineSalesCompanyActivity, layout, bu_dataList))

    }

    /**
     * 销售额占比图:饼状图
     */
    fun showXsezbChart(o2ochannelSaleRatePie: O2ochannelSaleRatePie?) {
        // Same steps as showDdzbChart, but for the sales share pie, placed in part6's second
        // container.
        var inflater = LayoutInflater.from(this)
        //动态生成饼状图的布局
        xsezbView = inflater.inflate(R.layout.pie_chart_layout, null)
        xsezbView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility=(View.GONE)
        //底部的详细信息变量
        val scrollView = xsezbView?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView

        // Removing the old views first keeps the container from stacking one pie per refresh.
        contentView.findViewById<View>(R.id.online_sales_company_part6)?.findViewById<LinearLayout>(R.id.online_sales_fragment_layout2)?.removeAllViews()
        contentView.findViewById<View>(R.id.online_sales_company_part6)?.findViewById<LinearLayout>(R.id.online_sales_fragment_layout2)?.addView(xsezbView, 0)
        val layout = xsezbView?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        val pieChart = xsezbView?.findViewById<View>(R.id.pie_chart) as PieChart
        val bu_dataList = ArrayList<BUDataValueBean>()
        val value = ArrayList<Any?>()
        // Null data leaves bu_dataList empty, and the chart is still redrawn from it.
        if (o2ochannelSaleRatePie?.data != null) {
            o2ochannelSaleRatePie.data?.forEach { data ->
                val bu_dataInfo = BUDataValueBean()
                bu_dataInfo.bu_name=(data.text)
                bu_dataInfo.value=(data.value)
                bu_dataList.add(bu_dataInfo)
                value.add(data.value)
            }
        }
        // Drawn through the same two CommonUtils calls as the order share pie.
        CommonUtils.showPieChart(pieChart, CommonUtils.getPieData(this@BusinessOnlineSalesCompanyActivity, layout, bu_dataList))
    }

    /**
     * 订单数:柱状图
     */
    fun showddsChart(o2oSaleProOrdersCntBar: O2oSaleProOrdersCntBar?) {
        var inflater = LayoutInflater.from(this)
        // A new bar layout is inflated for every report, and it replaces the one in part6's third
        // container.
        ddsView = inflater.inflate(R.layout.current_bar_chart_layout, null)

        contentView.findViewById<View>(R.id.online_sales_company_part6)?.findViewById<LinearLayout>(R.id.online_sales_fragment_layout3)?.removeAllViews()
        contentView.findViewById<View>(R.id.online_sales_company_part6)?.findViewById<LinearLayout>(R.id.online_sales_fragment_layout3)?.addView(ddsView, 0)

        val view = ddsView?.findViewById<View>(R.id.bar_chart_name_txt) as TextView
        // The axis label is fixed text and does not depend on the response.
        view.text=("订单数（千笔）")
        // Stored in the barChart field, so the latest chart stays reachable after this method
        // returns.
        barChart = ddsView?.findViewById<View>(R.id.bar_chart) as BarChart?
        ddsView?.findViewById<LinearLayout>(R.id.hint)?.visibility=(View.GONE)

        // The raw bar data, which may be null, goes straight to CommonUtils together with the
        // chart and this activity.
        CommonUtils.showOneBarCharts(barChart, this@BusinessOnlineSalesCompanyActivity, o2oSaleProOrdersCntBar)
    }

    /**
     * Shows the error text in a toast and ends the refresh, so the spinner does not keep running
     * after a failed load. The error code is not used here.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        // Concatenating with an empty string turns errorMsg into plain text for the toast.
        val toast = Toast.makeText(this, "" + errorMsg, Toast.LENGTH_SHORT)
        toast.show()
        contentView.findViewById<SmartRefreshLayout>(R.id.today_online_sales_refreshLayout)?.finishRefresh()
    }

    /**
     * Sets which parts of the base activity's title bar are shown or hidden for this screen.
     */
    override fun initTitle() {
        title_name_tv.visibility=(View.VISIBLE)
        title_comment_layout.visibility=(View.VISIBLE)
        title_share_layout.visibility=(View.GONE)
        title_home_layout.visibility=(View.VISIBLE)
        title_collection_layout.visibility=(View.GONE)
        title_screening_layout.visibility=(View.GONE)
        title_finish_layout.visibility=(View.GONE)
        title_btn.visibility=(View.VISIBLE)
    }


    /**头部表头listview的touch监听  */
    val mTodayHeadListTouchLinstener = View.OnTouchListener { v, event ->
        contentView.findViewById<View>(R.id.online_sales_company_part3)?.findViewById<View>(R.id.today_hoildays_head4)?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
        // Runs only when one of its two views is touched, so it reads contentView long after
        // initContentView. Returning false leaves the event unconsumed, so the touched list or
        // header still handles it itself.
        false
    }

    /**头部表头listview的touch监听  */
    val mTodaysHeadListTouchLinstener = View.OnTouchListener { v, event ->
        contentView.findViewById<View>(R.id.online_sales_company_part9)?.findViewById<View>(R.id.today_hoildays_head2)?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
        // Same forwarding as the listener above, but to the part9 header's scroll view, used by
        // showList for the city ranking table.
        false
    }

    /**
     * Stores the id from the base presenter's response for the logout call in onPause. A null
     * response or data leaves the id null.
     */
    override  fun showuserLogIn(issue: BaseBean?){
        mLoginInId = issue?.data?.id
    }
    /**
     * Every pause, not only the last one, sends the stored id to userLogOut, and this happens
     * before the base class pauses.
     */
    override fun onPause() {
        mBasePresenter.userLogOut(mLoginInId)
        super.onPause()
    }
}
