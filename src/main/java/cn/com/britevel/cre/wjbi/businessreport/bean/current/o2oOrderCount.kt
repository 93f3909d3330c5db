/*
 * Holds a text label and its string value, read from JSON by Gson and passed between components as
 * a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class o2oOrderCount(
        @SerializedName("text") var text: String = "",
        @SerializedName("value") var value: String = ""
) : Parcelable
