/*
 * Carries an area's code and name, mapped from JSON by Gson and passable as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * All-default parameters give Gson a no-argument constructor to use.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class AreaBean(@SerializedName("areaCode") var areaCode: String = "",
                    @SerializedName("areaName") var areaName: String = "") : Parcelable
