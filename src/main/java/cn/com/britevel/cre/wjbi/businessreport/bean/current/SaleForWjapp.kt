/*
 * Carries one sales record mapped from JSON, every figure stored as a string, so numbers need
 * parsing before any arithmetic.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates parceling for all six properties; the suppression silences the missing
 * CREATOR warning.
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class SaleForWjapp(
    @SerializedName("atv")
    var atv: String = "",
    @SerializedName("channle")
    var channle: String = "",
    @SerializedName("channleNo")
    var channleNo: String = "",
    @SerializedName("o2oSaleValue")
    var o2oSaleValue: String = "",
    @SerializedName("o2oTrafficQty")
    var o2oTrafficQty: String = "",
    @SerializedName("shopQty")
    var shopQty: String = ""
) : Parcelable
