/*
 * Carries one channel's sales figures as Gson reads them from JSON. Every field is a String that
 * defaults to empty, so callers must parse any number themselves. Being Parcelable lets it travel
 * in an Intent or Bundle.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class O2oChannelSaleOverview(
    @SerializedName("channelId")
    var channelId: String = "",
    @SerializedName("orderCnt")
    var orderCnt: String = "",
    @SerializedName("channelName")
    var channelName: String = "",
    @SerializedName("orderTotalAmt")
    var orderTotalAmt: String = "",
    @SerializedName("orderCancelledCnt")
    var orderCancelledCnt: String = "",
    @SerializedName("orderCount")
    var orderCount: String = "",
    @SerializedName("salesAmount")
    var salesAmount: String = "",
    @SerializedName("customerOrderPrice")
    var customerOrderPrice: String = ""
) : Parcelable
