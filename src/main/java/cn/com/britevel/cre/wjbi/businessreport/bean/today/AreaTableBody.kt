/*
 * Holds one area's row of figures, such as net sales, passenger flow, gross profit rate and
 * inventory turnover days, tagged with the area name and code.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.today

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Each figure is held as a String with an empty default, so this class does no numeric parsing,
 * and a missing key leaves the value empty.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class AreaTableBody(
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
