package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * 业务当前落叶：二级品类表格表头
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CategoryLevel2TableHeader(
        @SerializedName("key")
        var key: String = "",

        @SerializedName("text")
        var text: String = ""
) : Parcelable
