/*
 * Models a named table in the response, with its column headers, its rows of per-business-type
 * figures and the table name, each read from the matching JSON key.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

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
