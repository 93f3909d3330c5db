package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.view.DoughnutView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener

class BusinessStoreActivity : BaseActivity(), OnDateSetListener,
    BusinessBaseContract.View,
    BusinessStoreContract.View {

    /**
     * Must be assigned before showYearPartData runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View

    /*年模块查询数据的数据填充*/
    fun showYearPartData(issue: MonthHomeBean?) {
        // data may be null only up to the budget blocks. From the else branches and the
        // group-purchase rate onward it is asserted with !!, so a null issue or data is a
        // precondition violation here.
        val data: MonthHomeData? = issue?.data
        contentView.findViewById<TextView>(R.id.year_time).text =   data?.date?.selectYear ?: ""
        contentView.findViewById<TextView>(R.id.year_time_info).text =
                data?.date?.selectBeginDate + " 至 " + data?.date?.selectEndDate
        contentView.findViewById<TextView>(R.id.year_last_time).text =   data?.date?.lastYear ?: ""
        contentView.findViewById<TextView>(R.id.year_jr).text =   data?.netSales?.value ?: ""
        CommonUtils.showInfoImg(
            contentView.findViewById(R.id.year_zz),
            data?.netSaleSameStoreSalesGrowth?.value
        )
        // Only the exact string "0%" swaps the bar for the no-data image. Any other value,
        // including null, takes the else branch.
        if (data?.netSalesBudgetReached?.value == "0%") {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.year_nodata).visibility    = View.VISIBLE
        } else {
            contentView.findViewById<ImageView>(R.id.year_nodata).visibility    = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb).visibility = View.VISIBLE
            // The progress is passed as a string. A missing value or the placeholder "--" becomes
            // "0", so the bar never receives "--".
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb).setProgress(if (data!!.netSalesBudgetReachedNum != null)
                if (data.netSalesBudgetReachedNum.value != "--") data.netSalesBudgetReachedNum.value else "0"
            else "0")
        }


        if (data?.salesMarginBudgetReached?.value == "0%") {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.year_nodata2).visibility   = View.VISIBLE
        } else {
            contentView.findViewById<ImageView>(R.id.year_nodata2).visibility   = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2).visibility = View.VISIBLE

            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2).setProgress(if (data!!.salesMarginBudgetReachedNum != null)
                if (data.salesMarginBudgetReachedNum.value != "--") data.salesMarginBudgetReachedNum.value else "0"
            else "0")
        }
        contentView.findViewById<TextView>(R.id.year_pb_num).text = data?.netSalesBudgetReached?.value ?: ""
        contentView.findViewById<TextView>(R.id.year_pb_num2).text = data?.salesMarginBudgetReached?.value ?: ""
        contentView.findViewById<TextView>(R.id.year_ml).text = data?.salesMargin?.value ?: ""
        CommonUtils.showInfoImg(
            contentView.findViewById(R.id.year_ml_zz),
            data?.salesMarginSameStoreSalesGrowth?.value
        )

        contentView.findViewById<TextView>(R.id.year_kcjr).text = data?.netInventory?.value ?: ""
        contentView.findViewById<TextView>(R.id.year_zzts).text = data?.inventoryDaysOfTurnover?.value ?: ""
        contentView.findViewById<TextView>(R.id.year_kll).text = data?.totalPassengerFlow?.value ?: ""
        contentView.findViewById<TextView>(R.id.year_kdj).text = data?.totalCustomerOrderPrice?.value ?: ""
        contentView.findViewById<TextView>(R.id.year_kll_qt).text = data?.lastYearTotalPassengerFlow?.value ?: ""
        contentView.findViewById<TextView>(R.id.year_kdj_qt).text = data?.lastYearTotalCustomerOrderPrice?.value ?: ""

        // The rate is expected as a number with one trailing percent sign. For "12.5%" the last
        // character is cut and 12.5f is drawn; a null value or one without "%" draws 0f. The text
        // before "%" must parse as a float, or toFloat throws NumberFormatException.
        val parseFloat5 =  if (data!!.groupPurchaseAmountRate?.value != null && data.groupPurchaseAmountRate?.value!!.contains("%"))
            (data.groupPurchaseAmountRate?.value!!.substring(0,data.groupPurchaseAmountRate?.value!!.length-1).toFloat())
        else 0f
        // The same colour resource is passed for both arguments.
        contentView.findViewById<DoughnutView>(R.id.year_doughnutView5).setValue(parseFloat5,R.color.eebfe6,R.color.eebfe6)
        contentView.findViewById<TextView>(R.id.year_doughnutView5_value).text = if (data!!.groupPurchaseAmount != null) data!!.groupPurchaseAmount.value else ""

        val parseFloat6 =  if (data.o2oSalesAmountRate?.value!=null && data.o2oSalesAmountRate?.value!!.contains("%"))
            (data.o2oSalesAmountRate?.value!!.substring(0,data.o2oSalesAmountRate?.value!!.length-1).toFloat())
        else 0f
        contentView.findViewById<DoughnutView>(R.id.year_doughnutView6).setValue(parseFloat6,R.color.f0dbc1,R.color.f0dbc1)
        contentView.findViewById<TextView>(R.id.year_doughnutView6_value).text = if (data.o2oSalesAmountRate != null) data.o2oSalesAmountRate.value else ""

        val parseFloat7 =  if (data.memberSalesAmountRate?.value!=null&&data.memberSalesAmountRate?.value!!.contains("%"))
            (data.memberSalesAmountRate.value!!.substring(0,data.memberSalesAmountRate.value!!.length-1).toFloat())
        else 0f
        contentView.findViewById<DoughnutView>(R.id.year_doughnutView7).setValue(parseFloat7,R.color.f1c0c0,R.color.f1c0c0)
        contentView.findViewById<TextView>(R.id.year_doughnutView7_value).text = if (data.memberSalesAmountRate != null) data.memberSalesAmountRate.value else ""

        contentView.findViewById<TextView>(R.id.year_sx).text = data.freshFoodLoss?.lost ?: ""
        contentView.findViewById<TextView>(R.id.year_sxshl).text = data.freshFoodLoss?.lostRate ?: ""
        contentView.findViewById<TextView>(R.id.year_sx_qt).text  = data.freshFoodLoss?.lastYearLost ?: ""
        contentView.findViewById<TextView>(R.id.year_sxshl_qt).text  = data.freshFoodLoss?.lastYearLostRate ?: ""

        contentView.findViewById<TextView>(R.id.year_xj_num).text =data.cashPaymentRatio?.value ?: ""
        contentView.findViewById<TextView>(R.id.year_yhk_num).text = data.bankCardPaymentRatio?.value ?: ""
        contentView.findViewById<TextView>(R.id.year_yd_num).text =  data.mobilePaymentRatio?.value ?: ""
        contentView.findViewById<TextView>(R.id.year_yfk_num).text = data.prepaidCardPaymentRatio?.value ?: ""
        // The year block is looked up with ?., so if R.id.years or a child id is absent the
        // assignment is skipped without error. A null value sets empty text.
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.tgxs_num)?.text=data.groupPurchaseAmount?.value
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_pfxs_num)?.text=data.wholesaleSalesAmount?.value
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_pfxss)?.text=data.netInventory?.value
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_pf_num)?.text=data.totalCustomerOrderPrice?.value
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_hyxss)?.text=data.inventoryDaysOfTurnover?.value
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_tg_titles)?.text=data.totalPassengerFlow?.value
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_ls_num)?.text=data.retailSalesAmount?.value

        // Unlike the doughnut values, this rate is only trimmed here, not parsed. "85%" becomes
        // "85", and a value without "%" becomes "0".
        contentView.findViewById<View>(R.id.years)?.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb)?.setProgress(if (data.retailSalesAmountReached?.value != null)
            if (data.retailSalesAmountReached?.value!!.contains("%")) data.retailSalesAmountReached?.value!!.substring(0,data.retailSalesAmountReached?.value!!.length-1) else "0"
        else "0")
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_lsxs_pb_num)?.text =  data.retailSalesAmountReached?.value ?: ""
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.years)?.findViewById(R.id.today_o2o_titles), data.trafficQtySameShopInc?.value   )
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.years)?.findViewById(R.id.today_zb3s), data.netInventorySameShopInc?.value   )
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.years)?.findViewById(R.id.today_o2o_kl_title), data.trafficValueSameShopInc?.value   )
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.years)?.findViewById(R.id.today_zb4), data.inventoryDaysOfTurnoverSameShopInc?.value   )
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.years)?.findViewById(R.id.today_klzz), data.retailTrafficQtySameShopInc?.value   )
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.years)?.findViewById(R.id.today_kdzz), data.retailTrafficValueSameShopInc?.value   )
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.years)?.findViewById(R.id.today_mlezz), data.retailSalesSalesMarginSameShopInc?.value   )
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.years)?.findViewById(R.id.today_mll), data.retailSalesSalesMarginRate?.value   )
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.years)?.findViewById(R.id.today_mlltdcy), data.retailSalesSalesMarginSameStoreDiff?.value    )
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.years)?.findViewById(R.id.today_mllyscy), data.retailSalesSalesMarginBudgetDiff?.value    )
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.years)?.findViewById(R.id.tgmll_title), data.groupPurchaseAmountSalesMarginRate?.value )
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_kl)?.text=data.retailTrafficQty?.value
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_kd)?.text=data.retailTrafficValue?.value
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_mle)?.text=data.retailSalesSalesMargin?.value
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.tgmle_title)?.text=data.groupPurchaseSalesMargin?.value
        // Same trimming rule as the retail bar above: strip a trailing "%", otherwise "0".
        contentView.findViewById<View>(R.id.years)?.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs)?.setProgress(if (data.retailSalesOnlineAmountReached?.value != null ) if (data.retailSalesOnlineAmountReached?.value!!.contains("%")) data.retailSalesOnlineAmountReached?.value!!.substring(0,data.retailSalesOnlineAmountReached?.value!!.length-1) else "0" else "0")
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.lsxs_pb_nums)?.text =  data.retailSalesOnlineAmountReached?.value ?: ""
        contentView.findViewById<View>(R.id.years)?.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb)?.setProgress(if (data.retailSalesUnderlineAmountReached?.value != null ) if (data.retailSalesUnderlineAmountReached?.value!!.contains("%")) data.retailSalesUnderlineAmountReached?.value!!.substring(0, data.retailSalesUnderlineAmountReached?.value!!.length - 1) else "0" else "0")
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.lsxx_pb_num)?.text =  data.retailSalesUnderlineAmountReached?.value ?: ""
        // memberSalesAmountRate is used twice: parsed to a float for doughnut 7 and trimmed to a
        // string for this bar. Both rely on the same trailing-"%" format.
        contentView.findViewById<View>(R.id.years)?.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb)?.setProgress(if (data.memberSalesAmountRate?.value!=null)
            if (data.memberSalesAmountRate?.value!!.contains("%")) data.memberSalesAmountRate?.value!!.substring(0,data.memberSalesAmountRate?.value!!.length-1) else "0"
        else "0")
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_hyxs_pb_num)?.text =  data.memberSalesAmountRate?.value ?: ""
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_hyxs_num)?.text = data.memberSalesAmount?.value ?: ""
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_lsxs_num)?.text = data.retailSalesOnlineAmount?.value ?: ""
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_lsxx_num)?.text = data.retailSalesUnderlineAmount?.value ?: ""
        // Fixed label; it does not depend on the response data.
        contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.month_kl_title)?.text = "客流(笔)"
        val nationwideReportContentFragment =  NationwideReportContentFragment()
        val bundle = Bundle()
        // These bundle keys and the value 1 must match what NationwideReportContentFragment reads
        // from its arguments.
        bundle.putInt("data_type",1)
        // The cast succeeds only if the list is null or an actual ArrayList; any other List type
        // throws ClassCastException. Null is stored as a null entry.
        bundle.putParcelableArrayList("params",issue?.data?.daySixChannelsKpiTabs as java.util.ArrayList<out Parcelable>?)
        nationwideReportContentFragment.arguments = bundle
        // replace drops any fragment previously put in fl_year_content, so repeated calls do not
        // stack fragments. commitAllowingStateLoss avoids the IllegalStateException after
        // onSaveInstanceState, at the cost that this change can be lost if the activity state is
        // restored.
        supportFragmentManager.beginTransaction().replace(R.id.fl_year_content,nationwideReportContentFragment).commitAllowingStateLoss()
        // The old year report section is hidden once the fragment is attached; the ?. chain skips
        // this if the views are not present.
        contentView.findViewById<View>(R.id.years)?.findViewById<LinearLayout>(R.id.ll_old_year_report)?.visibility=View.GONE


    }


}
