/*
 * Stores a text/value pair that Gson reads from the JSON keys "text" and "value", and that can
 * move between Android components as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Empty-string defaults keep each field non-null when its key is missing from the JSON.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ChannelNetSalesBudgetReached(
        @SerializedName(value = "text")
        var text: String = "",
        @SerializedName(value = "value")
        var value: String = ""
) : Parcelable
