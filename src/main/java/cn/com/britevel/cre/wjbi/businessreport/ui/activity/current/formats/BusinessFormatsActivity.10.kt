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
import java.util.ArrayList

class BusinessFormatsActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View,
        ExcelThreeAdapter.excelOnclicks, BusinessFormatsContract.View,
        TodayExcelTwoAdapter.excelOnclicks, ExcelTwoAdapter.excelOnclicks {
    lateinit var contentView: View

    /**
     * Returning true consumes every touch, so the header and the inner list it is attached to
     * never scroll or pass touches on. The list is instead sized by its row count.
     */
    private val mYearHeadListTouchLinstener: View.OnTouchListener = View.OnTouchListener { _, _ ->
        return@OnTouchListener true
    }

    /**
     * Fills the year table for one tab. A todayType of 0 shows the shops of areaLevel2Table[index]
     * in year_listView2, 1 shows areas in year_listView5, and 2 shows categories in
     * year_listView4. Only the chosen list is left visible.
     */
    fun showYearExcel(data: MonthHomeData?, todayType: Int, index: Int) {

        var list = ArrayList<ExcelTwoBean>();
        var view: ListView? = null;
        when (todayType) {
            0 -> {
                // This uses plain let, not ?.let, so the block still runs when data is null. The
                // inner it?. calls then leave the list empty.
                data?.areaLevel2Table.let {
                    it?.get(index).let {
                        it?.data?.body.let {
                            it?.forEach {
                                var bean = ExcelTwoBean();
                                bean.name = it.shopName
                                bean.sdkl = it.passengerFlow
                                bean.sdxs = it.salesAmount
                                bean.o2o = it.grossProfitRate
                                bean.tgxs = it.netInventory
                                bean.ysdc = it.inventoryDaysOfTurnover
                                bean.kdj = it.customerOrderPrice
                                bean.id = it.shopCode

                                list.add(bean)
                            }
                        }
                    }
                }

                /** ListView绑定数据 再次限制 TableView高度*/
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.VISIBLE;

                contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.GONE;
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.GONE;
                // The height is fixed at 140 px per row so that all rows show without scrolling.
                // For example, 10 shops give at least 1400 px, and an empty list gives 0.
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).minimumHeight = list.size * 140

                // Pull-to-refresh is turned off because the table is reloaded by showYearExcel,
                // not by pulling.
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).mode = PullToRefreshBase.Mode.DISABLED
                view = contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).refreshableView
            }
            1 -> {

                data?.areaTable.let {
                    it?.body.let {
                        it?.forEach {
                            var bean = ExcelTwoBean();
                            bean.name = it.areaName
                            bean.sdxs = it.netSales
                            bean.o2o = it.grossProfitRate
                            bean.tgxs = it.netInventory
                            bean.ysdc = it.inventoryDaysOfTurnover
                            bean.kdj = it.customerOrderPrice
                            bean.id = it.areaCode
                            bean.sdkl = it.passengerFlow


                            list.add(bean)
                        }
                    }
                }
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).minimumHeight = list.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).mode = PullToRefreshBase.Mode.DISABLED
                view = contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).refreshableView
            }
            2 -> {

                data?.categoryTable.let {
                    it?.body.let {
                        it?.forEach {
                            var bean = ExcelTwoBean();
                            bean.name = it.categoryName
                            // Category rows fill stl and leave sdkl unset, while shop and area
                            // rows fill sdkl instead.
                            bean.stl = it.penetrationRate
                            bean.sdxs = it.netSales
                            bean.o2o = it.grossProfitRate
                            bean.tgxs = it.netInventory
                            bean.ysdc = it.inventoryDaysOfTurnover
                            bean.kdj = it.customerOrderPrice
                            bean.id = it.categoryCode
                            list.add(bean)
                        }
                    }
                }
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).minimumHeight = list.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).mode = PullToRefreshBase.Mode.DISABLED
                view = contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).refreshableView
            }
            else -> {

            }
        }
        // With focusable, clickable and the consuming listener together, taps on the header row
        // stop there and do not reach views beneath it.
        contentView.findViewById<View>(R.id.year_head2).isFocusable = true
        contentView.findViewById<View>(R.id.year_head2).isClickable = true//拦截点击事件
        contentView.findViewById<View>(R.id.year_head2).setOnTouchListener(mYearHeadListTouchLinstener);
        // For any other todayType, view stays null and every list keeps its current visibility.
        // The adapter still receives the empty list.
        mYearAdapter?.setData(list, todayType)

        view?.setOnTouchListener(mYearHeadListTouchLinstener)
        view?.adapter = mYearAdapter
    }
}
