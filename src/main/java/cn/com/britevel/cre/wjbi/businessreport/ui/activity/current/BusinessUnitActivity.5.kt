package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.view.View
import android.widget.ImageView
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessUnitContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

class BusinessUnitActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessUnitContract.View, ExcelTwoAdapter.excelOnclicks, TodayExcelTwoAdapter.excelOnclicks, MonthExcelTwoAdapter.excelOnclicks, YearExcelTwoAdapter.excelOnclicks {

    lateinit var contentView: View

    private val mMonthHeadListTouchLinstener: View.OnTouchListener

    /**
     * 根据模块类型不同显示不同模块的Excel数据
     */
    fun showMonthExcel(data: MonthHomeData?, todayType: Int) {
        val list = ArrayList<ExcelTwoBean>()
        var listView: ListView? = null
        var view: ExcelTwoBean? = null
        // Every header image in month_head2 gets the same xuanzejiaobiao drawable before the table
        // is rebuilt, so none keeps a state from an earlier call.
        contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        // todayType 0, 1 and 2 pick the area, business-type and category tables. Any other value
        // leaves the list empty and listView null, so no list view is switched and no adapter is
        // attached.
        when (todayType) {
            0 -> {//大区
                val table4= data?.areaTable?.body
                // A null data object or table body still shows the list view, with an empty list
                // and a minimum height of 0.
                if (table4 != null) {
                    for (item in table4) {
                        view = ExcelTwoBean()
                        view.name = item.areaName
                        view.sdkl =item.passengerFlow
                        view.sdxs = item.netSales
                        view.o2o = item.grossProfitRate
                        view.tgxs = item.netInventory
                        view.ysdc =item.inventoryDaysOfTurnover
                        view.kdj = item.customerOrderPrice
                        view.id = item.areaCode
                        list.add(view)
                    }
                }
                // Exactly one of the three list views stays visible. The !! throws if the id is
                // not in contentView's layout.
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.visibility = View.VISIBLE
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.visibility = View.GONE
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.visibility = View.GONE
                // The minimum height is 140 px per row, so 5 rows give 700 px.
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.setMinimumHeight(list.size * 140)
                // Pull-to-refresh is turned off because this table only shows rows passed in.
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.refreshableView
            }
            1 -> {//业务类型
                val table4= data?.bizTypeTable?.body
                if (table4 != null) {
                    for (item in table4) {
                        view = ExcelTwoBean()
                        view.name = item.bizTypeName
                        view.sdxs = item.netSales
                        view.o2o = item.grossProfitRate
                        view.tgxs = item.netInventory
                        view.ysdc = item.inventoryDaysOfTurnover
                        view.kdj = item.customerOrderPrice
                        view.id = item.bizType
                        view.sdkl = item.passengerFlow
                        list.add(view)
                    }
                }
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.visibility = View.VISIBLE
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.visibility = View.GONE
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.visibility = View.GONE
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.setMinimumHeight(list.size * 140)
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.refreshableView
            }
            2 -> {//品类
                val table4= data?.categoryTable?.body
                if (table4 != null) {
                    for (goods in table4) {
                        view = ExcelTwoBean()
                        view.name = goods.categoryName
                        // Category rows fill stl from penetrationRate and leave sdkl unset, unlike
                        // the area and business-type rows, which fill sdkl from passengerFlow.
                        view.stl = goods.penetrationRate
                        view.sdxs = goods.netSales
                        view.o2o = goods.grossProfitRate
                        view.tgxs = goods.netInventory
                        view.ysdc = goods.inventoryDaysOfTurnover
                        view.kdj = goods.customerOrderPrice
                        view.id = goods.categoryCode
                        list.add(view)
                    }
                }
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.visibility = View.VISIBLE
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView2)!!.visibility = View.GONE
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView5)!!.visibility = View.GONE
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.setMinimumHeight(list.size * 140)
                contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView?.findViewById<PullToRefreshListView>(R.id.month_listView4)!!.refreshableView
            }
        }

        // The header and the inner list share one touch listener, which is set on the list again
        // further down.
        contentView?.findViewById<View>(R.id.month_head2)!!.isFocusable = true
        contentView?.findViewById<View>(R.id.month_head2)!!.isClickable = true
        contentView?.findViewById<View>(R.id.month_head2)!!.setOnTouchListener(mMonthHeadListTouchLinstener)

        // The same adapter serves all three tables, so todayType is passed along with the rows. A
        // null adapter skips all of these calls.
        mMonthAdapter?.setData(list, todayType)
        mMonthAdapter?.setMoreShow(true)
        // This activity receives the row click callbacks.
        mMonthAdapter?.excelOnclick(this)
        listView?.setOnTouchListener(mMonthHeadListTouchLinstener)
        listView?.adapter = mMonthAdapter
    }
}
