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

class BusinessAllActivity : BaseActivity(), OnDateSetListener, BusinessAllContract.View,
    BusinessBaseContract.View{

    /**
     * Must be assigned before showYearHomeData runs. Otherwise the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View
    private var date: String? = null
    private var yearDatas:AllBean? = null

    override fun showYearHomeData(data: AllBean?) {
        // Stops the pull-to-refresh indicator before rendering, so it stops even when a later
        // assertion throws.
        contentView.findViewById<SmartRefreshLayout>(R.id.year_refreshLayout).finishRefresh()
        // A "NODATA" or "NODATA1" message only shows a toast and does not return, so the views
        // below are still filled from the same response. A null data matches neither string.
        if (data?.message.equals("NODATA")) {
            val toast = Toast.makeText(this@BusinessAllActivity, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        if (data?.message.equals("NODATA1")) {
            val toast = Toast.makeText(this@BusinessAllActivity, "因部分公司数据还在上传中,全国的数据还未汇集完成,报表请稍后查询", Toast.LENGTH_LONG)
            toast.show()
        }
        // Stored before any of the non-null assertions below, so yearDatas keeps this response
        // even if rendering later throws.
        yearDatas=data
        //************************  日期部分 ****************************
        val part8 = contentView.findViewById<View>(R.id.year_part8)
        part8?.findViewById<TextView>(R.id.month_all_time)?.text = data?.data?.date?.selectYear
        part8?.findViewById<TextView>(R.id.month_all_time_info)?.text = "${data?.data?.date?.selectBeginDate}至 " + data?.data?.date?.selectEndDate
        part8?.findViewById<TextView>(R.id.month_all_last_time)?.text = data?.data?.date?.lastYear


        //******************   头部数据部分 **************************
        val part1 = contentView.findViewById<View>(R.id.year_part1)
        part1?.findViewById<TextView>(R.id.hoildays_xsje)?.text = data?.data?.netSales?.value
        contentView.findViewById<TextView>(R.id.year_xj_num)?.text = data?.data?.cashPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.year_yhk_num)?.text = data?.data?.bankCardPaymentRatio?.value
        contentView.findViewById<TextView>(R.id.year_yd_num)?.text = data?.data?.mobilePaymentRatio?.value
        contentView.findViewById<TextView>(R.id.year_yfk_num)?.text = data?.data?.prepaidCardPaymentRatio?.value
        CommonUtils.showTodayInfoImg(part1?.findViewById(R.id.hoildays_tdtb_img), part1?.findViewById(R.id.hoildays_tdtb), data?.data?.netSaleSameStoreSalesGrowth?.value)
        CommonUtils.showTodayInfoImg(part1?.findViewById(R.id.hoildays_tdtb_img2), part1?.findViewById(R.id.hoildays_tdtb2), data?.data?.netSaleSalesGrowth?.value)
        CommonUtils.showTodayInfoImg(part1?.findViewById(R.id.hoildays_tdtb_img3), part1?.findViewById(R.id.hoildays_tdtb3), data?.data?.salesMarginSameStoreSalesGrowth?.value)
        CommonUtils.showTodayInfoImg(part1?.findViewById(R.id.hoildays_mle_tdtb_img), part1?.findViewById(R.id.hoildays_mle_tdtb), data?.data?.salesMarginSalesGrowth?.value)
        CommonUtils.showTodayInfoImg(part1?.findViewById(R.id.hoildays_mlv_tdtb_img), part1?.findViewById(R.id.hoildays_mlv_tdtb), data?.data?.salesMarginSameStoreDiff?.value)
        CommonUtils.showTodayInfoImg(
            part1?.findViewById(R.id.hoildays_mlv_tdtb2_img),
            part1?.findViewById(R.id.hoildays_mlv_tdtb2),
            data?.data?.salesMarginBudgetDiff?.value
        )
        part1?.findViewById<TextView>(R.id.hoildays_mle)?.text = data?.data?.salesMargin?.value
        part1?.findViewById<TextView>(R.id.hoildays_mlv)?.text = data?.data?.salesMarginRate?.value
        // Precondition: data, data.data and netSalesBudgetReached must be non-null. The fields
        // above are read with safe calls, but from here on a missing value throws
        // NullPointerException.
        val netSalesBudgetReached = data!!.data?.netSalesBudgetReached!!
        //预算完成率
        val value1 = netSalesBudgetReached.value
        // The progress bar takes the number without its percent sign. For example, "85.3%" becomes
        // "85.3". A value with no "%" in it, such as "--" or null, leaves the bar at "0".
        var val1 = "0"
        if (value1 != null && value1.contains("%")) {
            val1 = value1.substring(0, value1.length - 1)
        }
        part1?.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_xsje_pb)?.setProgress(val1)
        val value6 = netSalesBudgetReached.value
        if (value6?.equals("--")!!) {
            part1?.findViewById<TextView>(R.id.hoildays_xsje_pb_num)?.text = value6
        } else {
            part1?.findViewById<TextView>(R.id.hoildays_xsje_pb_num)?.text = "$val1%"
        }


        val salesMarginBudgetReached = data.data?.salesMarginBudgetReached!!

        //毛利率预算完成率   百分比
        val value2 = salesMarginBudgetReached.value
        var val2 = "0"
        if (value2 != null && value2.contains("%")) {
            val2 = value2.substring(0, value2.length - 1)
        }
        part1?.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_mle_tdtb_pb)?.setProgress(val2)
        // Unlike the other rates, this one has no "--" branch, so a value without "%" is shown as
        // "0%".
        part1?.findViewById<TextView>(R.id.hoildays_mle_tdtb_pb_num)?.text = "$val2%"


        //*************************  客流客单类部分 ******************************
        val part2 = contentView.findViewById<View>(R.id.year_part2)

        CommonUtils.showTodayTextInfo(part2?.findViewById(R.id.today_klzz), data.data?.retailSalesPassengerFlowSameStoreSalesGrowth?.value)//客流同比增长
        CommonUtils.showTodayTextInfo(part2?.findViewById(R.id.today_kdzz), data.data?.retailSalesCustomerOrderPriceSameStoreSalesGrowth?.value)//客单同比增长
        CommonUtils.showTodayTextInfo(part2?.findViewById(R.id.today_mlezz), data.data?.retailSalesSalesMarginSameStoreSalesGrowth?.value)//毛利额同比增长
        CommonUtils.showTodayTextInfo(part2?.findViewById(R.id.today_mll), data.data?.retailSalesSalesMarginRate?.value)//毛利率
        CommonUtils.showTodayTextInfo(part2?.findViewById(R.id.today_mlltdcy), data.data?.retailSalesSalesMarginSameStoreDiff?.value)//毛利率同比差异（百分点）
        CommonUtils.showTodayTextInfo(part2?.findViewById(R.id.today_mllyscy), data.data?.retailSalesSalesMarginBudgetDiff?.value)//毛利率预算差异（百分点）

        part2?.findViewById<TextView>(R.id.tv_total_passenger_flow)?.text = data.data?.totalPassengerFlow?.value//全渠道客流
        part2?.findViewById<TextView>(R.id.tv_total_customer_order_price)?.text = data.data?.totalCustomerOrderPrice?.value//全渠道客单价
        part2?.findViewById<TextView>(R.id.tv_traffic_qty)?.text = data.data?.trafficQtySameShopInc?.value//客流量
        part2?.findViewById<TextView>(R.id.tv_traffic_value)?.text = data.data?.trafficValueSameShopInc?.value//客流值

        //客流量的颜色控制
        val value: String? = data.data?.trafficQtySameShopInc?.value
        // Colour rules: "--" is shown in neutral dark grey with the arrow hidden. A leading "-" is
        // shown in red with the red arrow. Anything else, including "0", is shown in green with
        // the green arrow. A null value throws here.
        if (value?.equals("--")!!) {
            part2?.findViewById<TextView>(R.id.tv_traffic_qty)?.setTextColor(Color.parseColor("#ff222222"))
            part2?.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.visibility = View.GONE
        } else if (value?.startsWith("-")!!) {//下降
            part2?.findViewById<TextView>(R.id.tv_traffic_qty)?.setTextColor(Color.parseColor("#ffdf2037"))
            part2?.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.visibility = View.VISIBLE
            part2?.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.setImageResource(R.drawable.jiantou_hong)
        } else {//上升
            part2?.findViewById<TextView>(R.id.tv_traffic_qty)?.setTextColor(Color.parseColor("#479267"))
            part2?.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.visibility = View.VISIBLE
            part2?.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.setImageResource(R.drawable.jiantou_lu)
        }

        //客流值的颜色控制
        val value1Traffic: String? = data.data?.trafficValueSameShopInc?.value
        // Same colour rules as the traffic quantity above, applied to the traffic value.
        if (value1Traffic?.equals("--")!!) {
            part2?.findViewById<TextView>(R.id.tv_traffic_value)?.setTextColor(Color.parseColor("#ff222222"))
            part2?.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.visibility = View.GONE
        } else if (value1Traffic?.startsWith("-")!!) {//下降
            part2?.findViewById<TextView>(R.id.tv_traffic_value)?.setTextColor(Color.parseColor("#ffdf2037"))
            part2?.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.visibility = View.VISIBLE
            part2?.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.setImageResource(R.drawable.jiantou_hong)
        } else {//上升
            part2?.findViewById<TextView>(R.id.tv_traffic_value)?.setTextColor(Color.parseColor("#479267"))
            part2?.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.visibility = View.VISIBLE
            part2?.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.setImageResource(R.drawable.jiantou_lu)
        }



        part2?.findViewById<TextView>(R.id.today_kcje)?.text = data.data?.netInventory?.value//库存金额
        part2?.findViewById<TextView>(R.id.today_zzts)?.text = data.data?.inventoryDaysOfTurnover?.value//周转天数
        part2?.findViewById<TextView>(R.id.today_kl)?.text = data.data?.retailSalesPassengerFlow?.value//客流
        part2?.findViewById<TextView>(R.id.today_kd)?.text = data.data?.retailSalesCustomerOrderPrice?.value//客单
        part2?.findViewById<TextView>(R.id.today_mle)?.text = data.data?.retailSalesSalesMargin?.value//毛利额

        part2?.findViewById<TextView>(R.id.today_lsxs_num)?.text = data.data?.retailSalesOnlineAmount?.value//零售销售-线上
        part2?.findViewById<TextView>(R.id.today_ls_num)?.text = data.data?.retailSalesAmount?.value//零售销售
        part2?.findViewById<TextView>(R.id.today_lsxx_num)?.text = data.data?.retailSalesUnderlineAmount?.value//零售销售-线下
        part2?.findViewById<TextView>(R.id.today_hyxs_num)?.text = data.data?.memberSalesAmount?.value//会员销售
        part2?.findViewById<TextView>(R.id.tgxs_num)?.text = data.data?.groupPurchaseAmount?.value//团购销售
        part2?.findViewById<TextView>(R.id.tgmle_title)?.text = data.data?.groupPurchaseSalesMargin?.value//团购毛利额
        part2?.findViewById<TextView>(R.id.tgmll_title)?.text = data.data?.groupPurchaseAmountSalesMarginRate?.value//团购毛利率
        part2?.findViewById<TextView>(R.id.today_pfxs_num)?.text = data.data?.wholesaleSalesAmount?.value//批发


        //预算完成率
        val retailSalesAmountReached = data.data?.retailSalesAmountReached!!
        val value10_1 = retailSalesAmountReached.value
        var val10 = "0"
        if (value10_1 != null && value10_1.contains("%")) {
            val10 = value10_1.substring(0, value10_1.length - 1)
        }
        part2?.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb)?.setProgress(val10)
        // Same stripping as the net sales rate. A null value keeps the bar at "0" above but throws
        // on this line.
        if (value10_1!!.equals("--")) {
            part2?.findViewById<TextView>(R.id.today_lsxs_pb_num)?.text = value10_1
        } else {
            part2?.findViewById<TextView>(R.id.today_lsxs_pb_num)?.text = "$val10%"
        }


        //预算完成率
        val retailSalesOnlineAmountReached = data.data?.retailSalesOnlineAmountReached!!
        val value10_2 = retailSalesOnlineAmountReached.value
        var val101 = "0"
        if (value10_2 != null && value10_2.contains("%")) {
            val101 = value10_2.substring(0, value10_2.length - 1)
        }
        part2?.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs)?.setProgress(val101)
        if (value10_2!!.equals("--")) {
            part2?.findViewById<TextView>(R.id.lsxs_pb_nums)?.text = value10_2
        } else {
            part2?.findViewById<TextView>(R.id.lsxs_pb_nums)?.text = "$val101%"
        }

        //预算完成率
        val retailSalesUnderlineAmountReached = data.data?.retailSalesUnderlineAmountReached!!
        val value10_3 = retailSalesUnderlineAmountReached.value
        var val102 = "0"
        if (value10_3 != null && value10_3.contains("%")) {
            val102 = value10_3.substring(0, value10_3.length - 1)
        }
        part2?.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb)?.setProgress(val102)
        if (value10_3!!.equals("--")) {
            part2?.findViewById<TextView>(R.id.lsxx_pb_num)?.text = value10_3
        } else {
            part2?.findViewById<TextView>(R.id.lsxx_pb_num)?.text = "$val102%"

        }

        //预算完成率
        val memberSalesAmountReached = data.data?.memberSalesAmountReached!!
        val value10 = memberSalesAmountReached.value
        var val10_4 = "0"
        if (value10 != null && value10.contains("%")) {
            val10_4 = value10.substring(0, value10.length - 1)
        }
        part2?.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb)?.setProgress(val10_4)
        if (value10!!.equals("--")) {
            part2?.findViewById<TextView>(R.id.today_hyxs_pb_num)?.text = value10
        } else {
            part2?.findViewById<TextView>(R.id.today_hyxs_pb_num)?.text = "$val10_4%"
        }

        //*****************************各个图标部分数据******************************
        showTodayBizView(data.data?.bizTypeNetSale!!, 2)
        showYearType(1)
        showTodayDepartmentView(data.data?.categoryNetSale!!)
        showMleChart(data.data?.areaSalesMarginList!!)
        showTodayAreaView(data.data?.areaRetailSalesAmountReachedList!!)
        showTodaAreaBarView(data.data?.areaRetailSalesAmountList!!)
        // The older report block stays hidden. The six-channel figures are shown by the fragment
        // placed below instead.
        part2?.findViewById<LinearLayout>(R.id.ll_old_report_contianer)?.visibility = View.GONE


        var fgYearContent: NationwideReportContentFragment = NationwideReportContentFragment()
        var bundleData = Bundle()
        // The fragment reads "data_type" and "params" from its arguments. A null
        // daySixChannelsKpiTabs is passed on as a null list.
        bundleData.putInt("data_type",1)
        bundleData.putParcelableArrayList("params",data.data?.daySixChannelsKpiTabs)
        fgYearContent.arguments = bundleData
        // replace swaps out any earlier fragment in fl_year_content, so each refresh shows one
        // fragment instead of stacking them. commitAllowingStateLoss lets the commit run even when
        // this callback arrives after the activity has saved its state. In that case the change
        // may be lost if the state is restored.
        supportFragmentManager?.beginTransaction()?.replace(R.id.fl_year_content,fgYearContent)?.commitAllowingStateLoss()
    }

}
