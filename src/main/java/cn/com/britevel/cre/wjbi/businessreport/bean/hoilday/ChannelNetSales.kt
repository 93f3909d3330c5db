/*
 * Holds a text/value pair mapped by Gson from the JSON keys "text" and "value", and is parcelable
 * for passing between Android components.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The parcel code comes from Parcelize, so the lint warning is silenced.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ChannelNetSales(
        @SerializedName(value = "text")
        var text: String = "",
        @SerializedName(value = "value")
        var value: String = ""
) : Parcelable
