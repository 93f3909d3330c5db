/*
 * Holds one text/value pair that Gson reads from the JSON keys "text" and "value"; it is
 * Parcelable so it can be passed between Android components.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Both fields default to empty strings, so constructing it without arguments yields "" rather than
 * null.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class BizTypeNetSaleData(
        @SerializedName("text")
        var text: String = "",
        @SerializedName("value")
        var value: String = ""
) : Parcelable
