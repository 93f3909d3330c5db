/*
 * A labelled list of Data entries parsed from the "text" and "data" keys; the defaults leave an
 * absent key as an empty string or list.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * CREATOR comes from Parcelize, which is why the lint check is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CategoryPenetrationRate(
    @SerializedName("data")
    var `data`: List<Data> = listOf(),
    @SerializedName("text")
    var text: String = ""
): Parcelable
