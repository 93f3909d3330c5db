/*
 * Holds one row of the today business report: six metric values plus a business type code and
 * name, all kept as strings. Gson fills it through the SerializedName keys, and Parcelize lets it
 * pass between Android components.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.today

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR, so the lint warning about a missing one is suppressed here.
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
) : Parcelable
