package cn.com.britevel.cre.wjbi.businessreport.bean.base

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 通知列表
 */
@Parcelize
@SuppressLint("ParcelCreator") data class NotifactionListBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var data: List<NotifactionListData> = listOf(),
    @SerializedName("message")
    var message: String = ""
) : Parcelable
