package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.annotation.SuppressLint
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
import com.britevel.crv.mc.ui.activity.main.BusinessUnitContract
import com.jzxiang.pickerview.listener.OnDateSetListener

class BusinessUnitActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessUnitContract.View, ExcelTwoAdapter.excelOnclicks, TodayExcelTwoAdapter.excelOnclicks, MonthExcelTwoAdapter.excelOnclicks, YearExcelTwoAdapter.excelOnclicks {

    /**
     * Must be assigned before showMonthPartData runs, because every view in the month report is
     * looked up through it. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var contentView: View

    /** Fills the month report cards from the month home data and opens the channel report fragment. */
    @SuppressLint("SetTextI18n")
    fun showMonthPartData(issue: MonthHomeBean?) {
        // A null issue or null data leaves most labels set to null text, since each field is read
        // through safe calls.
        val item = issue?.data

        contentView.findViewById<TextView>(R.id.month_time).text = item?.date?.selectMonth
        contentView.findViewById<TextView>(R.id.month_time_info).text = item?.date?.selectBeginDate + " 至 " + item?.date?.selectEndDate
        contentView.findViewById<TextView>(R.id.month_last_time).text = item?.date?.lastYearMonth
        contentView.findViewById<TextView>(R.id.month_jr).text = item?.netSales?.value
        // Growth values go through CommonUtils.showInfoImg rather than being set directly.
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_zz), item?.netSaleSameStoreSalesGrowth?.value)

        // Only the exact string "0%" counts as no budget data and swaps the bar for the no-data
        // image. Any other value, including "0.0%" or "--", keeps the bar shown.
        if (item?.netSalesBudgetReached?.value == "0%") {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.month_nodata).visibility = View.VISIBLE
        } else {

            contentView.findViewById<ImageView>(R.id.month_nodata).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).visibility = View.VISIBLE
            // A "--" placeholder or a missing reached-number object both give the bar "0". The
            // percentage text from netSalesBudgetReached is set separately below.
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).progress = if (item!!.netSalesBudgetReachedNum != null)if (item.netSalesBudgetReachedNum?.value != "--") item?.netSalesBudgetReachedNum?.value else "0" else "0"
        }

        if (item?.salesMarginBudgetReached?.value == "0%") {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.month_nodata2).visibility = View.VISIBLE
        } else {

            contentView.findViewById<ImageView>(R.id.month_nodata2).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).visibility = View.VISIBLE
            // Same rule as the net sales bar, applied to the sales margin budget.
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).progress = if (item!!.salesMarginBudgetReachedNum != null) if (item.salesMarginBudgetReachedNum?.value != "--") item?.salesMarginBudgetReachedNum?.value else "0" else "0"
        }

        contentView.findViewById<TextView>(R.id.month_pb_num).text = item?.netSalesBudgetReached?.value
        contentView.findViewById<TextView>(R.id.month_pb_num2).text = item?.salesMarginBudgetReached?.value
        contentView.findViewById<TextView>(R.id.month_ml).text = item?.salesMargin?.value
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_ml_zz), item?.salesMarginSameStoreSalesGrowth?.value)

        contentView.findViewById<TextView>(R.id.month_kcjr).text = item?.netInventory?.value
        contentView.findViewById<TextView>(R.id.month_zzts).text = item?.inventoryDaysOfTurnover?.value

        contentView.findViewById<TextView>(R.id.month_kll).text = item?.totalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.month_kdj).text = item?.totalCustomerOrderPrice?.value

        contentView.findViewById<TextView>(R.id.month_kll_qt).text = item?.lastYearTotalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.month_kdj_qt).text = item?.lastYearTotalCustomerOrderPrice?.value
        // Each channel ring takes the rate with its last character dropped, so "12.5%" becomes
        // 12.5F. Only the presence of "%" is checked, so the value must be a number followed by a
        // single trailing "%" or toFloat throws. A missing rate draws 0F.
        contentView.findViewById<DoughnutView>(R.id.month_doughnutView1).setValue(if (item!!.groupPurchaseAmountRate != null && item.groupPurchaseAmountRate?.value?.contains("%")!!) item.groupPurchaseAmountRate.value!!.substring(0, item.groupPurchaseAmountRate!!.value!!.length - 1).toFloat() else 0F, R.color.f3dca7, R.color.f3dca7)
        // A missing amount shows an empty label under its ring rather than leaving stale text.
        contentView.findViewById<TextView>(R.id.month_doughnutView1_value).text = if (item?.groupPurchaseAmount != null) item.groupPurchaseAmount?.value else ""
        contentView.findViewById<DoughnutView>(R.id.month_doughnutView2).setValue(if (item?.wholesaleSalesAmountRate != null && item.wholesaleSalesAmountRate?.value?.contains("%")!!) item.wholesaleSalesAmountRate.value!!.substring(0, item.wholesaleSalesAmountRate!!.value!!.length - 1).toFloat() else 0F, R.color.f1b7a8, R.color.f1b7a8)
        contentView.findViewById<TextView>(R.id.month_doughnutView2_value).text = if (item?.wholesaleSalesAmount != null) item.wholesaleSalesAmount?.value else ""
        contentView.findViewById<DoughnutView>(R.id.month_doughnutView3).setValue(if (item?.o2oSalesAmountRate != null && item.o2oSalesAmountRate?.value?.contains("%")!!) item.o2oSalesAmountRate.value!!.substring(0, item.o2oSalesAmountRate!!.value!!.length - 1).toFloat() else 0F, R.color.c5e7bb, R.color.c5e7bb)

        contentView.findViewById<TextView>(R.id.month_doughnutView3_value).text = if (item?.o2oSalesAmount != null) item.o2oSalesAmount?.value else ""
        contentView.findViewById<DoughnutView>(R.id.month_doughnutView4).setValue(if (item?.memberSalesAmountRate != null && item.memberSalesAmountRate?.value?.contains("%")!!) item.memberSalesAmountRate.value!!.substring(0, item.memberSalesAmountRate!!.value!!.length - 1).toFloat() else 0F, R.color.b2d4ee, R.color.b2d4ee)

        contentView.findViewById<TextView>(R.id.month_doughnutView4_value).text = if (item?.memberSalesAmount != null) item.memberSalesAmount?.value else ""
        contentView.findViewById<TextView>(R.id.month_xj_num).text = item?.cashPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.month_yhk_num).text = item?.bankCardPaymentRatio?.value

        contentView.findViewById<TextView>(R.id.month_yd_num).text = item?.mobilePaymentRatio?.value
        contentView.findViewById<TextView>(R.id.month_yfk_num).text = item?.prepaidCardPaymentRatio?.value

        //生鲜损耗
        contentView.findViewById<TextView>(R.id.message).text = item?.freshFoodLoss?.message
        // Fresh food loss figures are all routed through showInfoImg, for both this year and the
        // same period last year.
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_sx_qt), item?.freshFoodLoss?.lastYearLost)
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_sx), item?.freshFoodLoss?.lost)
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_sxshl), item?.freshFoodLoss?.lostRate)
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_sxshl_qt), item?.freshFoodLoss?.lastYearLostRate)

        // Every lookup in this block goes through the optional months container with safe calls.
        // If that view is absent, the whole block is skipped without error.
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.tgxs_num)?.text = item?.groupPurchaseAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_pfxs_num)?.text = item?.wholesaleSalesAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_pfxss)?.text = item?.netInventory?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_pf_num)?.text = item?.totalCustomerOrderPrice?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_hyxss)?.text = item?.inventoryDaysOfTurnover?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_tg_titles)?.text = item?.totalPassengerFlow?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_ls_num)?.text = item?.retailSalesAmount?.value
        // The bar gets the reached rate as a string with its last character removed, so "85%"
        // becomes "85". A missing value, or one without "%", gives "0".
        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb)?.progress = if (item?.retailSalesAmountReached?.value != null) if (item.retailSalesAmountReached.value.contains("%")) item?.retailSalesAmountReached.value?.substring(0, item?.retailSalesAmountReached.value.length - 1) else "0" else "0"
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_lsxs_pb_num)?.text = item?.retailSalesAmountReached?.value
        // Same-shop changes inside the months block go through showTodayTextInfo, unlike the top
        // cards, which use showInfoImg.
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_o2o_titles), item?.trafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_zb3s), item?.netInventorySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_o2o_kl_title), item?.trafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_zb4), item?.inventoryDaysOfTurnoverSameShopInc?.value)

        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_klzz), item?.retailTrafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_kdzz), item?.retailTrafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mlezz), item?.retailSalesSalesMarginSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mll), item?.retailSalesSalesMarginRate?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mlltdcy), item?.retailSalesSalesMarginSameStoreDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mllyscy), item?.retailSalesSalesMarginBudgetDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.tgmll_title), item?.groupPurchaseAmountSalesMarginRate?.value)


        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_kl)?.text = item?.retailTrafficQty?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_kd)?.text = item?.retailTrafficValue?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mle)?.text = item?.retailSalesSalesMargin?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.tgmle_title)?.text = item?.groupPurchaseSalesMargin?.value
        // Online and offline retail bars use the same trailing-"%" stripping as the retail bar
        // above, with "0" as the fallback.
        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs)?.progress = if (item?.retailSalesOnlineAmountReached?.value != null) if (item.retailSalesOnlineAmountReached.value.contains("%")) item?.retailSalesOnlineAmountReached.value?.substring(0, item?.retailSalesOnlineAmountReached.value.length - 1) else "0" else "0"
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.lsxs_pb_nums)?.text = item?.retailSalesOnlineAmountReached?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb)?.progress = if (item?.retailSalesUnderlineAmountReached?.value != null) if (item.retailSalesUnderlineAmountReached.value.contains("%")) item?.retailSalesUnderlineAmountReached.value?.substring(0, item?.retailSalesUnderlineAmountReached.value.length - 1) else "0" else "0"
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.lsxx_pb_num)?.text = item?.retailSalesUnderlineAmountReached?.value
        // The member sales bar reads memberSalesAmountRate, the same value that drives the fourth
        // ring, so both show one rate.
        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb)?.progress = if (item?.memberSalesAmountRate?.value != null) if (item.memberSalesAmountRate.value.contains("%")) item?.memberSalesAmountRate?.value?.substring(0, item.memberSalesAmountRate.value.length - 1) else "0" else "0"
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_hyxs_pb_num)?.text = item?.memberSalesAmountRate?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_hyxs_num)?.text = item?.memberSalesAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_lsxs_num)?.text = item?.retailSalesOnlineAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_lsxx_num)?.text = item?.retailSalesUnderlineAmount?.value

        //月份后期零售数据隐藏
        contentView.findViewById<View>(R.id.months)?.findViewById<LinearLayout>(R.id.ll_old_month_report)?.visibility = View.GONE

        // The chart fragment is rebuilt on every call, and replace swaps out whatever is already
        // in fl_month_content, so repeated refreshes do not stack fragments.
        val chartFragment = NationwideReportContentFragment()
        val bundle = Bundle()
        // data_type 1 selects the month variant for NationwideReportContentFragment. The channel
        // KPI tabs may be null when no data arrived.
        bundle.putInt("data_type",1)
        bundle.putParcelableArrayList("params", issue?.data?.daySixChannelsKpiTabs)
        chartFragment.arguments = bundle
        // commitAllowingStateLoss lets the swap run even after the activity has saved its state.
        // If the activity is then recreated, this change may be lost instead of throwing.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_month_content, chartFragment)
                .commitAllowingStateLoss()
    }

}
