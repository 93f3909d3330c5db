package cn.com.britevel.cre.wjbi.businessreport.bean.store

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Reply of the new-shop day request: code, data and message.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class NewShopBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var data: NewShopData = NewShopData(),
    @SerializedName("message")
    var message: String = ""
) : Parcelable
