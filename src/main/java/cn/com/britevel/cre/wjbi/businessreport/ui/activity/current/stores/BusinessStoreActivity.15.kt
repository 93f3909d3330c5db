package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.view.View
import android.widget.ImageView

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

class BusinessStoreActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessStoreContract.View  {

    lateinit var contentView: View

    private var mHorizontalListViewAdapter : HorizontalListViewAdapter? = null

    private val mHeadListTouchLinstener: View.OnTouchListener

    private val mHeadListTouchLinstener2: View.OnTouchListener

    /**
     * Fills the second-level table from the categoryLevel2Table entry at index; a null homeData,
     * entry or body leaves the list empty, but the table is still shown.
     */
    fun showExcelThree(homeData: HomeData?, index: Int) {
        val list: ArrayList<ExcelTwoBean> = ArrayList()
        var bean: ExcelTwoBean
        homeData?.apply {
            categoryLevel2Table?.apply {

                val l= this[index]?.data?.body
                l?.apply {
                    for (body in this) {
                        bean = ExcelTwoBean()
                        bean.name = body.categoryLv2Name
                        bean.sdxs = body.salesAmount
                        bean.stl = body.penetrationRate
                        bean.o2o = body.o2oSalesAmount
                        bean.tgxs = body.groupPurchaseAmount
                        bean.ysdc = body.budgetReached
                        bean.kdj = body.customerOrderPrice
                        list.add(bean)
                    }
                }
            }
        }
        contentView.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.VISIBLE
        // Reserves 140 px per row, so 5 rows give a minimum height of 700 px and an empty list
        // gives 0.
        contentView.findViewById<PullToRefreshListView>(R.id.listView3).minimumHeight = list.size * 140
        // Pull-to-refresh is switched off, so this list only displays rows.
        contentView.findViewById<PullToRefreshListView>(R.id.listView3).mode = PullToRefreshBase.Mode.DISABLED
        val lv = contentView.findViewById<PullToRefreshListView>(R.id.listView3).refreshableView
        mAdapter3?.setData(list, 2, 1)
        // A clickable header keeps receiving the rest of a gesture even when the listener doesn't
        // consume the down event.
        contentView.findViewById<View>(R.id.head3).isFocusable = true
        contentView.findViewById<View>(R.id.head3).isClickable = true
        // Header and rows share one listener so touches on either go through the same handler;
        // table two uses a separate listener.
        contentView.findViewById<View>(R.id.head3).setOnTouchListener(mHeadListTouchLinstener2)
        lv?.setOnTouchListener(mHeadListTouchLinstener2)
        lv?.adapter = mAdapter3
    }

    fun showExcelThreeTitle(homeData: HomeData?) {
        val listTitle: ArrayList<ExcelThreeTitleBean> = ArrayList()
        var beanTitle: ExcelThreeTitleBean
        // Titles keep the table's order, so a position in this strip is the same index
        // showExcelThree reads from categoryLevel2Table.
        homeData?.categoryLevel2Table?.apply {
            for (title in this) {
                beanTitle = ExcelThreeTitleBean()
                beanTitle.id = title.code
                beanTitle.name = title.name
                listTitle.add(beanTitle)
            }
        }
        contentView.findViewById<ImageView>(R.id.more).visibility = View.GONE
        contentView.findViewById<HorizontalListView>(R.id.horizontal_lv).visibility = View.VISIBLE
        // A new adapter is built on every call, replacing the previous one.
        mHorizontalListViewAdapter = HorizontalListViewAdapter(this)
        mHorizontalListViewAdapter?.setData(listTitle)
        contentView.findViewById<HorizontalListView>(R.id.horizontal_lv)?.adapter = mHorizontalListViewAdapter
    }

    fun showExcelTwo(homeData: HomeData?) {
        val list: ArrayList<ExcelTwoBean> = ArrayList()
        var bean: ExcelTwoBean
        homeData?.apply {
            categoryTable?.apply {

                body?.apply {
                    for (body in this) {
                        bean = ExcelTwoBean()
                        bean.name = body.categoryName
                        bean.stl = body.penetrationRate
                        bean.sdxs = body.salesAmount
                        bean.o2o = body.o2oSalesAmount
                        bean.tgxs = body.groupPurchaseAmount
                        bean.ysdc = body.budgetReached
                        bean.kdj = body.customerOrderPrice
                        // Unlike the second-level rows, these rows carry the category code as
                        // their id.
                        bean.id = body.categoryCode
                        list.add(bean)
                    }
                }
            }
        }
        contentView.findViewById<PullToRefreshListView>(R.id.listView2).visibility = View.VISIBLE
        contentView.findViewById<PullToRefreshListView>(R.id.listView2).minimumHeight = list.size * 140
        contentView.findViewById<PullToRefreshListView>(R.id.listView2).mode = PullToRefreshBase.Mode.DISABLED
        val lv = contentView.findViewById<PullToRefreshListView>(R.id.listView2).refreshableView
        mAdapter2?.setData(list, 2)
        contentView.findViewById<View>(R.id.head2).isFocusable = true
        contentView.findViewById<View>(R.id.head2).isClickable = true
        contentView.findViewById<View>(R.id.head2).setOnTouchListener(mHeadListTouchLinstener)
        lv?.setOnTouchListener(mHeadListTouchLinstener)
        lv?.adapter = mAdapter2
    }
}
