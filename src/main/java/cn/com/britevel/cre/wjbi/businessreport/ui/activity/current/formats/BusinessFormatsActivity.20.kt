package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import android.widget.ListView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortTableBody
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

/**
 * Each excelOnclicks interface is implemented here, so this activity can be handed to the day and
 * overview adapters as their row click callback.
 */
class BusinessFormatsActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View,
        ExcelThreeAdapter.excelOnclicks, BusinessFormatsContract.View, TodayExcelTwoAdapter.excelOnclicks,
        ExcelTwoAdapter.excelOnclicks {

    // Fills the list view that matches the current report (infoType) and level (type / todayType)
    // with the sorted rows and wires up the head view and touch listeners.
    override fun sortByOneCond(issue: SortBean) {


        // Rows are rebuilt from scratch on every call. If issue.data or its sortTableBody is null,
        // the list stays empty, but the chosen list view is still shown and handed an empty
        // adapter.
        val beans = ArrayList<ExcelTwoBean>()
        beans.clear()

        // This stays null when the level is outside 0..2. The ?. calls further down then skip the
        // touch listener and adapter, while setData still runs with the empty list.
        var mBaseListView: ListView? = null
        // infoType picks the report family: 0 is the overview, 1 is the day, 2 is the month and 3
        // is the year. Each family has its own list views, header, adapter and touch listener.
        if (infoType == 0) {
            // In the overview, the level is read from type. The day, month and year reports read
            // it from todayType.
            when (type) {
                0 -> {
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    // ExcelTwoBean slots are reused across reports. Here name and
                                    // id come from the area fields, which the department levels
                                    // also use.
                                    bean2.name = beanT.areaName
                                    bean2.sdkl = beanT.passengerFlow
                                    bean2.sdxs = beanT.salesAmount
                                    bean2.o2o = beanT.o2oSalesAmount
                                    bean2.tgxs = beanT.groupPurchaseAmount
                                    bean2.ysdc = beanT.budgetReached
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.areaCode
                                    beans.add(bean2)
                                }
                            }
                        }
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.listView5).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.GONE

                    // Minimum height is rows times 140 pixels, so 10 rows reserve 1400 px, and an
                    // empty result sets it to 0. Every branch in this method uses the same 140 per
                    // row.
                    contentView.findViewById<PullToRefreshListView>(R.id.listView5).minimumHeight = beans.size * 140

                    // Pull-to-refresh is turned off, so the list only changes through this method.
                    // refreshableView is the inner ListView that receives the adapter.
                    contentView.findViewById<PullToRefreshListView>(R.id.listView5).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.listView5).refreshableView
                }
                // Store level in the overview. Unlike the other two levels, it also hides
                // listView6 and shows listView3 instead of listView5.
                1 -> {
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    bean2.name = beanT.shopName
                                    bean2.sdkl = beanT.passengerFlow
                                    bean2.sdxs = beanT.salesAmount
                                    bean2.o2o = beanT.o2oSalesAmount
                                    bean2.tgxs = beanT.groupPurchaseAmount
                                    bean2.ysdc = beanT.budgetReached
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.shopCode
                                    beans.add(bean2)
                                }
                            }
                        }
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView6).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.listView3).minimumHeight = beans.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.listView3).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.listView3).refreshableView
                }
                //SKU
                2 -> {
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    // SKU rows fill stl from penetrationRate and never set sdkl.
                                    // Store and department rows do the reverse.
                                    bean2.name = beanT.categoryName
                                    bean2.stl = beanT.penetrationRate
                                    bean2.sdxs = beanT.salesAmount
                                    bean2.o2o = beanT.o2oSalesAmount
                                    bean2.tgxs = beanT.groupPurchaseAmount
                                    bean2.ysdc = beanT.budgetReached
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.categoryCode
                                    beans.add(bean2)
                                }
                            }
                        }
                    }

                    // Only one of the overview lists is visible at a time. Changing which list is
                    // VISIBLE without hiding the others would stack them.
                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).minimumHeight = beans.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.listView2).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.listView2).refreshableView
                }
                else -> {
                }
            }
            // moreShow is cleared before new data arrives, in the overview and the day report
            // only. The month and year adapters keep whatever value they had.
            if (mAdapter2 != null) {
                mAdapter2?.moreShow = false
            }
            // The rows are passed together with the level they were built for.
            mAdapter2?.setData(beans, type)
            //点击监听
            contentView.findViewById<View>(R.id.head2).isFocusable = true
            contentView.findViewById<View>(R.id.head2).isClickable = true
            // The header and the inner list share one listener. It returns false, so touches are
            // never consumed and normal clicks and scrolling still happen.
            contentView.findViewById<View>(R.id.head2).setOnTouchListener(mHeadListTouchLinstener)

            // Registering this activity here is what delivers overview row clicks back to its
            // excelOnclicks methods.
            mAdapter2?.excelOnclick(this)
            mBaseListView?.setOnTouchListener(mHeadListTouchLinstener)
            // The adapter is attached only after setData, so the list binds to the rows just
            // built.
            mBaseListView?.adapter = mAdapter2

        //本日好差异
        } else if (infoType == 1) {
            // From here on the level comes from todayType, not type.
            when (todayType) {
                //门店
                0 -> {
                    //今日好差异
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_md))
                    // Only the day report's store branch updates these three tab labels. The other
                    // levels and reports leave them untouched.
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_bm))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_yt))
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    bean2.name = beanT.shopName
                                    bean2.sdkl = beanT.passengerFlow
                                    // In the day, month and year reports the same slots carry
                                    // different fields: o2o holds grossProfitRate, tgxs holds
                                    // netInventory and ysdc holds inventoryDaysOfTurnover. An
                                    // adapter reading these slots must expect that meaning for
                                    // infoType 1 to 3.
                                    bean2.sdxs = beanT.salesAmount
                                    //毛利率
                                    bean2.o2o = beanT.grossProfitRate
                                    //净库存
                                    bean2.tgxs = beanT.netInventory
                                    //周转天数
                                    bean2.ysdc = beanT.inventoryDaysOfTurnover
                                    //订单单价
                                    bean2.kdj = beanT.customerOrderPrice
                                    // Store rows use shopCode as id. Department rows use areaCode
                                    // and SKU rows use categoryCode.
                                    bean2.id = beanT.shopCode
                                    beans.add(bean2)
                                }
                            }
                        }
                    }


                    // Day store rows go to today_listView2. The department level uses
                    // today_listView5 and the SKU level uses today_listView4.
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).minimumHeight = beans.size * 140

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).refreshableView
                }
                //部门
                1 -> {
                    // Department rows take sdxs from netSales, while store rows in this report
                    // take it from salesAmount.
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    bean2.name = beanT.areaName
                                    bean2.sdxs = beanT.netSales
                                    bean2.o2o = beanT.grossProfitRate
                                    bean2.tgxs = beanT.netInventory
                                    bean2.ysdc = beanT.inventoryDaysOfTurnover
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.areaCode
                                    bean2.sdkl = beanT.passengerFlow
                                    beans.add(bean2)
                                }
                            }
                        }
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).minimumHeight = beans.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).refreshableView
                }
                //SKU
                2 -> {
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    bean2.name = beanT.categoryName
                                    bean2.stl = beanT.penetrationRate
                                    // SKU rows in the day, month and year reports also use
                                    // netSales for sdxs.
                                    bean2.sdxs = beanT.netSales
                                    bean2.o2o = beanT.grossProfitRate
                                    bean2.tgxs = beanT.netInventory
                                    bean2.ysdc = beanT.inventoryDaysOfTurnover
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.categoryCode
                                    beans.add(bean2)
                                }
                            }
                        }
                    }

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).minimumHeight = beans.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).refreshableView
                }
                else -> {
                }
            }
            if (mTodayAdapter != null) {
                mTodayAdapter?.moreShow = false
            }
            //点击监听
            contentView.findViewById<View>(R.id.today_head2).isFocusable = true
            contentView.findViewById<View>(R.id.today_head2).isClickable = true
            // The day header and list share mTodayHeadListTouchLinstener, which also returns
            // false.
            contentView.findViewById<View>(R.id.today_head2).setOnTouchListener(mTodayHeadListTouchLinstener)


            // In the day report the header listener is wired before setData. In the overview it is
            // wired after.
            mTodayAdapter?.setData(beans, todayType)
            // Only the overview and day adapters get this activity as their click callback. The
            // month and year adapters are never given one here.
            mTodayAdapter?.excelOnclick(this)
            mBaseListView?.setOnTouchListener(mTodayHeadListTouchLinstener)
            mBaseListView?.adapter = mTodayAdapter

        } else if (infoType == 2) {
            //门店
            when (todayType) {
                // Month report. The store, department and SKU mappings match the day report field
                // for field. Only the view ids, adapter and listener differ.
                0 -> {
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    bean2.name = beanT.shopName
                                    bean2.sdkl = beanT.passengerFlow
                                    bean2.sdxs = beanT.salesAmount
                                    bean2.o2o = beanT.grossProfitRate
                                    bean2.tgxs = beanT.netInventory
                                    bean2.ysdc = beanT.inventoryDaysOfTurnover
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.shopCode
                                    beans.add(bean2)
                                }
                            }
                        }
                    }

                    // Month store rows go to month_listView2. The department level uses
                    // month_listView5 and the SKU level uses month_listView4.
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).minimumHeight = beans.size * 140

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).refreshableView
                }
                1 -> {
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    bean2.name = beanT.areaName
                                    bean2.sdxs = beanT.netSales
                                    bean2.o2o = beanT.grossProfitRate
                                    bean2.tgxs = beanT.netInventory
                                    bean2.ysdc = beanT.inventoryDaysOfTurnover
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.areaCode
                                    bean2.sdkl = beanT.passengerFlow
                                    beans.add(bean2)
                                }
                            }
                        }
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).visibility = View.GONE


                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).minimumHeight = beans.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).refreshableView
                }
                //SKU
                2 -> {
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    bean2.name = beanT.categoryName
                                    bean2.stl = beanT.penetrationRate
                                    bean2.sdxs = beanT.netSales
                                    bean2.o2o = beanT.grossProfitRate
                                    bean2.tgxs = beanT.netInventory
                                    bean2.ysdc = beanT.inventoryDaysOfTurnover
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.categoryCode
                                    beans.add(bean2)
                                }
                            }
                        }
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView2).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).minimumHeight = beans.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.month_listView4).refreshableView
                }
                else -> {
                }
            }

            //点击监听
            contentView.findViewById<View>(R.id.month_head2).isFocusable = true
            contentView.findViewById<View>(R.id.month_head2).isClickable = true
            contentView.findViewById<View>(R.id.month_head2).setOnTouchListener(mMonthHeadListTouchLinstener)

            // The month adapter receives todayType as the level, as in the day and year reports.
            mMonthAdapter?.setData(beans, todayType)
            mBaseListView?.setOnTouchListener(mMonthHeadListTouchLinstener)
            mBaseListView?.adapter = mMonthAdapter
        } else if (infoType == 3) {
            //门店
            when (todayType) {
                // Year report. It uses the same field mapping as the day and month reports, with
                // year_ view ids, mYearAdapter and mYearHeadListTouchLinstener.
                0 -> {
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    bean2.name = beanT.shopName
                                    bean2.sdkl = beanT.passengerFlow
                                    bean2.sdxs = beanT.salesAmount
                                    bean2.o2o = beanT.grossProfitRate
                                    bean2.tgxs = beanT.netInventory
                                    bean2.ysdc = beanT.inventoryDaysOfTurnover
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.shopCode
                                    beans.add(bean2)
                                }
                            }
                        }
                    }

                    // Year store rows go to year_listView2. The department level uses
                    // year_listView5 and the SKU level uses year_listView4.
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).minimumHeight = beans.size * 140

                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).refreshableView
                }
                1 -> {
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    bean2.name = beanT.areaName
                                    bean2.sdxs = beanT.netSales
                                    bean2.o2o = beanT.grossProfitRate
                                    bean2.tgxs = beanT.netInventory
                                    bean2.ysdc = beanT.inventoryDaysOfTurnover
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.areaCode
                                    bean2.sdkl = beanT.passengerFlow
                                    beans.add(bean2)
                                }
                            }
                        }
                    }
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).minimumHeight = beans.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).refreshableView
                }
                //SKU
                2 -> {
                    issue.let {
                        it.data?.let { bean ->
                            bean.sortTableBody?.let { strores ->
                                strores.forEach { beanT: SortTableBody ->
                                    val bean2 = ExcelTwoBean()
                                    bean2.name = beanT.categoryName
                                    bean2.stl = beanT.penetrationRate
                                    bean2.sdxs = beanT.netSales
                                    bean2.o2o = beanT.grossProfitRate
                                    bean2.tgxs = beanT.netInventory
                                    bean2.ysdc = beanT.inventoryDaysOfTurnover
                                    bean2.kdj = beanT.customerOrderPrice
                                    bean2.id = beanT.categoryCode
                                    beans.add(bean2)
                                }
                            }
                        }
                    }

                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.VISIBLE
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.GONE
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.GONE

                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).minimumHeight = beans.size * 140
                    contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).mode = PullToRefreshBase.Mode.DISABLED
                    mBaseListView = contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).refreshableView
                }
                else -> {
                }
            }

            //点击监听
            contentView.findViewById<View>(R.id.year_head2).isFocusable = true
            contentView.findViewById<View>(R.id.year_head2).isClickable = true
            contentView.findViewById<View>(R.id.year_head2).setOnTouchListener(mYearHeadListTouchLinstener)

            // When the level is not 0..2, the year adapter gets an empty list and mBaseListView
            // stays null.
            mYearAdapter?.setData(beans, todayType)
            mBaseListView?.setOnTouchListener(mYearHeadListTouchLinstener)
            mBaseListView?.adapter = mYearAdapter
        }

    }


    /**
     * Every lookup in sortByOneCond goes through this view. Calling that method before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var contentView: View


    /**
     * Starts at 0, which selects the overview family in sortByOneCond.
     */
    private var infoType = 0
    /**
     * Level for the day, month and year reports. It starts at the store level, 0.
     */
    private var todayType = 0
    /**
     * Level for the overview. It starts at 2, so the overview first builds SKU rows into
     * listView2.
     */
    private var type = 2

    /**
     * All four listeners return false, so they never consume a touch. Having one per report lets
     * each report's header and list share a single instance.
     */
    private val mHeadListTouchLinstener: View.OnTouchListener = View.OnTouchListener { _, _ -> false }
    private val mTodayHeadListTouchLinstener: View.OnTouchListener = View.OnTouchListener { _, _ -> false }
    private val mYearHeadListTouchLinstener: View.OnTouchListener = View.OnTouchListener { _, _ -> false }
    private val mMonthHeadListTouchLinstener: View.OnTouchListener = View.OnTouchListener { _, _ -> false }

}
