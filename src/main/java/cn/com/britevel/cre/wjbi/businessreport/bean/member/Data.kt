/*
 * Holds one text and value pair that is read from JSON and passed as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.member

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Keys missing from the JSON leave both strings empty.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Data(
    @SerializedName("text")
    var text: String = "",
    @SerializedName("value")
    var value: String = ""
):Parcelable
