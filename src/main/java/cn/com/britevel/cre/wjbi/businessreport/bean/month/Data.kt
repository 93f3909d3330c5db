package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 *<p> 趋势分析图集合</p >
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Data(
    @SerializedName("text")
    var text: String = "",//一级分类描述
    @SerializedName("value")
    var value: String = "" //一级分类编码
) : Parcelable
