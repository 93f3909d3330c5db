package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * BU单品客流销量数据分布（饼状）pieData对应实体
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class TrafficQtyPieData(
        @SerializedName("text")
        var text: String = "",  //text参数不为空
        @SerializedName("value")
        var value: String = ""  //value参数不为空
) : Parcelable
