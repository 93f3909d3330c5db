/*
 * Holds one row of a store-level sales table, with every figure kept as a string read from JSON by
 * Gson, one field per key. It is Parcelable so a row can pass between Android components.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys missing
 * from the JSON leave fields as empty strings.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class BizTypeLevel2TableBody(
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
    var shopCode: String = ""
): Parcelable
