/*
 * Wraps a text label and a list of Data items under the JSON keys text and data, for Gson parsing
 * and Parcelable transfer.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Defaults give an empty list and empty string when either key is missing, because Kotlin then
 * adds a no-argument constructor that Gson uses.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class AreaNetSalesBudgetReached(
        @SerializedName("data") var data: List<Data> = listOf(),
        @SerializedName("text") var text: String = ""
) : Parcelable
