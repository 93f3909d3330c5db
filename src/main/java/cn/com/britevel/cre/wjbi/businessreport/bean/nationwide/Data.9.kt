package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Data(
    @SerializedName("bizTypeNetSale")
    private val bizTypeNetSale: BizTypeNetSale,
    @SerializedName("date")
    private val date: AllDate,
    @SerializedName("netSaleSameStoreSalesGrowth")
    private val netSaleSameStoreSalesGrowth: NetSales,
    @SerializedName("netSaleSalesGrowth")
    private val netSaleSalesGrowth: NetSales,
    @SerializedName("salesMargin")
    private val salesMargin: NetSales,
    @SerializedName("salesMarginSameStoreSalesGrowth")
    private val salesMarginSameStoreSalesGrowth: NetSales,
    @SerializedName("salesMarginSalesGrowth")
    private val salesMarginSalesGrowth: NetSales,
    @SerializedName("salesMarginSameStoreDiff")
    private val salesMarginSameStoreDiff: NetSales,
    @SerializedName("salesMarginBudgetDiff")
    private val salesMarginBudgetDiff: NetSales,
    @SerializedName("salesMarginRate")
    private val salesMarginRate: NetSales,
    @SerializedName("bizTypeTable")
    private val bizTypeTable: BizTypeTable,
    @SerializedName("allTimeSlotTable")
    private val allTimeSlotTable: AllTimeSlotTable,
    @SerializedName("areaInventoryDaysOfTurnoverTable")
    private val areaInventoryDaysOfTurnoverTable: AllTimeSlotTable,
    @SerializedName("areaGroupPurchaseAmountTable")
    private val areaGroupPurchaseAmountTable: AllTimeSlotTable,
    @SerializedName("areaSalesMarginTable")
    private val areaSalesMarginTable: AllTimeSlotTable,
    @SerializedName("categoryNetSale")
    private val categoryNetSale: CategoryNetSale,
    @SerializedName("categoryTable")
    private val categoryTable: CategoryTable,
    @SerializedName("dataUpdateTime")
    private val dataUpdateTime: String,
    @SerializedName("groupPurchaseAmount")
    private val groupPurchaseAmount: GroupPurchaseAmount,
    @SerializedName("memberSalesAmount")
    private val memberSalesAmount: MemberSalesAmount,
    @SerializedName("netSales")
    private val netSales: NetSales,
    @SerializedName("netSalesBudgetReached")
    private val netSalesBudgetReached: NetSalesBudgetReached,
    @SerializedName("netSalesBudgetReachedNum")
    private val netSalesBudgetReachedNum: NetSalesBudgetReachedNum,
    @SerializedName("provBudgetReached")
    private val provBudgetReached: ProvBudgetReached,
    @SerializedName("areaRetailSalesAmountList")
    private val areaRetailSalesAmountList: ProvBudgetReached,
    @SerializedName("areaRetailSalesAmountListOrderByCode")
    private val areaRetailSalesAmountListOrderByCode: ProvBudgetReached,
    @SerializedName("areaRetailSalesAmountReachedList")
    private val areaRetailSalesAmountReachedList: ProvBudgetReached,
    @SerializedName("areaSalesMarginRateList")
    private val areaSalesMarginRateList: lastYearCustomerOrderPriceTimeSlot,
    @SerializedName("areaSalesMarginList")
    private val areaSalesMarginList: lastYearCustomerOrderPriceTimeSlot,
    @SerializedName("memberSalesAmountReached")
    private val memberSalesAmountReached: RetailSalesAmountReached,
    @SerializedName("retailSalesUnderlineAmountReached")
    private val retailSalesUnderlineAmountReached: RetailSalesAmountReached,
    @SerializedName("retailSalesOnlineAmountReached")
    private val retailSalesOnlineAmountReached: RetailSalesAmountReached,
    @SerializedName("provTable")
    private val provTable: ProvTable,
    @SerializedName("retailSalesAmount")
    private val retailSalesAmount: RetailSalesAmount,
    @SerializedName("retailSalesAmountReached")
    private val retailSalesAmountReached: RetailSalesAmountReached,
    @SerializedName("salesMarginBudgetReached")
    private val salesMarginBudgetReached: RetailSalesAmountReached,
    @SerializedName("netInventory")
    private val netInventory: RetailSalesAmountReached,
    @SerializedName("inventoryDaysOfTurnover")
    private val inventoryDaysOfTurnover: RetailSalesAmountReached,
    @SerializedName("retailSalesPassengerFlow")
    private val retailSalesPassengerFlow: RetailSalesAmountReached
) : Parcelable {

    // This explicit equals replaces the one the data class would generate. hashCode is still
    // generated from the constructor properties only. Because this equals compares every
    // constructor property, two instances it calls equal always hash the same. Any property added
    // to the constructor must also be compared here, or equal-looking objects could land in
    // different hash buckets.
    override fun equals(other: Any?): Boolean {
        // Same reference short-circuits the long field-by-field walk.
        if (this === other) {
            return true
        }
        // A data class is final, so no subclass can pass this check, which keeps equals symmetric.
        // A null or non-Data argument fails the check and falls through to return false.
        if (other is Data) {
            val data = other
            // Each == is Kotlin's null-safe equals, so a null on one side is equal only to a null
            // on the other. The chain stops at the first property that differs, so cheap or
            // often-differing properties placed early end the check sooner. Nested values such as
            // NetSales or ProvBudgetReached compare by their own equals. Two snapshots that differ
            // only in dataUpdateTime are therefore unequal, even when every figure matches.
            if (bizTypeNetSale == data.bizTypeNetSale && date == data.date
                    && netSaleSameStoreSalesGrowth == data.netSaleSameStoreSalesGrowth
                    && netSaleSalesGrowth == data.netSaleSalesGrowth
                    && salesMargin == data.salesMargin
                    && salesMarginSameStoreSalesGrowth == data.salesMarginSameStoreSalesGrowth
                    && salesMarginSalesGrowth == data.salesMarginSalesGrowth
                    && salesMarginSameStoreDiff == data.salesMarginSameStoreDiff
                    && salesMarginBudgetDiff == data.salesMarginBudgetDiff
                    && salesMarginRate == data.salesMarginRate
                    && bizTypeTable == data.bizTypeTable
                    && allTimeSlotTable == data.allTimeSlotTable
                    && areaInventoryDaysOfTurnoverTable == data.areaInventoryDaysOfTurnoverTable
                    && areaGroupPurchaseAmountTable == data.areaGroupPurchaseAmountTable
                    && areaSalesMarginTable == data.areaSalesMarginTable
                    && categoryNetSale == data.categoryNetSale
                    && categoryTable == data.categoryTable
                    && dataUpdateTime == data.dataUpdateTime
                    && groupPurchaseAmount == data.groupPurchaseAmount
                    && memberSalesAmount == data.memberSalesAmount
                    && netSales == data.netSales
                    && netSalesBudgetReached == data.netSalesBudgetReached
                    && netSalesBudgetReachedNum == data.netSalesBudgetReachedNum
                    && provBudgetReached == data.provBudgetReached
                    && areaRetailSalesAmountList == data.areaRetailSalesAmountList
                    && areaRetailSalesAmountListOrderByCode == data.areaRetailSalesAmountListOrderByCode
                    && areaRetailSalesAmountReachedList == data.areaRetailSalesAmountReachedList
                    && areaSalesMarginRateList == data.areaSalesMarginRateList
                    && areaSalesMarginList == data.areaSalesMarginList
                    && memberSalesAmountReached == data.memberSalesAmountReached
                    && retailSalesUnderlineAmountReached == data.retailSalesUnderlineAmountReached
                    && retailSalesOnlineAmountReached == data.retailSalesOnlineAmountReached
                    && provTable == data.provTable
                    && retailSalesAmount == data.retailSalesAmount
                    && retailSalesAmountReached == data.retailSalesAmountReached
                    && salesMarginBudgetReached == data.salesMarginBudgetReached
                    && netInventory == data.netInventory
                    && inventoryDaysOfTurnover == data.inventoryDaysOfTurnover
                    && retailSalesPassengerFlow == data.retailSalesPassengerFlow
                    && retailSalesPassengerFlowSameStoreSalesGrowth == data.retailSalesPassengerFlowSameStoreSalesGrowth
                    && retailSalesCustomerOrderPrice == data.retailSalesCustomerOrderPrice
                    && retailSalesCustomerOrderPriceSameStoreSalesGrowth == data.retailSalesCustomerOrderPriceSameStoreSalesGrowth
                    && retailSalesSalesMargin == data.retailSalesSalesMargin
                    && retailSalesSalesMarginSameStoreSalesGrowth == data.retailSalesSalesMarginSameStoreSalesGrowth
                    && retailSalesSalesMarginRate == data.retailSalesSalesMarginRate
                    && retailSalesSalesMarginSameStoreDiff == data.retailSalesSalesMarginSameStoreDiff
                    && retailSalesSalesMarginBudgetDiff == data.retailSalesSalesMarginBudgetDiff
                    && groupPurchaseSalesMargin == data.groupPurchaseSalesMargin
                    && groupPurchaseAmountSalesMarginRate == data.groupPurchaseAmountSalesMarginRate
                    && retailSalesOnlineAmount == data.retailSalesOnlineAmount
                    && retailSalesUnderlineAmount == data.retailSalesUnderlineAmount
                    && totalCustomerOrderPrice == data.totalCustomerOrderPrice
                    && totalPassengerFlow == data.totalPassengerFlow
                    && salesAmountTimeSlot == data.salesAmountTimeSlot
                    && lastYearSalesAmountTimeSlot_2 == data.lastYearSalesAmountTimeSlot_2
                    && passengerFlowTimeSlot == data.passengerFlowTimeSlot
                    && lastYearPassengerFlowTimeSlot_2 == data.lastYearPassengerFlowTimeSlot_2
                    && realTimeSixChannelsKpiTabs == data.realTimeSixChannelsKpiTabs
                    && daySixChannelsKpiTabs == data.daySixChannelsKpiTabs
                    && customerOrderPriceTimeSlot == data.customerOrderPriceTimeSlot
                    && lastYearCustomerOrderPriceTimeSlot_2 == data.lastYearCustomerOrderPriceTimeSlot_2
                    && retailSalesOnlineCustomerOrderPrice_2 == data.retailSalesOnlineCustomerOrderPrice_2
                    && retailSalesOnlinePassengerFlow_2 == data.retailSalesOnlinePassengerFlow_2
                    && retailSalesUnderlineCustomerOrderPrice_2 == data.retailSalesUnderlineCustomerOrderPrice_2
                    && retailSalesUnderlinePassengerFlow_2 == data.retailSalesUnderlinePassengerFlow_2
                    && cashPaymentRatio == data.cashPaymentRatio
                    && bankCardPaymentRatio == data.bankCardPaymentRatio
                    && mobilePaymentRatio == data.mobilePaymentRatio
                    && prepaidCardPaymentRatio == data.prepaidCardPaymentRatio
                    && trafficQtySameShopInc == data.trafficQtySameShopInc
                    && trafficValueSameShopInc == data.trafficValueSameShopInc
                    && wholesaleSalesAmount == data.wholesaleSalesAmount) {
                // Reached only when every listed property matched, including properties that are
                // not constructor parameters.
                return true
            }
        }
        // Covers a null argument, a non-Data argument, and any Data with at least one differing
        // property.
        return false
    }
}
