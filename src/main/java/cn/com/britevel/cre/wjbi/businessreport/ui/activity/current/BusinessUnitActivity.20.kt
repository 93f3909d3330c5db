package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.view.View
import android.view.View.OnTouchListener
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessUnitContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

/**
 * Implements the click callbacks of all four row adapters, so this one instance can be passed to
 * whichever adapter is filled in sortByOneCond.
 */
class BusinessUnitActivity : BaseActivity(), OnDateSetListener,
    BusinessBaseContract.View, BusinessUnitContract.View,
    ExcelTwoAdapter.excelOnclicks, TodayExcelTwoAdapter.excelOnclicks, MonthExcelTwoAdapter.excelOnclicks, YearExcelTwoAdapter.excelOnclicks{

        /**
         * Must be assigned before sortByOneCond runs. Every list and header is looked up through
         * it, and reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var contentView: View
        var todayType =0
        var type =0
        var infoType =0

        /**
         * All four listeners are lateinit and are read on every matching sortByOneCond call, so
         * each must be set before the first sort result for its panel arrives.
         */
        lateinit var  mHeadListTouchLinstener: OnTouchListener
        lateinit var  mYearHeadListTouchLinstener: OnTouchListener
        lateinit var  mMonthHeadListTouchLinstener: OnTouchListener
        lateinit var  mTodayHeadListTouchLinstener: OnTouchListener

    /**
     * Rebuilds the rows of the visible panel from a sort result. It shows one of the panel's three
     * lists, hides the other two, and attaches the matching adapter. A null data or a null
     * sortTableBody gives an empty list, but the views are still switched and the adapter still
     * gets that empty list.
     */
    override fun sortByOneCond(issue: SortBean) {
        var list :ArrayList<ExcelTwoBean> =ArrayList<ExcelTwoBean>()
        var navigation: ListView?=null
        var excelTwoBean:ExcelTwoBean
        list.clear()
        // Only panel 0 is switched by type. Panels 1 to 3 are switched by todayType.
        if(infoType==0){
            // For an unknown type, navigation stays null. The header is still wired and the
            // adapter still gets an empty list, but the adapter is never attached to a list view.
            when(type){
                0 ->{
                    val body = issue.data
                    val values = body?.sortTableBody
                    if (values != null) {
                        for (value in values) {
                            excelTwoBean = ExcelTwoBean()
                            excelTwoBean.name = value.bizTypeName
                            excelTwoBean.sdkl = value.passengerFlow
                            excelTwoBean.sdxs = value.salesAmount
                            // In panel 0 the o2o, tgxs and ysdc slots hold O2O sales,
                            // group-purchase sales and budget reached. Panels 1 to 3 reuse the
                            // same slots for gross profit rate, net inventory and inventory
                            // turnover days, so the adapter's columns decide what each slot means.
                            excelTwoBean.o2o = value.o2oSalesAmount
                            excelTwoBean.tgxs = value.groupPurchaseAmount
                            excelTwoBean.ysdc = value.budgetReached
                            excelTwoBean.kdj = value.customerOrderPrice
                            // id holds the key of the row kind: bizType here, areaCode for area
                            // rows and categoryCode for category rows.
                            excelTwoBean.id = value.bizType
                            list.add(excelTwoBean)
                        }
                    }

                    // Exactly one of the three lists stays visible. Each case shows its own list
                    // and hides the other two.
                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.VISIBLE

                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView5).visibility = View.GONE

                    // Gives the list enough height for every row at 140 px per row, for example 12
                    // rows need at least 1680 px. An empty result sets the minimum to 0.
                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).minimumHeight=list.size *140
                    // Pull-to-refresh is turned off on the shown list, so only a new sort result
                    // refreshes these rows.
                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).mode = PullToRefreshBase.Mode.DISABLED
                    // The inner ListView, not the pull-to-refresh wrapper, is the view that takes
                    // the adapter and the touch listener below.
                    navigation=contentView.findViewById<PullToRefreshListView>(R.id.listView2).refreshableView

                }
                1 -> {
                    // orEmpty gives the same result for a null body as the null checks in the
                    // other cases.
                    val bodys = issue.data?.sortTableBody.orEmpty()
                    for (body in bodys) {
                        excelTwoBean = ExcelTwoBean()
                        excelTwoBean.name = body.areaName
                        excelTwoBean.sdkl = body.passengerFlow
                        excelTwoBean.sdxs = body.salesAmount
                        excelTwoBean.o2o = body.o2oSalesAmount
                        excelTwoBean.tgxs = body.groupPurchaseAmount
                        excelTwoBean.ysdc = body.budgetReached
                        excelTwoBean.kdj = body.customerOrderPrice
                        excelTwoBean.id = body.areaCode
                        list.add(excelTwoBean)
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).minimumHeight=list.size *140
                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).mode = PullToRefreshBase.Mode.DISABLED
                    navigation=contentView.findViewById<PullToRefreshListView>(R.id.listView4).refreshableView
                }
                // Category rows set stl from penetrationRate and never set sdkl, so sdkl keeps the
                // default value of ExcelTwoBean.
                2 ->{
                    val body = issue.data
                    val values = body?.sortTableBody
                    if (values != null) {
                        for (value in values) {
                            excelTwoBean = ExcelTwoBean()
                            excelTwoBean.name = value.categoryName
                            excelTwoBean.sdxs = value.salesAmount
                            excelTwoBean.o2o = value.o2oSalesAmount
                            excelTwoBean.tgxs = value.groupPurchaseAmount
                            excelTwoBean.ysdc = value.budgetReached
                            excelTwoBean.kdj = value.customerOrderPrice
                            excelTwoBean.id = value.categoryCode
                            excelTwoBean.stl = value.penetrationRate
                            list.add(excelTwoBean)
                        }
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.listView5).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.listView5).minimumHeight=list.size *140
                    contentView.findViewById<PullToRefreshListView>(R.id.listView5).mode = PullToRefreshBase.Mode.DISABLED
                    navigation=contentView.findViewById<PullToRefreshListView>(R.id.listView5).refreshableView
                }
                else -> {

                }
            }
            // The header is made focusable and clickable so that it receives touch events for
            // mHeadListTouchLinstener.
            contentView.findViewById<View>(R.id.head2).isFocusable = true
            contentView.findViewById<View>(R.id.head2).isClickable = true
            // The header and the list body below share the same listener instance, so any state
            // that listener keeps is shared between them.
            contentView.findViewById<View>(R.id.head2).setOnTouchListener(mHeadListTouchLinstener)

            // 加载listview
            mAdapter2?.setData(list,type)
            // The adapter is filled before it is attached to navigation. If mAdapter2 is null, the
            // rows built above are dropped and the list keeps its old adapter.
            mAdapter2?.setMoreShow(true)
            // Row clicks come back to this activity through the adapter's excelOnclicks interface.
            mAdapter2?.excelOnclick(this)
            navigation?.setOnTouchListener(mHeadListTouchLinstener)
            // Setting the adapter again on every sort result makes the list redraw from the rows
            // just built.
            navigation?.adapter=mAdapter2

        }else if(infoType == 1){
            // Panels 1 to 3 use the same todayType mapping: 0 is area rows, 1 is business-type
            // rows and 2 is category rows.
            when(todayType){
                0 ->{
                    val body = issue.data
                    val values = body?.sortTableBody
                    if (values != null) {
                        for (value in values) {
                            excelTwoBean = ExcelTwoBean()
                            excelTwoBean.name = value.areaName
                            excelTwoBean.sdkl = value.passengerFlow
                            // In panels 1 to 3, sdxs carries net sales rather than sales amount.
                            excelTwoBean.sdxs = value.netSales
                            excelTwoBean.o2o = value.grossProfitRate
                            excelTwoBean.tgxs = value.netInventory
                            excelTwoBean.ysdc = value.inventoryDaysOfTurnover
                            excelTwoBean.kdj = value.customerOrderPrice
                            excelTwoBean.id = value.areaCode
                            list.add(excelTwoBean)
                        }
                    }

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.VISIBLE

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).minimumHeight=list.size *140
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).mode = PullToRefreshBase.Mode.DISABLED
                    navigation=contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).refreshableView

                }
                // Business-type rows in this panel go to today_listView5 and category rows to
                // today_listView4. In panel 0, business-type rows use listView2, area rows
                // listView4 and category rows listView5.
                1 -> {
                    val body = issue.data
                    val values = body?.sortTableBody
                    if (values != null) {
                        for (value in values) {
                            excelTwoBean = ExcelTwoBean()
                            excelTwoBean.name = value.bizTypeName
                            excelTwoBean.sdxs = value.netSales
                            excelTwoBean.o2o = value.grossProfitRate
                            excelTwoBean.tgxs = value.netInventory
                            excelTwoBean.ysdc = value.inventoryDaysOfTurnover
                            excelTwoBean.kdj = value.customerOrderPrice
                            excelTwoBean.id = value.bizType
                            excelTwoBean.sdkl = value.passengerFlow
                            list.add(excelTwoBean)
                        }
                    }

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).minimumHeight=list.size *140
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).mode = PullToRefreshBase.Mode.DISABLED
                    navigation=contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).refreshableView
                }
                2 ->{
                    val body = issue.data
                    val values = body?.sortTableBody
                    if (values != null) {
                        for (value in values) {
                            excelTwoBean = ExcelTwoBean()
                            excelTwoBean.name = value.categoryName
                            excelTwoBean.stl = value.penetrationRate
                            excelTwoBean.sdxs = value.netSales
                            excelTwoBean.o2o = value.grossProfitRate
                            excelTwoBean.tgxs = value.netInventory
                            excelTwoBean.ysdc = value.inventoryDaysOfTurnover
                            excelTwoBean.kdj = value.customerOrderPrice
                            excelTwoBean.id = value.categoryCode
                            list.add(excelTwoBean)
                        }
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).minimumHeight=list.size *140
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).mode = PullToRefreshBase.Mode.DISABLED
                    navigation=contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).refreshableView
                }
                else -> {

                }
            }
            contentView.findViewById<View>(R.id.today_head2).isFocusable = true
            contentView.findViewById<View>(R.id.today_head2).isClickable = true
            contentView.findViewById<View>(R.id.today_head2).setOnTouchListener(mTodayHeadListTouchLinstener)


            // 加载listview
            mTodayAdapter?.setData(list,todayType)
            mTodayAdapter?.setMoreShow(true)
            mTodayAdapter?.excelOnclick(this)

            navigation?.setOnTouchListener(mTodayHeadListTouchLinstener)
            navigation?.adapter=mTodayAdapter

        }else if(infoType == 2){
            // Same row mapping and list assignment as panel 1, applied to the month_* views and
            // mMonthAdapter.
            when(todayType){
                0 ->{
                    val body = issue.data
                    val values = body?.sortTableBody
                    if (values != null) {
                        for (value in values) {
                            excelTwoBean = ExcelTwoBean()
                            excelTwoBean.name = value.areaName
                            excelTwoBean.sdkl = value.passengerFlow
                            excelTwoBean.sdxs = value.netSales
                            excelTwoBean.o2o = value.grossProfitRate
                            excelTwoBean.tgxs = value.netInventory
                            excelTwoBean.ysdc = value.inventoryDaysOfTurnover
                            excelTwoBean.kdj = value.customerOrderPrice
                            excelTwoBean.id = value.areaCode
                            list.add(excelTwoBean)
                        }
                    }

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).visibility = View.VISIBLE

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).minimumHeight=list.size *140
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).mode = PullToRefreshBase.Mode.DISABLED
                    navigation=contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).refreshableView

                }
                // Business-type rows go to month_listView5 here, the same as in panel 1.
                1 -> {
                    val body = issue.data
                    val values = body?.sortTableBody
                    if (values != null) {
                        for (value in values) {
                            excelTwoBean = ExcelTwoBean()
                            excelTwoBean.name = value.bizTypeName
                            excelTwoBean.sdxs = value.netSales
                            excelTwoBean.o2o = value.grossProfitRate
                            excelTwoBean.tgxs = value.netInventory
                            excelTwoBean.ysdc = value.inventoryDaysOfTurnover
                            excelTwoBean.kdj = value.customerOrderPrice
                            excelTwoBean.id = value.bizType
                            excelTwoBean.sdkl = value.passengerFlow
                            list.add(excelTwoBean)
                        }
                    }

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).minimumHeight=list.size *140
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).mode = PullToRefreshBase.Mode.DISABLED
                    navigation=contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).refreshableView
                }
                2 ->{
                    val body = issue.data
                    val values = body?.sortTableBody
                    if (values != null) {
                        for (value in values) {
                            excelTwoBean = ExcelTwoBean()
                            excelTwoBean.name = value.categoryName
                            excelTwoBean.stl = value.penetrationRate
                            excelTwoBean.sdxs = value.netSales
                            excelTwoBean.o2o = value.grossProfitRate
                            excelTwoBean.tgxs = value.netInventory
                            excelTwoBean.ysdc = value.inventoryDaysOfTurnover
                            excelTwoBean.kdj = value.customerOrderPrice
                            excelTwoBean.id = value.categoryCode
                            list.add(excelTwoBean)
                        }
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).minimumHeight=list.size *140
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).mode = PullToRefreshBase.Mode.DISABLED
                    navigation=contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).refreshableView
                }
                else -> {

                }
            }
            contentView.findViewById<View>(R.id.month_head2).isFocusable = true
            contentView.findViewById<View>(R.id.month_head2).isClickable = true
            contentView.findViewById<View>(R.id.month_head2).setOnTouchListener(mMonthHeadListTouchLinstener)


            // 加载listview
            mMonthAdapter?.setData(list,todayType)
            mMonthAdapter?.setMoreShow(true)
            mMonthAdapter?.excelOnclick(this)

            navigation?.setOnTouchListener(mMonthHeadListTouchLinstener)
            navigation?.adapter=mMonthAdapter
        }else{
            // Only infoType 3 is handled. Any other value not matched above leaves every view and
            // adapter unchanged.
            if(infoType == 3){
                when(todayType){
                    0 ->{
                        val body = issue.data
                        val values = body?.sortTableBody
                        if (values != null) {
                            for (value in values) {
                                excelTwoBean = ExcelTwoBean()
                                excelTwoBean.name = value.areaName
                                excelTwoBean.sdkl = value.passengerFlow
                                excelTwoBean.sdxs = value.netSales
                                excelTwoBean.o2o = value.grossProfitRate
                                excelTwoBean.tgxs = value.netInventory
                                excelTwoBean.ysdc = value.inventoryDaysOfTurnover
                                excelTwoBean.kdj = value.customerOrderPrice
                                excelTwoBean.id = value.areaCode
                                list.add(excelTwoBean)
                            }
                        }

                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.VISIBLE

                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.GONE
                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.GONE

                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).minimumHeight=list.size *140
                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).mode = PullToRefreshBase.Mode.DISABLED
                        navigation=contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).refreshableView

                    }
                    1 -> {
                        val body = issue.data
                        val values = body?.sortTableBody
                        if (values != null) {
                            for (value in values) {
                                excelTwoBean = ExcelTwoBean()
                                excelTwoBean.name = value.bizTypeName
                                excelTwoBean.sdxs = value.netSales
                                excelTwoBean.o2o = value.grossProfitRate
                                excelTwoBean.tgxs = value.netInventory
                                excelTwoBean.ysdc = value.inventoryDaysOfTurnover
                                excelTwoBean.kdj = value.customerOrderPrice
                                excelTwoBean.id = value.bizType
                                excelTwoBean.sdkl = value.passengerFlow
                                list.add(excelTwoBean)
                            }
                        }

                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.VISIBLE
                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.GONE
                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.GONE

                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).minimumHeight=list.size *140
                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).mode = PullToRefreshBase.Mode.DISABLED
                        navigation=contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).refreshableView
                    }
                    // Category rows go to year_listView4, the same as in panels 1 and 2.
                    2 ->{
                        val body = issue.data
                        val values = body?.sortTableBody
                        if (values != null) {
                            for (value in values) {
                                excelTwoBean = ExcelTwoBean()
                                excelTwoBean.name = value.categoryName
                                excelTwoBean.stl = value.penetrationRate
                                excelTwoBean.sdxs = value.netSales
                                excelTwoBean.o2o = value.grossProfitRate
                                excelTwoBean.tgxs = value.netInventory
                                excelTwoBean.ysdc = value.inventoryDaysOfTurnover
                                excelTwoBean.kdj = value.customerOrderPrice
                                excelTwoBean.id = value.categoryCode
                                list.add(excelTwoBean)
                            }
                        }
                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.VISIBLE
                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.GONE
                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.GONE

                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).minimumHeight=list.size *140
                        contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).mode = PullToRefreshBase.Mode.DISABLED
                        navigation=contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).refreshableView
                    }
                    else -> {

                    }
                }
                contentView.findViewById<View>(R.id.month_head2).isFocusable = true
                contentView.findViewById<View>(R.id.month_head2).isClickable = true
                contentView.findViewById<View>(R.id.month_head2).setOnTouchListener(mYearHeadListTouchLinstener)


                // 加载listview
                mYearAdapter?.setData(list,todayType)
                mYearAdapter?.setMoreShow(true)
                mYearAdapter?.excelOnclick(this)

                navigation?.setOnTouchListener(mYearHeadListTouchLinstener)
                navigation?.adapter=mYearAdapter
            }
        }
    }

}
