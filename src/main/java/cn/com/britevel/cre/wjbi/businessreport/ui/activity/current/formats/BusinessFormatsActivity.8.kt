package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelsKpiTabBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.view.DoughnutView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener

class BusinessFormatsActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, ExcelThreeAdapter.excelOnclicks,BusinessFormatsContract.View,TodayExcelTwoAdapter.excelOnclicks,ExcelTwoAdapter.excelOnclicks{

    /**
     * Must be assigned before showMonthPartData runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View

    /**
     * 月报显示
     */
    fun showMonthPartData(issue: MonthHomeBean?) {
        val data = issue?.data
        contentView.findViewById<TextView>(R.id.month_time).text = data?.date?.selectMonth

        // String templates print a null as "null", so missing dates show as "null 至 null" rather
        // than an empty label.
        contentView.findViewById<TextView>(R.id.month_time_info).text ="${data?.date?.selectBeginDate} 至 ${data?.date?.selectEndDate}"

        contentView.findViewById<TextView>(R.id.month_last_time).text =data?.date?.lastYearMonth

        contentView.findViewById<TextView>(R.id.month_jr).text =data?.netSales?.value


        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_zz),data?.netSaleSameStoreSalesGrowth?.value)

        // Only the exact text "0%" swaps the bar for the no-data image. Null, "--" or "0.0%" all
        // keep the bar visible.
        if (data?.netSalesBudgetReached?.value.equals("0%")){
            contentView.findViewById<ImageView>(R.id.month_nodata).visibility=View.VISIBLE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).visibility=View.GONE
        }else{
            contentView.findViewById<ImageView>(R.id.month_nodata).visibility=View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).visibility=View.VISIBLE
            // The bar gets its value from the separate ...Num field, not from the "%" text shown
            // beside it. A missing field or "--" becomes "0".
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb).setProgress(if(data!!.netSalesBudgetReachedNum!=null){if(data.netSalesBudgetReachedNum?.value!="--")data.netSalesBudgetReachedNum?.value else "0"}else{"0"})
        }

        if (data?.salesMarginBudgetReached?.value.equals("0%")){
            contentView.findViewById<ImageView>(R.id.month_nodata2).visibility=View.VISIBLE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).visibility=View.GONE
        }else{
            contentView.findViewById<ImageView>(R.id.month_nodata2).visibility=View.GONE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).visibility=View.VISIBLE
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.month_pb2).setProgress(if(data!!.salesMarginBudgetReachedNum!=null){if(data.salesMarginBudgetReachedNum?.value!="--")data.salesMarginBudgetReachedNum?.value else "0"}else{"0"})
        }

        contentView.findViewById<TextView>(R.id.month_pb_num).text = data?.netSalesBudgetReached?.value
        contentView.findViewById<TextView>(R.id.month_pb_num2).text = data?.salesMarginBudgetReached?.value

        contentView.findViewById<TextView>(R.id.month_ml).text = data?.salesMargin?.value
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_ml_zz),data?.salesMarginSameStoreSalesGrowth?.value)

        contentView.findViewById<TextView>(R.id.month_kcjr).text = data?.netInventory?.value

        contentView.findViewById<TextView>(R.id.month_zzts).text = data?.inventoryDaysOfTurnover?.value

        contentView.findViewById<TextView>(R.id.month_kll).text = data?.totalPassengerFlow?.value

        contentView.findViewById<TextView>(R.id.month_kdj).text =data?.totalCustomerOrderPrice?.value

        contentView.findViewById<TextView>(R.id.month_kll_qt).text =data?.lastYearTotalPassengerFlow?.value

        contentView.findViewById<TextView>(R.id.month_kdj_qt).text = data?.lastYearTotalCustomerOrderPrice?.value

        // The rate must end in "%": "12.5%" drops its last character and gives 12.5f, and text
        // without "%" gives 0f. What remains must parse as a float, or toFloat throws
        // NumberFormatException. After this line data is smart-cast to non-null, so the following
        // lines use plain data.
        contentView.findViewById<DoughnutView>(R.id.month_doughnutView5).setValue(if(data!!.groupPurchaseAmountRate!=null){if(data.groupPurchaseAmountRate?.value?.contains("%")==true){val strData=data.groupPurchaseAmountRate?.value ?: throw NullPointerException();val strlength=(data.groupPurchaseAmountRate?.value ?: throw NullPointerException()).length;strData?.substring(0, strlength - 1)!!.toFloat();}else{0f}}else{0f}, R.color.f3dca7,R.color.f3dca7)
        contentView.findViewById<TextView>(R.id.month_doughnutView5_value).text = if(data.groupPurchaseAmount!=null){data.groupPurchaseAmount?.value}else{""}

        contentView.findViewById<DoughnutView>(R.id.month_doughnutView6).setValue(if(data.o2oSalesAmountRate!=null){if(data.o2oSalesAmountRate?.value?.contains("%")==true){val strData=data.o2oSalesAmountRate?.value ?: throw NullPointerException();val strlength=(data.o2oSalesAmountRate?.value ?: throw NullPointerException()).length;strData?.substring(0, strlength - 1)!!.toFloat();}else{0f}}else{0f}, R.color.c5e7bb,R.color.c5e7bb)
        contentView.findViewById<TextView>(R.id.month_doughnutView6_value).text = if(data.o2oSalesAmount!=null){data.o2oSalesAmount?.value}else{""}

        contentView.findViewById<DoughnutView>(R.id.month_doughnutView7).setValue(if(data.memberSalesAmountRate!=null){if(data.memberSalesAmountRate?.value?.contains("%")==true){val strData=data.memberSalesAmountRate?.value ?: throw NullPointerException();val strlength=(data.memberSalesAmountRate?.value ?: throw NullPointerException()).length;strData?.substring(0, strlength - 1)!!.toFloat();}else{0f}}else{0f}, R.color.b2d4ee,R.color.b2d4ee)
        // This label takes memberSalesAmountRate, while the two doughnuts above label theirs with
        // the amount field.
        contentView.findViewById<TextView>(R.id.month_doughnutView7_value).text = if(data.memberSalesAmountRate!=null){data.memberSalesAmountRate?.value}else{""}

        contentView.findViewById<TextView>(R.id.month_xj_num).text = data.cashPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.month_yhk_num).text = data.bankCardPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.month_yd_num).text = data.mobilePaymentRatio?.value
        contentView.findViewById<TextView>(R.id.month_yfk_num).text = data.prepaidCardPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.message).text=data.freshFoodLoss?.message
        //生鲜损失去年
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_sx_qt),data.freshFoodLoss?.lastYearLost)
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_sx),data.freshFoodLoss?.lost)
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_sxshl),data.freshFoodLoss?.lostRate)
        CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.month_sxshl_qt),data.freshFoodLoss?.lastYearLostRate)

        // The monthly figures go into views under R.id.months whose ids carry a today_ prefix.
        // Each lookup uses a safe call, so a missing view skips that value without failing.
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.tgxs_num)?.text=data.groupPurchaseAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_pfxs_num)?.text=data.wholesaleSalesAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_pfxss)?.text=data.netInventory?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_pf_num)?.text=data.totalCustomerOrderPrice?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_hyxss)?.text=data.inventoryDaysOfTurnover?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_tg_titles)?.text=data.totalPassengerFlow?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_ls_num)?.text=data.retailSalesAmount?.value
        // Same percent stripping as the doughnuts, but the result stays a String: "85%" passes
        // "85", and null or text without "%" passes "0".
        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb)?.setProgress(if(data.retailSalesAmountReached?.value!=null){if(data.retailSalesAmountReached?.value?.contains("%")==true){data.retailSalesAmountReached?.value?.substring(0, data.retailSalesAmountReached!!.value!!.length - 1)}else{"0"}}else{"0"})
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_lsxs_pb_num)?.text=data.retailSalesAmountReached?.value

        // These growth values go through CommonUtils.showTodayTextInfo, unlike the top section,
        // which uses showInfoImg.
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById(R.id.today_o2o_titles),data.trafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById(R.id.today_zb3s),data.netInventorySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById(R.id.today_o2o_kl_title),data.trafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById(R.id.today_zb4),data.inventoryDaysOfTurnoverSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById(R.id.today_klzz),data.retailTrafficQtySameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById(R.id.today_kdzz),data.retailTrafficValueSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById(R.id.today_mlezz),data.retailSalesSalesMarginSameShopInc?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById(R.id.today_mll),data.retailSalesSalesMarginRate?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById(R.id.today_mlltdcy),data.retailSalesSalesMarginSameStoreDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById(R.id.today_mllyscy),data.retailSalesSalesMarginBudgetDiff?.value)
        CommonUtils.showTodayTextInfo(contentView.findViewById<View>(R.id.months)?.findViewById(R.id.tgmll_title),data.groupPurchaseAmountSalesMarginRate?.value)

        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_kl)?.text=data.retailTrafficQty?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_kd)?.text=data.retailTrafficValue?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_mle)?.text=data.retailSalesSalesMargin?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.tgmle_title)?.text=data.groupPurchaseSalesMargin?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs)?.setProgress(if(data.retailSalesOnlineAmountReached?.value!=null){if(data.retailSalesOnlineAmountReached?.value?.contains("%")==true){data.retailSalesOnlineAmountReached?.value?.substring(0, data.retailSalesOnlineAmountReached!!.value!!.length - 1)}else{"0"}}else{"0"})
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.lsxs_pb_nums)?.text=data.retailSalesOnlineAmountReached?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb)?.setProgress(if(data.retailSalesUnderlineAmountReached?.value!=null){if(data.retailSalesUnderlineAmountReached?.value?.contains("%")==true){data.retailSalesUnderlineAmountReached?.value?.substring(0, data.retailSalesUnderlineAmountReached!!.value!!.length - 1)}else{"0"}}else{"0"})
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.lsxx_pb_num)?.text=data.retailSalesUnderlineAmountReached?.value

        contentView.findViewById<View>(R.id.months)?.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb)?.setProgress(if(data.memberSalesAmountRate?.value!=null){if(data.memberSalesAmountRate?.value?.contains("%")==true){data.memberSalesAmountRate?.value?.substring(0, data.memberSalesAmountRate!!.value!!.length - 1)}else{"0"}}else{"0"})
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_hyxs_pb_num)?.text=data.memberSalesAmountRate?.value

        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_hyxs_num)?.text=data.memberSalesAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_lsxs_num)?.text=data.retailSalesOnlineAmount?.value
        contentView.findViewById<View>(R.id.months)?.findViewById<TextView>(R.id.today_lsxx_num)?.text=data.retailSalesUnderlineAmount?.value




        val newFragment = NationwideReportContentFragment()
        val bundle = Bundle()
        bundle.putInt("data_type",1)
        // This is an unchecked cast. A null list is passed as null, but a list that is not an
        // ArrayList throws ClassCastException here. The monthly view passes daySixChannelsKpiTabs.
        bundle.putParcelableArrayList("params",issue?.data?.daySixChannelsKpiTabs as ArrayList<ChannelsKpiTabBean>?)
        newFragment.arguments = bundle
        // replace swaps out any fragment already in fl_month_content, so repeated calls do not
        // stack. commitAllowingStateLoss avoids IllegalStateException after onSaveInstanceState,
        // but the change can be lost if the activity is later restored.
        supportFragmentManager.beginTransaction().replace(R.id.fl_month_content, newFragment).commitAllowingStateLoss()

        // The older month block inside R.id.months is hidden every time this method runs, after
        // the fragment transaction has been queued.
        contentView.findViewById<View>(R.id.months)?.findViewById<LinearLayout>(R.id.ll_old_month_report)?.visibility=View.GONE

    }

}
