package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.businessreport.weight.HorizontalListView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

// Displays monthly business data: status buttons, titles, and the month
// charts and tables.
class BusinessFormatsActivity : BaseActivity(), BusinessFormatsContract.View,
        ExcelThreeAdapter.excelOnclicks, TodayExcelTwoAdapter.excelOnclicks, ExcelTwoAdapter.excelOnclicks, BusinessBaseContract.View
        , OnDateSetListener {

    lateinit var contentView: View
    private var date: String? = null
    private var monthData: MonthHomeData? = null

    override fun showMonthData(issue: MonthHomeBean) {
        // A "NODATA" message only shows a toast. The method keeps going and still fills every
        // view, passing on whatever of issue.data is null.
        if (issue.message == "NODATA") {
            val toast = Toast.makeText(this, "\u6570\u636e\u6682\u65e0\u751f\u6210\uff0c\u8bf7\u7a0d\u540e", Toast.LENGTH_SHORT)
            toast.show()
        }
        // Stop the refresh animation before filling the views, so it also ends for a "NODATA"
        // response.
        contentView.findViewById<SmartRefreshLayout>(R.id.month_formats_refreshLayout).finishRefresh()
        date = CommonUtils.StringToMonth(issue.data?.date?.selectMonth)
        // Each update marks month_btn1 as the selected button and shows the other two in the plain
        // style.
        val onclickStatus = contentView.findViewById<TextView>(R.id.month_btn1)
        CommonUtils.showOnclickStatus(onclickStatus)
        val onclickStatu2 = contentView.findViewById<TextView>(R.id.month_btn2)
        CommonUtils.showStatus(onclickStatu2)
        val onclickStatu3 = contentView.findViewById<TextView>(R.id.month_btn3)
        CommonUtils.showStatus(onclickStatu3)
        contentView.findViewById<TextView>(R.id.month_title).text = Constants.deparmentTwo
        contentView.findViewById<TextView>(R.id.month_title2).text = Constants.deparmentFour
        // The safe calls skip this title when month_head2 or its text view is absent. The other
        // lookups here throw instead.
        contentView.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView1)?.setText(Constants.deparmentThree)
        showMonthPartData(issue)
        showMonthAreaChart(issue.data?.shopLastYearNetSale, issue.data?.shopNetSale)
        showMonthDeparmentChart(issue.data?.categoryPenetrationRate)
        showMonthFormatChart(issue.data?.areaLastYearNetSale, issue.data?.areaNetSale)
        showMonthExcel(issue.data, 2, 0)
        // Keeps the latest data in the activity for use after this call.
        monthData = issue.data
        showMonthExcelThreeTitle(monthData)
       var horizontalListView = contentView.findViewById<HorizontalListView>(R.id.month_horizontal_lvs)
        // The horizontal list is hidden on every data update.
        horizontalListView.visibility = View.GONE
    }

}
