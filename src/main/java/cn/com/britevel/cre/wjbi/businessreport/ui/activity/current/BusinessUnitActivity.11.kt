package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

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

/**
 * Date-picker callbacks and the click callbacks of the four Excel adapters are all delivered to
 * this activity.
 */
class BusinessUnitActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessUnitContract.View, ExcelTwoAdapter.excelOnclicks,TodayExcelTwoAdapter.excelOnclicks,MonthExcelTwoAdapter.excelOnclicks,YearExcelTwoAdapter.excelOnclicks {

    /**
     * Must be assigned before any show method runs; as a lateinit non-null type, the ?. calls
     * below do not guard it, and an early read throws UninitializedPropertyAccessException.
     */
    lateinit var contentView: View

    fun showYearPartData(dataBean: MonthHomeBean?) {
        contentView?.findViewById<TextView>(R.id.year_time)!!.text = dataBean?.data?.date?.selectYear
        // A missing begin or end date is printed as the text "null", because String? concatenation
        // does not drop nulls.
        contentView?.findViewById<TextView>(R.id.year_time_info)!!.text = dataBean?.data?.date?.selectBeginDate + " 至 " + dataBean?.data?.date?.selectEndDate
        contentView?.findViewById<TextView>(R.id.year_last_time)!!.text = dataBean?.data?.date?.lastYear
        contentView?.findViewById<TextView>(R.id.year_jr)!!.text = dataBean?.data?.netSales?.value
        CommonUtils.showInfoImg(contentView?.findViewById<TextView>(R.id.year_zz)!!, dataBean?.data?.netSaleSameStoreSalesGrowth?.value)
        // Only the exact string "0%" swaps the bar for the no-data image; "0.0%" or a missing
        // value takes the else branch.
        if (dataBean?.data?.netSalesBudgetReached?.value == "0%") {
            contentView?.findViewById<ZzHorizontalProgressBar>(R.id.year_pb)!!.visibility = View.GONE
            contentView?.findViewById<ImageView>(R.id.year_nodata)!!.visibility = View.VISIBLE
        } else {
            contentView?.findViewById<ImageView>(R.id.year_nodata)!!.visibility = View.GONE
            contentView?.findViewById<ZzHorizontalProgressBar>(R.id.year_pb)!!.visibility = View.VISIBLE
           // A missing reached-num object or the placeholder "--" is drawn as progress "0".
           contentView?.findViewById<ZzHorizontalProgressBar>(R.id.year_pb)!!.setProgress(if (dataBean!!.data!!.netSalesBudgetReachedNum != null && dataBean.data?.netSalesBudgetReachedNum?.value != "--") dataBean.data?.netSalesBudgetReachedNum?.value else "0")
        }
        if (dataBean?.data?.salesMarginBudgetReached?.value == "0%") {
            contentView?.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2)!!.visibility = View.GONE
            contentView?.findViewById<ImageView>(R.id.year_nodata2)!!.visibility = View.VISIBLE
        } else {
            contentView?.findViewById<ImageView>(R.id.year_nodata2)!!.visibility = View.GONE
            contentView?.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2)!!.visibility = View.VISIBLE
            contentView?.findViewById<ZzHorizontalProgressBar>(R.id.year_pb2)!!.setProgress(if (dataBean!!.data!!.salesMarginBudgetReachedNum != null && dataBean.data?.salesMarginBudgetReachedNum?.value != "--") dataBean.data?.salesMarginBudgetReachedNum?.value else "0")
        }
        // The percentage label is filled even when the bar is hidden, so it still shows "0%".
        contentView?.findViewById<TextView>(R.id.year_pb_num)!!.text = dataBean?.data?.netSalesBudgetReached?.value
        contentView?.findViewById<TextView>(R.id.year_pb_num2)!!.text = dataBean?.data?.salesMarginBudgetReached?.value
        contentView?.findViewById<TextView>(R.id.year_ml)!!.text = dataBean?.data?.salesMargin?.value
        CommonUtils.showInfoImg(contentView?.findViewById<TextView>(R.id.year_ml_zz)!!, dataBean?.data?.salesMarginSameStoreSalesGrowth?.value)
        contentView?.findViewById<TextView>(R.id.year_kcjr)!!.text = dataBean?.data?.netInventory?.value
        contentView?.findViewById<TextView>(R.id.year_zzts)!!.text = dataBean?.data?.inventoryDaysOfTurnover?.value
        contentView?.findViewById<TextView>(R.id.year_kll)!!.text = dataBean?.data?.totalPassengerFlow?.value
        contentView?.findViewById<TextView>(R.id.year_kdj)!!.text = dataBean?.data?.totalCustomerOrderPrice?.value
        contentView?.findViewById<TextView>(R.id.year_kll_qt)!!.text = dataBean?.data?.lastYearTotalPassengerFlow?.value
        contentView?.findViewById<TextView>(R.id.year_kdj_qt)!!.text = dataBean?.data?.lastYearTotalCustomerOrderPrice?.value
        val s = dataBean!!.data!!.groupPurchaseAmountRate?.value
        // Turns a rate such as "12.5%" into 12.5f by dropping the last character. A value without
        // "%" and an absent rate object both give 0f. The text before the sign must parse as a
        // float, or toFloat throws NumberFormatException; a present rate object with a null value
        // fails at s!!.
        val a = if (dataBean.data?.groupPurchaseAmountRate != null) if (s!!.contains("%")) s.substring(0, s.length - 1).toFloat() else "0.00".toFloat() else "0.00".toFloat()
        // The same colour resource is passed for both colour arguments.
        contentView?.findViewById<DoughnutView>(R.id.year_doughnutView1)!!.setValue(a, R.color.f3dca7, R.color.f3dca7)
        // An absent amount object leaves the label empty rather than showing stale text.
        contentView?.findViewById<TextView>(R.id.year_doughnutView1_value)!!.text = if (dataBean.data?.groupPurchaseAmount != null) dataBean.data?.groupPurchaseAmount?.value else ""
        val s3 = dataBean.data?.wholesaleSalesAmountRate?.value
        val s2 = if (dataBean.data?.wholesaleSalesAmountRate != null) if (s3!!.contains("%")) s3.substring(0, s3.length - 1).toFloat() else "0.00".toFloat() else "0.00".toFloat()
        contentView?.findViewById<DoughnutView>(R.id.year_doughnutView2)!!.setValue(s2, R.color.f1b7a8, R.color.f1b7a8)
        contentView?.findViewById<TextView>(R.id.year_doughnutView2_value)!!.text = if (dataBean.data?.wholesaleSalesAmount != null) dataBean.data?.wholesaleSalesAmount?.value else ""
        val s4 = dataBean.data?.o2oSalesAmountRate?.value
            val c = if (dataBean.data?.o2oSalesAmountRate != null) if (s4!!.contains("%")) s4.substring(0, s4.length - 1).toFloat() else "0.00".toFloat() else "0.00".toFloat()
        contentView?.findViewById<DoughnutView>(R.id.year_doughnutView3)!!.setValue(c, R.color.c5e7bb, R.color.c5e7bb)
        contentView?.findViewById<TextView>(R.id.year_doughnutView3_value)!!.text = if (dataBean.data?.o2oSalesAmount != null) dataBean.data?.o2oSalesAmount?.value else ""
        val s5 = dataBean.data?.memberSalesAmountRate?.value
        val d = if (dataBean.data?.memberSalesAmountRate != null) if (s5!!.contains("%")) s5.substring(0, s5.length - 1).toFloat() else "0.00".toFloat() else "0.00".toFloat()
        contentView?.findViewById<DoughnutView>(R.id.year_doughnutView4)!!.setValue(d, R.color.b2d4ee, R.color.b2d4ee)
        contentView?.findViewById<TextView>(R.id.year_doughnutView4_value)!!.text = if (dataBean.data?.memberSalesAmount != null) dataBean.data?.memberSalesAmount?.value else ""
        contentView?.findViewById<TextView>(R.id.year_sx)!!.text = dataBean?.data?.freshFoodLoss?.lost
        contentView?.findViewById<TextView>(R.id.year_sxshl)!!.text = dataBean?.data?.freshFoodLoss?.lostRate
        contentView?.findViewById<TextView>(R.id.year_sx_qt)!!.text = dataBean?.data?.freshFoodLoss?.lastYearLost
        contentView?.findViewById<TextView>(R.id.year_sxshl_qt)!!.text = dataBean?.data?.freshFoodLoss?.lastYearLostRate
        contentView?.findViewById<TextView>(R.id.year_xj_num)!!.text = dataBean?.data?.cashPaymentRatio?.value
        contentView?.findViewById<TextView>(R.id.year_yhk_num)!!.text = dataBean?.data?.bankCardPaymentRatio?.value
        contentView?.findViewById<TextView>(R.id.year_yd_num)!!.text = dataBean?.data?.mobilePaymentRatio?.value
        contentView?.findViewById<TextView>(R.id.year_yfk_num)!!.text = dataBean?.data?.prepaidCardPaymentRatio?.value
        // Lookups inside R.id.years use ?. throughout, so a missing include or child view is
        // silently skipped instead of throwing.
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.tgxs_num)?.text = dataBean?.data?.groupPurchaseAmount?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_pfxs_num)?.text = dataBean?.data?.wholesaleSalesAmount?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_pfxss)?.text = dataBean?.data?.netInventory?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_pf_num)?.text = dataBean?.data?.totalCustomerOrderPrice?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_hyxss)?.text = dataBean?.data?.inventoryDaysOfTurnover?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_tg_titles)?.text = dataBean?.data?.totalPassengerFlow?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_ls_num)?.text = dataBean?.data?.retailSalesAmount?.value
        // Progress is passed as text with the sign removed, for example "85%" becomes "85". A
        // value without "%" or a null value becomes "0".
        contentView?.findViewById<View>(R.id.years)?.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb)?.setProgress(dataBean?.data?.retailSalesAmountReached?.value?.let { if (it.contains("%")) it.substring(0, it.length - 1) else "0" } ?: "0")
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_lsxs_pb_num)?.text = dataBean?.data?.retailSalesAmountReached?.value
        CommonUtils.showTodayTextInfo(contentView?.findViewById<View>(R.id.years)?.findViewById(R.id.today_o2o_titles), dataBean?.data?.trafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView?.findViewById<View>(R.id.years)?.findViewById(R.id.today_zb3s), dataBean?.data?.netInventorySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView?.findViewById<View>(R.id.years)?.findViewById(R.id.today_o2o_kl_title), dataBean?.data?.trafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView?.findViewById<View>(R.id.years)?.findViewById(R.id.today_zb4), dataBean?.data?.inventoryDaysOfTurnoverSameShopInc?.value)  //周转天数
        CommonUtils.showTodayTextInfo(contentView?.findViewById<View>(R.id.years)?.findViewById(R.id.today_klzz), dataBean?.data?.retailTrafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView?.findViewById<View>(R.id.years)?.findViewById(R.id.today_kdzz), dataBean?.data?.retailTrafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView?.findViewById<View>(R.id.years)?.findViewById(R.id.today_mlezz), dataBean?.data?.retailSalesSalesMarginSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView?.findViewById<View>(R.id.years)?.findViewById(R.id.today_mll), dataBean?.data?.retailSalesSalesMarginRate?.value)
        CommonUtils.showTodayTextInfo(contentView?.findViewById<View>(R.id.years)?.findViewById(R.id.today_mlltdcy), dataBean?.data?.retailSalesSalesMarginSameStoreDiff?.value)
        CommonUtils.showTodayTextInfo(contentView?.findViewById<View>(R.id.years)?.findViewById(R.id.today_mllyscy), dataBean?.data?.retailSalesSalesMarginBudgetDiff?.value)
        CommonUtils.showTodayTextInfo(contentView?.findViewById<View>(R.id.years)?.findViewById(R.id.tgmll_title), dataBean?.data?.groupPurchaseAmountSalesMarginRate?.value)
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_kl)?.text = dataBean?.data?.retailTrafficQty?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_kd)?.text = dataBean?.data?.retailTrafficValue?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_mle)?.text = dataBean?.data?.retailSalesSalesMargin?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.tgmle_title)?.text = dataBean?.data?.groupPurchaseSalesMargin?.value

        contentView?.findViewById<View>(R.id.years)?.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs)?.setProgress(dataBean?.data?.retailSalesOnlineAmountReached?.value?.let { if (it.contains("%")) it.substring(0, it.length - 1) else "0" } ?: "0")
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.lsxs_pb_nums)?.text = dataBean?.data?.retailSalesOnlineAmountReached?.value

        contentView?.findViewById<View>(R.id.years)?.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb)?.setProgress(dataBean?.data?.retailSalesUnderlineAmountReached?.value?.let { if (it.contains("%")) it.substring(0, it.length - 1) else "0" } ?: "0")
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.lsxx_pb_num)?.text = dataBean?.data?.retailSalesUnderlineAmountReached?.value

        contentView?.findViewById<View>(R.id.years)?.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb)?.setProgress(dataBean?.data?.memberSalesAmountRate?.value?.let { if (it.contains("%")) it.substring(0, it.length - 1) else "0" } ?: "0")
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_hyxs_pb_num)?.text = dataBean?.data?.memberSalesAmountRate?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_hyxs_num)?.text = dataBean?.data?.memberSalesAmount?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_lsxs_num)?.text = dataBean?.data?.retailSalesOnlineAmount?.value
        contentView?.findViewById<View>(R.id.years)?.findViewById<TextView>(R.id.today_lsxx_num)?.text = dataBean?.data?.retailSalesUnderlineAmount?.value
        // A new fragment is built on every call; replace() removes whichever fragment the
        // container held before, so repeated calls do not stack.
        val nationwideReportContentFragment = NationwideReportContentFragment()
        val bundle = Bundle()
        // data_type 1 and the "params" key are read by NationwideReportContentFragment; keep them
        // in step with that fragment. A null tab list is stored as null.
        bundle.putInt("data_type", 1)
        bundle.putParcelableArrayList("params", dataBean?.data?.daySixChannelsKpiTabs)
        nationwideReportContentFragment.arguments = bundle
        // commitAllowingStateLoss does not throw if this runs after onSaveInstanceState, but the
        // swap may be lost when the activity is restored.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_year_content, nationwideReportContentFragment)
                .commitAllowingStateLoss()

        // The old-style year report block inside R.id.years is always hidden after the data is
        // filled.
        contentView?.findViewById<View>(R.id.years)?.findViewById<LinearLayout>(R.id.ll_old_year_report)?.visibility = View.GONE


    }

}
