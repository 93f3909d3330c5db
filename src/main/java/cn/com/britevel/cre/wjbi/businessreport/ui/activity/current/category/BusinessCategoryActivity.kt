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
import com.britevel.crv.mc.ui.activity.mainimportimport.BusinessBasePresenter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.ObserverHScrollView
import java.util.ArrayList

/**
 * Serves both the category contract and the base business contract; both presenters are attached
 * in init.
 */
class BusinessCategoryActivity : BaseActivity(), OnDateSetListener,
        BusinessBaseContract.View, BusinessCategoryContract.View {

    internal lateinit var contentView: View

    /**
     * 当前店面
     */
    val mPresenter: BusinessCategoryPresenter by lazy { BusinessCategoryPresenter() }



    /**
     * These adapters are built on first access and read contentView, which is lateinit. Touching
     * one before contentView is assigned throws. The cast throws if the header id is absent from
     * contentView.
     */
    val mAdapter: ExcelOneAdapter by lazy { ExcelOneAdapter(this, contentView?.findViewById<RelativeLayout>(R.id.head) as RelativeLayout) }
    val mAdapter2: ExcelTwoAdapter by lazy { ExcelTwoAdapter(this, contentView?.findViewById<RelativeLayout>(R.id.head2) as RelativeLayout) }
    val mAdapter3: ExcelThreeAdapter by lazy { ExcelThreeAdapter(this, contentView?.findViewById<RelativeLayout>(R.id.head3) as RelativeLayout) }
    val mTodayAdapter: TodayExcelTwoAdapter by lazy { TodayExcelTwoAdapter(this, contentView?.findViewById<RelativeLayout>(R.id.today_head2) as RelativeLayout) }



    /**
     * Passes every list touch to the header's ObserverHScrollView and returns false, so the
     * touched view still handles the event itself. The !! throws if head2 is missing, whereas the
     * head3 listener below silently skips a missing view.
     */
    val mHeadListTouchLinstener: View.OnTouchListener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.head2)!!.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1).onTouchEvent(event)
        false
    }
    val mHeadListTouchLinstener2: View.OnTouchListener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.head3)?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
        false
    }
    val mTodayHeadListTouchLinstener: View.OnTouchListener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.category_today)!!.findViewById<View>(R.id.today_head2)!!.findViewById<ObserverHScrollView>(R.id.today_horizontalScrollView1).onTouchEvent(event)
        false
    }

    /**
     * The scroll view id is shared by the today, month and year headers. The lookup is scoped
     * under year_head2 so that it reaches this header's copy, not today's.
     */
    val mYearHeadListTouchLinstener: View.OnTouchListener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.category_year)!!.findViewById<View>(R.id.year_head2)!!.findViewById<ObserverHScrollView>(R.id.today_horizontalScrollView1).onTouchEvent(event)
        false
    }

    /**
     * Scoped under month_head2 for the same reason: the inner id is shared between headers.
     */
    val mMonthHeadListTouchLinstener: View.OnTouchListener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.category_month)!!.findViewById<View>(R.id.month_head2)!!.findViewById<ObserverHScrollView>(R.id.today_horizontalScrollView1).onTouchEvent(event)
        false
    }

    /**
     * Same lazy rule as the adapters above: contentView must be assigned before first use.
     */
    private val mMonthAdapter: MonthExcelTwoAdapter by lazy { MonthExcelTwoAdapter(this, contentView?.findViewById<RelativeLayout>(R.id.month_head2) as RelativeLayout) }
    private val mYearAdapter: YearExcelTwoAdapter by lazy { YearExcelTwoAdapter(this, contentView?.findViewById<RelativeLayout>(R.id.year_head2) as RelativeLayout) }




    val mBasePresenter: BusinessBasePresenter by lazy { BusinessBasePresenter() }
    /**
     * 登录人id
     */
    private var mLoginInId: String? = ""
    /**
     * 区域日均销售之排序规则
     */
    private var mCurrentAreaSort = UrlConstant.DESC
    /**
     * Each column keeps its own sort direction, and all start descending.
     */
    private var mCurrentAreaYSDCSort = UrlConstant.DESC
    private var mCurrentAreaKLSort = UrlConstant.DESC

    /**
     * 区域年去年比的排序规则
     */
    private var mCurrentAreaSecondSort = UrlConstant.DESC
    private var mCurrentAreaYSDCSecondSort = UrlConstant.DESC
    private var mCurrentAreaKLSecondSort = UrlConstant.DESC

    /**
     * 门店模型日均销售之排序规则
     */
    private var mCurrentFormatSort = UrlConstant.DESC
    private var mCurrentFormatYSDCSort = UrlConstant.DESC
    private var mCurrentFormatKLSort = UrlConstant.DESC

    /**
     * 门店模型年去年比的排序规则
     */
    private var mCurrentFormatSecondSort = UrlConstant.DESC
    private var mCurrentFormatYSDCSecondSort = UrlConstant.DESC
    private var mCurrentFormatKLSecondSort = UrlConstant.DESC

    /**
     * Runs during construction, before onCreate. It must stay below both presenter declarations:
     * the lazy delegates are assigned in declaration order, so touching them from an earlier init
     * block would hit an unassigned delegate.
     */
    init {
        mPresenter.attachView(this)
        mBasePresenter.attachView(this)
    }

    /**
     * Today's view keeps separate directions per column for area and format, independent of the
     * current-period fields above.
     */
    private var mTodayAreaJESort = UrlConstant.DESC
    private var mTodayAreaKLSort = UrlConstant.DESC
    private var mTodayAreaMLLSort = UrlConstant.DESC
    private var mTodayAreaKCJESort = UrlConstant.DESC
    private var mTodayAreaZZTSSort = UrlConstant.DESC
    private var mTodayFormatJESort = UrlConstant.DESC
    private var mTodayFormaKLSort = UrlConstant.DESC
    private var mTodayFormaMLLSort = UrlConstant.DESC
    private var mTodayFormaKCJESort = UrlConstant.DESC
    private var mTodayFormaZZTSSort = UrlConstant.DESC

    private var mHorizontalListViewAdapter: HorizontalListViewAdapter? = null
    var bar_chart: BarChart? = null
    var line_chart: LineChart? = null
    var sdxslineChart: LineChart? = null
    private var mDialogYear: TimePickerDialog? = null
    private var mDialogMonth: TimePickerDialog? = null
    private var mDialogDay: TimePickerDialog? = null
    private var timeType: Int = 0
    private var todayType: Int = 0

    /**主页-本月/今日店面数据**/
    private var datas: HomeData? = null
    /**主页-本月/今日店面数据**/
    private var todayData: TodayHomeData? = null
    /**主页-月店面数据**/
    private var monthData: MonthHomeData? = null
    /**主页-年店面数据**/
    private var yearData: MonthHomeData? = null
    /**当前日期**/
    private var date: String? = null
    private var categoryLv2Code: String? = null
    /**分类名称**/
    private var name: String? = null
    /**
     * 1 是分类 2 是模型
     */
    private var type = 0
    /**
     * 1：今日 2：月度 3：年度
     */
    private var infoType = 0

    private var yearDateDialog: ScreeningDateDialog? = null
    private var monthDateDialog: ScreeningDateDialog? = null
    private var dateDialog: ScreeningDateDialog? = null
    private var locationDatas: ArrayList<ExcelTwoBean>? = null
    private var position: Int? = null

    var barView: View? = null
    var lineView: View? = null
    var sdxslineView: View? = null
    private var todayAreaView: View? = null
    private var todayFormatsView: View? = null
    /**
     * 头部点击位置
     */
    var choosePositon = 0
    var chooseid: String? = null
    /**
     * 页面类型
     * dq：店前 dh：店后
     */
    private var pageType: String? = null
    private var bucode: String? = null

}
