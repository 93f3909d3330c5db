/*
 * Shows a nationwide sales report in six sections (real-time, daily, monthly, yearly, holiday and
 * new shop), all held in one inflated layout; initData makes one of them visible at a time.
 * initData also sets the section's query date and starts its SmartRefreshLayout. The refresh
 * listeners bound in initListener then ask BusinessAllPresenter for data, and the presenter
 * answers through the show…Data callbacks. Those callbacks cache the response, fill the text and
 * progress views, and build chart views that are kept in fields. Tab switchers later move those
 * chart views between containers and rebuild tables from the cached responses, so they depend on a
 * callback having run first.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListAdapter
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
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearSalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.FestivalMainKpiDataVO
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HomeListBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllShopBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllTimeSlotTable
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllTimeSlotTableBody
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.BizTypeNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.BizTypeTable
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.CategoryNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.CategoryTable
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.CountNewShopsByProvInYear
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.CustomerOrderPriceTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.Data
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.PassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ProvBudgetReached
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ProvBudgetReachedData
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.SalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.lastYearCustomerOrderPriceTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.lastYearPassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.AllNewShopListAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ChannelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelOneAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayListAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayPart2ExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayPartExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.HoildaysInfoActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.current.BusinessAllChannelActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.today.BusinessAllTodayChannelActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.MyListView
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.chart.ChartUtils
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.utils.DateUtil
import cn.com.britevel.cre.wjbi.utils.SharePreferencesUtils
import cn.com.britevel.cre.wjbi.view.DoughnutView
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessBasePresenter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.LineChart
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
import java.util.ArrayList
import org.jetbrains.anko.startActivity

/**
 * Implements both presenter view contracts, so the presenters deliver their results to the show…
 * overrides and to showuserLogIn here. It also implements OnDateSetListener, so the day, month and
 * year pickers built in initListener all call onDateSet on this instance. The month and year
 * sections reuse the daily widget ids inside their month_part* and year_part* containers. An
 * unscoped contentView lookup therefore returns whichever copy findViewById meets first in its
 * depth-first search, while a scoped lookup reaches one section's copy.
 */
class BusinessAllActivity : BaseActivity(), BusinessAllContract.View, BusinessBaseContract.View,
    OnDateSetListener {
    /**
     * Chooses how the holiday request and the detail screen are made. With 0, the nationwide
     * holiday list is requested and details open with the nationwide name and a "to" extra of 1.
     * Any other value sends bucode and date with the request and opens details for bucode with
     * "to" set to 0. It is read by the holiday refresh and item-click handlers.
     */
    var allType = 0
    /**
     * areaView holds the horizontal bar chart of budget reached by area, rebuilt by showAreaView
     * or showTodayAreaView; areaView2 holds the pie chart from showTodaAreaBarView. The same two
     * instances are moved between the real-time, daily, monthly and yearly containers, which is
     * why every place that adds them first detaches them from their current parent.
     */
    private var areaView: View? = null
    private var areaView2: View? = null
    /**
     * barView is the real-time passenger-flow bar chart from showSdklChart, attached by
     * showExcelType(2). barView2 is the sales-margin bar chart from showMleChart, attached by the
     * margin tab of the daily, monthly and yearly sections.
     */
    private var barView: View? = null
    private var barView2: View? = null
    private var bar_chart: BarChart? = null
    /**
     * Real-time business-type pie chart from showBizView; showType(1) puts it back into
     * hoildays_fragment_layout.
     */
    private var bizView: View? = null
    /**
     * BU code sent with the holiday request and passed to the detail screen when allType is not 0;
     * a null value makes the item click show a toast instead of opening details.
     */
    var bucode: String?=null
    private var comView: View? = null

    /**
     * Root of the inflated report layout, assigned in initContentView. Nearly every method and
     * each lazy adapter reads it, so none of them may run before initContentView; reading it
     * earlier throws UninitializedPropertyAccessException. The ?. and !! applied to it elsewhere
     * change nothing, because its type is non-null.
     */
    internal lateinit var contentView: View

    /**
     * datas, todayDatas, monthDatas and yearDatas each keep the last response of one section. The
     * tab switchers rebuild tables from these caches without a new request, so a null cache yields
     * tables with zero rows.
     */
    private var datas: AllBean? = null
    /**
     * Date string for the holiday and new-shop sections, set from Constant.AUTHLEVEL.date by
     * initData(4) and initData(5). The holiday item click may replace it with the tapped
     * festival's date, and both the holiday request and the detail screen read it.
     */
    private var date: String? = null
    private var departmentView: View? = null
    /**
     * Festival rows from the last holiday response. The item-click handler indexes this list by
     * list position, so it must be the same list that mHoildayAdapters was given.
     */
    private var hoildayData: List<FestivalMainKpiDataVO>? = null
    private var lineView: View? = null
    private var line_chart: LineChart? = null
    /**
     * The three pickers are built on first click and reused afterwards. All three use this
     * activity as their callback, so timeType, set just before each show, tells onDateSet which
     * section to refresh.
     */
    private var mDialogDay: TimePickerDialog? = null
    private var mDialogMonth: TimePickerDialog? = null
    private var mDialogYear: TimePickerDialog? = null
    private var monthDatas: AllBean? = null
    /**
     * Last new-shop response. The shop list item click reads newShops from it with !!, and that
     * click can fire only once items from this response are listed.
     */
    private var newShopData: AllShopBean? = null
    /**
     * Each showAllShopChartN call inflates a fresh layout into its own view and chart fields and
     * clears the shared container first, so whichever of the three ran last owns the displayed
     * chart.
     */
    private var newShopbarView1: View? = null
    private var newShopbarView2: View? = null
    private var newShopbarView3: View? = null
    private var newShopbarchart1: BarChart? = null
    private var newShopbarchart2: BarChart? = null
    private var newShopbarchart3: BarChart? = null
    /**
     * Real-time sales line chart. showSdxsChart builds and attaches it, and showExcelType(1)
     * re-attaches it after another chart or the table has replaced it.
     */
    private var sdxslineChart: LineChart? = null
    private var sdxslineView: View? = null
    /**
     * Query date sent with the daily, monthly and yearly requests. initData sets it to the server
     * date for the daily section and to the converted authorised date for month and year, and
     * onDateSet overwrites it with the picked date. The month and year channel buttons truncate it
     * to 6 or 4 characters, and those handlers assert that it is non-null.
     */
    var time: String? = null
    /**
     * Which picker opened last: 3 for day, 2 for month, 1 for year. onDateSet maps these values to
     * the section whose refresh it starts.
     */
    private var timeType: Int = 0
    /**
     * Category pie chart shared by the daily, monthly and yearly sections, rebuilt by
     * showTodayDepartmentView on each response and attached by the category tab. todaybizView is
     * its business-type counterpart from showTodayBizView.
     */
    private var todadepartmentView: View? = null
    private var todayDatas: AllBean? = null
    private var todaybizView: View? = null
    /**
     * Section index 0 to 5, written by the home tab clicks and read by showError to hide the
     * failing section. showType also writes 0, 1 or 2 here as the real-time table kind, so
     * showError acts on whichever value was written last.
     */
    private var type: Int = 0
    private var yearDatas: AllBean? = null

    /**
     * Rebuilt on every initData call: each authorised BU becomes one ExcelTwoBean with name from
     * buName and id from buCode. The list is left empty when the auth bean is null or has no BUs.
     */
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList<ExcelTwoBean>()

    /**
     * Option list for the today_choose selectors. initData for sections 1 to 3 refills it with the
     * four arr labels in order, with ids "0" to "3". The area tabs read entry 0, so they need one
     * of those initData calls first.
     */
    var chooseDatas: ArrayList<ExcelTwoBean>? = ArrayList<ExcelTwoBean>()

    /**
     * Four option labels stored as escaped strings; their order fixes the ids given to
     * chooseDatas.
     */
    private var arr = arrayOf(
        "\u96f6\u552e\u9500\u552e", "\u96f6\u552e\u6bdb\u5229",
        "\u96f6\u552e\u5e93\u5b58\u5468\u8f6c", "\u56e2\u8d2d\u96f6\u552e"
    )

    /**
     * Current sub-tab of the daily, monthly or yearly breakdown: 1 is business type, 2 is category
     * and 3 is area. The switchers write it and pass it to the table builders as their type.
     */
    private var todaytype = 1

    /**
     * Created lazily on first use, which is the attachView call in the init block; they stay
     * attached until onDestroy.
     */
    private val mPresenter by lazy { BusinessAllPresenter() }

    private val mBasePresenter by lazy { BusinessBasePresenter() }

    /**
     * Each lazy adapter captures a header RelativeLayout, found through contentView the first time
     * the adapter is used, so that first use must come after initContentView. The cast throws if
     * the header id is missing. This adapter backs the real-time hourly table in listView1.
     */
    private val mAdapter: ExcelOneAdapter by lazy {
        ExcelOneAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.head) as RelativeLayout)
    }

    /**
     * Backs the real-time business, category and province tables built by showTwoExcel; all three
     * share the hoildays_head2 header.
     */
    private val mHoildayAdapter: ExcelAdapter by lazy {
        ExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.hoildays_head2) as RelativeLayout)
    }

    /**
     * Daily business-type table adapter. Its header lookup is unscoped, so it binds the first
     * today_hoildays_head2 in the hierarchy.
     */
    private val mTodayAdapter: TodayExcelAdapter by lazy {
        TodayExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.today_hoildays_head2) as RelativeLayout)
    }

    /**
     * Daily category table adapter, bound to the first today_hoildays_head3 found by an unscoped
     * lookup.
     */
    private val mTodayDeparmentAdapter: TodayExcelAdapter by lazy {
        TodayExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.today_hoildays_head3) as RelativeLayout)
    }

    /**
     * Ranking-list adapter shared by the daily, monthly and yearly area tabs. Each call of
     * showExcel, showMonthExcels or showYearExcels replaces the rows that any list bound to it
     * reads.
     */
    private val mTopAdapter: ChannelAdapter by lazy {
        ChannelAdapter(this@BusinessAllActivity)
    }

    /**
     * Daily inventory-turnover, group-purchase and area-margin adapters, each tied to its header
     * found unscoped in contentView.
     */
    private val mTodayPartExcelAdapter: TodayPartExcelAdapter by lazy {
        TodayPartExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.today_part2_heads) as RelativeLayout)
    }

    private val mTodayPartExcelAdapter2: TodayPart2ExcelAdapter by lazy {
        TodayPart2ExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.today_part2_heads2) as RelativeLayout)
    }

    private val mTodayPartExcelAdapter3: TodayPartExcelAdapter by lazy {
        TodayPartExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.today_hoildays_head4) as RelativeLayout)
    }

    /**
     * Festival list adapter for the holiday section's hoildays_listviews, filled by
     * showHoildaysData.
     */
    private val mHoildayAdapters: HoildayListAdapter by lazy {
        HoildayListAdapter(this@BusinessAllActivity)
    }

    /**
     * Adapter for the new-shop list, filled with newShops by showAllShopData.
     */
    private val mAllNewShopListAdapter: AllNewShopListAdapter by lazy {
        AllNewShopListAdapter(this@BusinessAllActivity)
    }

    /**
     * Selected new-shop tab: 1, 2 or 3 from the three tab clicks, and 0 before any click. The
     * refresh listener sends "large" for 2, "small" for 3 and an empty string otherwise, and
     * showAllShopData picks its chart method by the same value.
     */
    private var allNewShopType: Int = 0
    /**
     * Id stored by showuserLogIn and handed to userLogOut in onPause; it is null until
     * showuserLogIn first runs.
     */
    private var mLoginInId: String? = null

    /**
     * Monthly copies of the daily adapters. Their headers are looked up inside month_part4 or
     * month_part7, so they bind the month section's widgets rather than the first matching id.
     */
    private val mMonthAdapter: TodayExcelAdapter by lazy {
        TodayExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.month_part4)?.findViewById<View>(R.id.today_hoildays_head2) as RelativeLayout)
    }

    private val mMonthDeparmentAdapter: TodayExcelAdapter by lazy {
        TodayExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.month_part4)?.findViewById<View>(R.id.today_hoildays_head3) as RelativeLayout)
    }

    /**
     * Month inventory-turnover adapter whose header comes from month_part7, which holds the
     * monthly part2 tables.
     */
    private val mMonthPartExcelAdapter: TodayPartExcelAdapter by lazy {
        TodayPartExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads) as RelativeLayout)
    }

    private val mMonthPartExcelAdapter2: TodayPart2ExcelAdapter by lazy {
        TodayPart2ExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads2) as RelativeLayout)
    }

    private val mMonthPartExcelAdapter3: TodayPartExcelAdapter by lazy {
        TodayPartExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.month_part4)?.findViewById<View>(R.id.today_hoildays_head4) as RelativeLayout)
    }

    /**
     * Yearly copies of the daily adapters, with headers looked up inside year_part4 or year_part7.
     */
    private val mYearAdapter: TodayExcelAdapter by lazy {
        TodayExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head2) as RelativeLayout)
    }

    private val mYearDeparmentAdapter: TodayExcelAdapter by lazy {
        TodayExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head3) as RelativeLayout)
    }

    private val mYearPartExcelAdapter: TodayPartExcelAdapter by lazy {
        TodayPartExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads) as RelativeLayout)
    }

    private val mYearPartExcelAdapter2: TodayPart2ExcelAdapter by lazy {
        TodayPart2ExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads2) as RelativeLayout)
    }

    private val mYearPartExcelAdapter3: TodayPartExcelAdapter by lazy {
        TodayPartExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head4) as RelativeLayout)
    }

    /**
     * Returning false leaves the touch event unconsumed, so the view's own scrolling and click
     * handling still runs.
     */
    // Touch listeners pass the event on to the header's horizontal scroll view
    private val mMonthHeadListTouchLinstener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.hoildays_head2)!!.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
            .onTouchEvent(event)
        false
    }

    //月、今天Excel
    private val mTodayHeadListTouchLinstener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.today_hoildays_head2)!!.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
            .onTouchEvent(event)
        false
    }

    /**
     * The daily listeners use !! on the header lookup, so a touch throws if that header is
     * missing. The month and year listeners below use ?. and skip the forwarding instead. Each
     * listener repeats the view lookup on every touch event.
     */
    private val mTodayHeadDeparmentListTouchLinstener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.today_hoildays_head3)!!.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
            .onTouchEvent(event)
        false
    }

    /**
     * Forwards touches to the scroll view in the daily inventory-turnover header.
     * showTodayPartExcel attaches it to both that header and its list, and the listener below does
     * the same for the group-purchase header.
     */
    private val mTodayPartHeadDeparmentListTouchLinstener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.today_part2_heads)!!.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
            .onTouchEvent(event)
        false
    }

    private val mTodayPartHeadDeparmentListTouchLinstener2 = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.today_part2_heads2)!!.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
            .onTouchEvent(event)
        false
    }

    private val mTodayPartHeadDeparmentListTouchLinstener3 = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.today_hoildays_head4)!!.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
            .onTouchEvent(event)
        false
    }

    //月、本月Excel
    private val mMonthsHeadListTouchLinstener = View.OnTouchListener { v, event: MotionEvent? ->
        contentView?.findViewById<View>(R.id.month_part4)?.findViewById<View>(R.id.today_hoildays_head2)
            ?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
        false
    }

    /**
     * The month listeners look up the header inside month_part4 or month_part7, so the gesture
     * reaches the month section's header even though the daily section uses the same ids.
     */
    private val mMonthHeadDeparmentListTouchLinstener = View.OnTouchListener { v, event: MotionEvent? ->
        contentView?.findViewById<View>(R.id.month_part4)?.findViewById<View>(R.id.today_hoildays_head3)
            ?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
        false
    }

    private val mMonthPartHeadDeparmentListTouchLinstener = View.OnTouchListener { v, event: MotionEvent? ->
        contentView?.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads)
            ?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
        false
    }

    private val mMonthPartHeadDeparmentListTouchLinstener2 = View.OnTouchListener { v, event: MotionEvent? ->
        contentView?.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads2)
            ?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
        false
    }

    //年、本年Excel
    private val mYearsHeadListTouchLinstener = View.OnTouchListener { v, event: MotionEvent? ->
        contentView?.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head2)
            ?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
        false
    }

    /**
     * Year equivalents, scoped to year_part4 and year_part7; mYearsHeadListTouchLinstener above
     * serves the yearly business-type table.
     */
    private val mYearHeadDeparmentListTouchLinstener = View.OnTouchListener { v, event: MotionEvent? ->
        contentView?.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head3)
            ?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
        false
    }

    private val mYearPartHeadDeparmentListTouchLinstener = View.OnTouchListener { v, event: MotionEvent? ->
        contentView?.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads)
            ?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
        false
    }

    private val mYaerPartHeadDeparmentListTouchLinstener2 = View.OnTouchListener { v, event: MotionEvent? ->
        contentView?.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads2)
            ?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
        false
    }

    /**
     * Created during construction, so it posts to the Looper of the thread that builds the
     * activity. It is used to hide title_hint after a delay.
     */
    private val handler: Handler

    /**
     * Hides the real-time title hint; initData(0) posts it 4000 ms after showing the hint.
     */
    private val runnable: Runnable

    /**
     * Runs at construction, before any view exists. The presenters are attached here so that their
     * callbacks can reach this instance once requests start, and they are detached again in
     * onDestroy.
     */
    init {
        handler = Handler()
        mPresenter.attachView(this)
        mBasePresenter.attachView(this)
        // The catch also covers a run before contentView is assigned, where reading the lateinit
        // property throws.
        runnable = Runnable {
            try {
                contentView?.findViewById<TextView>(R.id.title_hint)?.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * super.onDestroy runs first, then both presenters are detached, undoing the attach calls made
     * in init.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        mBasePresenter.detachView()
    }

    /**
     * Stores the id from the BusinessBasePresenter response; a null response or missing data
     * leaves mLoginInId null.
     */
    override fun showuserLogIn(issue: BaseBean?) {
        mLoginInId= issue?.data?.id
    }

    /**
     * On every pause, passes the last stored id, possibly null, to userLogOut before calling
     * super.onPause.
     */
    override fun onPause() {
        mBasePresenter.userLogOut(mLoginInId)
        super.onPause()
    }

    /**
     * Called by whichever picker was shown. CommonUtils.getDateToString turns the picked time in
     * milliseconds into the query string, and the section's refresh is then started so that its
     * listener requests data with the new time.
     */
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        time= CommonUtils.getDateToString(millseconds)

            // timeType 3 refreshes the daily section, 2 the monthly section and 1 the yearly
            // section, matching the values set before each dialog is shown.
            if (timeType==3){
                contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).autoRefresh()
            }else if (timeType==2){
                contentView.findViewById<SmartRefreshLayout>(R.id.month_refreshLayout).autoRefresh()
            }else if (timeType==1){
                contentView.findViewById<SmartRefreshLayout>(R.id.year_refreshLayout).autoRefresh()
            }


    }

    /**
     * Handles the new-shop response. It ends the spinner, caches the data and shows a toast for
     * either NODATA marker; a marker only adds a toast and the rest still runs. It then re-applies
     * the tab highlight and fills the chart and the shop list.
     */
    override fun showAllShopData(data: AllShopBean) {
        contentView.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).finishRefresh()
        newShopData = data
        if (data.message.equals("NODATA")) {
            val toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }

        if (data.message.equals("NODATA1")) {
            val toast = Toast.makeText(this, "因部分公司数据还在上传中,全国的数据还未汇集完成,报表请稍后查询", Toast.LENGTH_LONG)
            toast.show()
        }
        // showAllNewShopType has no branch for 0, so no tab is highlighted before the first tab
        // click.
        showAllNewShopType(allNewShopType)
        // The chart variant depends on the selected new-shop type
        if (data.data?.countNewShopsByProvInYear != null && data.data?.countNewShopsByProvInYear?.data!!.size > 0) {

            // Tab 1 uses showAllShopChart, tab 2 uses showAllShopChart2, and 0 or 3 use
            // showAllShopChart3; the three differ only in which fields receive the chart. The
            // chart area is shown when the province list is non-empty, and the !! requires that
            // list to be non-null whenever its wrapper is present.
            if (allNewShopType == 1) {
                showAllShopChart(data.data?.countNewShopsByProvInYear)
            } else if (allNewShopType == 2) {
                showAllShopChart2(data.data?.countNewShopsByProvInYear)
            }else{
                showAllShopChart3(data.data?.countNewShopsByProvInYear)
            }


            contentView.findViewById<View>(R.id.all_new_shop_part2).visibility = View.VISIBLE
        } else {
            contentView.findViewById<View>(R.id.all_new_shop_part2).visibility = View.GONE
        }
        // A non-empty newShops shows the list and hides the no-data layout; a null or empty list
        // does the reverse.
        if (data.data?.newShops != null && data.data?.newShops!!.size > 0) {
            contentView.findViewById<View>(R.id.all_new_shop_part3)
                ?.findViewById<MyListView>(R.id.all_new_shop_listview)?.visibility = View.VISIBLE
            contentView.findViewById<View>(R.id.all_new_shop_part3)
                ?.findViewById<LinearLayout>(R.id.all_shop_nodata)?.visibility = View.GONE

            // The adapter gets the same list that the item click indexes, so list positions map
            // directly to newShops entries.
            mAllNewShopListAdapter.setData(data.data.newShops)
            val nationwide_listview = contentView.findViewById(R.id.all_new_shop_listview) as MyListView
            nationwide_listview.setAdapter(mAllNewShopListAdapter)
        } else {
            contentView.findViewById<View>(R.id.all_new_shop_part3)
                ?.findViewById<MyListView>(R.id.all_new_shop_listview)?.visibility = View.GONE
            contentView.findViewById<View>(R.id.all_new_shop_part3)
                ?.findViewById<LinearLayout>(R.id.all_shop_nodata)?.visibility = View.VISIBLE
        }
    }

    /**
     * Ends the spinner of every section, since the failed request may belong to any of them. It
     * then hides the section whose index is in type and shows the message in a toast.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        this.contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).finishRefresh()

        contentView.findViewById<SmartRefreshLayout>(R.id.month_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.year_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).finishRefresh()
        // Uses the initData numbering: 0 real-time, 1 daily, 2 monthly, 3 yearly, 4 holiday, 5 new
        // shop. A value outside 0 to 5 hides nothing.
        if(type==0){
            contentView.findViewById<View>(R.id.all_current)?.visibility = View.GONE
        }else if(type==1){
            contentView.findViewById<View>(R.id.all_today)?.visibility = View.GONE
        }else if(type==2){
            contentView.findViewById<View>(R.id.all_month)?.visibility = View.GONE
        }else if(type==3){
            contentView.findViewById<View>(R.id.all_year)?.visibility = View.GONE
        }else if(type==4){
            contentView.findViewById<View>(R.id.all_hoildays)?.visibility = View.GONE
        }else if(type==5){
            contentView.findViewById<View>(R.id.all_newshop)?.visibility = View.GONE
        }
        val toast = Toast.makeText(this, errorMsg + "", Toast.LENGTH_SHORT)
        toast.show()


    }

    /**
     * Inflates the report layout with no parent and stores it in contentView. It then selects the
     * real-time section, which requests that section's refresh, binds the handlers in initListener
     * and returns the view.
     */
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_all_unit, null)
        initData(0)
        initListener()
        return contentView
    }

    // Shows the section for the chosen report type, fills the location and choice lists,
    // sets the title and starts the refresh for that type.
    fun initData(showType: Int) {
        // The unbraced if covers only the next line. The festival guide is hidden for every
        // section except holiday, whose guide visibility showHoildaysData decides later.
        if (showType != 4)
            contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.visibility = View.GONE
        locationDatas?.clear()

        // After CommonUtils.checkData, a missing auth bean ends the call with locationDatas empty
        // and with the section visibility and refresh left untouched.
        CommonUtils.checkData(this, this)
        if (Constant.AUTHLEVEL.sAuthBean == null) return

        //对locationDatas赋值
        if (Constant.AUTHLEVEL.sAuthBean.data != null) {
            // Each BU in countryBuList becomes one location entry, in list order.
            if (Constant.AUTHLEVEL.sAuthBean.data.countryBuList.size > 0) {
                for (countryBUBean in Constant.AUTHLEVEL.sAuthBean.data.countryBuList) {
                    var excelTwoBean = ExcelTwoBean()
                    excelTwoBean.name = countryBUBean.buName
                    excelTwoBean.id = countryBUBean.buCode
                    locationDatas?.add(excelTwoBean)
                }
            }
        }


        // For showType 0 to 5 exactly one of the six sections is made visible; any other value
        // hides all of them, and the when below does nothing.
        contentView?.findViewById<View>(R.id.all_current)?.visibility = if (showType == 0) View.VISIBLE else View.GONE
        contentView?.findViewById<View>(R.id.all_today)?.visibility = if (showType == 1) View.VISIBLE else View.GONE
        contentView?.findViewById<View>(R.id.all_month)?.visibility = if (showType == 2) View.VISIBLE else View.GONE
        contentView?.findViewById<View>(R.id.all_year)?.visibility = if (showType == 3) View.VISIBLE else View.GONE
        contentView?.findViewById<View>(R.id.all_hoildays)?.visibility = if (showType == 4) View.VISIBLE else View.GONE
        contentView?.findViewById<View>(R.id.all_newshop)?.visibility = if (showType == 5) View.VISIBLE else View.GONE
        when (showType) {
            // Real-time: shows title_hint and posts runnable to hide it after 4000 ms. Earlier
            // posts are not removed, so repeated visits queue several hides, each of which sets
            // GONE.
            0 ->{
                contentView?.findViewById<TextView>(R.id.title_hint)?.visibility=View.VISIBLE

                handler.postDelayed(runnable,4000)

                // Each section passes its own fixed code to mBasePresenter.userLogIn.
                mBasePresenter.userLogIn("qgss")
                // The section's home tab and its first sub-tab get showOnclickStatus; the other
                // tabs get showStatus.
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.home_ss))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_today))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_month))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_year))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_holidays))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_newshop))
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.button_one))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_two))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_three))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_four))
                // The titles are reset to the business-type wording to match button_one as the
                // highlighted sub-tab. The !! throws if the title views are missing.
                contentView?.findViewById<TextView>(R.id.hoildays_title)!!.text = "·  业态销售占比  · "
                contentView?.findViewById<TextView>(R.id.hoildays_title2)!!.text = "·  业态销售  ·"
                //自动刷新
                contentView?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.autoRefresh()
                // The autoRefresh above fires the refresh listener bound in initListener, which
                // calls requestAllData.
                title_name_tv.text = "实时-整体"
            }
            1 -> {
                mBasePresenter.userLogIn("qgd")
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.home_today))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_ss))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_month))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_year))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_holidays))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_newshop))
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.today_button_one))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_button_two))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_button_three))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_button_four))
                contentView?.findViewById<TextView>(R.id.today_hoildays_title)!!.text = "·  业态销售占比  · "
                contentView?.findViewById<TextView>(R.id.today_hoildays_title2)!!.text = "·  业态销售  ·"


                // chooseDatas is cleared and refilled, so repeated visits keep exactly four
                // entries.
                chooseDatas?.clear()
                for (i in arr.indices){
                    val excelTwoBean = ExcelTwoBean()
                    excelTwoBean.name=arr[i]
                    excelTwoBean.id=i.toString()
                    chooseDatas?.add(excelTwoBean)
                }
                // time is set before autoRefresh because the daily refresh listener sends time
                // with requestTodayAllData.
                time = DateUtil.serverDate
                title_name_tv.text = "日报-整体"
                contentView?.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout)!!.autoRefresh()

            }
            2 -> {
                mBasePresenter.userLogIn("qgm")
                // The month header reuses the daily header layout. The day-only widgets (week
                // text, year layout and divider) and the fourth sub-tab button are hidden inside
                // month_part1 and month_part3.
                contentView?.findViewById<View>(R.id.month_part1)?.findViewById<TextView>(R.id.today_time)?.visibility=View.GONE
                contentView?.findViewById<View>(R.id.month_part1)?.findViewById<LinearLayout>(R.id.today_year_layout)?.visibility=View.GONE
                contentView?.findViewById<View>(R.id.month_part1)?.findViewById<ImageView>(R.id.today_line)?.visibility=View.GONE
                contentView?.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_four)?.visibility=View.GONE

                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.home_month))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_ss))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_today))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_year))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_holidays))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_newshop))
                CommonUtils.showOnclickStatus(contentView?.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_one))
                CommonUtils.showStatus(contentView?.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_two))
                CommonUtils.showStatus(contentView?.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_three))
                CommonUtils.showStatus(contentView?.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_four))

                //使用today_hoildays_title表示
                contentView?.findViewById<View>(R.id.month_part4)?.findViewById<TextView>(R.id.today_hoildays_title)?.text = "·  业态销售占比  · "
                contentView?.findViewById<View>(R.id.month_part4)?.findViewById<TextView>(R.id.today_hoildays_title2)?.text = "·  业态销售  ·"

                chooseDatas?.clear()
                for (i in arr.indices){
                    val excelTwoBean = ExcelTwoBean()
                    excelTwoBean.name=arr[i]
                    excelTwoBean.id=i.toString()
                    chooseDatas?.add(excelTwoBean)
                }

                //自动刷新
                title_name_tv.text = "月报-整体"
                // The month query date is the authorised date converted by
                // CommonUtils.StringToDate. It is set before autoRefresh, whose listener sends it.
                time = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                contentView?.findViewById<SmartRefreshLayout>(R.id.month_refreshLayout)!!.autoRefresh()

            }
            3 -> {
                mBasePresenter.userLogIn("qgy")
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.home_year))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_ss))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_today))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_month))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_holidays))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_newshop))

                contentView?.findViewById<View>(R.id.year_part1)?.findViewById<TextView>(R.id.today_time)?.visibility=View.GONE
                contentView?.findViewById<View>(R.id.year_part1)?.findViewById<LinearLayout>(R.id.today_year_layout)?.visibility=View.GONE
                contentView?.findViewById<View>(R.id.year_part1)?.findViewById<ImageView>(R.id.today_line)?.visibility=View.GONE
                // The yearly header hides the same day-only widgets and the fourth sub-tab button
                // as the monthly one, inside year_part1 and year_part3.
                contentView?.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_four)?.visibility=View.GONE


                CommonUtils.showOnclickStatus(contentView?.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_one))
                CommonUtils.showStatus(contentView?.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_two))
                CommonUtils.showStatus(contentView?.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_three))
                CommonUtils.showStatus(contentView?.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_four))

                //使用today_hoildays_title表示
                contentView?.findViewById<View>(R.id.year_part4)?.findViewById<TextView>(R.id.today_hoildays_title)?.text = "·  业态销售占比  · "
                contentView?.findViewById<View>(R.id.year_part4)?.findViewById<TextView>(R.id.today_hoildays_title2)?.text = "·  业态销售  ·"

                chooseDatas?.clear()
                //初始化选择栏
                for (i in arr.indices){
                    val excelTwoBean = ExcelTwoBean()
                    excelTwoBean.name=arr[i]
                    excelTwoBean.id=i.toString()
                    chooseDatas?.add(excelTwoBean)
                }
                //自动刷新
                title_name_tv.text = "年报-整体"
                // Like the month query date, the year query date is set before autoRefresh so that
                // requestYearData receives it.
                time = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                contentView?.findViewById<SmartRefreshLayout>(R.id.year_refreshLayout)!!.autoRefresh()

            }
            4 -> {
                // Holiday: two codes are passed to userLogIn. date is assigned after autoRefresh
                // is requested, and the holiday refresh listener reads date only when allType is
                // not 0.
                mBasePresenter.userLogIn("qgdwj")
                mBasePresenter.userLogIn("qgzqj")
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.home_holidays))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_ss))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_today))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_month))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_year))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_newshop))
                title_name_tv.text = "年节报-整体"
                contentView?.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout)!!.autoRefresh()
                date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
            }
            5 -> {
                // New shop: home_newshop gets showOnclickStatus and the other five home tabs
                // showStatus, then the new-shop refresh starts.
                mBasePresenter.userLogIn("SQXD")
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_holidays))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_ss))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_today))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_month))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_year))
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.home_newshop))
                title_name_tv.text = "新店-整体"
                date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                contentView?.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout)!!.autoRefresh()
            }
        }
    }

    /**
     * Fills the yearly section from a response. It ends the spinner, shows a toast for either
     * NODATA marker and caches yearDatas. It then fills the date row, header figures, channel
     * figures, budget bars, charts and the channel fragment. Header widgets are looked up inside
     * year_part1 and year_part2 because they share ids with the daily section.
     */
    override fun showYearHomeData(data: AllBean?) {
        contentView.findViewById<SmartRefreshLayout>(R.id.year_refreshLayout).finishRefresh()
        if (data?.message.equals("NODATA")) {
            val toast = Toast.makeText(this@BusinessAllActivity, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        if (data?.message.equals("NODATA1")) {
            val toast = Toast.makeText(this@BusinessAllActivity, "因部分公司数据还在上传中,全国的数据还未汇集完成,报表请稍后查询", Toast.LENGTH_LONG)
            toast.show()
        }
        yearDatas=data
        //************************  日期部分 ****************************
        val part8 = contentView.findViewById<View>(R.id.year_part8)
        // Date row: the year, the begin-to-end range and the comparison year, all inside
        // year_part8.
        part8?.findViewById<TextView>(R.id.month_all_time)?.text = data?.data?.date?.selectYear
        // A null begin or end date prints as "null", because both the template and string
        // concatenation convert it.
        part8?.findViewById<TextView>(R.id.month_all_time_info)?.text = "${data?.data?.date?.selectBeginDate}至 " + data?.data?.date?.selectEndDate
        part8?.findViewById<TextView>(R.id.month_all_last_time)?.text = data?.data?.date?.lastYear


        //******************   头部数据部分 **************************
        val part1 = contentView.findViewById<View>(R.id.year_part1)
        part1?.findViewById<TextView>(R.id.hoildays_xsje)?.text = data?.data?.netSales?.value
        // The payment-ratio ids carry a year prefix, so these lookups need no container.
        contentView.findViewById<TextView>(R.id.year_xj_num)?.text = data?.data?.cashPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.year_yhk_num)?.text = data?.data?.bankCardPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.year_yd_num)?.text = data?.data?.mobilePaymentRatio?.value
        contentView.findViewById<TextView>(R.id.year_yfk_num)?.text = data?.data?.prepaidCardPaymentRatio?.value
        CommonUtils.showTodayInfoImg(part1?.findViewById(R.id.hoildays_tdtb_img), part1?.findViewById(R.id.hoildays_tdtb), data?.data?.netSaleSameStoreSalesGrowth?.value)
        CommonUtils.showTodayInfoImg(part1?.findViewById(R.id.hoildays_tdtb_img2), part1?.findViewById(R.id.hoildays_tdtb2), data?.data?.netSaleSalesGrowth?.value)
        CommonUtils.showTodayInfoImg(part1?.findViewById(R.id.hoildays_tdtb_img3), part1?.findViewById(R.id.hoildays_tdtb3), data?.data?.salesMarginSameStoreSalesGrowth?.value)
        CommonUtils.showTodayInfoImg(part1?.findViewById(R.id.hoildays_mle_tdtb_img), part1?.findViewById(R.id.hoildays_mle_tdtb), data?.data?.salesMarginSalesGrowth?.value)
        CommonUtils.showTodayInfoImg(part1?.findViewById(R.id.hoildays_mlv_tdtb_img), part1?.findViewById(R.id.hoildays_mlv_tdtb), data?.data?.salesMarginSameStoreDiff?.value)
        CommonUtils.showTodayInfoImg(
            part1?.findViewById(R.id.hoildays_mlv_tdtb2_img),
            part1?.findViewById(R.id.hoildays_mlv_tdtb2),
            data?.data?.salesMarginBudgetDiff?.value
        )
        part1?.findViewById<TextView>(R.id.hoildays_mle)?.text = data?.data?.salesMargin?.value
        part1?.findViewById<TextView>(R.id.hoildays_mlv)?.text = data?.data?.salesMarginRate?.value
        // From here on the response and netSalesBudgetReached are asserted non-null, so a reply
        // without them throws after the header text has been set.
        val netSalesBudgetReached = data!!.data?.netSalesBudgetReached!!
        //预算完成率
        val netSalesReached = netSalesBudgetReached.value
        // The bar takes the percentage as text without its trailing %: "85.3%" becomes "85.3",
        // while a null value or one without % leaves "0".
        var netSalesPercent = "0"
        if (netSalesReached != null && netSalesReached.contains("%")) {
            netSalesPercent = netSalesReached.substring(0, netSalesReached.length - 1)
        }
        part1?.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_xsje_pb)?.setProgress(netSalesPercent)
        val netSalesLabel = netSalesBudgetReached.value
        // "--" is shown unchanged; anything else shows the stripped number plus %. So "85.3%"
        // shows "85.3%", and a value without % shows "0%". A null value throws at the !!.
        if (netSalesLabel?.equals("--")!!) {
            part1?.findViewById<TextView>(R.id.hoildays_xsje_pb_num)?.text = netSalesLabel
        } else {
            part1?.findViewById<TextView>(R.id.hoildays_xsje_pb_num)?.text = "$netSalesPercent%"
        }


        // Margin budget bar: the same stripping, but the label has no "--" case, so "--" shows as
        // "0%". The !! requires salesMarginBudgetReached to be present.
        val salesMarginBudgetReached = data.data?.salesMarginBudgetReached!!

        //毛利率预算完成率   百分比
        val salesMarginReached = salesMarginBudgetReached.value
        var salesMarginPercent = "0"
        if (salesMarginReached != null && salesMarginReached.contains("%")) {
            salesMarginPercent = salesMarginReached.substring(0, salesMarginReached.length - 1)
        }
        part1?.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_mle_tdtb_pb)?.setProgress(salesMarginPercent)
        part1?.findViewById<TextView>(R.id.hoildays_mle_tdtb_pb_num)?.text = "$salesMarginPercent%"


        //*************************  客流客单类部分 ******************************
        val part2 = contentView.findViewById<View>(R.id.year_part2)

        // showTodayTextInfo receives each growth or difference string together with its target
        // text view; the trailing comments name the metrics.
        CommonUtils.showTodayTextInfo(part2?.findViewById(R.id.today_klzz), data.data?.retailSalesPassengerFlowSameStoreSalesGrowth?.value)//客流同比增长
        CommonUtils.showTodayTextInfo(part2?.findViewById(R.id.today_kdzz), data.data?.retailSalesCustomerOrderPriceSameStoreSalesGrowth?.value)//客单同比增长
        CommonUtils.showTodayTextInfo(part2?.findViewById(R.id.today_mlezz), data.data?.retailSalesSalesMarginSameStoreSalesGrowth?.value)//毛利额同比增长
        CommonUtils.showTodayTextInfo(part2?.findViewById(R.id.today_mll), data.data?.retailSalesSalesMarginRate?.value)//毛利率
        CommonUtils.showTodayTextInfo(part2?.findViewById(R.id.today_mlltdcy), data.data?.retailSalesSalesMarginSameStoreDiff?.value)//毛利率同比差异（百分点）
        CommonUtils.showTodayTextInfo(part2?.findViewById(R.id.today_mllyscy), data.data?.retailSalesSalesMarginBudgetDiff?.value)//毛利率预算差异（百分点）

        // Whole-channel passenger flow and order price, plus the same-shop traffic quantity and
        // value whose colour is set below.
        part2?.findViewById<TextView>(R.id.tv_total_passenger_flow)?.text = data.data?.totalPassengerFlow?.value//全渠道客流
        part2?.findViewById<TextView>(R.id.tv_total_customer_order_price)?.text = data.data?.totalCustomerOrderPrice?.value//全渠道客单价
        part2?.findViewById<TextView>(R.id.tv_traffic_qty)?.text = data.data?.trafficQtySameShopInc?.value//客流量
        part2?.findViewById<TextView>(R.id.tv_traffic_value)?.text = data.data?.trafficValueSameShopInc?.value//客流值

        //客流量的颜色控制
        val value: String? = data.data?.trafficQtySameShopInc?.value
        // Colour rule: "--" is grey with no arrow; a value starting with - is red with the red
        // arrow; anything else is green with the green arrow. For example, "-3.2%" is red and
        // "0.0%" green. A null value throws at the !!.
        if (value?.equals("--")!!) {
            part2?.findViewById<TextView>(R.id.tv_traffic_qty)?.setTextColor(Color.parseColor("#ff222222"))
            part2?.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.visibility = View.GONE
        } else if (value?.startsWith("-")!!) {//下降
            part2?.findViewById<TextView>(R.id.tv_traffic_qty)?.setTextColor(Color.parseColor("#ffdf2037"))
            part2?.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.visibility = View.VISIBLE
            part2?.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.setImageResource(R.drawable.jiantou_hong)
        } else {//上升
            part2?.findViewById<TextView>(R.id.tv_traffic_qty)?.setTextColor(Color.parseColor("#479267"))
            part2?.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.visibility = View.VISIBLE
            part2?.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.setImageResource(R.drawable.jiantou_lu)
        }

        //客流值的颜色控制
        val value1Traffic: String? = data.data?.trafficValueSameShopInc?.value
        // The same colour rule, applied to the same-shop traffic value.
        if (value1Traffic?.equals("--")!!) {
            part2?.findViewById<TextView>(R.id.tv_traffic_value)?.setTextColor(Color.parseColor("#ff222222"))
            part2?.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.visibility = View.GONE
        } else if (value1Traffic?.startsWith("-")!!) {//下降
            part2?.findViewById<TextView>(R.id.tv_traffic_value)?.setTextColor(Color.parseColor("#ffdf2037"))
            part2?.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.visibility = View.VISIBLE
            part2?.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.setImageResource(R.drawable.jiantou_hong)
        } else {//上升
            part2?.findViewById<TextView>(R.id.tv_traffic_value)?.setTextColor(Color.parseColor("#479267"))
            part2?.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.visibility = View.VISIBLE
            part2?.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.setImageResource(R.drawable.jiantou_lu)
        }



        // Plain figures: inventory, turnover days, passenger flow, order price, margin, retail
        // sales with their online and offline split, member, group-purchase and wholesale sales.
        part2?.findViewById<TextView>(R.id.today_kcje)?.text = data.data?.netInventory?.value//库存金额
        part2?.findViewById<TextView>(R.id.today_zzts)?.text = data.data?.inventoryDaysOfTurnover?.value//周转天数
        part2?.findViewById<TextView>(R.id.today_kl)?.text = data.data?.retailSalesPassengerFlow?.value//客流
        part2?.findViewById<TextView>(R.id.today_kd)?.text = data.data?.retailSalesCustomerOrderPrice?.value//客单
        part2?.findViewById<TextView>(R.id.today_mle)?.text = data.data?.retailSalesSalesMargin?.value//毛利额

        part2?.findViewById<TextView>(R.id.today_lsxs_num)?.text = data.data?.retailSalesOnlineAmount?.value//零售销售-线上
        part2?.findViewById<TextView>(R.id.today_ls_num)?.text = data.data?.retailSalesAmount?.value//零售销售
        part2?.findViewById<TextView>(R.id.today_lsxx_num)?.text = data.data?.retailSalesUnderlineAmount?.value//零售销售-线下
        part2?.findViewById<TextView>(R.id.today_hyxs_num)?.text = data.data?.memberSalesAmount?.value//会员销售
        part2?.findViewById<TextView>(R.id.tgxs_num)?.text = data.data?.groupPurchaseAmount?.value//团购销售
        part2?.findViewById<TextView>(R.id.tgmle_title)?.text = data.data?.groupPurchaseSalesMargin?.value//团购毛利额
        part2?.findViewById<TextView>(R.id.tgmll_title)?.text = data.data?.groupPurchaseAmountSalesMarginRate?.value//团购毛利率
        part2?.findViewById<TextView>(R.id.today_pfxs_num)?.text = data.data?.wholesaleSalesAmount?.value//批发


        //预算完成率
        val retailSalesAmountReached = data.data?.retailSalesAmountReached!!
        // Four budget bars follow one pattern: strip the trailing % for the bar, show "--"
        // unchanged, and otherwise show the number plus %. Each budget object is asserted present,
        // and its value must be non-null for the "--" check.
        val retailSalesReached = retailSalesAmountReached.value
        var retailSalesPercent = "0"
        if (retailSalesReached != null && retailSalesReached.contains("%")) {
            retailSalesPercent = retailSalesReached.substring(0, retailSalesReached.length - 1)
        }
        part2?.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb)?.setProgress(retailSalesPercent)
        if (retailSalesReached!!.equals("--")) {
            part2?.findViewById<TextView>(R.id.today_lsxs_pb_num)?.text = retailSalesReached
        } else {
            part2?.findViewById<TextView>(R.id.today_lsxs_pb_num)?.text = "$retailSalesPercent%"
        }


        //预算完成率
        val retailSalesOnlineAmountReached = data.data?.retailSalesOnlineAmountReached!!
        val retailOnlineReached = retailSalesOnlineAmountReached.value
        var retailOnlinePercent = "0"
        if (retailOnlineReached != null && retailOnlineReached.contains("%")) {
            retailOnlinePercent = retailOnlineReached.substring(0, retailOnlineReached.length - 1)
        }
        part2?.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs)?.setProgress(retailOnlinePercent)
        if (retailOnlineReached!!.equals("--")) {
            part2?.findViewById<TextView>(R.id.lsxs_pb_nums)?.text = retailOnlineReached
        } else {
            part2?.findViewById<TextView>(R.id.lsxs_pb_nums)?.text = "$retailOnlinePercent%"
        }

        //预算完成率
        val retailSalesUnderlineAmountReached = data.data?.retailSalesUnderlineAmountReached!!
        val retailUnderlineReached = retailSalesUnderlineAmountReached.value
        var retailUnderlinePercent = "0"
        if (retailUnderlineReached != null && retailUnderlineReached.contains("%")) {
            retailUnderlinePercent = retailUnderlineReached.substring(0, retailUnderlineReached.length - 1)
        }
        part2?.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb)?.setProgress(retailUnderlinePercent)
        if (retailUnderlineReached!!.equals("--")) {
            part2?.findViewById<TextView>(R.id.lsxx_pb_num)?.text = retailUnderlineReached
        } else {
            part2?.findViewById<TextView>(R.id.lsxx_pb_num)?.text = "$retailUnderlinePercent%"

        }

        //预算完成率
        val memberSalesAmountReached = data.data?.memberSalesAmountReached!!
        val memberSalesReached = memberSalesAmountReached.value
        var memberSalesPercent = "0"
        if (memberSalesReached != null && memberSalesReached.contains("%")) {
            memberSalesPercent = memberSalesReached.substring(0, memberSalesReached.length - 1)
        }
        part2?.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb)?.setProgress(memberSalesPercent)
        if (memberSalesReached!!.equals("--")) {
            part2?.findViewById<TextView>(R.id.today_hyxs_pb_num)?.text = memberSalesReached
        } else {
            part2?.findViewById<TextView>(R.id.today_hyxs_pb_num)?.text = "$memberSalesPercent%"
        }

        //*****************************各个图标部分数据******************************
        showTodayBizView(data.data?.bizTypeNetSale!!, 2)
        // showTodayBizView(..., 2) has just placed a new todaybizView in year_part4;
        // showYearType(1) re-attaches it and fills the business-type table. The views for the
        // other tabs are built by the calls that follow, so they exist before any tab click.
        showYearType(1)
        // These builders replace todadepartmentView, barView2, areaView and areaView2, which the
        // daily and monthly sections share; the sub-tabs of whichever section is used next attach
        // the new instances.
        showTodayDepartmentView(data.data?.categoryNetSale!!)
        showMleChart(data.data?.areaSalesMarginList!!)
        showTodayAreaView(data.data?.areaRetailSalesAmountReachedList!!)
        showTodaAreaBarView(data.data?.areaRetailSalesAmountList!!)
        // The old report container is hidden, and the fragment below is placed in fl_year_content.
        part2?.findViewById<LinearLayout>(R.id.ll_old_report_contianer)?.visibility = View.GONE


        // A new NationwideReportContentFragment receives data_type 1 and the six-channel KPI tabs
        // as a parcelable list, and replace swaps out the previous one. commitAllowingStateLoss
        // lets the commit go through even after the activity state has been saved, at the cost of
        // the change being lost on restore.
        var fgYearContent: NationwideReportContentFragment = NationwideReportContentFragment()
        var bundleData = Bundle()
        bundleData.putInt("data_type",1)
        bundleData.putParcelableArrayList("params",data.data?.daySixChannelsKpiTabs)
        fgYearContent.arguments = bundleData
        supportFragmentManager?.beginTransaction()?.replace(R.id.fl_year_content,fgYearContent)?.commitAllowingStateLoss()
    }

    /****
     * 切换年度视图的显示类型
     */
    fun showYearType(type: Int) {
        // Yearly sub-tabs: 1 is business type, 2 is category and 3 is area ranking; other values
        // do nothing. The parameter shadows the section field type, so showError's choice does not
        // change here.
        when (type) {
            1 -> {
                contentView.findViewById<View>(R.id.year_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part6).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4).visibility = View.VISIBLE

                // The chosen tab gets showOnclickStatus and the other three get showStatus, all
                // inside year_part3.
                CommonUtils.showOnclickStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_one) as TextView?)
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_two) as TextView?)
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_three) as TextView?)
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_four) as TextView?)

                contentView.findViewById<View>(R.id.year_part4)?.findViewById<TextView>(R.id.today_hoildays_title)?.setText("·  业态销售占比  ·")
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<TextView>(R.id.today_hoildays_title2)?.setText("·  业态销售  ·")
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.setText("业态")


                // A View can have only one parent, and addView throws for a view that already has
                // one. So after the container is cleared, todaybizView is removed from wherever it
                // sits, possibly another section. A null todaybizView makes addView throw.
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.removeAllViews()
                (todaybizView?.parent as? ViewGroup)?.removeView(todaybizView)
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.addView(todaybizView, 0)

                todaytype = 1
                // The table is rebuilt from the cached response; a null cache gives an empty
                // table.
                showYearExcel(yearDatas?.data,todaytype)

            }
            // Category tab: the same steps, using todadepartmentView and the category table.
            2 -> {
                contentView.findViewById<View>(R.id.year_part6).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4).visibility = View.VISIBLE

                CommonUtils.showOnclickStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_two) as TextView?)
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_one) as TextView?)
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_three) as TextView?)
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_four) as TextView?)

                contentView.findViewById<View>(R.id.year_part4)?.findViewById<TextView>(R.id.today_hoildays_title)?.setText("·  品类销售占比  ·")
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<TextView>(R.id.today_hoildays_title2)?.setText("·  品类销售  ·")
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head3)?.findViewById<TextView>(R.id.textView1)?.setText("品类")


                contentView.findViewById<View>(R.id.year_part4)?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.removeAllViews()
                (todadepartmentView?.parent as? ViewGroup)?.removeView(todadepartmentView)
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.addView(todadepartmentView, 0)

                todaytype = 2
                showYearExcel(yearDatas?.data,todaytype)

            }
            // Area tab: hides the pie and table part and shows the two area charts plus the
            // ranking list.
            3 -> {
                contentView.findViewById<View>(R.id.year_part6).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part4).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part5).visibility = View.VISIBLE

                CommonUtils.showOnclickStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_three) as TextView?)
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_two) as TextView?)
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_one) as TextView?)
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_four) as TextView?)

                contentView.findViewById<View>(R.id.year_part5)?.findViewById<TextView>(R.id.today_hoildays_title3)?.setText("·  零售销售净额占比  ·")
                contentView.findViewById<View>(R.id.year_part5)?.findViewById<TextView>(R.id.today_hoildays_title4)?.setText("·  零售销售预算达成  ·")

                // Both area containers are cleared. areaView2 (the pie) then goes to layout3 and
                // areaView (the bar chart) to layout4, each detached from its previous parent
                // first.
                contentView.findViewById<View>(R.id.year_part5)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout3)?.removeAllViews()
                contentView.findViewById<View>(R.id.year_part5)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout4)?.removeAllViews()

                (areaView2?.parent as? ViewGroup)?.removeView(areaView2)
                contentView.findViewById<View>(R.id.year_part5)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout3)?.addView(areaView2, 0)
                (areaView?.parent as? ViewGroup)?.removeView(areaView)
                contentView.findViewById<View>(R.id.year_part5)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout4)?.addView(areaView, 0)

                todaytype = 3

                // online_title is looked up without a container, so the first view with that id in
                // the hierarchy gets this text.
                contentView.findViewById<TextView>(R.id.online_title).text = "·  零售销售净额排名  ·"
                showYearExcels(1,yearDatas?.data)
                // Shows the first option label; get(0) needs chooseDatas to be filled, which
                // initData(3) does before this section is used.
                contentView.findViewById<View>(R.id.year_part6)?.findViewById<TextView>(R.id.today_choose)?.text = chooseDatas?.get(0)?.name

            }
            else -> {
            }
        }
    }

    // Switches the year section to the tab at the given position and fills it
    fun showYearViewType(position: Int) {

        // Whatever position is passed, button three is marked selected and the other three normal.
        CommonUtils.showOnclickStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_three))
        CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_two))
        CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_one))
        CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_four))
        // Position 0 shows the area charts and ranking, 1 the margin table with barView2, 2 the
        // inventory-turnover table and 3 the group-purchase table.
        when (position) {

            0 -> {
                contentView.findViewById<View>(R.id.year_part4).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part5).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part6).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<TextView>(R.id.today_part2_title)?.visibility = View.GONE

                contentView.findViewById<View>(R.id.year_part5)?.findViewById<TextView>(R.id.today_hoildays_title3)?.text = "·  零售销售净额占比  ·"
                contentView.findViewById<View>(R.id.year_part5)?.findViewById<TextView>(R.id.today_hoildays_title4)?.text = "·  零售销售预算达成  ·"

                // Each layout is cleared before the chart is added, so it holds only that chart
                // and a repeat call adds no duplicate. A view still attached to another
                // section is detached first; a null view throws, so areaView and areaView2 must
                // be built before position 0 is shown.
                contentView.findViewById<View>(R.id.year_part5)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout3)?.removeAllViews()
                contentView.findViewById<View>(R.id.year_part5)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout4)?.removeAllViews()
                (areaView2?.parent as? ViewGroup)?.removeView(areaView2)
                contentView.findViewById<View>(R.id.year_part5)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout3)?.addView(areaView2, 0)//加入布局
                (areaView?.parent as? ViewGroup)?.removeView(areaView)
                contentView.findViewById<View>(R.id.year_part5)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout4)?.addView(areaView, 0)//加入布局


                // todaytype 3 marks the area view; positions 1 to 3 leave todaytype unchanged.
                todaytype = 3
                contentView.findViewById<TextView>(R.id.online_title)?.text = "·  零售销售净额排名  ·"
                showYearExcels(1, yearDatas?.data)
            }

            1 -> {

                contentView.findViewById<View>(R.id.year_part4).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part6).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part7).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<TextView>(R.id.today_hoildays_title)?.text = "·  零售毛利额  ·"
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<TextView>(R.id.today_hoildays_title2)?.text = "·  零售毛利  ·"
                // Fills the area margin table in year_part4 before placing barView2 above it;
                // barView2 is detached from any earlier section first.
                showYearExcel(yearDatas?.data, 3)
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.removeAllViews()
                (barView2?.parent as? ViewGroup)?.removeView(barView2)
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.addView(barView2, 0)//加入布局

            }

            // Inventory turnover: year_part7 shows its first header with the province label, and
            // showYearPartExcel(type 1) fills today_part2_listView.
            2 -> {

                contentView.findViewById<View>(R.id.year_part4).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part6).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part7).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<TextView>(R.id.today_part2_title)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<TextView>(R.id.today_part2_title)?.text = "·  零售库存周转  ·"
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads)?.findViewById<TextView>(R.id.textView1)?.text = "省区"
                showYearPartExcel(yearDatas?.data,type = 1)


            }
            // Group purchase: the second header and list of year_part7, filled by
            // showYearPartExcel(type 2).
            3 -> {
                contentView.findViewById<View>(R.id.year_part4).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part6).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part7).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<TextView>(R.id.today_part2_title)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<TextView>(R.id.today_part2_title)?.text = "·  团购销售  ·"
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads2)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads2)?.findViewById<TextView>(R.id.textView1)?.text = "省区"
                showYearPartExcel(yearDatas?.data,type = 2)
            }
        }
    }

    /**
     * For type 1, builds the area ranking rows from areaRetailSalesAmountListOrderByCode. Each row
     * takes its name from text, a fixed net-sales label, and the value followed by the
     * thousand-yuan suffix. Other types or null data leave the list empty, and the adapter still
     * receives it.
     */
    fun showYearExcels(type: Int, data: Data?) {

        val dataBean = ArrayList<ExcelOneBean>()
        if(type==1 && data!=null){
            val items = data.areaRetailSalesAmountListOrderByCode?.data
            if(items!=null){
                for(item in items){
                    // Named constructor arguments fill the row; value.toString() turns a null
                    // value into "null", and 1234.5 into "1234.5" before the suffix is added.
                    dataBean.add(ExcelOneBean(
                            name = item.text,
                            kdj = "零售净额",
                            sdkl = item.value.toString()+"千元"
                    ))
                }
            }
        }

        // The second argument, 1, is the same layout type that showExcel and showMonthExcels pass.
        mTopAdapter?.setData(dataBean, 1)
        // Bound to the channel list inside year_part5; the adapter is reassigned on each call.
        contentView.findViewById<View>(R.id.year_part5)?.findViewById<MyListView>(R.id.channel_listView)?.adapter = mTopAdapter

    }

    // type 1: business type table, 2: category table, 3: area sales margin table
    public fun showYearExcel(data: Data?, type: Int) {
        // Builds one row per table entry and shows the matching header and list in year_part4. The
        // short ExcelTwoBean fields are reused with different meanings: in type 3, kcje carries
        // the sales margin and zzts the margin rate.
        val list = arrayListOf<ExcelTwoBean> ()
        when (type) {
            1 -> {
                // Business-type rows: retail amount, budget reached, passenger flow, order price,
                // online and offline amounts, inventory, turnover days, group purchase and
                // wholesale, keyed by bizType.
                data?.bizTypeTable?.body?.forEach {
                    val excelTwoBean = ExcelTwoBean()
                    excelTwoBean.name = it.bizTypeName
                    excelTwoBean.lsje = it.retailSalesAmount
                    excelTwoBean.ztys = it.retailSalesAmountReached
                    excelTwoBean.sdkl = it.retailSalesPassengerFlow
                    excelTwoBean.kdj = it.retailSalesCustomerOrderPrice
                    excelTwoBean.xsje = it.retailSalesOnlineAmount
                    excelTwoBean.xxje = it.retailSalesUnderlineAmount
                    excelTwoBean.kcje = it.netInventory
                    excelTwoBean.zzts = it.inventoryDaysOfTurnover
                    excelTwoBean.tgxs = it.groupPurchaseAmount
                    excelTwoBean.pfxs = it.wholesaleSalesAmount
                    excelTwoBean.id =  it.bizType
                    list.add(excelTwoBean)
                }
                // head2 and today_hoildays_listView are shown, and the other heads and lists are
                // hidden.
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head2)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head3)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head4)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<TextView>(R.id.today_part2_title)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_part2_heads2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_part2_heads)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3)?.visibility = View.GONE
                // The list's minimum height is 110 px per row, so 8 rows give at least 880 px.
                // Pull-to-refresh is disabled so a drag does not refresh the list.
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView)?.minimumHeight = list.size * 110
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView)?.mode = PullToRefreshBase.Mode.DISABLED
                // refreshableView is the inner ListView, which receives the adapter and the touch
                // listener.
                val listView3 = contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView)?.refreshableView
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head2)?.isFocusable = true
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head2)?.isClickable = true
                // Header and list share mYearsHeadListTouchLinstener, so a drag on either is also
                // passed to the header's horizontal scroll view.
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head2)?.setOnTouchListener(mYearsHeadListTouchLinstener)
                mYearAdapter?.setData(list,type)
                listView3?.setOnTouchListener(mYearsHeadListTouchLinstener)
                listView3?.setAdapter(mYearAdapter as ListAdapter?)
            }

            // Category rows add the penetration rate and have no budget, online or offline
            // columns; their id is categoryCode.
            2 -> {
                data?.categoryTable?.body?.forEach {

                    val excelTwoBean = ExcelTwoBean()
                    excelTwoBean.name = it.categoryName
                    excelTwoBean.lsje = it.retailSalesAmount
                    excelTwoBean.stl = it.penetrationRate
                    excelTwoBean.sdkl = it.retailSalesPassengerFlow
                    excelTwoBean.kdj = it.retailSalesCustomerOrderPrice
                    excelTwoBean.kcje = it.netInventory
                    excelTwoBean.zzts = it.inventoryDaysOfTurnover
                    excelTwoBean.tgxs = it.groupPurchaseAmount
                    excelTwoBean.pfxs = it.wholesaleSalesAmount
                    excelTwoBean.id = it.categoryCode
                    list.add(excelTwoBean)
                }
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head4)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<TextView>(R.id.today_part2_title)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_part2_heads2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_part2_heads)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head3)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2)?.minimumHeight = list.size * 110
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2)?.mode = PullToRefreshBase.Mode.DISABLED
                val listView4 = contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2)?.refreshableView
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head3)?.isFocusable = true
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head3)?.isClickable = true
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head3)?.setOnTouchListener(mYearHeadDeparmentListTouchLinstener)
                mYearDeparmentAdapter?.setData(list,type)
                listView4?.setOnTouchListener(mYearHeadDeparmentListTouchLinstener)
                listView4?.setAdapter(mYearDeparmentAdapter as ListAdapter?)

            }

            3 -> {
                // Area margin rows carry the province name, the margin in kcje and the margin rate
                // in zzts.
                data?.areaSalesMarginTable?.body?.forEach {
                    val excelTwoBean = ExcelTwoBean()
                    excelTwoBean.name = it.provCompany
                    excelTwoBean.kcje = it.retailSalesSalesMargin
                    excelTwoBean.zzts = it.retailSalesSalesMarginRate

                    list.add(excelTwoBean)
                }
                // Like types 1 and 2, these lookups are scoped to year_part4, so a missing view
                // is skipped.
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<TextView>(R.id.today_part2_title)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_part2_heads2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_part2_heads)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head3)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head4)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView)?.visibility = View.GONE

                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3)?.minimumHeight = list.size * 110
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3)?.mode = PullToRefreshBase.Mode.DISABLED

                // Unlike types 1 and 2, no touch listener is attached to head4 or to this list.
                val listView = contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3)?.refreshableView
                mYearPartExcelAdapter3?.setData(list,type)
                listView?.setAdapter(mYearPartExcelAdapter3 as ListAdapter?)

            }

        }

    }

    /**
     * Fills year_part7 with the area inventory-turnover table (type 1, first list and header) or
     * the group-purchase table (type 2, second list and header). Null data or a null body yields
     * an empty table.
     */
    fun showYearPartExcel(data: Data?, type: Int) {
        val excelTwoBeans = ArrayList<ExcelTwoBean>()
        when (type) {
            1 -> {
                if (data != null) {
                    // Turnover rows: province, turnover days in zzts and inventory in kcje.
                    data.areaInventoryDaysOfTurnoverTable?.body?.let {
                        for (row in it) {
                            val excelTwoBean = ExcelTwoBean()
                            excelTwoBean.name = row.provCompany
                            excelTwoBean.zzts = row.retailInventoryDaysOfTurnover
                            excelTwoBean.kcje = row.retailNetInventory
                            excelTwoBeans.add(excelTwoBean)
                        }
                    }
                }
                contentView?.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.visibility = View.VISIBLE
                contentView?.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.visibility = View.GONE
                // The minimum height is 110 px per row; for example, 31 rows give 3410 px.
                contentView?.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.minimumHeight = 110 * excelTwoBeans.size
                contentView?.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.mode = PullToRefreshBase.Mode.DISABLED
                val mYearPartRefreshListView2 = contentView?.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)
                val mYearPartListView2 = mYearPartRefreshListView2?.refreshableView


                contentView?.findViewById<View>(R.id.year_part7)
                        ?.findViewById<View>(R.id.today_part2_heads)?.setFocusable(true)
                contentView?.findViewById<View>(R.id.year_part7)
                        ?.findViewById<View>(R.id.today_part2_heads)?.setClickable(true)
                contentView?.findViewById<View>(R.id.year_part7)
                        ?.findViewById<View>(R.id.today_part2_heads)?.setOnTouchListener(mYearPartHeadDeparmentListTouchLinstener)
                //listview
                mYearPartExcelAdapter?.setData(excelTwoBeans, type)
                // The list and its header share one listener, so touches on either are passed to
                // the header's horizontal scroll view.
                mYearPartListView2?.setOnTouchListener(mYearPartHeadDeparmentListTouchLinstener)
                if (mYearPartListView2 != null) {
                    mYearPartListView2.adapter = mYearPartExcelAdapter
                }
            }
            // Group-purchase rows: amount in xsje, margin in mle and margin rate in mll.
            2 -> {
                if (data != null) {
                    data.areaGroupPurchaseAmountTable?.body?.let {
                        for (row in it) {
                            val excelTwoBean = ExcelTwoBean()
                            excelTwoBean.name = row.provCompany
                            excelTwoBean.xsje = row.groupPurchaseAmount
                            excelTwoBean.mle = row.groupPurchaseSalesMargin
                            excelTwoBean.mll = row.groupPurchaseAmountSalesMarginRate
                            excelTwoBeans.add(excelTwoBean)
                        }
                    }
                }
                contentView?.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.visibility = View.VISIBLE
                contentView?.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.visibility = View.GONE
                contentView?.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.minimumHeight = 110 * excelTwoBeans.size
                contentView?.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.mode = PullToRefreshBase.Mode.DISABLED
                val mYearPartRefreshListView2 = contentView?.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)
                val mYearPartListView2 = mYearPartRefreshListView2?.refreshableView


                contentView?.findViewById<View>(R.id.year_part7)
                        ?.findViewById<View>(R.id.today_part2_heads2)?.setFocusable(true)
                contentView?.findViewById<View>(R.id.year_part7)
                        ?.findViewById<View>(R.id.today_part2_heads2)?.setClickable(true)
                contentView?.findViewById<View>(R.id.year_part7)
                        ?.findViewById<View>(R.id.today_part2_heads2)?.setOnTouchListener(mYaerPartHeadDeparmentListTouchLinstener2)
                //listview
                mYearPartExcelAdapter2?.setData(excelTwoBeans, type)
                mYearPartListView2?.setOnTouchListener(mYaerPartHeadDeparmentListTouchLinstener2)
                if (mYearPartListView2 != null) {
                    mYearPartListView2.adapter = mYearPartExcelAdapter2

                }
            }
        }


    }

    /**
     * 获取月度首页数据
     *
     */

    override fun showMonthHomeData(data: AllBean?) {
        // Monthly counterpart of showYearHomeData. It ends the spinner, shows toasts for the
        // NODATA markers, caches monthDatas and fills month_part1 and month_part2 by the same
        // rules, then builds the charts and the channel fragment.
        contentView.findViewById<SmartRefreshLayout>(R.id.month_refreshLayout).finishRefresh()
        if(data?.message.equals("NODATA")){
            var toast: Toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        if(data?.message.equals("NODATA1")){
            var toast: Toast = Toast.makeText(this, "因部分公司数据还在上传中,全国的数据还未汇集完成,报表请稍后查询", Toast.LENGTH_LONG)
            toast.show()
        }

        monthDatas = data
        //年月时间显示
        val view = contentView. findViewById<TextView>(R.id.month_all_time)
        // The date row is looked up without a container. The begin/end text and the last-year
        // month use non-null access, so a missing view throws.
        view?.let {
            it.text = data?.data?.date?.selectMonth
        }

        val viewInfo = contentView.findViewById<TextView>(R.id.month_all_time_info)
        // Concatenating a null value inserts "null", so a missing begin date shows "null", then
        // the separator and the end date.
        viewInfo.text = data?.data?.date?.selectBeginDate + "至 " + data?.data?.date?.selectEndDate
        val viewLastTime = contentView.findViewById<TextView>(R.id.month_all_last_time)
        viewLastTime.text = data?.data?.date?.lastYearMonth

        //第一部分
        val viewP1 = contentView.findViewById<View>(R.id.month_part1)
        // Header figures are looked up inside month_part1 because their ids match the daily
        // section.
        viewP1?.findViewById<TextView>(R.id.hoildays_xsje)?.let {
            it.text = data?.data?.netSales?.value
        }

        contentView.findViewById<TextView>(R.id.month_xj_num)?.let {
            it.text = data?.data?.cashPaymentRatio?.value
        }
        contentView.findViewById<TextView>(R.id.month_yhk_num)?.let {
            it.text = data?.data?.bankCardPaymentRatio?.value
        }
        contentView.findViewById<TextView>(R.id.month_yd_num)?.let {
            it.text = data?.data?.mobilePaymentRatio?.value
        }
        contentView.findViewById<TextView>(R.id.month_yfk_num)?.let {
            it.text = data?.data?.prepaidCardPaymentRatio?.value
        }

        // showTodayInfoImg pairs each icon with its text and the growth or difference value.
        CommonUtils.showTodayInfoImg(viewP1?.findViewById<ImageView>(R.id.hoildays_tdtb_img),
                viewP1?.findViewById<TextView>(R.id.hoildays_tdtb),
                data?.data?.netSaleSameStoreSalesGrowth?.value)

        CommonUtils.showTodayInfoImg(viewP1?.findViewById<ImageView>(R.id.hoildays_tdtb_img2),
                viewP1?.findViewById<TextView>(R.id.hoildays_tdtb2),
                data?.data?.netSaleSalesGrowth?.value)

        CommonUtils.showTodayInfoImg(viewP1?.findViewById<ImageView>(R.id.hoildays_tdtb_img3),
                viewP1?.findViewById<TextView>(R.id.hoildays_tdtb3),
                data?.data?.salesMarginSameStoreSalesGrowth?.value)

        CommonUtils.showTodayInfoImg(viewP1?.findViewById<ImageView>(R.id.hoildays_mle_tdtb_img),
                viewP1?.findViewById<TextView>(R.id.hoildays_mle_tdtb),
                data?.data?.salesMarginSalesGrowth?.value)
        CommonUtils.showTodayInfoImg(viewP1?.findViewById<ImageView>(R.id.hoildays_mlv_tdtb_img),
                viewP1?.findViewById<TextView>(R.id.hoildays_mlv_tdtb),
                data?.data?.salesMarginSameStoreDiff?.value)
        CommonUtils.showTodayInfoImg(viewP1?.findViewById<ImageView>(R.id.hoildays_mlv_tdtb2_img),
                viewP1?.findViewById<TextView>(R.id.hoildays_mlv_tdtb2),
                data?.data?.salesMarginBudgetDiff?.value)

        viewP1?.findViewById<TextView>(R.id.hoildays_mle)?.let {
            it.text = data?.data?.salesMargin?.value
        }

        viewP1?.findViewById<TextView>(R.id.hoildays_mlv)?.let {
            it.text = data?.data?.salesMarginRate?.value

        }
        var netSalesPercent = "0"
        // data and netSalesBudgetReached are asserted non-null. "102.4%" gives "102.4"; a value
        // without % leaves "0".
        if (data!!.data?.netSalesBudgetReached!!.value != null) {
            if (data.data?.netSalesBudgetReached!!.value?.contains("%") == true) {
                netSalesPercent = data.data?.netSalesBudgetReached!!.value!!.substring(0, data.data?.netSalesBudgetReached!!.value!!.length - 1)
            }
        }
        viewP1?.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_xsje_pb)?.let {
            it.setProgress(netSalesPercent)
        }
        // "--" is shown unchanged; anything else shows the stripped number plus %. A null value is
        // not equal to "--", so it shows "0%" without throwing.
        if (data.data?.netSalesBudgetReached!!.value.equals("--")) {
            viewP1?.findViewById<TextView>(R.id.hoildays_xsje_pb_num)?.let {
                it.setText(data.data?.netSalesBudgetReached!!.value)
            }
        } else {
            viewP1?.findViewById<TextView>(R.id.hoildays_xsje_pb_num)?.let {
                it.setText(netSalesPercent + "%")
            }
        }

        // Same percent stripping as netSalesPercent. Unlike the other bars, the label below has no "--"
        // branch, so a placeholder value shows as "0%".
        var salesMarginPercent = "0"
        if (data!!.data?.salesMarginBudgetReached!!.value != null) {
            if (data.data?.salesMarginBudgetReached!!.value?.contains("%") == true) {
                salesMarginPercent = data.data?.salesMarginBudgetReached!!.value!!.substring(0, data.data?.salesMarginBudgetReached!!.value!!.length - 1)
            }
        }
        viewP1?.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_mle_tdtb_pb)?.let {
            it.setProgress(salesMarginPercent)
        }
        viewP1?.findViewById<TextView>(R.id.hoildays_mle_tdtb_pb_num)?.let {
            it.setText(salesMarginPercent + "%")
        }

        //首页下半部分报表
        val viewPart2 = contentView.findViewById<View>(R.id.month_part2)
        CommonUtils.showTodayTextInfo(viewPart2?.findViewById<TextView>(R.id.today_klzz),
                data?.data?.retailSalesPassengerFlowSameStoreSalesGrowth?.value)
        CommonUtils.showTodayTextInfo(viewPart2?.findViewById<TextView>(R.id.today_kdzz),
                data?.data?.retailSalesCustomerOrderPriceSameStoreSalesGrowth?.value)
        CommonUtils.showTodayTextInfo(viewPart2?.findViewById<TextView>(R.id.today_mlezz),
                data?.data?.retailSalesSalesMarginSameStoreSalesGrowth?.value)
        //毛利率
        CommonUtils.showTodayTextInfo(viewPart2?.findViewById<TextView>(R.id.today_mll),
                data?.data?.retailSalesSalesMarginRate?.value)
        //毛利率-同店差异
        CommonUtils.showTodayTextInfo(viewPart2?.findViewById<TextView>(R.id.today_mlltdcy),
                data?.data?.retailSalesSalesMarginSameStoreDiff?.value)
        //毛利率-预算差异
        CommonUtils.showTodayTextInfo(viewPart2?.findViewById<TextView>(R.id.today_mllyscy),
                data?.data?.retailSalesSalesMarginBudgetDiff?.value)
        //客流
        viewPart2?.findViewById<TextView>(R.id.tv_total_passenger_flow)?.let {
            // Whole-channel flow and order price; the same-shop quantity and value are coloured
            // below.
            it.text = data?.data?.totalPassengerFlow?.value
        }
        //客单价
        viewPart2?.findViewById<TextView>(R.id.tv_total_customer_order_price)?.let {
            it.text = data?.data?.totalCustomerOrderPrice?.value
        }
        //交易量-同店增长
        viewPart2?.findViewById<TextView>(R.id.tv_traffic_qty)?.let {
            it.text = data?.data?.trafficQtySameShopInc?.value
        }
        //交易额-同店增长
        viewPart2?.findViewById<TextView>(R.id.tv_traffic_value)?.let {
            it.text = data?.data?.trafficValueSameShopInc?.value
        }
        //交易量的箭头指向
        if (data?.data?.trafficQtySameShopInc?.value?.equals("--")!!) {
            viewPart2?.findViewById<TextView>(R.id.tv_traffic_qty)?.let {
                it.setTextColor(Color.parseColor("#ff222222"))
            }
            viewPart2?.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.let {
                it.visibility = View.GONE
            }
        } else {
            // Same colour rule as the yearly view: "--" is grey with no arrow, a leading - is red,
            // anything else green. The !! on each check throws when the value is null.
            if (data?.data?.trafficQtySameShopInc?.value?.startsWith("-")!!) {
                viewPart2?.findViewById<TextView>(R.id.tv_traffic_qty)?.let {
                    it.setTextColor(Color.parseColor("#ffdf2037"))
                }
                viewPart2?.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.let {
                    it.visibility = View.VISIBLE
                }
                viewPart2?.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.let {
                    it.setImageResource(R.drawable.jiantou_hong)
                }
            } else {
                viewPart2?.findViewById<TextView>(R.id.tv_traffic_qty)?.let {
                    it.setTextColor(Color.parseColor("#479267"))
                }
                viewPart2?.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.let {
                    it.visibility = View.VISIBLE
                }
                viewPart2?.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.let {
                    it.setImageResource(R.drawable.jiantou_lu)
                }

            }
        }
        //交易额的箭头指向
        if (data?.data?.trafficValueSameShopInc?.value?.equals("--")!!) {
            viewPart2?.findViewById<TextView>(R.id.tv_traffic_value)?.let {
                it.setTextColor(Color.parseColor("#ff222222"))
            }
            viewPart2?.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.let {
                it.visibility = View.GONE
            }
        } else {
            if (data?.data?.trafficValueSameShopInc?.value?.startsWith("-")!!) {
                viewPart2?.findViewById<TextView>(R.id.tv_traffic_value)?.let {
                    it.setTextColor(Color.parseColor("#ffdf2037"))
                }

                viewPart2?.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.let {
                    it.visibility = View.VISIBLE
                }
                viewPart2?.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.let {
                    it.setImageResource(R.drawable.jiantou_hong)
                }
            } else {
                viewPart2?.findViewById<TextView>(R.id.tv_traffic_value)?.let {
                    it.setTextColor(Color.parseColor("#479267"))
                }

                viewPart2?.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.let {
                    it.visibility = View.VISIBLE
                }
                viewPart2?.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.let {
                    it.setImageResource(R.drawable.jiantou_lu)
                }
            }

        }
        // Plain month figures, each written only when its view exists inside month_part2.
        viewPart2?.findViewById<TextView>(R.id.today_kcje)?.let {
            it.text = (data?.data?.netInventory?.value)
        }

        viewPart2?.findViewById<TextView>(R.id.today_zzts)?.let {
            it.text = (data?.data?.inventoryDaysOfTurnover?.value)
        }

        viewPart2?.findViewById<TextView>(R.id.today_kl)?.let {
            it.text = (data?.data?.retailSalesPassengerFlow?.value)
        }

        viewPart2?.findViewById<TextView>(R.id.today_kd)?.let {
            it.text = (data?.data?.retailSalesCustomerOrderPrice?.value)
        }

        viewPart2?.findViewById<TextView>(R.id.today_mle)?.let {
            it.text = (data?.data?.retailSalesSalesMargin?.value)
        }
        viewPart2?.findViewById<TextView>(R.id.today_lsxs_num)?.let {
            it.text = (data?.data?.retailSalesOnlineAmount?.value)
        }
        viewPart2?.findViewById<TextView>(R.id.today_ls_num)?.let {
            it.text = (data?.data?.retailSalesAmount?.value)
        }
        viewPart2?.findViewById<TextView>(R.id.today_lsxx_num)?.let {
            it.text = (data?.data?.retailSalesUnderlineAmount?.value)
        }
        viewPart2?.findViewById<TextView>(R.id.today_hyxs_num)?.let {
            it.text = (data?.data?.memberSalesAmount?.value)
        }

        viewPart2?.findViewById<TextView>(R.id.tgxs_num)?.let {
            it.text = (data?.data?.groupPurchaseAmount?.value)
        }
        viewPart2?.findViewById<TextView>(R.id.tgmle_title)?.let {
            it.text = (data?.data?.groupPurchaseSalesMargin?.value)
        }
        viewPart2?.findViewById<TextView>(R.id.tgmll_title)?.let {
            it.text = (data?.data?.groupPurchaseAmountSalesMarginRate?.value)
        }
        viewPart2?.findViewById<TextView>(R.id.today_pfxs_num)?.let {
            it.text = (data?.data?.wholesaleSalesAmount?.value)
        }

        // Same percent stripping and "--" handling as netSalesPercent, here for retailSalesAmountReached. The
        // value must be non-null.
        var retailSalesPercent = "0"
        if (data!!.data?.retailSalesAmountReached!!.value != null) {
            if (data.data?.retailSalesAmountReached!!.value?.contains("%") == true) {
                retailSalesPercent = data.data?.retailSalesAmountReached!!.value!!.substring(0, data.data?.retailSalesAmountReached!!.value!!.length - 1)
            }
        }

        viewPart2?.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb)?.let {
            it.setProgress(retailSalesPercent)
        }
        // A null value is not equal to "--", so it reaches the else branch and the label shows
        // "0%". The online, offline and member bars below behave the same way.
        if (data.data?.retailSalesAmountReached!!.value.equals("--")) {
            viewPart2?.findViewById<TextView>(R.id.today_lsxs_pb_num)?.let {
                it.setText(data.data?.retailSalesAmountReached!!.value)
            }
        } else {
            viewPart2?.findViewById<TextView>(R.id.today_lsxs_pb_num)?.let {
                it.setText(retailSalesPercent + "%")
            }
        }


        var retailOnlinePercent = "0"
        if (data!!.data?.retailSalesOnlineAmountReached!!.value != null) {
            if (data.data?.retailSalesOnlineAmountReached!!.value?.contains("%") == true) {
                retailOnlinePercent = data.data?.retailSalesOnlineAmountReached!!.value!!.substring(0, data.data?.retailSalesOnlineAmountReached!!.value!!.length - 1)
            }
        }
        viewPart2?.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs)?.let {
            it.setProgress(retailOnlinePercent)
        }
        if (data.data?.retailSalesOnlineAmountReached!!.value.equals("--")) {
            viewPart2?.findViewById<TextView>(R.id.lsxs_pb_nums)?.let {
                it.setText(data.data?.retailSalesOnlineAmountReached!!.value)
            }
        } else {
            viewPart2?.findViewById<TextView>(R.id.lsxs_pb_nums)?.let {
                it.setText(retailOnlinePercent + "%")
            }

        }

        var retailUnderlinePercent = "0"
        if (data!!.data?.retailSalesUnderlineAmountReached!!.value != null) {
            if (data.data?.retailSalesUnderlineAmountReached!!.value?.contains("%") == true) {
                retailUnderlinePercent = data.data?.retailSalesUnderlineAmountReached!!.value!!.substring(0, data.data?.retailSalesUnderlineAmountReached!!.value!!.length - 1)
            }
        }
        viewPart2?.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb)?.let {
            it.setProgress(retailUnderlinePercent)
        }
        if (data.data?.retailSalesUnderlineAmountReached!!.value.equals("--")) {
            viewPart2?.findViewById<TextView>(R.id.lsxx_pb_num)?.let {
                it.setText(data.data?.retailSalesUnderlineAmountReached!!.value)
            }
        } else {
            viewPart2?.findViewById<TextView>(R.id.lsxx_pb_num)?.let {
                it.setText(retailUnderlinePercent + "%")
            }
        }

        var memberSalesPercent = "0"
        if (data!!.data?.memberSalesAmountReached!!.value != null) {
            if (data.data?.memberSalesAmountReached!!.value?.contains("%") == true) {
                memberSalesPercent = data.data?.memberSalesAmountReached!!.value!!.substring(0, data.data?.memberSalesAmountReached!!.value!!.length - 1)
            }
        }
        viewPart2?.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb)?.let {
            it.setProgress(memberSalesPercent)
        }
        if (data.data?.memberSalesAmountReached!!.value.equals("--")) {
            viewPart2?.findViewById<TextView>(R.id.today_hyxs_pb_num)?.let {
                it.setText(data.data?.memberSalesAmountReached!!.value)
            }
        } else {
            viewPart2?.findViewById<TextView>(R.id.today_hyxs_pb_num)?.let {
                it.setText(memberSalesPercent + "%")
            }

        }



        // Builds todaybizView into month_part4; showMonthType(1) then re-attaches it and fills the
        // business-type table. The builders that follow create the views that the remaining tabs
        // attach.
        showTodayBizView(data?.data!!.bizTypeNetSale, 1)
        showMonthType(1)
        showTodayDepartmentView(data?.data!!.categoryNetSale)
        showMleChart(data?.data!!.areaSalesMarginList)
        showTodayAreaView(data?.data!!.areaRetailSalesAmountReachedList)
        showTodaAreaBarView(data?.data!!.areaRetailSalesAmountList)

        viewPart2?.findViewById<LinearLayout>(R.id.ll_old_report_contianer)?.let {
            it.setVisibility(View.GONE)
        }

        val fragment = NationwideReportContentFragment()
        val bundle = Bundle()
        bundle.putInt("data_type", 1)
        bundle.putParcelableArrayList("params", data?.data?.daySixChannelsKpiTabs)
        fragment.arguments = bundle

        // Replaces whatever fragment sits in fl_month_content, allowing state loss as the yearly
        // view does.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_month_content, fragment)
                .commitAllowingStateLoss()

    }

    /**
     * 显示全国新开门店(全年)
     */
    fun showAllShopChart(passengerFlowTimeSlot: CountNewShopsByProvInYear?){

        // Inflates a new chart layout on every call, so the previous chart is dropped rather than
        // updated.
        newShopbarView1 = LayoutInflater.from(this).inflate(R.layout.all_new_shop_bar_chart_layout, null)

        (newShopbarView1?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).text = "新开门店数量(全年)：共计${passengerFlowTimeSlot?.text}家"
        newShopbarchart1 = newShopbarView1?.findViewById(R.id.bar_chart)
        // Clears hoildays_fragment_layout inside all_new_shop_part2, then adds the new chart at
        // index 0. A freshly inflated view has no parent, so no detach step is needed.
        contentView.findViewById<View>(R.id.all_new_shop_part2)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout)?.removeAllViews()

        contentView.findViewById<View>(R.id.all_new_shop_part2)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout)?.addView(newShopbarView1, 0)


        // Each province entry becomes a BUDataValueBean with its name from text and its value from
        // value; a null list gives an empty chart.
        val mlist = mutableListOf<BUDataValueBean>()
        passengerFlowTimeSlot?.data?.let {
            for (cpff in it){
                val bean = BUDataValueBean()
                bean.bu_name = cpff.text
                bean.value = cpff.value
                mlist.add(bean)
            }
        }
        // CommonUtils.showBarChartTop draws the bars from the data built by getAllNewShopBarData,
        // with null as the third argument.
        CommonUtils.showBarChartTop(newShopbarchart1, CommonUtils.getAllNewShopBarData(this, mlist), null)


    }

    /**
     * 显示全国新开门店(全年)
     */
    fun showAllShopChart2(year: CountNewShopsByProvInYear?){

        // The same steps as showAllShopChart, writing newShopbarView2 and newShopbarchart2.
        newShopbarView2 = LayoutInflater.from(this).inflate(R.layout.all_new_shop_bar_chart_layout, null)

        (newShopbarView2?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).text = "新开门店数量(全年)：共计${year?.text}家"
        newShopbarchart2 = newShopbarView2?.findViewById(R.id.bar_chart)

        contentView.findViewById<View>(R.id.all_new_shop_part2)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout)?.removeAllViews()

        contentView.findViewById<View>(R.id.all_new_shop_part2)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout)?.addView(newShopbarView2, 0)


        val mlist = mutableListOf<BUDataValueBean>()
        year?.data?.let {
            for (cpff in it){
                val bean = BUDataValueBean()
                bean.bu_name = cpff.text
                bean.value = cpff.value
                mlist.add(bean)
            }
        }
        CommonUtils.showBarChartTop(newShopbarchart2, CommonUtils.getAllNewShopBarData(this, mlist), null)


    }

    /**
     * 显示全国新开门店(全年)
     */
    fun showAllShopChart3(passengerFlowTimeSlot: CountNewShopsByProvInYear?){

        // The same steps again, writing newShopbarView3 and newShopbarchart3. showAllShopData uses
        // this version for tab 3 and before any tab is chosen.
        newShopbarView3 = LayoutInflater.from(this).inflate(R.layout.all_new_shop_bar_chart_layout, null)

        (newShopbarView3?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).text = "新开门店数量(全年)：共计${passengerFlowTimeSlot?.text}家"
        newShopbarchart3 = newShopbarView3?.findViewById(R.id.bar_chart)



        contentView.findViewById<View>(R.id.all_new_shop_part2)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout)?.removeAllViews()

        contentView.findViewById<View>(R.id.all_new_shop_part2)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout)?.addView(newShopbarView3, 0)


        val mlist = mutableListOf<BUDataValueBean>()
        passengerFlowTimeSlot?.data?.let {
            for (cpff in it){
                val bean = BUDataValueBean()
                bean.bu_name = cpff.text
                bean.value = cpff.value
                mlist.add(bean)
            }
        }
        CommonUtils.showBarChartTop(newShopbarchart3, CommonUtils.getAllNewShopBarData(this, mlist), null)


    }

    /**
     * Marks the selected new-shop tab with showOnclickBgStatus and the other two with
     * showBgStatus: 1 is new_shop_qyt, 2 new_shop_dmc and 3 new_shop_xyt. Other values change
     * nothing.
     */
    fun showAllNewShopType(index:Int){
        when(index){
            1 -> {
                CommonUtils.showOnclickBgStatus(contentView.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_qyt))
                CommonUtils.showBgStatus(contentView.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_dmc))
                CommonUtils.showBgStatus(contentView.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_xyt))
            }
            2 -> {
                CommonUtils.showOnclickBgStatus(contentView.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_dmc))
                CommonUtils.showBgStatus(contentView.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_qyt))
                CommonUtils.showBgStatus(contentView.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_xyt))
            }
            3 -> {
                CommonUtils.showOnclickBgStatus(contentView.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_xyt))
                CommonUtils.showBgStatus(contentView.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_qyt))
                CommonUtils.showBgStatus(contentView.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_dmc))
            }
        }
    }

    /**
     * Monthly sub-tabs, the same as showYearType but on month_part3 to month_part6: 1 is business
     * type, 2 is category and 3 is area ranking.
     */
    fun showMonthType(index: Int) {
        when (index) {
            1 -> {
                contentView.findViewById<View>(R.id.month_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.month_part6).visibility = View.GONE
                contentView.findViewById<View>(R.id.month_part4).visibility = View.VISIBLE
                CommonUtils.showOnclickStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_one))
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_two))
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_three))
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_four))

                contentView.findViewById<View>(R.id.month_part4)
                        ?.findViewById<TextView>(R.id.today_hoildays_title)
                        ?.text = "·  业态销售占比  ·"
                contentView.findViewById<View>(R.id.month_part4)
                        ?.findViewById<TextView>(R.id.today_hoildays_title2)
                        ?.text = "·  业态销售  ·"
                contentView.findViewById<View>(R.id.month_part4)
                        ?.findViewById<View>(R.id.today_hoildays_head2)
                        ?.findViewById<TextView>(R.id.textView1)
                        ?.text = "业态"

                // The shared pie is detached from any earlier parent before it is added, since
                // addView rejects a view that already has a parent.
                contentView.findViewById<View>(R.id.month_part4)
                        ?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)
                        ?.removeAllViews()
                (todaybizView?.parent as? ViewGroup)?.removeView(todaybizView)
                contentView.findViewById<View>(R.id.month_part4)
                        ?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)
                        ?.addView(todaybizView, 0)

                // Table rows come from monthDatas; a null cache gives an empty table.
                todaytype = 1
                showMonthExcel(monthDatas?.data, todaytype)
            }
            2 -> {
                contentView.findViewById<View>(R.id.month_part6).visibility = View.GONE
                contentView.findViewById<View>(R.id.month_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.month_part4).visibility = View.VISIBLE
                CommonUtils.showOnclickStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_two))
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_one))
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_three))
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_four))

                contentView.findViewById<View>(R.id.month_part4)
                        ?.findViewById<TextView>(R.id.today_hoildays_title)
                        ?.text = "·  品类销售占比  ·"
                contentView.findViewById<View>(R.id.month_part4)
                        ?.findViewById<TextView>(R.id.today_hoildays_title2)
                        ?.text = "·  品类销售  ·"
                contentView.findViewById<View>(R.id.month_part4)
                        ?.findViewById<View>(R.id.today_hoildays_head3)
                        ?.findViewById<TextView>(R.id.textView1)
                        ?.text = "品类"

                contentView.findViewById<View>(R.id.month_part4)
                        ?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)
                        ?.removeAllViews()
                (todadepartmentView?.parent as? ViewGroup)?.removeView(todadepartmentView)
                contentView.findViewById<View>(R.id.month_part4)
                        ?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)
                        ?.addView(todadepartmentView, 0)

                todaytype = 2
                showMonthExcel(monthDatas?.data, todaytype)
            }
            // Area tab: month_part4 is hidden and month_part5 and month_part6 are shown with both
            // area charts.
            3 -> {

                contentView.findViewById<View>(R.id.month_part6).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.month_part4).visibility = View.GONE

                contentView.findViewById<View>(R.id.month_part5).visibility = View.VISIBLE
                CommonUtils.showOnclickStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_three))
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_two))
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_one))
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_four))

                contentView.findViewById<View>(R.id.month_part5)
                        ?.findViewById<TextView>(R.id.today_hoildays_title3)
                        ?.text = "·  零售销售净额占比  ·"
                contentView.findViewById<View>(R.id.month_part5)
                        ?.findViewById<TextView>(R.id.today_hoildays_title4)
                        ?.text = "·  零售销售预算达成  ·"

                contentView.findViewById<View>(R.id.month_part5)
                        ?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout3)
                        ?.removeAllViews()
                contentView.findViewById<View>(R.id.month_part5)
                        ?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout4)
                        ?.removeAllViews()

                (areaView2?.parent as? ViewGroup)?.removeView(areaView2)
                contentView.findViewById<View>(R.id.month_part5)
                        ?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout3)
                        ?.addView(areaView2, 0)
                (areaView?.parent as? ViewGroup)?.removeView(areaView)
                contentView.findViewById<View>(R.id.month_part5)
                        ?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout4)
                        ?.addView(areaView, 0)

                todaytype = 3
                // online_title is found without a container, so the first matching view gets this
                // title.
                contentView.findViewById<TextView>(R.id.online_title).text = "·  零售销售净额排名  ·"
                showMonthExcels(1, monthDatas?.data)
                contentView.findViewById<View>(R.id.month_part6)
                        ?.findViewById<TextView>(R.id.today_choose)
                        ?.run {
                            // Shows the first option label, which initData(2) put in chooseDatas.
                            text = chooseDatas?.get(0)?.name
                        }
            }
        }
    }

    /**
     * Monthly version of showYearPartExcel, working inside month_part7: type 1 is inventory
     * turnover and type 2 group purchase.
     */
    fun showMonthPartExcel(data: Data?, type: Int) {
        val list = java.util.ArrayList<ExcelTwoBean>()
        when (type) {
            1 -> {
                var areaInventoryDaysOfTurnoverTable: AllTimeSlotTable? = data?.areaInventoryDaysOfTurnoverTable
                var body: List<AllTimeSlotTableBody>? = areaInventoryDaysOfTurnoverTable?.body
                body?.forEach {
                    val excelTwoBean = ExcelTwoBean()
                    excelTwoBean.name = (it.provCompany)
                    excelTwoBean.zzts = (it.retailInventoryDaysOfTurnover)
                    excelTwoBean.kcje = (it.retailNetInventory)
                    list.add(excelTwoBean)
                }
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.visibility = View.VISIBLE
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.visibility = View.GONE
                // The minimum height is 110 px per row, and pull-to-refresh is off on this table.
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.minimumHeight = list.size * 110
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.mode = PullToRefreshBase.Mode.DISABLED
                val refreshableView: ListView? = contentView?.findViewById<View>(R.id.month_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.refreshableView
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads)?.isFocusable = true
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads)?.isClickable = true
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads)?.setOnTouchListener(mMonthPartHeadDeparmentListTouchLinstener)
                mMonthPartExcelAdapter?.setData(list, type)
                refreshableView?.setOnTouchListener(mMonthPartHeadDeparmentListTouchLinstener)
                // The list and its header share mMonthPartHeadDeparmentListTouchLinstener.
                refreshableView?.adapter = mMonthPartExcelAdapter as ListAdapter?
            }
            2 -> {
                var areaGroupPurchaseAmountTable: AllTimeSlotTable? = data?.areaGroupPurchaseAmountTable
                var body: List<AllTimeSlotTableBody>? = areaGroupPurchaseAmountTable?.body
                body?.forEach {
                    val excelTwoBean = ExcelTwoBean()
                    excelTwoBean.name = (it.provCompany)
                    excelTwoBean.xsje = (it.groupPurchaseAmount)
                    excelTwoBean.mle = (it.groupPurchaseSalesMargin)
                    excelTwoBean.mll = (it.groupPurchaseAmountSalesMarginRate)
                    list.add(excelTwoBean)
                }
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.visibility = View.VISIBLE
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.visibility = View.GONE
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.minimumHeight = list.size * 110
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.mode = PullToRefreshBase.Mode.DISABLED
                val refreshableView: ListView? = contentView?.findViewById<View>(R.id.month_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.refreshableView
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads2)?.isFocusable = true
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads2)?.isClickable = true
                contentView?.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads2)?.setOnTouchListener(mMonthPartHeadDeparmentListTouchLinstener2)
                mMonthPartExcelAdapter2?.setData(list, type)
                refreshableView?.setOnTouchListener(mMonthPartHeadDeparmentListTouchLinstener2)
                refreshableView?.adapter = mMonthPartExcelAdapter2 as ListAdapter?
            }
        }
    }

    /**
     * Monthly version of showYearViewType; button three is marked selected for every position.
     */
    fun showMonthViewType(position: Int) {

        CommonUtils.showOnclickStatus(contentView.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_three))
        CommonUtils.showStatus(contentView.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_two))
        CommonUtils.showStatus(contentView.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_one))
        CommonUtils.showStatus(contentView.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_four))

        // The comments below name each position; a position outside 0 to 3 only updates the
        // buttons.
        when (position) {
        //零售销售净额
            0 -> {


                contentView.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.month_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.month_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.month_part7)?.findViewById<TextView>(R.id.today_part2_title)?.visibility = View.GONE


                contentView.findViewById<View>(R.id.month_part4).visibility = View.GONE
                contentView.findViewById<View>(R.id.month_part5).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.month_part6).visibility = View.VISIBLE




                //主要数据****************************************************
                contentView.findViewById<View>(R.id.month_part5)?.findViewById<TextView>(R.id.today_hoildays_title3)?.text = "·  零售销售净额占比  ·"
                contentView.findViewById<View>(R.id.month_part5)?.findViewById<TextView>(R.id.today_hoildays_title4)?.text = "·  零售销售预算达成  ·"
                contentView.findViewById<View>(R.id.month_part5)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout3)?.removeAllViews()
                contentView.findViewById<View>(R.id.month_part5)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout4)?.removeAllViews()

                (areaView2?.parent as? ViewGroup)?.removeView(areaView2)
                contentView.findViewById<View>(R.id.month_part5)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout3)?.addView(areaView2, 0)
                (areaView?.parent as? ViewGroup)?.removeView(areaView)
                contentView.findViewById<View>(R.id.month_part5)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout4)?.addView(areaView, 0)
                todaytype = 3

                contentView.findViewById<TextView>(R.id.online_title)?.text = "·  零售销售净额排名  ·"
                // Ranking rows from areaRetailSalesAmountListOrderByCode go into the channel list
                // in month_part5.
                showMonthExcels(1, monthDatas?.data)

            }
        //零售毛利
            1 -> {

                contentView.findViewById<View>(R.id.month_part4).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.month_part6).visibility = View.VISIBLE

                contentView.findViewById<View>(R.id.month_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.month_part7).visibility = View.GONE

                //主要数据****************************************************
                contentView.findViewById<View>(R.id.month_part4)?.findViewById<TextView>(R.id.today_hoildays_title)?.text = "·  零售毛利额  ·"
                contentView.findViewById<View>(R.id.month_part4)?.findViewById<TextView>(R.id.today_hoildays_title2)?.text = "·  零售毛利  ·"

                // Fills the area margin table before the margin chart is placed above it.
                showMonthExcel(monthDatas?.data, 3)

                contentView.findViewById<View>(R.id.month_part4)?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.removeAllViews()
                (barView2?.parent as? ViewGroup)?.removeView(barView2)
                contentView.findViewById<View>(R.id.month_part4)?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.addView(barView2, 0)


            }
        //零售库存周转
            2 -> {
                contentView.findViewById<View>(R.id.month_part4).visibility = View.GONE
                contentView.findViewById<View>(R.id.month_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.month_part6).visibility = View.VISIBLE

                contentView.findViewById<View>(R.id.month_part7).visibility = View.VISIBLE

                contentView.findViewById<View>(R.id.month_part7)?.findViewById<TextView>(R.id.today_part2_title)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.month_part7)?.findViewById<TextView>(R.id.today_part2_title)?.text = "·  零售库存周转  ·"
                contentView.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads)?.findViewById<TextView>(R.id.textView1)?.text = "省区"

                // Type 1 uses the first list and header in month_part7.
                showMonthPartExcel(monthDatas?.data, 1)

            }
        //团购销售
            3 -> {
                contentView.findViewById<View>(R.id.month_part4).visibility = View.GONE
                contentView.findViewById<View>(R.id.month_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.month_part6).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.month_part7).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.month_part7)?.findViewById<TextView>(R.id.today_part2_title)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.month_part7)?.findViewById<TextView>(R.id.today_part2_title)?.text = "·  团购销售  ·"

                contentView.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads2)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads2)?.findViewById<TextView>(R.id.textView1)?.text = "省区"

                showMonthPartExcel(monthDatas?.data, 2)


            }

        }


    }

    /**
     * Builds the same rows as showYearExcels: name, a fixed net-sales label, and the value plus
     * the thousand-yuan suffix, so a value of 88 gives "88" followed by the suffix. Types other
     * than 1 give an empty list.
     */
    fun showMonthExcels(type: Int, data: Data?) {

        val items = arrayListOf<ExcelOneBean>()

        when (type) {
            1 -> {
                data?.areaRetailSalesAmountListOrderByCode?.data?.forEach {
                    val item = ExcelOneBean()
                    item.name = it.text
                    item.kdj = "零售净额"
                    item.sdkl = "${it.value}千元"
                    items.add(item)
                }
            }


        }
        // mTopAdapter is the one instance shared with the daily and yearly ranking lists, so this
        // call replaces the rows those lists read as well.
        mTopAdapter?.setData(items, 1)

        // The list itself is looked up inside month_part5.
        contentView.findViewById<View>(R.id.month_part5)?.findViewById<MyListView>(R.id.channel_listView)?.adapter = mTopAdapter

    }

    // Fills the month table by business type (1), by category (2) or the area sales margin table (3)
    // and shows the matching header and list.
    fun showMonthExcel(data: Data?, type: Int) {
        // Monthly version of showYearExcel, working inside month_part4. Rows are built only when
        // the table and its body are non-null.
        val list = ArrayList<ExcelTwoBean>()
        when (type) {
            1 -> {
                if (data != null && data.bizTypeTable != null && data.bizTypeTable!!.body != null) {
                    val body = data.bizTypeTable!!.body
                    for (x in body!!) {
                        val excelTwoBean = ExcelTwoBean()
                        excelTwoBean.name = x.bizTypeName
                        excelTwoBean.lsje = x.retailSalesAmount
                        excelTwoBean.ztys = x.retailSalesAmountReached
                        excelTwoBean.sdkl = x.retailSalesPassengerFlow
                        excelTwoBean.kdj = x.retailSalesCustomerOrderPrice
                        excelTwoBean.xsje = x.retailSalesOnlineAmount
                        excelTwoBean.xxje = x.retailSalesUnderlineAmount
                        excelTwoBean.kcje = x.netInventory
                        excelTwoBean.zzts = x.inventoryDaysOfTurnover
                        excelTwoBean.tgxs = x.groupPurchaseAmount
                        excelTwoBean.pfxs = x.wholesaleSalesAmount
                        excelTwoBean.id = x.bizType
                        list.add(excelTwoBean)
                    }
                }
                // contentView!! asserts a lateinit that is already non-null. Each lookup goes
                // through let on month_part4.
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head2)?.setVisibility(View.VISIBLE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head3)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head4)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<TextView>(R.id.today_part2_title)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_part2_heads2)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_part2_heads)?.setVisibility(View.GONE) }

                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView)?.setVisibility(View.VISIBLE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3)?.setVisibility(View.GONE) }
                // 110 px per row; for example, 6 business types give 660 px.
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView)?.setMinimumHeight(list.size * 110) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView)?.setMode(PullToRefreshBase.Mode.DISABLED) }
                // The inner ListView gets the adapter and shares the touch listener with head2.
                val lv = contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView)?.getRefreshableView() }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head2)?.setFocusable(true) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head2)?.setClickable(true) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head2)?.setOnTouchListener(mMonthsHeadListTouchLinstener) }
                mMonthAdapter?.setData(list, type)
                lv?.setOnTouchListener(mMonthsHeadListTouchLinstener)
                lv?.setAdapter(mMonthAdapter)
            }
            2 -> {
                // Category table: head3 and today_hoildays_listView2, with
                // mMonthHeadDeparmentListTouchLinstener.
                if (data != null && data.categoryTable != null && data.categoryTable!!.body != null) {
                    val body = data.categoryTable!!.body
                    for (x in body!!) {
                        val excelTwoBean = ExcelTwoBean()
                        excelTwoBean.name = x.categoryName
                        excelTwoBean.lsje = x.retailSalesAmount
                        excelTwoBean.stl = x.penetrationRate
                        excelTwoBean.sdkl = x.retailSalesPassengerFlow
                        excelTwoBean.kdj = x.retailSalesCustomerOrderPrice
                        excelTwoBean.kcje = x.netInventory
                        excelTwoBean.zzts = x.inventoryDaysOfTurnover
                        excelTwoBean.tgxs = x.groupPurchaseAmount
                        excelTwoBean.pfxs = x.wholesaleSalesAmount
                        excelTwoBean.id = x.categoryCode
                        list.add(excelTwoBean)
                    }
                }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head2)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head4)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<TextView>(R.id.today_part2_title)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_part2_heads2)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_part2_heads)?.setVisibility(View.GONE) }

                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head3)?.setVisibility(View.VISIBLE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2)?.setVisibility(View.VISIBLE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView)?.setVisibility(View.GONE) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2)?.setMinimumHeight(list.size * 110) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2)?.setMode(PullToRefreshBase.Mode.DISABLED) }
                val lv = contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2)?.getRefreshableView() }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head3)?.setFocusable(true) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head3)?.setClickable(true) }
                contentView!!.findViewById<View>(R.id.month_part4)?.let { it.findViewById<View>(R.id.today_hoildays_head3)?.setOnTouchListener(mMonthHeadDeparmentListTouchLinstener) }
                mMonthDeparmentAdapter?.setData(list, type)
                lv?.setOnTouchListener(mMonthHeadDeparmentListTouchLinstener)
                lv?.setAdapter(mMonthDeparmentAdapter)
            }
            3 -> {
                // Area margin table: head4 and today_hoildays_listView3, with the margin in kcje
                // and the margin rate in zzts. No touch listener is attached.
                if (data != null && data.areaSalesMarginTable != null && data.areaSalesMarginTable!!.body != null) {
                    val body = data.areaSalesMarginTable!!.body
                    for (x in body!!) {
                        val excelTwoBean = ExcelTwoBean()
                        excelTwoBean.name = x.provCompany
                        excelTwoBean.kcje = x.retailSalesSalesMargin
                        excelTwoBean.zzts = x.retailSalesSalesMarginRate

                        list.add(excelTwoBean)
                    }
                }
                // Like types 1 and 2, these lookups are scoped to month_part4, so they reach this
                // section's own table rather than the daily one.
                contentView!!.findViewById<View>(R.id.month_part4)?.findViewById<TextView>(R.id.today_part2_title)?.setVisibility(View.GONE)
                contentView!!.findViewById<View>(R.id.month_part4)?.findViewById<View>(R.id.today_part2_heads2)?.setVisibility(View.GONE)
                contentView!!.findViewById<View>(R.id.month_part4)?.findViewById<View>(R.id.today_part2_heads)?.setVisibility(View.GONE)
                contentView!!.findViewById<View>(R.id.month_part4)?.findViewById<View>(R.id.today_hoildays_head2)?.setVisibility(View.GONE)
                contentView!!.findViewById<View>(R.id.month_part4)?.findViewById<View>(R.id.today_hoildays_head3)?.setVisibility(View.GONE)
                contentView!!.findViewById<View>(R.id.month_part4)?.findViewById<View>(R.id.today_hoildays_head4)?.setVisibility(View.VISIBLE)
                contentView!!.findViewById<View>(R.id.month_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3)?.setVisibility(View.VISIBLE)
                contentView!!.findViewById<View>(R.id.month_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2)?.setVisibility(View.GONE)
                contentView!!.findViewById<View>(R.id.month_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView)?.setVisibility(View.GONE)
                contentView!!.findViewById<View>(R.id.month_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3)?.setMinimumHeight(list.size * 110)
                contentView!!.findViewById<View>(R.id.month_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3)?.setMode(PullToRefreshBase.Mode.DISABLED)
                val lv = contentView!!.findViewById<View>(R.id.month_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3)?.getRefreshableView()
                mMonthPartExcelAdapter3?.setData(list, type)
                lv?.setAdapter(mMonthPartExcelAdapter3)
            }
            else -> {
            }
        }
    }

    /**
     * Handles the festival list. On every response it passes another fixed code to userLogIn and
     * shows toasts for the NODATA markers. It then ends the spinner, caches the list, binds it,
     * and decides whether to show the guide overlay.
     */
    override fun showHoildaysData(issue: HomeListBean) {
        mBasePresenter.userLogIn("QG2019ZQGQ")

        if (issue.message == "NODATA") {
            Toast.makeText(this@BusinessAllActivity, "数据暂无生成，请稍后", Toast.LENGTH_SHORT).show()
        }
        /**
         * 因部分公司数据还在上传中，全国的数据还未汇集完成，报表请稍后查询
         */
        if (issue.message == "NODATA1") {

            Toast.makeText(this@BusinessAllActivity, "因部分公司数据还在上传中,全国的数据还未汇集完成,报表请稍后查询", Toast.LENGTH_LONG).show()
        }
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).finishRefresh()

        // festivalMainKpiDataVOList is read without null checks and asserted non-null below, so
        // the response must carry a list, even an empty one.
        hoildayData = issue.data.festivalMainKpiDataVOList
        mHoildayAdapters!!.setData(issue.data.festivalMainKpiDataVOList)
        val view = contentView.findViewById<MyListView>(R.id.hoildays_listviews)
        // The adapter is reassigned on every response.
        view!!.adapter = mHoildayAdapters

        //是否看过引导页
        var guided = SharePreferencesUtils.getInstance().getBooleanValue(this@BusinessAllActivity, "guided")

        //引导页只有一次
        //1.在有数据的情况下才会出现引导页
        //2.没有看过引导页
        if (hoildayData!!.size > 0 && !guided) {
            contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.visibility = View.VISIBLE
            // empty listener keeps clicks on the guide from reaching the views below it
            contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.setOnClickListener { }
            // The "know" button is where the guided flag is written. Until it is tapped, the
            // overlay reappears on every non-empty response.
            contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.findViewById<ImageView>(R.id.iv_know)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.visibility = View.GONE
                    SharePreferencesUtils.getInstance().save(this@BusinessAllActivity, "guided", true)
                }

            })
        } else {
            // Empty data or an already-seen guide keeps the overlay hidden.
            contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.visibility = View.GONE
        }
    }

    /**
     * Fills the daily section. The lookups here are unscoped, so each one hits the first widget
     * with its id; the month and year sections use the same ids inside their own containers. A
     * missing budget object throws NullPointerException explicitly.
     */
    override fun showTodayHomeData(data: AllBean?) {
        //今日数据
        contentView!!.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).finishRefresh()
        // Either marker only adds a toast; the rest of the method still runs with whatever data
        // came back.
        if (data?.message.equals("NODATA")){
            val toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        if (data?.message =="NODATA1"){
            val toast = Toast.makeText(this, "因部分公司数据还在上传中,全国的数据还未汇集完成,报表请稍后查询", Toast.LENGTH_LONG)
            toast.show()
        }
        todayDatas = data
        // A null week or day name prints as "null". Week 23 with day name D shows "23", the week
        // suffix, a space and D.
        val week = data?.data?.date?.week
        val dayNameOfWeek = data?.data?.date?.dayNameOfWeek
        //销售时间信息行
        contentView!!.findViewById<TextView>(R.id.today_time).setText(week.toString() + "周 " + dayNameOfWeek)
        contentView!!.findViewById<TextView>(R.id.today_year).setText(data?.data?.date?.selectDate)
        contentView!!.findViewById<TextView>(R.id.today_last_year).setText(data?.data?.date?.wYearAgoDate)
        contentView!!.findViewById<TextView>(R.id.hoildays_xsje).setText(data?.data?.netSales?.value)
        // The old report container is hidden. The daily channel figures go to a
        // NationwideReportContentFragment in fl_today_content, with data_type 1.
        contentView!!.findViewById<LinearLayout>(R.id.ll_old_report_contianer).visibility = View.GONE
        var bundle:Bundle
        var nationwideReportContentFragment = NationwideReportContentFragment()
        bundle = Bundle()
        bundle.putInt("data_type", 1)
        bundle.putParcelableArrayList("params", data?.data?.daySixChannelsKpiTabs)
        nationwideReportContentFragment.arguments = bundle
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_today_content,nationwideReportContentFragment)
                .commitAllowingStateLoss()
        //显示销售额同比增幅图标
        CommonUtils.showTodayInfoImg(
                contentView!!.findViewById<ImageView>(R.id.hoildays_tdtb_img),
                contentView!!.findViewById<TextView>(R.id.hoildays_tdtb),
                data?.data?.netSaleSameStoreSalesGrowth?.value)
        //显示销售额增幅图标
        CommonUtils.showTodayInfoImg(
                contentView!!.findViewById<ImageView>(R.id.hoildays_tdtb_img2),
                contentView!!.findViewById<TextView>(R.id.hoildays_tdtb2),
                data?.data?.netSaleSalesGrowth?.value)
        //显示毛利额同店增幅图标
        CommonUtils.showTodayInfoImg(
                contentView!!.findViewById<ImageView>(R.id.hoildays_tdtb_img3),
                contentView!!.findViewById<TextView>(R.id.hoildays_tdtb3),
                data?.data?.salesMarginSameStoreSalesGrowth?.value)
        //显示毛利额同比增幅图标
        CommonUtils.showTodayInfoImg(
                contentView!!.findViewById<ImageView>(R.id.hoildays_mle_tdtb_img),
                contentView!!.findViewById<TextView>(R.id.hoildays_mle_tdtb),
                data?.data?.salesMarginSalesGrowth?.value)
        //显示毛利率同比增幅图标
        CommonUtils.showTodayInfoImg(
                contentView!!.findViewById<ImageView>(R.id.hoildays_mlv_tdtb_img),
                contentView!!.findViewById<TextView>(R.id.hoildays_mlv_tdtb),
                data?.data?.salesMarginSameStoreDiff?.value)
        //显示毛利率与预算对比增幅图标
        CommonUtils.showTodayInfoImg(
                contentView!!.findViewById<ImageView>(R.id.hoildays_mlv_tdtb2_img),
                contentView!!.findViewById<TextView>(R.id.hoildays_mlv_tdtb2),
                data?.data?.salesMarginBudgetDiff?.value)
        contentView!!.findViewById<TextView>(R.id.hoildays_mle).setText(data?.data?.salesMargin?.value)
        contentView!!.findViewById<TextView>(R.id.hoildays_mlv).setText(data?.data?.salesMarginRate?.value)
        //构建销售预算达成进度条
        val netSalesBudgetReached1 = data!!.data?.netSalesBudgetReached ?: throw NullPointerException()
        var netSalesBudgetReached: String? = null
        netSalesBudgetReached = netSalesBudgetReached1.value

        // "96.5%" gives bar "96.5" and label "96.5%"; "--" gives bar "0" and label "--". A null
        // value gives bar "0" and then throws at the !! below.
        val netSalesBudgetReachedPb = if (netSalesBudgetReached != null && netSalesBudgetReached.contains("%")) {
            netSalesBudgetReached.substring(0, netSalesBudgetReached.length - 1)
        } else {
            "0"
        }
        contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_xsje_pb).setProgress(netSalesBudgetReachedPb)
        if (netSalesBudgetReached!!.equals("--")) {
            contentView!!.findViewById<TextView>(R.id.hoildays_xsje_pb_num).setText(netSalesBudgetReached)
        } else {
            contentView!!.findViewById<TextView>(R.id.hoildays_xsje_pb_num).setText(netSalesBudgetReachedPb + "%")
        }
        //构建毛利预算达成进度条
        val marginBudgetReached1 = data!!.data?.salesMarginBudgetReached ?: throw NullPointerException()
        // Margin bar: the same stripping with no "--" label case, so "--" shows "0%".
        val salesMarginBudgetReached = marginBudgetReached1.value
        val salesMarginBudgetReachedPb = if (salesMarginBudgetReached != null && salesMarginBudgetReached.contains("%")) {
            salesMarginBudgetReached.substring(0, salesMarginBudgetReached.length - 1)
        } else {
            "0"
        }
        contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_mle_tdtb_pb).setProgress(salesMarginBudgetReachedPb)
        contentView!!.findViewById<TextView>(R.id.hoildays_mle_tdtb_pb_num).setText(salesMarginBudgetReachedPb + "%")
        //构建零售同店同比及毛利率信息
        //来客数同比
        CommonUtils.showTodayTextInfo(contentView!!.findViewById<TextView>(R.id.today_klzz), data!!.data?.retailSalesPassengerFlowSameStoreSalesGrowth?.value)
        //客单价同比
        CommonUtils.showTodayTextInfo(contentView!!.findViewById<TextView>(R.id.today_kdzz), data.data?.retailSalesCustomerOrderPriceSameStoreSalesGrowth?.value)
        //毛利额同比
        CommonUtils.showTodayTextInfo(contentView!!.findViewById<TextView>(R.id.today_mlezz), data.data?.retailSalesSalesMarginSameStoreSalesGrowth?.value)
        //毛利率
        CommonUtils.showTodayTextInfo(contentView!!.findViewById<TextView>(R.id.today_mll), data.data?.retailSalesSalesMarginRate?.value)
        //毛利率同比
        CommonUtils.showTodayTextInfo(contentView!!.findViewById<TextView>(R.id.today_mlltdcy), data.data?.retailSalesSalesMarginSameStoreDiff?.value)
        //毛利率与预算差异
        CommonUtils.showTodayTextInfo(contentView!!.findViewById<TextView>(R.id.today_mllyscy), data.data?.retailSalesSalesMarginBudgetDiff?.value)


        //总客流
        contentView!!.findViewById<TextView>(R.id.tv_total_passenger_flow)?.text = data.data?.totalPassengerFlow?.value
        //总客单价
        contentView!!.findViewById<TextView>(R.id.tv_total_customer_order_price)?.text = data.data?.totalCustomerOrderPrice?.value

        //同店进店人流量
        contentView!!.findViewById<TextView>(R.id.tv_traffic_qty)?.text = data.data?.trafficQtySameShopInc?.value
        //同店进店客单价
        contentView!!.findViewById<TextView>(R.id.tv_traffic_value)?.text = data.data?.trafficValueSameShopInc?.value


        //同店进店人流量：无数据时隐藏箭头，负增长为红色显示并展示红色箭头，否则为绿色显示并展示绿色箭头
        val trafficQty = data.data?.trafficQtySameShopInc?.value
        // The colour rule as a when: "--" is grey with no arrow, a leading - is red, anything else
        // green. A null value fails the first test and throws at the !!.
        when {
            trafficQty == "--" -> {
                contentView!!.findViewById<TextView>(R.id.tv_traffic_qty)?.setTextColor(Color.parseColor("#ff222222"))
                contentView!!.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.visibility = View.GONE
            }
            trafficQty?.startsWith("-")!! -> {
                contentView!!.findViewById<TextView>(R.id.tv_traffic_qty)?.setTextColor(Color.parseColor("#ffdf2037"))
                contentView!!.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.visibility = View.VISIBLE
                contentView!!.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.setImageResource(R.drawable.jiantou_hong)
            }
            else -> {
                contentView!!.findViewById<TextView>(R.id.tv_traffic_qty)?.setTextColor(Color.parseColor("#479267"))
                contentView!!.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.visibility = View.VISIBLE
                contentView!!.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.setImageResource(R.drawable.jiantou_lu)
            }
        }
        //同店进店客单价：无数据时隐藏箭头，负增长为红色显示并展示红色箭头，否则为绿色显示并展示绿色箭头
        val trafficValue = data.data?.trafficValueSameShopInc?.value
        // The same rule, applied to the traffic value.
        when {
            trafficValue == "--" -> {
                contentView!!.findViewById<TextView>(R.id.tv_traffic_value)?.setTextColor(Color.parseColor("#ff222222"))
                contentView!!.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.visibility = View.GONE
            }
            trafficValue?.startsWith("-")!! -> {
                contentView!!.findViewById<TextView>(R.id.tv_traffic_value)?.setTextColor(Color.parseColor("#ffdf2037"))
                contentView!!.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.visibility = View.VISIBLE
                contentView!!.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.setImageResource(R.drawable.jiantou_hong)
            }
            else -> {
                contentView!!.findViewById<TextView>(R.id.tv_traffic_value)?.setTextColor(Color.parseColor("#479267"))
                contentView!!.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.visibility = View.VISIBLE
                contentView!!.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.setImageResource(R.drawable.jiantou_lu)
            }
        }

        //构建日常信息
        //库存金额
        contentView!!.findViewById<TextView>(R.id.today_kcje).setText(data.data?.netInventory?.value)
        //周转天数
        contentView!!.findViewById<TextView>(R.id.today_zzts).setText(data.data?.inventoryDaysOfTurnover?.value)
        //客量
        contentView!!.findViewById<TextView>(R.id.today_kl).setText(data.data?.retailSalesPassengerFlow?.value)
        //客单
        contentView!!.findViewById<TextView>(R.id.today_kd).setText(data.data?.retailSalesCustomerOrderPrice?.value)
        //毛利额
        contentView!!.findViewById<TextView>(R.id.today_mle).setText(data.data?.retailSalesSalesMargin?.value)
        //零售线上金额
        contentView!!.findViewById<TextView>(R.id.today_lsxs_num).setText(data.data?.retailSalesOnlineAmount?.value)
        //零售金额
        contentView!!.findViewById<TextView>(R.id.today_ls_num).setText(data.data?.retailSalesAmount?.value)
        //零售线下金额
        contentView!!.findViewById<TextView>(R.id.today_lsxx_num).setText(data.data?.retailSalesUnderlineAmount?.value)
        //会员金额
        contentView!!.findViewById<TextView>(R.id.today_hyxs_num).setText(data.data?.memberSalesAmount?.value)
        //团购金额
        contentView!!.findViewById<TextView>(R.id.tgxs_num).setText(data.data?.groupPurchaseAmount?.value)
        //团购毛利额
        contentView!!.findViewById<TextView>(R.id.tgmle_title).setText(data.data?.groupPurchaseSalesMargin?.value)
        //团购毛利率
        contentView!!.findViewById<TextView>(R.id.tgmll_title).setText(data.data?.groupPurchaseAmountSalesMarginRate?.value)
        //批发金额
        contentView!!.findViewById<TextView>(R.id.today_pfxs_num).setText(data.data?.wholesaleSalesAmount?.value)
        //现金占比
        contentView!!.findViewById<TextView>(R.id.today_xj_num)?.text = data.data?.cashPaymentRatio?.value
        //银行卡占比
        contentView!!.findViewById<TextView>(R.id.today_yhk_num)?.text = data.data?.bankCardPaymentRatio?.value
        //移动支付占比
        contentView!!.findViewById<TextView>(R.id.today_yd_num)?.text = data.data?.mobilePaymentRatio?.value
        //预付卡占比
        contentView!!.findViewById<TextView>(R.id.today_yfk_num)?.text = data.data?.prepaidCardPaymentRatio?.value
        //构建零售指标完成率(%)
        val retailSalesAmountReached1 = data.data?.retailSalesAmountReached ?: throw NullPointerException()
        // The remaining four bars follow the budget pattern above: throw on a missing object,
        // strip % for the bar, show "--" unchanged, and throw on a null value.
        var retailSalesAmountReached: String? = null
        retailSalesAmountReached = retailSalesAmountReached1.value

        val retailSalesAmountReachedPb = if (retailSalesAmountReached != null && retailSalesAmountReached.contains("%")) {
            retailSalesAmountReached.substring(0, retailSalesAmountReached.length - 1)
        } else {
            "0"
        }
        contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb).setProgress(retailSalesAmountReachedPb)
        if (retailSalesAmountReached!!.equals("--")) {
            contentView!!.findViewById<TextView>(R.id.today_lsxs_pb_num).setText(retailSalesAmountReached)
        } else {
            contentView!!.findViewById<TextView>(R.id.today_lsxs_pb_num).setText(retailSalesAmountReachedPb + "%")
        }
        //构建线上零售指标完成率(%)
        val retailSalesOnlineAmountReachedData1 = data!!.data?.retailSalesOnlineAmountReached ?: throw NullPointerException()
        val retailSalesOnlineAmountReached = retailSalesOnlineAmountReachedData1.value
        val retailSalesOnlineAmountReachedPb = if (retailSalesOnlineAmountReached != null && retailSalesOnlineAmountReached.contains("%")) {
            retailSalesOnlineAmountReached.substring(0, retailSalesOnlineAmountReached.length - 1)
        } else {
            "0"
        }
        contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs).setProgress(retailSalesOnlineAmountReachedPb)
        if (retailSalesOnlineAmountReached!!.equals("--")) {
            contentView!!.findViewById<TextView>(R.id.lsxs_pb_nums).setText(retailSalesOnlineAmountReached)
        } else {
            contentView!!.findViewById<TextView>(R.id.lsxs_pb_nums).setText(retailSalesOnlineAmountReachedPb + "%")
        }
        //构建线下零售指标完成率(%)
        val retailSalesUnderlineAmountReachedData1 = data.data?.retailSalesUnderlineAmountReached ?: throw NullPointerException()
        val retailSalesUnderlineAmountReached = retailSalesUnderlineAmountReachedData1.value
        val retailSalesUnderlineAmountReachedPb = if (retailSalesUnderlineAmountReached != null && retailSalesUnderlineAmountReached.contains("%")) {
            retailSalesUnderlineAmountReached.substring(0, retailSalesUnderlineAmountReached.length - 1)
        } else {
            "0"
        }
        contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb).setProgress(retailSalesUnderlineAmountReachedPb)
        if (retailSalesUnderlineAmountReached!!.equals("--")) {
            contentView!!.findViewById<TextView>(R.id.lsxx_pb_num).setText(retailSalesUnderlineAmountReached)
        } else {
            contentView!!.findViewById<TextView>(R.id.lsxx_pb_num).setText(retailSalesUnderlineAmountReachedPb + "%")
        }
        //构建会员指标完成率(%)
        val memberSalesAmountReachedData = data.data?.memberSalesAmountReached ?: throw NullPointerException()
        val memberSalesAmountReached = memberSalesAmountReachedData.value
        val memberSalesAmountReachedPb = if (memberSalesAmountReached != null && memberSalesAmountReached.contains("%")) {
            memberSalesAmountReached.substring(0, memberSalesAmountReached.length - 1)
        } else {
            "0"
        }
        contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb).setProgress(memberSalesAmountReachedPb)
        if (memberSalesAmountReached!!.equals("--")) {
            contentView!!.findViewById<TextView>(R.id.today_hyxs_pb_num).setText(memberSalesAmountReached)
        } else {
            contentView!!.findViewById<TextView>(R.id.today_hyxs_pb_num).setText(memberSalesAmountReachedPb + "%")
        }
        // Rebuilds every shared chart view from this response. showTodayBizView(…, 0) attaches
        // todaybizView directly, and showTodayType(1) runs last because it re-attaches that view
        // and fills the first table.
        showTodayBizView(data!!.data!!.bizTypeNetSale, 0)
        showTodayDepartmentView(data.data!!.categoryNetSale)
        showTodayAreaView(data.data!!.areaRetailSalesAmountReachedList)
        showTodaAreaBarView(data.data!!.areaRetailSalesAmountList)
        showMleChart(data.data!!.areaSalesMarginList)
        showTodayType(1)
    }

    /**
     * Builds the margin bar chart into barView2 without attaching it. It sets the title, hides the
     * actual and target legend items, and draws the chart through CommonUtils.showTodayBarChart;
     * the margin tab of each section attaches it later. Each cast throws if the layout lacks the
     * view.
     */
    fun showMleChart(areaSalesMarginRateList: lastYearCustomerOrderPriceTimeSlot) {
        barView2 = LayoutInflater.from(this).inflate(R.layout.current_bar_chart_layout, null)
        (barView2?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).text = "毛利额（千元）"
        (barView2?.findViewById<View>(R.id.bar_chart_actual_txt) as TextView).visibility = View.GONE
        (barView2?.findViewById<View>(R.id.bar_chart_target_txt) as TextView).visibility = View.GONE
        (barView2?.findViewById<View>(R.id.bar_chart_actual) as ImageView).visibility = View.GONE
        (barView2?.findViewById<View>(R.id.bar_chart_target) as ImageView).visibility = View.GONE
        val barChart = barView2?.findViewById<BarChart>(R.id.bar_chart)
        CommonUtils.showTodayBarChart(barChart, this, areaSalesMarginRateList)
    }

    /**
     * Builds the daily inventory-turnover table (type 1) or group-purchase table (type 2). The
     * lookups are unscoped, so they resolve to the first copy of each id in the hierarchy.
     */
    fun showTodayPartExcel(data: Data?, type: Int) {
        val chartDataList = ArrayList<ExcelTwoBean>()
        when (type) {
            1 -> {
                data?.areaInventoryDaysOfTurnoverTable?.let {
                    it.body?.let {
                        it.forEach {
                            val chartBean = ExcelTwoBean()
                            chartBean.name = it.provCompany
                            chartBean.zzts = it.retailInventoryDaysOfTurnover
                            chartBean.kcje = it.retailNetInventory
                            chartDataList.add(chartBean)
                        }
                    }

                }
                // A minimum height of 110 px per row, with pull-to-refresh disabled.
                contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView).minimumHeight = chartDataList.size * 110
                contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView).mode = PullToRefreshBase.Mode.DISABLED
                val mListView = contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView).refreshableView
                // Header and list share the listener, so horizontal drags on the rows are also
                // passed to the header's scroll view.
                contentView.findViewById<View>(R.id.today_part2_heads).run {
                    isFocusable = true
                    isClickable = true
                    setOnTouchListener(mTodayPartHeadDeparmentListTouchLinstener)
                }
                if (null != mTodayPartExcelAdapter) {
                    mTodayPartExcelAdapter?.setData(chartDataList, type)
                }

                if (mListView != null) {
                    mListView.setOnTouchListener(mTodayPartHeadDeparmentListTouchLinstener)
                    mListView.adapter = mTodayPartExcelAdapter
                }
            }
            2 -> {
                data?.areaGroupPurchaseAmountTable?.let {
                    it.body?.let {
                        it.forEach {
                            val chartBean = ExcelTwoBean()
                            chartBean.name = it.provCompany
                            chartBean.xsje = it.groupPurchaseAmount
                            chartBean.mle = it.groupPurchaseSalesMargin
                            chartBean.mll = it.groupPurchaseAmountSalesMarginRate
                            chartDataList.add(chartBean)
                        }
                    }
                }
                contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView2).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView2).minimumHeight = chartDataList.size * 110
                contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView2).mode = PullToRefreshBase.Mode.DISABLED
                val mListView = contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView2).refreshableView
                contentView.findViewById<View>(R.id.today_part2_heads2).run {
                    isFocusable = true
                    isClickable = true
                    setOnTouchListener(mTodayPartHeadDeparmentListTouchLinstener2)
                }
                if (null != mTodayPartExcelAdapter2) {
                    mTodayPartExcelAdapter2?.setData(chartDataList, type)
                }

                if (mListView != null) {
                    mListView.setOnTouchListener(mTodayPartHeadDeparmentListTouchLinstener2)
                    mListView.adapter = mTodayPartExcelAdapter2
                }
            }
            else -> {
            }
        }
    }

    /**
     * Daily breakdown table: 1 is business type (head2, first list), 2 is category (head3, second
     * list) and 3 is area margin (head4, third list). Each case hides the other heads and lists
     * through unscoped lookups, so the first copy of each id is the one affected.
     */
    fun showTodayExcel(data: Data?, type: Int) {
        val tableList = ArrayList<ExcelTwoBean>()

        when (type) {
            1 -> {
                //表格1，业态数据
                val departmentTables: BizTypeTable? = data?.bizTypeTable
                // A null table or body leaves the list empty; the view is still shown, with no
                // rows.
                if (departmentTables != null) {
                    val tableData = departmentTables.body
                    if (tableData != null) {
                        for (it in tableData) {
                            var table = ExcelTwoBean()
                            table.name = it.bizTypeName
                            table.lsje = it.retailSalesAmount
                            table.ztys = it.retailSalesAmountReached
                            table.sdkl = it.retailSalesPassengerFlow
                            table.kdj = it.retailSalesCustomerOrderPrice
                            table.xsje = it.retailSalesOnlineAmount
                            table.xxje = it.retailSalesUnderlineAmount
                            table.kcje = it.netInventory
                            table.zzts = it.inventoryDaysOfTurnover
                            table.tgxs = it.groupPurchaseAmount
                            table.pfxs = it.wholesaleSalesAmount
                            table.id = it.bizType
                            tableList.add(table)
                        }
                    }
                }
                // One variable is reused to show or hide each header in turn.
                var table = contentView.findViewById<View>(R.id.today_hoildays_head2)
                table.visibility = View.VISIBLE

                table = contentView.findViewById<View>(R.id.today_hoildays_head3)
                table.visibility = View.GONE

                table = contentView.findViewById<View>(R.id.today_hoildays_head4)
                table.visibility = View.GONE

                var part2_listView = contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView)
                part2_listView.visibility = View.GONE

                var part2_listView2 = contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)
                part2_listView2.visibility = View.GONE

                var part2_title = contentView.findViewById<TextView>(R.id.today_part2_title)
                part2_title.visibility = View.GONE

                var head_two2 = contentView.findViewById<View>(R.id.today_part2_heads2)
                head_two2.visibility = View.GONE

                var head_two = contentView.findViewById<View>(R.id.today_part2_heads)
                head_two.visibility = View.GONE

                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3).visibility = View.GONE

                // A minimum height of 110 px per row; for example, 9 rows give 990 px.
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView).minimumHeight = 110 * tableList.size

                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView).mode =
                        PullToRefreshBase.Mode.DISABLED
                var todayList = contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView).refreshableView

                //表头与列表共用同一个触摸监听
                contentView.findViewById<View>(R.id.today_hoildays_head2).isFocusable = true
                // Being clickable makes the header consume ACTION_DOWN, so the rest of the gesture
                // keeps reaching the shared listener even though that listener returns false.
                contentView.findViewById<View>(R.id.today_hoildays_head2).isClickable = true
                contentView.findViewById<View>(R.id.today_hoildays_head2).setOnTouchListener(mTodayHeadListTouchLinstener)

                mTodayAdapter?.setData(tableList, type)
                todayList?.setOnTouchListener(mTodayHeadListTouchLinstener)
                todayList?.adapter = mTodayAdapter
            }
            2 -> {
                //表格2，分部门数据
                val departmentTables: CategoryTable? = data?.categoryTable
                // Category rows; a null body is skipped.
                if (departmentTables != null) {
                    val tableData = departmentTables.body
                    if (tableData != null) {
                        for (it in tableData) {
                            var table = ExcelTwoBean()
                            table.name = it.categoryName
                            table.lsje = it.retailSalesAmount
                            table.stl = it.penetrationRate
                            table.sdkl = it.retailSalesPassengerFlow
                            table.kdj = it.retailSalesCustomerOrderPrice
                            table.kcje = it.netInventory
                            table.zzts = it.inventoryDaysOfTurnover
                            table.tgxs = it.groupPurchaseAmount
                            table.pfxs = it.wholesaleSalesAmount
                            table.id = it.categoryCode
                            tableList.add(table)
                        }
                    }
                }

                var table1 = contentView.findViewById<View>(R.id.today_hoildays_head2)
                table1.visibility = View.GONE

                var table2 = contentView.findViewById<View>(R.id.today_hoildays_head4)
                table2.visibility = View.GONE

                var part2_listView = contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView)
                part2_listView.visibility = View.GONE

                var part2_listView2 = contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)
                part2_listView2.visibility = View.GONE

                var part2_title = contentView.findViewById<TextView>(R.id.today_part2_title)
                part2_title.visibility = View.GONE

                var head_two2 = contentView.findViewById<View>(R.id.today_part2_heads2)
                head_two2.visibility = View.GONE

                var head_two = contentView.findViewById<View>(R.id.today_part2_heads)
                head_two.visibility = View.GONE

                // The category header is shown; the business and area headers were hidden above.
                contentView.findViewById<View>(R.id.today_hoildays_head3).visibility = View.VISIBLE

                //分部门内容列表
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView).visibility = View.GONE

                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2).minimumHeight = 110 * tableList.size

                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2).mode =
                        PullToRefreshBase.Mode.DISABLED
                var todayList2 = contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2).refreshableView

                //表头与列表共用同一个触摸监听
                contentView.findViewById<View>(R.id.today_hoildays_head3).isFocusable = true
                contentView.findViewById<View>(R.id.today_hoildays_head3).isClickable = true
                contentView.findViewById<View>(R.id.today_hoildays_head3).setOnTouchListener(mTodayHeadDeparmentListTouchLinstener)

                mTodayDeparmentAdapter?.setData(tableList, type)
                todayList2?.setOnTouchListener(mTodayHeadDeparmentListTouchLinstener)
                todayList2?.adapter = mTodayDeparmentAdapter


            }
            3 -> {
                //区域毛利数据
                val departmentTables: AllTimeSlotTable? = data?.areaSalesMarginTable
                // Area margin rows: kcje holds the margin and zzts the margin rate, the same as in
                // the monthly and yearly tables.
                if (departmentTables != null) {
                    val tableData = departmentTables.body
                    if (tableData != null) {
                        for (it in tableData) {
                            var table = ExcelTwoBean()
                            table.name = it.provCompany
                            table.kcje = it.retailSalesSalesMargin
                            table.zzts = it.retailSalesSalesMarginRate
                            tableList.add(table)
                        }
                    }
                }

                var part2_title = contentView.findViewById<TextView>(R.id.today_part2_title)
                part2_title.visibility = View.GONE

                var head_two2 = contentView.findViewById<View>(R.id.today_part2_heads2)
                head_two2.visibility = View.GONE

                var head_two = contentView.findViewById<View>(R.id.today_part2_heads)
                head_two.visibility = View.GONE

                var table = contentView.findViewById<View>(R.id.today_hoildays_head2)
                table.visibility = View.GONE

                table = contentView.findViewById<View>(R.id.today_hoildays_head3)
                table.visibility = View.GONE

                table = contentView.findViewById<View>(R.id.today_hoildays_head4)
                table.visibility = View.VISIBLE

                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView).visibility = View.GONE

                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3).minimumHeight = 110 * tableList.size

                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3).mode =
                        PullToRefreshBase.Mode.DISABLED
                var todayList3 = contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3).refreshableView

                // No touch listener is set on this table or on head4.
                mTodayPartExcelAdapter3?.setData(tableList, type)
                todayList3?.adapter = mTodayPartExcelAdapter3
            }
            else -> {
            }
        }
    }

    /**
     * Builds the category pie into todadepartmentView without attaching it; the category tab of
     * the daily, monthly or yearly section attaches it. CommonUtils.getPieData puts the legend
     * into the pie layout's name list.
     */
    fun showTodayDepartmentView(categoryNetSale: CategoryNetSale) {
        todadepartmentView = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null)
        val titleLayout = todadepartmentView?.findViewById(R.id.title_layout) as LinearLayout?
        titleLayout?.visibility = View.GONE
        val contextView = todadepartmentView?.findViewById(R.id.pie_chart_name_item_sv) as InnerScrollView
        // Activity.findViewById searches the window's hierarchy rather than contentView, so the
        // outer scroll view is found only once contentView is on screen.
        contextView.setParentScrollView(findViewById<ObservableScrollView>(R.id.scrollViewContent))
        contextView.visibility = View.VISIBLE
        val nameItemLayout = todadepartmentView?.findViewById(R.id.pie_chart_name_item_layout) as LinearLayout
        val pieChart = todadepartmentView?.findViewById(R.id.pie_chart) as PieChart

        // A null data list gives an empty pie.
        var budata: BUDataValueBean? = null
        var budatas: ArrayList<BUDataValueBean> = ArrayList()
        var rates: ArrayList<Any> = ArrayList()
        if (categoryNetSale.data != null) {
            categoryNetSale.data!!.forEach {
                budata = BUDataValueBean()
                budata!!.bu_name = it.text
                budata!!.value = it.value
                budatas.add(budata!!)
                rates.add(it.value)
            }
        }

        CommonUtils.showPieChart(pieChart, CommonUtils.getPieData(this, nameItemLayout, budatas))
    }

    // type: 0 = today, 1 = month, 2 = year
    fun showTodayBizView(bizTypeNetSale: BizTypeNetSale, type: Int) {
        // Builds the business-type pie into todaybizView. type 0 attaches it to the first
        // today_hoildays_fragment_layout, 1 to the one in month_part4 and 2 to the one in
        // year_part4; other values build it without attaching it. A freshly inflated view has no
        // parent, so no detach step is needed.
        todaybizView = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null)
        val titleLayout = todaybizView?.findViewById<LinearLayout>(R.id.title_layout)
        titleLayout?.visibility = View.GONE
        val contextView = todaybizView?.findViewById(R.id.pie_chart_name_item_sv) as InnerScrollView
        contextView.setParentScrollView(findViewById<ObservableScrollView>(R.id.scrollViewContent))
        contextView.visibility = View.VISIBLE
        val nameItemLayout = todaybizView?.findViewById(R.id.pie_chart_name_item_layout) as LinearLayout
        val pieChart = todaybizView?.findViewById(R.id.pie_chart) as PieChart

        if (type == 0) {
            contentView.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout).removeAllViews()
            contentView.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout).addView(todaybizView!!, 0)
        } else if (type == 1) {
            contentView.findViewById<View>(R.id.month_part4)?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.removeAllViews()
            contentView.findViewById<View>(R.id.month_part4)?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.addView(todaybizView!!, 0)

        } else if (type == 2) {
            contentView.findViewById<View>(R.id.year_part4)?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.removeAllViews()
            contentView.findViewById<View>(R.id.year_part4)?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.addView(todaybizView!!, 0)
        }

        var budata: BUDataValueBean? = null
        var budatas: ArrayList<BUDataValueBean> = ArrayList()
        var rates: ArrayList<Any> = ArrayList()
        if (bizTypeNetSale.data != null) {
            bizTypeNetSale.data!!.forEach {
                budata = BUDataValueBean()
                budata!!.bu_name = it.text
                budata!!.value = it.value
                budatas.add(budata!!)
                rates.add(it.value)
            }
        }
        CommonUtils.showPieChart(pieChart, CommonUtils.getPieData(this, nameItemLayout, budatas))
    }

    /**
     * Builds the area-share pie into areaView2 without attaching it; despite the parameter name,
     * the input is a ProvBudgetReached list.
     */
    fun showTodaAreaBarView(bizTypeNetSale: ProvBudgetReached) {
        areaView2 = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null)
        val titleLayout = areaView2?.findViewById(R.id.title_layout) as LinearLayout?
        titleLayout?.visibility = View.GONE
        val contextView = areaView2?.findViewById(R.id.pie_chart_name_item_sv) as InnerScrollView
        contextView.setParentScrollView(findViewById<ObservableScrollView>(R.id.scrollViewContent))
        contextView.visibility = View.VISIBLE
        val nameItemLayout = areaView2?.findViewById(R.id.pie_chart_name_item_layout) as LinearLayout
        val pieChart = areaView2?.findViewById(R.id.pie_chart) as PieChart
        var budata: BUDataValueBean? = null
        var budatas: ArrayList<BUDataValueBean> = ArrayList()
        var rates: ArrayList<Any?> = ArrayList()
        if (bizTypeNetSale.data != null) {
            bizTypeNetSale.data!!.forEach {
                budata = BUDataValueBean()
                budata!!.bu_name = it.text
                budata!!.value = it.value
                budatas.add(budata!!)
                rates.add(it.value)
            }
        }

        CommonUtils.showPieChart(pieChart, CommonUtils.getPieData(this, nameItemLayout, budatas))
    }

    /**
     * Builds the area budget horizontal bar chart into areaView. The data list is asserted
     * non-null; an empty list leaves the chart undrawn, while areaView is still replaced.
     */
    fun showTodayAreaView(provBudgetReached: ProvBudgetReached) {
        areaView = LayoutInflater.from(this).inflate(R.layout.activity_business_hoildays_part6, null)
        val itemNameText = areaView?.findViewById<TextView>(R.id.tv_item_name_chart)
        itemNameText?.visibility = View.GONE
        val pieChart = areaView?.findViewById(R.id.bar_chart) as HorizontalBarChart
        var budata: BUDataValueBean? = null
        var budatas: ArrayList<BUDataValueBean> = ArrayList()
        if (provBudgetReached.data!!.size > 0) {
            provBudgetReached.data?.forEach {
                budata = BUDataValueBean()
                budata!!.bu_name = it.text
                budata!!.value = it.value
                budatas.add(budata!!)
            }
            // ChartUtils.showHorLineCharts draws the chart with the values in list order.
            ChartUtils.showHorLineCharts(this, pieChart, budatas, 1)
        }
    }

    /**
     * Daily sub-tabs, using the unscoped ids: 1 is business type, 2 is category and 3 is area
     * ranking. Each case marks its button, sets the titles, moves the shared chart into place and
     * rebuilds the table from todayDatas.
     */
    fun showTodayType(i: Int) {
        when (i) {
            1 -> {
                contentView.findViewById<View>(R.id.today_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part6).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part4).visibility = View.VISIBLE
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_button_one))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_two))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_three))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_four))
                contentView.findViewById<TextView>(R.id.today_hoildays_title).text = "·  业态销售占比  ·"
                contentView.findViewById<TextView>(R.id.today_hoildays_title2).text = "·  业态销售  ·"
                contentView.findViewById<View>(R.id.today_hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.text = "业态"
                // The container is cleared, then todaybizView is detached from any other section
                // before it is added.
                contentView.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout).removeAllViews()
                (todaybizView?.parent as? ViewGroup)?.removeView(todaybizView)
                contentView.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout).addView(todaybizView, 0)
                todaytype =1
                showTodayExcel(todayDatas?.data,todaytype)
            }
            2 -> {
                contentView.findViewById<View>(R.id.today_part6).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part4).visibility = View.VISIBLE
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_button_two))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_one))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_three))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_four))
                contentView.findViewById<TextView>(R.id.today_hoildays_title).text = "·  品类销售占比  ·"
                contentView.findViewById<TextView>(R.id.today_hoildays_title2).text = "·  品类销售  ·"
                contentView.findViewById<View>(R.id.today_hoildays_head3)?.findViewById<TextView>(R.id.textView1)?.text = "品类"
                contentView.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout).removeAllViews()
                (todadepartmentView?.parent as? ViewGroup)?.removeView(todadepartmentView)
                contentView.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout).addView(todadepartmentView, 0)
                todaytype =2
                showTodayExcel(todayDatas?.data,todaytype)
            }
            3 -> {
                contentView.findViewById<View>(R.id.today_part6).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part4).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part5).visibility = View.VISIBLE
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_button_three))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_two))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_one))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_four))
                contentView.findViewById<TextView>(R.id.today_hoildays_title3).text = "·  零售销售净额占比  ·"
                contentView.findViewById<TextView>(R.id.today_hoildays_title4).text = "·  零售销售预算达成  ·"
                // Both area containers are cleared, then the pie and bar charts are detached from
                // their earlier parents and added.
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout3).removeAllViews()
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout4).removeAllViews()
                (areaView2?.parent as? ViewGroup)?.removeView(areaView2)
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout3).addView(areaView2, 0)
                (areaView?.parent as? ViewGroup)?.removeView(areaView)
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout4).addView(areaView, 0)
                todaytype =3
                contentView.findViewById<TextView>(R.id.online_title).text = "·  零售销售净额排名  ·"
                // showExcel(1, …) fills the ranking list from todayDatas.
                showExcel(1,todayDatas?.data)
                // get(0) needs the four entries that initData(1) puts in chooseDatas.
                contentView.findViewById<TextView>(R.id.today_choose).text = chooseDatas?.get(0)?.name
            }
        }
    }

    /**
     * 显示今日数据的分块子页
     * @param position 第几个按钮
     */
    fun showViewType(position: Int) {

        // Button three is marked selected for every position, as in the monthly and yearly
        // versions.
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_button_three))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_two))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_one))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_four))
        when (position) {
            // Position 0 hides the part2 tables and shows the area charts and the ranking.
            0 -> {
                contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView2).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part2_heads2).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part2_heads).visibility = View.GONE
                // The part2 title is looked up inside today_part7, while the lists and heads above
                // are not.
                contentView.findViewById<View>(R.id.today_part7)?.findViewById<TextView>(R.id.today_part2_title)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part4).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part5).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part6).visibility = View.VISIBLE
                contentView.findViewById<TextView>(R.id.today_hoildays_title3).text = "·  零售销售净额占比  ·"
                contentView.findViewById<TextView>(R.id.today_hoildays_title4).text = "·  零售销售预算达成  ·"
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout3).removeAllViews()
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout4).removeAllViews()
                (areaView2?.parent as? ViewGroup)?.removeView(areaView2)
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout3).addView(areaView2, 0)
                (areaView?.parent as? ViewGroup)?.removeView(areaView)
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout4).addView(areaView, 0)
                todaytype = 3
                contentView.findViewById<TextView>(R.id.online_title).text = "·  零售销售净额排名  ·"
                showExcel(1, todayDatas?.data)

            }
            1 -> {

                contentView.findViewById<View>(R.id.today_part4).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part6).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part7).visibility = View.GONE
                contentView.findViewById<TextView>(R.id.today_hoildays_title).text = "·  零售毛利额  ·"
                contentView.findViewById<TextView>(R.id.today_hoildays_title2).text = "·  零售毛利  ·"
                // Builds the area margin table through showTodayExcel type 3, then places barView2
                // above it.
                showTodayExcel(todayDatas?.data, 3)

                contentView.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout).removeAllViews()
                (barView2?.parent as? ViewGroup)?.removeView(barView2)
                contentView.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout).addView(barView2, 0)

            }
            2 -> {

                contentView.findViewById<View>(R.id.today_part4).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part6).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part7).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part7)?.findViewById<TextView>(R.id.today_part2_title)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part7)?.findViewById<TextView>(R.id.today_part2_title)?.text = "·  零售库存周转  ·"
                contentView.findViewById<View>(R.id.today_part2_heads2).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part2_heads).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part2_heads)?.findViewById<TextView>(R.id.textView1)?.text = "省区"
                // Inventory turnover, using the first part2 list and header.
                showTodayPartExcel(todayDatas?.data, 1)

            }
            3 -> {

                contentView.findViewById<View>(R.id.today_part4).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part6).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part7).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part7)?.findViewById<TextView>(R.id.today_part2_title)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part7)?.findViewById<TextView>(R.id.today_part2_title)?.text = "·  团购销售  ·"
                contentView.findViewById<View>(R.id.today_part2_heads).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part2_heads2).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part2_heads2)?.findViewById<TextView>(R.id.textView1)?.text = "省区"
                showTodayPartExcel(todayDatas?.data, 2)

            }
        }
    }

    /**
     * Daily ranking list builder with the same rows as showMonthExcels; the list is looked up
     * without a container. The fully qualified R is the same class as the imported one.
     */
    fun showExcel(type: Int, data: Data?) {
        val channelExcel = ArrayList<ExcelOneBean>()
        when (type) {
//渠道数据表格
            1 -> if (data != null) {
                val areaRetailSalesAmountListOrder = data.areaRetailSalesAmountListOrderByCode
                if (areaRetailSalesAmountListOrder != null) {
                    val listChannel: List<ProvBudgetReachedData>? = areaRetailSalesAmountListOrder.data
                    if (listChannel != null) {
                        for (excelOneBean in listChannel) {
                            val channelBean = ExcelOneBean()
                            channelBean.name = excelOneBean.text
                            channelBean.kdj = "零售净额"
                            // The value followed by the thousand-yuan suffix; a null value prints
                            // "null".
                            channelBean.sdkl = "${excelOneBean.value}千元"
                            channelExcel.add(channelBean)
                        }
                    }
                }

            }
        }
        // The adapter is the shared mTopAdapter, so these rows replace what the monthly and yearly
        // lists read as well.
        mTopAdapter?.setData(channelExcel, 1)
        val listView = contentView.findViewById<MyListView>(cn.com.britevel.cre.wjbi.R.id.channel_listView)
        listView.adapter = mTopAdapter
    }

    // Fills the home report views from the loaded data and hands the chart and list sections to their show methods.
    override fun showHomeData(data: AllBean?) {
        // In this section only the NODATA marker gets a toast.
        if (data?.message == "NODATA") {
            Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT).show()
        }
        datas = data
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        // A newline separates the update label from the time; a null time prints "null".
        contentView.findViewById<TextView>(R.id.updateTime).text = "数据更新时间\n" + (data?.data?.dataUpdateTime)
        contentView.findViewById<TextView>(R.id.ljxs_number).text = data?.data?.netSales?.value
        contentView.findViewById<TextView>(R.id.kl_online_title).text = data?.data?.retailSalesOnlinePassengerFlow?.value
        contentView.findViewById<TextView>(R.id.kd_online_title).text = data?.data?.retailSalesOnlineCustomerOrderPrice?.value
        contentView.findViewById<TextView>(R.id.kl_xx_online_title).text = data?.data?.retailSalesUnderlinePassengerFlow?.value
        contentView.findViewById<TextView>(R.id.kd_xx_online_title).text = data?.data?.retailSalesUnderlineCustomerOrderPrice?.value
        contentView.findViewById<TextView>(R.id.kl).text = data?.data?.totalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.kd).text = data?.data?.totalCustomerOrderPrice?.value
        // The doughnut target is 0 when the reached text is null or has no %. Otherwise it is
        // netSalesBudgetReachedNum parsed as a Float, so "87.5%" with num "87.5" gives 87.5f. In
        // that case the num value must parse, or toFloat throws NumberFormatException.
        val target = if (data!!.data?.netSalesBudgetReached!!.value == null) 0f else {
            if (data.data?.netSalesBudgetReached?.value!!.contains("%")) {
                data.data?.netSalesBudgetReachedNum?.value!!.toFloat()
            } else 0f
        }
        contentView.findViewById<DoughnutView>(R.id.doughnutView).setValue(target, 60)
        contentView.findViewById<TextView>(R.id.lsxs_num).text = data.data?.retailSalesAmount?.value
        contentView.findViewById<TextView>(R.id.ls_online_title).text = data.data?.retailSalesOnlineAmount?.value
        contentView.findViewById<TextView>(R.id.ls_xx_title).text = data.data?.retailSalesUnderlineAmount?.value

        contentView.findViewById<TextView>(R.id.tg_num).text = data.data?.groupPurchaseAmount?.value
        contentView.findViewById<TextView>(R.id.pfxs_num).text = data.data?.wholesaleSalesAmount?.value
        contentView.findViewById<TextView>(R.id.hyxs_num).text = data.data?.memberSalesAmount?.value
        // This label gets the reached text as delivered, % included, whereas the daily bars
        // rebuild their label.
        contentView.findViewById<TextView>(R.id.lsxs_pb_num).text = data.data?.retailSalesAmountReached?.value
        contentView.findViewById<TextView>(R.id.unit_xj_num)?.text = data.data?.cashPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.unit_yhk_num)?.text = data.data?.bankCardPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.unit_yd_num)?.text = data.data?.mobilePaymentRatio?.value
        contentView.findViewById<TextView>(R.id.unit_yfk_num)?.text = data.data?.prepaidCardPaymentRatio?.value

        val homeDataView = NationwideReportContentFragment()
        val bundle = Bundle()
        // Only params goes into the bundle here; the other sections also pass data_type 1.
        bundle.putParcelableArrayList("params", data.data?.realTimeSixChannelsKpiTabs)
        homeDataView.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, homeDataView).commitAllowingStateLoss()
        // Progress text is the reached percentage without its trailing "%"
        val progressNum = if (data.data?.retailSalesAmountReached!!.value == null) "0" else {
            if (data.data?.retailSalesAmountReached?.value!!.contains("%")) {
                data.data?.retailSalesAmountReached?.value!!.substring(0, data.data?.retailSalesAmountReached?.value!!.length - 1)
            } else {
                "0"
            }
        }
        // The bar progress is the reached text without its %: "91%" gives "91", and null or no %
        // gives "0".
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pb).setProgress(progressNum)
        // The build order matters: showBizView attaches bizView, and the views for the other tabs
        // are built before showType(1) and showExcelType(1) re-attach the defaults.
        showBizView(data.data!!.bizTypeNetSale)
        showDepartmentView(data.data!!.categoryNetSale)
        showAreaView(data.data!!.provBudgetReached)
        showSdxsChart(data.data!!.salesAmountTimeSlot, data.data?.lastYearSalesAmountTimeSlot)
        showSdklChart(data.data?.passengerFlowTimeSlot, data.data?.lastYearPassengerFlowTimeSlot)
        showKdj(data.data?.customerOrderPriceTimeSlot, data.data?.lastYearCustomerOrderPriceTimeSlot
                ?: null)
        showType(1)
        showExcelType(1)
        showExcel(data.data)
    }

    /**
     * Builds the hourly table for listView1. Each row takes its name from hour, plus order price,
     * passenger flow and sales amount. Null data or a null table gives an empty list.
     */
    fun showExcel(data: Data?) {
        val list = ArrayList<ExcelOneBean>()
        if (data != null) {
            val allTimeSlotTable = data.allTimeSlotTable
            if (allTimeSlotTable != null) {
                if (allTimeSlotTable.body != null) {
                    for (row in allTimeSlotTable.body!!) {
                        val bean = ExcelOneBean()
                        bean.name = row.hour
                        bean.kdj = row.customerOrderPrice
                        bean.sdkl = row.passengerFlow
                        bean.sdxs = row.salesAmount
                        list.add(bean)
                    }
                }
            }
        }
        mAdapter?.setData(list)
        contentView.findViewById<ListView>(R.id.listView1).adapter = mAdapter

    }

    /**
     * Real-time breakdown table: 0 is business type into hoildays_listView, 1 is category into
     * hoildays_listView3 and 2 is province into hoildays_listView2. All three share the
     * hoildays_head2 header and mHoildayAdapter. A type outside 0 to 2 leaves listView null, so
     * only the adapter data changes.
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    fun showTwoExcel(data: Data?, type: Int) {
        val list = ArrayList<ExcelTwoBean>()
        var listView: ListView? = null
        when (type) {
        //业态表
            0 -> {
                // ztje and ztys hold the overall amount and its budget reached; lsje and lsys hold
                // the retail ones.
                if (data != null) {


                    val bizTypeTable = data.bizTypeTable
                    if (bizTypeTable != null) {
                        if (bizTypeTable.body != null) {
                            for (row in bizTypeTable.body!!) {
                                val bean = ExcelTwoBean()
                                bean.name = row.bizTypeName
                                bean.id = row.bizType
                                bean.sdkl = row.passengerFlow
                                bean.kdj = row.customerOrderPrice
                                bean.ztje = row.netSales
                                bean.ztys = row.netSalesBudgetReached
                                bean.lsje = row.retailSalesAmount
                                bean.lsys = row.retailSalesAmountReached
                                bean.tgxs = row.groupPurchaseAmount
                                bean.pfxs = row.wholesaleSalesAmount
                                list.add(bean)
                            }
                        }
                    }
                }

                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).visibility = View.GONE

                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).minimumHeight = list.size * 110
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).refreshableView

            }
        //类别表
            1 -> {
                // Category rows add the penetration rate and have no group-purchase, wholesale or
                // retail-budget columns.
                if (data != null) {
                    val categoryTable = data.categoryTable
                    if (categoryTable != null) {
                        if (categoryTable.body != null) {
                            for (row in categoryTable.body!!) {
                                val bean = ExcelTwoBean()
                                bean.ztys = row.netSalesBudgetReached
                                bean.ztje = row.netSales
                                bean.name = row.categoryName
                                bean.id = row.categoryCode
                                bean.stl = row.penetrationRate
                                bean.kdj = row.customerOrderPrice
                                bean.sdkl = row.passengerFlow
                                bean.lsje = row.retailSalesAmount
                                list.add(bean)
                            }
                        }
                    }
                }
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).visibility = View.GONE


                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).minimumHeight = list.size * 110
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).refreshableView

            }
        //省公司表
            2 -> {

                // Province rows fill the overall columns from salesAmount and budgetReached.
                if (data != null) {
                    val provTable = data.provTable
                    if (provTable != null) {
                        if (provTable.body != null) {
                            for (row in provTable.body!!) {
                                val bean = ExcelTwoBean()
                                bean.name = row.provCompany
                                bean.id = row.provCompanyCode
                                bean.sdkl = row.passengerFlow
                                bean.kdj = row.customerOrderPrice
                                bean.ztje = row.salesAmount
                                bean.ztys = row.budgetReached
                                bean.lsje = row.retailSalesAmount
                                bean.lsys = row.retailSalesAmountReached
                                bean.tgxs = row.groupPurchaseAmount
                                bean.pfxs = row.wholesaleSalesAmount
                                list.add(bean)
                            }
                        }
                    }
                }


                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).visibility = View.GONE


                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).minimumHeight = list.size * 110
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).refreshableView

            }
        }
        // The hoildays_head2 header is set up for every type, and its listener passes touches to
        // the header's scroll view.
        contentView.findViewById<View>(R.id.hoildays_head2).isFocusable = true
        contentView.findViewById<View>(R.id.hoildays_head2).isClickable = true
        contentView.findViewById<View>(R.id.hoildays_head2).setOnTouchListener(mMonthHeadListTouchLinstener)
        mHoildayAdapter?.setData(list, type)
        listView?.setOnTouchListener(mMonthHeadListTouchLinstener)
        listView?.adapter = mHoildayAdapter
    }

    /**
     * Builds the real-time area budget horizontal bar chart into areaView without attaching it;
     * showType(3) attaches it. The data list must be non-null, and an empty list skips drawing.
     */
    fun showAreaView(provBudgetReached: ProvBudgetReached) {
        areaView = View.inflate(this, R.layout.activity_business_hoildays_part6, null)
        areaView?.findViewById<TextView>(R.id.txtTitle)?.visibility = View.GONE
        val chart = areaView?.findViewById<HorizontalBarChart>(R.id.bar_chart) as HorizontalBarChart

        val data = ArrayList<BUDataValueBean>()
        if (provBudgetReached.data!!.size > 0) {
            if (provBudgetReached.data != null) {
                for (datas1 in provBudgetReached.data!!) {
                    val datas = BUDataValueBean()
                    datas.bu_name = datas1.text
                    datas.value = datas1.value
                    data.add(datas)
                }
            }
            ChartUtils.showHorLineCharts(this@BusinessAllActivity, chart, data, 1)
        }
    }

    //row2//
    fun showDepartmentView(categoryNetSale: CategoryNetSale) {
        // Builds the real-time category pie into departmentView without attaching it; showType(2)
        // attaches it.
        departmentView = View.inflate(this, R.layout.pie_chart_layout, null)
        departmentView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        val name_item_sv = departmentView?.findViewById<InnerScrollView>(R.id.pie_chart_name_item_sv) as InnerScrollView
        // Links the legend scroll view to the outer scroll view found in the activity window.
        name_item_sv.setParentScrollView(findViewById<ObservableScrollView>(R.id.scrollViewContent))
        name_item_sv.visibility = View.VISIBLE
        val name_item_id = departmentView?.findViewById<LinearLayout>(R.id.pie_chart_name_item_layout) as LinearLayout
        val chart = departmentView?.findViewById<PieChart>(R.id.pie_chart) as PieChart

        val data = ArrayList<BUDataValueBean>()
        val vals = ArrayList<Any>()
        if (categoryNetSale.data != null) {
            for (datassss in categoryNetSale.data!!) {
                val datas = BUDataValueBean()
                datas.bu_name = datassss.text
                datas.value = datassss.value
                data.add(datas)
                vals.add(datassss.value)
            }
        }

        CommonUtils.showPieChart(chart, CommonUtils.getPieData(this, name_item_id, data))

    }

    //row3//
    fun showBizView(bizTypeNetSale: BizTypeNetSale) {
        // Builds the real-time business pie into bizView and attaches it at once, replacing the
        // contents of hoildays_fragment_layout.
        bizView = View.inflate(this, R.layout.pie_chart_layout, null)
        bizView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        val name_item_sv = bizView?.findViewById<InnerScrollView>(R.id.pie_chart_name_item_sv) as InnerScrollView
        name_item_sv.setParentScrollView(findViewById<ObservableScrollView>(R.id.scrollViewContent))
        name_item_sv.visibility = View.VISIBLE
        val name_item_id = bizView?.findViewById<LinearLayout>(R.id.pie_chart_name_item_layout) as LinearLayout
        val chart = bizView?.findViewById<PieChart>(R.id.pie_chart) as PieChart
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(bizView, 0)

        val data = ArrayList<BUDataValueBean>()
        val vals = ArrayList<Any>()
        if (bizTypeNetSale.data != null) {
            for (datassss in bizTypeNetSale.data!!) {
                val datas = BUDataValueBean()
                datas.bu_name = datassss.text
                datas.value = datassss.value
                data.add(datas)
                vals.add(datassss.value)
            }
        }
        CommonUtils.showPieChart(chart, CommonUtils.getPieData(this, name_item_id, data))
    }

    /**
     * Builds the customer-order-price line chart, current year against last year, into lineView
     * without attaching it; showExcelType(3) attaches it.
     */
    fun showKdj(customerOrderPriceTimeSlot: CustomerOrderPriceTimeSlot?, result1: lastYearCustomerOrderPriceTimeSlot?) {
        lineView = View.inflate(this, R.layout.current_line2_chart_layout, null)
        val titile = lineView?.findViewById<TextView>(R.id.line_chart_name_txt) as TextView
        titile.text = "客单价（元）"
        line_chart = lineView?.findViewById(R.id.line_chart)
        CommonUtils.showCurrentLine3Chart(line_chart, this@BusinessAllActivity, customerOrderPriceTimeSlot, result1)
    }

    /**
     * Builds the passenger-flow bar chart into barView; showExcelType(2) attaches it.
     */
    fun showSdklChart(passengerFlowTimeSlot: PassengerFlowTimeSlot?, result1: lastYearPassengerFlowTimeSlot?) {
        barView = View.inflate(this, R.layout.current_bar_chart_layout, null)
        val titile = barView?.findViewById<TextView>(R.id.bar_chart_name_txt) as TextView
        titile.text = "客流（笔）"
        bar_chart = barView?.findViewById(R.id.bar_chart)
        CommonUtils.showCurrentBarChart(bar_chart, this@BusinessAllActivity, passengerFlowTimeSlot, result1)
    }

    /**
     * Builds the sales line chart and attaches it to fragment_layout at once, replacing whatever
     * was there.
     */
    fun showSdxsChart(
            salesAmountTimeSlot: SalesAmountTimeSlot?,
            result1: lastYearSalesAmountTimeSlot?
    ) {
        sdxslineView = View.inflate(this, R.layout.current_line_chart_layout, null)
        val titile = sdxslineView?.findViewById<TextView>(R.id.line_chart_name_txt) as TextView
        titile.text = "销售（千元）"
        sdxslineChart = sdxslineView?.findViewById(R.id.line_chart)
        contentView.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.fragment_layout).addView(sdxslineView, 0)
        CommonUtils.showCurrentLineChart(sdxslineChart, this@BusinessAllActivity, salesAmountTimeSlot, result1)
    }

    // Binds the click, item-click and refresh handlers of the nationwide report screen.
    fun initListener() {
        val content = contentView

        // New-shop refresh: tab 2 sends "large", tab 3 "small" and anything else an empty string,
        // followed by two empty strings.
        content.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter.requestAllShopData(
                    if (allNewShopType == 2) {
                        "large"
                    } else if (allNewShopType == 3) {
                        "small"
                    } else {
                        ""
                    }, "", ""
                )
            }
        })

        // Opens the shop detail with the tapped shop's code and name; positions index newShops
        // directly.
        content.findViewById<MyListView>(R.id.all_new_shop_listview).setOnItemClickListener { parent, view, position, id ->
            startActivity<BusinessAllNewShopInfoActivity>("shopCode" to newShopData!!.data.newShops[position].shopCode, "shopName" to newShopData!!.data.newShops[position].shopName)
        }

        content.findViewById<RelativeLayout>(R.id.new_shop_avatar_layout).setOnClickListener(LocationUnitDialogOpener(this))

        // Each new-shop tab stores its value, updates the highlight and restarts the refresh, so
        // the request carries the new type.
        content.findViewById<TextView>(R.id.new_shop_qyt).setOnClickListener {
            allNewShopType = 1
            showAllNewShopType(allNewShopType)
            contentView.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).autoRefresh()
        }

        content.findViewById<TextView>(R.id.new_shop_dmc).setOnClickListener {
            allNewShopType = 2
            showAllNewShopType(allNewShopType)
            contentView.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).autoRefresh()
        }
        content.findViewById<TextView>(R.id.new_shop_xyt).setOnClickListener {
            allNewShopType = 3
            showAllNewShopType(allNewShopType)
            contentView.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).autoRefresh()
        }

        // The yearly date row is looked up inside year_part8. The picker is built once with this
        // activity as callback, and timeType 1 makes onDateSet refresh the yearly section.
        content.findViewById<View>(R.id.year_part8)?.findViewById<RelativeLayout>(R.id.month_all_choose_time)?.setOnClickListener {
            if (mDialogYear == null) {
                mDialogYear = TimePickerDialog.Builder()
                    .setType(Type.YEAR_MONTH_DAY)
                    .setCallBack(this)
                    .setThemeColor(resources.getColor(R.color.main_color))
                    .setWheelItemTextSize(18)
                    .setTitleStringId("选择时间")
                    .build()

            }
            this.timeType = 1
            mDialogYear?.show(supportFragmentManager, "year")
        }
        content.findViewById<RelativeLayout>(R.id.year_avatar_layout).setOnClickListener(LocationYearDialogOpener(this))

        content.findViewById<View>(R.id.year_part6)?.findViewById<TextView>(R.id.today_choose)?.setOnClickListener(ChooseYearDialogOpener(this))
        // The yearly sub-tab buttons call showYearType with 1 to 3.
        content.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_one)?.setOnClickListener {
            showYearType(1)
        }
        content.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_two)?.setOnClickListener {
            showYearType(2)
        }
        content.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_three)?.setOnClickListener {
            showYearType(3)
        }
        content.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_four)?.setOnClickListener {
            // The yearly channel screen gets type 3 and the first 4 characters of time, so an
            // 8-character value keeps its first 4. time must be non-null.
            startActivity<BusinessAllTodayChannelActivity>("type" to 3, "time" to (if (time!!.length > 4) {
                time?.substring(0, 4)
            } else {
                time
            }))
        }

        content.findViewById<SmartRefreshLayout>(R.id.year_refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The yearly request carries the current user and time.
                mPresenter.requestYearData(SPManager.getInstance().user, time)
            }
        })


        // This lookup has no container, so it binds the first month_all_choose_time in the
        // hierarchy. timeType 2 makes onDateSet refresh the monthly section.
        content.findViewById<RelativeLayout>(R.id.month_all_choose_time).setOnClickListener {
            if (mDialogMonth == null) {
                mDialogMonth = TimePickerDialog.Builder()
                    .setType(Type.YEAR_MONTH_DAY)
                    .setCallBack(this)
                    .setThemeColor(resources.getColor(R.color.main_color))
                    .setWheelItemTextSize(18)
                    .setTitleStringId("选择时间")
                    .build()

            }
            this.timeType = 2
            mDialogMonth?.show(supportFragmentManager, "month")
        }
        content.findViewById<RelativeLayout>(R.id.month_avatar_layout).setOnClickListener(LocationDialogOpener(this))

        content.findViewById<View>(R.id.month_part6)?.findViewById<TextView>(R.id.today_choose)?.setOnClickListener(ChooseDialogOpener(this))
        content.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_one)?.setOnClickListener {
            showMonthType(1)
        }
        content.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_two)?.setOnClickListener {
            showMonthType(2)
        }
        content.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_three)?.setOnClickListener {
            showMonthType(3)
        }
        content.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_four)?.setOnClickListener {
            // The monthly channel screen gets type 2 and the first 6 characters of time.
            startActivity<BusinessAllTodayChannelActivity>("type" to 2, "time" to (if (time!!.length > 6) {
                time?.substring(0, 6)
            } else {
                time
            }))
        }

        content.findViewById<SmartRefreshLayout>(R.id.month_refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter.requestMonthData(SPManager.getInstance().user, time)
            }
        })

        content.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // With allType 0 the request sends the user only; otherwise it sends bucode, user,
                // date and three empty strings.
                if (allType == 0) {
                    mPresenter.requestHoildaysData(SPManager.getInstance().user)
                } else {
                    mPresenter.requestHoildaysData(bucode, SPManager.getInstance().user, date, "", "", "")
                }
            }
        })

        content.findViewById<MyListView>(R.id.hoildays_listviews).setOnItemClickListener { parent, view, position, id ->
            if (hoildayData?.get(position)?.date != null) {
                // A tap on a row without a date is ignored. date keeps its value when
                // CommonUtils.isDate2Bigger(authorised date, row date) is true; otherwise it
                // becomes the row's full date, converted by StringToDate.
                date = if (CommonUtils.isDate2Bigger(Constant.AUTHLEVEL.date, hoildayData?.get(position)?.date?.fullDate)) {
                    date
                } else {
                    CommonUtils.StringToDate(hoildayData?.get(position)?.date?.fullDate)
                }
                // The festival type is stored on the shared Constant.AUTHLEVEL object before the
                // detail screen starts.
                Constant.AUTHLEVEL.hoildayTye = hoildayData?.get(position)?.date?.type
                if (allType == 0) {
                    startActivity<HoildaysInfoActivity>("date" to date, "name" to "全国", "to" to 1)
                } else {
                    // The BU name shown on hoildays_avatar_btn is passed as the name extra.
                    if (bucode != null) {
                        startActivity<HoildaysInfoActivity>("date" to date, "bucode" to bucode, "name" to (contentView.findViewById<TextView>(R.id.hoildays_avatar_btn).text), "to" to 0)
                    } else {
                        Toast.makeText(this@BusinessAllActivity, "bucode数据有误", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        content.findViewById<RelativeLayout>(R.id.hoildays_avatar_layout).setOnClickListener(LocationHolidayDialogOpener(this))


        content.findViewById<TextView>(R.id.today_choose).setOnClickListener(ChooseViewDialogOpener(this))

        content.findViewById<RelativeLayout>(R.id.today_avatar_layout).setOnClickListener(LocationAuthDialogOpener(this))

        content.findViewById<TextView>(R.id.today_year).setOnClickListener {

            // Day picker, built once; timeType 3 makes onDateSet refresh the daily section.
            if (mDialogDay == null) {
                mDialogDay = TimePickerDialog.Builder()
                    .setType(Type.YEAR_MONTH_DAY)
                    .setCallBack(this)
                    .setThemeColor(resources.getColor(R.color.main_color))
                    .setWheelItemTextSize(18)
                    .setTitleStringId("选择时间")
                    .build()

            }
            this.timeType = 3
            mDialogDay?.show(supportFragmentManager, "day")
        }

        content.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The daily request carries the user and time.
                this@BusinessAllActivity.mPresenter.requestTodayAllData(SPManager.getInstance().user, time)
            }
        })

        content.findViewById<TextView>(R.id.today_button_one).setOnClickListener {
            showTodayType(1)
        }
        content.findViewById<TextView>(R.id.today_button_two).setOnClickListener {
            showTodayType(2)
        }
        content.findViewById<TextView>(R.id.today_button_three).setOnClickListener {
            showTodayType(3)
        }
        content.findViewById<TextView>(R.id.today_button_four).setOnClickListener {
            // The daily channel screen gets type 1 and time untrimmed.
            startActivity<BusinessAllTodayChannelActivity>("type" to 1, "time" to time)
        }

        // Each home tab stores its section index in type and rebuilds the view through initData.
        content.findViewById<TextView>(R.id.home_today).setOnClickListener {
            type = 1
            initData(type)
        }
        content.findViewById<TextView>(R.id.home_ss).setOnClickListener {
            type = 0
            initData(type)

        }
        content.findViewById<TextView>(R.id.home_month).setOnClickListener {
            type = 2
            initData(type)

        }
        content.findViewById<TextView>(R.id.home_year).setOnClickListener {
            type = 3
            initData(type)

        }
        content.findViewById<TextView>(R.id.home_holidays).setOnClickListener {
            type = 4
            initData(type)

        }
        content.findViewById<TextView>(R.id.home_newshop).setOnClickListener {
            type = 5
            initData(type)
        }

        // Real-time chart tabs: 1 is the sales line, 2 the passenger-flow bars and 3 the
        // order-price line.
        content.findViewById<TextView>(R.id.sdxs).setOnClickListener {
            showExcelType(1)
        }
        content.findViewById<TextView>(R.id.sdkl).setOnClickListener {
            showExcelType(2)
        }
        content.findViewById<TextView>(R.id.kdj).setOnClickListener {
            showExcelType(3)
        }

        // Table button: marks itself pressed, clears the tab highlights and the chart, hands
        // listView1 to the outer ObservableScrollView, and shows the hourly header and list.
        content.findViewById<ImageButton>(R.id.excel).setOnClickListener {
            contentView.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_pressed)
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.sdxs))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.sdkl))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.kdj))
            contentView.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
            contentView.findViewById<ObservableScrollView>(R.id.scrollViewContent)?.setListView(contentView.findViewById<ListView>(R.id.listView1))
            contentView.findViewById<View>(R.id.head).visibility = View.VISIBLE
            contentView.findViewById<ListView>(R.id.listView1).visibility = View.VISIBLE
        }

        content.findViewById<TextView>(R.id.button_one).setOnClickListener {
            showType(1)
        }
        content.findViewById<TextView>(R.id.button_two).setOnClickListener {
            showType(2)
        }
        content.findViewById<TextView>(R.id.button_three).setOnClickListener {
            showType(3)
        }
        // Opens the real-time channel screen with no extras.
        content.findViewById<TextView>(R.id.button_four).setOnClickListener {
            startActivity<BusinessAllChannelActivity>()
        }
        content.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The real-time request sends the user only.
                this@BusinessAllActivity.mPresenter.requestAllData(SPManager.getInstance().user)
            }
        })
        content.findViewById<RelativeLayout>(R.id.avatar_layout).setOnClickListener(LocationCurrentDialogOpener(this))

    }

    // Highlights the selected tab, hides the table and shows the matching chart view
    fun showExcelType(i:Int){
        // Each case hides the hourly table and puts one chart in fragment_layout. These charts are
        // added to no other container, so clearing this one is enough before addView; a chart not
        // yet built makes addView throw.
        when(i){
            1->{
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.sdxs) as TextView?)
                CommonUtils.showStatus(contentView.findViewById(R.id.sdkl) as TextView?)
                CommonUtils.showStatus(contentView.findViewById(R.id.kdj) as TextView?)

                (contentView.findViewById(R.id.excel) as ImageButton).setBackgroundResource(R.drawable.btn_table_normal)
                contentView.findViewById<View>(R.id.head).visibility = View.GONE
                contentView.findViewById<ListView>(R.id.listView1).visibility = View.GONE
                (contentView.findViewById(R.id.fragment_layout) as LinearLayout).removeAllViews()
                (contentView.findViewById(R.id.fragment_layout) as LinearLayout).addView(sdxslineView,0)
            }
            2->{
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.sdkl) as TextView?)
                CommonUtils.showStatus(contentView.findViewById(R.id.sdxs) as TextView?)
                CommonUtils.showStatus(contentView.findViewById(R.id.kdj) as TextView?)

                (contentView.findViewById(R.id.excel) as ImageButton).setBackgroundResource(R.drawable.btn_table_normal)
                contentView.findViewById<View>(R.id.head).visibility = View.GONE
                contentView.findViewById<ListView>(R.id.listView1).visibility = View.GONE
                (contentView.findViewById(R.id.fragment_layout) as LinearLayout).removeAllViews()
                (contentView.findViewById(R.id.fragment_layout) as LinearLayout).addView(barView,0)

            }
            3->{
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.kdj) as TextView?)
                CommonUtils.showStatus(contentView.findViewById(R.id.sdkl) as TextView?)
                CommonUtils.showStatus(contentView.findViewById(R.id.sdxs) as TextView?)

                (contentView.findViewById(R.id.excel) as ImageButton).setBackgroundResource(R.drawable.btn_table_normal)
                contentView.findViewById<View>(R.id.head).visibility = View.GONE
                contentView.findViewById<ListView>(R.id.listView1).visibility = View.GONE
                (contentView.findViewById(R.id.fragment_layout) as LinearLayout).removeAllViews()
                (contentView.findViewById(R.id.fragment_layout) as LinearLayout).addView(lineView,0)
            }
        }
    }

    /**
     * Real-time breakdown tabs: 1 is business type with bizView, 2 is category with departmentView
     * and 3 is province with areaView. Each case writes 0, 1 or 2 into type and rebuilds the table
     * from datas; case 1 also refills the hourly table.
     */
    fun showType(code: Int) {
        when (code) {
            1 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.button_one))
                CommonUtils.showStatus(contentView.findViewById(R.id.button_two))
                CommonUtils.showStatus(contentView.findViewById(R.id.button_three))
                CommonUtils.showStatus(contentView.findViewById(R.id.button_four))
                contentView.findViewById<TextView>(R.id.hoildays_title).setText("·  业态销售占比  ·")
                contentView.findViewById<TextView>(R.id.hoildays_title2).setText("·  业态销售  ·")
                contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.setText("业态")

                // bizView is added only to this container, so clearing it is enough before adding
                // the view back.
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(bizView,0)
                type = 0
                showTwoExcel(datas?.data,type)
                showExcel(datas?.data)
            }
            2 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.button_two))
                CommonUtils.showStatus(contentView.findViewById(R.id.button_one))
                CommonUtils.showStatus(contentView.findViewById(R.id.button_three))
                CommonUtils.showStatus(contentView.findViewById(R.id.button_four))
                contentView.findViewById<TextView>(R.id.hoildays_title).setText("·  品类销售占比  ·")
                contentView.findViewById<TextView>(R.id.hoildays_title2).setText("·  品类销售  ·")
                contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.setText("品类")

                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(departmentView,0)
                type = 1
                showTwoExcel(datas?.data,type)
            }

            3 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.button_three))
                CommonUtils.showStatus(contentView.findViewById(R.id.button_two))
                CommonUtils.showStatus(contentView.findViewById(R.id.button_one))
                CommonUtils.showStatus(contentView.findViewById(R.id.button_four))
                contentView.findViewById<TextView>(R.id.hoildays_title).setText("·  省区销售预算达成  ·")
                contentView.findViewById<TextView>(R.id.hoildays_title2).setText("·  省区销售  ·")
                contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.setText("省区")

                // areaView can also sit in a daily, monthly or yearly container, so it is detached
                // from there before being added here.
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
                (areaView?.parent as? ViewGroup)?.removeView(areaView)
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(areaView,0)
                type = 2
                showTwoExcel(datas?.data,type)
            }
        }
    }

    /**
     * Title bar setup: the name, comment and home areas are shown, and the share, collection,
     * screening and finish areas hidden.
     */
    override fun initTitle() {
        title_name_tv.visibility = View.VISIBLE
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_collection_layout.visibility = View.GONE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
    }
}
