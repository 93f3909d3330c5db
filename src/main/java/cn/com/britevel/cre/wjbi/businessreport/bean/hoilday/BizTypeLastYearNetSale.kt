/*
 * Gson maps the JSON keys data and text onto this Parcelable holder, so it can be passed between
 * Android components.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Lint asks for a CREATOR field, which Parcelize generates here.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class BizTypeLastYearNetSale(
    @SerializedName("data")
    var data: List<Data> = listOf(),
    @SerializedName("text")
    var text: String = ""
) : Parcelable
