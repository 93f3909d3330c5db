package cn.com.britevel.cre.wjbi.businessreport.bean.today

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * @description : 二级品类表格Header
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CategoryLevel2TableHeader(
    @SerializedName("key")
    var key: String = "",
    @SerializedName("text")
    var text: String = ""
) : Parcelable
