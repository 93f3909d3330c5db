/*
 * Gson-parsed table of ChannelHeader columns, ChannelBody rows and a name, passed between Android
 * components as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR at compile time, so the lint warning about a missing one is
 * suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ChannelAreaTable(
        @SerializedName("body") var body: List<ChannelBody> = emptyList(),
        @SerializedName("headers") var headers: List<ChannelHeader> = emptyList(),
        @SerializedName("tableName") var tableName: String = ""
): Parcelable
