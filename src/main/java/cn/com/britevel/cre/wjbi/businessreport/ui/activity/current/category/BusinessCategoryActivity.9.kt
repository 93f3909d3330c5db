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

class BusinessCategoryActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View,
    BusinessCategoryContract.View {

    /**
     * This must be assigned before showYearPartData runs. Reading a lateinit property unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View

    // Fills the year report section of the screen from the monthly home data,
    // then shows the nationwide report fragment.
    fun showYearPartData(issue: MonthHomeBean?) {
        // Callers must pass an issue whose data is non-null. The !! dereferences below are reached
        // whenever a budget value is not exactly "0%", and always at the first doughnut. A null
        // issue or data throws NullPointerException there after some text has already been set.
        val data = issue?.data
        contentView.findViewById<TextView>(R.id.year_time).text = data?.date?.selectYear
        // Kotlin's String?.plus turns a null operand into the text "null". A missing date
        // therefore shows "null 至 null", not an empty label.
        contentView.findViewById<TextView>(R.id.year_time_info).text =
            (data?.date?.selectBeginDate + " 至 " + data?.date?.selectEndDate)
        contentView.findViewById<TextView>(R.id.year_last_time).text = data?.date?.lastYear
        contentView.findViewById<TextView>(R.id.year_jr).text = data?.netSales?.value
        CommonUtils.showInfoImg(
            contentView.findViewById<TextView>(R.id.year_zz), data?.netSaleSameStoreSalesGrowth?.value
        )
        // The match is exact on the string "0%". "0.0%", "--", or null (when data is missing) all
        // take the else branch and draw a bar. Zero budget data therefore hides the bar only when
        // the value reads exactly "0%".
        if (data?.netSalesBudgetReached?.value == "0%") {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.year_nodata).visibility = View.VISIBLE
        } else {
            contentView.findViewById<ImageView>(R.id.year_nodata).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb).visibility =
                View.VISIBLE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb).setProgress(
                if (data!!.netSalesBudgetReachedNum != null) {
                    if (data.netSalesBudgetReachedNum?.value != "--") data.netSalesBudgetReachedNum?.value else "0"
                } else "0"
            )
        }
        if (data?.salesMarginBudgetReached?.value == "0%") {
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2).visibility = View.GONE
            contentView.findViewById<ImageView>(R.id.year_nodata2).visibility = View.VISIBLE
        } else {
            contentView.findViewById<ImageView>(R.id.year_nodata2).visibility = View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2).visibility =
                View.VISIBLE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2).setProgress(
                if (data!!.salesMarginBudgetReachedNum != null) {
                    if (data.salesMarginBudgetReachedNum?.value != "--") data.salesMarginBudgetReachedNum?.value else "0"
                } else "0"
            )
        }
        // These labels are written after both branches, so the "0%" case still shows its
        // percentage text next to the no-data image.
        contentView.findViewById<TextView>(R.id.year_pb_num).text = data?.netSalesBudgetReached?.value
        contentView.findViewById<TextView>(R.id.year_pb_num2).text = data?.salesMarginBudgetReached?.value

        contentView.findViewById<TextView>(R.id.year_ml).text = data?.salesMargin?.value
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.year_ml_zz), data?.salesMarginSameStoreSalesGrowth?.value)
        contentView.findViewById<TextView>(R.id.year_kcjr).text = data?.netInventory?.value
        contentView.findViewById<TextView>(R.id.year_zzts).text = data?.inventoryDaysOfTurnover?.value

        contentView.findViewById<TextView>(R.id.year_kll).text = data?.totalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.year_kdj).text = data?.totalCustomerOrderPrice?.value
        contentView.findViewById<TextView>(R.id.year_kll_qt).text = data?.lastYearTotalPassengerFlow?.value
        contentView.findViewById<TextView>(R.id.year_kdj_qt).text = data?.lastYearTotalCustomerOrderPrice?.value

        // The rate is parsed by dropping the last character and reading the rest as a float, e.g.
        // "12.5%" gives 12.5f. The guard checks only that "%" appears somewhere, so it assumes "%"
        // is the trailing character. A remainder that is not numeric, such as "--" from "--%",
        // makes toFloat throw NumberFormatException. A missing rate or one without "%" draws 0f.
        contentView.findViewById<DoughnutView>(R.id.year_doughnutView5).setValue(
            if (data!!.groupPurchaseAmountRate != null && data.groupPurchaseAmountRate?.value?.contains("%") == true) data.groupPurchaseAmountRate?.value!!.substring(0, data.groupPurchaseAmountRate!!.value!!.length - 1).toFloat() else 0f,
            R.color.eebfe6, R.color.eebfe6
        )
        contentView.findViewById<TextView>(R.id.year_doughnutView5_value).text =
            if (data.groupPurchaseAmount != null) data.groupPurchaseAmount?.value else ""

        contentView.findViewById<DoughnutView>(R.id.year_doughnutView6).setValue(
            if (data.o2oSalesAmountRate != null && data.o2oSalesAmountRate?.value?.contains("%") == true) data.o2oSalesAmountRate?.value!!.substring(0, data.o2oSalesAmountRate!!.value!!.length - 1).toFloat() else 0f,
            R.color.f0dbc1, R.color.f0dbc1
        )
        contentView.findViewById<TextView>(R.id.year_doughnutView6_value).text =
            if (data.o2oSalesAmountRate != null) data.o2oSalesAmountRate?.value else ""

        contentView.findViewById<DoughnutView>(R.id.year_doughnutView7).setValue(
            if (data.memberSalesAmountRate != null && data.memberSalesAmountRate?.value?.contains("%") == true) data.memberSalesAmountRate?.value!!.substring(0, data.memberSalesAmountRate!!.value!!.length - 1).toFloat() else 0f,
            R.color.f1c0c0, R.color.f1c0c0
        )
        contentView.findViewById<TextView>(R.id.year_doughnutView7_value).text =
            if (data.memberSalesAmountRate != null) data.memberSalesAmountRate?.value else ""

        // Each write looks the container up again and skips silently if R.id.years or the child
        // view is absent from the layout. A layout without these views therefore leaves the rest
        // of the method unaffected.
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.tgxs_num)?.let { if (it != null) it.text = data?.groupPurchaseAmount?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_pfxs_num)?.let { if (it != null) it.text = data?.wholesaleSalesAmount?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_pfxss)?.let { if (it != null) it.text = data?.netInventory?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_pf_num)?.let { if (it != null) it.text = data?.totalCustomerOrderPrice?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_hyxss)?.let { if (it != null) it.text = data?.inventoryDaysOfTurnover?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_tg_titles)?.let { if (it != null) it.text = data?.totalPassengerFlow?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_ls_num)?.let { if (it != null) it.text = data?.retailSalesAmount?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            // The progress string is the percentage with its last character removed, e.g. "85%"
            // gives "85". A null value or one without "%", such as "--", sends "0" instead.
            it.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb)
                ?.let {
                    if (it != null) it.setProgress(
                        if (data?.retailSalesAmountReached?.value != null && data.retailSalesAmountReached?.value!!.contains(
                                "%"
                            )
                        )
                            data.retailSalesAmountReached.value?.substring(
                                0,
                                data.retailSalesAmountReached.value!!.length - 1
                            )
                        else "0"
                    )
                }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_lsxs_pb_num)?.let { if (it != null) it.text = data?.retailSalesAmountReached?.value }
        }
        // These pass the view through possibly null, since R.id.years may be absent.
        // CommonUtils.showTodayTextInfo receives that nullable view.
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_o2o_titles),
            data?.trafficQtySameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_zb3s),
            data?.netInventorySameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_o2o_kl_title),
            data?.trafficValueSameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_zb4),
            data?.inventoryDaysOfTurnoverSameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_klzz),
            data?.retailTrafficQtySameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_kdzz),
            data?.retailTrafficValueSameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_mlezz),
            data?.retailSalesSalesMarginSameShopInc?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_mll),
            data?.retailSalesSalesMarginRate?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_mlltdcy),
            data?.retailSalesSalesMarginSameStoreDiff?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_mllyscy),
            data?.retailSalesSalesMarginBudgetDiff?.value
        )
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.tgmll_title),
            data?.groupPurchaseAmountSalesMarginRate?.value
        )
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_kl)?.let { if (it != null) it.text = data?.retailTrafficQty?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_kd)?.let { if (it != null) it.text = data?.retailTrafficValue?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_mle)?.let { if (it != null) it.text = data?.retailSalesSalesMargin?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.tgmle_title)?.let { if (it != null) it.text = data?.groupPurchaseSalesMargin?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs)
                ?.let {
                    if (it != null) it.setProgress(
                        if (data?.retailSalesOnlineAmountReached?.value != null && data.retailSalesOnlineAmountReached?.value!!.contains(
                                "%"
                            )
                        )
                            data.retailSalesOnlineAmountReached.value?.substring(
                                0,
                                data.retailSalesOnlineAmountReached.value!!.length - 1
                            )
                        else "0"
                    )
                }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.lsxs_pb_nums)?.let { if (it != null) it.text = data?.retailSalesOnlineAmountReached?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb)
                ?.let {
                    if (it != null) it.setProgress(
                        if (data?.retailSalesUnderlineAmountReached?.value != null && data.retailSalesUnderlineAmountReached?.value!!.contains(
                                "%"
                            )
                        )
                            data.retailSalesUnderlineAmountReached.value?.substring(
                                0,
                                data.retailSalesUnderlineAmountReached.value!!.length - 1
                            )
                        else "0"
                    )
                }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.lsxx_pb_num)?.let { if (it != null) it.text = data?.retailSalesUnderlineAmountReached?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb)
                ?.let {
                    if (it != null) it.setProgress(
                        if (data?.memberSalesAmountRate?.value != null && data.memberSalesAmountRate?.value!!.contains(
                                "%"
                            )
                        )
                            data.memberSalesAmountRate.value?.substring(
                                0,
                                data.memberSalesAmountRate.value!!.length - 1
                            )
                        else "0"
                    )
                }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_hyxs_pb_num)?.let { if (it != null) it.text = data?.memberSalesAmountRate?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_hyxs_num)?.let { if (it != null) it.text = data?.memberSalesAmount?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_lsxs_num)?.let { if (it != null) it.text = data?.retailSalesOnlineAmount?.value }
        }
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<TextView>(R.id.today_lsxx_num)?.let { if (it != null) it.text = data?.retailSalesUnderlineAmount?.value }
        }
        // The fragment reads its mode from "data_type" (1 here) and its rows from "params". When
        // issue or data is null, "params" is stored as a null list.
        val fragment = NationwideReportContentFragment()
        val b = Bundle()
        b.putInt("data_type", 1)
        b.putParcelableArrayList("params", issue?.data?.daySixChannelsKpiTabs)
        fragment.arguments = b
        //替换
        supportFragmentManager.beginTransaction().replace(
            R.id.fl_year_content,
            fragment
        ).commitAllowingStateLoss()

        // The old year report block is hidden last, after the nationwide fragment has been placed
        // in fl_year_content. The year section then shows only the fragment's content.
        contentView.findViewById<View>(R.id.years)?.let {
            it.findViewById<LinearLayout>(R.id.ll_old_year_report)
                ?.let { if (it != null) it.visibility = View.GONE }
        }
    }
}
