/*
 * Describes one search result row: a shop with its codes, names, address, opening date and area
 * and company fields, filled by Gson from each SerializedName key. Every field is a String
 * defaulting to empty, and since every parameter has a default, Kotlin emits a no-argument
 * constructor, so a key absent from the JSON leaves its field empty.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the CREATOR and parcel code from the constructor properties, so lint's check is
 * suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class SearchData(
    @SerializedName("areaCode")
    var areaCode: String = "",
    @SerializedName("areaName")
    var areaName: String = "",
    @SerializedName("bizAreaName")
    var bizAreaName: String = "",
    @SerializedName("bizType")
    var bizType: String = "",
    @SerializedName("buCode")
    var buCode: String = "",
    @SerializedName("buName")
    var buName: String = "",
    @SerializedName("openDate")
    var openDate: String = "",
    @SerializedName("provCompany")
    var provCompany: String = "",
    @SerializedName("provCompanyCode")
    var provCompanyCode: String = "",
    @SerializedName("purchaseManageArea")
    var purchaseManageArea: String = "",
    @SerializedName("salesArea")
    var salesArea: String = "",
    @SerializedName("shopAddress")
    var shopAddress: String = "",
    @SerializedName("shopCode")
    var shopCode: String = "",
    @SerializedName("shopName")
    var shopName: String = "",
    @SerializedName("shortName")
    var shortName: String = ""
) : Parcelable
