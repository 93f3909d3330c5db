package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.view.View
import android.widget.RelativeLayout
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelOneAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayListAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.MonthExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.NewShopAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.YearExcelTwoAdapter
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessBasePresenter
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.ObserverHScrollView

class BusinessStoreActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View,BusinessStoreContract.View {
    private val mAdapter by lazy {
        // Built lazily because the head view exists only once the layout is set. A lookup before
        // then yields null, and the cast to RelativeLayout throws. The same holds for every
        // adapter below.
        ExcelOneAdapter(this,contentView?.findViewById<View>(R.id.head) as RelativeLayout)
    }
    private val mAdapter2 by lazy {
        ExcelTwoAdapter(this,contentView?.findViewById<View>(R.id.head2) as RelativeLayout)
    }
    private val mAdapter3 by lazy {
        ExcelThreeAdapter(this,contentView?.findViewById<View>(R.id.head3) as RelativeLayout)
    }
    /*今日*/
    private val mAdapter4 by lazy {
        ExcelThreeAdapter(this,contentView?.findViewById<View>(R.id.today_head3) as RelativeLayout)
    }
    private val mTodayAdapter by lazy {
        TodayExcelTwoAdapter(this,contentView?.findViewById<View>(R.id.today_head2) as RelativeLayout)
    }

    private val mMonthAdapter by lazy {
        MonthExcelTwoAdapter(this,contentView?.findViewById<View>(R.id.month_head2) as RelativeLayout)

    }
    private val mYearAdapter by lazy {
        YearExcelTwoAdapter(this,contentView?.findViewById<View>(R.id.year_head2) as RelativeLayout)

    }

    private val mAdapter5 by lazy {
        ExcelThreeAdapter(this,contentView?.findViewById<View>(R.id.month_head3) as RelativeLayout)
    }

    private val mAdapter6 by lazy {
        ExcelThreeAdapter(this,contentView?.findViewById<View>(R.id.year_head3) as RelativeLayout)
    }
    private val mNewShopAdapter by lazy {
        NewShopAdapter(this,contentView?.findViewById<View>(R.id.new_shop_head2) as RelativeLayout)
    }

    /**
     * 头部中间列表部分的touch监听
     */
    private val mHeadListTouchLinstener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.head2)!!.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1).onTouchEvent(event);
        // Returning false leaves the event unconsumed, so the touched list still handles it while
        // the header scroll view gets a copy and scrolls along with it.
        false
    }
    /**
     * This one uses safe calls, so if head3 or its scroll view is absent, the event is simply not
     * forwarded. The listeners using !! throw in that case instead.
     */
    private val mHeadListTouchLinstener2 = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.head3)?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event);
        false
    }
    /* 今日的头部监听*/
    private val mTodayHeadListTouchLinstener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.store_today)!!.findViewById<View>(R.id.today_head2).findViewById<ObserverHScrollView>(R.id.today_horizontalScrollView1).onTouchEvent(event);
        false
    }
    private val mTodayHeadListTouchLinstener2 = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.store_today)!!.findViewById<View>(R.id.today_head3).findViewById<ObserverHScrollView>(R.id.today_horizontalScrollView1)?.onTouchEvent(event);
        false
    }
   /* 月的头部监听*/
    private val mMonthHeadListTouchLinstener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.store_month)!!.findViewById<View>(R.id.month_head2).findViewById<ObserverHScrollView>(R.id.today_horizontalScrollView1).onTouchEvent(event);
        false
    }
    private val mMonthHeadListTouchLinstener2 = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.store_month)!!.findViewById<View>(R.id.month_head3).findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event);
        false
    }
    /* 年的头部监听*/
    private val mYearHeadListTouchLinstener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.store_year)!!.findViewById<View>(R.id.year_head2).findViewById<ObserverHScrollView>(R.id.today_horizontalScrollView1).onTouchEvent(event);
        false
    }
    private val mYearHeadListTouchLinstener2 = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.store_year)!!.findViewById<View>(R.id.year_head3).findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event);
        false
    }

    private var locationDatas : ArrayList<ExcelTwoBean> = arrayListOf()

    private var todayType :Int = 2
    private var topBtnType :Int? = 0

    /**
     * Lazy, but the init block touches it, so it is created during construction together with the
     * activity.
     */
    val mBasePresenter by lazy { BusinessBasePresenter() }

    /**
     * 登录id
     */
    private var mLoginInId : String? =""

    /**
     * 当前部门排序方式
     */
    private var mCurrentDeparmentSort = UrlConstant.DESC
    private var mCurrentDeparmentYSDCSort = UrlConstant.DESC
    /**
     * 当前部门第二排序方式
     */
    private var mCurrentDeparmentSecondSort = UrlConstant.DESC
    private var mCurrentDeparmentYSDCSecondSort = UrlConstant.DESC


    /**
     * 节假日列表的adapter
     */
    private val mHoildayAdapter by lazy {
        HoildayListAdapter(this@BusinessStoreActivity)
    }

    /**
     * 分类的code
     */
    private var categoryCode : String? = ""


    /**
     * 今天当前收入金额的排序方式 和
     * 毛利率,库存金额,在租天数
     */
    private var mTodayFormatJESort = UrlConstant.DESC
    private var mTodayFormatMLLSort = UrlConstant.DESC
    private var mTodayFormatKCJESort = UrlConstant.DESC
    private var mTodayFormatZZTSSort = UrlConstant.DESC
    /**
     * Each second sort key starts descending, matching its primary key.
     */
    private var mTodayFormatJESecondSort = UrlConstant.DESC
    private var mTodayFormatMLLSecondSort = UrlConstant.DESC
    private var mTodayFormatKCJESecondSort = UrlConstant.DESC
    private var mTodayFormatZZTSSecondSort = UrlConstant.DESC


    /**
     * Runs during construction, after all property initializers above it, so both presenters hold
     * this view before onCreate. No view lookup may happen here, since the layout is not set yet.
     */
    init {
        mPresenter.attachView(this)
        mBasePresenter.attachView(this)

    }

}
