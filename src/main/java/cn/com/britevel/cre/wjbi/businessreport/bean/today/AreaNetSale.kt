package cn.com.britevel.cre.wjbi.businessreport.bean.today

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

//今日区域净销售
@SuppressLint("ParcelCreator")
@Parcelize
data class AreaNetSale(
    @SerializedName("data")
    var `data`: List<Data> = emptyList(),
    @SerializedName("text")
    var text: String = ""
) : Parcelable
