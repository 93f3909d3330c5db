/*
 * Holds one area's row of the monthly business report: Gson fills each field from the JSON key
 * named in its SerializedName, and Parcelize makes the row Parcelable. Every field is a String
 * that defaults to empty, so all numbers arrive as already formatted text. Because every parameter
 * has a default, Kotlin also generates a no-argument constructor.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR at compile time, so the lint check for a missing CREATOR is
 * suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class AreaTableBody(
        @SerializedName("netSales")var netSales: String = "",
        @SerializedName("passengerFlow")var passengerFlow: String = "",
        @SerializedName("grossProfitRate")var grossProfitRate: String = "",
        @SerializedName("customerOrderPrice")var customerOrderPrice: String = "",
        @SerializedName("netInventory")var netInventory: String = "",
        @SerializedName("inventoryDaysOfTurnover")var inventoryDaysOfTurnover: String = "",
        @SerializedName("areaName")var areaName: String = "",
        @SerializedName("areaCode")var areaCode: String = ""
        ) : Parcelable
