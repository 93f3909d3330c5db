package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * 按业态净销售额选项
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class BizTypeNetSale(
        @SerializedName("data")
        var `data`: List<BizTypeNetSaleData> = listOf(),
        @SerializedName("text")
        var text: String = ""
) : Parcelable
