package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.view.View
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.base.BaseBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.FestivalMainKpiDataVO
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.current.area.HorizontalListViewAdapter
import cn.com.britevel.cre.wjbi.weight.ScreeningDateDialog
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import java.util.ArrayList

/**
 * Serves as the view for both contracts and as the date callback for the picker dialogs it holds.
 */
class BusinessStoreActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessStoreContract.View {

    internal lateinit var contentView: View
    var bar_chart: BarChart? = null
    var line_chart: LineChart? = null
    var sdxslineChart: LineChart? = null
    var barView: View? = null
    var lineView: View? = null
    var sdxslineView: View? = null
    var type: Int? = null
    var datas: HomeData? = null
    var mHorizontalListViewAdapter: HorizontalListViewAdapter? = null
    var position: Int = 0
    var choosePosition: Int = 0
    var name: String? = null
    var chooseid: String? = null
    var date: String? = null
    var todayDepartmentView: View? = null
    var dateDialog: ScreeningDateDialog? = null
    var toadyAreaCode: String? = null
    var monthDateDialog: ScreeningDateDialog? = null
    var yearDateDialog: ScreeningDateDialog? = null
    var newShopDateDialog: ScreeningDateDialog? = null
    var mDialogYear: TimePickerDialog? = null
    var mDialogMonth: TimePickerDialog? = null
    var mDialogDay: TimePickerDialog? = null
    var timeType: Int = 0
    var choosePositon: Int = 0

    /**
     * A missing bean or missing data leaves mLoginInId null rather than keeping the earlier id.
     */
    override fun showuserLogIn(issue: BaseBean?) {
        mLoginInId = issue?.data?.id
    }

    /**
     * These listeners are val with no initializer here, so Kotlin requires every constructor path
     * to assign them exactly once.
     */
    val mHeadListTouchLinstener: View.OnTouchListener//水平滑动事件监听1
    val mHeadListTouchLinstener2: View.OnTouchListener//水平滑动事件监听2
    var areaCode:String? = null//区域code
    var bucode:String? = null//地区code
    var shopCode:String? = null//门店code
    var pageType:String? = null//页面标签
    var infoType:Int = 0
    var todayData: TodayHomeData? = null
    var monthData:MonthHomeData? = null//月的接口数据
    var yearData:MonthHomeData? = null//年的接口数据
    var hoildayData:List<FestivalMainKpiDataVO>? = null//节假日的接口数据
    val mTodayHeadListTouchLinstener: View.OnTouchListener//分类销售滚动事件监听1
    val mTodayHeadListTouchLinstener2: View.OnTouchListener//分类销售滚动事件监听2
    val mMonthHeadListTouchLinstener: View.OnTouchListener//月分类销售滚动事件监听1
    val mMonthHeadListTouchLinstener2: View.OnTouchListener//月分类销售滚动事件监听2
    val mYearHeadListTouchLinstener: View.OnTouchListener//年分类销售滚动事件监听1
    val mYearHeadListTouchLinstener2: View.OnTouchListener//年分类销售滚动事件监听2

    /**
     * Also non-null without an initializer and must be assigned during construction.
     */
    var locationDatas: ArrayList<ExcelTwoBean>
    var todayType:Int = 0
    var topBtnType:Int? = 1 // topOBtn的类型
    var mLoginInId:String? = null
    /**
     * The sort strings are non-null with no initializer, so each must be assigned during
     * construction before any code reads it.
     */
    var mCurrentDeparmentSort:String//日销售速度公司排序
    var mCurrentDeparmentYSDCSort:String//月销售达成率公司排序
    var mCurrentDeparmentSecondSort:String//日销售速度当前部门排序
    var mCurrentDeparmentYSDCSecondSort:String//月销售达成率当前部门排序
    var categoryCode:String? = null
    var mTodayFormatJESort:String//销售额公司排序
    var mTodayFormatMLLSort:String//毛利率公司排序
    var mTodayFormatKCJESort:String//库存金额数公司排序
    var mTodayFormatZZTSSort:String//周转天数数公司排序
    var mTodayFormatJESecondSort:String//销售额当前部门排序
    var mTodayFormatMLLSecondSort:String//毛利率当前部门排序
    var mTodayFormatKCJESecondSort:String//库存金额数当前部门排序
    var mTodayFormatZZTSSecondSort:String//周转天数数当前部门排序

    /**
     * Runs on every pause, not only on finish, so the session is logged out whenever the screen
     * leaves the foreground. It passes whatever id showuserLogIn last stored, which is still null
     * if no login reply has arrived.
     */
    override fun onPause() {
        mBasePresenter.userLogOut(mLoginInId)
        super.onPause()
    }
}
