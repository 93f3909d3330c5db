/*
 * Describes a named table as lists of Header and Body items read from the JSON keys "headers" and
 * "body". Each list defaults to empty and the name defaults to an empty string.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CategoryTable(
    @SerializedName("body")
    var body: List<Body> = listOf(),
    @SerializedName("headers")
    var headers: List<Header> = listOf(),
    @SerializedName("tableName")
    var tableName: String = ""
) : Parcelable
