/*
 * Holds eight string fields, each mapped by Gson to the JSON key of the same name, and made
 * Parcelable so one record can travel in a Bundle or Intent.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.store

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is a String defaulting to empty, so callers must parse any figure themselves, and a
 * missing key yields empty text rather than zero.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class hungry(
    @SerializedName("atv")
    var atv: String = "",
    @SerializedName("channelCode")
    var channelCode: String = "",
    @SerializedName("channelName")
    var channelName: String = "",
    @SerializedName("dayWid")
    var dayWid: String = "",
    @SerializedName("shopCode")
    var shopCode: String = "",
    @SerializedName("tranAmount")
    var tranAmount: String = "",
    @SerializedName("tranValue")
    var tranValue: String = "",
    @SerializedName("wInsertDt")
    var wInsertDt: String = ""
) : Parcelable
