/*
 * Wraps a response as an integer code, a message and an InfoData payload, all mapped by Gson, with
 * Parcelize writing the nested payload into the same parcel.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator") @Parcelize
data class HoildayHomeBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var data: InfoData = InfoData(),
    @SerializedName("message")
    var message: String = ""
) : Parcelable
