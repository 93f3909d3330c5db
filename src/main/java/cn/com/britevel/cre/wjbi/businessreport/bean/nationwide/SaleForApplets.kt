/*
 * Groups four text figures that Gson reads from keys equal to the property names, each empty by
 * default; Parcelize makes the whole group parcelable as one object.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class SaleForApplets(
    @SerializedName("atv")
    var atv: String = "",
    @SerializedName("o2oSaleValue")
    var o2oSaleValue: String = "",
    @SerializedName("o2oTrafficQty")
    var o2oTrafficQty: String = "",
    @SerializedName("shopQty")
    var shopQty: String = ""
) : Parcelable
