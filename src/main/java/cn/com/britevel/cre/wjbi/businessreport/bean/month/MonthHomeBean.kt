package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Reply of the month and year requests: code, data and message.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class MonthHomeBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var data: MonthHomeData = MonthHomeData(),
    @SerializedName("message")
    var message: String = ""
) : Parcelable
