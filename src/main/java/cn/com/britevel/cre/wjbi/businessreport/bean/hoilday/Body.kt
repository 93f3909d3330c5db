/*
 * Carries the same eight text fields and JSON keys as BizTypeTableBody in a separate Parcelable
 * type, so either class reads the same JSON object.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, and a key
 * absent from the JSON leaves its field as an empty string.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Body(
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
    @SerializedName("bizTypeName")
    var bizTypeName: String = "",
    @SerializedName("bizType")
    var bizType: String = ""
):Parcelable
