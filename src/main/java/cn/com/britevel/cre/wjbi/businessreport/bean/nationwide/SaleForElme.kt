/*
 * Holds one sales record that Gson fills from JSON by the SerializedName keys and Parcelize lets
 * pass between Android components; absent keys leave empty strings.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR at build time, so the lint warning about its absence is
 * suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class SaleForElme(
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
