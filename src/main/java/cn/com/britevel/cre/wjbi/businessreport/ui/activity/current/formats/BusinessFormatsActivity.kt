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
import com.britevel.crv.mc.ui.activity.mainimportimport.BusinessBasePresenter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.ObserverHScrollView

/**
 * Serves as the view for both presenters and receives date picks and row clicks from three of the
 * table adapters.
 */
class BusinessFormatsActivity : BaseActivity(),BusinessFormatsContract.View,BusinessBaseContract.View,OnDateSetListener,ExcelThreeAdapter.excelOnclicks,ExcelTwoAdapter.excelOnclicks,TodayExcelTwoAdapter.excelOnclicks {
    /**是否是部门页面*/
    private var type = 2
    /**是部门二级页面还是柜组二级  0=二级柜组 ，1=类别*/
    private var topBtnType: Int? = 0
    private var categoryCode: String? = ""
    private var shopCode: String? = ""
    private var bizCode: String? = ""
    private var mLoginInId: String? = ""
    private var timeType = 0
    private var todayType = 0
    private var infoType = 0
    private var date: String?= null
    private var name: String?= null
    private var areaCode: String?= null
    private var bucode: String?= null
    private var bizType: String?= null
    private var pageType: String?= null
    private var chooseid : String? = null
    var position : Int? = null
     private var locationDatas : ArrayList<ExcelTwoBean>? = ArrayList<ExcelTwoBean>()
    /**选择的第几个日期 年=0 月=1 昨日=2*/
    private var choosePositon : Int = 0
    /**
     * Each table and column keeps its own sort direction, all starting descending, so toggling one
     * leaves the others unchanged.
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
    val mPresenter: BusinessFormatsPresenter by lazy {
        BusinessFormatsPresenter()
    }
    val mBasePresenter: BusinessBasePresenter by lazy {
        BusinessBasePresenter()
    }
    /**
     * Lazy so the lookup waits until first use. contentView must already be assigned by then, and
     * a missing head view makes the non-null cast throw.
     */
    private val mAdapter by lazy {
        ExcelOneAdapter(this, contentView?.findViewById<View>(R.id.head) as RelativeLayout)
    }
    private val mAdapter2 by lazy {
        ExcelTwoAdapter(this, contentView?.findViewById<View>(R.id.head2) as RelativeLayout)
    }
    private val mAdapter3 by lazy {
        ExcelThreeAdapter(this, contentView?.findViewById<View>(R.id.head3) as RelativeLayout)
    }
    private val mTodayAdapter by lazy {
        TodayExcelTwoAdapter(this, contentView?.findViewById<View>(R.id.today_head2) as RelativeLayout)
    }
    private val mMonthAdapter by lazy {
        MonthExcelTwoAdapter(this, contentView?.findViewById<View>(R.id.month_head2) as RelativeLayout)
    }
    private val mYearAdapter by lazy {
        YearExcelTwoAdapter(this, contentView?.findViewById<View>(R.id.year_head2) as RelativeLayout)
    }
    private val mHoildayAdapter by lazy {
        HoildayListAdapter(this)
    }
    // Forward list touches to the header's horizontal scroll view so header and rows scroll together
    private val mHeadListTouchLinstener = View.OnTouchListener { _, event: MotionEvent ->
        contentView?.findViewById<View>(R.id.head2)!!.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1).onTouchEvent(event)
        // Returning false leaves the event unconsumed, so the list still scrolls itself while the
        // header follows it.
        false
    }
    /**
     * Unlike the other header listeners, the safe calls here skip forwarding when head3 or its
     * scroll view is absent, instead of throwing.
     */
    private val mHeadListTouchLinstener2 = View.OnTouchListener { _, event: MotionEvent ->
        contentView?.findViewById<View>(R.id.head3)?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
        false
    }
    private val mTodayHeadListTouchLinstener = View.OnTouchListener { _, event: MotionEvent ->
        contentView?.findViewById<View>(R.id.formats_today)!!.findViewById<View>(R.id.today_head2)
                .findViewById<ObserverHScrollView>(R.id.today_horizontalScrollView1).onTouchEvent(event)
        false
    }
    /**
     * The year and month headers reuse the today scroll view id, so the header parent is looked up
     * first to reach the right scroll view.
     */
    private val mYearHeadListTouchLinstener = View.OnTouchListener { _, event: MotionEvent ->
        contentView?.findViewById<View>(R.id.formats_year)!!.findViewById<View>(R.id.year_head2)
                .findViewById<ObserverHScrollView>(R.id.today_horizontalScrollView1).onTouchEvent(event)
        false
    }
    private val mMonthHeadListTouchLinstener = View.OnTouchListener { _, event: MotionEvent ->
        contentView?.findViewById<View>(R.id.formats_month)!!.findViewById<View>(R.id.month_head2)
                .findViewById<ObserverHScrollView>(R.id.today_horizontalScrollView1).onTouchEvent(event)
        false
    }
    private var datas: HomeData?= null
    private var monthData: MonthHomeData?= null
    private var yearData: MonthHomeData?= null
    private var todayData: TodayHomeData?= null
    private var hoildayData: List<FestivalMainKpiDataVO>?= null
    private var mHorizontalListViewAdapter: HorizontalListViewAdapter?= null
    /**
     * Must be assigned before any adapter or header touch listener runs, because reading it
     * earlier throws.
     */
    internal lateinit var contentView : View
    private var bar_chart : BarChart?= null
    private var line_chart : LineChart?= null
    private var sdxslineChart : LineChart?= null
    private var barView : View?= null
    private var lineView : View?= null
    private var sdxslineView : View?= null
    private var todayFormatsView : View?= null
    private var todayAreaView : View?= null
    private var todayDepartmentView : View?= null

    /**
     * One picker per date granularity, each null until it is created.
     */
    private var mDialogMonth: TimePickerDialog? = null
    private var mDialogYear: TimePickerDialog? = null
    private var mDialogDay: TimePickerDialog? = null
    var dateDialog: ScreeningDateDialog? = null
    var monthDateDialog: ScreeningDateDialog? = null
    var yearDateDialog: ScreeningDateDialog? = null
    init {
        // Reading the lazy presenters here creates both of them while the activity is being
        // constructed, before its views exist, so each presenter holds this view from the start.
        mPresenter.attachView(this)
        mBasePresenter.attachView(this)
    }

}
