package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * 业务当前落叶：二级品类表格
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CategoryLevel2TableData(
        /** 表格行数据（接口返回具体品类信息） */
        @SerializedName("body")
        var body: List<CategoryLevel2TableBody> = emptyList(),

        /** 表格显示的头部信息（接口返回） */
        @SerializedName("headers")
        var headers: List<CategoryLevel2TableHeader> = emptyList(),

        /** 表格名称 */
        @SerializedName("tableName")
        var tableName: String = ""
) : Parcelable
