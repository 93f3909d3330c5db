package cn.com.britevel.cre.wjbi.businessreport.bean.base

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 通知详情
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class NotifactionInfoBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var data: NotifactionInfoData = NotifactionInfoData(),
    @SerializedName("message")
    var message: String = ""
) : Parcelable {
}
