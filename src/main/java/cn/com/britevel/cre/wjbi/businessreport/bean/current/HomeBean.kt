/*
 * Wraps a response made of an integer code, a nested HomeData payload and a message, defaulting to
 * 0, a new HomeData and empty.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class HomeBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var data: HomeData = HomeData(),
    @SerializedName("message")
    var message: String = ""
) : Parcelable
