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

class BusinessUnitActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View,
        BusinessUnitContract.View, ExcelTwoAdapter.excelOnclicks, TodayExcelTwoAdapter.excelOnclicks,
        MonthExcelTwoAdapter.excelOnclicks, YearExcelTwoAdapter.excelOnclicks {

    /**
     * activity主要布局view
     */
    lateinit var contentView: View
    var timeType: Int = 0
    var todayType: Int = 0
    var intentType: Int = 0

    var date: String? = null
    var todayDepartmentView: View? = null
    var todayAreaView: View? = null
    var todayFormatsView: View? = null
    var lineView: View? = null
    /**
     * 日历弹窗
     */
    var dateDialog: ScreeningDateDialog? = null
    var monthDateDialog: ScreeningDateDialog? = null
    var yearDateDialog: ScreeningDateDialog? = null
    var mDialogYear: TimePickerDialog? = null
    var mDialogMonth: TimePickerDialog? = null
    var mDialogDay: TimePickerDialog? = null
    var sdxslineView: View? = null
    var barView: View? = null
    var type: Int = 0
    var infoType: Int = 0
    var chooseid: String? = null

    var bucode: String? = null
    var name: String? = null
    var datas: HomeData? = null
    var hoildayData: List<FestivalMainKpiDataVO>? = null
    /**
     * 月报
     */
    var monthData: MonthHomeData? = null
    /**
     * 年报
     */
    var yearData: MonthHomeData? = null
    var todayData: TodayHomeData? = null
    /**
     * 新店数据
     */
    var newShopData: AllShopBean? = null
    var locationDatas: ArrayList<ExcelTwoBean>?=null
    var choose: Int? = null
    var areaCode: String? = null
    var shopCode: String? = null
    var bizCode: String? = null
    var categoryCode: String? = null

    var mLoginInId: String? = null

    var mCurrentFormatSort: String = "es"
    var mCurrentAreaSort: String = "es"
    var mCurrentDeparmentSort: String = "es"

    var mCurrentFormatYSDCSort: String = "es"
    var mCurrentAreaYSDCSort: String = "es"
    var mCurrentDeparmentYSDCSort: String = "es"

    var mCurrentFormatKLSort: String = "es"
    var mCurrentAreaKLSort: String = "es"

    var mTodayAreaJESort: String = "es"
    var mTodayAreaKLSort: String = "es"
    var mTodayAreaMLLSort: String = "es"
    var mTodayAreaKCJESort: String = "es"
    var mTodayAreaZZTSSort: String = "es"

    var mTodayFormatJESort: String = "es"
    var mTodayFormatKLSort: String = "es"
    var mTodayFormatMLLSort: String = "es"
    var mTodayFormatKCJESort: String = "es"
    var mTodayFormatZZTSSort: String = "es"

    var mTodayDeparmentJESort: String = "es"
    var mTodayDeparmentMLLSort: String = "es"
    var mTodayDeparmentKCJESort: String = "es"
    var mTodayDeparmentZZTSSort: String = "es"

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread, so posted runnables run on the UI thread.
     */
    val handler: Handler = Handler()

    var allNewShopType = 0

    /**
     * These vals have no initializer here, so Kotlin requires each one to be assigned during
     * construction, before any callback can use it.
     */
    val mYearHeadListTouchLinstener: View.OnTouchListener
    val mMonthHeadListTouchLinstener: View.OnTouchListener
    val mTodayHeadListTouchLinstener: View.OnTouchListener
    val mHeadListTouchLinstener: View.OnTouchListener

    val runnable: Runnable

    override fun showuserLogIn(issue: BaseBean?) {
        // A null issue or null data replaces any stored id with null instead of keeping the
        // earlier one.
        mLoginInId = issue?.data?.id
    }


    /**
     * Runs on every pause, not only when the activity finishes, and before super.onPause(). If
     * showuserLogIn never got an id, null is passed.
     */
    override fun onPause() {
        mBasePresenter.userLogOut(mLoginInId)
        super.onPause()
    }

    override fun initContentView(): View {
        // contentView is lateinit, so it is assigned before initData and initListener run. Reading
        // it before this point throws UninitializedPropertyAccessException.
        contentView = View.inflate(this, R.layout.activity_business_unit, null)
        initData(Constant.AUTHLEVEL.type)
        initListener()
        return contentView
    }


}
