/*
 * Models a JSON record that pairs a business unit with a province and holds that province's list
 * of CityData entries.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.member

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CityOwner(
    @SerializedName("buCode")
    var buCode: String = "",
    @SerializedName("buName")
    var buName: String = "",
    @SerializedName("cityData")
    var cityData: List<CityData> = emptyList(),
    @SerializedName("provCode")
    var provCode: String = "",
    @SerializedName("provName")
    var provName: String = ""
):Parcelable
