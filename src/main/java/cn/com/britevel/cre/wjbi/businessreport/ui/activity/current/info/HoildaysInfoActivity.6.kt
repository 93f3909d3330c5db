package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info

import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.AreaTable
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.AreaTableBody
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.BizTypeTable
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.Body
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.CategoryTable
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.CategoryTableBody
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.InfoData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayExcelTwoAdapter
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

class HoildaysInfoActivity : BaseActivity(), OnDateSetListener, HoildayExcelTwoAdapter.excelOnclicks,
    HoildaysInfoContract.View {

    /**
     * 页面的根View
     */
    lateinit var contentView: View

    /**
     * 从哪里跳转过来的
     */
    private var from: Int? = null

    /**
     * One instance is shared by the header row and the visible list, so both use the same stored
     * down position.
     */
    private val mMonthHeadListTouchLinstener: View.OnTouchListener = MonthHeadListTouchLinstener()

    /**
     * [初始化Excel]
     */
    fun showHoildayExcel(data: InfoData, todayType: Int) {
        val datas = ArrayList<ExcelTwoBean>()
        var list:ListView? = null
        // Each type shows only its own list and hides the other two: 0 uses hoildays_listView, 1
        // uses hoildays_listView3 and 2 uses hoildays_listView2. Any other value leaves list null,
        // so the listener and adapter are not attached to any list.
        when (todayType) {
            //销售大类类型
            0 -> {
                // A null table or body leaves datas empty, but the list views are still switched
                // and the adapter gets the empty list.
                data.bizTypeTable?.let { bizTypeTable: BizTypeTable ->
                    bizTypeTable.body?.let { body: List<Body> ->
                        body.forEach { on: Body ->
                            val e = ExcelTwoBean()
                            e.name = on.bizTypeName
                            e.sdkl = on.passengerFlow
                            e.sdxs = on.netSales
                            e.o2o = on.grossProfitRate
                            e.tgxs = on.netInventory
                            e.ysdc = on.inventoryDaysOfTurnover
                            e.kdj = on.customerOrderPrice
                            e.id = on.bizType
                            datas.add(e)
                        }
                    }
                }
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView)!!.setVisibility(View.VISIBLE)
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView2)!!.setVisibility(View.GONE)
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView3)!!.setVisibility(View.GONE)
                // Minimum height is 140 px per row, so 5 rows give 700 px and no rows give 0.
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView)!!.setMinimumHeight(datas.size * 140)
                // Pull-to-refresh is turned off so this list works only as a table.
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView)!!.setMode(PullToRefreshBase.Mode.DISABLED)
                list = contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView)!!.refreshableView
            }
            //片区类型
            1 -> {
                data.areaTable?.let { it: AreaTable ->
                    it.body?.let { body: List<AreaTableBody> ->
                        body.forEach { on: AreaTableBody ->
                            val e = ExcelTwoBean()
                            e.name = on.areaName
                            e.sdkl = on.passengerFlow
                            e.sdxs = on.netSales
                            e.o2o = on.grossProfitRate
                            e.tgxs = on.netInventory
                            e.ysdc = on.inventoryDaysOfTurnover
                            e.kdj = on.customerOrderPrice
                            e.id = on.areaCode
                            datas.add(e)
                        }
                    }
                }
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView3)!!.setVisibility(View.VISIBLE)
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView2)!!.setVisibility(View.GONE)
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView)!!.setVisibility(View.GONE)
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView3)!!.setMinimumHeight(datas.size * 140)
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView3)!!.setMode(PullToRefreshBase.Mode.DISABLED)
                list = contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView3)!!.refreshableView
            }
            //销售大类
            2 -> {
                data.categoryTable?.let { it: CategoryTable ->
                    it.body?.let { body: List<CategoryTableBody> ->
                        body.forEach { on: CategoryTableBody ->
                            val e = ExcelTwoBean()
                            e.name = on.categoryName
                            // Category rows fill stl instead of sdkl, so sdkl is left unset for
                            // this type.
                            e.stl = on.penetrationRate
                            e.sdxs = on.netSales
                            e.o2o = on.grossProfitRate
                            e.tgxs = on.netInventory
                            e.ysdc = on.inventoryDaysOfTurnover
                            e.kdj = on.customerOrderPrice
                            e.id = on.categoryCode
                            datas.add(e)
                        }
                    }
                }
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView2)!!.setVisibility(View.VISIBLE)
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView)!!.setVisibility(View.GONE)
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView3)!!.setVisibility(View.GONE)
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView2)!!.setMinimumHeight(datas.size * 140)
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView2)!!.setMode(PullToRefreshBase.Mode.DISABLED)
                list = contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView2)!!.refreshableView
            }
            else -> {
            }
        }

        //执行和月份表头事件
        contentView?.findViewById<View>(R.id.hoildays_head2)!!.setFocusable(true)
        contentView?.findViewById<View>(R.id.hoildays_head2)!!.setClickable(true)
        // Dragging on this header moves the headers through the same listener that the list uses.
        contentView?.findViewById<View>(R.id.hoildays_head2)!!.setOnTouchListener(mMonthHeadListTouchLinstener)
        mHoildayAdapter?.setData(datas, todayType)
        // The more option is shown only when from is 0. A null from counts as not 0.
        if (from != null && from == 0) {
            mHoildayAdapter?.setMoreShow(true)
        } else {
            mHoildayAdapter?.setMoreShow(false)
        }
        // Row clicks come back to this activity through excelOnclicks.
        mHoildayAdapter?.excelOnclick(this)
        list?.setOnTouchListener(mMonthHeadListTouchLinstener)

        // The adapter is attached last, after its data, more flag and click callback are set.
        list?.adapter = mHoildayAdapter
    }

    /**监听ListView的滑动事件
     * 同步滑动headview
     */
    private inner class MonthHeadListTouchLinstener : View.OnTouchListener {
        private var x: Float = 0.toFloat()
        private var action: Int = 0

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            action = event.getAction()

            if (action == MotionEvent.ACTION_DOWN) {
                x = event.getX()
            }

            if (action == MotionEvent.ACTION_MOVE) {
                // The offset is measured from this gesture's down point, not added to an earlier
                // scroll. Dragging 30 px right gives scrollTo(-30, 0), which shifts the header
                // content 30 px right. All three headers get the same offset so they stay aligned.
                contentView?.findViewById<View>(R.id.hoildays_head)?.scrollTo(-(event.getX() - x).toInt(), 0)
                contentView?.findViewById<View>(R.id.hoildays_head2)?.scrollTo(-(event.getX() - x).toInt(), 0)
                contentView?.findViewById<View>(R.id.hoildays_head3)?.scrollTo(-(event.getX() - x).toInt(), 0)
            }

            if (action == MotionEvent.ACTION_CANCEL) {
                x = -x
            }
            // Returning false lets the touched view still handle the event itself, so the list
            // keeps scrolling and its rows stay clickable.
            return false
        }
    }
}
