/*
 * Holds one real-time sales report split by online channel: budget attainment, order counts and
 * amounts, store count, pie and top-list data, payment-type shares, per-app sales, and online and
 * offline channel control tables. Gson fills it from JSON, matching each property by its
 * @SerializedName key, and @Parcelize lets the whole object tree travel through a Bundle or
 * Intent. Because every constructor parameter has a default, Kotlin generates a no-argument
 * constructor, so keys missing from the response keep their empty object, empty list or empty
 * string.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelTabBean
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ChannelBeanData(
	/**
	 * 实时销售线上应用数据
	 */
	@SerializedName("appDataVO")
	var appDataVO: appDataVO = appDataVO(),
	/**
	 * 实时销售日期
	 */
	@SerializedName("date")
	var date: date = date(),
	/**
	 * 实时销售数据更新时间
	 */
	@SerializedName("dataUpdateTime")
	var dataUpdateTime: String = "",
	/**
	 * 预算达成率
	 */
	@SerializedName("o2oBudgetPercent")
	var o2oBudgetPercent: O2oBudgetPercent = O2oBudgetPercent(),
	/**
	 * 预算达成率（数量）
	 */
	@SerializedName("o2oBudgetPercentNum")
	var o2oBudgetPercentNum: O2oBudgetPercentNum = O2oBudgetPercentNum(),
	/**
	 * 销售占比（按渠道区分）
	 */
	@SerializedName("o2oSaleValue")
	var o2oSaleValue: O2oSaleValue = O2oSaleValue(),
	/**
	 * 销售占比（按渠道区分）（图表）
	 */
	@SerializedName("o2oSaleValuePie")
	var o2oSaleValuePie: O2oSaleValuePie = O2oSaleValuePie(),
	/**
	 * 销量排行（列表）
	 */
	@SerializedName("o2oSaleValueTop")
	var o2oSaleValueTop: List<O2oSaleValueTop> = listOf(),
	/**
	 * 门店数
	 */
	@SerializedName("o2oShopQty")
	var o2oShopQty: O2oShopQty = O2oShopQty(),
	/**
	 *O2O订单数（按应用区分）
	 */
	@SerializedName("o2oTrafficQty")
	var o2oTrafficQty: O2oTrafficQty = O2oTrafficQty(),
	/**
	 *O2O订单数（按应用区分） 图表
	 */
	@SerializedName("o2oTrafficQtyPie")
	var o2oTrafficQtyPie: O2oTrafficQtyPie = O2oTrafficQtyPie(),
	/**
	 *单数排行（列表）
	 */
	@SerializedName("o2oTrafficQtyTop")
	var o2oTrafficQtyTop: List<O2oTrafficQtyTop> = listOf(),
	/**
	 * O2O订单金额
	 */
	@SerializedName("o2oTrafficValue")
	var o2oTrafficValue: O2oTrafficValue = O2oTrafficValue(),
	/**
	 * 各支付方式收入占比相关数据
	 */
	@SerializedName("payTypePie")
	var payTypePie: payTypePie = payTypePie(),
	/**
	 * 支付方式占比排行列表（金额）
	 */
	@SerializedName("payTypeTop")
	var payTypeTop: List<O2oSaleValueTop> = listOf(),
	/**
	 * 小程序
	 */
	@SerializedName("saleForApplets")
	var saleForApplets: SaleForApplets = SaleForApplets(),
	/** 饿了么 */
	@SerializedName("saleForElme")
	var saleForElme: SaleForElme = SaleForElme(),
	/**京东*/
	@SerializedName("saleForJD")
	var saleForJD: SaleForJD = SaleForJD(),
	/**美团*/
	@SerializedName("saleForMT")
	var saleForMT: SaleForMT = SaleForMT(),
	/**官方app*/
	@SerializedName("saleForOfficial")
	var saleForOfficial: SaleForOfficial = SaleForOfficial(),
	/**渠道管控表(含各渠道线上销售数据)*/
	@SerializedName("o2oChannelTable")
	var o2oChannelTable: ChannelTabBean = ChannelTabBean(),
	/**渠道管控表(含各渠道线下销售数据)*/
	@SerializedName("offlineChannelTable")
	var offlineChannelTable: ChannelTabBean = ChannelTabBean(),
	/**
	 * 自营app线上各渠道销售分布
	 */
	@SerializedName("saleForWjapp")
	var saleForWjapp: SaleForWjapp = SaleForWjapp()
) : Parcelable
