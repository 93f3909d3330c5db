/*
 * Holds one table of channel business-type data, with its header row, body rows and name, read
 * from JSON by Gson and passed between Android components as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ChannelBizTypeTable(
        @SerializedName("body")
        var body: List<BizTypeTableBody> = listOf(),
        @SerializedName("headers")
        var headers: List<Header> = listOf(),
        @SerializedName("tableName")
        var tableName: String = ""
) : Parcelable
