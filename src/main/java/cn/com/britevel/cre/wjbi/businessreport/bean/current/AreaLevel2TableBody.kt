/*
 * Holds one shop's row of a regional sales table, filled from JSON by Gson through the serialized
 * names and passed between Android components as a Parcelable. Every metric, numeric ones such as
 * sales amount or gross profit rate included, is kept as a String, so any formatting or arithmetic
 * is left to the code that reads it.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class AreaLevel2TableBody(
    @SerializedName("salesAmount")
    var salesAmount: String = "",

    @SerializedName("passengerFlow")
    var passengerFlow: String = "",

    @SerializedName("customerOrderPrice")
    var customerOrderPrice: String = "",

    @SerializedName("o2oSalesAmount")
    var o2oSalesAmount: String = "",

    @SerializedName("groupPurchaseAmount")
    var groupPurchaseAmount: String = "",

    @SerializedName("budgetReached")
    var budgetReached: String = "",

    @SerializedName("shopName")
    var shopName: String = "",

    @SerializedName("shopCode")
    var shopCode: String = "",

    @SerializedName("grossProfitRate")
    var grossProfitRate: String = "",

    @SerializedName("netInventory")
    var netInventory: String = "",

    @SerializedName("inventoryDaysOfTurnover")
    var inventoryDaysOfTurnover: String = ""
) : Parcelable
