package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.Data
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

class BusinessAllActivity : BaseActivity(), OnDateSetListener,
        BusinessAllContract.View, BusinessBaseContract.View {

    /**
     * Must be assigned before showYearPartExcel runs; the ?. calls do not guard a lateinit, and
     * reading it unset throws.
     */
    lateinit var contentView: View

    //部门头部触摸监听
    private val mYearPartHeadDeparmentListTouchLinstener: View.OnTouchListener = View.OnTouchListener { _, _ -> false }
    //部门头部触摸监听2
    private val mYaerPartHeadDeparmentListTouchLinstener2: View.OnTouchListener = View.OnTouchListener { _, _ -> false }

    /**
     * Only types 1 and 2 are handled; any other type leaves the views unchanged. Null data still
     * runs the branch and shows an empty list.
     */
    fun showYearPartExcel(data: Data?, type: Int) {
        val excelTwoBeans = ArrayList<ExcelTwoBean>()
        when (type) {
            1 -> {
                if (data != null) {
                    // A missing table or body adds no rows instead of failing.
                    data.areaInventoryDaysOfTurnoverTable?.body?.let {
                        for (row in it) {
                            val excelTwoBean = ExcelTwoBean()
                            excelTwoBean.name = row.provCompany
                            excelTwoBean.zzts = row.retailInventoryDaysOfTurnover
                            excelTwoBean.kcje = row.retailNetInventory
                            excelTwoBeans.add(excelTwoBean)
                        }
                    }
                }
                // Types 1 and 2 share year_part7 but use separate lists, so each branch shows its
                // own list and hides the other.
                contentView?.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.visibility = View.VISIBLE
                contentView?.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.visibility = View.GONE
                // Height grows with row count at 110 px per row, e.g. 5 rows give 550; an empty
                // list gets 0.
                contentView?.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.minimumHeight = 110 * excelTwoBeans.size
                // Pull-to-refresh is off, so the list only shows the rows passed in here.
                contentView?.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.mode = PullToRefreshBase.Mode.DISABLED
                val mYearPartRefreshListView2 = contentView?.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)
                val mYearPartListView2 = mYearPartRefreshListView2?.refreshableView


                contentView?.findViewById<View>(R.id.year_part7)
                        ?.findViewById<View>(R.id.today_part2_heads)?.setFocusable(true)
                contentView?.findViewById<View>(R.id.year_part7)
                        ?.findViewById<View>(R.id.today_part2_heads)?.setClickable(true)
                contentView?.findViewById<View>(R.id.year_part7)
                        ?.findViewById<View>(R.id.today_part2_heads)?.setOnTouchListener(mYearPartHeadDeparmentListTouchLinstener)
                //listview
                getMYearPartExcelAdapter()?.setData(excelTwoBeans, type)
                // The header and the list share one listener that returns false, so touches are
                // never consumed and normal scrolling and clicks still reach the views.
                mYearPartListView2?.setOnTouchListener(mYearPartHeadDeparmentListTouchLinstener)
                if (mYearPartListView2 != null) {
                    // Data is set before the adapter is attached, so the list binds the new rows.
                    mYearPartListView2.adapter = getMYearPartExcelAdapter()
                }
            }
            2 -> {
                if (data != null) {
                    data.areaGroupPurchaseAmountTable?.body?.let {
                        for (row in it) {
                            val excelTwoBean = ExcelTwoBean()
                            excelTwoBean.name = row.provCompany
                            excelTwoBean.xsje = row.groupPurchaseAmount
                            excelTwoBean.mle = row.groupPurchaseSalesMargin
                            excelTwoBean.mll = row.groupPurchaseAmountSalesMarginRate
                            excelTwoBeans.add(excelTwoBean)
                        }
                    }
                }
                contentView?.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.visibility = View.VISIBLE
                contentView?.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.visibility = View.GONE
                contentView?.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.minimumHeight = 110 * excelTwoBeans.size
                contentView?.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.mode = PullToRefreshBase.Mode.DISABLED
                val mYearPartRefreshListView2 = contentView?.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)
                val mYearPartListView2 = mYearPartRefreshListView2?.refreshableView


                contentView?.findViewById<View>(R.id.year_part7)
                        ?.findViewById<View>(R.id.today_part2_heads2)?.setFocusable(true)
                contentView?.findViewById<View>(R.id.year_part7)
                        ?.findViewById<View>(R.id.today_part2_heads2)?.setClickable(true)
                contentView?.findViewById<View>(R.id.year_part7)
                        ?.findViewById<View>(R.id.today_part2_heads2)?.setOnTouchListener(mYaerPartHeadDeparmentListTouchLinstener2)
                //listview
                getMYearPartExcelAdapter2()?.setData(excelTwoBeans, type)
                // Same listener as today_part2_heads2, for the same reason as in type 1.
                mYearPartListView2?.setOnTouchListener(mYaerPartHeadDeparmentListTouchLinstener2)
                if (mYearPartListView2 != null) {
                    mYearPartListView2.adapter = getMYearPartExcelAdapter2()

                }
            }
        }


    }
}
