package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class BusinessFormatsActivity : BaseActivity(),OnDateSetListener,BusinessBaseContract.View,ExcelThreeAdapter.excelOnclicks,BusinessFormatsContract.View,TodayExcelTwoAdapter.excelOnclicks,ExcelTwoAdapter.excelOnclicks{
    lateinit var contentView: View
    private var type=2
    private var datas: HomeData?=null

    override fun showHomeData(issue: HomeBean?) {
        // Only an exact "NODATA" message shows the toast; a null response does not. The method
        // does not return here, so the views below are still reset and filled from whatever data
        // is present.
        if (issue?.message.equals("NODATA")){
            val toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        // Runs on every response, including empty or null ones, so the pull-to-refresh indicator
        // always stops.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        // May be null; anything that later reads datas has to handle that.
        datas=issue?.data
        contentView.findViewById<View>(R.id.head2).setVisibility(View.VISIBLE)
        contentView.findViewById<LinearLayout>(R.id.excel_layout).visibility=View.VISIBLE
        // Each reload puts the selection back on the first button and the sdxs chart and clears
        // the others, so the highlight matches the charts drawn below.
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.button_one))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.button_two))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.button_three))
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.sdxs))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.sdkl))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.kdj))

        contentView.findViewById<TextView>(R.id.excel_title).text=Constants.deparment
        contentView.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text=Constants.deparmentThree
        contentView.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.text=Constants.categoryThree
        shwoPartData(issue?.data)
        val salesAmountTimeSlot = issue?.data?.salesAmountTimeSlot
        val lastYearSalesAmountTimeSlot = issue?.data?.lastYearSalesAmountTimeSlot
        showSdxsChart(salesAmountTimeSlot, lastYearSalesAmountTimeSlot)


        val passengerFlowTimeSlot = issue?.data?.passengerFlowTimeSlot
        val lastYearPassengerFlowTimeSlot = issue?.data?.lastYearPassengerFlowTimeSlot
        showSdklChart(passengerFlowTimeSlot, lastYearPassengerFlowTimeSlot)


        val customerOrderPriceTimeSlot = issue?.data?.customerOrderPriceTimeSlot
        val yearCustomerOrderPriceTimeSlot = issue?.data?.lastYearCustomerOrderPriceTimeSlot
        showKdj(customerOrderPriceTimeSlot, yearCustomerOrderPriceTimeSlot)
        showExcel(issue?.data)
        // Uses the current type (2 until changed), so a reload keeps the table mode the user
        // picked.
        showExcelTwo(issue?.data,type)
        showExcelThreeTitle(issue?.data,type)
        showExcelThree(issue?.data,type,0)
        // Puts the excel toggle back to its normal background after a reload.
        contentView.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_normal)
    }


}
