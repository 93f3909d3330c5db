/*
 * Has the same keys and types as SaleForElme, so both parse from identically shaped JSON;
 * numeric-looking values such as quantities stay text, defaulting to empty strings.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The lint check cannot see the CREATOR that Parcelize generates, hence the suppression.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class SaleForJD(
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
