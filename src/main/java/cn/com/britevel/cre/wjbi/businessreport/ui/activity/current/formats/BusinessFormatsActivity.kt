/*
 * Shows the sales report for one business type in five switchable panels inside a single activity:
 * real-time, day, month, year and holiday. initContentView reads the intent extras and calls
 * initData, which switches panel visibility and calls autoRefresh on that panel's
 * SmartRefreshLayout. The refresh listeners set up in initListener ask BusinessFormatsPresenter
 * for data, and the presenter answers through the show*Data callbacks, which fill texts, charts, a
 * report fragment and ranking tables. Shared fields hold the business type (locationDatas with
 * chooseid or position), the table level (type, todayType), the selected sub-table tab
 * (choosePositon) and one sort direction per column. A header click flips those directions and
 * sends the visible rows back to the presenter, and the sorted answer comes back through
 * sortByOneCond or sortBySecondCond and is rebound to the visible list.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.FestivalMainKpiDataVO
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelOneAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayListAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.MonthExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.YearExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.current.area.HorizontalListViewAdapter
import cn.com.britevel.cre.wjbi.weight.ScreeningDateDialog
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessBasePresenter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.ObserverHScrollView
import android.widget.LinearLayout
import android.widget.Toast
import cn.com.britevel.cre.wjbi.businessreport.bean.base.BaseBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HomeListBean
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.businessreport.weight.MyListView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.businessreport.weight.HorizontalListView
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.utils.DateUtil
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.AreaLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.month.AreaNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.month.CategoryPenetrationRate
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopNetSale
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import com.github.mikephil.charting.charts.PieChart
import java.text.SimpleDateFormat
import android.os.Bundle
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelsKpiTabBean
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.view.DoughnutView
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelThreeTitleBean
import java.util.ArrayList
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.businessreport.bean.current.AreaLevel2Table
import cn.com.britevel.cre.wjbi.businessreport.bean.month.Date
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores.BusinessStoreActivity
import org.jetbrains.anko.startActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeBean
import android.content.Context
import cn.com.britevel.cre.wjbi.businessreport.bean.today.AreaLastYearNetSale as TodayAreaLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.AreaNetSale as TodayAreaNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.CategoryPenetrationRate as TodayCategoryPenetrationRate
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortTableBody
import cn.com.britevel.cre.wjbi.businessreport.bean.current.CustomerOrderPriceTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelOneBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearCustomerOrderPriceTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.PassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearPassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearSalesAmountTimeSlot
import android.os.Build
import android.support.annotation.RequiresApi
import android.view.Gravity
import android.widget.AdapterView
import android.widget.Button
import cn.com.britevel.cre.wjbi.manager.SPManager
import com.alibaba.fastjson.JSONArray
import com.jzxiang.pickerview.data.Type
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Serves as the view for both presenters and as the callback target for all three date pickers
 * through onDateSet. Each table adapter also receives it through excelOnclick. Of the two
 * row-click callbacks, onItemOnclis can open the store screen and todayOnItemOnclis does nothing.
 */
class BusinessFormatsActivity : BaseActivity(),BusinessFormatsContract.View,BusinessBaseContract.View,OnDateSetListener,ExcelThreeAdapter.excelOnclicks,ExcelTwoAdapter.excelOnclicks,TodayExcelTwoAdapter.excelOnclicks {

    /**
     * Level of the real-time tables, following the branches of showExcelTwo: 0 area, 1 shop, 2
     * department or category. It starts at 2, every real-time refresh sets it back to 2, and
     * button_one, button_two and button_three set it to 2, 1 and 0. showSort, showSecondSort,
     * sortBySecondCond and the real-time header clicks all read it, so it must match the table on
     * screen before a sort is requested.
     */
    var type = 2
    /**
     * Copied from the "intentType" extra; it is 0 when the extra is absent. With 0 the caller must
     * pass the business list, position, bucode and name. With 1, initData rebuilds the list from
     * the logged-in user's authority data. The value also decides whether the top_btn row is
     * visible: it is hidden only for 0.
     */
    private var topBtnType: Int? = 0

    /**
     * categoryCode, shopCode and areaCode are used only as filters for the holiday request. The
     * holiday branch of initData clears all three to empty strings, and no other code in this
     * class assigns them.
     */
    private var categoryCode: String? = ""
    private var shopCode: String? = ""

    /**
     * Set to the bizCode of the first authority bizList entry whenever the holiday panel opens.
     */
    var bizCode: String? = ""
    /**
     * User id returned by the simulated login, stored in showuserLogIn. onPause passes it to
     * userLogOut. It stays empty if no login answer has arrived yet, and becomes null if the
     * answer carries no data.
     */
    private var mLoginInId: String? = ""
    /**
     * Records which date picker was opened last: 1 year, 2 month, 3 day. Each picker's click
     * handler sets it just before show, and onDateSet uses it to pick the panel to refresh. With
     * the starting value 0, a picked date only changes date.
     */
    private var timeType = 0
    /**
     * The day, month and year tables use this as their level: 0 is the shop sub-table picked by
     * choosePositon, 1 the area table, 2 the department or category table. Each refresh of those
     * panels sets it back to 2. The tab buttons of all three panels write this same field, so the
     * tab clicked last in any of them decides which rows and directions the sort clicks send.
     */
    var todayType = 0 // 1-零售 2-毛利 3-会员


    /**
     * Panel currently on screen: 0 real-time, 1 day, 2 month, 3 year, 4 holiday. initContentView
     * derives it from the extras and the panel buttons overwrite it. sortByOneCond and showError
     * branch on it, so a sort answer is always drawn into the panel whose button was pressed last.
     */
    private var infoType = 0
    /**
     * Report date sent with the day, month, year and holiday requests. A value from the intent
     * that contains "-" is first passed through CommonUtils.StringToDate. Later it is replaced by
     * the server's selectDate after each day, month or year answer, and by the picker in
     * onDateSet.
     */
    private var date: String?= null

    /**
     * Prefix of every avatar label, which is built as name + "-" + the selected entry's name. A
     * null name makes the label start with the text "null-".
     */
    var name: String? = null
    private var areaCode: String?= null
    /**
     * Business-unit code sent as the first argument of every report request. It comes from the
     * intent when intentType is 0, and from the authority data in initData when it is 1.
     */
    private var bucode: String?= null

    /**
     * Id of the selected locationDatas entry. Each refresh listener recomputes it just before its
     * request, and onItemOnclis forwards it to the store screen.
     */
    var bizType: String? = null
    /**
     * The "from" extra. The values "month", "year" and "holidays" override the date-based choice
     * of infoType; any other value, including null, leaves that choice as it is.
     */
    private var pageType: String?= null

    /**
     * Index into locationDatas, kept as a string and parsed with toInt wherever an entry is
     * picked. When it is non-null it takes precedence over position. No code in this class assigns
     * it.
     */
    var chooseid: String? = null
    /**
     * Index of the selected business type. initData resets it to 0 when it rebuilds the list from
     * the authority data. It must be non-null whenever chooseid is null, because every pick reads
     * it as position!!.
     */
    var position : Int? = null

    /**
     * Business types the user may view, stored as ExcelTwoBean rows holding name and id. Every
     * branch of initData refuses to open its panel when this list is empty and shows a toast
     * instead, so no request is sent in that case.
     */
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList()
    // 当前选择的列表
    var choosePositon = 0
    /**
     * Sort directions, each holding UrlConstant.DESC or UrlConstant.ASC and starting at DESC.
     * Every click handler first calls showSort, showSecondSort or ToadyshowSort, which flip the
     * fields, and only then reads the field into the request, so the first click on any column
     * asks for ASC. The clicked icon is chosen from the value before the flip: paixub is shown
     * with an ASC request and paixua with a DESC request.
     */
    private var mCurrentDeparmentSort: String = UrlConstant.DESC//部门综合的当前排序
    private var mCurrentDeparmentYSDCSort: String = UrlConstant.DESC//部门运算的当前排序
    private var mCurrentDeparmentSecondSort: String = UrlConstant.DESC
    private var mCurrentDeparmentYSDCSecondSort: String = UrlConstant.DESC
    private var mCurrentShopSort: String = UrlConstant.DESC
    private var mCurrentShopYSDCSort: String = UrlConstant.DESC
    private var mCurrentShopKLSort: String = UrlConstant.DESC
    private var mCurrentAreaYSDCSort: String = UrlConstant.DESC
    private var mCurrentAreaSort: String = UrlConstant.DESC
    private var mCurrentAreaKLSort: String = UrlConstant.DESC
    private var mCurrentAreaYSDCSecondSort: String = UrlConstant.DESC
    private var mCurrentAreaSecondSort: String = UrlConstant.DESC
    private var mCurrentAreaKLSecondSort: String = UrlConstant.DESC
    /**
     * Directions for the day, month and year tables, split by level (Shop, Area, Deparment) and by
     * column. The month and year panels use these same fields, so a direction left by a click in
     * one panel carries over to the next click in another.
     */
    private var mTodayAreaJESort: String = UrlConstant.DESC
    private var mTodayAreaKLSort: String = UrlConstant.DESC
    private var mTodayAreaMLLSort: String = UrlConstant.DESC
    private var mTodayAreaKCJESort: String = UrlConstant.DESC
    private var mTodayAreaZZTSSort: String = UrlConstant.DESC
    private var mTodayShopJESort: String = UrlConstant.DESC
    private var mTodayShopKLSort: String = UrlConstant.DESC
    private var mTodayShopMLLSort: String = UrlConstant.DESC
    private var mTodayShopKCJESort: String = UrlConstant.DESC
    private var mTodayShopZZTSSort: String = UrlConstant.DESC
    private var mTodayDeparmentJESort: String = UrlConstant.DESC
    private var mTodayDeparmentMLLSort: String = UrlConstant.DESC
    private var mTodayDeparmentKCJESort: String = UrlConstant.DESC
    private var mTodayDeparmentZZTSSort: String = UrlConstant.DESC
    /**
     * Created on first access, which happens in the init block, so the view is attached before any
     * request can be sent.
     */
    val mPresenter: BusinessFormatsPresenter by lazy {
        BusinessFormatsPresenter()
    }
    /**
     * Receives the simulated login for each panel and the logout in onPause; the login answer
     * comes back through showuserLogIn.
     */
    val mBasePresenter: BusinessBasePresenter by lazy {
        BusinessBasePresenter()
    }
    /**
     * Each table adapter is created on first use with its header view taken from contentView, so
     * no adapter may be touched before initContentView assigns contentView; reading a lateinit
     * property earlier throws UninitializedPropertyAccessException. There is a single instance of
     * each adapter, and every show* call replaces its rows.
     */
    private val mAdapter by lazy {
        ExcelOneAdapter(this, contentView?.findViewById<View>(R.id.head) as RelativeLayout)
    }
    /**
     * One adapter for listView2, listView4 and listView5 under head2, the first real-time table;
     * the level decides which of the three lists is bound.
     */
    private val mAdapter2 by lazy {
        ExcelTwoAdapter(this, contentView?.findViewById<View>(R.id.head2) as RelativeLayout)
    }
    /**
     * One adapter for listView3 and listView6 under head3, the second real-time table and the
     * real-time shop sort answer.
     */
    private val mAdapter3 by lazy {
        ExcelThreeAdapter(this, contentView?.findViewById<View>(R.id.head3) as RelativeLayout)
    }
    /**
     * One adapter for today_listView2, today_listView4 and today_listView5 in the day panel.
     */
    private val mTodayAdapter by lazy {
        TodayExcelTwoAdapter(this, contentView?.findViewById<View>(R.id.today_head2) as RelativeLayout)
    }
    /**
     * One adapter for month_listView2, month_listView4 and month_listView5.
     */
    private val mMonthAdapter by lazy {
        MonthExcelTwoAdapter(this, contentView?.findViewById<View>(R.id.month_head2) as RelativeLayout)
    }
    /**
     * One adapter for year_listView2, year_listView4 and year_listView5.
     */
    private val mYearAdapter by lazy {
        YearExcelTwoAdapter(this, contentView?.findViewById<View>(R.id.year_head2) as RelativeLayout)
    }
    /**
     * Feeds hoildays_listviews; showHoildaysData hands it the festival list of each answer.
     */
    private val mHoildayAdapter by lazy {
        HoildayListAdapter(this)
    }
    // Forward list touches to the header's horizontal scroll view so header and rows scroll together
    private val mHeadListTouchLinstener = View.OnTouchListener { _, event: MotionEvent ->
        contentView?.findViewById<View>(R.id.head2)!!.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1).onTouchEvent(event)
        // Returning false leaves the event unconsumed, so the list under the finger still scrolls
        // vertically while the header's ObserverHScrollView receives the same event. The lookup
        // uses !!, so a layout without head2 throws on the first touch.
        false
    }
    /**
     * Same forwarding for head3 and the second-level lists, but written with ?. at each step, so a
     * missing header or scroll view simply drops the event.
     */
    private val mHeadListTouchLinstener2 = View.OnTouchListener { _, event: MotionEvent ->
        contentView?.findViewById<View>(R.id.head3)?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
        false
    }
    /**
     * Day-panel forwarding. It descends formats_today, then today_head2, then
     * today_horizontalScrollView1, and throws through !! if formats_today is absent.
     */
    private val mTodayHeadListTouchLinstener = View.OnTouchListener { _, event: MotionEvent ->
        contentView?.findViewById<View>(R.id.formats_today)!!.findViewById<View>(R.id.today_head2)
                .findViewById<ObserverHScrollView>(R.id.today_horizontalScrollView1).onTouchEvent(event)
        false
    }
    /**
     * The year and month listeners look for a scroll view with the id today_horizontalScrollView1
     * inside year_head2 or month_head2, so those header layouts must contain that id.
     */
    private val mYearHeadListTouchLinstener = View.OnTouchListener { _, event: MotionEvent ->
        contentView?.findViewById<View>(R.id.formats_year)!!.findViewById<View>(R.id.year_head2)
                .findViewById<ObserverHScrollView>(R.id.today_horizontalScrollView1).onTouchEvent(event)
        false
    }
    /**
     * Month counterpart. showMonthExcel sets it both on month_head2 and on the bound list, so both
     * forward to the same scroll view.
     */
    private val mMonthHeadListTouchLinstener = View.OnTouchListener { _, event: MotionEvent ->
        contentView?.findViewById<View>(R.id.formats_month)!!.findViewById<View>(R.id.month_head2)
                .findViewById<ObserverHScrollView>(R.id.today_horizontalScrollView1).onTouchEvent(event)
        false
    }

    /**
     * Last real-time answer. The level buttons rebuild tables from it and the header clicks
     * serialize its rows for sorting, so before the first answer they work on null.
     */
    var datas: HomeData? = null

    /**
     * Last month answer, read by the month tab buttons, the month tab list and the month sort
     * clicks.
     */
    var monthData: MonthHomeData? = null

    /**
     * Last year answer, read the same way by the year controls.
     */
    var yearData: MonthHomeData? = null

    /**
     * Last day answer, read by the day tab buttons, the shop tab list and the day sort clicks.
     */
    var todayData: TodayHomeData? = null
    /**
     * Festival list from the last holiday answer. The list item click reads the entry at the
     * clicked position from it.
     */
    private var hoildayData: List<FestivalMainKpiDataVO>?= null

    /**
     * Replaced by a new adapter on every title-list build, so it always belongs to whichever panel
     * built its tab list last.
     */
    var mHorizontalListViewAdapter: HorizontalListViewAdapter? = null
    /**
     * Root view inflated in initContentView. Almost every method finds its views from it, and any
     * access before it is assigned throws.
     */
    internal lateinit var contentView : View
    /**
     * Reassigned by every chart builder, so it always holds the chart built most recently and does
     * not identify any particular chart.
     */
    private var bar_chart : BarChart?= null
    private var line_chart : LineChart?= null
    private var sdxslineChart : LineChart?= null
    /**
     * Hourly passenger-flow chart built by showSdklChart. It is held detached until the sdkl tab
     * adds it to fragment_layout.
     */
    private var barView : View?= null
    /**
     * Customer-order-price chart built by showKdj. It is held detached until the kdj tab adds it.
     */
    private var lineView : View?= null
    /**
     * Hourly sales chart built by showSdxsChart. It is inserted as soon as it is built and
     * re-inserted by the sdxs tab.
     */
    private var sdxslineView : View?= null
    /**
     * These three chart views are shared by the day, month and year panels. Each show*Data call
     * overwrites them, and the tab buttons insert whatever view the last answer built, which
     * belongs to the panel that was refreshed last.
     */
    private var todayFormatsView : View?= null
    private var todayAreaView : View?= null
    private var todayDepartmentView : View?= null

    /**
     * Each picker is built on the first click of its date control and reused afterwards; all three
     * report back through onDateSet.
     */
    private var mDialogMonth: TimePickerDialog? = null
    private var mDialogYear: TimePickerDialog? = null
    private var mDialogDay: TimePickerDialog? = null

    // 按日
    var dateDialog: ScreeningDateDialog? = null


    // 按月
    var monthDateDialog: ScreeningDateDialog? = null

    // 按年
    var yearDateDialog: ScreeningDateDialog? = null

    /**
     * Runs during construction, before onCreate, so both presenters hold this view before
     * initContentView can start a refresh. Together with onDestroy it brackets the whole life of
     * the activity.
     */
    init {
        mPresenter.attachView(this)
        mBasePresenter.attachView(this)
    }

    /**
     * Both presenters are detached only after super.onDestroy has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        mBasePresenter.detachView()
    }

    /**
     * Keeps the id from the login answer for the logout in onPause. A null answer or null data
     * sets mLoginInId to null.
     */
    override fun showuserLogIn(issue: BaseBean?) {
        val data = issue?.data
        mLoginInId = data?.id
    }

    /**
     * Logs out on every pause, before super.onPause, using the last id stored by showuserLogIn. A
     * new login is requested only when initData opens the real-time, day, month or year panel.
     */
    override fun onPause() {
        mBasePresenter.userLogOut(mLoginInId)
        super.onPause()
    }

    /**
     * Builds the whole screen once: inflate, read extras, choose infoType, then run initData
     * followed by initListener. Because initData runs first, its autoRefresh call comes before the
     * refresh listeners are installed, and its lookups must not depend on anything that
     * initListener sets up.
     */
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_current_formats, null)
        // Both extras are optional. Without a date, infoType stays 0 unless pageType overrides it.
        date = this@BusinessFormatsActivity.intent?.getStringExtra("date")
        pageType = intent?.getStringExtra("from")
        // Only dates containing "-" are converted; any other string is kept exactly as the caller
        // passed it.
        if (date != null && date!!.indexOf("-") != -1) {
            date = CommonUtils.StringToDate(date)
        }
        // 1: a date was given, 2: month, 3: year, 4: holidays
        infoType = if (date != null) {
            1
        } else {
            0
        }
        // With ignoreCase = false the match is exact, so "Month" does not select the month panel.
        // A null pageType compares as false through Kotlin's nullable equals.
        if (pageType.equals("month", ignoreCase = false)) {
            infoType = 2
        }
        if (pageType.equals("year", ignoreCase = false)) {
            infoType = 3
        }

        if (pageType.equals("holidays", ignoreCase = false)) {
            infoType = 4
        }
        // The default 0 also applies when the extra is missing, which leads to the intent-supplied
        // list below.
        topBtnType = intent?.getIntExtra("intentType", 0)
        if (topBtnType == 0) {
            // With intentType 0, the "data" extra must be an ArrayList of ExcelTwoBean. If it is
            // missing, the cast to the non-null list type throws.
            locationDatas =
                intent?.getSerializableExtra("data") as java.util.ArrayList<ExcelTwoBean>
            // Index into the passed list; it defaults to 0 and is used whenever chooseid is null.
            position = intent?.getIntExtra("position",0)
            bucode = intent?.getStringExtra("bucode")
            name = intent?.getStringExtra("name")
        }

        // The top button row is shown only when the list comes from the authority data.
        contentView.findViewById<LinearLayout>(R.id.top_btn).visibility =
            if (topBtnType == 0) View.GONE else View.VISIBLE
        // initData needs contentView and the fields read above; initListener is called after it.
        initData(infoType)
        initListener()
        return contentView
    }


    /**
     * Sets up the title bar once. initData overwrites title_name_tv's text with the panel title
     * every time a panel opens.
     */
    override fun initTitle() {
        title_name_tv.visibility = View.VISIBLE
        title_name_tv.text = Constants.formatThree
        title_collection_layout.visibility = View.GONE
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
    }

    /**
     * A "NODATA" message shows a toast, but the list is still filled with whatever data came back.
     * message!! requires a non-null message. The spinner is stopped, the adapter is given the new
     * rows and rebound, and the list is kept for the item click set up in initListener.
     */
    override fun showHoildaysData(issue: HomeListBean) {
        if(issue.message!!.equals("NODATA")){
            Toast.makeText(this@BusinessFormatsActivity, "数据暂无生成，请稍后", Toast.LENGTH_SHORT).show()
        }

        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).finishRefresh()
        mHoildayAdapter.setData(issue.data.festivalMainKpiDataVOList);
        var  listView = contentView.findViewById<MyListView>(R.id.hoildays_listviews)
        listView?.adapter = mHoildayAdapter
        hoildayData = issue.data.festivalMainKpiDataVOList
    }

    /**
     * Opens the panel given by showType. With topBtnType 1 it first rebuilds the business list
     * from the authority data and takes bucode, name and position from there. Each branch requires
     * a non-empty list. The real-time, day, month and year branches then request a simulated login
     * with their own page code, switch tab highlights and panel visibility, label the avatar and
     * call autoRefresh on their layout, whose listener sends the request.
     */
    fun initData(showType: Int) {
        if (topBtnType == 1) {
            locationDatas?.clear()
            // Each bizList entry becomes one row, with bizName as name and bizCode as id. A null
            // newBuAuth or an empty bizList leaves the list empty, and every branch below then
            // shows the permission toast instead.
            if (Constant.AUTHLEVEL.sAuthBean.data.newBuAuth != null && Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.bizList.size > 0) {
                Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.bizList.map {
                    val dadta = ExcelTwoBean()
                    dadta.name = it.bizName
                    dadta.id = it.bizCode
                    locationDatas?.add(dadta)
                }
            }
            //位置数据源
            if (locationDatas!!.size > 0) {
                // Only when the list is non-empty are bucode and name replaced and the selection
                // reset to the first entry.
                bucode = Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.buCode
                name = Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.buName
                position = 0
            }
        }
        //显示相应的页面
        when (showType) {
            // Real-time panel. Besides switching visibility, it resets the three level labels, the
            // hourly-table icon and the chart tabs so that the department level and the sales
            // chart are highlighted, which is what showHomeData draws.
            0 -> {
                if (locationDatas!!.size > 0) {
                    //获取当前页签 的模拟登陆
                    mBasePresenter.userLogIn("SS13")
                    // The hourly table starts hidden; the excel button shows it.
                    contentView.findViewById<ListView>(R.id.listView1).visibility = View.GONE
                    contentView.findViewById<TextView>(R.id.button_one).text = Constants.deparmentThree
                    contentView.findViewById<TextView>(R.id.button_two).text = Constants.shopThree
                    contentView.findViewById<TextView>(R.id.button_three).text = Constants.areaThree
                    contentView.findViewById<TextView>(R.id.excel_title).text = Constants.deparment //榜头标题
                    //第一个列表表头的名字
                    contentView.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = Constants.deparmentThree
                    contentView.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.text = Constants.categoryThree
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.formats_ss_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_today_btn))
                    contentView.findViewById<View>(R.id.formats_current)?.visibility = View.VISIBLE
                    contentView.findViewById<View>(R.id.formats_holidays)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_today)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_year)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_month)?.visibility = View.GONE
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.sdxs))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.sdkl))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.kdj))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_year_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_month_btn))
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.button_one))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.button_two))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.button_three))
                    contentView.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_normal)
                    // Label example: name "North" and chooseid null with position 1 pointing at an
                    // entry named "Fresh" give "North-Fresh". A chooseid that is not a number
                    // throws NumberFormatException, and an index beyond the list throws
                    // IndexOutOfBoundsException.
                    contentView.findViewById<TextView>(R.id.avatar_btn).text = name + "-" + locationDatas!![if (chooseid != null) {
                        chooseid!!.toInt()
                    } else {
                        position!!
                    }].name
                    // Starts the pull-to-refresh on the real-time layout. Its listener sends
                    // requestFormatsData, and the answer arrives in showHomeData.
                    contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    title_name_tv.text = "实时-业态"


                } else {
                    // With an empty list only the toast appears: the panel is not switched and no
                    // request is sent.
                    Toast.makeText(this, "账号权限异常，请拨打400-555-0100报障", Toast.LENGTH_SHORT).show()

                }
            }
            // Day panel. Its refresh listener sets todayType back to 2, so the department table
            // and department chart appear first, matching the highlights set in this branch.
            1 -> {

                if (locationDatas!!.size > 0) {
                    //获取当前页签 的模拟登陆
                    mBasePresenter.userLogIn("D13")
                    // The refresh is started before the date fallback below, so the day refresh
                    // listener has a date fallback of its own.
                    contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).autoRefresh()
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.formats_today_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_ss_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_year_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_month_btn))
                    contentView.findViewById<View>(R.id.formats_today)?.visibility = View.VISIBLE
                    contentView.findViewById<View>(R.id.formats_holidays)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_year)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_month)?.visibility = View.GONE
                    contentView.findViewById<TextView>(R.id.today_avatar_btn).text = name + "-" + locationDatas!![if (chooseid != null) {
                        chooseid!!.toInt()
                    } else {
                        position!!
                    }].name
                    // A missing date falls back to DateUtil.serverDate, while a date left by
                    // another panel is kept.
                    if (date.isNullOrEmpty()) {
                        date = DateUtil.serverDate
                    }
                    title_name_tv.text = "日报-业态"
                    contentView.findViewById<TextView>(R.id.today_excel_title).text = Constants.deparmentTwo//榜头标题
                    contentView.findViewById<TextView>(R.id.today_excel_title2).text = Constants.deparmentFour//榜头标题
                    //第一个列表表头的名字
                    contentView.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.deparmentThree
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_bm))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_md))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_yt))
                    // The shop tab list is hidden because the department level opens first; the
                    // today_md tab shows it again.
                    contentView.findViewById<HorizontalListView>(R.id.today_horizontal_lv).visibility = View.GONE
                    // Resets the sort icons of the day header; the direction fields keep their
                    // current values.
                    initSortStatus(contentView.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2))


                } else {
                    Toast.makeText(this, "账号权限异常，请拨打400-555-0100报障", Toast.LENGTH_SHORT).show()
                }
            }
            // Month panel. It highlights the month button and the department tab, hides the other
            // four panels and labels the avatar.
            2 -> {
                if (locationDatas!!.size > 0) {

                    //获取当前页签 的模拟登陆
                    mBasePresenter.userLogIn("M13")
                    contentView.findViewById<SmartRefreshLayout>(R.id.month_formats_refreshLayout).autoRefresh()
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.formats_month_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_ss_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_today_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_year_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_holidays_btn))
                    contentView.findViewById<View>(R.id.formats_month)?.visibility = View.VISIBLE
                    contentView.findViewById<View>(R.id.formats_holidays)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_today)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_year)?.visibility = View.GONE

                    contentView.findViewById<TextView>(R.id.month_formats_avatar_btn).text = name + "-" + locationDatas!![if (chooseid != null) {
                        chooseid!!.toInt()
                    } else {
                        position!!
                    }].name
                    contentView.findViewById<TextView>(R.id.month_btn1).text = Constants.deparmentThree
                    contentView.findViewById<TextView>(R.id.month_btn2).text = Constants.areaThree
                    contentView.findViewById<TextView>(R.id.month_btn3).text = Constants.shopThree
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.month_btn1))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.month_btn2))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.month_btn3))
                    // A missing date falls back to the authority date passed through StringToDate;
                    // a date left by an earlier panel is kept.
                    if (date.isNullOrEmpty()) {
                        date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    }
                    title_name_tv.text = "月报-业态"
                } else {
                    Toast.makeText(this, "账号权限异常，请拨打400-555-0100报障", Toast.LENGTH_SHORT).show()
                }
            }
            // Year panel. It follows the same steps as the month panel, using the year views and
            // its own page code.
            3 -> {

                if (locationDatas!!.size > 0) {
                    //获取当前页签 的模拟登陆
                    mBasePresenter.userLogIn("Y13")
                    contentView.findViewById<SmartRefreshLayout>(R.id.year_formats_refreshLayout).autoRefresh()
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.formats_year_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_ss_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_today_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_month_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_holidays_btn))
                    contentView.findViewById<View>(R.id.formats_year)?.visibility = View.VISIBLE
                    contentView.findViewById<View>(R.id.formats_holidays)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_month)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_today)?.visibility = View.GONE
                    contentView.findViewById<TextView>(R.id.year_formats_avatar_btn).text = name + "-" + locationDatas!![if (chooseid != null) {
                        chooseid!!.toInt()
                    } else {
                        position!!
                    }].name

                    contentView.findViewById<TextView>(R.id.year_btn3).text = Constants.shopThree
                    contentView.findViewById<TextView>(R.id.year_btn1).text = Constants.deparmentThree
                    contentView.findViewById<TextView>(R.id.year_btn2).text = Constants.areaThree

                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.year_btn1))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.year_btn2))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.year_btn3))
                    if (date.isNullOrEmpty()) {
                        date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    }
                    title_name_tv.text = "年报-业态"


                } else {
                    Toast.makeText(this, "账号权限异常，请拨打400-555-0100报障", Toast.LENGTH_SHORT).show()

                }
            }
            // Holiday panel. No simulated login is requested here. The shop, area and category
            // filters are cleared, bizCode comes from the first authority entry, and date is
            // always reset to the authority date, discarding any date picked in another panel.
            4 -> {
                if (locationDatas!!.size > 0) {

                    contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).autoRefresh()
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.formats_holidays_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_ss_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_today_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_month_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_year_btn))
                    contentView.findViewById<View>(R.id.formats_holidays)?.visibility = View.VISIBLE
                    contentView.findViewById<View>(R.id.formats_current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_month)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_today)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_year)?.visibility = View.GONE
                    categoryCode = ""
                    shopCode = ""
                    areaCode = ""
                    // bizList[0] needs at least one authority entry, even when locationDatas
                    // itself came from the intent.
                    bizCode = Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.bizList[0].bizCode
                    contentView.findViewById<TextView>(R.id.hoildays_avatar_btn).text = name + "-" + locationDatas!![if (chooseid != null) {
                        chooseid!!.toInt()
                    } else {
                        position!!
                    }].name

                    title_name_tv.text = "年节报-业态"
                    // The date is set after autoRefresh has been called above; the holiday refresh
                    // listener reads date when it runs.
                    date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)

                } else {
                    Toast.makeText(this, "账号权限异常，请拨打400-555-0100报障", Toast.LENGTH_SHORT).show()

                }
            }
        }

    }

    /**
     * Handles a month answer. A "NODATA" message gives a toast, but drawing continues with
     * whatever data arrived. It rebuilds the summary, three charts, the category table, the shop
     * tab titles and the header labels, and stores monthData for the tab buttons and sort clicks.
     * The department chart is inserted and the category table shown, so the screen matches the
     * todayType 2 set by the refresh.
     */
    override fun showMonthData(issue: MonthHomeBean) {
        if (issue.message == "NODATA") {
            // The toast appears only for the exact "NODATA" message; any other message, including
            // null, skips it.
            val toast = Toast.makeText(this, "\u6570\u636e\u6682\u65e0\u751f\u6210\uff0c\u8bf7\u7a0d\u540e", Toast.LENGTH_SHORT)
            toast.show()
        }
        contentView.findViewById<SmartRefreshLayout>(R.id.month_formats_refreshLayout).finishRefresh()
        // The server's selectDate replaces date, so the next refresh asks for the same period.
        issue.data?.date?.selectDate?.let { date = CommonUtils.StringToDate(it) }
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.month_btn1))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.month_btn2))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.month_btn3))
        contentView.findViewById<TextView>(R.id.month_title).text = Constants.deparmentTwo
        contentView.findViewById<TextView>(R.id.month_title2).text = Constants.deparmentFour
        // The month header label uses the id today_textView1, which it shares with the day header
        // layout.
        contentView.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView1)?.setText(Constants.deparmentThree)
        showMonthPartData(issue)
        showMonthAreaChart(issue.data?.shopLastYearNetSale, issue.data?.shopNetSale)
        showMonthDeparmentChart(issue.data?.categoryPenetrationRate)
        showMonthFormatChart(issue.data?.areaLastYearNetSale, issue.data?.areaNetSale)
        // Shows the category table. The index argument matters only for level 0, so 0 is passed
        // here.
        showMonthExcel(issue.data, 2, 0)
        monthData = issue.data
        // Builds the shop tab titles and then hides the list again below, because the department
        // tab is active; month_btn3 shows it.
        showMonthExcelThreeTitle(monthData)
       var horizontalListView = contentView.findViewById<HorizontalListView>(R.id.month_horizontal_lvs)
        horizontalListView.visibility = View.GONE
    }


    /**
     * 按表格类型填充月报表数据，显示对应的列表并设置适配器
     */
    fun showMonthExcel(data: MonthHomeData?, todayType : Int, i : Int ) {
        // Turns the month answer into rows for the given level: 0 reads the shop rows of
        // areaLevel2Table[i], 1 the area table, and 2 the category table together with its
        // penetration rate. An i outside areaLevel2Table throws from get, while a null table at
        // any step just yields no rows. Any other todayType leaves the rows empty and listView
        // null, so nothing is bound.
        val excelData = ArrayList<ExcelTwoBean>()

        // Shop rows put salesAmount into sdxs, while area and category rows put netSales there.
        // The sort clicks send SALESAMOUNT for shops and NETSALES for the other levels, which
        // matches these fields.
        if(todayType == 0){
            data?.let {
                it.areaLevel2Table?.get(i)?.data?.let {
                    it.body?.forEach {
                        excelData.add(ExcelTwoBean().apply {
                            name = it.shopName
                            sdkl = it.passengerFlow
                            sdxs = it.salesAmount
                            o2o = it.grossProfitRate
                            tgxs = it.netInventory
                            ysdc = it.inventoryDaysOfTurnover
                            kdj = it.customerOrderPrice
                            id = it.shopCode

                        })
                    }
                }
            }
        }
        else if(todayType == 1){
            data?.let {
                it.areaTable?.let {
                    it.body?.forEach {
                        excelData.add(ExcelTwoBean().apply {
                            name = it.areaName
                            sdxs = it.netSales
                            o2o = it.grossProfitRate
                            tgxs = it.netInventory
                            ysdc = it.inventoryDaysOfTurnover
                            kdj = it.customerOrderPrice
                            id = it.areaCode
                            sdkl = it.passengerFlow
                        })
                    }
                }
            }
        }
        else if(todayType==2){
            data?.let {
                it.categoryTable?.let {
                    it.body?.forEach {
                        excelData.add(ExcelTwoBean().apply {
                            name = it.categoryName
                            stl = it.penetrationRate
                            sdxs = it.netSales
                            o2o = it.grossProfitRate
                            tgxs = it.netInventory
                            ysdc = it.inventoryDaysOfTurnover
                            kdj = it.customerOrderPrice
                            id = it.categoryCode
                        })
                    }
                }
            }
        }

        // Only the list for the level stays visible. minimumHeight grows by 140 per row, so 12
        // rows give 1680. DISABLED turns off the list's own pull gesture, and the inner ListView
        // from refreshableView is the one that gets the adapter.
        var listView : ListView ?= null
        if(todayType == 0 ){
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.visibility = View.VISIBLE
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.visibility = View.GONE
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.visibility = View.GONE
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.minimumHeight = 140 * excelData.size
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.mode = PullToRefreshBase.Mode.DISABLED
            listView = contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.refreshableView
        }
        else if(todayType==2){
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.visibility = View.VISIBLE
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.visibility = View.GONE
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.visibility = View.GONE
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.minimumHeight = 140 * excelData.size
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.mode = PullToRefreshBase.Mode.DISABLED
            listView = contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.refreshableView
        }
        else if(todayType==1){
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.visibility = View.VISIBLE
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.visibility = View.GONE
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.visibility = View.GONE
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.minimumHeight = 140 * excelData.size
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.mode = PullToRefreshBase.Mode.DISABLED
            listView = contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.refreshableView
        }

        // Making the header focusable and clickable lets it receive the touch stream, which its
        // listener forwards to its horizontal scroll view.
        contentView?.findViewById<View>(R.id.month_head2)!!.isFocusable = true
        contentView?.findViewById<View>(R.id.month_head2)!!.isClickable = true
        contentView?.findViewById<View>(R.id.month_head2)!!.setOnTouchListener(mMonthHeadListTouchLinstener)

        // One month adapter serves all three lists. setData replaces its rows and passes the level
        // along with them.
        mMonthAdapter?.setData(excelData, todayType.toInt())
        // The list gets the same touch listener as the header, so dragging the rows also moves the
        // header's scroll view.
        listView?.setOnTouchListener(mMonthHeadListTouchLinstener)

        listView?.adapter = mMonthAdapter
    }

    private val FILE_SEPARATOR = "-" //文件名的相应分割符号
    private var mQuickAdapter: ExcelThreeAdapter? = null
    private var mQuickAdapter_bu: ExcelTwoAdapter? = null
    private var todayMonthAdapter_area: TodayExcelTwoAdapter? = null

    var mCurTime = System.currentTimeMillis()
    var mAllMonthTimeFormat = SimpleDateFormat("yyyy年MM月")

    var mCurNetSaleMonthLastyearCommand: String? = null //app实收销售同期统计(按月)
    var mCurNetSaleMonthCommand: String? = null

    var mCurBegTime = ""
    var mCurEndTime = ""

    var mTodayFormatsLastNumList = ArrayList<String>()
    var mTodayFormatsThisNumList = ArrayList<String>()
    private var mTodayDepartLTNumList = ArrayList<String>()
    private var mTodayDepartLNumList = ArrayList<String>()

    //获取本月业态柱状图
    fun showMonthFormatChart(bizTypeLastYearNetSale: AreaLastYearNetSale?, bizTypeNetSale: AreaNetSale?) {
        // The view is inflated without a parent and only stored in todayFormatsView; month_btn2
        // later adds it to month_fragment_layout.
        todayFormatsView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)//先获取到本日样式
        val barChartTitle = todayFormatsView?.findViewById<TextView>(R.id.bar_chart_name_txt)//标题
        barChartTitle!!.text = Constants.xsje
        bar_chart = todayFormatsView?.findViewById<BarChart>(R.id.bar_chart)//获取图
        val bar_img_shijin = todayFormatsView?.findViewById<ImageView>(R.id.bar_img_shijin)
        // The two legend swatches use the same two colours that are passed last to
        // getMonthAndYearBarData, in the same pairing.
        bar_img_shijin!!.setBackgroundResource(R.color.ebb8aa)
        val bar_img_fanhui = todayFormatsView?.findViewById<ImageView>(R.id.bar_img_fanhui)
        bar_img_fanhui!!.setBackgroundResource(R.color.f0d9c1)
        //去年
        val lastYearBuList = ArrayList<BUDataValueBean>()
        val thisYearBuList = ArrayList<BUDataValueBean>()
        // Last year's points and this year's points are converted the same way: text becomes
        // bu_name and value goes through setValue. A null series gives an empty list.
        bizTypeLastYearNetSale?.data?.let {
            for (mData in it) {
                val buBean = BUDataValueBean()
                buBean.bu_name = mData.text
                buBean.setValue(mData.value)
                lastYearBuList.add(buBean)
            }
        }
        val lastYearBeans = lastYearBuList
        //今年
        bizTypeNetSale?.data?.let {
            for (mData in it) {
                val buBean = BUDataValueBean()
                buBean.bu_name = mData.text
                buBean.setValue(mData.value)
                thisYearBuList.add(buBean)
            }
        }
        val thisYearBeans = thisYearBuList
        // The last-year list is passed first and this year's list second.
        CommonUtils.showBarChart(bar_chart, CommonUtils.getMonthAndYearBarData(this, lastYearBeans, thisYearBeans, R.color.f0d9c1, R.color.ebb8aa), null)
    }

    //获取部门类型本月图
    fun showMonthDeparmentChart(categoryPenetrationRate: CategoryPenetrationRate?) {
        // Unlike the bar charts, the pie view is put on screen immediately, replacing whatever
        // month_fragment_layout held, because the department tab is the one active after a month
        // answer.
        todayDepartmentView = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null)//先获取到本日view
        val title_layout = todayDepartmentView?.findViewById<LinearLayout>(R.id.title_layout)//标题行
        title_layout?.visibility = View.GONE
        val pie_chart_name_item_sv = todayDepartmentView?.findViewById<InnerScrollView>(R.id.pie_chart_name_item_sv)//图例行
        // The legend scroll view gets the page's scroll view as its parent; that scroll view is
        // looked up through the activity rather than through contentView.
        pie_chart_name_item_sv!!.setParentScrollView(this.findViewById(R.id.month_formats_scrollView_content))
        contentView.findViewById<LinearLayout>(R.id.month_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.month_fragment_layout).addView(todayDepartmentView, 0)
        pie_chart_name_item_sv.visibility = View.VISIBLE//图例view
        val pie_chart_name_item_layout = todayDepartmentView?.findViewById<LinearLayout>(R.id.pie_chart_name_item_layout)!!//图例view
        var pie_chart = todayDepartmentView?.findViewById<PieChart>(R.id.pie_chart)!!//饼图
        val mDepartmentBeans = ArrayList<BUDataValueBean>()
        val mTodayDepartNumList = ArrayList<String>()
        categoryPenetrationRate?.data?.let {
            for (mData in it) {
                val buBean = BUDataValueBean()
                buBean.bu_name = mData.text
                buBean.setValue(mData.value)
                mDepartmentBeans.add(buBean)
                mTodayDepartNumList.add(mData.value)
            }
        }
        // getPieData receives the legend layout together with the beans, and its result is drawn
        // into the pie chart.
        CommonUtils.showPieChart(pie_chart, CommonUtils.getPieData(this, pie_chart_name_item_layout, mDepartmentBeans))
    }

    //获取地区类型本月图
    fun showMonthAreaChart(areaLastYearNetSale: ShopLastYearNetSale?, areaNetSale: ShopNetSale?) {
        // Shop-level chart for the month panel. It is kept detached in todayAreaView until
        // month_btn3 inserts it, and its colour pair differs from the area chart's.
        todayAreaView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)//先获取到本日样式
        val barChartTitle = todayAreaView?.findViewById<TextView>(R.id.bar_chart_name_txt)//标题
        barChartTitle!!.text = Constants.xsje
        bar_chart = todayAreaView?.findViewById<BarChart>(R.id.bar_chart)//获取图
        var bar_img_shijin = todayAreaView?.findViewById<ImageView>(R.id.bar_img_shijin)
        bar_img_shijin!!.setBackgroundResource(R.color.ead691)
        var bar_img_fanhui = todayAreaView?.findViewById<ImageView>(R.id.bar_img_fanhui)
        bar_img_fanhui!!.setBackgroundResource(R.color.f0eedb)
        //去年
        val lastYearBuList = ArrayList<BUDataValueBean>()
        val thisYearBuList = ArrayList<BUDataValueBean>()
        areaLastYearNetSale?.data?.let {
            for (mData in it) {
                val buBean = BUDataValueBean()
                buBean.bu_name = mData.text
                buBean.setValue(mData.value)
                lastYearBuList.add(buBean)
            }
        }
        val lastYearBeans = lastYearBuList
        //今年
        areaNetSale?.data?.let {
            for (mData in it) {
                val buBean = BUDataValueBean()
                buBean.bu_name = mData.text
                buBean.setValue(mData.value)
                thisYearBuList.add(buBean)
            }
        }
        val thisYearBeans = thisYearBuList
        CommonUtils.showBarChart(bar_chart, CommonUtils.getMonthAndYearBarData(this, lastYearBeans, thisYearBeans, R.color.f0eedb, R.color.ead691), null)
    }

    /**
     * 月报显示
     */
    fun showMonthPartData(issue: MonthHomeBean?) {
        // Fills the month summary. Everything before the null check is written with ?., so a null
        // data clears those texts. The doughnuts, payment shares, detail block and report fragment
        // after the check are filled only when data exists.
        val data = issue?.data
        contentView.findViewById<TextView>(R.id.month_time).text = data?.date?.selectMonth

        // A missing date prints the text "null" on both sides of the separator.
        contentView.findViewById<TextView>(R.id.month_time_info).text ="${data?.date?.selectBeginDate} 至 ${data?.date?.selectEndDate}"

        contentView.findViewById<TextView>(R.id.month_last_time).text =data?.date?.lastYearMonth

        contentView.findViewById<TextView>(R.id.month_jr).text =data?.netSales?.value


        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_zz),data?.netSaleSameStoreSalesGrowth?.value)

        // "0%" means there is no budget progress, so the no-data image replaces the bar. A null
        // value does not equal "0%", so it takes the bar branch, where the bar receives "0".
        if (data?.netSalesBudgetReached?.value.equals("0%")){
            contentView.findViewById<ImageView>(R.id.month_nodata).visibility=View.VISIBLE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).visibility=View.GONE
        }else{
            contentView.findViewById<ImageView>(R.id.month_nodata).visibility=View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).visibility=View.VISIBLE
            // The bar takes a string. A netSalesBudgetReachedNum of "--" or a missing entry
            // becomes "0"; any other value is passed through unchanged.
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).setProgress(if(data?.netSalesBudgetReachedNum!=null){if(data?.netSalesBudgetReachedNum?.value!="--")data?.netSalesBudgetReachedNum?.value else "0"}else{"0"})
        }

        if (data?.salesMarginBudgetReached?.value.equals("0%")){
            contentView.findViewById<ImageView>(R.id.month_nodata2).visibility=View.VISIBLE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).visibility=View.GONE
        }else{
            contentView.findViewById<ImageView>(R.id.month_nodata2).visibility=View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).visibility=View.VISIBLE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).setProgress(if(data?.salesMarginBudgetReachedNum!=null){if(data?.salesMarginBudgetReachedNum?.value!="--")data?.salesMarginBudgetReachedNum?.value else "0"}else{"0"})
        }

        // The percentage text shows the reached value even when the bar is hidden.
        contentView.findViewById<TextView>(R.id.month_pb_num).text = data?.netSalesBudgetReached?.value
        contentView.findViewById<TextView>(R.id.month_pb_num2).text = data?.salesMarginBudgetReached?.value

        contentView.findViewById<TextView>(R.id.month_ml).text = data?.salesMargin?.value
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_ml_zz),data?.salesMarginSameStoreSalesGrowth?.value)

        contentView.findViewById<TextView>(R.id.month_kcjr).text = data?.netInventory?.value

        contentView.findViewById<TextView>(R.id.month_zzts).text = data?.inventoryDaysOfTurnover?.value

        contentView.findViewById<TextView>(R.id.month_kll).text = data?.totalPassengerFlow?.value

        contentView.findViewById<TextView>(R.id.month_kdj).text =data?.totalCustomerOrderPrice?.value

        contentView.findViewById<TextView>(R.id.month_kll_qt).text =data?.lastYearTotalPassengerFlow?.value

        contentView.findViewById<TextView>(R.id.month_kdj_qt).text = data?.lastYearTotalCustomerOrderPrice?.value

        // From here on data is dereferenced directly, so this return keeps the code below from
        // running with null data.
        if (data == null) return

        // A rate such as "34.5%" loses its last character and becomes 34.5f. A value without "%"
        // or a missing rate gives 0f. A value ending in "%" whose prefix is not a number makes
        // toFloat throw NumberFormatException.
        contentView.findViewById<DoughnutView>(R.id.month_doughnutView5).setValue(if(data!!.groupPurchaseAmountRate!=null){if(data.groupPurchaseAmountRate?.value?.contains("%")==true){val strData=data.groupPurchaseAmountRate?.value ?: throw NullPointerException();val strlength=(data.groupPurchaseAmountRate?.value ?: throw NullPointerException()).length;strData?.substring(0, strlength - 1)!!.toFloat();}else{0f}}else{0f}, R.color.f3dca7,R.color.f3dca7)
        contentView.findViewById<TextView>(R.id.month_doughnutView5_value).text = if(data.groupPurchaseAmount!=null){data.groupPurchaseAmount?.value}else{""}

        contentView.findViewById<DoughnutView>(R.id.month_doughnutView6).setValue(if(data.o2oSalesAmountRate!=null){if(data.o2oSalesAmountRate?.value?.contains("%")==true){val strData=data.o2oSalesAmountRate?.value ?: throw NullPointerException();val strlength=(data.o2oSalesAmountRate?.value ?: throw NullPointerException()).length;strData?.substring(0, strlength - 1)!!.toFloat();}else{0f}}else{0f}, R.color.c5e7bb,R.color.c5e7bb)
        contentView.findViewById<TextView>(R.id.month_doughnutView6_value).text = if(data.o2oSalesAmount!=null){data.o2oSalesAmount?.value}else{""}

        contentView.findViewById<DoughnutView>(R.id.month_doughnutView7).setValue(if(data.memberSalesAmountRate!=null){if(data.memberSalesAmountRate?.value?.contains("%")==true){val strData=data.memberSalesAmountRate?.value ?: throw NullPointerException();val strlength=(data.memberSalesAmountRate?.value ?: throw NullPointerException()).length;strData?.substring(0, strlength - 1)!!.toFloat();}else{0f}}else{0f}, R.color.b2d4ee,R.color.b2d4ee)
        contentView.findViewById<TextView>(R.id.month_doughnutView7_value).text = if(data.memberSalesAmountRate!=null){data.memberSalesAmountRate?.value}else{""}

        // Payment shares for cash, bank card, mobile and prepaid card are shown exactly as
        // received.
        contentView.findViewById<TextView>(R.id.month_xj_num).text = data.cashPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.month_yhk_num).text = data.bankCardPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.month_yd_num).text = data.mobilePaymentRatio?.value
        contentView.findViewById<TextView>(R.id.month_yfk_num).text = data.prepaidCardPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.message).text=data.freshFoodLoss?.message
        //生鲜损失去年
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_sx_qt),data.freshFoodLoss?.lastYearLost)
        // The current fresh-food loss and loss rate also go through showInfoImg, like last year's
        // values.
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_sx),data.freshFoodLoss?.lost)
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_sxshl),data.freshFoodLoss?.lostRate)
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_sxshl_qt),data.freshFoodLoss?.lastYearLostRate)

        // The lower block is an included layout. Its child ids are searched inside R.id.months
        // because the day and year panels use the same child ids.
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.tgxs_num)?.text=data.groupPurchaseAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_pfxs_num)?.text=data.wholesaleSalesAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_pfxss)?.text=data.netInventory?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_pf_num)?.text=data.totalCustomerOrderPrice?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_hyxss)?.text=data.inventoryDaysOfTurnover?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_tg_titles)?.text=data.totalPassengerFlow?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_ls_num)?.text=data.retailSalesAmount?.value
        // The bar gets the rate without its "%", so "92%" becomes "92"; no "%" or a null value
        // gives "0".
        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb)?.setProgress(if(data.retailSalesAmountReached?.value!=null){if(data.retailSalesAmountReached?.value?.contains("%")==true){data.retailSalesAmountReached?.value?.substring(0, data.retailSalesAmountReached!!.value!!.length - 1)}else{"0"}}else{"0"})
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_lsxs_pb_num)?.text=data.retailSalesAmountReached?.value

        // Each growth or difference value is handed to CommonUtils.showTodayTextInfo together with
        // its target view. If the months block is missing, null is passed as the view.
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById(R.id.today_o2o_titles),data.trafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById(R.id.today_zb3s),data.netInventorySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById(R.id.today_o2o_kl_title),data.trafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById(R.id.today_zb4),data.inventoryDaysOfTurnoverSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById(R.id.today_klzz),data.retailTrafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById(R.id.today_kdzz),data.retailTrafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById(R.id.today_mlezz),data.retailSalesSalesMarginSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById(R.id.today_mll),data.retailSalesSalesMarginRate?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById(R.id.today_mlltdcy),data.retailSalesSalesMarginSameStoreDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById(R.id.today_mllyscy),data.retailSalesSalesMarginBudgetDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById(R.id.tgmll_title),data.groupPurchaseAmountSalesMarginRate?.value)

        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_kl)?.text=data.retailTrafficQty?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_kd)?.text=data.retailTrafficValue?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mle)?.text=data.retailSalesSalesMargin?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.tgmle_title)?.text=data.groupPurchaseSalesMargin?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs)?.setProgress(if(data.retailSalesOnlineAmountReached?.value!=null){if(data.retailSalesOnlineAmountReached?.value?.contains("%")==true){data.retailSalesOnlineAmountReached?.value?.substring(0, data.retailSalesOnlineAmountReached!!.value!!.length - 1)}else{"0"}}else{"0"})
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.lsxs_pb_nums)?.text=data.retailSalesOnlineAmountReached?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb)?.setProgress(if(data.retailSalesUnderlineAmountReached?.value!=null){if(data.retailSalesUnderlineAmountReached?.value?.contains("%")==true){data.retailSalesUnderlineAmountReached?.value?.substring(0, data.retailSalesUnderlineAmountReached!!.value!!.length - 1)}else{"0"}}else{"0"})
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.lsxx_pb_num)?.text=data.retailSalesUnderlineAmountReached?.value

        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb)?.setProgress(if(data.memberSalesAmountRate?.value!=null){if(data.memberSalesAmountRate?.value?.contains("%")==true){data.memberSalesAmountRate?.value?.substring(0, data.memberSalesAmountRate!!.value!!.length - 1)}else{"0"}}else{"0"})
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_hyxs_pb_num)?.text=data.memberSalesAmountRate?.value

        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_hyxs_num)?.text=data.memberSalesAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_lsxs_num)?.text=data.retailSalesOnlineAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_lsxx_num)?.text=data.retailSalesUnderlineAmount?.value




        // A new report fragment replaces the one in fl_month_content on every answer, with
        // data_type 1 and the six-channel tabs as "params". commitAllowingStateLoss does not throw
        // when the activity's state has already been saved.
        val newFragment = NationwideReportContentFragment()
        val bundle = Bundle()
        bundle.putInt("data_type",1)
        // The cast accepts null, but any list that is not an ArrayList makes it throw
        // ClassCastException.
        bundle.putParcelableArrayList("params",issue?.data?.daySixChannelsKpiTabs as ArrayList<ChannelsKpiTabBean>?)
        newFragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.fl_month_content, newFragment).commitAllowingStateLoss()

        // The older month report block is hidden on every answer.
        contentView.findViewById<View>(R.id.months)?.findViewById<LinearLayout>(R.id.ll_old_month_report)?.visibility=View.GONE

    }

    // Builds the month horizontal title list from the level-2 area table
    fun showMonthExcelThreeTitle(toadyData: MonthHomeData?) {
        // One tab per areaLevel2Table entry, with code as id and name as label. A tab's position
        // equals the index used by showMonthExcel and by the month sort clicks.
        val list = ArrayList<ExcelThreeTitleBean>()
        toadyData?.areaLevel2Table?.forEach { table ->
            val titleBean = ExcelThreeTitleBean()
            titleBean.id = table.code
            titleBean.name = table.name
            list.add(titleBean)
        }
        // The list is made visible here; showMonthData hides it again right after the call.
        contentView.findViewById<HorizontalListView>(R.id.month_horizontal_lvs).visibility = View.VISIBLE
        // A new adapter replaces the shared field, so whichever panel built its titles last owns
        // mHorizontalListViewAdapter.
        mHorizontalListViewAdapter = HorizontalListViewAdapter(this)
        mHorizontalListViewAdapter?.setData(list)
        contentView.findViewById<HorizontalListView>(R.id.month_horizontal_lvs)?.setAdapter(mHorizontalListViewAdapter)
    }

    /**
     * 数据部分
     */
    override fun showYearData(issue: MonthHomeBean) {
        // Handles a year answer with the same steps as showMonthData, using the year views. Here
        // the header labels are set after the table is built.
        if (issue.message == "NODATA") {//表示当前没有报告返回
            Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT).show()
        }
        val year_formats_refreshLayout = contentView.findViewById<SmartRefreshLayout>(R.id.year_formats_refreshLayout)
        year_formats_refreshLayout.finishRefresh()
        // The server's selectDate becomes the date for the next year refresh.
        issue.data?.date?.selectDate?.let { date = CommonUtils.StringToDate(it) }
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.year_btn1))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.year_btn2))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.year_btn3))
        showYearPartData(issue)
        showYearAreaChart(issue.data?.shopLastYearNetSale, issue.data?.shopNetSale)
        showYearDeparmentChart(issue.data?.categoryPenetrationRate)
        showYearFormatChart(issue.data?.areaLastYearNetSale, issue.data?.areaNetSale)
        showYearExcel(issue.data, 2, 0)
        yearData = issue.data
        showYearExcelThreeTitle(yearData)
        contentView.findViewById<TextView>(R.id.year_title).setText(Constants.deparmentTwo)
        contentView.findViewById<TextView>(R.id.year_title2).setText(Constants.deparmentFour)
        val view: View? = contentView.findViewById<View>(R.id.year_head2)
        view?.findViewById<TextView>(R.id.today_textView1)?.setText(Constants.deparmentThree)
        val horizontalListView = contentView.findViewById<HorizontalListView>(R.id.year_horizontal_lvs)
        horizontalListView.visibility=View.GONE
    }

    /**
     * Year counterpart of showMonthExcel, with the same level mapping and row fields. The let
     * blocks are called without ?, so each inner step checks for null itself: a null at any step
     * yields no rows, while an index outside areaLevel2Table throws. An unknown todayType leaves
     * the rows empty and no list bound, but the adapter still receives the empty rows.
     */
    fun showYearExcel(data: MonthHomeData?, todayType: Int, index: Int) {

        var list = ArrayList<ExcelTwoBean>();
        var view: ListView? = null;
        when (todayType) {
            0 -> {
                // The index selects a sub-table only for level 0; the area and category levels
                // each have a single table.
                data?.areaLevel2Table.let {
                    it?.get(index).let {
                        it?.data?.body.let {
                            it?.forEach {
                                var bean = ExcelTwoBean();
                                bean.name = it.shopName
                                bean.sdkl = it.passengerFlow
                                bean.sdxs = it.salesAmount
                                bean.o2o = it.grossProfitRate
                                bean.tgxs = it.netInventory
                                bean.ysdc = it.inventoryDaysOfTurnover
                                bean.kdj = it.customerOrderPrice
                                bean.id = it.shopCode

                                list.add(bean)
                            }
                        }
                    }
                }

                /** ListView绑定数据 再次限制 TableView高度*/
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.VISIBLE;

                contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.GONE;
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.GONE;
                // The minimum height grows by 140 per row, the same rule the month and day tables
                // use.
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).minimumHeight = list.size * 140

                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).mode = PullToRefreshBase.Mode.DISABLED
                view = contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).refreshableView
            }
            1 -> {

                data?.areaTable.let {
                    it?.body.let {
                        it?.forEach {
                            var bean = ExcelTwoBean();
                            bean.name = it.areaName
                            bean.sdxs = it.netSales
                            bean.o2o = it.grossProfitRate
                            bean.tgxs = it.netInventory
                            bean.ysdc = it.inventoryDaysOfTurnover
                            bean.kdj = it.customerOrderPrice
                            bean.id = it.areaCode
                            bean.sdkl = it.passengerFlow


                            list.add(bean)
                        }
                    }
                }
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).minimumHeight = list.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).mode = PullToRefreshBase.Mode.DISABLED
                view = contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).refreshableView
            }
            2 -> {

                data?.categoryTable.let {
                    it?.body.let {
                        it?.forEach {
                            var bean = ExcelTwoBean();
                            bean.name = it.categoryName
                            bean.stl = it.penetrationRate
                            bean.sdxs = it.netSales
                            bean.o2o = it.grossProfitRate
                            bean.tgxs = it.netInventory
                            bean.ysdc = it.inventoryDaysOfTurnover
                            bean.kdj = it.customerOrderPrice
                            bean.id = it.categoryCode
                            list.add(bean)
                        }
                    }
                }
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).minimumHeight = list.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).mode = PullToRefreshBase.Mode.DISABLED
                view = contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).refreshableView
            }
            else -> {

            }
        }
        // The header is made touchable and given the year forwarding listener before the rows are
        // bound.
        contentView.findViewById<View>(R.id.year_head2).isFocusable = true
        contentView.findViewById<View>(R.id.year_head2).isClickable = true//拦截点击事件
        contentView.findViewById<View>(R.id.year_head2).setOnTouchListener(mYearHeadListTouchLinstener);
        // The one year adapter receives the rows and the level before it is bound to whichever
        // list is visible.
        mYearAdapter?.setData(list, todayType)

        view?.setOnTouchListener(mYearHeadListTouchLinstener)
        view?.adapter = mYearAdapter
    }

    /**
     * 年度业态柱形图，去年和当前数据用不同颜色
     */
    fun showYearFormatChart(bizTypeLastYearNetSale: AreaLastYearNetSale?, bizTypeNetSale:AreaNetSale?) {
        // Year area-level chart, kept in todayFormatsView until year_btn2 adds it. The legend
        // image lookups are cast to non-null types, so a layout without those ids throws.
        todayFormatsView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        (todayFormatsView?.findViewById<TextView>(R.id.bar_chart_name_txt) as TextView).setText(Constants.xsje)
        bar_chart = todayFormatsView?.findViewById<BarChart>(R.id.bar_chart)
        (todayFormatsView?.findViewById<ImageView>(R.id.bar_chart_column_image_f001f9) as ImageView).setBackgroundResource(R.color.ebb8aa)
        (todayFormatsView?.findViewById<ImageView>(R.id.bar_chart_column_image_00b2f0) as ImageView).setBackgroundResource(R.color.f0d9c1)
        // areaNetSaleData holds last year's points and areaBUData this year's; they are passed to
        // getMonthAndYearBarData in that order.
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
        val barData = CommonUtils.getMonthAndYearBarData(this, areaNetSaleData, areaBUData, R.color.f0d9c1,R.color.ebb8aa)
        CommonUtils.showBarChart(bar_chart, barData, null)
    }

    /**
     * 年度部门饼状图
     */
    fun showYearDeparmentChart(categoryPenetrationRate: CategoryPenetrationRate?) {
        // The year department pie is put into year_fragment_layout at once, replacing the previous
        // chart, because the department tab is active after a year answer. Every lookup is cast to
        // a non-null type and throws if the view is missing.
        todayDepartmentView =  LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null)
        todayDepartmentView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        val pie_chart_name_item_sv = todayDepartmentView?.findViewById<InnerScrollView>(R.id.pie_chart_name_item_sv) as InnerScrollView
        pie_chart_name_item_sv.setParentScrollView(findViewById<ObservableScrollView>(R.id.year_formats_scrollView_content))
        contentView.findViewById<LinearLayout>(R.id.year_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.year_fragment_layout).addView(todayDepartmentView,0)
        pie_chart_name_item_sv.visibility = View.VISIBLE
        val pie_chart_name_item_layout = todayDepartmentView?.findViewById<LinearLayout>(R.id.pie_chart_name_item_layout) as LinearLayout
        val pie_chart = todayDepartmentView?.findViewById<PieChart>(R.id.pie_chart) as PieChart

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
        // Year shop-level chart, stored in todayAreaView until year_btn3 inserts it.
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
        val barData = CommonUtils.getMonthAndYearBarData(this, areaNetSaleData, areaBUData, R.color.f0eedb,R.color.ead691)
        CommonUtils.showBarChart( bar_chart, barData, null)

    }

    // Fills the year section of the report: texts, progress bars, doughnut charts and the nationwide report fragment.
    fun showYearPartData(issue: MonthHomeBean?) {
        // 年的数据
        val data = issue?.data
        // Texts before the null check read data through ?.; the !! after findViewById only guards
        // against a missing view.
        contentView.findViewById<TextView>(R.id.year_time)!!.text = data?.date?.selectYear
        contentView.findViewById<TextView>(R.id.year_time_info)!!.text = data?.date?.selectBeginDate + " 至 " + data?.date?.selectEndDate

        contentView.findViewById<TextView>(R.id.year_last_time).text = data?.date?.lastYear
        contentView.findViewById<TextView>(R.id.year_jr)!!.text = data?.netSales?.value
        CommonUtils.showInfoImg(contentView.findViewById(R.id.year_zz), data?.netSaleSameStoreSalesGrowth?.value)

        // A null value also lands in the else branch, because equals() on a null String? is false
        // rather than a crash. The else branch reads data through safe calls, so a null data
        // shows the bar at "0".
        if (data?.netSalesBudgetReached?.value.equals("0%")){
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb).setVisibility(View.GONE)
            contentView.findViewById<ImageView>(R.id.year_nodata).setVisibility(View.VISIBLE)
        }else{
            contentView.findViewById<ImageView>(R.id.year_nodata).setVisibility(View.GONE)
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb).setVisibility(View.VISIBLE)
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb).setProgress(if (data?.netSalesBudgetReachedNum != null && data?.netSalesBudgetReachedNum?.value != "--") data?.netSalesBudgetReachedNum?.value else "0")
        }

        if (data?.salesMarginBudgetReached?.value.equals("0%")){
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2).setVisibility(View.GONE)
            contentView.findViewById<ImageView>(R.id.year_nodata2).setVisibility(View.VISIBLE)
        }else{
            contentView.findViewById<ImageView>(R.id.year_nodata2).setVisibility(View.GONE)
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2).setVisibility(View.VISIBLE)
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2).setProgress(if (data?.salesMarginBudgetReachedNum != null && data?.salesMarginBudgetReachedNum?.value != "--") data?.salesMarginBudgetReachedNum?.value else "0")
        }
        contentView.findViewById<TextView>(R.id.year_pb_num).text = data?.netSalesBudgetReached?.value
        contentView.findViewById<TextView>(R.id.year_pb_num2).text = data?.salesMarginBudgetReached?.value

        contentView.findViewById<TextView>(R.id.year_ml).text = data?.salesMargin?.value
        CommonUtils.showInfoImg(contentView.findViewById(R.id.year_ml_zz),data?.salesMarginSameStoreSalesGrowth?.value)

        contentView.findViewById<TextView>(R.id.year_kcjr).text = data?.netInventory?.value
        contentView.findViewById<TextView>(R.id.year_zzts).text = data?.inventoryDaysOfTurnover?.value

        contentView.findViewById<TextView>(R.id.year_kll).text = data?.totalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.year_kdj).text = data?.totalCustomerOrderPrice?.value
        contentView.findViewById<TextView>(R.id.year_kll_qt).text = data?.lastYearTotalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.year_kdj_qt).text = data?.lastYearTotalCustomerOrderPrice?.value

        if (data == null) return
        // a rate such as "12.5%" is drawn as 12.5f
        var groupPurchaseRate = data!!.groupPurchaseAmountRate?.value
        // The percent starts at 0f and is overwritten only when the wrapper exists and its value
        // contains "%", so "8.2%" gives 8.2f.
        var groupPurchasePercent: Float = 0f
       if(data.groupPurchaseAmountRate != null && groupPurchaseRate?.contains("%") == true){
           groupPurchasePercent = groupPurchaseRate.substring(0, groupPurchaseRate.length - 1).toFloat()
       }

        contentView.findViewById<DoughnutView>(R.id.year_doughnutView5).setValue(groupPurchasePercent, R.color.eebfe6, R.color.eebfe6)
        contentView.findViewById<TextView>(R.id.year_doughnutView5_value).text = if (data.groupPurchaseAmount != null) data.groupPurchaseAmount?.value else ""


        var o2oRate = data.o2oSalesAmountRate?.value
        var o2oPercent: Float = 0f
        if(data.o2oSalesAmountRate != null && o2oRate?.contains("%") == true){
            o2oPercent = o2oRate.substring(0, o2oRate.length - 1).toFloat()
        }
        contentView.findViewById<DoughnutView>(R.id.year_doughnutView6).setValue(o2oPercent, R.color.f0dbc1, R.color.f0dbc1)
        contentView.findViewById<TextView>(R.id.year_doughnutView6_value).text = if (data.o2oSalesAmount != null) data.o2oSalesAmount?.value else ""


        var memberRate = data.memberSalesAmountRate?.value
        var memberPercent: Float = 0f
        if(data.memberSalesAmountRate != null && memberRate?.contains("%") == true){
            memberPercent = memberRate.substring(0, memberRate.length - 1).toFloat()
        }
        contentView.findViewById<DoughnutView>(R.id.year_doughnutView7).setValue(memberPercent, R.color.f1c0c0, R.color.f1c0c0)
        contentView.findViewById<TextView>(R.id.year_doughnutView7_value).text = if (data.memberSalesAmountRate != null) data.memberSalesAmountRate?.value else ""

        // The year panel writes the fresh-food loss values straight into the TextViews, whereas
        // the month panel passes them through showInfoImg.
        contentView.findViewById<TextView>(R.id.year_sx).text = data.freshFoodLoss?.lost
        contentView.findViewById<TextView>(R.id.year_sxshl).text = data.freshFoodLoss?.lostRate
        contentView.findViewById<TextView>(R.id.year_sx_qt).text = data.freshFoodLoss?.lastYearLost
        contentView.findViewById<TextView>(R.id.year_sxshl_qt).text = data.freshFoodLoss?.lastYearLostRate

        contentView.findViewById<TextView>(R.id.year_xj_num).text = data.cashPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.year_yhk_num).text = data.bankCardPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.year_yd_num).text = data.mobilePaymentRatio?.value
        contentView.findViewById<TextView>(R.id.year_yfk_num).text = data.prepaidCardPaymentRatio?.value
        //团购，批发
        val years=contentView.findViewById<View>(R.id.years)

        // The lower block is searched inside R.id.years with ?., so a missing include skips all of
        // these writes.
        years?.findViewById<TextView>(R.id.tgxs_num)?.text = data.groupPurchaseAmount?.value
        years?.findViewById<TextView>(R.id.today_pfxs_num)?.text = data.wholesaleSalesAmount?.value
        years?.findViewById<TextView>(R.id.today_pfxss)?.text = data.netInventory?.value
        years?.findViewById<TextView>(R.id.today_pf_num)?.text = data.totalCustomerOrderPrice?.value
        years?.findViewById<TextView>(R.id.today_hyxss)?.text = data.inventoryDaysOfTurnover?.value
        years?.findViewById<TextView>(R.id.today_tg_titles)?.text = data.totalPassengerFlow?.value
        years?.findViewById<TextView>(R.id.today_ls_num)?.text = data.retailSalesAmount?.value
        // The bar takes the rate as a string without its "%": "96.3%" becomes "96.3", and a value
        // without "%" or a null value gives "0". The online, offline and member bars below use the
        // same conversion.
        var finishPercent = data.retailSalesAmountReached?.value
        var finishs=""
        if (finishPercent != null) {
            finishs = if (finishPercent!!.contains("%")) {
                finishPercent!!.substring(0, finishPercent!!.length - 1)
            } else {
                "0"
            }
        } else {
            finishs = "0"
        }
        years?.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb)?.setProgress(finishs?.toString() )
        years?.findViewById<TextView>(R.id.today_lsxs_pb_num)?.text = data.retailSalesAmountReached?.value
        CommonUtils.showTodayTextInfo(years?.findViewById(R.id.today_o2o_titles),data.trafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(years?.findViewById(R.id.today_zb3s),data.netInventorySameShopInc?.value)
        CommonUtils.showTodayTextInfo(years?.findViewById(R.id.today_o2o_kl_title),data.trafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(years?.findViewById(R.id.today_zb4),data.inventoryDaysOfTurnoverSameShopInc?.value)
        CommonUtils.showTodayTextInfo(years?.findViewById(R.id.today_klzz),data.retailTrafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(years?.findViewById(R.id.today_kdzz),data.retailTrafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(years?.findViewById(R.id.today_mlezz),data.retailSalesSalesMarginSameShopInc?.value)
        CommonUtils.showTodayTextInfo(years?.findViewById(R.id.today_mll),data.retailSalesSalesMarginRate?.value)
        CommonUtils.showTodayTextInfo(years?.findViewById(R.id.today_mlltdcy),data.retailSalesSalesMarginSameStoreDiff?.value)
        CommonUtils.showTodayTextInfo(years?.findViewById(R.id.today_mllyscy),data.retailSalesSalesMarginBudgetDiff?.value)
        CommonUtils.showTodayTextInfo(years?.findViewById(R.id.tgmll_title),data.groupPurchaseAmountSalesMarginRate?.value)

        years?.findViewById<TextView>(R.id.today_kl)?.text = data.retailTrafficQty?.value
        years?.findViewById<TextView>(R.id.today_kd)?.text = data.retailTrafficValue?.value
        years?.findViewById<TextView>(R.id.today_mle)?.text = data.retailSalesSalesMargin?.value
        years?.findViewById<TextView>(R.id.tgmle_title)?.text = data.groupPurchaseSalesMargin?.value

        var lsxsfinish = data.retailSalesOnlineAmountReached?.value
        var lsxsfinishs=""
        if (lsxsfinish != null) {
            lsxsfinishs = if (lsxsfinish!!.contains("%")) {
                lsxsfinish!!.substring(0, lsxsfinish!!.length - 1)
            } else {
                "0"
            }
        } else {
            lsxsfinishs = "0"
        }
        years?.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs)?.setProgress(lsxsfinishs?.toString() )
        years?.findViewById<TextView>(R.id.lsxs_pb_nums)?.text = data.retailSalesOnlineAmountReached?.value

        var lsxxfinish = data.retailSalesUnderlineAmountReached?.value
        var lsxxfinishs=""
        if (lsxxfinish != null) {
            lsxxfinishs = if (lsxxfinish!!.contains("%")) {
                lsxxfinish!!.substring(0, lsxxfinish!!.length - 1)
            } else {
                "0"
            }
        } else {
            lsxxfinishs = "0"
        }
        years?.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb)?.setProgress(lsxxfinishs?.toString() )

        years?.findViewById<TextView>(R.id.lsxx_pb_num)?.text = data.retailSalesUnderlineAmountReached?.value

        var hyxsfinish = data.memberSalesAmountRate?.value
        var hyxsfinishs=""
        if (hyxsfinish != null) {
            hyxsfinishs = if (hyxsfinish!!.contains("%")) {
                hyxsfinish!!.substring(0, hyxsfinish!!.length - 1)
            } else {
                "0"
            }
        } else {
            hyxsfinishs = "0"
        }
        years?.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb)?.setProgress(hyxsfinishs?.toString() )

        years?.findViewById<TextView>(R.id.today_hyxs_pb_num)?.text = data.memberSalesAmountRate?.value
        years?.findViewById<TextView>(R.id.today_hyxs_num)?.text = data.memberSalesAmount?.value
        years?.findViewById<TextView>(R.id.today_lsxs_num)?.text = data.retailSalesOnlineAmount?.value
        years?.findViewById<TextView>(R.id.today_lsxx_num)?.text = data.retailSalesUnderlineAmount?.value
        // The report fragment in fl_year_content is replaced on every answer, with data_type 1 and
        // the six-channel tabs.
        val fragment= NationwideReportContentFragment()
        val bundle= Bundle()
        bundle.putInt("data_type",1)
        bundle.putParcelableArrayList("params",issue?.data?.daySixChannelsKpiTabs)
        fragment.arguments=bundle
        supportFragmentManager.beginTransaction().replace(R.id.fl_year_content, fragment).commitAllowingStateLoss()

        // The older year report block is hidden in favour of the fragment container.
        contentView.findViewById<View>(R.id.years)?.findViewById<LinearLayout>(R.id.ll_old_year_report)?.visibility = View.GONE
    }

    /**
     * Called by a table adapter when a row is clicked. Only type 1 opens BusinessStoreActivity,
     * passing the row position, the whole row list, type 2, the forwarded intentType, bucode, the
     * real-time avatar label as name, and bizType. Any other type is ignored. Anko's startActivity
     * builds the Intent extras from the pairs.
     */
    override fun onItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?) {
        if (type == 1) {
            startActivity<BusinessStoreActivity>("position" to position,
                    "data" to data,"type" to 2, "intentType" to intent?.getIntExtra("intentType",0),
                    "bucode" to bucode,"name" to contentView.findViewById<TextView>(R.id.avatar_btn).text,"bizType" to bizType)
        }
    }

    /**
     * Handles a day answer. A null issue skips the toast, and every step below accepts null data.
     * The stored todayData drives the day tabs, the shop tab list and the day sort clicks.
     */
    override fun showTodayFormatsData(issue: TodayHomeBean?) {
        if (issue?.message.equals("NODATA")){
            var toats = Toast.makeText(this@BusinessFormatsActivity,"数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toats.show()
        }
        contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).finishRefresh()
        // The server's selectDate replaces date for the next day refresh.
        issue?.data?.date?.selectDate?.let { date = CommonUtils.StringToDate(it) }
        showBUpartData(issue)
        var AreaLastYearNetSale = issue?.data?.shopLastYearNetSale
        var AreaNetSale = issue?.data?.shopNetSale
        showTodayAreaChart(AreaLastYearNetSale,AreaNetSale)
        var  categoryPenetrationRate = issue?.data?.categoryPenetrationRate
        showTodayDeparmentChart(categoryPenetrationRate)
        var AreaLastYearNetSales = issue?.data?.areaLastYearNetSale
        var AreaNetSales = issue?.data?.areaNetSale
        showTodayFormatChart(AreaLastYearNetSales,AreaNetSales)
        // Shows the category table first, matching the todayType 2 set by the refresh.
        showTodayExcel(issue?.data,2,0)
        todayData = issue?.data
        // The shop tab titles are built here and hidden on the next line, because the department
        // tab is active.
        showTodayExcelThreeTitle(todayData)
        contentView.findViewById<HorizontalListView>(R.id.today_horizontal_lv).visibility = View.GONE
        contentView.findViewById<TextView>(R.id.today_excel_title).text = Constants.deparmentTwo
        contentView.findViewById<TextView>(R.id.today_excel_title2).text = Constants.deparmentFour
        contentView.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.deparmentThree
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_bm))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_md))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_yt))
    }

    /**
     * Day counterpart of showMonthExcelThreeTitle: one tab per areaLevel2Table entry, or an empty
     * list when the data or the table is null.
     */
    fun showTodayExcelThreeTitle(toadyData: TodayHomeData?) {
        val titles: ArrayList<ExcelThreeTitleBean> = ArrayList()
        if (toadyData != null) {
            if (toadyData.areaLevel2Table != null) {
                for (areaLevel2Table in toadyData.areaLevel2Table) {
                    val titleBean = ExcelThreeTitleBean()
                    titleBean.id = areaLevel2Table.code
                    titleBean.name = areaLevel2Table.name
                    titles.add(titleBean)
                }
            }
        }
        contentView.findViewById<HorizontalListView>(R.id.today_horizontal_lv).visibility = View.VISIBLE
        mHorizontalListViewAdapter = HorizontalListViewAdapter(this@BusinessFormatsActivity)
        mHorizontalListViewAdapter?.setData(titles)
        contentView.findViewById<HorizontalListView>(R.id.today_horizontal_lv)?.adapter = mHorizontalListViewAdapter
    }

    /**
     * Year counterpart: the tabs come from the year answer's areaLevel2Table, and the list is
     * shown until showYearData hides it.
     */
    fun showYearExcelThreeTitle(toadyData: MonthHomeData?) {
        val titles: ArrayList<ExcelThreeTitleBean> = ArrayList()
        if (toadyData != null) {
            if (toadyData.areaLevel2Table != null) {
                for (areaLevel2Table in toadyData.areaLevel2Table) {
                    val titleBean = ExcelThreeTitleBean()
                    titleBean.id = areaLevel2Table.code
                    titleBean.name = areaLevel2Table.name
                    titles.add(titleBean)
                }
            }
        }
        contentView.findViewById<HorizontalListView>(R.id.year_horizontal_lvs).visibility = View.VISIBLE
        mHorizontalListViewAdapter = HorizontalListViewAdapter(this@BusinessFormatsActivity)
        mHorizontalListViewAdapter?.setData(titles)
        contentView.findViewById<HorizontalListView>(R.id.year_horizontal_lvs)?.adapter = mHorizontalListViewAdapter
    }

    /**
     * Handles a real-time answer. It stores datas, resets the level and chart highlights, fills
     * the summary, and builds the three hourly charts, of which only the sales chart is inserted.
     * It then builds the hourly table, the first table for the current type, that type's tab
     * titles and the second table for tab 0. The refresh sets type to 2, so a refresh always lands
     * on the department level.
     */
    override fun showHomeData(issue: HomeBean?) {
        if (issue?.message.equals("NODATA")){
            Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT).show()
        }
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        datas=issue?.data
        contentView.findViewById<View>(R.id.head2).setVisibility(View.VISIBLE)
        contentView.findViewById<LinearLayout>(R.id.excel_layout).visibility=View.VISIBLE
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.button_one))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.button_two))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.button_three))
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.sdxs))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.sdkl))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.kdj))

        contentView.findViewById<TextView>(R.id.excel_title).text=Constants.deparment
        contentView.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text=Constants.deparmentThree
        contentView.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.text=Constants.categoryThree
        // shwoPartData reads the budget through data!!, so this answer must carry data and
        // budgetReached for the charts and tables below to be built.
        shwoPartData(issue?.data)
        val salesAmountTimeSlot = issue?.data?.salesAmountTimeSlot
        val lastYearSalesAmountTimeSlot = issue?.data?.lastYearSalesAmountTimeSlot
        showSdxsChart(salesAmountTimeSlot, lastYearSalesAmountTimeSlot)


        val passengerFlowTimeSlot = issue?.data?.passengerFlowTimeSlot
        val lastYearPassengerFlowTimeSlot = issue?.data?.lastYearPassengerFlowTimeSlot
        showSdklChart(passengerFlowTimeSlot, lastYearPassengerFlowTimeSlot)


        val customerOrderPriceTimeSlot = issue?.data?.customerOrderPriceTimeSlot
        val yearCustomerOrderPriceTimeSlot = issue?.data?.lastYearCustomerOrderPriceTimeSlot
        showKdj(customerOrderPriceTimeSlot, yearCustomerOrderPriceTimeSlot)
        showExcel(issue?.data)
        showExcelTwo(issue?.data,type)
        showExcelThreeTitle(issue?.data,type)
        showExcelThree(issue?.data,type,0)
        contentView.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_normal)
    }





    /**
     * Turns the day answer into rows for the given level: 0 reads the shop rows of
     * areaLevel2Table[i], 1 the area table, 2 the category table. Only level 0 also moves the tab
     * highlight to the shop tab; the other tab buttons set their own highlight before calling. An
     * index outside areaLevel2Table throws.
     */
    fun showTodayExcel(data: TodayHomeData?, todayType: Int, i: Int) {
        var data = data
        var mTodayHomeData: ExcelTwoBean
        var mExcelData = java.util.ArrayList<ExcelTwoBean>()
        var mSecondListView: ListView? = null
        when (todayType) {
            0 -> {
                CommonUtils.showOnclickStatus(contentView!!.findViewById<TextView>(R.id.today_md))
                CommonUtils.showStatus(contentView!!.findViewById<TextView>(R.id.today_bm))
                CommonUtils.showStatus(contentView!!.findViewById<TextView>(R.id.today_yt))
                data?.let {
                    data?.areaLevel2Table?.get(i)?.data?.body?.forEach {
                        val bean = ExcelTwoBean()
                        mTodayHomeData = bean
                        mTodayHomeData.name = it.shopName
                        mTodayHomeData.sdkl = it.passengerFlow
                        mTodayHomeData.sdxs = it.salesAmount
                        mTodayHomeData.o2o = it.grossProfitRate
                        mTodayHomeData.tgxs = it.netInventory
                        mTodayHomeData.ysdc = it.inventoryDaysOfTurnover
                        mTodayHomeData.kdj = it.customerOrderPrice
                        mTodayHomeData.id = it.shopCode
                        mExcelData.add(mTodayHomeData)
                    }
                }
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).minimumHeight = (mExcelData.size * 140 )
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).mode = PullToRefreshBase.Mode.DISABLED;
                mSecondListView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).refreshableView
            }
            1 -> {//区域
                data?.let {
                    data?.areaTable?.body?.forEach {
                        val bean = ExcelTwoBean()
                        mTodayHomeData = bean
                        mTodayHomeData.name = it.areaName
                        mTodayHomeData.sdxs = it.netSales
                        mTodayHomeData.o2o = it.grossProfitRate
                        mTodayHomeData.tgxs = it.netInventory
                        mTodayHomeData.ysdc = it.inventoryDaysOfTurnover
                        mTodayHomeData.kdj = it.customerOrderPrice
                        mTodayHomeData.id = it.areaCode
                        mTodayHomeData.sdkl = it.passengerFlow
                        mExcelData.add(mTodayHomeData)
                    }
                }
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).minimumHeight = (mExcelData.size * 140 )
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).mode = PullToRefreshBase.Mode.DISABLED

                mSecondListView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).refreshableView

            }
            2 -> {//品类
                data?.let {
                    data?.categoryTable?.body?.forEach {
                        val bean = ExcelTwoBean()
                        mTodayHomeData = bean
                        mTodayHomeData.name = it.categoryName
                        mTodayHomeData.stl = it.penetrationRate
                        mTodayHomeData.sdxs = it.netSales
                        mTodayHomeData.o2o = it.grossProfitRate
                        mTodayHomeData.tgxs = it.netInventory
                        mTodayHomeData.ysdc = it.inventoryDaysOfTurnover
                        mTodayHomeData.kdj = it.customerOrderPrice
                        mTodayHomeData.id = it.categoryCode
                        mExcelData.add(mTodayHomeData)
                    }
                }
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).minimumHeight = (mExcelData.size * 140)
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).mode = PullToRefreshBase.Mode.DISABLED;

                mSecondListView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).refreshableView
            }
            else -> {
            }
        }
        // The "more" flag is switched off before the new rows are set.
        mTodayAdapter?.setMoreShow(false)
        contentView.findViewById<View>(R.id.today_head2).isFocusable = true
        contentView.findViewById<View>(R.id.today_head2).isClickable = true
        contentView.findViewById<View>(R.id.today_head2).setOnTouchListener(mTodayHeadListTouchLinstener)
        mTodayAdapter?.setData(mExcelData, todayType)
        // Registers this activity as the row-click callback for the day adapter.
        mTodayAdapter?.excelOnclick(this@BusinessFormatsActivity)
        mSecondListView?.setOnTouchListener(mTodayHeadListTouchLinstener)
        mSecondListView?.adapter = mTodayAdapter
    }

    //Today branch data
     fun showTodayFormatChart(areaLastYearNetSale : TodayAreaLastYearNetSale?, areaNetSale : TodayAreaNetSale?) {
        // Day area-level chart, kept in todayFormatsView until the today_yt tab inserts it. It
        // uses CommonUtils.getBarData without colour arguments and sets no legend swatches, unlike
        // the month and year versions.
        val context: Context = this
        val inflater = LayoutInflater.from(context)
        todayFormatsView = inflater.inflate(R.layout.today_bar_chart_layout, null)
        val textView = todayFormatsView?.findViewById<View>(R.id.bar_chart_name_txt) as TextView
        textView.text = Constants.xsje
        bar_chart = todayFormatsView?.findViewById(R.id.bar_chart) as BarChart?

        val divide_list = ArrayList<BUDataValueBean>()
        // divide_list holds last year's points and branch_data this year's; both are converted
        // from text and value the same way.
        var divideData = areaLastYearNetSale?.data
        divideData?.let {
            for (divide in divideData) {
                var divideBean = BUDataValueBean()   //value  text(name)
                divideBean.setBu_name(divide.text)
                divideBean.setValue(divide.value)
                divide_list.add(divideBean)
            }
        }


        val branch_data = ArrayList<BUDataValueBean>()
        var branchData = areaNetSale?.data
        branchData?.let {
            for (divide in branchData) {
                var branchBean = BUDataValueBean()   //value  text(name)
                branchBean.setBu_name(divide.text)
                branchBean.setValue(divide.value)
                branch_data.add(branchBean)
            }
        }

        CommonUtils.showBarChart(
            bar_chart, CommonUtils.getBarData(context, divide_list, branch_data), null)
    }

    //Today department data
    fun showTodayDeparmentChart( categoryPenetrationRate : TodayCategoryPenetrationRate?) {
        // Day department pie. It is inserted into today_fragment_layout right away because the
        // department tab is active after a day answer.
        val context: Context = this
        val inflater = LayoutInflater.from(context)

        todayDepartmentView = inflater.inflate(R.layout.pie_chart_layout, null)
        val name_item_layout =
            todayDepartmentView?.findViewById<View>(R.id.title_layout) as LinearLayout?
        name_item_layout?.setVisibility(View.GONE)

        val nameScrollView = todayDepartmentView?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView
        // The cast is nullable, so a missing today_scrollView_content is passed on as null.
        nameScrollView.setParentScrollView(findViewById<View>(R.id.today_scrollView_content) as ObservableScrollView?)
        nameScrollView.setVisibility(View.VISIBLE)

        contentView.findViewById<LinearLayout>(R.id.today_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.today_fragment_layout).addView(todayDepartmentView,0)

        val inner_name_list = todayDepartmentView?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        val pie_chart = todayDepartmentView?.findViewById<View>(R.id.pie_chart) as PieChart

        val pieBeans = ArrayList<BUDataValueBean>()
        val pieValues = ArrayList<String>()

        var pieData = categoryPenetrationRate?.data
        pieData?.let {
            for (pie in pieData) {
                var pieBean = BUDataValueBean()   //value  text(name)
                pieBean.setBu_name(pie.text)
                pieBean.setValue(pie.value)
                pieBeans.add(pieBean)
                pieValues.add(pie.value)
            }
        }

        CommonUtils.showPieChart(pie_chart,CommonUtils.getPieData(context, inner_name_list,pieBeans))
    }

    //Today area data
    fun showTodayAreaChart(areaLastYearNetSale : ShopLastYearNetSale?, areaNetSale : ShopNetSale?) {
        // Day shop-level chart, kept in todayAreaView until the today_md tab inserts it.
        val context: Context = this
        val inflater = LayoutInflater.from(context)
        todayAreaView = inflater.inflate(R.layout.today_bar_chart_layout, null)
        val textView = todayAreaView?.findViewById<View>(R.id.bar_chart_name_txt) as TextView
        textView.text = Constants.xsje
        bar_chart = todayAreaView?.findViewById(R.id.bar_chart) as BarChart?

        val divide_list = ArrayList<BUDataValueBean>()
        var divideData = areaLastYearNetSale?.data
        divideData?.let {
            for (divide in divideData) {
                var divideBean = BUDataValueBean()   //value  text(name)
                divideBean.setBu_name(divide.text)
                divideBean.setValue(divide.value)
                divide_list.add(divideBean)
            }
        }


        val branch_data = ArrayList<BUDataValueBean>()
        var branchData = areaNetSale?.data
        branchData?.let {
            for (divide in branchData) {
                var branchBean = BUDataValueBean()   //value  text(name)
                branchBean.setBu_name(divide.text)
                branchBean.setValue(divide.value)
                branch_data.add(branchBean)
            }
        }

        CommonUtils.showBarChart(
            bar_chart, CommonUtils.getBarData(context, divide_list, branch_data), null)
    }

    /**
     * 事业部数据
     */
    fun showBUpartData(issue: TodayHomeBean?) {
        // Fills the day summary, all through ?., so a null answer leaves the texts empty. These
        // ids are searched from the root of contentView, whereas the month and year panels search
        // the same child ids inside their own include. findViewById returns the first match it
        // meets in the tree.
        val data = issue?.data
        //日期
        contentView.findViewById<TextView>(R.id.today_year).text = data?.date?.selectDate
        contentView.findViewById<TextView>(R.id.today_last_year).text =
            data?.date?.wYearAgoDate
        // Built from the week number, a fixed suffix and the day name. A missing date prints
        // "null" in both places.
        contentView.findViewById<TextView>(R.id.today_time).text = data?.date?.week.toString() + "周 " + data?.date?.dayNameOfWeek
        //合计
        contentView.findViewById<TextView>(R.id.today_xsjr).text = data?.netSales?.value   //销售金额
        // This overload takes the arrow image as well as the text view.
        CommonUtils.showInfoImg(
            contentView.findViewById<ImageView>(R.id.today_tdzz_img),
            contentView.findViewById<TextView>(R.id.today_tdzz),
            data?.netSaleSameStoreSalesGrowth?.value
        )  //同店增涨
        contentView.findViewById<TextView>(R.id.today_xsml).text = data?.salesMargin?.value    //销售毛量
        CommonUtils.showInfoImg(
            contentView.findViewById<ImageView>(R.id.today_tdzz2_img),
            contentView.findViewById<TextView>(R.id.today_tdzz2),
            data?.salesMarginSameStoreSalesGrowth?.value
        )  //同店增涨

        contentView.findViewById<TextView>(R.id.today_xj_num).text = data?.cashPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.today_yhk_num).text =
            data?.bankCardPaymentRatio?.value   //银行卡
        contentView.findViewById<TextView>(R.id.today_yd_num).text =
            data?.mobilePaymentRatio?.value //移动支付
        contentView.findViewById<TextView>(R.id.today_yfk_num).text =
            data?.prepaidCardPaymentRatio?.value   //储值卡
        //预算达成率
        if (data?.netSalesBudgetReached?.value.equals("0%")) {
            // "0%" swaps the bar for the no-data image. A null value does not equal "0%", so it
            // takes the bar branch and shows "0".
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb).visibility =
                View.GONE
            contentView.findViewById<ImageView>(R.id.nodata).visibility = View.VISIBLE
        } else {
            //图片显示
            contentView.findViewById<ImageView>(R.id.nodata).visibility = View.GONE
            //进度显示
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb).visibility =
                View.VISIBLE
            // Here the bar takes the percentage text itself with its "%" removed, so "75%" gives
            // "75". The month and year panels read the separate ...Num value instead.
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb).setProgress(
                if (data?.netSalesBudgetReached != null) {
                    if (data?.netSalesBudgetReached?.value?.contains("%") == true) data?.netSalesBudgetReached?.value?.let {
                        it.substring(
                            0,
                            it.length - 1
                        )
                    } else "0"
                } else "0"
            )
        }
        //毛利预算达成率
        if (data?.salesMarginBudgetReached?.value.equals("0%")) {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb2).visibility =
                View.GONE
            contentView.findViewById<ImageView>(R.id.nodata2).visibility = View.VISIBLE
        } else {
            //图片显示
            contentView.findViewById<ImageView>(R.id.nodata2).visibility = View.GONE
            //进度显示
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb2).visibility =
                View.VISIBLE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb2).setProgress(
                if (data?.salesMarginBudgetReached != null) {
                    if (data?.salesMarginBudgetReached?.value?.contains("%") == true) data?.salesMarginBudgetReached?.value?.let {
                        it.substring(
                            0,
                            it.length - 1
                        )
                    } else "0"
                } else "0"
            )
        }

        // The percentage labels show the raw values, even when the bars are hidden.
        contentView.findViewById<TextView>(R.id.today_pb_num).text =
            data?.netSalesBudgetReached?.value
        contentView.findViewById<TextView>(R.id.today_pb2_num).text =
            data?.salesMarginBudgetReached?.value
        // These ids are the ones the month and year blocks use inside their includes.
        contentView.findViewById<TextView>(R.id.tgxs_num).text =
            data?.groupPurchaseAmount?.value  //团购销售金额
        contentView.findViewById<TextView>(R.id.today_pfxs_num).text =
            data?.wholesaleSalesAmount?.value//批发销售
        contentView.findViewById<TextView>(R.id.today_pfxss).text =
            data?.netInventory?.value      //净库存
        contentView.findViewById<TextView>(R.id.today_pf_num).text =
            data?.totalCustomerOrderPrice?.value  //客单价
        contentView.findViewById<TextView>(R.id.today_hyxss).text =
            data?.inventoryDaysOfTurnover?.value  //库存周转天数
        contentView.findViewById<TextView>(R.id.today_tg_titles).text =
            data?.totalPassengerFlow?.value  //总客流
        contentView.findViewById<TextView>(R.id.today_ls_num).text =
            data?.retailSalesAmount?.value   //零售销售
        //零售销售预算达成
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb).setProgress(
            data?.retailSalesAmountReached?.value?.let {
                if (it.contains("%")) it.substring(
                    0,
                    it.length - 1
                ) else "0"
            } ?: "0"
        )
        contentView.findViewById<TextView>(R.id.today_lsxs_pb_num).text =
            data?.retailSalesAmountReached?.value

        CommonUtils.showTodayTextInfo(
            contentView.findViewById<TextView>(R.id.today_o2o_titles),
            data?.trafficQtySameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<TextView>(R.id.today_zb3s),
            data?.netInventorySameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<TextView>(R.id.today_o2o_kl_title),
            data?.trafficValueSameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<TextView>(R.id.today_zb4),
            data?.inventoryDaysOfTurnoverSameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<TextView>(R.id.today_klzz),
            data?.retailTrafficQtySameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<TextView>(R.id.today_kdzz),
            data?.retailTrafficValueSameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<TextView>(R.id.today_mlezz),
            data?.retailSalesSalesMarginSameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<TextView>(R.id.today_mll),
            data?.retailSalesSalesMarginRate?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<TextView>(R.id.today_mlltdcy),
            data?.retailSalesSalesMarginSameStoreDiff?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<TextView>(R.id.today_mllyscy),
            data?.retailSalesSalesMarginBudgetDiff?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<TextView>(R.id.tgmll_title),
            data?.groupPurchaseAmountSalesMarginRate?.value
        )

        // A new report fragment replaces the one in fl_today_content on each answer, with
        // data_type 1 and the day's six-channel tabs.
        var fragment = NationwideReportContentFragment()
        var bundle = Bundle()
        bundle.putInt("data_type", 1)
        bundle.putParcelableArrayList("params", data?.daySixChannelsKpiTabs)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.fl_today_content, fragment)
            .commitAllowingStateLoss()

        // The older day report block is hidden on every answer.
        contentView.findViewById<LinearLayout>(R.id.ll_old_today_report).visibility = View.GONE
        contentView.findViewById<TextView>(R.id.today_kl).text = data?.retailTrafficQty?.value  //客流
        contentView.findViewById<TextView>(R.id.today_kd).text =
            data?.retailTrafficValue?.value   //客单价
        contentView.findViewById<TextView>(R.id.today_mle).text =
            data?.retailSalesSalesMargin?.value  //毛利额
        contentView.findViewById<TextView>(R.id.tgmle_title).text =
            data?.groupPurchaseSalesMargin?.value
        //零售网上销售
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs).setProgress(
            data?.retailSalesOnlineAmountReached?.value?.let {
                // The let and elvis together turn a null value into "0" and strip the "%"
                // otherwise, so "40%" becomes "40".
                if (it.contains("%")) it.substring(
                    0,
                    it.length - 1
                ) else "0"
            } ?: "0"
        )
        contentView.findViewById<TextView>(R.id.lsxs_pb_nums).text =
            data?.retailSalesOnlineAmountReached?.value

        //零售销售线下
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb).setProgress(
            data?.retailSalesUnderlineAmountReached?.value?.let {
                if (it.contains("%")) it.substring(
                    0,
                    it.length - 1
                ) else "0"
            } ?: "0"
        )
        contentView.findViewById<TextView>(R.id.lsxx_pb_num).text =
            data?.retailSalesUnderlineAmountReached?.value

        //会员销售预算达成率
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb).setProgress(
            data?.memberSalesAmountRate?.value?.let {
                if (it.contains("%")) it.substring(
                    0,
                    it.length - 1
                ) else "0"
            } ?: "0"
        )
        contentView.findViewById<TextView>(R.id.today_hyxs_pb_num).text =
            data?.memberSalesAmountRate?.value    //会员销售达标率
        contentView.findViewById<TextView>(R.id.today_hyxs_num).text =
            data?.memberSalesAmount?.value   //会员销售
        contentView.findViewById<TextView>(R.id.today_lsxs_num).text =
            data?.retailSalesOnlineAmount?.value    //网上销售
        contentView.findViewById<TextView>(R.id.today_lsxx_num).text =
            data?.retailSalesUnderlineAmount?.value  //线下销售
    }

    /**
     * Fills the second-level table for header index i. Types 0 and 1 read areaLevel2Table into
     * listView3, type 2 reads categoryLevel2Table into listView6. Any other type leaves the rows
     * empty and rowList null, so no list receives the adapter.
     */
    fun showExcelThree(data: HomeData?, type: Int, i: Int) {
        // For levels 0 and 1 the rows take shopCode as id along with the shop fields; category
        // rows get no id. i must lie inside the chosen table list, or get throws.
        var rows = ArrayList<ExcelTwoBean>()
        // inner list of the pull-to-refresh list shown for this type
        var rowList: ListView? = null
        when(type) {
            0, 1-> {
                data?.let {
                    if (data.areaLevel2Table != null) {
                        val tables = data.areaLevel2Table!!.get(i)
                        if (tables != null) {
                            val tableData = tables!!.data
                            if (tableData != null) {
                                if (tableData.body != null) {
                                    for (tableBody in tableData.body!!) {
                                        val bean =  ExcelTwoBean()
                                        bean.id = tableBody.shopCode
                                        bean.name = tableBody.shopName
                                        bean.sdxs = tableBody.salesAmount
                                        bean.sdkl = tableBody.passengerFlow
                                        bean.o2o = tableBody.o2oSalesAmount
                                        bean.tgxs = tableBody.groupPurchaseAmount
                                        bean.ysdc = tableBody.budgetReached
                                        bean.kdj = tableBody.customerOrderPrice
                                        rows.add(bean)
                                    }
                                }
                            }
                        }
                    }
                }
                contentView!!.findViewById<com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView>(
                    R.id.listView3
                ).setVisibility(View.VISIBLE)
                contentView!!.findViewById<com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView>(
                    R.id.listView6
                ).setVisibility(View.GONE)
                contentView!!.findViewById<com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView>(R.id.listView3).setMinimumHeight(
                    rows.size * 140
                )
                contentView!!.findViewById<com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView>(
                    R.id.listView3
                ).setMode(
                    PullToRefreshBase.Mode.DISABLED
                )
                rowList = contentView!!.findViewById<PullToRefreshListView>(R.id.listView3).refreshableView
            }
            2-> {
                data?.let {
                    if (data.categoryLevel2Table != null) {
                        val tables = data.categoryLevel2Table!!.get(i)
                        if (tables != null) {
                            val tableData = tables!!.data
                            if (tableData != null) {
                                if (tableData.body != null) {
                                    for (tableBody in tableData.body!!) {
                                        val bean =  ExcelTwoBean()
                                        bean.name = tableBody.categoryLv2Name
                                        bean.stl = tableBody.penetrationRate
                                        bean.sdxs = tableBody.salesAmount
                                        bean.o2o = tableBody.o2oSalesAmount
                                        bean.tgxs = tableBody.groupPurchaseAmount
                                        bean.ysdc = tableBody.budgetReached
                                        bean.kdj = tableBody.customerOrderPrice
                                        rows.add(bean)
                                    }
                                }
                            }
                        }
                    }
                }
                contentView!!.findViewById<com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView>(
                    R.id.listView6
                ).setVisibility(View.VISIBLE)
                contentView!!.findViewById<com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView>(
                    R.id.listView3
                ).setVisibility(View.GONE)
                contentView!!.findViewById<com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView>(R.id.listView6).setMinimumHeight(
                    rows.size * 140
                )
                contentView!!.findViewById<com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView>(
                    R.id.listView6
                ).setMode(
                    PullToRefreshBase.Mode.DISABLED
                )
                rowList = contentView!!.findViewById<PullToRefreshListView>(R.id.listView6).refreshableView
            }
        }

        // The "more" flag is on only for the shop level.
        if(type == 1) {
            mAdapter3?.setMoreShow(true)
        }else{
            mAdapter3?.setMoreShow(false)
        }
        mAdapter3?.setData(rows, type)

        // Registers this activity as the row-click callback, so shop rows can reach onItemOnclis.
        mAdapter3?.excelOnclick(this)

        // head3 is made touchable and given the second forwarding listener, the same one the bound
        // list gets.
        contentView.findViewById<View>(R.id.head3).setFocusable(true)
        contentView.findViewById<View>(R.id.head3).setClickable(true)
        contentView.findViewById<View>(R.id.head3).setOnTouchListener(mHeadListTouchLinstener2)
        rowList?.setOnTouchListener(mHeadListTouchLinstener2)
        rowList?.setAdapter(mAdapter3)

    }


    /**
     * Builds the tabs for the second real-time table: areaLevel2Table for types 0 and 1,
     * categoryLevel2Table for type 2, with code as id and name as label. The head3 label is set
     * inside the loop, so it changes only when at least one table exists. Afterwards the tab list,
     * head3 and its label are made visible, the "more" image is hidden and a fresh adapter is
     * installed.
     */
    fun showExcelThreeTitle(data: HomeData?, type: Int) {
        var titles = ArrayList<ExcelThreeTitleBean>()
        when(type) {
            0, 1-> {
                data?.let {
                    if (data.areaLevel2Table != null) {
                        for (tables in data.areaLevel2Table!!) {
                            val bean = ExcelThreeTitleBean()
                            bean.id = tables!!.code
                            bean.name = tables!!.name
                            titles.add(bean)
                            val headView = contentView.findViewById<View>(R.id.head3)
                            if (headView != null) {
                                val text1 = headView.findViewById<TextView>(R.id.textView1)
                                text1?.text = Constants.shopThree
                            }
                        }
                    }
                }
            }
            2-> {
                data?.let {
                    if (data.categoryLevel2Table != null) {
                        for (tables in data.categoryLevel2Table!!) {
                            val bean =  ExcelThreeTitleBean()
                            bean.id = tables!!.code
                            bean.name = tables!!.name
                            titles.add(bean)
                            val headView = contentView.findViewById<View>(R.id.head3)
                            if (headView != null) {
                                val text1 = headView.findViewById<TextView>(R.id.textView1)
                                text1?.text = Constants.categoryThree
                            }
                        }
                    }
                }
            }
        }
        contentView.findViewById<HorizontalListView>(R.id.horizontal_lv).setVisibility(View.VISIBLE)
        contentView.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.setVisibility(View.VISIBLE)
        contentView.findViewById<View>(R.id.head3).setVisibility(View.VISIBLE)
        contentView.findViewById<ImageView>(R.id.more).setVisibility(View.GONE)
        mHorizontalListViewAdapter = HorizontalListViewAdapter(this)
        mHorizontalListViewAdapter?.setData(titles)
        contentView.findViewById<HorizontalListView>(R.id.horizontal_lv)?.setAdapter(mHorizontalListViewAdapter)
    }

    // Fills the two-column list for the given type (0 area, 1 shop, 2 category), shows the
    // matching list view, hides the others and wires up the adapter and touch handling.
    fun showExcelTwo(data: HomeData?, type: Int) {

        // One new bean is created per body row, so list.add(bean!!) always receives a bean. Type 0
        // reads areaTable, 1 shopTable and 2 categoryTable; only category rows carry a penetration
        // rate.
        var bean: ExcelTwoBean?
        val list = ArrayList<ExcelTwoBean>()
        var view : ListView? = null
        when (type) {
            0 -> {
                data?.areaTable?.body?.forEach {
                    bean = ExcelTwoBean()
                    bean?.name = it.areaName
                    bean?.sdkl = it.passengerFlow
                    bean?.sdxs = it.salesAmount
                    bean?.o2o = it.o2oSalesAmount
                    bean?.tgxs = it.groupPurchaseAmount
                    bean?.ysdc = it.budgetReached
                    bean?.kdj = it.customerOrderPrice
                    bean?.id = it.areaCode
                    list.add(bean!!)
                }

                // Only the list for this level stays visible, with a minimum height of 140 per row
                // and the pull gesture turned off.
                contentView.findViewById<PullToRefreshListView>(R.id.listView5).setVisibility(View.VISIBLE)
                contentView.findViewById<PullToRefreshListView>(R.id.listView4).setVisibility(View.GONE)
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).setVisibility(View.GONE)

                contentView.findViewById<PullToRefreshListView>(R.id.listView5).setMinimumHeight(list.size * 140)
                contentView.findViewById<PullToRefreshListView>(R.id.listView5).setMode(PullToRefreshBase.Mode.DISABLED)

                view = contentView.findViewById<PullToRefreshListView>(R.id.listView5).refreshableView

            }
            1 -> {
                data?.shopTable?.body?.forEach {
                    bean = ExcelTwoBean()
                    bean?.name = it.shopName
                    bean?.sdkl = it.passengerFlow
                    bean?.sdxs = it.salesAmount
                    bean?.o2o = it.o2oSalesAmount
                    bean?.tgxs = it.groupPurchaseAmount
                    bean?.ysdc = it.budgetReached
                    bean?.kdj = it.customerOrderPrice
                    bean?.id = it.shopCode
                    list.add(bean!!)
                }

                contentView.findViewById<PullToRefreshListView>(R.id.listView4).setVisibility(View.VISIBLE)
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).setVisibility(View.GONE)
                contentView.findViewById<PullToRefreshListView>(R.id.listView5).setVisibility(View.GONE)

                contentView.findViewById<PullToRefreshListView>(R.id.listView4).setMinimumHeight(list.size * 140)
                contentView.findViewById<PullToRefreshListView>(R.id.listView4).setMode(PullToRefreshBase.Mode.DISABLED)

                view = contentView.findViewById<PullToRefreshListView>(R.id.listView4).refreshableView


            }
            2 -> {
                data?.categoryTable?.body?.forEach {
                    bean = ExcelTwoBean()
                    bean?.name = it.categoryName
                    bean?.stl = it.penetrationRate
                    bean?.sdxs = it.salesAmount
                    bean?.o2o = it.o2oSalesAmount
                    bean?.tgxs = it.groupPurchaseAmount
                    bean?.ysdc = it.budgetReached
                    bean?.kdj = it.customerOrderPrice
                    bean?.id = it.categoryCode
                    list.add(bean!!)
                }


                contentView.findViewById<PullToRefreshListView>(R.id.listView2).setVisibility(View.VISIBLE)
                contentView.findViewById<PullToRefreshListView>(R.id.listView4).setVisibility(View.GONE)
                contentView.findViewById<PullToRefreshListView>(R.id.listView5).setVisibility(View.GONE)

                contentView.findViewById<PullToRefreshListView>(R.id.listView2).setMinimumHeight(list.size * 140)
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).setMode(PullToRefreshBase.Mode.DISABLED)

                view = contentView.findViewById<PullToRefreshListView>(R.id.listView2).refreshableView


            }
        }


        // The same adapter serves all three first-table lists; its "more" flag is cleared before
        // its rows are replaced.
        mAdapter2?.setMoreShow(false)
        mAdapter2?.setData(list, type)
        contentView.findViewById<View>(R.id.head2).isFocusable = true
        contentView.findViewById<View>(R.id.head2).isClickable = true
        contentView.findViewById<View>(R.id.head2).setOnTouchListener(mHeadListTouchLinstener)
        mAdapter2?.excelOnclick(this)
        view?.setOnTouchListener(mHeadListTouchLinstener)
        view?.adapter = mAdapter2
    }

    // Fills the list view that matches the current report (infoType) and level (type / todayType)
    // with the sorted rows and wires up the head view and touch listeners.
    override fun sortByOneCond(issue: SortBean) {


        // Rebuilds rows from the sorted answer. The same sortTableBody is read with the fields of
        // the level that was sorted: in the real-time panel area rows for type 0, shop rows for 1
        // and category rows for 2; in the other panels shop, area and category rows for todayType
        // 0, 1 and 2. A null data or body gives an empty list.
        val beans = ArrayList<ExcelTwoBean>()
        beans.clear()

        var mBaseListView: ListView? = null
        // Real-time panel, dispatched on type. The request came from a head2 click, whose
        // direction showSort had already flipped.
        if (infoType == 0) {
            when (type) {
                0 -> {
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    bean2.name = beanT.areaName
                                    bean2.sdkl = beanT.passengerFlow
                                    bean2.sdxs = beanT.salesAmount
                                    bean2.o2o = beanT.o2oSalesAmount
                                    bean2.tgxs = beanT.groupPurchaseAmount
                                    bean2.ysdc = beanT.budgetReached
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.areaCode
                                    beans.add(bean2)
                                }
                            }
                        }
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.listView5).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.listView5).minimumHeight = beans.size * 140

                    contentView.findViewById<PullToRefreshListView>(R.id.listView5).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.listView5).refreshableView
                }
                1 -> {
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    bean2.name = beanT.shopName
                                    bean2.sdkl = beanT.passengerFlow
                                    bean2.sdxs = beanT.salesAmount
                                    bean2.o2o = beanT.o2oSalesAmount
                                    bean2.tgxs = beanT.groupPurchaseAmount
                                    bean2.ysdc = beanT.budgetReached
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.shopCode
                                    beans.add(bean2)
                                }
                            }
                        }
                    }
                    // The shop answer is shown in listView3, the list showExcelThree uses, and
                    // every other real-time list is hidden.
                    contentView.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView6).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.listView3).minimumHeight = beans.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.listView3).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.listView3).refreshableView
                }
                //SKU
                2 -> {
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    bean2.name = beanT.categoryName
                                    bean2.stl = beanT.penetrationRate
                                    bean2.sdxs = beanT.salesAmount
                                    bean2.o2o = beanT.o2oSalesAmount
                                    bean2.tgxs = beanT.groupPurchaseAmount
                                    bean2.ysdc = beanT.budgetReached
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.categoryCode
                                    beans.add(bean2)
                                }
                            }
                        }
                    }

                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).minimumHeight = beans.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.listView2).refreshableView
                }
                else -> {
                }
            }
            // Rows, header touch handling, click callback and list binding follow the same order
            // as showExcelTwo.
            if (mAdapter2 != null) {
                mAdapter2?.setMoreShow(false)
            }
            mAdapter2?.setData(beans, type)
            //点击监听
            contentView.findViewById<View>(R.id.head2).isFocusable = true
            contentView.findViewById<View>(R.id.head2).isClickable = true
            contentView.findViewById<View>(R.id.head2).setOnTouchListener(mHeadListTouchLinstener)

            mAdapter2?.excelOnclick(this)
            mBaseListView?.setOnTouchListener(mHeadListTouchLinstener)
            mBaseListView?.adapter = mAdapter2

        //本日好差异
        } else if (infoType == 1) {
            // Day panel, dispatched on todayType. The direction that was sent had already been
            // flipped by ToadyshowSort.
            when (todayType) {
                //门店
                0 -> {
                    //今日好差异
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_md))
                    // Moves the highlight back to the shop tab, as showTodayExcel does for level
                    // 0.
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_bm))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_yt))
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    bean2.name = beanT.shopName
                                    bean2.sdkl = beanT.passengerFlow
                                    bean2.sdxs = beanT.salesAmount
                                    //毛利率
                                    bean2.o2o = beanT.grossProfitRate
                                    //净库存
                                    bean2.tgxs = beanT.netInventory
                                    //周转天数
                                    bean2.ysdc = beanT.inventoryDaysOfTurnover
                                    //订单单价
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.shopCode
                                    beans.add(bean2)
                                }
                            }
                        }
                    }


                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).minimumHeight = beans.size * 140

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).refreshableView
                }
                //部门
                1 -> {
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    bean2.name = beanT.areaName
                                    bean2.sdxs = beanT.netSales
                                    bean2.o2o = beanT.grossProfitRate
                                    bean2.tgxs = beanT.netInventory
                                    bean2.ysdc = beanT.inventoryDaysOfTurnover
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.areaCode
                                    bean2.sdkl = beanT.passengerFlow
                                    beans.add(bean2)
                                }
                            }
                        }
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).minimumHeight = beans.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).refreshableView
                }
                //SKU
                2 -> {
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    bean2.name = beanT.categoryName
                                    bean2.stl = beanT.penetrationRate
                                    bean2.sdxs = beanT.netSales
                                    bean2.o2o = beanT.grossProfitRate
                                    bean2.tgxs = beanT.netInventory
                                    bean2.ysdc = beanT.inventoryDaysOfTurnover
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.categoryCode
                                    beans.add(bean2)
                                }
                            }
                        }
                    }

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).minimumHeight = beans.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).refreshableView
                }
                else -> {
                }
            }
            // The day adapter gets its "more" flag cleared and this activity as its click
            // callback, as in showTodayExcel.
            if (mTodayAdapter != null) {
                mTodayAdapter?.setMoreShow(false)
            }
            //点击监听
            contentView.findViewById<View>(R.id.today_head2).isFocusable = true
            contentView.findViewById<View>(R.id.today_head2).isClickable = true
            contentView.findViewById<View>(R.id.today_head2).setOnTouchListener(mTodayHeadListTouchLinstener)


            mTodayAdapter?.setData(beans, todayType)
            mTodayAdapter?.excelOnclick(this)
            mBaseListView?.setOnTouchListener(mTodayHeadListTouchLinstener)
            mBaseListView?.adapter = mTodayAdapter

        } else if (infoType == 2) {
            //门店
            when (todayType) {
                // Month panel. The rows fill the month lists with the same level mapping as
                // showMonthExcel.
                0 -> {
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    bean2.name = beanT.shopName
                                    bean2.sdkl = beanT.passengerFlow
                                    bean2.sdxs = beanT.salesAmount
                                    bean2.o2o = beanT.grossProfitRate
                                    bean2.tgxs = beanT.netInventory
                                    bean2.ysdc = beanT.inventoryDaysOfTurnover
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.shopCode
                                    beans.add(bean2)
                                }
                            }
                        }
                    }

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).minimumHeight = beans.size * 140

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).refreshableView
                }
                1 -> {
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    bean2.name = beanT.areaName
                                    bean2.sdxs = beanT.netSales
                                    bean2.o2o = beanT.grossProfitRate
                                    bean2.tgxs = beanT.netInventory
                                    bean2.ysdc = beanT.inventoryDaysOfTurnover
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.areaCode
                                    bean2.sdkl = beanT.passengerFlow
                                    beans.add(bean2)
                                }
                            }
                        }
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).visibility = View.GONE


                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).minimumHeight = beans.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).refreshableView
                }
                //SKU
                2 -> {
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    bean2.name = beanT.categoryName
                                    bean2.stl = beanT.penetrationRate
                                    bean2.sdxs = beanT.netSales
                                    bean2.o2o = beanT.grossProfitRate
                                    bean2.tgxs = beanT.netInventory
                                    bean2.ysdc = beanT.inventoryDaysOfTurnover
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.categoryCode
                                    beans.add(bean2)
                                }
                            }
                        }
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).minimumHeight = beans.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).refreshableView
                }
                else -> {
                }
            }

            //点击监听
            contentView.findViewById<View>(R.id.month_head2).isFocusable = true
            // The month header and the bound list share the month forwarding listener.
            contentView.findViewById<View>(R.id.month_head2).isClickable = true
            contentView.findViewById<View>(R.id.month_head2).setOnTouchListener(mMonthHeadListTouchLinstener)

            mMonthAdapter?.setData(beans, todayType)
            mBaseListView?.setOnTouchListener(mMonthHeadListTouchLinstener)
            mBaseListView?.adapter = mMonthAdapter
        } else if (infoType == 3) {
            //门店
            when (todayType) {
                // Year panel, filling the year lists with the same level mapping as showYearExcel.
                0 -> {
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    bean2.name = beanT.shopName
                                    bean2.sdkl = beanT.passengerFlow
                                    bean2.sdxs = beanT.salesAmount
                                    bean2.o2o = beanT.grossProfitRate
                                    bean2.tgxs = beanT.netInventory
                                    bean2.ysdc = beanT.inventoryDaysOfTurnover
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.shopCode
                                    beans.add(bean2)
                                }
                            }
                        }
                    }

                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).minimumHeight = beans.size * 140

                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).refreshableView
                }
                1 -> {
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    bean2.name = beanT.areaName
                                    bean2.sdxs = beanT.netSales
                                    bean2.o2o = beanT.grossProfitRate
                                    bean2.tgxs = beanT.netInventory
                                    bean2.ysdc = beanT.inventoryDaysOfTurnover
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.areaCode
                                    bean2.sdkl = beanT.passengerFlow
                                    beans.add(bean2)
                                }
                            }
                        }
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).minimumHeight = beans.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).refreshableView
                }
                //SKU
                2 -> {
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    bean2.name = beanT.categoryName
                                    bean2.stl = beanT.penetrationRate
                                    bean2.sdxs = beanT.netSales
                                    bean2.o2o = beanT.grossProfitRate
                                    bean2.tgxs = beanT.netInventory
                                    bean2.ysdc = beanT.inventoryDaysOfTurnover
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.categoryCode
                                    beans.add(bean2)
                                }
                            }
                        }
                    }

                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).minimumHeight = beans.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).refreshableView
                }
                else -> {
                }
            }

            //点击监听
            contentView.findViewById<View>(R.id.year_head2).isFocusable = true
            // The year header and the bound list share the year forwarding listener.
            contentView.findViewById<View>(R.id.year_head2).isClickable = true
            contentView.findViewById<View>(R.id.year_head2).setOnTouchListener(mYearHeadListTouchLinstener)

            mYearAdapter?.setData(beans, todayType)
            mBaseListView?.setOnTouchListener(mYearHeadListTouchLinstener)
            mBaseListView?.adapter = mYearAdapter
        }

    }

    /**
     * Flips the directions of every column of the current real-time level together, and sets the
     * clicked column's icon from the value before the flip. Example: area level with all fields at
     * DESC; a click on sales sets paixub, turns sales, budget and flow to ASC, and the handler
     * sends ASC. A following click on budget sets paixua and turns all three back to DESC. Any
     * other type changes nothing.
     */
    fun showSort(view: ImageView? ){
        when(type){
            0 ->{
                view?.let {
                    it.setBackground(if (mCurrentAreaSort == UrlConstant.DESC) {
                        resources.getDrawable(R.drawable.paixub)
                    } else {
                        resources.getDrawable(R.drawable.paixua)
                    })
                }
                val ascSort = if (mCurrentAreaSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                val ascAreaYSDCSort = if (mCurrentAreaYSDCSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                val ascAreaKLSort = if (mCurrentAreaKLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mCurrentAreaSort = ascSort
                mCurrentAreaYSDCSort = ascAreaYSDCSort
                mCurrentAreaKLSort = ascAreaKLSort

            }
            1 -> {
                view?.let {
                    it.setBackground(if (mCurrentShopSort == UrlConstant.DESC) {
                        resources.getDrawable(R.drawable.paixub)
                    } else {
                        resources.getDrawable(R.drawable.paixua)
                    })
                }
                val ascShopSort = if (mCurrentShopSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                val ascShopYSDCSort = if (mCurrentShopYSDCSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                val ascShopKLSort = if (mCurrentShopKLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mCurrentShopSort = ascShopSort
                mCurrentShopYSDCSort = ascShopYSDCSort
                mCurrentShopKLSort = ascShopKLSort

            }
            2 -> {

                view?.let {
                    it.setBackground(if (mCurrentDeparmentSort == UrlConstant.DESC) {
                        resources.getDrawable(R.drawable.paixub)
                    } else {
                        resources.getDrawable(R.drawable.paixua)
                    })
                }
                val ascSort = if (mCurrentDeparmentSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                val ascSortYSDC = if (mCurrentDeparmentYSDCSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mCurrentDeparmentSort = ascSort
                mCurrentDeparmentYSDCSort = ascSortYSDC
            }
        }
    }

    /**
     * Counterpart for the second real-time table. Levels 0 and 2 use their own ...Second...
     * fields, while level 1 flips the same shop fields as showSort, so a shop sort click in either
     * header changes the shop direction for both headers.
     */
    fun showSecondSort(view: ImageView? ){
        when(type){
            0 -> {
                view?.let {
                    view.setBackground(if (mCurrentAreaSecondSort == UrlConstant.DESC) {
                        resources.getDrawable(R.drawable.paixub)
                    } else {
                        resources.getDrawable(R.drawable.paixua)
                    })
                }
                val ascAreaSort = if (mCurrentAreaSecondSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                val ascAreaYSDCSort = if (mCurrentAreaYSDCSecondSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                val ascAreaKLSort = if (mCurrentAreaKLSecondSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mCurrentAreaSecondSort = ascAreaSort
                mCurrentAreaYSDCSecondSort = ascAreaYSDCSort
                mCurrentAreaKLSecondSort = ascAreaKLSort
            }
            1 -> {
                view?.let {
                    view.setBackground(if (mCurrentShopSort == UrlConstant.DESC) {
                        resources.getDrawable(R.drawable.paixub)
                    } else {
                        resources.getDrawable(R.drawable.paixua)
                    })
                }
                val ascShopSort = if (mCurrentShopSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                val ascShopYSDCSort = if (mCurrentShopYSDCSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                val ascShopKLSort = if (mCurrentShopKLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mCurrentShopSort = ascShopSort
                mCurrentShopYSDCSort = ascShopYSDCSort
                mCurrentShopKLSort = ascShopKLSort

            }
            2 -> {
                view?.let {
                    view.setBackground(if (mCurrentDeparmentSecondSort == UrlConstant.DESC) {
                        resources.getDrawable(R.drawable.paixub)
                    } else {
                        resources.getDrawable(R.drawable.paixua)
                    })
                }
                val ascSecondSort = if (mCurrentDeparmentSecondSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                val ascSecondYSDCSort = if (mCurrentDeparmentYSDCSecondSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mCurrentDeparmentSecondSort = ascSecondSort
                mCurrentDeparmentYSDCSecondSort = ascSecondYSDCSort

            }
        }

    }

    /**
     * Handles the answer to a second-table sort. Types 0 and 1 read shop rows, with shopCode as
     * id, into listView3. Type 2 reads second-level category rows by categoryLv2Name, with no id,
     * into listView6. Both the header and the list get the head3 touch forwarding.
     */
    override fun sortBySecondCond(issue: SortBean) {
        var list: ArrayList<ExcelTwoBean> = ArrayList()
        var listView: ListView? = null
        when(type){
            0, 1 ->{
              issue.data?.let {
                  it.sortTableBody?.let {
                      it.forEach {
                          var excelTwoBean = ExcelTwoBean()
                          excelTwoBean.id = it.shopCode
                          excelTwoBean.name = it.shopName
                          excelTwoBean.sdxs = it.salesAmount
                          excelTwoBean.sdkl = it.passengerFlow
                          excelTwoBean.o2o = it.o2oSalesAmount
                          excelTwoBean.tgxs = it.groupPurchaseAmount
                          excelTwoBean.ysdc = it.budgetReached
                          excelTwoBean.kdj = it.customerOrderPrice
                          list.add(excelTwoBean)

                      }

                  }


              }
                contentView.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.listView6).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.listView3).minimumHeight = list.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.listView3).mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView.findViewById<PullToRefreshListView>(R.id.listView3).refreshableView

            }
            2 -> {
                issue.data?.let {
                    it.sortTableBody?.let {
                        it.forEach {
                            var excelTwoBean = ExcelTwoBean()
                            excelTwoBean.name = it.categoryLv2Name
                            excelTwoBean.stl = it.penetrationRate
                            excelTwoBean.sdxs = it.salesAmount
                            excelTwoBean.o2o = it.o2oSalesAmount
                            excelTwoBean.tgxs = it.groupPurchaseAmount
                            excelTwoBean.ysdc = it.budgetReached
                            excelTwoBean.kdj = it.customerOrderPrice
                            list.add(excelTwoBean)
                        }
                    }
                }

                contentView.findViewById<PullToRefreshListView>(R.id.listView6).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.listView6).minimumHeight = list.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.listView6).mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView.findViewById<PullToRefreshListView>(R.id.listView6).refreshableView
            }
            else -> {
            }
        }

        // For a type other than 0, 1 or 2 the list stays empty and listView stays null, so
        // mAdapter3 gets an empty list but is attached to no list view.
        mAdapter3?.setMoreShow(false)
        // setData replaces the rows of the single second-table adapter; for an unknown type it
        // receives the empty list.
        mAdapter3?.setData(list,type)
        mAdapter3?.excelOnclick(this)
        contentView.findViewById<View>(R.id.head3).isFocusable = true
        contentView.findViewById<View>(R.id.head3).isClickable = true
        contentView.findViewById<View>(R.id.head3).setOnTouchListener(mHeadListTouchLinstener2)
        listView?.setOnTouchListener(mHeadListTouchLinstener2)
        listView?.adapter = mAdapter3

    }



    /**
     * Builds the hourly real-time table: one row per allTimeSlotTable body entry, with the hour as
     * name and the price, flow and sales columns. A missing table gives an empty list. listView1
     * is looked up without a null check.
     */
    fun showExcel(data: HomeData?) {
        var excelOneBeans: ArrayList<ExcelOneBean> = ArrayList()
        data?.let {
            it.allTimeSlotTable?.let {
                var beans: ArrayList<ExcelOneBean> = ArrayList()
                it.body?.let {
                    it.forEach {
                        var excel = ExcelOneBean()
                        excel.name = it.hour
                        excel.kdj = it.customerOrderPrice
                        excel.sdkl = it.passengerFlow
                        excel.sdxs = it.salesAmount
                        beans.add(excel)
                    }
                }
                excelOneBeans = beans
            }
        }
        mAdapter?.setData(excelOneBeans)
        contentView.findViewById<ListView>(R.id.listView1).adapter = mAdapter
    }


    /**
     * 管理KDJ动态View
     */
    fun showKdj(customerOrderPriceTimeSlot: CustomerOrderPriceTimeSlot?, slot: lastYearCustomerOrderPriceTimeSlot?) {
        // Customer-order-price line chart. It is inflated and drawn but kept detached in lineView
        // until the kdj tab adds it.
        lineView = LayoutInflater.from(this).inflate(R.layout.current_line2_chart_layout, null)
        (lineView?.findViewById<View>(R.id.line_chart_name_txt) as TextView).text = Constants.kdj
        line_chart = lineView?.findViewById<LineChart>(R.id.line_chart)
        //设置数据
        CommonUtils.showCurrentLine3Chart(line_chart, this, customerOrderPriceTimeSlot, slot)
    }

    /**
     * Hourly passenger-flow bar chart. It is kept detached in barView until the sdkl tab adds it.
     */
    fun showSdklChart(sdklData: PassengerFlowTimeSlot?, data: lastYearPassengerFlowTimeSlot?) {
        val context: Context = this
        barView = LayoutInflater.from(context).inflate(R.layout.current_bar_chart_layout, null)
        val bar_chart_name_txt = barView?.findViewById<View>(R.id.bar_chart_name_txt) as TextView
        bar_chart_name_txt.text = Constants.kl
        bar_chart = barView?.findViewById<View>(R.id.bar_chart) as BarChart?

        CommonUtils.showCurrentBarChart(bar_chart, context, sdklData, data)

    }

    /**
     * Hourly sales line chart. Unlike the other two it replaces fragment_layout's content at once,
     * because sales is the chart tab highlighted after every real-time answer.
     */
    fun showSdxsChart(salesAmountTimeSlot: SalesAmountTimeSlot?, data: lastYearSalesAmountTimeSlot?) {
        //此处需要传入两个参数
        val context: Context = this
        sdxslineView = LayoutInflater.from(context).inflate(R.layout.current_line_chart_layout, null)
        val line_chart_name_txt = sdxslineView?.findViewById<View>(R.id.line_chart_name_txt) as TextView
        line_chart_name_txt.text = Constants.xs

        sdxslineChart = sdxslineView?.findViewById<View>(R.id.line_chart) as LineChart?
        contentView.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.fragment_layout).addView(sdxslineView, 0)
        CommonUtils.showCurrentLineChart(sdxslineChart, context, salesAmountTimeSlot, data)

    }

    /**
     * Fills the real-time summary texts. The texts before the budget block use ?., but the budget
     * block needs a non-null data and budgetReached, and the code after it relies on that check
     * having passed.
     */
    fun shwoPartData(data: HomeData?) {
        val updateTime: TextView = contentView.findViewById(R.id.updateTime)
        updateTime.text = "数据更新时间\n${data?.dataUpdateTime}"
        val ljxNumber: TextView = contentView.findViewById(R.id.ljxs_number)
        ljxNumber.text = data?.totalSalesAmount?.value


        val klNmber: TextView = contentView.findViewById(R.id.kl)
        klNmber.text = data?.totalPassengerFlow?.value

        val kdNumber: TextView = contentView.findViewById(R.id.kd)
        kdNumber.text = data?.totalCustomerOrderPrice?.value


        val xjNUmber: TextView = contentView.findViewById(R.id.xj_num)
        xjNUmber.text = data?.cashPaymentRatio?.value


        val yhkNum: TextView = contentView.findViewById(R.id.yhk_num)
        yhkNum.text = data?.bankCardPaymentRatio?.value


        val ydNum: TextView = contentView.findViewById(R.id.yd_num)
        ydNum.text = data?.mobilePaymentRatio?.value


        val yfkNum: TextView = contentView.findViewById(R.id.yfk_num)
        yfkNum.text = data?.prepaidCardPaymentRatio?.value

        // From here on the data is required; a missing budget entry fails fast
        val num = if (data!!.budgetReached!!.value != null && data.budgetReached?.value?.contains("%") == true) {
            // "--" gives 0. Otherwise budgetReachedNum must be a plain number, for example "87.5"
            // gives 87.5f, and a value containing "%" or letters makes toFloat throw. The budget
            // rate only decides whether this is read: a rate without "%" gives 0 directly.
            if (data.budgetReachedNum?.value == "--") {
                0.0f
            } else {
                data.budgetReachedNum!!.value!!.toFloat()

            }
        } else {
            0.0f
        }
        val doughnutView = contentView.findViewById<DoughnutView>(R.id.doughnutView)
        // The doughnut shows the value computed above, for example 87.5 for "87.5".
        doughnutView.value = num

        val tgsNum: TextView = contentView.findViewById(R.id.tgs_num)
        tgsNum.text = data?.groupPurchaseAmount?.value


        val pfxsNum: TextView = contentView.findViewById(R.id.pfxs_num)
        pfxsNum.text = data?.wholesaleSalesAmount?.value


        val hyxsNum: TextView = contentView.findViewById(R.id.hyxs_num)
        hyxsNum.text = data?.memberSalesAmount?.value


        val lsxsNum: TextView = contentView.findViewById(R.id.lsxs_num)
        lsxsNum.text = data?.retailSalesAmount?.value


        val lsOnlineTitle: TextView = contentView.findViewById(R.id.ls_online_title)
        lsOnlineTitle.text = data?.retailSalesOnlineAmount?.value


        val klFlowLsTilte: TextView = contentView.findViewById(R.id.kl_online_title)
        klFlowLsTilte.text = data?.retailSalesOnlinePassengerFlow?.value


        val kdLsTitle: TextView = contentView.findViewById(R.id.kd_online_title)
        kdLsTitle.text = data?.retailSalesOnlineCustomerOrderPrice?.value

        val lsOnlineXxTite: TextView = contentView.findViewById(R.id.ls_xx_title)
        lsOnlineXxTite.text = data?.retailSalesUnderlineAmount?.value

        val kdOnlineXxTitle: TextView = contentView.findViewById(R.id.kl_xx_online_title)
        kdOnlineXxTitle.text = data?.retailSalesUnderlinePassengerFlow?.value

        val klXxOnlineTitle: TextView = contentView.findViewById(R.id.kd_xx_online_title)
        klXxOnlineTitle.text = data?.retailSalesUnderlineCustomerOrderPrice?.value


        val lsxsPb = contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pb)
        // Strip the trailing "%" from the completion rate
        val lsxsNumCompleteRate = if (data?.retailSalesAmountReached?.value != null && data.retailSalesAmountReached?.value?.contains("%") == true) {
            data.retailSalesAmountReached?.value?.substring(0, data.retailSalesAmountReached!!.value!!.length - 1)
        } else {
            "0"
        }
        // The bar takes the rate text with its "%" removed, for example "64%" gives "64".
        lsxsPb.progress = lsxsNumCompleteRate


        val lsxsPbNum: TextView = contentView.findViewById(R.id.lsxs_pb_num)
        lsxsPbNum.text = data?.retailSalesAmountReached?.value

        val handNationwideReportFragment = NationwideReportContentFragment()
        val bundle = Bundle()
        // Unlike the other panels, this bundle carries only "params", filled with the real-time
        // six-channel tabs, and no data_type.
        bundle.putParcelableArrayList("params", data.realTimeSixChannelsKpiTabs)
        handNationwideReportFragment.arguments = bundle
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fl_unit_format_content, handNationwideReportFragment)
                .commitAllowingStateLoss()

    }

    /**
     * Day, month and year counterpart of showSort, keyed on todayType. It sets the clicked icon
     * from the level's sales direction, then flips every direction of that level, so all columns
     * of a level stay in step. Example: todayType 1 with all area fields at DESC; a margin click
     * shows paixub, all five area fields become ASC, and ASC is sent. The department level has no
     * flow field. With the default null view, only the fields flip.
     */
    fun ToadyshowSort(view: ImageView? = null) {
        when (todayType) {

            0 -> {

                view?.setBackground(
                    if (mTodayShopJESort == UrlConstant.DESC)
                        resources.getDrawable(R.drawable.paixub)
                    else
                        resources.getDrawable(R.drawable.paixua)
                )

                mTodayShopJESort =
                    if (mTodayShopJESort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC

                mTodayShopKLSort =
                    if (mTodayShopKLSort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC

                mTodayShopMLLSort =
                    if (mTodayShopMLLSort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC

                mTodayShopKCJESort =
                    if (mTodayShopKCJESort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC

                mTodayShopZZTSSort =
                    if (mTodayShopZZTSSort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC
            }
            1 -> {
                view?.setBackground(
                    if (mTodayAreaJESort == UrlConstant.DESC)
                        resources.getDrawable(R.drawable.paixub)
                    else
                        resources.getDrawable(R.drawable.paixua)
                )


                mTodayAreaJESort =
                    if (mTodayAreaJESort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC

                mTodayAreaKLSort =
                    if (mTodayAreaKLSort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC

                mTodayAreaMLLSort =
                    if (mTodayAreaMLLSort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC

                mTodayAreaKCJESort =
                    if (mTodayAreaKCJESort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC

                mTodayAreaZZTSSort =
                    if (mTodayAreaZZTSSort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC


            }
            2 -> {
                view?.setBackground(
                    if (mTodayDeparmentJESort == UrlConstant.DESC)
                        resources.getDrawable(R.drawable.paixub)
                    else
                        resources.getDrawable(R.drawable.paixua)
                )

                mTodayDeparmentJESort =
                    if (mTodayDeparmentJESort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC

                mTodayDeparmentMLLSort =
                    if (mTodayDeparmentMLLSort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC

                mTodayDeparmentKCJESort =
                    if (mTodayDeparmentKCJESort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC

                mTodayDeparmentZZTSSort =
                    if (mTodayDeparmentZZTSSort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC
            }
        }
    }


    /**
     * Ends the spinner on all five refresh layouts, since the failed request could have come from
     * any of them. Each cast is non-null, so a missing id, or contentView not yet set, throws
     * here.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        // The presenter's message is shown as given before the spinners stop.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
        (contentView.findViewById(R.id.refreshLayout) as SmartRefreshLayout).finishRefresh()
        (contentView.findViewById(R.id.today_refreshLayout) as SmartRefreshLayout).finishRefresh()
        (contentView.findViewById(R.id.month_formats_refreshLayout) as SmartRefreshLayout).finishRefresh()
        (contentView.findViewById(R.id.year_formats_refreshLayout) as SmartRefreshLayout).finishRefresh()
        (contentView.findViewById(R.id.hoildays_refreshLayout) as SmartRefreshLayout).finishRefresh()

        // For panels 0 to 3 the current panel is hidden after a failed request; for the holiday
        // panel it is set visible instead.
        if (infoType == 0) {
            contentView.findViewById<View>(R.id.formats_current)?.visibility = View.GONE
        } else if (infoType == 1) {
            contentView.findViewById<View>(R.id.formats_today)?.visibility = View.GONE
        } else if (infoType == 2) {
            contentView.findViewById<View>(R.id.formats_month)?.visibility = View.GONE
        } else if (infoType == 3) {
            contentView.findViewById<View>(R.id.formats_year)?.visibility = View.GONE
        } else if (infoType == 4) {
            contentView.findViewById<View>(R.id.formats_holidays)?.visibility = View.VISIBLE
        }
    }

    /**
     * Picker callback. The milliseconds become date through CommonUtils.getDateToString, then the
     * panel given by timeType is refreshed, and its listener sends the new date. Example: the
     * month picker sets timeType 2, so a picked day refreshes month_formats_refreshLayout and
     * requestMonthFormatData receives it. With timeType 0 the date is only stored.
     */
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {

        date = CommonUtils.getDateToString(millseconds)
        if (timeType == 1) {
            (contentView.findViewById(R.id.year_formats_refreshLayout) as SmartRefreshLayout).autoRefresh()
        } else if (timeType == 2) {
            (contentView.findViewById(R.id.month_formats_refreshLayout) as SmartRefreshLayout).autoRefresh()
        } else if (timeType == 3) {
            (contentView.findViewById(R.id.today_refreshLayout) as SmartRefreshLayout).autoRefresh()
        }
    }

     //设置各视图的点击、刷新和滚动监听
     @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    fun initListener(){
        //点击头像显示弹出框
        contentView.findViewById<RelativeLayout>(R.id.hoildays_avatar_layout).setOnClickListener {
            // A new listener object is created on every click and handed the clicked view.
            CarIdsDialogClickListener(this).onClick(it)
        }

        contentView.findViewById<MyListView>(R.id.hoildays_listviews)?.setOnItemClickListener(object : AdapterView.OnItemClickListener{
            override fun onItemClick(p0: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
                // A holiday row click only changes date. If CommonUtils.isDate2Bigger returns true
                // for the authority date and the row's fullDate, date stays as it is; otherwise it
                // becomes the row's date through StringToDate. No request is sent until the next
                // refresh. A position beyond hoildayData throws.
                date = if(CommonUtils.isDate2Bigger(Constant.AUTHLEVEL.date, hoildayData?.get(pos)?.date?.fullDate)) date else CommonUtils.StringToDate(hoildayData?.get(pos)?.date?.fullDate)
            }
        })

        //下拉刷新
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Holiday request with the current bucode, the stored user, date and the three
                // filters that initData cleared.
                mPresenter.requestHoildaysData(bucode, SPManager.getInstance().user, date, areaCode, shopCode, categoryCode)
            }
        })

        //当前概览中 今日概览模块点击切换排序
        contentView.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener {
            // Day header, inventory-days column. ToadyshowSort sets this column's icon and flips
            // the directions, and the other four icons are reset to neutral. The rows on screen
            // are then serialized to JSON with fastjson and sent with the column key and the
            // flipped direction: areaLevel2Table[choosePositon] for shops, areaTable for areas,
            // categoryTable for departments. The answer arrives in sortByOneCond.
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img))
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) todayData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) todayData?.areaTable?.body else todayData?.categoryTable?.body).toString(),
                    UrlConstant.INVENTORYDAYSOFTUNRNOVER,   //按库存周转天数  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopZZTSSort else if(todayType == 1) mTodayAreaZZTSSort else mTodayDeparmentZZTSSort
            )
        }

        //本月概览中 本月概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener {
            // Month header, same column. The rows come from monthData, and the direction fields
            // are the ones the day header uses.
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img))
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) monthData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) monthData?.areaTable?.body else monthData?.categoryTable?.body).toString(),
                    UrlConstant.INVENTORYDAYSOFTUNRNOVER,    //排序条件  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopZZTSSort else if(todayType == 1) mTodayAreaZZTSSort else mTodayDeparmentZZTSSort
            )
        }

        //年度概览中 年度概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener {
            // Year header, same column, with rows taken from yearData.
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img))
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) yearData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) yearData?.areaTable?.body else yearData?.categoryTable?.body).toString(),
                    UrlConstant.INVENTORYDAYSOFTUNRNOVER,    //排序条件  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopZZTSSort else if(todayType == 1) mTodayAreaZZTSSort else mTodayDeparmentZZTSSort
            )
        }

        //当前概览中 今日概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener {
            // Day header, net-inventory column: it uses the KCJE direction fields and the
            // NETINVENTORY key, and resets the other four icons.
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img))
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) todayData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) todayData?.areaTable?.body else todayData?.categoryTable?.body).toString(),
                    UrlConstant.NETINVENTORY,   //按净库存金额  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopKCJESort else if(todayType == 1) mTodayAreaKCJESort else mTodayDeparmentKCJESort
            )
        }

        //本月概览中 本月概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener {
            // Month header, net-inventory column, with rows from monthData.
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img))
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) monthData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) monthData?.areaTable?.body else monthData?.categoryTable?.body).toString(),
                    UrlConstant.NETINVENTORY,    //排序条件  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopKCJESort else if(todayType == 1) mTodayAreaKCJESort else mTodayDeparmentKCJESort
            )
        }

        //年度概览中 年度概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener {
            // Year header, net-inventory column, with rows from yearData.
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img))
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) yearData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) yearData?.areaTable?.body else yearData?.categoryTable?.body).toString(),
                    UrlConstant.NETINVENTORY,    //排序条件  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopKCJESort else if(todayType == 1) mTodayAreaKCJESort else mTodayDeparmentKCJESort
            )
        }

        //当前概览中 今日概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener {
            // Day header, gross-margin column: it uses the MLL direction fields and the
            // GROSSPROFITRATE key.
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img))
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) todayData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) todayData?.areaTable?.body else todayData?.categoryTable?.body).toString(),
                    UrlConstant.GROSSPROFITRATE,   //按毛利率  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopMLLSort else if(todayType == 1) mTodayAreaMLLSort else mTodayDeparmentMLLSort
            )
        }

        //本月概览中 本月概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener {
            // Month header, gross-margin column.
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img))
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) monthData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) monthData?.areaTable?.body else monthData?.categoryTable?.body).toString(),
                    UrlConstant.GROSSPROFITRATE,    //排序条件  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopMLLSort else if(todayType == 1) mTodayAreaMLLSort else mTodayDeparmentMLLSort
            )
        }

        //年度概览中 年度概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener {
            // Year header, gross-margin column.
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img))
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) yearData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) yearData?.areaTable?.body else yearData?.categoryTable?.body).toString(),
                    UrlConstant.GROSSPROFITRATE,    //排序条件  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopMLLSort else if(todayType == 1) mTodayAreaMLLSort else mTodayDeparmentMLLSort
            )
        }

        //当前概览中 今日概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView3)?.setOnClickListener {
            // Day header, passenger-flow column. The department level has no flow direction field,
            // so an empty string is sent as the direction for todayType 2.
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs))
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) todayData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) todayData?.areaTable?.body else todayData?.categoryTable?.body).toString(),
                    UrlConstant.PASSENGERFLOW,   //按客流  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopKLSort else if(todayType == 1) mTodayAreaKLSort else ""
            )
        }

        //本月概览中 本月概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView3)?.setOnClickListener {
            // Month header, passenger-flow column, with the same empty direction for the
            // department level.
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs))
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) monthData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) monthData?.areaTable?.body else monthData?.categoryTable?.body).toString(),
                    UrlConstant.PASSENGERFLOW,    //排序条件  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopKLSort else if(todayType == 1) mTodayAreaKLSort else ""
            )
        }

        //年度概览中 年度概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView3)?.setOnClickListener {
            // Year header, passenger-flow column.
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs))
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) yearData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) yearData?.areaTable?.body else yearData?.categoryTable?.body).toString(),
                    UrlConstant.PASSENGERFLOW,    //排序条件  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopKLSort else if(todayType == 1) mTodayAreaKLSort else ""
            )
        }

        //当前概览中 今日概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener {
            // Day header, sales column. Shops send SALESAMOUNT, while areas and departments send
            // NETSALES, matching the fields that showTodayExcel reads into sdxs.
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img))
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) todayData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) todayData?.areaTable?.body else todayData?.categoryTable?.body).toString(),
                    if(todayType == 0)  UrlConstant.SALESAMOUNT else UrlConstant.NETSALES,   //按销售金额  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopJESort else if(todayType == 1) mTodayAreaJESort else mTodayDeparmentJESort
            )
        }

        //本月概览中 本月概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener {
            // Month header, sales column, with the same key choice by level.
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img))
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) monthData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) monthData?.areaTable?.body else monthData?.categoryTable?.body).toString(),
                    if(todayType == 0)  UrlConstant.SALESAMOUNT else UrlConstant.NETSALES,  //排序条件  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopJESort else if(todayType == 1) mTodayAreaJESort else mTodayDeparmentJESort
            )
        }

        //年度概览中 年度概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener {
            // Year header, sales column.
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img))
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) yearData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) yearData?.areaTable?.body else yearData?.categoryTable?.body).toString(),
                    if(todayType == 0)  UrlConstant.SALESAMOUNT else UrlConstant.NETSALES, //排序条件  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopJESort else if(todayType == 1) mTodayAreaJESort else mTodayDeparmentJESort
            )
        }

        //当前概览中区域经营汇总模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.current_textView2_title)?.setOnClickListener {    //销售金额
            // First real-time table, sales column. showSort flips every direction of the current
            // level. The rows sent are areaTable for type 0, the shop rows of
            // areaLevel2Table[choosePositon] for type 1 and categoryTable for type 2.
            showSort(contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.xs_img))
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.ysdc_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.kl_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(type == 0) datas?.areaTable?.body else if(type == 1) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else datas?.categoryTable?.body).toString(),    //0大区 1门店 2部门
                    UrlConstant.SALESAMOUNT,
                    if(type == 0) mCurrentAreaSort else if(type == 1) mCurrentShopSort else mCurrentDeparmentSort
            )
        }

        //当前概览中区域经营汇总模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView8)?.setOnClickListener {    //预算达成
            // First real-time table, budget column: it sends the BUDGETRACHED key with the level's
            // YSDC direction.
            showSort(contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.ysdc_img))
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.xs_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.kl_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(type == 0) datas?.areaTable?.body else if(type == 1) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else datas?.categoryTable?.body).toString(),    //0大区 1门店 2部门
                    UrlConstant.BUDGETRACHED,
                    if(type == 0) mCurrentAreaYSDCSort else if(type == 1) mCurrentShopYSDCSort else mCurrentDeparmentYSDCSort
            )
        }

        //当前概览中区域经营汇总模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView3)?.setOnClickListener { //客流
            // First real-time table, flow column. The department level sends an empty direction,
            // because showSort keeps no flow field for it.
            showSort(contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.kl_img))
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.ysdc_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.xs_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(type == 0) datas?.areaTable?.body else if(type == 1) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else datas?.categoryTable?.body).toString(),    //0大区 1门店 2部门
                    UrlConstant.PASSENGERFLOW,
                    if(type == 0) mCurrentAreaKLSort else if(type == 1) mCurrentShopKLSort else ""
            )
        }

        //当前概览中品类经营汇总模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.current_textView2_title)?.setOnClickListener { //销售金额
            // Second real-time table, sales column, handled by sortBySecondCond. Types 0 and 1
            // send the rows of areaLevel2Table[choosePositon], and type 2 sends
            // categoryLevel2Table[choosePositon]. The shop level uses the shop direction it shares
            // with the first table.
            showSecondSort(contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.xs_img))
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.ysdc_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.kl_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortBySecondCond(
                    JSONArray.toJSON(if(type == 0) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else if(type == 1) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else datas?.categoryLevel2Table?.get(choosePositon)?.data?.body).toString(),    //0大区 1门店 2部门
                    UrlConstant.SALESAMOUNT,
                    if(type == 0) mCurrentAreaSecondSort else if(type == 1) mCurrentShopSort else mCurrentDeparmentSecondSort
            )
        }

        //当前概览中品类经营汇总模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView8)?.setOnClickListener { //预算达成
            // Second table, budget column, using the second-table YSDC fields for area and
            // department.
            showSecondSort(contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.ysdc_img))
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.xs_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.kl_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortBySecondCond(
                    JSONArray.toJSON(if(type == 0) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else if(type == 1) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else datas?.categoryLevel2Table?.get(choosePositon)?.data?.body).toString(),    //0大区 1门店 2部门
                    UrlConstant.BUDGETRACHED,
                    if(type == 0) mCurrentAreaYSDCSecondSort else if(type == 1) mCurrentShopYSDCSort else mCurrentDeparmentYSDCSecondSort
            )
        }

        //当前概览中品类经营汇总模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView3)?.setOnClickListener { //客流
            // Second table, flow column; the department level again sends an empty direction.
            showSecondSort(contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.kl_img))
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.ysdc_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.xs_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortBySecondCond(
                    JSONArray.toJSON(if(type == 0) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else if(type == 1) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else datas?.categoryLevel2Table?.get(choosePositon)?.data?.body).toString(),    //0大区 1门店 2部门
                    UrlConstant.PASSENGERFLOW,
                    if(type == 0) mCurrentAreaKLSecondSort else if(type == 1) mCurrentShopKLSort else ""
            )
        }


        //年度概览 回到顶部
        contentView.findViewById<Button>(R.id.year_formats_top).setOnClickListener {
            // Scrolls the year page smoothly back to the top.
            contentView?.findViewById<ObservableScrollView>(R.id.year_formats_scrollView_content)?.smoothScrollTo(0, 0);
        }

        //滚动超过400时显示回到顶部按钮
        contentView.findViewById<ObservableScrollView>(R.id.year_formats_scrollView_content).setScrollListener(object : ObservableScrollView.ScrollListener{
            // Shows the button only when the value reported by the scroll view is above 400: 401
            // shows it and 400 hides it.
            override fun scrollOritention(oritention: Int) {
                contentView.findViewById<Button>(R.id.year_formats_top).visibility =
                        if (oritention > 400) View.VISIBLE else View.GONE;
            }

        })

        //点击头像显示弹出框
        contentView.findViewById<RelativeLayout>(R.id.year_formats_avatar_layout).setOnClickListener {
            // A new listener object is created per click and handed the clicked view, as for the
            // other avatars.
            YearCarIdsDialogClickListener(this).onClick(it)
        }

        //选择年度时间
        contentView.findViewById<RelativeLayout>(R.id.year_choose_time).setOnClickListener {

            // The year picker is built only once, in year-month-day mode, with this activity as
            // its callback.
            if (mDialogYear == null) {
                //日
                mDialogYear = TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(this)
                        .setThemeColor(resources.getColor(R.color.main_color))
                        .setWheelItemTextSize(18)
                        .setTitleStringId(Constants.time)
                        .build()
            }

            // timeType is set before show so that onDateSet refreshes the year panel.
            timeType = 1
            mDialogYear?.show(supportFragmentManager, "year")

        }


        // Year shop tab: it sets todayType 0, inserts the shop chart, shows the tab list and fills
        // the table for tab 0.
        contentView.findViewById<TextView>(R.id.year_btn3).setOnClickListener {
            contentView.findViewById<TextView>(R.id.year_title).text = Constants.shopFour
            contentView.findViewById<TextView>(R.id.year_title2).text = Constants.shopSecond
            contentView?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.shopThree
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.year_btn3))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn1))
            contentView.findViewById<LinearLayout>(R.id.year_fragment_layout).removeAllViews()
            contentView.findViewById<LinearLayout>(R.id.year_fragment_layout).addView(todayAreaView, 0)
            todayType = 0
            contentView.findViewById<HorizontalListView>(R.id.year_horizontal_lvs).visibility = View.VISIBLE

            initSortStatus(contentView?.findViewById<View>(R.id.formats_year)?.findViewById(R.id.today_head2))
            showYearExcel(yearData, todayType,0)

        }

        // Year department tab: it sets todayType 2, inserts the department pie and hides the shop
        // tab list.
        contentView.findViewById<TextView>(R.id.year_btn1).setOnClickListener {
            contentView.findViewById<TextView>(R.id.year_title).text = Constants.deparmentTwo
            contentView.findViewById<TextView>(R.id.year_title2).text = Constants.deparmentFour
            contentView?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.deparmentThree
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.year_btn1))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn3))
            contentView.findViewById<LinearLayout>(R.id.year_fragment_layout).removeAllViews()
            contentView.findViewById<LinearLayout>(R.id.year_fragment_layout).addView(todayDepartmentView, 0)
            todayType = 2
            contentView.findViewById<HorizontalListView>(R.id.year_horizontal_lvs).visibility = View.GONE

            initSortStatus(contentView?.findViewById<View>(R.id.formats_year)?.findViewById(R.id.today_head2))
            showYearExcel(yearData, todayType,0)

        }

        // Year area tab: it sets todayType 1, inserts the area chart and hides the tab list.
        contentView.findViewById<TextView>(R.id.year_btn2).setOnClickListener {
            contentView.findViewById<TextView>(R.id.year_title).text = Constants.areaTwo
            contentView.findViewById<TextView>(R.id.year_title2).text = Constants.areaFour
            contentView?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.areaThree
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.year_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn3))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn1))
            contentView.findViewById<LinearLayout>(R.id.year_fragment_layout).removeAllViews()
            contentView.findViewById<LinearLayout>(R.id.year_fragment_layout).addView(todayFormatsView, 0)
            todayType = 1
            contentView.findViewById<HorizontalListView>(R.id.year_horizontal_lvs).visibility = View.GONE

            initSortStatus(contentView?.findViewById<View>(R.id.formats_year)?.findViewById(R.id.today_head2))
            showYearExcel(yearData, todayType,0)

        }

        // Stores the tab index, which the next year sort click also reads, and redraws the shop
        // table for that tab.
        contentView.findViewById<HorizontalListView>(R.id.year_horizontal_lvs).setOnItemClickListener { parent, view, position, id ->
            choosePositon = position
            showYearExcel(yearData, todayType,choosePositon)
        }

        //点击跳转数据详情
        contentView.findViewById<TextView>(R.id.formats_year_btn).setOnClickListener {
            // Switches to the year panel through initData, which also starts a year refresh when
            // the list is non-empty.
            infoType = 3
            initData(infoType)
        }

        //下拉刷新年度数据
        contentView.findViewById<SmartRefreshLayout>(R.id.year_formats_refreshLayout).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                todayType = 2
                // Picks the business type to load. chooseid, parsed with toInt, wins over
                // position. If chooseid is null, position must be set, or position!! throws. The
                // index must also lie inside locationDatas. todayType is reset to 2 first, and the
                // today and month sort handlers read that same field.
                bizType = locationDatas!![if(chooseid != null) chooseid!!.toInt() else position!!].id  //业态类型
                // The year request carries the current date, which a year answer keeps in step
                // with its selectDate.
                mPresenter.requestYearFormatData(bucode, SPManager.getInstance().user, date, bizType)
            }
        })

        /****************月度概览**********************/

        //下拉刷新月度数据
        contentView.findViewById<SmartRefreshLayout>(R.id.month_formats_refreshLayout).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Month refresh: it sets the level back to department, picks bizType the same way
                // as the year refresh, then sends the month request.
                todayType = 2
                bizType = locationDatas!![if(chooseid != null) chooseid!!.toInt() else position!!].id  //业态类型
                mPresenter.requestMonthFormatData(bucode, SPManager.getInstance().user, date, bizType)
            }
        })

        //月度概览 回到顶部
        contentView.findViewById<Button>(R.id.month_formats_top).setOnClickListener {
            // Scrolls the month page smoothly back to the top.
            contentView?.findViewById<ObservableScrollView>(R.id.month_formats_scrollView_content)?.smoothScrollTo(0, 0);
        }

        //滚动超过400时显示回到顶部按钮
        contentView.findViewById<ObservableScrollView>(R.id.month_formats_scrollView_content).setScrollListener(object : ObservableScrollView.ScrollListener{
            // The same over-400 rule for the month page's top button.
            override fun scrollOritention(oritention: Int) {
                contentView.findViewById<Button>(R.id.month_formats_top).visibility =
                        if (oritention > 400) View.VISIBLE else View.GONE;
            }

        })

        //点击头像显示弹出框
        contentView.findViewById<RelativeLayout>(R.id.month_formats_avatar_layout).setOnClickListener {
            // A new listener per click for the month avatar.
            MonthCarIdsDialogClickListener(this).onClick(it)
        }

        //选择本月时间
        contentView.findViewById<RelativeLayout>(R.id.month_choose_time).setOnClickListener {

            // The month picker is built once and reused; picking a date refreshes the month panel
            // because timeType is 2.
            if (mDialogMonth == null) {
                //日
                mDialogMonth = TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(this)
                        .setThemeColor(resources.getColor(R.color.main_color))
                        .setWheelItemTextSize(18)
                        .setTitleStringId(Constants.time)
                        .build()
            }

            // timeType is set just before show.
            timeType = 2
            mDialogMonth?.show(supportFragmentManager, "month")

        }


        // Month department tab: it sets todayType 2, inserts the department pie and hides the shop
        // tabs.
        contentView.findViewById<TextView>(R.id.month_btn1).setOnClickListener {
            contentView.findViewById<TextView>(R.id.month_title).text = Constants.deparmentTwo
            contentView.findViewById<TextView>(R.id.month_title2).text = Constants.deparmentFour
            contentView?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.deparmentThree
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.month_btn1))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn3))
            contentView.findViewById<LinearLayout>(R.id.month_fragment_layout).removeAllViews()
            contentView.findViewById<LinearLayout>(R.id.month_fragment_layout).addView(todayDepartmentView, 0)
            todayType = 2
            contentView.findViewById<HorizontalListView>(R.id.month_horizontal_lvs).visibility = View.GONE
            initSortStatus(contentView?.findViewById<View>(R.id.formats_month)?.findViewById(R.id.today_head2))
            showMonthExcel(monthData, todayType,0)

        }

        // Month area tab: it sets todayType 1, inserts the area chart and hides the tab list.
        contentView.findViewById<TextView>(R.id.month_btn2).setOnClickListener {
            contentView.findViewById<TextView>(R.id.month_title).text = Constants.areaTwo
            contentView.findViewById<TextView>(R.id.month_title2).text = Constants.areaFour
            contentView?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.areaThree
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.month_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn3))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn1))
            contentView.findViewById<LinearLayout>(R.id.month_fragment_layout).removeAllViews()
            contentView.findViewById<LinearLayout>(R.id.month_fragment_layout).addView(todayFormatsView, 0)
            todayType = 1
            contentView.findViewById<HorizontalListView>(R.id.month_horizontal_lvs).visibility = View.GONE
            showMonthExcel(monthData, todayType,0)
            initSortStatus(contentView?.findViewById<View>(R.id.formats_month)?.findViewById(R.id.today_head2))
        }

        // Month shop tab: it sets todayType 0, inserts the shop chart and shows the tab list for
        // choosing a sub-table.
        contentView.findViewById<TextView>(R.id.month_btn3).setOnClickListener {
            contentView.findViewById<TextView>(R.id.month_title).text = Constants.shopFour
            contentView.findViewById<TextView>(R.id.month_title2).text = Constants.shopSecond
            contentView?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.shopThree
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.month_btn3))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn1))
            contentView.findViewById<LinearLayout>(R.id.month_fragment_layout).removeAllViews()
            contentView.findViewById<LinearLayout>(R.id.month_fragment_layout).addView(todayAreaView, 0)
            todayType = 0
            contentView.findViewById<HorizontalListView>(R.id.month_horizontal_lvs).visibility = View.VISIBLE
            initSortStatus(contentView?.findViewById<View>(R.id.formats_month)?.findViewById(R.id.today_head2))
            showMonthExcel(monthData, todayType,0)

        }

        // Stores the tab index and redraws the month shop table for it.
        contentView.findViewById<HorizontalListView>(R.id.month_horizontal_lvs).setOnItemClickListener { parent, view, position, id ->
            choosePositon = position
            showMonthExcel(monthData, todayType,choosePositon)
        }

        //点击跳转数据详情
        contentView.findViewById<TextView>(R.id.formats_month_btn).setOnClickListener {
            // Switches to the month panel through initData.
            infoType = 2
            initData(infoType)
        }

        // Switches to the holiday panel through initData, which resets the date and filters before
        // refreshing.
        contentView.findViewById<TextView>(R.id.formats_holidays_btn).setOnClickListener {
            infoType = 4
            initData(infoType)
        }

        //当前概览中 今日概览模块点击按门店/大区/品类切换表格样式
        contentView.findViewById<TextView>(R.id.today_md).setOnClickListener {
            // Day shop tab: shop titles and chart, todayType 0, and the tab list shown after the
            // table is filled.
            contentView.findViewById<TextView>(R.id.today_excel_title).text = Constants.shopFour
            contentView.findViewById<TextView>(R.id.today_excel_title2).text = Constants.shopSecond
            contentView?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.shopThree
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.today_md))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_bm))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_yt))
            contentView.findViewById<LinearLayout>(R.id.today_fragment_layout).removeAllViews()
            contentView.findViewById<LinearLayout>(R.id.today_fragment_layout).addView(todayAreaView, 0)
            todayType = 0
            // Always shows tab 0 first, whatever choosePositon currently holds.
            showTodayExcel(todayData, todayType,0)
            contentView.findViewById<HorizontalListView>(R.id.today_horizontal_lv).visibility = View.VISIBLE
            initSortStatus(contentView?.findViewById<View>(R.id.formats_today)?.findViewById(R.id.today_head2))

        }

        //当前概览中 今日概览模块点击按门店/大区/品类切换表格样式
        contentView.findViewById<TextView>(R.id.today_bm).setOnClickListener {
            // Day department tab: department titles, the pie chart, todayType 2 and the tab list
            // hidden.
            contentView.findViewById<TextView>(R.id.today_excel_title).text = Constants.deparmentTwo
            contentView.findViewById<TextView>(R.id.today_excel_title2).text = Constants.deparmentFour
            contentView?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.deparmentThree
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.today_bm))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_md))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_yt))
            contentView.findViewById<LinearLayout>(R.id.today_fragment_layout).removeAllViews()
            contentView.findViewById<LinearLayout>(R.id.today_fragment_layout).addView(todayDepartmentView, 0)
            todayType = 2
            showTodayExcel(todayData, todayType,0)
            contentView.findViewById<HorizontalListView>(R.id.today_horizontal_lv).visibility = View.GONE
            initSortStatus(contentView?.findViewById<View>(R.id.formats_today)?.findViewById(R.id.today_head2))

        }

        //当前概览中 今日概览模块点击按门店/大区/品类切换表格样式
        contentView.findViewById<TextView>(R.id.today_yt).setOnClickListener {
            // Day area tab: area titles, the area chart, todayType 1 and the tab list hidden.
            contentView.findViewById<TextView>(R.id.today_excel_title).text = Constants.shop
            contentView.findViewById<TextView>(R.id.today_excel_title2).text = Constants.areaFour
            contentView?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.areaThree
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.today_yt))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_bm))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_md))
            contentView.findViewById<LinearLayout>(R.id.today_fragment_layout).removeAllViews()
            contentView.findViewById<LinearLayout>(R.id.today_fragment_layout).addView(todayFormatsView, 0)
            todayType = 1
            showTodayExcel(todayData, todayType,0)
            contentView.findViewById<HorizontalListView>(R.id.today_horizontal_lv).visibility = View.GONE
            initSortStatus(contentView?.findViewById<View>(R.id.formats_today)?.findViewById(R.id.today_head2))

        }

        //今日概览模块点击横向列表切换
        contentView.findViewById<HorizontalListView>(R.id.today_horizontal_lv).setOnItemClickListener { parent, view, position, id ->
            choosePositon = position
            // Stores the tab index for later sort clicks and redraws the day shop table for it.
            showTodayExcel(todayData, todayType,choosePositon)
        }

        //今日概览 回到顶部
        contentView.findViewById<Button>(R.id.today_top).setOnClickListener {
            // Scrolls the day page smoothly back to the top.
            contentView?.findViewById<ObservableScrollView>(R.id.today_scrollView_content)?.smoothScrollTo(0, 0);
        }

        //滚动超过400时显示回到顶部按钮
        contentView.findViewById<ObservableScrollView>(R.id.today_scrollView_content).setScrollListener(object : ObservableScrollView.ScrollListener{
            // The same over-400 rule for the day page's top button.
            override fun scrollOritention(oritention: Int) {
                contentView.findViewById<Button>(R.id.today_top).visibility =
                        if (oritention > 400) View.VISIBLE else View.GONE;
            }

        })

        //点击头像显示弹出框
        contentView.findViewById<RelativeLayout>(R.id.today_avatar_layout).setOnClickListener {
            // A new listener per click for the day avatar.
            TodayCarIdsDialogClickListener(this).onClick(it)
        }

        //选择日期
        contentView.findViewById<TextView>(R.id.today_year).setOnClickListener {

            // The day picker opens from the date text, is built once, and refreshes the day panel
            // through timeType 3.
            if (mDialogDay == null) {
                //日
                mDialogDay = TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(this)
                        .setThemeColor(resources.getColor(R.color.main_color))
                        .setWheelItemTextSize(18)
                        .setTitleStringId(Constants.time)
                        .build()
            }

            // timeType is set just before show.
            timeType = 3
            mDialogDay?.show(supportFragmentManager, "day")

        }

        // 下拉刷新
        contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                todayType = 2
                bizType = locationDatas!![if(chooseid != null) chooseid!!.toInt() else position!!].id  //业态类型
                // Unlike the month and year refreshes, a null date here falls back to the
                // authority date before the request.
                if(date == null) date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                mPresenter.requestTodayFormatData(bucode, SPManager.getInstance().user, date, bizType)
            }
        })

        // Real-time refresh: it sets type back to department and sends requestFormatsData without
        // a date.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                type = 2
                bizType = locationDatas!![if(chooseid != null) chooseid!!.toInt() else position!!].id  //业态类型
                mPresenter.requestFormatsData(bucode, SPManager.getInstance().user, bizType)
            }
        })

        //选择业态
        contentView.findViewById<HorizontalListView>(R.id.horizontal_lv).setOnItemClickListener { parent, view, position, id ->

            CurrentExcelItemClickListener(this).onItemClick(parent, view, position, id)
        }

        //选择业态
        contentView.findViewById<RelativeLayout>(R.id.avatar_layout).setOnClickListener {
            // A new listener per click for the real-time avatar.
            CurrentCarIdsDialogClickListener(this).onClick(it)
        }

        //当前概览中 整个概览模块点击到顶部
        contentView.findViewById<Button>(R.id.topBtn).setOnClickListener {
            // Scrolls the real-time page smoothly back to the top.
            contentView?.findViewById<ObservableScrollView>(R.id.scrollViewContent)?.smoothScrollTo(0, 0);
        }

        //滚动超过400时显示回到顶部按钮
        contentView.findViewById<ObservableScrollView>(R.id.scrollViewContent).setScrollListener(object : ObservableScrollView.ScrollListener{
            // The same over-400 rule for the real-time top button.
            override fun scrollOritention(oritention: Int) {
                contentView.findViewById<Button>(R.id.topBtn).visibility =
                        if (oritention > 400) View.VISIBLE else View.GONE;
            }

        })

        //点击跳转数据详情
        contentView.findViewById<TextView>(R.id.formats_ss_btn).setOnClickListener {
            // Switches to the real-time panel through initData.
            infoType = 0
            initData(infoType)
        }

        //点击跳转数据详情
        contentView.findViewById<TextView>(R.id.formats_today_btn).setOnClickListener {
            // Switches to the day panel through initData.
            infoType = 1
            initData(infoType)
        }

        // Table mode for the hourly data: it marks the excel button, clears the three chart tabs
        // and empties fragment_layout.
        contentView.findViewById<ImageButton>(R.id.excel).setOnClickListener {
            contentView.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_pressed)
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
            contentView.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()

            // Hands listView1 to the page scroll view, then shows the table header and the list.
            contentView?.findViewById<ObservableScrollView>(R.id.scrollViewContent)?.setListView(contentView?.findViewById<ListView>(R.id.listView1))
            contentView.findViewById<View>(R.id.head).setVisibility(View.VISIBLE)
            contentView.findViewById<ListView>(R.id.listView1).setVisibility(View.VISIBLE)
        }

        // Sales chart tab: it hides the hourly table and puts sdxslineView back into
        // fragment_layout.
        contentView.findViewById<TextView>(R.id.sdxs).setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.sdxs))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
            contentView.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_normal)
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
            contentView.findViewById<View>(R.id.head).setVisibility(View.GONE)
            contentView.findViewById<ListView>(R.id.listView1).setVisibility(View.GONE)
            contentView.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
            contentView.findViewById<LinearLayout>(R.id.fragment_layout).addView(sdxslineView, 0)
        }

        // Flow chart tab: it hides the hourly table and inserts barView.
        contentView.findViewById<TextView>(R.id.sdkl).setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.sdkl))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
            contentView.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_normal)
            contentView.findViewById<View>(R.id.head).setVisibility(View.GONE)
            contentView.findViewById<ListView>(R.id.listView1).setVisibility(View.GONE)
            contentView.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
            contentView.findViewById<LinearLayout>(R.id.fragment_layout).addView(barView, 0)
        }

        // Price chart tab: it hides the hourly table and inserts lineView.
        contentView.findViewById<TextView>(R.id.kdj).setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.kdj))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
            contentView.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_normal)
            contentView.findViewById<View>(R.id.head).setVisibility(View.GONE)
            contentView.findViewById<ListView>(R.id.listView1).setVisibility(View.GONE)
            contentView.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
            contentView.findViewById<LinearLayout>(R.id.fragment_layout).addView(lineView, 0)
        }

        // Department level: it sets type 2, fills the first table and the labels, then the second
        // table for tab 0. The sort icons are cleared, but the direction fields keep their values.
        contentView.findViewById<TextView>(R.id.button_one).setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.button_one))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_two))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_three))

            type = 2
            showExcelTwo(datas, type)

            contentView.findViewById<TextView>(R.id.excel_title).text = Constants.deparment
            contentView?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = Constants.deparmentThree

            contentView?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.text = Constants.categoryThree

            contentView?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.visibility = View.VISIBLE
            contentView.findViewById<View>(R.id.head3).visibility = View.VISIBLE

            contentView.findViewById<HorizontalListView>(R.id.horizontal_lv).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.VISIBLE
            contentView.findViewById<View>(R.id.head2).visibility = View.VISIBLE
            contentView.findViewById<LinearLayout>(R.id.excel_layout).visibility = View.VISIBLE
            showExcelThree(datas, type,0)
            initSortStatus()
            initSecondSortStatus()
            // The tab index is reset before the category tab titles are rebuilt.
            choosePositon = 0
            showExcelThreeTitle(datas, type)


        }

        // Shop level: type 1 reads shops from areaLevel2Table in the second table.
        contentView.findViewById<TextView>(R.id.button_two).setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.button_two))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_one))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_three))

            type = 1

            contentView.findViewById<TextView>(R.id.excel_title).text = Constants.shopSecond
            contentView?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = Constants.shopThree
            // head2 and excel_layout are hidden, so only the second table, the shops of the
            // selected area tab, stays on screen.
            contentView.findViewById<View>(R.id.head2).visibility = View.GONE
            contentView.findViewById<LinearLayout>(R.id.excel_layout).visibility = View.GONE
            contentView?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.visibility = View.VISIBLE
            contentView.findViewById<View>(R.id.head3).visibility = View.VISIBLE

            contentView.findViewById<HorizontalListView>(R.id.horizontal_lv).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.VISIBLE

            choosePositon = 0
            initSortStatus()
            initSecondSortStatus()
            showExcelThreeTitle(datas, type)
            showExcelThree(datas, type,0)
        }

        // Area level: type 0 fills the first table from areaTable and the second from the shops of
        // area tab 0.
        contentView.findViewById<TextView>(R.id.button_three).setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.button_three))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_one))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_two))
            type = 0

            contentView.findViewById<View>(R.id.head2).visibility = View.VISIBLE
            contentView.findViewById<LinearLayout>(R.id.excel_layout).visibility = View.VISIBLE
            contentView.findViewById<TextView>(R.id.excel_title).text = Constants.area
            contentView?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = Constants.areaThree
            contentView?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.text = Constants.shopThree
            contentView?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.visibility = View.VISIBLE
            contentView.findViewById<View>(R.id.head3).visibility = View.VISIBLE

            contentView.findViewById<HorizontalListView>(R.id.horizontal_lv).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.VISIBLE

            showExcelTwo(datas, type)
            initSortStatus()
            initSecondSortStatus()
            choosePositon = 0
            showExcelThreeTitle(datas, type)
            showExcelThree(datas, type,0)
        }

    }

    /**
     * Row clicks from the day adapter are accepted and ignored.
     */
    override fun todayOnItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?) {
    }

    // Resets the sort icons in the third header row of the current formats table
    fun initSecondSortStatus(){
        // Only the three head3 icons are set back to the neutral drawable; the second-table
        // direction fields keep their values, so the next click flips from wherever they were
        // left.
        if (null != contentView) {
            val currentPanel = contentView?.findViewById<View>(R.id.formats_current)
            val view = currentPanel?.findViewById<View>(R.id.head3)
            if (null != view) {
                val imgView = view.findViewById(R.id.kl_img) as ImageView?
                if (null != imgView) {
                    imgView.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
            }
        }

        if (null != contentView) {
            val currentPanel = contentView?.findViewById<View>(R.id.formats_current)
            val view = currentPanel?.findViewById<View>(R.id.head3)
            if (null != view) {
                val imgView = view.findViewById(R.id.xs_img) as ImageView?
                if (null != imgView) {
                    imgView.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
            }
        }

        if (null != contentView) {
            val currentPanel = contentView?.findViewById<View>(R.id.formats_current)
            val view = currentPanel?.findViewById<View>(R.id.head3)
            if (null != view) {
                val imgView = view.findViewById(R.id.ysdc_img) as ImageView?
                if (null != imgView) {
                    imgView.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
            }
        }
    }

    // Resets the sort icons in the second header row of the current formats table
    fun initSortStatus() {
        // Resets the three head2 icons in the same way, again without touching the direction
        // fields.
        if (null != contentView) {
            val currentPanel = contentView?.findViewById<View>(R.id.formats_current)
            val view = currentPanel?.findViewById<View>(R.id.head2)
            if (null != view) {
                val imgView = view.findViewById(R.id.kl_img) as ImageView?
                if (null != imgView) {
                    imgView.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
            }
        }

        if (null != contentView) {
            val currentPanel = contentView?.findViewById<View>(R.id.formats_current)
            val view = currentPanel?.findViewById<View>(R.id.head2)
            if (null != view) {
                val imgView = view.findViewById(R.id.xs_img) as ImageView?
                if (null != imgView) {
                    imgView.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
            }
        }

        if (null != contentView) {
            val currentPanel = contentView?.findViewById<View>(R.id.formats_current)
            val view = currentPanel?.findViewById<View>(R.id.head2)
            if (null != view) {
                val imgView = view.findViewById(R.id.ysdc_img) as ImageView?
                if (null != imgView) {
                    imgView.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
            }
        }
    }

    // Resets all sort icons of the given "today" table header
    fun initSortStatus(views: View?) {
        // A null header does nothing. Otherwise each of the five day-style icons that exists is
        // reset to neutral; the direction fields are not reset.
        if (null != views) {
            val imgView = views?.findViewById(R.id.today_je_img) as ImageView?
            if (null != imgView) {
                imgView.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            }
        }

        if (null != views) {
            var imgViews = views?.findViewById(R.id.today_kl_imgs) as ImageView?
            if (null != imgViews) {
                imgViews.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            }
        }

        if (null != views) {
            var mllImg = views?.findViewById(R.id.today_mll_img) as ImageView?
            if (null != mllImg) {
                mllImg.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            }
        }

        if (null != views) {
            var kcjeImg = views?.findViewById(R.id.today_kcje_img) as ImageView?
            if (null != kcjeImg) {
                kcjeImg.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            }
        }

        if (null != views) {
            var kctsImg = views?.findViewById(R.id.today_kcts_img) as ImageView?
            if (null != kctsImg) {
                kctsImg.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            }
        }
    }
}
