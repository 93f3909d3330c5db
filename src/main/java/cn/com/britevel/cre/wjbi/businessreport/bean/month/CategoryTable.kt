/*
 * A report table whose name, headers and body rows Gson maps from JSON, with the rows and headers
 * held as separate lists.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize supplies the CREATOR, so the lint check is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CategoryTable(
    @SerializedName("body")
    var body: List<CategoryTableBody> = listOf(),
    @SerializedName("headers")
    var headers: List<Header> = listOf(),
    @SerializedName("tableName")
    var tableName: String = ""
): Parcelable
