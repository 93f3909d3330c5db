/*
 * Mirrors SaleForMT field for field, using the same six JSON keys. The two classes share no
 * supertype beyond Parcelable, so code handling both must map each one separately.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Here channleNo holds ticket issuance volume; like the other figures it is a String and must be
 * parsed before comparing or summing, while Parcelize handles Parcel writing and reading.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class SaleForOfficial(
        @SerializedName("atv")
        var atv: String = "",// 平均票价
        @SerializedName("channle")
        var channle: String = "",// 渠道
        @SerializedName("channleNo")
        var channleNo: String = "",// 出票量
        @SerializedName("o2oSaleValue")
        var o2oSaleValue: String = "",// o2o销售额
        @SerializedName("o2oTrafficQty")
        var o2oTrafficQty: String = "",// O2O流量
        @SerializedName("shopQty")
        var shopQty: String = ""// 下单店铺数
) : Parcelable
