/*
 * Shows one shop's business report in six sections: realtime, day, month, year, holidays and new
 * shop. infoType picks the section, and a store list lets the user move between shops.
 * initContentView inflates the layout and reads the intent extras or the login authority data into
 * locationDatas, shopCode, type and date, then calls initData, which shows one section and starts
 * its SmartRefreshLayout. The refresh listeners set in initListener send requests through
 * mPresenter, and the presenter calls back the show* and sortBy* methods that fill labels, charts
 * and tables. Each loaded response is kept in datas, todayData, monthData or yearData because the
 * sort headers serialize its rows with fastjson and send them back; sortByOneCond and
 * sortBySecondCond route the sorted reply to a table by infoType. contentView must be assigned
 * before any other method runs.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.view.View
import cn.com.britevel.cre.wjbi.activity.BaseActivity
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
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.NewShopAdapter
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
import android.widget.RelativeLayout
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import com.zftlive.android.library.widget.ObserverHScrollView
import cn.com.britevel.cre.wjbi.businessreport.bean.base.BaseBean
import java.util.ArrayList
import android.widget.Toast
import cn.com.britevel.cre.wjbi.businessreport.bean.store.NewShopBean
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.utils.Constant
import kotlinx.android.synthetic.main.activity_business_current_store.view.*
import android.widget.TextView
import cn.com.britevel.cre.wjbi.view.DoughnutView
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.utils.DateUtil
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.ListView
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelThreeTitleBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.CategoryPenetrationRate
import cn.com.britevel.cre.wjbi.businessreport.weight.HorizontalListView
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import com.github.mikephil.charting.charts.PieChart
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import android.os.Parcelable
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import android.view.MotionEvent
import cn.com.britevel.cre.wjbi.businessreport.bean.today.CategoryPenetrationRate as TodayCategoryPenetrationRate
import android.view.View.OnTouchListener
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.CustomerOrderPriceTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelOneBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.PassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearCustomerOrderPriceTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearPassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearSalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HomeListBean
import cn.com.britevel.cre.wjbi.businessreport.weight.MyListView
import android.app.AlertDialog
import android.os.Build
import android.support.annotation.RequiresApi
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageButton
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current.shop.BusinessCurrentShopChannelActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.shop.HoildaysShopActivity
import cn.com.britevel.cre.wjbi.manager.SPManager
import com.alibaba.fastjson.JSONArray
import com.jzxiang.pickerview.data.Type
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.jetbrains.anko.startActivity
import android.support.v4.widget.NestedScrollView
import java.text.SimpleDateFormat
import java.util.Date

class BusinessStoreActivity : BaseActivity(),
    OnDateSetListener, BusinessBaseContract.View, BusinessStoreContract.View {
    private var choosePosition: Int = 1
    /**
     * Index of the level-2 category tab whose table is on screen. The realtime, day, month and
     * year callbacks reset it to 0 while showing table 0, and so does the button_one tap. The
     * second-level sort headers read it through getOrNull, so an index beyond the cached
     * categoryLevel2Table makes those clicks return without sending a request.
     */
    var choosePositon: Int = 0

    /**
     * Shops the user can switch between. Each is an ExcelTwoBean whose name appears on the store
     * buttons and whose id becomes shopCode. initContentView fills it from the "data" extra, from
     * the login authority lists, or with one synthesized entry. Every later lookup indexes it with
     * chooseid or position, so that index must stay below its size. An empty list makes
     * initContentView return before initData and initListener run.
     */
    var locationDatas = ArrayList<ExcelTwoBean>()

    /**
     * 选中的门店在集合下表
     */
    private var position: Int = 0
    /**
     * Holds the adapter of the tab strip built last. Each title method (realtime, day, month,
     * year) creates a fresh HorizontalListViewAdapter and overwrites this field, so after a
     * section switch it no longer belongs to the strips of earlier sections.
     */
    var mHorizontalListViewAdapter: HorizontalListViewAdapter? = null

    /**
     * 登录id
     */
    private var mLoginInId : String? =""
    /**
     * Presenter for all report and sort requests. It is created on first use by the init block,
     * which attaches this activity as its view, and it is detached in onDestroy.
     */
    val mPresenter:BusinessStorePresenter by lazy { BusinessStorePresenter() }
    /**
     * The adapters are lazy so that findViewById runs on first use, after initContentView has
     * assigned contentView; touching one earlier throws UninitializedPropertyAccessException from
     * the lateinit field. Each adapter is built around the header view of its table. This one
     * pairs with head and listView1, the hourly realtime table.
     */
    private val mAdapter by lazy {
        ExcelOneAdapter(this,contentView?.findViewById<View>(R.id.head) as RelativeLayout)
    }
    /**
     * Realtime level-1 category table: header head2 and list listView2. It is filled by
     * showExcelTwo and by realtime first-level sorts.
     */
    private val mAdapter2 by lazy {
        ExcelTwoAdapter(this,contentView?.findViewById<View>(R.id.head2) as RelativeLayout)
    }
    /**
     * Realtime level-2 table: header head3 and list listView3. It is filled by showExcelThree and
     * by realtime second-level sorts.
     */
    private val mAdapter3 by lazy {
        ExcelThreeAdapter(this,contentView?.findViewById<View>(R.id.head3) as RelativeLayout)
    }
    /*今日*/
    private val mAdapter4 by lazy {
        // Day level-2 table, with header today_head3 and list today_listView3. It is filled by
        // showTodayExcelThree and by day second-level sorts.
        ExcelThreeAdapter(this,contentView?.findViewById<View>(R.id.today_head3) as RelativeLayout)
    }
    private val mTodayAdapter by lazy {
        // Day level-1 table, with header today_head2 and list today_listView2. It is filled by
        // showTodayExcel and by day first-level sorts.
        TodayExcelTwoAdapter(this,contentView?.findViewById<View>(R.id.today_head2) as RelativeLayout)
    }

    private val mMonthAdapter by lazy {
        // Month level-1 table, with header month_head2 and list month_listView5. It is filled by
        // showMonthExcel and by month first-level sorts.
        MonthExcelTwoAdapter(this,contentView?.findViewById<View>(R.id.month_head2) as RelativeLayout)

    }
    private val mYearAdapter by lazy {
        // Year level-1 table, with header year_head2 and list year_listView5. It is filled by
        // showYearExcel and by year first-level sorts.
        YearExcelTwoAdapter(this,contentView?.findViewById<View>(R.id.year_head2) as RelativeLayout)

    }

    private val mAdapter5 by lazy {
        // Month level-2 table, with header month_head3 and list month_listView3.
        ExcelThreeAdapter(this,contentView?.findViewById<View>(R.id.month_head3) as RelativeLayout)
    }

    private val mAdapter6 by lazy {
        // Year level-2 table, with header year_head3 and list year_listView3.
        ExcelThreeAdapter(this,contentView?.findViewById<View>(R.id.year_head3) as RelativeLayout)
    }
    private val mNewShopAdapter by lazy {
        // Pay-type table of the new-shop section, filled only by showNewShopExcel.
        NewShopAdapter(this,contentView?.findViewById<View>(R.id.new_shop_head2) as RelativeLayout)
    }

    /**
     * Second presenter. initData uses it for userLogIn with a page code, and onPause uses it for
     * userLogOut; its showuserLogIn callback supplies mLoginInId.
     */
    val mBasePresenter by lazy { BusinessBasePresenter() }


    /**
     * 节假日列表的adapter
     */
    private val mHoildayAdapter by lazy {
        // Filled by showHoildaysData together with hoildayData, so the holiday list rows and the
        // entries the item click reads come from the same list.
        HoildayListAdapter(this@BusinessStoreActivity)
    }

    private var areaCode: String? = null
    /**
     * Passenger-flow bar chart view, inflated anew on each realtime response by showSdklChart. It
     * is not attached there; the sdkl tab puts it into fragment_layout.
     */
    private var barView: View? = null
    private var bar_chart: BarChart? = null
    /**
     * Sent as the first argument of every report request. It is "" on the authority-level-4/5
     * paths and on single-shop entry, and otherwise comes from the "bucode" extra. The holiday
     * item click shows a toast instead of opening the detail screen when it is null.
     */
    var bucode:String? = null//地区code
    /**
     * When set, its text is parsed with toInt() and used instead of position as the index into
     * locationDatas everywhere. Text that is not an integer throws NumberFormatException at the
     * first such lookup.
     */
    var chooseid: String? = null
    /**
     * Root of the inflated layout, assigned at the start of initContentView and read by every
     * show*, sort and listener method. Because it is lateinit, any access before initContentView
     * throws. This also applies to the lazy adapters and the touch listeners, which read it.
     */
    internal lateinit var contentView: View
    /**
     * Last realtime HomeData, kept after showHomeData so the button_one tap can rebuild the
     * category tables and the realtime sort headers can send its rows.
     */
    var datas: HomeData? = null
    /**
     * Query date shared by every section. It comes from the "date" extra, from a picked date in
     * onDateSet, from a response's selectDate converted by CommonUtils.StringToDate, or from the
     * defaults in initData and the refresh listeners. A value set in one section carries over into
     * another, except that holidays and new shop overwrite it when opened.
     */
    var date: String? = null
    private var dateDialog: ScreeningDateDialog? = null
    /**
     * Holiday rows of the last showHoildaysData call. The holiday list's item click reads the
     * entry at the clicked row index.
     */
    private var hoildayData: List<FestivalMainKpiDataVO>? = null


    /**
     * 无日期为0，有日期为1，月为2，年为3，节假日为4，新店为5
     */
    private var infoType: Int = 0
    /**
     * Customer order price line chart view. showKdj builds it, and only the kdj tab puts it on
     * screen.
     */
    private var lineView: View? = null
    private var line_chart: LineChart? = null
    /**
     * Each of the three picker dialogs is built on the first tap of its date control and kept, so
     * later taps reuse the same dialog. All three report to onDateSet.
     */
    private var mDialogDay: TimePickerDialog? = null
    private var mDialogMonth: TimePickerDialog? = null
    private var mDialogYear: TimePickerDialog? = null
    /**
     * Replaced by showMonthData. The month sort headers serialize its categoryTable body, or the
     * categoryLevel2Table entry at choosePositon, and send it to the presenter.
     */
    var monthData:MonthHomeData? = null//月的接口数据
    private var monthDateDialog: ScreeningDateDialog? = null
    /**
     * For authority levels other than 4 and 5, the store buttons show this name before the shop as
     * "name-shop". For type 3 they show it alone. The authority-4/5 paths set it to "".
     */
    var name: String? = null
    var newShopDateDialog: ScreeningDateDialog? = null
    /**
     * The "from" extra. In initContentView, "month", "year" and "holidays" select infoType 2, 3
     * and 4.
     */
    private var pageType: String? = null
    /**
     * Sales line chart view. showSdxsChart builds it and, unlike the other two charts, also places
     * it into fragment_layout at once.
     */
    private var sdxslineChart: LineChart? = null
    private var sdxslineView: View? = null
    /**
     * Shop sent with the day, month, year, new-shop, holiday and type-3 realtime requests. Before
     * each day, month, year and new-shop refresh it is read again from locationDatas at the
     * current index. The exception is type 3, where the value taken from the extras is kept.
     */
    var shopCode:String? = null//门店code
    /**
     * Which picker was opened last: 1 for year, 2 for month, 3 for day. onDateSet uses it to
     * choose the section to refresh; while it is still 0, a picked date is only stored.
     */
    private var timeType: Int = 0
    /**
     * Area code passed with the area, day, month, year and holiday requests. It is "" on the
     * authority and single-shop paths.
     */
    var toadyAreaCode: String? = null
    /**
     * Last day response. The day sort headers serialize its category rows and send them to the
     * presenter.
     */
    var todayData: TodayHomeData? = null
    /**
     * Pie chart layout of the day, month or year category chart. Each chart method inflates a new
     * one and overwrites this field, so it holds whichever chart was built last.
     */
    private var todayDepartmentView: View? = null

    /**
     * Entry context, read from the extras or set in initContentView. Values 1 and 2 choose the
     * area and business-type realtime requests. Value 3 marks a single shop: its name is shown
     * alone, and the refresh listeners never re-read its shopCode from locationDatas. The
     * authority-4/5 paths set it to 1.
     */
    var type: Int? = null
    /**
     * Replaced by showYearData and read by the year sort headers.
     */
    var yearData:MonthHomeData? = null//年的接口数据
    private var yearDateDialog: ScreeningDateDialog? = null

    /**
     * 头部中间列表部分的touch监听
     */
    private val mHeadListTouchLinstener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.head2)!!.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1).onTouchEvent(event);
        // Returning false leaves the event unconsumed. The touched header or list still handles it
        // after the scroll view inside head2 has received the same event. The !! throws when head2
        // is missing.
        false
    }
    /**
     * Same forwarding for head3, but with safe calls, so a missing header or scroll view skips the
     * forward instead of throwing.
     */
    private val mHeadListTouchLinstener2 = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.head3)?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event);
        false
    }
    /* 今日的头部监听*/
    private val mTodayHeadListTouchLinstener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.store_today)!!.findViewById<View>(R.id.today_head2).findViewById<ObserverHScrollView>(R.id.today_horizontalScrollView1).onTouchEvent(event);
        // The day, month and year listeners follow the same pattern. Each reaches its header
        // through its own section (store_today, store_month, store_year) with !!, so a missing
        // section throws on the first touch. The scroll view id differs: both day headers and the
        // month and year level-1 headers look up today_horizontalScrollView1, while the month and
        // year level-2 headers look up horizontalScrollView1.
        false
    }
    private val mTodayHeadListTouchLinstener2 = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.store_today)!!.findViewById<View>(R.id.today_head3).findViewById<ObserverHScrollView>(R.id.today_horizontalScrollView1)?.onTouchEvent(event);
        false
    }
   /* 月的头部监听*/
    private val mMonthHeadListTouchLinstener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.store_month)!!.findViewById<View>(R.id.month_head2).findViewById<ObserverHScrollView>(R.id.today_horizontalScrollView1).onTouchEvent(event);
        false
    }
    private val mMonthHeadListTouchLinstener2 = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.store_month)!!.findViewById<View>(R.id.month_head3).findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event);
        false
    }
    /* 年的头部监听*/
    private val mYearHeadListTouchLinstener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.store_year)!!.findViewById<View>(R.id.year_head2).findViewById<ObserverHScrollView>(R.id.today_horizontalScrollView1).onTouchEvent(event);
        false
    }
    private val mYearHeadListTouchLinstener2 = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.store_year)!!.findViewById<View>(R.id.year_head3).findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event);
        false
    }
    /**
     * Level-1 table type. It is 0 until the first day, month, year or new-shop refresh sets it to
     * 2. The level-1 table builders fill rows only when it is 2, so before that they bind an empty
     * list. It is also handed to the level-1 adapters, including for sorted rows.
     */
    private var todayType: Int = 0
    /**
     * The "intentType" extra, 0 when absent. A value of 0 takes the plain-extras path in
     * initContentView and hides top_btn. Any other value goes through the search and authority
     * branches and shows top_btn.
     */
    private var topBtnType :Int? = 0

    /**
     * 当前部门排序方式
     */
    private var mCurrentDeparmentSort = UrlConstant.DESC
    /**
     * Budget-column order of the realtime level-1 table. showSort flips it together with
     * mCurrentDeparmentSort, so both always hold the same value.
     */
    private var mCurrentDeparmentYSDCSort = UrlConstant.DESC
    /**
     * 当前部门第二排序方式
     */
    private var mCurrentDeparmentSecondSort = UrlConstant.DESC
    /**
     * Level-2 counterpart, flipped together with mCurrentDeparmentSecondSort by showSecondSort.
     */
    private var mCurrentDeparmentYSDCSecondSort = UrlConstant.DESC

    /**
     * 分类的code
     */
    private var categoryCode : String? = ""


    /**
     * 今天当前收入金额的排序方式 和
     * 毛利率,库存金额,在租天数
     */
    private var mTodayFormatJESort = UrlConstant.DESC
    /**
     * The four level-1 flags for day, month and year have one writer, ToadyshowSort, which flips
     * them all together, so they always share one value. Each column click still sends the flag
     * named after its own column.
     */
    private var mTodayFormatMLLSort = UrlConstant.DESC
    private var mTodayFormatKCJESort = UrlConstant.DESC
    private var mTodayFormatZZTSSort = UrlConstant.DESC
    /**
     * The level-2 flags, flipped together by ToadySecondshowSort in the same way. Day, month and
     * year all share them.
     */
    private var mTodayFormatJESecondSort = UrlConstant.DESC
    private var mTodayFormatMLLSecondSort = UrlConstant.DESC
    private var mTodayFormatKCJESecondSort = UrlConstant.DESC
    private var mTodayFormatZZTSSecondSort = UrlConstant.DESC

    /**
     * Picker callback for all three date dialogs. CommonUtils.getDateToString turns the chosen
     * time into the date text, which is stored before the refresh starts. The year, month and day
     * refresh listeners read date when they build their request. timeType decides which section's
     * SmartRefreshLayout is refreshed.
     */
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {

        date = CommonUtils.getDateToString(millseconds)
        if (timeType == 1) {
            contentView.findViewById<SmartRefreshLayout>(R.id.year_store_refreshLayout).autoRefresh()
        } else if (timeType == 2) {
            contentView.findViewById<SmartRefreshLayout>(R.id.month_store_refreshLayout).autoRefresh()
        } else if (timeType == 3) {
            contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).autoRefresh()
        }
    }


    /**
     * Attaching in the initializer means both presenters hold this view from construction, before
     * initContentView runs. Most callbacks touch contentView, so one arriving before it is
     * assigned would throw.
     */
    init {
        mPresenter.attachView(this)
        mBasePresenter.attachView(this)

    }

    /**
     * Both presenters are detached here, as the counterpart of the attach in the init block.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        mBasePresenter.detachView()
    }

    /**
     * Stores the id returned for the last userLogIn. A null issue or null data sets it to null,
     * which onPause then passes on to userLogOut.
     */
    override fun showuserLogIn(issue: BaseBean?) {
        mLoginInId = issue?.data?.id
    }

    /**
     * Every pause logs the stored id out before the activity pauses. In this class userLogIn is
     * called only from initData, for sections 0 to 3.
     */
    override fun onPause() {
        mBasePresenter.userLogOut(mLoginInId)
        super.onPause()
    }

    /**
     * Inflates the layout and decides which shop, section and date to show. infoType comes from
     * the date, "from" and "TYPE" extras. The shop list comes from one of three sources: a search
     * entry with one synthesized shop, the login authority data for levels 4 and 5, or the "data"
     * and "position" extras. The method returns early, without loading data or setting listeners,
     * when the authority data is missing or no shop was found.
     */
    override fun initContentView(): View {
       contentView = View.inflate(this, R.layout.activity_business_current_store, null)
        // A date containing "-" is converted by CommonUtils.StringToDate; any other non-null text
        // is used as given.
        date = intent?.getStringExtra("date")
        pageType=intent?.getStringExtra("from")
        if(date!=null && date!!.indexOf("-")!=-1){
            date=CommonUtils.StringToDate(date)
        }
        // A passed date selects the day section (1), and the checks below may override it. Because
        // they run in order, the last match wins: "TYPE" = "NEW_SHOP" beats "holidays", which
        // beats "year", which beats "month". Example: a date plus from = "year" gives infoType 3.
        infoType = if(date != null){
            1
        }else{
            0
        }
        // pageType may be null. Kotlin's equals on a null String? receiver returns false here, so
        // a missing "from" extra forces no section.
        if(pageType.equals("month")){
            infoType = 2
        }
        if(pageType.equals("year")){
            infoType = 3
        }
        if(pageType.equals("holidays")){
            infoType = 4
        }
        if(intent?.getStringExtra("TYPE").equals("NEW_SHOP")){
            infoType = 5
        }
        // getIntExtra returns 0 when the extra is missing, so topBtnType is null only when intent
        // itself is null. The null check sends that case into the branch below.
        topBtnType = intent?.getIntExtra("intentType",0)
        if(topBtnType == null || topBtnType != 0){
            when {
                intent != null -> {
                    // Search entry: one shop from the "shopCode" and "shopName" extras, with type
                    // 3 and empty area codes, so the refreshes use shopCode directly.
                    if(intent.getIntExtra("search",0)  == 1){
                        type = 3
                        shopCode = intent?.getStringExtra("shopCode")
                        name = intent?.getStringExtra("shopName")
                        bucode=""
                        toadyAreaCode=""
                        locationDatas?.clear()
                        //造一条门店数据
                        val excelTwoBean = ExcelTwoBean()
                        // name.toString() turns a missing shopName into the text "null". The same
                        // holds for shopCode on the next line, so the synthesized shop always has
                        // non-null strings.
                        excelTwoBean.name = name.toString()
                        excelTwoBean.id = shopCode.toString()
                        locationDatas?.add(excelTwoBean)
                    } else {
                        // Authority levels 4 and 5 ignore the shop extras and list shops from
                        // Constant.AUTHLEVEL.sAuthBean. CommonUtils.checkData runs first; if
                        // sAuthBean is still null after it, the bare layout is returned, with no
                        // section selected and no listeners set.
                        if(Constant.AUTHLEVEL.CODE == 4 || Constant.AUTHLEVEL.CODE == 5){
                            CommonUtils.checkData(this,this)
                            if (Constant.AUTHLEVEL.sAuthBean == null) return contentView
                            // Level 4 turns every newShopList entry into a shop and selects the
                            // first one. A null or empty list shows the permission toast and
                            // leaves locationDatas empty.
                            if(Constant.AUTHLEVEL.CODE == 4){
                                if(Constant.AUTHLEVEL.sAuthBean.data.newShopList != null && Constant.AUTHLEVEL.sAuthBean.data.newShopList.size >0){
                                    for(item in Constant.AUTHLEVEL.sAuthBean.data.newShopList){
                                        val excelTwoBean = ExcelTwoBean()
                                        excelTwoBean.name = item.shopName
                                        excelTwoBean.id = item.shopCode
                                        locationDatas!!.add(excelTwoBean)
                                    }
                                    shopCode = Constant.AUTHLEVEL.sAuthBean.data.newShopList[0].shopCode
                                }else{
                                    // With no shops, the toast is shown and the list stays
                                    // empty, so the screen stops before initData below.
                                    val toast = Toast.makeText(this,"账号权限异常，请拨打400-555-0100报障",Toast.LENGTH_LONG)
                                    toast.show()
                                }
                            }else{
                                // Level 5 uses the first area of the first shopAuth entry. Its
                                // shopList is read at index 0 without a size check, so it must
                                // hold at least one shop. Each missing level above it shows the
                                // same toast and leaves the list empty.
                                if(Constant.AUTHLEVEL.sAuthBean.data.shopAuth != null &&  Constant.AUTHLEVEL.sAuthBean.data.shopAuth.size >0){
                                    if(Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0] !=null){
                                        if(Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList != null &&Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList.size >0 ){
                                            for(item in Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList[0].shopList){
                                                val excelTwoBean = ExcelTwoBean()
                                                excelTwoBean.name = item.shopName
                                                excelTwoBean.id = item.shopCode
                                                locationDatas!!.add(excelTwoBean)
                                            }
                                            shopCode = Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList[0].shopList[0].shopCode
                                        }else{
                                            val toast = Toast.makeText(this,"账号权限异常，请拨打400-555-0100报障",Toast.LENGTH_LONG)
                                            toast.show()
                                        }
                                    }else{
                                        val toast = Toast.makeText(this,"账号权限异常，请拨打400-555-0100报障",Toast.LENGTH_LONG)
                                        toast.show()
                                    }
                                }else{
                                    val toast = Toast.makeText(this,"账号权限异常，请拨打400-555-0100报障",Toast.LENGTH_LONG)
                                    toast.show()
                                }
                            }
                            // After either authority path, the screen resets to the first shop
                            // with type 1. The realtime refresh then calls requestBuAreaShopData
                            // with that shop's id and empty area codes.
                            name = ""
                            position = 0
                            type = 1
                            bucode=""
                            toadyAreaCode=""
                            categoryCode=""
                        }else{
                            // Plain entry: the caller passes the whole shop list and the selected
                            // index. The cast requires the "data" extra to be present. "position"
                            // defaults to 0 and must be a valid index into the list, because
                            // shopCode is read from that entry at once.
                            locationDatas = intent.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
                            position = intent.getIntExtra("position", 0)
                            shopCode= locationDatas?.get(position)?.id
                            bucode = intent?.getStringExtra("bucode")
                            type = intent?.getIntExtra("type", 0)
                            name = intent?.getStringExtra("name")
                            toadyAreaCode = intent.getStringExtra("areaCode")
                        }
                    }
                }
                else -> {
                    // Same authority and extras handling as the branch above, for the case where
                    // the when condition on intent does not hold.
                    if(Constant.AUTHLEVEL.CODE == 4 || Constant.AUTHLEVEL.CODE == 5){
                        CommonUtils.checkData(this,this)
                        if (Constant.AUTHLEVEL.sAuthBean == null) return contentView
                        if(Constant.AUTHLEVEL.CODE == 4){
                            if(Constant.AUTHLEVEL.sAuthBean.data.newShopList != null && Constant.AUTHLEVEL.sAuthBean.data.newShopList.size >0){
                                for(item in Constant.AUTHLEVEL.sAuthBean.data.newShopList){
                                    val excelTwoBean = ExcelTwoBean()
                                    excelTwoBean.name = item.shopName
                                    excelTwoBean.id = item.shopCode
                                    locationDatas!!.add(excelTwoBean)
                                }
                                shopCode = Constant.AUTHLEVEL.sAuthBean.data.newShopList[0].shopCode
                            }else{
                                val toast = Toast.makeText(this,"账号权限异常，请拨打400-555-0100报障",Toast.LENGTH_LONG)
                                toast.show()
                            }
                        }else{
                            if(Constant.AUTHLEVEL.sAuthBean.data.shopAuth != null &&  Constant.AUTHLEVEL.sAuthBean.data.shopAuth.size >0){
                                if(Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0] !=null){
                                    if(Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList != null &&Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList.size >0 ){
                                        for(item in Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList[0].shopList){
                                            val excelTwoBean = ExcelTwoBean()
                                            excelTwoBean.name = item.shopName
                                            excelTwoBean.id = item.shopCode
                                            locationDatas!!.add(excelTwoBean)
                                        }
                                        shopCode = Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList[0].shopList[0].shopCode
                                    }else{
                                        val toast = Toast.makeText(this,"账号权限异常，请拨打400-555-0100报障",Toast.LENGTH_LONG)
                                        toast.show()
                                    }
                                }else{
                                    val toast = Toast.makeText(this,"账号权限异常，请拨打400-555-0100报障",Toast.LENGTH_LONG)
                                    toast.show()
                                }
                            }else{
                                val toast = Toast.makeText(this,"账号权限异常，请拨打400-555-0100报障",Toast.LENGTH_LONG)
                                toast.show()
                            }
                        }
                        name = ""
                        position = 0
                        type = 1
                        bucode=""
                        toadyAreaCode=""
                        categoryCode=""
                    }else{
                        locationDatas = intent.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
                        position = intent.getIntExtra("position", 0)
                        shopCode= locationDatas?.get(position)?.id
                        bucode = intent?.getStringExtra("bucode")
                        type = intent?.getIntExtra("type", 0)
                        name = intent?.getStringExtra("name")
                        toadyAreaCode = intent.getStringExtra("areaCode")
                    }
                }
            }
        }else{
            // intentType 0 entry: type and name come from the extras. Any type but 3 reads the
            // list, index and codes from the extras, as in the plain branch. Type 3 builds the
            // single synthesized shop from "shopCode" and the name, like the search entry.
            type = intent?.getIntExtra("type", 0)
            name = intent?.getStringExtra("name")
            if(type == null || type != 3){
                toadyAreaCode = intent.getStringExtra("areaCode")
                bucode =  intent?.getStringExtra("bucode")
                locationDatas = intent.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
                position = intent.getIntExtra("position", 0)
                shopCode = locationDatas?.get(position)?.id
            }else{
                shopCode = intent?.getStringExtra("shopCode")
                bucode=""
                toadyAreaCode=""
                locationDatas?.clear()
                //造一条门店数据
                val excelTwoBean = ExcelTwoBean()
                excelTwoBean.name = name.toString()
                excelTwoBean.id = shopCode.toString()
                locationDatas?.add(excelTwoBean)
            }
        }

        // An empty shop list stops here, whether it came from the authority toasts or from an
        // empty "data" extra. No section is selected, no request is sent and no listener or button
        // visibility is set.
        if (locationDatas.isEmpty()) return contentView
        // initData shows the section chosen above and starts its refresh. initListener then wires
        // the controls of all six sections at once, hidden ones included.
        initData(infoType)
        initListener()

        // top_btn appears only for entries with a non-zero intentType.
        contentView.top_btn.visibility = if(topBtnType == 0){
            View.GONE
        }else{
            View.VISIBLE
        }

        // Level 5 gets the new-shop button and loses the day, month, year and holidays buttons;
        // every other level gets the opposite. The realtime button is not touched here.
        contentView.store_new_btn.visibility = if(Constant.AUTHLEVEL.CODE == 5){
            View.VISIBLE
        }else{
            View.GONE
        }
        contentView.store_today_btn.visibility = if(Constant.AUTHLEVEL.CODE == 5){
            View.GONE
        }else{
            View.VISIBLE
        }
        contentView.store_month_btn.visibility = if(Constant.AUTHLEVEL.CODE == 5){
            View.GONE
        }else{
            View.VISIBLE
        }
        contentView.store_year_btn.visibility = if(Constant.AUTHLEVEL.CODE == 5){
            View.GONE
        }else{
            View.VISIBLE
        }
        contentView.store_holidays_btn.visibility = if(Constant.AUTHLEVEL.CODE == 5){
            View.GONE
        }else{
            View.VISIBLE
        }
        // The cumulative-sales label uses different wording for level 5.
        contentView.ljxs_number_title.text = if(Constant.AUTHLEVEL.CODE == 5){
            "累计收银(千元)"
        }else{
            "累计销售(千元)"
        }

        return contentView
    }

    /**
     * Callback for the new-shop request. NODATA only adds a toast; the refresh animation is ended
     * and both fill methods still run with whatever data arrived.
     */
    override fun  	showNewShopData(issue: NewShopBean){
        if(issue.message.equals("NODATA")){
            val toast = Toast.makeText(this,"数据暂无生成，请稍后",Toast.LENGTH_SHORT)
            toast.show()
        }
        contentView.new_shop_refreshLayout.finishRefresh()
        showNewShopDatas(issue)
        showNewShopExcel(issue)
    }

    // Binds the new-shop figures from a response to the text and doughnut views on screen.
    fun showNewShopDatas(issue: NewShopBean) {
                // 新店
                val newShop = issue.data
                // Null data (a NODATA reply) leaves every figure as it was.
                if (newShop == null) return
                // Each !! throws NullPointerException if the nested object is null. Views bound
                // before the throw keep their new text, and the rest keep their old text.
                contentView.findViewById<TextView>(R.id.lls).text = newShop?.mellonDayCrvMartAppDataVO!!.browseQty
                contentView.findViewById<TextView>(R.id.xzs).text = newShop?.mellonDayCrvMartAppDataVO!!.downloadQty
                contentView.findViewById<TextView>(R.id.zhl).text = newShop?.mellonDayCrvMartAppDataVO!!.transformRate
                contentView.findViewById<TextView>(R.id.bks).text = newShop?.mellonDayCrvMartAppDataVO!!.memberBoundQty
                contentView.findViewById<TextView>(R.id.fgl).text = newShop?.mellonDayCrvMartAppDataVO!!.repeatPurchaseRate
                contentView.findViewById<TextView>(R.id.new_shop_updateTime).text = newShop?.date!!.selectDate
                contentView.findViewById<TextView>(R.id.new_shop_ljxs_number).text = newShop?.netSales!!.value
                contentView.findViewById<TextView>(R.id.new_shop_kl).text = newShop?.cashRegister!!.value
                contentView.findViewById<TextView>(R.id.new_shop_kd).text = newShop?.salesMarginRate!!.value
                contentView.findViewById<TextView>(R.id.new_shop_kll).text = newShop?.totalPassengerFlow!!.value
                contentView.findViewById<TextView>(R.id.new_shop_kdj_num).text = newShop?.totalCustomerOrderPrice!!.value
                contentView.findViewById<TextView>(R.id.new_shop_kcje).text = newShop?.netInventory!!.value
                contentView.findViewById<TextView>(R.id.new_shop_zzts).text = newShop?.inventoryDaysOfTurnover!!.value

                // Budget completion comes as text whose last character is cut off before parsing,
                // so "87.5%" draws 87.5F. A null value, an empty string or text that does not
                // parse as a number throws.
                contentView.findViewById<DoughnutView>(R.id.new_shop_doughnutView).setValue(newShop!!.netSalesBudgetReached.value!!.substring(0, newShop.netSalesBudgetReached!!.value!!.length - 1).toFloat())

                // From here the channel objects are read with plain dots. Each channel fills three
                // views: the view without a suffix gets tranValue, the view with suffix 2 gets
                // tranAmount and the view with suffix 3 gets atv.
                contentView.findViewById<TextView>(R.id.selfCashRegister).text = newShop.selfCashRegister.tranValue
                contentView.findViewById<TextView>(R.id.selfCashRegister2).text = newShop.selfCashRegister.tranAmount
                contentView.findViewById<TextView>(R.id.selfCashRegister3).text = newShop.selfCashRegister.atv
                contentView.findViewById<TextView>(R.id.facePurchasing).text = newShop.facePurchasing.tranValue
                contentView.findViewById<TextView>(R.id.facePurchasing2).text = newShop.facePurchasing.tranAmount
                contentView.findViewById<TextView>(R.id.facePurchasing3).text = newShop.facePurchasing.atv
                contentView.findViewById<TextView>(R.id.smallProgramPurchasing).text = newShop.smallProgramPurchasing.tranValue
                contentView.findViewById<TextView>(R.id.smallProgramPurchasing2).text = newShop.smallProgramPurchasing.tranAmount
                contentView.findViewById<TextView>(R.id.smallProgramPurchasing3).text = newShop.smallProgramPurchasing.atv
                contentView.findViewById<TextView>(R.id.crvAppPurchasing).text = newShop.crvAppPurchasing.tranValue
                contentView.findViewById<TextView>(R.id.crvAppPurchasing2).text = newShop.crvAppPurchasing.tranAmount
                contentView.findViewById<TextView>(R.id.crvAppPurchasing3).text = newShop.crvAppPurchasing.atv
                contentView.findViewById<TextView>(R.id.o2oCrvApp).text = newShop.o2oCrvApp.tranValue
                contentView.findViewById<TextView>(R.id.o2oCrvApp2).text = newShop.o2oCrvApp.tranAmount
                contentView.findViewById<TextView>(R.id.o2oCrvApp3).text = newShop.o2oCrvApp.atv
                contentView.findViewById<TextView>(R.id.o2oJDArrives).text = newShop.o2oJDArrives.tranValue
                contentView.findViewById<TextView>(R.id.o2oJDArrives2).text = newShop.o2oJDArrives.tranAmount
                contentView.findViewById<TextView>(R.id.o2oJDArrives3).text = newShop.o2oJDArrives.atv
                contentView.findViewById<TextView>(R.id.o2oMeituan).text = newShop.o2oMeituan.tranValue
                contentView.findViewById<TextView>(R.id.o2oMeituan2).text = newShop.o2oMeituan.tranAmount
                contentView.findViewById<TextView>(R.id.o2oMeituan3).text = newShop.o2oMeituan.atv
                contentView.findViewById<TextView>(R.id.freshFoodOrdering).text = newShop.freshFoodOrdering.tranValue
                contentView.findViewById<TextView>(R.id.freshFoodOrdering2).text = newShop.freshFoodOrdering.tranAmount
                contentView.findViewById<TextView>(R.id.freshFoodOrdering3).text = newShop.freshFoodOrdering.atv
                contentView.findViewById<TextView>(R.id.o2oelm).text = newShop.hungry.tranValue
                contentView.findViewById<TextView>(R.id.o2oelm2).text = newShop.hungry.tranAmount
                contentView.findViewById<TextView>(R.id.o2oelm3).text = newShop.hungry.atv

    }

    // Fills the new-shop table with one row per pay type and binds it to the list view
    private fun showNewShopExcel(data: NewShopBean?) {
        // One row per pay type: the ExcelTwoBean fields name, sdxs, sdkl and o2o carry the
        // pay-type name, its payTranvalue, its payValue and its trantranvaluePec. A null response,
        // data, table or body leaves the list empty, and an empty table is bound.
        val list = ArrayList<ExcelTwoBean>()
        if (data != null) {
            val newShopData = data.data
            if (newShopData != null) {
                val payTypeTable = newShopData.payTypeTable
                if (payTypeTable != null) {
                    val body = payTypeTable.body
                    if (body != null) {
                        for (bean in body) {
                            val bsBean = ExcelTwoBean()
                            bsBean.name = bean.payTypeName   //支付渠道
                            bsBean.sdxs = bean.payTranvalue  //单店销售
                            bsBean.sdkl = bean.payValue      //笔数
                            bsBean.o2o = bean.trantranvaluePec//占比
                            list.add(bsBean)
                        }
                    }
                }
            }
        }
        (contentView.findViewById<View>(R.id.new_shop_listView) as PullToRefreshListView).minimumHeight = list.size * 140
        (contentView.findViewById<View>(R.id.new_shop_listView) as PullToRefreshListView).setMode(PullToRefreshBase.Mode.DISABLED)
        // The list's own pull-to-refresh is switched off above, and its minimum height is 140 px
        // per row, so 6 pay types reserve 840 px. Refreshing goes through new_shop_refreshLayout
        // instead. The rows are bound through the inner ListView.
        val listView = (contentView.findViewById<View>(R.id.new_shop_listView) as PullToRefreshListView).refreshableView
        mNewShopAdapter?.setData(list)
        listView?.adapter = mNewShopAdapter
    }

    /**
     * Switches the screen to one section. It sets the store button text, highlights that section's
     * button, shows its container and hides the other five, sets the title and starts the
     * section's refresh, whose listener sends the request. Sections 0 to 3 also log in with a page
     * code through mBasePresenter; holidays and new shop do not. Values outside 0 to 5 change
     * nothing.
     */
    fun initData(showType: Int) {
        when (showType) {
        /* 实时 */
            0 -> {
                // The page code passed to userLogIn differs per section. The returned id comes
                // back through showuserLogIn.
                mBasePresenter.userLogIn("SS4")
                if (type == null || type!! != 3) {
                    // For levels other than 4 and 5 the store button shows "name-shop"; for those
                    // two levels it shows the bare shop name, and for type 3 it shows name alone.
                    // Example: name "North" and shop "No.2" give "North-No.2". The index is
                    // chooseid when set, otherwise position. The same rule repeats in the day,
                    // month, year and holidays branches.
                    contentView.current_avatar_btn.text = if (Constant.AUTHLEVEL.CODE == 5 || Constant.AUTHLEVEL.CODE == 4) {
                        locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name
                    } else {
                        name + '-' + locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name
                    }
                } else {
                    contentView.current_avatar_btn.text = name
                }

                contentView.listView1.visibility=View.GONE
                contentView.button_one.text="品类"
                contentView.excel_title.text="·  商品品类累计销售  ·"
                contentView?.head2?.findViewById<TextView>(R.id.textView1)?.text="品类"
                contentView?.head3?.findViewById<TextView>(R.id.textView1)?.text="品类"
                CommonUtils.showOnclickStatus(contentView.store_ss_btn)
                CommonUtils.showStatus(contentView.store_today_btn)
                CommonUtils.showStatus(contentView.store_holidays_btn)
                CommonUtils.showStatus(contentView.store_year_btn)
                CommonUtils.showStatus(contentView.store_month_btn)
                CommonUtils.showStatus(contentView.store_new_btn)
                // The realtime section opens on the sales chart. Its tab is highlighted, the
                // hourly table header and listView1 are hidden, and the table button shows its
                // normal image.
                CommonUtils.showOnclickStatus(contentView.sdxs)
                CommonUtils.showStatus(contentView.sdkl)
                CommonUtils.showStatus(contentView.kdj)
                CommonUtils.showOnclickStatus(contentView.button_one)
                contentView.head.visibility=View.GONE
                contentView!!.excel.setBackgroundResource(R.drawable.btn_table_normal)
                contentView.store_today?.visibility = View.GONE
                contentView.store_month?.visibility = View.GONE
                contentView.store_year?.visibility = View.GONE
                contentView.store_holidays?.visibility = View.GONE
                contentView.store_current?.visibility = View.VISIBLE
                contentView.new_store?.visibility = View.GONE
                // Level 5 sees the selected shop's name as the title instead of the fixed realtime
                // title.
                title_name_tv.text = if(Constant.AUTHLEVEL.CODE == 5) locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name else "实时-门店"

                // autoRefresh triggers current_refreshLayout's listener, which picks the realtime
                // request by type.
                contentView.current_refreshLayout.autoRefresh()

            }
            /* 今日 */
            1 -> {
                mBasePresenter.userLogIn("D4")
                if (type == null || type!! != 3) {
                    // Only the non-type-3 path fills an empty date with the server date here. A
                    // type-3 entry keeps its date; if that is null, the day refresh falls back to
                    // the login date converted by StringToDate.
                    if (date.isNullOrEmpty()) {
                        date = DateUtil.serverDate
                    }
                    contentView.today_avatar_btn.text = if (Constant.AUTHLEVEL.CODE == 5 || Constant.AUTHLEVEL.CODE == 4) {
                        locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name
                    } else {
                        name + '-' + locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name
                    }
                } else {
                    contentView.today_avatar_btn.text = name
                }

                CommonUtils.showOnclickStatus(contentView.store_today_btn)
                CommonUtils.showStatus(contentView.store_ss_btn)
                CommonUtils.showStatus(contentView.store_holidays_btn)
                CommonUtils.showStatus(contentView.store_year_btn)
                CommonUtils.showStatus(contentView.store_month_btn)
                CommonUtils.showStatus(contentView.store_new_btn)
                contentView?.store_today?.visibility = View.VISIBLE
                contentView?.store_current?.visibility = View.GONE
                contentView?.store_month?.visibility = View.GONE
                contentView?.store_year?.visibility = View.GONE
                contentView?.store_holidays?.visibility = View.GONE
                contentView?.new_store?.visibility = View.GONE
                CommonUtils.showOnclickStatus(contentView.today_md)
                CommonUtils.showStatus(contentView.today_bm)
                CommonUtils.showStatus(contentView.today_yt)
                title_name_tv.text = "日报-门店"

                contentView?.today_head2?.findViewById<TextView>(R.id.today_textView1)?.text="品类"
                contentView?.today_head3?.findViewById<TextView>(R.id.today_textView1)?.text="品类"

                contentView.today_refreshLayout.autoRefresh()

            }
            /* 月报 */
            2 -> {
                if (type == null || type!! != 3) {
                    contentView.month_store_avatar_btn.text = if (Constant.AUTHLEVEL.CODE == 5 || Constant.AUTHLEVEL.CODE == 4) {
                        locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name
                    } else {
                        name + '-' + locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name
                    }
                } else {
                    contentView.month_store_avatar_btn.text = name
                }
                // The month refresh starts here, before date is defaulted below. The month
                // listener applies the same default, StringToDate of the login date, whenever date
                // is null, so the request gets that value either way. A date left over from
                // another section is kept.
                mBasePresenter.userLogIn("M4")
                contentView.month_store_refreshLayout.autoRefresh()
                CommonUtils.showOnclickStatus(contentView.store_month_btn)
                CommonUtils.showStatus(contentView.store_ss_btn)
                CommonUtils.showStatus(contentView.store_today_btn)
                CommonUtils.showStatus(contentView.store_holidays_btn)
                CommonUtils.showStatus(contentView.store_year_btn)
                CommonUtils.showStatus(contentView.store_new_btn)
                contentView?.store_month?.visibility = View.VISIBLE
                contentView?.store_current?.visibility = View.GONE
                contentView?.store_today?.visibility = View.GONE
                contentView?.store_year?.visibility = View.GONE
                contentView?.store_holidays?.visibility = View.GONE
                contentView?.new_store?.visibility = View.GONE
                contentView.month_btn1.text="品类"
                contentView.month_title.text="·  品类销售占比  ·"
                contentView.month_title2.text="·  品类销售  ·"
                contentView?.month_head2?.findViewById<TextView>(R.id.today_textView1)?.text="品类"
                contentView?.month_head3?.findViewById<TextView>(R.id.today_textView1)?.text="品类"
                CommonUtils.showOnclickStatus(contentView.month_btn1)

                title_name_tv.text = "月报-门店"
                if (date.isNullOrEmpty()) {
                    date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                }
            }
            /* 年报 */
            3 -> {
                if (type == null || type!! != 3) {
                    contentView.year_store_avatar_btn.text = if (Constant.AUTHLEVEL.CODE == 5 || Constant.AUTHLEVEL.CODE == 4) {
                        locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name
                    } else {
                        name + '-' + locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name
                    }
                } else {
                    contentView.year_store_avatar_btn.text = name
                }
                // The year branch follows the month branch: page-code login, a refresh started
                // before the date default, and the same fallback to the converted login date.
                mBasePresenter.userLogIn("Y4")

                contentView.year_store_refreshLayout.autoRefresh()
                CommonUtils.showOnclickStatus(contentView.store_year_btn)
                CommonUtils.showStatus(contentView.store_ss_btn)
                CommonUtils.showStatus(contentView.store_today_btn)
                CommonUtils.showStatus(contentView.store_holidays_btn)
                CommonUtils.showStatus(contentView.store_month_btn)
                CommonUtils.showStatus(contentView.store_new_btn)
                contentView?.store_year?.visibility = View.VISIBLE
                contentView?.store_current?.visibility = View.GONE
                contentView?.store_month?.visibility = View.GONE
                contentView?.store_today?.visibility = View.GONE
                contentView?.store_holidays?.visibility = View.GONE
                contentView?.new_store?.visibility = View.GONE
                contentView.year_btn1.text="品类"
                contentView?.year_head2?.findViewById<TextView>(R.id.today_textView1)?.text="品类"
                contentView?.year_head3?.findViewById<TextView>(R.id.today_textView1)?.text="品类"
                contentView.year_title.text="·  品类销售占比  ·"
                contentView.year_title2.text="·  品类销售  ·"
                CommonUtils.showOnclickStatus(contentView.year_btn1)

                title_name_tv.text = "年报-门店"
                if (date.isNullOrEmpty()) {
                    date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                }
            }
            /* 年节报 */
            4 -> {
                if (type == null || type!! != 3) {
                    contentView.hoildays_avatar_btn.text = if (Constant.AUTHLEVEL.CODE == 5 || Constant.AUTHLEVEL.CODE == 4) {
                        locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name
                    } else {
                        name + '-' + locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name
                    }
                } else {
                    contentView.hoildays_avatar_btn.text = name
                }
                CommonUtils.showOnclickStatus(contentView.store_holidays_btn)
                CommonUtils.showStatus(contentView.store_ss_btn)
                CommonUtils.showStatus(contentView.store_today_btn)
                CommonUtils.showStatus(contentView.store_month_btn)
                CommonUtils.showStatus(contentView.store_year_btn)
                CommonUtils.showStatus(contentView.store_new_btn)
                contentView?.store_holidays?.visibility = View.VISIBLE
                contentView?.store_current?.visibility = View.GONE
                contentView?.store_month?.visibility = View.GONE
                contentView?.store_today?.visibility = View.GONE
                contentView?.store_year?.visibility = View.GONE
                contentView?.new_store?.visibility = View.GONE
                title_name_tv.text = "年节报-门店"
                // Holidays always replaces date with the login date converted by StringToDate,
                // discarding any date from another section. The holiday refresh then sends that
                // date.
                date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                contentView.hoildays_refreshLayout.autoRefresh()
            }
            /* 新门店 */
            5 -> {
                if (type == null || type!! != 3) {
                    // The new-shop button shows the bare shop name at every authority level.
                    contentView.new_shop_avatar_btn.text = locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name
                } else {
                    contentView.new_shop_avatar_btn.text = name
                }

                contentView.new_shop_refreshLayout.autoRefresh()

                CommonUtils.showOnclickStatus(contentView.store_new_btn)
                CommonUtils.showStatus(contentView.store_ss_btn)
                CommonUtils.showStatus(contentView.store_today_btn)
                CommonUtils.showStatus(contentView.store_month_btn)
                CommonUtils.showStatus(contentView.store_year_btn)
                CommonUtils.showStatus(contentView.store_holidays_btn)
                contentView?.new_store?.visibility = View.VISIBLE
                contentView?.store_current?.visibility = View.GONE
                contentView?.store_month?.visibility = View.GONE
                contentView?.store_today?.visibility = View.GONE
                contentView?.store_year?.visibility = View.GONE
                contentView?.store_holidays?.visibility = View.GONE
                // The server date replaces any date held before. The new-shop refresh fills date
                // itself only when it is null.
                date = DateUtil.serverDate

            }
        }
    }

    /**
     * Callback for the month request. The returned selectDate, converted, becomes the shared date.
     * Then the header figures, the category pie, the level-1 table, the level-2 tabs and the first
     * level-2 table are rebuilt from this response. monthData is replaced so the month sort
     * headers work on it.
     */
    override fun showMonthData(issue: MonthHomeBean) {
        if (issue.message.equals("NODATA")) {
            val toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show();
        }
        contentView.month_store_refreshLayout.finishRefresh()
        // A null selectDate keeps the current date.
        issue.data?.date?.selectDate?.let { date = CommonUtils.StringToDate(it) }
        CommonUtils.showOnclickStatus(contentView.month_btn1)
        showMonthPartData(issue)
        showMonthDeparmentChart(issue.data?.categoryPenetrationRate)
        // todayType is 2 after any month refresh, so the level-1 table is filled here.
        showMonthExcel(issue.data, todayType)
        monthData = issue.data
        showMonthExcelThreeTitle(issue.data)
        showMonthExcelThree(issue.data, 0)
        choosePositon = 0
        // The month tab strip is shown even when the response has no level-2 tables.
        contentView.month_horizontal_lv.visibility=View.VISIBLE

    }

    // 用月报数据填充门店页面的月报区域
    fun showMonthPartData(month: MonthHomeBean?) {
        val monthPartData = month?.data
        // These labels take the response text as it is. With a null response they are set to null,
        // which a TextView shows as empty text.
        contentView.findViewById<TextView>(R.id.month_time).text = monthPartData?.date?.selectMonth
        contentView.findViewById<TextView>(R.id.month_time_info).text = "${monthPartData?.date?.selectBeginDate} 至 ${monthPartData?.date?.selectEndDate}"
        contentView.findViewById<TextView>(R.id.month_last_time).text = monthPartData?.date?.lastYearMonth
        contentView.findViewById<TextView>(R.id.month_jr).text = monthPartData?.netSales?.value
        //同店增长
        CommonUtils.showInfoImg(contentView.findViewById(R.id.month_zz), monthPartData?.netSaleSameStoreSalesGrowth?.value)

        // Exactly "0%" hides the bar and shows the no-data image. A null value also compares
        // unequal, so the bar is then shown with progress "0".
        if (monthPartData?.netSalesBudgetReached?.value.equals("0%")) {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.month_nodata).visibility = View.VISIBLE
        } else {
            contentView.findViewById<ImageView>(R.id.month_nodata).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).visibility = View.VISIBLE
            // The bar takes its progress as a String. A missing figure or "--" becomes "0".
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).progress = if (monthPartData?.netSalesBudgetReachedNum != null && monthPartData.netSalesBudgetReachedNum?.value != "--") monthPartData.netSalesBudgetReachedNum?.value else "0"
        }

        if (monthPartData?.salesMarginBudgetReached?.value.equals("0%")) {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.month_nodata2).visibility = View.VISIBLE
        } else {
            contentView.findViewById<ImageView>(R.id.month_nodata2).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).visibility = View.VISIBLE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).progress = if (monthPartData?.salesMarginBudgetReachedNum != null && monthPartData.salesMarginBudgetReachedNum?.value != "--") monthPartData.salesMarginBudgetReachedNum?.value else "0"
        }

        // The percentage text is shown whether or not the bar is hidden.
        contentView.findViewById<TextView>(R.id.month_pb_num).text = monthPartData?.netSalesBudgetReached?.value
        contentView.findViewById<TextView>(R.id.month_pb_num2).text = monthPartData?.salesMarginBudgetReached?.value

        contentView.findViewById<TextView>(R.id.month_ml).text = monthPartData?.salesMargin?.value
        CommonUtils.showInfoImg(contentView.findViewById(R.id.month_ml_zz), monthPartData?.salesMarginSameStoreSalesGrowth?.value)

        //库存金额
        contentView.findViewById<TextView>(R.id.month_kcjr).text = monthPartData?.netInventory?.value
        //周转天数
        contentView.findViewById<TextView>(R.id.month_zzts).text = monthPartData?.inventoryDaysOfTurnover?.value


        contentView.findViewById<TextView>(R.id.month_kll).text = monthPartData?.totalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.month_kdj).text = monthPartData?.totalCustomerOrderPrice?.value

        contentView.findViewById<TextView>(R.id.month_kll_qt).text = monthPartData?.lastYearTotalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.month_kdj_qt).text = monthPartData?.lastYearTotalCustomerOrderPrice?.value
        // Null data stops here. The doughnuts, payment ratios, loss figures, the months block and
        // the nationwide fragment keep what the previous response put there.
        if (monthPartData == null) return

        // The rate arrives as text such as "12.5%". The last character is cut off and the rest is
        // parsed, giving 12.5F, while text without "%" or a null value gives 0F. This relies on
        // "%" being the final character. The !! on monthPartData here lets every later line read
        // it without ?.
        contentView.findViewById<DoughnutView>(R.id.month_doughnutView5).setValue(if (monthPartData!!.groupPurchaseAmountRate != null && (monthPartData.groupPurchaseAmountRate?.value?.contains("%") == true)) monthPartData.groupPurchaseAmountRate?.value?.substring(0, monthPartData.groupPurchaseAmountRate?.value!!.lastIndex)?.toFloat()!! else 0F, R.color.f3dca7, R.color.f3dca7)
        // A missing amount shows as "".
        contentView.findViewById<TextView>(R.id.month_doughnutView5_value).text = if (monthPartData.groupPurchaseAmount != null) monthPartData.groupPurchaseAmount?.value else ""
        // The o2o and member doughnuts follow the same parsing rule as the group-purchase one
        // above, each with its own colour pair.
        contentView.findViewById<DoughnutView>(R.id.month_doughnutView6).setValue(if (monthPartData.o2oSalesAmountRate != null && (monthPartData.o2oSalesAmountRate?.value?.contains("%") == true)) monthPartData.o2oSalesAmountRate?.value?.substring(0, monthPartData.o2oSalesAmountRate?.value!!.lastIndex)?.toFloat()!! else 0F, R.color.c5e7bb, R.color.c5e7bb)
        contentView.findViewById<TextView>(R.id.month_doughnutView6_value).text = if (monthPartData.o2oSalesAmount != null) monthPartData.o2oSalesAmount?.value else ""

        contentView.findViewById<DoughnutView>(R.id.month_doughnutView7).setValue(if (monthPartData.memberSalesAmountRate != null && (monthPartData.memberSalesAmountRate?.value?.contains("%") == true)) monthPartData.memberSalesAmountRate?.value?.substring(0, monthPartData.memberSalesAmountRate?.value!!.lastIndex)?.toFloat()!! else 0F, R.color.b2d4ee, R.color.b2d4ee)
        // The member label shows the text of memberSalesAmountRate, the same value the doughnut
        // parses.
        contentView.findViewById<TextView>(R.id.month_doughnutView7_value).text = if (monthPartData.memberSalesAmountRate != null) monthPartData.memberSalesAmountRate?.value else ""

        //现金支付数
        contentView.findViewById<TextView>(R.id.month_xj_num).text = monthPartData.cashPaymentRatio?.value
        //银行卡支付数
        contentView.findViewById<TextView>(R.id.month_yhk_num).text = monthPartData.bankCardPaymentRatio?.value
        //移动支付数
        contentView.findViewById<TextView>(R.id.month_yd_num).text = monthPartData.mobilePaymentRatio?.value
        //预付卡支付数
        contentView.findViewById<TextView>(R.id.month_yfk_num).text = monthPartData.prepaidCardPaymentRatio?.value

        // The loss message is set as text, while the four loss values go through
        // CommonUtils.showInfoImg.
        contentView.findViewById<TextView>(R.id.message).text = monthPartData.freshFoodLoss?.message
        CommonUtils.showInfoImg(contentView.findViewById(R.id.month_sx_qt), monthPartData.freshFoodLoss?.lastYearLost)
        CommonUtils.showInfoImg(contentView.findViewById(R.id.month_sx), monthPartData.freshFoodLoss?.lost)
        CommonUtils.showInfoImg(contentView.findViewById(R.id.month_sxshl), monthPartData.freshFoodLoss?.lostRate)
        CommonUtils.showInfoImg(contentView.findViewById(R.id.month_sxshl_qt), monthPartData.freshFoodLoss?.lastYearLostRate)
        //months 区域内的控件
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.month_kl_title)?.text = "客流(笔)"
        // Every lookup in this block is scoped to the months container, and a missing view is
        // skipped through the safe calls.
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.tgxs_num)?.text = monthPartData.groupPurchaseAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_pfxs_num)?.text = monthPartData.wholesaleSalesAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_pfxss)?.text = monthPartData.netInventory?.value

        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_pf_num)?.text = monthPartData.totalCustomerOrderPrice?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_hyxss)?.text = monthPartData.inventoryDaysOfTurnover?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_tg_titles)?.text = monthPartData.totalPassengerFlow?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_ls_num)?.text = monthPartData.retailSalesAmount?.value
        // When the value contains "%", the progress text drops its last character, so "76.2%"
        // gives "76.2". A null value, or one without "%" such as "--", gives "0". The online,
        // offline and member bars below use the same conversion.
        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb)?.progress = if (monthPartData.retailSalesAmountReached?.value == null) "0" else if (monthPartData.retailSalesAmountReached?.value!!.contains("%")) monthPartData.retailSalesAmountReached?.value?.substring(0, monthPartData.retailSalesAmountReached?.value!!.lastIndex) else "0"
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_lsxs_pb_num)?.text = monthPartData.retailSalesAmountReached?.value
        // The same-shop growth and margin values go to CommonUtils.showTodayTextInfo together with
        // their target view.
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_o2o_titles),monthPartData.trafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_zb3s),monthPartData.netInventorySameShopInc?.value)


        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_o2o_kl_title),monthPartData.trafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_zb4),monthPartData.inventoryDaysOfTurnoverSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_klzz),monthPartData.retailTrafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_kdzz),monthPartData.retailTrafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mlezz),monthPartData.retailSalesSalesMarginSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mll),monthPartData.retailSalesSalesMarginRate?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mlltdcy),monthPartData.retailSalesSalesMarginSameStoreDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mllyscy),monthPartData.retailSalesSalesMarginBudgetDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.tgmll_title),monthPartData.groupPurchaseAmountSalesMarginRate?.value)
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_kl)?.text = monthPartData.retailTrafficQty?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_kd)?.text = monthPartData.retailTrafficValue?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mle)?.text = monthPartData.retailSalesSalesMargin?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.tgmle_title)?.text = monthPartData.groupPurchaseSalesMargin?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs)?.progress = if (monthPartData.retailSalesOnlineAmountReached?.value == null) "0" else if (monthPartData.retailSalesOnlineAmountReached?.value!!.contains("%")) monthPartData.retailSalesOnlineAmountReached?.value?.substring(0, monthPartData.retailSalesOnlineAmountReached?.value!!.lastIndex) else "0"
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.lsxs_pb_nums)?.text = monthPartData.retailSalesOnlineAmountReached?.value

        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb)?.progress = if (monthPartData.retailSalesUnderlineAmountReached?.value == null) "0" else if (monthPartData.retailSalesUnderlineAmountReached?.value!!.contains("%")) monthPartData.retailSalesUnderlineAmountReached?.value?.substring(0, monthPartData.retailSalesUnderlineAmountReached?.value!!.lastIndex) else "0"
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.lsxx_pb_num)?.text = monthPartData.retailSalesUnderlineAmountReached?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb)?.progress = if (monthPartData.memberSalesAmountRate?.value == null) "0" else if (monthPartData.memberSalesAmountRate?.value!!.contains("%")) monthPartData.memberSalesAmountRate?.value?.substring(0, monthPartData.memberSalesAmountRate?.value!!.lastIndex) else "0"
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_hyxs_pb_num)?.text = monthPartData.memberSalesAmountRate?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_hyxs_num)?.text = monthPartData.memberSalesAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_lsxs_num)?.text = monthPartData.retailSalesOnlineAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_lsxx_num)?.text = monthPartData.retailSalesUnderlineAmount?.value
        //全国
        val fragment = NationwideReportContentFragment()
        val bundle = Bundle()
        bundle.putInt("data_type", 1)
        bundle.putParcelableArrayList("params", month?.data?.daySixChannelsKpiTabs)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.fl_month_content, fragment).commitAllowingStateLoss()
        //旧的月报
        contentView.findViewById<View>(R.id.months)?.findViewById<LinearLayout>(R.id.ll_old_month_report)?.visibility = View.GONE
    }

    /**
     * 获取到月的excel表格数据
     */
    private fun showMonthExcel(data: MonthHomeData?, todayType: Int) {
        var list :ArrayList<ExcelTwoBean> = arrayListOf()
        var listView: ListView? = null
        // Rows are built only when todayType is 2. Otherwise the adapter gets an empty list and
        // listView stays null, so no adapter is attached to month_listView5, though the header
        // listener is still set. The rows copy categoryName, penetrationRate, netSales,
        // grossProfitRate, netInventory, inventoryDaysOfTurnover, customerOrderPrice and
        // categoryCode into name, stl, sdxs, o2o, tgxs, ysdc, kdj and id.
        if(todayType == 2){
            data?.categoryTable?.body?.forEach {
                var excelTwoBean = ExcelTwoBean()
                excelTwoBean.name = it.categoryName
                excelTwoBean.stl = it.penetrationRate
                excelTwoBean.sdxs = it.netSales
                excelTwoBean.o2o = it.grossProfitRate
                excelTwoBean.tgxs = it.netInventory
                excelTwoBean.ysdc = it.inventoryDaysOfTurnover
                excelTwoBean.kdj = it.customerOrderPrice
                excelTwoBean.id = it.categoryCode
                list.add(excelTwoBean)

            }
            //显示表格重新布局高度
            contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility = View.VISIBLE
            // Minimum height is 140 px per row, so 12 categories reserve 1680 px. The list's own
            // pull-to-refresh is disabled next.
            contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).minimumHeight = list.size * 140

            contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).mode = PullToRefreshBase.Mode.DISABLED
            listView = contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).refreshableView

        }
        // The header is made focusable and clickable so it receives touches. Its listener forwards
        // them to the header's horizontal scroll view, and the list gets the same listener.
        contentView.findViewById<View>(R.id.month_head2).isFocusable = true
        contentView.findViewById<View>(R.id.month_head2).isClickable = true
        contentView.findViewById<View>(R.id.month_head2).setOnTouchListener(mMonthHeadListTouchLinstener)//为标题设置监听
        //适配器
        mMonthAdapter?.setData(list,todayType)

        listView?.setOnTouchListener(mMonthHeadListTouchLinstener)
        listView?.setAdapter(mMonthAdapter)

    }

    /**
     * 月部门销售占比后 占比方式
     */
    @SuppressLint("SetTextI18n")
    fun showMonthDeparmentChart(categoryPenetrationRate: CategoryPenetrationRate?) {
        // Each call inflates a fresh pie layout, removes whatever month_fragment_layout held and
        // adds the new one, so repeated loads do not stack charts. The inner name list is given
        // the month scroll view as its parent scroll view.
        val mContext: Context = this
        val mInflater = LayoutInflater.from(mContext)
        todayDepartmentView = mInflater.inflate(R.layout.pie_chart_layout, null)
        todayDepartmentView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        val pie_chart_name_item_sv = todayDepartmentView?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView
        contentView.findViewById<LinearLayout>(R.id.month_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.month_fragment_layout).addView(todayDepartmentView, 0)
        pie_chart_name_item_sv.setParentScrollView(findViewById<ObservableScrollView>(R.id.month_store_scrollView_content))
        pie_chart_name_item_sv.visibility = View.VISIBLE
        val pie_chart_name_item_layout = todayDepartmentView?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        //饼图
        val pieChart = todayDepartmentView?.findViewById<View>(R.id.pie_chart) as PieChart
        val buDataValueBeanList: MutableList<BUDataValueBean> = mutableListOf()
        val valist = ArrayList<Any?>()
        // Every penetration-rate entry becomes one slice, with its text as name and its value as
        // the figure. A null rate or null data draws an empty chart.
        categoryPenetrationRate?.data?.forEach { data ->
            val bidt = BUDataValueBean()
            bidt.bu_name=(data.text)
            bidt.value=(data.value)//大图上百分比数值
            buDataValueBeanList.add(bidt)
            valist.add(data.value)
        }
        CommonUtils.showPieChart(pieChart, CommonUtils.getPieData(mContext, pie_chart_name_item_layout, buDataValueBeanList))
    }

    /**
     * 获取到月的表 品类集合数据
     */
    @SuppressLint("NewApi")
    fun showMonthExcelThreeTitle(data: MonthHomeData?) {
        // One tab per categoryLevel2Table entry, holding its code and name. A null table gives an
        // empty strip.
        val list1 = ArrayList<ExcelThreeTitleBean>()
        if (data?.categoryLevel2Table != null) {
            data.categoryLevel2Table?.forEach {
                list1.add(ExcelThreeTitleBean().apply {
                    id = it.code
                    name = it.name
                })
            }
        }
        // A new adapter is created on every call and stored in mHorizontalListViewAdapter.
        mHorizontalListViewAdapter = HorizontalListViewAdapter(this)
        mHorizontalListViewAdapter?.setData(list1)
        contentView?.findViewById<HorizontalListView>(R.id.month_horizontal_lv)?.adapter = mHorizontalListViewAdapter
    }

    /**
     * 获取到月的表 二级的数据
     */
    fun showMonthExcelThree(data: MonthHomeData?, i: Int) {
        // i is the tab index and must be below the table size, because get(i) has no bounds check.
        val list = ArrayList<ExcelTwoBean>()
        //TODO 为什么手动设置
        contentView?.findViewById<View>(R.id.month_head3)?.findViewById<TextView>(R.id.textView1)?.setText("品类")

        // An empty table returns here and leaves month_listView3 with its previous rows. A null
        // data or null table goes on and binds an empty list.
        if (data?.categoryLevel2Table != null && data.categoryLevel2Table?.size == 0) return
        data?.categoryLevel2Table?.get(i)?.data?.body?.forEach {
            val excelTwoBean = ExcelTwoBean()
            excelTwoBean.name = (it.categoryName)
            excelTwoBean.sdxs = (it.netSales)
            excelTwoBean.stl = (it.penetrationRate)
            excelTwoBean.kdj = (it.customerOrderPrice)
            excelTwoBean.o2o = (it.grossProfitRate)
            excelTwoBean.tgxs = (it.netInventory)
            excelTwoBean.ysdc = (it.inventoryDaysOfTurnover)
            list.add(excelTwoBean)

        }
        //显示表格重新布局高度
        contentView.findViewById<PullToRefreshListView>(R.id.month_listView3).visibility = View.VISIBLE
        contentView.findViewById<PullToRefreshListView>(R.id.month_listView3).minimumHeight = list.size * 140

        contentView.findViewById<PullToRefreshListView>(R.id.month_listView3).mode = PullToRefreshBase.Mode.DISABLED
        val listView = contentView.findViewById<PullToRefreshListView>(R.id.month_listView3).refreshableView
        contentView.findViewById<View>(R.id.month_head3).isFocusable = true
        contentView.findViewById<View>(R.id.month_head3).isClickable = true
        contentView.findViewById<View>(R.id.month_head3).setOnTouchListener(mMonthHeadListTouchLinstener2)//为标题设置监听

        // The level-2 tables are always bound with adapter type 2, whatever todayType holds.
        mAdapter5?.setData(list,2)
        listView?.setOnTouchListener(mMonthHeadListTouchLinstener2)
        listView?.setAdapter(mAdapter5)
    }

    /**
     * Callback for the year request. It follows showMonthData step by step with the year views and
     * yearData.
     */
    override fun showYearData(issue: MonthHomeBean) {
        if(issue.message.equals("NODATA")){
            Toast.makeText(this,"数据暂无生成，请稍后",Toast.LENGTH_SHORT).show()
        }
        contentView.findViewById<SmartRefreshLayout>(R.id.year_store_refreshLayout).finishRefresh()
        // A null selectDate keeps the current date; otherwise the converted value becomes the
        // shared date.
        issue.data?.date?.selectDate?.let { this.date = CommonUtils.StringToDate(it) }
        CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.year_btn1))
        showYearPartData(issue)
        showYearDeparmentChart(issue.data?.categoryPenetrationRate)
        showYearExcel(issue.data, todayType)
        yearData = issue.data
        showYearExcelThreeTitle(issue.data)
        contentView.findViewById<HorizontalListView>(R.id.year_horizontal_lv).visibility = View.VISIBLE
        showYearExcelThree(issue.data, 0)
        choosePositon = 0
    }

    /*年模块查询数据的数据填充*/
    fun showYearPartData(issue: MonthHomeBean?) {
        // A null issue or data fills the labels above the doughnuts with "" and stops there.
        val data: MonthHomeData? = issue?.data
        // The year labels use ?: "" so that a missing value shows as empty text.
        contentView.findViewById<TextView>(R.id.year_time).text =   data?.date?.selectYear ?: ""
        // String concatenation writes a null begin or end date as the text "null".
        contentView.findViewById<TextView>(R.id.year_time_info).text =
                data?.date?.selectBeginDate + " 至 " + data?.date?.selectEndDate
        contentView.findViewById<TextView>(R.id.year_last_time).text =   data?.date?.lastYear ?: ""
        contentView.findViewById<TextView>(R.id.year_jr).text =   data?.netSales?.value ?: ""
        CommonUtils.showInfoImg(
            contentView.findViewById(R.id.year_zz),
            data?.netSaleSameStoreSalesGrowth?.value
        )
        if (data?.netSalesBudgetReached?.value == "0%") {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.year_nodata).visibility    = View.VISIBLE
        } else {
            contentView.findViewById<ImageView>(R.id.year_nodata).visibility    = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb).visibility = View.VISIBLE
            // The year bars take progress from the ...Num fields. A null object or "--" gives "0";
            // any other text is passed as it is.
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb).setProgress(if (data?.netSalesBudgetReachedNum != null)
                if (data.netSalesBudgetReachedNum.value != "--") data.netSalesBudgetReachedNum.value else "0"
            else "0")
        }


        if (data?.salesMarginBudgetReached?.value == "0%") {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.year_nodata2).visibility   = View.VISIBLE
        } else {
            contentView.findViewById<ImageView>(R.id.year_nodata2).visibility   = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2).visibility = View.VISIBLE

            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2).setProgress(if (data?.salesMarginBudgetReachedNum != null)
                if (data.salesMarginBudgetReachedNum.value != "--") data.salesMarginBudgetReachedNum.value else "0"
            else "0")
        }
        contentView.findViewById<TextView>(R.id.year_pb_num).text = data?.netSalesBudgetReached?.value ?: ""
        contentView.findViewById<TextView>(R.id.year_pb_num2).text = data?.salesMarginBudgetReached?.value ?: ""
        contentView.findViewById<TextView>(R.id.year_ml).text = data?.salesMargin?.value ?: ""
        CommonUtils.showInfoImg(
            contentView.findViewById(R.id.year_ml_zz),
            data?.salesMarginSameStoreSalesGrowth?.value
        )

        contentView.findViewById<TextView>(R.id.year_kcjr).text = data?.netInventory?.value ?: ""
        contentView.findViewById<TextView>(R.id.year_zzts).text = data?.inventoryDaysOfTurnover?.value ?: ""
        contentView.findViewById<TextView>(R.id.year_kll).text = data?.totalPassengerFlow?.value ?: ""
        contentView.findViewById<TextView>(R.id.year_kdj).text = data?.totalCustomerOrderPrice?.value ?: ""
        contentView.findViewById<TextView>(R.id.year_kll_qt).text = data?.lastYearTotalPassengerFlow?.value ?: ""
        contentView.findViewById<TextView>(R.id.year_kdj_qt).text = data?.lastYearTotalCustomerOrderPrice?.value ?: ""
        // Null data stops after the header figures. The doughnuts, losses, ratios, the years block
        // and the fragment keep their previous content.
        if (data == null) return

        // Same parsing as in the month section: "42.0%" gives 42.0f, and a missing value or text
        // without "%" gives 0f.
        val parseFloat5 =  if (data!!.groupPurchaseAmountRate?.value != null && data.groupPurchaseAmountRate?.value!!.contains("%"))
            (data.groupPurchaseAmountRate?.value!!.substring(0,data.groupPurchaseAmountRate?.value!!.length-1).toFloat())
        else 0f
        contentView.findViewById<DoughnutView>(R.id.year_doughnutView5).setValue(parseFloat5,R.color.eebfe6,R.color.eebfe6)
        contentView.findViewById<TextView>(R.id.year_doughnutView5_value).text = if (data!!.groupPurchaseAmount != null) data!!.groupPurchaseAmount.value else ""

        val parseFloat6 =  if (data.o2oSalesAmountRate?.value!=null && data.o2oSalesAmountRate?.value!!.contains("%"))
            (data.o2oSalesAmountRate?.value!!.substring(0,data.o2oSalesAmountRate?.value!!.length-1).toFloat())
        else 0f
        contentView.findViewById<DoughnutView>(R.id.year_doughnutView6).setValue(parseFloat6,R.color.f0dbc1,R.color.f0dbc1)
        contentView.findViewById<TextView>(R.id.year_doughnutView6_value).text = if (data.o2oSalesAmount != null) data.o2oSalesAmount.value else ""

        val parseFloat7 =  if (data.memberSalesAmountRate?.value!=null&&data.memberSalesAmountRate?.value!!.contains("%"))
            (data.memberSalesAmountRate.value!!.substring(0,data.memberSalesAmountRate.value!!.length-1).toFloat())
        else 0f
        contentView.findViewById<DoughnutView>(R.id.year_doughnutView7).setValue(parseFloat7,R.color.f1c0c0,R.color.f1c0c0)
        contentView.findViewById<TextView>(R.id.year_doughnutView7_value).text = if (data.memberSalesAmountRate != null) data.memberSalesAmountRate.value else ""

        // Unlike the month section, the year loss values are written as plain text, with "" for
        // missing ones.
        contentView.findViewById<TextView>(R.id.year_sx).text = data.freshFoodLoss?.lost ?: ""
        contentView.findViewById<TextView>(R.id.year_sxshl).text = data.freshFoodLoss?.lostRate ?: ""
        contentView.findViewById<TextView>(R.id.year_sx_qt).text  = data.freshFoodLoss?.lastYearLost ?: ""
        contentView.findViewById<TextView>(R.id.year_sxshl_qt).text  = data.freshFoodLoss?.lastYearLostRate ?: ""

        contentView.findViewById<TextView>(R.id.year_xj_num).text =data.cashPaymentRatio?.value ?: ""
        contentView.findViewById<TextView>(R.id.year_yhk_num).text = data.bankCardPaymentRatio?.value ?: ""
        contentView.findViewById<TextView>(R.id.year_yd_num).text =  data.mobilePaymentRatio?.value ?: ""
        contentView.findViewById<TextView>(R.id.year_yfk_num).text = data.prepaidCardPaymentRatio?.value ?: ""
        // These lookups are scoped to the years container, as the month ones are to months.
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.tgxs_num)?.text=data.groupPurchaseAmount?.value
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_pfxs_num)?.text=data.wholesaleSalesAmount?.value
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_pfxss)?.text=data.netInventory?.value
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_pf_num)?.text=data.totalCustomerOrderPrice?.value
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_hyxss)?.text=data.inventoryDaysOfTurnover?.value
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_tg_titles)?.text=data.totalPassengerFlow?.value
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_ls_num)?.text=data.retailSalesAmount?.value

        contentView.findViewById<View>(R.id.years)?.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb)?.setProgress(if (data.retailSalesAmountReached?.value != null)
            if (data.retailSalesAmountReached?.value!!.contains("%")) data.retailSalesAmountReached?.value!!.substring(0,data.retailSalesAmountReached?.value!!.length-1) else "0"
        else "0")
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_lsxs_pb_num)?.text =  data.retailSalesAmountReached?.value ?: ""
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.years)?.findViewById(R.id.today_o2o_titles), data.trafficQtySameShopInc?.value   )
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.years)?.findViewById(R.id.today_zb3s), data.netInventorySameShopInc?.value   )
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.years)?.findViewById(R.id.today_o2o_kl_title), data.trafficValueSameShopInc?.value   )
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.years)?.findViewById(R.id.today_zb4), data.inventoryDaysOfTurnoverSameShopInc?.value   )
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.years)?.findViewById(R.id.today_klzz), data.retailTrafficQtySameShopInc?.value   )
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.years)?.findViewById(R.id.today_kdzz), data.retailTrafficValueSameShopInc?.value   )
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.years)?.findViewById(R.id.today_mlezz), data.retailSalesSalesMarginSameShopInc?.value   )
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.years)?.findViewById(R.id.today_mll), data.retailSalesSalesMarginRate?.value   )
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.years)?.findViewById(R.id.today_mlltdcy), data.retailSalesSalesMarginSameStoreDiff?.value    )
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.years)?.findViewById(R.id.today_mllyscy), data.retailSalesSalesMarginBudgetDiff?.value    )
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.years)?.findViewById(R.id.tgmll_title), data.groupPurchaseAmountSalesMarginRate?.value )
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_kl)?.text=data.retailTrafficQty?.value
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_kd)?.text=data.retailTrafficValue?.value
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_mle)?.text=data.retailSalesSalesMargin?.value
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.tgmle_title)?.text=data.groupPurchaseSalesMargin?.value
        contentView.findViewById<View>(R.id.years)?.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs)?.setProgress(if (data.retailSalesOnlineAmountReached?.value != null ) if (data.retailSalesOnlineAmountReached?.value!!.contains("%")) data.retailSalesOnlineAmountReached?.value!!.substring(0,data.retailSalesOnlineAmountReached?.value!!.length-1) else "0" else "0")
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.lsxs_pb_nums)?.text =  data.retailSalesOnlineAmountReached?.value ?: ""
        contentView.findViewById<View>(R.id.years)?.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb)?.setProgress(if (data.retailSalesUnderlineAmountReached?.value != null ) if (data.retailSalesUnderlineAmountReached?.value!!.contains("%")) data.retailSalesUnderlineAmountReached?.value!!.substring(0, data.retailSalesUnderlineAmountReached?.value!!.length - 1) else "0" else "0")
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.lsxx_pb_num)?.text =  data.retailSalesUnderlineAmountReached?.value ?: ""
        contentView.findViewById<View>(R.id.years)?.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb)?.setProgress(if (data.memberSalesAmountRate?.value!=null)
            if (data.memberSalesAmountRate?.value!!.contains("%")) data.memberSalesAmountRate?.value!!.substring(0,data.memberSalesAmountRate?.value!!.length-1) else "0"
        else "0")
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_hyxs_pb_num)?.text =  data.memberSalesAmountRate?.value ?: ""
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_hyxs_num)?.text = data.memberSalesAmount?.value ?: ""
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_lsxs_num)?.text = data.retailSalesOnlineAmount?.value ?: ""
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_lsxx_num)?.text = data.retailSalesUnderlineAmount?.value ?: ""
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.month_kl_title)?.text = "客流(笔)"
        val nationwideReportContentFragment =  NationwideReportContentFragment()
        val bundle = Bundle()
        bundle.putInt("data_type",1)
        // The tab list is cast to ArrayList<out Parcelable>? for the bundle; a null list is stored
        // as null.
        bundle.putParcelableArrayList("params",issue?.data?.daySixChannelsKpiTabs as java.util.ArrayList<out Parcelable>?)
        nationwideReportContentFragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.fl_year_content,nationwideReportContentFragment).commitAllowingStateLoss()
        contentView.findViewById<View>(R.id.years)?.findViewById<LinearLayout>(R.id.ll_old_year_report)?.visibility=View.GONE


    }

    //年的一级品类表格
    private fun showYearExcel(data: MonthHomeData?, todayType : Int) {
        var listView: ListView? = null
        var list = ArrayList<ExcelTwoBean>()
        // Same as the month level-1 table: rows are built only when todayType is 2. Otherwise an
        // empty list goes to the adapter and no adapter is attached to year_listView5.
        if (todayType == 2){
            data?.categoryTable?.body?.let {
                for (it1 in it) {
                    list.add(ExcelTwoBean().apply {
                        name = it1.categoryName
                        stl = it1.penetrationRate
                        sdxs = it1.netSales
                        o2o = it1.grossProfitRate
                        tgxs = it1.netInventory
                        ysdc = it1.inventoryDaysOfTurnover
                        kdj = it1.customerOrderPrice
                        id = it1.categoryCode

                    })
                }
            }
            (contentView.findViewById(R.id.year_listView5) as PullToRefreshListView).visibility = View.VISIBLE
            (contentView.findViewById(R.id.year_listView5) as PullToRefreshListView).minimumHeight =
                    list.size * 140
            (contentView.findViewById(R.id.year_listView5) as PullToRefreshListView).mode = PullToRefreshBase.Mode.DISABLED
            listView = (contentView.findViewById(R.id.year_listView5) as PullToRefreshListView).getRefreshableView()

            }
        contentView.findViewById<View>(R.id.year_head2).isFocusable = true
        contentView.findViewById<View>(R.id.year_head2).isClickable = true
        contentView.findViewById<View>(R.id.year_head2).setOnTouchListener(mYearHeadListTouchLinstener)
        mYearAdapter?.setData(list,todayType)
        listView?.setOnTouchListener(mYearHeadListTouchLinstener)
        listView?.setAdapter(mYearAdapter)
    }

    //年的部门饼图
    fun showYearDeparmentChart(categoryPenetrationRate: CategoryPenetrationRate?) {
        // Same construction as the month pie, built into year_fragment_layout with the year scroll
        // view as parent. Each rate entry gives one slice, and a null rate gives an empty chart.
        val mContext: Context = this
        val inflater = LayoutInflater.from(mContext)
        todayDepartmentView = inflater.inflate(R.layout.pie_chart_layout, null)
        todayDepartmentView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        val nsv = todayDepartmentView?.findViewById<View>(
                R.id.pie_chart_name_item_sv) as InnerScrollView
        contentView.findViewById<LinearLayout>(R.id.year_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.year_fragment_layout).addView(todayDepartmentView, 0)
        nsv.setParentScrollView(findViewById<ObservableScrollView>(
                R.id.year_store_scrollView_content))
        nsv.visibility = View.VISIBLE
        val ll = todayDepartmentView?.findViewById<View>(
                R.id.pie_chart_name_item_layout) as LinearLayout
        val pieChart = todayDepartmentView?.findViewById<View>(R.id.pie_chart) as PieChart

        val buDataValueBeanList = ArrayList<BUDataValueBean>()
        val values = ArrayList<Any?>()

        categoryPenetrationRate?.let {
            val dataList = categoryPenetrationRate.data
            dataList?.let {
                for (data in dataList) {
                    val buDataValueBean = BUDataValueBean()
                    buDataValueBean.bu_name = data.text
                    buDataValueBean.value = data.value
                    buDataValueBeanList.add(buDataValueBean)
                    values.add(data.value)
                }
            }
        }

        val mPieData = CommonUtils.getPieData(mContext, ll, buDataValueBeanList)
        CommonUtils.showPieChart(pieChart, mPieData)
    }

    //年的三级表格头部
    fun showYearExcelThreeTitle(data: MonthHomeData?) {
        // One tab per level-2 table entry. A new adapter replaces mHorizontalListViewAdapter.
        var list = ArrayList<ExcelThreeTitleBean>()
        data?.categoryLevel2Table?.let {
            for(it1 in it){
                list.add(ExcelThreeTitleBean().apply {
                    id = it1.code
                    name = it1.name
                })
            }
        }
        mHorizontalListViewAdapter = HorizontalListViewAdapter(this)

        mHorizontalListViewAdapter?.setData(list)

        (contentView.findViewById<HorizontalListView>(R.id.year_horizontal_lv))?.adapter =
                mHorizontalListViewAdapter
    }

    //年的三级表格
    fun showYearExcelThree(data: MonthHomeData?, position: Int) {
        // Inside this method, position is the level-2 tab index; it shadows the activity's shop
        // index field of the same name. It must be below the table size.
        var list = ArrayList<ExcelTwoBean>()
        contentView.findViewById<View>(R.id.year_head3)?.findViewById<TextView>(R.id.textView1)?.text = "品类"

        // An empty table returns before the list is touched. A null data or null table binds an
        // empty list.
        if (data != null && data.categoryLevel2Table?.size == 0) {
            return
        }
        data?.categoryLevel2Table?.get(position)?.data?.body?.let {
            for (it1 in it){
                list.add(ExcelTwoBean().apply {
                    name = it1.categoryName
                    sdxs = it1.netSales
                    stl = it1.penetrationRate
                    kdj = it1.customerOrderPrice
                    o2o = it1.grossProfitRate
                    tgxs = it1.netInventory
                    ysdc = it1.inventoryDaysOfTurnover
                })
            }
        }
        (contentView.findViewById(R.id.year_listView3) as PullToRefreshListView).visibility = View.VISIBLE
        (contentView.findViewById(R.id.year_listView3) as PullToRefreshListView).minimumHeight =
                list.size * 140
        (contentView.findViewById(R.id.year_listView3) as PullToRefreshListView).mode = PullToRefreshBase.Mode.DISABLED
        var listView: ListView? = (contentView.findViewById(R.id.year_listView3) as PullToRefreshListView).getRefreshableView()
        contentView.findViewById<View>(R.id.year_head3).isFocusable = true
        contentView.findViewById<View>(R.id.year_head3).isClickable = true
        contentView.findViewById<View>(R.id.year_head3).setOnTouchListener(mYearHeadListTouchLinstener2)
        mAdapter6?.setData(list, 2)
        listView?.setOnTouchListener(mYearHeadListTouchLinstener2)
        listView?.setAdapter(mAdapter6)
    }

    /**
     * Sets up the title bar from the base activity. It writes the generic store title and shows
     * the comment and home areas; the collection, share, screening and finish areas are hidden.
     * initData sets its own title per section.
     */
    override fun initTitle() {
        title_name_tv.setVisibility(View.VISIBLE)
        title_name_tv.setText("门店")

        title_collection_layout.setVisibility(View.GONE)
        title_comment_layout.setVisibility(View.VISIBLE)
        title_share_layout.setVisibility(View.GONE)
        title_home_layout.setVisibility(View.VISIBLE)
        title_screening_layout.setVisibility(View.GONE)
        title_finish_layout.setVisibility(View.GONE)
    }

    /**
     * Callback for the realtime request. A null issue shows no toast, because equals on a null
     * message returns false. The refresh is ended, then the header figures, the three hourly
     * charts, the hourly table, the level-1 table, the level-2 tabs and table 0 are rebuilt from
     * the same data.
     */
    override fun showHomeData(issue: HomeBean?) {
        if (issue?.message.equals("NODATA"))
            Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT).show()
        contentView?.findViewById<SmartRefreshLayout>(R.id.current_refreshLayout)!!.finishRefresh()
        shwoPartData(issue?.data)
        // Each chart compares this year's time slots with last year's. showSdxsChart puts only the
        // sales chart on screen; the passenger-flow and order-price views wait in barView and
        // lineView until their tab is tapped.
        var salesAmountTimeSlot = issue?.data?.salesAmountTimeSlot
        var lastYearSalesAmountTimeSlot = issue?.data?.lastYearSalesAmountTimeSlot
        showSdxsChart(salesAmountTimeSlot, lastYearSalesAmountTimeSlot)

        var passengerFlowTimeSlot = issue?.data?.passengerFlowTimeSlot
        var lastYearPassengerFlowTimeSlot = issue?.data?.lastYearPassengerFlowTimeSlot
        showSdklChart(passengerFlowTimeSlot, lastYearPassengerFlowTimeSlot)

        var customerOrderPriceTimeSlot = issue?.data?.customerOrderPriceTimeSlot
        var lastYearCustomerOrderPriceTimeSlot = issue?.data?.lastYearCustomerOrderPriceTimeSlot
        //客单价
        showKdj(customerOrderPriceTimeSlot, lastYearCustomerOrderPriceTimeSlot)
        // The hourly table is built into listView1, which stays hidden until the table button is
        // tapped.
        showExcel(issue?.data)
        showExcelTwo(issue?.data)

        // The data is kept so another category can be shown later without a reload; the table
        // starts on category 0, and so does choosePositon, which the level-2 sorts read.
        datas = issue?.data
        showExcelThreeTitle(issue?.data)
        showExcelThree(issue?.data, 0)
        choosePositon = 0

    }

    /**
     * Callback for the day request. Unlike the other sections, it shows no NODATA toast. The
     * returned date, converted, becomes the shared date before the figures are filled.
     */
    override fun showTodayShopData(issue: TodayHomeBean?) {
        contentView?.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout)!!.finishRefresh()
        issue?.data?.date?.selectDate?.let { date = CommonUtils.StringToDate(it) }
        // Here the header texts are set through textView1, while initData sets today_textView1 in
        // the same headers.
        contentView?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.textView1)?.text = "品类"
        contentView?.findViewById<View>(R.id.today_head3)?.findViewById<TextView>(R.id.textView1)?.text = "品类"
        showBUpartData(issue)
        //部类店铺渗透率
        val categoryPenetrationRate = issue?.data?.categoryPenetrationRate
        showTodayDeparmentChart(categoryPenetrationRate)
        showTodayExcel(issue?.data,todayType)
        // todayData is replaced after the level-1 table is built; the day sort headers read it
        // from then on.
        todayData = issue?.data
        showTodayExcelThreeTitle(issue?.data)
        showTodayExcelThree(issue?.data, 0)
        choosePositon = 0

    }

    fun showTodayExcelThreeTitle(data: TodayHomeData?) {

        var excelThreeTitleBean: ExcelThreeTitleBean
        val list = ArrayList<ExcelThreeTitleBean>()
        // A null data (a NODATA reply) or category table, like an empty table, hides the tab
        // strip.
        if ((data?.categoryLevel2Table?.size ?: 0) > 0) {

            data?.categoryLevel2Table?.forEach {
                excelThreeTitleBean = ExcelThreeTitleBean()
                excelThreeTitleBean.id = it.code
                excelThreeTitleBean.name = it.name
                list.add(excelThreeTitleBean)
            }

            contentView?.findViewById<HorizontalListView>(R.id.shop_horizontal_lv)!!.visibility = View.VISIBLE
            // When tabs exist, the strip is shown and the shop_more image hidden.
            contentView?.findViewById<ImageView>(R.id.shop_more)!!.visibility = View.GONE

            mHorizontalListViewAdapter = HorizontalListViewAdapter(this)
            mHorizontalListViewAdapter?.setData(list)
            contentView?.findViewById<HorizontalListView>(R.id.shop_horizontal_lv)?.adapter = mHorizontalListViewAdapter
        } else {
            contentView?.findViewById<HorizontalListView>(R.id.shop_horizontal_lv)!!.visibility = View.GONE
        }

    }

    fun showTodayExcelThree(data: TodayHomeData?, i: Int) {
        val list = ArrayList<ExcelTwoBean>()
        var excelTwoBean: ExcelTwoBean
        // This size check keeps get(i) safe for i = 0 only; any other i must be below the table
        // size. A null data or table, like an empty one, hides the table.
        if ((data?.categoryLevel2Table?.size ?: 0) > 0) {

            data?.categoryLevel2Table?.get(i)?.data?.body?.forEach {
                excelTwoBean = ExcelTwoBean()
                excelTwoBean.name = it.categoryName
                //销售金额
                excelTwoBean.sdxs = it.netSales
                //渗透率
                excelTwoBean.stl = it.penetrationRate
                excelTwoBean.kdj = it.customerOrderPrice
                excelTwoBean.o2o = it.grossProfitRate
                excelTwoBean.tgxs = it.netInventory
                excelTwoBean.ysdc = it.inventoryDaysOfTurnover

                list.add(excelTwoBean)
            }

            contentView?.findViewById<PullToRefreshListView>(R.id.today_listView3)!!.visibility = View.VISIBLE

            contentView?.findViewById<PullToRefreshListView>(R.id.today_listView3)!!.minimumHeight = list.size * 140

            contentView?.findViewById<PullToRefreshListView>(R.id.today_listView3)!!.mode = PullToRefreshBase.Mode.DISABLED
            var listView = contentView?.findViewById<PullToRefreshListView>(R.id.today_listView3)!!.refreshableView
            contentView?.findViewById<View>(R.id.today_head3)!!.isFocusable = true
            contentView?.findViewById<View>(R.id.today_head3)!!.isClickable = true
            contentView?.findViewById<View>(R.id.today_head3)!!.setOnTouchListener(this.mTodayHeadListTouchLinstener2)
            // The level-2 rows are bound with adapter type 2.
            mAdapter4?.setData(list,2)
            listView?.setOnTouchListener(this.mTodayHeadListTouchLinstener2)
            listView?.adapter = mAdapter4

        } else {
            contentView?.findViewById<PullToRefreshListView>(R.id.today_listView3)!!.visibility = View.GONE
        }
    }

    private fun showTodayExcel(data: TodayHomeData?, todayType: Int) {
        var todayExcelData2: ExcelTwoBean? = null
        val todayExcelDataList2 = ArrayList<ExcelTwoBean>()
        var mListView2: ListView? = null
        // Only todayType 2 builds rows and attaches the adapter to today_listView2. Any other
        // value gives the adapter an empty list and leaves mListView2 null. The rows copy
        // categoryName, penetrationRate, netSales, grossProfitRate, netInventory,
        // inventoryDaysOfTurnover, customerOrderPrice and categoryCode.
        when (todayType) {
            2 -> {
                val body = data?.categoryTable?.body
                if (body != null) {
                    for (bodyItem in body) {
                        todayExcelData2 = ExcelTwoBean()
                        //前台页面：中分类
                        todayExcelData2.name = bodyItem.categoryName

                        todayExcelData2.stl = bodyItem.penetrationRate
                        todayExcelData2.sdxs = bodyItem.netSales
                        todayExcelData2.o2o = bodyItem.grossProfitRate
                        todayExcelData2.tgxs = bodyItem.netInventory
                        todayExcelData2.ysdc = bodyItem.inventoryDaysOfTurnover
                        todayExcelData2.kdj = bodyItem.customerOrderPrice
                        todayExcelData2.id = bodyItem.categoryCode

                        todayExcelDataList2.add(todayExcelData2)
                    }
                }

                val pullToRefreshListView: PullToRefreshListView = contentView.findViewById(R.id.today_listView2)
                pullToRefreshListView.visibility = View.VISIBLE
                // Minimum height is 140 px per row, so 8 categories reserve 1120 px.
                pullToRefreshListView.minimumHeight = todayExcelDataList2.size * 140
                pullToRefreshListView.mode = PullToRefreshBase.Mode.DISABLED
                mListView2 = pullToRefreshListView.refreshableView
            }
        }
        contentView.findViewById<View>(R.id.today_head2).isFocusable = true
        contentView.findViewById<View>(R.id.today_head2).isClickable = true
        contentView.findViewById<View>(R.id.today_head2).setOnTouchListener(mTodayHeadListTouchLinstener)

        mTodayAdapter?.setData(todayExcelDataList2, todayType)
        mListView2?.setOnTouchListener(mTodayHeadListTouchLinstener)
        mListView2?.adapter = mTodayAdapter

    }


    /**
     * 部门贡献
     * 设置部门贡献饼状图
     */
    fun showTodayDeparmentChart(categoryPenetrationRate: TodayCategoryPenetrationRate?) {
        var beanList: MutableList<BUDataValueBean>? = null
        var data: MutableList<String>? = null
        // Same construction as the month pie, built into today_fragment_layout with the day scroll
        // view as parent. Each rate entry gives one slice, and a null rate gives an empty chart.
        todayDepartmentView = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null)
        val todayDepartmentViewTitle: LinearLayout? = todayDepartmentView?.findViewById(R.id.title_layout)
        todayDepartmentViewTitle?.visibility = View.GONE
        //动态 饼状图 item
        val pieChartItem = todayDepartmentView?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView

        contentView.findViewById<LinearLayout>(R.id.today_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.today_fragment_layout)
                .addView(todayDepartmentView, 0)

        //给嵌套srcoll 动态设置父view scrollview 优化
        pieChartItem.setParentScrollView(findViewById<ObservableScrollView>(R.id.today_scrollView_content))
        pieChartItem.visibility = View.VISIBLE
        // 饼图名称列表所在的布局
        val pieChartItemLayout = todayDepartmentView?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        val chart = todayDepartmentView?.findViewById<View>(R.id.pie_chart) as PieChart
        beanList = ArrayList<BUDataValueBean>()
        data = ArrayList<String>()
        val rateData = categoryPenetrationRate?.data
        if (rateData != null) {
            for (item in rateData) {
                var bean: BUDataValueBean = BUDataValueBean()
                bean?.bu_name = item.text
                bean?.value = item.value
                beanList.add(bean)
                data.add(item.value)
            }

        }
        CommonUtils.showPieChart(chart, CommonUtils.getPieData(
                this@BusinessStoreActivity, pieChartItemLayout, beanList))

    }

    fun showBUpartData(issue: TodayHomeBean?) {
        val todayData: TodayHomeData? = issue?.data
        // Fills the day header: the selected date, wYearAgoDate, and the week and dayNameOfWeek
        // values joined as "<week>周 <dayNameOfWeek>". With a null response the template writes
        // "null周 null".
        contentView.findViewById<TextView>(R.id.today_year).text = todayData?.date?.selectDate
        contentView.findViewById<TextView>(R.id.today_last_year).text = todayData?.date?.wYearAgoDate
        contentView.findViewById<TextView>(R.id.today_time).text = "${todayData?.date?.week}周 ${todayData?.date?.dayNameOfWeek}"
        contentView.findViewById<TextView>(R.id.today_xsjr).text = todayData?.netSales?.value
        // This overload of showInfoImg gets both the image view and the text view of the growth
        // figure.
        CommonUtils.showInfoImg(contentView.findViewById<ImageView>(R.id.today_tdzz_img), contentView.findViewById<TextView>(R.id.today_tdzz), todayData?.netSaleSameStoreSalesGrowth?.value)
        contentView.findViewById<TextView>(R.id.today_xsml).text = todayData?.salesMargin?.value
        CommonUtils.showInfoImg(contentView.findViewById<ImageView>(R.id.today_tdzz2_img), contentView.findViewById<TextView>(R.id.today_tdzz2), todayData?.salesMarginSameStoreSalesGrowth?.value)
        contentView.findViewById<TextView>(R.id.today_xj_num).text = todayData?.cashPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.today_yhk_num).text = todayData?.bankCardPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.today_yd_num).text = todayData?.mobilePaymentRatio?.value
        contentView.findViewById<TextView>(R.id.today_yfk_num).text = todayData?.prepaidCardPaymentRatio?.value
        // "0%" hides the bar and shows the nodata image. Otherwise the bar gets the value without
        // its last character when it contains "%", and "0" when it does not: "64.0%" gives "64.0"
        // and "--" gives "0".
        if (todayData?.netSalesBudgetReached?.value == "0%") {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.nodata).visibility = View.VISIBLE
        } else {
            contentView.findViewById<ImageView>(R.id.nodata).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb).visibility = View.VISIBLE
            // Progress takes the percentage without its trailing "%"
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb).setProgress(todayData?.netSalesBudgetReached?.let { reached -> reached.value?.let { value -> if (value.contains("%")) value.substring(0, value.length - 1) else "0" } } ?: "0")
        }
        if (todayData?.salesMarginBudgetReached?.value == "0%") {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb2).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.nodata2).visibility = View.VISIBLE
        } else {
            contentView.findViewById<ImageView>(R.id.nodata2).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb2).visibility = View.VISIBLE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb2).setProgress(todayData?.salesMarginBudgetReached?.let { reached -> reached.value?.let { value -> if (value.contains("%")) value.substring(0, value.length - 1) else "0" } } ?: "0")
        }
        contentView.findViewById<TextView>(R.id.today_pb_num).text = todayData?.netSalesBudgetReached?.value
        contentView.findViewById<TextView>(R.id.today_pb2_num).text = todayData?.salesMarginBudgetReached?.value
        // Only these two title views are looked up inside the qt block of store_today; the value
        // views below are found on the whole layout.
        contentView.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.qt)?.
                findViewById<TextView>(R.id.month_kl_title)?.text = "客流(笔)"
        contentView.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.qt)?.
                findViewById<TextView>(R.id.today_tg_nums)?.   text = "客流(笔)"
        // The month and year fillers look up the same ids inside their own containers.
        // findViewById on contentView returns the first view with each id in tree order, so the
        // day values land on that first match.
        contentView.findViewById<TextView>(R.id.tgxs_num).text = todayData?.groupPurchaseAmount?.value
        contentView.findViewById<TextView>(R.id.today_pfxs_num).text = todayData?.wholesaleSalesAmount?.value
        contentView.findViewById<TextView>(R.id.today_pfxss).text = todayData?.netInventory?.value
        contentView.findViewById<TextView>(R.id.today_pf_num).text = todayData?.totalCustomerOrderPrice?.value
        contentView.findViewById<TextView>(R.id.today_hyxss).text = todayData?.inventoryDaysOfTurnover?.value
        contentView.findViewById<TextView>(R.id.today_tg_titles).text = todayData?.totalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.today_ls_num).text = todayData?.retailSalesAmount?.value
        // Progress strings use the same rule: text containing "%" loses its last character, and
        // anything else, or null, gives "0".
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb)
                .setProgress(todayData?.retailSalesAmountReached?.value?.let { it.contains("%").let { hasPercent -> if (hasPercent) it.substring(0, it.length - 1) else "0" } } ?: "0")
        contentView.findViewById<TextView>(R.id.today_lsxs_pb_num).text = todayData?.retailSalesAmountReached?.value
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_o2o_titles), todayData?.trafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_zb3s), todayData?.netInventorySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_o2o_kl_title), todayData?.trafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_zb4), todayData?.inventoryDaysOfTurnoverSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_klzz), todayData?.retailTrafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_kdzz), todayData?.retailTrafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_mlezz), todayData?.retailSalesSalesMarginSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_mll), todayData?.retailSalesSalesMarginRate?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_mlltdcy), todayData?.retailSalesSalesMarginSameStoreDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_mllyscy), todayData?.retailSalesSalesMarginBudgetDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.tgmll_title), todayData?.groupPurchaseAmountSalesMarginRate?.value)
        contentView.findViewById<TextView>(R.id.today_kl).text = todayData?.retailTrafficQty?.value
        contentView.findViewById<TextView>(R.id.today_kd).text = todayData?.retailTrafficValue?.value
        contentView.findViewById<TextView>(R.id.today_mle).text = todayData?.retailSalesSalesMargin?.value
        contentView.findViewById<TextView>(R.id.tgmle_title).text = todayData?.groupPurchaseSalesMargin?.value
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs)
                .setProgress(todayData?.retailSalesOnlineAmountReached?.value?.let { it.contains("%").let { hasPercent -> if (hasPercent) it.substring(0, it.length - 1) else "0" } } ?: "0")
        contentView.findViewById<TextView>(R.id.lsxs_pb_nums).text = todayData?.retailSalesOnlineAmountReached?.value
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb)
                .setProgress(todayData?.retailSalesUnderlineAmountReached?.value?.let { it.contains("%").let { hasPercent -> if (hasPercent) it.substring(0, it.length - 1) else "0" } } ?: "0")
        contentView.findViewById<TextView>(R.id.lsxx_pb_num).text = todayData?.retailSalesUnderlineAmountReached?.value
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb)
                .setProgress(todayData?.memberSalesAmountRate?.value?.let { it.contains("%").let { hasPercent -> if (hasPercent) it.substring(0, it.length - 1) else "0" } } ?: "0")
        contentView.findViewById<TextView>(R.id.today_hyxs_pb_num).text = todayData?.memberSalesAmountRate?.value
        contentView.findViewById<TextView>(R.id.today_hyxs_num).text = todayData?.memberSalesAmount?.value
        contentView.findViewById<TextView>(R.id.today_lsxs_num).text = todayData?.retailSalesOnlineAmount?.value
        contentView.findViewById<TextView>(R.id.today_lsxx_num).text = todayData?.retailSalesUnderlineAmount?.value

        //区域图表展示
        val fragment = NationwideReportContentFragment()
        val bundle = Bundle()
        bundle.putInt("data_type", 1)
        val params = issue?.data?.daySixChannelsKpiTabs
        bundle.putParcelableArrayList("params", params)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.fl_today_content, fragment).commitAllowingStateLoss()

        // The old day block is hidden on every load. This lookup has no safe call, so the view
        // must exist.
        val corrView = contentView.findViewById<LinearLayout>(R.id.ll_old_today_report)
        corrView.visibility = View.GONE
    }

    /**
     * Fills the second-level table from the categoryLevel2Table entry at index; a null homeData,
     * an empty table, or a null entry or body leaves the list empty, but the table is still shown.
     */
    fun showExcelThree(homeData: HomeData?, index: Int) {
        val list: ArrayList<ExcelTwoBean> = ArrayList()
        var bean: ExcelTwoBean
        homeData?.apply {
            categoryLevel2Table?.apply {

                // size > 0 guards only index 0. Any other index must be below the size, and a null
                // entry or null body leaves the list empty.
                val l= if (size > 0) this[index]?.data?.body else null
                l?.apply {
                    for (body in this) {
                        bean = ExcelTwoBean()
                        // Realtime rows fill the shared ExcelTwoBean fields from different
                        // response fields than the day, month and year tables: sdxs takes
                        // salesAmount, o2o takes o2oSalesAmount, tgxs takes groupPurchaseAmount
                        // and ysdc takes budgetReached.
                        bean.name = body.categoryLv2Name
                        bean.sdxs = body.salesAmount
                        bean.stl = body.penetrationRate
                        bean.o2o = body.o2oSalesAmount
                        bean.tgxs = body.groupPurchaseAmount
                        bean.ysdc = body.budgetReached
                        bean.kdj = body.customerOrderPrice
                        list.add(bean)
                    }
                }
            }
        }
        // The table is shown and sized at 140 px per row even when the list is empty, in which
        // case it reserves no height.
        contentView.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.VISIBLE
        contentView.findViewById<PullToRefreshListView>(R.id.listView3).minimumHeight = list.size * 140
        contentView.findViewById<PullToRefreshListView>(R.id.listView3).mode = PullToRefreshBase.Mode.DISABLED
        val lv = contentView.findViewById<PullToRefreshListView>(R.id.listView3).refreshableView
        // Here the adapter gets a third argument, 1; the realtime second-level sort binds the same
        // table with two arguments.
        mAdapter3?.setData(list, 2, 1)
        contentView.findViewById<View>(R.id.head3).isFocusable = true
        contentView.findViewById<View>(R.id.head3).isClickable = true
        contentView.findViewById<View>(R.id.head3).setOnTouchListener(mHeadListTouchLinstener2)
        lv?.setOnTouchListener(mHeadListTouchLinstener2)
        lv?.adapter = mAdapter3
    }

    /**
     * Builds the realtime tab strip from every level-2 entry. The strip is shown and the more
     * image hidden even when there are no entries.
     */
    fun showExcelThreeTitle(homeData: HomeData?) {
        val listTitle: ArrayList<ExcelThreeTitleBean> = ArrayList()
        var beanTitle: ExcelThreeTitleBean
        homeData?.categoryLevel2Table?.apply {
            for (title in this) {
                beanTitle = ExcelThreeTitleBean()
                beanTitle.id = title.code
                beanTitle.name = title.name
                listTitle.add(beanTitle)
            }
        }
        contentView.findViewById<ImageView>(R.id.more).visibility = View.GONE
        contentView.findViewById<HorizontalListView>(R.id.horizontal_lv).visibility = View.VISIBLE
        mHorizontalListViewAdapter = HorizontalListViewAdapter(this)
        mHorizontalListViewAdapter?.setData(listTitle)
        contentView.findViewById<HorizontalListView>(R.id.horizontal_lv)?.adapter = mHorizontalListViewAdapter
    }

    /**
     * Realtime level-1 table from categoryTable.body. It uses the realtime mapping (salesAmount,
     * o2oSalesAmount, groupPurchaseAmount, budgetReached) with categoryCode as id. The button_one
     * tap also calls it with the cached datas.
     */
    fun showExcelTwo(homeData: HomeData?) {
        val list: ArrayList<ExcelTwoBean> = ArrayList()
        var bean: ExcelTwoBean
        homeData?.apply {
            categoryTable?.apply {

                body?.apply {
                    for (body in this) {
                        bean = ExcelTwoBean()
                        bean.name = body.categoryName
                        bean.stl = body.penetrationRate
                        bean.sdxs = body.salesAmount
                        bean.o2o = body.o2oSalesAmount
                        bean.tgxs = body.groupPurchaseAmount
                        bean.ysdc = body.budgetReached
                        bean.kdj = body.customerOrderPrice
                        bean.id = body.categoryCode
                        list.add(bean)
                    }
                }
            }
        }
        contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.VISIBLE
        // Minimum height is 140 px per row, so 10 categories reserve 1400 px.
        contentView.findViewById<PullToRefreshListView>(R.id.listView2).minimumHeight = list.size * 140
        contentView.findViewById<PullToRefreshListView>(R.id.listView2).mode = PullToRefreshBase.Mode.DISABLED
        val lv = contentView.findViewById<PullToRefreshListView>(R.id.listView2).refreshableView
        mAdapter2?.setData(list, 2)
        contentView.findViewById<View>(R.id.head2).isFocusable = true
        contentView.findViewById<View>(R.id.head2).isClickable = true
        contentView.findViewById<View>(R.id.head2).setOnTouchListener(mHeadListTouchLinstener)
        lv?.setOnTouchListener(mHeadListTouchLinstener)
        lv?.adapter = mAdapter2
    }


    /**
     * Callback for a first-level sort. The sorted rows replace the level-1 table of the section
     * given by infoType: 0 realtime, 1 day, 2 month, 3 year; 4 and 5 change nothing. The cached
     * response is not updated, so the next sort click sends the rows as first loaded.
     */
    override fun sortByOneCond(issue: SortBean) {
        val beans = ArrayList<ExcelTwoBean>()
        beans.clear()
        if (infoType == 0) {
            // Realtime uses the realtime field mapping. The day, month and year branches below use
            // netSales, grossProfitRate, netInventory and inventoryDaysOfTurnover in the same bean
            // fields.
            val body = issue.data?.sortTableBody
            if (body != null) {
                for (bodys in body) {
                    beans.add(ExcelTwoBean().apply {
                        name = bodys.categoryName
                        stl = bodys.penetrationRate
                        sdxs = bodys.salesAmount
                        o2o = bodys.o2oSalesAmount
                        tgxs = bodys.groupPurchaseAmount
                        ysdc = bodys.budgetReached
                        kdj = bodys.customerOrderPrice
                        id = bodys.categoryCode
                    })
                }
            }
            contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.listView2).minimumHeight = beans.size * 140
            contentView.findViewById<PullToRefreshListView>(R.id.listView2).mode = PullToRefreshBase.Mode.DISABLED
            val listView = contentView.findViewById<PullToRefreshListView>(R.id.listView2).refreshableView
            mAdapter2?.setData(beans, 2)
            contentView.findViewById<View>(R.id.head2).isFocusable = true
            contentView.findViewById<View>(R.id.head2).isClickable = true
            contentView.findViewById<View>(R.id.head2).setOnTouchListener(mHeadListTouchLinstener)
            listView?.setOnTouchListener(mHeadListTouchLinstener)
            listView?.adapter = mAdapter2
        } else if (infoType == 1) {

            val body = issue.data?.sortTableBody
            if (body != null) {
                for (bodys in body) {
                    beans.add(ExcelTwoBean().apply {
                        name = bodys.categoryName
                        stl = bodys.penetrationRate
                        sdxs = bodys.netSales
                        o2o = bodys.grossProfitRate
                        tgxs = bodys.netInventory
                        ysdc = bodys.inventoryDaysOfTurnover
                        kdj = bodys.customerOrderPrice
                        id = bodys.categoryCode
                    })
                }
            }
            contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).minimumHeight = beans.size * 140
            contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).mode = PullToRefreshBase.Mode.DISABLED
            val listView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).refreshableView
            contentView.findViewById<View>(R.id.today_head2).isFocusable = true
            contentView.findViewById<View>(R.id.today_head2).isClickable = true
            contentView.findViewById<View>(R.id.today_head2).setOnTouchListener(mTodayHeadListTouchLinstener)

            // Sorted day, month and year rows are bound with todayType, which is 2 once that
            // section has refreshed.
            mTodayAdapter?.setData(beans, todayType)
            listView?.setOnTouchListener(mTodayHeadListTouchLinstener)
            listView?.adapter = mTodayAdapter
        } else if (infoType == 2) {

            val body = issue.data?.sortTableBody
            if (body != null) {
                for (bodys in body) {
                    beans.add(ExcelTwoBean().apply {
                        name = bodys.categoryName
                        stl = bodys.penetrationRate
                        sdxs = bodys.netSales
                        o2o = bodys.grossProfitRate
                        tgxs = bodys.netInventory
                        ysdc = bodys.inventoryDaysOfTurnover
                        kdj = bodys.customerOrderPrice
                        id = bodys.categoryCode
                    })
                }
            }

            contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).minimumHeight = beans.size * 140
            contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).mode = PullToRefreshBase.Mode.DISABLED
            val listView = contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).refreshableView
            contentView.findViewById<View>(R.id.month_head2).isFocusable = true
            contentView.findViewById<View>(R.id.month_head2).isClickable = true
            contentView.findViewById<View>(R.id.month_head2).setOnTouchListener(mMonthHeadListTouchLinstener)
            mMonthAdapter?.setData(beans, todayType)
            listView?.setOnTouchListener(mMonthHeadListTouchLinstener)
            listView?.adapter = mMonthAdapter

        } else if (infoType == 3) {
            val body = issue.data?.sortTableBody
            if (body != null) {
                for (bodys in body) {
                    beans.add(ExcelTwoBean().apply {
                        name = bodys.categoryName
                        stl = bodys.penetrationRate
                        sdxs = bodys.netSales
                        o2o = bodys.grossProfitRate
                        tgxs = bodys.netInventory
                        ysdc = bodys.inventoryDaysOfTurnover
                        kdj = bodys.customerOrderPrice
                        id = bodys.categoryCode
                    })
                }
            }
            contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).minimumHeight = beans.size * 140
            contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).mode = PullToRefreshBase.Mode.DISABLED
            val listView = contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).refreshableView
            contentView.findViewById<View>(R.id.year_head2).isFocusable = true
            contentView.findViewById<View>(R.id.year_head2).isClickable = true
            contentView.findViewById<View>(R.id.year_head2).setOnTouchListener(mYearHeadListTouchLinstener)
            mYearAdapter?.setData(beans, todayType)
            listView?.setOnTouchListener(mYearHeadListTouchLinstener)
            listView?.adapter = mYearAdapter
        }

    }

    /**
     * Fills the second-level table of the current info type (store, today, month, year)
     * with the rows of the sorted result.
     */
    override fun sortBySecondCond(issue: SortBean) {
        val sortBeanList: ArrayList<ExcelTwoBean> = ArrayList<ExcelTwoBean>()
        sortBeanList.clear()
        // The realtime branch maps categoryLv2Name and the realtime fields. The other three
        // branches map categoryName and the day, month and year fields, matching showExcelThree
        // and the level-2 fillers. Sections 4 and 5 are ignored.
        if (infoType == 0) {

            val sortTableBody = issue.data?.sortTableBody
            if (sortTableBody != null) {
                for (i in sortTableBody) {
                    val sortBean = ExcelTwoBean()
                    sortBean.name = i.categoryLv2Name
                    sortBean.sdxs = i.salesAmount
                    sortBean.stl = i.penetrationRate
                    sortBean.o2o = i.o2oSalesAmount
                    sortBean.tgxs = i.groupPurchaseAmount
                    sortBean.ysdc = i.budgetReached
                    sortBean.kdj = i.customerOrderPrice
                    sortBeanList.add(sortBean)
                }
            }
            contentView.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.listView3).minimumHeight = sortBeanList.size * 140
            contentView.findViewById<PullToRefreshListView>(R.id.listView3).mode = PullToRefreshBase.Mode.DISABLED
            val refreshableView = contentView.findViewById<PullToRefreshListView>(R.id.listView3).refreshableView
            // Bound with two adapter arguments, unlike showExcelThree.
            mAdapter3?.setData(sortBeanList, 2)
            contentView.findViewById<View>(R.id.head3).isFocusable = true
            contentView.findViewById<View>(R.id.head3).isClickable = true
            contentView.findViewById<View>(R.id.head3).setOnTouchListener(mHeadListTouchLinstener2)
            refreshableView?.setOnTouchListener(mHeadListTouchLinstener2)
            refreshableView?.adapter = mAdapter3
        } else if (infoType == 1) {

            val sortTableBody = issue.data?.sortTableBody
            if (sortTableBody != null) {
                for (i in sortTableBody) {
                    val sortBean = ExcelTwoBean()
                    sortBean.name = i.categoryName
                    sortBean.sdxs = i.netSales
                    sortBean.stl = i.penetrationRate
                    sortBean.kdj = i.customerOrderPrice
                    sortBean.o2o = i.grossProfitRate
                    sortBean.tgxs = i.netInventory
                    sortBean.ysdc = i.inventoryDaysOfTurnover

                    sortBeanList.add(sortBean)
                }
            }
            contentView.findViewById<PullToRefreshListView>(R.id.today_listView3).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.today_listView3).minimumHeight = sortBeanList.size * 140
            contentView.findViewById<PullToRefreshListView>(R.id.today_listView3).mode = PullToRefreshBase.Mode.DISABLED
            val refreshableView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView3).refreshableView

            contentView.findViewById<View>(R.id.today_head3).isFocusable = true
            contentView.findViewById<View>(R.id.today_head3).isClickable = true
            contentView.findViewById<View>(R.id.today_head3).setOnTouchListener(mTodayHeadListTouchLinstener2)
            mAdapter4?.setData(sortBeanList, 2)
            refreshableView?.setOnTouchListener(mTodayHeadListTouchLinstener2)
            refreshableView?.adapter = mAdapter4

        } else if (infoType == 2) {
            val sortTableBody = issue.data?.sortTableBody
            if (sortTableBody != null) {
                for (i in sortTableBody) {
                    val sortBean = ExcelTwoBean()
                    sortBean.name = i.categoryName
                    sortBean.sdxs = i.netSales
                    sortBean.stl = i.penetrationRate
                    sortBean.kdj = i.customerOrderPrice
                    sortBean.o2o = i.grossProfitRate
                    sortBean.tgxs = i.netInventory
                    sortBean.ysdc = i.inventoryDaysOfTurnover
                    sortBeanList.add(sortBean)
                }
            }
            contentView.findViewById<PullToRefreshListView>(R.id.month_listView3).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.month_listView3).minimumHeight = sortBeanList.size * 140
            contentView.findViewById<PullToRefreshListView>(R.id.month_listView3).mode = PullToRefreshBase.Mode.DISABLED
            val refreshableView = contentView.findViewById<PullToRefreshListView>(R.id.month_listView3).refreshableView

            contentView.findViewById<View>(R.id.month_head3).isFocusable = true
            contentView.findViewById<View>(R.id.month_head3).isClickable = true
            contentView.findViewById<View>(R.id.month_head3).setOnTouchListener(mMonthHeadListTouchLinstener2)
            mAdapter5?.setData(sortBeanList, 2)
            refreshableView?.setOnTouchListener(mMonthHeadListTouchLinstener2)
            refreshableView?.adapter = mAdapter5

        } else if (infoType == 3) {
            val sortTableBody = issue.data?.sortTableBody
            if (sortTableBody != null) {
                for (i in sortTableBody) {
                    val sortBean = ExcelTwoBean()
                    sortBean.name = i.categoryName
                    sortBean.sdxs = i.netSales
                    sortBean.stl = i.penetrationRate
                    sortBean.kdj = i.customerOrderPrice
                    sortBean.o2o = i.grossProfitRate
                    sortBean.tgxs = i.netInventory
                    sortBean.ysdc = i.inventoryDaysOfTurnover
                    sortBeanList.add(sortBean)
                }
            }
            contentView.findViewById<PullToRefreshListView>(R.id.year_listView3).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.year_listView3).minimumHeight = sortBeanList.size * 140
            contentView.findViewById<PullToRefreshListView>(R.id.year_listView3).mode = PullToRefreshBase.Mode.DISABLED
            val refreshableView = contentView.findViewById<PullToRefreshListView>(R.id.year_listView3).refreshableView

            contentView.findViewById<View>(R.id.year_head3).isFocusable = true
            contentView.findViewById<View>(R.id.year_head3).isClickable = true
            contentView.findViewById<View>(R.id.year_head3).setOnTouchListener(mYearHeadListTouchLinstener2)
            mAdapter6?.setData(sortBeanList, 2)
            refreshableView?.setOnTouchListener(mYearHeadListTouchLinstener2)
            refreshableView?.adapter = mAdapter6
        }
    }


    /**
     * Hourly realtime table: one row per allTimeSlotTable entry, with hour as name plus order
     * price, passenger flow and sales. A null table gives an empty list. listView1 gets no height
     * adjustment.
     */
    fun showExcel(home: HomeData?) {
        val arrayList = ArrayList<ExcelOneBean>()
        val bean = home?.allTimeSlotTable?.body
        if (bean != null) {
            for (kbean in bean) {

                val sBean = ExcelOneBean()
                sBean.name = kbean.hour
                sBean.kdj = kbean.customerOrderPrice
                sBean.sdkl = kbean.passengerFlow
                sBean.sdxs = kbean.salesAmount
                arrayList.add(sBean)
            }

        }
        mAdapter?.setData(arrayList)
        contentView.findViewById<ListView>(R.id.listView1).adapter = mAdapter


    }

    /**
     * Inflates a new order-price chart layout per response and draws both years into it. The view
     * is stored in lineView but not attached; the kdj tab adds it to fragment_layout.
     */
    fun showKdj(currentCustomerOrderPriceTimeSlot: CustomerOrderPriceTimeSlot?, lastYearCustomerOrderPriceTimeSlot: lastYearCustomerOrderPriceTimeSlot?) {
        val mContext = this

        lineView = LayoutInflater.from(mContext).inflate(R.layout.current_line2_chart_layout, null)
        (lineView?.findViewById<View>(R.id.line_chart_name_txt) as TextView).text = "客单价（元）"
        line_chart = lineView?.findViewById<View>(R.id.line_chart) as LineChart?

        CommonUtils.showCurrentLine3Chart(line_chart, mContext, currentCustomerOrderPriceTimeSlot, lastYearCustomerOrderPriceTimeSlot)
    }

    /**
     * Same as showKdj, but for passenger flow as a bar chart, stored in barView for the sdkl tab.
     */
    fun showSdklChart(currentPassengerFlowTimeSlot: PassengerFlowTimeSlot?, lastYearPassengerFlowTimeSlot: lastYearPassengerFlowTimeSlot?) {
        val mContext = this
        barView = LayoutInflater.from(mContext).inflate(R.layout.current_bar_chart_layout, null)
        (barView?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).text = "客流（笔）"
        bar_chart = barView?.findViewById<View>(R.id.bar_chart) as BarChart?
        CommonUtils.showCurrentBarChart(bar_chart, mContext, currentPassengerFlowTimeSlot, lastYearPassengerFlowTimeSlot)
    }

    /**
     * Sales line chart for this year and last year. It is stored in sdxslineView so the sdxs tab
     * can put it back later.
     */
    fun showSdxsChart(currentSalesAmountTimeSlot: SalesAmountTimeSlot?, lastYearSalesAmountTimeSlot: lastYearSalesAmountTimeSlot?) {
        val mContext = this

        sdxslineView = LayoutInflater.from(mContext).inflate(R.layout.current_line_chart_layout, null)
        (sdxslineView?.findViewById<View>(R.id.line_chart_name_txt) as TextView).text = "销售（千元）"
        sdxslineChart = sdxslineView?.findViewById<View>(R.id.line_chart) as LineChart?
        // Only the sales chart replaces the content of the fragment area
        contentView.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.fragment_layout).addView(sdxslineView, 0)
        CommonUtils.showCurrentLineChart(sdxslineChart, mContext, currentSalesAmountTimeSlot, lastYearSalesAmountTimeSlot)
    }

    /**
     * Null data (a NODATA reply) empties the figures above the budget step and stops there; the
     * budget step requires data.budgetReached to be non-null. contentView must be assigned before
     * this is called.
     */
    fun shwoPartData(data: HomeData?) {
        // The two lookups inside hykdj_title set the kl_online and kl_xx_online titles; missing
        // views are skipped.
        contentView.findViewById<View>(R.id.store_current)?.let {
            it.findViewById<View>(R.id.hykdj_title)?.let {
                it.findViewById<TextView>(R.id.kl_online)?.text = "客流(笔)"

            }

        }
        contentView.findViewById<View>(R.id.store_current)?.let {
            it.findViewById<View>(R.id.hykdj_title)?.let {
                it.findViewById<TextView>(R.id.kl_xx_online)?.text = "客流(笔)"

            }
        }

        // The string template writes a null update time as "null".
        contentView.findViewById<TextView>(R.id.updateTime).text = "数据更新时间\n${data?.dataUpdateTime}"
        contentView.findViewById<TextView>(R.id.ljxs_number).text = data?.totalSalesAmount?.value
        contentView.findViewById<TextView>(R.id.kl).text = data?.totalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.kd).text = data?.totalCustomerOrderPrice?.value
        contentView.findViewById<TextView>(R.id.xj_num).text = data?.cashPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.yhk_num).text = data?.bankCardPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.yd_num).text = data?.mobilePaymentRatio?.value
        contentView.findViewById<TextView>(R.id.yfk_num).text = data?.prepaidCardPaymentRatio?.value
        if (data == null) return

        // Budget completion is only shown when it is given as a percentage
        val parseFloat = if (data!!.budgetReached!!.value != null) {
            if (data.budgetReached!!.value!!.contains("%")) {
                if (data.budgetReachedNum?.value != "--") {
                    data.budgetReachedNum!!.value!!.toFloat()
                } else {
                    0f
                }
            } else {
                0f
            }
        } else {
            0f
        }
        contentView.findViewById<DoughnutView>(R.id.doughnutView).setValue(
                parseFloat
        )

        // Channel totals and the online and offline figures are written as received; null values
        // show as empty text.
        contentView.findViewById<TextView>(R.id.tgs_num).text = data.groupPurchaseAmount?.value
        contentView.findViewById<TextView>(R.id.pfxs_num).text = data.wholesaleSalesAmount?.value
        contentView.findViewById<TextView>(R.id.hyxs_num).text = data.memberSalesAmount?.value
        contentView.findViewById<TextView>(R.id.lsxs_num).text = data.retailSalesAmount?.value
        contentView.findViewById<TextView>(R.id.ls_online_title).text = data.retailSalesOnlineAmount?.value
        contentView.findViewById<TextView>(R.id.kl_online_title).text = data.retailSalesOnlinePassengerFlow?.value
        contentView.findViewById<TextView>(R.id.kd_online_title).text = data.retailSalesOnlineCustomerOrderPrice?.value

        contentView.findViewById<TextView>(R.id.ls_xx_title).text = data.retailSalesUnderlineAmount?.value
        contentView.findViewById<TextView>(R.id.kl_xx_online_title).text = data.retailSalesUnderlinePassengerFlow?.value
        contentView.findViewById<TextView>(R.id.kd_xx_online_title).text = data.retailSalesUnderlineCustomerOrderPrice?.value


        // Progress takes the percentage without its trailing "%"
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pb).setProgress(
                if (data.retailSalesAmountReached?.value != null) {
                    if (data.retailSalesAmountReached?.value!!.contains("%")) {
                        data.retailSalesAmountReached?.value!!.substring(0, data.retailSalesAmountReached?.value!!.length - 1)
                    } else {
                        "0"
                    }
                } else {
                    "0"
                })
        contentView.findViewById<TextView>(R.id.lsxs_pb_num).text = data.retailSalesAmountReached?.value
        // The realtime fragment gets only the realtime six-channel tabs as "params" and no
        // data_type argument. The day, month and year fragments pass 1.
        val fragment = NationwideReportContentFragment()
        val bundle = Bundle()
        bundle.putParcelableArrayList("params", data.realTimeSixChannelsKpiTabs)
        fragment.arguments = bundle
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fl_unit_content, fragment)
            .commitAllowingStateLoss()

    }

    /**
     * Called for a failed request from any section, so all six refresh layouts are ended. After
     * the toast, the current section's container is hidden for infoType 0 to 3 and 5. For infoType
     * 4 the holidays container is set visible.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.current_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.month_store_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.year_store_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).finishRefresh()
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
        if (infoType == 0) {

            contentView.findViewById<View>(R.id.store_current)?.visibility = View.GONE
        } else if (infoType == 1) {
            contentView.findViewById<View>(R.id.store_today)?.visibility = View.GONE
        } else if (infoType == 2) {
            contentView.findViewById<View>(R.id.store_month)?.visibility = View.GONE
        } else if (infoType == 3) {
            contentView.findViewById<View>(R.id.store_year)?.visibility = View.GONE
        } else if (infoType == 4) {
            contentView.findViewById<View>(R.id.store_holidays)?.visibility = View.VISIBLE
        } else if (infoType == 5) {
            contentView.findViewById<View>(R.id.new_store)?.visibility = View.GONE
        }
    }


    fun showSort(view: ImageView?) {
        if (view != null) {
            // The icon is chosen from the order before it flips, and the caller sends the flipped
            // value. The first tap shows paixub and sends UrlConstant.ASC; the second shows paixua
            // and sends UrlConstant.DESC.
            view.background = resources.getDrawable(if (mCurrentDeparmentSort == UrlConstant.DESC) R.drawable.paixub else R.drawable.paixua)
        }
        // Both realtime flags flip on every call, so they stay equal and alternate across columns.
        // Tapping sales and then budget sends ASC and then DESC.
        mCurrentDeparmentSort = if (mCurrentDeparmentSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
        mCurrentDeparmentYSDCSort = if (mCurrentDeparmentYSDCSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
    }

    /**
     * Same toggle for the realtime level-2 header, with its own pair of flags.
     */
    fun showSecondSort(view: ImageView?) {
        if (view != null) {
            view.background = resources.getDrawable(if (mCurrentDeparmentSecondSort == UrlConstant.DESC) R.drawable.paixub else R.drawable.paixua)
        }
        mCurrentDeparmentSecondSort = if (mCurrentDeparmentSecondSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
        mCurrentDeparmentYSDCSecondSort = if (mCurrentDeparmentYSDCSecondSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
    }



    /**
     * Toggle for the first-level headers of day, month and year. All four flags flip together and
     * the three sections share them, so a tap in any column or section reverses the order the next
     * tap sends.
     */
    fun ToadyshowSort(view: ImageView?) {
        if (view != null) {
            view.background = resources.getDrawable(if (mTodayFormatJESort == UrlConstant.DESC) R.drawable.paixub else R.drawable.paixua)
        }
        mTodayFormatJESort = if (mTodayFormatJESort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
        mTodayFormatMLLSort = if (mTodayFormatMLLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
        mTodayFormatKCJESort = if (mTodayFormatKCJESort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
        mTodayFormatZZTSSort = if (mTodayFormatZZTSSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
    }

    /**
     * Same as ToadyshowSort, but for the level-2 headers, with the second set of four flags.
     */
    fun ToadySecondshowSort(view: ImageView?) {
        if (view != null) {
            view.background = resources.getDrawable(if (mTodayFormatJESecondSort == UrlConstant.DESC) R.drawable.paixub else R.drawable.paixua)
        }
        mTodayFormatJESecondSort = if (mTodayFormatJESecondSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
        mTodayFormatMLLSecondSort = if (mTodayFormatMLLSecondSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
        mTodayFormatKCJESecondSort = if (mTodayFormatKCJESecondSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
        mTodayFormatZZTSSecondSort = if (mTodayFormatZZTSSecondSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
    }


    /**
     * Callback for the holiday list. The adapter is re-bound to hoildays_listviews on each call.
     */
    override fun showHoildaysData(issue: HomeListBean) {
        // A NODATA message only adds a toast; the list below is still rebuilt from issue.data, and
        // is empty when the reply has no data.
        if(issue.message=="NODATA")
        {
            var toast=  Toast.makeText(this,"数据暂无生成，请稍后",Toast.LENGTH_SHORT)
            toast.show()
        }
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).finishRefresh()
        mHoildayAdapter.setData(issue.data?.festivalMainKpiDataVOList ?: listOf())
        contentView.findViewById<MyListView>(R.id.hoildays_listviews)?.adapter = mHoildayAdapter
        // hoildayData is set from the same list the adapter received, so the item click's row
        // index finds the matching entry.
        hoildayData = issue.data?.festivalMainKpiDataVOList ?: listOf()

    }


    /**
     * View.setBackground, used throughout these listeners, exists from API 16, the level this
     * annotation names.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)

    //初始化监听
    fun initListener() {
        // Inside with(contentView), this is the root view, and the activity is reached as
        // this@BusinessStoreActivity. Listeners are set once for the controls of all sections,
        // whichever one is visible.
        with(contentView) {
            //节假日点击查看详情
            this.findViewById<RelativeLayout>(R.id.hoildays_avatar_layout).setOnClickListener(ParkIdsOpenListener(this@BusinessStoreActivity))
            this.findViewById<MyListView>(R.id.hoildays_listviews)?.apply {
                onItemClickListener = object : AdapterView.OnItemClickListener {
                    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                        // position here is the clicked row; it shadows the shop index field. The
                        // holiday's type is stored in Constant.AUTHLEVEL. When
                        // CommonUtils.isDate2Bigger(login date, holiday fullDate) is true, date
                        // stays as it is; otherwise the holiday's fullDate, converted by
                        // StringToDate, becomes date.
                        Constant.AUTHLEVEL.hoildayTye = hoildayData?.get(position)?.date?.type
                        date = if (CommonUtils.isDate2Bigger(Constant.AUTHLEVEL.date, hoildayData?.get(position)?.date?.fullDate)) {
                            date
                        } else {
                            CommonUtils.StringToDate(hoildayData?.get(position)?.date?.fullDate)
                        }
                        // The detail screen gets the date, bucode, the shown store name, shopCode,
                        // the area code and intentType 1. A null bucode shows a toast instead.
                        if (bucode != null) {
                            this@BusinessStoreActivity.startActivity<HoildaysShopActivity>(Pair("date", date), Pair("bucode", bucode), Pair("name", contentView.findViewById<TextView>(R.id.hoildays_avatar_btn).text), Pair("shopCode", shopCode), Pair("areaCode", toadyAreaCode), Pair("intentType", 1))
                        } else {
                            Toast.makeText(this@BusinessStoreActivity, "bucode数据有误", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

            }
            this.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).setOnRefreshListener(object : com.scwang.smartrefresh.layout.listener.OnRefreshListener {
                override fun onRefresh(refreshlayout: RefreshLayout) {
                    // The holiday refresh sends bucode, the stored user, date, the area code,
                    // shopCode and categoryCode.
                    mPresenter.requestHoildaysData(bucode, SPManager.getInstance().user, date, toadyAreaCode, shopCode, this@BusinessStoreActivity.categoryCode)
                }
            })
            // The twelve level-2 header listeners below share one pattern. Each flips the level-2
            // flags and sets the tapped column's icon, resets the other three icons, then sends
            // the rows of the tab at choosePositon with the column's UrlConstant key and that
            // column's flag. Day uses todayData, month monthData and year yearData. The reply
            // arrives in sortBySecondCond.
            this.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.findViewById<ImageView>(R.id.today_kcts_img))
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    // This sorts the level-2 table at choosePositon of todayData's
                    // categoryLevel2Table; with no entry there (an empty table) or no body, no
                    // sort is sent. The rows are handed over as a fastjson string.
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.todayData?.categoryLevel2Table?.getOrNull(this@BusinessStoreActivity.choosePositon)?.data?.body ?: return).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, mTodayFormatZZTSSecondSort)
                }
            })
            this.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.findViewById<ImageView>(R.id.today_kcts_img))
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.monthData?.categoryLevel2Table?.getOrNull(this@BusinessStoreActivity.choosePositon)?.data?.body ?: return).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, mTodayFormatZZTSSecondSort)
                }
            })
            this.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.findViewById<ImageView>(R.id.today_kcts_img))
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.yearData?.categoryLevel2Table?.getOrNull(this@BusinessStoreActivity.choosePositon)?.data?.body ?: return).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, mTodayFormatZZTSSecondSort)                }
            })
            this.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.findViewById<ImageView>(R.id.today_kcje_img))
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.todayData?.categoryLevel2Table?.getOrNull(this@BusinessStoreActivity.choosePositon)?.data?.body ?: return).toString(), UrlConstant.NETINVENTORY, mTodayFormatKCJESecondSort)
                }
            })
            this.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.findViewById<ImageView>(R.id.today_kcje_img))
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.monthData?.categoryLevel2Table?.getOrNull(this@BusinessStoreActivity.choosePositon)?.data?.body ?: return).toString(), UrlConstant.NETINVENTORY, mTodayFormatKCJESecondSort)
                }
            })
            this.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.findViewById<ImageView>(R.id.today_kcje_img))
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.yearData?.categoryLevel2Table?.getOrNull(this@BusinessStoreActivity.choosePositon)?.data?.body ?: return).toString(), UrlConstant.NETINVENTORY, mTodayFormatKCJESecondSort)
                }
            })
            this.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.findViewById<ImageView>(R.id.today_mll_img))
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.todayData?.categoryLevel2Table?.getOrNull(this@BusinessStoreActivity.choosePositon)?.data?.body ?: return).toString(), UrlConstant.GROSSPROFITRATE, mTodayFormatMLLSecondSort)
                }
            })
            this.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.findViewById<ImageView>(R.id.today_mll_img))
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.monthData?.categoryLevel2Table?.getOrNull(this@BusinessStoreActivity.choosePositon)?.data?.body ?: return).toString(), UrlConstant.GROSSPROFITRATE, mTodayFormatMLLSecondSort)
                }
            })
            this.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.findViewById<ImageView>(R.id.today_mll_img))
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.yearData?.categoryLevel2Table?.getOrNull(this@BusinessStoreActivity.choosePositon)?.data?.body ?: return).toString(), UrlConstant.GROSSPROFITRATE, mTodayFormatMLLSecondSort)
                }
            })
            this.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.findViewById<ImageView>(R.id.today_je_img))
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.todayData?.categoryLevel2Table?.getOrNull(this@BusinessStoreActivity.choosePositon)?.data?.body ?: return).toString(), UrlConstant.NETSALES, mTodayFormatJESecondSort)
                }
            })
            this.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.findViewById<ImageView>(R.id.today_je_img))
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.monthData?.categoryLevel2Table?.getOrNull(this@BusinessStoreActivity.choosePositon)?.data?.body ?: return).toString(), UrlConstant.NETSALES, mTodayFormatJESecondSort)
                }
            })
            this.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.findViewById<ImageView>(R.id.today_je_img))
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.yearData?.categoryLevel2Table?.getOrNull(this@BusinessStoreActivity.choosePositon)?.data?.body ?: return).toString(), UrlConstant.NETSALES, mTodayFormatJESecondSort)
                }
            })
            // The twelve level-1 listeners follow the same pattern with ToadyshowSort and the
            // whole categoryTable body of the section's cached data. Unlike the level-2 clicks,
            // they have no early return when that data is missing. The reply arrives in
            // sortByOneCond.
            this.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img))
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.setBackground(this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao)) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao)) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao)) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.todayData?.categoryTable?.body).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, mTodayFormatZZTSSort)
                }
            })
            this.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img))
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.monthData?.categoryTable?.body).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, mTodayFormatZZTSSort)
                }
            })
            this.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img))
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.yearData?.categoryTable?.body).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, mTodayFormatZZTSSort)
                }
            })
            this.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img))
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.todayData?.categoryTable?.body).toString(), UrlConstant.NETINVENTORY, mTodayFormatKCJESort)
                }
            })
            this.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img))
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.monthData?.categoryTable?.body).toString(), UrlConstant.NETINVENTORY, mTodayFormatKCJESort)
                }
            })
            this.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img))
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.yearData?.categoryTable?.body).toString(), UrlConstant.NETINVENTORY, mTodayFormatKCJESort)
                }
            })
            this.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img))
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.todayData?.categoryTable?.body).toString(), UrlConstant.GROSSPROFITRATE, mTodayFormatMLLSort)
                }
            })
            this.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img))
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.monthData?.categoryTable?.body).toString(), UrlConstant.GROSSPROFITRATE, mTodayFormatMLLSort)
                }
            })
            this.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img))
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.yearData?.categoryTable?.body).toString(), UrlConstant.GROSSPROFITRATE, mTodayFormatMLLSort)
                }
            })
            this.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img))
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.todayData?.categoryTable?.body).toString(), UrlConstant.NETSALES, mTodayFormatJESort)
                }
            })
            this.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img))
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.monthData?.categoryTable?.body).toString(), UrlConstant.NETSALES, mTodayFormatJESort)
                }
            })
            this.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img))
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.yearData?.categoryTable?.body).toString(), UrlConstant.NETSALES, mTodayFormatJESort)
                }
            })
            // Realtime level-1 headers: the title column sends SALESAMOUNT and textView8 sends
            // BUDGETRACHED, each with the flag showSort has just flipped. The other column's icon
            // and kl_img are reset.
            this.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.current_textView2_title)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    showSort(contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.xs_img))
                    contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head2)?.let { it.findViewById<ImageView>(R.id.ysdc_img)?.setBackground(this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao)) }
                    contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head2)?.let { it.findViewById<ImageView>(R.id.kl_img)?.setBackground(this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao)) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.datas?.categoryTable?.body).toString(), UrlConstant.SALESAMOUNT, mCurrentDeparmentSort)
                }
            })
            this.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView8)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    showSort(contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.ysdc_img))
                    contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head2)?.let { it.findViewById<ImageView>(R.id.xs_img)?.setBackground(this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao)) }
                    contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head2)?.let { it.findViewById<ImageView>(R.id.kl_img)?.setBackground(this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao)) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.datas?.categoryTable?.body).toString(), UrlConstant.BUDGETRACHED, mCurrentDeparmentYSDCSort)
                }
            })
            // Realtime level-2 headers work the same way, with showSecondSort and the tab at
            // choosePositon. They return without a request when that tab or its body is missing.
            this.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.current_textView2_title)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    showSecondSort(contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.xs_img))
                    contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head3)?.let { it.findViewById<ImageView>(R.id.ysdc_img)?.setBackground(this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao)) }
                    contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head3)?.let { it.findViewById<ImageView>(R.id.kl_img)?.setBackground(this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao)) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.datas?.categoryLevel2Table?.getOrNull(this@BusinessStoreActivity.choosePositon)?.data?.body ?: return).toString(), UrlConstant.SALESAMOUNT, mCurrentDeparmentSecondSort)
                }
            })
            this.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView8)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    showSecondSort(contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.ysdc_img))
                    contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head3)?.let { it.findViewById<ImageView>(R.id.xs_img)?.setBackground(this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao)) }
                    contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head3)?.let { it.findViewById<ImageView>(R.id.kl_img)?.setBackground(this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao)) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.datas?.categoryLevel2Table?.getOrNull(this@BusinessStoreActivity.choosePositon)?.data?.body ?: return).toString(), UrlConstant.BUDGETRACHED, mCurrentDeparmentYSDCSecondSort)
                }
            })
            // Tapping the update time opens the new-shop date choice through
            // NewShopDateClickListener.
            this.findViewById<TextView>(R.id.new_shop_updateTime).setOnClickListener(NewShopDateClickListener(this@BusinessStoreActivity))
            // Before each new-shop request, todayType becomes 2 and shopCode is re-read from the
            // current shop unless type is 3. A null date falls back to the login date converted by
            // StringToDate. The year, month and day refreshes below repeat these steps before
            // their own request.
            this.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshlayout: RefreshLayout) {
                    this@BusinessStoreActivity.todayType = 2
                    if (this@BusinessStoreActivity.type == null || this@BusinessStoreActivity.type != 3) {
                        this@BusinessStoreActivity.shopCode = this@BusinessStoreActivity.locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position]?.id
                    }
                    if (this@BusinessStoreActivity.date == null) {
                        this@BusinessStoreActivity.date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    }
                    mPresenter.requestNewShopData(bucode, SPManager.getInstance().getUser(), date, shopCode)
                }
            })
            // Each section button only sets infoType and calls initData, which shows the section
            // and starts a fresh request.
            this.findViewById<TextView>(R.id.store_holidays_btn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@BusinessStoreActivity.infoType = 4
                    this@BusinessStoreActivity.initData(this@BusinessStoreActivity.infoType)
                }
            })
            this.findViewById<HorizontalListView>(R.id.year_horizontal_lv).setOnItemClickListener(YearHorizontalItemClickListener(this@BusinessStoreActivity))
            this.findViewById<Button>(R.id.year_store_top).setOnClickListener(YearScrollTopClickListener(this@BusinessStoreActivity))
            this.findViewById<ObservableScrollView>(R.id.year_store_scrollView_content).setScrollListener(object : ObservableScrollView.ScrollListener {
                override fun scrollOritention(oritention: Int) {
                    // The back-to-top button shows when the value the scroll listener reports is
                    // above 400, and hides otherwise. The month, day and realtime scroll views do
                    // the same with their own buttons.
                    contentView.findViewById<Button>(R.id.year_store_top).visibility = if (oritention > 400) View.VISIBLE else View.GONE
                }
            })
            this.findViewById<RelativeLayout>(R.id.year_store_avatar_layout).setOnClickListener(YearStoreOpenListener(this@BusinessStoreActivity))
            this.findViewById<RelativeLayout>(R.id.year_choose_time).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    with(this@BusinessStoreActivity) {
                        // The dialog is built on the first tap, with year-month-day wheels and
                        // this activity as callback, then reused. timeType 1 tells onDateSet to
                        // refresh the year section.
                        if (mDialogYear == null) {
                            mDialogYear = TimePickerDialog.Builder()
                                    .setType(Type.YEAR_MONTH_DAY)
                                    .setCallBack(this)
                                    .setThemeColor(resources.getColor(R.color.main_color))
                                    .setWheelItemTextSize(18)
                                    .setTitleStringId("选择时间")
                                    .build()
                        }
                        timeType = 1
                        mDialogYear?.show(supportFragmentManager, "year")
                    }
                }
            })
            this.findViewById<SmartRefreshLayout>(R.id.year_store_refreshLayout).setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshlayout: RefreshLayout) {
                    this@BusinessStoreActivity.todayType = 2
                    if (this@BusinessStoreActivity.type == null || this@BusinessStoreActivity.type != 3) {
                        this@BusinessStoreActivity.shopCode = this@BusinessStoreActivity.locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position]?.id
                    }
                    if (this@BusinessStoreActivity.date == null) {
                        this@BusinessStoreActivity.date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    }
                    // The year request sends bucode, the stored user, the date, the area code and
                    // the selected shopCode.
                    mPresenter.requestYearShopData(bucode, SPManager.getInstance().getUser(), this@BusinessStoreActivity.date, this@BusinessStoreActivity.toadyAreaCode, this@BusinessStoreActivity.shopCode)
                }
            })

            this.findViewById<HorizontalListView>(R.id.month_horizontal_lv).setOnItemClickListener(MonthHorizontalItemClickListener(this@BusinessStoreActivity))
            this.findViewById<Button>(R.id.month_store_top).setOnClickListener(MonthScrollTopClickListener(this@BusinessStoreActivity))
            this.findViewById<ObservableScrollView>(R.id.month_store_scrollView_content).setScrollListener(object : ObservableScrollView.ScrollListener {
                override fun scrollOritention(oritention: Int) {
                    contentView.findViewById<Button>(R.id.month_store_top).visibility = if (oritention > 400) View.VISIBLE else View.GONE
                }
            })
            this.findViewById<RelativeLayout>(R.id.month_store_avatar_layout).setOnClickListener(MonthStoreOpenListener(this@BusinessStoreActivity))
            this.findViewById<RelativeLayout>(R.id.month_choose_time).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    with(this@BusinessStoreActivity) {
                        if (mDialogMonth == null) {
                            mDialogMonth = TimePickerDialog.Builder()
                                    .setType(Type.YEAR_MONTH_DAY)
                                    .setCallBack(this)
                                    .setThemeColor(resources.getColor(R.color.main_color))
                                    .setWheelItemTextSize(18)
                                    .setTitleStringId("选择时间")
                                    .build()
                        }
                        timeType = 2
                        // timeType 2 routes the picked date to the month refresh.
                        mDialogMonth?.show(supportFragmentManager, "month")
                    }
                }
            })
            this.findViewById<SmartRefreshLayout>(R.id.month_store_refreshLayout).setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshlayout: RefreshLayout) {
                    this@BusinessStoreActivity.todayType = 2
                    if (this@BusinessStoreActivity.type == null || this@BusinessStoreActivity.type != 3) {
                        shopCode = locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position]?.id
                    }
                    if (this@BusinessStoreActivity.date == null) {
                        this@BusinessStoreActivity.date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    }
                    // The month request takes the same arguments as the year request.
                    mPresenter.requestMonthShopData(bucode, SPManager.getInstance().user, this@BusinessStoreActivity.date, this@BusinessStoreActivity.toadyAreaCode, this@BusinessStoreActivity.shopCode)
                }
            })

            this.findViewById<HorizontalListView>(R.id.shop_horizontal_lv).setOnItemClickListener(TodayHorizontalItemClickListener(this@BusinessStoreActivity))
            this.findViewById<Button>(R.id.today_top).setOnClickListener(TodayScrollTopClickListener(this@BusinessStoreActivity))
            this.findViewById<ObservableScrollView>(R.id.today_scrollView_content).setScrollListener(object : ObservableScrollView.ScrollListener {
                override fun scrollOritention(oritention: Int) {
                    contentView.findViewById<Button>(R.id.today_top).visibility = if (oritention > 400) View.VISIBLE else View.GONE
                }
            })
            this.findViewById<RelativeLayout>(R.id.today_avatar_layout).setOnClickListener(TodayStoreOpenListener(this@BusinessStoreActivity))
            // The day picker opens from the date label; timeType 3 routes its result to
            // today_refreshLayout.
            this.findViewById<TextView>(R.id.today_year).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    with(this@BusinessStoreActivity) {
                        if (mDialogDay == null) {
                            mDialogDay = TimePickerDialog.Builder()
                                    .setType(Type.YEAR_MONTH_DAY)
                                    .setCallBack(this)
                                    .setThemeColor(resources.getColor(R.color.main_color))
                                    .setWheelItemTextSize(18)
                                    .setTitleStringId("选择时间")
                                    .build()
                        }
                        timeType = 3
                        mDialogDay?.show(supportFragmentManager, "day")
                    }
                }
            })
            this.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshlayout: RefreshLayout) {
                    this@BusinessStoreActivity.todayType = 2
                    if (this@BusinessStoreActivity.type == null || this@BusinessStoreActivity.type != 3) {
                        this@BusinessStoreActivity.shopCode = locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position]?.id
                    }
                    if (this@BusinessStoreActivity.date == null) {
                        this@BusinessStoreActivity.date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    }

                    // The day request takes the same arguments as the month and year requests.
                    mPresenter.requestTodayShopData(bucode, SPManager.getInstance().user, this@BusinessStoreActivity.date, this@BusinessStoreActivity.toadyAreaCode, this@BusinessStoreActivity.shopCode)

                }
            })

            this.findViewById<SmartRefreshLayout>(R.id.current_refreshLayout).setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshlayout: RefreshLayout) {

                    // The realtime request depends on type. Type 1 asks for the area shop data of
                    // the current shop. Type 2 asks for the business-type shop data, with the
                    // "bizType" extra read from the launching intent on each refresh. Type 3 asks
                    // for the area shop data of shopCode. Any other type, including null, sends
                    // nothing.
                    if (this@BusinessStoreActivity.type == 1) {
                        mPresenter.requestBuAreaShopData(bucode, SPManager.getInstance().user, toadyAreaCode, locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position]?.id)
                    } else if (type == 2) {
                        mPresenter.requestBuBiztypeShopData(bucode, SPManager.getInstance().getUser(), this@BusinessStoreActivity.intent.getStringExtra("bizType"), locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position].id)

                    } else if (type == 3) {
                        mPresenter.requestBuAreaShopData(bucode, SPManager.getInstance().user, this@BusinessStoreActivity.toadyAreaCode, this@BusinessStoreActivity.shopCode)
                    }
                }
            })
            this.findViewById<HorizontalListView>(R.id.horizontal_lv).setOnItemClickListener(CurrentHorizontalItemClickListener(this@BusinessStoreActivity))
            this.findViewById<TextView>(R.id.current_avatar_btn).setOnClickListener(CurrentStoreOpenListener(this@BusinessStoreActivity))
            this.findViewById<Button>(R.id.topBtn).setOnClickListener(CurrentScrollTopClickListener(this@BusinessStoreActivity))
            this.findViewById<ObservableScrollView>(R.id.scrollViewContent).setScrollListener(object : ObservableScrollView.ScrollListener {
                override fun scrollOritention(oritention: Int) {
                    contentView.findViewById<Button>(R.id.topBtn).visibility = if (oritention > 400) View.VISIBLE else View.GONE
                }
            })

            this.findViewById<TextView>(R.id.store_today_btn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@BusinessStoreActivity.infoType = 1
                    this@BusinessStoreActivity.initData(this@BusinessStoreActivity.infoType)

                }

            })

            this.findViewById<TextView>(R.id.store_ss_btn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@BusinessStoreActivity.infoType = 0
                    this@BusinessStoreActivity.initData(this@BusinessStoreActivity.infoType)

                }
            })

            this.findViewById<TextView>(R.id.store_month_btn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@BusinessStoreActivity.infoType = 2
                    this@BusinessStoreActivity.initData(this@BusinessStoreActivity.infoType)

                }
            })

            this.findViewById<TextView>(R.id.store_year_btn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@BusinessStoreActivity.infoType = 3
                    this@BusinessStoreActivity.initData(this@BusinessStoreActivity.infoType)
                }
            })

            // Table button: removes the chart, hands listView1 to the scroll view, shows the
            // hourly header and list, and resets the three chart tabs.
            this.findViewById<ImageButton>(R.id.excel).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    contentView.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_pressed)
                    CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
                    CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
                    CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
                    contentView.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
                    contentView?.findViewById<ObservableScrollView>(R.id.scrollViewContent)?.setListView(contentView?.findViewById<ListView>(R.id.listView1))
                    contentView.findViewById<View>(R.id.head).visibility = View.VISIBLE
                    contentView.findViewById<ListView>(R.id.listView1).visibility = View.VISIBLE

                }
            })

            // Each chart tab hides the hourly table, clears fragment_layout and adds the chart
            // view kept from the last realtime response: sdxs the sales chart, sdkl the bar chart,
            // kdj the order-price chart.
            this.findViewById<TextView>(R.id.sdxs).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.sdxs))
                    CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
                    contentView.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_normal)
                    CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
                    contentView.findViewById<View>(R.id.head).visibility = View.GONE
                    contentView.findViewById<ListView>(R.id.listView1).visibility = View.GONE
                    contentView.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
                    contentView.findViewById<LinearLayout>(R.id.fragment_layout).addView(this@BusinessStoreActivity.sdxslineView, 0)
                }
            })

            this.findViewById<TextView>(R.id.sdkl).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.sdkl))
                    CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
                    CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
                    contentView.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_normal)
                    contentView.findViewById<View>(R.id.head).visibility = View.GONE
                    contentView.findViewById<ListView>(R.id.listView1).visibility = View.GONE
                    contentView.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
                    contentView.findViewById<LinearLayout>(R.id.fragment_layout).addView(this@BusinessStoreActivity.barView, 0)
                }
            })

            this.findViewById<TextView>(R.id.kdj).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.kdj))
                    CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
                    CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
                    contentView.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_normal)
                    contentView.findViewById<View>(R.id.head).visibility = View.GONE
                    contentView.findViewById<ListView>(R.id.listView1).visibility = View.GONE
                    contentView.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
                    contentView.findViewById<LinearLayout>(R.id.fragment_layout).addView(this@BusinessStoreActivity.lineView, 0)
                }
            })

            // Rebuilds both realtime category tables and the tab strip from the cached datas,
            // resets both header icon pairs and returns to tab 0, without sending a new request.
            this.findViewById<TextView>(R.id.button_one).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.button_one))
                    this@BusinessStoreActivity.showExcelTwo(this@BusinessStoreActivity.datas)
                    contentView.findViewById<TextView>(R.id.excel_title).text = "·  商品品类累计销售  ·"
                    contentView?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = "品类"
                    contentView?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.text = "品类"
                    contentView?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.visibility = View.VISIBLE
                    contentView.findViewById<View>(R.id.head3).visibility = View.VISIBLE
                    contentView.findViewById<HorizontalListView>(R.id.horizontal_lv).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.VISIBLE
                    this@BusinessStoreActivity.showExcelThree(this@BusinessStoreActivity.datas, 0)
                    this@BusinessStoreActivity.showExcelThreeTitle(this@BusinessStoreActivity.datas)

                    this@BusinessStoreActivity.initSortStatus()
                    this@BusinessStoreActivity.initSecondSortStatus()
                    // Table 0 is on screen again, so the second-level sorts act on tab 0.
                    this@BusinessStoreActivity.choosePositon = 0
                }
            })

            this.findViewById<TextView>(R.id.store_new_btn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@BusinessStoreActivity.infoType = 5
                    this@BusinessStoreActivity.initData(this@BusinessStoreActivity.infoType)
                }
            })

            this.findViewById<LinearLayout>(R.id.js1).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                        // Each of the two info icons opens a plain dialog with a fixed explanation
                        // text and a single dismiss button.
                        val dialog = AlertDialog.Builder(this@BusinessStoreActivity).apply {
                            this.setMessage("APP内转化率：总订单数/浏览数")
                            this.setTitle("APP内转化率说明")
                            this.setNegativeButton("确定", null)
                        }
                        dialog.show()
                }
            })

            this.findViewById<LinearLayout>(R.id.js2).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                        val dialog = AlertDialog.Builder(this@BusinessStoreActivity).apply {
                            this.setMessage("复购率：两周内下单数>=2的用户数/两周内下单用户总数")
                            this.setTitle("复购率说明")
                            this.setNegativeButton("确定", null)
                        }
                        dialog.show()
                }
            })

            this.findViewById<TextView>(R.id.button_two).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The two branches differ only in leftName, which is an empty string for type
                    // 3. The position extra is the selected shop's index, the same one the name
                    // and shopCode extras are read at.
                    if (type == null || type != 3) {
                        this@BusinessStoreActivity.startActivity<BusinessCurrentShopChannelActivity>(Pair("locationDatas", locationDatas), Pair("position", if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position), Pair("leftName", name), Pair("name", locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position].name), Pair("shopCode", locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position].id), Pair("isCurrent", "0"), Pair("date", date))
                    } else {
                        this@BusinessStoreActivity.startActivity<BusinessCurrentShopChannelActivity>(Pair("locationDatas", locationDatas), Pair("position", if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position), Pair("leftName", ""), Pair("name", locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position].name), Pair("shopCode", locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position].id), Pair("isCurrent", "0"), Pair("date", date))
                    }
                }
            })

            // Same navigation as button_two, started from the day section, with isCurrent "1"
            // instead of "0".
            this.findViewById<TextView>(R.id.today_bm).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (type == null || type != 3) {
                        this@BusinessStoreActivity.startActivity<BusinessCurrentShopChannelActivity>(Pair("locationDatas", locationDatas), Pair("position", if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position), Pair("leftName", name), Pair("name", locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position].name), Pair("shopCode", locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position].id), Pair("isCurrent", "1"), Pair("date", date))
                    } else {
                        this@BusinessStoreActivity.startActivity<BusinessCurrentShopChannelActivity>(Pair("locationDatas", locationDatas), Pair("position", if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position), Pair("leftName", ""), Pair("name", locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position].name), Pair("shopCode", locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position].id), Pair("isCurrent", "1"), Pair("date", date))
                    }
                }
            })
        }

    }

    //选择一级条件头部数据
    val headerList1= ArrayList<String>()
    val headerList2= ArrayList<String>()
    val headerList3= ArrayList<String>()
    val headerList4= ArrayList<String>()
    //选择二级条件头部数据
    val headerList5= ArrayList<String>()
    val headerList6= ArrayList<String>()
    val headerList7= ArrayList<String>()
    val headerList8= ArrayList<String>()
    val headerList9= ArrayList<String>()
    val headerList10= ArrayList<String>()
    val headerList11= ArrayList<String>()
    val headerList12= ArrayList<String>()
    val headerList13= ArrayList<String>()
    val headerList14= ArrayList<String>()

    //点击排序标记
    var todayTag=false
    var todayTag2=false
    var todayTag3=false
    var todayTag4=false

    //当前经营
    var currentTag=true//按销售排序

    var curdate=Date()
    val dateFormatter = SimpleDateFormat("yyyy年MM月dd日")
    private var mDateDialog: TimePickerDialog? = null
    val headerList15= ArrayList<String>()
    private var todayCurrentTag=false


    private var scrollview:NestedScrollView?=null
    private var today_name:RelativeLayout?=null


    /**
     * Resets the kl and xs icons of the realtime level-2 header; ysdc_img is left as it is.
     */
    fun initSecondSortStatus(){
        contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head3)?.
                findViewById<ImageView>(R.id.kl_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
        contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head3)?.
                findViewById<ImageView>(R.id.xs_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
    }

    /**
     * Resets the kl and xs icons of the realtime level-1 header.
     */
    fun initSortStatus(){
        contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head2)?.
                findViewById<ImageView>(R.id.kl_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
        contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head2)?.
                findViewById<ImageView>(R.id.xs_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
    }

    /**
     * Resets the four column icons of any day, month or year header passed in. A null view changes
     * nothing.
     */
    fun initSortStatus(views:View?){
        views?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
        views?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
        views?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
        views?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
    }
}
