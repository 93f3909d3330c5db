package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 **描述:
(省市新增网点数据)
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CountNewShopsByProvInYearData(@SerializedName("text") var text: String = "",
                                         @SerializedName("value") var value: String = "") : Parcelable
