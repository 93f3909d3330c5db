package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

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
 * Screen that fills the month report section of contentView from a MonthHomeBean and hosts the
 * channel fragment in fl_month_content.
 */
class BusinessCategoryActivity : BaseActivity(), OnDateSetListener,
        BusinessBaseContract.View,
        BusinessCategoryContract.View{

    /**
     * Must be assigned before showMonthPartData runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View

    /**
     * 显示月报部分数据
     */
    fun showMonthPartData(issue: MonthHomeBean?) {
        val data = issue?.data
        //设置日期
        contentView.findViewById<TextView>(R.id.month_time).text = data?.date?.getSelectMonth()
        // The string template turns a missing date into the text "null" on either side of 至.
        contentView.findViewById<TextView>(R.id.month_time_info).text = "${data?.date?.getSelectBeginDate()} 至 ${data?.date?.getSelectEndDate()}"
        contentView.findViewById<TextView>(R.id.month_last_time).text = data?.date?.getLastYearMonth()

        // A null value sets the text to empty.
        contentView.findViewById<TextView>(R.id.month_jr).text = data?.netSales?.value
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_zz), data?.netSaleSameStoreSalesGrowth?.value)
        // Only the exact string "0%" swaps the bar for the no-data image. Null, "--" or any other
        // value keeps the bar shown.
        if (data?.netSalesBudgetReached?.value == "0%"){
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.month_nodata).visibility = View.VISIBLE
        }else{
            contentView.findViewById<ImageView>(R.id.month_nodata).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).visibility = View.VISIBLE
            // The bar takes the reached-number value as given, with no "%" stripping. It falls
            // back to "0" when that object is null or its value is "--".
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).setProgress(if (data!!.netSalesBudgetReachedNum != null && data.netSalesBudgetReachedNum?.value != "--") data.netSalesBudgetReachedNum?.value else "0")
        }

        if (data?.salesMarginBudgetReached?.value == "0%"){
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.month_nodata2).visibility = View.VISIBLE
        }else{
            contentView.findViewById<ImageView>(R.id.month_nodata2).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).visibility = View.VISIBLE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).setProgress(if (data!!.salesMarginBudgetReachedNum != null && data.salesMarginBudgetReachedNum?.value != "--") data.salesMarginBudgetReachedNum?.value else "0")
        }

        // These labels show the raw reached strings, including "0%", whether the bar or the
        // no-data image is visible.
        contentView.findViewById<TextView>(R.id.month_pb_num).text = data?.netSalesBudgetReached?.value
        contentView.findViewById<TextView>(R.id.month_pb_num2).text = data?.salesMarginBudgetReached?.value
        contentView.findViewById<TextView>(R.id.month_ml).text = data?.salesMargin?.value
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_ml_zz), data?.salesMarginSameStoreSalesGrowth?.value)
        contentView.findViewById<TextView>(R.id.month_kcjr).text = data?.netInventory?.value
        contentView.findViewById<TextView>(R.id.month_zzts).text = data?.inventoryDaysOfTurnover?.value
        contentView.findViewById<TextView>(R.id.month_kll).text = data?.totalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.month_kdj).text = data?.totalCustomerOrderPrice?.value
        contentView.findViewById<TextView>(R.id.month_kll_qt).text = data?.lastYearTotalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.month_kdj_qt).text = data?.lastYearTotalCustomerOrderPrice?.value

        // When the rate contains "%", its last character is dropped and the rest is parsed, so
        // "12.5%" gives 12.5f. A rate without "%", or a null rate object, gives 0f.
        contentView.findViewById<DoughnutView>(R.id.month_doughnutView5).setValue(if (data!!.groupPurchaseAmountRate == null) 0f else if (data.groupPurchaseAmountRate?.value?.contains("%")!!) data.groupPurchaseAmountRate?.value?.substring(0, data.groupPurchaseAmountRate?.value?.length!! -1)?.toFloat()!! else 0f,
                R.color.f3dca7, R.color.f3dca7)
        // This uses the same "%" stripping rule as the first doughnut, with its own colour passed
        // for both colour arguments.
        contentView.findViewById<DoughnutView>(R.id.month_doughnutView6).setValue(if (data?.o2oSalesAmountRate == null) 0f else if (data?.o2oSalesAmountRate?.value?.contains("%")!!) data.o2oSalesAmountRate?.value?.substring(0, data.o2oSalesAmountRate?.value?.length!! -1)?.toFloat()!! else 0f,
                R.color.c5e7bb, R.color.c5e7bb)
        contentView.findViewById<DoughnutView>(R.id.month_doughnutView7).setValue(if (data?.memberSalesAmountRate == null) 0f else if (data?.memberSalesAmountRate?.value?.contains("%")!!) data.memberSalesAmountRate?.value?.substring(0, data.memberSalesAmountRate?.value?.length!! -1)?.toFloat()!! else 0f,
                R.color.b2d4ee, R.color.b2d4ee)

        contentView.findViewById<TextView>(R.id.month_doughnutView5_value).text = data?.groupPurchaseAmount?.value
        contentView.findViewById<TextView>(R.id.month_doughnutView6_value).text = data?.o2oSalesAmount?.value
        contentView.findViewById<TextView>(R.id.month_doughnutView7_value).text = data?.memberSalesAmount?.value

        // Each lookup under months is null-safe, so a missing section or child view is skipped
        // without error.
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.tgxs_num)?.let { it.text = data?.groupPurchaseAmount?.value } }//月报团购销售
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_pfxs_num)?.let { it.text = data?.wholesaleSalesAmount?.value } }//月报批发销售
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_pfxss)?.let { it.text = data?.netInventory?.value } }//月报库存金额
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_pf_num)?.let { it.text = data?.totalCustomerOrderPrice?.value } }//月报客单价
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_hyxss)?.let { it.text = data?.inventoryDaysOfTurnover?.value } }//月报周转天数
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_tg_titles)?.let { it.text = data?.totalPassengerFlow?.value } }//月报客流
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_ls_num)?.let { it.text = data?.retailSalesAmount?.value } }//月报零售销售
        // Unlike the two month bars above, this bar strips the trailing character of a "%" value,
        // so "85%" sets progress "85". A null value, or one without "%", sets "0".
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb)?.let { it.setProgress(if (data?.retailSalesAmountReached?.value != null && data.retailSalesAmountReached?.value?.contains("%")!!) data.retailSalesAmountReached?.value?.substring(0, data.retailSalesAmountReached?.value?.length!! -1) else "0") } }//月报零售预算完成
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_lsxs_pb_num)?.let { it.text = data?.retailSalesAmountReached?.value } }//月报零售预算完成
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_o2o_titles), data?.trafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_zb3s), data?.netInventorySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_o2o_kl_title), data?.trafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_zb4), data?.inventoryDaysOfTurnoverSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_klzz), data?.retailTrafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_kdzz), data?.retailTrafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mlezz), data?.retailSalesSalesMarginSameShopInc?.value)

        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mll), data?.retailSalesSalesMarginRate?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mlltdcy), data?.retailSalesSalesMarginSameStoreDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mllyscy), data?.retailSalesSalesMarginBudgetDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.tgmll_title), data?.groupPurchaseAmountSalesMarginRate?.value)

        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_kl)?.let { it.text = data?.retailTrafficQty?.value } }
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_kd)?.let { it.text = data?.retailTrafficValue?.value } }
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_mle)?.let { it.text = data?.retailSalesSalesMargin?.value } }

        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.tgmle_title)?.let { it.text = data?.groupPurchaseSalesMargin?.value } }

        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs)?.let { it.setProgress(if (data?.retailSalesOnlineAmountReached?.value != null && data.retailSalesOnlineAmountReached?.value?.contains("%")!!) data.retailSalesOnlineAmountReached?.value?.substring(0, data.retailSalesOnlineAmountReached?.value?.length!! -1) else "0") } }//月报零售预算完成
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.lsxs_pb_nums)?.let { it.text = data?.retailSalesOnlineAmountReached?.value } }//月报零售预算完成

        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb)?.let { it.setProgress(if (data?.retailSalesUnderlineAmountReached?.value != null && data.retailSalesUnderlineAmountReached?.value?.contains("%")!!) data.retailSalesUnderlineAmountReached?.value?.substring(0, data.retailSalesUnderlineAmountReached?.value?.length!! -1) else "0") } }//月报零售预算完成
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.lsxx_pb_num)?.let { it.text = data?.retailSalesUnderlineAmountReached?.value } }//月报零售预算完成

        // This bar and the third doughnut both read memberSalesAmountRate, so the two always show
        // the same rate.
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb)?.let { it.setProgress(if (data?.memberSalesAmountRate?.value != null && data.memberSalesAmountRate?.value?.contains("%")!!) data.memberSalesAmountRate?.value?.substring(0, data.memberSalesAmountRate?.value?.length!! -1) else "0") } }
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_hyxs_pb_num)?.let { it.text = data?.memberSalesAmountRate?.value } }

        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_hyxs_num)?.let { it.text = data?.memberSalesAmount?.value } }//月报会员销售
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_lsxs_num)?.let { it.text = data?.retailSalesOnlineAmount?.value } }
        contentView.findViewById<View>(R.id.months)?.let { it.findViewById<TextView>(R.id.today_lsxx_num)?.let { it.text = data?.retailSalesUnderlineAmount?.value } }

        // A new fragment is built on every call. Because replace removes whatever sits in
        // fl_month_content, repeated calls leave one fragment there.
        val daySalesFragment = NationwideReportContentFragment()
        val bundle = Bundle()
        bundle.putInt("data_type", 1)
        // A null issue or data puts a null list under "params".
        bundle.putParcelableArrayList("params", issue?.data?.daySixChannelsKpiTabs)
        // Arguments are attached before the transaction, since a fragment's arguments cannot be
        // set once its state has been saved.
        daySalesFragment.arguments = bundle
        // commitAllowingStateLoss avoids the exception a plain commit throws after the activity
        // has saved its state. The change can then be lost on restore, and it is applied
        // asynchronously.
        supportFragmentManager.beginTransaction().replace(R.id.fl_month_content, daySalesFragment).commitAllowingStateLoss()
        // The old month report block is hidden on every refresh. A missing months or child view
        // leaves nothing to hide.
        contentView.findViewById<View>(R.id.months)?.findViewById<LinearLayout>(R.id.ll_old_month_report)?.visibility = View.GONE
    }
}
