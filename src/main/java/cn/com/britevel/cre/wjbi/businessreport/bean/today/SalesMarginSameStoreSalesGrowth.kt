/*
 * Same text and value string pair, read by Gson and made Parcelable so it can travel in a Bundle
 * or Intent.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.today

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and keys missing from the
 * JSON stay empty strings.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class SalesMarginSameStoreSalesGrowth(
    @SerializedName("text")
    var text: String = "",
    @SerializedName("value")
    var value: String = ""
) : Parcelable
