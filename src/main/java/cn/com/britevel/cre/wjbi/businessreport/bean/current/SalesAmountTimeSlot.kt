/*
 * Pairs a text label with a list of Data entries mapped from JSON.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Defaults give an empty list and empty text when built without arguments.
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class SalesAmountTimeSlot(
    @SerializedName("data")
    var `data`: List<Data> = listOf(),
    @SerializedName("text")
    var text: String = ""
) : Parcelable
