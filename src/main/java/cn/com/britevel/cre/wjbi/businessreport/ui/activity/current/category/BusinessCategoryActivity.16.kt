package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.view.DoughnutView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener

class BusinessCategoryActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessCategoryContract.View {
    lateinit var contentView: View
    fun shwoPartData(data: HomeData?) {
        // If data is null, the label is followed by the text "null".
        contentView.findViewById<TextView>(R.id.updateTime).text = "数据更新时间\n" + data?.dataUpdateTime //数据更新时间
        contentView.findViewById<TextView>(R.id.ljxs_number).text = data?.totalSalesAmount?.value
        contentView.findViewById<TextView>(R.id.kl).text = data?.totalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.kd).text = data?.totalCustomerOrderPrice?.value
        contentView.findViewById<TextView>(R.id.xj_num).text = data?.cashPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.yhk_num).text = data?.bankCardPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.yd_num).text = data?.mobilePaymentRatio?.value
        contentView.findViewById<TextView>(R.id.yfk_num).text = data?.prepaidCardPaymentRatio?.value


        if(data?.budgetReached==null){
            // A null data or budgetReached stops the method here with an exception. The fields set
            // above are already filled, and everything below is skipped.
            throw NullPointerException()
        }

        // The doughnut shows 0 when the value is null or has no "%".
        var s = 0f
        //预算达成
        if (data.budgetReached.value != null) {
            if (data.budgetReached?.value!!.contains("%")) {
                // Only the last character is dropped before parsing, so "85.5%" gives 85.5. A
                // value that is not a number once that character is dropped throws
                // NumberFormatException.
                s = data.budgetReached?.value?.substring(0, data.budgetReached?.value!!.length - 1)?.toFloat()!!
            }
        }

        contentView.findViewById<DoughnutView>(R.id.doughnutView).setValue(s)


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
        var str = "";
        if (null!= data?.retailSalesAmountReached?.value){
            if (data?.retailSalesAmountReached?.value!!.contains("%")){
                // For example, "72%" becomes "72". A null value, or one without "%", gives "0".
                str = data.retailSalesAmountReached?.value?.substring(0, data.retailSalesAmountReached?.value!!.length - 1)!!
            }else{
                str = "0";
            }
        }else{
            str = "0";
        }
        //累计零售额达成率进度条 参数str 进度值 string类型
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pb).setProgress(str);

        // The raw value, including the "%", is shown.
        contentView.findViewById<TextView>(R.id.lsxs_pb_num).text = data?.retailSalesAmountReached?.value


        val realTimeSixChannelsKpiTabs = data.realTimeSixChannelsKpiTabs

        val createFragment = NationwideReportContentFragment()
        //传入参数
        val bundle = Bundle()
        bundle.putParcelableArrayList("params", realTimeSixChannelsKpiTabs)
        createFragment.arguments = bundle
        // replace removes the fragment already in fl_unit_content, so repeated calls don't stack
        // fragments. The commit may run after state is saved, and it can then be lost.
        supportFragmentManager.beginTransaction().replace(R.id.fl_unit_content, createFragment).commitAllowingStateLoss()


    }

}
