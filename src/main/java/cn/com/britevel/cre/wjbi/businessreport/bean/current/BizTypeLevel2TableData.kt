/*
 * Wraps a whole table (its name, column headers and rows) parsed from JSON and parcelled as one
 * unit.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * A missing list key yields an empty list rather than null.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class BizTypeLevel2TableData(
    @SerializedName("body")
    var body: List<BizTypeLevel2TableBody> = listOf(),
    @SerializedName("headers")
    var headers: List<BizTypeLevel2TableHeader> = listOf(),
    @SerializedName("tableName")
    var tableName: String = ""
): Parcelable
