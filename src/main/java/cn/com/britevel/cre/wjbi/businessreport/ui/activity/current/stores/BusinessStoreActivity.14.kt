package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener

class BusinessStoreActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessStoreContract.View {

    /**
     * Must be assigned before showBUpartData runs, because every view lookup below goes through
     * it, and reading an unassigned lateinit throws.
     */
    lateinit var contentView: View

    /**
     * Fills the store's today section from issue. A null issue or null field leaves the matching
     * TextView empty instead of skipping it, so a new response clears the values of an earlier
     * one.
     */
    fun showBUpartData(issue: TodayHomeBean?) {
        val todayData: TodayHomeData? = issue?.data
        contentView.findViewById<TextView>(R.id.today_year).text = todayData?.date?.selectDate
        contentView.findViewById<TextView>(R.id.today_last_year).text = todayData?.date?.wYearAgoDate
        contentView.findViewById<TextView>(R.id.today_time).text = "${todayData?.date?.week}周 ${todayData?.date?.dayNameOfWeek}"
        contentView.findViewById<TextView>(R.id.today_xsjr).text = todayData?.netSales?.value
        CommonUtils.showInfoImg(contentView.findViewById<ImageView>(R.id.today_tdzz_img), contentView.findViewById<TextView>(R.id.today_tdzz), todayData?.netSaleSameStoreSalesGrowth?.value)
        contentView.findViewById<TextView>(R.id.today_xsml).text = todayData?.salesMargin?.value
        CommonUtils.showInfoImg(contentView.findViewById<ImageView>(R.id.today_tdzz2_img), contentView.findViewById<TextView>(R.id.today_tdzz2), todayData?.salesMarginSameStoreSalesGrowth?.value)
        contentView.findViewById<TextView>(R.id.today_xj_num).text = todayData?.cashPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.today_yhk_num).text = todayData?.bankCardPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.today_yd_num).text = todayData?.mobilePaymentRatio?.value
        contentView.findViewById<TextView>(R.id.today_yfk_num).text = todayData?.prepaidCardPaymentRatio?.value
        // Only the exact text "0%" swaps the bar for the no-data image; "0.0%" or "0" still shows
        // the bar.
        if (todayData?.netSalesBudgetReached?.value == "0%") {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.nodata).visibility = View.VISIBLE
        } else {
            contentView.findViewById<ImageView>(R.id.nodata).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb).visibility = View.VISIBLE
            // Progress takes the percentage without its trailing "%"
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb).setProgress(todayData!!.netSalesBudgetReached?.let { reached -> reached.value!!.let { value -> if (value.contains("%")) value.substring(0, value.length - 1) else "0" } } ?: "0")
        }
        if (todayData?.salesMarginBudgetReached?.value == "0%") {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb2).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.nodata2).visibility = View.VISIBLE
        } else {
            contentView.findViewById<ImageView>(R.id.nodata2).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb2).visibility = View.VISIBLE
            // Same trimming as above. For example, "85.3%" becomes "85.3", and a value with no "%"
            // becomes "0".
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb2).setProgress(todayData!!.salesMarginBudgetReached?.let { reached -> reached.value!!.let { value -> if (value.contains("%")) value.substring(0, value.length - 1) else "0" } } ?: "0")
        }
        // Labels are set whichever branch ran, so the percentage text shows even when the bar is
        // hidden.
        contentView.findViewById<TextView>(R.id.today_pb_num).text = todayData?.netSalesBudgetReached?.value
        contentView.findViewById<TextView>(R.id.today_pb2_num).text = todayData?.salesMarginBudgetReached?.value
        // Safe calls here mean the caption is skipped, not a crash, when store_today or qt is
        // absent from the inflated layout.
        contentView.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.qt)?.
                findViewById<TextView>(R.id.month_kl_title)?.text = "客流(笔)"
        contentView.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.qt)?.
                findViewById<TextView>(R.id.today_tg_nums)?.   text = "客流(笔)"
        contentView.findViewById<TextView>(R.id.tgxs_num).text = todayData?.groupPurchaseAmount?.value
        contentView.findViewById<TextView>(R.id.today_pfxs_num).text = todayData?.wholesaleSalesAmount?.value
        contentView.findViewById<TextView>(R.id.today_pfxss).text = todayData?.netInventory?.value
        contentView.findViewById<TextView>(R.id.today_pf_num).text = todayData?.totalCustomerOrderPrice?.value
        contentView.findViewById<TextView>(R.id.today_hyxss).text = todayData?.inventoryDaysOfTurnover?.value
        contentView.findViewById<TextView>(R.id.today_tg_titles).text = todayData?.totalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.today_ls_num).text = todayData?.retailSalesAmount?.value
        // Unlike the budget bars above, this bar has no "0%" check and a null value falls back to
        // "0" progress. For example, "42%" becomes "42".
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb)
                .setProgress(todayData?.retailSalesAmountReached?.value?.let { it.contains("%").let { hasPercent -> if (hasPercent) it.substring(0, it.length - 1) else "0" } } ?: "0")
        contentView.findViewById<TextView>(R.id.today_lsxs_pb_num).text = todayData?.retailSalesAmountReached?.value
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_o2o_titles), todayData?.trafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_zb3s), todayData?.netInventorySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_o2o_kl_title), todayData?.trafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_zb4), todayData?.inventoryDaysOfTurnoverSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_klzz), todayData?.retailTrafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_kdzz), todayData?.retailTrafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_mlezz), todayData?.retailSalesSalesMarginSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_mll), todayData?.retailSalesSalesMarginRate?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_mlltdcy), todayData?.retailSalesSalesMarginSameStoreDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_mllyscy), todayData?.retailSalesSalesMarginBudgetDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.tgmll_title), todayData?.groupPurchaseAmountSalesMarginRate?.value)
        contentView.findViewById<TextView>(R.id.today_kl).text = todayData?.retailTrafficQty?.value
        contentView.findViewById<TextView>(R.id.today_kd).text = todayData?.retailTrafficValue?.value
        contentView.findViewById<TextView>(R.id.today_mle).text = todayData?.retailSalesSalesMargin?.value
        contentView.findViewById<TextView>(R.id.tgmle_title).text = todayData?.groupPurchaseSalesMargin?.value
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs)
                .setProgress(todayData?.retailSalesOnlineAmountReached?.value?.let { it.contains("%").let { hasPercent -> if (hasPercent) it.substring(0, it.length - 1) else "0" } } ?: "0")
        contentView.findViewById<TextView>(R.id.lsxs_pb_nums).text = todayData?.retailSalesOnlineAmountReached?.value
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb)
                .setProgress(todayData?.retailSalesUnderlineAmountReached?.value?.let { it.contains("%").let { hasPercent -> if (hasPercent) it.substring(0, it.length - 1) else "0" } } ?: "0")
        contentView.findViewById<TextView>(R.id.lsxx_pb_num).text = todayData?.retailSalesUnderlineAmountReached?.value
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb)
                .setProgress(todayData?.memberSalesAmountRate?.value?.let { it.contains("%").let { hasPercent -> if (hasPercent) it.substring(0, it.length - 1) else "0" } } ?: "0")
        contentView.findViewById<TextView>(R.id.today_hyxs_pb_num).text = todayData?.memberSalesAmountRate?.value
        contentView.findViewById<TextView>(R.id.today_hyxs_num).text = todayData?.memberSalesAmount?.value
        contentView.findViewById<TextView>(R.id.today_lsxs_num).text = todayData?.retailSalesOnlineAmount?.value
        contentView.findViewById<TextView>(R.id.today_lsxx_num).text = todayData?.retailSalesUnderlineAmount?.value

        //区域图表展示
        val fragment = NationwideReportContentFragment()
        val bundle = Bundle()
        bundle.putInt("data_type", 1)
        val params = issue?.data?.daySixChannelsKpiTabs
        // The list may be null when the response has no daySixChannelsKpiTabs.
        bundle.putParcelableArrayList("params", params)
        fragment.arguments = bundle
        // replace, not add, so repeated calls keep one chart fragment in the container.
        // commitAllowingStateLoss avoids the IllegalStateException thrown after
        // onSaveInstanceState, at the cost of losing this change if state is restored.
        supportFragmentManager.beginTransaction().replace(R.id.fl_today_content, fragment).commitAllowingStateLoss()

        // Hidden on every call, so this container never shows once data has been shown.
        val corrView = contentView.findViewById<LinearLayout>(R.id.ll_old_today_report)
        corrView.visibility = View.GONE
    }
}
