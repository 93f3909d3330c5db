package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.FestivalMainKpiDataVO
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.current.area.HorizontalListViewAdapter
import cn.com.britevel.cre.wjbi.weight.ScreeningDateDialog
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener

/**
 * Implements the click interfaces of all three table adapters and the date-set listener, so this
 * one activity receives every table tap and every picked date.
 */
class BusinessFormatsActivity : BaseActivity(), OnDateSetListener,
    BusinessBaseContract.View,
    ExcelThreeAdapter.excelOnclicks,
    BusinessFormatsContract.View,
    TodayExcelTwoAdapter.excelOnclicks,
    ExcelTwoAdapter.excelOnclicks {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var contentView: View

    var bar_chart: BarChart? = null

    var line_chart: LineChart? = null

    var sdxslineChart: LineChart? = null

    var barView: View? = null

    var lineView: View? = null

    var sdxslineView: View? = null

    var todayDepartmentView: View? = null

    var todayAreaView: View? = null

    var todayFormatsView: View? = null

    var type = 2

    var topBtnType: Int? = 0

    var infoType = 0
    // 展示的时间 0-日报 1-月报 2-年报
    var timeType = 0
    // 当前选择的列表
    var choosePositon = 0
    /**
     * Starts at 0, which is outside the listed 1–3 codes, so no today metric counts as chosen
     * until one is set.
     */
    var todayType = 0 // 1-零售 2-毛利 3-会员


    /**
     * These codes start as empty strings while areaCode and bucode start null, so a null check
     * alone won't show that a code is unset.
     */
    var categoryCode: String? = ""

    var shopCode: String? = ""

    var bizCode: String? = ""

    var areaCode: String? = null

    var bucode: String? = null

    var name: String? = null

    var chooseid: String? = null

    var bizType: String? = null

    var date: String? = null

    var pageType: String? = null

    var mLoginInId: String? = ""

    var position: Int? = null

    var datas: HomeData? = null

    var todayData: TodayHomeData? = null

    var monthData: MonthHomeData? = null

    /**
     * Year data reuses the month data type, so both reports share one shape.
     */
    var yearData: MonthHomeData? = null


    // 按月
    var monthDateDialog: ScreeningDateDialog? = null

    // 按年
    var yearDateDialog: ScreeningDateDialog? = null

    // 按日
    var dateDialog: ScreeningDateDialog? = null


    var mDialogYear: TimePickerDialog? = null

    var mDialogMonth: TimePickerDialog? = null

    var mDialogDay: TimePickerDialog? = null

    var mHorizontalListViewAdapter: HorizontalListViewAdapter? = null

    /**
     * Starts as an empty list rather than null, although the type allows null.
     */
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList()

    var hoildayData: List<FestivalMainKpiDataVO>? = null

    /**
     * Each table column keeps its own sort direction, so changing one column leaves the others
     * untouched; the second-level fields are tracked apart from the first-level ones.
     */
    var mCurrentDeparmentSort: String = UrlConstant.DESC // 部门销售额默认降序
    var mCurrentDeparmentYSDCSort: String = UrlConstant.DESC // 部门月同比默认降序
    var mCurrentDeparmentSecondSort: String = UrlConstant.DESC // 部门销售额默认降序
    var mCurrentDeparmentYSDCSecondSort: String = UrlConstant.DESC // 部门月同比默认降序
    var mCurrentShopSort: String = UrlConstant.DESC // 门店销售额默认降序
    var mCurrentShopYSDCSort: String = UrlConstant.DESC // 门店月同比默认降序
    var mCurrentShopKLSort: String = UrlConstant.DESC // 门店考评默认降序
    var mCurrentAreaYSDCSort: String = UrlConstant.DESC // 区域月同比默认降序
    var mCurrentAreaSort: String = UrlConstant.DESC  // 区域销售额默认降序
    var mCurrentAreaKLSort: String = UrlConstant.DESC  // 区域考评默认降序
    var mCurrentAreaYSDCSecondSort: String = UrlConstant.DESC // 区域月同比默认降序
    var mCurrentAreaSecondSort: String = UrlConstant.DESC  // 区域销售额默认降序
    var mCurrentAreaKLSecondSort: String = UrlConstant.DESC  // 区域考评默认降序

    var mTodayAreaJESort: String = UrlConstant.DESC // 日报-当日-全国-业务形态 日报金额排序
    var mTodayAreaKLSort: String = UrlConstant.DESC // 日报-当日-全国-业务形态 日报考评排序
    var mTodayAreaMLLSort: String = UrlConstant.DESC // 日报-当日-全国-业务形态 日报毛利率排序
    var mTodayAreaKCJESort: String = UrlConstant.DESC // 日报-当日-全国-业务形态 日报库存金额排序
    var mTodayAreaZZTSSort: String = UrlConstant.DESC // 日报-当日-全国-业务形态 日报周转天数排序
    var mTodayShopJESort: String = UrlConstant.DESC // 日报-当日-门店日毛利金额排序
}
