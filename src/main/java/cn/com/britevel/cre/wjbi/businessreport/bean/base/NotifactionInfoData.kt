package cn.com.britevel.cre.wjbi.businessreport.bean.base

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 通知详情 data
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class NotifactionInfoData(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("info")
    var info: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("wInsertDt")
    var wInsertDt: String = ""
) : Parcelable {
}
