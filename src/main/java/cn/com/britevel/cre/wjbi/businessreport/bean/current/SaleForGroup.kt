package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * 当前集团的销售情况
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class SaleForGroup(
    @SerializedName("atv") var atv: String = "",
    @SerializedName("channle") var channle: String = "",
    @SerializedName("channleNo") var channleNo: String = "",
    @SerializedName("o2oSaleValue") var o2oSaleValue: String = "",//当日销售额(元)
    @SerializedName("o2oTrafficQty") var o2oTrafficQty: String = "",
    @SerializedName("shopQty") var shopQty: String = ""//店铺数量
) : Parcelable
