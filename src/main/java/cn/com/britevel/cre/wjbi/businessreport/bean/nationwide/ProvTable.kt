/*
 * Describes a named table as header definitions plus body rows, read by Gson from the keys "body",
 * "headers" and "tableName".
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Each list defaults to empty, so a response without rows or headers still yields a usable table
 * object.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ProvTable(
    @SerializedName("body")
    var body: List<ProvTableBody> = listOf(),
    @SerializedName("headers")
    var headers: List<Header> = listOf(),
    @SerializedName("tableName")
    var tableName: String = ""
) : Parcelable
