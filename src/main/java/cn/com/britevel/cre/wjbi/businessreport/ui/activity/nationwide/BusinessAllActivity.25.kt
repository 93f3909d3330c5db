package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllBean
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.view.DoughnutView

import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Screen for the nationwide report. It receives loaded data through the contract views and date
 * picks through OnDateSetListener.
 */
class BusinessAllActivity : BaseActivity(), OnDateSetListener, BusinessAllContract.View, BusinessBaseContract.View {


    lateinit var contentView: View


    private var datas: AllBean? = null


    // Fills the home report views from the loaded data and hands the chart and list sections to their show methods.
    override fun showHomeData(data: AllBean?) {
        // A "NODATA" message only shows the toast; the method still goes on to render whatever
        // fields came back.
        if (data?.message == "NODATA") {
            Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT).show()
        }
        datas = data
        // The pull-to-refresh spinner is stopped first, before any field is rendered.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        contentView.findViewById<TextView>(R.id.updateTime).text = "数据更新时间\n" + (data?.data?.dataUpdateTime)
        contentView.findViewById<TextView>(R.id.ljxs_number).text = data?.data?.netSales?.value
        contentView.findViewById<TextView>(R.id.kl_online_title).text = data?.data?.retailSalesOnlinePassengerFlow?.value
        contentView.findViewById<TextView>(R.id.kd_online_title).text = data?.data?.retailSalesOnlineCustomerOrderPrice?.value
        contentView.findViewById<TextView>(R.id.kl_xx_online_title).text = data?.data?.retailSalesUnderlinePassengerFlow?.value
        contentView.findViewById<TextView>(R.id.kd_xx_online_title).text = data?.data?.retailSalesUnderlineCustomerOrderPrice?.value
        contentView.findViewById<TextView>(R.id.kl).text = data?.data?.totalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.kd).text = data?.data?.totalCustomerOrderPrice?.value
        // The "%" check is made on the display text, but the value plotted is parsed from
        // netSalesBudgetReachedNum. A null or non-percent text plots 0.
        val target = if (data!!.data?.netSalesBudgetReached!!.value == null) 0f else {
            if (data.data?.netSalesBudgetReached?.value!!.contains("%")) {
                data.data?.netSalesBudgetReachedNum?.value!!.toFloat()
            } else 0f
        }
        contentView.findViewById<DoughnutView>(R.id.doughnutView).setValue(target, 60)
        contentView.findViewById<TextView>(R.id.lsxs_num).text = data.data?.retailSalesAmount?.value
        contentView.findViewById<TextView>(R.id.ls_online_title).text = data.data?.retailSalesOnlineAmount?.value
        contentView.findViewById<TextView>(R.id.ls_xx_title).text = data.data?.retailSalesUnderlineAmount?.value

        contentView.findViewById<TextView>(R.id.tg_num).text = data.data?.groupPurchaseAmount?.value
        contentView.findViewById<TextView>(R.id.pfxs_num).text = data.data?.wholesaleSalesAmount?.value
        contentView.findViewById<TextView>(R.id.hyxs_num).text = data.data?.memberSalesAmount?.value
        contentView.findViewById<TextView>(R.id.lsxs_pb_num).text = data.data?.retailSalesAmountReached?.value
        // These lookups use ?. so a layout without these views is skipped instead of throwing.
        contentView.findViewById<TextView>(R.id.unit_xj_num)?.text = data.data?.cashPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.unit_yhk_num)?.text = data.data?.bankCardPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.unit_yd_num)?.text = data.data?.mobilePaymentRatio?.value
        contentView.findViewById<TextView>(R.id.unit_yfk_num)?.text = data.data?.prepaidCardPaymentRatio?.value

        val homeDataView = NationwideReportContentFragment()
        val bundle = Bundle()
        bundle.putParcelableArrayList("params", data.data?.realTimeSixChannelsKpiTabs)
        homeDataView.arguments = bundle
        // A new fragment replaces the old one on every load, carrying the six-channel KPI tabs
        // under "params". commitAllowingStateLoss lets the replace go through even if the activity
        // state was already saved.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, homeDataView).commitAllowingStateLoss()
        // Progress text is the reached percentage without its trailing "%"
        val progressNum = if (data.data?.retailSalesAmountReached!!.value == null) "0" else {
            if (data.data?.retailSalesAmountReached?.value!!.contains("%")) {
                // This drops the last character, so "72.5%" becomes "72.5". Text without "%" gives
                // "0".
                data.data?.retailSalesAmountReached?.value!!.substring(0, data.data?.retailSalesAmountReached?.value!!.length - 1)
            } else {
                "0"
            }
        }
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pb).setProgress(progressNum)
        showBizView(data.data!!.bizTypeNetSale)
        showDepartmentView(data.data!!.categoryNetSale)
        showAreaView(data.data!!.provBudgetReached)
        showSdxsChart(data.data!!.salesAmountTimeSlot, data.data?.lastYearSalesAmountTimeSlot)
        showSdklChart(data.data?.passengerFlowTimeSlot, data.data?.lastYearPassengerFlowTimeSlot)
        showKdj(data.data?.customerOrderPriceTimeSlot, data.data?.lastYearCustomerOrderPriceTimeSlot
                ?: null)
        showType(1)
        showExcelType(1)
        showExcel(data.data)
    }

}
