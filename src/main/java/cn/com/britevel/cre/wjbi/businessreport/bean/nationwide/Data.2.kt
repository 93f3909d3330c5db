package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelsKpiTabBean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Data(
        //营业额-主营品类净销售额
        @SerializedName("bizTypeNetSale") val bizTypeNetSale: BizTypeNetSale,
        //时间
        @SerializedName("date") val date: AllDate,

        //营业额-主营品类净销售额-同店增长
        @SerializedName("netSaleSameStoreSalesGrowth") val netSaleSameStoreSalesGrowth: NetSales,
        //营业额-主营品类净销售额-销售增长
        @SerializedName("netSaleSalesGrowth") val netSaleSalesGrowth: NetSales,
        //营业额-主营品类销售毛利率（销售毛利率/销售额）
        @SerializedName("salesMargin") val salesMargin: NetSales,
        //营业额-主营品类销售毛利率-同店增长
        @SerializedName("salesMarginSameStoreSalesGrowth") val salesMarginSameStoreSalesGrowth: NetSales,
        //营业额-主营品类销售毛利率-销售增长
        @SerializedName("salesMarginSalesGrowth") val salesMarginSalesGrowth: NetSales,
        //营业额-主营品类销售毛利率-同店差
        @SerializedName("salesMarginSameStoreDiff") val salesMarginSameStoreDiff: NetSales,
        //营业额-主营品类销售毛利率-预算差
        @SerializedName("salesMarginBudgetDiff") val salesMarginBudgetDiff: NetSales,
        //营业额-主营品类销售毛利率达成率%
        @SerializedName("salesMarginRate") val salesMarginRate: NetSales,
        //总净销售额-商品渠道类型表
        @SerializedName("bizTypeTable") val bizTypeTable: BizTypeTable,
        //主营销售区域表
        @SerializedName("allTimeSlotTable") val allTimeSlotTable: AllTimeSlotTable,
        //主营品类销售区域周转天数表
        @SerializedName("areaInventoryDaysOfTurnoverTable") val areaInventoryDaysOfTurnoverTable: AllTimeSlotTable,
		//节点详情-集团直购销售额表
		@SerializedName("areaGroupPurchaseAmountTable") val areaGroupPurchaseAmountTable: AllTimeSlotTable,
		//节点详情-销售毛利表
		@SerializedName("areaSalesMarginTable") val areaSalesMarginTable: AllTimeSlotTable,
        //品类净销售额列表-对比上期
        @SerializedName("categoryNetSale") val categoryNetSale: CategoryNetSale,
        //全站销售额-品类销售明细表
        @SerializedName("categoryTable") val categoryTable: CategoryTable,
        //更新时间
        @SerializedName("dataUpdateTime") val dataUpdateTime: String,
		//集团直购销售额-总值
        @SerializedName("groupPurchaseAmount") val groupPurchaseAmount: GroupPurchaseAmount,
        //全站销售额-会员销售占比
        @SerializedName("memberSalesAmount") val memberSalesAmount: MemberSalesAmount,
        //净销售额
        @SerializedName("netSales") val netSales: NetSales,
        //净销售额-累计达成率
        @SerializedName("netSalesBudgetReached") val netSalesBudgetReached: NetSalesBudgetReached,
        //净销售额-累计达成率-次数转换
        @SerializedName("netSalesBudgetReachedNum") val netSalesBudgetReachedNum: NetSalesBudgetReachedNum,
        //净销售额的省份占比
        @SerializedName("provBudgetReached") val provBudgetReached: ProvBudgetReached,
        //净销售额的省份占比
        @SerializedName("areaRetailSalesAmountList") val areaRetailSalesAmountList: ProvBudgetReached,
		@SerializedName("areaRetailSalesAmountListOrderByCode") val areaRetailSalesAmountListOrderByCode: ProvBudgetReached,
		@SerializedName("areaRetailSalesAmountReachedList") val areaRetailSalesAmountReachedList: ProvBudgetReached,
        //省份毛利率展示
        @SerializedName("areaSalesMarginRateList") val areaSalesMarginRateList: lastYearCustomerOrderPriceTimeSlot,
        @SerializedName("areaSalesMarginList") val areaSalesMarginList: lastYearCustomerOrderPriceTimeSlot,

		@SerializedName("memberSalesAmountReached") val memberSalesAmountReached: RetailSalesAmountReached,
        //全站销售额-线下销售占比
        @SerializedName("retailSalesUnderlineAmountReached") val retailSalesUnderlineAmountReached: RetailSalesAmountReached,
        //全站销售额-线上销售占比
        @SerializedName("retailSalesOnlineAmountReached") val retailSalesOnlineAmountReached: RetailSalesAmountReached,
        //全站销售额-省份占比表
        @SerializedName("provTable") val provTable: ProvTable,
        //全站销售额
        @SerializedName("retailSalesAmount") val retailSalesAmount: RetailSalesAmount,
        //全站销售额-累计达成率
        @SerializedName("retailSalesAmountReached") val retailSalesAmountReached: RetailSalesAmountReached,
		@SerializedName("salesMarginBudgetReached") val salesMarginBudgetReached: RetailSalesAmountReached,
        //库存-总库存值
        @SerializedName("netInventory") val netInventory: RetailSalesAmountReached,
        //库存-总库存周转率
        @SerializedName("inventoryDaysOfTurnover") val inventoryDaysOfTurnover: RetailSalesAmountReached,
        //全站客流-客流总值
        @SerializedName("retailSalesPassengerFlow") val retailSalesPassengerFlow: RetailSalesAmountReached,
        //全站客流-客流同店
        @SerializedName("retailSalesPassengerFlowSameStoreSalesGrowth") val retailSalesPassengerFlowSameStoreSalesGrowth: RetailSalesAmountReached,
        //全站客单价-总值
        @SerializedName("retailSalesCustomerOrderPrice") val retailSalesCustomerOrderPrice: RetailSalesAmountReached,
        //全站客单价-同店
        @SerializedName("retailSalesCustomerOrderPriceSameStoreSalesGrowth") val retailSalesCustomerOrderPriceSameStoreSalesGrowth: RetailSalesAmountReached,
        //全站销售毛利率-总值
        @SerializedName("retailSalesSalesMargin") val retailSalesSalesMargin: RetailSalesAmountReached,
        //全站销售毛利率-同店
        @SerializedName("retailSalesSalesMarginSameStoreSalesGrowth") val retailSalesSalesMarginSameStoreSalesGrowth: RetailSalesAmountReached,
        //全站销售毛利率-销售
        @SerializedName("retailSalesSalesMarginRate") val retailSalesSalesMarginRate: RetailSalesAmountReached,
        //全站销售毛利率-增长
        @SerializedName("retailSalesSalesMarginSameStoreDiff") val retailSalesSalesMarginSameStoreDiff: RetailSalesAmountReached,
        //全站销售毛利率-涨跌
        @SerializedName("retailSalesSalesMarginBudgetDiff") val retailSalesSalesMarginBudgetDiff: RetailSalesAmountReached,
        //集团直购销售毛利(毛利值)
        @SerializedName("groupPurchaseSalesMargin") val groupPurchaseSalesMargin: RetailSalesAmountReached,
        //集团直购销售额-销售毛利率
        @SerializedName("groupPurchaseAmountSalesMarginRate") val groupPurchaseAmountSalesMarginRate: RetailSalesAmountReached,

        //全站销售额-线上销售额-对比上期
        @SerializedName("retailSalesOnlineAmount") val retailSalesOnlineAmount: RetailSalesOnlineAmount,
        //全站销售额-线下销售额-对比上期
        @SerializedName("retailSalesUnderlineAmount") val retailSalesUnderlineAmount: RetailSalesUnderlineAmount,
        //全站客单价-总值
        @SerializedName("totalCustomerOrderPrice") val totalCustomerOrderPrice: TotalCustomerOrderPrice,
        //全站客流总值
        @SerializedName("totalPassengerFlow") val totalPassengerFlow: TotalPassengerFlow,
        //全站销售额-时段分析
        @SerializedName("salesAmountTimeSlot") val salesAmountTimeSlot: SalesAmountTimeSlot,
        //全站销售额-昨日同期
        @SerializedName("lastYearSalesAmountTimeSlot") val lastYearSalesAmountTimeSlot: lastYearSalesAmountTimeSlot,
        //全站客流-时段分析
        @SerializedName("passengerFlowTimeSlot") val passengerFlowTimeSlot: PassengerFlowTimeSlot,
        //全站客流-昨日同期
        @SerializedName("lastYearPassengerFlowTimeSlot") val lastYearPassengerFlowTimeSlot: lastYearPassengerFlowTimeSlot,
		@SerializedName("realTimeSixChannelsKpiTabs") val realTimeSixChannelsKpiTabs: ArrayList<ChannelsKpiTabBean>,
		@SerializedName("daySixChannelsKpiTabs") val daySixChannelsKpiTabs: ArrayList<ChannelsKpiTabBean>,
        //全站客单价-时段分析
        @SerializedName("customerOrderPriceTimeSlot") val customerOrderPriceTimeSlot: CustomerOrderPriceTimeSlot,
        //全站客单价-昨日同期
        @SerializedName("lastYearCustomerOrderPriceTimeSlot") val lastYearCustomerOrderPriceTimeSlot: lastYearCustomerOrderPriceTimeSlot,
		//线上客单价-昨日同期
		@SerializedName("retailSalesOnlineCustomerOrderPrice") val retailSalesOnlineCustomerOrderPrice: retailSalesOnlineCustomerOrderPrice,
		//线上客流-昨日同期
		@SerializedName("retailSalesOnlinePassengerFlow") val retailSalesOnlinePassengerFlow: retailSalesOnlinePassengerFlow,
		//线下客单价-昨日同期
		@SerializedName("retailSalesUnderlineCustomerOrderPrice") val retailSalesUnderlineCustomerOrderPrice: retailSalesUnderlineCustomerOrderPrice,
		//线下客流-昨日同期
		@SerializedName("retailSalesUnderlinePassengerFlow") val retailSalesUnderlinePassengerFlow: retailSalesUnderlinePassengerFlow,

		//全站支付占比-现金[%]
        @SerializedName("cashPaymentRatio") val cashPaymentRatio: cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem,
        //全站支付占比-银行卡[%]
        @SerializedName("bankCardPaymentRatio") val bankCardPaymentRatio: cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem,
        //全站支付占比-移动支付[%]
        @SerializedName("mobilePaymentRatio") val mobilePaymentRatio: cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem,
        //全站支付占比-充值卡[%]
        @SerializedName("prepaidCardPaymentRatio") val prepaidCardPaymentRatio: cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem,

        //全站客流同店-客流增长率[%]
        @SerializedName("trafficQtySameShopInc") val trafficQtySameShopInc: cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem,
        //全站客流同店-销售额增长率[%]
        @SerializedName("trafficValueSameShopInc") val trafficValueSameShopInc: cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem,
		@SerializedName("wholesaleSalesAmount") val wholesaleSalesAmount: WholesaleSalesAmount

) : Parcelable
