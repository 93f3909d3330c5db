/*
 * Wraps a response envelope parsed by Gson: an integer code, an AuthData payload and a message
 * text.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Defaults are 0, an AuthData built with no arguments and an empty message.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class AuthBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var data: AuthData = AuthData(),
    @SerializedName("message")
    var message: String = ""
):Parcelable
