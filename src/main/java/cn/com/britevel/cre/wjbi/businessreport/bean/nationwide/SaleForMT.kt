/*
 * Holds one channel's sales summary: average ticket price, ticket count, O2O sales value and
 * traffic, and ordering-shop count. Gson fills each property from the JSON key named in its
 * SerializedName, and Parcelize makes the object Parcelable so it can travel through a Parcel.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * SuppressLint silences the missing CREATOR lint warning, since the Parcelize plugin supplies the
 * Parcelable implementation; every figure is a String, so counts and amounts must be parsed before
 * any arithmetic.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class SaleForMT(
        @SerializedName("atv")
        var atv: String = "",// 平均票价
        @SerializedName("channle")
        var channle: String = "",// 渠道
        @SerializedName("channleNo")
        var channleNo: String = "",// 票数
        @SerializedName("o2oSaleValue")
        var o2oSaleValue: String = "",// o2o销售额
        @SerializedName("o2oTrafficQty")
        var o2oTrafficQty: String = "",// o2o流量数
        @SerializedName("shopQty")
        var shopQty: String = ""// 下单店铺数
) : Parcelable
