package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * 按业态表格数据
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class BizTypeTable(
        @SerializedName("body")
        var body: List<BizTypeTableBody> = listOf(),
        @SerializedName("headers")
        var headers: List<Header> = listOf(),
        @SerializedName("tableName")
        var tableName: String = ""
) : Parcelable
