/*
 * Pairs a shop code with its name, each empty by default.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize makes it passable between Android components in a Bundle.
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class Shop(
    @SerializedName("shopCode")
    var shopCode: String = "",
    @SerializedName("shopName")
    var shopName: String = ""
) : Parcelable
