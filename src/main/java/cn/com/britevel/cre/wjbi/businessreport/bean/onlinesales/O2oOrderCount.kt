/*
 * Another text and value pair, read by Gson from the "text" and "value" keys and sent as a
 * Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class O2oOrderCount(
        @SerializedName("text")
        var text: String = "",
        @SerializedName("value")
        var value: String = ""
):Parcelable
