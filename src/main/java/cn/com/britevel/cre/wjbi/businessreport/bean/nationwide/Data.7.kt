package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Several keys share one Kotlin type (the four tables use AllTimeSlotTable, many totals use
 * RetailSalesAmountReached), so those JSON objects must have the same shape, and changing a shared
 * type changes all of them.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Data(
    @SerializedName("bizTypeNetSale")
    val bizTypeNetSale: BizTypeNetSale,
    @SerializedName("date")
    val date: AllDate,
    @SerializedName("netSaleSameStoreSalesGrowth")
    val netSaleSameStoreSalesGrowth: NetSales,
    @SerializedName("netSaleSalesGrowth")
    val netSaleSalesGrowth: NetSales,
    @SerializedName("salesMarginRate")
    val salesMarginRate: NetSales,
    @SerializedName("bizTypeTable")
    val bizTypeTable: BizTypeTable,
    @SerializedName("allTimeSlotTable")
    val allTimeSlotTable: AllTimeSlotTable,
    @SerializedName("areaInventoryDaysOfTurnoverTable")
    val areaInventoryDaysOfTurnoverTable: AllTimeSlotTable,
    @SerializedName("areaGroupPurchaseAmountTable")
    val areaGroupPurchaseAmountTable: AllTimeSlotTable,
    @SerializedName("areaSalesMarginTable")
    val areaSalesMarginTable: AllTimeSlotTable,
    @SerializedName("categoryNetSale")
    val categoryNetSale: CategoryNetSale,
    @SerializedName("categoryTable")
    val categoryTable: CategoryTable,
    @SerializedName("dataUpdateTime")
    val dataUpdateTime: String,
    @SerializedName("groupPurchaseAmount")
    val groupPurchaseAmount: GroupPurchaseAmount,
    @SerializedName("memberSalesAmount")
    val memberSalesAmount: MemberSalesAmount,
    @SerializedName("netSales")
    val netSales: NetSales,
    @SerializedName("netSalesBudgetReached")
    val netSalesBudgetReached: NetSalesBudgetReached,
    @SerializedName("netSalesBudgetReachedNum")
    val netSalesBudgetReachedNum: NetSalesBudgetReachedNum,
    @SerializedName("provBudgetReached")
    val provBudgetReached: ProvBudgetReached,
    @SerializedName("areaRetailSalesAmountList")
    val areaRetailSalesAmountList: ProvBudgetReached,
    @SerializedName("areaRetailSalesAmountListOrderByCode")
    val areaRetailSalesAmountListOrderByCode: ProvBudgetReached,
    @SerializedName("areaRetailSalesAmountReachedList")
    val areaRetailSalesAmountReachedList: ProvBudgetReached,
    @SerializedName("areaSalesMarginRateList")
    val areaSalesMarginRateList: lastYearCustomerOrderPriceTimeSlot,
    @SerializedName("areaSalesMarginList")
    val areaSalesMarginList: lastYearCustomerOrderPriceTimeSlot,
    @SerializedName("memberSalesAmountReached")
    val memberSalesAmountReached: RetailSalesAmountReached,
    @SerializedName("retailSalesUnderlineAmountReached")
    val retailSalesUnderlineAmountReached: RetailSalesAmountReached,
    @SerializedName("retailSalesOnlineAmountReached")
    val retailSalesOnlineAmountReached: RetailSalesAmountReached,
    @SerializedName("provTable")
    val provTable: ProvTable,
    @SerializedName("retailSalesAmount")
    val retailSalesAmount: RetailSalesAmount,
    @SerializedName("retailSalesAmountReached")
    val retailSalesAmountReached: RetailSalesAmountReached,
    @SerializedName("salesMarginBudgetReached")
    val salesMarginBudgetReached: RetailSalesAmountReached,
    @SerializedName("netInventory")
    val netInventory: RetailSalesAmountReached,
    @SerializedName("inventoryDaysOfTurnover")
    val inventoryDaysOfTurnover: RetailSalesAmountReached,
    @SerializedName("retailSalesPassengerFlow")
    val retailSalesPassengerFlow: RetailSalesAmountReached,
    @SerializedName("retailSalesPassengerFlowSameStoreSalesGrowth")
    val retailSalesPassengerFlowSameStoreSalesGrowth:
        RetailSalesAmountReached,
    @SerializedName("retailSalesCustomerOrderPrice")
    val retailSalesCustomerOrderPrice: RetailSalesAmountReached,
    @SerializedName("retailSalesCustomerOrderPriceSameStoreSalesGrowth")
    val retailSalesCustomerOrderPriceSameStoreSalesGrowth:
        RetailSalesAmountReached,
    @SerializedName("retailSalesSalesMargin")
    val retailSalesSalesMargin: RetailSalesAmountReached
) : Parcelable
