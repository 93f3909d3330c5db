/*
 * Response envelope parsed by Gson, holding a numeric code, a message and a ChannelData payload,
 * and parcelable for passing between components.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor for this class.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ChannelBean (
        @SerializedName("code") var code: Int = 0,
        @SerializedName("data") var data: ChannelData = ChannelData(),
        @SerializedName("message") var message: String = ""
) : Parcelable
