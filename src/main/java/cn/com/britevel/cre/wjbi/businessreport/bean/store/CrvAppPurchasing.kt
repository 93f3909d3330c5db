package cn.com.britevel.cre.wjbi.businessreport.bean.store

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** 分渠道采购-分渠道采购列表 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CrvAppPurchasing(
        @SerializedName("atv")
        var atv: String = "",

        /** 渠道编码 */
        @SerializedName("channelCode")
        var channelCode: String = "",

        /** 渠道名称 */
        @SerializedName("channelName")
        var channelName: String = "",

        @SerializedName("dayWid")
        var dayWid: String = "",

        /** 门店编码 */
        @SerializedName("shopCode")
        var shopCode: String = "",

        @SerializedName("tranAmount")
        var tranAmount: String = "",

        @SerializedName("tranValue")
        var tranValue: String = "",

        /** 系统创建时间 */
        @SerializedName("wInsertDt")
        var wInsertDt: String = ""
) : Parcelable
