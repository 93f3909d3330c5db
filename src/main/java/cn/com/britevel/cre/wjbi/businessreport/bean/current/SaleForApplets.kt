/*
 * One channel's sales figures, read by Gson from JSON and Parcelable so they can travel in a
 * Bundle; amounts and counts stay unparsed strings.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR that lint would otherwise flag as missing; since every parameter
 * has a default, Kotlin also emits a no-arg constructor, so JSON keys that are absent leave their
 * fields empty.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class SaleForApplets(
    //客单价
    @SerializedName("atv")
    var atv: String = "",
    //渠道名称
    @SerializedName("channle")
    var channle: String = "",
    @SerializedName("channleNo")
    var channleNo: String = "",
    //o2o*订单金额
    @SerializedName("o2oSaleValue")
    var o2oSaleValue: String = "",
    //o2o订单数量
    @SerializedName("o2oTrafficQty")
    var o2oTrafficQty: String = "",
    //商户门店数量
    @SerializedName("shopQty")
    var shopQty: String = ""
) : Parcelable
