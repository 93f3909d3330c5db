package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.AllNewShopListAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ChannelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelOneAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayListAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayPart2ExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayPartExcelAdapter
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.ObserverHScrollView

/**
 * Activity for the business report screens, serving both BusinessAllContract.View and
 * BusinessBaseContract.View, and receiving picker dates through OnDateSetListener.
 */
class BusinessAllActivity : BaseActivity(), OnDateSetListener,
    BusinessAllContract.View,BusinessBaseContract.View {

    private val handler: Handler
    private val runnable: Runnable

    /**
     * Each adapter is built lazily, on first access, so it must not be touched before the layout
     * is set. If the header id is not found, the cast of null to RelativeLayout throws instead of
     * passing null to the adapter.
     */
    private val mAdapter: ExcelOneAdapter by lazy {
        ExcelOneAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.head) as RelativeLayout)
    }

    private val mHoildayAdapter: ExcelAdapter by lazy {
        ExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.hoildays_head2) as RelativeLayout)
    }

    private val mTodayAdapter: TodayExcelAdapter by lazy {
        TodayExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.today_hoildays_head2) as RelativeLayout)
    }

    private val mTodayDeparmentAdapter: TodayExcelAdapter by lazy {
        TodayExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.today_hoildays_head3) as RelativeLayout)
    }

    private val mTopAdapter: ChannelAdapter by lazy {
        ChannelAdapter(this@BusinessAllActivity)
    }

    private val mTodayPartExcelAdapter: TodayPartExcelAdapter by lazy {
        TodayPartExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.today_part2_heads) as RelativeLayout)
    }

    private val mTodayPartExcelAdapter2: TodayPart2ExcelAdapter by lazy {
        TodayPart2ExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.today_part2_heads2) as RelativeLayout)
    }

    private val mTodayPartExcelAdapter3: TodayPartExcelAdapter by lazy {
        TodayPartExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.today_hoildays_head4) as RelativeLayout)
    }

    private val mHoildayAdapters: HoildayListAdapter by lazy {
        HoildayListAdapter(this@BusinessAllActivity)
    }

    private val mAllNewShopListAdapter: AllNewShopListAdapter by lazy {
        AllNewShopListAdapter(this@BusinessAllActivity)
    }

    private var allNewShopType = 1

    private var mLoginInId: String? = ""

    private val mMonthAdapter: TodayExcelAdapter by lazy {
        // The month and year sections reuse the header ids of the today section, and findViewById
        // returns the first match in the tree. Searching inside month_part4 first binds this
        // adapter to the month header rather than the today one.
        TodayExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.month_part4)?.findViewById<View>(R.id.today_hoildays_head2) as RelativeLayout)
    }

    private val mMonthDeparmentAdapter: TodayExcelAdapter by lazy {
        TodayExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.month_part4)?.findViewById<View>(R.id.today_hoildays_head3) as RelativeLayout)
    }

    private val mMonthPartExcelAdapter: TodayPartExcelAdapter by lazy {
        TodayPartExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads) as RelativeLayout)
    }

    private val mMonthPartExcelAdapter2: TodayPart2ExcelAdapter by lazy {
        TodayPart2ExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads2) as RelativeLayout)
    }


    private val mYearAdapter: TodayExcelAdapter by lazy {
        // Scoped to year_part4 for the same reason, since today_hoildays_head2 also appears in the
        // today and month sections.
        TodayExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head2) as RelativeLayout)
    }

    private val mYearDeparmentAdapter: TodayExcelAdapter by lazy {
        TodayExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head3) as RelativeLayout)
    }

    private val mYearPartExcelAdapter: TodayPartExcelAdapter by lazy {
        TodayPartExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads) as RelativeLayout)
    }

    private val mYearPartExcelAdapter2: TodayPart2ExcelAdapter by lazy {
        TodayPart2ExcelAdapter(this@BusinessAllActivity,contentView?.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads2) as RelativeLayout)
    }


    // Touch listeners pass the event on to the header's horizontal scroll view
    private val mMonthHeadListTouchLinstener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.hoildays_head2)!!.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
            .onTouchEvent(event)
        // Returning false leaves the event unconsumed, so the list still scrolls itself while the
        // header scroll view is fed the same motion. This keeps the two in step.
        false
    }
    //月、今天Excel
    private val mTodayHeadListTouchLinstener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.today_hoildays_head2)!!.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
            .onTouchEvent(event)
        // Header and list take the same event sequence, so a header must be present for its list;
        // the !! throws on the first touch if it is not.
        false
    }
    private val mTodayHeadDeparmentListTouchLinstener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.today_hoildays_head3)!!.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
            .onTouchEvent(event)
        false
    }
    private val mTodayPartHeadDeparmentListTouchLinstener = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.today_part2_heads)!!.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
            .onTouchEvent(event)
        false
    }
    private val mTodayPartHeadDeparmentListTouchLinstener2 = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.today_part2_heads2)!!.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
            .onTouchEvent(event)
        false
    }

    private val mTodayPartHeadDeparmentListTouchLinstener3 = View.OnTouchListener { v, event ->
        contentView?.findViewById<View>(R.id.today_hoildays_head4)!!.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
            .onTouchEvent(event)
        false
    }

    //月、本月Excel
    private val mMonthsHeadListTouchLinstener = View.OnTouchListener { v, event: MotionEvent? ->
        contentView?.findViewById<View>(R.id.month_part4)?.findViewById<View>(R.id.today_hoildays_head2)
            ?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
        // Unlike the listeners above, a missing section or header makes this a no-op rather than a
        // crash.
        false
    }
    private val mMonthHeadDeparmentListTouchLinstener = View.OnTouchListener { v, event: MotionEvent? ->
        contentView?.findViewById<View>(R.id.month_part4)?.findViewById<View>(R.id.today_hoildays_head3)
            ?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
        false
    }
    private val mMonthPartHeadDeparmentListTouchLinstener = View.OnTouchListener { v, event: MotionEvent? ->
        contentView?.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads)
            ?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
        false
    }
    private val mMonthPartHeadDeparmentListTouchLinstener2 = View.OnTouchListener { v, event: MotionEvent? ->
        contentView?.findViewById<View>(R.id.month_part7)?.findViewById<View>(R.id.today_part2_heads2)
            ?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
        false
    }

    //年、本年Excel
    private val mYearsHeadListTouchLinstener = View.OnTouchListener { v, event: MotionEvent? ->
        contentView?.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head2)
            ?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
        // The year lookups go through year_part7 and year_part4 so that they reach the year copies
        // of the shared header ids.
        false
    }
    private val mYearHeadDeparmentListTouchLinstener = View.OnTouchListener { v, event: MotionEvent? ->
        contentView?.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head3)
            ?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
        false
    }
    private val mYearPartHeadDeparmentListTouchLinstener = View.OnTouchListener { v, event: MotionEvent? ->
        contentView?.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads)
            ?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
        false
    }
    private val mYaerPartHeadDeparmentListTouchLinstener2 = View.OnTouchListener { v, event: MotionEvent? ->
        contentView?.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads2)
            ?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
        false
    }

    init {
        // A Handler made with no arguments attaches to the Looper of the thread creating the
        // activity, so the runnable posted to it runs on that thread.
        handler = Handler()
        // Both presenters get this view during construction, before any lifecycle callback. This
        // lets results delivered later reach the activity.
        mPresenter.attachView(this)
        mBasePresenter.attachView(this)
        // Posted to hide the title hint. Running it after the view is gone only leaves contentView
        // null, which the safe call skips.
        runnable = Runnable {
            try {
                contentView?.findViewById<TextView>(R.id.title_hint)?.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
