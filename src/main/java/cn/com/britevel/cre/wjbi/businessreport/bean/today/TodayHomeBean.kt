package cn.com.britevel.cre.wjbi.businessreport.bean.today

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Describe ：今日首页请求结果
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class TodayHomeBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var data: TodayHomeData = TodayHomeData(),
    @SerializedName("message")
    var message: String = ""
) : Parcelable
