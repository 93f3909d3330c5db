package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.annotation.SuppressLint
import android.view.MotionEvent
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

/**
 * Implements the click callbacks of four adapters. showYearExcel registers this activity as the
 * year adapter's handler.
 */
class BusinessUnitActivity : BaseActivity(),
    OnDateSetListener,
    BusinessBaseContract.View,
    BusinessUnitContract.View,
    ExcelTwoAdapter.excelOnclicks,
    TodayExcelTwoAdapter.excelOnclicks,
    MonthExcelTwoAdapter.excelOnclicks,
    YearExcelTwoAdapter.excelOnclicks {

    /**
     * This must be assigned before showYearExcel runs. The ?. calls do not guard an uninitialized
     * lateinit, which throws.
     */
    lateinit var contentView: View
    /**
     * Returning true consumes every touch, so the view it is set on never gets its own touch
     * handling. On the year list this stops it from scrolling by itself, which is why its height
     * is set from the row count below.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val mYearHeadListTouchLinstener: View.OnTouchListener =
        @SuppressLint("ClickableViewAccessibility")
        object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                //返回true代表这个事件已经被处理了
                return true
            }
        }

    /**************************************年******************************************/
    /**
     * 年报表赋值
     */
    fun showYearExcel(data: MonthHomeData?, todayType: Int) {
        // If data or its table is null, no rows are added, but the chosen list is still shown and
        // gets empty data.
        var lv: ListView? = null
        var excelTwoBean: ExcelTwoBean? = null
        var list = ArrayList<ExcelTwoBean>()
        // All five header icons are reset to the same drawable on every call, so icons changed by
        // an earlier call do not carry over.
        contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)
            ?.findViewById<ImageView>(R.id.today_je_img)?.background =
            resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)
            ?.findViewById<ImageView>(R.id.today_kl_imgs)?.background =
            resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)
            ?.findViewById<ImageView>(R.id.today_mll_img)?.background =
            resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)
            ?.findViewById<ImageView>(R.id.today_kcje_img)?.background =
            resources.getDrawable(R.drawable.xuanzejiaobiao)
        contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)
            ?.findViewById<ImageView>(R.id.today_kcts_img)?.background =
            resources.getDrawable(R.drawable.xuanzejiaobiao)

        // Each table type fills its own list view and hides the other two: 0 is areas in
        // year_listView2, 1 is business types in year_listView5, 2 is categories in
        // year_listView4. Any other value leaves lv null and list empty, so visibility is
        // unchanged and the adapter is not attached.
        when (todayType) {
            0 -> {
                val areaTable = data?.areaTable
                areaTable?.body?.forEach {
                    excelTwoBean = ExcelTwoBean()
                    excelTwoBean?.name = it.areaName
                    excelTwoBean?.sdkl = it.passengerFlow
                    excelTwoBean?.sdxs = it.netSales
                    excelTwoBean?.o2o = it.grossProfitRate
                    excelTwoBean?.tgxs = it.netInventory
                    excelTwoBean?.ysdc = it.inventoryDaysOfTurnover
                    excelTwoBean?.kdj = it.customerOrderPrice
                    excelTwoBean?.id = it.areaCode
                    list.add(excelTwoBean!!)
                }
                contentView?.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility =
                    View.VISIBLE
                contentView?.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility =
                    View.GONE
                contentView?.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility =
                    View.GONE
                // Sized to show every row at once, with 140 per row: 5 rows give 700. An empty or
                // null table gives 0.
                contentView?.findViewById<PullToRefreshListView>(R.id.year_listView2).minimumHeight =
                    140 * list.size
                // Turns pull-to-refresh off, because this table does not reload by pulling.
                contentView?.findViewById<PullToRefreshListView>(R.id.year_listView2).mode =
                    PullToRefreshBase.Mode.DISABLED
                lv = contentView?.findViewById<PullToRefreshListView>(R.id.year_listView2).refreshableView
            }
            1 -> {
                val depTable = data?.bizTypeTable
                depTable?.body?.forEach {
                    excelTwoBean = ExcelTwoBean()
                    excelTwoBean?.name = it.bizTypeName
                    excelTwoBean?.sdxs = it.netSales
                    excelTwoBean?.o2o = it.grossProfitRate
                    excelTwoBean?.tgxs = it.netInventory
                    excelTwoBean?.ysdc = it.inventoryDaysOfTurnover
                    excelTwoBean?.kdj = it.customerOrderPrice
                    excelTwoBean?.id = it.bizType
                    excelTwoBean?.sdkl = it.passengerFlow
                    list.add(excelTwoBean!!)
                }
                contentView?.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility =
                    View.VISIBLE
                contentView?.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility =
                    View.GONE
                contentView?.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility =
                    View.GONE
                contentView?.findViewById<PullToRefreshListView>(R.id.year_listView5).minimumHeight =
                    140 * list.size
                contentView?.findViewById<PullToRefreshListView>(R.id.year_listView5).mode =
                    PullToRefreshBase.Mode.DISABLED
                lv = contentView?.findViewById<PullToRefreshListView>(R.id.year_listView5).refreshableView
            }
            2 -> {
                val categoryTable = data?.categoryTable
                categoryTable?.body?.forEach {
                    excelTwoBean = ExcelTwoBean()
                    excelTwoBean?.name = it.categoryName
                    // Categories fill stl from penetrationRate and leave sdkl unset. Tables 0 and
                    // 1 do the reverse.
                    excelTwoBean?.stl = it.penetrationRate
                    excelTwoBean?.sdxs = it.netSales
                    excelTwoBean?.o2o = it.grossProfitRate
                    excelTwoBean?.tgxs = it.netInventory
                    excelTwoBean?.ysdc = it.inventoryDaysOfTurnover
                    excelTwoBean?.kdj = it.customerOrderPrice
                    excelTwoBean?.id = it.categoryCode
                    list.add(excelTwoBean!!)
                }
                contentView?.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility =
                    View.VISIBLE
                contentView?.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility =
                    View.GONE
                contentView?.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility =
                    View.GONE
                contentView?.findViewById<PullToRefreshListView>(R.id.year_listView4).minimumHeight =
                    140 * list.size
                contentView?.findViewById<PullToRefreshListView>(R.id.year_listView4).mode =
                    PullToRefreshBase.Mode.DISABLED
                lv = contentView?.findViewById<PullToRefreshListView>(R.id.year_listView4).refreshableView

            }
        }
        // The header is made clickable and given the consuming listener, so touches on it stop
        // there.
        contentView?.findViewById<View>(R.id.month_head2).isFocusable = true
        contentView?.findViewById<View>(R.id.month_head2).isClickable = true
        contentView?.findViewById<View>(R.id.month_head2)
            .setOnTouchListener(mYearHeadListTouchLinstener)
        // Data and the click handler are set before the adapter is attached, so the first layout
        // already has the rows.
        mYearAdapter?.setData(list, todayType)
        mYearAdapter?.setMoreShow(true)
        mYearAdapter?.excelOnclick(this)
        lv?.setOnTouchListener(mYearHeadListTouchLinstener)
        lv?.adapter = mYearAdapter
    }

}
