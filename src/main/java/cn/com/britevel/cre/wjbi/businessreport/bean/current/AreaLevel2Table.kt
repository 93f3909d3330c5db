/*
 * Pairs a code and name with a nested AreaLevel2TableData, read from JSON by Gson and passable as
 * a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize also writes data, so AreaLevel2TableData must itself be Parcelable.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class AreaLevel2Table(@SerializedName("code") var code: String = "",
                           @SerializedName("data") var data: AreaLevel2TableData = AreaLevel2TableData(),
                           @SerializedName("name") var name: String = "") : Parcelable
