package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.current.PassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearCustomerOrderPriceTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearPassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearSalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area.BusinessAreaActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.department.BusinessDeparmentActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats.BusinessFormatsActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessUnitContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.util.ArrayList
import org.jetbrains.anko.startActivity

/**
 * Screen for one business unit's report; it also handles table row taps from the today, month and
 * year table adapters.
 */
class BusinessUnitActivity : BaseActivity(), BusinessBaseContract.View, BusinessUnitContract.View,
        OnDateSetListener, ExcelTwoAdapter.excelOnclicks, TodayExcelTwoAdapter.excelOnclicks,MonthExcelTwoAdapter.excelOnclicks,YearExcelTwoAdapter.excelOnclicks {
    /**
     * Must be assigned before any callback below runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View
    private var intentType = 0
    private var datas: HomeData? = null
    private var bucode: String? = null
    private var date: String? = null

    /**
     * A null type or any value other than 0, 1 or 2 opens nothing. Every target gets the same
     * extras, with "name" read from the label's current text at tap time.
     */
    override fun todayOnItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?) {
        when (type) {
            0 -> startActivity<BusinessAreaActivity>("position" to position, "data" to data, "bucode" to bucode, "name" to contentView.findViewById<TextView>(R.id.today_avatar_btn).text, "intentType" to intentType,"date" to date)
            1 -> startActivity<BusinessFormatsActivity>("position" to position, "data" to data, "bucode" to bucode, "name" to contentView.findViewById<TextView>(R.id.today_avatar_btn).text, "intentType" to intentType,"date" to date)
            2 -> startActivity<BusinessDeparmentActivity>("position" to position, "data" to data, "bucode" to bucode, "name" to contentView.findViewById<TextView>(R.id.today_avatar_btn).text, "intentType" to intentType,"date" to date)
        }
    }

    override fun showHomeData(issue: HomeBean?) {
        // The null-safe equals makes this false when issue or message is null. The toast only
        // warns, and the rest still runs.
        if (issue?.message.equals("NODATA"))
            Toast.makeText(this@BusinessUnitActivity,"数据暂无生成，请稍后",Toast.LENGTH_SHORT).show()
        // Stops the pull-to-refresh indicator on every result, including an empty one.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.sdxs))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.sdkl))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.kdj))
        contentView.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_normal)
        var fragment = NationwideReportContentFragment()
        val bundle = Bundle()
        // Puts null when issue or its data is null, so the fragment must handle a missing list.
        bundle.putParcelableArrayList("params", issue?.data?.realTimeSixChannelsKpiTabs)
        fragment.arguments = bundle
        // Lets the swap go through if data arrives after the state is saved, instead of throwing.
        // The change may then be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.fl_unit_content, fragment).commitAllowingStateLoss()

        // Each load resets the tab highlight, header and title to 业态.
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.yt))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.qy))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.bm))
        contentView.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = "业态"
        contentView.findViewById<TextView>(R.id.excel_title).text = "·  业态累计销售  ·"
        shwoPartData(issue?.data)
        val salesAmountTimeSlot: SalesAmountTimeSlot? = issue?.data?.salesAmountTimeSlot
        val lastYearSalesAmountSlot: lastYearSalesAmountTimeSlot? = issue?.data?.lastYearSalesAmountTimeSlot

        showSdxsChart(salesAmountTimeSlot, lastYearSalesAmountSlot)

        val passengerFlowTimeSlot: PassengerFlowTimeSlot? = issue?.data?.passengerFlowTimeSlot
        val lastYearPassengerFlowSlot: lastYearPassengerFlowTimeSlot? = issue?.data?.lastYearPassengerFlowTimeSlot
        showSdklChart(passengerFlowTimeSlot, lastYearPassengerFlowSlot)

        val customerOrderPriceTimeSlot = issue?.data?.customerOrderPriceTimeSlot
        val lastYearCustomerOrderPriceSlot: lastYearCustomerOrderPriceTimeSlot? = issue?.data?.lastYearCustomerOrderPriceTimeSlot
        showKdj(customerOrderPriceTimeSlot, lastYearCustomerOrderPriceSlot)

        showExcel(issue?.data)
        showExcelTwo(issue?.data, 0)
        // Stored after rendering, and null when the response carried no data.
        datas = issue?.data

    }


}
