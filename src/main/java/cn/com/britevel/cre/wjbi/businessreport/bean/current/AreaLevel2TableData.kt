/*
 * Groups a table's name, its headers and its shop rows as read from JSON.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Both lists default to empty, so a missing key gives no rows rather than null.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class AreaLevel2TableData(
    @SerializedName("body")
    var body: List<AreaLevel2TableBody> = emptyList(),

    @SerializedName("headers")
    var headers: List<AreaLevel2TableHeader> = emptyList(),

    @SerializedName("tableName")
    var tableName: String = ""
) : Parcelable
