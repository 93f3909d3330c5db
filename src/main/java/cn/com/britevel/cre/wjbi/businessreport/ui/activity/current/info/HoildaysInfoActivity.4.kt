package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info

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
 * Holiday detail screen and the view side of HoildaysInfoContract. contentView is lateinit and
 * non-null, so it must be assigned before showMessage runs. Reading it earlier throws
 * UninitializedPropertyAccessException.
 */
class HoildaysInfoActivity : BaseActivity(), OnDateSetListener, HoildayExcelTwoAdapter.excelOnclicks, HoildaysInfoContract.View {
    /**
     * 获取界面控件
     */
    lateinit var contentView: View
    /**
     * Starts at "0", which selects the cumulative date-range text in showMessage.
     */
    private var drType: String? = "0"

    /**
     * Fills every label and progress bar of the screen from one InfoData, then rebuilds the
     * channel fragment. The channel amount texts fall back to "" when their field is null, and
     * every bar falls back to "0". Each bar id must exist in the layout because the bars are
     * dereferenced with !!.
     */
    override fun showMessage(data: InfoData) {
        if (contentView != null) {
            val ls_online_title = contentView.findViewById<TextView>(R.id.ls_online_title)
            if (ls_online_title != null)
                ls_online_title.setText(if (data.retailSalesOnlineAmount != null) data.retailSalesOnlineAmount?.value else "")
        }
        if (contentView != null) {
            val xs_online_pd_num = contentView.findViewById<TextView>(R.id.xs_online_pd_num)
            if (xs_online_pd_num != null)
                xs_online_pd_num.setText(if (data.retailSalesOnlineAmountReached != null) data.retailSalesOnlineAmountReached?.value else "")
        }
        // 进度值：去掉末尾的 "%"，不含 "%" 时为 "0"
        var xs_online_pds: String?
        xs_online_pds = if (data.retailSalesOnlineAmountReached != null) {
            // Only a value containing "%" is trimmed, and only its last character is dropped. So
            // "85.3%" gives "85.3", and a lone "%" gives an empty string. A value without "%",
            // such as "85.3" or "--", gives "0", and so does a null Reached field.
            if (data.retailSalesOnlineAmountReached?.value?.contains("%") == true) {
                data.retailSalesOnlineAmountReached?.value?.substring(
                        0, data.retailSalesOnlineAmountReached!!.value!!.length - 1)
            } else {
                "0"
            }
        } else "0"
        val xs_online_pd = if (contentView != null) contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.xs_online_pd) else null
        // The bar receives the trimmed text, not a number. The !! requires the layout to contain
        // xs_online_pd; without it this throws and nothing below is filled.
        xs_online_pd!!.setProgress(xs_online_pds)
        if (contentView != null) {
            val ls_xx_title = contentView.findViewById<TextView>(R.id.ls_xx_title)
            if (ls_xx_title != null)
                ls_xx_title.setText(if (data.retailSalesUnderlineAmount != null) data.retailSalesUnderlineAmount?.value else "")
        }
        if (contentView != null) {
            val xs_xx_pd_num = contentView.findViewById<TextView>(R.id.xs_xx_pd_num)
            if (xs_xx_pd_num != null)
                xs_xx_pd_num.setText(if (data.retailSalesUnderlineAmountReached != null) data.retailSalesUnderlineAmountReached?.value else "")
        }
        var xs_xx_pds: String?
        xs_xx_pds = if (data.retailSalesUnderlineAmountReached != null) {
            if (data.retailSalesUnderlineAmountReached?.value?.contains("%") == true) {
                data.retailSalesUnderlineAmountReached?.value?.substring(
                        0, data.retailSalesUnderlineAmountReached!!.value!!.length - 1)
            } else {
                "0"
            }
        } else "0"
        val xs_xx_pd = if (contentView != null) contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.xs_xx_pd) else null
        xs_xx_pd!!.setProgress(xs_xx_pds)
        if (contentView != null) {
            val yfk = contentView.findViewById<TextView>(R.id.yfk)
            if (yfk != null)
                yfk.setText(if (data.prepaidCardAmount != null) data.prepaidCardAmount?.value else "")
        }
        if (contentView != null) {
            val yfk_pd_num = contentView.findViewById<TextView>(R.id.yfk_pd_num)
            if (yfk_pd_num != null)
                yfk_pd_num.setText(if (data.prepaidCardAmountReached != null) data.prepaidCardAmountReached?.value else "")
        }
        var yfk_pds: String?
        yfk_pds = if (data.prepaidCardAmountReached != null) {
            if (data.prepaidCardAmountReached?.value?.contains("%") == true) {
                data.prepaidCardAmountReached?.value?.substring(
                        0, data.prepaidCardAmountReached!!.value!!.length - 1)
            } else {
                "0"
            }
        } else "0"
        val yfk_pd = if (contentView != null) contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.yfk_pd) else null
        yfk_pd!!.setProgress(yfk_pds)
        if (contentView != null) {
            val lpk = contentView.findViewById<TextView>(R.id.lpk)
            if (lpk != null)
                lpk.setText(if (data.giftCardAmount != null) data.giftCardAmount?.value else "")
        }
        if (contentView != null) {
            // The layout id is spelled lkp_pd_num while the local is lpk_pd_num. The id must match
            // the layout, whatever the variable is called.
            val lpk_pd_num = contentView.findViewById<TextView>(R.id.lkp_pd_num)
            if (lpk_pd_num != null)
                lpk_pd_num.setText(if (data.giftCardAmountReached != null) data.giftCardAmountReached?.value else "")
        }
        var lpk_pds: String?
        lpk_pds = if (data.giftCardAmountReached != null) {
            if (data.giftCardAmountReached?.value?.contains("%") == true) {
                data.giftCardAmountReached?.value?.substring(
                        0, data.giftCardAmountReached!!.value!!.length - 1)
            } else {
                "0"
            }
        } else "0"
        val lpk_pd = if (contentView != null) contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.lpk_pd) else null
        lpk_pd!!.setProgress(lpk_pds)
        if (contentView != null) {
            val lsxs_num = contentView.findViewById<TextView>(R.id.lsxs_num)
            if (lsxs_num != null)
                lsxs_num.setText(if (data.retailSalesAmount != null) data.retailSalesAmount?.value else "")
        }
        if (contentView != null) {
            val lsxs_pb_num = contentView.findViewById<TextView>(R.id.lsxs_pb_num)
            if (lsxs_pb_num != null)
                lsxs_pb_num.setText(if (data.retailSalesAmountReached != null) data.retailSalesAmountReached?.value else "")
        }
        // Same rule as the other channel bars: "%" is trimmed off, and anything else gives "0".
        var lsxs_pb_num
                = if (data.retailSalesAmountReached != null) {
            if (data.retailSalesAmountReached?.value?.contains("%") == true) {
                data.retailSalesAmountReached!!.value?.substring(
                        0, data.retailSalesAmountReached!!.value!!.length - 1)
            } else {
                "0"
            }
        } else "0"
        val lsxs_pb = if (contentView != null) contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pb) else null
        lsxs_pb!!.setProgress(lsxs_pb_num)
        if (contentView != null) {
            val hyxs_num = contentView.findViewById<TextView>(R.id.hyxs_num)
            if (hyxs_num != null)
                hyxs_num.setText(if (data.memberSalesAmount != null) data.memberSalesAmount?.value else "")
        }
        if (contentView != null) {
            val hyxs_pb_num = contentView.findViewById<TextView>(R.id.hyxs_pb_num)
            if (hyxs_pb_num != null)
                // Member sales shows and draws memberSalesAmountRate rather than a Reached field
                // like the other channels. Its bar therefore follows that rate.
                hyxs_pb_num.setText(if (data.memberSalesAmountRate != null) data.memberSalesAmountRate?.value else "")
        }
        var hyxs_pb_num = if (data.memberSalesAmountRate != null) {
            if (data.memberSalesAmountRate?.value?.contains("%") == true) {
                data.memberSalesAmountRate?.value?.substring(
                        0, data.memberSalesAmountRate!!.value!!.length - 1)
            } else {
                "0"
            }
        } else "0"
        val hyxs_pb = if (contentView != null) contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.hyxs_pb) else null
        hyxs_pb!!.setProgress(hyxs_pb_num)
        if (contentView != null) {
            val tg_num = contentView.findViewById<TextView>(R.id.tg_num)
            if (tg_num != null)
                tg_num.setText(if (data.groupPurchaseAmount != null) data.groupPurchaseAmount?.value else "")
        }
        if (contentView != null) {
            val tgxs_pb_num = contentView.findViewById<TextView>(R.id.tgxs_pb_num)
            if (tgxs_pb_num != null)
                tgxs_pb_num.setText(if (data.groupPurchaseAmountReached != null) data.groupPurchaseAmountReached?.value else "")
        }
        // Group purchase follows the same trimming as the other channel bars, e.g. "64%" gives
        // "64".
        var tgxs_pb_num = if (data.groupPurchaseAmountReached != null) {
            if (data.groupPurchaseAmountReached?.value?.contains("%") == true) {
                data.groupPurchaseAmountReached?.value?.substring(
                        0, data.groupPurchaseAmountReached!!.value!!.length - 1)
            } else {
                "0"
            }
        } else "0"
        val tgxs_pb = if (contentView != null) contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.tgxs_pb) else null
        tgxs_pb!!.setProgress(tgxs_pb_num)
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.xkxs_nums)
            if (value != null)
                value.setText(if (data.sellingCardsAmount != null) data.sellingCardsAmount?.value else "")
        }
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.xkxs_pbs_num)
            if (value != null)
                value.setText(if (data.sellingCardsAmountReached != null) data.sellingCardsAmountReached?.value else "")
        }
        var xkxs_pbs_num = if (data.sellingCardsAmountReached != null) {
            if (data.sellingCardsAmountReached?.value?.contains("%") == true) {
                data.sellingCardsAmountReached?.value?.substring(
                        0, data.sellingCardsAmountReached!!.value!!.length - 1)
            } else {
                "0"
            }
        } else "0"
        val xkxs_pbs = if (contentView != null) contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.xkxs_pbs) else null
        xkxs_pbs!!.setProgress(xkxs_pbs_num)
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.pfxs_num)
            if (value != null)
                value.setText(if (data.wholesaleSalesAmount != null) data.wholesaleSalesAmount?.value else "")
        }
        if (contentView != null) {
            val pfxs_pb_num = contentView.findViewById<TextView>(R.id.pfxs_pb_num)
            if (pfxs_pb_num != null)
                pfxs_pb_num.setText(if (data.wholesaleSalesAmountReached != null) data.wholesaleSalesAmountReached?.value else "")
        }
        var pfxs_pb_num = if (data.wholesaleSalesAmountReached != null) {
            if (data.wholesaleSalesAmountReached?.value?.contains("%") == true) {
                data.wholesaleSalesAmountReached?.value?.substring(
                        0, data.wholesaleSalesAmountReached!!.value!!.length - 1)
            } else {
                "0"
            }
        } else "0"
        val pfxs_pb = if (contentView != null) contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.pfxs_pb) else null
        pfxs_pb!!.setProgress(pfxs_pb_num)
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.hoildays_time)
            if (value != null)
                // drType "0" shows the range "cFullDateS 累计至 fullDate". Any other drType shows
                // fullDate alone.
                value.setText(if (drType.equals("0"))
                    (data.date.cFullDateS + " 累计至 " + data.date.fullDate)
                else
                    data.date.fullDate)
        }
        // From here each value is set as it is, with no "" fallback for a null field as used
        // above.
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.hoildays_xsje)
            if (value != null)
                value.setText(data.netSales.value)
        }
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.hoildays_xsje_pb_num)
            if (value != null)
                value.setText(data.netSalesBudgetReached.value)
        }
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.hoildays_kll)
            if (value != null)
                value.setText(data.totalPassengerFlow.value)
        }
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.hoildays_kdj)
            if (value != null)
                value.setText(data.totalCustomerOrderPrice.value)
        }
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.hoildays_kcje)
            if (value != null)
                value.setText(data.netInventory.value)
        }
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.hoildays_zzts)
            if (value != null)
                value.setText(data.inventoryDaysOfTurnover.value)
        }
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.hoildays_yhk_num)
            if (value != null)
                value.setText(data.bankCardPaymentRatio.value)
        }
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.hoildays_yd_num)
            if (value != null)
                value.setText(data.mobilePaymentRatio.value)
        }
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.hoildays_xj_num)
            if (value != null)
                value.setText(data.cashPaymentRatio.value)
        }
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.hoildays_yfk_num)
            if (value != null)
                value.setText(data.prepaidCardPaymentRatio.value)
        }
        if (contentView != null) {
            val hoildays_mle = contentView.findViewById<TextView>(R.id.hoildays_mle)
            if (hoildays_mle != null)
                hoildays_mle.setText(data.salesMargin.value)
        }
        if (contentView != null) {
            val hoildays_mle_pb_num = contentView.findViewById<TextView>(R.id.hoildays_mle_tdtb_pb_num)
            if (hoildays_mle_pb_num != null)
                hoildays_mle_pb_num.setText(data.salesMarginBudgetReached.value)
        }
        if (contentView != null) {
            val hoildays_mlv = contentView.findViewById<TextView>(R.id.hoildays_mlv)
            if (hoildays_mlv != null)
                hoildays_mlv.setText(data.salesMarginRate.value)
        }
        var xs_online_pds1: String?
        xs_online_pds1 = if (data.netSalesBudgetReached != null) {
            if (data.netSalesBudgetReached?.value?.contains("%") == true) {
                data.netSalesBudgetReached?.value?.substring(
                        0, data.netSalesBudgetReached!!.value!!.length - 1)
            } else {
                "0"
            }
        } else "0"
        val xs_online_pd1 = if (contentView != null) contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_xsje_pb) else null
        xs_online_pd1!!.setProgress(xs_online_pds1)
        var hoildays_mle_pb
                = if (data.salesMarginBudgetReached != null) {
            if (data.salesMarginBudgetReached?.value?.contains("%") == true) {
                data.salesMarginBudgetReached!!.value?.substring(
                        0, data.salesMarginBudgetReached!!.value!!.length - 1)
            } else {
                "0"
            }
        } else "0"
        // The margin bar sits under the hoildays_mle_tdtb_pb id, and the margin label under
        // hoildays_mle_tdtb_pb_num. They are not named after hoildays_mle.
        val hoildays_mle_pbs = if (contentView != null) contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_mle_tdtb_pb) else null
        hoildays_mle_pbs!!.setProgress(hoildays_mle_pb)

        // Each growth figure is passed to CommonUtils.showHoildaysInfoImg together with its icon
        // and text view. The pair is matched by id suffix, e.g. hoildays_tdtb_img with
        // hoildays_tdtb. When contentView is null, both views are passed as null.
        val hoildays_tdtb_img = if (contentView != null) contentView!!.findViewById<ImageView>(R.id.hoildays_tdtb_img) else null
        CommonUtils.showHoildaysInfoImg(hoildays_tdtb_img, if (contentView != null) contentView!!.findViewById<TextView>(R.id.hoildays_tdtb) else null, data.netSaleSameStoreSalesGrowth.value)

        val hoildays_tdtb_img2 = if (contentView != null) contentView!!.findViewById<ImageView>(R.id.hoildays_tdtb_img2) else null
        CommonUtils.showHoildaysInfoImg(hoildays_tdtb_img2, if (contentView != null) contentView!!.findViewById<TextView>(R.id.hoildays_tdtb2) else null, data.netSaleSalesGrowth.value)

        val hoildays_tdtb_img3 = if (contentView != null) contentView!!.findViewById<ImageView>(R.id.hoildays_tdtb_img3) else null
        CommonUtils.showHoildaysInfoImg(hoildays_tdtb_img3, if (contentView != null) contentView!!.findViewById<TextView>(R.id.hoildays_tdtb3) else null, data.salesMarginSameStoreSalesGrowth.value)

        val hoildays_mle_tdtb_img = if (contentView != null) contentView!!.findViewById<ImageView>(R.id.hoildays_mle_tdtb_img) else null
        CommonUtils.showHoildaysInfoImg(hoildays_mle_tdtb_img, if (contentView != null) contentView!!.findViewById<TextView>(R.id.hoildays_mle_tdtb) else null, data.salesMarginSalesGrowth.value)

        val hoildays_mlv_tdtb_img = if (contentView != null) contentView!!.findViewById<ImageView>(R.id.hoildays_mlv_tdtb_img) else null
        CommonUtils.showHoildaysInfoImg(hoildays_mlv_tdtb_img, if (contentView != null) contentView!!.findViewById<TextView>(R.id.hoildays_mlv_tdtb) else null, data.salesMarginSameStoreDiff.value)

        val hoildays_mlv_tdtb2_img = if (contentView != null) contentView!!.findViewById<ImageView>(R.id.hoildays_mlv_tdtb2_img) else null
        CommonUtils.showHoildaysInfoImg(hoildays_mlv_tdtb2_img, if (contentView != null) contentView!!.findViewById<TextView>(R.id.hoildays_mlv_tdtb2) else null, data.salesMarginBudgetDiff.value)

        val hoildays_kll_qt_img = if (contentView != null) contentView!!.findViewById<ImageView>(R.id.hoildays_kll_qt_img) else null
        CommonUtils.showHoildaysInfoImg(hoildays_kll_qt_img, if (contentView != null) contentView!!.findViewById<TextView>(R.id.hoildays_kll_qt) else null, data.passengerFlowRateSameStore.value)

        val hoildays_kdj_qt_img = if (contentView != null) contentView!!.findViewById<ImageView>(R.id.hoildays_kdj_qt_img) else null
        CommonUtils.showHoildaysInfoImg(hoildays_kdj_qt_img, if (contentView != null) contentView!!.findViewById<TextView>(R.id.hoildays_kdj_qt) else null, data.customerOrderPriceRateSameStore.value)

        // A new fragment replaces whatever fl_holiday_content holds on every call. Repeated data
        // loads therefore swap the fragment rather than stacking fragments.
        val nationwideReportContentFragment = NationwideReportContentFragment()
        val bundle = Bundle()
        // This screen always passes data_type 1 to the channel fragment.
        bundle.putInt("data_type", 1)
        // Holiday key from the auth level. "1" gives new_year, "2" or "4" gives dragon_boat, and
        // every other value falls through to national_day. For example, "3" gives national_day.
        if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
            bundle.putString("holiday", "new_year")
        } else if (!Constant.AUTHLEVEL.hoildayTye.equals("2") && !Constant.AUTHLEVEL.hoildayTye.equals("4")) {
            bundle.putString("holiday", "national_day")
        } else {
            bundle.putString("holiday", "dragon_boat")
        }
        // The list is stored as a Parcelable ArrayList, so the element type of
        // daySixChannelsKpiTabs must stay Parcelable.
        bundle.putParcelableArrayList("params", data.daySixChannelsKpiTabs)
        nationwideReportContentFragment.arguments = bundle
        // commitAllowingStateLoss lets the replace run even after the activity state has been
        // saved, for instance when data arrives while the screen is in the background. The change
        // may then be lost if the activity is recreated.
        supportFragmentManager.beginTransaction().replace(R.id.fl_holiday_content, nationwideReportContentFragment).commitAllowingStateLoss()
    }
}
