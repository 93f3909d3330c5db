package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener

class BusinessCategoryActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessCategoryContract.View {

    /**
     * Must be assigned before showBUpartData runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View

    /**
     * 显示当日经营数据
     *
     * @param issue
     */
    fun showBUpartData(issue: TodayHomeBean?) {
        // Every field read below is a safe call, so a null issue or a null field gives a null text
        // rather than an exception, except where a progress value is forced.
        val data = issue?.data
        contentView.findViewById<TextView>(R.id.today_year).text = data?.date?.selectDate
        contentView.findViewById<TextView>(R.id.today_last_year).text = data?.date?.wYearAgoDate
        // String templates render null as the literal text "null", so missing week data shows up
        // as "null周 null".
        contentView.findViewById<TextView>(R.id.today_time).text =
                "${data?.date?.week}周 ${data?.date?.dayNameOfWeek}"
        contentView.findViewById<TextView>(R.id.today_xsjr).text = data?.netSales?.value
        CommonUtils.showInfoImg(
                contentView.findViewById<ImageView>(R.id.today_tdzz_img),
                contentView.findViewById<TextView>(R.id.today_tdzz),
                data?.netSaleSameStoreSalesGrowth?.value)

        // Only the exact text "0%" hides the bar and shows the no-data image. A null value
        // compares unequal, so it falls through to the else branch like any other value.
        if (data?.netSalesBudgetReached?.value.equals("0%")) {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.nodata).visibility = View.VISIBLE
        } else {
            contentView.findViewById<ImageView>(R.id.nodata).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb).visibility = View.VISIBLE
            // 去掉末尾的百分号作为进度值
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb).setProgress(
                    if (data!!.netSalesBudgetReached != null) {
                        if (data.netSalesBudgetReached?.value?.contains("%")!!) {
                            // Drops the last character to get the progress value, e.g. "85%" gives
                            // "85". This assumes the percent sign is the final character.
                            data.netSalesBudgetReached?.value?.substring(0, data.netSalesBudgetReached.value.length - 1)
                        } else {
                            "0"
                        }
                    } else {
                        "0"
                    })
        }

        if (data?.salesMarginBudgetReached?.value.equals("0%")) {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb2).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.nodata2).visibility = View.VISIBLE
        } else {
            contentView.findViewById<ImageView>(R.id.nodata2).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb2).visibility = View.VISIBLE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_pb2).setProgress(
                    if (data!!.salesMarginBudgetReached != null) {
                        // Same rule as the net sales bar: a field without "%" gives progress "0",
                        // and null data throws at data!!.
                        if (data.salesMarginBudgetReached?.value?.contains("%")!!) {
                            data.salesMarginBudgetReached?.value?.substring(0, data.salesMarginBudgetReached.value.length - 1)
                        } else {
                            "0"
                        }
                    } else {
                        "0"
                    })
        }

        // The label shows the raw value with its percent sign, while the bar above received it
        // with the sign stripped.
        contentView.findViewById<TextView>(R.id.today_pb_num).text = data?.netSalesBudgetReached?.value
        contentView.findViewById<TextView>(R.id.today_pb2_num).text = data?.salesMarginBudgetReached?.value
        contentView.findViewById<TextView>(R.id.today_xsml).text = data?.salesMargin?.value
        CommonUtils.showInfoImg(
                contentView.findViewById<ImageView>(R.id.today_tdzz2_img),
                contentView.findViewById<TextView>(R.id.today_tdzz2),
                data?.salesMarginSameStoreSalesGrowth?.value)
        contentView.findViewById<TextView>(R.id.today_xj_num).text = data?.cashPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.today_yhk_num).text = data?.bankCardPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.today_yd_num).text = data?.mobilePaymentRatio?.value
        contentView.findViewById<TextView>(R.id.today_yfk_num).text = data?.prepaidCardPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.tgxs_num).text = data?.groupPurchaseAmount?.value
        contentView.findViewById<TextView>(R.id.today_pfxs_num).text = data?.wholesaleSalesAmount?.value
        contentView.findViewById<TextView>(R.id.today_pfxss).text = data?.netInventory?.value
        contentView.findViewById<TextView>(R.id.today_pf_num).text = data?.totalCustomerOrderPrice?.value
        contentView.findViewById<TextView>(R.id.today_hyxss).text = data?.inventoryDaysOfTurnover?.value
        contentView.findViewById<TextView>(R.id.today_tg_titles).text = data?.totalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.today_ls_num).text = data?.retailSalesAmount?.value

        // Unlike the two budget bars above, this bar and the ones below are never hidden. A null
        // value, or one without "%", sets progress "0".
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb).setProgress(
                if (data?.retailSalesAmountReached?.value != null) {
                    if (data?.retailSalesAmountReached?.value?.contains("%")!!) {
                        data?.retailSalesAmountReached?.value?.substring(0, data.retailSalesAmountReached.value.length - 1)
                    } else {
                        "0"
                    }
                } else {
                    "0"
                })
        contentView.findViewById<TextView>(R.id.today_lsxs_pb_num).text = data?.retailSalesAmountReached?.value

        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_o2o_titles),
                data?.trafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_zb3s),
                data?.netInventorySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_o2o_kl_title),
                data?.trafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_zb4),
                data?.inventoryDaysOfTurnoverSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_klzz),
                data?.retailTrafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_kdzz),
                data?.retailTrafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_mlezz),
                data?.retailSalesSalesMarginSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_mll),
                data?.retailSalesSalesMarginRate?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_mlltdcy),
                data?.retailSalesSalesMarginSameStoreDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.today_mllyscy),
                data?.retailSalesSalesMarginBudgetDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<TextView>(R.id.tgmll_title),
                data?.groupPurchaseAmountSalesMarginRate?.value)

        contentView.findViewById<TextView>(R.id.today_kl).text = data?.retailTrafficQty?.value
        contentView.findViewById<TextView>(R.id.today_kd).text = data?.retailTrafficValue?.value
        contentView.findViewById<TextView>(R.id.today_mle).text = data?.retailSalesSalesMargin?.value
        contentView.findViewById<TextView>(R.id.tgmle_title).text = data?.groupPurchaseSalesMargin?.value

        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs).setProgress(
                if (data?.retailSalesOnlineAmountReached?.value != null) {
                    if (data?.retailSalesOnlineAmountReached?.value?.contains("%")!!) {
                        data?.retailSalesOnlineAmountReached?.value?.substring(0, data.retailSalesOnlineAmountReached.value.length - 1)
                    } else {
                        "0"
                    }
                } else {
                    "0"
                })
        contentView.findViewById<TextView>(R.id.lsxs_pb_nums).text = data?.retailSalesOnlineAmountReached?.value

        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb).setProgress(
                if (data?.retailSalesUnderlineAmountReached?.value != null) {
                    if (data?.retailSalesUnderlineAmountReached?.value?.contains("%")!!) {
                        data?.retailSalesUnderlineAmountReached?.value?.substring(0, data.retailSalesUnderlineAmountReached.value.length - 1)
                    } else {
                        "0"
                    }
                } else {
                    "0"
                })
        contentView.findViewById<TextView>(R.id.lsxx_pb_num).text = data?.retailSalesUnderlineAmountReached?.value

        contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb).setProgress(
                if (data?.memberSalesAmountRate?.value != null) {
                    if (data?.memberSalesAmountRate?.value?.contains("%")!!) {
                        data?.memberSalesAmountRate?.value?.substring(0, data.memberSalesAmountRate.value.length - 1)
                    } else {
                        "0"
                    }
                } else {
                    "0"
                })
        contentView.findViewById<TextView>(R.id.today_hyxs_pb_num).text = data?.memberSalesAmountRate?.value
        contentView.findViewById<TextView>(R.id.today_hyxs_num).text = data?.memberSalesAmount?.value
        contentView.findViewById<TextView>(R.id.today_lsxs_num).text = data?.retailSalesOnlineAmount?.value
        contentView.findViewById<TextView>(R.id.today_lsxx_num).text = data?.retailSalesUnderlineAmount?.value

        // A new fragment is built on every call. Replace removes whatever fragment already sits in
        // fl_today_content, so repeated calls do not stack fragments.
        val fragment = NationwideReportContentFragment()
        val bundle = Bundle()
        bundle.putInt("data_type", 1)
        // Bundle accepts a null list here, so a missing tab list reaches the fragment as a null
        // argument.
        bundle.putParcelableArrayList("params", issue?.data?.daySixChannelsKpiTabs)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_today_content, fragment).commitAllowingStateLoss()
        // The safe call lets a layout without ll_old_today_report pass. Every other lookup in this
        // method assumes its view exists.
        contentView.findViewById<LinearLayout>(R.id.ll_old_today_report)?.visibility = View.GONE
    }

}
