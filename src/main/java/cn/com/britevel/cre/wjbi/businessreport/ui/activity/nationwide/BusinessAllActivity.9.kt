package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.view.View
import android.widget.ListAdapter
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.Data
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

/**
 * Hosts the nationwide report screen and also serves as the date picker listener and the view for
 * both contracts.
 */
public class BusinessAllActivity : BaseActivity(), OnDateSetListener, BusinessAllContract.View, BusinessBaseContract.View {

    /**
     * Must be assigned before showYearExcel runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View
    /**
     * The same instance is set on the business type header and on its list, so both get the same
     * touch handling.
     */
    private val mYearsHeadListTouchLinstener: View.OnTouchListener
    private val mYearHeadDeparmentListTouchLinstener: View.OnTouchListener

    // type 1: business type table, 2: category table, 3: area sales margin table
    public fun showYearExcel(data: Data?, type: Int) {
        // Rows are rebuilt on every call. A null data or a missing body leaves the list empty, but
        // views and adapters are still set up.
        val list = mutableListOf<ExcelTwoBean> ()
        // Only 1, 2 and 3 are handled. Any other type leaves every view and adapter untouched.
        when (type) {
            1 -> {
                val bodyList = data?.bizTypeTable?.body
                bodyList?.forEach {
                    val excelTwoBean = ExcelTwoBean()
                    excelTwoBean.name = it.bizTypeName
                    excelTwoBean.lsje = it.retailSalesAmount
                    excelTwoBean.ztys = it.retailSalesAmountReached
                    excelTwoBean.sdkl = it.retailSalesPassengerFlow
                    excelTwoBean.kdj = it.retailSalesCustomerOrderPrice
                    excelTwoBean.xsje = it.retailSalesOnlineAmount
                    excelTwoBean.xxje = it.retailSalesUnderlineAmount
                    excelTwoBean.kcje = it.netInventory
                    excelTwoBean.zzts = it.inventoryDaysOfTurnover
                    excelTwoBean.tgxs = it.groupPurchaseAmount
                    excelTwoBean.pfxs = it.wholesaleSalesAmount
                    // For business type rows, bizType becomes the row id. Category rows use
                    // categoryCode, and area rows leave it unset.
                    excelTwoBean.id =  it.bizType
                    list.add(excelTwoBean)
                }
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head2)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head3)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head4)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<TextView>(R.id.today_part2_title)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_part2_heads2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_part2_heads)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3)?.visibility = View.GONE
                // The height reserves 110 px per row, so 5 rows give 550 and an empty list gives
                // 0.
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView)?.minimumHeight = list.size * 110
                // Pull to refresh is turned off, because this list only shows the rows passed in.
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView)?.mode = PullToRefreshBase.Mode.DISABLED
                val listView3 = contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView)?.refreshableView
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head2)?.isFocusable = true
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head2)?.isClickable = true
                // The header gets focusable, clickable and a listener, so it takes part in the
                // same touch handling as the list below it.
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head2)?.setOnTouchListener(mYearsHeadListTouchLinstener)
                // If the adapter is null, setData is skipped and the list is given a null adapter.
                mYearAdapter?.setData(list,type)
                listView3?.setOnTouchListener(mYearsHeadListTouchLinstener)
                listView3?.setAdapter(mYearAdapter as ListAdapter?)
            }

            2 -> {
                val bodyList = data?.categoryTable?.body
                bodyList?.forEach {

                    val excelTwoBean = ExcelTwoBean()
                    excelTwoBean.name = it.categoryName
                    excelTwoBean.lsje = it.retailSalesAmount
                    excelTwoBean.stl = it.penetrationRate
                    excelTwoBean.sdkl = it.retailSalesPassengerFlow
                    excelTwoBean.kdj = it.retailSalesCustomerOrderPrice
                    excelTwoBean.kcje = it.netInventory
                    excelTwoBean.zzts = it.inventoryDaysOfTurnover
                    excelTwoBean.tgxs = it.groupPurchaseAmount
                    excelTwoBean.pfxs = it.wholesaleSalesAmount
                    excelTwoBean.id = it.categoryCode
                    list.add(excelTwoBean)
                }
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head4)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<TextView>(R.id.today_part2_title)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_part2_heads2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_part2_heads)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head3)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView)?.visibility = View.GONE
                // Same sizing rule as the business type list: 110 px per category row.
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2)?.minimumHeight = list.size * 110
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2)?.mode = PullToRefreshBase.Mode.DISABLED
                val listView4 = contentView.findViewById<View>(R.id.year_part4)?.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2)?.refreshableView
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head3)?.isFocusable = true
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head3)?.isClickable = true
                // The category header and list share their own listener, separate from the
                // business type one.
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head3)?.setOnTouchListener(mYearHeadDeparmentListTouchLinstener)
                mYearDeparmentAdapter?.setData(list,type)
                listView4?.setOnTouchListener(mYearHeadDeparmentListTouchLinstener)
                listView4?.setAdapter(mYearDeparmentAdapter as ListAdapter?)

            }

            3 -> {
                val bodyList = data?.areaSalesMarginTable?.body
                bodyList?.forEach {
                    val excelTwoBean = ExcelTwoBean()
                    // Area margin and margin rate are stored in kcje and zzts, the fields that
                    // hold inventory in the other tables. The type is passed to setData together
                    // with the list.
                    excelTwoBean.name = it.provCompany
                    excelTwoBean.kcje = it.retailSalesSalesMargin
                    excelTwoBean.zzts = it.retailSalesSalesMarginRate

                    list.add(excelTwoBean)
                }
                // Unlike types 1 and 2, these lookups start at contentView rather than year_part4
                // and use non-null access. Every id here must therefore exist in contentView's
                // layout, or this throws.
                contentView.findViewById<TextView>(R.id.today_part2_title).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part2_heads2).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part2_heads).visibility = View.GONE
                // Only the area header and its list stay visible. The today_part2 list views are
                // not hidden here.
                contentView.findViewById<View>(R.id.today_hoildays_head2).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_hoildays_head3).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_hoildays_head4).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView).visibility = View.GONE

                // Sized at 110 px per area row.
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3).minimumHeight = list.size * 110
                contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3).mode = PullToRefreshBase.Mode.DISABLED

                val listView = contentView.findViewById<PullToRefreshListView>(R.id.today_hoildays_listView3).refreshableView
                mTodayPartExcelAdapter3?.setData(list,type)
                // No touch listener is set on the area list or its header.
                listView?.setAdapter(mTodayPartExcelAdapter3 as ListAdapter?)

            }

        }

    }

}
