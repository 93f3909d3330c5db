package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

/**
 * Implements both contracts, so this screen receives the results of the base calls and of the
 * store calls. Every table it fills lives inside contentView.
 */
class BusinessStoreActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessStoreContract.View {

    lateinit var contentView: View
    private lateinit var mMonthHeadListTouchLinstener2: View.OnTouchListener
    private lateinit var mHeadListTouchLinstener2: View.OnTouchListener
    /**
     * Selects which table set sortBySecondCond fills. 0 uses listView3/head3, and 1, 2 and 3 use
     * the today_, month_ and year_ views. Any other value leaves every table untouched.
     */
    private var infoType = 0
    private lateinit var mTodayHeadListTouchLinstener2: View.OnTouchListener
    /**
     * All four head listeners and contentView are lateinit. They must be assigned before
     * sortBySecondCond runs, or reading them throws UninitializedPropertyAccessException.
     */
    private lateinit var mYearHeadListTouchLinstener2: View.OnTouchListener

    /**
     * Fills the second-level table of the current info type (store, today, month, year)
     * with the rows of the sorted result.
     */
    override fun sortBySecondCond(issue: SortBean) {
        // A new list is built on every call, so each adapter gets its own list rather than one
        // shared between calls.
        val sortBeanList: MutableList<ExcelTwoBean> = ArrayList<ExcelTwoBean>()
        sortBeanList.clear()
        if (infoType == 0) {

            // If data or sortTableBody is null, the list stays empty. The table is still shown,
            // with a minimum height of 0.
            val sortTableBody = issue.data?.sortTableBody
            if (sortTableBody != null) {
                for (i in sortTableBody) {
                    val sortBean = ExcelTwoBean()
                    sortBean.name = i.categoryLv2Name
                    sortBean.sdxs = i.salesAmount
                    sortBean.stl = i.penetrationRate
                    sortBean.o2o = i.o2oSalesAmount
                    sortBean.tgxs = i.groupPurchaseAmount
                    sortBean.ysdc = i.budgetReached
                    sortBean.kdj = i.customerOrderPrice
                    sortBeanList.add(sortBean)
                }
            }
            contentView.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.VISIBLE
            // The minimum height grows by 140 px per row, so 5 rows give 700. This is raw pixels,
            // not dp.
            contentView.findViewById<PullToRefreshListView>(R.id.listView3).minimumHeight = sortBeanList.size * 140
            // Pull-to-refresh is turned off, because this table is filled only from the sort
            // result.
            contentView.findViewById<PullToRefreshListView>(R.id.listView3).mode = PullToRefreshBase.Mode.DISABLED
            val refreshableView = contentView.findViewById<PullToRefreshListView>(R.id.listView3).refreshableView
            // If mAdapter3 is null, no rows are set, and the list below also gets a null adapter.
            mAdapter3?.setData(sortBeanList, 2)
            // A clickable view's own onTouchEvent consumes the gesture, so the header keeps
            // getting move events after ACTION_DOWN.
            contentView.findViewById<View>(R.id.head3).isFocusable = true
            contentView.findViewById<View>(R.id.head3).isClickable = true
            contentView.findViewById<View>(R.id.head3).setOnTouchListener(mHeadListTouchLinstener2)
            // The header and the list share one listener, so touches on either reach the same
            // handler.
            refreshableView?.setOnTouchListener(mHeadListTouchLinstener2)
            refreshableView?.adapter = mAdapter3
        } else if (infoType == 1) {

            val sortTableBody = issue.data?.sortTableBody
            if (sortTableBody != null) {
                for (i in sortTableBody) {
                    val sortBean = ExcelTwoBean()
                    // For types 1 to 3, ExcelTwoBean's fields are reused as column slots with
                    // other meanings than in type 0. o2o holds grossProfitRate, tgxs holds
                    // netInventory, and ysdc holds inventoryDaysOfTurnover.
                    sortBean.name = i.categoryName
                    sortBean.sdxs = i.netSales
                    sortBean.stl = i.penetrationRate
                    sortBean.kdj = i.customerOrderPrice
                    sortBean.o2o = i.grossProfitRate
                    sortBean.tgxs = i.netInventory
                    sortBean.ysdc = i.inventoryDaysOfTurnover

                    sortBeanList.add(sortBean)
                }
            }
            contentView.findViewById<PullToRefreshListView>(R.id.today_listView3).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.today_listView3).minimumHeight = sortBeanList.size * 140
            contentView.findViewById<PullToRefreshListView>(R.id.today_listView3).mode = PullToRefreshBase.Mode.DISABLED
            val refreshableView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView3).refreshableView

            contentView.findViewById<View>(R.id.today_head3).isFocusable = true
            contentView.findViewById<View>(R.id.today_head3).isClickable = true
            contentView.findViewById<View>(R.id.today_head3).setOnTouchListener(mTodayHeadListTouchLinstener2)
            mAdapter4?.setData(sortBeanList, 2)
            refreshableView?.setOnTouchListener(mTodayHeadListTouchLinstener2)
            refreshableView?.adapter = mAdapter4

        } else if (infoType == 2) {
            val sortTableBody = issue.data?.sortTableBody
            if (sortTableBody != null) {
                for (i in sortTableBody) {
                    val sortBean = ExcelTwoBean()
                    sortBean.name = i.categoryName
                    sortBean.sdxs = i.netSales
                    sortBean.stl = i.penetrationRate
                    sortBean.kdj = i.customerOrderPrice
                    sortBean.o2o = i.grossProfitRate
                    sortBean.tgxs = i.netInventory
                    sortBean.ysdc = i.inventoryDaysOfTurnover
                    sortBeanList.add(sortBean)
                }
            }
            contentView.findViewById<PullToRefreshListView>(R.id.month_listView3).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.month_listView3).minimumHeight = sortBeanList.size * 140
            contentView.findViewById<PullToRefreshListView>(R.id.month_listView3).mode = PullToRefreshBase.Mode.DISABLED
            val refreshableView = contentView.findViewById<PullToRefreshListView>(R.id.month_listView3).refreshableView

            contentView.findViewById<View>(R.id.month_head3).isFocusable = true
            contentView.findViewById<View>(R.id.month_head3).isClickable = true
            contentView.findViewById<View>(R.id.month_head3).setOnTouchListener(mMonthHeadListTouchLinstener2)
            mAdapter5?.setData(sortBeanList, 2)
            refreshableView?.setOnTouchListener(mMonthHeadListTouchLinstener2)
            refreshableView?.adapter = mAdapter5

        } else if (infoType == 3) {
            val sortTableBody = issue.data?.sortTableBody
            if (sortTableBody != null) {
                for (i in sortTableBody) {
                    val sortBean = ExcelTwoBean()
                    sortBean.name = i.categoryName
                    sortBean.sdxs = i.netSales
                    sortBean.stl = i.penetrationRate
                    sortBean.kdj = i.customerOrderPrice
                    sortBean.o2o = i.grossProfitRate
                    sortBean.tgxs = i.netInventory
                    sortBean.ysdc = i.inventoryDaysOfTurnover
                    sortBeanList.add(sortBean)
                }
            }
            contentView.findViewById<PullToRefreshListView>(R.id.year_listView3).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.year_listView3).minimumHeight = sortBeanList.size * 140
            contentView.findViewById<PullToRefreshListView>(R.id.year_listView3).mode = PullToRefreshBase.Mode.DISABLED
            val refreshableView = contentView.findViewById<PullToRefreshListView>(R.id.year_listView3).refreshableView

            contentView.findViewById<View>(R.id.year_head3).isFocusable = true
            contentView.findViewById<View>(R.id.year_head3).isClickable = true
            contentView.findViewById<View>(R.id.year_head3).setOnTouchListener(mYearHeadListTouchLinstener2)
            mAdapter6?.setData(sortBeanList, 2)
            refreshableView?.setOnTouchListener(mYearHeadListTouchLinstener2)
            refreshableView?.adapter = mAdapter6
        }
    }

}
