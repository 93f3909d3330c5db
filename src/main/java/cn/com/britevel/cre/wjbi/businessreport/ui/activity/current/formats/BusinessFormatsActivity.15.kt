package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import android.widget.ListView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

// This part fills the today list views for the chosen type, sets their visibility and height,
// and wires the adapter.
// Used here, declared in other parts:
//   fun getMTodayAdapter(): TodayExcelTwoAdapter?
class BusinessFormatsActivity : BaseActivity(), OnDateSetListener ,BusinessBaseContract.View, ExcelThreeAdapter.excelOnclicks,BusinessFormatsContract.View, TodayExcelTwoAdapter.excelOnclicks ,ExcelTwoAdapter.excelOnclicks{

    lateinit var contentView: View

    private lateinit var mTodayHeadListTouchLinstener: View.OnTouchListener





    /**
     * Shows one of three today lists by type: 0 uses row i of areaLevel2Table, 1 uses areaTable
     * and 2 uses categoryTable. Any other type leaves the views untouched, and the adapter gets an
     * empty list but is never attached.
     */
    fun showTodayExcel(data: TodayHomeData?, todayType: Int, i: Int) {
        var data = data
        var mTodayHomeData: ExcelTwoBean
        // A new list on each call, so rows from an earlier type or index never carry over.
        var mExcelData = java.util.ArrayList<ExcelTwoBean>()
        var mSecondListView: ListView? = null
        when (todayType) {
            0 -> {
                // Only type 0 sets the tab states here; types 1 and 2 leave them as they are.
                CommonUtils.showOnclickStatus(contentView!!.findViewById<TextView>(R.id.today_md))
                CommonUtils.showStatus(contentView!!.findViewById<TextView>(R.id.today_bm))
                CommonUtils.showStatus(contentView!!.findViewById<TextView>(R.id.today_yt))
                data?.let {
                    data?.areaLevel2Table?.get(i)?.data?.body?.forEach {
                        val bean = ExcelTwoBean()
                        mTodayHomeData = bean
                        mTodayHomeData.name = it.shopName
                        mTodayHomeData.sdkl = it.passengerFlow
                        mTodayHomeData.sdxs = it.salesAmount
                        // The ExcelTwoBean fields are reused across types: o2o holds the gross
                        // profit rate, tgxs the net inventory and ysdc the inventory turnover
                        // days.
                        mTodayHomeData.o2o = it.grossProfitRate
                        mTodayHomeData.tgxs = it.netInventory
                        mTodayHomeData.ysdc = it.inventoryDaysOfTurnover
                        mTodayHomeData.kdj = it.customerOrderPrice
                        mTodayHomeData.id = it.shopCode
                        mExcelData.add(mTodayHomeData)
                    }
                }
                // Only one of the three list views is visible at a time. The other two are hidden
                // so they don't stack under it.
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.GONE
                // Reserves 140 px per row, e.g. 5 rows give a minimum of 700 px. An empty list
                // gives 0.
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).minimumHeight = (mExcelData.size * 140 )
                // Pull-to-refresh is turned off because this list only displays the rows passed
                // in.
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).mode = PullToRefreshBase.Mode.DISABLED;
                // The adapter and touch listener go on the inner ListView, not on the
                // pull-to-refresh wrapper.
                mSecondListView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).refreshableView
            }
            1 -> {//区域
                data?.let {
                    data?.areaTable?.body?.forEach {
                        val bean = ExcelTwoBean()
                        mTodayHomeData = bean
                        mTodayHomeData.name = it.areaName
                        mTodayHomeData.sdxs = it.netSales
                        mTodayHomeData.o2o = it.grossProfitRate
                        mTodayHomeData.tgxs = it.netInventory
                        mTodayHomeData.ysdc = it.inventoryDaysOfTurnover
                        mTodayHomeData.kdj = it.customerOrderPrice
                        mTodayHomeData.id = it.areaCode
                        mTodayHomeData.sdkl = it.passengerFlow
                        mExcelData.add(mTodayHomeData)
                    }
                }
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).minimumHeight = (mExcelData.size * 140 )
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).mode = PullToRefreshBase.Mode.DISABLED

                mSecondListView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).refreshableView

            }
            2 -> {//品类
                data?.let {
                    data?.categoryTable?.body?.forEach {
                        val bean = ExcelTwoBean()
                        mTodayHomeData = bean
                        mTodayHomeData.name = it.categoryName
                        // Only category rows fill stl.
                        mTodayHomeData.stl = it.penetrationRate
                        mTodayHomeData.sdxs = it.netSales
                        mTodayHomeData.o2o = it.grossProfitRate
                        mTodayHomeData.tgxs = it.netInventory
                        mTodayHomeData.ysdc = it.inventoryDaysOfTurnover
                        mTodayHomeData.kdj = it.customerOrderPrice
                        mTodayHomeData.id = it.categoryCode
                        mExcelData.add(mTodayHomeData)
                    }
                }
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).minimumHeight = (mExcelData.size * 140)
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).mode = PullToRefreshBase.Mode.DISABLED;

                mSecondListView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).refreshableView
            }
            else -> {
            }
        }
        mTodayAdapter?.setMoreShow(false)
        // The header must be focusable and clickable to receive touches. It shares one listener
        // with the list so both are handled by the same logic.
        contentView.findViewById<View>(R.id.today_head2).isFocusable = true
        contentView.findViewById<View>(R.id.today_head2).isClickable = true
        contentView.findViewById<View>(R.id.today_head2).setOnTouchListener(mTodayHeadListTouchLinstener)
        // Data is set before the adapter is attached, so the list first draws with these rows.
        mTodayAdapter?.setData(mExcelData, todayType)
        mTodayAdapter?.excelOnclick(this@BusinessFormatsActivity)
        mSecondListView?.setOnTouchListener(mTodayHeadListTouchLinstener)
        mSecondListView?.adapter = mTodayAdapter
    }
}
