/*
 * Carries a text label and a list of Data entries, mapped from "data" and "text" and parcelable;
 * as a data class, equality compares the list contents and the text.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class AreaNetSale(
    @SerializedName("data")
    var `data`: List<Data> = listOf(),
    @SerializedName("text")
    var text: String = ""
) : Parcelable
