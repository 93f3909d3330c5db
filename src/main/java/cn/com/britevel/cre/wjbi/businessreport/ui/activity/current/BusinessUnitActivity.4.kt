package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.view.View
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area.BusinessAreaActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.department.BusinessDeparmentActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats.BusinessFormatsActivity
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessUnitContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.jetbrains.anko.startActivity

class BusinessUnitActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessUnitContract.View, ExcelTwoAdapter.excelOnclicks, TodayExcelTwoAdapter.excelOnclicks, MonthExcelTwoAdapter.excelOnclicks, YearExcelTwoAdapter.excelOnclicks {


    lateinit var contentView: View
    private var intentType = 0
    private var date: String? = null
    private var monthData: MonthHomeData? = null

    private var bucode: String? = null

    /**
     * type 0 opens areas, 1 formats and 2 departments; null or any other value opens nothing. The
     * screen name comes from month_avatar_btn, and "from" tells the target which period this is.
     */
    override fun monthOnItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?) {
        if (type == 0) {
            startActivity<BusinessAreaActivity>("position" to position, "data" to data, "bucode" to bucode, "name" to contentView.findViewById<TextView>(R.id.month_avatar_btn).text, "intentType" to intentType, "date" to date, "from" to "month")
        } else if (type == 1)
            startActivity<BusinessFormatsActivity>("position" to position, "data" to data, "bucode" to bucode, "name" to contentView.findViewById<TextView>(R.id.month_avatar_btn).text, "intentType" to intentType, "date" to date, "from" to "month")
        else if (type == 2) {
            startActivity<BusinessDeparmentActivity>("position" to position, "data" to data, "bucode" to bucode, "name" to contentView.findViewById<TextView>(R.id.month_avatar_btn).text, "intentType" to intentType, "date" to date, "from" to "month")
        }
    }

    /**
     * Same mapping as the month handler, but the name comes from year_avatar_btn and "from" is
     * "year".
     */
    override fun yearOnItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?) {
        if (type == 0) {
            startActivity<BusinessAreaActivity>("position" to position, "data" to data, "bucode" to bucode, "name" to contentView.findViewById<TextView>(R.id.year_avatar_btn).text, "intentType" to intentType, "date" to date, "from" to "year")
        } else if (type == 1)
            startActivity<BusinessFormatsActivity>("position" to position, "data" to data, "bucode" to bucode, "name" to contentView.findViewById<TextView>(R.id.year_avatar_btn).text, "intentType" to intentType, "date" to date, "from" to "year")
        else if (type == 2) {
            startActivity<BusinessDeparmentActivity>("position" to position, "data" to data, "bucode" to bucode, "name" to contentView.findViewById<TextView>(R.id.year_avatar_btn).text, "intentType" to intentType, "date" to date, "from" to "year")
        }
    }


    /**
     * Rendering still runs after a NODATA toast, so the charts and tables are drawn from whatever
     * issue.data holds, which may be null.
     */
    override fun showMonthData(issue: MonthHomeBean) {
        if (issue.message.equals("NODATA")) {
            val toast = Toast.makeText(this@BusinessUnitActivity, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        // This stops the pull-to-refresh spinner on every response, including NODATA.
        contentView.findViewById<SmartRefreshLayout>(R.id.month_refreshLayout).finishRefresh()
        // This overwrites the date sent with later drill-down clicks, so those screens use the
        // server's selected date, not the one the user picked.
        date = CommonUtils.StringToDate(issue.data?.date?.selectDate)
        // Each load resets the tabs so the first button is shown as selected.
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.month_btn1))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.month_btn2))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.month_btn3))
        contentView.findViewById<TextView>(R.id.month_title).text = "·  业态销售净额  ·"
        contentView.findViewById<TextView>(R.id.month_title2).text = "·  业态销售  ·"
        // If the header view is not found, the label is skipped instead of throwing.
        contentView.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "业态"
        showMonthPartData(issue)
        showMonthAreaChart(issue.data?.areaLastYearNetSale, issue.data?.areaNetSale)
        showMonthDeparmentChart(issue.data?.categoryPenetrationRate)
        showMonthFormatChart(issue.data?.bizTypeLastYearNetSale, issue.data?.bizTypeNetSale
                ?: null)
        showMonthExcel(issue.data,1)
        // This is assigned only after rendering, so the draw calls above still see the previous
        // load's data here.
        monthData = issue.data

    }


}
