/*
 * Groups a list of shops under one region code and name.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * shopList defaults to an empty list when no shops are given.
 */
@Parcelize
data class Area(
    @SerializedName("areaCode")var areaCode: String = "", //區域code
    @SerializedName("areaName")var areaName: String = "", //區域名
    @SerializedName("shopList")var shopList: List<Shop> = listOf()
): Parcelable
