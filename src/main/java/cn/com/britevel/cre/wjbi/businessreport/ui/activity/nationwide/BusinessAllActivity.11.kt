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
 * 经营报表首页
 */
class BusinessAllActivity : BaseActivity(), OnDateSetListener, BusinessAllContract.View, BusinessBaseContract.View {

    /**
     * Must be assigned before showMonthHomeData runs. Reading a lateinit property before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var contentView: View

    private var monthDatas: AllBean? = null

    private var date: String? = null

    /**
     * 获取月度首页数据
     *
     */

    override fun showMonthHomeData(data: AllBean?) {
        // Stops the pull-to-refresh indicator before any rendering, so it is finished even if a
        // later step throws.
        contentView.findViewById<SmartRefreshLayout>(R.id.month_refreshLayout).finishRefresh()
        // String?.equals returns false for a null message, so a missing message shows no toast.
        // Rendering continues after either toast.
        if(data?.message.equals("NODATA")){
            var toast: Toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        // Checked independently of "NODATA". This toast uses LENGTH_LONG because the text is
        // longer.
        if(data?.message.equals("NODATA1")){
            var toast: Toast = Toast.makeText(this, "因部分公司数据还在上传中,全国的数据还未汇集完成,报表请稍后查询", Toast.LENGTH_LONG)
            toast.show()
        }

        // Keeps the latest response, including NODATA responses, before the views are filled.
        monthDatas = data
        //年月时间显示
        val view = contentView. findViewById<TextView>(R.id.month_all_time)
        view?.let {
            it.text = data?.data?.date?.selectMonth
        }

        val viewInfo = contentView.findViewById<TextView>(R.id.month_all_time_info)
        viewInfo.text = data?.data?.date?.selectBeginDate + "至 " + data?.data?.date?.selectEndDate
        val viewLastTime = contentView.findViewById<TextView>(R.id.month_all_last_time)
        viewLastTime.text = data?.data?.date?.lastYearMonth

        //第一部分
        val viewP1 = contentView.findViewById<View>(R.id.month_part1)
        // Each lookup uses ?.let, so a view missing from the inflated layout is skipped and the
        // remaining fields are still filled.
        viewP1?.findViewById<TextView>(R.id.hoildays_xsje)?.let {
            it.text = data?.data?.netSales?.value
        }

        contentView.findViewById<TextView>(R.id.month_xj_num)?.let {
            it.text = data?.data?.cashPaymentRatio?.value
        }
        contentView.findViewById<TextView>(R.id.month_yhk_num)?.let {
            it.text = data?.data?.bankCardPaymentRatio?.value
        }
        contentView.findViewById<TextView>(R.id.month_yd_num)?.let {
            it.text = data?.data?.mobilePaymentRatio?.value
        }
        contentView.findViewById<TextView>(R.id.month_yfk_num)?.let {
            it.text = data?.data?.prepaidCardPaymentRatio?.value
        }

        // Each pair of image and text is passed to CommonUtils.showTodayInfoImg together with the
        // growth or difference value that belongs to it.
        CommonUtils.showTodayInfoImg(viewP1?.findViewById<ImageView>(R.id.hoildays_tdtb_img),
                viewP1?.findViewById<TextView>(R.id.hoildays_tdtb),
                data?.data?.netSaleSameStoreSalesGrowth?.value)

        CommonUtils.showTodayInfoImg(viewP1?.findViewById<ImageView>(R.id.hoildays_tdtb_img2),
                viewP1?.findViewById<TextView>(R.id.hoildays_tdtb2),
                data?.data?.netSaleSalesGrowth?.value)

        CommonUtils.showTodayInfoImg(viewP1?.findViewById<ImageView>(R.id.hoildays_tdtb_img3),
                viewP1?.findViewById<TextView>(R.id.hoildays_tdtb3),
                data?.data?.salesMarginSameStoreSalesGrowth?.value)

        CommonUtils.showTodayInfoImg(viewP1?.findViewById<ImageView>(R.id.hoildays_mle_tdtb_img),
                viewP1?.findViewById<TextView>(R.id.hoildays_mle_tdtb),
                data?.data?.salesMarginSalesGrowth?.value)
        CommonUtils.showTodayInfoImg(viewP1?.findViewById<ImageView>(R.id.hoildays_mlv_tdtb_img),
                viewP1?.findViewById<TextView>(R.id.hoildays_mlv_tdtb),
                data?.data?.salesMarginSameStoreDiff?.value)
        CommonUtils.showTodayInfoImg(viewP1?.findViewById<ImageView>(R.id.hoildays_mlv_tdtb2_img),
                viewP1?.findViewById<TextView>(R.id.hoildays_mlv_tdtb2),
                data?.data?.salesMarginBudgetDiff?.value)

        viewP1?.findViewById<TextView>(R.id.hoildays_mle)?.let {
            it.text = data?.data?.salesMargin?.value
        }

        viewP1?.findViewById<TextView>(R.id.hoildays_mlv)?.let {
            it.text = data?.data?.salesMarginRate?.value

        }
        // Strips the trailing percent sign to get the number for the progress bar, e.g. "85.3%"
        // gives "85.3". A value without "%" (such as "--") leaves "0", so the bar stays empty.
        // This step requires data, data.data and netSalesBudgetReached to be non-null, because the
        // !! operators throw otherwise.
        var num1 = "0"
        if (data!!.data?.netSalesBudgetReached!!.value != null) {
            if (data.data?.netSalesBudgetReached!!.value?.contains("%") == true) {
                num1 = data.data?.netSalesBudgetReached!!.value!!.substring(0, data.data?.netSalesBudgetReached!!.value!!.length - 1)
            }
        }
        viewP1?.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_xsje_pb)?.let {
            it.setProgress(num1)
        }
        // For "--" the label shows the raw placeholder instead of "0%", even though the bar was
        // given "0".
        if (data.data?.netSalesBudgetReached!!.value.equals("--")) {
            viewP1?.findViewById<TextView>(R.id.hoildays_xsje_pb_num)?.let {
                it.setText(data.data?.netSalesBudgetReached!!.value)
            }
        } else {
            viewP1?.findViewById<TextView>(R.id.hoildays_xsje_pb_num)?.let {
                it.setText(num1 + "%")
            }
        }

        // Same percent stripping as num1. Unlike the other bars, the label below has no "--"
        // branch, so a placeholder value shows as "0%".
        var num3 = "0"
        if (data!!.data?.salesMarginBudgetReached!!.value != null) {
            if (data.data?.salesMarginBudgetReached!!.value?.contains("%") == true) {
                num3 = data.data?.salesMarginBudgetReached!!.value!!.substring(0, data.data?.salesMarginBudgetReached!!.value!!.length - 1)
            }
        }
        viewP1?.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_mle_tdtb_pb)?.let {
            it.setProgress(num3)
        }
        viewP1?.findViewById<TextView>(R.id.hoildays_mle_tdtb_pb_num)?.let {
            it.setText(num3 + "%")
        }

        //首页下半部分报表
        val viewPart2 = contentView.findViewById<View>(R.id.month_part2)
        // The retail metrics in this part go through CommonUtils.showTodayTextInfo rather than
        // being assigned directly.
        CommonUtils.showTodayTextInfo(viewPart2?.findViewById<TextView>(R.id.today_klzz),
                data?.data?.retailSalesPassengerFlowSameStoreSalesGrowth?.value)
        CommonUtils.showTodayTextInfo(viewPart2?.findViewById<TextView>(R.id.today_kdzz),
                data?.data?.retailSalesCustomerOrderPriceSameStoreSalesGrowth?.value)
        CommonUtils.showTodayTextInfo(viewPart2?.findViewById<TextView>(R.id.today_mlezz),
                data?.data?.retailSalesSalesMarginSameStoreSalesGrowth?.value)
        //毛利率
        CommonUtils.showTodayTextInfo(viewPart2?.findViewById<TextView>(R.id.today_mll),
                data?.data?.retailSalesSalesMarginRate?.value)
        //毛利率-同店差异
        CommonUtils.showTodayTextInfo(viewPart2?.findViewById<TextView>(R.id.today_mlltdcy),
                data?.data?.retailSalesSalesMarginSameStoreDiff?.value)
        //毛利率-预算差异
        CommonUtils.showTodayTextInfo(viewPart2?.findViewById<TextView>(R.id.today_mllyscy),
                data?.data?.retailSalesSalesMarginBudgetDiff?.value)
        //客流
        viewPart2?.findViewById<TextView>(R.id.tv_total_passenger_flow)?.let {
            it.text = data?.data?.totalPassengerFlow?.value
        }
        //客单价
        viewPart2?.findViewById<TextView>(R.id.tv_total_customer_order_price)?.let {
            it.text = data?.data?.totalCustomerOrderPrice?.value
        }
        //交易量-同店增长
        viewPart2?.findViewById<TextView>(R.id.tv_traffic_qty)?.let {
            it.text = data?.data?.trafficQtySameShopInc?.value
        }
        //交易额-同店增长
        viewPart2?.findViewById<TextView>(R.id.tv_traffic_value)?.let {
            it.text = data?.data?.trafficValueSameShopInc?.value
        }
        //交易量的箭头指向
        if (data?.data?.trafficQtySameShopInc?.value?.equals("--")!!) {
            viewPart2?.findViewById<TextView>(R.id.tv_traffic_qty)?.let {
                it.setTextColor(Color.parseColor("#ff222222"))
            }
            viewPart2?.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.let {
                it.visibility = View.GONE
            }
        } else {
            // A leading "-" marks a decrease and selects the jiantou_hong arrow. Anything else,
            // including zero, is treated as an increase and gets jiantou_lu.
            if (data?.data?.trafficQtySameShopInc?.value?.startsWith("-")!!) {
                viewPart2?.findViewById<TextView>(R.id.tv_traffic_qty)?.let {
                    it.setTextColor(Color.parseColor("#ffdf2037"))
                }
                viewPart2?.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.let {
                    it.visibility = View.VISIBLE
                }
                // Visibility is set explicitly in each branch because a previous call may have set
                // it to GONE for "--".
                viewPart2?.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.let {
                    it.setImageResource(R.drawable.jiantou_hong)
                }
            } else {
                viewPart2?.findViewById<TextView>(R.id.tv_traffic_qty)?.let {
                    it.setTextColor(Color.parseColor("#479267"))
                }
                viewPart2?.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.let {
                    it.visibility = View.VISIBLE
                }
                viewPart2?.findViewById<ImageView>(R.id.iv_traffic_qty_arrows)?.let {
                    it.setImageResource(R.drawable.jiantou_lu)
                }

            }
        }
        //交易额的箭头指向
        if (data?.data?.trafficValueSameShopInc?.value?.equals("--")!!) {
            viewPart2?.findViewById<TextView>(R.id.tv_traffic_value)?.let {
                it.setTextColor(Color.parseColor("#ff222222"))
            }
            viewPart2?.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.let {
                it.visibility = View.GONE
            }
        } else {
            if (data?.data?.trafficValueSameShopInc?.value?.startsWith("-")!!) {
                viewPart2?.findViewById<TextView>(R.id.tv_traffic_value)?.let {
                    it.setTextColor(Color.parseColor("#ffdf2037"))
                }

                viewPart2?.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.let {
                    it.visibility = View.VISIBLE
                }
                viewPart2?.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.let {
                    it.setImageResource(R.drawable.jiantou_hong)
                }
            } else {
                viewPart2?.findViewById<TextView>(R.id.tv_traffic_value)?.let {
                    it.setTextColor(Color.parseColor("#479267"))
                }

                viewPart2?.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.let {
                    it.visibility = View.VISIBLE
                }
                viewPart2?.findViewById<ImageView>(R.id.iv_traffic_value_arrows)?.let {
                    it.setImageResource(R.drawable.jiantou_lu)
                }
            }

        }
        viewPart2?.findViewById<TextView>(R.id.today_kcje)?.let {
            it.text = (data?.data?.netInventory?.value)
        }

        viewPart2?.findViewById<TextView>(R.id.today_zzts)?.let {
            it.text = (data?.data?.inventoryDaysOfTurnover?.value)
        }

        viewPart2?.findViewById<TextView>(R.id.today_kl)?.let {
            it.text = (data?.data?.retailSalesPassengerFlow?.value)
        }

        viewPart2?.findViewById<TextView>(R.id.today_kd)?.let {
            it.text = (data?.data?.retailSalesCustomerOrderPrice?.value)
        }

        viewPart2?.findViewById<TextView>(R.id.today_mle)?.let {
            it.text = (data?.data?.retailSalesSalesMargin?.value)
        }
        viewPart2?.findViewById<TextView>(R.id.today_lsxs_num)?.let {
            it.text = (data?.data?.retailSalesOnlineAmount?.value)
        }
        viewPart2?.findViewById<TextView>(R.id.today_ls_num)?.let {
            it.text = (data?.data?.retailSalesAmount?.value)
        }
        viewPart2?.findViewById<TextView>(R.id.today_lsxx_num)?.let {
            it.text = (data?.data?.retailSalesUnderlineAmount?.value)
        }
        viewPart2?.findViewById<TextView>(R.id.today_hyxs_num)?.let {
            it.text = (data?.data?.memberSalesAmount?.value)
        }

        viewPart2?.findViewById<TextView>(R.id.tgxs_num)?.let {
            it.text = (data?.data?.groupPurchaseAmount?.value)
        }
        viewPart2?.findViewById<TextView>(R.id.tgmle_title)?.let {
            it.text = (data?.data?.groupPurchaseSalesMargin?.value)
        }
        viewPart2?.findViewById<TextView>(R.id.tgmll_title)?.let {
            it.text = (data?.data?.groupPurchaseAmountSalesMarginRate?.value)
        }
        viewPart2?.findViewById<TextView>(R.id.today_pfxs_num)?.let {
            it.text = (data?.data?.wholesaleSalesAmount?.value)
        }

        // Same percent stripping and "--" handling as num1, here for retailSalesAmountReached. The
        // value must be non-null.
        var num2 = "0"
        if (data!!.data?.retailSalesAmountReached!!.value != null) {
            if (data.data?.retailSalesAmountReached!!.value?.contains("%") == true) {
                num2 = data.data?.retailSalesAmountReached!!.value!!.substring(0, data.data?.retailSalesAmountReached!!.value!!.length - 1)
            }
        }

        viewPart2?.findViewById<ZzHorizontalProgressBar>(R.id.today_lsxs_pb)?.let {
            it.setProgress(num2)
        }
        if (data.data?.retailSalesAmountReached!!.value.equals("--")) {
            viewPart2?.findViewById<TextView>(R.id.today_lsxs_pb_num)?.let {
                it.setText(data.data?.retailSalesAmountReached!!.value)
            }
        } else {
            viewPart2?.findViewById<TextView>(R.id.today_lsxs_pb_num)?.let {
                it.setText(num2 + "%")
            }
        }


        // Same pattern, for retailSalesOnlineAmountReached.
        var num22 = "0"
        if (data!!.data?.retailSalesOnlineAmountReached!!.value != null) {
            if (data.data?.retailSalesOnlineAmountReached!!.value?.contains("%") == true) {
                num22 = data.data?.retailSalesOnlineAmountReached!!.value!!.substring(0, data.data?.retailSalesOnlineAmountReached!!.value!!.length - 1)
            }
        }
        viewPart2?.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pbs)?.let {
            it.setProgress(num22)
        }
        if (data.data?.retailSalesOnlineAmountReached!!.value.equals("--")) {
            viewPart2?.findViewById<TextView>(R.id.lsxs_pb_nums)?.let {
                it.setText(data.data?.retailSalesOnlineAmountReached!!.value)
            }
        } else {
            viewPart2?.findViewById<TextView>(R.id.lsxs_pb_nums)?.let {
                it.setText(num22 + "%")
            }

        }

        // Same pattern, for retailSalesUnderlineAmountReached.
        var num23 = "0"
        if (data!!.data?.retailSalesUnderlineAmountReached!!.value != null) {
            if (data.data?.retailSalesUnderlineAmountReached!!.value?.contains("%") == true) {
                num23 = data.data?.retailSalesUnderlineAmountReached!!.value!!.substring(0, data.data?.retailSalesUnderlineAmountReached!!.value!!.length - 1)
            }
        }
        viewPart2?.findViewById<ZzHorizontalProgressBar>(R.id.lsxx_pb)?.let {
            it.setProgress(num23)
        }
        if (data.data?.retailSalesUnderlineAmountReached!!.value.equals("--")) {
            viewPart2?.findViewById<TextView>(R.id.lsxx_pb_num)?.let {
                it.setText(data.data?.retailSalesUnderlineAmountReached!!.value)
            }
        } else {
            viewPart2?.findViewById<TextView>(R.id.lsxx_pb_num)?.let {
                it.setText(num23 + "%")
            }
        }

        // Same pattern, for memberSalesAmountReached.
        var num25 = "0"
        if (data!!.data?.memberSalesAmountReached!!.value != null) {
            if (data.data?.memberSalesAmountReached!!.value?.contains("%") == true) {
                num25 = data.data?.memberSalesAmountReached!!.value!!.substring(0, data.data?.memberSalesAmountReached!!.value!!.length - 1)
            }
        }
        viewPart2?.findViewById<ZzHorizontalProgressBar>(R.id.today_hyxs_pb)?.let {
            it.setProgress(num25)
        }
        if (data.data?.memberSalesAmountReached!!.value.equals("--")) {
            viewPart2?.findViewById<TextView>(R.id.today_hyxs_pb_num)?.let {
                it.setText(data.data?.memberSalesAmountReached!!.value)
            }
        } else {
            viewPart2?.findViewById<TextView>(R.id.today_hyxs_pb_num)?.let {
                it.setText(num25 + "%")
            }

        }



        // Each call dereferences data.data with !!, so a response without a data body fails here
        // if it has not failed earlier.
        showTodayBizView(data?.data!!.bizTypeNetSale, 1)
        showMonthType(1)
        showTodayDepartmentView(data?.data!!.categoryNetSale)
        showMleChart(data?.data!!.areaSalesMarginList)
        showTodayAreaView(data?.data!!.areaRetailSalesAmountReachedList)
        showTodaAreaBarView(data?.data!!.areaRetailSalesAmountList)

        // The old report block is hidden. The six-channel KPI tabs are shown through
        // NationwideReportContentFragment in fl_month_content instead.
        viewPart2?.findViewById<LinearLayout>(R.id.ll_old_report_contianer)?.let {
            it.setVisibility(View.GONE)
        }

        val fragment = NationwideReportContentFragment()
        val bundle = Bundle()
        // data_type 1 is passed to the fragment together with the month tab list. A null list is
        // stored as null in the bundle.
        bundle.putInt("data_type", 1)
        bundle.putParcelableArrayList("params", data?.data?.daySixChannelsKpiTabs)
        fragment.arguments = bundle

        // replace rather than add, so each refresh swaps the fragment instead of stacking another
        // one. commitAllowingStateLoss lets the commit go through after onSaveInstanceState, for
        // example when the response arrives while the activity is in the background. In that case
        // the transaction may not survive state restoration.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_month_content, fragment)
                .commitAllowingStateLoss()

    }

}
