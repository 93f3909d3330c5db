/*
 * Holds one nationwide business-report response as Gson-mapped beans that can be passed through an
 * Android Parcel. Gson fills each property from the JSON key named in its @SerializedName, so
 * Kotlin property names may differ from the wire keys. @Parcelize generates the Parcel writing and
 * reading code from the constructor properties in declaration order. Nested types cover category
 * splits, budget status flags and table rows. Sibling beans in this package supply the other
 * property types.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Data(
    @SerializedName("allTypeCategoryNetSale")
    val allTypeCategoryNetSale: CategoryNetSale,
    @SerializedName("areaRetailSalesAmountList")
    var areaRetailSalesAmountList: ProvBudgetReached,
    @SerializedName("areaRetailSalesAmountListOrderByCode")
    var areaRetailSalesAmountListOrderByCode: ProvBudgetReached,
    @SerializedName("areaRetailSalesAmountReachedList")
    var areaRetailSalesAmountReachedList: ProvBudgetReached,
    @SerializedName("areaSalesMarginList")
    var areaSalesMarginList: lastYearCustomerOrderPriceTimeSlot,
    @SerializedName("areaSalesMarginRateList")
    var areaSalesMarginRateList: lastYearCustomerOrderPriceTimeSlot,
    @SerializedName("areaSalesMarginTable")
    var areaSalesMarginTable: AllTimeSlotTable,
    @SerializedName("categoryNetSale")
    var categoryNetSale: CategoryNetSale,
    @SerializedName("categoryTable")
    var categoryTable: CategoryTable,
    @SerializedName("dataUpdateTime")
    var dataUpdateTime: String,
    @SerializedName("groupPurchaseAmount")
    var groupPurchaseAmount: GroupPurchaseAmount,
    @SerializedName("inventoryDaysOfTurnover")
    var inventoryDaysOfTurnover: RetailSalesAmountReached,
    @SerializedName("lastYearAllTypeCategoryNetSale")
    val lastYearAllTypeCategoryNetSale: CategoryNetSale,
    @SerializedName("lastYearAveArea")
    val lastYearAveArea: String,
    @SerializedName("lastYearCategoryNetSale")
    val lastYearCategoryNetSale: CategoryNetSale,
    @SerializedName("lastYearCustomerOrderPrice")
    val lastYearCustomerOrderPrice: String,
    @SerializedName("lastYearFinishingPassengerNum")
    val lastYearFinishingPassengerNum: String,
    @SerializedName("lastYearGroupPurchaseAmount")
    val lastYearGroupPurchaseAmount: GroupPurchaseAmount,
    @SerializedName("lastYearMemberSalesAmount")
    val lastYearMemberSalesAmount: MemberSalesAmount,
    @SerializedName("lastYearNetSales")
    val lastYearNetSales: NetSales,
    @SerializedName("lastYearNetSalesBudgetReached")
    val lastYearNetSalesBudgetReached: NetSalesBudgetReached,
    @SerializedName("lastYearNetSalesBudgetReachedNum")
    val lastYearNetSalesBudgetReachedNum: NetSalesBudgetReachedNum,
    @SerializedName("lastYearProvBudgetReached")
    val lastYearProvBudgetReached: ProvBudgetReached,
    @SerializedName("lastYearProvTable")
    val lastYearProvTable: ProvTable,
    @SerializedName("lastYearRetailSalesAmountAchievementRate")
    val lastYearRetailSalesAmountAchievementRate: String,
    @SerializedName("lastYearTotalNetSales")
    val lastYearTotalNetSales: String,
    @SerializedName("lastYearTotalRetailSales")
    val lastYearTotalRetailSales: String,
    @SerializedName("memberSalesAmount")
    var memberSalesAmount: MemberSalesAmount,
    @SerializedName("memberSalesAmountReached")
    var memberSalesAmountReached: RetailSalesAmountReached,
    @SerializedName("netInventory")
    var netInventory: RetailSalesAmountReached,
    @SerializedName("netSales")
    var netSales: NetSales,
    @SerializedName("netSalesBudgetReached")
    var netSalesBudgetReached: NetSalesBudgetReached,
    @SerializedName("netSalesBudgetReachedNum")
    var netSalesBudgetReachedNum: NetSalesBudgetReachedNum,
    @SerializedName("provBudgetReached")
    var provBudgetReached: ProvBudgetReached,
    @SerializedName("provTable")
    var provTable: ProvTable,
    @SerializedName("retailSalesAmount")
    var retailSalesAmount: RetailSalesAmount,
    @SerializedName("retailSalesAmountReached")
    var retailSalesAmountReached: RetailSalesAmountReached,
    @SerializedName("retailSalesCustomerOrderPrice")
    var retailSalesCustomerOrderPrice: RetailSalesAmountReached,
    @SerializedName("retailSalesCustomerOrderPriceSameStoreSalesGrowth")
    var retailSalesCustomerOrderPriceSameStoreSalesGrowth: RetailSalesAmountReached,
    @SerializedName("retailSalesOnlineAmountReached")
    var retailSalesOnlineAmountReached: RetailSalesAmountReached,
    @SerializedName("retailSalesPassengerFlow")
    var retailSalesPassengerFlow: RetailSalesAmountReached,
    @SerializedName("retailSalesPassengerFlowSameStoreSalesGrowth")
    var retailSalesPassengerFlowSameStoreSalesGrowth: RetailSalesAmountReached,
    @SerializedName("retailSalesSalesMargin")
    var retailSalesSalesMargin: RetailSalesAmountReached,
    @SerializedName("retailSalesSalesMarginRate")
    var retailSalesSalesMarginRate: RetailSalesAmountReached,
    @SerializedName("retailSalesSalesMarginSameStoreDiff")
    var retailSalesSalesMarginSameStoreDiff: RetailSalesAmountReached,
    @SerializedName("retailSalesSalesMarginSameStoreSalesGrowth")
    var retailSalesSalesMarginSameStoreSalesGrowth: RetailSalesAmountReached,
    @SerializedName("retailSalesUnderlineAmountReached")
    var retailSalesUnderlineAmountReached: RetailSalesAmountReached,
    @SerializedName("salesMarginBudgetReached")
    var salesMarginBudgetReached: RetailSalesAmountReached
) : Parcelable {
    // Net sales split into three category buckets, each kept as the raw string from the JSON. This
    // one type is reused for the current, last-year and all-type category figures on Data, so any
    // change here affects all of those properties at once.
    @Parcelize
    data class CategoryNetSale(
        @SerializedName("foodBever")
        val foodBever: String,
        @SerializedName("fruitVege")
        val fruitVege: String,
        @SerializedName("nonFoodStaple")
        val nonFoodStaple: String
    ) : Parcelable

    // Budget-reached status per category, read from capitalised JSON keys such as "AllStatus" and
    // "FreshFruitStatus". The Kotlin names keep those keys in camel case, including aLLStatusColor
    // for "ALLStatusColor". Statuses and the colour value are opaque strings that the code here
    // does not check.
    @Parcelize
    data class NetSalesBudgetReached(
        @SerializedName("ALLStatusColor")
        val aLLStatusColor: String,
        @SerializedName("AllStatus")
        val allStatus: String,
        @SerializedName("FoodBeverageStatus")
        val foodBeverageStatus: String,
        @SerializedName("FreshFruitStatus")
        val freshFruitStatus: String,
        @SerializedName("NonFoodBasicStatus")
        val nonFoodBasicStatus: String
    ) : Parcelable

    // One flag per store type saying whether its net-sales budget was reached. These are primitive
    // Booleans, so a key missing from the JSON reads as false after Gson parsing rather than null.
    @Parcelize
    data class NetSalesBudgetReachedNum(
        @SerializedName("allTypeNetSalesBudgetReached")
        val allTypeNetSalesBudgetReached: Boolean,
        @SerializedName("commerceTypeNetSalesBudgetReached")
        val commerceTypeNetSalesBudgetReached: Boolean,
        @SerializedName("directTypeNetSalesBudgetReached")
        val directTypeNetSalesBudgetReached: Boolean,
        @SerializedName("franchiseTypeNetSalesBudgetReached")
        val franchiseTypeNetSalesBudgetReached: Boolean
    ) : Parcelable

    // One row of the category table: a type label with daily and tally figures for sales and rate,
    // plus a colour string for the rate. All values are strings as sent by the server, so sorting
    // or comparing them as numbers needs an explicit parse.
    @Parcelize
    data class CategoryTable(
        @SerializedName("rateColor")
        val rateColor: String,
        @SerializedName("rateDaily")
        val rateDaily: String,
        @SerializedName("rateTally")
        val rateTally: String,
        @SerializedName("salesDaily")
        val salesDaily: String,
        @SerializedName("salesTally")
        val salesTally: String,
        @SerializedName("type")
        val type: String
    ) : Parcelable

    // Per-region lists of margin rows under the keys "AreaAll", "AreaEast", "AreaSouth" and
    // "AreaSouthwest". Each list is written into the Parcel in order, so element order survives a
    // round trip through the Parcel. Unlike the other nested types, this class carries its own
    // ParcelCreator lint suppression.
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class AreaSalesMarginList(
        @SerializedName("AreaAll")
        val areaAll: List<AreaAll>,
        @SerializedName("AreaEast")
        val areaEast: List<AreaEast>,
        @SerializedName("AreaSouth")
        val areaSouth: List<AreaSouth>,
        @SerializedName("AreaSouthwest")
        val areaSouthwest: List<AreaSouthwest>
    ) : Parcelable
}
