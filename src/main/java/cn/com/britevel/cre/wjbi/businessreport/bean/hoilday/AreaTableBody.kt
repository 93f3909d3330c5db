/*
 * One row of an area table, keyed by areaName and areaCode, whose figures are kept as the strings
 * the JSON gives and are never parsed here.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Since every parameter has a default, Kotlin emits a no-arg constructor, so a key missing from
 * the JSON leaves an empty string.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class AreaTableBody (
    @SerializedName("netSales")
    var netSales: String = "",
    @SerializedName("passengerFlow")
    var passengerFlow: String = "",
    @SerializedName("grossProfitRate")
    var grossProfitRate: String = "",
    @SerializedName("customerOrderPrice")
    var customerOrderPrice: String = "",
    @SerializedName("netInventory")
    var netInventory: String = "",
    @SerializedName("inventoryDaysOfTurnover")
    var inventoryDaysOfTurnover: String = "",
    @SerializedName("areaName")
    var areaName: String = "",
    @SerializedName("areaCode")
    var areaCode: String = ""
):Parcelable
