package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelThreeTitleBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.current.area.HorizontalListViewAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.businessreport.weight.HorizontalListView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

class BusinessFormatsActivity : BaseActivity(), OnDateSetListener,
    BusinessBaseContract.View,
    ExcelThreeAdapter.excelOnclicks,
    BusinessFormatsContract.View,
    TodayExcelTwoAdapter.excelOnclicks,
    ExcelTwoAdapter.excelOnclicks{

    /**
     * Must be assigned before showExcelThree or showExcelThreeTitle runs, or the first access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var contentView: View
    private var mHorizontalListViewAdapter: HorizontalListViewAdapter? = null
    private val mHeadListTouchLinstener2: View.OnTouchListener

    /**
     * Fills the second-level table for header index i. Types 0 and 1 read areaLevel2Table into
     * listView3, type 2 reads categoryLevel2Table into listView6. Any other type leaves the rows
     * empty and view1 null, so no list receives the adapter.
     */
    fun showExcelThree(data: HomeData?, type: Int, i: Int) {
        var data2 = ArrayList<ExcelTwoBean>()
        // inner list of the pull-to-refresh list shown for this type
        var view1: ListView? = null
        when(type) {
            0, 1-> {
                data?.let {
                    if (data.areaLevel2Table != null) {
                        // i must be a valid index into areaLevel2Table, or get throws. A null
                        // entry at i, or a null data or body, leaves the rows empty.
                        val tables = data.areaLevel2Table!!.get(i)
                        if (tables != null) {
                            val tableData = tables!!.data
                            if (tableData != null) {
                                if (tableData.body != null) {
                                    for (tableBody in tableData.body!!) {
                                        val bean =  ExcelTwoBean()
                                        bean.id = tableBody.shopCode
                                        bean.name = tableBody.shopName
                                        bean.sdxs = tableBody.salesAmount
                                        bean.sdkl = tableBody.passengerFlow
                                        bean.o2o = tableBody.o2oSalesAmount
                                        bean.tgxs = tableBody.groupPurchaseAmount
                                        bean.ysdc = tableBody.budgetReached
                                        bean.kdj = tableBody.customerOrderPrice
                                        data2.add(bean)
                                    }
                                }
                            }
                        }
                    }
                }
                // Only one of the two lists is visible at a time, so the other is hidden here.
                contentView!!.findViewById<com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView>(
                    R.id.listView3
                ).setVisibility(View.VISIBLE)
                contentView!!.findViewById<com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView>(
                    R.id.listView6
                ).setVisibility(View.GONE)
                // The minimum height is 140 px per row, so 5 rows give 700 px and no rows give 0.
                contentView!!.findViewById<com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView>(R.id.listView3).setMinimumHeight(
                    data2.size * 140
                )
                (contentView!!.findViewById<com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView>(
                    R.id.listView3
                ) as com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView).setMode(
                    PullToRefreshBase.Mode.DISABLED
                )
                // The adapter goes on the inner ListView, not on the pull-to-refresh wrapper.
                view1 = contentView!!.findViewById<PullToRefreshListView>(R.id.listView3).refreshableView
            }
            2-> {
                data?.let {
                    if (data.categoryLevel2Table != null) {
                        // Same bounds rule as the area case: i must index into
                        // categoryLevel2Table.
                        val tables = data.categoryLevel2Table!!.get(i)
                        if (tables != null) {
                            val tableData = tables!!.data
                            if (tableData != null) {
                                if (tableData.body != null) {
                                    for (tableBody in tableData.body!!) {
                                        val bean =  ExcelTwoBean()
                                        bean.name = tableBody.categoryLv2Name
                                        bean.stl = tableBody.penetrationRate
                                        bean.sdxs = tableBody.salesAmount
                                        bean.o2o = tableBody.o2oSalesAmount
                                        bean.tgxs = tableBody.groupPurchaseAmount
                                        bean.ysdc = tableBody.budgetReached
                                        bean.kdj = tableBody.customerOrderPrice
                                        data2.add(bean)
                                    }
                                }
                            }
                        }
                    }
                }
                contentView!!.findViewById<com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView>(
                    R.id.listView6
                ).setVisibility(View.VISIBLE)
                contentView!!.findViewById<com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView>(
                    R.id.listView3
                ).setVisibility(View.GONE)
                contentView!!.findViewById<com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView>(R.id.listView6).setMinimumHeight(
                    data2.size * 140
                )
                (contentView!!.findViewById<com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView>(
                    R.id.listView6
                ) as com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView).setMode(
                    PullToRefreshBase.Mode.DISABLED
                )
                view1 = contentView!!.findViewById<PullToRefreshListView>(R.id.listView6).refreshableView
            }
        }

        // Only type 1 turns on the adapter's "more" display. Types 0 and 2 turn it off, so a value
        // left from an earlier call never carries over.
        if(type == 1) {
            mAdapter3?.setMoreShow(true)
        }else{
            mAdapter3?.setMoreShow(false)
        }
        mAdapter3?.setData(data2, type)

        mAdapter3?.excelOnclick(this)

        contentView.findViewById<View>(R.id.head3).setFocusable(true)
        contentView.findViewById<View>(R.id.head3).setClickable(true)
        // The header and the row list get the same listener instance, so touches on either go
        // through one handler.
        contentView.findViewById<View>(R.id.head3).setOnTouchListener(mHeadListTouchLinstener2)
        view1?.setOnTouchListener(mHeadListTouchLinstener2)
        view1?.setAdapter(mAdapter3)

    }


    /**
     * Builds one title entry per second-level table, in table order. A null table list leaves the
     * strip empty. A null entry throws at the !! below.
     */
    fun showExcelThreeTitle(data: HomeData?, type: Int) {
        var data2 = ArrayList<ExcelThreeTitleBean>()
        when(type) {
            0, 1-> {
                data?.let {
                    if (data.areaLevel2Table != null) {
                        for (tables in data.areaLevel2Table!!) {
                            val bean = ExcelThreeTitleBean()
                            bean.id = tables!!.code
                            bean.name = tables!!.name
                            data2.add(bean)
                            val headView = contentView.findViewById<View>(R.id.head3)
                            if (headView != null) {
                                val text1 = headView.findViewById<TextView>(R.id.textView1)
                                // This is set once per entry with the same value. With no entries,
                                // textView1 keeps whatever text it had before.
                                text1?.text = Constants.shopThree
                            }
                        }
                    }
                }
            }
            2-> {
                data?.let {
                    if (data.categoryLevel2Table != null) {
                        for (tables in data.categoryLevel2Table!!) {
                            val bean =  ExcelThreeTitleBean()
                            bean.id = tables!!.code
                            bean.name = tables!!.name
                            data2.add(bean)
                            val headView = contentView.findViewById<View>(R.id.head3)
                            if (headView != null) {
                                val text1 = headView.findViewById<TextView>(R.id.textView1)
                                text1?.text = Constants.categoryThree
                            }
                        }
                    }
                }
            }
        }
        contentView.findViewById<HorizontalListView>(R.id.horizontal_lv).setVisibility(View.VISIBLE)
        // textView1 is shown even when the loop never set its text.
        contentView.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.setVisibility(View.VISIBLE)
        contentView.findViewById<View>(R.id.head3).setVisibility(View.VISIBLE)
        // The "more" icon is always hidden here, whatever the type.
        contentView.findViewById<ImageView>(R.id.more).setVisibility(View.GONE)
        // A new adapter is created on each call and replaces the earlier one.
        mHorizontalListViewAdapter = HorizontalListViewAdapter(this)
        mHorizontalListViewAdapter?.setData(data2)
        contentView.findViewById<HorizontalListView>(R.id.horizontal_lv)?.setAdapter(mHorizontalListViewAdapter)
    }

}
