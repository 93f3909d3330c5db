/*
 * Holds one shop's row of the report table, filled by Gson from the JSON names given in each
 * SerializedName. Every figure, budgetReached included, is kept as a String and is not parsed
 * here.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from these constructor properties, so the values in the var
 * fields at the time of parceling are what get written.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ShopTableBody(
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
) : Parcelable
