/*
 * Gson fills a table's body rows, header list and tableName from JSON; Parcelable lets the whole
 * table move between Android components.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to empty, and Parcelize supplies the CREATOR that lint would otherwise
 * demand.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class BizTypeTable(
    @SerializedName("body")
    var body: List<Body> = listOf(),
    @SerializedName("headers")
    var headers: List<Header> = listOf(),
    @SerializedName("tableName")
    var tableName: String = ""
) : Parcelable
