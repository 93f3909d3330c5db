package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.view.DoughnutView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData

class BusinessStoreActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessStoreContract.View {

    lateinit var contentView: View

    /**
     * Null data is tolerated until the budget step, which requires data and data.budgetReached to
     * be non-null. contentView must be assigned before this is called.
     */
    fun shwoPartData(data: HomeData?) {
        // Both labels sit in the same title block; the safe calls skip any view missing from the
        // layout.
        contentView.findViewById<View>(R.id.store_current)?.let {
            it.findViewById<View>(R.id.hykdj_title)?.let {
                it.findViewById<TextView>(R.id.kl_online)?.text = "客流(笔)"

            }

        }
        contentView.findViewById<View>(R.id.store_current)?.let {
            it.findViewById<View>(R.id.hykdj_title)?.let {
                it.findViewById<TextView>(R.id.kl_xx_online)?.text = "客流(笔)"

            }
        }

        // A null data or dataUpdateTime is rendered as the text "null" by the string template.
        contentView.findViewById<TextView>(R.id.updateTime).text = "数据更新时间\n${data?.dataUpdateTime}"
        // A null value sets empty text.
        contentView.findViewById<TextView>(R.id.ljxs_number).text = data?.totalSalesAmount?.value
        contentView.findViewById<TextView>(R.id.kl).text = data?.totalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.kd).text = data?.totalCustomerOrderPrice?.value
        contentView.findViewById<TextView>(R.id.xj_num).text = data?.cashPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.yhk_num).text = data?.bankCardPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.yd_num).text = data?.mobilePaymentRatio?.value
        contentView.findViewById<TextView>(R.id.yfk_num).text = data?.prepaidCardPaymentRatio?.value

        // Budget completion is only shown when it is given as a percentage
        val parseFloat = if (data!!.budgetReached!!.value != null) {
            if (data.budgetReached!!.value!!.contains("%")) {
                if (data.budgetReachedNum?.value != "--") {
                    // The value comes from budgetReachedNum; budgetReached only gates on "%". E.g.
                    // "85" gives 85f, "--" gives 0, and other non-numeric text throws
                    // NumberFormatException.
                    data.budgetReachedNum!!.value!!.toFloat()
                } else {
                    0f
                }
            } else {
                0f
            }
        } else {
            0f
        }
        contentView.findViewById<DoughnutView>(R.id.doughnutView).setValue(
                parseFloat
        )

        contentView.findViewById<TextView>(R.id.tgs_num).text = data.groupPurchaseAmount?.value
        contentView.findViewById<TextView>(R.id.pfxs_num).text = data.wholesaleSalesAmount?.value
        contentView.findViewById<TextView>(R.id.hyxs_num).text = data.memberSalesAmount?.value
        contentView.findViewById<TextView>(R.id.lsxs_num).text = data.retailSalesAmount?.value
        contentView.findViewById<TextView>(R.id.ls_online_title).text = data.retailSalesOnlineAmount?.value
        contentView.findViewById<TextView>(R.id.kl_online_title).text = data.retailSalesOnlinePassengerFlow?.value
        contentView.findViewById<TextView>(R.id.kd_online_title).text = data.retailSalesOnlineCustomerOrderPrice?.value

        contentView.findViewById<TextView>(R.id.ls_xx_title).text = data.retailSalesUnderlineAmount?.value
        contentView.findViewById<TextView>(R.id.kl_xx_online_title).text = data.retailSalesUnderlinePassengerFlow?.value
        contentView.findViewById<TextView>(R.id.kd_xx_online_title).text = data.retailSalesUnderlineCustomerOrderPrice?.value


        // Progress takes the percentage without its trailing "%"
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pb).setProgress(
                if (data.retailSalesAmountReached?.value != null) {
                    if (data.retailSalesAmountReached?.value!!.contains("%")) {
                        // Drops the last character, e.g. "72.5%" becomes "72.5".
                        data.retailSalesAmountReached?.value!!.substring(0, data.retailSalesAmountReached?.value!!.length - 1)
                    } else {
                        "0"
                    }
                } else {
                    "0"
                })
        contentView.findViewById<TextView>(R.id.lsxs_pb_num).text = data.retailSalesAmountReached?.value
        val fragment = NationwideReportContentFragment()
        val bundle = Bundle()
        bundle.putParcelableArrayList("params", data.realTimeSixChannelsKpiTabs)
        fragment.arguments = bundle
        // Each call replaces the previous fragment with a new one holding the current tabs.
        // commitAllowingStateLoss avoids an IllegalStateException after state is saved, but this
        // change may then be lost on restore.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fl_unit_content, fragment)
            .commitAllowingStateLoss()

    }


}
