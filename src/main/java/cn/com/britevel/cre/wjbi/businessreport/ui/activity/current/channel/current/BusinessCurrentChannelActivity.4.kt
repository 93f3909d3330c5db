package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current

import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelData
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayChannelExcelAdapter
import com.britevel.crv.mc.ui.activity.main.BusinessCurrentChannelContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView
import org.jetbrains.anko.find

/**
 * Acts as the view of BusinessCurrentChannelContract and receives row clicks from
 * TodayChannelExcelAdapter.
 */
class BusinessCurrentChannelActivity : BaseActivity(), OnDateSetListener, BusinessCurrentChannelContract.View, TodayChannelExcelAdapter.excelOnclicks {
    lateinit var contentView: View

    /**
     * Returns false, so touches are never consumed here and the header and list keep their normal
     * touch handling.
     */
    private val mHeadListTouchLinstener: View.OnTouchListener = View.OnTouchListener { _, _ -> false }
    private val mThreeHeadListTouchLinstener: View.OnTouchListener = View.OnTouchListener { _, _ -> false }
    /**
     * Filled only for the area tab (type 1). It is cleared on every showTodayExcel call, so after
     * tab 0 or 2 it is empty.
     */
    private var shopListDatas: ArrayList<ExcelTwoBean>? = ArrayList()



    // Fills the today table for the chosen tab (0: business type, 1: area, 2: pay type)
    // and shows the matching header and list view.
    override fun showTodayExcel(data: ChannelData?, type: Int) {
        // A new list on each call, so the adapter never shares rows with an earlier tab.
        val excelDatas = ArrayList<ExcelTwoBean>()
        shopListDatas?.clear()

        // A type other than 0, 1 or 2 changes no view, but shopListDatas has already been cleared.
        when (type) {
            0 -> {
                // A null data, table or body leaves excelDatas empty. The list is still shown,
                // with a minimum height of 0.
                data?.bizTypeTable?.body?.forEach {
                    val bean = ExcelTwoBean()
                    bean.name = it.dimName
                    bean.id = it.dimCode
                    // The slot names do not follow the source field names. This assignment matches
                    // the area tab below.
                    bean.lsje = it.o2oSaleValue
                    bean.stl = it.o2oTrafficQty
                    bean.sdkl = it.o2oTrafficValue
                    bean.kdj = it.offlineSaleValue
                    bean.xsje = it.offlineTrafficQty
                    bean.xxje = it.offlineTrafficValue
                    excelDatas.add(bean)
                }
                contentView.find<View>(R.id.today_channel_head2).visibility = View.VISIBLE
                contentView.find<View>(R.id.today_channel_head3).visibility = View.GONE
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView).visibility = View.VISIBLE
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView2).visibility = View.GONE
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView3).visibility = View.GONE

                // Minimum height is 140 px per row, so 5 rows give 700 px.
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView).minimumHeight = excelDatas.size * (140)
                // Turns off pull-to-refresh for this table.
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView).mode = PullToRefreshBase.Mode.DISABLED
                var listView: ListView? = contentView.find<PullToRefreshListView>(R.id.today_channel_listView).refreshableView
                contentView.find<View>(R.id.today_channel_head2).isFocusable = true
                contentView.find<View>(R.id.today_channel_head2).isClickable = true
                contentView.find<View>(R.id.today_channel_head2).setOnTouchListener(mHeadListTouchLinstener)
                mTodayAdapter?.setMoreShow(true)

                mTodayAdapter?.setData(excelDatas, 0)
                mTodayAdapter?.excelOnclick(this)
                listView?.setOnTouchListener(mHeadListTouchLinstener)
                listView?.adapter = mTodayAdapter
            }
            1 -> {
                data?.areaTable?.body?.forEach {
                    val bean = ExcelTwoBean()
                    bean.name = it.dimName
                    bean.id = it.dimCode
                    bean.lsje = it.o2oSaleValue
                    bean.stl = it.o2oTrafficQty
                    bean.sdkl = it.o2oTrafficValue
                    bean.kdj = it.offlineSaleValue
                    bean.xsje = it.offlineTrafficQty
                    bean.xxje = it.offlineTrafficValue
                    excelDatas.add(bean)
                    // Only area rows are also kept in shopListDatas.
                    shopListDatas?.add(bean)
                }
                contentView.find<View>(R.id.today_channel_head2).visibility = View.VISIBLE
                contentView.find<View>(R.id.today_channel_head3).visibility = View.GONE
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView2).visibility = View.VISIBLE
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView3).visibility = View.GONE
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView).visibility = View.GONE

                contentView.find<PullToRefreshListView>(R.id.today_channel_listView2).minimumHeight = excelDatas.size * (140)
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView2).mode = PullToRefreshBase.Mode.DISABLED
                var listView: ListView? = contentView.find<PullToRefreshListView>(R.id.today_channel_listView2).refreshableView
                contentView.find<View>(R.id.today_channel_head2).isFocusable = true
                contentView.find<View>(R.id.today_channel_head2).isClickable = true
                contentView.find<View>(R.id.today_channel_head2).setOnTouchListener(mHeadListTouchLinstener)
                mTodayAdapter?.setData(excelDatas, 1)
                mTodayAdapter?.setMoreShow(true)
                mTodayAdapter?.excelOnclick(this)
                listView?.setOnTouchListener(mHeadListTouchLinstener)
                listView?.adapter = mTodayAdapter
            }
            2 -> {
                data?.payTypeTable?.body?.forEach {
                    val bean = ExcelTwoBean()
                    // Only four slots are set for pay type. The other slots keep the defaults of a
                    // new ExcelTwoBean.
                    bean.name = it.mapPayName
                    bean.lsje = it.payQty
                    bean.stl = it.payValue
                    bean.sdkl = it.payValueRatio
                    excelDatas.add(bean)
                }
                contentView.find<View>(R.id.today_channel_head2).visibility = View.GONE
                contentView.find<View>(R.id.today_channel_head3).visibility = View.VISIBLE
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView3).visibility = View.VISIBLE
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView2).visibility = View.GONE
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView).visibility = View.GONE

                contentView.find<PullToRefreshListView>(R.id.today_channel_listView3).minimumHeight = excelDatas.size * (140)
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView3).mode = PullToRefreshBase.Mode.DISABLED
                var listView: ListView? = contentView.find<PullToRefreshListView>(R.id.today_channel_listView3).refreshableView
                contentView.find<View>(R.id.today_channel_head3).isFocusable = true
                contentView.find<View>(R.id.today_channel_head3).isClickable = true
                // The pay type table uses the second header (head3) and its own touch listener,
                // which also never consumes touches.
                contentView.find<View>(R.id.today_channel_head3).setOnTouchListener(mThreeHeadListTouchLinstener)
                // Unlike tabs 0 and 1, no excelOnclick callback is registered here.
                mTodayAdapter?.setData(excelDatas, 2)
                mTodayAdapter!!.setMoreShow(false)
                listView?.setOnTouchListener(mThreeHeadListTouchLinstener)
                listView?.adapter = mTodayAdapter
            }
        }
    }

}
