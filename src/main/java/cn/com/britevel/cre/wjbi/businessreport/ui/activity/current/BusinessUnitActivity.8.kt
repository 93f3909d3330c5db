package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.view.View
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessUnitContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class BusinessUnitActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessUnitContract.View,
        ExcelTwoAdapter.excelOnclicks, TodayExcelTwoAdapter.excelOnclicks, MonthExcelTwoAdapter.excelOnclicks, YearExcelTwoAdapter.excelOnclicks {

    lateinit var contentView :View
    private var date: String? = null
    private var yearData:MonthHomeData?=null

    override fun showYearData(issue: MonthHomeBean) {
        // A "NODATA" reply only shows a toast and does not return, so the rest of the method still
        // runs with whatever data came back.
        if (issue.message == "NODATA") {
            val toast = Toast.makeText(this@BusinessUnitActivity, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        // Ends the pull-to-refresh on every reply, including "NODATA".
        contentView.findViewById<SmartRefreshLayout>(R.id.year_refreshLayout).finishRefresh()
        //日期原信息
        date = CommonUtils.StringToDate(issue.data?.date?.selectDate)
        // Every reply marks the first year button as selected and the other two as unselected.
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.year_btn1))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.year_btn2))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.year_btn3))
        //头标题
        contentView.findViewById<TextView>(R.id.year_title).text = "·  业态销售净额  ·"
        contentView.findViewById<TextView>(R.id.year_title2).text = "·  业态销售  ·"
        // If year_head2 is missing, the safe calls skip the label instead of throwing.
        val view2 = contentView?.findViewById<View>(R.id.year_head2)
        view2?.findViewById<TextView>(R.id.today_textView1)?.text = "业态"

        //部分数据展示
        showYearPartData(issue)
        //图表
        showYearAreaChart(issue.data?.areaLastYearNetSale, issue.data?.areaNetSale)
        showYearDeparmentChart(issue.data?.categoryPenetrationRate)
        showYearFormatChart(issue.data?.bizTypeLastYearNetSale, issue.data?.bizTypeNetSale)
        //表格
        showYearExcel(issue.data,1)
        // Set only after all rendering calls, and may be null.
        yearData = issue.data
    }
}
