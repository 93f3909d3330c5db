package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.view.View
import android.widget.ImageView
import android.widget.ListView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelThreeTitleBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.current.area.HorizontalListViewAdapter
import cn.com.britevel.cre.wjbi.businessreport.weight.HorizontalListView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

class BusinessCategoryActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessCategoryContract.View {

    private val mHeadListTouchLinstener : View.OnTouchListener

    private var mHorizontalListViewAdapter: HorizontalListViewAdapter?=null


    /**
     * Must be assigned before either show method runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View

    /**
     * 显示三级标题
     */
    fun showExcelThreeTitle(data: HomeData?, type: Int) {
        val list = ArrayList<ExcelThreeTitleBean>()
        var data2: ExcelThreeTitleBean?
        when (type) {

            0 -> {
                // 地区类型
                data?.let {
                    it.areaLevel2Table?.let {
                        it.forEach {
                            data2 = ExcelThreeTitleBean()
                            data2?.id = it.code
                            data2?.name = it.name
                            list.add(data2!!)
                        }
                    }
                }

            }

            1 -> {
                // 业务类型
                data?.let {
                    it.bizTypeLevel2Table?.let {
                        it.forEach {
                            data2 = ExcelThreeTitleBean()
                            data2?.id = it.code
                            data2?.name = it.name
                            list.add(data2!!)
                        }
                    }
                }
            }

        }

        contentView.findViewById<HorizontalListView>(R.id.horizontal_lv).visibility = View.VISIBLE
        contentView.findViewById<ImageView>(R.id.more).visibility = View.GONE

        // A new adapter is built on every call and replaces the previous one. A null data or
        // unknown type still shows the strip, empty.
        mHorizontalListViewAdapter = HorizontalListViewAdapter(this)
        mHorizontalListViewAdapter?.setData(list)
        contentView.findViewById<HorizontalListView>(R.id.horizontal_lv)?.adapter = mHorizontalListViewAdapter
    }

    /**
     * 显示excel二级表的数据
     *
     * @param data 二级表数据
     */
    fun showExcelTwo(data: HomeData?, type: Int) {

        val list = ArrayList<ExcelTwoBean>()
        var data2: ExcelTwoBean?
        var listView : ListView? = null

        when (type) {

            0 -> {// 地区类型
                data?.let {
                    it.areaTable?.let {
                        it.body?.let {
                            it.forEach {
                                data2 = ExcelTwoBean()
                                data2?.name = it.areaName
                                data2?.sdkl = it.passengerFlow
                                data2?.sdxs = it.salesAmount
                                data2?.o2o = it.o2oSalesAmount
                                data2?.tgxs = it.groupPurchaseAmount
                                data2?.ysdc = it.budgetReached
                                data2?.kdj = it.customerOrderPrice
                                // Each row's id carries the area code, and bizType in the business
                                // branch.
                                data2?.id = it.areaCode

                                list.add(data2!!)
                            }
                        }
                    }
                }

                // Only one of listView2 and listView4 is visible at a time. Each type shows its
                // own and hides the other.
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.GONE

                // Minimum height is in pixels, 140 per row, so 5 rows give 700 px and an empty
                // list gives 0.
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).minimumHeight = list.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).mode = PullToRefreshBase.Mode.DISABLED
                // The adapter and touch listener go on the inner ListView, not on the
                // pull-to-refresh wrapper.
                listView = contentView.findViewById<PullToRefreshListView>(R.id.listView2).refreshableView
            }

            1 -> {// 业务类型
                data?.let {
                    it.bizTypeTable?.let {
                        it.body?.let {
                            it.forEach {
                                data2 = ExcelTwoBean()
                                data2?.name = it.bizTypeName
                                data2?.sdkl = it.passengerFlow
                                data2?.sdxs = it.salesAmount
                                data2?.o2o = it.o2oSalesAmount
                                data2?.tgxs = it.groupPurchaseAmount
                                data2?.ysdc = it.budgetReached
                                data2?.kdj = it.customerOrderPrice
                                data2?.id = it.bizType

                                list.add(data2!!)
                            }
                        }
                    }
                }

                contentView.findViewById<PullToRefreshListView>(R.id.listView4).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.GONE

                contentView.findViewById<PullToRefreshListView>(R.id.listView4).minimumHeight = list.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.listView4).mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView.findViewById<PullToRefreshListView>(R.id.listView4).refreshableView
            }
        }
        // When mAdapter2 is null nothing is updated and the list below also gets a null adapter. A
        // type other than 0 or 1 passes an empty list here and leaves listView null, so only the
        // header gets the listener.
        mAdapter2?.setData(list, type)


        contentView.findViewById<View>(R.id.head2).isFocusable = true
        contentView.findViewById<View>(R.id.head2).isClickable = true
        // The header and the inner list share one touch listener, so both react to the same
        // handler. Making the header clickable lets it keep receiving touch events after the first
        // press.
        contentView.findViewById<View>(R.id.head2).setOnTouchListener(mHeadListTouchLinstener)
        listView?.setOnTouchListener(mHeadListTouchLinstener)
        listView?.adapter = mAdapter2


    }
}
