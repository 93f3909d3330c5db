package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.view.DoughnutView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener

class BusinessFormatsActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, ExcelThreeAdapter.excelOnclicks, BusinessFormatsContract.View, TodayExcelTwoAdapter.excelOnclicks, ExcelTwoAdapter.excelOnclicks {
    /**
     * This must be assigned before showYearPartData runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View

    // Fills the year section of the report: texts, progress bars, doughnut charts and the nationwide report fragment.
    fun showYearPartData(issue: MonthHomeBean?) {
        // 年的数据
        val data = issue?.data
        // The !! means year_time must exist in contentView's layout. Lookups without !! are still
        // dereferenced directly by the text setter.
        contentView.findViewById<TextView>(R.id.year_time)!!.text = data?.date?.selectYear
        contentView.findViewById<TextView>(R.id.year_time_info)!!.text = data?.date?.selectBeginDate + " 至 " + data?.date?.selectEndDate

        contentView.findViewById<TextView>(R.id.year_last_time).text = data?.date?.lastYear
        contentView.findViewById<TextView>(R.id.year_jr)!!.text = data?.netSales?.value
        CommonUtils.showInfoImg(contentView.findViewById(R.id.year_zz), data?.netSaleSameStoreSalesGrowth?.value)

        // A null value also lands in the else branch, because equals() on a null String? is false
        // rather than a crash. The else branch dereferences data with !!, so reaching it needs
        // data to be non-null.
        if (data?.netSalesBudgetReached?.value.equals("0%")){
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb).setVisibility(View.GONE)
            contentView.findViewById<ImageView>(R.id.year_nodata).setVisibility(View.VISIBLE)
        }else{
            contentView.findViewById<ImageView>(R.id.year_nodata).setVisibility(View.GONE)
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb).setVisibility(View.VISIBLE)
            // The bar takes its progress as a string from the Num field, while the label below
            // shows the Reached text. A missing Num or a "--" placeholder becomes "0".
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb).setProgress(if (data!!.netSalesBudgetReachedNum != null && data.netSalesBudgetReachedNum?.value != "--") data.netSalesBudgetReachedNum?.value else "0")
        }

        if (data?.salesMarginBudgetReached?.value.equals("0%")){
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2).setVisibility(View.GONE)
            contentView.findViewById<ImageView>(R.id.year_nodata2).setVisibility(View.VISIBLE)
        }else{
            contentView.findViewById<ImageView>(R.id.year_nodata2).setVisibility(View.GONE)
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2).setVisibility(View.VISIBLE)
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2).setProgress(if (data!!.salesMarginBudgetReachedNum != null && data.salesMarginBudgetReachedNum?.value != "--") data.salesMarginBudgetReachedNum?.value else "0")
        }
        // These labels show the raw Reached text, including "0%", even when the bar itself is
        // replaced by the no-data image.
        contentView.findViewById<TextView>(R.id.year_pb_num).text = data?.netSalesBudgetReached?.value
        contentView.findViewById<TextView>(R.id.year_pb_num2).text = data?.salesMarginBudgetReached?.value

        contentView.findViewById<TextView>(R.id.year_ml).text = data?.salesMargin?.value
        CommonUtils.showInfoImg(contentView.findViewById(R.id.year_ml_zz),data?.salesMarginSameStoreSalesGrowth?.value)

        contentView.findViewById<TextView>(R.id.year_kcjr).text = data?.netInventory?.value
        contentView.findViewById<TextView>(R.id.year_zzts).text = data?.inventoryDaysOfTurnover?.value

        contentView.findViewById<TextView>(R.id.year_kll).text = data?.totalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.year_kdj).text = data?.totalCustomerOrderPrice?.value
        contentView.findViewById<TextView>(R.id.year_kll_qt).text = data?.lastYearTotalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.year_kdj_qt).text = data?.lastYearTotalCustomerOrderPrice?.value

        // a rate such as "12.5%" is drawn as 12.5f
        var value5 = data!!.groupPurchaseAmountRate?.value
        var value5s: Float = 0f
       // Only a value that contains "%" is parsed, and the last character is dropped on the
       // assumption that it is the percent sign. "--" or a missing rate leaves 0f. A remainder
       // that is not a number makes toFloat() throw.
       if(data.groupPurchaseAmountRate != null && value5!!.contains("%")){
           value5s = value5.substring(0, value5.length - 1).toFloat()
       }

        contentView.findViewById<DoughnutView>(R.id.year_doughnutView5).setValue(value5s, R.color.eebfe6, R.color.eebfe6)
        contentView.findViewById<TextView>(R.id.year_doughnutView5_value).text = if (data.groupPurchaseAmount != null) data.groupPurchaseAmount?.value else ""


        var value6 = data.o2oSalesAmountRate?.value
        var value6s: Float = 0f
        if(data.o2oSalesAmountRate != null && value6!!.contains("%")){
            value6s = value6.substring(0, value6.length - 1).toFloat()
        }
        contentView.findViewById<DoughnutView>(R.id.year_doughnutView6).setValue(value6s, R.color.f0dbc1, R.color.f0dbc1)
        contentView.findViewById<TextView>(R.id.year_doughnutView6_value).text = if (data.o2oSalesAmountRate != null) data.o2oSalesAmountRate?.value else ""


        var value7 = data.memberSalesAmountRate?.value
        var value7s: Float = 0f
        if(data.memberSalesAmountRate != null && value7!!.contains("%")){
            value7s = value7.substring(0, value7.length - 1).toFloat()
        }
        contentView.findViewById<DoughnutView>(R.id.year_doughnutView7).setValue(value7s, R.color.f1c0c0, R.color.f1c0c0)
        contentView.findViewById<TextView>(R.id.year_doughnutView7_value).text = if (data.memberSalesAmountRate != null) data.memberSalesAmountRate?.value else ""

        contentView.findViewById<TextView>(R.id.year_sx).text = data.freshFoodLoss?.lost
        contentView.findViewById<TextView>(R.id.year_sxshl).text = data.freshFoodLoss?.lostRate
        contentView.findViewById<TextView>(R.id.year_sx_qt).text = data.freshFoodLoss?.lastYearLost
        contentView.findViewById<TextView>(R.id.year_sxshl_qt).text = data.freshFoodLoss?.lastYearLostRate

        contentView.findViewById<TextView>(R.id.year_xj_num).text = data.cashPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.year_yhk_num).text = data.bankCardPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.year_yd_num).text = data.mobilePaymentRatio?.value
        contentView.findViewById<TextView>(R.id.year_yfk_num).text = data.prepaidCardPaymentRatio?.value
        //团购，批发
        val years=contentView.findViewById<View>(R.id.years)

        years?.findViewById<TextView>(R.id.tgxs_num)?.text = data.groupPurchaseAmount?.value
        years?.findViewById<TextView>(R.id.today_pfxs_num)?.text = data.wholesaleSalesAmount?.value
        years?.findViewById<TextView>(R.id.today_pfxss)?.text = data.netInventory?.value
        years?.findViewById<TextView>(R.id.today_pf_num)?.text = data.totalCustomerOrderPrice?.value
        years?.findViewById<TextView>(R.id.today_hyxss)?.text = data.inventoryDaysOfTurnover?.value
        years?.findViewById<TextView>(R.id.today_tg_titles)?.text = data.totalPassengerFlow?.value
        years?.findViewById<TextView>(R.id.today_ls_num)?.text = data.retailSalesAmount?.value
        // The same trimming as the doughnut rates, but the result stays a string because
        // setProgress takes text. "85.3%" becomes "85.3", and a null or percent-free value becomes
        // "0".
        var finishPercent = data.retailSalesAmountReached?.value
        var finishs=""
        if (finishPercent != null) {
            finishs = if (finishPercent!!.contains("%")) {
                finishPercent!!.substring(0, finishPercent!!.length - 1)
            } else {
                "0"
            }
        } else {
            finishs = "0"
        }
        years?.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb)?.setProgress(finishs?.toString() )
        years?.findViewById<TextView>(R.id.today_lsxs_pb_num)?.text = data.retailSalesAmountReached?.value
        CommonUtils.showTodayTextInfo(years?.findViewById(R.id.today_o2o_titles),data.trafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(years?.findViewById(R.id.today_zb3s),data.netInventorySameShopInc?.value)
        CommonUtils.showTodayTextInfo(years?.findViewById(R.id.today_o2o_kl_title),data.trafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(years?.findViewById(R.id.today_zb4),data.inventoryDaysOfTurnoverSameShopInc?.value)
        CommonUtils.showTodayTextInfo(years?.findViewById(R.id.today_klzz),data.retailTrafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(years?.findViewById(R.id.today_kdzz),data.retailTrafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(years?.findViewById(R.id.today_mlezz),data.retailSalesSalesMarginSameShopInc?.value)
        CommonUtils.showTodayTextInfo(years?.findViewById(R.id.today_mll),data.retailSalesSalesMarginRate?.value)
        CommonUtils.showTodayTextInfo(years?.findViewById(R.id.today_mlltdcy),data.retailSalesSalesMarginSameStoreDiff?.value)
        CommonUtils.showTodayTextInfo(years?.findViewById(R.id.today_mllyscy),data.retailSalesSalesMarginBudgetDiff?.value)
        CommonUtils.showTodayTextInfo(years?.findViewById(R.id.tgmll_title),data.groupPurchaseAmountSalesMarginRate?.value)

        years?.findViewById<TextView>(R.id.today_kl)?.text = data.retailTrafficQty?.value
        years?.findViewById<TextView>(R.id.today_kd)?.text = data.retailTrafficValue?.value
        years?.findViewById<TextView>(R.id.today_mle)?.text = data.retailSalesSalesMargin?.value
        years?.findViewById<TextView>(R.id.tgmle_title)?.text = data.groupPurchaseSalesMargin?.value

        var lsxsfinish = data.retailSalesOnlineAmountReached?.value
        var lsxsfinishs=""
        if (lsxsfinish != null) {
            lsxsfinishs = if (lsxsfinish!!.contains("%")) {
                lsxsfinish!!.substring(0, lsxsfinish!!.length - 1)
            } else {
                "0"
            }
        } else {
            lsxsfinishs = "0"
        }
        years?.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs)?.setProgress(lsxsfinishs?.toString() )
        years?.findViewById<TextView>(R.id.lsxs_pb_nums)?.text = data.retailSalesOnlineAmountReached?.value

        var lsxxfinish = data.retailSalesUnderlineAmountReached?.value
        var lsxxfinishs=""
        if (lsxxfinish != null) {
            lsxxfinishs = if (lsxxfinish!!.contains("%")) {
                lsxxfinish!!.substring(0, lsxxfinish!!.length - 1)
            } else {
                "0"
            }
        } else {
            lsxxfinishs = "0"
        }
        years?.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb)?.setProgress(lsxxfinishs?.toString() )

        years?.findViewById<TextView>(R.id.lsxx_pb_num)?.text = data.retailSalesUnderlineAmountReached?.value

        // memberSalesAmountRate drives both this bar and year_doughnutView7 above, so changing how
        // that field is formatted affects both.
        var hyxsfinish = data.memberSalesAmountRate?.value
        var hyxsfinishs=""
        if (hyxsfinish != null) {
            hyxsfinishs = if (hyxsfinish!!.contains("%")) {
                hyxsfinish!!.substring(0, hyxsfinish!!.length - 1)
            } else {
                "0"
            }
        } else {
            hyxsfinishs = "0"
        }
        years?.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb)?.setProgress(hyxsfinishs?.toString() )

        years?.findViewById<TextView>(R.id.today_hyxs_pb_num)?.text = data.memberSalesAmountRate?.value
        years?.findViewById<TextView>(R.id.today_hyxs_num)?.text = data.memberSalesAmount?.value
        years?.findViewById<TextView>(R.id.today_lsxs_num)?.text = data.retailSalesOnlineAmount?.value
        years?.findViewById<TextView>(R.id.today_lsxx_num)?.text = data.retailSalesUnderlineAmount?.value
        // A new fragment is built on every call; replace() drops whatever fragment already sits in
        // fl_year_content, so calling this again swaps the content instead of stacking it.
        // commitAllowingStateLoss() lets the commit go through even after the activity state has
        // been saved, at the cost that the change may be lost if that state is restored.
        val fragment= NationwideReportContentFragment()
        val bundle= Bundle()
        bundle.putInt("data_type",1)
        // The list can be null when issue or data is null; the fragment receives it as given.
        bundle.putParcelableArrayList("params",issue?.data?.daySixChannelsKpiTabs)
        fragment.arguments=bundle
        supportFragmentManager.beginTransaction().replace(R.id.fl_year_content, fragment).commitAllowingStateLoss()

        // The old-style year report inside "years" is hidden after filling, so only the fragment
        // and the views above stay visible.
        contentView.findViewById<View>(R.id.years)?.findViewById<LinearLayout>(R.id.ll_old_year_report)?.visibility = View.GONE
    }

}
