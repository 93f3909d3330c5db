package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.view.DoughnutView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener

class BusinessFormatsActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, ExcelThreeAdapter.excelOnclicks, BusinessFormatsContract.View, TodayExcelTwoAdapter.excelOnclicks, ExcelTwoAdapter.excelOnclicks {

    /**
     * Must be assigned before shwoPartData runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View

    fun shwoPartData(data: HomeData?) {
        val updateTime: TextView = contentView.findViewById(R.id.updateTime)
        // If data or dataUpdateTime is null, the template prints the word "null".
        updateTime.text = "数据更新时间\n${data?.dataUpdateTime}"
        val ljxNumber: TextView = contentView.findViewById(R.id.ljxs_number)
        ljxNumber.text = data?.totalSalesAmount?.value


        val klNmber: TextView = contentView.findViewById(R.id.kl)
        klNmber.text = data?.totalPassengerFlow?.value

        val kdNumber: TextView = contentView.findViewById(R.id.kd)
        kdNumber.text = data?.totalCustomerOrderPrice?.value


        val xjNUmber: TextView = contentView.findViewById(R.id.xj_num)
        xjNUmber.text = data?.cashPaymentRatio?.value


        val yhkNum: TextView = contentView.findViewById(R.id.yhk_num)
        yhkNum.text = data?.bankCardPaymentRatio?.value


        val ydNum: TextView = contentView.findViewById(R.id.yd_num)
        ydNum.text = data?.mobilePaymentRatio?.value


        val yfkNum: TextView = contentView.findViewById(R.id.yfk_num)
        yfkNum.text = data?.prepaidCardPaymentRatio?.value

        // From here on the data is required; a missing budget entry fails fast
        val num = if (data!!.budgetReached!!.value != null && data.budgetReached?.value?.contains("%") == true) {
            // The "%" check is made on budgetReached, but the number is read from
            // budgetReachedNum. "--" means no value and draws an empty ring.
            if (data.budgetReachedNum?.value == "--") {
                0.0f
            } else {
                // Throws if budgetReachedNum or its value is null, or if the text is not a number,
                // such as "85%". Only "--" is turned into zero first.
                data.budgetReachedNum!!.value!!.toFloat()

            }
        } else {
            0.0f
        }
        val doughnutView = contentView.findViewById<DoughnutView>(R.id.doughnutView)
        doughnutView.value = num

        val tgsNum: TextView = contentView.findViewById(R.id.tgs_num)
        tgsNum.text = data?.groupPurchaseAmount?.value


        val pfxsNum: TextView = contentView.findViewById(R.id.pfxs_num)
        pfxsNum.text = data?.wholesaleSalesAmount?.value


        val hyxsNum: TextView = contentView.findViewById(R.id.hyxs_num)
        hyxsNum.text = data?.memberSalesAmount?.value


        val lsxsNum: TextView = contentView.findViewById(R.id.lsxs_num)
        lsxsNum.text = data?.retailSalesAmount?.value


        val lsOnlineTitle: TextView = contentView.findViewById(R.id.ls_online_title)
        lsOnlineTitle.text = data?.retailSalesOnlineAmount?.value


        val klFlowLsTilte: TextView = contentView.findViewById(R.id.kl_online_title)
        klFlowLsTilte.text = data?.retailSalesOnlinePassengerFlow?.value


        val kdLsTitle: TextView = contentView.findViewById(R.id.kd_online_title)
        kdLsTitle.text = data?.retailSalesOnlineCustomerOrderPrice?.value

        val lsOnlineXxTite: TextView = contentView.findViewById(R.id.ls_xx_title)
        lsOnlineXxTite.text = data?.retailSalesUnderlineAmount?.value

        val kdOnlineXxTitle: TextView = contentView.findViewById(R.id.kl_xx_online_title)
        kdOnlineXxTitle.text = data?.retailSalesUnderlinePassengerFlow?.value

        val klXxOnlineTitle: TextView = contentView.findViewById(R.id.kd_xx_online_title)
        klXxOnlineTitle.text = data?.retailSalesUnderlineCustomerOrderPrice?.value


        val lsxsPb = contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pb)
        // Strip the trailing "%" from the completion rate
        val lsxsNumCompleteRate = if (data?.retailSalesAmountReached?.value != null && data.retailSalesAmountReached?.value?.contains("%") == true) {
            // The "%" check is contains, not endsWith, so the last character is dropped wherever
            // the "%" sits. For example, "85.3%" becomes "85.3".
            data.retailSalesAmountReached?.value?.substring(0, data.retailSalesAmountReached!!.value!!.length - 1)
        } else {
            "0"
        }
        // The bar is given a string. "0" is used when the rate is missing or has no "%".
        lsxsPb.progress = lsxsNumCompleteRate


        val lsxsPbNum: TextView = contentView.findViewById(R.id.lsxs_pb_num)
        lsxsPbNum.text = data?.retailSalesAmountReached?.value

        val handNationwideReportFragment = NationwideReportContentFragment()
        val bundle = Bundle()
        // data is known to be non-null here because of the earlier data!!.
        bundle.putParcelableArrayList("params", data.realTimeSixChannelsKpiTabs)
        handNationwideReportFragment.arguments = bundle
        // replace drops any fragment already in the container, so calling this again does not
        // stack copies. commitAllowingStateLoss also commits after state is saved, but that change
        // can be lost on restore.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fl_unit_format_content, handNationwideReportFragment)
                .commitAllowingStateLoss()

    }

}
