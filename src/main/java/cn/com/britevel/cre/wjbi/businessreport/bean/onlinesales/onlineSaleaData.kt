/*
 * Holds one online-sales (O2O) report response, which Gson fills by matching each JSON key to the
 * property carrying the same SerializedName. Because every constructor parameter has a default,
 * Kotlin also generates a no-argument constructor, so a key missing from the response leaves a
 * fresh default object, or an empty list for o2oChannelSaleOverview, rather than null. The whole
 * report can then be passed between Android components as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code and CREATOR from the constructor properties, so the lint
 * check for a missing CREATOR is suppressed. Every property type must itself be something the
 * Parcel can write, such as a Parcelable class or a list of them. The JSON key o2oSaleOrdersCntBar
 * maps to the property o2oSaleProOrdersCntBar, so a property can be renamed freely only if its
 * SerializedName value still matches the server key.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class onlineSaleaData (
        @SerializedName("averagePickingTime")
        var averagePickingTime: AveragePickingTime = AveragePickingTime(),
        @SerializedName("budgetReached")
        var budgetReached: BudgetReached = BudgetReached(),
        @SerializedName("budgetReachedNum")
        var budgetReachedNum: BudgetReachedNum = BudgetReachedNum(),
        @SerializedName("completedOrderCount")
        var completedOrderCount: CompletedOrderCount = CompletedOrderCount(),
        @SerializedName("coverageRace")
        var coverageRace: CoverageRace = CoverageRace(),
        @SerializedName("currentOpenShops")
        var currentOpenShops: CurrentOpenShops = CurrentOpenShops(),
        @SerializedName("date")
        var date: Date = Date(),
        @SerializedName("o2oChannelOrderRatePie")
        var o2oChannelOrderRatePie: O2oChannelOrderRatePie = O2oChannelOrderRatePie(),
        @SerializedName("o2oChannelSaleOverview")
        var o2oChannelSaleOverview: List<O2oChannelSaleOverview> = listOf(),
        @SerializedName("o2oChannelShopsCoverageRaceTable")
        var o2oChannelShopsCoverageRaceTable: O2oChannelShopsCoverageRaceTable = O2oChannelShopsCoverageRaceTable(),
        @SerializedName("o2oCustomerOrderPrice")
        var o2oCustomerOrderPrice: O2oCustomerOrderPrice = O2oCustomerOrderPrice(),
        @SerializedName("o2oOrderCount")
        var o2oOrderCount: O2oOrderCount = O2oOrderCount(),
        @SerializedName("o2oSaleOrdersCntBar")
        var o2oSaleProOrdersCntBar: O2oSaleProOrdersCntBar = O2oSaleProOrdersCntBar(),
        @SerializedName("o2oChannelSaleDetail")
        var o2oChannelSaleDetail: o2oChannelSaleDetail = o2oChannelSaleDetail(),
        @SerializedName("o2oShops")
        var o2oShops: O2oShops = O2oShops(),
        @SerializedName("o2oSaleValueTop")
        var o2oSaleValueTop: O2oSaleValueTop = O2oSaleValueTop(),
        @SerializedName("o2oTotalSalesAmount")
        var o2oTotalSalesAmount: O2oTotalSalesAmount = O2oTotalSalesAmount(),
        @SerializedName("o2ochannelSaleRatePie")
        var o2ochannelSaleRatePie: O2ochannelSaleRatePie = O2ochannelSaleRatePie(),
        @SerializedName("obeyingContractsRate")
        var obeyingContractsRate: ObeyingContractsRate = ObeyingContractsRate(),
        @SerializedName("overallPercent")
        var overallPercent: OverallPercent = OverallPercent(),
        @SerializedName("stockoutOrderCount")
        var stockoutOrderCount: StockoutOrderCount = StockoutOrderCount(),
        @SerializedName("o2oSaleChannelOrderBar")
        var o2oSaleChannelOrderBar: o2oSaleChannelOrderBar = o2oSaleChannelOrderBar(),
        @SerializedName("stockoutRate")
        var stockoutRate: StockoutRate = StockoutRate()
):Parcelable
