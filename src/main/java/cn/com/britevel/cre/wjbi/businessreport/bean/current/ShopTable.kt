/*
 * Models one report table that Gson reads from JSON, with header columns, body rows and a table
 * name, each left empty when the JSON omits it.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so the lint warning about a missing creator is
 * suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ShopTable(
    @SerializedName("body")
    var body: List<ShopTableBody> = listOf(),
    @SerializedName("headers")
    var headers: List<ShopTableHeader> = listOf(),
    @SerializedName("tableName")
    var tableName: String = ""
) : Parcelable
