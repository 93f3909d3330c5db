package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelsKpiTabBean
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Data(
        @SerializedName("bizTypeNetSale") private var bizTypeNetSale: BizTypeNetSale
        , @SerializedName("date") private var date: AllDate
        , @SerializedName("netSaleSameStoreSalesGrowth") private var netSaleSameStoreSalesGrowth: NetSales
        , @SerializedName("netSaleSalesGrowth") private var netSaleSalesGrowth: NetSales
        , @SerializedName("salesMargin") private var salesMargin: NetSales
        , @SerializedName("salesMarginSameStoreSalesGrowth") private var salesMarginSameStoreSalesGrowth: NetSales
        , @SerializedName("salesMarginSalesGrowth") private var salesMarginSalesGrowth: NetSales
        , @SerializedName("salesMarginSameStoreDiff") private var salesMarginSameStoreDiff: NetSales
        , @SerializedName("salesMarginBudgetDiff") private var salesMarginBudgetDiff: NetSales
        , @SerializedName("salesMarginRate") private var salesMarginRate: NetSales
        , @SerializedName("bizTypeTable") private var bizTypeTable: BizTypeTable
        , @SerializedName("allTimeSlotTable") private var allTimeSlotTable: AllTimeSlotTable
        , @SerializedName("areaInventoryDaysOfTurnoverTable") private var areaInventoryDaysOfTurnoverTable: AllTimeSlotTable
        , @SerializedName("areaGroupPurchaseAmountTable") private var areaGroupPurchaseAmountTable: AllTimeSlotTable
        , @SerializedName("areaSalesMarginTable") private var areaSalesMarginTable: AllTimeSlotTable
        , @SerializedName("categoryNetSale") private var categoryNetSale: CategoryNetSale
        , @SerializedName("categoryTable") private var categoryTable: CategoryTable
        , @SerializedName("dataUpdateTime") private var dataUpdateTime: String
        , @SerializedName("groupPurchaseAmount") private var groupPurchaseAmount: GroupPurchaseAmount
        , @SerializedName("memberSalesAmount") private var memberSalesAmount: MemberSalesAmount
        , @SerializedName("netSales") private var netSales: NetSales
        , @SerializedName("netSalesBudgetReached") private var netSalesBudgetReached: NetSalesBudgetReached
        , @SerializedName("netSalesBudgetReachedNum") private var netSalesBudgetReachedNum: NetSalesBudgetReachedNum
        , @SerializedName("provBudgetReached") private var provBudgetReached: ProvBudgetReached
        , @SerializedName("areaRetailSalesAmountList") private var areaRetailSalesAmountList: ProvBudgetReached
        , @SerializedName("areaRetailSalesAmountListOrderByCode") private var areaRetailSalesAmountListOrderByCode: ProvBudgetReached
        , @SerializedName("areaRetailSalesAmountReachedList") private var areaRetailSalesAmountReachedList: ProvBudgetReached
        , @SerializedName("areaSalesMarginRateList") private var areaSalesMarginRateList: lastYearCustomerOrderPriceTimeSlot
        , @SerializedName("areaSalesMarginList") private var areaSalesMarginList: lastYearCustomerOrderPriceTimeSlot
        , @SerializedName("memberSalesAmountReached") private var memberSalesAmountReached: RetailSalesAmountReached
        , @SerializedName("retailSalesUnderlineAmountReached") private var retailSalesUnderlineAmountReached: RetailSalesAmountReached
        , @SerializedName("retailSalesOnlineAmountReached") private var retailSalesOnlineAmountReached: RetailSalesAmountReached
        , @SerializedName("provTable") private var provTable: ProvTable
        , @SerializedName("retailSalesAmount") private var retailSalesAmount: RetailSalesAmount
        , @SerializedName("retailSalesAmountReached") private var retailSalesAmountReached: RetailSalesAmountReached
        , @SerializedName("salesMarginBudgetReached") private var salesMarginBudgetReached: RetailSalesAmountReached
        , @SerializedName("netInventory") private var netInventory: RetailSalesAmountReached
        , @SerializedName("inventoryDaysOfTurnover") private var inventoryDaysOfTurnover: RetailSalesAmountReached
        , @SerializedName("retailSalesPassengerFlow") private var retailSalesPassengerFlow: RetailSalesAmountReached
        , @SerializedName("retailSalesPassengerFlowSameStoreSalesGrowth") private var retailSalesPassengerFlowSameStoreSalesGrowth: RetailSalesAmountReached
        , @SerializedName("retailSalesCustomerOrderPrice") private var retailSalesCustomerOrderPrice: RetailSalesAmountReached
        , @SerializedName("retailSalesCustomerOrderPriceSameStoreSalesGrowth") private var retailSalesCustomerOrderPriceSameStoreSalesGrowth: RetailSalesAmountReached
        , @SerializedName("retailSalesSalesMargin") private var retailSalesSalesMargin: RetailSalesAmountReached
        , @SerializedName("retailSalesSalesMarginSameStoreSalesGrowth") private var retailSalesSalesMarginSameStoreSalesGrowth: RetailSalesAmountReached
        , @SerializedName("retailSalesSalesMarginRate") private var retailSalesSalesMarginRate: RetailSalesAmountReached
        , @SerializedName("retailSalesSalesMarginSameStoreDiff") private var retailSalesSalesMarginSameStoreDiff: RetailSalesAmountReached
        , @SerializedName("retailSalesSalesMarginBudgetDiff") private var retailSalesSalesMarginBudgetDiff: RetailSalesAmountReached
        , @SerializedName("groupPurchaseSalesMargin") private var groupPurchaseSalesMargin: RetailSalesAmountReached
        , @SerializedName("groupPurchaseAmountSalesMarginRate") private var groupPurchaseAmountSalesMarginRate: RetailSalesAmountReached
        , @SerializedName("retailSalesOnlineAmount") private var retailSalesOnlineAmount: RetailSalesOnlineAmount
        , @SerializedName("retailSalesUnderlineAmount") private var retailSalesUnderlineAmount: RetailSalesUnderlineAmount
        , @SerializedName("totalCustomerOrderPrice") private var totalCustomerOrderPrice: TotalCustomerOrderPrice
        , @SerializedName("totalPassengerFlow") private var totalPassengerFlow: TotalPassengerFlow
        , @SerializedName("salesAmountTimeSlot") private var salesAmountTimeSlot: SalesAmountTimeSlot
        , @SerializedName("lastYearSalesAmountTimeSlot") private var lastYearSalesAmountTimeSlot: lastYearSalesAmountTimeSlot
        , @SerializedName("passengerFlowTimeSlot") private var passengerFlowTimeSlot: PassengerFlowTimeSlot
        , @SerializedName("lastYearPassengerFlowTimeSlot") private var lastYearPassengerFlowTimeSlot: lastYearPassengerFlowTimeSlot
        , @SerializedName("realTimeSixChannelsKpiTabs") private var realTimeSixChannelsKpiTabs: ArrayList<ChannelsKpiTabBean>
        , @SerializedName("daySixChannelsKpiTabs") private var daySixChannelsKpiTabs: ArrayList<ChannelsKpiTabBean>
        , @SerializedName("customerOrderPriceTimeSlot") private var customerOrderPriceTimeSlot: CustomerOrderPriceTimeSlot
        , @SerializedName("lastYearCustomerOrderPriceTimeSlot") private var lastYearCustomerOrderPriceTimeSlot: lastYearCustomerOrderPriceTimeSlot
        , @SerializedName("retailSalesOnlineCustomerOrderPrice") private var retailSalesOnlineCustomerOrderPrice: retailSalesOnlineCustomerOrderPrice
        , @SerializedName("retailSalesOnlinePassengerFlow") private var retailSalesOnlinePassengerFlow: retailSalesOnlinePassengerFlow
        , @SerializedName("retailSalesUnderlineCustomerOrderPrice") private var retailSalesUnderlineCustomerOrderPrice: retailSalesUnderlineCustomerOrderPrice
        , @SerializedName("retailSalesUnderlinePassengerFlow") private var retailSalesUnderlinePassengerFlow: retailSalesUnderlinePassengerFlow
        , @SerializedName("cashPaymentRatio") private var cashPaymentRatio: ResultItem
        , @SerializedName("bankCardPaymentRatio") private var bankCardPaymentRatio: ResultItem
        , @SerializedName("mobilePaymentRatio") private var mobilePaymentRatio: ResultItem
        , @SerializedName("prepaidCardPaymentRatio") private var prepaidCardPaymentRatio: ResultItem
        , @SerializedName("trafficQtySameShopInc") private var trafficQtySameShopInc: ResultItem
        , @SerializedName("trafficValueSameShopInc") private var trafficValueSameShopInc: ResultItem
        , @SerializedName("wholesaleSalesAmount") private var wholesaleSalesAmount: WholesaleSalesAmount
):Parcelable
