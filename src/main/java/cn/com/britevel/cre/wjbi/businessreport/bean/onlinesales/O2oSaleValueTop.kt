/*
 * Gson fills a tableName, a list of Header entries and a list of O2oSaleValueTopBody entries from
 * the "tableName", "headers" and "body" keys; the object is carried as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Both lists default to empty, so a response without headers or body gives empty lists instead of
 * null fields.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class O2oSaleValueTop(
        @SerializedName("body")
        var body: List<O2oSaleValueTopBody> = listOf(),
        @SerializedName("headers")
        var headers: List<Header> = listOf(),
        @SerializedName("tableName")
        var tableName: String = ""
):Parcelable
