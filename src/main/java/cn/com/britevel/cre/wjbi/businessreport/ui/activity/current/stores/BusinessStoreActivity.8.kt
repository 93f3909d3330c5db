package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.view.DoughnutView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener

/**
 * Store page activity. It acts as the view for both the shared business contract and the store
 * contract, and receives date picks through OnDateSetListener.
 */
class BusinessStoreActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View<BusinessBaseContract.Presenter<BusinessBaseContract.View<*>>?>, BusinessStoreContract.View<BusinessStoreContract.StorePresenter<BusinessStoreContract.View<*>?>?> {

    /**
     * Must be assigned before any show method runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View

    // 用月报数据填充门店页面的月报区域
    override fun showMonthPartData(month: MonthHomeBean?) {
        val monthPartData = month?.data
        contentView.findViewById<TextView>(R.id.month_time).text = monthPartData?.date?.selectMonth
        contentView.findViewById<TextView>(R.id.month_time_info).text = "${monthPartData?.date?.selectBeginDate} 至 ${monthPartData?.date?.selectEndDate}"
        contentView.findViewById<TextView>(R.id.month_last_time).text = monthPartData?.date?.lastYearMonth
        contentView.findViewById<TextView>(R.id.month_jr).text = monthPartData?.netSales?.value
        //同店增长
        CommonUtils.showInfoImg(contentView.findViewById(R.id.month_zz), monthPartData?.netSaleSameStoreSalesGrowth?.value)

        // Kotlin's equals on a nullable String returns false for null, so a missing value falls
        // through to the else branch and shows the bar. Only the exact text "0%" swaps in the
        // no-data image.
        if (monthPartData?.netSalesBudgetReached?.value.equals("0%")) {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.month_nodata).visibility = View.VISIBLE
        } else {
            contentView.findViewById<ImageView>(R.id.month_nodata).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).visibility = View.VISIBLE
            // The bar takes its progress as a String. A missing figure or "--" becomes "0".
            // monthPartData must be non-null to reach this line.
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).progress = if (monthPartData!!.netSalesBudgetReachedNum != null && monthPartData.netSalesBudgetReachedNum?.value != "--") monthPartData.netSalesBudgetReachedNum?.value else "0"
        }

        // Same rule as for net sales, applied to the margin budget: null shows the bar, and only
        // "0%" shows the no-data image.
        if (monthPartData?.salesMarginBudgetReached?.value.equals("0%")) {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.month_nodata2).visibility = View.VISIBLE
        } else {
            contentView.findViewById<ImageView>(R.id.month_nodata2).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).visibility = View.VISIBLE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).progress = if (monthPartData!!.salesMarginBudgetReachedNum != null && monthPartData.salesMarginBudgetReachedNum?.value != "--") monthPartData.salesMarginBudgetReachedNum?.value else "0"
        }

        // The percentage text is set whatever branch ran above, so "0%" still appears next to the
        // no-data image.
        contentView.findViewById<TextView>(R.id.month_pb_num).text = monthPartData?.netSalesBudgetReached?.value
        contentView.findViewById<TextView>(R.id.month_pb_num2).text = monthPartData?.salesMarginBudgetReached?.value

        contentView.findViewById<TextView>(R.id.month_ml).text = monthPartData?.salesMargin?.value
        CommonUtils.showInfoImg(contentView.findViewById(R.id.month_ml_zz), monthPartData?.salesMarginSameStoreSalesGrowth?.value)

        //库存金额
        contentView.findViewById<TextView>(R.id.month_kcjr).text = monthPartData?.netInventory?.value
        //周转天数
        contentView.findViewById<TextView>(R.id.month_zzts).text = monthPartData?.inventoryDaysOfTurnover?.value


        contentView.findViewById<TextView>(R.id.month_kll).text = monthPartData?.totalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.month_kdj).text = monthPartData?.totalCustomerOrderPrice?.value

        contentView.findViewById<TextView>(R.id.month_kll_qt).text = monthPartData?.lastYearTotalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.month_kdj_qt).text = monthPartData?.lastYearTotalCustomerOrderPrice?.value

        // The rate arrives as text such as "12.5%". The last character is cut off and the rest is
        // parsed, giving 12.5F, while text without "%" gives 0F. This relies on "%" being the
        // final character and on value being non-null whenever the rate object is. The !! on
        // monthPartData here lets every later line read it without ?.
        contentView.findViewById<DoughnutView>(R.id.month_doughnutView5).setValue(if (monthPartData!!.groupPurchaseAmountRate != null && (monthPartData.groupPurchaseAmountRate?.value!!.contains("%"))) monthPartData.groupPurchaseAmountRate?.value?.substring(0, monthPartData.groupPurchaseAmountRate?.value!!.lastIndex)?.toFloat()!! else 0F, R.color.f3dca7, R.color.f3dca7)
        contentView.findViewById<TextView>(R.id.month_doughnutView5_value).text = if (monthPartData.groupPurchaseAmount != null) monthPartData.groupPurchaseAmount?.value else ""
        contentView.findViewById<DoughnutView>(R.id.month_doughnutView6).setValue(if (monthPartData.o2oSalesAmountRate != null && (monthPartData.o2oSalesAmountRate?.value!!.contains("%"))) monthPartData.o2oSalesAmountRate?.value?.substring(0, monthPartData.o2oSalesAmountRate?.value!!.lastIndex)?.toFloat()!! else 0F, R.color.c5e7bb, R.color.c5e7bb)
        contentView.findViewById<TextView>(R.id.month_doughnutView6_value).text = if (monthPartData.o2oSalesAmount != null) monthPartData.o2oSalesAmount?.value else ""

        contentView.findViewById<DoughnutView>(R.id.month_doughnutView7).setValue(if (monthPartData.memberSalesAmountRate != null && (monthPartData.memberSalesAmountRate?.value!!.contains("%"))) monthPartData.memberSalesAmountRate?.value?.substring(0, monthPartData.memberSalesAmountRate?.value!!.lastIndex)?.toFloat()!! else 0F, R.color.b2d4ee, R.color.b2d4ee)
        contentView.findViewById<TextView>(R.id.month_doughnutView7_value).text = if (monthPartData.memberSalesAmountRate != null) monthPartData.memberSalesAmountRate?.value else ""

        //现金支付数
        contentView.findViewById<TextView>(R.id.month_xj_num).text = monthPartData.cashPaymentRatio?.value
        //银行卡支付数
        contentView.findViewById<TextView>(R.id.month_yhk_num).text = monthPartData.bankCardPaymentRatio?.value
        //移动支付数
        contentView.findViewById<TextView>(R.id.month_yd_num).text = monthPartData.mobilePaymentRatio?.value
        //预付卡支付数
        contentView.findViewById<TextView>(R.id.month_yfk_num).text = monthPartData.prepaidCardPaymentRatio?.value

        contentView.findViewById<TextView>(R.id.message).text = monthPartData.freshFoodLoss?.message
        CommonUtils.showInfoImg(contentView.findViewById(R.id.month_sx_qt), monthPartData.freshFoodLoss?.lastYearLost)
        CommonUtils.showInfoImg(contentView.findViewById(R.id.month_sx), monthPartData.freshFoodLoss?.lost)
        CommonUtils.showInfoImg(contentView.findViewById(R.id.month_sxshl), monthPartData.freshFoodLoss?.lostRate)
        CommonUtils.showInfoImg(contentView.findViewById(R.id.month_sxshl_qt), monthPartData.freshFoodLoss?.lastYearLostRate)
        //months 区域内的控件
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.month_kl_title)?.text = "客流(笔)"
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.tgxs_num)?.text = monthPartData.groupPurchaseAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_pfxs_num)?.text = monthPartData.wholesaleSalesAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_pfxss)?.text = monthPartData.netInventory?.value

        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_pf_num)?.text = monthPartData.totalCustomerOrderPrice?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_hyxss)?.text = monthPartData.inventoryDaysOfTurnover?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_tg_titles)?.text = monthPartData.totalPassengerFlow?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_ls_num)?.text = monthPartData.retailSalesAmount?.value
        // Same parsing as the doughnuts, but the result stays a String: null gives "0", "85%"
        // gives "85", and text without "%" gives "0".
        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb)?.progress = if (monthPartData.retailSalesAmountReached?.value == null) "0" else if (monthPartData.retailSalesAmountReached?.value!!.contains("%")) monthPartData.retailSalesAmountReached?.value?.substring(0, monthPartData.retailSalesAmountReached?.value!!.lastIndex) else "0"
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_lsxs_pb_num)?.text = monthPartData.retailSalesAmountReached?.value
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_o2o_titles),monthPartData.trafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_zb3s),monthPartData.netInventorySameShopInc?.value)


        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_o2o_kl_title),monthPartData.trafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_zb4),monthPartData.inventoryDaysOfTurnoverSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_klzz),monthPartData.retailTrafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_kdzz),monthPartData.retailTrafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mlezz),monthPartData.retailSalesSalesMarginSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mll),monthPartData.retailSalesSalesMarginRate?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mlltdcy),monthPartData.retailSalesSalesMarginSameStoreDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mllyscy),monthPartData.retailSalesSalesMarginBudgetDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.tgmll_title),monthPartData.groupPurchaseAmountSalesMarginRate?.value)
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_kl)?.text = monthPartData.retailTrafficQty?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_kd)?.text = monthPartData.retailTrafficValue?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mle)?.text = monthPartData.retailSalesSalesMargin?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.tgmle_title)?.text = monthPartData.groupPurchaseSalesMargin?.value
        // Online and offline retail reach use the same rule: null or text without "%" gives "0",
        // and "60%" gives "60".
        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs)?.progress = if (monthPartData.retailSalesOnlineAmountReached?.value == null) "0" else if (monthPartData.retailSalesOnlineAmountReached?.value!!.contains("%")) monthPartData.retailSalesOnlineAmountReached?.value?.substring(0, monthPartData.retailSalesOnlineAmountReached?.value!!.lastIndex) else "0"
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.lsxs_pb_nums)?.text = monthPartData.retailSalesOnlineAmountReached?.value

        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb)?.progress = if (monthPartData.retailSalesUnderlineAmountReached?.value == null) "0" else if (monthPartData.retailSalesUnderlineAmountReached?.value!!.contains("%")) monthPartData.retailSalesUnderlineAmountReached?.value?.substring(0, monthPartData.retailSalesUnderlineAmountReached?.value!!.lastIndex) else "0"
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.lsxx_pb_num)?.text = monthPartData.retailSalesUnderlineAmountReached?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb)?.progress = if (monthPartData.memberSalesAmountRate?.value == null) "0" else if (monthPartData.memberSalesAmountRate?.value!!.contains("%")) monthPartData.memberSalesAmountRate?.value?.substring(0, monthPartData.memberSalesAmountRate?.value!!.lastIndex) else "0"
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_hyxs_pb_num)?.text = monthPartData.memberSalesAmountRate?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_hyxs_num)?.text = monthPartData.memberSalesAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_lsxs_num)?.text = monthPartData.retailSalesOnlineAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_lsxx_num)?.text = monthPartData.retailSalesUnderlineAmount?.value
        //全国
        val fragment = NationwideReportContentFragment()
        val bundle = Bundle()
        // The fragment reads data_type 1 and the "params" list. The list is null when the month
        // data is absent.
        bundle.putInt("data_type", 1)
        bundle.putParcelableArrayList("params", month?.data?.daySixChannelsKpiTabs)
        fragment.arguments = bundle
        // replace swaps out any fragment already in fl_month_content, so calling this method again
        // does not stack copies. commitAllowingStateLoss lets the commit run after the activity
        // has saved its state instead of throwing, though such a change can be lost if the
        // activity is later restored.
        supportFragmentManager.beginTransaction().replace(R.id.fl_month_content, fragment).commitAllowingStateLoss()
        //旧的月报
        contentView.findViewById<View>(R.id.months)?.findViewById<LinearLayout>(R.id.ll_old_month_report)?.visibility = View.GONE
    }

}
