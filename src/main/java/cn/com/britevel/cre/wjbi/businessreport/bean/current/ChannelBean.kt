package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Reply of the real-time and daily channel requests: code, data and message.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ChannelBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var data: ChannelData = ChannelData(),
    @SerializedName("message")
    var message: String = ""
) : Parcelable
