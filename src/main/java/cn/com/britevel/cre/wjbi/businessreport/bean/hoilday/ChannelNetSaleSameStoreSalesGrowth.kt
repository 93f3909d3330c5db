/*
 * Carries one text/value pair read by Gson from the JSON keys "text" and "value", and can be
 * handed between Android components as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Both defaults are empty strings, so a JSON key that is missing leaves its field empty.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ChannelNetSaleSameStoreSalesGrowth(
        @SerializedName(value = "text")
        var text: String = "",
        @SerializedName(value = "value")
        var value: String = ""
) : Parcelable
