package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.os.Handler
import android.view.View
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.FestivalMainKpiDataVO
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllShopBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.AllNewShopListAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ChannelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelOneAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayListAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayPart2ExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayPartExcelAdapter
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.mainimportimport.BusinessBasePresenter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener

/**
 * Implements two contract views and the date-set callback, so the day, month and year pickers can
 * all report back to this one activity.
 */
class BusinessAllActivity : BaseActivity(), BusinessAllContract.View, BusinessBaseContract.View,
    OnDateSetListener {

    private var allType: Int = 0
    private var areaView: View? = null
    private var areaView2: View? = null
    private var barView: View? = null
    private var barView2: View? = null
    private var bar_chart: BarChart? = null
    private var bizView: View? = null
    private var bucode: String? = null
    private var comView: View? = null
    /**
     * Must be assigned before first read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View
    private var datas: AllBean? = null
    private var date: String? = null
    private var departmentView: View? = null
    private var hoildayData: List<FestivalMainKpiDataVO>? = null
    private var lineView: View? = null
    private var line_chart: LineChart? = null
    private var mDialogDay: TimePickerDialog? = null
    private var mDialogMonth: TimePickerDialog? = null
    private var mDialogYear: TimePickerDialog? = null
    private var monthDatas: AllBean? = null
    private var newShopData: AllShopBean? = null
    private var newShopbarView1: View? = null
    private var newShopbarView2: View? = null
    private var newShopbarView3: View? = null
    private var newShopbarchart1: BarChart? = null
    private var newShopbarchart2: BarChart? = null
    private var newShopbarchart3: BarChart? = null
    private var sdxslineChart: LineChart? = null
    private var sdxslineView: View? = null
    private var time: String? = null
    private var timeType: Int = 0
    private var todadepartmentView: View? = null
    private var todayDatas: AllBean? = null
    private var todaybizView: View? = null
    private var type: Int = 0
    private var yearDatas: AllBean? = null
    /**
     * Starts as an empty list rather than null, so it can be added to before any data arrives.
     */
    private var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList()
    private var chooseDatas: ArrayList<ExcelTwoBean>? = ArrayList()
    /**
     * Holds exactly four entries, so any index used on it must stay within 0 to 3.
     */
    private var arr = arrayOf(
        "\u96f6\u552e\u9500\u552e", "\u96f6\u552e\u6bdb\u5229",
        "\u96f6\u552e\u5e93\u5b58\u5468\u8f6c", "\u56e2\u8d2d\u96f6\u552e"
    )
    /**
     * Starts at 1, unlike the other type fields, which start at 0.
     */
    private var todaytype = 1

    /**
     * Lazy delegates build each object on first access, not when the activity is constructed. Each
     * one then keeps that single instance for the rest of the activity's life.
     */
    private val mPresenter by lazy { BusinessAllPresenter() }
    private val mBasePresenter by lazy { BusinessBasePresenter() }
    private val mAdapter by lazy { ExcelOneAdapter(this) }
    private val mHoildayAdapter by lazy { ExcelAdapter(this) }
    private val mTodayAdapter by lazy { TodayExcelAdapter(this) }
    /**
     * This is a separate instance of the same adapter class as mTodayAdapter, so the two lists
     * never share rows or state.
     */
    private val mTodayDeparmentAdapter by lazy { TodayExcelAdapter(this) }
    private val mTopAdapter by lazy { ChannelAdapter(this) }
    private val mTodayPartExcelAdapter by lazy { TodayPartExcelAdapter(this) }
    private val mTodayPartExcelAdapter2 by lazy { TodayPart2ExcelAdapter(this) }
    private val mTodayPartExcelAdapter3 by lazy { TodayPartExcelAdapter(this) }
    private val mHoildayAdapters by lazy { HoildayListAdapter(this) }
    private val mAllNewShopListAdapter by lazy { AllNewShopListAdapter(this) }

    private var allNewShopType: Int = 0
    private var mLoginInId: String? = null

    private val mMonthAdapter by lazy { TodayExcelAdapter(this) }
    private val mMonthDeparmentAdapter by lazy { TodayExcelAdapter(this) }
    private val mMonthPartExcelAdapter by lazy { TodayPartExcelAdapter(this) }
    private val mMonthPartExcelAdapter2 by lazy { TodayPart2ExcelAdapter(this) }
    private val mYearAdapter by lazy { TodayExcelAdapter(this) }
    private val mYearDeparmentAdapter by lazy { TodayExcelAdapter(this) }
    private val mYearPartExcelAdapter by lazy { TodayPartExcelAdapter(this) }
    private val mYearPartExcelAdapter2 by lazy { TodayPart2ExcelAdapter(this) }

    /**
     * Returning false leaves the touch event unconsumed, so the view's own scrolling and click
     * handling still runs.
     */
    private val mMonthHeadListTouchLinstener = View.OnTouchListener { _, _ -> false }
    private val mTodayHeadListTouchLinstener = View.OnTouchListener { _, _ -> false }
    private val mTodayHeadDeparmentListTouchLinstener = View.OnTouchListener { _, _ -> false }
    private val mTodayPartHeadDeparmentListTouchLinstener = View.OnTouchListener { _, _ -> false }
    private val mTodayPartHeadDeparmentListTouchLinstener2 = View.OnTouchListener { _, _ -> false }
    private val mTodayPartHeadDeparmentListTouchLinstener3 = View.OnTouchListener { _, _ -> false }
    private val mMonthsHeadListTouchLinstener = View.OnTouchListener { _, _ -> false }
    private val mMonthHeadDeparmentListTouchLinstener = View.OnTouchListener { _, _ -> false }
    private val mMonthPartHeadDeparmentListTouchLinstener = View.OnTouchListener { _, _ -> false }
    private val mMonthPartHeadDeparmentListTouchLinstener2 = View.OnTouchListener { _, _ -> false }
    private val mYearsHeadListTouchLinstener = View.OnTouchListener { _, _ -> false }
    private val mYearHeadDeparmentListTouchLinstener = View.OnTouchListener { _, _ -> false }
    private val mYearPartHeadDeparmentListTouchLinstener = View.OnTouchListener { _, _ -> false }
    private val mYaerPartHeadDeparmentListTouchLinstener2 = View.OnTouchListener { _, _ -> false }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, and
     * posted work runs on that thread.
     */
    private val handler = Handler()
    private val runnable = Runnable { }
}
