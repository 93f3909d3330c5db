/*
 * Holds one table row for a business type, with every figure kept as the string the JSON gives, so
 * values such as the gross profit rate are carried unparsed and must be converted before any
 * arithmetic.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Each field defaults to an empty string, so a key missing from the JSON leaves that cell empty
 * rather than null when Gson builds the object through the generated no-argument constructor.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class BizTypeTableBody(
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
) : Parcelable
