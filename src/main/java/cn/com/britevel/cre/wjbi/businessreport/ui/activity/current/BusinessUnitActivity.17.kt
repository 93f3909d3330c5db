package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.view.View
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.view.DoughnutView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessUnitContract
import com.jzxiang.pickerview.listener.OnDateSetListener

class BusinessUnitActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessUnitContract.View, ExcelTwoAdapter.excelOnclicks, TodayExcelTwoAdapter.excelOnclicks, MonthExcelTwoAdapter.excelOnclicks, YearExcelTwoAdapter.excelOnclicks {

    /**
     * This must be assigned before shwoPartData runs, or the first lookup throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView:View
    /**
     * The text fields use safe calls, so a missing value sets null text and the view shows empty.
     * The doughnut step at the end is the one place that requires data.
     */
    private fun shwoPartData(data: HomeData?) {
        contentView.findViewById<TextView>(R.id.updateTime).text = "数据更新时间\n" + data?.dataUpdateTime

        contentView.findViewById<TextView>(R.id.ljxs_number).text = data?.totalSalesAmount?.value
        contentView.findViewById<TextView>(R.id.kl).text = data?.totalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.kd).text = data?.totalCustomerOrderPrice?.value
        contentView.findViewById<TextView>(R.id.tgs_num).text = data?.groupPurchaseAmount?.value
        contentView.findViewById<TextView>(R.id.pfxs_num).text = data?.wholesaleSalesAmount?.value
        contentView.findViewById<TextView>(R.id.hyxs_num).text = data?.memberSalesAmount?.value
        contentView.findViewById<TextView>(R.id.lsxs_num).text = data?.retailSalesAmount?.value

        contentView.findViewById<TextView>(R.id.ls_online_title).text = data?.retailSalesOnlineAmount?.value
        contentView.findViewById<TextView>(R.id.kl_online_title).text = data?.retailSalesOnlinePassengerFlow?.value
        contentView.findViewById<TextView>(R.id.kd_online_title).text = data?.retailSalesOnlineCustomerOrderPrice?.value

        contentView.findViewById<TextView>(R.id.ls_xx_title).text = data?.retailSalesUnderlineAmount?.value
        contentView.findViewById<TextView>(R.id.kl_xx_online_title).text = data?.retailSalesUnderlinePassengerFlow?.value
        contentView.findViewById<TextView>(R.id.kd_xx_online_title).text = data?.retailSalesUnderlineCustomerOrderPrice?.value

        // 去掉末尾的%后作为进度
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pb).setProgress(if (data?.retailSalesAmountReached?.value != null && data?.retailSalesAmountReached?.value?.contains("%") == true) data?.retailSalesAmountReached?.value?.substring(0, data?.retailSalesAmountReached?.value!!.length - 1) else "0");
        contentView.findViewById<TextView>(R.id.lsxs_pb_num).text = data?.retailSalesAmountReached?.value

        contentView.findViewById<TextView>(R.id.xj_num).text = data?.cashPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.yhk_num).text = data?.bankCardPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.yd_num).text = data?.mobilePaymentRatio?.value
        contentView.findViewById<TextView>(R.id.yfk_num).text = data?.prepaidCardPaymentRatio?.value

        // data and budgetReachedNum must be non-null here. A null value or "--" gives 0, and any
        // other value must parse as a float.
        val reachedH = if (data!!.budgetReachedNum!!.value != null && data?.budgetReachedNum?.value != "--") data?.budgetReachedNum?.value?.toFloat()!! else 0.0f
        contentView.findViewById<DoughnutView>(R.id.doughnutView).setValue(reachedH)
    }
}
