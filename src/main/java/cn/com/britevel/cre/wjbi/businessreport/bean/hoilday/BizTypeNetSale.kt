/*
 * Same shape as the last-year holder: Gson fills the data list and text from JSON, and Parcelable
 * lets it cross components.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes the CREATOR that lint would otherwise flag as missing.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class BizTypeNetSale(
    @SerializedName("data")
    var data: List<Data> = listOf(),
    @SerializedName("text")
    var text: String = ""
) : Parcelable
