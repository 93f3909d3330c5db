package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import android.widget.ListView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

class BusinessFormatsActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, ExcelThreeAdapter.excelOnclicks
        , BusinessFormatsContract.View, TodayExcelTwoAdapter.excelOnclicks, ExcelTwoAdapter.excelOnclicks {

    // This listener returns false, so it never consumes a touch. The head and the list keep their
    // normal click and scroll handling.
    private val mMonthHeadListTouchLinstener: View.OnTouchListener = View.OnTouchListener { _, _ -> false }


    // 当前界面
    lateinit var contentView: View


    /**
     * 按表格类型填充月报表数据，显示对应的列表并设置适配器
     */
    fun showMonthExcel(data: MonthHomeData?, todayType : Int, i : Int ) {
        // todayType picks the source table: 0 takes the shop rows of areaLevel2Table entry i, 1
        // takes areaTable and 2 takes categoryTable. Any other value, or null data or tables,
        // leaves the list empty.
        val excelData = ArrayList<ExcelTwoBean>()

        if(todayType == 0){
            data?.let {
                // Only this branch reads i.
                it.areaLevel2Table?.get(i)?.data?.let {
                    it.body?.forEach {
                        excelData.add(ExcelTwoBean().apply {
                            name = it.shopName
                            sdkl = it.passengerFlow
                            sdxs = it.salesAmount
                            o2o = it.grossProfitRate
                            tgxs = it.netInventory
                            ysdc = it.inventoryDaysOfTurnover
                            kdj = it.customerOrderPrice
                            id = it.shopCode

                        })
                    }
                }
            }
        }
        else if(todayType == 1){
            data?.let {
                it.areaTable?.let {
                    it.body?.forEach {
                        excelData.add(ExcelTwoBean().apply {
                            name = it.areaName
                            sdxs = it.netSales
                            o2o = it.grossProfitRate
                            tgxs = it.netInventory
                            ysdc = it.inventoryDaysOfTurnover
                            kdj = it.customerOrderPrice
                            id = it.areaCode
                            sdkl = it.passengerFlow
                        })
                    }
                }
            }
        }
        else if(todayType==2){
            data?.let {
                it.categoryTable?.let {
                    it.body?.forEach {
                        excelData.add(ExcelTwoBean().apply {
                            name = it.categoryName
                            // Category rows fill stl instead of sdkl, so sdkl stays unset for this
                            // type.
                            stl = it.penetrationRate
                            sdxs = it.netSales
                            o2o = it.grossProfitRate
                            tgxs = it.netInventory
                            ysdc = it.inventoryDaysOfTurnover
                            kdj = it.customerOrderPrice
                            id = it.categoryCode
                        })
                    }
                }
            }
        }

        // Stays null when todayType is outside 0 to 2, so no list is shown or given the adapter.
        var listView : ListView ?= null
        if(todayType == 0 ){
            // contentView must be assigned before this call, and each !! assumes it holds all
            // three lists. Exactly one list is left visible: 0 uses listView2, 2 uses listView4
            // and 1 uses listView5.
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.visibility = View.VISIBLE
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.visibility = View.GONE
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.visibility = View.GONE
            // The minimum height is 140 px per row, so 5 rows give 700 px and an empty list gives
            // 0. Pull-to-refresh is disabled on the shown list.
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.minimumHeight = 140 * excelData.size
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.mode = PullToRefreshBase.Mode.DISABLED
            listView = contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.refreshableView
        }
        else if(todayType==2){
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.visibility = View.VISIBLE
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.visibility = View.GONE
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.visibility = View.GONE
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.minimumHeight = 140 * excelData.size
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.mode = PullToRefreshBase.Mode.DISABLED
            listView = contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.refreshableView
        }
        else if(todayType==1){
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.visibility = View.VISIBLE
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.visibility = View.GONE
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.visibility = View.GONE
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.minimumHeight = 140 * excelData.size
            contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.mode = PullToRefreshBase.Mode.DISABLED
            listView = contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.refreshableView
        }

        contentView?.findViewById<View>(R.id.month_head2)!!.isFocusable = true
        contentView?.findViewById<View>(R.id.month_head2)!!.isClickable = true
        contentView?.findViewById<View>(R.id.month_head2)!!.setOnTouchListener(mMonthHeadListTouchLinstener)

        // The adapter gets the rows even when no list was chosen, and it gets them before it is
        // attached.
        mMonthAdapter?.setData(excelData, todayType.toInt())
        listView?.setOnTouchListener(mMonthHeadListTouchLinstener)

        listView?.adapter = mMonthAdapter
    }

}
