/*
 * Pairs a text label with a list of Data items, filled from JSON by Gson and parcelled through
 * @Parcelize.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * With every parameter defaulted, Kotlin emits a no-argument constructor, so Gson leaves an empty
 * list and empty text for absent keys.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class AreaLastYearNetSale(
    @SerializedName("data")
    var `data`: List<Data> = listOf(),
    @SerializedName("text")
    var text: String = ""
) : Parcelable
