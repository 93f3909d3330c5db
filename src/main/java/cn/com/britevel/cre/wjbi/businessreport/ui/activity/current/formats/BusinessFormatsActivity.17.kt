package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener

/**
 * This screen renders a business-unit daily report. It also acts as the callback target for date
 * picking, the presenter contracts and three table adapters.
 */
class BusinessFormatsActivity() : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, ExcelThreeAdapter.excelOnclicks, BusinessFormatsContract.View, TodayExcelTwoAdapter.excelOnclicks, ExcelTwoAdapter.excelOnclicks{

    /**
     * This must be assigned before showBUpartData runs. Reading a lateinit property before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var contentView: View

    /**
     * 事业部数据
     */
    fun showBUpartData(issue: TodayHomeBean?) {
        // Every field below is read through a safe call, so a missing bean or field hands null to
        // setText. The TextView then shows empty text.
        val data = issue?.data
        //日期
        contentView.findViewById<TextView>(R.id.today_year).text = data?.date?.selectDate
        contentView.findViewById<TextView>(R.id.today_last_year).text =
            data?.date?.wYearAgoDate
        // The week number and the day name are joined by plain string concatenation, so week 12
        // yields "12周 " followed by the day name.
        contentView.findViewById<TextView>(R.id.today_time).text = data?.date?.week.toString() + "周 " + data?.date?.dayNameOfWeek
        //合计
        contentView.findViewById<TextView>(R.id.today_xsjr).text = data?.netSales?.value   //销售金额
        CommonUtils.showInfoImg(
            contentView.findViewById<ImageView>(R.id.today_tdzz_img),
            contentView.findViewById<TextView>(R.id.today_tdzz),
            data?.netSaleSameStoreSalesGrowth?.value
        )  //同店增涨
        contentView.findViewById<TextView>(R.id.today_xsml).text = data?.salesMargin?.value    //销售毛量
        CommonUtils.showInfoImg(
            contentView.findViewById<ImageView>(R.id.today_tdzz2_img),
            contentView.findViewById<TextView>(R.id.today_tdzz2),
            data?.salesMarginSameStoreSalesGrowth?.value
        )  //同店增涨

        contentView.findViewById<TextView>(R.id.today_xj_num).text = data?.cashPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.today_yhk_num).text =
            data?.bankCardPaymentRatio?.value   //银行卡
        contentView.findViewById<TextView>(R.id.today_yd_num).text =
            data?.mobilePaymentRatio?.value //移动支付
        contentView.findViewById<TextView>(R.id.today_yfk_num).text =
            data?.prepaidCardPaymentRatio?.value   //储值卡
        //预算达成率
        if (data?.netSalesBudgetReached?.value.equals("0%")) {
            // Only the exact string "0%" counts as "no budget data". That hides this bar and shows
            // the placeholder image instead. Variants such as "0.0%" still take the progress path.
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb).visibility =
                View.GONE
            contentView.findViewById<ImageView>(R.id.nodata).visibility = View.VISIBLE
        } else {
            //图片显示
            contentView.findViewById<ImageView>(R.id.nodata).visibility = View.GONE
            //进度显示
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb).visibility =
                View.VISIBLE
            // The bar takes the rate as a string without its percent sign. Any value containing
            // "%" has its last character dropped, so "85.3%" becomes "85.3". A value with no "%"
            // becomes "0".
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb).setProgress(
                if (data!!.netSalesBudgetReached != null) {
                    if (data.netSalesBudgetReached?.value?.contains("%")!!) data.netSalesBudgetReached?.value?.let {
                        it.substring(
                            0,
                            it.length - 1
                        )
                    } else "0"
                } else "0"
            )
        }
        //毛利预算达成率
        if (data?.salesMarginBudgetReached?.value.equals("0%")) {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb2).visibility =
                View.GONE
            contentView.findViewById<ImageView>(R.id.nodata2).visibility = View.VISIBLE
        } else {
            //图片显示
            contentView.findViewById<ImageView>(R.id.nodata2).visibility = View.GONE
            //进度显示
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb2).visibility =
                View.VISIBLE
            // This is the same stripping rule as the sales bar: "64%" becomes "64", and anything
            // without "%" becomes "0".
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb2).setProgress(
                if (data!!.salesMarginBudgetReached != null) {
                    if (data.salesMarginBudgetReached?.value?.contains("%")!!) data.salesMarginBudgetReached?.value?.let {
                        it.substring(
                            0,
                            it.length - 1
                        )
                    } else "0"
                } else "0"
            )
        }

        // The raw server string, percent sign included, is shown beside the bar whichever branch
        // ran above. That includes "0%" when the placeholder image replaces the bar.
        contentView.findViewById<TextView>(R.id.today_pb_num).text =
            data?.netSalesBudgetReached?.value
        contentView.findViewById<TextView>(R.id.today_pb2_num).text =
            data?.salesMarginBudgetReached?.value
        contentView.findViewById<TextView>(R.id.tgxs_num).text =
            data?.groupPurchaseAmount?.value  //团购销售金额
        contentView.findViewById<TextView>(R.id.today_pfxs_num).text =
            data?.wholesaleSalesAmount?.value//批发销售
        contentView.findViewById<TextView>(R.id.today_pfxss).text =
            data?.netInventory?.value      //净库存
        contentView.findViewById<TextView>(R.id.today_pf_num).text =
            data?.totalCustomerOrderPrice?.value  //客单价
        contentView.findViewById<TextView>(R.id.today_hyxss).text =
            data?.inventoryDaysOfTurnover?.value  //库存周转天数
        contentView.findViewById<TextView>(R.id.today_tg_titles).text =
            data?.totalPassengerFlow?.value  //总客流
        contentView.findViewById<TextView>(R.id.today_ls_num).text =
            data?.retailSalesAmount?.value   //零售销售
        //零售销售预算达成
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb).setProgress(
            data?.retailSalesAmountReached?.value?.let {
                // A missing rate and a rate without "%" both give "0", so the bar shows empty
                // rather than failing. For example, "102%" gives "102".
                if (it.contains("%")) it.substring(
                    0,
                    it.length - 1
                ) else "0"
            } ?: "0"
        )
        contentView.findViewById<TextView>(R.id.today_lsxs_pb_num).text =
            data?.retailSalesAmountReached?.value

        CommonUtils.showTodayTextInfo(
            contentView.findViewById<TextView>(R.id.today_o2o_titles),
            data?.trafficQtySameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<TextView>(R.id.today_zb3s),
            data?.netInventorySameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<TextView>(R.id.today_o2o_kl_title),
            data?.trafficValueSameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<TextView>(R.id.today_zb4),
            data?.inventoryDaysOfTurnoverSameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<TextView>(R.id.today_klzz),
            data?.retailTrafficQtySameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<TextView>(R.id.today_kdzz),
            data?.retailTrafficValueSameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<TextView>(R.id.today_mlezz),
            data?.retailSalesSalesMarginSameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<TextView>(R.id.today_mll),
            data?.retailSalesSalesMarginRate?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<TextView>(R.id.today_mlltdcy),
            data?.retailSalesSalesMarginSameStoreDiff?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<TextView>(R.id.today_mllyscy),
            data?.retailSalesSalesMarginBudgetDiff?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<TextView>(R.id.tgmll_title),
            data?.groupPurchaseAmountSalesMarginRate?.value
        )

        // A new fragment replaces whatever sits in fl_today_content each time this runs, so
        // repeated refreshes never stack fragments. data_type 1 and the six-channel KPI list reach
        // it only through its arguments bundle.
        var fragment = NationwideReportContentFragment()
        var bundle = Bundle()
        bundle.putInt("data_type", 1)
        bundle.putParcelableArrayList("params", data?.daySixChannelsKpiTabs)
        fragment.arguments = bundle
        // commitAllowingStateLoss does not throw if data arrives after onSaveInstanceState. The
        // replacement can then be lost when the activity is restored.
        supportFragmentManager.beginTransaction().replace(R.id.fl_today_content, fragment)
            .commitAllowingStateLoss()

        // The older today layout is hidden on every call, so only the fragment-based channel view
        // stays visible.
        contentView.findViewById<LinearLayout>(R.id.ll_old_today_report).visibility = View.GONE
        contentView.findViewById<TextView>(R.id.today_kl).text = data?.retailTrafficQty?.value  //客流
        contentView.findViewById<TextView>(R.id.today_kd).text =
            data?.retailTrafficValue?.value   //客单价
        contentView.findViewById<TextView>(R.id.today_mle).text =
            data?.retailSalesSalesMargin?.value  //毛利额
        contentView.findViewById<TextView>(R.id.tgmle_title).text =
            data?.groupPurchaseSalesMargin?.value
        //零售网上销售
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs).setProgress(
            data?.retailSalesOnlineAmountReached?.value?.let {
                // The online sales bar uses the same rule as the retail bar: the "%" is stripped,
                // and a missing value gives "0".
                if (it.contains("%")) it.substring(
                    0,
                    it.length - 1
                ) else "0"
            } ?: "0"
        )
        contentView.findViewById<TextView>(R.id.lsxs_pb_nums).text =
            data?.retailSalesOnlineAmountReached?.value

        //零售销售线下
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb).setProgress(
            data?.retailSalesUnderlineAmountReached?.value?.let {
                // The offline sales bar follows the same stripping rule as the online bar.
                if (it.contains("%")) it.substring(
                    0,
                    it.length - 1
                ) else "0"
            } ?: "0"
        )
        contentView.findViewById<TextView>(R.id.lsxx_pb_num).text =
            data?.retailSalesUnderlineAmountReached?.value

        //会员销售预算达成率
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb).setProgress(
            data?.memberSalesAmountRate?.value?.let {
                // The member sales rate uses the same rule, so "97.5%" becomes "97.5".
                if (it.contains("%")) it.substring(
                    0,
                    it.length - 1
                ) else "0"
            } ?: "0"
        )
        contentView.findViewById<TextView>(R.id.today_hyxs_pb_num).text =
            data?.memberSalesAmountRate?.value    //会员销售达标率
        contentView.findViewById<TextView>(R.id.today_hyxs_num).text =
            data?.memberSalesAmount?.value   //会员销售
        contentView.findViewById<TextView>(R.id.today_lsxs_num).text =
            data?.retailSalesOnlineAmount?.value    //网上销售
        contentView.findViewById<TextView>(R.id.today_lsxx_num).text =
            data?.retailSalesUnderlineAmount?.value  //线下销售
    }
}
