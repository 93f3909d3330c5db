/*
 * Holds a text/value pair filled by Gson from the JSON keys "text" and "value", and is parcelable
 * for moving between Android components.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code, so this lint warning does not apply.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ChannelNetSalesBudgetReachedNum(
        @SerializedName(value = "text")
        var text: String = "",
        @SerializedName(value = "value")
        var value: String = ""
) : Parcelable
