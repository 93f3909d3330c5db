package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.view.View
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.today.AreaLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.AreaNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.BizTypeLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.BizTypeNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.CategoryPenetrationRate
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeData
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessUnitContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 事业部报告
 */
class BusinessUnitActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View,
        BusinessUnitContract.View, ExcelTwoAdapter.excelOnclicks, TodayExcelTwoAdapter.excelOnclicks,
        MonthExcelTwoAdapter.excelOnclicks, YearExcelTwoAdapter.excelOnclicks {
    /**
     * Must be assigned before showTodayBUData runs, or the lateinit access throws.
     */
    lateinit var contentView: View
    private var date: String? = null
    private var todayData: TodayHomeData? = null


    override fun showTodayBUData(issue: TodayHomeBean?) {
        // A null issue or null message makes this false, so no toast is shown. The NODATA case
        // does not return early, and every chart below still runs with whatever fields are
        // present.
        if (issue?.message.equals("NODATA")) {
            Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT).show()
        }
        // The refresh is finished before any rendering, so the spinner stops even when data is
        // missing.
        contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).finishRefresh()
        date = CommonUtils.StringToDate(issue?.data?.date?.selectDate)
        contentView.findViewById<TextView>(R.id.today_excel_title).setText("·  业态销售净额  ·")
        contentView.findViewById<TextView>(R.id.today_excel_title2).setText("·  业态销售  ·")
        contentView.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.setText("业态")
        // today_yt is marked as clicked and today_bm and today_qy are reset, matching the
        // business-type titles set above.
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_yt))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_bm))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_qy))
        showBUpartData(issue)

        val areaLastYearNetSale: AreaLastYearNetSale? = issue?.data?.areaLastYearNetSale
        val areaNetSale: AreaNetSale? = issue?.data?.areaNetSale
        showTodayAreaChart(areaLastYearNetSale, areaNetSale)
        val categoryPenetrationRate: CategoryPenetrationRate? = issue?.data?.categoryPenetrationRate
        showTodayDeparmentChart(categoryPenetrationRate)
        val bizTypeLastYearNetSale: BizTypeLastYearNetSale? = issue?.data?.bizTypeLastYearNetSale
        val bizTypeNetSale: BizTypeNetSale? = issue?.data?.bizTypeNetSale
        showTodayFormatChart(bizTypeLastYearNetSale, bizTypeNetSale)
        showTodayExcel(issue?.data, 1)
        // Saved only after rendering, so the show calls above still see the previous todayData.
        todayData = issue?.data
    }

}
