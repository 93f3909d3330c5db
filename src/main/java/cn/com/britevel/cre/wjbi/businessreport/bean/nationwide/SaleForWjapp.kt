package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * 销售
 *
 * @property atv String
 * @property channle String
 * @property channleNo String
 * @property o2oSaleValue String
 * @property o2oTrafficQty String
 * @property shopQty String
 * @constructor
 */
@SuppressLint("ParcelCreator")
@Parcelize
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
): Parcelable
