/*
 * Holds one area's row of channel metrics, keyed by areaCode and areaName, as Gson reads it from
 * JSON. Every metric, including sales, profit rate and inventory turnover, stays a String, so
 * callers must parse or format the values themselves.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ChannelBody(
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
) : Parcelable
