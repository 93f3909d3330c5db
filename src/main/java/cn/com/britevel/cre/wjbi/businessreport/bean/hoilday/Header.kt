/*
 * Holds a key string and a text string, mapped from the JSON keys "key" and "text", and is made
 * Parcelable by generated Parcelize code.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator") @Parcelize
data class Header(
    @SerializedName("key")
    var key: String = "",
    @SerializedName("text")
    var text: String = ""
) : Parcelable
