/*
 * Describes one table as a name, a header list and a list of body rows, read by Gson from
 * "tableName", "headers" and "body". When it is built through the no-argument constructor these
 * defaults give, missing keys leave empty lists and an empty name.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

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
