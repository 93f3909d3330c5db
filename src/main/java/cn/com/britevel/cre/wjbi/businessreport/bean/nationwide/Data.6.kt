package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class Data(
    /**
     * 净销售额分类型
     */
    @SerializedName("bizTypeNetSale")
    private val bizTypeNetSale: BizTypeNetSale,

    /**
     * date
     */
    @SerializedName("date")
    private val date: AllDate,

    /**
     * 净销售额同店增速
     */
    @SerializedName("netSaleSameStoreSalesGrowth")
    private val netSaleSameStoreSalesGrowth: NetSales,

    /**
     * 净销售额增速
     */
    @SerializedName("netSaleSalesGrowth")
    private val netSaleSalesGrowth: NetSales,
    /**
     * 毛利额
     */
    @SerializedName("salesMargin")
    private val salesMargin: NetSales,


    /**
     * 毛利-同店增速
     */
    @SerializedName("salesMarginSameStoreSalesGrowth")
    private val salesMarginSameStoreSalesGrowth: NetSales,
    /**
     * 毛利-同比增速
     */
    @SerializedName("salesMarginSalesGrowth")
    private val salesMarginSalesGrowth: NetSales,

    /**
     * 毛利额-较同店
     */
    @SerializedName("salesMarginSameStoreDiff")
    private val salesMarginSameStoreDiff: NetSales,

    /**
     * 毛利额-较预算
     */
    @SerializedName("salesMarginBudgetDiff")
    private val salesMarginBudgetDiff: NetSales,


    /**
     * 毛利率
     */
    @SerializedName("salesMarginRate")
    private val salesMarginRate: NetSales,


    /**
     * 业务类型 表格
     */
    @SerializedName("bizTypeTable")
    private val bizTypeTable: BizTypeTable,

    /**
     * 全时段报表
     */
    @SerializedName("allTimeSlotTable")
    private val allTimeSlotTable: AllTimeSlotTable,

    /**
     * 大区存货周转表格
     */
    @SerializedName("areaInventoryDaysOfTurnoverTable")
    private val areaInventoryDaysOfTurnoverTable: AllTimeSlotTable,

    /**
     * 大区分销毛利额表格
     */
    @SerializedName("areaGroupPurchaseAmountTable")
    private val areaGroupPurchaseAmountTable: AllTimeSlotTable,

    /**
     * 大区毛利-较同店表格
     */
    @SerializedName("areaSalesMarginTable")
    private val areaSalesMarginTable: AllTimeSlotTable,

    /**
     * 品类
     */
    @SerializedName("categoryNetSale")
    private val categoryNetSale: CategoryNetSale,
    /**
     * 品类表格
     */
    @SerializedName("categoryTable")
    private val categoryTable: CategoryTable,
    /**
     * 数据更新时间
     */
    @SerializedName("dataUpdateTime")
    private val dataUpdateTime: String,
    /**
     * 分销毛利额
     */
    @SerializedName("groupPurchaseAmount")
    private val groupPurchaseAmount: GroupPurchaseAmount,
    /**
     * 会员销售额
     */
    @SerializedName("memberSalesAmount")
    private val memberSalesAmount: MemberSalesAmount,

    /**
     * 全国 净销售额
     */
    @SerializedName("netSales")
    private val netSales: NetSales,
    /**
     * 净销售额预算达成
     */
    @SerializedName("netSalesBudgetReached")
    private val netSalesBudgetReached: NetSalesBudgetReached,


    /**
     * 达成率
     */
    @SerializedName("netSalesBudgetReachedNum")
    private val netSalesBudgetReachedNum: NetSalesBudgetReachedNum,

    /**
     * 大区 达成率 list
     */
    @SerializedName("provBudgetReached")
    private val provBudgetReached: ProvBudgetReached,

    /**
     * 大区 销售额
     */
    @SerializedName("areaRetailSalesAmountList")
    private val areaRetailSalesAmountList: ProvBudgetReached,
    /**
     * 大区 销售额按编码排序
     */
    @SerializedName("areaRetailSalesAmountListOrderByCode")
    private val areaRetailSalesAmountListOrderByCode: ProvBudgetReached,
    /**
     * 大区 目标达成率
     */
    @SerializedName("areaRetailSalesAmountReachedList")
    private val areaRetailSalesAmountReachedList: ProvBudgetReached,

    /**
     * 大区 毛利率
     */
    @SerializedName("areaSalesMarginRateList")
    private val areaSalesMarginRateList: lastYearCustomerOrderPriceTimeSlot,

    /**
     * 大区 毛利额
     */
    @SerializedName("areaSalesMarginList")
    private val areaSalesMarginList: lastYearCustomerOrderPriceTimeSlot,

    /**
     * 会员
     */
    @SerializedName("memberSalesAmountReached")
    private val memberSalesAmountReached: RetailSalesAmountReached,
    /**
     * 下线
     */
    @SerializedName("retailSalesUnderlineAmountReached")
    private val retailSalesUnderlineAmountReached: RetailSalesAmountReached,
    /**
     * 线上
     */
    @SerializedName("retailSalesOnlineAmountReached")
    private val retailSalesOnlineAmountReached: RetailSalesAmountReached,
    /**
     * 大区表格
     */
    @SerializedName("provTable")
    private val provTable: ProvTable,

    /**
     * 大区销售额1
     */
    @SerializedName("retailSalesAmount")
    private val retailSalesAmount: RetailSalesAmount,

    /**
     * 大区销售额 2
     */
    @SerializedName("retailSalesAmountReached")
    private val retailSalesAmountReached: RetailSalesAmountReached,

    /**
     * 大区毛利额 较预算
     */
    @SerializedName("salesMarginBudgetReached")
    private val salesMarginBudgetReached: RetailSalesAmountReached,


    /**
     * 大区存货
     */
    @SerializedName("netInventory")
    private val netInventory: RetailSalesAmountReached,


    /**
     * 周转天数
     */
    @SerializedName("inventoryDaysOfTurnover")
    private val inventoryDaysOfTurnover: RetailSalesAmountReached,


    @SerializedName("retailSalesPassengerFlow")
    private val retailSalesPassengerFlow: RetailSalesAmountReached,

    @SerializedName("retailSalesPassengerFlowSameStoreSalesGrowth")
    private val retailSalesPassengerFlowSameStoreSalesGrowth: RetailSalesAmountReached,

    @SerializedName("retailSalesCustomerOrderPrice")
    private val retailSalesCustomerOrderPrice: RetailSalesAmountReached,

    @SerializedName("retailSalesCustomerOrderPriceSameStoreSalesGrowth")
    private val retailSalesCustomerOrderPriceSameStoreSalesGrowth: RetailSalesAmountReached,

    @SerializedName("retailSalesSalesMargin")
    private val retailSalesSalesMargin: RetailSalesAmountReached,

    @SerializedName("retailSalesSalesMarginSameStoreSalesGrowth")
    private val retailSalesSalesMarginSameStoreSalesGrowth: RetailSalesAmountReached,

    @SerializedName("retailSalesSalesMarginRate")
    private val retailSalesSalesMarginRate: RetailSalesAmountReached,

    @SerializedName("retailSalesSalesMarginSameStoreDiff")
    private val retailSalesSalesMarginSameStoreDiff: RetailSalesAmountReached,

    @SerializedName("retailSalesSalesMarginBudgetDiff")
    private val retailSalesSalesMarginBudgetDiff: RetailSalesAmountReached,

    @SerializedName("groupPurchaseSalesMargin")
    private val groupPurchaseSalesMargin: RetailSalesAmountReached,

    @SerializedName("groupPurchaseAmountSalesMarginRate")
    private val groupPurchaseAmountSalesMarginRate: RetailSalesAmountReached,

    @SerializedName("retailSalesOnlineAmount")
    private val retailSalesOnlineAmount: RetailSalesOnlineAmount,

    @SerializedName("retailSalesUnderlineAmount")
    private val retailSalesUnderlineAmount: RetailSalesUnderlineAmount,

    /**
     * 客单单价
     */
    @SerializedName("totalCustomerOrderPrice")
    private val totalCustomerOrderPrice: TotalCustomerOrderPrice,

    @SerializedName("totalPassengerFlow")
    private val totalPassengerFlow: TotalPassengerFlow,

    /**
     * 销售额 分时效
     */
    @SerializedName("salesAmountTimeSlot")
    private val salesAmountTimeSlot: SalesAmountTimeSlot,

    /**
     * 去年 销售额
     */
    @SerializedName("lastYearSalesAmountTimeSlot")
    private val lastYearSalesAmountTimeSlot_2: lastYearSalesAmountTimeSlot,

    /**
     * 小时流量 分时效
     */
    @SerializedName("passengerFlowTimeSlot")
    private val passengerFlowTimeSlot: PassengerFlowTimeSlot,

    /**
     * 去年 流量
     */
    @SerializedName("lastYearPassengerFlowTimeSlot")
    private val lastYearPassengerFlowTimeSlot_2: lastYearPassengerFlowTimeSlot,

    /**
     * 实时六渠道KPI
     */
    @SerializedName("realTimeSixChannelsKpiTabs")
    private val realTimeSixChannelsKpiTabs: ArrayList<RealTimeSixChannelsKpiTabs>,


    /**
     * 当日六渠道KPI
     */
    @SerializedName("daySixChannelsKpiTabs")
    private val daySixChannelsKpiTabs: ArrayList<ArrayList<RealTimeSixChannelsKpiTabs>>,

    /**
     * 客单价 分时效
     */
    @SerializedName("customerOrderPriceTimeSlot")
    private val customerOrderPriceTimeSlot: CustomerOrderPriceTimeSlot,

    /**
     * 去年 客单单价
     */
    @SerializedName("lastYearCustomerOrderPriceTimeSlot")
    private val lastYearCustomerOrderPriceTimeSlot_2: lastYearCustomerOrderPriceTimeSlot,

    @SerializedName("retailSalesOnlineCustomerOrderPrice")
    private val retailSalesOnlineCustomerOrderPrice_2: retailSalesOnlineCustomerOrderPrice,

    @SerializedName("retailSalesOnlinePassengerFlow")
    private val retailSalesOnlinePassengerFlow_2: retailSalesOnlinePassengerFlow,

    /**
     * 全时效 下线客单单价
     */
    @SerializedName("retailSalesUnderlineCustomerOrderPrice")
    private val retailSalesUnderlineCustomerOrderPrice_2: retailSalesUnderlineCustomerOrderPrice,

    @SerializedName("retailSalesUnderlinePassengerFlow")
    private val retailSalesUnderlinePassengerFlow_2: retailSalesUnderlinePassengerFlow,

    /**
     * 支付方式
     */
    @SerializedName("cashPaymentRatio")
    private val cashPaymentRatio: ResultItem,

    @SerializedName("bankCardPaymentRatio")
    private val bankCardPaymentRatio: ResultItem,

    @SerializedName("mobilePaymentRatio")
    private val mobilePaymentRatio: ResultItem,

    @SerializedName("prepaidCardPaymentRatio")
    private val prepaidCardPaymentRatio: ResultItem,

    @SerializedName("trafficQtySameShopInc")
    private val trafficQtySameShopInc: ResultItem,

    @SerializedName("trafficValueSameShopInc")
    private val trafficValueSameShopInc: ResultItem,

    @SerializedName("wholesaleSalesAmount")
    private val wholesaleSalesAmount: WholesaleSalesAmount



) : Parcelable
