package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

/**
 * Store report screen: sorts the store report rows and fills the list views
 * and their headers for each report period.
 */
class BusinessStoreActivity : BaseActivity(), BusinessStoreContract.View, BusinessBaseContract.View, OnDateSetListener {

    lateinit var contentView: View
    private var infoType = 0
    private var todayType = 0


    /**
     * Fills the list for the current infoType, 0 to 3, each with its own list, header and adapter.
     * Any other value changes nothing. A null or empty sortTableBody still shows the list, with no
     * rows and a minimum height of 0.
     */
    override fun sortByOneCond(issue: SortBean) {
        val beans = ArrayList<ExcelTwoBean>()
        beans.clear()
        if (infoType == 0) {
            val body = issue.data?.sortTableBody
            if (body != null) {
                for (bodys in body) {
                    beans.add(ExcelTwoBean().apply {
                        name = bodys.categoryName
                        stl = bodys.penetrationRate
                        sdxs = bodys.salesAmount
                        o2o = bodys.o2oSalesAmount
                        tgxs = bodys.groupPurchaseAmount
                        ysdc = bodys.budgetReached
                        kdj = bodys.customerOrderPrice
                        id = bodys.categoryCode
                    })
                }
            }
            contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.VISIBLE
            // The minimum height is 140 px per row, for example 8 rows give 1120 px. With
            // pull-to-refresh disabled on the next line, the list is sized to its rows rather than
            // refreshed by dragging.
            contentView.findViewById<PullToRefreshListView>(R.id.listView2).minimumHeight = beans.size * 140
            contentView.findViewById<PullToRefreshListView>(R.id.listView2).mode = PullToRefreshBase.Mode.DISABLED
            val listView = contentView.findViewById<PullToRefreshListView>(R.id.listView2).refreshableView
            // Period 0 always passes a fixed type of 2 to its adapter, while the other periods
            // pass todayType.
            mAdapter2?.setData(beans, 2)
            // Making the header clickable makes it claim ACTION_DOWN, so it keeps getting the MOVE
            // and UP events that mHeadListTouchLinstener then consumes.
            contentView.findViewById<View>(R.id.head2).isFocusable = true
            contentView.findViewById<View>(R.id.head2).isClickable = true
            contentView.findViewById<View>(R.id.head2).setOnTouchListener(mHeadListTouchLinstener)
            // The header and the list share one listener, so both treat MOVE and UP the same way.
            listView?.setOnTouchListener(mHeadListTouchLinstener)
            listView?.adapter = mAdapter2
        } else if (infoType == 1) {

            val body = issue.data?.sortTableBody
            if (body != null) {
                for (bodys in body) {
                    beans.add(ExcelTwoBean().apply {
                        name = bodys.categoryName
                        stl = bodys.penetrationRate
                        // For periods 1 to 3 the ExcelTwoBean fields carry other columns. sdxs
                        // holds net sales, o2o the gross profit rate, tgxs net inventory and ysdc
                        // inventory turnover days, so the adapters must read them in that sense.
                        sdxs = bodys.netSales
                        o2o = bodys.grossProfitRate
                        tgxs = bodys.netInventory
                        ysdc = bodys.inventoryDaysOfTurnover
                        kdj = bodys.customerOrderPrice
                        id = bodys.categoryCode
                    })
                }
            }
            // Same steps as period 0, but on the today list, header and adapter.
            contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).minimumHeight = beans.size * 140
            contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).mode = PullToRefreshBase.Mode.DISABLED
            val listView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).refreshableView
            contentView.findViewById<View>(R.id.today_head2).isFocusable = true
            contentView.findViewById<View>(R.id.today_head2).isClickable = true
            contentView.findViewById<View>(R.id.today_head2).setOnTouchListener(mTodayHeadListTouchLinstener)

            mTodayAdapter?.setData(beans, todayType)
            listView?.setOnTouchListener(mTodayHeadListTouchLinstener)
            listView?.adapter = mTodayAdapter
        } else if (infoType == 2) {

            val body = issue.data?.sortTableBody
            if (body != null) {
                for (bodys in body) {
                    beans.add(ExcelTwoBean().apply {
                        name = bodys.categoryName
                        stl = bodys.penetrationRate
                        sdxs = bodys.netSales
                        o2o = bodys.grossProfitRate
                        tgxs = bodys.netInventory
                        ysdc = bodys.inventoryDaysOfTurnover
                        kdj = bodys.customerOrderPrice
                        id = bodys.categoryCode
                    })
                }
            }

            // Period 2 fills the month list and header. Period 3 below fills the year ones with
            // the same column mapping.
            contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).minimumHeight = beans.size * 140
            contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).mode = PullToRefreshBase.Mode.DISABLED
            val listView = contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).refreshableView
            contentView.findViewById<View>(R.id.month_head2).isFocusable = true
            contentView.findViewById<View>(R.id.month_head2).isClickable = true
            contentView.findViewById<View>(R.id.month_head2).setOnTouchListener(mMonthHeadListTouchLinstener)
            mMonthAdapter?.setData(beans, todayType)
            listView?.setOnTouchListener(mMonthHeadListTouchLinstener)
            listView?.adapter = mMonthAdapter

        } else if (infoType == 3) {
            val body = issue.data?.sortTableBody
            if (body != null) {
                for (bodys in body) {
                    beans.add(ExcelTwoBean().apply {
                        name = bodys.categoryName
                        stl = bodys.penetrationRate
                        sdxs = bodys.netSales
                        o2o = bodys.grossProfitRate
                        tgxs = bodys.netInventory
                        ysdc = bodys.inventoryDaysOfTurnover
                        kdj = bodys.customerOrderPrice
                        id = bodys.categoryCode
                    })
                }
            }
            contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).minimumHeight = beans.size * 140
            contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).mode = PullToRefreshBase.Mode.DISABLED
            val listView = contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).refreshableView
            contentView.findViewById<View>(R.id.year_head2).isFocusable = true
            contentView.findViewById<View>(R.id.year_head2).isClickable = true
            contentView.findViewById<View>(R.id.year_head2).setOnTouchListener(mYearHeadListTouchLinstener)
            mYearAdapter?.setData(beans, todayType)
            listView?.setOnTouchListener(mYearHeadListTouchLinstener)
            listView?.adapter = mYearAdapter
        }

    }

    // Header and list touch listeners consume move and up events
    private val mHeadListTouchLinstener = OnTouchListener { v, event ->
        when (event.action) {
            // Because MOVE is consumed here, the view never sees it and cannot scroll by dragging.
            // Because UP is consumed, a click never completes. DOWN and all other actions fall
            // through to the view.
            MotionEvent.ACTION_MOVE -> return@OnTouchListener true
            MotionEvent.ACTION_UP -> return@OnTouchListener true
        }
        false
    }
    /**
     * This listener and the month and year ones behave like mHeadListTouchLinstener. Each period
     * keeps its own instance.
     */
    private val mTodayHeadListTouchLinstener = OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_MOVE -> return@OnTouchListener true
            MotionEvent.ACTION_UP -> return@OnTouchListener true
        }
        false
    }
    private val mMonthHeadListTouchLinstener = OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_MOVE -> return@OnTouchListener true
            MotionEvent.ACTION_UP -> return@OnTouchListener true
        }
        false
    }
    private val mYearHeadListTouchLinstener = OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_MOVE -> return@OnTouchListener true
            MotionEvent.ACTION_UP -> return@OnTouchListener true
        }
        false
    }


}
