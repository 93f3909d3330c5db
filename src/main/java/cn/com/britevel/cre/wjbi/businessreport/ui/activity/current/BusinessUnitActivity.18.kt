package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.view.View
import android.widget.ImageView
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessUnitContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

class BusinessUnitActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View,
        BusinessUnitContract.View, ExcelTwoAdapter.excelOnclicks, TodayExcelTwoAdapter.excelOnclicks, MonthExcelTwoAdapter.excelOnclicks,
        YearExcelTwoAdapter.excelOnclicks {

    lateinit var contentView: View

    private val mHeadListTouchLinstener: View.OnTouchListener

    // Fills the current-period table for the given type (0: business type, 1: area, 2: category)
    // and shows the matching list.
    private fun showExcelTwo(data: HomeData?, type: Int) {

        // Rebuilt on every call. A null data or table body leaves it empty, so the adapter gets no
        // rows and the list's minimum height becomes 0.
        val beans = ArrayList<ExcelTwoBean>()
        var mlist: ListView? = null
        // Resets the three header images under current/head2 to the same drawable before the table
        // is refilled. Each lookup is null-safe, so a missing view is skipped.
        contentView.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.xs_img)?.let {
            it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        }
        contentView.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.ysdc_img)?.let {
            it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        }
        contentView.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.kl_img)?.let {
            it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        }
        // Only one of listView2, listView4 and listView5 is shown at a time. Any other type leaves
        // visibility unchanged and mlist null, so the adapter gets an empty list and is attached
        // to no list.
        when(type){
            0->{
                data?.bizTypeTable?.body?.forEach {
                    beans.add(ExcelTwoBean().apply {
                        name = it.bizTypeName
                        sdkl = it.passengerFlow
                        sdxs = it.salesAmount
                        o2o = it.o2oSalesAmount
                        tgxs = it.groupPurchaseAmount
                        ysdc = it.budgetReached
                        kdj = it.customerOrderPrice
                        id = it.bizType
                    })
                }
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.listView5).visibility = View.GONE
                // 140 px are reserved per row, e.g. 5 rows give a 700 px minimum height.
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).minimumHeight = beans.size * 140
                // Turns off pull-to-refresh on this list.
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).mode = PullToRefreshBase.Mode.DISABLED
                mlist = contentView.findViewById<PullToRefreshListView>(R.id.listView2).refreshableView
            }
            1->{
                data?.areaTable?.body?.forEach {
                    beans.add(ExcelTwoBean().apply {
                        name = it.areaName
                        sdkl = it.passengerFlow
                        sdxs = it.salesAmount
                        o2o = it.o2oSalesAmount
                        tgxs = it.groupPurchaseAmount
                        ysdc = it.budgetReached
                        kdj = it.customerOrderPrice
                        id = it.areaCode
                    })
                }

                contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.listView5).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.listView4).minimumHeight = beans.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.listView4).mode = PullToRefreshBase.Mode.DISABLED
                mlist = contentView.findViewById<PullToRefreshListView>(R.id.listView4).refreshableView
            }
            2->{
                // Category rows set stl from penetrationRate and leave sdkl unset, unlike the
                // other two tables.
                data?.categoryTable?.body?.forEach {
                    beans.add(ExcelTwoBean().apply {
                        name = it.categoryName
                        sdxs = it.salesAmount
                        o2o = it.o2oSalesAmount
                        tgxs = it.groupPurchaseAmount
                        ysdc = it.budgetReached
                        kdj = it.customerOrderPrice
                        id = it.categoryCode
                        stl = it.penetrationRate

                    })
                }
                contentView.findViewById<PullToRefreshListView>(R.id.listView5).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.GONE
               contentView.findViewById<PullToRefreshListView>(R.id.listView5).minimumHeight = beans.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.listView5).mode = PullToRefreshBase.Mode.DISABLED
                mlist = contentView.findViewById<PullToRefreshListView>(R.id.listView5).refreshableView
            }
            else->{}

        }

        // The header and the visible list share one touch listener.
        contentView.findViewById<View>(R.id.head2).setOnTouchListener(mHeadListTouchLinstener)
        // The adapter gets the rows, the type and the click callback before it is attached below.
        // If mAdapter2 is null, these calls are skipped and the list gets a null adapter.
        mAdapter2?.setData(beans,type)
        mAdapter2?.setMoreShow(true)
        mAdapter2?.excelOnclick(this)
        mlist?.setOnTouchListener(mHeadListTouchLinstener)
        mlist?.adapter = mAdapter2

        contentView.findViewById<View>(R.id.head2).isFocusable = true
        contentView.findViewById<View>(R.id.head2).isClickable = true
    }
}
