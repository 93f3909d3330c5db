package cn.com.britevel.cre.wjbi.businessreport.bean.today

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * @description : 二级品类表格Data
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CategoryLevel2TableData(
    @SerializedName("body")
    var body: List<CategoryLevel2TableBody> = listOf(),
    @SerializedName("headers")
    var headers: List<CategoryLevel2TableHeader> = listOf(),
    @SerializedName("tableName")
    var tableName: String = ""
) : Parcelable
