/*
 * Models one area row of a report table as parsed by Gson, identified by areaName and areaCode.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * All metrics, money amounts included, are kept as Strings, so any arithmetic needs parsing first;
 * each field defaults to an empty string.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class AreaTableBody(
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
    @SerializedName("areaName")
    var areaName: String = "",
    @SerializedName("areaCode")
    var areaCode: String = ""
):Parcelable
