package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

/**
 * Screen with four tables selected by infoType. Each table can show one of two row sets, and every
 * table is paired with a touch listener that keeps two horizontally scrolling views in step.
 */
class BusinessCategoryActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessCategoryContract.View {

    /**
     * Row dimension for the infoType 0 table: 0 builds rows from areaName/areaCode and 1 from
     * bizTypeName/bizType. It is also passed to mAdapter2.setData.
     */
    var type: Int = 0

    lateinit var contentView: View


    /**
     * Picks which table sortByOneCond refreshes: 0 uses the listView2/listView4 set, 1 the today_
     * set, 2 the month_ set, 3 the year_ set. Any other value leaves every table untouched.
     */
    var infoType = 0

    /**
     * Row dimension for infoType 1, 2 and 3, with the same 0/1 meaning as type. The month and year
     * tables also read this field, so changing it affects all three.
     */
    var todayType = 0
    /**
     * Shared by head2 and the visible list, so a drag that starts on either one drives hv1. hv2
     * then copies hv1's horizontal offset, which keeps the two aligned.
     */
    val mHeadListTouchLinstener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // A null event falls through to the else branch and is not consumed.
            return when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // hv1 is dereferenced with !!, so it must be set before the first touch
                    // reaches head2 or the list. hv2 is allowed to be null.
                    hv1!!.onTouchEvent(event)
                    // DOWN is the only action forwarded to hv2 directly. On MOVE and UP, hv2 only
                    // follows hv1's scrollX.
                    hv2?.onTouchEvent(event)
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    hv1!!.onTouchEvent(event)
                    // Above HONEYCOMB the offset is set with setScrollX, otherwise with scrollTo.
                    // In both cases only the horizontal offset comes from hv1, and scrollTo pins y
                    // to 0.
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
                        hv2?.setScrollX(hv1!!.getScrollX())
                    } else {
                        hv2?.scrollTo(hv1!!.getScrollX(), 0)
                    }
                    // Returning true consumes DOWN/MOVE/UP. The list's own onTouchEvent then never
                    // sees them, and all dragging is routed through hv1.
                    true
                }
                MotionEvent.ACTION_UP -> {
                    hv1!!.onTouchEvent(event)
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
                        hv2?.setScrollX(hv1!!.getScrollX())
                    } else {
                        hv2?.scrollTo(hv1!!.getScrollX(), 0)
                    }
                    true
                }
                else -> {
                    // CANCEL and other actions are neither forwarded nor consumed, so hv1 gets no
                    // CANCEL from this listener.
                    false
                }
            }
        }
    }

    /**
     * Same pattern as mHeadListTouchLinstener for the today_ table: hv3 must be non-null and
     * drives hv4.
     */
    val mTodayHeadListTouchLinstener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    hv3!!.onTouchEvent(event)
                    hv4?.onTouchEvent(event)
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    hv3!!.onTouchEvent(event)
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
                        hv4?.setScrollX(hv3!!.getScrollX())
                    } else {
                        hv4?.scrollTo(hv3!!.getScrollX(), 0)
                    }
                    true
                }
                MotionEvent.ACTION_UP -> {
                    hv3!!.onTouchEvent(event)
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
                        hv4?.setScrollX(hv3!!.getScrollX())
                    } else {
                        hv4?.scrollTo(hv3!!.getScrollX(), 0)
                    }
                    true
                }
                else -> {
                    false
                }
            }
        }
    }


    /**
     * Same pattern for the year_ table: hv5 must be non-null and drives hv6.
     */
    val mYearHeadListTouchLinstener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    hv5!!.onTouchEvent(event)
                    hv6?.onTouchEvent(event)
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    hv5!!.onTouchEvent(event)
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
                        hv6?.setScrollX(hv5!!.getScrollX())
                    } else {
                        hv6?.scrollTo(hv5!!.getScrollX(), 0)
                    }
                    true
                }
                MotionEvent.ACTION_UP -> {
                    hv5!!.onTouchEvent(event)
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
                        hv6?.setScrollX(hv5!!.getScrollX())
                    } else {
                        hv6?.scrollTo(hv5!!.getScrollX(), 0)
                    }
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * Same pattern for the month_ table: hv7 must be non-null and drives hv8.
     */
    val mMonthHeadListTouchLinstener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    hv7!!.onTouchEvent(event)
                    hv8?.onTouchEvent(event)
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    hv7!!.onTouchEvent(event)
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
                        hv8?.setScrollX(hv7!!.getScrollX())
                    } else {
                        hv8?.scrollTo(hv7!!.getScrollX(), 0)
                    }
                    true
                }
                MotionEvent.ACTION_UP -> {
                    hv7!!.onTouchEvent(event)
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
                        hv8?.setScrollX(hv7!!.getScrollX())
                    } else {
                        hv8?.scrollTo(hv7!!.getScrollX(), 0)
                    }
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * 根据排序结果刷新当前类别的表格数据
     */
    override fun sortByOneCond(issue: SortBean) {
        // Rebuilds the rows of the table chosen by infoType from the sorted result. It shows one
        // of that table's lists, hides the others, and rebinds the adapter and touch listener.
        val issue = issue
        // A new list is built on each call. A null data or sortTableBody yields an empty table
        // rather than keeping the old rows.
        val data = ArrayList<ExcelTwoBean>()
        // Stays null when the dimension is neither 0 nor 1. The adapter still gets the empty data,
        // but no list is shown or rebound.
        var listView: ListView? = null
        data.clear()
        if (infoType == 0 ){
            when (type) {

                0 -> {//区
                    // Rows keep the order of sortTableBody, because the sorting is already done in
                    // issue.
                    issue.data?.sortTableBody?.forEach {
                        val mBean = ExcelTwoBean()
                        mBean.name = it.areaName
                        mBean.sdkl = it.passengerFlow
                        mBean.sdxs = it.salesAmount
                        mBean.o2o = it.o2oSalesAmount
                        mBean.tgxs = it.groupPurchaseAmount
                        mBean.ysdc = it.budgetReached
                        mBean.kdj = it.customerOrderPrice
                        mBean.id = it.areaCode
                        data.add(mBean)
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.GONE
                    // The list is given 140 px per row so it lays out every row at full height.
                    // For example, 12 rows give a minimum height of 1680 px, and an empty result
                    // gives 0.
                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).minimumHeight = data.size * 140

                    // Pull-to-refresh is turned off, so the list only changes through this method.
                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).mode= PullToRefreshBase.Mode.DISABLED
                    // The adapter and touch listener go on the inner ListView, not on the
                    // PullToRefreshListView wrapper.
                    listView = contentView.findViewById<PullToRefreshListView>(R.id.listView2).refreshableView


                }


                1 ->{// 业务类型
                    issue.data?.sortTableBody?.forEach {
                        val mBean = ExcelTwoBean()
                        mBean.name = it.bizTypeName
                        mBean.sdkl = it.passengerFlow
                        mBean.sdxs = it.salesAmount
                        mBean.o2o = it.o2oSalesAmount
                        mBean.tgxs = it.groupPurchaseAmount
                        mBean.ysdc = it.budgetReached
                        mBean.kdj = it.customerOrderPrice
                        mBean.id = it.bizType
                        data.add(mBean)
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).minimumHeight = data.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).mode= PullToRefreshBase.Mode.DISABLED
                    listView = contentView.findViewById<PullToRefreshListView>(R.id.listView4).refreshableView
                }
            }
            // type is passed along with the rows because the same ExcelTwoBean fields carry area
            // or business-type rows.
            mAdapter2?.setData(data, type)
            contentView.findViewById<View>(R.id.head2).isFocusable = true
            contentView.findViewById<View>(R.id.head2).isClickable = true
            // Header and list share one listener, so both scroll hv1/hv2 together.
            contentView.findViewById<View>(R.id.head2).setOnTouchListener(mHeadListTouchLinstener)
            listView?.setOnTouchListener(mHeadListTouchLinstener)
            listView?.adapter = mAdapter2


        }else if (infoType ==1){
            when (todayType) {

                0 -> {//区
                    issue.data?.sortTableBody?.forEach {
                        val mBean = ExcelTwoBean()
                        mBean.name = it.areaName
                        mBean.sdkl = it.passengerFlow
                        // For tables 1 to 3 the ExcelTwoBean fields are reused with other
                        // meanings: sdxs holds netSales, o2o grossProfitRate, tgxs netInventory
                        // and ysdc inventoryDaysOfTurnover. Only sdkl, kdj, name and id keep the
                        // same source as table 0.
                        mBean.sdxs = it.netSales
                        mBean.o2o = it.grossProfitRate
                        mBean.tgxs = it.netInventory
                        mBean.ysdc = it.inventoryDaysOfTurnover
                        mBean.kdj = it.customerOrderPrice
                        mBean.id = it.areaCode
                        data.add(mBean)
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).minimumHeight = data.size * 140

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).mode = PullToRefreshBase.Mode.DISABLED
                    listView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).refreshableView


                }


                1 ->{// 业务类型
                    issue.data?.sortTableBody?.forEach {
                        val mBean = ExcelTwoBean()
                        mBean.name = it.bizTypeName
                        // Same mapping as the area branch; only name and id come from the
                        // business-type fields.
                        mBean.sdxs = it.netSales
                        mBean.o2o = it.grossProfitRate
                        mBean.tgxs = it.netInventory
                        mBean.ysdc = it.inventoryDaysOfTurnover
                        mBean.kdj = it.customerOrderPrice
                        mBean.id = it.bizType
                        mBean.sdkl = it.passengerFlow
                        data.add(mBean)
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).minimumHeight = data.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).mode= PullToRefreshBase.Mode.DISABLED
                    listView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).refreshableView
                }
            }
            contentView.findViewById<View>(R.id.today_head2).isFocusable = true
            contentView.findViewById<View>(R.id.today_head2).isClickable = true
            contentView.findViewById<View>(R.id.today_head2).setOnTouchListener(mTodayHeadListTouchLinstener)
            // todayType, not type, is passed for tables 1 to 3.
            mTodayAdapter?.setData(data, todayType)

            listView?.setOnTouchListener(mTodayHeadListTouchLinstener)
            listView?.adapter = mTodayAdapter

        }else if (infoType ==2 ){
            // The month table uses todayType for its dimension, the same as the today table.
            when (todayType) {

                0 -> {//区
                    issue.data?.sortTableBody?.forEach {
                        val mBean = ExcelTwoBean()
                        mBean.name = it.areaName
                        mBean.sdkl = it.passengerFlow
                        mBean.sdxs = it.netSales
                        mBean.o2o = it.grossProfitRate
                        mBean.tgxs = it.netInventory
                        mBean.ysdc = it.inventoryDaysOfTurnover
                        mBean.kdj = it.customerOrderPrice
                        mBean.id = it.areaCode
                        data.add(mBean)
                    }

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).visibility = View.GONE
                    // month_listView4 is hidden in both branches, so at most one month list is
                    // visible.
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).minimumHeight = data.size * 140

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).mode = PullToRefreshBase.Mode.DISABLED
                    listView = contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).refreshableView


                }


                1 ->{// 业务类型
                    issue.data?.sortTableBody?.forEach {
                        val mBean = ExcelTwoBean()
                        mBean.name = it.bizTypeName
                        mBean.sdxs = it.netSales
                        mBean.o2o = it.grossProfitRate
                        mBean.tgxs = it.netInventory
                        mBean.ysdc = it.inventoryDaysOfTurnover
                        mBean.kdj = it.customerOrderPrice
                        mBean.id = it.bizType
                        mBean.sdkl = it.passengerFlow

                        data.add(mBean)
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).minimumHeight = data.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).mode= PullToRefreshBase.Mode.DISABLED
                    listView = contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).refreshableView
                }
            }
            contentView.findViewById<View>(R.id.month_head2).isFocusable = true
            contentView.findViewById<View>(R.id.month_head2).isClickable = true
            contentView.findViewById<View>(R.id.month_head2).setOnTouchListener(mMonthHeadListTouchLinstener)
            mMonthAdapter?.setData(data, todayType)

            listView?.setOnTouchListener(mMonthHeadListTouchLinstener)
            listView?.adapter = mMonthAdapter
        }else if (infoType ==3){
            // The year table also uses todayType, and year_listView4 is always hidden, as in the
            // month branch.
            when (todayType) {

                0 -> {//区
                    issue.data?.sortTableBody?.forEach {
                        val mBean = ExcelTwoBean()
                        mBean.name = it.areaName
                        mBean.sdkl = it.passengerFlow
                        mBean.sdxs = it.netSales
                        mBean.o2o = it.grossProfitRate
                        mBean.tgxs = it.netInventory
                        mBean.ysdc = it.inventoryDaysOfTurnover
                        mBean.kdj = it.customerOrderPrice
                        mBean.id = it.areaCode
                        data.add(mBean)
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).minimumHeight = data.size * 140

                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).mode = PullToRefreshBase.Mode.DISABLED
                    listView = contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).refreshableView


                }


                1 ->{// 业务类型
                    issue.data?.sortTableBody?.forEach {
                        val mBean = ExcelTwoBean()
                        mBean.name = it.bizTypeName
                        mBean.sdxs = it.netSales
                        mBean.o2o = it.grossProfitRate
                        mBean.tgxs = it.netInventory
                        mBean.ysdc = it.inventoryDaysOfTurnover
                        mBean.kdj = it.customerOrderPrice
                        mBean.id = it.bizType
                        mBean.sdkl = it.passengerFlow

                        data.add(mBean)
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).minimumHeight = data.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).mode= PullToRefreshBase.Mode.DISABLED
                    listView = contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).refreshableView
                }
            }
            contentView.findViewById<View>(R.id.year_head2).isFocusable = true
            contentView.findViewById<View>(R.id.year_head2).isClickable = true
            contentView.findViewById<View>(R.id.year_head2).setOnTouchListener(mYearHeadListTouchLinstener)
            mYearAdapter?.setData(data, todayType)

            listView?.setOnTouchListener(mYearHeadListTouchLinstener)
            listView?.adapter = mYearAdapter
        }


    }


}
