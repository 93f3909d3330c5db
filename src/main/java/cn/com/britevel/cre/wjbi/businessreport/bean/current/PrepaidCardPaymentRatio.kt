/*
 * Text and value pair for the prepaid-card share of payments. Both are kept as Strings from the
 * JSON, and the class is Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Both fields default to "", so a response without either key still builds an instance.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class PrepaidCardPaymentRatio(
    @SerializedName("text")
    var text: String = "",
    @SerializedName("value")
    var value: String = ""
) : Parcelable
