/*
 * Drives one screen of six report panels in contentView (current, today, month, year, hoildays,
 * newshop), one visible at a time. initData picks a panel, fills locationDatas from
 * Constant.AUTHLEVEL.sAuthBean and calls autoRefresh on that panel's SmartRefreshLayout. The
 * refresh listeners set in initListener ask mPresenter for data by bucode, user and date, and the
 * replies arrive in the show* overrides, which fill cards, charts and tables. Segment buttons
 * rebuild tables from the cached datas, todayData, monthData and yearData, while header taps flip
 * sort flags and send cached rows to mPresenter.sortByOneCond, answered through sortByOneCond.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.os.Handler
import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.base.BaseBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.FestivalMainKpiDataVO
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllShopBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeData
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.weight.ScreeningDateDialog
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessUnitContract
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.utils.DateUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.util.ArrayList
import android.widget.ImageView
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HomeListBean
import cn.com.britevel.cre.wjbi.businessreport.weight.MyListView
import cn.com.britevel.cre.wjbi.utils.SharePreferencesUtils
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area.BusinessAreaActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.department.BusinessDeparmentActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats.BusinessFormatsActivity
import org.jetbrains.anko.startActivity
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView
import android.view.LayoutInflater
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.AreaLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.month.AreaNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.month.BizTypeLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.month.BizTypeNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.month.CategoryPenetrationRate
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import android.annotation.SuppressLint
import android.os.Bundle
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.view.DoughnutView
import android.view.MotionEvent
import cn.com.britevel.cre.wjbi.businessreport.bean.today.AreaLastYearNetSale as TodayAreaLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.AreaNetSale as TodayAreaNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.BizTypeLastYearNetSale as TodayBizTypeLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.BizTypeNetSale as TodayBizTypeNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.CategoryPenetrationRate as TodayCategoryPenetrationRate
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.PassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearCustomerOrderPriceTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearPassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearSalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.CustomerOrderPriceTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelOneBean
import com.github.mikephil.charting.charts.LineChart
import android.view.View.OnTouchListener
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import android.widget.Button
import android.widget.RelativeLayout
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current.BusinessCurrentChannelActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.HoildaysInfoActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.area.HoildaysAreaActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.deparment.HoildaysDeparmentActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.shop.HoildaysShopActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.BusinessAllNewShopInfoActivity
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.manager.SPManager
import com.alibaba.fastjson.JSONArray
import com.britevel.crv.mc.ui.activity.main.BusinessBasePresenter
import com.britevel.crv.mc.ui.activity.main.BusinessUnitPresenter
import com.jzxiang.pickerview.data.Type
import org.jetbrains.anko.toast

/**
 * The activity implements the excelOnclicks interfaces of the four table adapters and registers
 * itself with excelOnclick(this), so row taps come back through the *OnItemOnclis overrides.
 * OnDateSetListener brings the date chosen in the three TimePickerDialogs into onDateSet. The two
 * contract View interfaces supply the reply overrides, such as showHomeData, showTodayBUData,
 * showMonthData, showYearData, showHoildaysData, showAllShopData, sortByOneCond, showError and
 * showuserLogIn, for the presenters attached in the init block further down.
 */
class BusinessUnitActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View,
        BusinessUnitContract.View, ExcelTwoAdapter.excelOnclicks, TodayExcelTwoAdapter.excelOnclicks,
        MonthExcelTwoAdapter.excelOnclicks, YearExcelTwoAdapter.excelOnclicks {
     /**
      * Assigned in initContentView. Because it is lateinit, reading it earlier throws
      * UninitializedPropertyAccessException. That covers initData, initListener, the runnable and
      * the lazy adapters, which all look views up inside it.
      */
     internal lateinit var contentView: View

    /**
     * Chooses which refresh layout onDateSet restarts after a date is picked: 1 year, 2 month, 3
     * today. Each picker's tap handler stores its value just before showing the dialog, so the
     * dialog opened last decides. Starts at 1, the year value.
     */
    private var timeType = 1//时间切换
    /**
     * Table type of the today, month and year panels: 0 area, 1 business type, 2 category. The
     * current panel uses `type` instead, with a different order. show*Data resets it to 1, the
     * segment buttons set it, and the today refresh sets it to 0. The header sort handlers and
     * sortByOneCond read it to pick rows, flags and list view.
     */
    var todayType: Int = 0
    /**
     * Passed unchanged as the "intentType" extra when a table row opens BusinessAreaActivity,
     * BusinessFormatsActivity or BusinessDeparmentActivity.
     */
    var intentType: Int = 0

    /**
     * Date string sent with the today, month, year and holiday requests and passed to the
     * drill-down screens. It is written from Constant.AUTHLEVEL.date through
     * CommonUtils.StringToDate, from DateUtil.serverDate, from the "time" extra, by onDateSet, by
     * a holiday row tap, and from the selectDate that the server returns in each report reply.
     */
    var date: String? = null
    /**
     * Chart views built by the show*DeparmentChart, show*AreaChart and show*FormatChart methods.
     * The today, month and year builders write to the same three fields, so the fields hold the
     * charts of the panel whose data arrived last. The segment buttons put these views back into
     * that panel's fragment layout.
     */
    var todayDepartmentView: View? = null
    var todayAreaView: View? = null
    var todayFormatsView: View? = null
    /**
     * Customer-order-price line chart of the current panel, built by showKdj and placed into
     * fragment_layout when kdj is tapped.
     */
    var lineView: View? = null
    /**
     * 日历弹窗
     */
    var dateDialog: ScreeningDateDialog? = null
    var monthDateDialog: ScreeningDateDialog? = null
    var yearDateDialog: ScreeningDateDialog? = null
    /**
     * Each of the three pickers is built on the first tap of its button and then reused. The
     * builder passes this activity as callback, so a chosen date lands in onDateSet.
     */
    var mDialogYear: TimePickerDialog? = null
    var mDialogMonth: TimePickerDialog? = null
    var mDialogDay: TimePickerDialog? = null
    /**
     * Sales line chart built by showSdxsChart. It is the chart placed into fragment_layout when
     * home data arrives and when sdxs is tapped.
     */
    var sdxslineView: View? = null
    /**
     * Passenger-flow bar chart built by showSdklChart and shown when sdkl is tapped.
     */
    var barView: View? = null
    /**
     * Table type of the current panel: 0 business type, 1 area, 2 category, set by the yt, qy and
     * bm buttons. The home_newshop tap also writes 8 here before calling initData(8). showSort and
     * the infoType 0 branch of sortByOneCond read this field, and with 8 they match no case.
     */
    var type: Int = 0
     /**
      * Active panel as seen by setChoose, showError and sortByOneCond: 0 current, 1 today, 2
      * month, 3 year, 4 hoildays. initData stores it in its branches for 0 to 4, and the home_*
      * tabs set it before calling initData. It starts at -1, which matches none of those cases.
      */
     var infoType=-1
    /**
     * When non-null, a holiday row tap parses it with toInt and uses the result as the index into
     * locationDatas in place of the tapped position.
     */
    var chooseid: String? = null
    /**
     * Business-unit code sent with each report request and drill-down. initData takes it from the
     * chosen locationDatas entry or from the "bucode" extra. When it is null, the holiday row
     * handler shows a toast instead of opening the next screen.
     */
    var bucode: String? = null
    var name: String? = null
    /**
     * Last real-time HomeData, cached by showHomeData. The yt, qy and bm buttons rebuild the table
     * from it, and the current-panel header taps send its rows for sorting.
     */
    var datas: HomeData? = null
    /**
     * Rows of the holiday list. A row tap reads date.fullDate and date.type of the entry at the
     * tapped position.
     */
    var hoildayData: List<FestivalMainKpiDataVO>? = null
    /**
     * 月报
     */
    var monthData: MonthHomeData? = null
    /**
     * 年报
     */
    var yearData: MonthHomeData? = null
    /**
     * Cached at the end of showTodayBUData for the today segment buttons and header sort taps.
     */
    var todayData: TodayHomeData? = null
    /**
     * 新店数据
     */
    var newShopData: AllShopBean? = null
    /**
     * Entries the user can choose between, indexed by `choose`. Each entry uses name for the label
     * and id for the code. initData refills the list from the auth data, or replaces it with the
     * "data" extra when the launch extras apply.
     */
    var locationDatas: ArrayList<ExcelTwoBean>? = arrayListOf<ExcelTwoBean>()

    /**
     * Index of the chosen entry in locationDatas, 0 by default. setChoose changes it, and the
     * "position" extra can replace it at launch.
     */
    var choose: Int? = 0
    /**
     * areaCode, shopCode and categoryCode are sent as filters with the holiday request. A holiday
     * row tap writes the area, category or shop code of the chosen row into the matching field
     * before opening the next screen.
     */
    var areaCode: String? = ""//运营区编号
    var shopCode: String? = ""//门店编号
    private var bizCode: String? = ""//业态编号
    var categoryCode: String? = ""//品类编号

    /**
     * Session id returned by the login call. onPause hands it to userLogOut. It stays null until
     * showuserLogIn runs with a non-null id.
     */
    var mLoginInId: String? = null

    // 当前排序状态
    private var mCurrentFormatSort: String = UrlConstant.DESC
    private var mCurrentAreaSort: String = UrlConstant.DESC
    private var mCurrentDeparmentSort: String = UrlConstant.DESC
    private var mCurrentFormatYSDCSort: String = UrlConstant.DESC
    private var mCurrentAreaYSDCSort: String = UrlConstant.DESC
    private var mCurrentDeparmentYSDCSort: String = UrlConstant.DESC
    private var mCurrentFormatKLSort: String = UrlConstant.DESC
    private var mCurrentAreaKLSort: String = UrlConstant.DESC

    // 日结单排序状态
    private var mTodayAreaJESort: String = UrlConstant.DESC
    private var mTodayAreaKLSort: String = UrlConstant.DESC
    private var mTodayAreaMLLSort: String = UrlConstant.DESC
    private var mTodayAreaKCJESort: String = UrlConstant.DESC
    private var mTodayAreaZZTSSort: String = UrlConstant.DESC
    private var mTodayFormatJESort: String = UrlConstant.DESC
    private var mTodayFormatKLSort: String = UrlConstant.DESC
    private var mTodayFormatMLLSort: String = UrlConstant.DESC
    private var mTodayFormatKCJESort: String = UrlConstant.DESC
    private var mTodayFormatZZTSSort: String = UrlConstant.DESC
    private var mTodayDeparmentJESort: String = UrlConstant.DESC
    private var mTodayDeparmentMLLSort: String = UrlConstant.DESC
    private var mTodayDeparmentKCJESort: String = UrlConstant.DESC
    private var mTodayDeparmentZZTSSort: String = UrlConstant.DESC

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the activity. initData uses it to run `runnable` after a delay.
     */
    val handler: Handler = Handler()

    /**
     * Filter of the new-shop list: 0 none, 1 new_shop_qyt, 2 new_shop_dmc, 3 new_shop_xyt. The
     * refresh listener sends "large" for 2, "small" for 3 and "" otherwise, so 0 and 1 request the
     * same list.
     */
    var allNewShopType = 0
    /**
     * Returning true reports the event as handled. For events that reach this listener, the view's
     * own onTouchEvent does not run, so a list view using it does not scroll by itself. The table
     * methods size those lists through minimumHeight instead, at 140 px per row, inside the page
     * scroll view.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val mYearHeadListTouchLinstener: View.OnTouchListener =
        @SuppressLint("ClickableViewAccessibility")
        object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                //返回true代表这个事件已经被处理了
                return true
            }
        }
    val mMonthHeadListTouchLinstener: View.OnTouchListener
    val mTodayHeadListTouchLinstener: View.OnTouchListener
    val mHeadListTouchLinstener: View.OnTouchListener

    init {
        // The month, today and current tables take the same listener as the year table.
        mMonthHeadListTouchLinstener = mYearHeadListTouchLinstener
        mTodayHeadListTouchLinstener = mYearHeadListTouchLinstener
        mHeadListTouchLinstener = mYearHeadListTouchLinstener
    }

    // hides the title hint again after the delay posted in initData
    val runnable = Runnable {
        contentView.findViewById<TextView>(R.id.title_hint)?.visibility=View.GONE
    }

    /**
     * Stores the id from the login reply. A null reply or null data leaves mLoginInId null.
     */
    override fun showuserLogIn(issue: BaseBean?) {
        mLoginInId = issue?.data?.id
    }


    /**
     * Visits to the current, today, month and year panels each call userLogIn with their own code,
     * and each holiday reply calls it again. Pausing ends the session with the stored id, before
     * super.onPause runs.
     */
    override fun onPause() {
        mBasePresenter.userLogOut(mLoginInId)
        super.onPause()
    }

    /**
     * The order matters here. contentView is assigned before initData and initListener because
     * both look views up in it. initData runs first, with the panel code held in
     * Constant.AUTHLEVEL.type.
     */
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_unit, null)
        initData(Constant.AUTHLEVEL.type)
        initListener()
        return contentView
    }

/**
 * showType chooses the panel: 0 current, 1 today, 2 month, 3 year, 4 hoildays, 8 newshop. The
 * method rebuilds locationDatas from the auth data and picks bucode and name from entry `choose`,
 * or from launch extras. It then highlights one home_* tab, shows one panel and calls autoRefresh
 * on that panel's refresh layout, which leads to the presenter request. setChoose and the home_*
 * tabs call it again, so it must tolerate repeated runs.
 */
fun initData(showType: Int) {
        // The guide overlay belongs to the hoildays panel. For other panels it is hidden here; for
        // 4, showHoildaysData decides once data arrives.
        if (showType != 4) {
                contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.visibility=View.GONE
        }
    // Values outside 0-4 and 8 fall through this `when`, so apart from the guide visibility
    // nothing changes.
    when (showType) {
        0, 1, 2, 3, 4, 8 ->{
            var ExcelTwoBean:ExcelTwoBean
            // Cleared first so that repeated calls do not append the same entries twice.
            locationDatas?.clear()
            CommonUtils.checkData(this, this)
            // Returns before any panel is shown when no auth bean is loaded. No toast appears in
            // that case.
            if (Constant.AUTHLEVEL.sAuthBean == null) return
            if (Constant.AUTHLEVEL.sAuthBean.data != null) {
            // newBuList wins when it has entries; newBuAuth.buList is read only when newBuList is
            // empty. Example: an empty newBuList and a newBuAuth.buList of three units give three
            // entries, each named by buName with buCode as id.
            if (Constant.AUTHLEVEL.sAuthBean.data.newBuList.size > 0) {
                for (list in Constant.AUTHLEVEL.sAuthBean.data.newBuList) {
                    ExcelTwoBean =
                        ExcelTwoBean()
                    ExcelTwoBean.name=list.buName
                    ExcelTwoBean.id=list.buCode
                    locationDatas?.add(ExcelTwoBean)
                }
            }  else if (Constant.AUTHLEVEL.sAuthBean.data.newBuAuth != null && Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.buList.size > 0) {
                for (list in Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.buList) {
                    ExcelTwoBean = ExcelTwoBean()
                    ExcelTwoBean.name = list.buName
                    ExcelTwoBean.id = list.buCode
                    locationDatas?.add(ExcelTwoBean)
                }


            }}

            // An empty list ends in the toast of the else branch, with no panel switch and no
            // request. With entries, bucode and name come from entry `choose`, and date defaults
            // to the auth date; the branches below may replace any of them.
            if (locationDatas!!.size>0){
                bucode=locationDatas!![choose!!].id
                name=locationDatas!![choose!!].name
                date=CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
            when(showType){
                0->{
                    // When launched with a non-empty "bucode" extra, the caller's bucode, "data"
                    // list, name and "position" replace the values derived from the auth data.
                    // Otherwise the auth-based values stay.
                    if (!this.intent?.getStringExtra("bucode").isNullOrEmpty()){
                        bucode=this.intent?.getStringExtra("bucode")
                        locationDatas=this.intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
                        name=this.intent?.getStringExtra("name")
                        choose=this.intent?.getIntExtra("position",0)
                    }
                    // Stored here so that setChoose, showError and sortByOneCond see the current
                    // panel.
                    infoType=0
                    // Starts a session for this panel. The id comes back through showuserLogIn and
                    // is closed in onPause.
                    mBasePresenter.userLogIn("SSZT1")
                    contentView?.findViewById<TextView>(R.id.title_hint)?.visibility=View.VISIBLE

                    // `runnable` hides the hint 4000 ms later. A second initData(0) posts another
                    // hide without cancelling the first one.
                    handler.postDelayed(runnable, 4000)
                    // The current panel opens in chart mode: the hourly list and its header are
                    // hidden, and business type is chosen in the table. The excel button reveals
                    // the list later.
                    contentView.findViewById<ListView>(R.id.listView1).visibility = View.GONE
                    contentView?.findViewById<View>(R.id.head)?.visibility = View.GONE
                    contentView?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text ="业态"
                    contentView.findViewById<TextView>(R.id.excel_title).text = "·  业态累计销售  ·"

                    // home_ss, sdxs and yt are highlighted; the other tabs, chart buttons and
                    // table buttons are greyed.
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.home_ss))
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.sdxs))
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.yt))

                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.sdkl))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.kdj))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.qy))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.bm))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_today))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_month))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_year))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_holidays))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_newshop))
                    // Exactly one panel is made visible here and the other five are hidden. The
                    // other branches follow the same pattern for their own panel.
                    contentView.findViewById<View>(R.id.newshop)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.current)?.visibility = View.VISIBLE
                    contentView.findViewById<View>(R.id.today)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.month)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.year)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.hoildays)?.visibility = View.GONE


                    contentView.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_normal)

                    // Triggers the refresh listener set in initListener, which calls
                    // requestHomeData. showHomeData later ends the refresh.
                    contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    contentView.findViewById<TextView>(R.id.avatar_btn).text=locationDatas!![choose!!].name

                    title_name_tv.text = "实时-整体"
                    date=CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                }
                1->{

                    infoType=1
                // The daily panel takes the launch extras only when "all" is "1". String?.equals
                // is null-safe, so a missing extra counts as a mismatch. In that case the date
                // comes from DateUtil.serverDate rather than from the auth date.
                if (this.intent?.getStringExtra("all").equals("1")){
                    date=this.intent?.getStringExtra("time")
                    bucode=this.intent?.getStringExtra("bucode")
                    locationDatas=this.intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
                    name=this.intent?.getStringExtra("name")
                    choose=this.intent?.getIntExtra("position",0)

                }else {
                    date=DateUtil.serverDate
                }
                    mBasePresenter.userLogIn("DZT1")
                    // The refresh listener calls requestTodayBU with the date chosen above.
                    // showTodayBUData ends the refresh.
                    contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).autoRefresh()
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.home_today))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_ss))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_year))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_month))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_holidays))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_newshop))
                    contentView.findViewById<View>(R.id.newshop)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.today)?.visibility = View.VISIBLE
                    contentView.findViewById<View>(R.id.current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.month)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.year)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.hoildays)?.visibility = View.GONE
                    // The unit button of the daily panel shows the chosen entry. Its tap listener,
                    // set in initListener, is built with this activity.
                    contentView.findViewById<TextView>(R.id.today_avatar_btn).text=locationDatas!![choose!!].name

                    // today_qy is highlighted here, but showTodayBUData moves the highlight to
                    // today_yt once data arrives.
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_qy))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_bm))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_yt))

                    title_name_tv.text = "日报-整体"
                }
                2->{

                    infoType=2
                    // Same rule as the daily branch, with "all" equal to "2". Otherwise the auth
                    // date is used.
                    if (this.intent?.getStringExtra("all").equals("2")){
                        date=this.intent?.getStringExtra("time")
                        bucode=this.intent?.getStringExtra("bucode")
                        locationDatas=this.intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
                        name=this.intent?.getStringExtra("name")
                        choose=this.intent?.getIntExtra("position",0)

                    }else {
                        date=CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    }
                    mBasePresenter.userLogIn("MZT1")
                    contentView.findViewById<SmartRefreshLayout>(R.id.month_refreshLayout).autoRefresh()

                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.home_month))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_ss))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_today))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_year))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_holidays))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_newshop))
                    contentView.findViewById<View>(R.id.newshop)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.today)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.year)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.month)?.visibility = View.VISIBLE
                    contentView.findViewById<View>(R.id.hoildays)?.visibility = View.GONE
                    contentView.findViewById<TextView>(R.id.month_avatar_btn).text=locationDatas!![choose!!].name
                    // The month segment buttons are labelled, and business type is highlighted to
                    // match the todayType of 1 that showMonthData sets.
                    contentView.findViewById<TextView>(R.id.month_btn1).text="业态"
                    contentView.findViewById<TextView>(R.id.month_btn2).text="品类"
                    contentView.findViewById<TextView>(R.id.month_btn3).text="营运区"
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.month_btn1))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.month_btn2))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.month_btn3))
                    title_name_tv.text = "月报-整体"
                }
                3->{

                    infoType=3
                    // Same rule for the year panel, with "all" equal to "3".
                    if (this.intent?.getStringExtra("all").equals("3")){
                        date=this.intent?.getStringExtra("time")
                        bucode=this.intent?.getStringExtra("bucode")
                        locationDatas=this.intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
                        name=this.intent?.getStringExtra("name")
                        choose=this.intent?.getIntExtra("position",0)

                    }else {
                        date=CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    }

                    mBasePresenter.userLogIn("YZT1")
                    contentView.findViewById<SmartRefreshLayout>(R.id.year_refreshLayout).autoRefresh()

                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.home_year))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_ss))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_today))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_month))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_holidays))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_newshop))
                    contentView.findViewById<View>(R.id.newshop)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.today)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.month)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.year)?.visibility = View.VISIBLE
                    contentView.findViewById<View>(R.id.hoildays)?.visibility = View.GONE
                    contentView.findViewById<TextView>(R.id.year_avatar_btn).text=locationDatas!![choose!!].name
                    contentView.findViewById<TextView>(R.id.year_btn3).text="营运区"
                    contentView.findViewById<TextView>(R.id.year_btn2).text="品类"
                    contentView.findViewById<TextView>(R.id.year_btn1).text="业态"
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.year_btn1))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.year_btn2))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.year_btn3))
                    title_name_tv.text = "年报-整体"
                    date=CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                }
                // The holiday branch takes no launch extras and keeps areaCode, shopCode and
                // categoryCode as they stand. Its refresh sends them together with bucode and
                // date.
                4->{

                    infoType=4
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_year))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_ss))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_today))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_month))
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.home_holidays))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_newshop))
                    contentView.findViewById<View>(R.id.newshop)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.today)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.month)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.year)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.hoildays)?.visibility = View.VISIBLE
                    contentView.findViewById<TextView>(R.id.hoildays_avatar_btn).text=locationDatas!![choose!!].name
                    title_name_tv.text = "年节报-整体"
                    date=CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).autoRefresh()
                }
                5->{
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_year))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_ss))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_today))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_month))
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.home_holidays))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_newshop))
                    contentView.findViewById<View>(R.id.newshop)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.today)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.month)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.year)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.hoildays)?.visibility = View.VISIBLE
                    var ExcelTwoBean:ExcelTwoBean
                     locationDatas?.clear()
                    for (list in Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.areaList) {
                        ExcelTwoBean = ExcelTwoBean()
                        ExcelTwoBean.name = list.areaName
                        ExcelTwoBean.id = list.areaCode
                        locationDatas?.add(ExcelTwoBean)
                    }
                    bucode=Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.buCode
                    name=Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.buName
                    title_name_tv.text = "年节报-营运区"
                    categoryCode = ""
                    shopCode = ""
                    bizCode = ""
                    areaCode = Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.areaList[0].areaCode
                    date=CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    contentView.findViewById<TextView>(R.id.hoildays_avatar_btn).text=name+"-"+ locationDatas!![choose!!].name
                    contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).autoRefresh()
                }
                6->{
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_year))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_ss))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_today))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_month))
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.home_holidays))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_newshop))
                contentView.findViewById<View>(R.id.newshop)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.today)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.current)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.month)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.hoildays)?.visibility = View.VISIBLE
                    var ExcelTwoBean:ExcelTwoBean
                locationDatas?.clear()
                    for (list in Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.bizList) {
                    ExcelTwoBean = ExcelTwoBean()
                    ExcelTwoBean.name = list.bizName
                    ExcelTwoBean.id = list.bizCode
                    locationDatas?.add(ExcelTwoBean)
                }
                    bucode=Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].buCode
                    name=Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].buName
                    title_name_tv.text = "年节报-业态"
                shopCode = ""
                areaCode = ""
                categoryCode = ""
                    bizCode=Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.bizList[0].bizCode
                contentView.findViewById<TextView>(R.id.hoildays_avatar_btn).text=name+"-"+locationDatas!![choose!!].name
                date=CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).autoRefresh()
                }
                7->{
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_year))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_ss))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_today))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_month))
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.home_holidays))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_newshop))
                    contentView.findViewById<View>(R.id.newshop)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.today)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.month)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.year)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.hoildays)?.visibility = View.VISIBLE
                    var ExcelTwoBean:ExcelTwoBean
                    locationDatas?.clear()
                    Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList[0].shopList?.let {
                        for (list in it) {
                            ExcelTwoBean = ExcelTwoBean()
                            ExcelTwoBean.name = list.shopName
                            ExcelTwoBean.id = list.shopCode
                            locationDatas?.add(ExcelTwoBean)
                        }
                    }
                    bucode=Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].buCode
                    name=Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].buName
                    categoryCode = ""
                    bizCode = ""
                    areaCode = Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList[0].areaCode
                    shopCode = Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList[0].shopList[0].shopCode
                    contentView.findViewById<TextView>(R.id.hoildays_avatar_btn).text=(Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].buName)+" - "+Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList[0].areaName+" - "+locationDatas!![choose!!].name
                    date=CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    title_name_tv.text = "年节报-门店"
                    contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).autoRefresh()
                }
                // The new-shop branch leaves infoType unchanged. It reads the launch extras when
                // "all" is "1", the same value the daily branch checks; otherwise the date becomes
                // DateUtil.serverDate.
                8->{
                    if (this.intent?.getStringExtra("all").equals("1")){
                        bucode=this.intent?.getStringExtra("bucode")
                        locationDatas=this.intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
                        name=this.intent?.getStringExtra("name")
                        choose=this.intent?.getIntExtra("position",0)
                    }else {
                        date=DateUtil.serverDate
                    }

                    contentView?.findViewById<View>(R.id.newshop)?.findViewById<TextView>(R.id.new_shop_avatar_btn)
                        ?.setText(locationDatas!![choose!!].name)
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_year))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_ss))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_today))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_month))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_holidays))
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.home_newshop))
                    contentView.findViewById<View>(R.id.today)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.month)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.year)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.hoildays)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.newshop)?.visibility = View.VISIBLE
                    // The second part of the new-shop panel is hidden here, and showAllShopData
                    // hides it again after each reply.
                    contentView.findViewById<View>(R.id.newshop)?.findViewById<View>(R.id.all_new_shop_part2)?.visibility = View.GONE
                    title_name_tv.text = "新店-整体"
                    contentView.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).autoRefresh()
                }
        }
        }else{
                // Shown when no unit could be taken from the auth data. No panel changes and no
                // request starts.
                var toast: Toast? =Toast.makeText(this, "账号权限异常，请拨打400-555-0100报障", Toast.LENGTH_SHORT)
                toast?.show()
            }
        }
        }
    }

    /**
     * Selects entry i and reruns initData for the active panel. initData reloads locationDatas
     * from the auth data and requests data for the new entry, so i must be a valid index in that
     * rebuilt list.
     */
    fun setChoose(i: Int){
        choose=i
        initData(infoType)
    }

    /**
     * 获取全部新店信息
     * @param data
     */
    override fun showAllShopData(data: AllShopBean) {
        // Stores the reply for the list tap handler, then ends the refresh. The NODATA and NODATA1
        // messages add a toast, and the list below is still rendered from data.data.
        this.newShopData = data
        contentView?.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout)!!.finishRefresh()
        if (data.message.equals("NODATA")) {
            val toast = Toast.makeText(this@BusinessUnitActivity, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        if (data.message.equals("NODATA1")) {
            val toast = Toast.makeText(
                    this@BusinessUnitActivity,
                    "因部分公司数据还在上传中,全国的数据还未汇集完成,报表请稍后查询",
                    Toast.LENGTH_LONG)
            toast.show()
        }
        // Re-applies the highlight of the current filter. showAllNewShopType also calls
        // autoRefresh on the new-shop refresh layout.
        showAllNewShopType(allNewShopType)
        val data1 = data.data
        // A null data object or a null newShops counts as 0 rows, and the all_shop_nodata view is
        // shown in place of the list. Example: a reply with two new shops shows the list with two
        // rows.
        if ((data1?.newShops?.size ?: 0) > 0) {
            contentView?.findViewById<View>(R.id.all_new_shop_part3)?.findViewById<MyListView>(R.id.all_new_shop_listview)?.visibility = View.VISIBLE
            contentView?.findViewById<View>(R.id.all_new_shop_part3)?.findViewById<LinearLayout>(R.id.all_shop_nodata)?.visibility = View.GONE
            // newShops is non-null here because the size check above passed.
            mAllNewShopListAdapter.setData(data.data?.newShops!!)
            contentView?.findViewById<MyListView>(R.id.all_new_shop_listview)!!.adapter = mAllNewShopListAdapter
        } else {
            contentView?.findViewById<View>(R.id.all_new_shop_part3)?.findViewById<MyListView>(R.id.all_new_shop_listview)?.visibility = View.GONE
            contentView?.findViewById<View>(R.id.all_new_shop_part3)?.findViewById<LinearLayout>(R.id.all_shop_nodata)?.visibility = View.VISIBLE
        }
        contentView?.findViewById<View>(R.id.all_new_shop_part2)!!.visibility = View.GONE
    }

    /**
     * For 1, 2 or 3, highlights that filter button and greys the other two. 0 or other values
     * leave the highlights unchanged. It then calls autoRefresh, whose listener sends "large" for
     * 2, "small" for 3 and "" otherwise.
     */
    fun showAllNewShopType(allNewShopType: Int) {
        when (allNewShopType) {
            1 -> {
                CommonUtils.showOnclickBgStatus(contentView?.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_qyt))
                CommonUtils.showBgStatus(contentView?.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_dmc))
                CommonUtils.showBgStatus(contentView?.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_xyt))
            }
            2 -> {
                CommonUtils.showOnclickBgStatus(contentView?.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_dmc))
                CommonUtils.showBgStatus(contentView?.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_qyt))
                CommonUtils.showBgStatus(contentView?.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_xyt))
            }
            3 -> {
                CommonUtils.showOnclickBgStatus(contentView?.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_xyt))
                CommonUtils.showBgStatus(contentView?.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_qyt))
                CommonUtils.showBgStatus(contentView?.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_dmc))
            }
        }
        contentView?.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout)!!.autoRefresh()
    }


    /**
     * 获取假日改造看板
     * @param issue
     */
    override fun showHoildaysData(issue: HomeListBean) {
        // A NODATA message adds a toast, and the rest of the reply is still rendered.
        if (issue.message.equals("NODATA")) {
            val toast = Toast.makeText(this@BusinessUnitActivity, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        // Each holiday reply starts a session under its own code; onPause ends it.
        mBasePresenter.userLogIn("SQ2019ZQGQ")
        contentView?.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout)!!.finishRefresh()
        hoildayData = issue.data.festivalMainKpiDataVOList
        // The adapter gets the list, then is attached to hoildays_listviews. The row tap handler
        // reads the same list through hoildayData.
        mHoildayAdapter.setData(issue.data.festivalMainKpiDataVOList)
        contentView?.findViewById<MyListView>(R.id.hoildays_listviews)?.adapter = mHoildayAdapter
        // The guide overlay appears once per install: when rows exist and the saved "guided" flag
        // is false. Tapping iv_know hides it and saves true. Example: a first reply with 3 rows
        // shows the overlay; after iv_know, a reply with 5 rows does not.
        var guided = SharePreferencesUtils.getInstance().getBooleanValue(this@BusinessUnitActivity, "guided")
        if(hoildayData!!.size > 0 && !guided){
            contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.visibility = View.VISIBLE
            // Consumes taps on the guide overlay
            contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.setOnClickListener { }
            contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.findViewById<ImageView>(R.id.iv_know)?.setOnClickListener {
                contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.visibility = View.GONE
                SharePreferencesUtils.getInstance().save(this@BusinessUnitActivity, "guided", true)
            }
        }else{
            contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.visibility = View.GONE
        }
    }

    /**
     * Opens the drill-down for a month table row, ordered like todayType: 0 area, 1 business type
     * (BusinessFormatsActivity), 2 category (BusinessDeparmentActivity). It passes the position,
     * the row list, bucode, the month unit button text, intentType, date and "from" = "month". Any
     * other type opens nothing.
     */
    override fun monthOnItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?) {
        if (type == 0) {
            startActivity<BusinessAreaActivity>("position" to position, "data" to data, "bucode" to bucode, "name" to contentView.findViewById<TextView>(R.id.month_avatar_btn).text, "intentType" to intentType, "date" to date, "from" to "month")
        } else if (type == 1)
            startActivity<BusinessFormatsActivity>("position" to position, "data" to data, "bucode" to bucode, "name" to contentView.findViewById<TextView>(R.id.month_avatar_btn).text, "intentType" to intentType, "date" to date, "from" to "month")
        else if (type == 2) {
            startActivity<BusinessDeparmentActivity>("position" to position, "data" to data, "bucode" to bucode, "name" to contentView.findViewById<TextView>(R.id.month_avatar_btn).text, "intentType" to intentType, "date" to date, "from" to "month")
        }
    }

    /**
     * Year counterpart of monthOnItemOnclis, with the year unit button text and "from" = "year".
     */
    override fun yearOnItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?) {
        if (type == 0) {
            startActivity<BusinessAreaActivity>("position" to position, "data" to data, "bucode" to bucode, "name" to contentView.findViewById<TextView>(R.id.year_avatar_btn).text, "intentType" to intentType, "date" to date, "from" to "year")
        } else if (type == 1)
            startActivity<BusinessFormatsActivity>("position" to position, "data" to data, "bucode" to bucode, "name" to contentView.findViewById<TextView>(R.id.year_avatar_btn).text, "intentType" to intentType, "date" to date, "from" to "year")
        else if (type == 2) {
            startActivity<BusinessDeparmentActivity>("position" to position, "data" to data, "bucode" to bucode, "name" to contentView.findViewById<TextView>(R.id.year_avatar_btn).text, "intentType" to intentType, "date" to date, "from" to "year")
        }
    }


    /**
     * Fills the month panel in a fixed order. It ends the refresh, adopts the server's selectDate
     * as `date`, resets the segment to business type and fills the cards. It then builds the area
     * chart, the category chart and finally the business-type chart, which is the one placed into
     * month_fragment_layout. The table comes last, and monthData is cached after it is drawn.
     */
    override fun showMonthData(issue: MonthHomeBean) {
        if (issue.message.equals("NODATA")) {
            val toast = Toast.makeText(this@BusinessUnitActivity, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        contentView.findViewById<SmartRefreshLayout>(R.id.month_refreshLayout).finishRefresh()
        // A missing selectDate keeps the previous date.
        issue.data?.date?.selectDate?.let { date = CommonUtils.StringToDate(it) }
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.month_btn1))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.month_btn2))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.month_btn3))
        contentView.findViewById<TextView>(R.id.month_title).text = "·  业态销售净额  ·"
        contentView.findViewById<TextView>(R.id.month_title2).text = "·  业态销售  ·"
        contentView.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "业态"
        showMonthPartData(issue)
        showMonthAreaChart(issue.data?.areaLastYearNetSale, issue.data?.areaNetSale)
        showMonthDeparmentChart(issue.data?.categoryPenetrationRate)
        showMonthFormatChart(issue.data?.bizTypeLastYearNetSale, issue.data?.bizTypeNetSale
                ?: null)
        // todayType must match the table shown, because header sort taps and sortByOneCond read it
        // to pick rows and list view.
        todayType = 1
        showMonthExcel(issue.data,1)
        monthData = issue.data

    }

    /**
     * 根据模块类型不同显示不同模块的Excel数据
     */
    fun showMonthExcel(data: MonthHomeData?, todayType: Int) {
        val list = ArrayList<ExcelTwoBean>()
        var listView: ListView? = null
        var excelTwoBean: ExcelTwoBean? = null
        // The five header sort icons go back to R.drawable.xuanzejiaobiao, so a rebuilt table
        // shows no sort arrow.
        contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        // Each type fills its own list view and hides the other two: 0 area goes to
        // month_listView2, 1 business type to month_listView5, 2 category to month_listView4. A
        // type outside 0-2 builds no rows and changes no list view, and the adapter then gets an
        // empty list without being attached.
        when (todayType) {
            0 -> {//大区
                val table4= data?.areaTable?.body
                if (table4 != null) {
                    for (item in table4) {
                        // ExcelTwoBean keeps the field names of the real-time table. Here sdxs
                        // takes netSales, o2o takes grossProfitRate, tgxs takes netInventory, ysdc
                        // takes inventoryDaysOfTurnover, kdj takes customerOrderPrice, and id
                        // takes the area code.
                        excelTwoBean = ExcelTwoBean()
                        excelTwoBean.name = item.areaName
                        excelTwoBean.sdkl =item.passengerFlow
                        excelTwoBean.sdxs = item.netSales
                        excelTwoBean.o2o = item.grossProfitRate
                        excelTwoBean.tgxs = item.netInventory
                        excelTwoBean.ysdc =item.inventoryDaysOfTurnover
                        excelTwoBean.kdj = item.customerOrderPrice
                        excelTwoBean.id = item.areaCode
                        list.add(excelTwoBean)
                    }
                }
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.visibility = View.VISIBLE
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.visibility = View.GONE
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.visibility = View.GONE
                // setMinimumHeight takes pixels. Example: 6 rows ask for at least 840 px, and an
                // empty table asks for 0.
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.setMinimumHeight(list.size * 140)
                // Pull-to-refresh is disabled on the table, so refresh stays with the panel's
                // SmartRefreshLayout.
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.refreshableView
            }
            1 -> {//业务类型
                val table4= data?.bizTypeTable?.body
                if (table4 != null) {
                    for (item in table4) {
                        excelTwoBean = ExcelTwoBean()
                        excelTwoBean.name = item.bizTypeName
                        excelTwoBean.sdxs = item.netSales
                        excelTwoBean.o2o = item.grossProfitRate
                        excelTwoBean.tgxs = item.netInventory
                        excelTwoBean.ysdc = item.inventoryDaysOfTurnover
                        excelTwoBean.kdj = item.customerOrderPrice
                        excelTwoBean.id = item.bizType
                        excelTwoBean.sdkl = item.passengerFlow
                        list.add(excelTwoBean)
                    }
                }
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.visibility = View.VISIBLE
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.visibility = View.GONE
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.visibility = View.GONE
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.setMinimumHeight(list.size * 140)
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.refreshableView
            }
            2 -> {//品类
                val table4= data?.categoryTable?.body
                if (table4 != null) {
                    for (goods in table4) {
                        excelTwoBean = ExcelTwoBean()
                        excelTwoBean.name = goods.categoryName
                        // Category rows carry stl from penetrationRate and leave sdkl unset.
                        excelTwoBean.stl = goods.penetrationRate
                        excelTwoBean.sdxs = goods.netSales
                        excelTwoBean.o2o = goods.grossProfitRate
                        excelTwoBean.tgxs = goods.netInventory
                        excelTwoBean.ysdc = goods.inventoryDaysOfTurnover
                        excelTwoBean.kdj = goods.customerOrderPrice
                        excelTwoBean.id = goods.categoryCode
                        list.add(excelTwoBean)
                    }
                }
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.visibility = View.VISIBLE
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.visibility = View.GONE
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.visibility = View.GONE
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.setMinimumHeight(list.size * 140)
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.refreshableView
            }
        }

        // The header row is made focusable and clickable and gets the touch listener that reports
        // every event as handled.
        contentView?.findViewById<View>(R.id.month_head2)!!.isFocusable = true
        contentView?.findViewById<View>(R.id.month_head2)!!.isClickable = true
        contentView?.findViewById<View>(R.id.month_head2)!!.setOnTouchListener(mMonthHeadListTouchLinstener)

        // The adapter receives the rows together with todayType. setMoreShow and excelOnclick are
        // applied on each rebuild, and the adapter is attached to the list view last. The
        // adapter's first access builds it around month_head2.
        mMonthAdapter?.setData(list, todayType)
        mMonthAdapter?.setMoreShow(true)
        mMonthAdapter?.excelOnclick(this)
        listView?.setOnTouchListener(mMonthHeadListTouchLinstener)
        listView?.adapter = mMonthAdapter
    }

    /**
     * One field shared by the bar-chart builders. Each builder assigns it before drawing, so after
     * a reply it points at the last chart built.
     */
    private var bar_chart: BarChart? = null

    /**
     * 本月业态柱状图
     */
    fun showMonthFormatChart (bizTypeLastYearNetSale: BizTypeLastYearNetSale?, bizTypeNetSale: BizTypeNetSale?){
        todayFormatsView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null);

        (todayFormatsView?.findViewById(R.id.bar_chart_name_txt) as TextView).text = "销售净额（千元）"
        // The two legend squares below take the same two colors that are passed to
        // getMonthAndYearBarData.
        bar_chart = todayFormatsView?.findViewById(R.id.bar_chart) as BarChart?
        (todayFormatsView?.findViewById(R.id.rectangle_same_interval_img_month) as ImageView).setBackgroundResource(R.color.b8d9ae)
        (todayFormatsView?.findViewById(R.id.rectangle_same_interval_img_area_except) as ImageView).setBackgroundResource(R.color.dfebdb)
        contentView.findViewById<LinearLayout>(R.id.month_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.month_fragment_layout).addView(todayFormatsView,0)


        var b1: BUDataValueBean
        var LassYearProfit2 = ArrayList<BUDataValueBean>()
        if (bizTypeLastYearNetSale != null && bizTypeLastYearNetSale.data != null) {
            for (data in bizTypeLastYearNetSale.data!!) {
                b1 = BUDataValueBean()
                b1.bu_name = data.text
                b1.value = data.value
                LassYearProfit2.add(b1)
            }
        }
        var TodayProfit2 = ArrayList<BUDataValueBean>()
        if (bizTypeNetSale != null && bizTypeNetSale.data != null) {
            for (data in bizTypeNetSale.data!!) {
                b1 = BUDataValueBean()
                b1.bu_name = data.text
                b1.value = data.value
                TodayProfit2.add(b1)
            }
        }
        var d = CommonUtils.getMonthAndYearBarData(this, LassYearProfit2, TodayProfit2, R.color.dfebdb, R.color.b8d9ae)
        CommonUtils.showBarChart(bar_chart, d, null)
    }

    /**
     * 本月部门饼状图
     */
    fun showMonthDeparmentChart(categoryPenetrationRate: CategoryPenetrationRate?) {
        todayDepartmentView = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null);
        todayDepartmentView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        var pie_item_sv = todayDepartmentView?.findViewById(R.id.pie_chart_name_item_sv) as InnerScrollView
        pie_item_sv.setParentScrollView(findViewById<ObservableScrollView>(R.id.month_scrollView_content))
        pie_item_sv.visibility = View.VISIBLE
        var pie_item_llayout = todayDepartmentView?.findViewById(R.id.pie_chart_name_item_layout) as LinearLayout
        var pie_chart = todayDepartmentView?.findViewById(R.id.pie_chart) as PieChart
        var pd2 = ArrayList<BUDataValueBean>()
        var values = ArrayList<String?>()
        if (categoryPenetrationRate != null && categoryPenetrationRate.data != null) {
            var b: BUDataValueBean
            for (oldDatas in categoryPenetrationRate.data!!) {
                b = BUDataValueBean()
                b.bu_name = oldDatas.text
                b.value = oldDatas.value
                pd2.add(b)
                values.add(oldDatas.value)
            }
        }
        CommonUtils.showPieChart(pie_chart, CommonUtils.getPieData(this, pie_item_llayout, pd2))
    }

    /**
     * 本月区域柱状图
     */
    fun showMonthAreaChart(areaLastYearNetSale: AreaLastYearNetSale?, areaNetSale: AreaNetSale?){
        todayAreaView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null);

        (todayAreaView?.findViewById(R.id.bar_chart_name_txt) as TextView).text = "销售净额（千元）"
        bar_chart = todayAreaView?.findViewById(R.id.bar_chart) as BarChart?
        (todayAreaView?.findViewById(R.id.rectangle_same_interval_img_month) as ImageView).setBackgroundResource(R.color.ebb8aa)
        (todayAreaView?.findViewById(R.id.rectangle_same_interval_img_area_except) as ImageView).setBackgroundResource(R.color.f0d9c1)

        var b1: BUDataValueBean
        var LassYearProfit3 = ArrayList<BUDataValueBean>()
        if (areaLastYearNetSale != null && areaLastYearNetSale.data != null) {
            for (data in areaLastYearNetSale.data!!) {
                b1 = BUDataValueBean()
                b1.bu_name = data.text
                b1.value = data.value
                LassYearProfit3.add(b1)
            }
        }
        var TodayProfit3 = ArrayList<BUDataValueBean>()
        if (areaNetSale != null && areaNetSale.data != null) {
            for (data in areaNetSale.data!!) {
                b1 = BUDataValueBean()
                b1.bu_name = data.text
                b1.value = data.value
                TodayProfit3.add(b1)
            }
        }
        var d = CommonUtils.getMonthAndYearBarData(this, LassYearProfit3, TodayProfit3, R.color.ebb8aa, R.color.f0d9c1)
        CommonUtils.showBarChart(bar_chart, d, null)
    }

    /** Fills the month report cards from the month home data and opens the channel report fragment. */
    @SuppressLint("SetTextI18n")
    fun showMonthPartData(issue: MonthHomeBean?) {
        val item = issue?.data

        contentView.findViewById<TextView>(R.id.month_time).text = item?.date?.selectMonth
        contentView.findViewById<TextView>(R.id.month_time_info).text = item?.date?.selectBeginDate + " 至 " + item?.date?.selectEndDate
        contentView.findViewById<TextView>(R.id.month_last_time).text = item?.date?.lastYearMonth
        contentView.findViewById<TextView>(R.id.month_jr).text = item?.netSales?.value
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_zz), item?.netSaleSameStoreSalesGrowth?.value)

        // A value of exactly "0%" swaps the bar for the month_nodata image. Otherwise
        // netSalesBudgetReachedNum.value drives the bar, and "--" or a missing entry gives "0".
        // Example: "85.3" sets progress to "85.3".
        if (item?.netSalesBudgetReached?.value == "0%") {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.month_nodata).visibility = View.VISIBLE
        } else {

            contentView.findViewById<ImageView>(R.id.month_nodata).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).visibility = View.VISIBLE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).progress = if (item?.netSalesBudgetReachedNum != null)if (item.netSalesBudgetReachedNum?.value != "--") item?.netSalesBudgetReachedNum?.value else "0" else "0"
        }

        // Same rule for the margin budget, using salesMarginBudgetReachedNum.
        if (item?.salesMarginBudgetReached?.value == "0%") {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.month_nodata2).visibility = View.VISIBLE
        } else {

            contentView.findViewById<ImageView>(R.id.month_nodata2).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).visibility = View.VISIBLE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).progress = if (item?.salesMarginBudgetReachedNum != null) if (item.salesMarginBudgetReachedNum?.value != "--") item?.salesMarginBudgetReachedNum?.value else "0" else "0"
        }

        contentView.findViewById<TextView>(R.id.month_pb_num).text = item?.netSalesBudgetReached?.value
        contentView.findViewById<TextView>(R.id.month_pb_num2).text = item?.salesMarginBudgetReached?.value
        contentView.findViewById<TextView>(R.id.month_ml).text = item?.salesMargin?.value
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_ml_zz), item?.salesMarginSameStoreSalesGrowth?.value)

        contentView.findViewById<TextView>(R.id.month_kcjr).text = item?.netInventory?.value
        contentView.findViewById<TextView>(R.id.month_zzts).text = item?.inventoryDaysOfTurnover?.value

        contentView.findViewById<TextView>(R.id.month_kll).text = item?.totalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.month_kdj).text = item?.totalCustomerOrderPrice?.value

        contentView.findViewById<TextView>(R.id.month_kll_qt).text = item?.lastYearTotalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.month_kdj_qt).text = item?.lastYearTotalCustomerOrderPrice?.value
        // The lines above tolerate a null item and write null texts. From here on item is
        // required, so a null item leaves the doughnuts, the lower cards and the channel fragment
        // as they were.
        if (item == null) return
        // Only a rate containing "%" is parsed, after its last character is cut: "30%" gives 30f,
        // while "--" or null gives 0f. The text under each doughnut shows the amount, not the
        // rate.
        contentView.findViewById<DoughnutView>(R.id.month_doughnutView1).setValue(if (item!!.groupPurchaseAmountRate != null && item.groupPurchaseAmountRate?.value?.contains("%") == true) item.groupPurchaseAmountRate.value!!.substring(0, item.groupPurchaseAmountRate!!.value!!.length - 1).toFloat() else 0F, R.color.f3dca7, R.color.f3dca7)
        contentView.findViewById<TextView>(R.id.month_doughnutView1_value).text = if (item?.groupPurchaseAmount != null) item.groupPurchaseAmount?.value else ""
        contentView.findViewById<DoughnutView>(R.id.month_doughnutView2).setValue(if (item?.wholesaleSalesAmountRate != null && item.wholesaleSalesAmountRate?.value?.contains("%") == true) item.wholesaleSalesAmountRate.value!!.substring(0, item.wholesaleSalesAmountRate!!.value!!.length - 1).toFloat() else 0F, R.color.f1b7a8, R.color.f1b7a8)
        contentView.findViewById<TextView>(R.id.month_doughnutView2_value).text = if (item?.wholesaleSalesAmount != null) item.wholesaleSalesAmount?.value else ""
        contentView.findViewById<DoughnutView>(R.id.month_doughnutView3).setValue(if (item?.o2oSalesAmountRate != null && item.o2oSalesAmountRate?.value?.contains("%") == true) item.o2oSalesAmountRate.value!!.substring(0, item.o2oSalesAmountRate!!.value!!.length - 1).toFloat() else 0F, R.color.c5e7bb, R.color.c5e7bb)

        contentView.findViewById<TextView>(R.id.month_doughnutView3_value).text = if (item?.o2oSalesAmount != null) item.o2oSalesAmount?.value else ""
        contentView.findViewById<DoughnutView>(R.id.month_doughnutView4).setValue(if (item?.memberSalesAmountRate != null && item.memberSalesAmountRate?.value?.contains("%") == true) item.memberSalesAmountRate.value!!.substring(0, item.memberSalesAmountRate!!.value!!.length - 1).toFloat() else 0F, R.color.b2d4ee, R.color.b2d4ee)

        contentView.findViewById<TextView>(R.id.month_doughnutView4_value).text = if (item?.memberSalesAmount != null) item.memberSalesAmount?.value else ""
        contentView.findViewById<TextView>(R.id.month_xj_num).text = item?.cashPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.month_yhk_num).text = item?.bankCardPaymentRatio?.value

        contentView.findViewById<TextView>(R.id.month_yd_num).text = item?.mobilePaymentRatio?.value
        contentView.findViewById<TextView>(R.id.month_yfk_num).text = item?.prepaidCardPaymentRatio?.value

        //生鲜损耗
        contentView.findViewById<TextView>(R.id.message).text = item?.freshFoodLoss?.message
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_sx_qt), item?.freshFoodLoss?.lastYearLost)
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_sx), item?.freshFoodLoss?.lost)
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_sxshl), item?.freshFoodLoss?.lostRate)
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_sxshl_qt), item?.freshFoodLoss?.lastYearLostRate)

        // showBUpartData looks these ids up without a container. Scoping the lookup to R.id.months
        // reaches the month panel's copy instead of the first match in contentView.
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.tgxs_num)?.text = item?.groupPurchaseAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_pfxs_num)?.text = item?.wholesaleSalesAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_pfxss)?.text = item?.netInventory?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_pf_num)?.text = item?.totalCustomerOrderPrice?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_hyxss)?.text = item?.inventoryDaysOfTurnover?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_tg_titles)?.text = item?.totalPassengerFlow?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_ls_num)?.text = item?.retailSalesAmount?.value
        // The bar takes the reached value with its last character cut when it contains "%".
        // Example: "75%" gives "75", while "75" or null gives "0".
        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb)?.progress = if (item?.retailSalesAmountReached?.value != null) if (item.retailSalesAmountReached.value.contains("%")) item.retailSalesAmountReached.value?.substring(0, item.retailSalesAmountReached.value.length - 1) else "0" else "0"
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_lsxs_pb_num)?.text = item?.retailSalesAmountReached?.value
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_o2o_titles), item?.trafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_zb3s), item?.netInventorySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_o2o_kl_title), item?.trafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_zb4), item?.inventoryDaysOfTurnoverSameShopInc?.value)

        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_klzz), item?.retailTrafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_kdzz), item?.retailTrafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mlezz), item?.retailSalesSalesMarginSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mll), item?.retailSalesSalesMarginRate?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mlltdcy), item?.retailSalesSalesMarginSameStoreDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mllyscy), item?.retailSalesSalesMarginBudgetDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.tgmll_title), item?.groupPurchaseAmountSalesMarginRate?.value)


        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_kl)?.text = item?.retailTrafficQty?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_kd)?.text = item?.retailTrafficValue?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mle)?.text = item?.retailSalesSalesMargin?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.tgmle_title)?.text = item?.groupPurchaseSalesMargin?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs)?.progress = if (item?.retailSalesOnlineAmountReached?.value != null) if (item.retailSalesOnlineAmountReached.value.contains("%")) item.retailSalesOnlineAmountReached.value?.substring(0, item.retailSalesOnlineAmountReached.value.length - 1) else "0" else "0"
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.lsxs_pb_nums)?.text = item?.retailSalesOnlineAmountReached?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb)?.progress = if (item?.retailSalesUnderlineAmountReached?.value != null) if (item.retailSalesUnderlineAmountReached.value.contains("%")) item.retailSalesUnderlineAmountReached.value?.substring(0, item.retailSalesUnderlineAmountReached.value.length - 1) else "0" else "0"
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.lsxx_pb_num)?.text = item?.retailSalesUnderlineAmountReached?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb)?.progress = if (item?.memberSalesAmountRate?.value != null) if (item.memberSalesAmountRate.value.contains("%")) item?.memberSalesAmountRate?.value?.substring(0, item.memberSalesAmountRate.value.length - 1) else "0" else "0"
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_hyxs_pb_num)?.text = item?.memberSalesAmountRate?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_hyxs_num)?.text = item?.memberSalesAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_lsxs_num)?.text = item?.retailSalesOnlineAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_lsxx_num)?.text = item?.retailSalesUnderlineAmount?.value

        //月份后期零售数据隐藏
        contentView.findViewById<View>(R.id.months)?.findViewById<LinearLayout>(R.id.ll_old_month_report)?.visibility = View.GONE

        // Each reply replaces the channel fragment in fl_month_content with a new instance,
        // passing data_type 1 and the daySixChannelsKpiTabs list. commitAllowingStateLoss lets the
        // commit go ahead when the reply arrives after onSaveInstanceState, where commit would
        // throw IllegalStateException.
        val chartFragment = NationwideReportContentFragment()
        val bundle = Bundle()
        bundle.putInt("data_type",1)
        bundle.putParcelableArrayList("params", issue?.data?.daySixChannelsKpiTabs)
        chartFragment.arguments = bundle
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_month_content, chartFragment)
                .commitAllowingStateLoss()
    }

    /**
     * Year counterpart of showMonthData, in the same order: end the refresh, adopt selectDate,
     * reset the segment to business type, fill the cards, build the charts with business type
     * placed last, and draw the table with todayType 1. yearData is cached at the end. A NODATA
     * message adds a toast.
     */
    override fun showYearData(issue: MonthHomeBean) {
        if (issue.message == "NODATA") {
            val toast = Toast.makeText(this@BusinessUnitActivity, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        contentView.findViewById<SmartRefreshLayout>(R.id.year_refreshLayout).finishRefresh()
        //日期原信息
        issue.data?.date?.selectDate?.let { date = CommonUtils.StringToDate(it) }
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.year_btn1))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.year_btn2))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.year_btn3))
        //头标题
        contentView.findViewById<TextView>(R.id.year_title).text = "·  业态销售净额  ·"
        contentView.findViewById<TextView>(R.id.year_title2).text = "·  业态销售  ·"
        val view2 = contentView?.findViewById<View>(R.id.year_head2)
        view2?.findViewById<TextView>(R.id.today_textView1)?.text = "业态"

        //部分数据展示
        showYearPartData(issue)
        //图表
        showYearAreaChart(issue.data?.areaLastYearNetSale, issue.data?.areaNetSale)
        showYearDeparmentChart(issue.data?.categoryPenetrationRate)
        showYearFormatChart(issue.data?.bizTypeLastYearNetSale, issue.data?.bizTypeNetSale)
        //表格
        todayType = 1
        showYearExcel(issue.data,1)
        yearData = issue.data
    }

    /**************************************年******************************************/
    /**
     * 年报表赋值
     */
    fun showYearExcel(data: MonthHomeData?, todayType: Int) {
        var lv: ListView? = null
        var excelTwoBean: ExcelTwoBean? = null
        var list = ArrayList<ExcelTwoBean>()
        // Resets the five header sort icons of year_head2 to R.drawable.xuanzejiaobiao.
        contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)
            ?.findViewById<ImageView>(R.id.today_je_img)?.background =
            resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)
            ?.findViewById<ImageView>(R.id.today_kl_imgs)?.background =
            resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)
            ?.findViewById<ImageView>(R.id.today_mll_img)?.background =
            resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)
            ?.findViewById<ImageView>(R.id.today_kcje_img)?.background =
            resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)
            ?.findViewById<ImageView>(R.id.today_kcts_img)?.background =
            resources.getDrawable(R.drawable.xuanzejiaobiao)

        when (todayType) {
            0 -> {
                val areaTable = data?.areaTable
                areaTable?.body?.forEach {
                    excelTwoBean = ExcelTwoBean()
                    excelTwoBean?.name = it.areaName
                    excelTwoBean?.sdkl = it.passengerFlow
                    excelTwoBean?.sdxs = it.netSales
                    excelTwoBean?.o2o = it.grossProfitRate
                    excelTwoBean?.tgxs = it.netInventory
                    excelTwoBean?.ysdc = it.inventoryDaysOfTurnover
                    excelTwoBean?.kdj = it.customerOrderPrice
                    excelTwoBean?.id = it.areaCode
                    list.add(excelTwoBean!!)
                }
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility =
                    View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility =
                    View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility =
                    View.GONE
                // Example: 4 rows give a minimum height of 560 px.
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).minimumHeight =
                    140 * list.size
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).mode =
                    PullToRefreshBase.Mode.DISABLED
                lv = contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).refreshableView
            }
            1 -> {
                val depTable = data?.bizTypeTable
                depTable?.body?.forEach {
                    excelTwoBean = ExcelTwoBean()
                    excelTwoBean?.name = it.bizTypeName
                    excelTwoBean?.sdxs = it.netSales
                    excelTwoBean?.o2o = it.grossProfitRate
                    excelTwoBean?.tgxs = it.netInventory
                    excelTwoBean?.ysdc = it.inventoryDaysOfTurnover
                    excelTwoBean?.kdj = it.customerOrderPrice
                    excelTwoBean?.id = it.bizType
                    excelTwoBean?.sdkl = it.passengerFlow
                    list.add(excelTwoBean!!)
                }
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility =
                    View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility =
                    View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility =
                    View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).minimumHeight =
                    140 * list.size
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).mode =
                    PullToRefreshBase.Mode.DISABLED
                lv = contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).refreshableView
            }
            2 -> {
                val categoryTable = data?.categoryTable
                categoryTable?.body?.forEach {
                    excelTwoBean = ExcelTwoBean()
                    excelTwoBean?.name = it.categoryName
                    excelTwoBean?.stl = it.penetrationRate
                    excelTwoBean?.sdxs = it.netSales
                    excelTwoBean?.o2o = it.grossProfitRate
                    excelTwoBean?.tgxs = it.netInventory
                    excelTwoBean?.ysdc = it.inventoryDaysOfTurnover
                    excelTwoBean?.kdj = it.customerOrderPrice
                    excelTwoBean?.id = it.categoryCode
                    list.add(excelTwoBean!!)
                }
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility =
                    View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility =
                    View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility =
                    View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).minimumHeight =
                    140 * list.size
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).mode =
                    PullToRefreshBase.Mode.DISABLED
                lv = contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).refreshableView

            }
        }
        contentView.findViewById<View>(R.id.month_head2).isFocusable = true
        contentView.findViewById<View>(R.id.month_head2).isClickable = true
        contentView.findViewById<View>(R.id.month_head2)
            .setOnTouchListener(mYearHeadListTouchLinstener)
        mYearAdapter?.setData(list, todayType)
        mYearAdapter?.setMoreShow(true)
        mYearAdapter?.excelOnclick(this)
        lv?.setOnTouchListener(mYearHeadListTouchLinstener)
        lv?.adapter = mYearAdapter
    }

    /**
     * 年度报告形态图标显示
     */
    fun showYearFormatChart(bizTypeLastYearNetSale: BizTypeLastYearNetSale?, bizTypeNetSale: BizTypeNetSale?) {
        todayFormatsView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        (todayFormatsView?.findViewById(R.id.bar_chart_name_txt) as TextView).text = "销售净额（千元）"
        bar_chart = todayFormatsView?.findViewById<BarChart>(R.id.bar_chart)
        (todayFormatsView?.findViewById(R.id.left_square) as ImageView).setBackgroundResource(R.color.b8d9ae)
        (todayFormatsView?.findViewById(R.id.right_square) as ImageView).setBackgroundResource(R.color.dfebdb)
        contentView.findViewById<LinearLayout>(R.id.year_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.year_fragment_layout).addView(todayFormatsView, 0)
        var list = ArrayList<BUDataValueBean>()
        bizTypeLastYearNetSale?.data?.forEach {
            val buDataValueBean = BUDataValueBean()
            buDataValueBean.bu_name = it.text
            buDataValueBean.value = it.value
            list.add(buDataValueBean)
        }
        val listNowWeek = ArrayList<BUDataValueBean>()
        bizTypeNetSale?.data?.forEach {
            val buDataValueBean = BUDataValueBean()
            buDataValueBean.bu_name = it.text
            buDataValueBean.value = it.value
            listNowWeek.add(buDataValueBean)
        }
        CommonUtils.showBarChart(bar_chart, CommonUtils.getMonthAndYearBarData(this@BusinessUnitActivity, list, listNowWeek, R.color.dfebdb, R.color.b8d9ae), null)
    }

    /**
     * Builds the year category pie into todayDepartmentView and links the legend scroll view to
     * year_scrollView_content. Inside the nested scopes, the `it` passed to getPieData is the
     * legend LinearLayout from the outer let; the forEach's own `it` ends with its block.
     */
    fun showYearDeparmentChart(categoryPenetrationRate: CategoryPenetrationRate?) {
        val infalters = LayoutInflater.from(this)
        todayDepartmentView = infalters.inflate(R.layout.pie_chart_layout, null)
        todayDepartmentView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        (todayDepartmentView?.findViewById(R.id.pie_chart_name_item_sv) as InnerScrollView).apply {
            setParentScrollView(this@BusinessUnitActivity.findViewById<ObservableScrollView>(R.id.year_scrollView_content))
            visibility = View.VISIBLE
            (todayDepartmentView?.findViewById(R.id.pie_chart_name_item_layout) as LinearLayout).let {
                (todayDepartmentView?.findViewById(R.id.pie_chart) as PieChart).let {pieChart->
                    val buDataValueBeans = ArrayList<BUDataValueBean>()
                    val listPie = ArrayList<Any?>()
                    categoryPenetrationRate?.data?.forEach {
                        val buDataValueBean = BUDataValueBean()
                        buDataValueBean.bu_name = it.text
                        buDataValueBean.value = it.value
                        buDataValueBeans.add(buDataValueBean)
                        listPie.add(it.value)
                    }
                    CommonUtils.showPieChart(pieChart, CommonUtils.getPieData(this@BusinessUnitActivity, it, buDataValueBeans))
                }
            }
        }
    }

    /**
     * Year area bar chart, built into todayAreaView and attached later by year_btn3.
     */
    fun showYearAreaChart(areaLastYearNetSale: AreaLastYearNetSale?, areaNetSale: AreaNetSale?) {
        todayAreaView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        (todayAreaView?.findViewById(R.id.bar_chart_name_txt) as TextView).text = "销售净额（千元）"
        bar_chart = todayAreaView?.findViewById<BarChart>(R.id.bar_chart)
        (todayAreaView?.findViewById(R.id.left_square) as ImageView).setBackgroundResource(R.color.ebb8aa)
        (todayAreaView?.findViewById(R.id.right_square) as ImageView).setBackgroundResource(R.color.f0d9c1)
        var list = ArrayList<BUDataValueBean>()
        areaLastYearNetSale?.data?.forEach {
            val buDataValueBean = BUDataValueBean()
            buDataValueBean.bu_name = it.text
            buDataValueBean.value = it.value
            list.add(buDataValueBean)
        }
        val listNowWeek = ArrayList<BUDataValueBean>()
        areaNetSale?.data?.forEach {
            val buDataValueBean = BUDataValueBean()
            buDataValueBean.bu_name = it.text
            buDataValueBean.value = it.value
            listNowWeek.add(buDataValueBean)
        }
        CommonUtils.showBarChart(bar_chart, CommonUtils.getMonthAndYearBarData(this@BusinessUnitActivity, list, listNowWeek, R.color.f0d9c1, R.color.ebb8aa), null)
    }

    /**
     * Year counterpart of showMonthPartData. These lookups use !!, so each id must exist in the
     * layout. Null data gives null texts up to the check below, which stops before the doughnuts,
     * the lower cards and the channel fragment.
     */
    fun showYearPartData(dataBean: MonthHomeBean?) {
        contentView?.findViewById<TextView>(R.id.year_time)!!.text = dataBean?.data?.date?.selectYear
        contentView?.findViewById<TextView>(R.id.year_time_info)!!.text = dataBean?.data?.date?.selectBeginDate + " 至 " + dataBean?.data?.date?.selectEndDate
        contentView?.findViewById<TextView>(R.id.year_last_time)!!.text = dataBean?.data?.date?.lastYear
        contentView?.findViewById<TextView>(R.id.year_jr)!!.text = dataBean?.data?.netSales?.value
        CommonUtils.showInfoImg(contentView?.findViewById<TextView>(R.id.year_zz)!!, dataBean?.data?.netSaleSameStoreSalesGrowth?.value)
        // A value of exactly "0%" shows year_nodata. Otherwise the bar takes
        // netSalesBudgetReachedNum.value, and null or "--" gives "0".
        if (dataBean?.data?.netSalesBudgetReached?.value == "0%") {
            contentView?.findViewById<ZzHorizontalProgressBar>(R.id.year_pb)!!.visibility = View.GONE
            contentView?.findViewById<ImageView>(R.id.year_nodata)!!.visibility = View.VISIBLE
        } else {
            contentView?.findViewById<ImageView>(R.id.year_nodata)!!.visibility = View.GONE
            contentView?.findViewById<ZzHorizontalProgressBar>(R.id.year_pb)!!.visibility = View.VISIBLE
           contentView?.findViewById<ZzHorizontalProgressBar>(R.id.year_pb)!!.setProgress(if (dataBean?.data?.netSalesBudgetReachedNum != null && dataBean.data?.netSalesBudgetReachedNum?.value != "--") dataBean.data?.netSalesBudgetReachedNum?.value else "0")
        }
        if (dataBean?.data?.salesMarginBudgetReached?.value == "0%") {
            contentView?.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2)!!.visibility = View.GONE
            contentView?.findViewById<ImageView>(R.id.year_nodata2)!!.visibility = View.VISIBLE
        } else {
            contentView?.findViewById<ImageView>(R.id.year_nodata2)!!.visibility = View.GONE
            contentView?.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2)!!.visibility = View.VISIBLE
            contentView?.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2)!!.setProgress(if (dataBean?.data?.salesMarginBudgetReachedNum != null && dataBean.data?.salesMarginBudgetReachedNum?.value != "--") dataBean.data?.salesMarginBudgetReachedNum?.value else "0")
        }
        contentView?.findViewById<TextView>(R.id.year_pb_num)!!.text = dataBean?.data?.netSalesBudgetReached?.value
        contentView?.findViewById<TextView>(R.id.year_pb_num2)!!.text = dataBean?.data?.salesMarginBudgetReached?.value
        contentView?.findViewById<TextView>(R.id.year_ml)!!.text = dataBean?.data?.salesMargin?.value
        CommonUtils.showInfoImg(contentView?.findViewById<TextView>(R.id.year_ml_zz)!!, dataBean?.data?.salesMarginSameStoreSalesGrowth?.value)
        contentView?.findViewById<TextView>(R.id.year_kcjr)!!.text = dataBean?.data?.netInventory?.value
        contentView?.findViewById<TextView>(R.id.year_zzts)!!.text = dataBean?.data?.inventoryDaysOfTurnover?.value
        contentView?.findViewById<TextView>(R.id.year_kll)!!.text = dataBean?.data?.totalPassengerFlow?.value
        contentView?.findViewById<TextView>(R.id.year_kdj)!!.text = dataBean?.data?.totalCustomerOrderPrice?.value
        contentView?.findViewById<TextView>(R.id.year_kll_qt)!!.text = dataBean?.data?.lastYearTotalPassengerFlow?.value
        contentView?.findViewById<TextView>(R.id.year_kdj_qt)!!.text = dataBean?.data?.lastYearTotalCustomerOrderPrice?.value
        // From here on, data is non-null.
        if (dataBean?.data == null) return
        val s = dataBean!!.data!!.groupPurchaseAmountRate?.value
        // Turns a rate such as "12.5%" into 12.5f by dropping the last character. A value without
        // "%", a null value and an absent rate object all give 0f. The text before the sign must
        // parse as a float, or toFloat throws NumberFormatException.
        val a = if (dataBean.data?.groupPurchaseAmountRate != null) if (s?.contains("%") == true) s.substring(0, s.length - 1).toFloat() else "0.00".toFloat() else "0.00".toFloat()
        contentView?.findViewById<DoughnutView>(R.id.year_doughnutView1)!!.setValue(a, R.color.f3dca7, R.color.f3dca7)
        contentView?.findViewById<TextView>(R.id.year_doughnutView1_value)!!.text = if (dataBean.data?.groupPurchaseAmount != null) dataBean.data?.groupPurchaseAmount?.value else ""
        val s3 = dataBean.data?.wholesaleSalesAmountRate?.value
        val s2 = if (dataBean.data?.wholesaleSalesAmountRate != null) if (s3?.contains("%") == true) s3.substring(0, s3.length - 1).toFloat() else "0.00".toFloat() else "0.00".toFloat()
        contentView?.findViewById<DoughnutView>(R.id.year_doughnutView2)!!.setValue(s2, R.color.f1b7a8, R.color.f1b7a8)
        contentView?.findViewById<TextView>(R.id.year_doughnutView2_value)!!.text = if (dataBean.data?.wholesaleSalesAmount != null) dataBean.data?.wholesaleSalesAmount?.value else ""
        val s4 = dataBean.data?.o2oSalesAmountRate?.value
            val c = if (dataBean.data?.o2oSalesAmountRate != null) if (s4?.contains("%") == true) s4.substring(0, s4.length - 1).toFloat() else "0.00".toFloat() else "0.00".toFloat()
        contentView?.findViewById<DoughnutView>(R.id.year_doughnutView3)!!.setValue(c, R.color.c5e7bb, R.color.c5e7bb)
        contentView?.findViewById<TextView>(R.id.year_doughnutView3_value)!!.text = if (dataBean.data?.o2oSalesAmount != null) dataBean.data?.o2oSalesAmount?.value else ""
        val s5 = dataBean.data?.memberSalesAmountRate?.value
        val d = if (dataBean.data?.memberSalesAmountRate != null) if (s5?.contains("%") == true) s5.substring(0, s5.length - 1).toFloat() else "0.00".toFloat() else "0.00".toFloat()
        contentView?.findViewById<DoughnutView>(R.id.year_doughnutView4)!!.setValue(d, R.color.b2d4ee, R.color.b2d4ee)
        contentView?.findViewById<TextView>(R.id.year_doughnutView4_value)!!.text = if (dataBean.data?.memberSalesAmount != null) dataBean.data?.memberSalesAmount?.value else ""
        // Unlike in the month panel, the fresh-food loss values are written here as plain text
        // rather than through showInfoImg.
        contentView?.findViewById<TextView>(R.id.year_sx)!!.text = dataBean?.data?.freshFoodLoss?.lost
        contentView?.findViewById<TextView>(R.id.year_sxshl)!!.text = dataBean?.data?.freshFoodLoss?.lostRate
        contentView?.findViewById<TextView>(R.id.year_sx_qt)!!.text = dataBean?.data?.freshFoodLoss?.lastYearLost
        contentView?.findViewById<TextView>(R.id.year_sxshl_qt)!!.text = dataBean?.data?.freshFoodLoss?.lastYearLostRate
        contentView?.findViewById<TextView>(R.id.year_xj_num)!!.text = dataBean?.data?.cashPaymentRatio?.value
        contentView?.findViewById<TextView>(R.id.year_yhk_num)!!.text = dataBean?.data?.bankCardPaymentRatio?.value
        contentView?.findViewById<TextView>(R.id.year_yd_num)!!.text = dataBean?.data?.mobilePaymentRatio?.value
        contentView?.findViewById<TextView>(R.id.year_yfk_num)!!.text = dataBean?.data?.prepaidCardPaymentRatio?.value
        // These ids repeat those of the daily and month panels, so the lookup is scoped to
        // R.id.years.
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.tgxs_num)?.text = dataBean?.data?.groupPurchaseAmount?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_pfxs_num)?.text = dataBean?.data?.wholesaleSalesAmount?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_pfxss)?.text = dataBean?.data?.netInventory?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_pf_num)?.text = dataBean?.data?.totalCustomerOrderPrice?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_hyxss)?.text = dataBean?.data?.inventoryDaysOfTurnover?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_tg_titles)?.text = dataBean?.data?.totalPassengerFlow?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_ls_num)?.text = dataBean?.data?.retailSalesAmount?.value
        // let with elvis: "60%" gives "60", while "60" or a null value gives "0".
        contentView?.findViewById<View>(R.id.years)?.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb)?.setProgress(dataBean?.data?.retailSalesAmountReached?.value?.let { if (it.contains("%")) it.substring(0, it.length - 1) else "0" } ?: "0")
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_lsxs_pb_num)?.text = dataBean?.data?.retailSalesAmountReached?.value
        CommonUtils.showTodayTextInfo(contentView?.findViewById<View>(R.id.years)?.findViewById(R.id.today_o2o_titles), dataBean?.data?.trafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView?.findViewById<View>(R.id.years)?.findViewById(R.id.today_zb3s), dataBean?.data?.netInventorySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView?.findViewById<View>(R.id.years)?.findViewById(R.id.today_o2o_kl_title), dataBean?.data?.trafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView?.findViewById<View>(R.id.years)?.findViewById(R.id.today_zb4), dataBean?.data?.inventoryDaysOfTurnoverSameShopInc?.value)  //周转天数
        CommonUtils.showTodayTextInfo(contentView?.findViewById<View>(R.id.years)?.findViewById(R.id.today_klzz), dataBean?.data?.retailTrafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView?.findViewById<View>(R.id.years)?.findViewById(R.id.today_kdzz), dataBean?.data?.retailTrafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView?.findViewById<View>(R.id.years)?.findViewById(R.id.today_mlezz), dataBean?.data?.retailSalesSalesMarginSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView?.findViewById<View>(R.id.years)?.findViewById(R.id.today_mll), dataBean?.data?.retailSalesSalesMarginRate?.value)
        CommonUtils.showTodayTextInfo(contentView?.findViewById<View>(R.id.years)?.findViewById(R.id.today_mlltdcy), dataBean?.data?.retailSalesSalesMarginSameStoreDiff?.value)
        CommonUtils.showTodayTextInfo(contentView?.findViewById<View>(R.id.years)?.findViewById(R.id.today_mllyscy), dataBean?.data?.retailSalesSalesMarginBudgetDiff?.value)
        CommonUtils.showTodayTextInfo(contentView?.findViewById<View>(R.id.years)?.findViewById(R.id.tgmll_title), dataBean?.data?.groupPurchaseAmountSalesMarginRate?.value)
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_kl)?.text = dataBean?.data?.retailTrafficQty?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_kd)?.text = dataBean?.data?.retailTrafficValue?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_mle)?.text = dataBean?.data?.retailSalesSalesMargin?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.tgmle_title)?.text = dataBean?.data?.groupPurchaseSalesMargin?.value

        contentView?.findViewById<View>(R.id.years)?.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs)?.setProgress(dataBean?.data?.retailSalesOnlineAmountReached?.value?.let { if (it.contains("%")) it.substring(0, it.length - 1) else "0" } ?: "0")
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.lsxs_pb_nums)?.text = dataBean?.data?.retailSalesOnlineAmountReached?.value

        contentView?.findViewById<View>(R.id.years)?.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb)?.setProgress(dataBean?.data?.retailSalesUnderlineAmountReached?.value?.let { if (it.contains("%")) it.substring(0, it.length - 1) else "0" } ?: "0")
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.lsxx_pb_num)?.text = dataBean?.data?.retailSalesUnderlineAmountReached?.value

        contentView?.findViewById<View>(R.id.years)?.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb)?.setProgress(dataBean?.data?.memberSalesAmountRate?.value?.let { if (it.contains("%")) it.substring(0, it.length - 1) else "0" } ?: "0")
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_hyxs_pb_num)?.text = dataBean?.data?.memberSalesAmountRate?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_hyxs_num)?.text = dataBean?.data?.memberSalesAmount?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_lsxs_num)?.text = dataBean?.data?.retailSalesOnlineAmount?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_lsxx_num)?.text = dataBean?.data?.retailSalesUnderlineAmount?.value
        // Same channel fragment setup as the month panel, placed into fl_year_content.
        val nationwideReportContentFragment = NationwideReportContentFragment()
        val bundle = Bundle()
        bundle.putInt("data_type", 1)
        bundle.putParcelableArrayList("params", dataBean?.data?.daySixChannelsKpiTabs)
        nationwideReportContentFragment.arguments = bundle
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_year_content, nationwideReportContentFragment)
                .commitAllowingStateLoss()

        contentView?.findViewById<View>(R.id.years)?.findViewById<LinearLayout>(R.id.ll_old_year_report)?.visibility = View.GONE


    }


    /**
     * Daily counterpart of showMonthData. issue itself may be null; accesses go through safe
     * calls, so a null reply still ends the refresh. The segment highlight moves to today_yt,
     * todayType becomes 1, and todayData is cached at the end.
     */
    override fun showTodayBUData(issue: TodayHomeBean?) {
        if (issue?.message.equals("NODATA")) {
            Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT).show()
        }
        contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).finishRefresh()
        // The server's selectDate becomes `date`; a missing one keeps the previous value.
        issue?.data?.date?.selectDate?.let { date = CommonUtils.StringToDate(it) }
        contentView.findViewById<TextView>(R.id.today_excel_title).setText("·  业态销售净额  ·")
        contentView.findViewById<TextView>(R.id.today_excel_title2).setText("·  业态销售  ·")
        contentView.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.setText("业态")
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_yt))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_bm))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_qy))
        showBUpartData(issue)

        val areaLastYearNetSale: TodayAreaLastYearNetSale? = issue?.data?.areaLastYearNetSale
        val areaNetSale: TodayAreaNetSale? = issue?.data?.areaNetSale
        showTodayAreaChart(areaLastYearNetSale, areaNetSale)
        val categoryPenetrationRate: TodayCategoryPenetrationRate? = issue?.data?.categoryPenetrationRate
        showTodayDeparmentChart(categoryPenetrationRate)
        val bizTypeLastYearNetSale: TodayBizTypeLastYearNetSale? = issue?.data?.bizTypeLastYearNetSale
        val bizTypeNetSale: TodayBizTypeNetSale? = issue?.data?.bizTypeNetSale
        showTodayFormatChart(bizTypeLastYearNetSale, bizTypeNetSale)
        todayType = 1
        showTodayExcel(issue?.data, 1)
        todayData = issue?.data
    }

    // Resets the today header sort icons, fills the list for the selected table type
    // (0 = area, 1 = business type, 2 = category) and binds it to the today adapter.
    fun showTodayExcel(data: TodayHomeData?, todayType: Int) {
        // lateinit local: the loop body assigns it before each use.
        lateinit var mExcelDataBean: ExcelTwoBean
        var todayListView: ListView? = null
        val todayExcelTwoBeans: ArrayList<ExcelTwoBean> = ArrayList()
        contentView.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        // Daily mapping: 0 area goes to today_listView2, 1 business type to today_listView5, 2
        // category to today_listView4. Other values build no rows and attach nothing.
        when (todayType) {
            0 -> {
                data?.areaTable?.body?.forEach { body ->
                    mExcelDataBean = ExcelTwoBean()
                    mExcelDataBean.name = body.areaName
                    mExcelDataBean.sdkl = body.passengerFlow
                    mExcelDataBean.sdxs = body.netSales
                    mExcelDataBean.o2o = body.grossProfitRate
                    mExcelDataBean.tgxs = body.netInventory
                    mExcelDataBean.ysdc = body.inventoryDaysOfTurnover
                    mExcelDataBean.kdj = body.customerOrderPrice
                    mExcelDataBean.id = body.areaCode
                    todayExcelTwoBeans.add(mExcelDataBean)
                }
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.GONE
                // Example: 3 rows give a minimum height of 420 px.
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).minimumHeight = todayExcelTwoBeans.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).mode = PullToRefreshBase.Mode.DISABLED
                todayListView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).refreshableView
            }
            1 -> {
                data?.bizTypeTable?.body?.forEach { body ->
                    mExcelDataBean = ExcelTwoBean()
                    mExcelDataBean.name = body.bizTypeName
                    mExcelDataBean.sdxs = body.netSales
                    mExcelDataBean.o2o = body.grossProfitRate
                    mExcelDataBean.tgxs = body.netInventory
                    mExcelDataBean.ysdc = body.inventoryDaysOfTurnover
                    mExcelDataBean.kdj = body.customerOrderPrice
                    mExcelDataBean.id = body.bizType
                    mExcelDataBean.sdkl = body.passengerFlow
                    todayExcelTwoBeans.add(mExcelDataBean)
                }
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).minimumHeight = todayExcelTwoBeans.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).mode = PullToRefreshBase.Mode.DISABLED
                todayListView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).refreshableView
            }
            2 -> {
                data?.categoryTable?.body?.forEach { body ->
                    mExcelDataBean = ExcelTwoBean()
                    mExcelDataBean.name = body.categoryName
                    mExcelDataBean.stl = body.penetrationRate
                    mExcelDataBean.sdxs = body.netSales
                    mExcelDataBean.o2o = body.grossProfitRate
                    mExcelDataBean.tgxs = body.netInventory
                    mExcelDataBean.ysdc = body.inventoryDaysOfTurnover
                    mExcelDataBean.kdj = body.customerOrderPrice
                    mExcelDataBean.id = body.categoryCode
                    todayExcelTwoBeans.add(mExcelDataBean)
                }
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).minimumHeight = todayExcelTwoBeans.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).mode = PullToRefreshBase.Mode.DISABLED
                todayListView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).refreshableView
            }
        }
        // The header row gets the touch listener that reports every event as handled, as in the
        // month and year tables.
        contentView.findViewById<View>(R.id.today_head2).isFocusable = true
        contentView.findViewById<View>(R.id.today_head2).isClickable = true
        contentView.findViewById<View>(R.id.today_head2).setOnTouchListener(mTodayHeadListTouchLinstener)
        mTodayAdapter?.setData(todayExcelTwoBeans, todayType)
        mTodayAdapter?.setMoreShow(true)
        mTodayAdapter?.excelOnclick(this)
        // todayListView stays null for a todayType outside 0-2, and the checks then skip the
        // listener and the adapter.
        if (todayListView != null) {
            todayListView.setOnTouchListener(mTodayHeadListTouchLinstener)
        }
        if (todayListView != null) {
            todayListView.adapter = mTodayAdapter
        }
    }

    //当日格式
    fun showTodayFormatChart(bagbean: TodayBizTypeLastYearNetSale?, bagbean2: TodayBizTypeNetSale?) {
        // Daily business-type chart, placed in today_fragment_layout as the default segment. It
        // uses CommonUtils.getBarData with no explicit colors, unlike the month and year charts,
        // and leaves the legend squares as the layout defines them.
        todayFormatsView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        (todayFormatsView?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).text = "销售净额（千元）"
        bar_chart = todayFormatsView?.findViewById(R.id.bar_chart)
        //显示图表
        contentView.findViewById<LinearLayout>(R.id.today_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.today_fragment_layout).addView(todayFormatsView, 0)
        val data1 = ArrayList<BUDataValueBean>()
        bagbean?.data?.forEach {
            val buDataValueBean = BUDataValueBean()
            buDataValueBean.bu_name = it.text
            buDataValueBean.value = it.value
            data1.add(buDataValueBean)
        }

        // apply fills the new list in place, with the same mapping as data1.
        val data2 = ArrayList<BUDataValueBean>().apply {
            bagbean2?.data?.forEach {
                val buDataValueBean = BUDataValueBean()
                buDataValueBean.bu_name = it.text
                buDataValueBean.value = it.value
                add(buDataValueBean)
            }
        }
        val barData = CommonUtils.getBarData(this, data1, data2)
        CommonUtils.showBarChart(bar_chart, barData, null)
    }

    //部门
    fun showTodayDeparmentChart(bagbean3: TodayCategoryPenetrationRate?) {
        // Daily category pie. It stays detached until today_bm adds todayDepartmentView, and its
        // legend scroll view is linked to today_scrollView_content.
        todayDepartmentView = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null)
        todayDepartmentView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        val scrollview = todayDepartmentView?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView
        scrollview.setParentScrollView(findViewById<ObservableScrollView>(R.id.today_scrollView_content))
        scrollview.visibility = View.VISIBLE
        val pie_chart_name_item_layout = todayDepartmentView?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        val pie_chart = todayDepartmentView?.findViewById<View>(R.id.pie_chart) as PieChart
        val data = ArrayList<BUDataValueBean>()
        val data2 = ArrayList<Any?>()
        bagbean3?.data?.forEach {
            val buDataValueBean = BUDataValueBean()
            buDataValueBean.bu_name = it.text
            buDataValueBean.value = it.value
            data.add(buDataValueBean)
            data2.add(it.value)
        }
        //图表数据
        val pieData = CommonUtils.getPieData(this, pie_chart_name_item_layout,
                data)
        CommonUtils.showPieChart(pie_chart, pieData)
    }

    //地区
    fun showTodayAreaChart(bagbean: TodayAreaLastYearNetSale?, bagbean2: TodayAreaNetSale?) {
        // Daily area chart, built into todayAreaView and attached by today_qy.
        todayAreaView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        (todayAreaView?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).text = "销售净额（千元）"
        bar_chart = todayAreaView?.findViewById(R.id.bar_chart)
        val data1 = ArrayList<BUDataValueBean>()
        bagbean?.data?.forEach {
            val buDataValueBean = BUDataValueBean()
            buDataValueBean.bu_name = it.text
            buDataValueBean.value = it.value
            data1.add(buDataValueBean)
        }
        val data2 = ArrayList<BUDataValueBean>()
        bagbean2?.data?.forEach {
            val buDataValueBean = BUDataValueBean()
            buDataValueBean.bu_name = it.text
            buDataValueBean.value = it.value
            data2.add(buDataValueBean)
        }
        //图表数据
        val barData = CommonUtils.getBarData(this, data1, data2)
        CommonUtils.showBarChart(bar_chart, barData, null)


    }

   /**
    * Fills the daily cards. These lookups are not scoped to a container, so each sets the first
    * view with that id in contentView. The month and year fillers scope theirs to R.id.months and
    * R.id.years.
    */
   fun showBUpartData(issue: TodayHomeBean?) {
        val businessUnitBean = issue?.data
        val today_year = contentView.findViewById<TextView>(R.id.today_year)//今日
        today_year.text = businessUnitBean?.date?.selectDate
        val today_last_year = contentView.findViewById<TextView>(R.id.today_last_year)//同期
        today_last_year.text = businessUnitBean?.date?.wYearAgoDate
        // String concatenation prints null as "null": with no date data, the label reads "null周
        // null".
        val today_time = contentView.findViewById<TextView>(R.id.today_time)//周数
        today_time.text =
            businessUnitBean?.date?.week + "周 " + businessUnitBean?.date?.dayNameOfWeek
        //销售金额
        val xsjr = contentView.findViewById<TextView>(R.id.today_xsjr)
        xsjr.text = businessUnitBean?.netSales?.value
        val tdzz = contentView.findViewById<View>(R.id.today_tdzz_img) as ImageView
        val tdzz_tv = contentView.findViewById<View>(R.id.today_tdzz) as TextView
        // This overload of CommonUtils.showInfoImg takes the arrow image as well as the text view,
        // unlike the month and year calls.
        CommonUtils.showInfoImg(
            tdzz,
            tdzz_tv,
            businessUnitBean?.netSaleSameStoreSalesGrowth?.value
        )
        // A value of exactly "0%" swaps the bar for R.id.nodata. Otherwise the progress comes from
        // netSalesBudgetReached itself, with its last character cut when it contains "%". Example:
        // "92%" gives "92"; a value without "%" gives "0".
        if (businessUnitBean?.netSalesBudgetReached?.value == "0%") {
            (contentView.findViewById<View>(R.id.today_pb) as ZzHorizontalProgressBar).visibility =
                View.GONE
            (contentView.findViewById<View>(R.id.nodata) as ImageView).visibility = View.VISIBLE

        } else {
            (contentView.findViewById<View>(R.id.nodata) as ImageView).visibility = View.GONE
            (contentView.findViewById<View>(R.id.today_pb) as ZzHorizontalProgressBar).visibility =
                View.VISIBLE
            (contentView.findViewById<View>(R.id.today_pb) as ZzHorizontalProgressBar).setProgress(
                if (businessUnitBean?.netSalesBudgetReached != null && businessUnitBean.netSalesBudgetReached!!.value
                        ?.contains("%") == true
                ) businessUnitBean.netSalesBudgetReached!!.value!!.substring(
                    0,
                    businessUnitBean.netSalesBudgetReached!!.value!!.length - 1
                ) else "0"
            )
        }
        // Same rule for the margin bar and R.id.nodata2, using salesMarginBudgetReached.
        if (businessUnitBean?.salesMarginBudgetReached?.value == "0%") {
            (contentView.findViewById<View>(R.id.today_pb2) as ZzHorizontalProgressBar).visibility =
                View.GONE
            (contentView.findViewById<View>(R.id.nodata2) as ImageView).visibility = View.VISIBLE
        } else {
            (contentView.findViewById<View>(R.id.nodata2) as ImageView).visibility = View.GONE
            (contentView.findViewById<View>(R.id.today_pb2) as ZzHorizontalProgressBar).visibility =
                View.VISIBLE
            (contentView.findViewById<View>(R.id.today_pb2) as ZzHorizontalProgressBar).setProgress(
                if (businessUnitBean?.salesMarginBudgetReached != null && businessUnitBean.salesMarginBudgetReached!!.value
                        ?.contains("%") == true
                ) businessUnitBean.salesMarginBudgetReached!!.value!!.substring(
                    0,
                    businessUnitBean.salesMarginBudgetReached!!.value!!.length - 1
                ) else "0"
            )
        }
        (contentView.findViewById<View>(R.id.today_pb_num) as TextView).text =
            businessUnitBean?.netSalesBudgetReached?.value//实销进计划
        (contentView.findViewById<View>(R.id.today_pb2_num) as TextView).text =
            businessUnitBean?.salesMarginBudgetReached?.value
        (contentView.findViewById<View>(R.id.today_xsml) as TextView).text =
            businessUnitBean?.salesMargin?.value
        // Same two-view showInfoImg call for the margin growth.
        val tdzz2 = contentView.findViewById<View>(R.id.today_tdzz2_img) as ImageView
        val tdzz2_tv = contentView.findViewById<TextView>(R.id.today_tdzz2)
        CommonUtils.showInfoImg(
            tdzz2,
            tdzz2_tv,
            businessUnitBean?.salesMarginSameStoreSalesGrowth?.value
        )
        (contentView.findViewById<View>(R.id.today_xj_num) as TextView).text =
            businessUnitBean?.cashPaymentRatio?.value
        (contentView.findViewById<View>(R.id.today_yhk_num) as TextView).text =
            businessUnitBean?.bankCardPaymentRatio?.value
        (contentView.findViewById<View>(R.id.today_yd_num) as TextView).text =
            businessUnitBean?.mobilePaymentRatio?.value
        (contentView.findViewById<View>(R.id.today_yfk_num) as TextView).text =
            businessUnitBean?.prepaidCardPaymentRatio?.value
        (contentView.findViewById<View>(R.id.tgxs_num) as TextView).text =
            businessUnitBean?.groupPurchaseAmount?.value
        (contentView.findViewById<View>(R.id.today_pfxs_num) as TextView).text =
            businessUnitBean?.wholesaleSalesAmount?.value
        (contentView.findViewById<View>(R.id.today_pfxss) as TextView).text =
            businessUnitBean?.netInventory?.value
        (contentView.findViewById<View>(R.id.today_pf_num) as TextView).text =
            businessUnitBean?.totalCustomerOrderPrice?.value
        (contentView.findViewById<View>(R.id.today_hyxss) as TextView).text =
            businessUnitBean?.inventoryDaysOfTurnover?.value
        (contentView.findViewById<View>(R.id.today_tg_titles) as TextView).text =
            businessUnitBean?.totalPassengerFlow?.value
        (contentView.findViewById<View>(R.id.today_ls_num) as TextView).text =
            businessUnitBean?.retailSalesAmount?.value
        (contentView.findViewById<View>(R.id.today_lsxs_pb) as ZzHorizontalProgressBar).setProgress(
            if (businessUnitBean?.retailSalesAmountReached?.value != null && businessUnitBean.retailSalesAmountReached!!.value!!
                    .contains("%")
            ) businessUnitBean.retailSalesAmountReached!!.value!!.substring(
                0,
                businessUnitBean.retailSalesAmountReached!!.value!!.length - 1
            ) else "0"
        )
        (contentView.findViewById<View>(R.id.today_lsxs_pb_num) as TextView).text =
            businessUnitBean?.retailSalesAmountReached?.value
        // The casts to TextView? let showTodayTextInfo receive null when an id is missing.
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.today_o2o_titles) as TextView?,
            businessUnitBean?.trafficQtySameShopInc?.value
        )
        //库存
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.today_zb3s) as TextView?,
            businessUnitBean?.netInventorySameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.today_o2o_kl_title) as TextView?,
            businessUnitBean?.trafficValueSameShopInc?.value
        )
        //周转天数
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.today_zb4) as TextView?,
            businessUnitBean?.inventoryDaysOfTurnoverSameShopInc?.value
        )
        //客流量
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.today_klzz) as TextView?,
            businessUnitBean?.retailTrafficQtySameShopInc?.value
        )
        //客单
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.today_kdzz) as TextView?,
            businessUnitBean?.retailTrafficValueSameShopInc?.value
        )
        //毛利额
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.today_mlezz) as TextView?,
            businessUnitBean?.retailSalesSalesMarginSameShopInc?.value
        )
        //毛利率
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.today_mll) as TextView?,
            businessUnitBean?.retailSalesSalesMarginRate?.value
        )
        //毛利率
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.today_mlltdcy) as TextView?,
            businessUnitBean?.retailSalesSalesMarginSameStoreDiff?.value
        )
        //毛利率预算
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.today_mllyscy) as TextView?,
            businessUnitBean?.retailSalesSalesMarginBudgetDiff?.value
        )
        //团购毛利率
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.tgmll_title) as TextView?,
            businessUnitBean?.groupPurchaseAmountSalesMarginRate?.value
        )

          // Channel fragment of the daily panel, placed into fl_today_content with the same
          // arguments as the month and year fragments.
          val nationwideReportContentFragment = NationwideReportContentFragment()
          val bundle = Bundle()
          bundle.putParcelableArrayList("params",issue?.data?.daySixChannelsKpiTabs)
          bundle.putInt("data_type",1)
          nationwideReportContentFragment.arguments = bundle
          supportFragmentManager.beginTransaction()
                  .replace(R.id.fl_today_content, nationwideReportContentFragment)
                  .commitAllowingStateLoss()

        contentView.findViewById<View>(R.id.ll_old_today_report).visibility =
            View.GONE //旧版 今日基本信息框
        (contentView.findViewById<View>(R.id.today_kl) as TextView).text =
            businessUnitBean?.retailTrafficQty?.value
        (contentView.findViewById<View>(R.id.today_kd) as TextView).text =
            businessUnitBean?.retailTrafficValue?.value
        (contentView.findViewById<View>(R.id.today_mle) as TextView).text =
            businessUnitBean?.retailSalesSalesMargin?.value
        (contentView.findViewById<View>(R.id.tgmle_title) as TextView).text =
            businessUnitBean?.groupPurchaseSalesMargin?.value
        (contentView.findViewById<View>(R.id.lsxs_pbs) as ZzHorizontalProgressBar).setProgress(
            if (businessUnitBean?.retailSalesOnlineAmountReached?.value != null && businessUnitBean.retailSalesOnlineAmountReached!!.value!!
                    .contains("%")
            ) businessUnitBean.retailSalesOnlineAmountReached!!.value!!.substring(
                0,
                businessUnitBean.retailSalesOnlineAmountReached!!.value!!.length - 1
            ) else "0"
        )
        (contentView.findViewById<View>(R.id.lsxs_pb_nums) as TextView).text =
            businessUnitBean?.retailSalesOnlineAmountReached?.value

        (contentView.findViewById<View>(R.id.lsxx_pb) as ZzHorizontalProgressBar).setProgress(
            if (businessUnitBean?.retailSalesUnderlineAmountReached?.value != null && businessUnitBean.retailSalesUnderlineAmountReached!!.value!!
                    .contains("%")
            ) businessUnitBean.retailSalesUnderlineAmountReached!!.value!!.substring(
                0,
                businessUnitBean.retailSalesUnderlineAmountReached!!.value!!.length - 1
            ) else "0"
        )
        (contentView.findViewById<View>(R.id.lsxx_pb_num) as TextView).text =
            businessUnitBean?.retailSalesUnderlineAmountReached?.value
        (contentView.findViewById<View>(R.id.today_hyxs_pb) as ZzHorizontalProgressBar).setProgress(
            if (businessUnitBean?.memberSalesAmountRate?.value != null && businessUnitBean.memberSalesAmountRate!!.value!!
                    .contains("%")
            ) businessUnitBean.memberSalesAmountRate!!.value!!.substring(
                0,
                businessUnitBean.memberSalesAmountRate!!.value!!.length - 1
            ) else "0"
        )
        (contentView.findViewById<View>(R.id.today_hyxs_pb_num) as TextView).text =
            businessUnitBean?.memberSalesAmountRate?.value
        (contentView.findViewById<View>(R.id.today_hyxs_num) as TextView).text =
            businessUnitBean?.memberSalesAmount?.value
        (contentView.findViewById<View>(R.id.today_lsxs_num) as TextView).text =
            businessUnitBean?.retailSalesOnlineAmount?.value
        (contentView.findViewById<View>(R.id.today_lsxx_num) as TextView).text =
            businessUnitBean?.retailSalesUnderlineAmount?.value

    }

    /**
     * Opens the drill-down for a daily table row, ordered like todayType: 0 area, 1 business type,
     * 2 category. Unlike the month and year handlers, no "from" extra is passed. Other types open
     * nothing.
     */
    override fun todayOnItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?) {
        when (type) {
            0 -> startActivity<BusinessAreaActivity>("position" to position, "data" to data, "bucode" to bucode, "name" to contentView.findViewById<TextView>(R.id.today_avatar_btn).text, "intentType" to intentType,"date" to date)
            1 -> startActivity<BusinessFormatsActivity>("position" to position, "data" to data, "bucode" to bucode, "name" to contentView.findViewById<TextView>(R.id.today_avatar_btn).text, "intentType" to intentType,"date" to date)
            2 -> startActivity<BusinessDeparmentActivity>("position" to position, "data" to data, "bucode" to bucode, "name" to contentView.findViewById<TextView>(R.id.today_avatar_btn).text, "intentType" to intentType,"date" to date)
        }
    }

    /**
     * Fills the current panel. The chart buttons reset to sdxs with the table button normal, the
     * channel fragment is replaced, and the table segment goes back to business type. The summary
     * cards and three charts are built, the hourly table is filled, and datas is cached last.
     * showSdxsChart puts the sales chart into fragment_layout.
     */
    override fun showHomeData(issue: HomeBean?) {
        if (issue?.message.equals("NODATA"))
            Toast.makeText(this@BusinessUnitActivity,"数据暂无生成，请稍后",Toast.LENGTH_SHORT).show()
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.sdxs))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.sdkl))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.kdj))
        contentView.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_normal)
        // This bundle carries "params" only, with no "data_type" key, unlike the daily, month and
        // year fragments.
        var fragment = NationwideReportContentFragment()
        val bundle = Bundle()
        bundle.putParcelableArrayList("params", issue?.data?.realTimeSixChannelsKpiTabs)
        fragment.arguments = bundle
        // commitAllowingStateLoss lets the replace go ahead when the reply arrives after
        // onSaveInstanceState.
        supportFragmentManager.beginTransaction().replace(R.id.fl_unit_content, fragment).commitAllowingStateLoss()

        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.yt))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.qy))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.bm))
        contentView.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = "业态"
        contentView.findViewById<TextView>(R.id.excel_title).text = "·  业态累计销售  ·"
        shwoPartData(issue?.data)
        val salesAmountTimeSlot: SalesAmountTimeSlot? = issue?.data?.salesAmountTimeSlot
        val lastYearSalesAmountSlot: lastYearSalesAmountTimeSlot? = issue?.data?.lastYearSalesAmountTimeSlot

        showSdxsChart(salesAmountTimeSlot, lastYearSalesAmountSlot)

        val passengerFlowTimeSlot: PassengerFlowTimeSlot? = issue?.data?.passengerFlowTimeSlot
        val lastYearPassengerFlowSlot: lastYearPassengerFlowTimeSlot? = issue?.data?.lastYearPassengerFlowTimeSlot
        showSdklChart(passengerFlowTimeSlot, lastYearPassengerFlowSlot)

        val customerOrderPriceTimeSlot = issue?.data?.customerOrderPriceTimeSlot
        val lastYearCustomerOrderPriceSlot: lastYearCustomerOrderPriceTimeSlot? = issue?.data?.lastYearCustomerOrderPriceTimeSlot
        showKdj(customerOrderPriceTimeSlot, lastYearCustomerOrderPriceSlot)

        showExcel(issue?.data)
        showExcelTwo(issue?.data, 0)
        // Cached after the tables are drawn. The yt, qy and bm buttons and the current header sort
        // taps read it.
        datas = issue?.data

    }

    /**
     * Writes the summary texts, the retail progress bar and the budget doughnut of the current
     * panel.
     */
    private fun shwoPartData(data: HomeData?) {
        contentView.findViewById<TextView>(R.id.updateTime).text = "数据更新时间\n" + data?.dataUpdateTime

        contentView.findViewById<TextView>(R.id.ljxs_number).text = data?.totalSalesAmount?.value
        contentView.findViewById<TextView>(R.id.kl).text = data?.totalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.kd).text = data?.totalCustomerOrderPrice?.value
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

        // 去掉末尾的%后作为进度
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pb).setProgress(if (data?.retailSalesAmountReached?.value != null && data?.retailSalesAmountReached?.value?.contains("%") == true) data?.retailSalesAmountReached?.value?.substring(0, data?.retailSalesAmountReached?.value!!.length - 1) else "0");
        contentView.findViewById<TextView>(R.id.lsxs_pb_num).text = data?.retailSalesAmountReached?.value

        contentView.findViewById<TextView>(R.id.xj_num).text = data?.cashPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.yhk_num).text = data?.bankCardPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.yd_num).text = data?.mobilePaymentRatio?.value
        contentView.findViewById<TextView>(R.id.yfk_num).text = data?.prepaidCardPaymentRatio?.value

        // Requires non-null data and budgetReachedNum, both asserted with !!, and a value that
        // parses as a float unless it is "--". Example: "--" gives 0f and "87.5" gives 87.5f.
        val reachedH = if (data!!.budgetReachedNum!!.value != null && data?.budgetReachedNum?.value != "--") data?.budgetReachedNum?.value?.toFloat()!! else 0.0f
        contentView.findViewById<DoughnutView>(R.id.doughnutView).setValue(reachedH)
    }

    // Fills the current-period table for the given type (0: business type, 1: area, 2: category)
    // and shows the matching list.
    private fun showExcelTwo(data: HomeData?, type: Int) {

        val beans = ArrayList<ExcelTwoBean>()
        var mlist: ListView? = null
        // Resets the xs_img, ysdc_img and kl_img sort icons of head2 before rebuilding.
        contentView.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.xs_img)?.let {
            it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        }
        contentView.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.ysdc_img)?.let {
            it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        }
        contentView.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.kl_img)?.let {
            it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        }
        // Current-panel mapping: sdxs takes salesAmount, o2o takes o2oSalesAmount, tgxs takes
        // groupPurchaseAmount and ysdc takes budgetReached. List views: 0 goes to listView2, 1 to
        // listView4, 2 to listView5. Any other type builds nothing and attaches nothing.
        when(type){
            0->{
                data?.bizTypeTable?.body?.forEach {
                    beans.add(ExcelTwoBean().apply {
                        name = it.bizTypeName
                        sdkl = it.passengerFlow
                        sdxs = it.salesAmount
                        o2o = it.o2oSalesAmount
                        tgxs = it.groupPurchaseAmount
                        ysdc = it.budgetReached
                        kdj = it.customerOrderPrice
                        id = it.bizType
                    })
                }
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.listView5).visibility = View.GONE
                // Example: 5 rows give a minimum height of 700 px.
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).minimumHeight = beans.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).mode = PullToRefreshBase.Mode.DISABLED
                mlist = contentView.findViewById<PullToRefreshListView>(R.id.listView2).refreshableView
            }
            1->{
                data?.areaTable?.body?.forEach {
                    beans.add(ExcelTwoBean().apply {
                        name = it.areaName
                        sdkl = it.passengerFlow
                        sdxs = it.salesAmount
                        o2o = it.o2oSalesAmount
                        tgxs = it.groupPurchaseAmount
                        ysdc = it.budgetReached
                        kdj = it.customerOrderPrice
                        id = it.areaCode
                    })
                }

                contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.listView5).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.listView4).minimumHeight = beans.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.listView4).mode = PullToRefreshBase.Mode.DISABLED
                mlist = contentView.findViewById<PullToRefreshListView>(R.id.listView4).refreshableView
            }
            2->{
                data?.categoryTable?.body?.forEach {
                    beans.add(ExcelTwoBean().apply {
                        name = it.categoryName
                        sdxs = it.salesAmount
                        o2o = it.o2oSalesAmount
                        tgxs = it.groupPurchaseAmount
                        ysdc = it.budgetReached
                        kdj = it.customerOrderPrice
                        id = it.categoryCode
                        stl = it.penetrationRate

                    })
                }
                contentView.findViewById<PullToRefreshListView>(R.id.listView5).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.GONE
               contentView.findViewById<PullToRefreshListView>(R.id.listView5).minimumHeight = beans.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.listView5).mode = PullToRefreshBase.Mode.DISABLED
                mlist = contentView.findViewById<PullToRefreshListView>(R.id.listView5).refreshableView
            }
            else->{}

        }

        // The header and the list share the touch listener that reports every event as handled.
        contentView.findViewById<View>(R.id.head2).setOnTouchListener(mHeadListTouchLinstener)
        mAdapter2?.setData(beans,type)
        mAdapter2?.setMoreShow(true)
        mAdapter2?.excelOnclick(this)
        mlist?.setOnTouchListener(mHeadListTouchLinstener)
        mlist?.adapter = mAdapter2

        contentView.findViewById<View>(R.id.head2).isFocusable = true
        contentView.findViewById<View>(R.id.head2).isClickable = true
    }

    private var sdxslineChart: LineChart? = null

    /**
     * 展示客单价图表
     * customerOrderPriceTimeSlot 今年客单价
     * slot 去年客单价
     */
    fun showKdj(customerOrderPriceTimeSlot: CustomerOrderPriceTimeSlot?, slot: lastYearCustomerOrderPriceTimeSlot?) {
        lineView = LayoutInflater.from(this).inflate(R.layout.current_line2_chart_layout, null)
        (lineView?.findViewById<View>(R.id.line_chart_name_txt) as TextView).text = "客单价（元）"
        // line_chart is declared further down the class; Kotlin member order allows this.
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
        contentView.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.fragment_layout).addView(sdxslineView, 0)
        CommonUtils.showCurrentLineChart(sdxslineChart, this, salesAmountTimeSlot, slot)
    }


    /**
     * Hourly table: each allTimeSlotTable row maps hour to name, customerOrderPrice to kdj,
     * passengerFlow to sdkl and salesAmount to sdxs. listView1 stays hidden until the excel button
     * shows it. A null table gives an empty adapter.
     */
    private fun showExcel(data: HomeData?) {
        val data6 = ArrayList<ExcelOneBean>()
        data?.allTimeSlotTable?.body?.forEach {
            val excelOneBean = ExcelOneBean()
            excelOneBean.name = it.hour
            excelOneBean.kdj = it.customerOrderPrice
            excelOneBean.sdkl = it.passengerFlow
            excelOneBean.sdxs = it.salesAmount
            data6.add(excelOneBean)
        }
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
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.month_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.year_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).finishRefresh()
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
            4, 5, 6, 7 -> {
                contentView.findViewById<View>(R.id.hoildays)?.visibility = View.VISIBLE
            }
            8 -> {
                contentView.findViewById<View>(R.id.newshop)?.visibility = View.GONE
            }
        }
    }
    private var line_chart: LineChart? = null

    /**
     * Shows the title name, comment and home areas and hides share, collection, screening and
     * finish. initData later writes the panel title into title_name_tv.
     */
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


    /**
     * 跳转对应的页面
     */
    override fun onItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?) {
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

    /**
     * Presenter reply to a header sort. infoType picks the panel: 0 current, keyed by `type`; 1
     * today, 2 month and 3 year, keyed by todayType. Rows come from issue.data.sortTableBody with
     * that panel's field mapping and go into the matching list view through the panel's adapter.
     * An infoType of 4 or more changes nothing.
     */
    override fun sortByOneCond(issue: SortBean) {
        var list :ArrayList<ExcelTwoBean> =ArrayList<ExcelTwoBean>()
        var listView: ListView?=null
        var excelTwoBean:ExcelTwoBean
        list.clear()
        if(infoType==0){
            // For an unknown type, listView stays null. The header is still wired and the
            // adapter still gets an empty list, but the adapter is never attached to a list view.
            when(type){
                0 ->{
                    val body = issue.data
                    val values = body?.sortTableBody
                    if (values != null) {
                        for (value in values) {
                            excelTwoBean = ExcelTwoBean()
                            excelTwoBean.name = value.bizTypeName
                            excelTwoBean.sdkl = value.passengerFlow
                            excelTwoBean.sdxs = value.salesAmount
                            excelTwoBean.o2o = value.o2oSalesAmount
                            excelTwoBean.tgxs = value.groupPurchaseAmount
                            excelTwoBean.ysdc = value.budgetReached
                            excelTwoBean.kdj = value.customerOrderPrice
                            excelTwoBean.id = value.bizType
                            list.add(excelTwoBean)
                        }
                    }

                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.VISIBLE

                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).minimumHeight=list.size *140
                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).mode = PullToRefreshBase.Mode.DISABLED
                    listView=contentView.findViewById<PullToRefreshListView>(R.id.listView2).refreshableView

                }
                1 -> {
                    // orEmpty turns a null body into an empty list; the other cases reach the same
                    // result with a null check.
                    val bodys = issue.data?.sortTableBody.orEmpty()
                    for (body in bodys) {
                        excelTwoBean = ExcelTwoBean()
                        excelTwoBean.name = body.areaName
                        excelTwoBean.sdkl = body.passengerFlow
                        excelTwoBean.sdxs = body.salesAmount
                        excelTwoBean.o2o = body.o2oSalesAmount
                        excelTwoBean.tgxs = body.groupPurchaseAmount
                        excelTwoBean.ysdc = body.budgetReached
                        excelTwoBean.kdj = body.customerOrderPrice
                        excelTwoBean.id = body.areaCode
                        list.add(excelTwoBean)
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).minimumHeight=list.size *140
                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).mode = PullToRefreshBase.Mode.DISABLED
                    listView=contentView.findViewById<PullToRefreshListView>(R.id.listView4).refreshableView
                }
                2 ->{
                    val body = issue.data
                    val values = body?.sortTableBody
                    if (values != null) {
                        for (value in values) {
                            excelTwoBean = ExcelTwoBean()
                            excelTwoBean.name = value.categoryName
                            excelTwoBean.sdxs = value.salesAmount
                            excelTwoBean.o2o = value.o2oSalesAmount
                            excelTwoBean.tgxs = value.groupPurchaseAmount
                            excelTwoBean.ysdc = value.budgetReached
                            excelTwoBean.kdj = value.customerOrderPrice
                            excelTwoBean.id = value.categoryCode
                            excelTwoBean.stl = value.penetrationRate
                            list.add(excelTwoBean)
                        }
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.listView5).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.listView5).minimumHeight=list.size *140
                    contentView.findViewById<PullToRefreshListView>(R.id.listView5).mode = PullToRefreshBase.Mode.DISABLED
                    listView=contentView.findViewById<PullToRefreshListView>(R.id.listView5).refreshableView
                }
                else -> {

                }
            }
            contentView.findViewById<View>(R.id.head2).isFocusable = true
            contentView.findViewById<View>(R.id.head2).isClickable = true
            contentView.findViewById<View>(R.id.head2).setOnTouchListener(mHeadListTouchLinstener)

            // 加载listview
            mAdapter2?.setData(list,type)
            // The adapter is filled before it is attached to listView. If mAdapter2 is null, the
            // rows built above are dropped and the list keeps its old adapter.
            mAdapter2?.setMoreShow(true)
            mAdapter2?.excelOnclick(this)
            listView?.setOnTouchListener(mHeadListTouchLinstener)
            listView?.adapter=mAdapter2

        }else if(infoType == 1){
            // Daily panel: same list views and field mapping as showTodayExcel.
            when(todayType){
                0 ->{
                    val body = issue.data
                    val values = body?.sortTableBody
                    if (values != null) {
                        for (value in values) {
                            excelTwoBean = ExcelTwoBean()
                            excelTwoBean.name = value.areaName
                            excelTwoBean.sdkl = value.passengerFlow
                            excelTwoBean.sdxs = value.netSales
                            excelTwoBean.o2o = value.grossProfitRate
                            excelTwoBean.tgxs = value.netInventory
                            excelTwoBean.ysdc = value.inventoryDaysOfTurnover
                            excelTwoBean.kdj = value.customerOrderPrice
                            excelTwoBean.id = value.areaCode
                            list.add(excelTwoBean)
                        }
                    }

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.VISIBLE

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).minimumHeight=list.size *140
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).mode = PullToRefreshBase.Mode.DISABLED
                    listView=contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).refreshableView

                }
                1 -> {
                    val body = issue.data
                    val values = body?.sortTableBody
                    if (values != null) {
                        for (value in values) {
                            excelTwoBean = ExcelTwoBean()
                            excelTwoBean.name = value.bizTypeName
                            excelTwoBean.sdxs = value.netSales
                            excelTwoBean.o2o = value.grossProfitRate
                            excelTwoBean.tgxs = value.netInventory
                            excelTwoBean.ysdc = value.inventoryDaysOfTurnover
                            excelTwoBean.kdj = value.customerOrderPrice
                            excelTwoBean.id = value.bizType
                            excelTwoBean.sdkl = value.passengerFlow
                            list.add(excelTwoBean)
                        }
                    }

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).minimumHeight=list.size *140
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).mode = PullToRefreshBase.Mode.DISABLED
                    listView=contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).refreshableView
                }
                2 ->{
                    val body = issue.data
                    val values = body?.sortTableBody
                    if (values != null) {
                        for (value in values) {
                            excelTwoBean = ExcelTwoBean()
                            excelTwoBean.name = value.categoryName
                            excelTwoBean.stl = value.penetrationRate
                            excelTwoBean.sdxs = value.netSales
                            excelTwoBean.o2o = value.grossProfitRate
                            excelTwoBean.tgxs = value.netInventory
                            excelTwoBean.ysdc = value.inventoryDaysOfTurnover
                            excelTwoBean.kdj = value.customerOrderPrice
                            excelTwoBean.id = value.categoryCode
                            list.add(excelTwoBean)
                        }
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).minimumHeight=list.size *140
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).mode = PullToRefreshBase.Mode.DISABLED
                    listView=contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).refreshableView
                }
                else -> {

                }
            }
            contentView.findViewById<View>(R.id.today_head2).isFocusable = true
            contentView.findViewById<View>(R.id.today_head2).isClickable = true
            contentView.findViewById<View>(R.id.today_head2).setOnTouchListener(mTodayHeadListTouchLinstener)


            // 加载listview
            mTodayAdapter?.setData(list,todayType)
            mTodayAdapter?.setMoreShow(true)
            mTodayAdapter?.excelOnclick(this)

            listView?.setOnTouchListener(mTodayHeadListTouchLinstener)
            listView?.adapter=mTodayAdapter

        }else if(infoType == 2){
            // Month panel: same list views and field mapping as showMonthExcel.
            when(todayType){
                0 ->{
                    val body = issue.data
                    val values = body?.sortTableBody
                    if (values != null) {
                        for (value in values) {
                            excelTwoBean = ExcelTwoBean()
                            excelTwoBean.name = value.areaName
                            excelTwoBean.sdkl = value.passengerFlow
                            excelTwoBean.sdxs = value.netSales
                            excelTwoBean.o2o = value.grossProfitRate
                            excelTwoBean.tgxs = value.netInventory
                            excelTwoBean.ysdc = value.inventoryDaysOfTurnover
                            excelTwoBean.kdj = value.customerOrderPrice
                            excelTwoBean.id = value.areaCode
                            list.add(excelTwoBean)
                        }
                    }

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).visibility = View.VISIBLE

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).minimumHeight=list.size *140
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).mode = PullToRefreshBase.Mode.DISABLED
                    listView=contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).refreshableView

                }
                1 -> {
                    val body = issue.data
                    val values = body?.sortTableBody
                    if (values != null) {
                        for (value in values) {
                            excelTwoBean = ExcelTwoBean()
                            excelTwoBean.name = value.bizTypeName
                            excelTwoBean.sdxs = value.netSales
                            excelTwoBean.o2o = value.grossProfitRate
                            excelTwoBean.tgxs = value.netInventory
                            excelTwoBean.ysdc = value.inventoryDaysOfTurnover
                            excelTwoBean.kdj = value.customerOrderPrice
                            excelTwoBean.id = value.bizType
                            excelTwoBean.sdkl = value.passengerFlow
                            list.add(excelTwoBean)
                        }
                    }

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).minimumHeight=list.size *140
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).mode = PullToRefreshBase.Mode.DISABLED
                    listView=contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).refreshableView
                }
                2 ->{
                    val body = issue.data
                    val values = body?.sortTableBody
                    if (values != null) {
                        for (value in values) {
                            excelTwoBean = ExcelTwoBean()
                            excelTwoBean.name = value.categoryName
                            excelTwoBean.stl = value.penetrationRate
                            excelTwoBean.sdxs = value.netSales
                            excelTwoBean.o2o = value.grossProfitRate
                            excelTwoBean.tgxs = value.netInventory
                            excelTwoBean.ysdc = value.inventoryDaysOfTurnover
                            excelTwoBean.kdj = value.customerOrderPrice
                            excelTwoBean.id = value.categoryCode
                            list.add(excelTwoBean)
                        }
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).minimumHeight=list.size *140
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).mode = PullToRefreshBase.Mode.DISABLED
                    listView=contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).refreshableView
                }
                else -> {

                }
            }
            contentView.findViewById<View>(R.id.month_head2).isFocusable = true
            contentView.findViewById<View>(R.id.month_head2).isClickable = true
            contentView.findViewById<View>(R.id.month_head2).setOnTouchListener(mMonthHeadListTouchLinstener)


            // 加载listview
            mMonthAdapter?.setData(list,todayType)
            mMonthAdapter?.setMoreShow(true)
            mMonthAdapter?.excelOnclick(this)

            listView?.setOnTouchListener(mMonthHeadListTouchLinstener)
            listView?.adapter=mMonthAdapter
        }else{
            // Year panel: same list views and field mapping as showYearExcel.
            if(infoType == 3){
                when(todayType){
                    0 ->{
                        val body = issue.data
                        val values = body?.sortTableBody
                        if (values != null) {
                            for (value in values) {
                                excelTwoBean = ExcelTwoBean()
                                excelTwoBean.name = value.areaName
                                excelTwoBean.sdkl = value.passengerFlow
                                excelTwoBean.sdxs = value.netSales
                                excelTwoBean.o2o = value.grossProfitRate
                                excelTwoBean.tgxs = value.netInventory
                                excelTwoBean.ysdc = value.inventoryDaysOfTurnover
                                excelTwoBean.kdj = value.customerOrderPrice
                                excelTwoBean.id = value.areaCode
                                list.add(excelTwoBean)
                            }
                        }

                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.VISIBLE

                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.GONE
                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.GONE

                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).minimumHeight=list.size *140
                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).mode = PullToRefreshBase.Mode.DISABLED
                        listView=contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).refreshableView

                    }
                    1 -> {
                        val body = issue.data
                        val values = body?.sortTableBody
                        if (values != null) {
                            for (value in values) {
                                excelTwoBean = ExcelTwoBean()
                                excelTwoBean.name = value.bizTypeName
                                excelTwoBean.sdxs = value.netSales
                                excelTwoBean.o2o = value.grossProfitRate
                                excelTwoBean.tgxs = value.netInventory
                                excelTwoBean.ysdc = value.inventoryDaysOfTurnover
                                excelTwoBean.kdj = value.customerOrderPrice
                                excelTwoBean.id = value.bizType
                                excelTwoBean.sdkl = value.passengerFlow
                                list.add(excelTwoBean)
                            }
                        }

                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.VISIBLE
                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.GONE
                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.GONE

                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).minimumHeight=list.size *140
                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).mode = PullToRefreshBase.Mode.DISABLED
                        listView=contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).refreshableView
                    }
                    2 ->{
                        val body = issue.data
                        val values = body?.sortTableBody
                        if (values != null) {
                            for (value in values) {
                                excelTwoBean = ExcelTwoBean()
                                excelTwoBean.name = value.categoryName
                                excelTwoBean.stl = value.penetrationRate
                                excelTwoBean.sdxs = value.netSales
                                excelTwoBean.o2o = value.grossProfitRate
                                excelTwoBean.tgxs = value.netInventory
                                excelTwoBean.ysdc = value.inventoryDaysOfTurnover
                                excelTwoBean.kdj = value.customerOrderPrice
                                excelTwoBean.id = value.categoryCode
                                list.add(excelTwoBean)
                            }
                        }
                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.VISIBLE
                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.GONE
                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.GONE

                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).minimumHeight=list.size *140
                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).mode = PullToRefreshBase.Mode.DISABLED
                        listView=contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).refreshableView
                    }
                    else -> {

                    }
                }
                contentView.findViewById<View>(R.id.month_head2).isFocusable = true
                contentView.findViewById<View>(R.id.month_head2).isClickable = true
                contentView.findViewById<View>(R.id.month_head2).setOnTouchListener(mYearHeadListTouchLinstener)


                // 加载listview
                mYearAdapter?.setData(list,todayType)
                mYearAdapter?.setMoreShow(true)
                mYearAdapter?.excelOnclick(this)

                listView?.setOnTouchListener(mYearHeadListTouchLinstener)
                listView?.adapter=mYearAdapter
            }
        }
    }


    /**
     * Stores the picked time, converted by CommonUtils.getDateToString, as `date`, then restarts
     * the panel recorded in timeType: 1 year, 2 month, 3 today. Any other value changes only the
     * date. The restarted refresh listener sends the new date.
     */
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        date = CommonUtils.getDateToString(millseconds)
        if (timeType == 1) {
            contentView.findViewById<SmartRefreshLayout>(R.id.year_refreshLayout).autoRefresh()
        } else if (timeType == 2) {
            contentView.findViewById<SmartRefreshLayout>(R.id.month_refreshLayout).autoRefresh()
        } else if (timeType == 3) {
            contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).autoRefresh()
        }
    }

    /**
     * 进行升降序
     */
    fun showSort(view: ImageView?){
        // Flips the current-panel flags for `type` and sets the tapped icon from the state before
        // the flip. Example: with the Format flag at DESC, the icon becomes paixub, the flags
        // become ASC, and the tap handler then sends ASC. The flags of a type flip together, so
        // tapping one column also reverses the others. A null view flips the flags with no icon
        // change, and type 8 does nothing.
        when(type){
            0-> {
                // The icon follows the first flag of the type (mCurrentFormatSort,
                // mCurrentAreaSort or mCurrentDeparmentSort), whichever column was tapped.
                if(view!=null)
                    view!!.background=
                        if(mCurrentFormatSort == UrlConstant.DESC)
                            resources.getDrawable(R.drawable.paixub)
                        else
                            resources.getDrawable(R.drawable.paixua)
                mCurrentFormatSort = if(mCurrentFormatSort== UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mCurrentFormatYSDCSort = if(mCurrentFormatYSDCSort== UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mCurrentFormatKLSort = if(mCurrentFormatKLSort== UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
            }
            1-> {
                if(view!=null)
                    view!!.background=
                        if(mCurrentAreaSort == UrlConstant.DESC)
                            resources.getDrawable(R.drawable.paixub) else resources.getDrawable(R.drawable.paixua)
                mCurrentAreaSort =
                    if (mCurrentAreaSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mCurrentAreaYSDCSort =
                    if (mCurrentAreaYSDCSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mCurrentAreaKLSort =
                    if (mCurrentAreaKLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
            }
            2-> {
                if(view!=null)
                    view!!.background=
                        if(mCurrentDeparmentSort == UrlConstant.DESC)
                            resources.getDrawable(R.drawable.paixub) else resources.getDrawable(R.drawable.paixua)
                mCurrentDeparmentSort =
                    if (mCurrentDeparmentSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mCurrentDeparmentYSDCSort =
                    if (mCurrentDeparmentYSDCSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
            }
        }

    }

    /**
     * 进行日结单升降序
     */
    fun ToadyshowSort(view: ImageView?){
        // Same scheme for the today, month and year panels, keyed by todayType. Area and business
        // type flip five flags each; category flips four, as it has no passenger-flow flag.
        // Example: mTodayAreaJESort at DESC gives icon paixub, the five area flags become ASC, and
        // the handler sends ASC.
        when(todayType){
            0-> {
                if(view!=null)
                    view!!.background=
                        if(mTodayAreaJESort == UrlConstant.DESC)
                            resources.getDrawable(R.drawable.paixub)
                        else
                            resources.getDrawable(R.drawable.paixua)
                mTodayAreaJESort = if(mTodayAreaJESort== UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayAreaKLSort = if(mTodayAreaKLSort== UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayAreaMLLSort = if(mTodayAreaMLLSort== UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayAreaKCJESort = if(mTodayAreaKCJESort== UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayAreaZZTSSort = if(mTodayAreaZZTSSort== UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
            }
            1-> {
                if(view!=null)
                    view!!.background=
                        if(mTodayFormatJESort == UrlConstant.DESC)
                            resources.getDrawable(R.drawable.paixub) else resources.getDrawable(R.drawable.paixua)
                mTodayFormatJESort =
                    if (mTodayFormatJESort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayFormatKLSort =
                    if (mTodayFormatKLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayFormatMLLSort =
                    if (mTodayFormatMLLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayFormatKCJESort =
                    if (mTodayFormatKCJESort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayFormatZZTSSort =
                    if (mTodayFormatZZTSSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
            }
            2-> {
                if(view!=null)
                    view!!.background=
                        if(mTodayDeparmentJESort == UrlConstant.DESC)
                            resources.getDrawable(R.drawable.paixub) else resources.getDrawable(R.drawable.paixua)
                mTodayDeparmentJESort =
                    if (mTodayDeparmentJESort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayDeparmentMLLSort =
                    if (mTodayDeparmentMLLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayDeparmentKCJESort =
                    if (mTodayDeparmentKCJESort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayDeparmentZZTSSort =
                    if (mTodayDeparmentZZTSSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
            }
        }

    }

    /**
     * Created on first access. The init block below touches it while the activity is being
     * constructed.
     */
    val mPresenter: BusinessUnitPresenter by lazy { BusinessUnitPresenter() }

    val mBasePresenter: BusinessBasePresenter by lazy { BusinessBasePresenter() }

    /**
     * Must stay below the two lazy properties. Kotlin runs property initializers and init blocks
     * in source order, so an init block placed earlier would read delegates that do not exist yet.
     */
    init {
        // As in the other report screens: the presenters deliver their results to this view.
        mPresenter.attachView(this)
        mBasePresenter.attachView(this)
    }

    /**
     * Detaches both presenters, the counterpart of the attachView calls in the init block.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        mBasePresenter.detachView()
    }

    /**
     * Lazy: built on first use from the head view, which must be a RelativeLayout. First use must
     * come after contentView is assigned.
     */
    val mAdapter: ExcelOneAdapter by lazy { ExcelOneAdapter(this, contentView?.findViewById<View>(R.id.head) as RelativeLayout) }

    /**
     * The same rule applies to the other table adapters, each bound to its panel's header row:
     * head2, today_head2, month_head2 and year_head2.
     */
    val mAdapter2: ExcelTwoAdapter by lazy { ExcelTwoAdapter(this, contentView?.findViewById<View>(R.id.head2) as RelativeLayout) }

    val mTodayAdapter: TodayExcelTwoAdapter by lazy { TodayExcelTwoAdapter(this, contentView?.findViewById<View>(R.id.today_head2) as RelativeLayout) }

    val mMonthAdapter: MonthExcelTwoAdapter by lazy { MonthExcelTwoAdapter(this, contentView?.findViewById<View>(R.id.month_head2) as RelativeLayout) }

    val mYearAdapter: YearExcelTwoAdapter by lazy { YearExcelTwoAdapter(this, contentView?.findViewById<View>(R.id.year_head2) as RelativeLayout) }

    /**
     * Built on first use; showHoildaysData fills it and attaches it to hoildays_listviews.
     */
    val mHoildayAdapter: HoildayListAdapter by lazy { HoildayListAdapter(this) }

    val mAllNewShopListAdapter: AllNewShopListAdapter by lazy { AllNewShopListAdapter(this) }

    /**
     * Wires the controls of the six panels once, after initData: header sort taps, segment
     * buttons, refresh layouts, pickers, scroll-to-top buttons and tabs. Views fetched with !!
     * must exist in the layout.
     */
    fun initListener() {
        // Today turnover-days header: ToadyshowSort flips the flags and sets today_kcts_img, and
        // the other four icons are reset. The rows of the table chosen by todayType are then sent
        // as JSON (fastjson JSONArray.toJSON) with UrlConstant.INVENTORYDAYSOFTUNRNOVER and the
        // flipped flag. The reply comes back through sortByOneCond.
        contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)
            ToadyshowSort(sortImage)//库存周转天数
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) todayData?.areaTable?.body else if (todayType == 1) todayData?.bizTypeTable?.body else todayData?.categoryTable?.body).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, if (todayType == 0) mTodayAreaZZTSSort else if (todayType == 1) mTodayFormatZZTSSort else mTodayDeparmentZZTSSort)
        }
        // Month copy of the same handler: the same header ids inside month_head2, rows from
        // monthData, and the shared today flags.
        contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)
            ToadyshowSort(sortImage)//库存周转天数
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) monthData?.areaTable?.body else if (todayType == 1) monthData?.bizTypeTable?.body else monthData?.categoryTable?.body).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, if (todayType == 0) mTodayAreaZZTSSort else if (todayType == 1) mTodayFormatZZTSSort else mTodayDeparmentZZTSSort)
        }
        // Year copy of the same handler, with rows from yearData.
        contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)
            ToadyshowSort(sortImage)//库存周转天数
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) yearData?.areaTable?.body else if (todayType == 1) yearData?.bizTypeTable?.body else yearData?.categoryTable?.body).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, if (todayType == 0) mTodayAreaZZTSSort else if (todayType == 1) mTodayFormatZZTSSort else mTodayDeparmentZZTSSort)
        }
        // Net inventory column: UrlConstant.NETINVENTORY, the KCJE flags and today_kcje_img. The
        // month and year copies follow.
        contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)
            ToadyshowSort(sortImage)//库存净额
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) todayData?.areaTable?.body else if (todayType == 1) todayData?.bizTypeTable?.body else todayData?.categoryTable?.body).toString(), UrlConstant.NETINVENTORY, if (todayType == 0) mTodayAreaKCJESort else if (todayType == 1) mTodayFormatKCJESort else mTodayDeparmentKCJESort)
        }
        contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)
            ToadyshowSort(sortImage)//库存净额
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) monthData?.areaTable?.body else if (todayType == 1) monthData?.bizTypeTable?.body else monthData?.categoryTable?.body).toString(), UrlConstant.NETINVENTORY, if (todayType == 0) mTodayAreaKCJESort else if (todayType == 1) mTodayFormatKCJESort else mTodayDeparmentKCJESort)
        }
        contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)
            ToadyshowSort(sortImage)//库存净额
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) yearData?.areaTable?.body else if (todayType == 1) yearData?.bizTypeTable?.body else yearData?.categoryTable?.body).toString(), UrlConstant.NETINVENTORY, if (todayType == 0) mTodayAreaKCJESort else if (todayType == 1) mTodayFormatKCJESort else mTodayDeparmentKCJESort)
        }
        // Gross profit rate column, with UrlConstant.GROSSPROFITRATE, the MLL flags and
        // today_mll_img.
        contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)
            ToadyshowSort(sortImage)//毛利率
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) todayData?.areaTable?.body else if (todayType == 1) todayData?.bizTypeTable?.body else todayData?.categoryTable?.body).toString(), UrlConstant.GROSSPROFITRATE, if (todayType == 0) mTodayAreaMLLSort else if (todayType == 1) mTodayFormatMLLSort else mTodayDeparmentMLLSort)
        }
        contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)
            ToadyshowSort(sortImage)//毛利率
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) monthData?.areaTable?.body else if (todayType == 1) monthData?.bizTypeTable?.body else monthData?.categoryTable?.body).toString(), UrlConstant.GROSSPROFITRATE, if (todayType == 0) mTodayAreaMLLSort else if (todayType == 1) mTodayFormatMLLSort else mTodayDeparmentMLLSort)
        }
        contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)
            ToadyshowSort(sortImage)//毛利率
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) yearData?.areaTable?.body else if (todayType == 1) yearData?.bizTypeTable?.body else yearData?.categoryTable?.body).toString(), UrlConstant.GROSSPROFITRATE, if (todayType == 0) mTodayAreaMLLSort else if (todayType == 1) mTodayFormatMLLSort else mTodayDeparmentMLLSort)
        }
        // Passenger flow column. Category sends "" as the order, since there is no category flag
        // for this column.
        contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView3)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)
            ToadyshowSort(sortImage)//客流
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) todayData?.areaTable?.body else if (todayType == 1) todayData?.bizTypeTable?.body else todayData?.categoryTable?.body).toString(), UrlConstant.PASSENGERFLOW, if (todayType == 0) mTodayAreaKLSort else if (todayType == 1) mTodayFormatKLSort else "")
        }
        contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView3)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)
            ToadyshowSort(sortImage)//客流
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) monthData?.areaTable?.body else if (todayType == 1) monthData?.bizTypeTable?.body else monthData?.categoryTable?.body).toString(), UrlConstant.PASSENGERFLOW, if (todayType == 0) mTodayAreaKLSort else if (todayType == 1) mTodayFormatKLSort else "")
        }
        contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView3)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)
            ToadyshowSort(sortImage)//客流
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) yearData?.areaTable?.body else if (todayType == 1) yearData?.bizTypeTable?.body else yearData?.categoryTable?.body).toString(), UrlConstant.PASSENGERFLOW, if (todayType == 0) mTodayAreaKLSort else if (todayType == 1) mTodayFormatKLSort else "")
        }
        // Net sales column, with UrlConstant.NETSALES, the JE flags and today_je_img.
        contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)
            ToadyshowSort(sortImage)//销售净额
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) todayData?.areaTable?.body else if (todayType == 1) todayData?.bizTypeTable?.body else todayData?.categoryTable?.body).toString(), UrlConstant.NETSALES, if (todayType == 0) (mTodayAreaJESort) else if (todayType == 1) mTodayFormatJESort else mTodayDeparmentJESort)
        }
        contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)
            ToadyshowSort(sortImage)//销售净额
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) monthData?.areaTable?.body else if (todayType == 1) monthData?.bizTypeTable?.body else monthData?.categoryTable?.body).toString(), UrlConstant.NETSALES, if (todayType == 0) mTodayAreaJESort else if (todayType == 1) mTodayFormatJESort else mTodayDeparmentJESort)
        }
        contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)
            ToadyshowSort(sortImage)//销售净额
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) yearData?.areaTable?.body else if (todayType == 1) yearData?.bizTypeTable?.body else yearData?.categoryTable?.body).toString(), UrlConstant.NETSALES, if (todayType == 0) mTodayAreaJESort else if (todayType == 1) mTodayFormatJESort else mTodayDeparmentJESort)
        }
        // Current-panel sales column: showSort flips the flags, then the rows of the table chosen
        // by `type` (0 business type, 1 area, 2 category) are sent with UrlConstant.SALESAMOUNT
        // and the type's first flag.
        contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.current_textView2_title)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.xs_img)
            showSort(sortImage)//销售额
            contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.ysdc_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.kl_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (type == 0) datas?.bizTypeTable?.body else if (type == 1) datas?.areaTable?.body else datas?.categoryTable?.body).toString(), UrlConstant.SALESAMOUNT, if (type == 0) mCurrentFormatSort else if (type == 1) mCurrentAreaSort else mCurrentDeparmentSort)
        }
        // Budget column: UrlConstant.BUDGETRACHED with the YSDC flags.
        contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView8)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.ysdc_img)
            showSort(sortImage)//预算达成
            contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.xs_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.kl_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (type == 0) datas?.bizTypeTable?.body else if (type == 1) datas?.areaTable?.body else datas?.categoryTable?.body).toString(), UrlConstant.BUDGETRACHED, if (type == 0) mCurrentFormatYSDCSort else if (type == 1) mCurrentAreaYSDCSort else mCurrentDeparmentYSDCSort)
        }
        // Passenger column: category sends "" as the order.
        contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView3)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.kl_img)
            showSort(sortImage)//客流
            contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.ysdc_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.xs_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (type == 0) datas?.bizTypeTable?.body else if (type == 1) datas?.areaTable?.body else datas?.categoryTable?.body).toString(), UrlConstant.PASSENGERFLOW, if (type == 0) mCurrentFormatKLSort else if (type == 1) mCurrentAreaKLSort else "")
        }
        // The filter buttons set allNewShopType. showAllNewShopType then moves the highlight and
        // restarts the new-shop refresh.
        contentView?.findViewById<TextView>(R.id.new_shop_qyt)!!.setOnClickListener {
            allNewShopType = 1
            showAllNewShopType(allNewShopType)
        }
        contentView?.findViewById<TextView>(R.id.new_shop_dmc)!!.setOnClickListener {
            allNewShopType = 2
            showAllNewShopType(allNewShopType)
        }
        contentView?.findViewById<TextView>(R.id.new_shop_xyt)!!.setOnClickListener {
            allNewShopType = 3
            showAllNewShopType(allNewShopType)
        }
        // The new-shop tab stores 8 in `type`, leaving infoType as it was, and shows the panel
        // through initData(8).
        contentView?.findViewById<TextView>(R.id.home_newshop)!!.setOnClickListener {
            type = 8
            initData(type)
        }
        // Opens the shop detail for the tapped row, with shopCode and shopName taken from the
        // cached reply.
        contentView?.findViewById<View>(R.id.newshop)?.findViewById<View>(R.id.all_new_shop_part3)?.findViewById<MyListView>(R.id.all_new_shop_listview)?.setOnItemClickListener { _, _, position, _ ->
            startActivity<BusinessAllNewShopInfoActivity>("shopCode" to newShopData!!.data.newShops[position].shopCode, "shopName" to newShopData!!.data.newShops[position].shopName)
        }
        // Example: allNewShopType 2 sends "large", 3 sends "small", and 0 or 1 sends "". The last
        // argument is "".
        contentView?.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout)!!.setOnRefreshListener {
            mPresenter.requestAllShopData(if (allNewShopType == 2) "large" else if (allNewShopType == 3) "small" else "", bucode, "")
        }
        // The avatar layout of each panel closes the activity.
        contentView?.findViewById<RelativeLayout>(R.id.new_shop_avatar_layout)!!.setOnClickListener {
            finish()
        }
        // A tap replaces `date` with the holiday's fullDate converted by CommonUtils.StringToDate.
        // The current date is taken instead when
        // CommonUtils.isDate2Bigger(Constant.AUTHLEVEL.date, fullDate) holds. `date` is the
        // activity-wide field, so later refreshes of the holiday, month, year and today tabs send
        // the new value too. Constant.AUTHLEVEL.CODE then picks the screen: 1 is info, 2 area, 3
        // category and 4 shop. Any other code opens nothing.
        contentView?.findViewById<MyListView>(R.id.hoildays_listviews)?.setOnItemClickListener { _, _, position, _ ->
            date = if (CommonUtils.isDate2Bigger(Constant.AUTHLEVEL.date, hoildayData?.get(position)?.date?.fullDate)) CommonUtils.StringToDate(Constant.AUTHLEVEL.date) else CommonUtils.StringToDate(hoildayData?.get(position)?.date?.fullDate)
            // Stores the tapped holiday's date.type in Constant.AUTHLEVEL.hoildayTye, where the
            // screens opened below can read it.
            Constant.AUTHLEVEL.hoildayTye = hoildayData?.get(position)?.date?.type
            if (Constant.AUTHLEVEL.CODE == 1) {
                if (bucode != null) {
                    startActivity<HoildaysInfoActivity>("date" to date, "bucode" to bucode, "name" to contentView?.findViewById<TextView>(R.id.hoildays_avatar_btn)!!.text, "to" to 0)
                } else {
                    toast("bucode数据有误")
                }
            } else if (Constant.AUTHLEVEL.CODE == 2) {
                // 已选中的位置优先于点击的位置
                areaCode = locationDatas!![if (chooseid != null) chooseid!!.toInt() else position].id
                if (bucode != null) {
                    startActivity<HoildaysAreaActivity>("date" to date, "bucode" to bucode, "name" to contentView?.findViewById<TextView>(R.id.hoildays_avatar_btn)!!.text, "areaCode" to areaCode, "intentType" to 1)
                } else {
                    toast("bucode数据有误")
                }
            } else if (Constant.AUTHLEVEL.CODE == 3) {
                categoryCode = locationDatas!![if (chooseid != null) chooseid!!.toInt() else position].id
                if (bucode != null) {
                    startActivity<HoildaysDeparmentActivity>("date" to date, "bucode" to bucode, "name" to contentView?.findViewById<TextView>(R.id.hoildays_avatar_btn)!!.text, "categoryCode" to categoryCode, "intentType" to 1)
                } else {
                    toast("bucode数据有误")
                }
            } else if (Constant.AUTHLEVEL.CODE == 4) {
                shopCode = locationDatas!![if (chooseid != null) chooseid!!.toInt() else position].id
                if (bucode != null) {
                    startActivity<HoildaysShopActivity>("date" to date, "bucode" to bucode, "name" to contentView?.findViewById<TextView>(R.id.hoildays_avatar_btn)!!.text, "shopCode" to shopCode, "areaCode" to areaCode, "intentType" to 1)
                } else {
                    toast("bucode数据有误")
                }
            }
        }
        // Sends the holiday filters as they stand. initData(4) does not reset them, so codes
        // written by an earlier row tap are sent again.
        contentView?.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout)!!.setOnRefreshListener {
            mPresenter.requestHoildaysData(bucode, SPManager.getInstance().getUser(), date, areaCode, shopCode, categoryCode)
        }
        contentView?.findViewById<RelativeLayout>(R.id.hoildays_avatar_layout)!!.setOnClickListener {
            finish()
        }
        // The holiday tab sets infoType to 4 before calling initData.
        contentView?.findViewById<TextView>(R.id.home_holidays)!!.setOnClickListener {
            infoType = 4
            initData(infoType)
        }
        contentView?.findViewById<RelativeLayout>(R.id.year_avatar_layout)!!.setOnClickListener {
            finish()
        }
        // Year area segment: the titles and header text change, todayAreaView replaces the chart,
        // todayType becomes 0, and the table is rebuilt from yearData without a request.
        contentView?.findViewById<TextView>(R.id.year_btn3)!!.setOnClickListener {
            contentView?.findViewById<TextView>(R.id.year_title)!!.text = Constants.areaFive
            contentView?.findViewById<TextView>(R.id.year_title2)!!.text = "·  营运区销售  ·"
            contentView?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "营运区"
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.year_btn3))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn1))
            contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout)!!.removeAllViews()
            // removeAllViews runs first so that the layout holds a single chart view.
            contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout)!!.addView(todayAreaView, 0)
            todayType = 0
            showYearExcel(yearData, todayType)
        }
        contentView?.findViewById<TextView>(R.id.year_btn2)!!.setOnClickListener {
            contentView?.findViewById<TextView>(R.id.year_title)!!.text = "·  品类销售占比  ·"
            contentView?.findViewById<TextView>(R.id.year_title2)!!.text = "·  品类销售  ·"
            contentView?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "品类"
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.year_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn1))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn3))
            contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout)!!.addView(todayDepartmentView, 0)
            todayType = 2
            showYearExcel(yearData, todayType)
        }
        contentView?.findViewById<TextView>(R.id.year_btn1)!!.setOnClickListener {
            contentView?.findViewById<TextView>(R.id.year_title)!!.text = "·  业态销售净额  ·"
            contentView?.findViewById<TextView>(R.id.year_title2)!!.text = "·  业态销售  ·"
            contentView?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "业态"
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.year_btn1))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn3))
            contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout)!!.addView(todayFormatsView, 0)
            todayType = 1
            showYearExcel(yearData, todayType)
        }
        // The year refresh sends bucode, the user and date. showYearData or showError ends it.
        contentView?.findViewById<SmartRefreshLayout>(R.id.year_refreshLayout)!!.setOnRefreshListener {
            mPresenter.requestYearData(bucode, SPManager.getInstance().getUser(), date)
        }
        contentView?.findViewById<Button>(R.id.year_top)!!.setOnClickListener {
            contentView?.findViewById<ObservableScrollView>(R.id.year_scrollView_content)?.smoothScrollTo(0, 0)
        }
        // timeType 1 is stored before the dialog opens, so onDateSet restarts the year panel.
        contentView?.findViewById<RelativeLayout>(R.id.year_choose_time)!!.setOnClickListener {
            if (mDialogYear == null) {
                mDialogYear = TimePickerDialog.Builder().setType(Type.YEAR_MONTH_DAY).setCallBack(this).setThemeColor(resources.getColor(R.color.main_color)).setWheelItemTextSize(18).setTitleStringId("选择时间").build()
            }
            timeType = 1
            mDialogYear?.show(supportFragmentManager, "year")
        }
        contentView?.findViewById<TextView>(R.id.home_year)!!.setOnClickListener {
            infoType = 3
            initData(infoType)
        }
        // The top button shows when the scroll listener reports a value above 400. Example: 401
        // shows it and 400 hides it.
        contentView?.findViewById<ObservableScrollView>(R.id.year_scrollView_content)!!.setScrollListener(object : ObservableScrollView.ScrollListener {
            override fun scrollOritention(oritention: Int) {
                contentView?.findViewById<Button>(R.id.year_top)!!.visibility = if (oritention > 400) View.VISIBLE else View.GONE
            }
        })
        contentView?.findViewById<RelativeLayout>(R.id.month_avatar_layout)!!.setOnClickListener {
            finish()
        }
        // Month business-type segment: todayFormatsView goes back into the layout and todayType
        // becomes 1.
        contentView?.findViewById<TextView>(R.id.month_btn1)!!.setOnClickListener {
            contentView?.findViewById<TextView>(R.id.month_title)!!.text = "·  业态销售净额  ·"
            contentView?.findViewById<TextView>(R.id.month_title2)!!.text = "·  业态销售  ·"
            contentView?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "业态"
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.month_btn1))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn3))
            contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout)!!.addView(todayFormatsView, 0)
            todayType = 1
            showMonthExcel(monthData, todayType)
        }
        contentView?.findViewById<TextView>(R.id.month_btn2)!!.setOnClickListener {
            contentView?.findViewById<TextView>(R.id.month_title)!!.text = "·  品类销售占比  ·"
            contentView?.findViewById<TextView>(R.id.month_title2)!!.text = "·  品类销售  ·"
            contentView?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "品类"
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.month_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn1))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn3))
            contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout)!!.addView(todayDepartmentView, 0)
            todayType = 2
            showMonthExcel(monthData, todayType)
        }
        contentView?.findViewById<TextView>(R.id.month_btn3)!!.setOnClickListener {
            contentView?.findViewById<TextView>(R.id.month_title)!!.text = Constants.areaFive
            contentView?.findViewById<TextView>(R.id.month_title2)!!.text = "·  营运区销售  ·"
            contentView?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "营运区"
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.month_btn3))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn1))
            contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout)!!.addView(todayAreaView, 0)
            todayType = 0
            showMonthExcel(monthData, todayType)
        }
        // The month refresh sends bucode, the user and date. showMonthData or showError ends it.
        contentView?.findViewById<SmartRefreshLayout>(R.id.month_refreshLayout)!!.setOnRefreshListener {
            mPresenter.requestMonthData(bucode, SPManager.getInstance().getUser(), date)
        }
        contentView?.findViewById<Button>(R.id.month_top)!!.setOnClickListener {
            contentView?.findViewById<ObservableScrollView>(R.id.month_scrollView_content)?.smoothScrollTo(0, 0)
        }
        contentView?.findViewById<RelativeLayout>(R.id.month_choose_time)!!.setOnClickListener {
            if (mDialogMonth == null) {
                mDialogMonth = TimePickerDialog.Builder().setType(Type.YEAR_MONTH_DAY).setCallBack(this).setThemeColor(resources.getColor(R.color.main_color)).setWheelItemTextSize(18).setTitleStringId("选择时间").build()
            }
            timeType = 2
            mDialogMonth?.show(supportFragmentManager, "month")
        }
        contentView?.findViewById<TextView>(R.id.home_month)!!.setOnClickListener {
            infoType = 2
            initData(infoType)
        }
        contentView?.findViewById<ObservableScrollView>(R.id.month_scrollView_content)!!.setScrollListener(object : ObservableScrollView.ScrollListener {
            override fun scrollOritention(oritention: Int) {
                contentView?.findViewById<Button>(R.id.month_top)!!.visibility = if (oritention > 400) View.VISIBLE else View.GONE
            }
        })
        // Today area segment, mirroring the year and month ones with today ids and todayData.
        contentView?.findViewById<TextView>(R.id.today_qy)!!.setOnClickListener {
            contentView?.findViewById<TextView>(R.id.today_excel_title)!!.text = Constants.areaFive
            contentView?.findViewById<TextView>(R.id.today_excel_title2)!!.text = "·  营运区销售  ·"
            contentView?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "营运区"
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.today_qy))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_bm))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_yt))
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout)!!.addView(todayAreaView, 0)
            todayType = 0
            showTodayExcel(todayData, todayType)
        }
        contentView?.findViewById<TextView>(R.id.today_bm)!!.setOnClickListener {
            contentView?.findViewById<TextView>(R.id.today_excel_title)!!.text = "·  品类销售占比  ·"
            contentView?.findViewById<TextView>(R.id.today_excel_title2)!!.text = "·  品类销售  ·"
            contentView?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "品类"
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.today_bm))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_qy))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_yt))
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout)!!.addView(todayDepartmentView, 0)
            todayType = 2
            showTodayExcel(todayData, todayType)
        }
        contentView?.findViewById<TextView>(R.id.today_yt)!!.setOnClickListener {
            contentView?.findViewById<TextView>(R.id.today_excel_title)!!.text = "·  业态销售净额  ·"
            contentView?.findViewById<TextView>(R.id.today_excel_title2)!!.text = "·  业态销售  ·"
            contentView?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "业态"
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.today_yt))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_bm))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_qy))
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout)!!.addView(todayFormatsView, 0)
            todayType = 1
            showTodayExcel(todayData, todayType)
        }
        contentView?.findViewById<Button>(R.id.today_top)!!.setOnClickListener {
            contentView?.findViewById<ObservableScrollView>(R.id.today_scrollView_content)?.smoothScrollTo(0, 0)
        }
        contentView?.findViewById<ObservableScrollView>(R.id.today_scrollView_content)!!.setScrollListener(object : ObservableScrollView.ScrollListener {
            override fun scrollOritention(oritention: Int) {
                contentView?.findViewById<Button>(R.id.today_top)!!.visibility = if (oritention > 400) View.VISIBLE else View.GONE
            }
        })
        // todayType is set to 0 before the request, and showTodayBUData sets it back to 1 when the
        // reply arrives.
        contentView?.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout)!!.setOnRefreshListener {
            todayType = 0
            mPresenter.requestTodayBU(bucode, SPManager.getInstance().getUser(), date)
        }
        // Tapping the today_year date label opens the day picker and stores timeType 3.
        contentView?.findViewById<TextView>(R.id.today_year)!!.setOnClickListener {
            if (mDialogDay == null) {
                mDialogDay = TimePickerDialog.Builder().setType(Type.YEAR_MONTH_DAY).setCallBack(this).setThemeColor(resources.getColor(R.color.main_color)).setWheelItemTextSize(18).setTitleStringId("选择时间").build()
            }
            timeType = 3
            mDialogDay?.show(supportFragmentManager, "day")
        }
        // The unit button gets a listener built with this activity.
        contentView?.findViewById<TextView>(R.id.today_avatar_btn)!!.setOnClickListener(TodayDialogListener(this))
        contentView?.findViewById<RelativeLayout>(R.id.today_avatar_layout)!!.setOnClickListener {
            finish()
        }
        // Opens the channel screen for the daily panel with "isCurrent" = "1" and the date.
        contentView?.findViewById<TextView>(R.id.today_qd)!!.setOnClickListener {
            startActivity<BusinessCurrentChannelActivity>("bucode" to bucode, "name" to contentView?.findViewById<TextView>(R.id.today_avatar_btn)!!.text, "isCurrent" to "1", "date" to date)
        }
        // Opens the channel screen for the current panel with "isCurrent" = "0" and no date.
        contentView?.findViewById<TextView>(R.id.qd)!!.setOnClickListener {
            startActivity<BusinessCurrentChannelActivity>("bucode" to bucode, "name" to contentView?.findViewById<TextView>(R.id.avatar_btn)!!.text, "isCurrent" to "0")
        }
        contentView?.findViewById<TextView>(R.id.home_today)!!.setOnClickListener {
            infoType = 1
            initData(infoType)
        }
        // The real-time request takes no date.
        contentView?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setOnRefreshListener {
            mPresenter.requestHomeData(bucode, SPManager.getInstance().getUser())
        }
        contentView?.findViewById<TextView>(R.id.avatar_btn)!!.setOnClickListener(HomeDialogListener(this))
        contentView?.findViewById<RelativeLayout>(R.id.avatar_layout)!!.setOnClickListener {
            finish()
        }
        contentView?.findViewById<Button>(R.id.topBtn)!!.setOnClickListener {
            contentView?.findViewById<ObservableScrollView>(R.id.scrollViewContent)?.smoothScrollTo(0, 0)
        }
        contentView?.findViewById<ObservableScrollView>(R.id.scrollViewContent)!!.setScrollListener(object : ObservableScrollView.ScrollListener {
            override fun scrollOritention(oritention: Int) {
                contentView?.findViewById<Button>(R.id.topBtn)!!.visibility = if (oritention > 400) View.VISIBLE else View.GONE
            }
        })
        contentView?.findViewById<TextView>(R.id.home_ss)!!.setOnClickListener {
            infoType = 0
            initData(infoType)
        }
        // Table mode: the chart buttons are greyed, the chart is removed, listView1 is handed to
        // scrollViewContent through setListView, and the head and the list are shown.
        contentView?.findViewById<ImageButton>(R.id.excel)!!.setOnClickListener {
            contentView?.findViewById<ImageButton>(R.id.excel)!!.setBackgroundResource(R.drawable.btn_table_pressed)
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
            contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.removeAllViews()
            contentView?.findViewById<ObservableScrollView>(R.id.scrollViewContent)?.setListView(contentView?.findViewById<ListView>(R.id.listView1))
            contentView?.findViewById<View>(R.id.head)!!.visibility = View.VISIBLE
            contentView?.findViewById<ListView>(R.id.listView1)!!.visibility = View.VISIBLE
        }
        // Chart mode for sales: the table is hidden and sdxslineView is re-added after
        // removeAllViews. The sdkl and kdj handlers below do the same with barView and lineView.
        contentView?.findViewById<TextView>(R.id.sdxs)!!.setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.sdxs))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
            contentView?.findViewById<ImageButton>(R.id.excel)!!.setBackgroundResource(R.drawable.btn_table_normal)
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
            contentView?.findViewById<View>(R.id.head)!!.visibility = View.GONE
            contentView?.findViewById<ListView>(R.id.listView1)!!.visibility = View.GONE
            contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.addView(sdxslineView, 0)
        }
        contentView?.findViewById<TextView>(R.id.sdkl)!!.setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.sdkl))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
            contentView?.findViewById<ImageButton>(R.id.excel)!!.setBackgroundResource(R.drawable.btn_table_normal)
            contentView?.findViewById<View>(R.id.head)!!.visibility = View.GONE
            contentView?.findViewById<ListView>(R.id.listView1)!!.visibility = View.GONE
            contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.addView(barView, 0)
        }
        contentView?.findViewById<TextView>(R.id.kdj)!!.setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.kdj))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
            contentView?.findViewById<ImageButton>(R.id.excel)!!.setBackgroundResource(R.drawable.btn_table_normal)
            contentView?.findViewById<View>(R.id.head)!!.visibility = View.GONE
            contentView?.findViewById<ListView>(R.id.listView1)!!.visibility = View.GONE
            contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.addView(lineView, 0)
        }
        // The table segments set `type` and rebuild the table from datas without a request. The
        // header label and title follow: yt for business type, qy for area, bm for category.
        contentView?.findViewById<TextView>(R.id.yt)!!.setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.yt))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.qy))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.bm))
            type = 0
            showExcelTwo(datas, type)
            contentView?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = "业态"
            contentView?.findViewById<TextView>(R.id.excel_title)!!.text = "·  业态累计销售  ·"
        }
        contentView?.findViewById<TextView>(R.id.qy)!!.setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.qy))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.yt))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.bm))
            type = 1
            showExcelTwo(datas, type)
            contentView?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = "营运区"
            contentView?.findViewById<TextView>(R.id.excel_title)!!.text = "·  营运区累计销售  ·"
        }
        contentView?.findViewById<TextView>(R.id.bm)!!.setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.bm))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.yt))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.qy))
            type = 2
            showExcelTwo(datas, type)
            contentView?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = "品类"
            contentView?.findViewById<TextView>(R.id.excel_title)!!.text = "·  品类累计销售  ·"
        }
    }
}
