/*
 * Holds one table decoded by Gson from the "body", "headers" and "tableName" keys, as a Parcelable
 * so it can be put in an Intent or Bundle.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CategoryLevel2TableData(
        @SerializedName("body")
        var body: List<CategoryLevel2TableBody> = emptyList(),
        @SerializedName("headers")
        var headers: List<CategoryLevel2TableHeader> = emptyList(),
        @SerializedName("tableName")
        var tableName: String = ""
):Parcelable
