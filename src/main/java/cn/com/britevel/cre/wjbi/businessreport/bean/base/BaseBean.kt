/*
 * Envelope that Gson fills from the JSON keys code, data and message, and that can also travel
 * through a Parcel.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.base

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so BaseBean() builds code 0, an empty message and a new BaseData.
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class BaseBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var data: BaseData = BaseData(),
    @SerializedName("message")
    var message: String = ""
) : Parcelable {
}
