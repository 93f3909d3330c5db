package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.area

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.InfoData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.utils.Constant
import com.jzxiang.pickerview.listener.OnDateSetListener

/**
 * Screen that renders one holiday InfoData into contentView; contentView is lateinit, so it must
 * be assigned before showMessage runs or the first access throws.
 */
class HoildaysAreaActivity : BaseActivity(), OnDateSetListener, HoildayExcelTwoAdapter.excelOnclicks, HoildaysAreaContract.View {
    lateinit var contentView: View
    /**
     * Only "0" switches the date label to a cumulative range; null or any other value shows the
     * single date.
     */
    private var drType: String? = null

    /**
     * Fills every metric view from one InfoData and then rebuilds the channel fragment; each call
     * overwrites all previous values.
     */
    fun showMessage(data: InfoData) {
        /**
         * 流水
         */
        contentView.findViewById<TextView>(R.id.ls_online_title)?.text = data.retailSalesOnlineAmount?.value ?: ""
        contentView.findViewById<TextView>(R.id.xs_online_pd_num)?.text = data.retailSalesOnlineAmountReached?.value ?: ""
        // Progress takes the rate without its trailing "%"; anything else shows as "0"
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.xs_online_pd)!!.setProgress(if (data.retailSalesOnlineAmountReached != null) {
            if (data.retailSalesOnlineAmountReached?.value?.contains("%")!!) data.retailSalesOnlineAmountReached!!.value!!
                    .substring(0, data.retailSalesOnlineAmountReached!!.value!!.length - 1) else "0"
        } else "0")

        contentView.findViewById<TextView>(R.id.ls_xx_title)?.text = data.retailSalesUnderlineAmount?.value ?: ""
        contentView.findViewById<TextView>(R.id.xs_xx_pd_num)?.text = data.retailSalesUnderlineAmountReached?.value ?: ""
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.xs_xx_pd)!!.setProgress(if (data.retailSalesUnderlineAmountReached != null) {
            if (data.retailSalesUnderlineAmountReached?.value?.contains("%")!!) data.retailSalesUnderlineAmountReached!!.value!!
                    .substring(0, data.retailSalesUnderlineAmountReached!!.value!!.length - 1) else "0"
        } else "0")

        contentView.findViewById<TextView>(R.id.yfk)?.text = data.prepaidCardAmount?.value ?: ""
        contentView.findViewById<TextView>(R.id.yfk_pd_num)?.text = data.prepaidCardAmountReached?.value ?: ""
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.yfk_pd)!!.setProgress(if (data.prepaidCardAmountReached != null) {
            if (data.prepaidCardAmountReached?.value?.contains("%")!!) data.prepaidCardAmountReached!!.value!!
                    .substring(0, data.prepaidCardAmountReached!!.value!!.length - 1) else "0"
        } else "0")

        contentView.findViewById<TextView>(R.id.lpk)?.text = data.giftCardAmount?.value ?: ""
        contentView.findViewById<TextView>(R.id.lkp_pd_num)?.text = data.giftCardAmountReached?.value ?: ""
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lpk_pd)!!.setProgress(if (data.giftCardAmountReached != null) {
            if (data.giftCardAmountReached?.value?.contains("%")!!) data.giftCardAmountReached!!.value!!
                    .substring(0, data.giftCardAmountReached!!.value!!.length - 1) else "0"
        } else "0")


        // For example, with drType "0" the label reads cFullDateS + " 累计至 " + fullDate; otherwise
        // only fullDate appears.
        contentView.findViewById<TextView>(R.id.hoildays_time)?.text = if ("0".equals(drType)) data.date.cFullDateS + " 累计至 " + data.date.fullDate else data.date.fullDate
        contentView.findViewById<TextView>(R.id.hoildays_xsje)?.text = data.netSales.value
        contentView.findViewById<TextView>(R.id.hoildays_xsje_pb_num)?.text = data.netSalesBudgetReached.value

        contentView.findViewById<TextView>(R.id.hoildays_kll)?.text = data.totalPassengerFlow.value
        contentView.findViewById<TextView>(R.id.hoildays_kdj)?.text = data.totalCustomerOrderPrice.value
        contentView.findViewById<TextView>(R.id.hoildays_kcje)?.text = data.netInventory.value
        contentView.findViewById<TextView>(R.id.hoildays_zzts)?.text = data.inventoryDaysOfTurnover.value
        contentView.findViewById<TextView>(R.id.hoildays_kll_qt)?.text = data.lastYearTotalPassengerFlow.value
        contentView.findViewById<TextView>(R.id.hoildays_kdj_qt)?.text = data.lastYearTotalCustomerOrderPrice.value
        contentView.findViewById<TextView>(R.id.hoildays_yhk_num)?.text = data.bankCardPaymentRatio.value
        contentView.findViewById<TextView>(R.id.hoildays_yd_num)?.text = data.mobilePaymentRatio.value
        contentView.findViewById<TextView>(R.id.hoildays_xj_num)?.text = data.cashPaymentRatio.value
        contentView.findViewById<TextView>(R.id.hoildays_yfk_num)?.text = data.prepaidCardPaymentRatio.value
        contentView.findViewById<TextView>(R.id.hoildays_mle)?.text = data.salesMargin.value
        contentView.findViewById<TextView>(R.id.hoildays_mle_tdtb_pb_num)?.text = data.salesMarginBudgetReached.value
        contentView.findViewById<TextView>(R.id.hoildays_mlv)?.text = data.salesMarginRate.value
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_xsje_pb)!!.setProgress(if (data.netSalesBudgetReached != null) {
            // A value such as "85.3%" is sent to the bar as "85.3"; only the last character is
            // dropped, so the "%" must be the trailing character.
            if (data.netSalesBudgetReached?.value?.contains("%")!!) data.netSalesBudgetReached?.value
                    ?.substring(0, data.netSalesBudgetReached?.value?.length!! - 1) else "0"
        } else "0")
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_mle_tdtb_pb)!!.setProgress(if (data.salesMarginBudgetReached != null) {
            if (data.salesMarginBudgetReached?.value?.contains("%")!!) data.salesMarginBudgetReached?.value
                    ?.substring(0, data.salesMarginBudgetReached?.value?.length!! - 1) else "0"
        } else "0")
        // Each growth or difference value is shown as a paired icon and label, both filled by
        // CommonUtils from the one value.
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_tdtb_img), contentView.findViewById<TextView>(R.id.hoildays_tdtb), data.netSaleSameStoreSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_tdtb_img2), contentView.findViewById<TextView>(R.id.hoildays_tdtb2), data.netSaleSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_tdtb_img3), contentView.findViewById<TextView>(R.id.hoildays_tdtb3), data.salesMarginSameStoreSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_mle_tdtb_img), contentView.findViewById<TextView>(R.id.hoildays_mle_tdtb), data.salesMarginSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_mlv_tdtb_img), contentView.findViewById<TextView>(R.id.hoildays_mlv_tdtb), data.salesMarginSameStoreDiff.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_mlv_tdtb2_img), contentView.findViewById<TextView>(R.id.hoildays_mlv_tdtb2), data.salesMarginBudgetDiff.value)


        /**
         * 销售数据
         */
        contentView.findViewById<TextView>(R.id.lsxs_num)?.text = data.retailSalesAmount?.value ?: ""
        contentView.findViewById<TextView>(R.id.lsxs_pb_num)?.text = data.retailSalesAmountReached?.value ?: ""
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pb)!!.setProgress(if (data.retailSalesAmountReached != null) {
            if (data.retailSalesAmountReached?.value?.contains("%")!!) data.retailSalesAmountReached?.value
                    ?.substring(0, data.retailSalesAmountReached?.value?.length!! - 1) else "0"
        } else "0")

        contentView.findViewById<TextView>(R.id.hyxs_num)?.text = data.memberSalesAmount?.value ?: ""
        contentView.findViewById<TextView>(R.id.hyxs_pb_num)?.text = data.memberSalesAmountRate?.value ?: ""
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hyxs_pb)!!.setProgress(if (data.memberSalesAmountRate != null) {
            if (data.memberSalesAmountRate?.value?.contains("%")!!) data.memberSalesAmountRate?.value
                    ?.substring(0, data.memberSalesAmountRate?.value?.length!! - 1) else "0"
        } else "0")

        contentView.findViewById<TextView>(R.id.tg_num)?.text = data.groupPurchaseAmount?.value ?: ""
        contentView.findViewById<TextView>(R.id.tgxs_pb_num)?.text = data.groupPurchaseAmountReached?.value ?: ""
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hyxs_pb)!!.setProgress(if (data.groupPurchaseAmountReached != null) {
            if (data.groupPurchaseAmountReached?.value?.contains("%")!!) data.groupPurchaseAmountReached?.value
                    ?.substring(0, data.groupPurchaseAmountReached?.value?.length!! - 1) else "0"
        } else "0")

        contentView.findViewById<TextView>(R.id.xkxs_nums)?.text = data.sellingCardsAmount?.value ?: ""
        contentView.findViewById<TextView>(R.id.xkxs_pbs_num)?.text = data.sellingCardsAmountReached?.value ?: ""
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hyxs_pb)!!.setProgress(if (data.sellingCardsAmountReached != null) {
            if (data.sellingCardsAmountReached?.value?.contains("%")!!) data.sellingCardsAmountReached?.value
                    ?.substring(0, data.sellingCardsAmountReached?.value?.length!! - 1) else "0"
        } else "0")

        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_kll_qt_img), contentView.findViewById<TextView>(R.id.hoildays_kll_qt), data.passengerFlowRateSameStore.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_kdj_qt_img), contentView.findViewById<TextView>(R.id.hoildays_kdj_qt), data.customerOrderPriceRateSameStore.value)
        // A fresh fragment is built on every call and replaces whatever is in fl_holiday_content,
        // so repeated calls do not stack fragments.
        val frame = NationwideReportContentFragment()
        val bundle = Bundle()
        // The fragment receives data_type 1 together with the holiday key and the channel list
        // below.
        bundle.putInt("data_type", 1)
        // Holiday type "1" maps to new_year, "2" or "4" to dragon_boat, and every other value,
        // including unknown codes, falls through to national_day.
        if (Constant.AUTHLEVEL.hoildayTye.equals("1"))
            bundle.putString("holiday", "new_year")
        else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) bundle.putString("holiday", "dragon_boat")
        else bundle.putString("holiday", "national_day")
        // The channel KPI list travels as a parcelable ArrayList under "params", so its elements
        // must stay Parcelable.
        bundle.putParcelableArrayList("params", data.daySixChannelsKpiTabs)
        frame.arguments = bundle
        // commitAllowingStateLoss lets the replace go through even when the activity state is
        // already saved, at the cost that this change can be lost if the activity is later
        // restored.
        supportFragmentManager.beginTransaction().replace(R.id.fl_holiday_content, frame).commitAllowingStateLoss()
    }

}
