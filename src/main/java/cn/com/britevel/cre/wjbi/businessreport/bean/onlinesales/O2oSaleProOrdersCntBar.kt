/*
 * Pairs a text label with a list of Data entries, read by Gson from the "text" and "data" keys and
 * carried as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The backticks only quote the name data; a missing "data" key leaves the field as an empty list.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class O2oSaleProOrdersCntBar(
        @SerializedName("data")
        var `data`: List<Data> = listOf(),
        @SerializedName("text")
        var text: String = ""
):Parcelable
