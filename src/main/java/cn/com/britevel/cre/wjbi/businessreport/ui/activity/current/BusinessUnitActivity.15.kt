package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessUnitContract
import com.jzxiang.pickerview.listener.OnDateSetListener

class BusinessUnitActivity : BaseActivity(), OnDateSetListener,
    BusinessBaseContract.View,BusinessUnitContract.View,ExcelTwoAdapter.excelOnclicks,TodayExcelTwoAdapter.excelOnclicks,MonthExcelTwoAdapter.excelOnclicks,YearExcelTwoAdapter.excelOnclicks {

    /**
     * Must be assigned before showBUpartData runs. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View

   /**
    * Fills the today section of contentView from one TodayHomeBean. With a null issue or null
    * data, the text fields get null, which a TextView shows as empty.
    */
   fun showBUpartData(issue: TodayHomeBean?) {
        val businessUnitBean = issue?.data
        val today_year = contentView.findViewById<TextView>(R.id.today_year)//今日
        today_year.text = businessUnitBean?.date?.selectDate
        val today_last_year = contentView.findViewById<TextView>(R.id.today_last_year)//同期
        today_last_year.text = businessUnitBean?.date?.wYearAgoDate
        val today_time = contentView.findViewById<TextView>(R.id.today_time)//周数
        // The text is built with String concatenation, so a null week or day name appears as the
        // literal text "null".
        today_time.text =
            businessUnitBean?.date?.week + "周 " + businessUnitBean?.date?.dayNameOfWeek
        //销售金额
        val xsjr = contentView.findViewById<TextView>(R.id.today_xsjr)
        xsjr.text = businessUnitBean?.netSales?.value
        // The generic lookup is cast to the concrete type. If the id resolves to another view
        // type, this throws ClassCastException.
        val tdzz = contentView.findViewById<View>(R.id.today_tdzz_img) as ImageView
        val tdzz_tv = contentView.findViewById<View>(R.id.today_tdzz) as TextView
        // The growth value is handed to CommonUtils together with both the icon and its text view,
        // so they are updated as a pair.
        CommonUtils.showInfoImg(
            tdzz,
            tdzz_tv,
            businessUnitBean?.netSaleSameStoreSalesGrowth?.value
        )
        // A value of exactly "0%" hides the bar and shows the nodata image instead. Any other
        // value, including null, shows the bar with the parsed progress.
        if (businessUnitBean?.netSalesBudgetReached?.value == "0%") {
            (contentView.findViewById<View>(R.id.today_pb) as ZzHorizontalProgressBar).visibility =
                View.GONE
            (contentView.findViewById<View>(R.id.nodata) as ImageView).visibility = View.VISIBLE

        } else {
            (contentView.findViewById<View>(R.id.nodata) as ImageView).visibility = View.GONE
            (contentView.findViewById<View>(R.id.today_pb) as ZzHorizontalProgressBar).visibility =
                View.VISIBLE
            (contentView.findViewById<View>(R.id.today_pb) as ZzHorizontalProgressBar).setProgress(
                if (businessUnitBean!!.netSalesBudgetReached != null && businessUnitBean.netSalesBudgetReached!!.value!!
                        .contains("%")
                ) businessUnitBean.netSalesBudgetReached!!.value!!.substring(
                    0,
                    businessUnitBean.netSalesBudgetReached!!.value!!.length - 1
                ) else "0"
            )
        }
        // Same rule as the net sales bar, applied to the margin budget bar and its nodata2 image.
        if (businessUnitBean?.salesMarginBudgetReached?.value == "0%") {
            (contentView.findViewById<View>(R.id.today_pb2) as ZzHorizontalProgressBar).visibility =
                View.GONE
            (contentView.findViewById<View>(R.id.nodata2) as ImageView).visibility = View.VISIBLE
        } else {
            (contentView.findViewById<View>(R.id.nodata2) as ImageView).visibility = View.GONE
            (contentView.findViewById<View>(R.id.today_pb2) as ZzHorizontalProgressBar).visibility =
                View.VISIBLE
            (contentView.findViewById<View>(R.id.today_pb2) as ZzHorizontalProgressBar).setProgress(
                if (businessUnitBean!!.salesMarginBudgetReached != null && businessUnitBean.salesMarginBudgetReached!!.value!!
                        .contains("%")
                ) businessUnitBean.salesMarginBudgetReached!!.value!!.substring(
                    0,
                    businessUnitBean.salesMarginBudgetReached!!.value!!.length - 1
                ) else "0"
            )
        }
        (contentView.findViewById<View>(R.id.today_pb_num) as TextView).text =
            businessUnitBean?.netSalesBudgetReached?.value//实销进计划
        (contentView.findViewById<View>(R.id.today_pb2_num) as TextView).text =
            businessUnitBean?.salesMarginBudgetReached?.value
        (contentView.findViewById<View>(R.id.today_xsml) as TextView).text =
            businessUnitBean?.salesMargin?.value
        val tdzz2 = contentView.findViewById<View>(R.id.today_tdzz2_img) as ImageView
        val tdzz2_tv = contentView.findViewById<TextView>(R.id.today_tdzz2)
        CommonUtils.showInfoImg(
            tdzz2,
            tdzz2_tv,
            businessUnitBean?.salesMarginSameStoreSalesGrowth?.value
        )
        (contentView.findViewById<View>(R.id.today_xj_num) as TextView).text =
            businessUnitBean?.cashPaymentRatio?.value
        (contentView.findViewById<View>(R.id.today_yhk_num) as TextView).text =
            businessUnitBean?.bankCardPaymentRatio?.value
        (contentView.findViewById<View>(R.id.today_yd_num) as TextView).text =
            businessUnitBean?.mobilePaymentRatio?.value
        (contentView.findViewById<View>(R.id.today_yfk_num) as TextView).text =
            businessUnitBean?.prepaidCardPaymentRatio?.value
        (contentView.findViewById<View>(R.id.tgxs_num) as TextView).text =
            businessUnitBean?.groupPurchaseAmount?.value
        (contentView.findViewById<View>(R.id.today_pfxs_num) as TextView).text =
            businessUnitBean?.wholesaleSalesAmount?.value
        (contentView.findViewById<View>(R.id.today_pfxss) as TextView).text =
            businessUnitBean?.netInventory?.value
        (contentView.findViewById<View>(R.id.today_pf_num) as TextView).text =
            businessUnitBean?.totalCustomerOrderPrice?.value
        (contentView.findViewById<View>(R.id.today_hyxss) as TextView).text =
            businessUnitBean?.inventoryDaysOfTurnover?.value
        (contentView.findViewById<View>(R.id.today_tg_titles) as TextView).text =
            businessUnitBean?.totalPassengerFlow?.value
        (contentView.findViewById<View>(R.id.today_ls_num) as TextView).text =
            businessUnitBean?.retailSalesAmount?.value
        (contentView.findViewById<View>(R.id.today_lsxs_pb) as ZzHorizontalProgressBar).setProgress(
            if (businessUnitBean?.retailSalesAmountReached?.value != null && businessUnitBean.retailSalesAmountReached!!.value!!
                    .contains("%")
            ) businessUnitBean.retailSalesAmountReached!!.value!!.substring(
                0,
                businessUnitBean.retailSalesAmountReached!!.value!!.length - 1
            ) else "0"
        )
        (contentView.findViewById<View>(R.id.today_lsxs_pb_num) as TextView).text =
            businessUnitBean?.retailSalesAmountReached?.value
        // The cast to TextView? lets a missing id pass through as null. A view of a different type
        // still throws.
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.today_o2o_titles) as TextView?,
            businessUnitBean?.trafficQtySameShopInc?.value
        )
        //库存
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.today_zb3s) as TextView?,
            businessUnitBean?.netInventorySameShopInc?.value
        )
        // The traffic value growth goes to the o2o title text through the same helper as the
        // traffic quantity growth above.
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.today_o2o_kl_title) as TextView?,
            businessUnitBean?.trafficValueSameShopInc?.value
        )
        //周转天数
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.today_zb4) as TextView?,
            businessUnitBean?.inventoryDaysOfTurnoverSameShopInc?.value
        )
        //客流量
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.today_klzz) as TextView?,
            businessUnitBean?.retailTrafficQtySameShopInc?.value
        )
        //客单
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.today_kdzz) as TextView?,
            businessUnitBean?.retailTrafficValueSameShopInc?.value
        )
        //毛利额
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.today_mlezz) as TextView?,
            businessUnitBean?.retailSalesSalesMarginSameShopInc?.value
        )
        //毛利率
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.today_mll) as TextView?,
            businessUnitBean?.retailSalesSalesMarginRate?.value
        )
        //毛利率
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.today_mlltdcy) as TextView?,
            businessUnitBean?.retailSalesSalesMarginSameStoreDiff?.value
        )
        //毛利率预算
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.today_mllyscy) as TextView?,
            businessUnitBean?.retailSalesSalesMarginBudgetDiff?.value
        )
        //团购毛利率
        CommonUtils.showTodayTextInfo(
            contentView.findViewById<View>(R.id.tgmll_title) as TextView?,
            businessUnitBean?.groupPurchaseAmountSalesMarginRate?.value
        )

          // Each call builds a new fragment and replaces whatever is in fl_today_content, so only
          // the latest day's channel tabs are shown.
          val nationwideReportContentFragment = NationwideReportContentFragment()
          val bundle = Bundle()
          // The channel tab list goes under "params". If the data or the list is null, the key
          // holds null.
          bundle.putParcelableArrayList("params",issue?.data?.daySixChannelsKpiTabs)
          // data_type 1 is set for this today section.
          bundle.putInt("data_type",1)
          nationwideReportContentFragment.arguments = bundle
          // commitAllowingStateLoss lets this run after onSaveInstanceState without an
          // IllegalStateException. The replacement may then be lost if the activity state is
          // restored.
          supportFragmentManager.beginTransaction()
                  .replace(R.id.fl_today_content, nationwideReportContentFragment)
                  .commitAllowingStateLoss()

        // The old today info box is hidden on every call. The fragment above replaces it.
        contentView.findViewById<View>(R.id.ll_old_today_report).visibility =
            View.GONE //旧版 今日基本信息框
        (contentView.findViewById<View>(R.id.today_kl) as TextView).text =
            businessUnitBean?.retailTrafficQty?.value
        (contentView.findViewById<View>(R.id.today_kd) as TextView).text =
            businessUnitBean?.retailTrafficValue?.value
        (contentView.findViewById<View>(R.id.today_mle) as TextView).text =
            businessUnitBean?.retailSalesSalesMargin?.value
        (contentView.findViewById<View>(R.id.tgmle_title) as TextView).text =
            businessUnitBean?.groupPurchaseSalesMargin?.value
        (contentView.findViewById<View>(R.id.lsxs_pbs) as ZzHorizontalProgressBar).setProgress(
            if (businessUnitBean?.retailSalesOnlineAmountReached?.value != null && businessUnitBean.retailSalesOnlineAmountReached!!.value!!
                    .contains("%")
            ) businessUnitBean.retailSalesOnlineAmountReached!!.value!!.substring(
                0,
                businessUnitBean.retailSalesOnlineAmountReached!!.value!!.length - 1
            ) else "0"
        )
        (contentView.findViewById<View>(R.id.lsxs_pb_nums) as TextView).text =
            businessUnitBean?.retailSalesOnlineAmountReached?.value

        (contentView.findViewById<View>(R.id.lsxx_pb) as ZzHorizontalProgressBar).setProgress(
            if (businessUnitBean?.retailSalesUnderlineAmountReached?.value != null && businessUnitBean.retailSalesUnderlineAmountReached!!.value!!
                    .contains("%")
            ) businessUnitBean.retailSalesUnderlineAmountReached!!.value!!.substring(
                0,
                businessUnitBean.retailSalesUnderlineAmountReached!!.value!!.length - 1
            ) else "0"
        )
        (contentView.findViewById<View>(R.id.lsxx_pb_num) as TextView).text =
            businessUnitBean?.retailSalesUnderlineAmountReached?.value
        (contentView.findViewById<View>(R.id.today_hyxs_pb) as ZzHorizontalProgressBar).setProgress(
            if (businessUnitBean?.memberSalesAmountRate?.value != null && businessUnitBean.memberSalesAmountRate!!.value!!
                    .contains("%")
            ) businessUnitBean.memberSalesAmountRate!!.value!!.substring(
                0,
                businessUnitBean.memberSalesAmountRate!!.value!!.length - 1
            ) else "0"
        )
        (contentView.findViewById<View>(R.id.today_hyxs_pb_num) as TextView).text =
            businessUnitBean?.memberSalesAmountRate?.value
        (contentView.findViewById<View>(R.id.today_hyxs_num) as TextView).text =
            businessUnitBean?.memberSalesAmount?.value
        (contentView.findViewById<View>(R.id.today_lsxs_num) as TextView).text =
            businessUnitBean?.retailSalesOnlineAmount?.value
        (contentView.findViewById<View>(R.id.today_lsxx_num) as TextView).text =
            businessUnitBean?.retailSalesUnderlineAmount?.value

    }

}
