package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.view.View
import android.widget.ImageView
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeData
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessUnitContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

class BusinessUnitActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessUnitContract.View, ExcelTwoAdapter.excelOnclicks, TodayExcelTwoAdapter.excelOnclicks, MonthExcelTwoAdapter.excelOnclicks, YearExcelTwoAdapter.excelOnclicks {
    private lateinit var mTodayHeadListTouchLinstener: View.OnTouchListener
    lateinit var contentView: View

    // Resets the today header sort icons, fills the list for the selected table type
    // (0 = area, 1 = business type, 2 = category) and binds it to the today adapter.
    fun showTodayExcel(data: TodayHomeData?, todayType: Int) {
        // A fresh bean is created for each row, so every list entry is a separate object even
        // though this one variable is reassigned.
        lateinit var mExcelDataBean: ExcelTwoBean
        var todayListView: ListView? = null
        val todayExcelTwoBeans: MutableList<ExcelTwoBean> = ArrayList()
        // Reset all five header sort icons to the default before refilling, so a sort marker from
        // the previous table does not carry over to the new data.
        contentView.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
        // Values other than 0, 1 or 2 match no branch. The list stays empty, todayListView stays
        // null, and no list gets the adapter.
        when (todayType) {
            0 -> {
                // A null data object, table or body adds no rows. The list is still shown, with a
                // minimum height of 0.
                data?.areaTable?.body?.forEach { body ->
                    mExcelDataBean = ExcelTwoBean()
                    mExcelDataBean.name = body.areaName
                    mExcelDataBean.sdkl = body.passengerFlow
                    mExcelDataBean.sdxs = body.netSales
                    mExcelDataBean.o2o = body.grossProfitRate
                    mExcelDataBean.tgxs = body.netInventory
                    mExcelDataBean.ysdc = body.inventoryDaysOfTurnover
                    mExcelDataBean.kdj = body.customerOrderPrice
                    mExcelDataBean.id = body.areaCode
                    todayExcelTwoBeans.add(mExcelDataBean)
                }
                // Exactly one of the three lists is visible at a time. Each branch shows its own
                // list and hides the other two.
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.GONE
                // Each row reserves 140 px. For example, 5 rows give a minimum height of 700 px.
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).minimumHeight = todayExcelTwoBeans.size * 140
                // Pull-to-refresh is turned off. The list only shows what was passed in here.
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).mode = PullToRefreshBase.Mode.DISABLED
                todayListView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).refreshableView
            }
            1 -> {
                data?.bizTypeTable?.body?.forEach { body ->
                    mExcelDataBean = ExcelTwoBean()
                    mExcelDataBean.name = body.bizTypeName
                    mExcelDataBean.sdxs = body.netSales
                    mExcelDataBean.o2o = body.grossProfitRate
                    mExcelDataBean.tgxs = body.netInventory
                    mExcelDataBean.ysdc = body.inventoryDaysOfTurnover
                    mExcelDataBean.kdj = body.customerOrderPrice
                    // Here the id comes from the business type rather than a code, as it does in
                    // the other branches.
                    mExcelDataBean.id = body.bizType
                    mExcelDataBean.sdkl = body.passengerFlow
                    todayExcelTwoBeans.add(mExcelDataBean)
                }
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).minimumHeight = todayExcelTwoBeans.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).mode = PullToRefreshBase.Mode.DISABLED
                todayListView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).refreshableView
            }
            2 -> {
                data?.categoryTable?.body?.forEach { body ->
                    mExcelDataBean = ExcelTwoBean()
                    mExcelDataBean.name = body.categoryName
                    // Only the category table fills stl. The other branches leave it unset.
                    mExcelDataBean.stl = body.penetrationRate
                    mExcelDataBean.sdxs = body.netSales
                    mExcelDataBean.o2o = body.grossProfitRate
                    mExcelDataBean.tgxs = body.netInventory
                    mExcelDataBean.ysdc = body.inventoryDaysOfTurnover
                    mExcelDataBean.kdj = body.customerOrderPrice
                    mExcelDataBean.id = body.categoryCode
                    todayExcelTwoBeans.add(mExcelDataBean)
                }
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView5).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).minimumHeight = todayExcelTwoBeans.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).mode = PullToRefreshBase.Mode.DISABLED
                todayListView = contentView.findViewById<PullToRefreshListView>(R.id.today_listView4).refreshableView
            }
        }
        contentView.findViewById<View>(R.id.today_head2).isFocusable = true
        contentView.findViewById<View>(R.id.today_head2).isClickable = true
        // The header and the active list share one touch listener, so a change to it affects both.
        contentView.findViewById<View>(R.id.today_head2).setOnTouchListener(mTodayHeadListTouchLinstener)
        // The data is set before the adapter is attached below. If mTodayAdapter is null, nothing
        // is bound.
        mTodayAdapter?.setData(todayExcelTwoBeans, todayType)
        mTodayAdapter?.isMoreShow = true
        mTodayAdapter?.excelOnclick(this)
        if (todayListView != null) {
            todayListView.setOnTouchListener(mTodayHeadListTouchLinstener)
        }
        if (todayListView != null) {
            todayListView.adapter = mTodayAdapter
        }
    }

}
