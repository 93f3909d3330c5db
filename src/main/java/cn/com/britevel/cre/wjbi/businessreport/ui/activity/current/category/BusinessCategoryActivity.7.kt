package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.view.View
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

class BusinessCategoryActivity : BaseActivity() , OnDateSetListener, BusinessBaseContract.View, BusinessCategoryContract.View {

    private var date: String? = null
    private var yearData: MonthHomeData? = null
    lateinit var contentView: View
    private val mYearHeadListTouchLinstener : View.OnTouchListener

    override fun showYearData(issue: MonthHomeBean) {
        // A "NODATA" message only shows a toast and does not return, so the refresh is still
        // finished and every view below is refilled from whatever data came back.
        if(issue.message.equals("NODATA")) {
            Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT).show()
        }
        contentView.findViewById<SmartRefreshLayout>(R.id.year_category_refreshLayout).finishRefresh()
        date = CommonUtils.StringToDate(issue.data?.date?.selectDate)
        CommonUtils.showOnclickStatus(contentView.findViewById(R.id.year_btn1))
        CommonUtils.showStatus(contentView.findViewById(R.id.year_btn2))
        CommonUtils.showStatus(contentView.findViewById(R.id.year_btn3))
        contentView.findViewById<TextView>(R.id.year_title).text = "·  业态销售净额  ·"
        contentView.findViewById<TextView>(R.id.year_title2).text = "·  业态销售  ·"
        var mheadView2 = contentView.findViewById<View>(R.id.year_head2)
        if (mheadView2 != null) {
            // The header's first column is labelled "业态" because showYearData always fills the
            // table from the business-type rows (todayType 1).
            var textView: TextView? = mheadView2.findViewById(R.id.today_textView1)
            if (textView != null)
                textView.text = "业态"
        }
        showYearPartData(issue)
        showYearAreaChart(issue.data?.areaLastYearNetSale,issue.data?.areaNetSale)
        showYearFormatChart(issue.data?.bizTypeLastYearNetSale,issue.data?.bizTypeNetSale)
        showYearExcel(issue.data,1)
        // yearData is kept only after every view has been filled from it.
        yearData = issue.data
    }

    // todayType 0 fills the list from the area table, 1 from the business-type table.
    fun showYearExcel(data: MonthHomeData?, todayType: Int){
        var mExcelBeanList : ArrayList<ExcelTwoBean?> = ArrayList<ExcelTwoBean?>();
        var excelModel: ExcelTwoBean? = null
        var listView: ListView? = null
        // A todayType other than 0 or 1 leaves listView null, so no list is made visible or wired,
        // but the adapter still receives the empty list.
        when(todayType) {
            0 -> {
                if(data!=null && data.areaTable!=null && data.areaTable?.body!=null )  {
                    val body1 = data.areaTable?.body
                    body1?.forEach {
                        // A new bean is built for each row so that list entries never share one
                        // object.
                        excelModel = ExcelTwoBean(null,null,null,null,
                            null,null,null,null,null,null,null,null,null,null,
                            null,null,null,null,null,null,null,null,null,null,
                            null,null,null,null,null,null,null,null,-1,null)
                        excelModel!!.name = it.areaName
                        excelModel!!.sdkl = it.passengerFlow
                        excelModel!!.sdxs = it.netSales
                        excelModel!!.o2o = it.grossProfitRate
                        excelModel!!.tgxs = it.netInventory
                        excelModel!!.ysdc = it.inventoryDaysOfTurnover
                        excelModel!!.kdj = it.customerOrderPrice
                        excelModel!!.id= it.areaCode
                        mExcelBeanList.add(excelModel)
                    }
                }
                // Only one of year_listView2, year_listView5 and year_listView4 is visible after
                // either branch. year_listView4 is hidden in both.
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.GONE
                // The list is given enough minimum height for every row, at 140 px each, e.g. 5
                // rows give 700 px. An empty or missing table gives 0.
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2)!!.minimumHeight = mExcelBeanList.size * 140;
                // Pull-to-refresh is turned off on the list itself. The reload is ended on
                // year_category_refreshLayout in showYearData.
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2)!!.mode = PullToRefreshBase.Mode.DISABLED;
                listView = contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).refreshableView
            }
            1 -> {
                if(data!=null && data.bizTypeTable!=null && data.bizTypeTable?.body!=null )  {
                    val body = data.bizTypeTable?.body
                    body?.forEach {
                        excelModel = ExcelTwoBean(null,null,null,null,
                            null,null,null,null,null,null,null,null,null,null,
                            null,null,null,null,null,null,null,null,null,null,
                            null,null,null,null,null,null,null,null,-1,null)
                        excelModel!!.name = it.bizTypeName
                        excelModel!!.sdxs = it.netSales
                        excelModel!!.o2o = it.grossProfitRate
                        excelModel!!.tgxs = it.netInventory
                        excelModel!!.ysdc = it.inventoryDaysOfTurnover
                        excelModel!!.kdj = it.customerOrderPrice
                        excelModel!!.id = it.bizType
                        excelModel!!.sdkl = it.passengerFlow
                        mExcelBeanList.add(excelModel)
                    }
                }
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView4).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5)!!.minimumHeight = mExcelBeanList.size * 140;
                contentView.findViewById<PullToRefreshListView>(R.id.year_listView5)!!.mode = PullToRefreshBase.Mode.DISABLED;
                listView = contentView.findViewById<PullToRefreshListView>(R.id.year_listView5).refreshableView
            }
        }
        // The header and the list share one touch listener, so touches on either go through the
        // same handler.
        var mheadView2 = contentView.findViewById<View>(R.id.year_head2)
        mheadView2.isFocusable = true
        mheadView2.isClickable = true
        mheadView2.setOnTouchListener(mYearHeadListTouchLinstener)
        // When mYearAdapter is null the rows are dropped and the list is given a null adapter.
        mYearAdapter?.setData(mExcelBeanList,todayType)
        listView?.setOnTouchListener(mYearHeadListTouchLinstener)
        listView?.adapter = mYearAdapter
    }
}
