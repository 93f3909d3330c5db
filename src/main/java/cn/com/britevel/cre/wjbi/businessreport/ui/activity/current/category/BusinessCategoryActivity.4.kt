package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.view.View
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeData
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class BusinessCategoryActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessCategoryContract.View {



    /**
     * Must be assigned before either show method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View
    /**
     * Both the today and month handlers overwrite this, so it holds the selected date of whichever
     * response arrived last.
     */
    private var date: String? = null
    private var todayData: TodayHomeData? = null
    private var monthData: MonthHomeData? = null


    /**
     *所选日期为当天数据
     */
    override fun showTodayCategoryData(issue: TodayHomeBean?) {
        // The nullable equals extension returns false when issue or message is null, so a null
        // response shows no toast. The toast does not stop rendering below.
        if (issue?.message.equals("NODATA")) {
            val toast = Toast.makeText(this@BusinessCategoryActivity, "\u6570\u636e\u6682\u65e0\u751f\u6210\uff0c\u8bf7\u7a0d\u540e", Toast.LENGTH_SHORT)
            toast.show()
        }
        // Runs on every response, including NODATA, so the refresh spinner always stops.
        contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).finishRefresh()
        val selectDate = issue?.data?.date?.selectDate
        this.date = CommonUtils.StringToDate(selectDate)
        contentView.findViewById<TextView>(R.id.today_excel_title).text = "\u00b7  \u4e1a\u6001\u9500\u552e\u51c0\u989d  \u00b7"
        contentView.findViewById<TextView>(R.id.today_excel_title2).text = "\u00b7  \u4e1a\u6001\u9500\u552e  \u00b7"
        // Safe calls skip the label silently when today_head2 is absent from contentView.
        contentView.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "\u4e1a\u6001"
        // today_yt gets the clicked style and the other two buttons are reset.
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_yt))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_bm))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_md))
        showBUpartData(issue)
        val areaLastYearNetSale = issue?.data?.areaLastYearNetSale
        val areaNetSale = issue?.data?.areaNetSale
        showTodayAreaChart(areaLastYearNetSale, areaNetSale)
        val bizTypeLastYearNetSale = issue?.data?.bizTypeLastYearNetSale
        val bizTypeNetSale = issue?.data?.bizTypeNetSale
        showTodayFormatChart(bizTypeLastYearNetSale, bizTypeNetSale)
        showTodayExcel(issue?.data, 1)
        // Stored only after rendering; a null issue clears the cached data.
        this@BusinessCategoryActivity.todayData = issue?.data
    }

    /**
     * Unlike the today handler, issue is non-null here, so only data is null-checked.
     */
    override fun showMonthData(issue: MonthHomeBean) {
        if (issue.message.equals("NODATA")) {
            val toast = Toast.makeText(this@BusinessCategoryActivity, "\u6570\u636e\u6682\u65e0\u751f\u6210\uff0c\u8bf7\u7a0d\u540e", Toast.LENGTH_SHORT)
            toast.show()
        }
        contentView.findViewById<SmartRefreshLayout>(R.id.month_category_refreshLayout).finishRefresh()
        val selectDate = issue.data?.date?.selectDate
        this@BusinessCategoryActivity.date = CommonUtils.StringToDate(selectDate)
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.month_btn1))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.month_btn2))
        contentView.findViewById<TextView>(R.id.month_title).text = "\u00b7  \u4e1a\u6001\u9500\u552e\u51c0\u989d  \u00b7"
        contentView.findViewById<TextView>(R.id.month_title2).text = "\u00b7  \u4e1a\u6001\u9500\u552e  \u00b7"
        contentView.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "\u4e1a\u6001"

        showMonthPartData(issue)
        showMonthAreaChart(issue.data?.areaLastYearNetSale, issue.data?.areaNetSale)
        showMonthFormatChart(issue.data?.bizTypeLastYearNetSale, issue.data?.bizTypeNetSale)
        showMonthExcel(issue.data, 1)
        this@BusinessCategoryActivity.monthData = issue.data
    }



    }
