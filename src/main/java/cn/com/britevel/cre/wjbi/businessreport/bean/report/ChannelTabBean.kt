/*
 * Pairs the rows of one channel with the header items that label them, and the channel's name, for
 * Gson parsing and parceling.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.report

import android.annotation.SuppressLint
import android.os.Parcelable
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ResultItem

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Both lists start empty, so a new instance holds empty lists rather than null.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ChannelTabBean(
    @SerializedName("body")
    var body: List<ChannelBody> = listOf(),
    @SerializedName("headers")
    var headers: List<ResultItem> = listOf(),
    @SerializedName("channelName")
    var channelName: String = ""
) : Parcelable
