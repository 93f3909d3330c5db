package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelThreeTitleBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.current.area.HorizontalListViewAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.businessreport.weight.HorizontalListView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class BusinessFormatsActivity :
    BaseActivity(),
    OnDateSetListener,
    BusinessBaseContract.View,
    ExcelThreeAdapter.excelOnclicks,
    BusinessFormatsContract.View,
    TodayExcelTwoAdapter.excelOnclicks,
    ExcelTwoAdapter.excelOnclicks {

    /**
     * This must be assigned before either method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View
    private var date: String? = null


    private var mHorizontalListViewAdapter: HorizontalListViewAdapter? = null
    private var yearData: MonthHomeData? = null

    // Builds the month horizontal title list from the level-2 area table
    fun showMonthExcelThreeTitle(toadyData: MonthHomeData?) {
        val list = ArrayList<ExcelThreeTitleBean>()
        // A null toadyData or areaLevel2Table gives an empty list, yet the list view is still made
        // visible with that empty adapter.
        toadyData?.areaLevel2Table?.forEach { table ->
            val titleBean = ExcelThreeTitleBean()
            titleBean.id = table.code
            titleBean.name = table.name
            list.add(titleBean)
        }
        contentView.findViewById<HorizontalListView>(R.id.month_horizontal_lvs).visibility = View.VISIBLE
        // A new adapter is built on each call and replaces the previous one, so titles never
        // accumulate.
        mHorizontalListViewAdapter = HorizontalListViewAdapter(this)
        mHorizontalListViewAdapter?.setData(list)
        contentView.findViewById<HorizontalListView>(R.id.month_horizontal_lvs)?.setAdapter(mHorizontalListViewAdapter)
    }

    /**
     * 数据部分
     */
    override fun showYearData(issue: MonthHomeBean) {
        // The toast does not end the method. The refresh still finishes and every view below is
        // still filled from issue.data, which may be null.
        if (issue.message == "NODATA") {//表示当前没有报告返回
            val toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        val year_formats_refreshLayout = contentView.findViewById<SmartRefreshLayout>(R.id.year_formats_refreshLayout)
        // This is called before any data check so the pull-to-refresh indicator stops on every
        // response, including NODATA.
        year_formats_refreshLayout.finishRefresh()
        date = issue.data?.date?.selectYear
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.year_btn1))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.year_btn2))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.year_btn3))
        showYearPartData(issue)
        showYearAreaChart(issue.data?.shopLastYearNetSale, issue.data?.shopNetSale)
        showYearDeparmentChart(issue.data?.categoryPenetrationRate)
        showYearFormatChart(issue.data?.areaLastYearNetSale, issue.data?.areaNetSale)
        showYearExcel(issue.data, 2, 0)
        // This keeps the latest year response; null data stores null.
        yearData = issue.data
        showYearExcelThreeTitle(yearData)
        contentView.findViewById<TextView>(R.id.year_title).setText(Constants.deparmentTwo)
        contentView.findViewById<TextView>(R.id.year_title2).setText(Constants.deparmentFour)
        val view: View? = contentView.findViewById<View>(R.id.year_head2)
        view?.findViewById<TextView>(R.id.today_textView1)?.setText(Constants.deparmentThree)
        val horizontalListView = contentView.findViewById<HorizontalListView>(R.id.year_horizontal_lvs)
        // This runs last, after the title list is built, so the year list always ends up hidden.
        horizontalListView.visibility=View.GONE
    }


}
