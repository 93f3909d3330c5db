/*
 * Holds a text and value string pair that Gson fills from JSON and that can be passed between
 * Android components as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class InfoInventoryDaysOfTurnover(
    @SerializedName("text")
    var text: String="",
    @SerializedName("value")
    var value: String=""
): Parcelable
