/*
 * Drives a category report screen that shows one of four modes from a single inflated layout: a
 * real-time view and today, month and year views. initContentView reads the launching intent,
 * picks the mode into infoType and calls initData, which shows that mode's section, sends a login
 * code and starts an auto refresh whose listener asks BusinessCategoryPresenter for data. The
 * overridden contract callbacks showHomeData, showTodayCategoryData, showMonthData and
 * showYearData take the responses. They fill summary texts, bar and line charts, tables and an
 * embedded report fragment, and keep the raw data in datas, todayData, monthData or yearData.
 * Header clicks serialize a kept table body with fastjson and send it back for sorting, and
 * sortByOneCond or sortBySecondCond rebuild the table from the reply. The fields type and
 * todayType choose area or business-type rows, and several sort flags, chart views and adapters
 * are shared between the today, month and year sections.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.view.View
import android.widget.RelativeLayout

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelOneAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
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
import java.util.ArrayList
import cn.com.britevel.cre.wjbi.businessreport.bean.base.BaseBean
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import android.widget.Toast
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import android.view.LayoutInflater
import android.widget.ImageView
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.AreaLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.month.AreaNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.month.BizTypeLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.month.BizTypeNetSale
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView
import android.os.Bundle
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.view.DoughnutView
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelThreeTitleBean
import cn.com.britevel.cre.wjbi.businessreport.weight.HorizontalListView
import android.view.MotionEvent
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelOneBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.PassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.PenetrationRateTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearPassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearPenetrationRateTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearSalesAmountTimeSlot
import android.os.Build
import android.support.annotation.RequiresApi
import android.widget.Button
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import com.alibaba.fastjson.JSONArray
import com.jzxiang.pickerview.data.Type
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Implements both presenter view contracts and the picker's OnDateSetListener. Every view lookup
 * goes through contentView, so no method here can run before initContentView has inflated the
 * layout.
 */
class BusinessCategoryActivity : BaseActivity(), OnDateSetListener,
        BusinessBaseContract.View, BusinessCategoryContract.View {

    /**
     * Root of the inflated layout. It is lateinit, so the lazy adapters, the touch listeners and
     * every findViewById below throw if used before initContentView assigns it. The type is
     * non-null, so the ?. calls on it behave as plain calls.
     */
    internal lateinit var contentView: View

    /**
     * 当前店面
     */
    val mPresenter: BusinessCategoryPresenter by lazy { BusinessCategoryPresenter() }



    /**
     * Each table adapter is created on first use and handed the header row it works with. The cast
     * to RelativeLayout throws if that header is missing or of another type. Reading the adapter
     * before contentView is set also throws.
     */
    val mAdapter: ExcelOneAdapter by lazy { ExcelOneAdapter(this, contentView?.findViewById<RelativeLayout>(R.id.head) as RelativeLayout) }
    /**
     * Level-2 table adapter for the real-time mode. showExcelTwo and the infoType 0 branch of
     * sortByOneCond both give it a whole replacement list through setData, together with the
     * current type.
     */
    val mAdapter2: ExcelTwoAdapter by lazy { ExcelTwoAdapter(this, contentView?.findViewById<RelativeLayout>(R.id.head2) as RelativeLayout) }
    /**
     * Shop table adapter for the real-time mode, bound to head3. showExcelThree and
     * sortBySecondCond fill it.
     */
    val mAdapter3: ExcelThreeAdapter by lazy { ExcelThreeAdapter(this, contentView?.findViewById<RelativeLayout>(R.id.head3) as RelativeLayout) }
    /**
     * Today table adapter bound to today_head2. showTodayExcel and the infoType 1 branch of
     * sortByOneCond fill it.
     */
    val mTodayAdapter: TodayExcelTwoAdapter by lazy { TodayExcelTwoAdapter(this, contentView?.findViewById<RelativeLayout>(R.id.today_head2) as RelativeLayout) }



    /**
     * Forwards every touch on the real-time level-2 table or its header to the ObserverHScrollView
     * inside head2. It returns false, so the touched view still handles the event as usual. The !!
     * throws if head2 is not in the layout.
     */
    val mHeadListTouchLinstener: View.OnTouchListener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.head2)!!.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1).onTouchEvent(event)
        false
    }
    /**
     * Same forwarding for the shop table under head3. Safe calls are used here, so a missing
     * header or scroll view just drops the event instead of throwing.
     */
    val mHeadListTouchLinstener2: View.OnTouchListener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.head3)?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
        false
    }
    /**
     * Today section version of the forwarding. It reaches today_horizontalScrollView1 through
     * category_today and today_head2, and each !! throws if either container is missing.
     */
    val mTodayHeadListTouchLinstener: View.OnTouchListener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.category_today)!!.findViewById<View>(R.id.today_head2)!!.findViewById<ObserverHScrollView>(R.id.today_horizontalScrollView1).onTouchEvent(event)
        false
    }

    /**
     * Year section version. The scroll view inside year_head2 is found by the same
     * today_horizontalScrollView1 id that the today header uses.
     */
    val mYearHeadListTouchLinstener: View.OnTouchListener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.category_year)!!.findViewById<View>(R.id.year_head2)!!.findViewById<ObserverHScrollView>(R.id.today_horizontalScrollView1).onTouchEvent(event)
        false
    }

    /**
     * Month section version. It forwards to the today_horizontalScrollView1 found inside
     * month_head2.
     */
    val mMonthHeadListTouchLinstener: View.OnTouchListener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.category_month)!!.findViewById<View>(R.id.month_head2)!!.findViewById<ObserverHScrollView>(R.id.today_horizontalScrollView1).onTouchEvent(event)
        false
    }

    /**
     * Month table adapter. showMonthExcel and the infoType 2 branch of sortByOneCond both replace
     * its full list.
     */
    private val mMonthAdapter: MonthExcelTwoAdapter by lazy { MonthExcelTwoAdapter(this, contentView?.findViewById<RelativeLayout>(R.id.month_head2) as RelativeLayout) }
    /**
     * Year table adapter. showYearExcel and the infoType 3 branch of sortByOneCond fill it.
     */
    private val mYearAdapter: YearExcelTwoAdapter by lazy { YearExcelTwoAdapter(this, contentView?.findViewById<RelativeLayout>(R.id.year_head2) as RelativeLayout) }




    /**
     * Presenter used for the login call in initData and the logout call in onPause. It is attached
     * in init and detached in onDestroy, together with mPresenter.
     */
    val mBasePresenter: BusinessBasePresenter by lazy { BusinessBasePresenter() }
    /**
     * 区域日均销售之排序规则
     */
    private var mCurrentAreaSort = UrlConstant.DESC
    /**
     * The three real-time area flags for head2 start at DESC, and showSort toggles all of them
     * together when type is 0. They therefore always hold the same value, whichever of the sales,
     * budget or passenger columns sends its flag.
     */
    private var mCurrentAreaYSDCSort = UrlConstant.DESC
    private var mCurrentAreaKLSort = UrlConstant.DESC

    /**
     * 区域年去年比的排序规则
     */
    private var mCurrentAreaSecondSort = UrlConstant.DESC
    /**
     * Area flags for the head3 shop table. showSecondSort toggles all three together when type is
     * 0, so they stay equal.
     */
    private var mCurrentAreaYSDCSecondSort = UrlConstant.DESC
    private var mCurrentAreaKLSecondSort = UrlConstant.DESC

    /**
     * 门店模型日均销售之排序规则
     */
    private var mCurrentFormatSort = UrlConstant.DESC
    /**
     * Business-type flags for head2. showSort toggles them together when type is 1.
     */
    private var mCurrentFormatYSDCSort = UrlConstant.DESC
    private var mCurrentFormatKLSort = UrlConstant.DESC

    /**
     * 门店模型年去年比的排序规则
     */
    private var mCurrentFormatSecondSort = UrlConstant.DESC
    /**
     * Business-type flags for head3. showSecondSort toggles them together when type is 1.
     */
    private var mCurrentFormatYSDCSecondSort = UrlConstant.DESC
    private var mCurrentFormatKLSecondSort = UrlConstant.DESC

    /**
     * Runs in the constructor, before any lifecycle callback. Both presenters therefore hold this
     * view before initContentView sends the first login or refresh request.
     */
    init {
        mPresenter.attachView(this)
        mBasePresenter.attachView(this)
    }

    /**
     * super.onDestroy runs first. Both presenters are then detached, mirroring the attach calls in
     * init.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        mBasePresenter.detachView()
    }

    /**
     * Area sort flags of the today, month and year tables. ToadyshowSort flips all five together
     * when todayType is 0, so they stay equal. The month and year header handlers read these same
     * flags, so a click in one section changes the next direction in the others.
     */
    private var mTodayAreaJESort = UrlConstant.DESC
    private var mTodayAreaKLSort = UrlConstant.DESC
    private var mTodayAreaMLLSort = UrlConstant.DESC
    private var mTodayAreaKCJESort = UrlConstant.DESC
    private var mTodayAreaZZTSSort = UrlConstant.DESC
    /**
     * Business-type counterparts of the flags above. ToadyshowSort flips all five together when
     * todayType is 1.
     */
    private var mTodayFormatJESort = UrlConstant.DESC
    private var mTodayFormaKLSort = UrlConstant.DESC
    private var mTodayFormaMLLSort = UrlConstant.DESC
    private var mTodayFormaKCJESort = UrlConstant.DESC
    private var mTodayFormaZZTSSort = UrlConstant.DESC

    /**
     * showExcelThreeTitle creates a new adapter here on every call and sets it on horizontal_lv.
     */
    var mHorizontalListViewAdapter: HorizontalListViewAdapter? = null
    /**
     * Holds whichever bar chart a builder located last. Each chart builder overwrites it just
     * before drawing, so it does not stay tied to any one section.
     */
    var bar_chart: BarChart? = null
    /**
     * showKdj sets this to the penetration line chart inside lineView.
     */
    var line_chart: LineChart? = null
    /**
     * showSdxsChart sets this to the sales line chart inside sdxslineView.
     */
    var sdxslineChart: LineChart? = null
    /**
     * Each of the three pickers is built on the first tap of its trigger and reused afterwards.
     * All three report to onDateSet on this activity.
     */
    private var mDialogYear: TimePickerDialog? = null
    private var mDialogMonth: TimePickerDialog? = null
    private var mDialogDay: TimePickerDialog? = null
    /**
     * Records which picker was opened last: 1 for year, 2 for month, 3 for day. onDateSet reads it
     * to choose the refresh layout to trigger.
     */
    private var timeType: Int = 0
    /**
     * Row kind for the today, month and year tables: 0 for area rows, 1 for business-type rows.
     * Each of those refresh listeners resets it to 1 and the area or format tabs set it. The
     * period header sort handlers and sortByOneCond read it.
     */
    private var todayType: Int = 0

    /**主页-本月/今日店面数据**/
    var datas: HomeData? = null
    /**主页-本月/今日店面数据**/
    private var todayData: TodayHomeData? = null
    /**主页-月店面数据**/
    private var monthData: MonthHomeData? = null
    /**主页-年店面数据**/
    private var yearData: MonthHomeData? = null
    /**当前日期**/
    private var date: String? = null
    /**
     * Id of the selected location entry. Every refresh listener recomputes it from locationDatas
     * and sends it with the request.
     */
    var categoryLv2Code: String? = null
    /**分类名称**/
    var name: String? = null
    /**
     * 1：今日 2：月度 3：年度
     */
    private var infoType = 0

    private var yearDateDialog: ScreeningDateDialog? = null
    private var monthDateDialog: ScreeningDateDialog? = null
    private var dateDialog: ScreeningDateDialog? = null
    /**
     * Index into locationDatas read from the intent, with default 0. It is used whenever chooseid
     * is null.
     */
    private var position: Int? = null

    /**
     * Chart views of the real-time mode: barView comes from showSdklChart, lineView from showKdj
     * and sdxslineView from showSdxsChart. Only sdxslineView is attached when data arrives. The
     * sdxs, sdkl and kdj clicks swap these views into fragment_layout.
     */
    var barView: View? = null
    var lineView: View? = null
    var sdxslineView: View? = null
    /**
     * Latest inflated area and business-type bar chart views. Whichever of the today, month or
     * year builders ran last owns them. The area and format tab clicks of each section re-add them
     * to that section's fragment layout.
     */
    private var todayAreaView: View? = null
    private var todayFormatsView: View? = null
    /**
     * 头部点击位置
     */
    var choosePositon = 0
    /**
     * When non-null, this is parsed to Int and used as the index into locationDatas instead of
     * position. A non-numeric value throws NumberFormatException in every place that reads it.
     */
    var chooseid: String? = null
    /**
     * 页面类型
     * dq：店前 dh：店后
     */
    private var pageType: String? = null
    /**
     * Business unit code from the bucode extra. It is passed with every category request.
     */
    private var bucode: String? = null

    /**
     * Login callback. It keeps the returned id for the logout sent in onPause; a null response or
     * null data leaves the id null.
     */
    override fun showuserLogIn(issue: BaseBean?) {
        mLoginInId = issue?.data?.id
    }

    /**
     * Every pause sends a logout with the last stored login id. That id is still null if no login
     * reply has arrived yet. initData sends a new login each time a mode is shown.
     */
    override fun onPause() {
        mBasePresenter.userLogOut(mLoginInId)
        super.onPause()
    }

    //登录id
    var mLoginInId: String? = null
    /**
     * Inflates the layout, reads the date and from extras, derives infoType, then loads and wires
     * the screen. Example: no date with from equal to "month" first gives 0, then 2. A date with
     * any other from value gives 1.
     */
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_current_category, null)
        date = intent?.getStringExtra("date")
        pageType = intent?.getStringExtra("from")

        // 带“-”的日期先转换格式
        if (date != null) {
            // Only a date containing "-" is converted with CommonUtils.StringToDate. Any other
            // string is kept as given.
            if (date!!.indexOf("-") != -1) {
                date = CommonUtils.StringToDate(date)
            }
        }

        // Mode rule: a date selects today (1) and no date selects real-time (0). A from value of
        // "month" or "year" then overrides either choice. equals on a null pageType returns false,
        // so a missing extra keeps the date rule.
        infoType = if (date != null) 1 else 0
        if (pageType.equals("month")) {
            infoType = 2
        }
        if (pageType.equals("year")) {
            infoType = 3
        }

        // initData must come after contentView is assigned, because every branch looks up views
        // through it. initListener then attaches the refresh, sort, tab and scroll listeners.
        initData(infoType)
        initListener()
        return contentView
    }

    /**
     * Sets up the title bar: the name, comment and home areas are shown and the other areas
     * hidden. initData later replaces the title text for each mode.
     */
    override fun initTitle() {
        title_name_tv.visibility = View.VISIBLE
        title_name_tv.text = "品类"
        title_collection_layout.visibility = View.GONE
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
    }



    /**
     * Shows the section for showType (0 real-time, 1 today, 2 month, 3 year), highlights its tab,
     * sends that mode's login code, starts its refresh and writes the location label. It reads the
     * intent again on every call, so each tab click resets locationDatas, position, bucode and
     * name to their launch values.
     */
    fun initData(showType:Int) {
        // The cast throws if the data extra is missing or is not an ArrayList. Every label below
        // and every refresh listener index into this list.
        locationDatas =  intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
        position = intent?.getIntExtra("position", 0)
        bucode = intent?.getStringExtra("bucode")
        name = intent?.getStringExtra("name")

        // top_btn is hidden in every mode.
        contentView.findViewById<LinearLayout>(R.id.top_btn).visibility=View.GONE

        // Any value other than 0 to 3 changes only top_btn and the fields read above.
        when(showType){
            0->{
                //获取实时品类
                mBasePresenter.userLogIn("SS51")

                // The hour table stays hidden until the excel button shows it.
                contentView.findViewById<ListView>(R.id.listView1).visibility = View.GONE
                //底部radio的显示状态改变
                contentView.findViewById<TextView>(R.id.button_one).text = "营运区"
                contentView.findViewById<TextView>(R.id.button_two).text = "业态"

                // The real-time mode opens on the business-type table. This matches the type = 1
                // set by its refresh listener and the button_two highlight below.
                contentView.findViewById<TextView>(R.id.excel_title).text = "·  业态累计销售  ·"


                // Head labels for the level-2 and shop tables; head2 and head3 are guarded with
                // safe calls.
                contentView.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = "业态"
                contentView.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.text = "门店"
                //上面睇bar的显示状态改变
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.category_ss_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_today_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_month_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_year_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_holidays_btn))
                //实时品类的显示状态改变
                contentView.findViewById<View>(R.id.category_today)?.visibility = View.GONE
                // Each branch shows its own section and hides the other three, so switching tabs
                // never leaves two sections visible.
                contentView.findViewById<View>(R.id.category_current)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.category_month)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.category_year)?.visibility = View.GONE

                //底部radio的显示状态改变
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.sdxs))
                // sdxs starts selected because showSdxsChart attaches the sales line chart as soon
                // as data arrives.
                CommonUtils.showStatus(contentView.findViewById(R.id.sdkl))
                CommonUtils.showStatus(contentView.findViewById(R.id.kdj))



                // button_two is marked selected and button_one is not. The excel button is reset
                // to its normal background, matching the hidden hour table.
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.button_two))
                CommonUtils.showStatus(contentView.findViewById(R.id.button_one))
                contentView.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_normal)
                locationDatas = intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
                position = intent?.getIntExtra("position", 0)
                bucode = intent?.getStringExtra("bucode")
                name = intent?.getStringExtra("name")
                // Label is name, a dash and the selected location's name. The index is chooseid as
                // Int, otherwise position. Example: chooseid "2" picks entry 2; a null chooseid
                // with position 0 picks entry 0. An index past the end of the list throws.
                contentView.findViewById<TextView>(R.id.avatar_btn).text = name + "-" + locationDatas!!.get(chooseid?.toInt()?:position!!).name

                // autoRefresh makes SmartRefreshLayout trigger the refreshLayout listener set in
                // initListener. That listener performs the actual request.
                contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                title_name_tv.text = "实时-品类"
            }
            //进行加载数据请求
            1->{
                // Today mode sends its own login code. Its refresh listener builds the request
                // from date, falling back to the auth-level date when date is null.
                mBasePresenter.userLogIn("D51")
                // The refresh starts here, before the section is made visible.
                // showTodayCategoryData or showError later ends it.
                contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).autoRefresh()

                //上面日报的显示状态改变
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.category_today_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_ss_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_month_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_year_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_holidays_btn))

                //今日品类的显示状态改变
                contentView.findViewById<View>(R.id.category_today)?.visibility = View.VISIBLE
                // Same rule as the real-time branch: only the today section stays visible.
                contentView.findViewById<View>(R.id.category_current)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.category_month)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.category_year)?.visibility = View.GONE


                // Same index rule as the real-time label, written to the today header.
                contentView.findViewById<TextView>(R.id.today_avatar_btn).text = name + "-" + locationDatas!!.get(chooseid?.toInt()?:position!!).name


                //底部radio的显示状态改变
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.today_yt))
                CommonUtils.showStatus(contentView.findViewById(R.id.today_bm))
                CommonUtils.showStatus(contentView.findViewById(R.id.today_md))

                // Title for the today mode; the real-time, month and year branches set their own.
                title_name_tv.text = "日报-品类"
            }
            //进行加载数据请求
            2->{
                // Month mode sends its own login code before the refresh starts.
                mBasePresenter.userLogIn("M51")

                // The month refresh listener resets todayType to 1 and requests month data for
                // date.
                contentView.findViewById<SmartRefreshLayout>(R.id.month_category_refreshLayout).autoRefresh()
                //底部radio的显示状态改变
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.month_btn1))
                CommonUtils.showStatus(contentView.findViewById(R.id.month_btn2))

                //上面月报的显示状态改变
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.category_month_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_ss_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_year_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_today_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_holidays_btn))



                //都是获取的业态
                contentView.findViewById<TextView>(R.id.month_btn2).text ="营运区"
                // month_btn2 gets the area label and month_btn1 the business-type label.
                // month_btn1 is the one marked selected, matching todayType 1 after refresh.
                contentView.findViewById<TextView>(R.id.month_btn1).text = "业态"


                //月报品类的显示状态改变
                contentView.findViewById<View>(R.id.category_month)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.category_current)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.category_today)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.category_year)?.visibility = View.GONE


                // Same index rule as the other labels, written to the month header.
                contentView.findViewById<TextView>(R.id.month_category_avatar_btn).text = name + "-" + locationDatas!!.get(chooseid?.toInt()?:position!!).name

                title_name_tv.text = "月报-品类"

            }
            //进行加载数据请求
            3->{
                // Year mode sends its own login code before the refresh starts.
                mBasePresenter.userLogIn("Y51")
                // The year refresh listener resets todayType to 1 and requests year data for date.
                contentView.findViewById<SmartRefreshLayout>(R.id.year_category_refreshLayout).autoRefresh()
                //上面年报的显示状态改变
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.category_year_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_ss_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_month_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_today_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_holidays_btn))

                //年报品类的显示状态改变
                contentView.findViewById<View>(R.id.category_year)?.visibility = View.VISIBLE
                // Only the year section stays visible.
                contentView.findViewById<View>(R.id.category_current)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.category_month)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.category_today)?.visibility = View.GONE

                // Same index rule as the other labels, written to the year header.
                contentView.findViewById<TextView>(R.id.year_category_avatar_btn).text = name + "-" + locationDatas!!.get(chooseid?.toInt()?:position!!).name

                //底部radio的显示状态改变
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.year_btn1))
                CommonUtils.showStatus(contentView.findViewById(R.id.year_btn2))
                //都是获取的业态
                contentView.findViewById<TextView>(R.id.year_btn2).text = "营运区"
                // As in the month branch, year_btn1 holds the business-type label and starts
                // selected.
                contentView.findViewById<TextView>(R.id.year_btn1).text = "业态"

                title_name_tv.text = "年报-品类"
            }
        }
    }


    /**
     *所选日期为当天数据
     */
    override fun showTodayCategoryData(issue: TodayHomeBean?) {
        // A NODATA message only adds a short toast. The method still runs to the end, filling the
        // screen from whatever data came with the response, which may be null throughout.
        if (issue?.message.equals("NODATA")) {
            val toast = Toast.makeText(this@BusinessCategoryActivity, "\u6570\u636e\u6682\u65e0\u751f\u6210\uff0c\u8bf7\u7a0d\u540e", Toast.LENGTH_SHORT)
            toast.show()
        }
        // Ends the pull animation started by autoRefresh or by the user.
        contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).finishRefresh()
        // When the response carries a selected date, it replaces date after conversion by
        // StringToDate. The next refresh therefore asks for the date the response reported.
        val selectDate = issue?.data?.date?.selectDate
        selectDate?.let { this.date = CommonUtils.StringToDate(it) }
        // The two titles and the first header cell are reset to fixed texts, and today_yt is
        // marked selected. This matches the business-type table built below with 1.
        contentView.findViewById<TextView>(R.id.today_excel_title).text = "\u00b7  \u4e1a\u6001\u9500\u552e\u51c0\u989d  \u00b7"
        contentView.findViewById<TextView>(R.id.today_excel_title2).text = "\u00b7  \u4e1a\u6001\u9500\u552e  \u00b7"
        contentView.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "\u4e1a\u6001"
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_yt))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_bm))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_md))
        // Order: summary, then the area chart (built but not attached), then the business-type
        // chart (attached), then the table. todayData is stored last, so header sort clicks made
        // before this point still serialize the previous response.
        showBUpartData(issue)
        val areaLastYearNetSale = issue?.data?.areaLastYearNetSale
        val areaNetSale = issue?.data?.areaNetSale
        showTodayAreaChart(areaLastYearNetSale, areaNetSale)
        val bizTypeLastYearNetSale = issue?.data?.bizTypeLastYearNetSale
        val bizTypeNetSale = issue?.data?.bizTypeNetSale
        showTodayFormatChart(bizTypeLastYearNetSale, bizTypeNetSale)
        // Always builds the business-type table here, without reading the todayType field. The
        // refresh listener has already set that field to 1, so sort clicks match the table shown.
        showTodayExcel(issue?.data, 1)
        // Kept for the area and format tabs and for the header sort clicks, which serialize its
        // areaTable or bizTypeTable body.
        this@BusinessCategoryActivity.todayData = issue?.data
    }

    /**
     * Month response handler, with the same sequence as the today one. It shows a toast on NODATA,
     * ends the refresh, adopts the returned date and resets the tabs and titles. It then fills the
     * summary, the charts and the business-type table, and stores monthData last.
     */
    override fun showMonthData(issue: MonthHomeBean) {
        if (issue.message.equals("NODATA")) {
            val toast = Toast.makeText(this@BusinessCategoryActivity, "\u6570\u636e\u6682\u65e0\u751f\u6210\uff0c\u8bf7\u7a0d\u540e", Toast.LENGTH_SHORT)
            toast.show()
        }
        contentView.findViewById<SmartRefreshLayout>(R.id.month_category_refreshLayout).finishRefresh()
        val selectDate = issue.data?.date?.selectDate
        selectDate?.let { this@BusinessCategoryActivity.date = CommonUtils.StringToDate(it) }
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.month_btn1))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.month_btn2))
        contentView.findViewById<TextView>(R.id.month_title).text = "\u00b7  \u4e1a\u6001\u9500\u552e\u51c0\u989d  \u00b7"
        contentView.findViewById<TextView>(R.id.month_title2).text = "\u00b7  \u4e1a\u6001\u9500\u552e  \u00b7"
        // The header label is reached by the today_textView1 id inside month_head2.
        contentView.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "\u4e1a\u6001"

        // The summary receives the whole response, not just its data, because it also builds the
        // fragment arguments from issue.
        showMonthPartData(issue)
        showMonthAreaChart(issue.data?.areaLastYearNetSale, issue.data?.areaNetSale)
        showMonthFormatChart(issue.data?.bizTypeLastYearNetSale, issue.data?.bizTypeNetSale)
        // Business-type rows are built with 1 to match the month_btn1 highlight set above.
        showMonthExcel(issue.data, 1)
        // monthData is what the month tabs rebuild from and what the month header sort clicks
        // serialize.
        this@BusinessCategoryActivity.monthData = issue.data
    }

    /**
     * Builds month table rows from the area table (0) or the business-type table (1) and binds
     * them. Any other value leaves the list empty and view null, so only the header and adapter
     * are updated. The parameter hides the todayType field of the same name.
     */
    fun showMonthExcel(data: MonthHomeData?, todayType: Int) {
        var listBean: ExcelTwoBean
        var list=ArrayList<ExcelTwoBean>()
        var view: ListView? = null
        // 0: area table, 1: business type table
        when (todayType) {
            0 -> {

                // Area rows: the adapter's o2o slot receives grossProfitRate, tgxs receives
                // netInventory and ysdc receives inventoryDaysOfTurnover. id holds the area code.
                // A null table or body adds nothing.
                data?.areaTable?.body?.forEach {
                    listBean=ExcelTwoBean()
                    listBean.name=it.areaName
                    listBean.sdkl=it.passengerFlow
                    listBean.sdxs=it.netSales
                    listBean.o2o=it.grossProfitRate
                    listBean.tgxs=it.netInventory
                    listBean.ysdc=it.inventoryDaysOfTurnover
                    listBean.kdj=it.customerOrderPrice
                    listBean.id=it.areaCode
                    list.add(listBean)
                }
                // Only one of the three month lists is shown. month_listView4 is hidden by both
                // branches here.
                contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).visibility=View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).visibility=View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility=View.GONE
                // Minimum height grows by 140 pixels per row; for example, 6 rows give 840. An
                // empty table gives 0.
                contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).minimumHeight=list.size*140
                // Pull to refresh is disabled on the inner list. Only the section's
                // SmartRefreshLayout refreshes the month data.
                contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).mode= PullToRefreshBase.Mode.DISABLED//禁用上拉刷新
                // refreshableView is the inner ListView, which receives the adapter and the touch
                // listener below.
                view = contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).refreshableView
            }

            1 ->{

                // Business-type rows use the same slot mapping as the area rows. id holds bizType
                // instead of an area code.
                data?.bizTypeTable?.body?.forEach {
                    listBean=ExcelTwoBean()
                    listBean.name=it.bizTypeName
                    listBean.sdxs=it.netSales
                    listBean.o2o=it.grossProfitRate
                    listBean.tgxs=it.netInventory
                    listBean.ysdc=it.inventoryDaysOfTurnover
                    listBean.kdj=it.customerOrderPrice
                    listBean.id=it.bizType
                    listBean.sdkl=it.passengerFlow
                    list.add(listBean)
                }
                // The business-type list is shown and the other two month lists are hidden.
                contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility=View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).visibility=View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).visibility=View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).minimumHeight=list.size*140
                contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).mode= PullToRefreshBase.Mode.DISABLED
                view = contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).refreshableView

            }
        }
        // The header is made focusable and clickable so it receives touch events, which its
        // listener forwards to the month scroll view.
        contentView.findViewById<View>(R.id.month_head2).isFocusable=true
        contentView.findViewById<View>(R.id.month_head2).isClickable=true
        contentView.findViewById<View>(R.id.month_head2).setOnTouchListener(mMonthHeadListTouchLinstener)

        // The adapter gets the new list and type before it is set on the list view.
        mMonthAdapter?.setData(list,todayType)
        // Row touches are forwarded as well, so rows and header scroll sideways together.
        view?.setOnTouchListener(mMonthHeadListTouchLinstener)
        view?.adapter=mMonthAdapter
    }


    /**
     * Inflates a new bar chart view for the business-type comparison, makes it the only child of
     * month_fragment_layout and draws it. The view is kept in todayFormatsView so the month_btn1
     * tab can re-add it.
     */
    fun showMonthFormatChart(bizTypeLastYearNetSale: BizTypeLastYearNetSale?, bizTypeNetSale: BizTypeNetSale?) {
        todayFormatsView = LayoutInflater.from(this@BusinessCategoryActivity).inflate(R.layout.today_bar_chart_layout, null)

        (todayFormatsView?.findViewById<TextView>(R.id.bar_chart_name_txt) as TextView).text="销售净额（千元）"

        // bar_chart now points at this newly inflated chart.
        bar_chart = todayFormatsView?.findViewById(R.id.bar_chart)

        (todayFormatsView?.findViewById<ImageView>(R.id.blue_small_img) as ImageView).setBackgroundResource(R.color.b8d9ae)
        (todayFormatsView?.findViewById<ImageView>(R.id.yellow_small_img) as ImageView).setBackgroundResource(R.color.dfebdb)
        // The first list is filled from the last-year series and the second from the current
        // series. getMonthAndYearBarData receives them in that order, with the same two colours
        // used for the legend images above.
        var mCurrentYearMonthFormatBeanList: MutableList<BUDataValueBean?> =ArrayList()
        // One nullable holder is reused, but each item gets a newly created bean, so the list
        // entries are distinct objects.
        var bUDataValueBean: BUDataValueBean? = null
        bizTypeLastYearNetSale?.data?.forEach {
            bUDataValueBean= BUDataValueBean()
            bUDataValueBean?.bu_name=it.text
            bUDataValueBean?.value=it.value
            mCurrentYearMonthFormatBeanList.add(bUDataValueBean)
        }
        var mLastYearMonthFormatBeanList: MutableList<BUDataValueBean?> =ArrayList()
        bizTypeNetSale?.data?.forEach {
            bUDataValueBean= BUDataValueBean()
            bUDataValueBean?.bu_name=it.text
            bUDataValueBean?.value=it.value
            mLastYearMonthFormatBeanList.add(bUDataValueBean)
        }

        // removeAllViews runs before addView, because a view can have only one parent and the
        // layout should hold one chart.
        contentView.findViewById<LinearLayout>(R.id.month_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.month_fragment_layout).addView(todayFormatsView, 0)
        // Every added entry was created just before it was added, so filterNotNull only converts
        // the lists to a non-null element type for the helper.
        CommonUtils.showBarChart(bar_chart, CommonUtils.getMonthAndYearBarData(this@BusinessCategoryActivity, mCurrentYearMonthFormatBeanList.filterNotNull(), mLastYearMonthFormatBeanList.filterNotNull(), R. color.dfebdb, R.color.b8d9ae), null)
    }

    /**
     * Area counterpart of the month chart. It builds the view and draws the chart but does not
     * attach it; the month_btn2 tab attaches todayAreaView later. It uses its own pair of legend
     * colours.
     */
    fun showMonthAreaChart(areaLastYearNetSale: AreaLastYearNetSale?, areaNetSale: AreaNetSale?) {
        todayAreaView = LayoutInflater.from(this@BusinessCategoryActivity).inflate(R.layout.today_bar_chart_layout, null)

        (todayAreaView?.findViewById<TextView>(R.id.bar_chart_name_txt) as TextView).text="销售净额（千元）"

        // Overwrites bar_chart. showMonthData calls the format builder right after this, which
        // overwrites it again.
        bar_chart = todayAreaView?.findViewById(R.id.bar_chart)

        (todayAreaView?.findViewById<ImageView>(R.id.blue_small_img) as ImageView).setBackgroundResource(R.color.ebb8aa)
        (todayAreaView?.findViewById<ImageView>(R.id.yellow_small_img) as ImageView).setBackgroundResource(R.color.f0d9c1)
        // As in the format builder, the first list takes the last-year series and the second the
        // current series.
        var mCurrentYearMonthFormatBeanList: MutableList<BUDataValueBean?> =ArrayList()
        var bUDataValueBean: BUDataValueBean? = null
        areaLastYearNetSale?.data?.forEach {
            bUDataValueBean= BUDataValueBean()
            bUDataValueBean?.bu_name=it.text
            bUDataValueBean?.value=it.value
            mCurrentYearMonthFormatBeanList.add(bUDataValueBean)
        }
        var mLastYearMonthFormatBeanList: MutableList<BUDataValueBean?> =ArrayList()
        areaNetSale?.data?.forEach {
            bUDataValueBean= BUDataValueBean()
            bUDataValueBean?.bu_name=it.text
            bUDataValueBean?.value=it.value
            mLastYearMonthFormatBeanList.add(bUDataValueBean)
        }
        // The two colours are passed in the reverse order of the legend images set above, the same
        // pattern as the format chart.
        CommonUtils.showBarChart(bar_chart, CommonUtils.getMonthAndYearBarData(this@BusinessCategoryActivity, mCurrentYearMonthFormatBeanList.filterNotNull(), mLastYearMonthFormatBeanList.filterNotNull(),  R. color.f0d9c1, R.color.ebb8aa), null)
    }

    /**
     * 显示月报部分数据
     */
    fun showMonthPartData(issue: MonthHomeBean?) {
        // Fills the month summary. Every value uses safe calls, so a null issue or data writes
        // null texts, and each budget bar is shown with progress "0". The method then returns
        // before the doughnuts.
        val data = issue?.data
        //设置日期
        contentView.findViewById<TextView>(R.id.month_time).text = data?.date?.selectMonth
        // A string template prints "null" for a missing begin or end date.
        contentView.findViewById<TextView>(R.id.month_time_info).text = "${data?.date?.selectBeginDate} 至 ${data?.date?.selectEndDate}"
        contentView.findViewById<TextView>(R.id.month_last_time).text = data?.date?.lastYearMonth

        contentView.findViewById<TextView>(R.id.month_jr).text = data?.netSales?.value
        // showInfoImg receives the growth text view and the same-store growth value.
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_zz), data?.netSaleSameStoreSalesGrowth?.value)
        // A budget ratio of exactly "0%" swaps the progress bar for the no-data image. Any other
        // value, including null, shows the bar.
        if (data?.netSalesBudgetReached?.value == "0%"){
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.month_nodata).visibility = View.VISIBLE
        }else{
            contentView.findViewById<ImageView>(R.id.month_nodata).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).visibility = View.VISIBLE
            // Progress comes from netSalesBudgetReachedNum unless that field is null or its value
            // is "--", which give "0". For example, "87.5" is passed through and "--" becomes "0".
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).setProgress(if (data?.netSalesBudgetReachedNum != null && data.netSalesBudgetReachedNum?.value != "--") data.netSalesBudgetReachedNum?.value else "0")
        }

        if (data?.salesMarginBudgetReached?.value == "0%"){
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.month_nodata2).visibility = View.VISIBLE
        }else{
            contentView.findViewById<ImageView>(R.id.month_nodata2).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).visibility = View.VISIBLE
            // Same rule for the margin bar, using salesMarginBudgetReachedNum.
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).setProgress(if (data?.salesMarginBudgetReachedNum != null && data.salesMarginBudgetReachedNum?.value != "--") data.salesMarginBudgetReachedNum?.value else "0")
        }

        // The bars take the numeric fields, but the texts next to them show the ratio strings
        // themselves.
        contentView.findViewById<TextView>(R.id.month_pb_num).text = data?.netSalesBudgetReached?.value
        contentView.findViewById<TextView>(R.id.month_pb_num2).text = data?.salesMarginBudgetReached?.value
        contentView.findViewById<TextView>(R.id.month_ml).text = data?.salesMargin?.value
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_ml_zz), data?.salesMarginSameStoreSalesGrowth?.value)
        contentView.findViewById<TextView>(R.id.month_kcjr).text = data?.netInventory?.value
        contentView.findViewById<TextView>(R.id.month_zzts).text = data?.inventoryDaysOfTurnover?.value
        contentView.findViewById<TextView>(R.id.month_kll).text = data?.totalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.month_kdj).text = data?.totalCustomerOrderPrice?.value
        contentView.findViewById<TextView>(R.id.month_kll_qt).text = data?.lastYearTotalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.month_kdj_qt).text = data?.lastYearTotalCustomerOrderPrice?.value
        // After this check data is non-null, so the doughnuts and detail block are filled only for
        // a real response.
        if (data == null) return

        // Doughnut value: when the rate contains "%", the last character is cut off and the rest
        // parsed. For example, "23.4%" gives 23.4f. A null field or a value without "%" gives 0f,
        // and a non-numeric remainder throws NumberFormatException.
        contentView.findViewById<DoughnutView>(R.id.month_doughnutView5).setValue(if (data!!.groupPurchaseAmountRate == null) 0f else if (data.groupPurchaseAmountRate?.value?.contains("%") == true) data.groupPurchaseAmountRate?.value?.substring(0, data.groupPurchaseAmountRate?.value?.length!! -1)?.toFloat()!! else 0f,
                R.color.f3dca7, R.color.f3dca7)
        // Same parsing for the O2O and member rates, each with its own colour pair.
        contentView.findViewById<DoughnutView>(R.id.month_doughnutView6).setValue(if (data?.o2oSalesAmountRate == null) 0f else if (data?.o2oSalesAmountRate?.value?.contains("%") == true) data.o2oSalesAmountRate?.value?.substring(0, data.o2oSalesAmountRate?.value?.length!! -1)?.toFloat()!! else 0f,
                R.color.c5e7bb, R.color.c5e7bb)
        contentView.findViewById<DoughnutView>(R.id.month_doughnutView7).setValue(if (data?.memberSalesAmountRate == null) 0f else if (data?.memberSalesAmountRate?.value?.contains("%") == true) data.memberSalesAmountRate?.value?.substring(0, data.memberSalesAmountRate?.value?.length!! -1)?.toFloat()!! else 0f,
                R.color.b2d4ee, R.color.b2d4ee)

        // The raw amounts are shown next to the three doughnuts.
        contentView.findViewById<TextView>(R.id.month_doughnutView5_value).text = data?.groupPurchaseAmount?.value
        contentView.findViewById<TextView>(R.id.month_doughnutView6_value).text = data?.o2oSalesAmount?.value
        contentView.findViewById<TextView>(R.id.month_doughnutView7_value).text = data?.memberSalesAmount?.value

        // The detail block lives inside the months container. Each write is wrapped in let, so a
        // missing container or child is skipped. The ids are shared with the today layout; the
        // code decides what each one shows, for example today_pfxss receives netInventory.
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.tgxs_num)?.let { it.text = data?.groupPurchaseAmount?.value } }//月报团购销售
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_pfxs_num)?.let { it.text = data?.wholesaleSalesAmount?.value } }//月报批发销售
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_pfxss)?.let { it.text = data?.netInventory?.value } }//月报库存金额
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_pf_num)?.let { it.text = data?.totalCustomerOrderPrice?.value } }//月报客单价
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_hyxss)?.let { it.text = data?.inventoryDaysOfTurnover?.value } }//月报周转天数
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_tg_titles)?.let { it.text = data?.totalPassengerFlow?.value } }//月报客流
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_ls_num)?.let { it.text = data?.retailSalesAmount?.value } }//月报零售销售
        // Retail budget progress: a value containing "%" loses its last character, so "64%"
        // becomes "64". Null, or a value without "%", gives "0".
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb)?.let { it.setProgress(if (data?.retailSalesAmountReached?.value != null && data.retailSalesAmountReached?.value?.contains("%")!!) data.retailSalesAmountReached?.value?.substring(0, data.retailSalesAmountReached?.value?.length!! -1) else "0") } }//月报零售预算完成
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_lsxs_pb_num)?.let { it.text = data?.retailSalesAmountReached?.value } }//月报零售预算完成
        // showTodayTextInfo receives each same-shop change or margin figure with its text view. A
        // missing months container passes a null view.
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_o2o_titles), data?.trafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_zb3s), data?.netInventorySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_o2o_kl_title), data?.trafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_zb4), data?.inventoryDaysOfTurnoverSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_klzz), data?.retailTrafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_kdzz), data?.retailTrafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mlezz), data?.retailSalesSalesMarginSameShopInc?.value)

        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mll), data?.retailSalesSalesMarginRate?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mlltdcy), data?.retailSalesSalesMarginSameStoreDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mllyscy), data?.retailSalesSalesMarginBudgetDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.tgmll_title), data?.groupPurchaseAmountSalesMarginRate?.value)

        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_kl)?.let { it.text = data?.retailTrafficQty?.value } }
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_kd)?.let { it.text = data?.retailTrafficValue?.value } }
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_mle)?.let { it.text = data?.retailSalesSalesMargin?.value } }

        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.tgmle_title)?.let { it.text = data?.groupPurchaseSalesMargin?.value } }

        // Online retail progress follows the same "%" stripping rule.
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs)?.let { it.setProgress(if (data?.retailSalesOnlineAmountReached?.value != null && data.retailSalesOnlineAmountReached?.value?.contains("%")!!) data.retailSalesOnlineAmountReached?.value?.substring(0, data.retailSalesOnlineAmountReached?.value?.length!! -1) else "0") } }//月报零售预算完成
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.lsxs_pb_nums)?.let { it.text = data?.retailSalesOnlineAmountReached?.value } }//月报零售预算完成

        // Offline retail progress follows the same rule.
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb)?.let { it.setProgress(if (data?.retailSalesUnderlineAmountReached?.value != null && data.retailSalesUnderlineAmountReached?.value?.contains("%")!!) data.retailSalesUnderlineAmountReached?.value?.substring(0, data.retailSalesUnderlineAmountReached?.value?.length!! -1) else "0") } }//月报零售预算完成
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.lsxx_pb_num)?.let { it.text = data?.retailSalesUnderlineAmountReached?.value } }//月报零售预算完成

        // The member sales bar uses memberSalesAmountRate with the same rule as the member
        // doughnut, stripping the last character.
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb)?.let { it.setProgress(if (data?.memberSalesAmountRate?.value != null && data.memberSalesAmountRate?.value?.contains("%")!!) data.memberSalesAmountRate?.value?.substring(0, data.memberSalesAmountRate?.value?.length!! -1) else "0") } }
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_hyxs_pb_num)?.let { it.text = data?.memberSalesAmountRate?.value } }

        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_hyxs_num)?.let { it.text = data?.memberSalesAmount?.value } }//月报会员销售
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_lsxs_num)?.let { it.text = data?.retailSalesOnlineAmount?.value } }
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_lsxx_num)?.let { it.text = data?.retailSalesUnderlineAmount?.value } }

        // A new NationwideReportContentFragment replaces whatever sits in fl_month_content on
        // every response. Its arguments carry data_type 1 and the daySixChannelsKpiTabs list.
        val daySalesFragment = NationwideReportContentFragment()
        val bundle = Bundle()
        bundle.putInt("data_type", 1)
        bundle.putParcelableArrayList("params", issue?.data?.daySixChannelsKpiTabs)
        daySalesFragment.arguments = bundle
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved; in that case it is not restored with the state.
        supportFragmentManager.beginTransaction().replace(R.id.fl_month_content, daySalesFragment).commitAllowingStateLoss()
        // The older report block inside months is hidden once the fragment has been placed.
        contentView.findViewById<View>(R.id.months)?.findViewById<LinearLayout>(R.id.ll_old_month_report)?.visibility = View.GONE
    }

    /**
     * Year response handler, following the month one. It also resets year_btn3 and stores yearData
     * last.
     */
    override fun showYearData(issue: MonthHomeBean) {
        if(issue.message.equals("NODATA")) {
            Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT).show()
        }
        contentView.findViewById<SmartRefreshLayout>(R.id.year_category_refreshLayout).finishRefresh()
        // A returned selected date replaces date, so the next year refresh uses it.
        issue.data?.date?.selectDate?.let { date = CommonUtils.StringToDate(it) }
        CommonUtils.showOnclickStatus(contentView.findViewById(R.id.year_btn1))
        CommonUtils.showStatus(contentView.findViewById(R.id.year_btn2))
        CommonUtils.showStatus(contentView.findViewById(R.id.year_btn3))
        contentView.findViewById<TextView>(R.id.year_title).text = "·  业态销售净额  ·"
        contentView.findViewById<TextView>(R.id.year_title2).text = "·  业态销售  ·"
        // The header label is updated only if both year_head2 and its today_textView1 exist.
        var mheadView2 = contentView.findViewById<View>(R.id.year_head2)
        if (mheadView2 != null) {
            var textView: TextView? = mheadView2.findViewById(R.id.today_textView1)
            if (textView != null)
                textView.text = "业态"
        }
        // The summary comes first, then the area chart (drawn, not attached), then the attached
        // business-type chart, then the table.
        showYearPartData(issue)
        showYearAreaChart(issue.data?.areaLastYearNetSale,issue.data?.areaNetSale)
        showYearFormatChart(issue.data?.bizTypeLastYearNetSale,issue.data?.bizTypeNetSale)
        // Business-type rows are built with 1, matching the year_btn1 highlight above.
        showYearExcel(issue.data,1)
        yearData = issue.data
    }

    // todayType 0 fills the list from the area table, 1 from the business-type table.
    fun showYearExcel(data: MonthHomeData?, todayType: Int){
        // Collects nullable rows and later gives the adapter a non-null copy. Null data, table or
        // body leaves the list empty, but list visibility is still switched and the empty list is
        // bound.
        var mExcelBeanList : ArrayList<ExcelTwoBean?> = ArrayList<ExcelTwoBean?>();
        var excelModel: ExcelTwoBean? = null
        var listView: ListView? = null
        when(todayType) {
            0 -> {
                if(data!=null && data.areaTable!=null && data.areaTable?.body!=null )  {
                    data.areaTable?.body?.forEach {
                        // excelModel is reassigned for each row, so every added entry is a new
                        // bean.
                        excelModel = ExcelTwoBean()
                        excelModel!!.name = it.areaName
                        excelModel!!.sdkl = it.passengerFlow
                        excelModel!!.sdxs = it.netSales
                        excelModel!!.o2o = it.grossProfitRate
                        excelModel!!.tgxs = it.netInventory
                        excelModel!!.ysdc = it.inventoryDaysOfTurnover
                        excelModel!!.kdj = it.customerOrderPrice
                        excelModel!!.id= it.areaCode
                        mExcelBeanList.add(excelModel)
                    }
                }
                // year_listView4 is hidden in both branches; only listView2 or listView5 is shown.
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.GONE
                // 140 pixels per row, so for example 3 rows give a minimum height of 420.
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2)!!.minimumHeight = mExcelBeanList.size * 140;
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2)!!.mode = PullToRefreshBase.Mode.DISABLED;
                listView = contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).refreshableView
            }
            1 -> {
                // Business-type rows use the same slot mapping as the area rows, with bizType as
                // the id.
                if(data!=null && data.bizTypeTable!=null && data.bizTypeTable?.body!=null )  {
                    data.bizTypeTable?.body?.forEach {
                        excelModel = ExcelTwoBean()
                        excelModel!!.name = it.bizTypeName
                        excelModel!!.sdxs = it.netSales
                        excelModel!!.o2o = it.grossProfitRate
                        excelModel!!.tgxs = it.netInventory
                        excelModel!!.ysdc = it.inventoryDaysOfTurnover
                        excelModel!!.kdj = it.customerOrderPrice
                        excelModel!!.id = it.bizType
                        excelModel!!.sdkl = it.passengerFlow
                        mExcelBeanList.add(excelModel)
                    }
                }
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5)!!.minimumHeight = mExcelBeanList.size * 140;
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5)!!.mode = PullToRefreshBase.Mode.DISABLED;
                listView = contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).refreshableView
            }
        }
        // The layout must contain year_head2. The flags below are set without a null check, so
        // without it they would throw.
        var mheadView2 = contentView.findViewById<View>(R.id.year_head2)
        mheadView2.isFocusable = true
        mheadView2.isClickable = true
        mheadView2.setOnTouchListener(mYearHeadListTouchLinstener)
        // ArrayList(filterNotNull()) hands the adapter a new non-null list built from the
        // collected rows.
        mYearAdapter?.setData(ArrayList(mExcelBeanList.filterNotNull()),todayType)
        listView?.setOnTouchListener(mYearHeadListTouchLinstener)
        // The adapter is set after setData, so the list draws the new rows.
        listView?.adapter = mYearAdapter
    }

    /**
     * 显示  同比销售图表 按业务类型
     */
    fun showYearFormatChart(bizTypeLastYearNetSale: BizTypeLastYearNetSale?, bizTypeNetSale: BizTypeNetSale?) {
        // Inflates a new view, attaches it as the only child of year_fragment_layout before the
        // data lists are filled, then draws. Its legend images are bar_chart_class1 and
        // bar_chart_class2, not the small images used by the month builder.
        todayFormatsView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        todayFormatsView!!.findViewById<TextView>(R.id.bar_chart_name_txt).text = "销售净额（千元）"
        bar_chart = todayFormatsView!!.findViewById(R.id.bar_chart)
        todayFormatsView!!.findViewById<ImageView>(R.id.bar_chart_class1).setBackgroundResource(R.color.ebb8aa)
        todayFormatsView!!.findViewById<ImageView>(R.id.bar_chart_class2).setBackgroundResource(R.color.f0d9c1)
        // The chart is placed before drawing; showBarChart draws into the chart found on the view
        // already attached.
        contentView.findViewById<LinearLayout>(R.id.year_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.year_fragment_layout).addView(todayFormatsView, 0)
        // list holds the last-year series and nowlist the current one. Both go to
        // getMonthAndYearBarData in that order.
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
        // Colours are passed as f0d9c1 then ebb8aa, the reverse of the legend image order above.
        CommonUtils.showBarChart(bar_chart, CommonUtils.getMonthAndYearBarData(this, list, nowlist, R.color.f0d9c1, R.color.ebb8aa), null)
    }


    /**
     * 显示  同比销售图表 按地域划分
     */
    fun showYearAreaChart(areaLastYearNetSale: AreaLastYearNetSale?, areaNetSale: AreaNetSale?) {
        // Built and drawn but left unattached. The year_btn2 tab adds todayAreaView to
        // year_fragment_layout.
        todayAreaView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        todayAreaView!!.findViewById<TextView>(R.id.bar_chart_name_txt).text = "销售净额（千元）"
        bar_chart = todayAreaView!!.findViewById(R.id.bar_chart)
        todayAreaView!!.findViewById<ImageView>(R.id.bar_chart_class1).setBackgroundResource(R.color.ebb8aa)
        todayAreaView!!.findViewById<ImageView>(R.id.bar_chart_class2).setBackgroundResource(R.color.f0d9c1)
        // The first list takes the last-year area series and the second the current one, as in the
        // format chart.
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
        // Same colour order as the year format chart.
        CommonUtils.showBarChart(bar_chart, CommonUtils.getMonthAndYearBarData(this, list, nowlist, R.color.f0d9c1, R.color.ebb8aa), null)
    }

    // Fills the year report section of the screen from the monthly home data,
    // then shows the nationwide report fragment.
    fun showYearPartData(issue: MonthHomeBean?) {
        // A null issue or data sets the texts empty, draws the bars at "0" and stops before the
        // doughnuts.
        val data = issue?.data
        // Same rules as the month summary. year_time shows selectYear, and year_last_time shows
        // lastYear.
        contentView.findViewById<TextView>(R.id.year_time).text = data?.date?.selectYear
        // String concatenation on a nullable receiver prints "null" for a missing begin or end
        // date.
        contentView.findViewById<TextView>(R.id.year_time_info).text =
            (data?.date?.selectBeginDate + " 至 " + data?.date?.selectEndDate)
        contentView.findViewById<TextView>(R.id.year_last_time).text = data?.date?.lastYear
        contentView.findViewById<TextView>(R.id.year_jr).text = data?.netSales?.value
        CommonUtils.showInfoImg(
            contentView.findViewById<TextView>(R.id.year_zz), data?.netSaleSameStoreSalesGrowth?.value
        )
        // A ratio of exactly "0%" shows the no-data image instead of the bar.
        if (data?.netSalesBudgetReached?.value == "0%") {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.year_nodata).visibility = View.VISIBLE
        } else {
            contentView.findViewById<ImageView>(R.id.year_nodata).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb).visibility =
                View.VISIBLE
            // A null netSalesBudgetReachedNum or the value "--" gives progress "0"; any other
            // value is passed as is.
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb).setProgress(
                if (data?.netSalesBudgetReachedNum != null) {
                    if (data.netSalesBudgetReachedNum?.value != "--") data.netSalesBudgetReachedNum?.value else "0"
                } else "0"
            )
        }
        // Same swap rule for the margin budget, with year_pb2 and year_nodata2.
        if (data?.salesMarginBudgetReached?.value == "0%") {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.year_nodata2).visibility = View.VISIBLE
        } else {
            contentView.findViewById<ImageView>(R.id.year_nodata2).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2).visibility =
                View.VISIBLE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2).setProgress(
                if (data?.salesMarginBudgetReachedNum != null) {
                    if (data.salesMarginBudgetReachedNum?.value != "--") data.salesMarginBudgetReachedNum?.value else "0"
                } else "0"
            )
        }
        contentView.findViewById<TextView>(R.id.year_pb_num).text = data?.netSalesBudgetReached?.value
        contentView.findViewById<TextView>(R.id.year_pb_num2).text = data?.salesMarginBudgetReached?.value

        contentView.findViewById<TextView>(R.id.year_ml).text = data?.salesMargin?.value
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.year_ml_zz), data?.salesMarginSameStoreSalesGrowth?.value)
        contentView.findViewById<TextView>(R.id.year_kcjr).text = data?.netInventory?.value
        contentView.findViewById<TextView>(R.id.year_zzts).text = data?.inventoryDaysOfTurnover?.value

        contentView.findViewById<TextView>(R.id.year_kll).text = data?.totalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.year_kdj).text = data?.totalCustomerOrderPrice?.value
        contentView.findViewById<TextView>(R.id.year_kll_qt).text = data?.lastYearTotalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.year_kdj_qt).text = data?.lastYearTotalCustomerOrderPrice?.value
        // From here on data is non-null, so the doughnuts and detail block run only for a real
        // response.
        if (data == null) return

        // Only a rate containing "%" is parsed, after its last character is dropped. For example,
        // "40%" gives 40f; anything else gives 0f.
        contentView.findViewById<DoughnutView>(R.id.year_doughnutView5).setValue(
            if (data!!.groupPurchaseAmountRate != null && data.groupPurchaseAmountRate?.value?.contains("%") == true) data.groupPurchaseAmountRate?.value!!.substring(0, data.groupPurchaseAmountRate!!.value!!.length - 1).toFloat() else 0f,
            R.color.eebfe6, R.color.eebfe6
        )
        // A null amount object shows an empty string rather than null.
        contentView.findViewById<TextView>(R.id.year_doughnutView5_value).text =
            if (data.groupPurchaseAmount != null) data.groupPurchaseAmount?.value else ""

        contentView.findViewById<DoughnutView>(R.id.year_doughnutView6).setValue(
            if (data.o2oSalesAmountRate != null && data.o2oSalesAmountRate?.value?.contains("%") == true) data.o2oSalesAmountRate?.value!!.substring(0, data.o2oSalesAmountRate!!.value!!.length - 1).toFloat() else 0f,
            R.color.f0dbc1, R.color.f0dbc1
        )
        contentView.findViewById<TextView>(R.id.year_doughnutView6_value).text =
            if (data.o2oSalesAmount != null) data.o2oSalesAmount?.value else ""

        contentView.findViewById<DoughnutView>(R.id.year_doughnutView7).setValue(
            if (data.memberSalesAmountRate != null && data.memberSalesAmountRate?.value?.contains("%") == true) data.memberSalesAmountRate?.value!!.substring(0, data.memberSalesAmountRate!!.value!!.length - 1).toFloat() else 0f,
            R.color.f1c0c0, R.color.f1c0c0
        )
        contentView.findViewById<TextView>(R.id.year_doughnutView7_value).text =
            if (data.memberSalesAmount != null) data.memberSalesAmount?.value else ""

        // Each detail write is skipped when the years container or the child view is missing. Ids
        // are shared with the today layout, with values as assigned here.
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.tgxs_num)?.let { if (it != null) it.text = data?.groupPurchaseAmount?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_pfxs_num)?.let { if (it != null) it.text = data?.wholesaleSalesAmount?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_pfxss)?.let { if (it != null) it.text = data?.netInventory?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_pf_num)?.let { if (it != null) it.text = data?.totalCustomerOrderPrice?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_hyxss)?.let { if (it != null) it.text = data?.inventoryDaysOfTurnover?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_tg_titles)?.let { if (it != null) it.text = data?.totalPassengerFlow?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_ls_num)?.let { if (it != null) it.text = data?.retailSalesAmount?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            // Retail progress: a value with "%" is passed without its last character, for example
            // "58.5%" gives "58.5". Null or no "%" gives "0".
            it.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb)
                ?.let {
                    if (it != null) it.setProgress(
                        if (data?.retailSalesAmountReached?.value != null && data.retailSalesAmountReached?.value!!.contains(
                                "%"
                            )
                        )
                            data.retailSalesAmountReached.value?.substring(
                                0,
                                data.retailSalesAmountReached.value!!.length - 1
                            )
                        else "0"
                    )
                }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_lsxs_pb_num)?.let { if (it != null) it.text = data?.retailSalesAmountReached?.value }
        }
        // showTodayTextInfo receives each same-shop change and margin figure with its view from
        // the years container.
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_o2o_titles),
            data?.trafficQtySameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_zb3s),
            data?.netInventorySameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_o2o_kl_title),
            data?.trafficValueSameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_zb4),
            data?.inventoryDaysOfTurnoverSameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_klzz),
            data?.retailTrafficQtySameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_kdzz),
            data?.retailTrafficValueSameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_mlezz),
            data?.retailSalesSalesMarginSameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_mll),
            data?.retailSalesSalesMarginRate?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_mlltdcy),
            data?.retailSalesSalesMarginSameStoreDiff?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_mllyscy),
            data?.retailSalesSalesMarginBudgetDiff?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.tgmll_title),
            data?.groupPurchaseAmountSalesMarginRate?.value
        )
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_kl)?.let { if (it != null) it.text = data?.retailTrafficQty?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_kd)?.let { if (it != null) it.text = data?.retailTrafficValue?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_mle)?.let { if (it != null) it.text = data?.retailSalesSalesMargin?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.tgmle_title)?.let { if (it != null) it.text = data?.groupPurchaseSalesMargin?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs)
                ?.let {
                    if (it != null) it.setProgress(
                        if (data?.retailSalesOnlineAmountReached?.value != null && data.retailSalesOnlineAmountReached?.value!!.contains(
                                "%"
                            )
                        )
                            data.retailSalesOnlineAmountReached.value?.substring(
                                0,
                                data.retailSalesOnlineAmountReached.value!!.length - 1
                            )
                        else "0"
                    )
                }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.lsxs_pb_nums)?.let { if (it != null) it.text = data?.retailSalesOnlineAmountReached?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb)
                ?.let {
                    if (it != null) it.setProgress(
                        if (data?.retailSalesUnderlineAmountReached?.value != null && data.retailSalesUnderlineAmountReached?.value!!.contains(
                                "%"
                            )
                        )
                            data.retailSalesUnderlineAmountReached.value?.substring(
                                0,
                                data.retailSalesUnderlineAmountReached.value!!.length - 1
                            )
                        else "0"
                    )
                }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.lsxx_pb_num)?.let { if (it != null) it.text = data?.retailSalesUnderlineAmountReached?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb)
                ?.let {
                    if (it != null) it.setProgress(
                        if (data?.memberSalesAmountRate?.value != null && data.memberSalesAmountRate?.value!!.contains(
                                "%"
                            )
                        )
                            data.memberSalesAmountRate.value?.substring(
                                0,
                                data.memberSalesAmountRate.value!!.length - 1
                            )
                        else "0"
                    )
                }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_hyxs_pb_num)?.let { if (it != null) it.text = data?.memberSalesAmountRate?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_hyxs_num)?.let { if (it != null) it.text = data?.memberSalesAmount?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_lsxs_num)?.let { if (it != null) it.text = data?.retailSalesOnlineAmount?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_lsxx_num)?.let { if (it != null) it.text = data?.retailSalesUnderlineAmount?.value }
        }
        // The fragment for fl_year_content gets data_type 1 and the daySixChannelsKpiTabs list,
        // replacing any earlier fragment there.
        val fragment = NationwideReportContentFragment()
        val b = Bundle()
        b.putInt("data_type", 1)
        b.putParcelableArrayList("params", issue?.data?.daySixChannelsKpiTabs)
        fragment.arguments = b
        //替换
        supportFragmentManager.beginTransaction().replace(
            R.id.fl_year_content,
            fragment
        ).commitAllowingStateLoss()

        // The older year report block is hidden after the fragment has been placed.
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<LinearLayout>(R.id.ll_old_year_report)
                ?.let { if (it != null) it.visibility = View.GONE }
        }
    }

    /**
     * Builds today table rows. 0 uses area rows and also marks today_md selected. 1 uses
     * business-type rows and leaves the tab states to the caller. Any other value binds an empty
     * list and no list view.
     */
    private fun showTodayExcel(data: TodayHomeData?,todayType:Int){
        var list:  ArrayList<ExcelTwoBean> = ArrayList()
        var listview: ListView? = null
        when(todayType){
            0 -> {//片区
                // Only the area branch updates the tab highlight; callers that pass 1 set today_yt
                // themselves.
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_md))//select status
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_bm))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_yt))
                data?.areaTable?.body?.let {
                    for(areaBody in it){
                        var excelTwoBean = ExcelTwoBean()
                        excelTwoBean.name= areaBody.areaName
                        excelTwoBean.sdkl = areaBody.passengerFlow
                        excelTwoBean.sdxs = areaBody.netSales
                        excelTwoBean.o2o = areaBody.grossProfitRate
                        excelTwoBean.tgxs = areaBody.netInventory
                        excelTwoBean.ysdc = areaBody.inventoryDaysOfTurnover
                        excelTwoBean.kdj = areaBody.customerOrderPrice
                        excelTwoBean.id =areaBody.areaCode// 片区代码
                        list.add(excelTwoBean)
                    }
                }
                // today_listView2 and today_listView5 alternate. Each gets a minimum height of 140
                // pixels per row and has pull to refresh disabled.
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.GONE
                // For example, 4 area rows give 560; no rows give 0.
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).minimumHeight = (list.size * 140)
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).mode = PullToRefreshBase.Mode.DISABLED
                listview = contentView.findViewById<PullToRefreshListView>( R.id.today_listView2).refreshableView

            }
            // Business-type rows keep bizType as id and use the same slot mapping as the area
            // rows.
            1 -> {//业态
                data?.bizTypeTable?.body?.let {
                    for(bizBody in it){
                        var excelTwoBean = ExcelTwoBean()
                        excelTwoBean.name = bizBody.bizTypeName
                        excelTwoBean.sdxs = bizBody.netSales
                        excelTwoBean.o2o = bizBody.grossProfitRate
                        excelTwoBean.tgxs = bizBody.netInventory
                        excelTwoBean.ysdc = bizBody.inventoryDaysOfTurnover
                        excelTwoBean.kdj = bizBody.customerOrderPrice
                        excelTwoBean.id =bizBody.bizType// 业态代码
                        excelTwoBean.sdkl =bizBody.passengerFlow
                        list.add(excelTwoBean)
                    }
                }
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).minimumHeight = (list.size * 140)
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).mode = PullToRefreshBase.Mode.DISABLED
                listview = contentView.findViewById<PullToRefreshListView>( R.id.today_listView5).refreshableView
            }
            else -> {
            }
        }

        // The header is made focusable and clickable so its touch listener receives events.
        contentView.findViewById<View>(R.id.today_head2).isFocusable = true
        contentView.findViewById<View>(R.id.today_head2).isClickable = true
        contentView.findViewById<View>(R.id.today_head2).setOnTouchListener(mTodayHeadListTouchLinstener)
        // The adapter receives the list and kind even when listview stays null.
        mTodayAdapter?.setData(list, todayType);
        // The touch listener and the adapter are attached only when a branch chose a list view.
        if (listview != null) {
            listview?.setOnTouchListener(mTodayHeadListTouchLinstener)
        }
        if (listview != null) {
            listview.adapter = mTodayAdapter;
        }

    }
    /**
     * 今日业态条形图
     */
    fun showTodayFormatChart(bizTypeLastYearNetSale: cn.com.britevel.cre.wjbi.businessreport.bean.today.BizTypeLastYearNetSale?,bizTypeNetSale:cn.com.britevel.cre.wjbi.businessreport.bean.today.BizTypeNetSale?) {
        // The today format chart uses getBarData rather than the month and year helper and sets no
        // legend colours. It becomes the only child of today_fragment_layout.
        todayFormatsView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        (todayFormatsView?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).text = ("销售净额（千元）")
        bar_chart = todayFormatsView?.findViewById<BarChart>(R.id.bar_chart)

        // Placed before the data lists are built; the chart is drawn at the end.
        contentView.findViewById<LinearLayout>(R.id.today_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.today_fragment_layout).addView(todayFormatsView, 0)
        // bar1 takes the last-year values and bar2 the current values, passed to getBarData in
        // that order.
        var bar1DataValueBeanList: MutableList<BUDataValueBean> = ArrayList()
        // run limits the scope of the reused bean variable. Each loop step creates a new bean.
        run {
            var bUDataValueBean: BUDataValueBean
            bizTypeLastYearNetSale?.data?.let {
                for(body in it){
                    bUDataValueBean = BUDataValueBean()
                    bUDataValueBean.bu_name = body.text
                    bUDataValueBean.value = body.value
                    bar1DataValueBeanList.add(bUDataValueBean)
                }
            }
        }
        var bar2DataValueBeanList: MutableList<BUDataValueBean> = ArrayList()
        run {
            var bUDataValueBean: BUDataValueBean
            bizTypeNetSale?.data?.let {
                for(body in it){
                    bUDataValueBean = BUDataValueBean()
                    bUDataValueBean.bu_name = body.text
                    bUDataValueBean.value =body.value
                    bar2DataValueBeanList.add(bUDataValueBean)
                }
            }
        }
        // Draws into the chart on the view just attached.
        CommonUtils.showBarChart(bar_chart, CommonUtils.getBarData(this, bar1DataValueBeanList, bar2DataValueBeanList), null)
    }

    /**
     * 今日片区条形图
     */
    fun showTodayAreaChart(areaLastYearNetSale: cn.com.britevel.cre.wjbi.businessreport.bean.today.AreaLastYearNetSale?,areaNetSale: cn.com.britevel.cre.wjbi.businessreport.bean.today.AreaNetSale?) {
        // Built and drawn but not attached. The today_md tab adds todayAreaView to
        // today_fragment_layout.
        todayAreaView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        (todayAreaView?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).text = ("销售净额（千元）")
        bar_chart = todayAreaView?.findViewById<BarChart>(R.id.bar_chart)

        // As in the format chart, bar1 takes last-year values and bar2 current values.
        var bar1DataValueBeanList: MutableList<BUDataValueBean> = ArrayList()
        areaLastYearNetSale?.data?.let {
            var bUDataValueBean: BUDataValueBean
            for(body in it){
                bUDataValueBean = BUDataValueBean()
                bUDataValueBean.bu_name = body.text
                bUDataValueBean.value = body.value
                bar1DataValueBeanList.add(bUDataValueBean)
            }
        }
        var bar2DataValueBeanList: MutableList<BUDataValueBean> = ArrayList()
        areaNetSale?.data?.let {
            var bUDataValueBean: BUDataValueBean
            for(body in it){
                bUDataValueBean = BUDataValueBean()
                bUDataValueBean.bu_name = body.text
                bUDataValueBean.value =body.value
                bar2DataValueBeanList.add(bUDataValueBean)
            }
        }

        // bar_chart now refers to this area chart until the format chart is built.
        CommonUtils.showBarChart(bar_chart, CommonUtils.getBarData(this, bar1DataValueBeanList, bar2DataValueBeanList), null)
    }

    /**
     * 显示当日经营数据
     *
     * @param issue
     */
    fun showBUpartData(issue: TodayHomeBean?) {
        // Fills the today summary. Unlike the month and year versions it never returns early. With
        // null data every text becomes null and every bar gets progress "0", while the report
        // fragment is still replaced.
        val data = issue?.data
        contentView.findViewById<TextView>(R.id.today_year).text = data?.date?.selectDate
        contentView.findViewById<TextView>(R.id.today_last_year).text = data?.date?.wYearAgoDate
        // The template prints "null" for a missing week or day name.
        contentView.findViewById<TextView>(R.id.today_time).text =
                "${data?.date?.week}周 ${data?.date?.dayNameOfWeek}"
        contentView.findViewById<TextView>(R.id.today_xsjr).text = data?.netSales?.value
        // This overload of showInfoImg receives both an image and a text view with the growth
        // value.
        CommonUtils.showInfoImg(
                contentView.findViewById<ImageView>(R.id.today_tdzz_img),
                contentView.findViewById<TextView>(R.id.today_tdzz),
                data?.netSaleSameStoreSalesGrowth?.value)

        // equals on a null value is false, so missing data shows the bar rather than the no-data
        // image.
        if (data?.netSalesBudgetReached?.value.equals("0%")) {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.nodata).visibility = View.VISIBLE
        } else {
            contentView.findViewById<ImageView>(R.id.nodata).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb).visibility = View.VISIBLE
            // 去掉末尾的百分号作为进度值
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb).setProgress(
                    if (data?.netSalesBudgetReached != null) {
                        // Progress here comes from the ratio text itself, not from a separate
                        // number field. For example, "92.1%" becomes "92.1", and a value without
                        // "%" gives "0".
                        if (data.netSalesBudgetReached?.value?.contains("%") == true) {
                            data.netSalesBudgetReached?.value?.substring(0, data.netSalesBudgetReached.value.length - 1)
                        } else {
                            "0"
                        }
                    } else {
                        "0"
                    })
        }

        // The margin bar follows the same swap and stripping rules as the net sales bar.
        if (data?.salesMarginBudgetReached?.value.equals("0%")) {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb2).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.nodata2).visibility = View.VISIBLE
        } else {
            contentView.findViewById<ImageView>(R.id.nodata2).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb2).visibility = View.VISIBLE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb2).setProgress(
                    if (data?.salesMarginBudgetReached != null) {
                        // Same rule as the net sales bar: a field without "%" gives progress "0",
                        // and null data gives "0".
                        if (data.salesMarginBudgetReached?.value?.contains("%") == true) {
                            data.salesMarginBudgetReached?.value?.substring(0, data.salesMarginBudgetReached.value.length - 1)
                        } else {
                            "0"
                        }
                    } else {
                        "0"
                    })
        }

        contentView.findViewById<TextView>(R.id.today_pb_num).text = data?.netSalesBudgetReached?.value
        contentView.findViewById<TextView>(R.id.today_pb2_num).text = data?.salesMarginBudgetReached?.value
        contentView.findViewById<TextView>(R.id.today_xsml).text = data?.salesMargin?.value
        CommonUtils.showInfoImg(
                contentView.findViewById<ImageView>(R.id.today_tdzz2_img),
                contentView.findViewById<TextView>(R.id.today_tdzz2),
                data?.salesMarginSameStoreSalesGrowth?.value)
        // The four payment ratio texts are set as delivered.
        contentView.findViewById<TextView>(R.id.today_xj_num).text = data?.cashPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.today_yhk_num).text = data?.bankCardPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.today_yd_num).text = data?.mobilePaymentRatio?.value
        contentView.findViewById<TextView>(R.id.today_yfk_num).text = data?.prepaidCardPaymentRatio?.value
        // The channel amounts and the stock, order price, turnover and passenger figures go to the
        // ids listed, which the month and year blocks reuse.
        contentView.findViewById<TextView>(R.id.tgxs_num).text = data?.groupPurchaseAmount?.value
        contentView.findViewById<TextView>(R.id.today_pfxs_num).text = data?.wholesaleSalesAmount?.value
        contentView.findViewById<TextView>(R.id.today_pfxss).text = data?.netInventory?.value
        contentView.findViewById<TextView>(R.id.today_pf_num).text = data?.totalCustomerOrderPrice?.value
        contentView.findViewById<TextView>(R.id.today_hyxss).text = data?.inventoryDaysOfTurnover?.value
        contentView.findViewById<TextView>(R.id.today_tg_titles).text = data?.totalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.today_ls_num).text = data?.retailSalesAmount?.value

        // Retail progress: the outer null check guarantees the !! on contains is reached only with
        // a value. A value with "%" loses its last character.
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb).setProgress(
                if (data?.retailSalesAmountReached?.value != null) {
                    if (data?.retailSalesAmountReached?.value?.contains("%")!!) {
                        data?.retailSalesAmountReached?.value?.substring(0, data.retailSalesAmountReached.value.length - 1)
                    } else {
                        "0"
                    }
                } else {
                    "0"
                })
        contentView.findViewById<TextView>(R.id.today_lsxs_pb_num).text = data?.retailSalesAmountReached?.value

        // Same-shop changes and margin figures go through showTodayTextInfo with their views.
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_o2o_titles),
                data?.trafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_zb3s),
                data?.netInventorySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_o2o_kl_title),
                data?.trafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_zb4),
                data?.inventoryDaysOfTurnoverSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_klzz),
                data?.retailTrafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_kdzz),
                data?.retailTrafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_mlezz),
                data?.retailSalesSalesMarginSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_mll),
                data?.retailSalesSalesMarginRate?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_mlltdcy),
                data?.retailSalesSalesMarginSameStoreDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_mllyscy),
                data?.retailSalesSalesMarginBudgetDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.tgmll_title),
                data?.groupPurchaseAmountSalesMarginRate?.value)

        // Retail traffic, order value and margin amounts are shown as delivered.
        contentView.findViewById<TextView>(R.id.today_kl).text = data?.retailTrafficQty?.value
        contentView.findViewById<TextView>(R.id.today_kd).text = data?.retailTrafficValue?.value
        contentView.findViewById<TextView>(R.id.today_mle).text = data?.retailSalesSalesMargin?.value
        contentView.findViewById<TextView>(R.id.tgmle_title).text = data?.groupPurchaseSalesMargin?.value

        // Online retail progress follows the same null and "%" rule.
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs).setProgress(
                if (data?.retailSalesOnlineAmountReached?.value != null) {
                    if (data?.retailSalesOnlineAmountReached?.value?.contains("%")!!) {
                        data?.retailSalesOnlineAmountReached?.value?.substring(0, data.retailSalesOnlineAmountReached.value.length - 1)
                    } else {
                        "0"
                    }
                } else {
                    "0"
                })
        contentView.findViewById<TextView>(R.id.lsxs_pb_nums).text = data?.retailSalesOnlineAmountReached?.value

        // Offline retail progress follows the same rule.
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb).setProgress(
                if (data?.retailSalesUnderlineAmountReached?.value != null) {
                    if (data?.retailSalesUnderlineAmountReached?.value?.contains("%")!!) {
                        data?.retailSalesUnderlineAmountReached?.value?.substring(0, data.retailSalesUnderlineAmountReached.value.length - 1)
                    } else {
                        "0"
                    }
                } else {
                    "0"
                })
        contentView.findViewById<TextView>(R.id.lsxx_pb_num).text = data?.retailSalesUnderlineAmountReached?.value

        // Member sales progress uses memberSalesAmountRate with the same rule.
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb).setProgress(
                if (data?.memberSalesAmountRate?.value != null) {
                    if (data?.memberSalesAmountRate?.value?.contains("%")!!) {
                        data?.memberSalesAmountRate?.value?.substring(0, data.memberSalesAmountRate.value.length - 1)
                    } else {
                        "0"
                    }
                } else {
                    "0"
                })
        contentView.findViewById<TextView>(R.id.today_hyxs_pb_num).text = data?.memberSalesAmountRate?.value
        contentView.findViewById<TextView>(R.id.today_hyxs_num).text = data?.memberSalesAmount?.value
        contentView.findViewById<TextView>(R.id.today_lsxs_num).text = data?.retailSalesOnlineAmount?.value
        contentView.findViewById<TextView>(R.id.today_lsxx_num).text = data?.retailSalesUnderlineAmount?.value

        // A new report fragment with data_type 1 and the daySixChannelsKpiTabs list replaces the
        // content of fl_today_content on every call.
        val fragment = NationwideReportContentFragment()
        val bundle = Bundle()
        bundle.putInt("data_type", 1)
        bundle.putParcelableArrayList("params", issue?.data?.daySixChannelsKpiTabs)
        fragment.arguments = bundle
        // commitAllowingStateLoss allows the replacement after the state has been saved, without
        // restoring it later.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_today_content, fragment).commitAllowingStateLoss()
        // The older today report block is hidden if present.
        contentView.findViewById<LinearLayout>(R.id.ll_old_today_report)?.visibility = View.GONE
    }

    /**
     * Real-time response handler. It shows a toast on NODATA, ends the refresh and fills the
     * summary. It then resets the type tabs to business type, builds the three charts and the hour
     * table, then the level-2 table, its title strip and the first shop table.
     */
    override fun showHomeData(issue: HomeBean?) {
        // The toast does not stop the method; every builder below copes with null data through
        // safe calls.
        if (issue?.message.equals("NODATA")) {
            val toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        // Summary, budget doughnut and unit fragment are filled from the data passed in.
        shwoPartData(issue?.data)
        // button_two is marked selected and button_one and button_three are not, matching the type
        // 1 tables built below.
        CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.button_two))
        CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_one))
        CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_three))
        contentView.findViewById<TextView>(R.id.excel_title).text = "·  业态累计销售  ·"
        contentView?.findViewById<View>(R.id.head2)?.let {
            it.findViewById<TextView>(R.id.textView1)?.text = "业态"
        }
        contentView?.findViewById<View>(R.id.head3)?.let {
            it.findViewById<TextView>(R.id.textView1)?.text = "门店"
        }
        // Only the sales chart is attached here. The passenger and penetration views wait for the
        // sdkl and kdj clicks.
        showSdxsChart(issue?.data?.salesAmountTimeSlot, issue?.data?.lastYearSalesAmountTimeSlot)
        showSdklChart(issue?.data?.passengerFlowTimeSlot, issue?.data?.lastYearPassengerFlowTimeSlot)
        showKdj(issue?.data?.penetrationRateTimeSlot, issue?.data?.lastYearPenetrationRateTimeSlot)
        // The hour table is filled even though listView1 stays hidden until the excel button shows
        // it.
        showExcel(issue?.data)
        // Built with 1 to match the type = 1 that the refresh listener set and the button_two
        // highlight.
        showExcelTwo(issue?.data, 1)
        // datas is stored between the table builds. The builders use the data passed in, while the
        // header sort clicks and the type buttons read this field later.
        datas = issue?.data
        showExcelThreeTitle(issue?.data, 1)
        // Shop table for the first entry (index 0) of the business-type level-2 table, with the
        // shop sort arrows unchanged.
        showExcelThree(issue?.data, 1, 0)
    }

    /**
     * Builds the shop table for entry index of the area (0) or business-type (1) level-2 table and
     * binds it under head3. The index must lie inside that table. A null table, entry, data or
     * body leaves rows empty. Shop rows get no id.
     */
    fun showExcelThree(data: HomeData?, type: Int, index: Int) {
        val rows = arrayListOf<ExcelTwoBean>()
        var listView: ListView? = null
        when (type) {
            0 -> {
                // Here o2o takes o2oSalesAmount, tgxs groupPurchaseAmount and ysdc budgetReached.
                // The period tables use these slots for margin rate, stock and turnover days
                // instead.
                data
                        ?.areaLevel2Table
                        ?.get(index)
                        ?.data
                        ?.body
                        ?.forEach {
                            rows.add(
                                    ExcelTwoBean().apply {
                                        // name holds the shop name, so the first column lists
                                        // shops.
                                        name = it.shopName
                                        sdxs = it.salesAmount
                                        sdkl = it.passengerFlow
                                        o2o = it.o2oSalesAmount
                                        tgxs = it.groupPurchaseAmount
                                        ysdc = it.budgetReached
                                        kdj = it.customerOrderPrice
                                    }
                            )
                        }
                // listView3 and listView6 alternate, each with a minimum height of 140 pixels per
                // row.
                contentView.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.listView6).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.listView3).minimumHeight = (rows.size * 140)

                // Pull to refresh is disabled; only the section's SmartRefreshLayout refreshes.
                contentView.findViewById<PullToRefreshListView>(R.id.listView3).mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView.findViewById<PullToRefreshListView>(R.id.listView3).getRefreshableView()
            }

            1 -> {
                data
                        ?.bizTypeLevel2Table
                        ?.get(index)
                        ?.data
                        ?.body
                        ?.forEach {
                            rows.add(
                                    ExcelTwoBean().apply {
                                        name = it.shopName
                                        sdkl = it.passengerFlow
                                        sdxs = it.salesAmount
                                        o2o = it.o2oSalesAmount
                                        tgxs = it.groupPurchaseAmount
                                        ysdc = it.budgetReached
                                        kdj = it.customerOrderPrice
                                    }
                            )
                        }
                contentView.findViewById<PullToRefreshListView>(R.id.listView6).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.listView6).minimumHeight = (rows.size * 140)

                contentView.findViewById<PullToRefreshListView>(R.id.listView6).mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView.findViewById<PullToRefreshListView>(R.id.listView6).getRefreshableView()
            }
        }
        // The adapter is updated before the header listener and the list binding.
        mAdapter3?.setData(rows, type)
        contentView.findViewById<View>(R.id.head3).isFocusable = true
        contentView.findViewById<View>(R.id.head3).isClickable = true
        contentView.findViewById<View>(R.id.head3)
                .setOnTouchListener(mHeadListTouchLinstener2)
        // When type matches neither branch, listView stays null and only the adapter and header
        // change.
        listView
                ?.let {
                    it.setOnTouchListener(mHeadListTouchLinstener2)
                    it.adapter = mAdapter3

                }
    }

    /**
     * 显示三级标题
     */
    fun showExcelThreeTitle(data: HomeData?, type: Int) {
        // Builds the strip of level-2 titles, each with its table code and name, for the
        // horizontal list. A null table gives an empty strip, but the strip is still shown and the
        // more image hidden.
        val list = ArrayList<ExcelThreeTitleBean>()
        var titleBean: ExcelThreeTitleBean?
        when (type) {

            0 -> {
                // 地区类型
                data?.let {
                    it.areaLevel2Table?.let {
                        it.forEach {
                            // A new bean is made for each level-2 entry, so every title is a
                            // separate object.
                            titleBean = ExcelThreeTitleBean()
                            titleBean?.id = it.code
                            titleBean?.name = it.name
                            list.add(titleBean!!)
                        }
                    }
                }

            }

            1 -> {
                // 业务类型
                data?.let {
                    it.bizTypeLevel2Table?.let {
                        it.forEach {
                            titleBean = ExcelThreeTitleBean()
                            titleBean?.id = it.code
                            titleBean?.name = it.name
                            list.add(titleBean!!)
                        }
                    }
                }
            }

        }

        // The strip is always shown and the more image always hidden after this call.
        contentView.findViewById<HorizontalListView>(R.id.horizontal_lv).visibility = View.VISIBLE
        contentView.findViewById<ImageView>(R.id.more).visibility = View.GONE

        // A new adapter is created on every call rather than reusing the old one.
        mHorizontalListViewAdapter = HorizontalListViewAdapter(this)
        mHorizontalListViewAdapter?.setData(list)
        contentView.findViewById<HorizontalListView>(R.id.horizontal_lv)?.adapter = mHorizontalListViewAdapter
    }

    /**
     * 显示excel二级表的数据
     *
     * @param data 二级表数据
     */
    fun showExcelTwo(data: HomeData?, type: Int) {

        // Builds the level-2 table (0 area, 1 business type) from the real-time data, with area or
        // business-type codes as row ids, and binds it under head2.
        val list = ArrayList<ExcelTwoBean>()
        var rowBean: ExcelTwoBean?
        var listView : ListView? = null

        when (type) {

            0 -> {// 地区类型
                // The nested lets skip row building when data, table or body is null, leaving an
                // empty list that is still bound.
                data?.let {
                    it.areaTable?.let {
                        it.body?.let {
                            it.forEach {
                                rowBean = ExcelTwoBean()
                                rowBean?.name = it.areaName
                                rowBean?.sdkl = it.passengerFlow
                                rowBean?.sdxs = it.salesAmount
                                rowBean?.o2o = it.o2oSalesAmount
                                rowBean?.tgxs = it.groupPurchaseAmount
                                rowBean?.ysdc = it.budgetReached
                                rowBean?.kdj = it.customerOrderPrice
                                // id holds the area code, unlike the shop rows which get none.
                                rowBean?.id = it.areaCode

                                list.add(rowBean!!)
                            }
                        }
                    }
                }

                // listView2 and listView4 alternate, each with a minimum height of 140 pixels per
                // row, so 5 rows give 700.
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.GONE

                // Pull to refresh is disabled on the shown list.
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).minimumHeight = list.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView.findViewById<PullToRefreshListView>(R.id.listView2).refreshableView
            }

            1 -> {// 业务类型
                data?.let {
                    it.bizTypeTable?.let {
                        it.body?.let {
                            it.forEach {
                                rowBean = ExcelTwoBean()
                                rowBean?.name = it.bizTypeName
                                rowBean?.sdkl = it.passengerFlow
                                rowBean?.sdxs = it.salesAmount
                                rowBean?.o2o = it.o2oSalesAmount
                                rowBean?.tgxs = it.groupPurchaseAmount
                                rowBean?.ysdc = it.budgetReached
                                rowBean?.kdj = it.customerOrderPrice
                                rowBean?.id = it.bizType

                                list.add(rowBean!!)
                            }
                        }
                    }
                }

                contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.GONE

                contentView.findViewById<PullToRefreshListView>(R.id.listView4).minimumHeight = list.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.listView4).mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView.findViewById<PullToRefreshListView>(R.id.listView4).refreshableView
            }
        }
        // The adapter receives the list and type before the list is bound.
        mAdapter2?.setData(list, type)


        // The header is made focusable and clickable so its touch listener receives events.
        contentView.findViewById<View>(R.id.head2).isFocusable = true
        contentView.findViewById<View>(R.id.head2).isClickable = true
        contentView.findViewById<View>(R.id.head2).setOnTouchListener(mHeadListTouchLinstener)
        listView?.setOnTouchListener(mHeadListTouchLinstener)
        listView?.adapter = mAdapter2


    }

    /**
     * Real-time table kind: 0 for area, 1 for business type. The real-time refresh sets 1,
     * button_one sets 0 and button_two sets 1. showSort, showSecondSort, sortBySecondCond and the
     * infoType 0 branch of sortByOneCond read it.
     */
    var type: Int = 0

    /**
     * 根据排序结果刷新当前类别的表格数据
     */
    override fun sortByOneCond(issue: SortBean) {
        val issue = issue
        // Sort reply handler. infoType picks the section, then type (real-time) or todayType
        // (today, month, year) picks area or business-type rows. The rows are mapped the same way
        // as that section's builder and replace its list. Any other infoType changes nothing.
        val data = ArrayList<ExcelTwoBean>()
        var listView: ListView? = null
        data.clear()
        // The real-time branch maps salesAmount, o2oSalesAmount, groupPurchaseAmount and
        // budgetReached, as showExcelTwo does.
        if (infoType == 0 ){
            when (type) {

                0 -> {//区
                    // Area rows keep areaCode as id. A null reply or body gives an empty list that
                    // is still bound.
                    issue.data?.sortTableBody?.forEach {
                        val mBean = ExcelTwoBean()
                        mBean.name = it.areaName
                        mBean.sdkl = it.passengerFlow
                        mBean.sdxs = it.salesAmount
                        mBean.o2o = it.o2oSalesAmount
                        mBean.tgxs = it.groupPurchaseAmount
                        mBean.ysdc = it.budgetReached
                        mBean.kdj = it.customerOrderPrice
                        mBean.id = it.areaCode
                        data.add(mBean)
                    }
                    // Same list switching and row height as showExcelTwo.
                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).minimumHeight = data.size * 140

                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).mode= PullToRefreshBase.Mode.DISABLED
                    listView = contentView.findViewById<PullToRefreshListView>(R.id.listView2).refreshableView


                }


                1 ->{// 业务类型
                    issue.data?.sortTableBody?.forEach {
                        val mBean = ExcelTwoBean()
                        mBean.name = it.bizTypeName
                        mBean.sdkl = it.passengerFlow
                        mBean.sdxs = it.salesAmount
                        mBean.o2o = it.o2oSalesAmount
                        mBean.tgxs = it.groupPurchaseAmount
                        mBean.ysdc = it.budgetReached
                        mBean.kdj = it.customerOrderPrice
                        mBean.id = it.bizType
                        data.add(mBean)
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).minimumHeight = data.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).mode= PullToRefreshBase.Mode.DISABLED
                    listView = contentView.findViewById<PullToRefreshListView>(R.id.listView4).refreshableView
                }
            }
            // Rebinding with mAdapter2 matches showExcelTwo, so later type buttons keep using the
            // same adapter.
            mAdapter2?.setData(data, type)
            contentView.findViewById<View>(R.id.head2).isFocusable = true
            contentView.findViewById<View>(R.id.head2).isClickable = true
            contentView.findViewById<View>(R.id.head2).setOnTouchListener(mHeadListTouchLinstener)
            listView?.setOnTouchListener(mHeadListTouchLinstener)
            listView?.adapter = mAdapter2


        }else if (infoType ==1){
            // The today branch maps netSales, grossProfitRate, netInventory and
            // inventoryDaysOfTurnover, as showTodayExcel does.
            when (todayType) {

                0 -> {//区
                    // Area rows keep areaCode as id; business-type rows below keep bizType.
                    issue.data?.sortTableBody?.forEach {
                        val mBean = ExcelTwoBean()
                        mBean.name = it.areaName
                        mBean.sdkl = it.passengerFlow
                        mBean.sdxs = it.netSales
                        mBean.o2o = it.grossProfitRate
                        mBean.tgxs = it.netInventory
                        mBean.ysdc = it.inventoryDaysOfTurnover
                        mBean.kdj = it.customerOrderPrice
                        mBean.id = it.areaCode
                        data.add(mBean)
                    }
                    // Same list switching and 140-pixel row height as showTodayExcel.
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).minimumHeight = data.size * 140

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).mode = PullToRefreshBase.Mode.DISABLED
                    listView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).refreshableView


                }


                1 ->{// 业务类型
                    issue.data?.sortTableBody?.forEach {
                        val mBean = ExcelTwoBean()
                        mBean.name = it.bizTypeName
                        mBean.sdxs = it.netSales
                        mBean.o2o = it.grossProfitRate
                        mBean.tgxs = it.netInventory
                        mBean.ysdc = it.inventoryDaysOfTurnover
                        mBean.kdj = it.customerOrderPrice
                        mBean.id = it.bizType
                        mBean.sdkl = it.passengerFlow
                        data.add(mBean)
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).minimumHeight = data.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).mode= PullToRefreshBase.Mode.DISABLED
                    listView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).refreshableView
                }
            }
            // The header listener and adapter are attached the same way as in showTodayExcel.
            contentView.findViewById<View>(R.id.today_head2).isFocusable = true
            contentView.findViewById<View>(R.id.today_head2).isClickable = true
            contentView.findViewById<View>(R.id.today_head2).setOnTouchListener(mTodayHeadListTouchLinstener)
            mTodayAdapter?.setData(data, todayType)

            listView?.setOnTouchListener(mTodayHeadListTouchLinstener)
            listView?.adapter = mTodayAdapter

        }else if (infoType ==2 ){
            // The month branch uses the period mapping and hides month_listView4, as
            // showMonthExcel does.
            when (todayType) {

                0 -> {//区
                    issue.data?.sortTableBody?.forEach {
                        val mBean = ExcelTwoBean()
                        mBean.name = it.areaName
                        mBean.sdkl = it.passengerFlow
                        mBean.sdxs = it.netSales
                        mBean.o2o = it.grossProfitRate
                        mBean.tgxs = it.netInventory
                        mBean.ysdc = it.inventoryDaysOfTurnover
                        mBean.kdj = it.customerOrderPrice
                        mBean.id = it.areaCode
                        data.add(mBean)
                    }

                    // Exactly one of the three month lists ends up visible.
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).minimumHeight = data.size * 140

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).mode = PullToRefreshBase.Mode.DISABLED
                    listView = contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).refreshableView


                }


                1 ->{// 业务类型
                    issue.data?.sortTableBody?.forEach {
                        val mBean = ExcelTwoBean()
                        mBean.name = it.bizTypeName
                        mBean.sdxs = it.netSales
                        mBean.o2o = it.grossProfitRate
                        mBean.tgxs = it.netInventory
                        mBean.ysdc = it.inventoryDaysOfTurnover
                        mBean.kdj = it.customerOrderPrice
                        mBean.id = it.bizType
                        mBean.sdkl = it.passengerFlow

                        data.add(mBean)
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).minimumHeight = data.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).mode= PullToRefreshBase.Mode.DISABLED
                    listView = contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).refreshableView
                }
            }
            // Header flags and listener match showMonthExcel.
            contentView.findViewById<View>(R.id.month_head2).isFocusable = true
            contentView.findViewById<View>(R.id.month_head2).isClickable = true
            contentView.findViewById<View>(R.id.month_head2).setOnTouchListener(mMonthHeadListTouchLinstener)
            mMonthAdapter?.setData(data, todayType)

            listView?.setOnTouchListener(mMonthHeadListTouchLinstener)
            listView?.adapter = mMonthAdapter
        }else if (infoType ==3){
            // The year branch mirrors the month one, using the year lists and adapter.
            when (todayType) {

                0 -> {//区
                    issue.data?.sortTableBody?.forEach {
                        val mBean = ExcelTwoBean()
                        mBean.name = it.areaName
                        mBean.sdkl = it.passengerFlow
                        mBean.sdxs = it.netSales
                        mBean.o2o = it.grossProfitRate
                        mBean.tgxs = it.netInventory
                        mBean.ysdc = it.inventoryDaysOfTurnover
                        mBean.kdj = it.customerOrderPrice
                        mBean.id = it.areaCode
                        data.add(mBean)
                    }
                    // Exactly one of the three year lists ends up visible.
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).minimumHeight = data.size * 140

                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).mode = PullToRefreshBase.Mode.DISABLED
                    listView = contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).refreshableView


                }


                1 ->{// 业务类型
                    issue.data?.sortTableBody?.forEach {
                        val mBean = ExcelTwoBean()
                        mBean.name = it.bizTypeName
                        mBean.sdxs = it.netSales
                        mBean.o2o = it.grossProfitRate
                        mBean.tgxs = it.netInventory
                        mBean.ysdc = it.inventoryDaysOfTurnover
                        mBean.kdj = it.customerOrderPrice
                        mBean.id = it.bizType
                        mBean.sdkl = it.passengerFlow

                        data.add(mBean)
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).minimumHeight = data.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).mode= PullToRefreshBase.Mode.DISABLED
                    listView = contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).refreshableView
                }
            }
            // Header flags and listener match showYearExcel.
            contentView.findViewById<View>(R.id.year_head2).isFocusable = true
            contentView.findViewById<View>(R.id.year_head2).isClickable = true
            contentView.findViewById<View>(R.id.year_head2).setOnTouchListener(mYearHeadListTouchLinstener)
            mYearAdapter?.setData(data, todayType)

            listView?.setOnTouchListener(mYearHeadListTouchLinstener)
            listView?.adapter = mYearAdapter
        }


    }
	override fun sortBySecondCond(issue: SortBean) {
		// Second-level sort reply. It always rebuilds the real-time shop table under head3,
		// choosing listView3 or listView6 by type, and does not read infoType.
		val data = ArrayList<ExcelTwoBean>()
		var listView: ListView? = null
		// Rows are mapped as in showExcelThree and carry no id.
		when (type) {
			0 -> {
				issue.data?.sortTableBody?.forEach {
					data.add(ExcelTwoBean().apply {
						name = it.shopName
						sdxs = it.salesAmount
						sdkl = it.passengerFlow
						o2o = it.o2oSalesAmount
						tgxs = it.groupPurchaseAmount
						ysdc = it.budgetReached
						kdj = it.customerOrderPrice
					})
				}
				// Same list switching and row height as showExcelThree.
				contentView.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.VISIBLE
				contentView.findViewById<PullToRefreshListView>(R.id.listView6).visibility = View.GONE
				contentView.findViewById<PullToRefreshListView>(R.id.listView3).minimumHeight = data.size * 140
				contentView.findViewById<PullToRefreshListView>(R.id.listView3).mode = PullToRefreshBase.Mode.DISABLED
				listView = contentView.findViewById<PullToRefreshListView>(R.id.listView3).refreshableView
			}
			1 -> {
				issue.data?.sortTableBody?.forEach {
					data.add(ExcelTwoBean().apply {
						name = it.shopName
						sdkl = it.passengerFlow
						sdxs = it.salesAmount
						o2o = it.o2oSalesAmount
						tgxs = it.groupPurchaseAmount
						ysdc = it.budgetReached
						kdj = it.customerOrderPrice
					})
				}
				contentView.findViewById<PullToRefreshListView>(R.id.listView6).visibility = View.VISIBLE
				contentView.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.GONE
				contentView.findViewById<PullToRefreshListView>(R.id.listView6).minimumHeight = data.size * 140
				contentView.findViewById<PullToRefreshListView>(R.id.listView6).mode = PullToRefreshBase.Mode.DISABLED
				listView = contentView.findViewById<PullToRefreshListView>(R.id.listView6).refreshableView
			}
		}
		// The adapter gets the sorted rows before the list is rebound.
		mAdapter3?.setData(data, type)
		contentView.findViewById<View>(R.id.head3).isFocusable = true
		contentView.findViewById<View>(R.id.head3).isClickable = true
		contentView.findViewById<View>(R.id.head3).setOnTouchListener(mHeadListTouchLinstener2)
		listView?.setOnTouchListener(mHeadListTouchLinstener2)
		listView?.adapter = mAdapter3
	}


	/**
	 * Fills the hour table in listView1 from allTimeSlotTable. The list stays hidden until the
	 * excel button is pressed.
	 */
	fun showExcel(data: HomeData?) {

		val list: ArrayList<ExcelOneBean> = arrayListOf()
		data?.allTimeSlotTable?.body?.forEach { bean ->
			list.add(ExcelOneBean().apply {
				// name holds the hour, kdj the penetration rate, sdkl passenger flow and sdxs
				// sales.
				name = bean.hour
				kdj = bean.penetrationRate
				sdkl = bean.passengerFlow
				sdxs = bean.salesAmount
			})
		}
		// A null table or body leaves the adapter with an empty list.
		mAdapter?.setData(list)
		contentView.findViewById<ListView>(R.id.listView1).adapter = mAdapter
	}


	/**
	 * Builds the penetration line chart view and draws it, storing the view in lineView without
	 * attaching it. The kdj button later adds it to fragment_layout.
	 */
	fun showKdj(timeSlot: PenetrationRateTimeSlot?,
				lastYearTimeSlot: lastYearPenetrationRateTimeSlot?) {
		val layoutInflater = LayoutInflater.from(this@BusinessCategoryActivity)
		lineView = layoutInflater.inflate(R.layout.current_line2_chart_layout, null)
		(lineView?.findViewById<TextView>(R.id.line_chart_name_txt) as TextView).text = "渗透率(%)"
		(lineView?.findViewById<TextView>(R.id.dq) as TextView).text = "当前(%)"
		(lineView?.findViewById<TextView>(R.id.sq) as TextView).text = "去同(%)"
		// line_chart refers to the chart in this new view until the next call.
		line_chart = lineView?.findViewById<LineChart>(R.id.line_chart)
		CommonUtils.showCurrentLine2Chart(line_chart, this@BusinessCategoryActivity,
				timeSlot, lastYearTimeSlot)
	}

	/**
	 * Builds the passenger bar chart view into barView and draws it, also without attaching it;
	 * the sdkl button adds it later.
	 */
	fun showSdklChart(passengerFlowTimeSlot: PassengerFlowTimeSlot?, lastYearTimeSlot: lastYearPassengerFlowTimeSlot?) {
		val layoutInflater = LayoutInflater.from(this@BusinessCategoryActivity)
		barView = layoutInflater.inflate(R.layout.current_bar_chart_layout, null)
		(barView?.findViewById<TextView>(R.id.bar_chart_name_txt) as TextView).text = "客流（笔）"
		// bar_chart now points at this chart, until another builder overwrites it.
		bar_chart = barView?.findViewById<BarChart>(R.id.bar_chart)
		CommonUtils.showCurrentBarChart(bar_chart, this@BusinessCategoryActivity, passengerFlowTimeSlot, lastYearTimeSlot)
	}

	/**
	 * Builds the sales line chart and makes it the only child of fragment_layout, matching the
	 * sdxs button that initData marks selected.
	 */
	fun showSdxsChart(salesAmountTimeSlot: SalesAmountTimeSlot?, timeSlot: lastYearSalesAmountTimeSlot?) {
		val layoutInflater = LayoutInflater.from(this@BusinessCategoryActivity)
		sdxslineView = layoutInflater.inflate(R.layout.current_line_chart_layout, null)
		(sdxslineView?.findViewById<TextView>(R.id.line_chart_name_txt) as TextView).text = "销售（千元）"
		sdxslineChart = sdxslineView?.findViewById<LineChart>(R.id.line_chart)
		// removeAllViews first, because fragment_layout is meant to hold one chart and a view can
		// have only one parent.
		contentView.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
		contentView.findViewById<LinearLayout>(R.id.fragment_layout).addView(sdxslineView, 0)
		CommonUtils.showCurrentLineChart(sdxslineChart, this@BusinessCategoryActivity, salesAmountTimeSlot, timeSlot)
	}
    /**
     * Fills the real-time summary, the budget doughnut, the channel amounts and the retail
     * progress bar. It then replaces fl_unit_content with a report fragment whose arguments hold
     * only the params list, with no data_type.
     */
    fun shwoPartData(data: HomeData?) {
        // Missing data prints "null" after the update-time caption.
        contentView.findViewById<TextView>(R.id.updateTime).text = "数据更新时间\n" + data?.dataUpdateTime //数据更新时间
        contentView.findViewById<TextView>(R.id.ljxs_number).text = data?.totalSalesAmount?.value
        contentView.findViewById<TextView>(R.id.kl).text = data?.totalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.kd).text = data?.totalCustomerOrderPrice?.value
        contentView.findViewById<TextView>(R.id.xj_num).text = data?.cashPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.yhk_num).text = data?.bankCardPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.yd_num).text = data?.mobilePaymentRatio?.value
        contentView.findViewById<TextView>(R.id.yfk_num).text = data?.prepaidCardPaymentRatio?.value


        // The doughnut shows 0 when data, budgetReached or its value is null, or has no "%".
        var s = 0f
        //预算达成
        if (data?.budgetReached?.value != null) {
            // The doughnut value drops the last character of a "%" value. For example, "75%" gives
            // 75f; otherwise it stays 0f.
            if (data?.budgetReached?.value!!.contains("%")) {
                s = data?.budgetReached?.value?.substring(0, data?.budgetReached?.value!!.length - 1)?.toFloat()!!
            }
        }

        // setValue here takes only the number, unlike the period doughnuts, which also pass
        // colours.
        contentView.findViewById<DoughnutView>(R.id.doughnutView).setValue(s)


        // Channel, online and offline figures are shown as delivered.
        contentView.findViewById<TextView>(R.id.tgs_num).text = data?.groupPurchaseAmount?.value
        contentView.findViewById<TextView>(R.id.pfxs_num).text = data?.wholesaleSalesAmount?.value
        contentView.findViewById<TextView>(R.id.hyxs_num).text = data?.memberSalesAmount?.value
        contentView.findViewById<TextView>(R.id.lsxs_num).text = data?.retailSalesAmount?.value
        contentView.findViewById<TextView>(R.id.ls_online_title).text = data?.retailSalesOnlineAmount?.value
        contentView.findViewById<TextView>(R.id.kl_online_title).text = data?.retailSalesOnlinePassengerFlow?.value
        contentView.findViewById<TextView>(R.id.kd_online_title).text = data?.retailSalesOnlineCustomerOrderPrice?.value
        contentView.findViewById<TextView>(R.id.ls_xx_title).text = data?.retailSalesUnderlineAmount?.value
        contentView.findViewById<TextView>(R.id.kl_xx_online_title).text = data?.retailSalesUnderlinePassengerFlow?.value
        contentView.findViewById<TextView>(R.id.kd_xx_online_title).text = data?.retailSalesUnderlineCustomerOrderPrice?.value
        // Progress string for the retail bar. For example, "88.8%" becomes "88.8"; null or no "%"
        // becomes "0".
        var str = "";
        if (null!= data?.retailSalesAmountReached?.value){
            if (data?.retailSalesAmountReached?.value!!.contains("%")){
                str = data?.retailSalesAmountReached?.value?.substring(0, data?.retailSalesAmountReached?.value!!.length - 1)!!
            }else{
                str = "0";
            }
        }else{
            str = "0";
        }
        //累计零售额达成率进度条 参数str 进度值 string类型
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pb).setProgress(str);

        // The text beside the bar shows the original ratio string.
        contentView.findViewById<TextView>(R.id.lsxs_pb_num).text = data?.retailSalesAmountReached?.value


        val realTimeSixChannelsKpiTabs = data?.realTimeSixChannelsKpiTabs

        // A new fragment replaces the content of fl_unit_content on every response.
        val createFragment = NationwideReportContentFragment()
        //传入参数
        val bundle = Bundle()
        bundle.putParcelableArrayList("params", realTimeSixChannelsKpiTabs)
        createFragment.arguments = bundle
        // commitAllowingStateLoss lets the replacement run after the state has been saved.
        supportFragmentManager.beginTransaction().replace(R.id.fl_unit_content, createFragment).commitAllowingStateLoss()


    }

    /**
     * Shows the error text and stops all four refresh animations, whatever the mode. It then hides
     * the current mode's section, which stays hidden until initData runs again through a mode tab.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        val toast = Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT)
        toast.show()
        // Finishing a layout that is not refreshing is harmless for SmartRefreshLayout, so all
        // four are ended without checking which one was active.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.month_category_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.year_category_refreshLayout).finishRefresh()
        // Only the section matching infoType is hidden; any other value hides none.
        if (infoType == 0) {
            contentView.findViewById<View>(R.id.category_current)?.visibility = View.GONE
        }else if (infoType == 1) {
            contentView.findViewById<View>(R.id.category_today)?.visibility = View.GONE
        }else if (infoType == 2) {
            contentView.findViewById<View>(R.id.category_month)?.visibility = View.GONE
        }else if (infoType == 3) {
            contentView.findViewById<View>(R.id.category_year)?.visibility = View.GONE
        }
    }

    /**
     * Stores the picked time as the new date and triggers the refresh layout chosen by timeType.
     * That refresh listener sends the request with this date.
     */
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        // getDateToString converts the picker's milliseconds into the string form the requests
        // use.
        date = CommonUtils.getDateToString(millseconds)
        // 1 refreshes the year section, 2 the month section and 3 the today section; any other
        // value only updates date.
        if (timeType == 1){
            contentView.findViewById<SmartRefreshLayout>(R.id.year_category_refreshLayout).autoRefresh()
        }else if (timeType == 2){
            contentView.findViewById<SmartRefreshLayout>(R.id.month_category_refreshLayout).autoRefresh()
        }else if (timeType == 3){
            contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).autoRefresh()
        }
    }

    /**
     * Toggles the sort direction for the today, month and year tables. The arrow image is chosen
     * from the net-sales flag before the flip, then all five flags of the current kind flip. The
     * caller sends the flipped value. Example: the first click shows paixub and sends ASC, the
     * second shows paixua and sends DESC.
     */
    fun ToadyshowSort(view: ImageView?) {
        when {
            todayType == 0 -> {
                // Because the five flags are always equal, the net-sales flag decides the arrow
                // for every column.
                view?.background = if (mTodayAreaJESort == UrlConstant.DESC) resources.getDrawable(R.drawable.paixub) else resources.getDrawable(R.drawable.paixua)
                // All five flip on every click, so the order of columns clicked does not break
                // their equality.
                mTodayAreaJESort = if (mTodayAreaJESort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayAreaKLSort = if (mTodayAreaKLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayAreaMLLSort = if (mTodayAreaMLLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayAreaKCJESort = if (mTodayAreaKCJESort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayAreaZZTSSort = if (mTodayAreaZZTSSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
            }
            // Business-type flags follow the same scheme. Any todayType other than 0 or 1 changes
            // nothing.
            todayType == 1 -> {
                view?.background = if (mTodayFormatJESort == UrlConstant.DESC) resources.getDrawable(R.drawable.paixub) else resources.getDrawable(R.drawable.paixua)
                mTodayFormatJESort = if (mTodayFormatJESort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayFormaKLSort = if (mTodayFormaKLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayFormaMLLSort = if (mTodayFormaMLLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayFormaKCJESort = if (mTodayFormaKCJESort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayFormaZZTSSort = if (mTodayFormaZZTSSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
            }
            else -> { }
        }
    }
    /**
     * Location list from the data extra. It is indexed by chooseid or position for the header
     * labels and the request codes.
     */
    var locationDatas: ArrayList<ExcelTwoBean>? = null

    // Wires the sort headers, refresh, scroll, date picker and tab listeners of the today, month, year and current views.
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    fun initListener() {

        // Today header column 7: sets today_kcts_img to the new direction, resets the other four
        // arrows and asks the presenter to sort the stored today rows by INVENTORYDAYSOFTUNRNOVER.
        contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)
                ?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // ToadyshowSort runs first, so the flags read at the end already hold the
                        // new direction.
                        ToadyshowSort(contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById(R.id.today_kcts_img))

                        // The other four arrows return to the neutral image, so only the clicked
                        // column shows a direction.
                        contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)
                                ?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                        contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                        contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                        contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))

                        // todayType selects both the serialized body (area or business type) and
                        // the matching flag. The result is handled by the sortByOneCond callback
                        // for the current infoType.
                        mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) todayData?.areaTable?.body else todayData?.bizTypeTable?.body).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, if (todayType == 0) mTodayAreaZZTSSort else mTodayFormaZZTSSort)
                    }
                })
        // Month copy of the column 7 handler. It serializes monthData but reads and flips the same
        // flags as the today section.
        contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById(R.id.today_kcts_img))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                // The month handler sends the same sort key as the today one; only the data source
                // differs.
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) monthData?.areaTable?.body else monthData?.bizTypeTable?.body).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, if (todayType == 0) mTodayAreaZZTSSort else mTodayFormaZZTSSort)
            }
        })
        // Year copy of the column 7 handler, serializing yearData.
        contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById(R.id.today_kcts_img))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) yearData?.areaTable?.body else yearData?.bizTypeTable?.body).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, if (todayType == 0) mTodayAreaZZTSSort else mTodayFormaZZTSSort)
            }
        })
        // Today column 6: sorts by NETINVENTORY and marks today_kcje_img, resetting the other
        // arrows.
        contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById(R.id.today_kcje_img))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                // Uses the stock-amount flags, which equal the others because ToadyshowSort flips
                // them all together.
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) todayData?.areaTable?.body else todayData?.bizTypeTable?.body).toString(), UrlConstant.NETINVENTORY, if (todayType == 0) mTodayAreaKCJESort else mTodayFormaKCJESort)
            }
        })
        // Month copy of column 6, reading monthData.
        contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById(R.id.today_kcje_img))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) monthData?.areaTable?.body else monthData?.bizTypeTable?.body).toString(), UrlConstant.NETINVENTORY, if (todayType == 0) mTodayAreaKCJESort else mTodayFormaKCJESort)
            }
        })
        // Year copy of column 6, reading yearData.
        contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById(R.id.today_kcje_img))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) yearData?.areaTable?.body else yearData?.bizTypeTable?.body).toString(), UrlConstant.NETINVENTORY, if (todayType == 0) mTodayAreaKCJESort else mTodayFormaKCJESort)
            }
        })

        // Today column 4: sorts by GROSSPROFITRATE and marks today_mll_img.
        contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById(R.id.today_mll_img))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                // The margin-rate flags are chosen by todayType, as for the other columns.
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) todayData?.areaTable?.body else todayData?.bizTypeTable?.body).toString(), UrlConstant.GROSSPROFITRATE, if (todayType == 0) mTodayAreaMLLSort else mTodayFormaMLLSort)
            }
        })
        // Month copy of column 4.
        contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById(R.id.today_mll_img))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) monthData?.areaTable?.body else monthData?.bizTypeTable?.body).toString(), UrlConstant.GROSSPROFITRATE, if (todayType == 0) mTodayAreaMLLSort else mTodayFormaMLLSort)
            }
        })
        // Year copy of column 4.
        contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById(R.id.today_mll_img))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) yearData?.areaTable?.body else yearData?.bizTypeTable?.body).toString(), UrlConstant.GROSSPROFITRATE, if (todayType == 0) mTodayAreaMLLSort else mTodayFormaMLLSort)
            }
        })

        // Today column 3: sorts by PASSENGERFLOW and marks today_kl_imgs.
        contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView3)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById(R.id.today_kl_imgs))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                // The passenger flags are chosen by todayType.
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) todayData?.areaTable?.body else todayData?.bizTypeTable?.body).toString(), UrlConstant.PASSENGERFLOW, if (todayType == 0) mTodayAreaKLSort else mTodayFormaKLSort)
            }
        })
        // Month copy of column 3.
        contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView3)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById(R.id.today_kl_imgs))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) monthData?.areaTable?.body else monthData?.bizTypeTable?.body).toString(), UrlConstant.PASSENGERFLOW, if (todayType == 0) mTodayAreaKLSort else mTodayFormaKLSort)
            }
        })
        // Year copy of column 3.
        contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView3)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById(R.id.today_kl_imgs))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) yearData?.areaTable?.body else yearData?.bizTypeTable?.body).toString(), UrlConstant.PASSENGERFLOW, if (todayType == 0) mTodayAreaKLSort else mTodayFormaKLSort)
            }
        })

        // Today column 2: sorts by NETSALES and marks today_je_img.
        contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById(R.id.today_je_img))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                // Net sales uses mTodayAreaJESort or mTodayFormatJESort, the flags that also
                // decide the arrow image.
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) todayData?.areaTable?.body else todayData?.bizTypeTable?.body).toString(), UrlConstant.NETSALES, if (todayType == 0) mTodayAreaJESort else mTodayFormatJESort)
            }
        })
        // Month copy of column 2.
        contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById(R.id.today_je_img))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) monthData?.areaTable?.body else monthData?.bizTypeTable?.body).toString(), UrlConstant.NETSALES, if (todayType == 0) mTodayAreaJESort else mTodayFormatJESort)
            }
        })
        // Year copy of column 2.
        contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById(R.id.today_je_img))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) yearData?.areaTable?.body else yearData?.bizTypeTable?.body).toString(), UrlConstant.NETSALES, if (todayType == 0) mTodayAreaJESort else mTodayFormatJESort)
            }
        })

        // Real-time head2 sales title: showSort sets xs_img, the other two arrows are reset and
        // the datas rows for the current type are sent for sorting by SALESAMOUNT.
        contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)
                ?.findViewById<TextView>(R.id.current_textView2_title)?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // showSort flips the flags before they are read below, so the request
                        // carries the new direction.
                        showSort(contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById(R.id.xs_img))
                        contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.ysdc_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                        contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.kl_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                        // type 0 serializes the area table with the area flag, anything else the
                        // business-type table with the format flag.
                        mPresenter!!.sortByOneCond(JSONArray.toJSON(if (type == 0) datas?.areaTable?.body else datas?.bizTypeTable?.body).toString(), UrlConstant.SALESAMOUNT, if (type == 0) mCurrentAreaSort else mCurrentFormatSort)
                    }
                })
        // Real-time textView8 column sorts by BUDGETRACHED and marks ysdc_img.
        contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView8)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showSort(contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById(R.id.ysdc_img))
                contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.xs_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.kl_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                // The budget flags equal the sales flags, since showSort flips all three together.
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (type == 0) datas?.areaTable?.body else datas?.bizTypeTable?.body).toString(), UrlConstant.BUDGETRACHED, if (type == 0) mCurrentAreaYSDCSort else mCurrentFormatYSDCSort)
            }
        })
        // Real-time textView3 column sorts by PASSENGERFLOW and marks kl_img.
        contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView3)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showSort(contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById(R.id.kl_img))
                contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.ysdc_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.xs_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (type == 0) datas?.areaTable?.body else datas?.bizTypeTable?.body).toString(), UrlConstant.PASSENGERFLOW, if (type == 0) mCurrentAreaKLSort else mCurrentFormatKLSort)
            }
        })

        // Shop table sales title: showSecondSort sets xs_img, and the body of the choosePositon
        // entry in the level-2 table is sent to sortBySecondCond by SALESAMOUNT.
        contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)
                ?.findViewById<TextView>(R.id.current_textView2_title)?.setOnClickListener {
                    showSecondSort(contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById(R.id.xs_img))
                    contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.ysdc_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                    contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.kl_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                    // choosePositon must be a valid index into the level-2 table for the current
                    // type. The type buttons reset it to 0.
                    mPresenter!!.sortBySecondCond(JSONArray.toJSON(if (type == 0) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else datas?.bizTypeLevel2Table?.get(choosePositon)?.data?.body).toString(), UrlConstant.SALESAMOUNT, if (type == 0) mCurrentAreaSecondSort else mCurrentFormatSecondSort)
                }
        // Shop table textView8 column sorts the chosen entry by BUDGETRACHED.
        contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView8)?.setOnClickListener {
            showSecondSort(contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById(R.id.ysdc_img))
            contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.xs_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
            contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.kl_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
            mPresenter!!.sortBySecondCond(JSONArray.toJSON(if (type == 0) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else datas?.bizTypeLevel2Table?.get(choosePositon)?.data?.body).toString(), UrlConstant.BUDGETRACHED, if (type == 0) mCurrentAreaYSDCSecondSort else mCurrentFormatYSDCSecondSort)
        }
        // Shop table textView3 column sorts the chosen entry by PASSENGERFLOW.
        contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView3)?.setOnClickListener {
            showSecondSort(contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById(R.id.kl_img))
            contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.ysdc_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
            contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.xs_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
            mPresenter!!.sortBySecondCond(JSONArray.toJSON(if (type == 0) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else datas?.bizTypeLevel2Table?.get(choosePositon)?.data?.body).toString(), UrlConstant.PASSENGERFLOW, if (type == 0) mCurrentAreaKLSecondSort else mCurrentFormatKLSecondSort)
        }

        // Refresh resets todayType to 1, the business-type table the response shows. Afterwards,
        // sort clicks in every period section read bizTypeTable until one of the tab buttons sets
        // todayType again.
        contentView?.findViewById<SmartRefreshLayout>(R.id.year_category_refreshLayout)!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                todayType = 1
                // Index rule as in initData: chooseid parsed with parseInt, otherwise position. A
                // non-numeric chooseid throws NumberFormatException, and an index past the list
                // end throws as well.
                categoryLv2Code = locationDatas!![if (chooseid != null) Integer.parseInt(chooseid!!) else position!!].id
                // Sends bucode, the stored user, date, the categoryCode extra and the location id.
                // The reply arrives in showYearData.
                mPresenter!!.requestYearCategoryData(bucode, SPManager.getInstance().user, date, intent.getStringExtra("categoryCode"), categoryLv2Code)
            }
        })

        // The top button gets a listener built with this activity.
        contentView?.findViewById<Button>(R.id.year_category_top)!!.setOnClickListener(YearScrollToTopClickListener(this@BusinessCategoryActivity))
        // The top button shows once the value reported by the scroll view exceeds 400. For
        // example, 401 shows it and 400 hides it.
        contentView?.findViewById<ObservableScrollView>(R.id.year_category_scrollView_content)!!.setScrollListener(object : ObservableScrollView.ScrollListener {
            override fun scrollOritention(oritention: Int) {
                contentView?.findViewById<Button>(R.id.year_category_top)!!.visibility = if (oritention > 400) View.VISIBLE else View.GONE
            }
        })
        // Tapping the year header area opens a dialog through a listener built with this activity.
        contentView?.findViewById<RelativeLayout>(R.id.year_category_avatar_layout)!!.setOnClickListener(YearCarIdsDialogClickListener(this@BusinessCategoryActivity))

        //日期选择
        contentView?.findViewById<RelativeLayout>(R.id.year_choose_time)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The picker is built on the first tap with this activity as callback and reused
                // afterwards.
                if (mDialogYear == null) {
                    mDialogYear = TimePickerDialog.Builder()
                            .setType(Type.YEAR_MONTH_DAY)
                            .setCallBack(this@BusinessCategoryActivity)
                            .setThemeColor(resources.getColor(R.color.main_color))
                            .setWheelItemTextSize(18)
                            .setTitleStringId("选择时间")
                            .build()
                }
                // timeType is set before the picker opens, so onDateSet refreshes the year
                // section.
                timeType = 1
                // The tag distinguishes this picker from the month and day ones in the fragment
                // manager.
                mDialogYear?.show(supportFragmentManager, "year")
            }
        })

        // Year area tab: sets area texts from Constants, swaps todayAreaView into
        // year_fragment_layout, sets todayType to 0, resets the arrows and rebuilds the table from
        // yearData without sending a new request.
        contentView?.findViewById<TextView>(R.id.year_btn2)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                contentView?.findViewById<TextView>(R.id.year_title)!!.setText(Constants.categorySecond)
                contentView?.findViewById<TextView>(R.id.year_title2)!!.setText(Constants.areaFour)
                contentView?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView1)?.setText(Constants.areaThree)
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.year_btn2))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn1))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn3))
                // The layout is cleared first so it holds only the area chart. addView throws if
                // todayAreaView is still null.
                contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout)!!.removeAllViews()
                contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout)!!.addView(todayAreaView, 0)
                // Setting todayType here also changes which flags and bodies the month and today
                // header clicks use.
                todayType = 0
                // The arrow reset looks for today_head2 inside category_year; the sort flags
                // themselves keep their values.
                initSortStatus(contentView?.findViewById<View>(R.id.category_year)?.findViewById(R.id.today_head2))
                // The table is built from the yearData already stored; no new request is sent.
                showYearExcel(yearData, todayType)
            }
        })
        // Year business-type tab: restores the business-type texts, swaps todayFormatsView back
        // in, sets todayType to 1 and rebuilds the table from yearData.
        contentView?.findViewById<TextView>(R.id.year_btn1)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                contentView?.findViewById<TextView>(R.id.year_title)!!.text = "·  业态销售净额  ·"
                contentView?.findViewById<TextView>(R.id.year_title2)!!.text = "·  业态销售  ·"
                contentView?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "业态"
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.year_btn1))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn2))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn3))
                contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout)!!.removeAllViews()
                // addView throws if todayFormatsView has not been built yet.
                contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout)!!.addView(todayFormatsView, 0)
                todayType = 1
                showYearExcel(yearData, todayType)
                initSortStatus(contentView?.findViewById<View>(R.id.category_year)?.findViewById(R.id.today_head2))
            }
        })

        // Year tab: reruns initData, which re-reads the extras, shows the year section and starts
        // a new year refresh.
        contentView?.findViewById<TextView>(R.id.category_year_btn)!!.setOnClickListener {
            infoType = 3
            initData(infoType)
        }



        contentView?.findViewById<SmartRefreshLayout>(R.id.month_category_refreshLayout)!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                todayType = 1
                // Same index rule as the year refresh.
                categoryLv2Code = locationDatas!![if (chooseid != null) Integer.parseInt(chooseid!!) else position!!].id
                // The reply arrives in showMonthData.
                mPresenter!!.requestMonthCategoryData(bucode, SPManager.getInstance().user, date, intent.getStringExtra("categoryCode"), categoryLv2Code)
            }
        })

        // Month top button listener built with this activity.
        contentView?.findViewById<Button>(R.id.month_category_top)!!.setOnClickListener(MonthScrollToTopClickListener(this@BusinessCategoryActivity))
        contentView?.findViewById<ObservableScrollView>(R.id.month_category_scrollView_content)!!.setScrollListener(object : ObservableScrollView.ScrollListener {
            override fun scrollOritention(oritention: Int) {
                contentView?.findViewById<Button>(R.id.month_category_top)!!.visibility = if (oritention > 400) View.VISIBLE else View.GONE
            }
        })
        // Tapping the month header area opens a dialog through a listener built with this
        // activity.
        contentView?.findViewById<RelativeLayout>(R.id.month_category_avatar_layout)!!.setOnClickListener(MonthCarIdsDialogClickListener(this@BusinessCategoryActivity))

        contentView?.findViewById<RelativeLayout>(R.id.month_choose_time)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Built on the first tap and reused.
                if (mDialogMonth == null) {
                    mDialogMonth = TimePickerDialog.Builder()
                            .setType(Type.YEAR_MONTH_DAY)
                            .setCallBack(this@BusinessCategoryActivity)
                            .setThemeColor(resources.getColor(R.color.main_color))
                            .setWheelItemTextSize(18)
                            .setTitleStringId("选择时间")
                            .build()
                }
                // timeType 2 makes onDateSet refresh the month section.
                timeType = 2
                mDialogMonth?.show(supportFragmentManager, "month")
            }
        })
        // Month area tab: area texts from Constants, todayAreaView swapped in, todayType 0 and the
        // table rebuilt from monthData.
        contentView?.findViewById<TextView>(R.id.month_btn2)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                contentView?.findViewById<TextView>(R.id.month_title)!!.setText(Constants.categorySecond)
                contentView?.findViewById<TextView>(R.id.month_title2)!!.setText(Constants.areaFour)
                contentView?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView1)?.setText(Constants.areaThree)
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.month_btn2))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn1))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn3))
                contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout)!!.removeAllViews()
                // addView throws if todayAreaView is null.
                contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout)!!.addView(todayAreaView, 0)
                todayType = 0
                // The table is rebuilt before the arrows are reset, the reverse of the year area
                // tab order; the result is the same.
                showMonthExcel(monthData, todayType)

                // Resets arrows found by today_head2 inside category_month; the flags keep their
                // values.
                initSortStatus(contentView?.findViewById<View>(R.id.category_month)?.findViewById(R.id.today_head2))
            }
        })
        // Month business-type tab: business-type texts, todayFormatsView swapped in, todayType 1
        // and the table rebuilt from monthData.
        contentView?.findViewById<TextView>(R.id.month_btn1)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                contentView?.findViewById<TextView>(R.id.month_title)!!.text = "·  业态销售净额  ·"
                contentView?.findViewById<TextView>(R.id.month_title2)!!.text = "·  业态销售  ·"
                contentView?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "业态"
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.month_btn1))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn2))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn3))
                contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout)!!.removeAllViews()
                contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout)!!.addView(todayFormatsView, 0)
                todayType = 1
                // Rebuilds from the stored monthData, with no new request.
                showMonthExcel(monthData, todayType)
                initSortStatus(contentView?.findViewById<View>(R.id.category_month)?.findViewById(R.id.today_head2))
            }
        })

        // Month tab: reruns initData with infoType 2, starting a new month refresh.
        contentView?.findViewById<TextView>(R.id.category_month_btn)!!.setOnClickListener {
            infoType = 2
            initData(infoType)
        }

        // Today area tab: area texts from Constants, todayAreaView swapped in, todayType 0, and
        // the table rebuilt from todayData.
        contentView?.findViewById<TextView>(R.id.today_md)!!.setOnClickListener {
            contentView?.findViewById<TextView>(R.id.today_excel_title)!!.setText(Constants.categorySecond)
            contentView?.findViewById<TextView>(R.id.today_excel_title2)!!.setText(Constants.areaFour)
            contentView?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.setText(Constants.areaThree)
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.today_md))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_bm))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_yt))
            // The today layout is cleared, so only the area chart remains.
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout)!!.removeAllViews()

            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout)!!.addView(todayAreaView, 0)
            todayType = 0

            // With 0, showTodayExcel also sets today_md as selected, repeating the highlight set
            // above.
            showTodayExcel(todayData, todayType)

            // Resets today header arrows; the flags are not changed.
            initSortStatus(contentView?.findViewById<View>(R.id.category_today)?.findViewById(R.id.today_head2))

        }

        // Today business-type tab: business-type texts, todayFormatsView swapped in, todayType 1,
        // and the table rebuilt from todayData.
        contentView?.findViewById<TextView>(R.id.today_yt)!!.setOnClickListener {
            contentView?.findViewById<TextView>(R.id.today_excel_title)!!.text = "·  业态销售净额  ·"
            contentView?.findViewById<TextView>(R.id.today_excel_title2)!!.text = "·  业态销售  ·"
            contentView?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "业态"
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.today_yt))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_bm))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_md))
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout)!!.addView(todayFormatsView, 0)
            todayType = 1
            // Rebuilt from the stored todayData, with no new request.
            showTodayExcel(todayData, todayType)
            initSortStatus(contentView?.findViewById<View>(R.id.category_today)?.findViewById(R.id.today_head2))

        }

        // Today top button listener built with this activity.
        contentView?.findViewById<Button>(R.id.today_top)!!.setOnClickListener(TodayScrollToTopClickListener(this@BusinessCategoryActivity))
        contentView?.findViewById<ObservableScrollView>(R.id.today_scrollView_content)!!.setScrollListener(object : ObservableScrollView.ScrollListener {
            override fun scrollOritention(oritention: Int) {
                contentView?.findViewById<Button>(R.id.today_top)!!.visibility = if (oritention > 400) View.VISIBLE else View.GONE
            }
        })
        // Tapping the today header area opens a dialog through a listener built with this
        // activity.
        contentView?.findViewById<RelativeLayout>(R.id.today_avatar_layout)!!.setOnClickListener(TodayCarIdsDialogClickListener(this@BusinessCategoryActivity))

        // Tapping the today date text opens the day picker.
        contentView?.findViewById<TextView>(R.id.today_year)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (mDialogDay == null) {
                    mDialogDay = TimePickerDialog.Builder()
                            .setType(Type.YEAR_MONTH_DAY)
                            .setCallBack(this@BusinessCategoryActivity)
                            .setThemeColor(resources.getColor(R.color.main_color))
                            .setWheelItemTextSize(18)
                            .setTitleStringId("选择时间")
                            .build()
                }
                // timeType 3 makes onDateSet refresh the today section.
                timeType = 3
                mDialogDay?.show(supportFragmentManager, "day")
            }
        })

        // Today tab: reruns initData with infoType 1, starting a new today refresh.
        contentView?.findViewById<TextView>(R.id.category_today_btn)!!.setOnClickListener {
            infoType = 1
            initData(infoType)
        }


        // This refresh sets todayType to 1, the format table, as the month and year refreshes
        // do. The shared sort handlers follow whichever refresh ran last.
        contentView?.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout)!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                todayType = 1
                // Same index rule as the other refresh listeners.
                categoryLv2Code = locationDatas!![if (chooseid != null) Integer.parseInt(chooseid!!) else position!!].id
                // When no date is known, the auth-level date is converted with StringToDate and
                // stored for later refreshes.
                if (date == null) {
                    date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                }
                // The reply arrives in showTodayCategoryData.
                mPresenter!!.requestTodayCategoryData(bucode, SPManager.getInstance().user, date, intent.getStringExtra("categoryCode"), categoryLv2Code)
            }
        })

        // Real-time refresh: sets type to 1, recomputes the location id and requests data by
        // bucode, user, location id and categoryCode, without a date.
        contentView?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // type is reset to 1, matching the business-type tables that showHomeData builds.
                type = 1
                // Index rule as elsewhere: chooseid parsed if present, otherwise position.
                categoryLv2Code = locationDatas!![if (chooseid != null) Integer.parseInt(chooseid!!) else position!!].id
                // The reply arrives in showHomeData.
                mPresenter!!.requestCategoryData(bucode, SPManager.getInstance().user, categoryLv2Code, intent.getStringExtra("categoryCode"))
            }
        })

        // Item taps on the title strip go to a listener built with this activity.
        contentView?.findViewById<HorizontalListView>(R.id.horizontal_lv)!!.setOnItemClickListener(HorizontalItemClickListener(this@BusinessCategoryActivity))
        // Tapping the real-time header area goes to a listener built with this activity.
        contentView?.findViewById<RelativeLayout>(R.id.avatar_layout)!!.setOnClickListener(CarIdsDialogClickListener(this@BusinessCategoryActivity))
        // The real-time top button gets a listener built with this activity.
        contentView?.findViewById<Button>(R.id.topBtn)!!.setOnClickListener(ScrollToTopClickListener(this@BusinessCategoryActivity))

        // Same 400 threshold as the period sections.
        contentView?.findViewById<ObservableScrollView>(R.id.scrollViewContent)!!.setScrollListener(object : ObservableScrollView.ScrollListener {
            override fun scrollOritention(oritention: Int) {
                contentView?.findViewById<Button>(R.id.topBtn)!!.visibility = if (oritention > 400) View.VISIBLE else View.GONE
            }
        })
        // Real-time tab: reruns initData with infoType 0, starting a new real-time refresh.
        contentView?.findViewById<TextView>(R.id.category_ss_btn)!!.setOnClickListener {
            infoType = 0
            initData(infoType)
        }

        // Shows the hour table: marks the button pressed, clears the three chart tabs, empties
        // fragment_layout and hands listView1 to the scroll view before showing the list and its
        // header.
        contentView?.findViewById<ImageButton>(R.id.excel)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The pressed background is reset to normal by any of the three chart tabs.
                contentView?.findViewById<ImageButton>(R.id.excel)!!.setBackgroundResource(R.drawable.btn_table_pressed)
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
                contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.removeAllViews()
                // setListView is given listView1 before it becomes visible.
                contentView?.findViewById<ObservableScrollView>(R.id.scrollViewContent)?.setListView(contentView?.findViewById<ListView>(R.id.listView1))
                contentView?.findViewById<View>(R.id.head)!!.visibility = View.VISIBLE
                contentView?.findViewById<ListView>(R.id.listView1)!!.visibility = View.VISIBLE
            }
        })

        // Sales tab: hides the hour table and its header and puts sdxslineView back as the only
        // child of fragment_layout.
        contentView?.findViewById<TextView>(R.id.sdxs)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.sdxs))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
                contentView?.findViewById<ImageButton>(R.id.excel)!!.setBackgroundResource(R.drawable.btn_table_normal)
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
                contentView?.findViewById<View>(R.id.head)!!.visibility = View.GONE
                contentView?.findViewById<ListView>(R.id.listView1)!!.visibility = View.GONE
                contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.removeAllViews()
                // addView throws if sdxslineView has not been built by a response yet.
                contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.addView(sdxslineView, 0)
            }
        })
        // Passenger tab: hides the hour table and shows barView from showSdklChart.
        contentView?.findViewById<TextView>(R.id.sdkl)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.sdkl))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
                contentView?.findViewById<ImageButton>(R.id.excel)!!.setBackgroundResource(R.drawable.btn_table_normal)
                contentView?.findViewById<View>(R.id.head)!!.visibility = View.GONE
                contentView?.findViewById<ListView>(R.id.listView1)!!.visibility = View.GONE
                contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.removeAllViews()
                contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.addView(barView, 0)
            }
        })
        // Penetration tab: hides the hour table and shows lineView from showKdj.
        contentView?.findViewById<TextView>(R.id.kdj)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.kdj))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
                contentView?.findViewById<ImageButton>(R.id.excel)!!.setBackgroundResource(R.drawable.btn_table_normal)
                contentView?.findViewById<View>(R.id.head)!!.visibility = View.GONE
                contentView?.findViewById<ListView>(R.id.listView1)!!.visibility = View.GONE
                contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.removeAllViews()
                contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.addView(lineView, 0)
            }
        })

        // Area button: sets type to 0 and rebuilds the level-2 table, the first shop table and the
        // title strip from datas. It then resets both arrow rows and sets choosePositon to 0.
        contentView?.findViewById<TextView>(R.id.button_one)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.button_one))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_two))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_three))
                // type is set before the builders, so both tables use the area tables of datas.
                type = 0
                showExcelTwo(datas, type)
                contentView?.findViewById<TextView>(R.id.excel_title)!!.text = "·  营运区累计销售  ·"
                contentView?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = "营运区"
                contentView?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.text = "门店"
                contentView?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.visibility = View.VISIBLE
                contentView?.findViewById<View>(R.id.head3)!!.visibility = View.VISIBLE
                contentView?.findViewById<HorizontalListView>(R.id.horizontal_lv)!!.visibility = View.VISIBLE
                contentView?.findViewById<PullToRefreshListView>(R.id.listView3)!!.visibility = View.VISIBLE

                // Shop table for index 0 of the area level-2 table, matching choosePositon reset
                // below.
                showExcelThree(datas, type, 0)
                showExcelThreeTitle(datas, type)
                // Only the arrows are reset; the area and format sort flags keep their current
                // direction.
                initSortStatus()
                initSecondSortStatus()
                // choosePositon is reset after the rebuild, so the shop sort clicks use entry 0.
                choosePositon = 0
            }
        })
        // Business-type button: sets type to 1 and rebuilds the tables, strip and arrows the same
        // way as the area button.
        contentView?.findViewById<TextView>(R.id.button_two)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.button_two))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_one))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_three))
                type = 1
                contentView?.findViewById<TextView>(R.id.excel_title)!!.text = "·  业态累计销售  ·"
                contentView?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = "业态"
                contentView?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.text = "门店"

                showExcelTwo(datas, type)

                showExcelThree(datas, type, 0)
                showExcelThreeTitle(datas, type)
                initSortStatus()
                initSecondSortStatus()
                choosePositon = 0

                contentView?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.visibility = View.VISIBLE

                contentView?.findViewById<View>(R.id.head3)!!.visibility = View.VISIBLE
                contentView?.findViewById<HorizontalListView>(R.id.horizontal_lv)!!.visibility = View.VISIBLE
                // showExcelThree has already made listView6 visible and hidden listView3; this
                // line hides listView3 again.
                contentView?.findViewById<PullToRefreshListView>(R.id.listView3)!!.visibility = View.GONE
            }
        })
    }

    /**
     * 初始化第二栏排序箭头状态
     */
    fun initSecondSortStatus() {

        //初始化 KL箭头
        this.contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.kl_img)
                ?.also {
                    // Resets the head3 passenger arrow to the neutral image. The sort flags are
                    // left as they are, so the next click continues from the stored direction.
                    it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
        //初始化 销售箭头
        this.contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.xs_img)
                ?.also {
                    it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }

        //初始化 YSDC箭头
        this.contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.ysdc_img)
                ?.also {
                    it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }


    }

    /**
     * 初始化第一栏排序箭头状态
     */
    fun initSortStatus() {

        //初始化 KL箭头
        this.contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.kl_img)
                ?.also {
                    // Resets the head2 passenger arrow; together with the two lines below it
                    // clears all three first-level arrows.
                    it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
        //初始化 销售箭头
        this.contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.xs_img)
                ?.also {
                    it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }

        //初始化 YSDC箭头
        this.contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.ysdc_img)
                ?.also {
                    it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }


    }


    /**
     * 显示 第一栏的箭头，排序
     */
    fun showSort(view: ImageView?) {
        //分区的排序
        when (this.type) {
            // Area: the image is chosen from mCurrentAreaSort before the flip (DESC shows paixub,
            // ASC shows paixua), then all three area flags flip. Because they are always equal,
            // the flag the caller then sends matches the image.
            0 -> {
                // Example: the first click shows paixub and the caller sends ASC.
                if (mCurrentAreaSort == UrlConstant.DESC) {
                    view?.background =
                            resources.getDrawable(R.drawable.paixub)
                } else {
                    view?.background =
                            resources.getDrawable(R.drawable.paixua)
                }


                //交换值
                mCurrentAreaSort =  if (mCurrentAreaSort == UrlConstant.DESC)  UrlConstant.ASC else  UrlConstant.DESC

                //切换其余排序字段的值
                mCurrentAreaYSDCSort = if (mCurrentAreaYSDCSort ==  UrlConstant.DESC)  UrlConstant.ASC   else  UrlConstant.DESC
                // The budget and passenger flags flip with the sales flag on every click.
                mCurrentAreaKLSort = if (mCurrentAreaKLSort ==  UrlConstant.DESC)  UrlConstant.ASC  else  UrlConstant.DESC

            }
            // Business type follows the same scheme with the three format flags. Any other type
            // changes neither image nor flags.
            1-> {
                if (mCurrentFormatSort == UrlConstant.DESC) {
                    view?.background =
                            resources.getDrawable(R.drawable.paixub)
                } else {
                    view?.background =
                            resources.getDrawable(R.drawable.paixua)
                }
                //交换值
                mCurrentFormatSort = if (mCurrentFormatSort ==  UrlConstant.DESC)  UrlConstant.ASC  else  UrlConstant.DESC
                //切换其余排序字段的值
                mCurrentFormatYSDCSort = if (mCurrentFormatYSDCSort ==  UrlConstant.DESC)  UrlConstant.ASC  else  UrlConstant.DESC
                mCurrentFormatKLSort = if (mCurrentFormatKLSort ==  UrlConstant.DESC)  UrlConstant.ASC   else  UrlConstant.DESC

            }

        }


    }


    /**
     * 显示 第二栏的箭头，排序
     */
    fun showSecondSort(view: ImageView?) {
        //分区的排序
        when (this.type) {
            // Shop table area sort: same scheme as showSort, using the three second-level area
            // flags.
            0 -> {
                if (mCurrentAreaSecondSort == UrlConstant.DESC) {
                    view?.background =
                            resources.getDrawable(R.drawable.paixub)
                } else {
                    view?.background =
                            resources.getDrawable(R.drawable.paixua)
                }

                //交换值
                mCurrentAreaSecondSort = if (mCurrentAreaSecondSort ==  UrlConstant.DESC)  UrlConstant.ASC  else  UrlConstant.DESC

                //切换其余排序字段的值
                mCurrentAreaYSDCSecondSort = if (mCurrentAreaYSDCSecondSort ==  UrlConstant.DESC)  UrlConstant.ASC else  UrlConstant.DESC
                mCurrentAreaKLSecondSort = if (mCurrentAreaKLSecondSort ==  UrlConstant.DESC)  UrlConstant.ASC else  UrlConstant.DESC

            }
            // Shop table business-type sort: same scheme with the second-level format flags.
            1 -> {
                if (mCurrentFormatSecondSort == UrlConstant.DESC) {
                    view?.background =
                            resources.getDrawable(R.drawable.paixub)
                } else {
                    view?.background =
                            resources.getDrawable(R.drawable.paixua)
                }
                //交换值
                mCurrentFormatSecondSort =  if  (mCurrentFormatSecondSort ==  UrlConstant.DESC)  UrlConstant.ASC  else  UrlConstant.DESC
                //切换其余排序字段的值

                mCurrentFormatYSDCSecondSort = if (mCurrentFormatYSDCSecondSort ==  UrlConstant.DESC)  UrlConstant.ASC else  UrlConstant.DESC
                mCurrentFormatKLSecondSort = if (mCurrentFormatKLSecondSort ==  UrlConstant.DESC)  UrlConstant.ASC else  UrlConstant.DESC


            }

        }


    }


    /**
     * Resets all five period header arrows under the given view to the neutral image. A null view,
     * or a missing child, is skipped, and the sort flags are not touched.
     */
    fun initSortStatus(views: View?) {
        views?.findViewById<ImageView>(R.id.today_je_img)
                ?.also {
                    it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
        views?.findViewById<ImageView>(R.id.today_kl_imgs)
                ?.also {
                    it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
        views?.findViewById<ImageView>(R.id.today_mll_img)
                ?.also {
                    it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
        views?.findViewById<ImageView>(R.id.today_kcje_img)
                ?.also {
                    it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
        views?.findViewById<ImageView>(R.id.today_kcts_img)
                ?.also {
                    it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
    }

}
