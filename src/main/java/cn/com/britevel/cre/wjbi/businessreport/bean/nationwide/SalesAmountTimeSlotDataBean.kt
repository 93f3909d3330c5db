package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * 各时段销售金额data
 *
 * @property text String 文字
 * @property value String 金额
 * @constructor
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class SalesAmountTimeSlotDataBean(
        @SerializedName("text")
        var text: String = "",          // 文字
        @SerializedName("value")
        var value: String = ""          // 金额
): Parcelable
