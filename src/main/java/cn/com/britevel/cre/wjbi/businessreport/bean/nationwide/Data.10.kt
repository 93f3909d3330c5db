package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelsKpiTabBean
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Data(
    /**
     * 净销售毛利额（业务类型）
     */
    @SerializedName(value = "bizTypeNetSale")
    private var bizTypeNetSale: BizTypeNetSale,
    @SerializedName(value = "date")
    private var date: AllDate,
    /**
     * 净销售（可比增长）
     */
    @SerializedName(value = "netSaleSameStoreSalesGrowth")
    private var netSaleSameStoreSalesGrowth: NetSales,
    /**
     * 净销售（增长）
     */
    @SerializedName(value = "netSaleSalesGrowth")
    private var netSaleSalesGrowth: NetSales,
    /**
     * 销售毛利
     */
    @SerializedName(value = "salesMargin")
    private var salesMargin: NetSales,
    /**
     * 销售毛利同比增长
     */
    @SerializedName(value = "salesMarginSameStoreSalesGrowth")
    private var salesMarginSameStoreSalesGrowth: NetSales,
    /**
     * 总销售毛利增长率
     */
    @SerializedName(value = "salesMarginSalesGrowth")
    private var salesMarginSalesGrowth: NetSales,
    /**
     * 可比销售毛利增幅
     */
    @SerializedName(value = "salesMarginSameStoreDiff")
    private var salesMarginSameStoreDiff: NetSales,
    /**
     * 销售毛利与预算的差
     */
    @SerializedName(value = "salesMarginBudgetDiff")
    private var salesMarginBudgetDiff: NetSales,
    /**
     * 实际毛利率
     */
    @SerializedName(value = "salesMarginRate")
    private var salesMarginRate: NetSales,
    /**
     * 净销售毛利额（业务类型）
     */
    @SerializedName(value = "bizTypeTable")
    private var bizTypeTable: BizTypeTable,
    /**
     * 净销售毛利额（时段）
     */
    @SerializedName(value = "allTimeSlotTable")
    private var allTimeSlotTable: AllTimeSlotTable,
    /**
     * 分区库存周转天数（时段）
     */
    @SerializedName(value = "areaInventoryDaysOfTurnoverTable")
    private var areaInventoryDaysOfTurnoverTable: AllTimeSlotTable,
    /**
     * 分区拼购销售（时段）
     */
    @SerializedName(value = "areaGroupPurchaseAmountTable")
    private var areaGroupPurchaseAmountTable: AllTimeSlotTable,
    /**
     * 分区销售毛利（时段）
     */
    @SerializedName(value = "areaSalesMarginTable")
    private var areaSalesMarginTable: AllTimeSlotTable,
    /**
     * 大宗销售额，大宗销售占比
     */
    @SerializedName(value = "categoryNetSale")
    private var categoryNetSale: CategoryNetSale,
    /**
     * 大宗销售额（品项）
     */
    @SerializedName(value = "categoryTable")
    private var categoryTable: CategoryTable,
    /**
     * 数据更新时间
     */
    @SerializedName(value = "dataUpdateTime")
    private var dataUpdateTime: String,
    /**
     * 拼购销售
     */
    @SerializedName(value = "groupPurchaseAmount")
    private var groupPurchaseAmount: GroupPurchaseAmount,
    /**
     * 会员销售额（本年、同比增长）
     */
    @SerializedName(value = "memberSalesAmount")
    private var memberSalesAmount: MemberSalesAmount,
    /**
     * 净销售（总）
     */
    @SerializedName(value = "netSales")
    private var netSales: NetSales,
    /**
     * 净销售达成
     */
    @SerializedName(value = "netSalesBudgetReached")
    private var netSalesBudgetReached: NetSalesBudgetReached,
    /**
     * 达成数量
     */
    @SerializedName(value = "netSalesBudgetReachedNum")
    private var netSalesBudgetReachedNum: NetSalesBudgetReachedNum,
    /**
     * 省份达标排名
     */
    @SerializedName(value = "provBudgetReached")
    private var provBudgetReached: ProvBudgetReached,
    /**
     * 分区销售详情
     */
    @SerializedName(value = "areaRetailSalesAmountList")
    private var areaRetailSalesAmountList: ProvBudgetReached,
    /**
     * 分区销售额（按区域编码排序）
     */
    @SerializedName(value = "areaRetailSalesAmountListOrderByCode")
    private var areaRetailSalesAmountListOrderByCode: ProvBudgetReached,
    /**
     * 分区销售额达标
     */
    @SerializedName(value = "areaRetailSalesAmountReachedList")
    private var areaRetailSalesAmountReachedList: ProvBudgetReached,
    /**
     * 分区销售毛利率（销售毛利率、同比去年增长）
     */
    @SerializedName(value = "areaSalesMarginRateList")
    private var areaSalesMarginRateList: lastYearCustomerOrderPriceTimeSlot,
    /**
     * 分区销售毛利（今年销售毛利、去年销售毛利）
     */
    @SerializedName(value = "areaSalesMarginList")
    private var areaSalesMarginList: lastYearCustomerOrderPriceTimeSlot,
    /**
     * 会员销售
     */
    @SerializedName(value = "memberSalesAmountReached")
    private var memberSalesAmountReached: RetailSalesAmountReached,
    /**
     * 线下销售额达成
     */
    @SerializedName(value = "retailSalesUnderlineAmountReached")
    private var retailSalesUnderlineAmountReached: RetailSalesAmountReached,
    /**
     * 在线销售额达成
     */
    @SerializedName(value = "retailSalesOnlineAmountReached")
    private var retailSalesOnlineAmountReached: RetailSalesAmountReached,
    /**
     * 省份达标排名
     */
    @SerializedName(value = "provTable")
    private var provTable: ProvTable,
    /**
     * 销售额
     */
    @SerializedName(value = "retailSalesAmount")
    private var retailSalesAmount: RetailSalesAmount,
    /**
     * 销售额达成
     */
    @SerializedName(value = "retailSalesAmountReached")
    private var retailSalesAmountReached: RetailSalesAmountReached,
    /**
     * 毛利达成
     */
    @SerializedName(value = "salesMarginBudgetReached")
    private var salesMarginBudgetReached: RetailSalesAmountReached,
    /**
     * 库存（额）
     */
    @SerializedName(value = "netInventory")
    private var netInventory: RetailSalesAmountReached,
    /**
     * 库存天数
     */
    @SerializedName(value = "inventoryDaysOfTurnover")
    private var inventoryDaysOfTurnover: RetailSalesAmountReached,
    /**
     * 客流
     */
    @SerializedName(value = "retailSalesPassengerFlow")
    private var retailSalesPassengerFlow: RetailSalesAmountReached,
    /**
     * 客流可比增长
     */
    @SerializedName(value = "retailSalesPassengerFlowSameStoreSalesGrowth")
    private var retailSalesPassengerFlowSameStoreSalesGrowth: RetailSalesAmountReached,
    /**
     * 客单价
     */
    @SerializedName(value = "retailSalesCustomerOrderPrice")
    private var retailSalesCustomerOrderPrice: RetailSalesAmountReached,
    /**
     * 客单价可比增长
     */
    @SerializedName(value = "retailSalesCustomerOrderPriceSameStoreSalesGrowth")
    private var retailSalesCustomerOrderPriceSameStoreSalesGrowth: RetailSalesAmountReached,
    /**
     * 销售毛利
     */
    @SerializedName(value = "retailSalesSalesMargin")
    private var retailSalesSalesMargin: RetailSalesAmountReached,
    /**
     * 销售毛利可比增长
     */
    @SerializedName(value = "retailSalesSalesMarginSameStoreSalesGrowth")
    private var retailSalesSalesMarginSameStoreSalesGrowth: RetailSalesAmountReached,
    /**
     * 销售毛利率
     */
    @SerializedName(value = "retailSalesSalesMarginRate")
    private var retailSalesSalesMarginRate: RetailSalesAmountReached,
    /**
     * 销售毛利可比差
     */
    @SerializedName(value = "retailSalesSalesMarginSameStoreDiff")
    private var retailSalesSalesMarginSameStoreDiff: RetailSalesAmountReached,
    /**
     * 预算毛利差
     */
    @SerializedName(value = "retailSalesSalesMarginBudgetDiff")
    private var retailSalesSalesMarginBudgetDiff: RetailSalesAmountReached,
    /**
     * 拼购毛利
     */
    @SerializedName(value = "groupPurchaseSalesMargin")
    private var groupPurchaseSalesMargin: RetailSalesAmountReached,
    /**
     * 拼购毛利率
     */
    @SerializedName(value = "groupPurchaseAmountSalesMarginRate")
    private var groupPurchaseAmountSalesMarginRate: RetailSalesAmountReached,
    /**
     * 在线销售总额
     */
    @SerializedName(value = "retailSalesOnlineAmount")
    private var retailSalesOnlineAmount: RetailSalesOnlineAmount,
    /**
     * 线下销售额
     */
    @SerializedName(value = "retailSalesUnderlineAmount")
    private var retailSalesUnderlineAmount: RetailSalesUnderlineAmount,
    /**
     * 总客单价
     */
    @SerializedName(value = "totalCustomerOrderPrice")
    private var totalCustomerOrderPrice: TotalCustomerOrderPrice,
    /**
     * 总客流
     */
    @SerializedName(value = "totalPassengerFlow")
    private var totalPassengerFlow: TotalPassengerFlow,
    /**
     * 时段销售额总数
     */
    @SerializedName(value = "salesAmountTimeSlot")
    private var salesAmountTimeSlot: SalesAmountTimeSlot,
    /**
     * 去年时段销售额总数
     */
    @SerializedName(value = "lastYearSalesAmountTimeSlot")
    private var lastYearSalesAmountTimeSlot_2: lastYearSalesAmountTimeSlot,
    /**
     * 时段客流数
     */
    @SerializedName(value = "passengerFlowTimeSlot")
    private var passengerFlowTimeSlot: PassengerFlowTimeSlot,
    /**
     * 去年时段客流数
     */
    @SerializedName(value = "lastYearPassengerFlowTimeSlot")
    private var lastYearPassengerFlowTimeSlot_2: lastYearPassengerFlowTimeSlot,
    /**
     * 六渠道卡片实时数据
     */
    @SerializedName(value = "realTimeSixChannelsKpiTabs")
    private var realTimeSixChannelsKpiTabs: ArrayList<ChannelsKpiTabBean>,
    /**
     * 六渠道卡片日数据
     */
    @SerializedName(value = "daySixChannelsKpiTabs")
    private var daySixChannelsKpiTabs: ArrayList<ChannelsKpiTabBean>,
    /**
     * 时段客单价
     */
    @SerializedName(value = "customerOrderPriceTimeSlot")
    private var customerOrderPriceTimeSlot: CustomerOrderPriceTimeSlot,
    /**
     * 去年时段客单价
     */
    @SerializedName(value = "lastYearCustomerOrderPriceTimeSlot")
    private var lastYearCustomerOrderPriceTimeSlot_2: lastYearCustomerOrderPriceTimeSlot,
    /**
     * 在线售客单价
     */
    @SerializedName(value = "retailSalesOnlineCustomerOrderPrice")
    private var retailSalesOnlineCustomerOrderPrice_2: retailSalesOnlineCustomerOrderPrice,
    /**
     * 在线售客流
     */
    @SerializedName(value = "retailSalesOnlinePassengerFlow")
    private var retailSalesOnlinePassengerFlow_2: retailSalesOnlinePassengerFlow,
    /**
     * 线下售客单价
     */
    @SerializedName(value = "retailSalesUnderlineCustomerOrderPrice")
    private var retailSalesUnderlineCustomerOrderPrice_2: retailSalesUnderlineCustomerOrderPrice,
    /**
     * 线下售客流
     */
    @SerializedName(value = "retailSalesUnderlinePassengerFlow")
    private var retailSalesUnderlinePassengerFlow_2: retailSalesUnderlinePassengerFlow,
    /**
     * 现金-占比
     */
    @SerializedName(value = "cashPaymentRatio")
    private var cashPaymentRatio: ResultItem,
    /**
     * 银行卡-占比
     */
    @SerializedName(value = "bankCardPaymentRatio")
    private var bankCardPaymentRatio: ResultItem,
    /**
     * 移动支付-占比
     */
    @SerializedName(value = "mobilePaymentRatio")
    private var mobilePaymentRatio: ResultItem,
    /**
     * 预付卡-占比
     */
    @SerializedName(value = "prepaidCardPaymentRatio")
    private var prepaidCardPaymentRatio: ResultItem,
    /**
     * 客流可比增长
     */
    @SerializedName(value = "trafficQtySameShopInc")
    private var trafficQtySameShopInc: ResultItem,
    @SerializedName(value = "trafficValueSameShopInc")
    private var trafficValueSameShopInc: ResultItem,

    /**
     * 批销销售额
     */
    @SerializedName(value = "wholesaleSalesAmount")
    private var wholesaleSalesAmount: WholesaleSalesAmount
) : Parcelable {
}
