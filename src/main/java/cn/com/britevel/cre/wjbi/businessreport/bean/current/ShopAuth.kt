/*
 * Groups Area entries under one code and name pair, read from the JSON keys areaList, buCode and
 * buName.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable methods, including for the areaList field.
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class ShopAuth(
    @SerializedName("areaList")
    var areaList: List<Area> = listOf(),
    @SerializedName("buCode")
    var buCode: String = "",
    @SerializedName("buName")
    var buName: String = ""
) : Parcelable
