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
import com.britevel.crv.mc.ui.activity.mainimportimport.BusinessBasePresenter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener

/**
 * One activity serves two view contracts and holds a presenter for each, plus the date-picker
 * callback.
 */
class BusinessStoreActivity : BaseActivity(),
    OnDateSetListener, BusinessBaseContract.View, BusinessStoreContract.View {
    /**
     * This starts at 1, while choosePositon below starts at 0.
     */
    private var choosePosition: Int = 1
    private var choosePositon: Int = 0
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so assign it
     * before any code uses it.
     */
    private lateinit var locationDatas: ArrayList<ExcelTwoBean>
    private var position: Int = 0
    private var mHorizontalListViewAdapter: HorizontalListViewAdapter? = null
    private var mLoginInId: String? = null
    /**
     * The presenter is created on first use, and that same instance is returned on every later
     * access.
     */
    private val mPresenter: BusinessStorePresenter by lazy { BusinessStorePresenter() }
    /**
     * Each adapter is built on first access, not during construction, so it is not created before
     * the activity needs it.
     */
    private val mAdapter by lazy { ExcelOneAdapter() }
    private val mAdapter2 by lazy { ExcelTwoAdapter() }
    private val mAdapter3 by lazy { ExcelThreeAdapter() }
    /**
     * mAdapter3 to mAdapter6 are four separate ExcelThreeAdapter instances, not one shared object.
     */
    private val mAdapter4 by lazy { ExcelThreeAdapter() }
    private val mTodayAdapter by lazy { TodayExcelTwoAdapter() }
    private val mMonthAdapter by lazy { MonthExcelTwoAdapter() }
    private val mYearAdapter by lazy { YearExcelTwoAdapter() }
    private val mAdapter5 by lazy { ExcelThreeAdapter() }
    private val mAdapter6 by lazy { ExcelThreeAdapter() }
    private val mNewShopAdapter by lazy { NewShopAdapter() }
    /**
     * This is a second presenter, separate from mPresenter, and is kept for the
     * BusinessBaseContract.View side of this activity.
     */
    private val mBasePresenter: BusinessBasePresenter by lazy { BusinessBasePresenter() }
    private val mHoildayAdapter by lazy { HoildayListAdapter() }

    private var areaCode: String? = null
    private var barView: View? = null
    private var bar_chart: BarChart? = null
    private var bucode: String? = null
    private var chooseid: String? = null
    /**
     * This is public and lateinit, so the same rule applies to outside readers: assign it before
     * anything reads it.
     */
    lateinit var contentView: View
    private var datas: HomeData? = null
    private var date: String? = null
    private var dateDialog: ScreeningDateDialog? = null
    private var hoildayData: List<FestivalMainKpiDataVO>? = null
    private var infoType: Int = 0
    private var lineView: View? = null
    private var line_chart: LineChart? = null
    private var mDialogDay: TimePickerDialog? = null
    private var mDialogMonth: TimePickerDialog? = null
    private var mDialogYear: TimePickerDialog? = null
    private var monthData: MonthHomeData? = null
    private var monthDateDialog: ScreeningDateDialog? = null
    private var name: String? = null
    private var newShopDateDialog: ScreeningDateDialog? = null
    private var pageType: String? = null
    private var sdxslineChart: LineChart? = null
    private var sdxslineView: View? = null
    private var shopCode: String? = null
    private var timeType: Int = 0
    private var toadyAreaCode: String? = null
    private var todayData: TodayHomeData? = null
    private var todayDepartmentView: View? = null
    private var type: Int? = null
    private var yearData: MonthHomeData? = null
    private var yearDateDialog: ScreeningDateDialog? = null
    /**
     * Returning false leaves the touch unconsumed, so the view's own handling, such as scrolling,
     * still runs. The other seven head-list listeners below behave the same way.
     */
    private val mHeadListTouchLinstener: View.OnTouchListener = View.OnTouchListener { _, _ -> false }
    private val mHeadListTouchLinstener2: View.OnTouchListener = View.OnTouchListener { _, _ -> false }
    private val mTodayHeadListTouchLinstener: View.OnTouchListener = View.OnTouchListener { _, _ -> false }
    private val mTodayHeadListTouchLinstener2: View.OnTouchListener = View.OnTouchListener { _, _ -> false }
    private val mMonthHeadListTouchLinstener: View.OnTouchListener = View.OnTouchListener { _, _ -> false }
    private val mMonthHeadListTouchLinstener2: View.OnTouchListener = View.OnTouchListener { _, _ -> false }
    private val mYearHeadListTouchLinstener: View.OnTouchListener = View.OnTouchListener { _, _ -> false }
    private val mYearHeadListTouchLinstener2: View.OnTouchListener = View.OnTouchListener { _, _ -> false }
    private var todayType: Int = 0
    private var topBtnType: Int? = null
    /**
     * These sort keys are non-null Strings that start empty, so they can be read without null
     * checks.
     */
    private var mCurrentDeparmentSort: String = ""
    private var mCurrentDeparmentYSDCSort: String = ""
    private var mCurrentDeparmentSecondSort: String = ""
    private var mCurrentDeparmentYSDCSecondSort: String = ""
    private var categoryCode: String? = null
    private var mTodayFormatJESort: String = ""
    private var mTodayFormatMLLSort: String = ""
    private var mTodayFormatKCJESort: String = ""
    private var mTodayFormatZZTSSort: String = ""
    private var mTodayFormatJESecondSort: String = ""
    private var mTodayFormatMLLSecondSort: String = ""
    private var mTodayFormatKCJESecondSort: String = ""
    private var mTodayFormatZZTSSecondSort: String = ""

    override fun mapiEror(content: String) {
    }

    override fun leapsException() {
    }

    /**
     * OnDateSetListener calls this with the picked time in millseconds.
     */
    override fun onDateSet(
        timePickerDialog: TimePickerDialog,
        millseconds: Long
    ) {
    }

    override fun initPresenter() {
    }

}
