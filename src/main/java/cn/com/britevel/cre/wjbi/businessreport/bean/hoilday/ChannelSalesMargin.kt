/*
 * Carries a text/value pair that Gson maps from the JSON keys "text" and "value", and can pass
 * between Android components as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Both fields default to empty strings when Gson finds no matching key.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ChannelSalesMargin(
        @SerializedName(value = "text")
        var text: String = "",
        @SerializedName(value = "value")
        var value: String = ""
) : Parcelable
