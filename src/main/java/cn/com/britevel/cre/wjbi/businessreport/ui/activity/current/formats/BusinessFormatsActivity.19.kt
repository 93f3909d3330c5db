package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

class BusinessFormatsActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View,
        ExcelThreeAdapter.excelOnclicks, BusinessFormatsContract.View, TodayExcelTwoAdapter.excelOnclicks,
        ExcelTwoAdapter.excelOnclicks {

    lateinit var contentView: View
    /**
     * Must be assigned before showExcelTwo runs, or reading it throws
     * UninitializedPropertyAccessException. The same applies to contentView.
     */
    private lateinit var mHeadListTouchLinstener: View.OnTouchListener

    // Fills the two-column list for the given type (0 area, 1 shop, 2 category), shows the
    // matching list view, hides the others and wires up the adapter and touch handling.
    fun showExcelTwo(data: HomeData?, type: Int) {

        var bean: ExcelTwoBean?
        val list = ArrayList<ExcelTwoBean>()
        // Stays null when type is not 0, 1 or 2. The adapter then still receives the empty list,
        // but no list view gets the adapter or the touch listener.
        var view : ListView? = null
        when (type) {
            0 -> {
                // If data, the table or its body is null, nothing is added and the list is shown
                // empty.
                data?.areaTable?.body?.forEach {
                    bean = ExcelTwoBean()
                    bean?.name = it.areaName
                    bean?.sdkl = it.passengerFlow
                    bean?.sdxs = it.salesAmount
                    bean?.o2o = it.o2oSalesAmount
                    bean?.tgxs = it.groupPurchaseAmount
                    bean?.ysdc = it.budgetReached
                    bean?.kdj = it.customerOrderPrice
                    bean?.id = it.areaCode
                    list.add(bean!!)
                }

                // Only one of the three list views is visible at a time. Each branch shows its own
                // and hides the other two.
                contentView.findViewById<PullToRefreshListView>(R.id.listView5).setVisibility(View.VISIBLE)
                contentView.findViewById<PullToRefreshListView>(R.id.listView4).setVisibility(View.GONE)
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).setVisibility(View.GONE)

                // Each row reserves 140 px of minimum height, so 10 rows give 1400 px and an empty
                // list gives 0.
                contentView.findViewById<PullToRefreshListView>(R.id.listView5).setMinimumHeight(list.size * 140)
                // Pull-to-refresh is turned off, so this list only displays rows.
                contentView.findViewById<PullToRefreshListView>(R.id.listView5).setMode(PullToRefreshBase.Mode.DISABLED)

                view = contentView.findViewById<PullToRefreshListView>(R.id.listView5).refreshableView

            }
            1 -> {
                data?.shopTable?.body?.forEach {
                    bean = ExcelTwoBean()
                    bean?.name = it.shopName
                    bean?.sdkl = it.passengerFlow
                    bean?.sdxs = it.salesAmount
                    bean?.o2o = it.o2oSalesAmount
                    bean?.tgxs = it.groupPurchaseAmount
                    bean?.ysdc = it.budgetReached
                    bean?.kdj = it.customerOrderPrice
                    bean?.id = it.shopCode
                    list.add(bean!!)
                }

                contentView.findViewById<PullToRefreshListView>(R.id.listView4).setVisibility(View.VISIBLE)
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).setVisibility(View.GONE)
                contentView.findViewById<PullToRefreshListView>(R.id.listView5).setVisibility(View.GONE)

                contentView.findViewById<PullToRefreshListView>(R.id.listView4).setMinimumHeight(list.size * 140)
                contentView.findViewById<PullToRefreshListView>(R.id.listView4).setMode(PullToRefreshBase.Mode.DISABLED)

                view = contentView.findViewById<PullToRefreshListView>(R.id.listView4).refreshableView


            }
            2 -> {
                data?.categoryTable?.body?.forEach {
                    bean = ExcelTwoBean()
                    bean?.name = it.categoryName
                    // Category rows fill stl from penetrationRate where area and shop rows fill
                    // sdkl from passengerFlow.
                    bean?.stl = it.penetrationRate
                    bean?.sdxs = it.salesAmount
                    bean?.o2o = it.o2oSalesAmount
                    bean?.tgxs = it.groupPurchaseAmount
                    bean?.ysdc = it.budgetReached
                    bean?.kdj = it.customerOrderPrice
                    bean?.id = it.categoryCode
                    list.add(bean!!)
                }


                contentView.findViewById<PullToRefreshListView>(R.id.listView2).setVisibility(View.VISIBLE)
                contentView.findViewById<PullToRefreshListView>(R.id.listView4).setVisibility(View.GONE)
                contentView.findViewById<PullToRefreshListView>(R.id.listView5).setVisibility(View.GONE)

                contentView.findViewById<PullToRefreshListView>(R.id.listView2).setMinimumHeight(list.size * 140)
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).setMode(PullToRefreshBase.Mode.DISABLED)

                view = contentView.findViewById<PullToRefreshListView>(R.id.listView2).refreshableView


            }
        }


        // One adapter serves all three tables. The type passed to setData tells it which columns
        // the rows fill.
        mAdapter2?.setMoreShow(false)
        mAdapter2?.setData(list, type)
        contentView.findViewById<View>(R.id.head2).isFocusable = true
        contentView.findViewById<View>(R.id.head2).isClickable = true
        // The header and the list body share one touch listener.
        contentView.findViewById<View>(R.id.head2).setOnTouchListener(mHeadListTouchLinstener)
        mAdapter2?.excelOnclick(this)
        view?.setOnTouchListener(mHeadListTouchLinstener)
        view?.adapter = mAdapter2
    }

}
