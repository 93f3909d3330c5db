/*
 * Named table of AreaTableBody rows and Header columns, filled by Gson from JSON and passed
 * between components as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.today

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so keys absent from the JSON keep these empty values.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class AreaTable(
        @SerializedName("body")
        var body: List<AreaTableBody> = listOf(),
        @SerializedName("headers")
        var headers: List<Header> = listOf(),
        @SerializedName("tableName")
        var tableName: String = ""
) : Parcelable
