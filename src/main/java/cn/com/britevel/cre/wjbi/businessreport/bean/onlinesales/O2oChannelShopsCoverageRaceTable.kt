/*
 * Describes a named table as lists of headers and body rows, mapped by Gson from JSON and
 * Parcelable; both lists default to empty.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class O2oChannelShopsCoverageRaceTable(
    @SerializedName("body")
    var body: List<Body> = listOf(),
    @SerializedName("headers")
    var headers: List<Header> = listOf(),
    @SerializedName("tableName")
    var tableName: String = ""
) : Parcelable
