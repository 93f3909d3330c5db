/*
 * Gson reads code, data and message from JSON keys of the same names into this bean, and it can be
 * passed between components as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.bean

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class LoadingImgBean(@SerializedName("code") var code: Int = 0,
                          @SerializedName("data") var data: String = "",
                          @SerializedName("message") var message: String = "") : Parcelable
