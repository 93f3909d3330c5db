/*
 * Maps JSON "data" and "text" into a Parcelable holder whose fields default to empty.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR, so this lint warning is suppressed.
 */
@SuppressLint(value = ["ParcelCreator"])
@Parcelize
data class shopNetSale(
    @SerializedName("data")
    var data: List<Data> = emptyList(),
    @SerializedName("text")
    var text:String= "" ): Parcelable
