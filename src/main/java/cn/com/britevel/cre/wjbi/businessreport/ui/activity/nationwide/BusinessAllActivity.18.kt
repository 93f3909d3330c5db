package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllBean
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar

import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Renders the nationwide report into contentView. showTodayHomeData fills text, colored arrows and
 * progress bars from one AllBean, and replaces the channel KPI fragment on each call.
 */
class BusinessAllActivity : BaseActivity(), OnDateSetListener, BusinessAllContract.View, BusinessBaseContract.View {
    /**
     * Must be assigned before showTodayHomeData is first called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View
    private var todayDatas: AllBean? = null

    override fun showTodayHomeData(data: AllBean?) {
        //今日数据
        contentView!!.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).finishRefresh()
        // The String? equals extension accepts a null receiver, so a null response shows no toast
        // here and does not throw. Both notices only inform; rendering still goes on below.
        if (data?.message.equals("NODATA")){
            val toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        if (data?.message =="NODATA1"){
            val toast = Toast.makeText(this, "因部分公司数据还在上传中,全国的数据还未汇集完成,报表请稍后查询", Toast.LENGTH_LONG)
            toast.show()
        }
        // Stored before any view is touched, so a response that later throws part-way is still
        // kept, including null.
        todayDatas = data
        val week = data?.data?.date?.week
        val dayNameOfWeek = data?.data?.date?.dayNameOfWeek
        //销售时间信息行
        contentView!!.findViewById<TextView>(R.id.today_time).setText(week.toString() + "周 " + dayNameOfWeek)
        contentView!!.findViewById<TextView>(R.id.today_year).setText(data?.data?.date?.selectDate)
        contentView!!.findViewById<TextView>(R.id.today_last_year).setText(data?.data?.date?.wYearAgoDate)
        contentView!!.findViewById<TextView>(R.id.hoildays_xsje).setText(data?.data?.netSales?.value)
        contentView!!.findViewById<LinearLayout>(R.id.ll_old_report_contianer).visibility = View.GONE
        var bundle:Bundle
        var nationwideReportContentFragment = NationwideReportContentFragment()
        bundle = Bundle()
        bundle.putInt("data_type", 1)
        bundle.putParcelableArrayList("params", data?.data?.daySixChannelsKpiTabs)
        nationwideReportContentFragment.arguments = bundle
        // replace swaps out the previous fragment on every refresh instead of stacking them.
        // commitAllowingStateLoss lets this run after the state has been saved, at the cost of the
        // change being dropped if the activity is recreated.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_today_content,nationwideReportContentFragment)
                .commitAllowingStateLoss()
        //显示销售额同比增幅图标
        CommonUtils.showTodayInfoImg(
                contentView!!.findViewById<ImageView>(R.id.hoildays_tdtb_img),
                contentView!!.findViewById<TextView>(R.id.hoildays_tdtb),
                data?.data?.netSaleSameStoreSalesGrowth?.value)
        //显示销售额增幅图标
        CommonUtils.showTodayInfoImg(
                contentView!!.findViewById<ImageView>(R.id.hoildays_tdtb_img2),
                contentView!!.findViewById<TextView>(R.id.hoildays_tdtb2),
                data?.data?.netSaleSalesGrowth?.value)
        //显示毛利额同店增幅图标
        CommonUtils.showTodayInfoImg(
                contentView!!.findViewById<ImageView>(R.id.hoildays_tdtb_img3),
                contentView!!.findViewById<TextView>(R.id.hoildays_tdtb3),
                data?.data?.salesMarginSameStoreSalesGrowth?.value)
        //显示毛利额同比增幅图标
        CommonUtils.showTodayInfoImg(
                contentView!!.findViewById<ImageView>(R.id.hoildays_mle_tdtb_img),
                contentView!!.findViewById<TextView>(R.id.hoildays_mle_tdtb),
                data?.data?.salesMarginSalesGrowth?.value)
        //显示毛利率同比增幅图标
        CommonUtils.showTodayInfoImg(
                contentView!!.findViewById<ImageView>(R.id.hoildays_mlv_tdtb_img),
                contentView!!.findViewById<TextView>(R.id.hoildays_mlv_tdtb),
                data?.data?.salesMarginSameStoreDiff?.value)
        //显示毛利率与预算对比增幅图标
        CommonUtils.showTodayInfoImg(
                contentView!!.findViewById<ImageView>(R.id.hoildays_mlv_tdtb2_img),
                contentView!!.findViewById<TextView>(R.id.hoildays_mlv_tdtb2),
                data?.data?.salesMarginBudgetDiff?.value)
        contentView!!.findViewById<TextView>(R.id.hoildays_mle).setText(data?.data?.salesMargin?.value)
        contentView!!.findViewById<TextView>(R.id.hoildays_mlv).setText(data?.data?.salesMarginRate?.value)
        //构建销售预算达成进度条
        val netSalesBudgetReached1 = data!!.data?.netSalesBudgetReached ?: throw NullPointerException()
        var netSalesBudgetReached: String? = null
        netSalesBudgetReached = netSalesBudgetReached1.value

        // The "%" is assumed to be the last character and is cut off, e.g. "85.3%" gives "85.3"
        // for the bar. Any value without "%" (such as "--" or null) drives the bar with "0".
        val netSalesBudgetReachedPb = if (netSalesBudgetReached != null && netSalesBudgetReached.contains("%")) {
            netSalesBudgetReached.substring(0, netSalesBudgetReached.length - 1)
        } else {
            "0"
        }
        contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_xsje_pb).setProgress(netSalesBudgetReachedPb)
        // The raw value must be non-null here. "--" is shown as is; otherwise the stripped number
        // is shown with "%" added back, so a value lacking "%" shows "0%".
        if (netSalesBudgetReached!!.equals("--")) {
            contentView!!.findViewById<TextView>(R.id.hoildays_xsje_pb_num).setText(netSalesBudgetReached)
        } else {
            contentView!!.findViewById<TextView>(R.id.hoildays_xsje_pb_num).setText(netSalesBudgetReachedPb + "%")
        }
        //构建毛利预算达成进度条
        val marginBudgetReached1 = data!!.data?.salesMarginBudgetReached ?: throw NullPointerException()
        val salesMarginBudgetReached = marginBudgetReached1.value
        val salesMarginBudgetReachedPb = if (salesMarginBudgetReached != null && salesMarginBudgetReached.contains("%")) {
            salesMarginBudgetReached.substring(0, salesMarginBudgetReached.length - 1)
        } else {
            "0"
        }
        contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_mle_tdtb_pb).setProgress(salesMarginBudgetReachedPb)
        // No "--" check here, unlike the other bars, so a "--" value shows as "0%".
        contentView!!.findViewById<TextView>(R.id.hoildays_mle_tdtb_pb_num).setText(salesMarginBudgetReachedPb + "%")
        //构建零售同店同比及毛利率信息
        //来客数同比
        CommonUtils.showTodayTextInfo(contentView!!.findViewById<TextView>(R.id.today_klzz), data!!.data?.retailSalesPassengerFlowSameStoreSalesGrowth?.value)
        //客单价同比
        CommonUtils.showTodayTextInfo(contentView!!.findViewById<TextView>(R.id.today_kdzz), data.data?.retailSalesCustomerOrderPriceSameStoreSalesGrowth?.value)
        //毛利额同比
        CommonUtils.showTodayTextInfo(contentView!!.findViewById<TextView>(R.id.today_mlezz), data.data?.retailSalesSalesMarginSameStoreSalesGrowth?.value)
        //毛利率
        CommonUtils.showTodayTextInfo(contentView!!.findViewById<TextView>(R.id.today_mll), data.data?.retailSalesSalesMarginRate?.value)
        //毛利率同比
        CommonUtils.showTodayTextInfo(contentView!!.findViewById<TextView>(R.id.today_mlltdcy), data.data?.retailSalesSalesMarginSameStoreDiff?.value)
        //毛利率与预算差异
        CommonUtils.showTodayTextInfo(contentView!!.findViewById<TextView>(R.id.today_mllyscy), data.data?.retailSalesSalesMarginBudgetDiff?.value)


        //总客流
        contentView!!.findViewById<TextView>(R.id.tv_total_passenger_flow)?.text = data.data?.totalPassengerFlow?.value
        //总客单价
        contentView!!.findViewById<TextView>(R.id.tv_total_customer_order_price)?.text = data.data?.totalCustomerOrderPrice?.value

        //同店进店人流量
        contentView!!.findViewById<TextView>(R.id.tv_traffic_qty)?.text = data.data?.trafficQtySameShopInc?.value
        //同店进店客单价
        contentView!!.findViewById<TextView>(R.id.tv_traffic_value)?.text = data.data?.trafficValueSameShopInc?.value


        //同店进店人流量：无数据时隐藏箭头，负增长为红色显示并展示红色箭头，否则为绿色显示并展示绿色箭头
        val trafficQty = data.data?.trafficQtySameShopInc?.value
        // "--" is tested first because it also starts with "-", so moving this branch down would
        // show missing data in red with a down arrow. A null value matches neither "--" nor the
        // next branch and throws at the !!.
        when {
            trafficQty == "--" -> {
                // Neutral dark text and no arrow mark missing data.
                contentView!!.findViewById<TextView>(R.id.tv_traffic_qty)?.setTextColor(Color.parseColor("#ff222222"))
                contentView!!.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.visibility = View.GONE
            }
            trafficQty?.startsWith("-")!! -> {
                // Negative growth shows red text and a red arrow.
                contentView!!.findViewById<TextView>(R.id.tv_traffic_qty)?.setTextColor(Color.parseColor("#ffdf2037"))
                contentView!!.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.visibility = View.VISIBLE
                contentView!!.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.setImageResource(R.drawable.jiantou_hong)
            }
            else -> {
                // The six-digit color is parsed as fully opaque green. This branch covers zero and
                // positive values, and anything else not starting with "-".
                contentView!!.findViewById<TextView>(R.id.tv_traffic_qty)?.setTextColor(Color.parseColor("#479267"))
                contentView!!.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.visibility = View.VISIBLE
                contentView!!.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.setImageResource(R.drawable.jiantou_lu)
            }
        }
        //同店进店客单价：无数据时隐藏箭头，负增长为红色显示并展示红色箭头，否则为绿色显示并展示绿色箭头
        val trafficValue = data.data?.trafficValueSameShopInc?.value
        // Same order as the passenger-flow block: "--" must come before the "-" check, and a null
        // value throws at the !!.
        when {
            trafficValue == "--" -> {
                contentView!!.findViewById<TextView>(R.id.tv_traffic_value)?.setTextColor(Color.parseColor("#ff222222"))
                contentView!!.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.visibility = View.GONE
            }
            trafficValue?.startsWith("-")!! -> {
                contentView!!.findViewById<TextView>(R.id.tv_traffic_value)?.setTextColor(Color.parseColor("#ffdf2037"))
                contentView!!.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.visibility = View.VISIBLE
                contentView!!.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.setImageResource(R.drawable.jiantou_hong)
            }
            else -> {
                contentView!!.findViewById<TextView>(R.id.tv_traffic_value)?.setTextColor(Color.parseColor("#479267"))
                contentView!!.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.visibility = View.VISIBLE
                contentView!!.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.setImageResource(R.drawable.jiantou_lu)
            }
        }

        //构建日常信息
        //库存金额
        contentView!!.findViewById<TextView>(R.id.today_kcje).setText(data.data?.netInventory?.value)
        //周转天数
        contentView!!.findViewById<TextView>(R.id.today_zzts).setText(data.data?.inventoryDaysOfTurnover?.value)
        //客量
        contentView!!.findViewById<TextView>(R.id.today_kl).setText(data.data?.retailSalesPassengerFlow?.value)
        //客单
        contentView!!.findViewById<TextView>(R.id.today_kd).setText(data.data?.retailSalesCustomerOrderPrice?.value)
        //毛利额
        contentView!!.findViewById<TextView>(R.id.today_mle).setText(data.data?.retailSalesSalesMargin?.value)
        //零售线上金额
        contentView!!.findViewById<TextView>(R.id.today_lsxs_num).setText(data.data?.retailSalesOnlineAmount?.value)
        //零售金额
        contentView!!.findViewById<TextView>(R.id.today_ls_num).setText(data.data?.retailSalesAmount?.value)
        //零售线下金额
        contentView!!.findViewById<TextView>(R.id.today_lsxx_num).setText(data.data?.retailSalesUnderlineAmount?.value)
        //会员金额
        contentView!!.findViewById<TextView>(R.id.today_hyxs_num).setText(data.data?.memberSalesAmount?.value)
        //团购金额
        contentView!!.findViewById<TextView>(R.id.tgxs_num).setText(data.data?.groupPurchaseAmount?.value)
        //团购毛利额
        contentView!!.findViewById<TextView>(R.id.tgmle_title).setText(data.data?.groupPurchaseSalesMargin?.value)
        //团购毛利率
        contentView!!.findViewById<TextView>(R.id.tgmll_title).setText(data.data?.groupPurchaseAmountSalesMarginRate?.value)
        //批发金额
        contentView!!.findViewById<TextView>(R.id.today_pfxs_num).setText(data.data?.wholesaleSalesAmount?.value)
        //现金占比
        contentView!!.findViewById<TextView>(R.id.today_xj_num)?.text = data.data?.cashPaymentRatio?.value
        //银行卡占比
        contentView!!.findViewById<TextView>(R.id.today_yhk_num)?.text = data.data?.bankCardPaymentRatio?.value
        //移动支付占比
        contentView!!.findViewById<TextView>(R.id.today_yd_num)?.text = data.data?.mobilePaymentRatio?.value
        //预付卡占比
        contentView!!.findViewById<TextView>(R.id.today_yfk_num)?.text = data.data?.prepaidCardPaymentRatio?.value
        //构建零售指标完成率(%)
        val retailSalesAmountReached1 = data.data?.retailSalesAmountReached ?: throw NullPointerException()
        // Same strip-"%" rule as the sales budget bar. A missing entry throws, and a null value
        // throws at the "--" check below.
        var retailSalesAmountReached: String? = null
        retailSalesAmountReached = retailSalesAmountReached1.value

        val retailSalesAmountReachedPb = if (retailSalesAmountReached != null && retailSalesAmountReached.contains("%")) {
            retailSalesAmountReached.substring(0, retailSalesAmountReached.length - 1)
        } else {
            "0"
        }
        contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb).setProgress(retailSalesAmountReachedPb)
        if (retailSalesAmountReached!!.equals("--")) {
            contentView!!.findViewById<TextView>(R.id.today_lsxs_pb_num).setText(retailSalesAmountReached)
        } else {
            contentView!!.findViewById<TextView>(R.id.today_lsxs_pb_num).setText(retailSalesAmountReachedPb + "%")
        }
        //构建线上零售指标完成率(%)
        val retailSalesOnlineAmountReachedData1 = data!!.data?.retailSalesOnlineAmountReached ?: throw NullPointerException()
        val retailSalesOnlineAmountReached = retailSalesOnlineAmountReachedData1.value
        val retailSalesOnlineAmountReachedPb = if (retailSalesOnlineAmountReached != null && retailSalesOnlineAmountReached.contains("%")) {
            retailSalesOnlineAmountReached.substring(0, retailSalesOnlineAmountReached.length - 1)
        } else {
            "0"
        }
        contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs).setProgress(retailSalesOnlineAmountReachedPb)
        if (retailSalesOnlineAmountReached!!.equals("--")) {
            contentView!!.findViewById<TextView>(R.id.lsxs_pb_nums).setText(retailSalesOnlineAmountReached)
        } else {
            contentView!!.findViewById<TextView>(R.id.lsxs_pb_nums).setText(retailSalesOnlineAmountReachedPb + "%")
        }
        //构建线下零售指标完成率(%)
        val retailSalesUnderlineAmountReachedData1 = data.data?.retailSalesUnderlineAmountReached ?: throw NullPointerException()
        val retailSalesUnderlineAmountReached = retailSalesUnderlineAmountReachedData1.value
        val retailSalesUnderlineAmountReachedPb = if (retailSalesUnderlineAmountReached != null && retailSalesUnderlineAmountReached.contains("%")) {
            retailSalesUnderlineAmountReached.substring(0, retailSalesUnderlineAmountReached.length - 1)
        } else {
            "0"
        }
        contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb).setProgress(retailSalesUnderlineAmountReachedPb)
        if (retailSalesUnderlineAmountReached!!.equals("--")) {
            contentView!!.findViewById<TextView>(R.id.lsxx_pb_num).setText(retailSalesUnderlineAmountReached)
        } else {
            contentView!!.findViewById<TextView>(R.id.lsxx_pb_num).setText(retailSalesUnderlineAmountReachedPb + "%")
        }
        //构建会员指标完成率(%)
        val memberSalesAmountReachedData = data.data?.memberSalesAmountReached ?: throw NullPointerException()
        val memberSalesAmountReached = memberSalesAmountReachedData.value
        val memberSalesAmountReachedPb = if (memberSalesAmountReached != null && memberSalesAmountReached.contains("%")) {
            memberSalesAmountReached.substring(0, memberSalesAmountReached.length - 1)
        } else {
            "0"
        }
        contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb).setProgress(memberSalesAmountReachedPb)
        if (memberSalesAmountReached!!.equals("--")) {
            contentView!!.findViewById<TextView>(R.id.today_hyxs_pb_num).setText(memberSalesAmountReached)
        } else {
            contentView!!.findViewById<TextView>(R.id.today_hyxs_pb_num).setText(memberSalesAmountReachedPb + "%")
        }
        // data.data is known non-null here because the earlier elvis throws would have fired
        // otherwise. These sections run only after every text and bar above has been set.
        showTodayBizView(data!!.data!!.bizTypeNetSale, 0)
        showTodayDepartmentView(data.data!!.categoryNetSale)
        showTodayAreaView(data.data!!.areaRetailSalesAmountReachedList)
        showTodaAreaBarView(data.data!!.areaRetailSalesAmountList)
        showMleChart(data.data!!.areaSalesMarginList)
        showTodayType(1)
    }
}
