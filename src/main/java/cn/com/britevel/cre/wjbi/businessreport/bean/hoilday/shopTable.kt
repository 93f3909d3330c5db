package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 *	@param tableName 表名
 *	@param headers 列头
 */
@SuppressLint(value = ["ParcelCreator"])
@Parcelize
data class shopTable(
    @SerializedName("body")
    var body: List<shopTableBody> = emptyList(),
    @SerializedName("headers") var headers: List<Header> = emptyList(),
    @SerializedName("tableName")
    var tableName: String = "",
): Parcelable
