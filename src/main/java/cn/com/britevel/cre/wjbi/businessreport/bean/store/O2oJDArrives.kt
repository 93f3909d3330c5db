/*
 * Holds one store report record with the same eight string keys as O2oCrvApp, read by Gson from
 * JSON and passed between Android components as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.store

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The ParcelCreator lint check is suppressed because Parcelize supplies CREATOR at compile time;
 * since each field defaults to an empty string, Kotlin emits a no-argument constructor and any
 * missing key stays an empty string.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class O2oJDArrives(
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
