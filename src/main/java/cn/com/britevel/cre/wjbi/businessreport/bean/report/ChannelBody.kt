/*
 * Holds one row of channel figures, each kept as the text found under the JSON key of the same
 * name.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.report

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Nothing is converted here, so any code that reads these as numbers must cope with empty strings.
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class ChannelBody(
    @SerializedName("channelName")
    var channelName: String = "",
    @SerializedName("netSales")
    var netSales: String = "",
    @SerializedName("trafficQty")
    var trafficQty: String = "",
    @SerializedName("trafficValue")
    var trafficValue: String = "",
    @SerializedName("shopQty")
    var shopQty: String = ""
): Parcelable
