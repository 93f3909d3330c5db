/*
 * Wraps one parsed response: a numeric code, a Data payload and a message, each filled from the
 * JSON key of the same name.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class AllBean(
        @SerializedName("code")
        var code: Int = 0,
        @SerializedName("data")
        var data: Data = Data(),
        @SerializedName("message")
        var message: String = ""
):Parcelable
