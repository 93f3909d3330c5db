package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelData
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelTabBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayChannelExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.SellChannelReportFragment
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar

import com.britevel.crv.mc.ui.activity.main.BusinessCurrentChannelContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Screen for the channel sales report. It renders a ChannelBean into contentView and acts as the
 * contract's view, the date-picker listener and the click callback for the channel table.
 */
class BusinessCurrentChannelActivity : BaseActivity(), OnDateSetListener,
        BusinessCurrentChannelContract.View, TodayChannelExcelAdapter.excelOnclicks {
    /**
     * Must be assigned before showHomeData runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View
    private var datas: ChannelData? = null
    /**
     * "0" selects the cumulative layout. Any other value, including null, selects the today
     * layout.
     */
    private var isCurrent: String? = null
    private var date: String? = null
    override fun showHomeData(data: ChannelBean?) {
        // A "NODATA" reply only shows a toast. Processing carries on, so the null-check rules
        // below still apply to it.
        if (data?.message == "NODATA") {
            val toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }

        // Runs before any of the `!!` reads below, so the pull-to-refresh indicator stops even if
        // one of them throws.
        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).finishRefresh()

        // Replaced on every response, and set to null when the response carries no data.
        datas = data?.data
        if (isCurrent == "0") {
            contentView.findViewById<TextView>(R.id.ljxs_number)?.text = data?.data?.channelSaleValue?.value
            contentView.findViewById<TextView>(R.id.xsje)?.text = data?.data?.o2oSaleValues?.value
            contentView.findViewById<TextView>(R.id.xxje)?.text = data?.data?.offlineSaleValue?.value
            contentView.findViewById<TextView>(R.id.xskl)?.text = data?.data?.o2oTrafficQty?.value
            contentView.findViewById<TextView>(R.id.xxkl)?.text = data?.data?.offlineTrafficQty?.value
            contentView.findViewById<TextView>(R.id.xskdj)?.text = data?.data?.o2oTrafficValue?.value
            contentView.findViewById<TextView>(R.id.xxkdj)?.text = data?.data?.offlineTrafficValue?.value
            // Requires data, data.data and channelBudgetPercent to be non-null, or `!!` throws a
            // NullPointerException. Past this point data is smart-cast to non-null.
            val num = data!!.data?.channelBudgetPercent!!.value
            val value: String
            if (num != null) {
                //进行数据切割
                if (num.contains("%")) {
                    // Drops the trailing character, e.g. "85.3%" becomes "85.3". A value without
                    // "%" (such as "--") shows the bar at 0 and the label "0%".
                    value = num.substring(0, num.length - 1)
                } else {
                    value = "0"
                }
            } else {
                value = "0"
            }
            // The bar takes the number as a string, without the percent sign.
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.channel_xsje_pb)?.setProgress(value)
            contentView.findViewById<TextView>(R.id.channel_xsje_pb_num)?.text = "$value%"
            //数据更新时间
            contentView.findViewById<TextView>(R.id.channel_updateTime)?.text = "数据更新时间\n" + data.data?.dataUpdateTime
        } else {
            //今日
            contentView.findViewById<TextView>(R.id.today_chanel_xsjr)?.text = data?.data?.o2oSaleValues?.value//销售金额
            contentView.findViewById<TextView>(R.id.today_chanel_xsml)?.text = data?.data?.o2oSaleMargin?.value//销售毛利
            contentView.findViewById<TextView>(R.id.today_channel_tg_title)?.text = data?.data?.o2oTrafficQty?.value

            contentView.findViewById<TextView>(R.id.today_channel_pfxs)?.text = data?.data?.o2oTrafficValue?.value

            //同店增长
            CommonUtils.showInfoImg(contentView.findViewById<ImageView>(R.id.today_chanel_tdzz_img),
                    contentView.findViewById<TextView>(R.id.today_chanel_tdzz), data?.data?.o2oSaleValueSameStore?.value)//同店销售

            CommonUtils.showInfoImg(contentView.findViewById<ImageView>(R.id.today_channel_tdzz2_img),
                    contentView.findViewById<TextView>(R.id.today_channel_tdzz2), data?.data?.o2oSaleMarginSameStore?.value)//同店毛利
            CommonUtils.showInfoImg(contentView.findViewById<ImageView>(R.id.today_chanel_xxtdzz_img),
                    contentView.findViewById<TextView>(R.id.today_chanel_xxtdzz), data?.data?.offlineSaleValueSameStore?.value)//线下销售同店
            CommonUtils.showInfoImg(contentView.findViewById<ImageView>(R.id.today_chanel_tdzz2_img),
                    contentView.findViewById<TextView>(R.id.today_chanel_tdzz2), data?.data?.offlineSaleMarginSameStore?.value)//线下毛利同店
            //同店客流量
            CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.today_channel_o2o_title), data?.data?.o2oTrafficQtySameStore?.value)
            //同店客单价
            CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.today_channel_zb3), data?.data?.o2oTrafficValueSameStore?.value)
            CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.today_channel_o2o_title2), data?.data?.offlineTrafficQtySameStore?.value)
            CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.today_channel_zb32), data?.data?.offlineTrafficValueSameStore?.value)
            //线下
            contentView.findViewById<TextView>(R.id.today_chanel_xxjr)?.text = data?.data?.offlineSaleValue?.value
            contentView.findViewById<TextView>(R.id.today_chanel_xxml)?.text = data?.data?.offlineSaleMargin?.value
            contentView.findViewById<TextView>(R.id.today_channel_tg_title2)?.text = data?.data?.offlineTrafficQty?.value
            contentView.findViewById<TextView>(R.id.today_channel_pfxs2)?.text = data?.data?.offlineTrafficValue?.value

            //日期
            contentView.findViewById<TextView>(R.id.today_year)?.text = data?.data?.date?.selectDate
            contentView.findViewById<TextView>(R.id.today_last_year)?.text = data?.data?.date?.wYearAgoDate
            contentView.findViewById<TextView>(R.id.today_time)?.text = "${data?.data?.date?.week}周 ${data?.data?.date?.dayNameOfWeek}"


            // Same precondition as in the cumulative branch: data, data.data and
            // o2oSaleValueBudgetPercent must be non-null. After this line data is smart-cast to
            // non-null.
            val num1 = data!!.data?.o2oSaleValueBudgetPercent!!.value
            val value: String = if (num1 != null) {
                //进行数据切割
                if (num1.contains("%")) {
                    num1.substring(0, num1.length - 1)
                } else {
                    "0"
                }
            } else {
                "0"
            }

            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_chanel_pb).setProgress(value)
            // "--" contains no "%", so the bar gets "0" but the label shows "--" unchanged. A null
            // value fails this `== true` test and shows "0%".
            if (data.data?.o2oSaleValueBudgetPercent?.value?.equals("--") == true) {
                contentView.findViewById<TextView>(R.id.today_chanel_pb_num).text = "${data.data?.o2oSaleValueBudgetPercent!!.value}"
            } else {
                contentView.findViewById<TextView>(R.id.today_chanel_pb_num).text = "$value%"
            }


            // Each of the four budget percents must be non-null here. `!!` throws on the first one
            // that is missing.
            val num2 = data.data?.o2oSaleMarginBudgetPercent!!.value
            val value2 = if (num2 != null) {
                //进行数据切割
                if (num2.contains("%")) {
                    num2.substring(0, num2.length - 1)
                } else {
                    "0"
                }
            } else {
                "0"
            }
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_chanel_pb21).setProgress(value2)
            // Same "--" handling as the sale-value bar above. The bar stays at 0 while the raw
            // "--" is shown.
            if (data.data?.o2oSaleMarginBudgetPercent?.value?.equals("--") == true) {
                contentView.findViewById<TextView>(R.id.today_chanel_pb21_num).text = "${data.data?.o2oSaleMarginBudgetPercent!!.value}"
            } else {
                contentView.findViewById<TextView>(R.id.today_chanel_pb21_num).text = "$value2%"
            }


            val num3 = data.data?.offlineSaleValueBudgetPercent!!.value
            val value3 = if (num3 != null) {
                //进行数据切割
                if (num3.contains("%")) {
                    num3.substring(0, num3.length - 1)
                } else {
                    "0"
                }
            } else {
                "0"
            }
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_chanel_xxpb).setProgress(value3)

            if (data.data?.offlineSaleValueBudgetPercent?.value?.equals("--") == true) {
                contentView.findViewById<TextView>(R.id.today_chanel_xxpb_num).text = "${data.data?.offlineSaleValueBudgetPercent!!.value}"
            } else {
                contentView.findViewById<TextView>(R.id.today_chanel_xxpb_num).text = "$value3%"

            }

            val num4 = data.data?.offlineSaleMarginBudgetPercent!!.value
            val value4 = if (num4 != null) {
                //进行数据切割
                if (num4.contains("%")) {
                    num4.substring(0, num4.length - 1)
                } else {
                    "0"
                }
            } else {
                "0"
            }
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_chanel_pb2).setProgress(value4)
            if (data.data?.offlineSaleMarginBudgetPercent?.value?.equals("--") == true) {
                contentView.findViewById<TextView>(R.id.today_chanel_pb2_num).text = "${data.data?.offlineSaleMarginBudgetPercent!!.value}"
            } else {
                contentView.findViewById<TextView>(R.id.today_chanel_pb2_num).text = "$value4%"
            }
        }

        //自助收银
        contentView.findViewById<TextView>(R.id.selfCashRegister3).text = data.data?.saleForWjapp?.atv
        contentView.findViewById<TextView>(R.id.selfCashRegister2).text = data.data?.saleForWjapp?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.selfCashRegister).text = data.data?.saleForWjapp?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.selfCashRegister4).text = data.data?.saleForWjapp?.shopQty
        //刷脸购物
        contentView.findViewById<TextView>(R.id.facePurchasing3).text = data.data?.saleForApplets?.atv
        contentView.findViewById<TextView>(R.id.facePurchasing2).text = data.data?.saleForApplets?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.facePurchasing).text = data.data?.saleForApplets?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.facePurchasing4).text = data.data?.saleForApplets?.shopQty
        //小程序购物
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing3).text = data.data?.saleForOfficial?.atv
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing2).text = data.data?.saleForOfficial?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing).text = data.data?.saleForOfficial?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing4).text = data.data?.saleForOfficial?.shopQty
        //APP购物
        contentView.findViewById<TextView>(R.id.crvAppPurchasing3).text = data.data?.saleForJD?.atv
        contentView.findViewById<TextView>(R.id.crvAppPurchasing2).text = data.data?.saleForJD?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.crvAppPurchasing).text = data.data?.saleForJD?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.crvAppPurchasing4).text = data.data?.saleForJD?.shopQty
        //o2o
        contentView.findViewById<TextView>(R.id.o2oCrvApp3).text = data.data?.saleForMT?.atv
        contentView.findViewById<TextView>(R.id.o2oCrvApp2).text = data.data?.saleForMT?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.o2oCrvApp).text = data.data?.saleForMT?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.o2oCrvApp4).text = data.data?.saleForMT?.shopQty
        // This row is the second O2O channel: view ids o2oJDArrives* are filled from saleForElme.
        contentView.findViewById<TextView>(R.id.o2oJDArrives3).text = data.data?.saleForElme?.atv
        contentView.findViewById<TextView>(R.id.o2oJDArrives2).text = data.data?.saleForElme?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.o2oJDArrives).text = data.data?.saleForElme?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.o2oJDArrives4).text = data.data?.saleForElme?.shopQty
        //多点收银
        contentView.findViewById<TextView>(R.id.md3).text = data.data?.saleForPos?.atv
        contentView.findViewById<TextView>(R.id.md2).text = data.data?.saleForPos?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.md).text = data.data?.saleForPos?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.md4).text = data.data?.saleForPos?.shopQty
        //自助会员
        contentView.findViewById<TextView>(R.id.zz3).text = data.data?.saleForSelf?.atv
        contentView.findViewById<TextView>(R.id.zz2).text = data.data?.saleForSelf?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.zz).text = data.data?.saleForSelf?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.zz4).text = data.data?.saleForSelf?.shopQty
        //收银两分离
        contentView.findViewById<TextView>(R.id.slg3).text = data.data?.saleForFace?.atv
        contentView.findViewById<TextView>(R.id.slg2).text = data.data?.saleForFace?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.slg).text = data.data?.saleForFace?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.slg4).text = data.data?.saleForFace?.shopQty
        //团购清结算
        contentView.findViewById<TextView>(R.id.tg3).text = data.data?.saleForGroup?.atv
        contentView.findViewById<TextView>(R.id.tg2).text = data.data?.saleForGroup?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.tg).text = data.data?.saleForGroup?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.tg4).text = data.data?.saleForGroup?.shopQty
        //批发
        contentView.findViewById<TextView>(R.id.pf3).text = data.data?.saleForB2b?.atv
        contentView.findViewById<TextView>(R.id.pf2).text = data.data?.saleForB2b?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.pf).text = data.data?.saleForB2b?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.pf4).text = data.data?.saleForB2b?.shopQty
        // Called with 0 on every response, so each reload starts from the same state.
        showType(0)
        showTypeTwo(0)

        // Tab labels and the highlighted first tab are reset on every response, whichever tab was
        // selected before.
        contentView.findViewById<TextView>(R.id.hoildays_btn1).text = "销售渠道"
        contentView.findViewById<TextView>(R.id.channel_button_one).text = "业态"
        contentView.findViewById<TextView>(R.id.channel_button_two).text = "营运区"
        contentView.findViewById<TextView>(R.id.channel_button_three).text = "支付方式"
        CommonUtils.showOnclickStatus(contentView.findViewById(R.id.hoildays_btn1))
        contentView.findViewById<TextView>(R.id.hoildays_title).text = "· 销售渠道交易笔数占比 ·"
        contentView.findViewById<TextView>(R.id.hoildays_hint).visibility = View.VISIBLE
        /**
         * 处理饼状图
         */
        showTodayBizView(data.data?.trafficQtyPie)
        //执行表格
        showTodayExcel(data.data, 0)
        // A new fragment is built on each response, and replace() discards the previous one in
        // fl_content.
        contentView.findViewById<View>(R.id.part2)?.visibility = View.GONE
        val businessFragment = SellChannelReportFragment()
        val bundle = Bundle()
        // Order matters. Index 0 is the O2O table and index 1 the offline table. Either entry may
        // be null.
        val arrayList = arrayListOf<ChannelTabBean?>()
        arrayList.add(data.data?.o2oChannelTable)
        arrayList.add(data.data?.offlineChannelTable)
        // The fragment reads this list under the key "params".
        bundle.putParcelableArrayList("params", arrayList)
        businessFragment.arguments = bundle
        // The response can arrive after onSaveInstanceState. In that case commit() would throw
        // IllegalStateException, whereas this call goes through, and the transaction may be lost
        // if the activity state is restored.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, businessFragment).commitAllowingStateLoss()
    }
}
