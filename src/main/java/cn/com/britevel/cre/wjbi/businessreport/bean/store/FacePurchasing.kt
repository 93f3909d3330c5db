/*
 * Holds one record of eight String fields that Gson fills from JSON keys named in each
 * SerializedName, which match the property names, and that can travel between Android components
 * as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.store

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code and its CREATOR at build time, which is why the lint
 * check for a missing CREATOR is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class FacePurchasing(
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
        var wInsertDt: String = "") : Parcelable
