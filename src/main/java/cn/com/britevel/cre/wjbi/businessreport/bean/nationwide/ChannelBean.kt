/*
 * Models an object with an integer code, a message string and a single ChannelBeanData payload
 * under "data". Each field is mapped by @SerializedName to its JSON key.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ChannelBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var data: ChannelBeanData = ChannelBeanData(),
    @SerializedName("message")
    var message: String = ""
) : Parcelable
