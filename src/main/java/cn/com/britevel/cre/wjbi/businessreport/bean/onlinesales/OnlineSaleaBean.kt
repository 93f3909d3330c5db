package cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Reply of the online-sales (O2O) daily requests: code, data and message.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class OnlineSaleaBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var data: onlineSaleaData = onlineSaleaData(),
    @SerializedName("message")
    var message: String = ""
) : Parcelable
