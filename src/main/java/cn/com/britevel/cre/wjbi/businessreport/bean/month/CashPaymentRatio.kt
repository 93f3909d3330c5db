/*
 * A text/value pair that Gson fills from JSON, with the value kept as a String rather than a
 * number.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR, so lint's missing-CREATOR warning is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CashPaymentRatio(
    @SerializedName("text")
    var text: String = "",
    @SerializedName("value")
    var value: String = ""
): Parcelable
